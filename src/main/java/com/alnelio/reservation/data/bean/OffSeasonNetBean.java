/*
 * Holds an integer error number and a nested entity carrying one integer order flag, each with
 * getters and setters. @Keep marks both classes to be retained when the build shrinks code.
 */
package com.alnelio.reservation.data.bean;

import android.support.annotation.Keep;

@Keep
public class OffSeasonNetBean {

  private int errno;
  private DataEntity data;

  public int getErrno() {
    return errno;
  }

  public void setErrno(int errno) {
    this.errno = errno;
  }

  public DataEntity getData() {
    return data;
  }

  public void setData(DataEntity data) {
    this.data = data;
  }

  @Keep
  public static class DataEntity {

    private int hasOrder;

    public int getHasOrder() {
      return hasOrder;
    }

    public void setHasOrder(int hasOrder) {
      this.hasOrder = hasOrder;
    }
  }
}
