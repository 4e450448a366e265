/*
 * Lets the user pick one or more of a customer's plots from a map and a list, and returns the
 * choice to the caller. The customer id from the launching intent drives a farmland request each
 * time the activity resumes. The response draws the plots on the map and fills the list adapter.
 * Row taps call onChooseItemClick and onCancelItemClick, which recentre the map, highlight the
 * plot on the layer and keep mSelectedPlotBeanList in step. The confirm button puts the summed
 * area, the serial numbers and the first chosen plot's location, address and photos into the
 * result intent.
 */
package com.alnelio.plantprotection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.model.Marker;
import com.melrinia.view.MelriNiaMapView;
import com.jalmetro.common.common.agis.BaseMelriNiaMapActivity;
import com.jalmetro.common.common.agis.cmap.layer.OrderFarmland;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.clientmanage.plot.AddPlotActivity;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.plantprotection.adapter.PlotSelectAdapter;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.io.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.osmdroid.util.GeoPoint;

public class SelectPlotActivity extends BaseMelriNiaMapActivity implements PlotSelectAdapter.OnItemClick, View.OnClickListener {

    private static final String TAG = "SelectPlotActivity";//类名

    // 启动该Activity所需的参数
    public static final String INTENT_PARAM_USER_TYPE = "mUserType";

    /**
     * Required extra: setContentView throws if it is absent. An empty value leaves the plot list
     * and its buttons unbuilt, so only the map is shown.
     */
    public static final String INTENT_PARAM_USER_ID = "mUserId";
    public static final String INTENT_PARAM_ORDER_ID = "mOrderId";
    // 该Activity返回结果的KEY
    public static final String RESULT_KEY_PLOT_BEAN = "plotBean";

    private MelriNiaMapView mMapView;// 地图控件

    private ListView mSelectView;// 田块列表

    private PlotSelectAdapter mAdapter; // 田块列表适配器

    /**
     * Rebuilt on every farmland response from the same farmlands list the adapter receives, so row
     * positions are passed straight to setSelected and cancelSelected as geometry indices.
     */
    private OrderFarmland mOrderFarmland;// 订单田块图层

    private HashMap<Integer, Marker> mHashMap = new HashMap<>();

    private String mUserType;// 用户类型
    private List<PlotBean> mPlotBeanList;// 田块列表数据
    /**
     * Holds plots in the order they were chosen, without duplicates, and is cleared on every
     * reload. Its first entry supplies the location and the plot bean returned to the caller.
     */
    private ArrayList<PlotBean> mSelectedPlotBeanList;//已选择的田块列表
    /**
     * Holds the value of INTENT_PARAM_USER_ID and is non-null once setContentView returns. It is
     * sent with each farmland query and passed to AddPlotActivity.
     */
    private String mCustomerId;

    private ImageView mLeftImageView = null;
    private TextView mAddFarmland = null;
    private Context mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_plot);
        // Runs after the layout is inflated because it looks up the layout's views by id.
        setContentView();
    }

    /**
     * 数据初始化，请求接口
     */
    private void initData() {
        // Both request callbacks dismiss this through hindLoading.
        showLoading(getString(R.string.loading), false, null);
        // Selections refer to the list that is about to be replaced, so they are dropped before
        // the new answer arrives. The adapter itself is cleared in onResponse.
        mSelectedPlotBeanList.clear();
        // TAG tags the request, and the answer arrives in mQueryFarmLandLinstener.
        NetWorkActions.getInstance().getFarmLand(mCustomerId, mQueryFarmLandLinstener,TAG);
    }

    /**
     * 视图初始化
     */
    protected void setContentView() {
        mContext = this.getApplicationContext();
        initMapActivity();
        mSelectView = (ListView) findViewById(R.id.select_lv);

        this.findViewById(R.id.login_bt).setOnClickListener(this);
        LinearLayout selectLayout = (LinearLayout) this.findViewById(R.id.select_ll);
        mLeftImageView = (ImageView) this.findViewById(R.id.titleLeftImage);
        mLeftImageView.setVisibility(View.VISIBLE);
        mLeftImageView.setOnClickListener(this);
        ((TextView) this.findViewById(R.id.title_text)).setText("地图信息");
        // Both lists are created here, before onResume can call initData, which clears the
        // selected list.
        mPlotBeanList = new ArrayList<PlotBean>();
        mSelectedPlotBeanList = new ArrayList<PlotBean>();



        mCustomerId = getIntent().getStringExtra(INTENT_PARAM_USER_ID);
        // A null id is a hard error. An empty string is allowed and only skips building the list
        // part.
        if (mCustomerId == null) {
            throw new RuntimeException(TAG + " intent lacks customer id!");
        }
        if (!TextUtils.isEmpty(mCustomerId)) {
            // The adapter is created only for a non-empty customer id. Otherwise mAdapter stays
            // null and the ListView gets a null adapter, which the response handler checks for.
            mAdapter = new PlotSelectAdapter(mPlotBeanList, this, true);
            mAddFarmland = (TextView) this.findViewById(R.id.next_textView);
            mAddFarmland.setText("添加地块");
            mAddFarmland.setVisibility(View.VISIBLE);
            mAddFarmland.setOnClickListener(this);
            selectLayout.setVisibility(View.VISIBLE);
        }
        mSelectView.setAdapter(mAdapter);
        if (mAdapter != null) {
            mAdapter.setOnItemClick(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // addFarmlandLayer and moveToCenter both need mMapView, so data is loaded only after the
        // map view has been taken from the CMapFragment.
        if (getMap() != null) {
            CMapFragment cmapFragment = (CMapFragment) getMap();
            mMapView = cmapFragment.getMapView();
            // Runs on each resume, so returning from AddPlotActivity reloads the plots and resets
            // the selection.
            initData();
        } else {
            Toast.makeText(mContext, "地图初始化失败", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查询田块请求回调
     */
    private BaseRequest.Listener<PlotListBean> mQueryFarmLandLinstener
            = new BaseRequest.Listener<PlotListBean>() {
        // Remembers whether the last response came from cache. onFailure reads it, so a failure
        // that follows a cached response shows no query-failure toast.
        private boolean mIsFromCache;

        @Override
        public void onResponse(PlotListBean response, boolean isFromCache) {
            this.mIsFromCache = isFromCache;
            hindLoading();
            // Error code 0 means success. Any other code shows the server's info text.
            if (response.getErrorCode() == 0) {
                LogUtil.d(TAG, response.toString());
                LogUtil.d(TAG, response.getDatas().toString());
                List<PlotBean> farmlands = response.getDatas().getFarmlandList();
                if (farmlands != null) {
                    // The map is drawn even when there is no list adapter.
                    addFarmlandLayer(farmlands);
                }
                // Without a customer id there is no list, only the map.
                if (mAdapter == null) {
                    return;
                }
                // The old rows are cleared before adding, so plots from an earlier load do not
                // remain in the list.
                mAdapter.clear();
                if (farmlands != null) {
                    if (!farmlands.isEmpty()) {
                        mAdapter.add(farmlands);
                        mAdapter.notifyDataSetChanged();
                    } else if (!isFromCache) {
                        CustomTools.showToast("暂无数据", false);
                    }
                }
            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int errCode, Request request) {
            hindLoading();
            // The network error text appears only when the code says there is no active network
            // and a fresh check agrees. Any other failure gets the generic failure text, unless
            // the last response came from cache.
            if (errCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK && !NetWorkUtils.isNetworkAvailable(SelectPlotActivity.this)) {
                CustomTools.showToast(getResources().getString(R.string.network_err), false);
            } else if (!mIsFromCache) {
                CustomTools.showToast(getResources().getString(R.string.querycompany_failure), false);
            }
            Log.d(TAG, "queryCompanyInfoLinstener》》》" + errCode);
        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage: {
                SelectPlotActivity.this.finish();
            }
            break;
            case R.id.login_bt: {
                // At least one plot must be chosen before confirming.
                if (mSelectedPlotBeanList == null || mSelectedPlotBeanList.isEmpty()) {
                    ToastUtil.showToast(this, "请先选择作业地块");
                    // The early return skips the tracking call at the end of onClick, so that call
                    // is made here as well.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    Intent it = new Intent();
                    LogUtil.d(TAG, "点击提交的mSumMu==" + calculateFarmlandAreaFromSelectPlots(mSelectedPlotBeanList));
                    // The value is the total computed by calculateFarmlandAreaFromSelectPlots; for
                    // example, plots of 2.5 and 3.0 give sumMu "5.5".
                    it.putExtra("sumMu", calculateFarmlandAreaFromSelectPlots(mSelectedPlotBeanList));

                    // The first plot chosen, not the first one in the list, provides the location,
                    // address, photos and the returned PlotBean.
                    PlotBean plotBean = mSelectedPlotBeanList.get(0);
                    // Longitude comes first, then latitude, separated by one space.
                    String checkLocation = plotBean.getLongitude() + " " + plotBean.getLatitude();
                    it.putExtra("checkLocation", checkLocation);
                    it.putExtra("checkAddress", plotBean.getFullAddress());
                    it.putExtra("plotImageUrl", plotBean.getPhotoUrls());
                    // Serial numbers are listed in the order the plots were chosen.
                    it.putStringArrayListExtra("selectedLists", getAllSelectPlotNum(mSelectedPlotBeanList));

                    it.putExtra(RESULT_KEY_PLOT_BEAN, plotBean);
                    this.setResult(Activity.RESULT_OK, it);
                    SelectPlotActivity.this.finish();
                }
            }
            break;
            case R.id.next_textView:{
                // The add screen receives the customer id under the key userId. The new plot
                // appears once onResume reloads the list.
                Intent intent = new Intent(getContext(), AddPlotActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userId", mCustomerId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 计算所有选择田块的面积总和
     */
    private String calculateFarmlandAreaFromSelectPlots(List<PlotBean> selectPlotBeanList) {
        // Returns "" when there are no plots. Otherwise it returns String.valueOf of the double
        // total of getArea; for example, 2.5 + 3.0 gives "5.5" and 1 + 2 gives "3.0".
        if (selectPlotBeanList == null || selectPlotBeanList.isEmpty()) {
            return "";
        }
        double sum = 0f;
        for (PlotBean item : selectPlotBeanList) {
            sum += item.getArea();
        }
        return String.valueOf(sum);
    }

    /**
     * 获取所有选择的编码
     */
    private ArrayList<String> getAllSelectPlotNum(List<PlotBean> selectPlotBeanList) {
        if (selectPlotBeanList == null || selectPlotBeanList.isEmpty()) {
            // Returns null, not an empty list, when there are no plots. onClick only calls this
            // with a non-empty list.
            return null;
        }
        ArrayList<String> numList = new ArrayList<String>();
        for (PlotBean item : selectPlotBeanList) {
            numList.add(item.getSerialNumber());
        }
        return numList;
    }

    /**
     * 地图上添加图形
     *
     * @param farmlands 田块列表
     */
    private void addFarmlandLayer(List<PlotBean> farmlands) {
        // Without the map view nothing is drawn and no layer is created.
        if (mMapView != null) {
            List<Geometry> geometries = new ArrayList<>();
            // Starts empty and grows to cover the bounds of each plot, so the zoom below shows all
            // plots at once.
            Envelope envelope = new Envelope();
            for (PlotBean farmland : farmlands) {
                Geometry geometry = null;
                if (farmland.getFarmlandGeom() != null) {
                    try {
                        // Each plot whose geometry bytes cannot be parsed raises its own toast.
                        geometry = MapUtil.wkbToGeometry(farmland.getFarmlandGeom());
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "田块数据错误", Toast.LENGTH_LONG).show();
                        // Unreadable geometry falls back to a single point at the plot's coordinate.
                        geometry = new GeometryFactory().createPoint(
                                new Coordinate(farmland.getLatitude(), farmland.getLongitude()));
                    }
                } else {
                    // A plot without geometry is drawn as a point, so geometries holds exactly one
                    // entry per plot and its indices match the list rows.
                    geometry = new GeometryFactory().createPoint(
                            new Coordinate(farmland.getLatitude(), farmland.getLongitude()));
                }
                geometries.add(geometry);
                envelope.expandToInclude(geometry.getEnvelopeInternal());
            }
            mMapView.zoomToBoundingBox(MapUtil.envelopeToBoundingBox(envelope, false), false);
            mOrderFarmland = new OrderFarmland(mMapView);
            mOrderFarmland.setGeometry(MapUtil.convertGeometres(geometries));
        }
    }

    @Override
    public void onChooseItemClick(int position, PlotBean plotBean) {
        // Recentres on the tapped plot before highlighting it.
        moveToCenter(plotBean);
        mOrderFarmland.setSelected(position);
        // The contains check keeps the same plot from being added twice when it is chosen again.
        if (!mSelectedPlotBeanList.contains(plotBean)) {
            mSelectedPlotBeanList.add(plotBean);
        }
    }

    @Override
    public void onCancelItemClick(int position, PlotBean plotBean) {
        moveToCenter(plotBean);
        mOrderFarmland.cancelSelected(position);
        // Cancelling a plot that was never chosen leaves the list unchanged.
        if (mSelectedPlotBeanList.contains(plotBean)) {
            mSelectedPlotBeanList.remove(plotBean);
        }
    }

    /**
     * 地图移动至田块中心/标记点中心
     *
     * @param farmland 田块
     */
    private void moveToCenter(PlotBean farmland) {
        // A null plot leaves the map as it is.
        if (farmland != null) {
            Geometry geometry = null;
            if (farmland.getFarmlandGeom() != null) {
                try {
                    geometry = MapUtil.wkbToGeometry(farmland.getFarmlandGeom());
                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "田块数据错误", Toast.LENGTH_LONG).show();
                }
                if (geometry != null) {
                    // Zooms to the plot's bounding box. On a parse failure the view stays
                    // unchanged after the toast.
                    mMapView.zoomToBoundingBox(MapUtil.envelopeToBoundingBox(geometry.getEnvelopeInternal(), false), false);
                }
            } else {
                // A plot without geometry gets a fixed zoom of 17, centred on its latitude and
                // longitude.
                mMapView.getController().setZoom(17);
                mMapView.getController().setCenter(new GeoPoint(farmland.getLatitude(), farmland.getLongitude()));
            }
        }
    }

}
