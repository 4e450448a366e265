/*
 * Draws a map marker as an icon at a geographic point with a white label above it, recomputing
 * every screen position on each draw. The constructor stores the point, icon and text. draw
 * projects the point into the reused pixel field, draws the icon there, then places and centres
 * the label using the text's font metrics.
 */
package com.melrinia.overlay.mark;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

/**
 * <p>文字标注</p>
 *
 */
public class TextMarker extends Overlay {
    /**
     * The location of this marker.
     */
    private GeoPoint mPosition;
    /**
     * The icon representing this marker, drawn at {@link #mPosition}.
     */
    private Drawable mIcon;
    /**
     * The content of TXT mark
     */
    private String mText;
    /**
     * Screen position of {@link #mPosition}, reused between draws.
     */
    private Point mPositionPixels = new Point();

    /**
     * Icon and text are not checked here, yet draw reads both on every pass, so neither may be
     * null.
     */
    public TextMarker(GeoPoint aPosition, Drawable aIcon, String aText) {
        mPosition = aPosition;
        mIcon = aIcon;
        mText = aText;
    }

    @Override
    public void draw(Canvas pCanvas, MapView pMapView, boolean pShadow) {
        // Nothing is drawn on the shadow pass, so the marker and label appear once per frame.
        if (pShadow) {
            return;
        }
        final float mDensity = pMapView.getResources().getDisplayMetrics().density;
        final Projection pj = pMapView.getProjection();
        pj.toPixels(mPosition, mPositionPixels);

        int width = mIcon.getIntrinsicWidth();
        int height = mIcon.getIntrinsicHeight();
        Rect rect = new Rect(0, 0, width, height);
        mIcon.setBounds(rect);

        float rotationOnScreen = pMapView.getMapOrientation();
        Paint paint;
        drawAt(pCanvas, mIcon, mPositionPixels.x, mPositionPixels.y, false, rotationOnScreen);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        // Sizes scale with screen density: at density 2 the text is 34 px and the solid blur
        // radius is 2 px.
        paint.setTextSize(17 * mDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        MaskFilter maskfilter = new BlurMaskFilter(1 * mDensity, BlurMaskFilter.Blur.SOLID);
        paint.setMaskFilter(maskfilter);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontHeight = fontMetrics.descent - fontMetrics.ascent;
        float fontWidth = paint.measureText(mText);

        // Icon bounds start at zero, so x plus half the icon width is the icon's horizontal
        // middle. For example, icon width 40, text width 60 and x 100 give left = 100 + 20 - 30 =
        // 90. The half width uses integer division.
        float left = mPositionPixels.x + (width / 2) - (fontWidth / 2);
        // The label box ends 5 px above the projected point.
        float top = mPositionPixels.y - fontHeight - 5;

        RectF rectF = new RectF(left, top, left + fontWidth, top + fontHeight);
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.RED);
        rectPaint.setAlpha(0);
        pCanvas.drawRect(rectF,rectPaint);

        // Centre alignment makes x the middle of the box, and the baseline sits one descent above
        // the box bottom so descenders stay inside it.
        pCanvas.drawText(mText, rectF.left + (rectF.width() / 2), rectF.bottom - fontMetrics.descent, paint);
    }
}
