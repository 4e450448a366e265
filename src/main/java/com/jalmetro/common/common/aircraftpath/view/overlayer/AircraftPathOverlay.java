/*
 * Draws aircraft path segments on an osmdroid map from beans whose points are already screen
 * pixels. A presenter does the conversion through convertToScreen, and it must be set before any
 * refrush call or finger-up event. showAircraftPath stores the list it is given and requests a
 * redraw. The map view is only known after the first draw, so redraw requests made before then are
 * skipped. Touch handling stops drawing from finger-down until finger-up.
 */
package com.jalmetro.common.common.aircraftpath.view.overlayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

import com.jalmetro.common.common.aircraftpath.data.bean.AircraftTimeBean;
import com.jalmetro.common.common.aircraftpath.persenter.overlayer.IAircraftPathOverlayPresenter;

import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class AircraftPathOverlay extends Overlay implements IAircraftPathOverlay{

	private Paint mPaint = null;
	private MapView mMapView = null;
	/**
	 * Each bean's points are passed directly to the canvas as pixel coordinates.
	 */
	private List<AircraftTimeBean> mScreenPoints = null;
	private boolean mIsScroll = false;
	private IAircraftPathOverlayPresenter mPresenter = null;

	public AircraftPathOverlay(Context context) {
		super(context);
		createPaint();
	}

	private void createPaint(){
		mPaint = new Paint();
		mPaint.setColor(Color.GREEN);
		mPaint.setStrokeWidth(10.0f);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Captured here because the constructor gets no MapView; refrush and showAircraftPath need
		// it to post invalidations.
		mMapView = mapView;

		// While a finger is down, the stored screen points no longer match the moving map, so
		// drawing pauses until ACTION_UP or ACTION_CANCEL reconverts them.
		if (shadow || mIsScroll || mScreenPoints == null) {
			return;
		}

		for (AircraftTimeBean pathBean : mScreenPoints){
			// Only Color.RED picks the red ARGB; any other colour value draws with the green one.
			if (pathBean.getColor() == Color.RED) {
				mPaint.setARGB(255,230,67,64);
			} else {
				mPaint.setARGB(255,9,187,7);
			}
			//绘制直线
			Point[] points = pathBean.getPoints();
			// Joins consecutive points as a polyline: n points give n-1 lines, so a bean with zero
			// or one point draws nothing.
			for (int j = 0; j< points.length - 1; j++) {
				Point screenPoint0 = points[j];
				Point screenPoint1 = points[j+1];
				canvas.drawLine(screenPoint0.x, screenPoint0.y,
						screenPoint1.x, screenPoint1.y, mPaint);
			}
		}
	}

	/**
	 * 放大缩小地图，将最新的轨迹点坐标转化为屏幕坐标
	 */
	public void refrush(){

		mPresenter.convertToScreen();

		//重绘
		if (mMapView != null) {
			mMapView.postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(android.view.MotionEvent e, MapView mapView) {

		// On release the map has stopped moving, so drawing resumes and the screen points are
		// recomputed for the new map position.
		if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
			mIsScroll = false;
			mPresenter.convertToScreen();
		}

		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mIsScroll = true;
		}

		return super.onTouchEvent(e, mapView);
	}

	@Override
	public void showAircraftPath(List<AircraftTimeBean> data) {
		mScreenPoints = data;
		if (mMapView != null) {
			mMapView.postInvalidate();
		}
	}

	@Override
	public void setPresenter(IAircraftPathOverlayPresenter presenter) {
		// Rejecting null here stops refrush and onTouchEvent from failing later on an unset
		// presenter.
		if (presenter == null) {
			throw new RuntimeException("parameter is not null");
		}
		mPresenter = presenter;
	}
}
