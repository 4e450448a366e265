package com.jalmetro.common.common.agis;

import android.view.View;
import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The framework's zoom buttons can't build their pop-up under Robolectric (their internal layout is
 * missing, so every call fails). The osmdroid map view calls them whenever its tile source or zoom
 * changes; here they keep only their state.
 */
@Implements(ZoomButtonsController.class)
public class ShadowZoomButtonsController {
    private boolean mVisible;

    @Implementation
    protected void __constructor__(View ownerView) {
    }

    @Implementation
    protected void setZoomInEnabled(boolean enabled) {
    }

    @Implementation
    protected void setZoomOutEnabled(boolean enabled) {
    }

    @Implementation
    protected void setVisible(boolean visible) {
        mVisible = visible;
    }

    @Implementation
    protected boolean isVisible() {
        return mVisible;
    }

    @Implementation
    protected void setOnZoomListener(ZoomButtonsController.OnZoomListener listener) {
    }

    @Implementation
    protected boolean onTouch(View v, android.view.MotionEvent event) {
        return false;
    }
}
