/*
 * Bundles a PilotCerticationMandatoryParams object with two int values, plane and workCar. All
 * three are supplied together through the only constructor and can be changed later through
 * setters.
 */
package com.alnelio.bean;

public class PilotCerticationParamsWithPilotExtras {
    private PilotCerticationMandatoryParams pilotCerticationMandatoryParams;
    private int plane;
    private int workCar;


    /**
     * With no no-argument constructor, every instance is built with all three values. The params
     * reference is stored as given, so null is accepted.
     */
    public PilotCerticationParamsWithPilotExtras(PilotCerticationMandatoryParams pilotCerticationMandatoryParams, int plane, int workCar) {
        this.pilotCerticationMandatoryParams = pilotCerticationMandatoryParams;
        this.plane = plane;
        this.workCar = workCar;
    }

    public PilotCerticationMandatoryParams getPilotCerticationMandatoryParams() {
        return pilotCerticationMandatoryParams;
    }

    public void setPilotCerticationMandatoryParams(PilotCerticationMandatoryParams pilotCerticationMandatoryParams) {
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
