package com.melrinia.overlay.heatoverlay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import java.util.List;

/**
 * Renders screen points as a heat map the size of the map view: each point adds a cone of weight
 * (radius {@link #RADIUS} px) and the summed weight, scaled to the hottest pixel, is coloured from
 * transparent blue through green and yellow to opaque red.
 */
public class HeatBitmap {
    public static final int RADIUS = 30;

    private final int mHeight;
    private final int mWidth;

    public HeatBitmap(int height, int width) {
        mHeight = height;
        mWidth = width;
    }

    /**
     * The heat map of the points, or null when the view has no size or there are no points.
     */
    public Bitmap getHeatBitmap(List<Point> points) {
        if (mWidth <= 0 || mHeight <= 0 || points == null || points.isEmpty()) {
            return null;
        }
        float[] weights = weights(points);
        float max = 0;
        for (float w : weights) {
            max = Math.max(max, w);
        }
        int[] pixels = new int[mWidth * mHeight];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = max > 0 ? colorOf(weights[i] / max) : Color.TRANSPARENT;
        }
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);
        return bitmap;
    }

    /** The summed weights, row by row. */
    float[] weights(List<Point> points) {
        float[] weights = new float[mWidth * mHeight];
        for (Point p : points) {
            int x0 = Math.max(0, p.x - RADIUS);
            int x1 = Math.min(mWidth - 1, p.x + RADIUS);
            int y0 = Math.max(0, p.y - RADIUS);
            int y1 = Math.min(mHeight - 1, p.y + RADIUS);
            for (int y = y0; y <= y1; y++) {
                for (int x = x0; x <= x1; x++) {
                    double d = Math.hypot(x - p.x, y - p.y);
                    if (d < RADIUS) {
                        weights[y * mWidth + x] += (float) (1 - d / RADIUS);
                    }
                }
            }
        }
        return weights;
    }

    /** Colour of a relative weight 0..1: 0 is transparent, 1 opaque red. */
    static int colorOf(float t) {
        if (t <= 0) {
            return Color.TRANSPARENT;
        }
        t = Math.min(1f, t);
        int alpha = (int) (80 + 175 * t);
        int r;
        int g;
        int b;
        if (t < 0.33f) {          // blue to green
            float k = t / 0.33f;
            r = 0;
            g = (int) (255 * k);
            b = (int) (255 * (1 - k));
        } else if (t < 0.66f) {   // green to yellow
            float k = (t - 0.33f) / 0.33f;
            r = (int) (255 * k);
            g = 255;
            b = 0;
        } else {                  // yellow to red
            float k = (t - 0.66f) / 0.34f;
            r = 255;
            g = (int) (255 * (1 - k));
            b = 0;
        }
        return Color.argb(alpha, r, g, b);
    }
}
