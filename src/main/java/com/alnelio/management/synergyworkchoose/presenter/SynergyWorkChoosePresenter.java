/*
 * Empty presenter class that only implements the memberless presenter interface.
 */
package com.alnelio.management.synergyworkchoose.presenter;

public class SynergyWorkChoosePresenter implements ISynergyWorkChoosePresenter{
}
