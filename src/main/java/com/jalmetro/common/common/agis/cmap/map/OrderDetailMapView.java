/*
 * Map view that draws order farmland geometries and frames the camera on them, and parses one
 * number out of a space-separated string. drawFarmland converts the geometries through MapUtil,
 * merges their envelopes, and moves the camera before handing the converted list to an
 * OrderFarmland layer. Extents narrower than 0.0001 on either axis get zoom 17 centered on the
 * envelope, and larger ones are fitted to their bounding box. pause and destroy clear the tile
 * cache, and destroy also detaches the tile provider.
 */
package com.jalmetro.common.common.agis.cmap.map;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.cmap.layer.OrderFarmland;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import java.util.List;

import org.osmdroid.util.GeoPoint;

public class OrderDetailMapView extends MelriNiaMapView {

    public OrderDetailMapView(Context context) {
        super(context);
    }

    public OrderDetailMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        getTileProvider().clearTileCache();
    }

    public void resume() {
        // Only requests a redraw; tiles dropped by pause are fetched again when the map draws.
        postInvalidate();
    }

    public void destroy() {
        getTileProvider().clearTileCache();
        getTileProvider().detach();
    }

    public void drawFarmland(List<Geometry> farmlandVertex) {
        if (farmlandVertex != null) {

            // The converted list, not the input, feeds both the envelope and the layer.
            List<Geometry> list = MapUtil.convertGeometres(farmlandVertex);

            OrderFarmland mfarmland = new OrderFarmland(this);

            Envelope envelope = new Envelope();
            for (int i = 0; i < list.size(); i++) {
                Geometry geometry = list.get(i);
                envelope.expandToInclude(geometry.getEnvelopeInternal());

            }

            //范围过小时默认缩放到17级并以范围中心为地图中心

            if (Math.abs(envelope.getMaxX() - envelope.getMinX()) < 0.0001 || Math.abs(envelope.getMaxY() - envelope.getMinY()) < 0.0001) {
                // A single point gives a zero-width envelope and lands here; the envelope's y is
                // latitude and x is longitude, hence the (y, x) order.
                getController().setZoom(17);
                getController().setCenter(new GeoPoint(envelope.centre().y, envelope.centre().x));

            } else {
                //让地图缩放到合适的区域显示  所有的地块
                zoomToBoundingBox(MapUtil.envelopeToBoundingBox(envelope, true), false);
                zoomToBoundingBox(MapUtil.envelopeToBoundingBox(envelope, true), false);
            }

            //把地块设置给图层

            mfarmland.setGeometry(list);

        }
    }

    /**
     * state:0 取第一个空格前的部分       1:取第一个空格后的部分
     */
    public double getLocation(int state, String location) {
        // Returns 0 for a null or empty location, for a state other than 0 or 1, and for
        // unparseable text after printing the stack trace. For example, "12.5 34.25" gives 12.5
        // with state 0 and 34.25 with state 1, while "1 2 3" with state 1 parses "2 3" and returns
        // 0.
        double value = 0;
        if (!TextUtils.isEmpty(location)) {

            StringBuilder stringBuffer = new StringBuilder();
            stringBuffer.append("");
            int index = location.indexOf(" ");

            switch (state) {
                case 0:
                    if (index >= 0) {
                        stringBuffer.append(location.substring(0, index));
                    }
                    break;
                // With no space, index is -1. State 1 then parses the whole string, and state 0
                // returns 0.
                case 1:
                    stringBuffer.append(location.substring(index + 1, location.length()));
                    break;
            }
            try {
                value = Double.valueOf(stringBuffer.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
