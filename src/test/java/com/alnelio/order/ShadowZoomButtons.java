package com.alnelio.order;

import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The framework's zoom buttons have no controls under Robolectric, so the map view's calls to
 * enable them do nothing here.
 */
@Implements(ZoomButtonsController.class)
public class ShadowZoomButtons {

    @Implementation
    protected void setZoomInEnabled(boolean enabled) {
    }

    @Implementation
    protected void setZoomOutEnabled(boolean enabled) {
    }

    @Implementation
    protected void setVisible(boolean visible) {
    }
}
