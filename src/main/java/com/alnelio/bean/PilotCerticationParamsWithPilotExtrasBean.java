/*
 * Bundles the mandatory certification parameters with two int extras, plane and workCar, for
 * individual certification; all three are set in the constructor and can be replaced through
 * setters.
 */
package com.alnelio.bean;

/**
 * 个人认证参数
 */

public class PilotCerticationParamsWithPilotExtrasBean {

    private PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams;
    private int plane;
    private int workCar;

    /**
     * Stores the mandatory-params object by reference, so later changes to that object show
     * through this bean.
     */
    public PilotCerticationParamsWithPilotExtrasBean(PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams, int plane, int workCar) {
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
        this.plane = plane;
        this.workCar = workCar;
    }

    public PilotCerticationMandatoryParamsBean getPilotCerticationMandatoryParams() {
        return pilotCerticationMandatoryParams;
    }

    public void setPilotCerticationMandatoryParams(PilotCerticationMandatoryParamsBean pilotCerticationMandatoryParams) {
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
    }

    public int getPlane() {
        return plane;
    }

    public void setPlane(int plane) {
        this.plane = plane;
    }

    public int getWorkCar() {
        return workCar;
    }

    public void setWorkCar(int workCar) {
        this.workCar = workCar;
    }
}
