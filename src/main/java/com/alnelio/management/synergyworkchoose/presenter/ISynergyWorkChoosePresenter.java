/*
 * Marker presenter interface with no methods, for the work-choosing screen.
 */
package com.alnelio.management.synergyworkchoose.presenter;

public interface ISynergyWorkChoosePresenter {

}
