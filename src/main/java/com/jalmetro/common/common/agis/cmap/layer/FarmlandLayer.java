/*
 * Graphics layer for one farmland polygon. It draws the shape with a white outline, a translucent
 * dark fill and white centred text. Each time a closed shape is set, it reports the perimeter and
 * area to a listener. Setting the geometry hands it to the parent layer first and then measures
 * it, so the listener must be registered before setFarmlandGeometry is called to receive results.
 */
package com.jalmetro.common.common.agis.cmap.layer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.melrinia.algorithm.MapAlgorithm;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.tool.area.ICalculationResultsChangedListener;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

public class FarmlandLayer extends GraphicsLayer {

    private ICalculationResultsChangedListener mChangedListener;
    private String mType = null;
    private Context mContext;
    private float mScale; // 设备屏幕密度


    public FarmlandLayer(MelriNiaMapView mapView) {
        super(mapView);
        mContext = mapView.getContext();
        // Density multiplies the text size: 18 becomes 36 px on a density-2 screen.
        mScale = mContext.getResources().getDisplayMetrics().density;
        // The style uses mScale, so the density must be read first.
        setDefaultStyle();
    }

    public void setCalculationResultsChangedListener(ICalculationResultsChangedListener changedListener) {
        mChangedListener = changedListener;
    }

    /**
     * 设置图形
     * 该方法内部通过判断图形首尾是否相连来确定该图形是否闭合，以触发面积计算
     * @param farmlandGeo
     */
    public void setFarmlandGeometry(Geometry farmlandGeo) {
        super.setGeometry(farmlandGeo);
        callBackArea(farmlandGeo);
    }


    private void callBackArea(Geometry geo) {
        if(null != mChangedListener) {
            Coordinate[] coordinates = geo.getCoordinates();

            // A closed ring repeats its first point at the end, so a triangle has four
            // coordinates; fewer cannot be a closed polygon.
            if(coordinates.length < 4) return; // 至少3点

            // Open shapes are skipped silently, so the listener hears only about closed outlines.
            if(!coordinates[0].equals(coordinates[coordinates.length - 1])) return; // 判断Polygon是否闭合

            double perimeter = MapAlgorithm.perimeter(geo); // 周长
            double squareMe = MapAlgorithm.area(geo); // 面积(平方米）
            // Square metres times 0.0015 gives mu: 10,000 m² becomes 15 mu.
            double area = squareMe * 0.0015; // 面积（亩）

            mChangedListener.calculationResultsChanged(perimeter, area, squareMe); // 通知计算结果
        }
    }



    private void setDefaultStyle() {
        Paint closedlinepaint = new Paint();
        closedlinepaint.setColor(Color.WHITE);
        closedlinepaint.setStrokeWidth(2);
        closedlinepaint.setStyle(Paint.Style.STROKE);

        Paint fillingpaint = new Paint();
        // Alpha 0x4c is about 30% opaque black.
        fillingpaint.setARGB(0x4c, 0x00, 0x00, 0x00);
        fillingpaint.setStyle(Paint.Style.FILL);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18*mScale);
        textPaint.setTextAlign(Paint.Align.CENTER);

        GraphicsLayoutStyle graphicsLayoutStyle = new GraphicsLayoutStyle();
        graphicsLayoutStyle.setFillPaint(fillingpaint);
        graphicsLayoutStyle.setPaint(closedlinepaint);
        graphicsLayoutStyle.setTextPaint(textPaint);
        super.setStyle(graphicsLayoutStyle);
    }


    public void setType(String farmlandtype) {
        mType = farmlandtype;
    }


    public String getType() {
        return mType;
    }
}
