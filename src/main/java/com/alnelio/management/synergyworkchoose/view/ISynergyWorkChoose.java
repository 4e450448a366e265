/*
 * Marker view interface with no methods, implemented by the choose activity.
 */
package com.alnelio.management.synergyworkchoose.view;

public interface ISynergyWorkChoose {
}
