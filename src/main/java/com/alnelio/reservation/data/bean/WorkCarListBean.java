/*
 * Carries a list of work cars together with a separate total count. The constructor takes that
 * total as given rather than deriving it from the list, so the two can differ. Each nested WorkCar
 * bundles ids, names, a numeric state, a plane number, an address-update time, work times, a
 * region list and an image URL. The constructor sets all of these, while the address is filled
 * only by its setter. Getters return the stored lists themselves rather than copies, so changes
 * made through them alter the bean.
 */
package com.alnelio.reservation.data.bean;

import com.alnelio.bean.WorkRegionBean;

import java.util.ArrayList;
import java.util.List;

public class WorkCarListBean {

  /**
   * Reported by whoever builds the bean; nothing here checks it against workCarList.size().
   */
  private int totalWorkCar;
  private List<WorkCar> workCarList;

  public WorkCarListBean(int totalWorkCar, List<WorkCar> workCarList) {
    this.totalWorkCar = totalWorkCar;
    this.workCarList = workCarList;
  }

  public int getTotalWorkCar() {
    return totalWorkCar;
  }

  public void setTotalWorkCar(int totalWorkCar) {
    this.totalWorkCar = totalWorkCar;
  }

  public List<WorkCar> getWorkCarList() {
    return workCarList;
  }

  public void setWorkCarList(List<WorkCar> workCarList) {
    this.workCarList = workCarList;
  }

  public static class WorkCar {

    private String workCarId;
    private String workCarName;
    private String carPersonal;
    private String carCaptain;
    private String workCarAddress;
    /**
     * The adapter treats 0 as reserving and 1 as not reserving, and styles no other value.
     */
    private int workCarState;
    private int planeNumber;
    /**
     * Seconds rather than milliseconds: the adapter subtracts it from the current epoch time
     * divided by 1000.
     */
    private long addressUpgradeTime;
    private String reservationId;
    private List<Long> workTimes;
    /**
     * Starts as an empty list, but the constructor overwrites it with whatever is passed, null
     * included, so readers still check for null, as the adapter does.
     */
    private ArrayList<WorkRegionBean> mWorkRegionList = new ArrayList<>();
    private String headUrl;
    /**
     * The parameter order differs from the field order, with reservationId second; workCarAddress
     * is not a parameter and stays null until setWorkCarAddress is called.
     */
    public WorkCar(String workCarId,
                   String reservationId,
                   String workCarName,
                   String carPersonal,
                   String carCaptain,
                   int workCarState,
                   int planeNumber,
                   long addressUpgradeTime,
                   List<Long> workTimes,
                   ArrayList<WorkRegionBean> workRegionList,
                   String headUrl) {
      this.reservationId = reservationId;
      this.workCarId = workCarId;
      this.workCarName = workCarName;
      this.carPersonal = carPersonal;
      this.carCaptain = carCaptain;
      this.workCarState = workCarState;
      this.planeNumber = planeNumber;
      this.addressUpgradeTime = addressUpgradeTime;
      this.workTimes = workTimes;
      this.mWorkRegionList = workRegionList;
      this.headUrl = headUrl;
    }

    /**
     * workTimes has no setter, so the constructor is the only place here that assigns it.
     */
    public List<Long> getWorkTimes() {
      return workTimes;
    }

    public String getReservationId() {
      return reservationId;
    }

    public void setReservationId(String reservationId) {
      this.reservationId = reservationId;
    }

    public int getPlaneNumber() {
      return planeNumber;
    }

    public void setPlaneNumber(int planeNumber) {
      this.planeNumber = planeNumber;
    }

    public ArrayList<WorkRegionBean> getWorkRegionList() {
      return mWorkRegionList;
    }

    public void setWorkRegionList(ArrayList<WorkRegionBean> mWorkRegionList) {
      this.mWorkRegionList = mWorkRegionList;
    }

    public long getAddressUpgradeTime() {
      return addressUpgradeTime;
    }

    public void setAddressUpgradeTime(long addressUpgradeTime) {
      this.addressUpgradeTime = addressUpgradeTime;
    }

    public String getWorkCarId() {
      return workCarId;
    }

    public void setWorkCarId(String workCarId) {
      this.workCarId = workCarId;
    }

    public String getWorkCarName() {
      return workCarName;
    }

    public void setWorkCarName(String workCarName) {
      this.workCarName = workCarName;
    }

    public String getCarPersonal() {
      return carPersonal;
    }

    public void setCarPersonal(String carPersonal) {
      this.carPersonal = carPersonal;
    }

    public String getCarCaptain() {
      return carCaptain;
    }

    public void setCarCaptain(String carCaptain) {
      this.carCaptain = carCaptain;
    }

    public String getWorkCarAddress() {
      return workCarAddress;
    }

    public void setWorkCarAddress(String workCarAddress) {
      this.workCarAddress = workCarAddress;
    }

    public int getWorkCarState() {
      return workCarState;
    }

    public void setWorkCarState(int workCarSttate) {
      this.workCarState = workCarSttate;
    }

    public String getHeadUrl() {
      return headUrl;
    }

    public void setHeadUrl(String headUrl) {
      this.headUrl = headUrl;
    }
  }
}
