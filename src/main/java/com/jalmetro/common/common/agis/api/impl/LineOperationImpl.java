/*
 * Plain state holder for line settings. It stores the colour, width and points without drawing
 * anything, and it starts out visible.
 */
package com.jalmetro.common.common.agis.api.impl;

import com.jalmetro.common.common.agis.api.ILatLng;
import com.jalmetro.common.common.agis.api.ILineOperation;

import java.util.List;

public class LineOperationImpl implements ILineOperation {

    private String mVisible;
    private int mColor;
    private int mWidth;
    private List<ILatLng> mLine;

    public LineOperationImpl(){
        mVisible = ILineOperation.VISIBLE;
    }
    @Override
    public void setColor(int color) {
        this.mColor = color;
    }

    @Override
    public void setWidth(int width) {
        this.mWidth = width;
    }

    @Override
    public void setLines(List<ILatLng> line) {
        // Keeps the caller's list reference, so later edits to that list show through.
        this.mLine = line;
    }

    @Override
    public void setVisible(@Visible String visible) {
        // Any value other than VISIBLE, including null or an unknown string, is stored as
        // INVISIBLE.
        if(ILineOperation.VISIBLE.equals(visible)){
            this.mVisible = ILineOperation.VISIBLE;
        }else {
            this.mVisible = ILineOperation.INVISIBLE;
        }
    }
}
