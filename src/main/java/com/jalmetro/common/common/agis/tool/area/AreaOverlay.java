/*
 * Lets the user outline an area on the map: taps add anchor points, a tap on the first point
 * closes the ring, and dragging moves points. Points live in a FarmlandPointManager as coordinates
 * with x as longitude and y as latitude, and are projected to screen pixels on each draw.
 * onTouchEvent records press and release times and positions and finds the point under the finger,
 * which onSingleTapUp and dragging then rely on. After edits, calculation() reports the perimeter,
 * and the area once the ring is closed, through ICalculationResultsChangedListener.
 * IEditStateChangedListener hears the EDITING, CLOSE and OPEN changes.
 */
package com.jalmetro.common.common.agis.tool.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;

import com.melrinia.algorithm.CoordinateTransform;
import com.melrinia.algorithm.MapAlgorithm;
import com.melrinia.overlay.BaseOverlay;
import com.melrinia.title.SRID;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;

public class AreaOverlay extends BaseOverlay {

	private static final String TAG = "AreaOverlay";

	private int mPathColor = Color.WHITE;

	private int mSelectedColor = Color.RED;
	
	private ICalculationResultsChangedListener mListener;

	private IEditStateChangedListener mEditStateChange;

	/**
	 * Screen density from the display metrics; dipToPx multiplies by it.
	 */
	private float mScale;

	private Paint mPaint;

	private Paint mSelectedPaint;
	
	private Paint mClosedLinePaint;
	
	/**
	 * Translucent black (alpha 76 of 255) used to shade the inside of a closed outline.
	 */
	private Paint mFillingPaint;

	private FarmlandPointManager mFarmlandPointManager;

	/**
	 * mDownTime, mUpTime, mDownPoint and mUpPoint are written by onTouchEvent on ACTION_DOWN and
	 * ACTION_UP, and onSingleTapUp reads them to reject long presses and drags.
	 */
	private long mDownTime;

	private long mUpTime;

	private Point mDownPoint;

	private Point mUpPoint;

	/**
	 * Index whose marker is drawn with the red selected paint; -1 matches no index, so every
	 * marker uses the normal paint.
	 */
	private int mSelected = -1;
	
	/**
	 * Index of the point hit at ACTION_DOWN, or -1; while it is not -1, ACTION_MOVE drags that
	 * point instead of letting the map pan. Reset on every down and up.
	 */
	private int mDownSelected = -1;

	public AreaOverlay(Context context, MelriNiaMapView mapView) {
		this.mScale = context.getResources().getDisplayMetrics().density;
		mPaint = new Paint();
		mPaint.setColor(mPathColor);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(dipToPx(2));

		mSelectedPaint = new Paint();
		mSelectedPaint.setColor(mSelectedColor);
		mSelectedPaint.setStrokeWidth(dipToPx(2));
		
		mClosedLinePaint = new Paint();
		mClosedLinePaint.setColor(Color.WHITE);
		mClosedLinePaint.setStrokeWidth(dipToPx(2));
		mClosedLinePaint.setStyle(Paint.Style.STROKE);

		mFillingPaint = new Paint();
		mFillingPaint.setARGB(76, 0, 0, 0);
		mFillingPaint.setStyle(Paint.Style.FILL);

		mFarmlandPointManager = new FarmlandPointManager(mapView);
	}
	
	public void setCalculationResultsChangedListener(ICalculationResultsChangedListener listener) {
		this.mListener = listener;
	}

	public void setOriginListClearedListener(IEditStateChangedListener listener) {
		this.mEditStateChange = listener;
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		// Only the non-shadow pass draws. Points are projected again on every draw so that they
		// follow map panning and zooming.
		if (shadow == false) {
			List<FarmlandPoint> points = convertToPoint(mapView
					.getProjection());

			if (points == null || points.size() == 0) {
				return;
			}

			if (mFarmlandPointManager.isClosed()) {
				drawClosed(points, canvas);
			} else {
				drawUnClosed(points, canvas);
			}
		}
	}

	private void drawUnClosed(List<FarmlandPoint> points, Canvas canvas) {
		// Draws a segment from each point to the next one, plus that point's marker: 10 dp for
		// anchor points and 5 dp otherwise. The loop stops one short, so the last point gets its
		// own marker below.
		for (int i = 0; i < points.size() - 1; i++) {
			FarmlandPoint currentFarmlandPoint = points.get(i);
			FarmlandPoint nextFarmlandPoint = points.get(i + 1);
			Point currentPoint = new Point(
					(int) currentFarmlandPoint.getPoint().x,
					(int) currentFarmlandPoint.getPoint().y);
			Point nextPoint = new Point(
					(int) nextFarmlandPoint.getPoint().x,
					(int) nextFarmlandPoint.getPoint().y);
			canvas.drawLine(currentPoint.x, currentPoint.y, nextPoint.x,
					nextPoint.y, mPaint);

			int radius = currentFarmlandPoint.getType() == FarmlandPointType.ANCHOR_POINT ? dipToPx(10)
					: dipToPx(5);
			canvas.drawCircle((int) 
					currentFarmlandPoint.getPoint().x,
					(int) 
					currentFarmlandPoint.getPoint().y, radius,
					(i == mSelected ? mSelectedPaint : mPaint));
		}
		
		// The newest point always gets the large 10 dp marker, whatever its type.
		canvas.drawCircle(
				(float) points.get(points.size() - 1)
						.getPoint().x,
				(float) points.get(points.size() - 1)
						.getPoint().y, dipToPx(10),
				(points.size() - 1 == mSelected ? mSelectedPaint : mPaint));
	}

	private void drawClosed(List<FarmlandPoint> points, Canvas canvas) {
		Path path = new Path();
		// The path starts at the first point. The loop then adds a line to every point, including
		// a zero-length line back to that first point, and close() seals the outline.
		path.moveTo((int)points.get(0).getPoint().x, (int)points.get(0).getPoint().y);
		for (int i = 0; i < points.size(); i++) {
			FarmlandPoint currentFarmlandPoint = points.get(i);
			Point currentPoint = new Point(
					(int) currentFarmlandPoint.getPoint().x,
					(int) currentFarmlandPoint.getPoint().y);
			path.lineTo(currentPoint.x, currentPoint.y);
		}
		path.close();
		// Fill first, then the white outline, then the markers, so the markers stay on top of the
		// shading.
		canvas.drawPath(path, mFillingPaint);
		
		canvas.drawPath(path, mClosedLinePaint);

		for (int i = 0; i < points.size(); i++) {
			FarmlandPoint currentFarmlandPoint = points.get(i);
			Point currentPoint = new Point(
					(int) currentFarmlandPoint.getPoint().x,
					(int) currentFarmlandPoint.getPoint().y);

			int radius = currentFarmlandPoint.getType() == FarmlandPointType.ANCHOR_POINT ? dipToPx(10)
					: dipToPx(5);
			Paint paintToUse = (i == mSelected ? mSelectedPaint : mPaint);
			canvas.drawCircle(currentPoint.x, currentPoint.y, radius, paintToUse);
		}

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e, MapView mapView) {
		// Presses held longer than 500 ms, or where the finger moved more than 20 dp between down
		// and up, are swallowed without adding a point. At density 2, for example, the limit is 40
		// px.
		if (mUpTime - mDownTime > 500
				|| getDistance(mDownPoint, mUpPoint) > dipToPx(20)) {
			return true;
		} else 

		if (mFarmlandPointManager.isClosed()) {
			// Once the ring is closed, taps no longer add points.
			return super.onSingleTapUp(e, mapView);
		} else {
			int selected = isSelectedPoint(mapView.getProjection(),
					(int) e.getX(), (int) e.getY(), dipToPx(20));
			// Tapping the first point while at least three points exist closes the ring by adding
			// a copy of the first coordinate at the end. Three taps therefore give four stored
			// points, whose first and last are equal. The tap itself adds no point, because
			// selected is not -1.
			if (selected == 0 && !mFarmlandPointManager.isClosed()
					&& mFarmlandPointManager.size() >= 3) {
				FarmlandPoint point0 = mFarmlandPointManager.getOriginList().get(0);
				Log.e("Log", point0.getPoint().toString());
				FarmlandPoint point = new FarmlandPoint(new Coordinate(point0.getPoint().x, point0.getPoint().y), FarmlandPointType.ANCHOR_POINT);
				mFarmlandPointManager.add(point);
				mEditStateChange.editStateChanged(FarmlandEditState.CLOSE);
			}

			if (selected == -1) {
				// 没有选中任何点，创建新的点
				addPoint(mapView.getProjection(), (int) e.getX(), (int) e.getY());
			}

			// A tap on any other existing point adds nothing but still recomputes and redraws.
			if (mFarmlandPointManager.size() > 1) {
				calculation();
			}

			mapView.invalidate();
			return super.onSingleTapUp(e, mapView);
		}
	}

	private void calculation() {
		// The line needs at least two coordinates, because a JTS LineString cannot have exactly
		// one.
		if (mFarmlandPointManager.size() >= 2) {
			List<FarmlandPoint> originList = mFarmlandPointManager.getOriginList();
			Coordinate[] coordinates = new Coordinate[originList.size()];
			for (int i = 0; i < originList.size(); i++) {
				Coordinate coord = originList.get(i).getPoint();
				coordinates[i] = new Coordinate(coord.x, coord.y);
			}
			double squareMeters = 0;
			double area = 0;
			double perimeter = 0;
			GeometryFactory factory = new GeometryFactory();
			LineString lineString = factory.createLineString(coordinates);
			if (mListener != null) {
				// The perimeter runs along the stored points in order. For a closed ring this
				// includes the final edge back to the start, because the last point repeats the
				// first.
				perimeter = MapAlgorithm.perimeter(lineString);
			}

			if (mFarmlandPointManager.isClosed() && mListener != null) {
				// A polygon is built only when closed, since a JTS ring must start and end on the
				// same coordinate. The area is the MapAlgorithm result scaled by 0.0015: 1000
				// square meters gives 1.5.
				Polygon poly = factory.createPolygon(coordinates);
				squareMeters = MapAlgorithm.area(poly);
				area = squareMeters * 0.0015;
			}
			if (mListener != null) {
				mListener.calculationResultsChanged(perimeter, area, squareMeters);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e, MapView mapView) {
		// Multi-finger gestures such as pinch zoom pass straight to the map.
		if (e.getPointerCount() != 1) {
			return super.onTouchEvent(e, mapView);
		}

		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mDownTime = System.currentTimeMillis();
			mDownPoint = new Point((int) e.getX(), (int) e.getY());
			// 判断点是否选中
			int selected = isSelectedPoint(mapView.getProjection(),
					(int) e.getX(), (int) e.getY(), dipToPx(20));
			mDownSelected = -1;
			if (selected != -1) {
				mDownSelected = selected;
			}
		}

		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			if (mDownSelected != -1) {
				// On a closed ring, index 0 and the last index share one position. Dragging index
				// 0 must move both to keep the ring closed. isSelectedPoint prefers the lower
				// index on equal distance, so a touch there yields 0.
				if (mFarmlandPointManager.isClosed()) {
					if (mDownSelected == 0) {
						movePoint(mapView.getProjection(), 
								(int) e.getX(), (int) e.getY(), true);
					} else {
						movePoint(mapView.getProjection(), 
								(int) e.getX(), (int) e.getY(), false);
					}
				} else {
					movePoint(mapView.getProjection(), 
							(int) e.getX(), (int) e.getY(), false);
				}
				
				calculation();
				
				mapView.invalidate();
				// Consuming the move keeps the map from panning while a point is dragged.
				return true;
			} else {
				return super.onTouchEvent(e, mapView);
			}
		}

		if (e.getAction() == MotionEvent.ACTION_UP) {
			mUpTime = System.currentTimeMillis();
			mUpPoint = new Point((int) e.getX(), (int) e.getY());
			mDownSelected = -1;
		}
		return super.onTouchEvent(e, mapView);
	}

	/**
	 * 将选中的点移到指定位置
	 * 
	 * @param x
	 *            移动到的位置的屏幕X坐标
	 * @param y
	 *            移动到的位置的屏幕Y坐标
	 * @param isEndOrStart
	 *            是否同时移动闭合的终点
	 */
	private void movePoint(Projection projection, int x, int y,
			boolean isEndOrStart) {
		// The dragged point is replaced by a new anchor point at the finger's map position, so its
		// original type is not kept.
		Coordinate geoPoint = pointToGeomPoint(projection, x, y);
		FarmlandPoint point = new FarmlandPoint(geoPoint,
				FarmlandPointType.ANCHOR_POINT);
		mFarmlandPointManager.set(mDownSelected, point);
		if (isEndOrStart) {
			// The same FarmlandPoint object ends up at both index 0 and the last index.
			mFarmlandPointManager.set(mFarmlandPointManager.size() - 1, point);
		}
	}

	private void addPoint(Projection projection, int x, int y) {
		Coordinate geoPoint = pointToGeomPoint(projection, x, y);
		FarmlandPoint point = new FarmlandPoint(geoPoint,
				FarmlandPointType.ANCHOR_POINT);
		mFarmlandPointManager.add(point);
		// The first point of a new outline switches the edit state to EDITING.
		if (mFarmlandPointManager.getOriginList().size() == 1) {
			mEditStateChange.editStateChanged(FarmlandEditState.EDITING);
		}
	}

	public void previous() {
		// Removes the newest point, which undoes a close when that point was the ring's closing
		// copy. Fewer than two remaining points report zeros; otherwise results are recomputed
		// and, if the ring is no longer closed, OPEN is sent.
		if (mFarmlandPointManager.size() > 0)
			mFarmlandPointManager.remove(mFarmlandPointManager.size() - 1);
		if (mFarmlandPointManager.size() < 2) {
			mListener.calculationResultsChanged(0, 0, 0);
		} else {
			calculation();
		}
		if (!mFarmlandPointManager.isClosed())
			mEditStateChange.editStateChanged(FarmlandEditState.OPEN);
	}

	/**
	 * 密度转换像素
	 */
	public int dipToPx(float dip) {
		// Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
		// + 0.5 = 8.
		return (int) (dip * mScale + 0.5f);
	}

	/**
	 * 测量点是否被选中
	 * 
	 * @param projection
	 * @param x
	 * @param y
	 * @param tolerance
	 *            误差
	 * @return -1不选中, 非负数则为选中点ID
	 */
	public int isSelectedPoint(Projection projection, int x, int y,
			double tolerance) {
		// Returns the nearest point within the tolerance. Each hit shrinks the tolerance to its
		// distance, so a later point must be strictly closer to win, and ties go to the lower
		// index.
		int selectedID = -1;

		Point tapPoint = new Point(x, y);
		Point p = new Point();
		List<FarmlandPoint> pathPoints = mFarmlandPointManager.getOriginList();

		for (int i = 0; i < pathPoints.size(); i++) {
			FarmlandPoint geomPoint = pathPoints.get(i);
			Coordinate coord = geomPoint.getPoint();
			// GeoPoint takes latitude first, so the coordinate's y (latitude) comes before x
			// (longitude).
			p = projection.toPixels(new GeoPoint(coord.y,
					coord.x), p);
			double distance = getDistance(tapPoint, p);
			if (distance < tolerance) {
				tolerance = distance;
				selectedID = i;
			}
		}

		return selectedID;
	}

	public List<FarmlandPoint> convertToPoint(
			Projection projection) {

		// Builds a new list whose coordinates are screen pixels, keeping each point's type; the
		// stored map coordinates are left unchanged.
		List<FarmlandPoint> points = new ArrayList<FarmlandPoint>();

		List<FarmlandPoint> originList = mFarmlandPointManager
				.getOriginList();
		for (int i = 0; i < originList.size(); i++) {
			Coordinate coord = originList.get(i).getPoint();
			Point p = new Point();
			projection.toPixels(new GeoPoint(
					coord.y, coord.x), p);
			FarmlandPoint fp = new FarmlandPoint(new Coordinate(p.x, p.y),
					originList.get(i).getType());
			points.add(fp);
		}

		return points;
	}

	private Coordinate pointToGeomPoint(Projection projection, int x, int y) {
		IGeoPoint iGeoPoint = projection.fromPixels(x, y);
		// Stored as x = longitude and y = latitude, the same order isSelectedPoint and
		// convertToPoint read back.
		return new Coordinate(
				iGeoPoint.getLongitude(), iGeoPoint.getLatitude());
	}

	private double getDistance(Point p1, Point p2) {
		return Math.sqrt(Math.pow(p1.x - p2.x, 2) + Math.pow(p1.y - p2.y, 2));
	}

	public static interface IEditStateChangedListener {
		void editStateChanged(FarmlandEditState state);
	}

	public void setPolygon(String geomStr) {
		Geometry geometry;
		try {
			geometry = MapUtil.wkbToGeometry(geomStr);
			Coordinate[] coordinates = geometry.getCoordinates();
			// The decoded coordinates have x and y exchanged before the polygon is built. The
			// resulting ring must still be closed, or createPolygon fails.
			for (int i = 0; i < coordinates.length; i++) {
				Coordinate p = coordinates[i];
				coordinates[i] = new Coordinate(
						p.y, p.x);
			}
			geometry = new GeometryFactory().createPolygon(coordinates);
			setGeometry(geometry);
		} catch (ParseException e) {
			// On a parse error the current points are left as they were; the error is logged and a
			// toast is shown.
			Log.e("EditFarmlandActivity", "geom parse error" + geomStr);
			ToastUtil.showToast("地块数据解析错误，联系客服");
		}

	}

	public void setGeometry(Geometry geometry) {
		if (geometry == null) {
			throw new IllegalArgumentException("the parameter is null");
		}
		Coordinate[] coordinates = geometry.getCoordinates();

		// Replaces every stored point with the geometry's coordinates as anchor points. A JTS
		// polygon's coordinate array ends with a repeat of its first point, matching the closed
		// form that a tap on the first point produces.
		mFarmlandPointManager.getOriginList().clear();
		for (int i = 0; i < coordinates.length; i++) {
			mFarmlandPointManager.add(new FarmlandPoint(
					coordinates[i], FarmlandPointType.ANCHOR_POINT));
		}

		if (mEditStateChange != null) {
			mEditStateChange.editStateChanged(FarmlandEditState.CLOSE);
		}
	}

	public Geometry getGeom() {
		Geometry geometry = null;

		// Returns null while the outline is open; otherwise builds a polygon from the stored
		// coordinates in order.
		if (mFarmlandPointManager.isClosed()) {
			Coordinate[] coords = new Coordinate[mFarmlandPointManager
					.getOriginList().size()];
			List<FarmlandPoint> list = mFarmlandPointManager
					.getOriginList();
			for (int i = 0; i < list.size(); i++) {
				coords[i] = list.get(i).getPoint();
			}
			GeometryFactory factory = new GeometryFactory();
			geometry = factory.createPolygon(coords);
		}
		return geometry;
	}

	public void clear() {
		// Reports zeros, but sends no edit-state change.
		mFarmlandPointManager.removeAll();
		if (mListener != null) {
			mListener.calculationResultsChanged(0, 0, 0);
		}
	}

	public FarmlandPointManager getFarmlandPointManager() {
		return mFarmlandPointManager;
	}

	@Override
	public void transformSpatialReference(SRID srid1, SRID srid2) {
		List<FarmlandPoint> originList = mFarmlandPointManager.getOriginList();
		Log.e("Log", originList.size()+"");
		// Each point is converted with transformLocation using srid1. When closed, the last entry
		// takes the already converted first point instead of being converted itself, so the ring's
		// end stays equal to its start. After a drag of the start, both entries hold the same
		// object, which would otherwise be converted twice.
		if (mFarmlandPointManager.isClosed()) {
			for (int i = 0; i < originList.size(); i++) {
				if(i == originList.size() -1) {
					originList.get(i).setPoint(originList.get(0).getPoint());
				} else {
					originList.get(i).setPoint(CoordinateTransform.transformLocation(originList.get(i).getPoint(), srid1));
				}
			}
		} else {
			for (FarmlandPoint point : originList) {
				point.setPoint(CoordinateTransform.transformLocation(point.getPoint(), srid1));
			}
		}
	}

	public boolean isEmpty() {
		// Empty when the manager is missing or holds no points.
		return mFarmlandPointManager == null || mFarmlandPointManager.getOriginList().size() == 0;
	}
}
