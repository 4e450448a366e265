/*
 * An abstract osmdroid overlay that also implements ILineOverlay; it keeps only the context given
 * to its constructor and leaves the line point, operation and wrapped overlay fields null.
 */
package com.jalmetro.common.common.agis.cmap.overlay;

import android.content.Context;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILineOperation;
import com.jalmetro.common.common.agis.api.ILineOverlay;

import java.util.List;

public abstract class BaseLineOverlay extends org.osmdroid.views.overlay.Overlay implements ILineOverlay{
    private Context mContext = null;
    private List<ILatLng> mLine = null;
    private ILineOperation mOpreation = null;
    private org.osmdroid.views.overlay.Overlay mOverlay = null;

    public BaseLineOverlay(Context context) {
        super(context);
        mContext = context;
    }
}
