/*
 * Measures a drawn field and opens a plot entry screen with the result, once the user's real-name
 * authentication allows it, while the title bar's right text opens the plot list. onStart
 * refreshes the authentication state so saveFarmland sees changes made on the authentication
 * screen. saveFarmland gates on that state and converts the geometry when the map is in WGS84. It
 * then checks that the shape is a polygon, computes the area in mu rounded to one decimal, and
 * swaps x and y. Finally it passes hex WKB, area, centroid and an SRID string to AddPlotActivity.
 */
package com.alnelio.farmland;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.algorithm.MapAlgorithm;
import com.melrinia.title.SRID;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.base.operation.ITitleOperation;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.tool.area.EditMultiFarmlandActivity;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.clientmanage.plot.AddPlotActivity;
import com.alnelio.plot.list.view.PlotDataListActivity;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.WKBWriter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 说明：测亩工具
 */
public class MeasureToolActivity extends EditMultiFarmlandActivity implements ITitleOperation.IRightLayoutClick {

    public static final String INTENT_AUTHENTICATION_STATE = "AuthenticationState";
    private ITitleOperation mITitleOperation;
    /**
     * Read in onStart rather than onCreate, so returning from the authentication screen picks up a
     * new state before the next save.
     */
    private RealNameAuthenticationStateEnum mAuthenticationStateEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("测亩工具");
        setRightText(getString(R.string.plot_list));
        mITitleOperation = getTitleOperation();
        // Registers this activity as the right-side click handler, which routes taps to
        // rightLayoutClick.
        mITitleOperation.setRightLayoutClick(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAuthenticationStateEnum = AccountInfo.getInstance().getRealNameAuthenticationState();
    }

    /**
     * Fetches the title operation itself because onCreate calls it before assigning
     * mITitleOperation; null or empty text becomes an empty string.
     */
    public void setRightText(String textStr) {
        mITitleOperation = getTitleOperation();
        mITitleOperation.addRightText(TextUtils.isEmpty(textStr) ? "" : textStr);
    }

    @Override
    public void saveFarmland() {
        // Not applied or refused sends the user to authentication, and authenticating only shows a
        // toast; any other state, including null, continues to the save.
        if (mAuthenticationStateEnum == RealNameAuthenticationStateEnum.NOT_APPLIED || mAuthenticationStateEnum == RealNameAuthenticationStateEnum.REFUSED) {
            startActivity(new Intent(getContext(), AuthenticationIndexActivity.class));
            return;
        } else if (mAuthenticationStateEnum == RealNameAuthenticationStateEnum.AUTHENTICATING) {
            ToastUtil.showToast(R.string.un_authentication_state);
            return;
        }
        Geometry geometry = getGeometry();
        IMap map = getMap();
        // The map is cast to CMapFragment, and the geometry is converted only when its map view
        // reports WGS84; otherwise it is used as drawn.
        if (map != null) {
            CMapFragment cMapFragment = (CMapFragment) map;
            MelriNiaMapView mapView = cMapFragment.getMapView();
            SRID mInitialSrid = mapView.getSrid();
            if (mInitialSrid.equals(SRID.WGS84)) {
                geometry = CoordinateTransform.transformLocation(geometry, SRID.WGS84);
            }
        }

        if (geometry == null) {
            ToastUtil.showToast(R.string.farmland_is_null_not_save);
            return;
        }
        if (!"Polygon".equals(geometry.getGeometryType())) {
            ToastUtil.showToast(R.string.farmland_is_not_polygon_not_save);
            return;
        }

        Coordinate[] coordinates = geometry.getCoordinates();
        // Area is measured before the x/y swap, on the geometry in its map coordinates.
        double squareMeters = MapAlgorithm.area(geometry);
        // 平方米换算为亩
        double mu = squareMeters * 0.0015;
        // Locale.US forces a dot separator so Double.parseDouble accepts the text; "#.#" keeps at
        // most one decimal, so 1234 square meters gives 1.851 mu, formatted as "1.9" and stored as
        // 1.9.
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        mu = Double.parseDouble(df.format(mu));
        // 交换坐标的 x/y 顺序
        Coordinate tempCoordinate;
        for (int i = 0; i < coordinates.length; i++) {
            tempCoordinate = coordinates[i];
            coordinates[i] = new Coordinate(tempCoordinate.y, tempCoordinate.x);
        }
        GeometryFactory geometryFactory = new GeometryFactory();
        geometry = geometryFactory.createPolygon(coordinates);

        Intent intentToViewActivity = new Intent(this, AddPlotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("showMode", true);
        bundle.putString("farmlandGeom", WKBWriter.toHex(new WKBWriter().write(geometry)));
        bundle.putDouble("area", mu);
        // After the swap X holds the original y, so it goes under the latitude key, the same as in
        // AddFarmlandActivity.
        bundle.putDouble("latitude", geometry.getCentroid().getX());
        bundle.putDouble("longitude", geometry.getCentroid().getY());
        bundle.putString("farmlandSrid", "2");
        intentToViewActivity.putExtras(bundle);
        // Starts a new screen instead of returning a result, so this screen stays open beneath
        // AddPlotActivity.
        startActivity(intentToViewActivity);
    }

    @Override
    public void rightLayoutClick() {
        startActivity(new Intent(MeasureToolActivity.this, PlotDataListActivity.class));
    }
}
