/*
 * Shows flight work records on a map with a bottom-sheet list. The presenter delivers records
 * through showUavData, which fills a shared static list (a digest row first, then one row per
 * record) and rebuilds the cluster markers and the WMS tile overlay for the chosen date range. The
 * map must finish loading first, because onMapLoadedListener creates the cluster layer and issues
 * the first request through refreshData. Static fields hold the adapter, context, presenter, list
 * and date range, so the static data-binding adapters and the calendar dialog can change dates and
 * trigger a new request. Dates flow from the digest row into sStartTime and sEndTime, are checked
 * to span at most 30 days, and feed both the request and the tile filter.
 */
package com.alnelio.personal.uav.list.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinia.overlay.WMSTileOverlay;
import com.melrinia.overlay.clustermarker.ClusterMarker;
import com.melrinia.overlay.clustermarker.GeoClusterLayer;
import com.melrinia.overlay.clustermarker.GeoItem;
import com.melrinia.overlay.clustermarker.MarkerBitmap;
import com.melrinia.title.WMSTileProvider;
import com.jalmetro.common.common.agis.BaseMelriNiaMapFragment;
import com.jalmetro.common.common.agis.api.IMap;
import com.jalmetro.common.common.agis.api.event.IMapLoadedListener;
import com.jalmetro.common.common.agis.cmap.map.CMapFragment;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.bigmap.data.BigMapRepository;
import com.jalmetro.common.common.bigmap.data.bean.BigMapAmountBean;
import com.jalmetro.common.common.bigmap.data.bean.BigMapUAVBean;
import com.jalmetro.common.common.bigmap.persenter.BigMapUavPresenter;
import com.jalmetro.common.common.bigmap.persenter.IBigMapUAVPresenter;
import com.jalmetro.common.common.bigmap.view.IBigMapView;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.widget.CalendarDatePickerDialog;
import com.jalmetro.common.common.widget.calendar.RenderDateBean;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.personal.uav.data.bean.IUavMapListVoBean;
import com.alnelio.personal.uav.data.bean.UavMapListDigestVoBean;
import com.alnelio.personal.uav.data.bean.UavMapListVoBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.util.SimpleInvalidationHandler;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.TilesOverlay;

public class UavMapListFragment extends BaseMelriNiaMapFragment implements IBigMapView,
        UavMapListBottomAdapter.OnItemClickListener, IMapLoadedListener, View.OnClickListener {

    private static final String TAG = "UavMapListFragment";

    /**
     * Static so the static binding adapters and the calendar callback can refresh the list; it is
     * replaced on each onViewCreated.
     */
    private static UavMapListBottomAdapter sAdapter;
    /**
     * Set in onAttach and used later by the calendar dialog and the tile provider, both of which
     * run from static or deferred code.
     */
    private static Context sContext;

    private RecyclerView mRecyclerView;
    private ImageView mBottomHead;

    /**
     * Stored by setPresenter; refreshData calls it without a null check, so it must be set before
     * the first refresh.
     */
    private static IBigMapUAVPresenter sBigMapPresenter;

    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * The selected range in epoch milliseconds, mirrored in the digest row; addTile reads it for
     * the tile filter and refreshMap reads it for its range check.
     */
    private static long sStartTime;
    private static long sEndTime;

    private LinearLayout mLlLoading;
    /**
     * Filled in onMapLoadedListener and handed to the cluster layer as one list.
     */
    private List<MarkerBitmap> mMarkerIconBitmap = new ArrayList<>();

    /**
     * Once data has arrived, row 0 is the digest row; showCalendarDialog and refreshData read it
     * from that position.
     */
    private static ArrayList<IUavMapListVoBean> sShowDataList;

    /**
     * Created in onMapLoadedListener; addWmsTileProvider uses it for non-empty data without a null
     * check, so results must arrive after the map has loaded.
     */
    private GeoClusterLayer mClusterLayer;
    private IMap mMap;

    /**
     * Taken from the CMapFragment once the map has loaded, and null before that.
     */
    private MapView mMapView;
    private OnTitleRefreshListener mOnTitleRefreshListener;

    private Button mRefreshMapButton = null;

    private ImageView mRefreshMapView = null;

    /**
     * Provider behind the current WMS overlay; it is detached before a new one is built and again
     * in onDestroy.
     */
    private MapTileProviderBasic mMapTileProviderBasic;

    /**
     * When true, the next data load resets zoom and center; when false, it keeps the user's
     * current view and only redraws.
     */
    private static boolean sRefrushMap = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sContext = context;
        // Title loading callbacks reach the host only when it implements OnTitleRefreshListener;
        // otherwise showTileLoading and hideTileLoading do nothing.
        if (context instanceof OnTitleRefreshListener) {
            mOnTitleRefreshListener = (OnTitleRefreshListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_uav_list_map, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onMapLoadedListener relies on the map type chosen here when it casts the map to
        // CMapFragment.
        initMapActivity(MapTypeEnum.MAP_TYPE_CMAP);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_uav_list_map);
        mBottomHead = (ImageView) view.findViewById(R.id.iv_uav_list_map_head);
        mBottomSheetBehavior = BottomSheetBehavior
                .from(view.findViewById(R.id.ll_uav_list_map_bottom));
        mLlLoading = (LinearLayout) view.findViewById(R.id.ll_uav_map_list_loading);
        mRefreshMapButton = (Button) view.findViewById(R.id.refresh_map_button);
        mRefreshMapButton.setOnClickListener(this);
        mRefreshMapView = (ImageView) view.findViewById(R.id.refresh_map);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
        // A fresh list is made on each view creation. The adapter below holds this same instance,
        // so later clear and add calls appear after notifyDataSetChanged.
        UavMapListFragment.sShowDataList = new ArrayList<>();
        sAdapter = new UavMapListBottomAdapter(sShowDataList);
        sAdapter.setOnItemClickListener(this);
        mBottomHead.setOnClickListener(this);
        //Presenter与View相互持有，统一在View中初始化
        new BigMapUavPresenter(this, new BigMapRepository());
        mRecyclerView.setAdapter(sAdapter);
        mMap = getMap();
        // Map setup and the first data request wait for onMapLoadedListener.
        mMap.setMapLoadedListener(this);
    }

    public boolean isBottomViewShow() {
        // Only the expanded state counts as shown; collapsed, dragging, settling and hidden states
        // all return false.
        return mBottomSheetBehavior != null
                && mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void hideBottomView() {
        // Needs onViewCreated to have run, since the behavior is not null-checked here.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 将文字末尾的若干个字缩小显示
     *
     * @param textView  显示的view
     * @param showText  显示的文字
     * @param textCount 末尾缩小显示的文字个数
     */
    @BindingAdapter(requireAll = false, value = {"showSubItem", "formatTextCount"})
    public static void formatListItem(TextView textView, String showText, Integer textCount) {
        if (!TextUtils.isEmpty(showText)) {
            int offset = showText.length();
            // Example: showText "abc12" with textCount 2 gives count 2 and a span over characters
            // 3 to 5, so "12" is drawn smaller. If textCount is not below the text length, count
            // is 0, the span is empty and nothing shrinks. Empty text leaves the view unchanged.
            int count = textCount < showText.length() ? textCount : 0;
            SpannableString spannableString = new SpannableString(showText);
            // The true flag makes 12 a size in density-independent pixels.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(sizeSpan, offset - count, offset, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }

    /**
     * 定义接口的效果——从该fragment或者activity到presenter的效果
     *
     * @param presenter 实现类
     */
    @Override
    public void setPresenter(IBigMapUAVPresenter presenter) {
        // refreshData reaches the presenter only through this static field.
        sBigMapPresenter = presenter;
    }

    /**
     * MU-数据装载的时候——加载地图的时候
     */
    @Override
    public void showTileLoading() {
        if (mOnTitleRefreshListener != null) {
            mOnTitleRefreshListener.showTitleLoading();
        }
    }

    /**
     * MU-数据装载完成的时候——加载地图完成的时候
     */
    @Override
    public void hideTileLoading() {
        if (mOnTitleRefreshListener != null) {
            mOnTitleRefreshListener.hideTitleLoading();
        }
    }

    /**
     * MU-数据开始的时候——数据装载的时候，非地图装置ings
     */
    @Override
    public void showDataLoading() {
        mLlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * MU-数据结束的时候—数据装载完成的时候
     */
    @Override
    public void hideDataLoading() {
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * M-当有数据返回的时候——为底部弹框赋值
     */
    @Override
    public void showUavData(List<BigMapUAVBean> uvaBeanList, BigMapAmountBean bigMapAmountBean) {
        // The list is rebuilt from scratch: one digest row at position 0, then the records in the
        // order the presenter returned them.
        sShowDataList.clear();

        ArrayList<UavMapListVoBean> uavMapListVOBeen = convertBigMapUavBean2VoBean(uvaBeanList);
        UavMapListDigestVoBean uavMapListDigestVOBean = convertBigMapAmountBean2DigestBean(bigMapAmountBean);
        sShowDataList.add(uavMapListDigestVOBean);
        sShowDataList.addAll(uavMapListVOBeen);
        // The adapter refresh is posted to the RecyclerView's message queue instead of running
        // here directly.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                sAdapter.notifyDataSetChanged();
            }
        });
        // Map overlays are rebuilt from the raw beans, not from the converted rows;
        // resetRefreshMap then stops the refresh spinner.
        addWmsTileProvider(uvaBeanList);
        resetRefreshMap();
    }

    private void resetRefreshMap() {
        // Undoes refreshMap: the button becomes clickable again and the infinite rotation stops.
        mRefreshMapButton.setClickable(true);
        mRefreshMapView.clearAnimation();
    }


    /**
     * DD-这里就是添加加载WMS图的地方
     */
    private void addWmsTileProvider(List<BigMapUAVBean> uvaBeanList) {
        //初始化地图
        if (mMapView != null) {
            // Old cluster-marker and tile overlays are taken off the map before new ones are
            // added.
            List<Overlay> list = mMapView.getOverlayManager().overlays();
            for (Overlay o : list) {
                if (o instanceof ClusterMarker) {
                    mMapView.getOverlayManager().remove(o);
                }
                if (o instanceof TilesOverlay) {
                    mMapView.getOverlayManager().remove(o);
                }
            }
        }

        //清除地图容器
        if (mClusterLayer != null) {
            mClusterLayer.clearItem();
        }
        //清除原来的瓦片图
        if (mMapTileProviderBasic != null) {
            // Detaching stops the old provider's tile loading before addTile replaces it with a
            // new provider.
            mMapTileProviderBasic.detach();
        }
        if (mMapView != null) {
            mMapView.invalidate();
        }
        // With no records the map stays empty, because the old layers are already gone and no tile
        // overlay is added.
        if (uvaBeanList == null || uvaBeanList.size() == 0) {
            return;
        }
        // 按模块分组
        Map<String, List<BigMapUAVBean>> flowGroup = new HashMap<>();
        for (BigMapUAVBean bigMapUayBean : uvaBeanList) {
            List<BigMapUAVBean> bigMapUayBeen = flowGroup.get(bigMapUayBean.getModuleId());
            if (bigMapUayBeen == null) {
                bigMapUayBeen = new ArrayList<>();
                bigMapUayBeen.add(bigMapUayBean);
                flowGroup.put(bigMapUayBean.getModuleId(), bigMapUayBeen);
                continue;
            }
            try {
                // 按日期升序插入，同日期的保持原有顺序
                long time = DateUtil.stringToDate(bigMapUayBean.getDate(), "yyyy-MM-dd").getTime();
                // Insertion works from the end: index moves left only past strictly later dates,
                // so equal dates keep arrival order. Example: a group holding day 1 and day 3 gets
                // day 2; index goes from 2 to 1 (day 3 is later), stops at day 1, and the group
                // becomes day 1, day 2, day 3.
                int index = bigMapUayBeen.size();
                while (index > 0 && DateUtil.stringToDate(bigMapUayBeen.get(index - 1).getDate(),
                        "yyyy-MM-dd").getTime() > time) {
                    index--;
                }
                bigMapUayBeen.add(index, bigMapUayBean);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 设置横坐标 纵坐标/经纬度 标志
        int count = 0;
        for (Map.Entry<String, List<BigMapUAVBean>> entry : flowGroup.entrySet()) {
            List<BigMapUAVBean> bigMapUayBeen = entry.getValue();
            for (int i = 0, length = bigMapUayBeen.size(); i < length; i++) {
                BigMapUAVBean uavBean = bigMapUayBeen.get(i);
                // The boolean marks the last, latest-dated record of each group. positionY is
                // passed before positionX, the same order onItemClick uses for GeoPoint latitude
                // and longitude.
                mClusterLayer.addItem(new GeoItem(count++, uavBean.getName(),
                        uavBean.getModuleId(), i == length - 1,
                        Double.parseDouble(uavBean.getPositionY()),
                        Double.parseDouble(uavBean.getPositionX())
                ));
            }
        }
        // Collects the distinct module ids, in first-seen order from the unsorted input; addTile
        // uses them to select tile features.
        List<String> flowList = new ArrayList<>();
        for (BigMapUAVBean bigMapUAVBean : uvaBeanList) {
            if (!flowList.contains(bigMapUAVBean.getModuleId())) {
                flowList.add(bigMapUAVBean.getModuleId());
            }
        }
        // Centering runs before the tile overlay is added; with sRefrushMap false it only redraws.
        initMapCenter();
        addTile(flowList);
    }

    /**
     * 将工作量的数据类型，转换成概要的数据类型
     */
    private UavMapListDigestVoBean convertBigMapAmountBean2DigestBean(BigMapAmountBean bigMapAmountBean) {
        UavMapListDigestVoBean uavMapListDigestVOBean;
        // A null amount yields a digest with no fields set, including no start or end time.
        if (bigMapAmountBean == null) {
            uavMapListDigestVOBean = new UavMapListDigestVoBean();
        } else {
            uavMapListDigestVOBean = new UavMapListDigestVoBean();
            uavMapListDigestVOBean.setWorkingUAVNum(String.valueOf(bigMapAmountBean.getWorkingUavNum()));
            // Area is formatted to two decimals, so 12.3 becomes "12.30"; Locale.CHINA keeps a dot
            // as the decimal separator.
            uavMapListDigestVOBean.setAllArea(String.format(Locale.CHINA, "%.2f", bigMapAmountBean.getAllArea()));
            uavMapListDigestVOBean.setFreeUAVNum(String.valueOf(bigMapAmountBean.getFreeUavNum()));
            uavMapListDigestVOBean.setUnFlowNum(String.valueOf(bigMapAmountBean.getUnFlowNum()));
            // The digest carries the current range, so refreshData can later read it back from row
            // 0.
            uavMapListDigestVOBean.setWorkStartTime(sStartTime);
            uavMapListDigestVOBean.setWorkEndTime(sEndTime);
        }
        return uavMapListDigestVOBean;
    }

    /**
     * 将工作量的数据从响应类，转化成显示类
     */
    private ArrayList<UavMapListVoBean> convertBigMapUavBean2VoBean(List<BigMapUAVBean> uvaBeanList) {
        ArrayList<UavMapListVoBean> uavMapListVoBeen;
        // Null or empty input gives an empty list, so only the digest row will show.
        if (uvaBeanList == null || uvaBeanList.isEmpty()) {
            uavMapListVoBeen = new ArrayList<>();
        } else {
            uavMapListVoBeen = new ArrayList<>();
            for (int i = 0; i < uvaBeanList.size(); i++) {
                BigMapUAVBean bigMapUvaBean = uvaBeanList.get(i);
                UavMapListVoBean uavMapVoBean = new UavMapListVoBean();
                uavMapVoBean.setFlyTimes(bigMapUvaBean.getFlyTimes());
                uavMapVoBean.setWorkDate(bigMapUvaBean.getDate());
                uavMapVoBean.setSprayingTime(bigMapUvaBean.getDuringTime());
                // Positions stay strings here; onItemClick parses them when a row is tapped.
                uavMapVoBean.setPositionX(bigMapUvaBean.getPositionX());
                uavMapVoBean.setPositionY(bigMapUvaBean.getPositionY());

                // Each numeric field is parsed and reformatted to two decimals, so "3.5" becomes
                // "3.50". A value that does not parse shows the data_error string instead, and the
                // remaining fields are still filled.
                try {
                    uavMapVoBean.setSprayingArea(String.format(Locale.CHINA,
                            "%.2f", Double.parseDouble(bigMapUvaBean.getDrugArea())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uavMapVoBean.setSprayingArea(getString(R.string.data_error));
                }

                try {
                    uavMapVoBean.setSprayingDoseUnit(String.format(Locale.CHINA,
                            "%.2f", Double.parseDouble(bigMapUvaBean.getDrugAmountMu())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uavMapVoBean.setSprayingDoseUnit(getString(R.string.data_error));
                }

                try {
                    uavMapVoBean.setSprayingSpeed(String.format(Locale.CHINA,
                            "%.2f", Double.parseDouble(bigMapUvaBean.getSpeed())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uavMapVoBean.setSprayingSpeed(getString(R.string.data_error));
                }

                try {
                    uavMapVoBean.setPlotArea(String.format(Locale.CHINA,
                            "%.2f", Double.parseDouble(bigMapUvaBean.getPolygonArea())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uavMapVoBean.setPlotArea(getString(R.string.data_error));
                }

                try {
                    uavMapVoBean.setSprayingDose(String.format(Locale.CHINA,
                            "%.2f", Double.parseDouble(bigMapUvaBean.getDrugAmount())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    uavMapVoBean.setSprayingDose(getString(R.string.data_error));
                }
                uavMapVoBean.setModuleId(bigMapUvaBean.getModuleId());
                uavMapVoBean.setName(bigMapUvaBean.getName());
                uavMapListVoBeen.add(uavMapVoBean);
            }
        }
        return uavMapListVoBeen;
    }

    /**
     * 更新UI显示数据
     */
    public static void refreshData(boolean refrushMap) {
        // Static so the binding callbacks can call it; it needs sShowDataList and sBigMapPresenter
        // to have been set earlier by onViewCreated and setPresenter.
        sRefrushMap = refrushMap;
        // The digest row supplies the range; before any data has loaded, both ends fall back to
        // the current time.
        if (!sShowDataList.isEmpty() && sShowDataList.get(0) instanceof UavMapListDigestVoBean) {
            sStartTime = ((UavMapListDigestVoBean) sShowDataList.get(0)).getWorkStartTime();
            sEndTime = ((UavMapListDigestVoBean) sShowDataList.get(0)).getWorkEndTime();
        } else {
            sStartTime = System.currentTimeMillis();
            sEndTime = System.currentTimeMillis();
        }

        if (isValidDateRange(sStartTime, sEndTime)) {
            // An invalid range shows a toast inside isValidDateRange and sends no request, so the
            // list and map keep their previous contents.
            sBigMapPresenter.getBigMapUav(AccountInfo.getInstance().getUserId(),
                    DateUtil.formatDateYYYYMMDD(sStartTime), DateUtil.formatDateYYYYMMDD(sEndTime));
        }
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showMessage(int code, String message) {
        // Errors also stop the refresh spinner. A non-empty server message is shown as is;
        // otherwise the code is mapped to a string resource.
        resetRefreshMap();
        if (!TextUtils.isEmpty(message)) {
            CustomTools.showToast(message, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(code), false);
        }
    }


    /**
     * 加载wms瓦片地图，结合geoserver
     */
    public void addTile(List<String> flowList) {
        // A new tile provider is built on each call; addWmsTileProvider has already detached the
        // previous one.
        String urls[] = new String[1];
        String wmsLayersName = "pro:flytime_data_gc02"; // 业务层名
        urls[0] = "http://tiles.example/geoserver/pro/wms/";
        //WMS地图的id
        String tileSourceId = UUID.randomUUID().toString();
        // The filter uses the module ids of the data just loaded and the static date range, so the
        // tiles match the listed records.
        String whereString = getQueryWhere(flowList, DateUtil.formatDateYYYYMMDD(sStartTime),
                DateUtil.formatDateYYYYMMDD(sEndTime));
        WMSTileProvider wmsTileProvider = new WMSTileProvider(tileSourceId, //必要参数，；唯一标志WMS地图的标识，否则会出现同名的冲突。
                urls, wmsLayersName, whereString);
        mMapTileProviderBasic = new MapTileProviderBasic(sContext, wmsTileProvider);
        //瓦片请求处理器。瓦片加载完成后触发地图重绘。
        mMapTileProviderBasic.setTileRequestCompleteHandler(new SimpleInvalidationHandler(mMapView));

        //瓦片加在第0层，保证其在覆盖物底层
        TilesOverlay wmsOverlay = new WMSTileOverlay(mMapTileProviderBasic, sContext);
        mMapView.getOverlayManager().add(0, wmsOverlay);
    }

    public String getQueryWhere(List<String> flowIds, String startDate, String endDate) {
        // Example: ids a and b with dates S and E give "(moduleid=a OR moduleid=b) AND startTime
        // after ST00:00:00 AND startTime BEFORE ET23:59:59", which covers both end days in full.
        // The path through addWmsTileProvider passes only non-empty lists.
        String where = "";
        StringBuffer moduleIdString = new StringBuffer();
        for (int i = 0; i < flowIds.size(); i++) {
            moduleIdString.append("moduleid=").append(flowIds.get(i));
            if (i != flowIds.size() - 1) {
                moduleIdString.append(" OR ");
            }
        }
        where = "(" + moduleIdString.toString() + ") AND startTime after " + startDate + "T" +
                "00:00:00 AND startTime BEFORE " + endDate + "T23:59:59";
        return where;
    }

    /**
     * 点击日期栏显示日历，并设置其点击事件
     *
     * @param view                   日期栏view
     * @param uavMapListDigestVOBean 日期栏数据
     */
    @BindingAdapter("click")
    public static void onCalendarClick(View view, UavMapListDigestVoBean uavMapListDigestVOBean) {
        // Opens the calendar for the tapped date field, then reports the click to the analytics
        // helper.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                Log.d(TAG, "onClick: uavMapListDigestVOBean>>" + uavMapListDigestVOBean.toString());
                showCalendarDialog(view, uavMapListDigestVOBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private static void showCalendarDialog(final View view, UavMapListDigestVoBean uavMapListDigestVOBean) {
        Log.d(TAG, "showCalendarDialog: uavMapListDigestVOBean>>" + uavMapListDigestVOBean.toString());
        List<RenderDateBean> renderDate = new ArrayList<>();

        // Uses the static context from onAttach; the max date blocks picking future days.
        CalendarDatePickerDialog datePickerDialog = new CalendarDatePickerDialog(sContext);
        datePickerDialog.setRenderDate(renderDate);
        datePickerDialog.setMaxDate(System.currentTimeMillis());
        datePickerDialog.setOnDateSelectedListener(new CalendarDatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                long time = calendar.getTimeInMillis();
                // Reads the digest from row 0, not from the bound bean, so the shared list must
                // already hold data.
                UavMapListDigestVoBean uavMapListDigestVOBean = ((UavMapListDigestVoBean) sShowDataList.get(0));
                // The clicked view's id decides which end of the range changes; the icon and the
                // text of each field map to the same end.
                if (view.getId() == R.id.iv_item_map_digest_start_time || view.getId() == R.id.tv_item_map_digest_start_time) {
                    uavMapListDigestVOBean.setWorkStartTime(time);
                    sStartTime = time;
                } else if (view.getId() == R.id.iv_item_map_digest_end_time || view.getId() == R.id.tv_item_map_digest_end_time) {
                    uavMapListDigestVOBean.setWorkEndTime(time);
                    sEndTime = time;
                }
                // true recentres the map for the new range. The adapter refresh shows the picked
                // date in the digest even when the range is rejected.
                refreshData(true);
                sAdapter.notifyDataSetChanged();

            }
        });
        datePickerDialog.show();
    }

    private static boolean isValidDateRange(long starTime, long endTime) {
        boolean valid = false;
        // First rejects a start whose getYearMonthDay value exceeds the end's, then an end later
        // than the stamp getAfterDaysStamp returns for the start in seconds plus 30 days. Each
        // rejection shows its own toast and returns false.
        if (DateUtil.getYearMonthDay(starTime) > DateUtil.getYearMonthDay(endTime)) {
            CustomTools.showToast(R.string.uav_map_date_invalid_start_time_lager, false);
        } else if (DateUtil.getAfterDaysStamp(starTime / 1000, 30) < endTime) {
            CustomTools.showToast(R.string.uav_map_date_invalid_between_time_lager, false);
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * MU-地图加载完成的时候——在地图加载完毕后，初始化一些地图的具体信息
     */
    @Override
    public void onMapLoadedListener() {
        // The cast holds because onViewCreated chose the CMap type.
        CMapFragment cMapFragment = (CMapFragment) mMap;
        mMapView = cMapFragment.getMapView();
        mMapView.setMaxZoomLevel(19);
        initMapCenter();

        intiMarkerIconBitmap();
        float density = getResources().getDisplayMetrics().density;
        // The cluster layer is created here, before the first refreshData below, so returned
        // results can add markers to it.
        mClusterLayer = new GeoClusterLayer(mMapView, mMarkerIconBitmap, density);
        mClusterLayer.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only marker clicks are handled, and only as an analytics event.
                switch (msg.what) {
                    case GeoClusterLayer.MSG_MARKER_CLICKED:
                        BaiDuStatisticsTool.getInstance(getContext())
                                .addEventPoint(getString(R.string.uav_manager_big_map_marker_clicked));
                        break;
                }
            }
        });
        //第一次数据加载
        refreshData(true);

        //地图滚动或缩放时重绘聚合标记
        mMapView.setMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                // Scrolls and zooms both redraw the clusters and repaint; returning false reports
                // the event as not consumed.
                if (mClusterLayer != null) {
                    mClusterLayer.redraw();
                    mMapView.invalidate();
                }
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                if (mClusterLayer != null) {
                    mClusterLayer.redraw();
                    mMapView.invalidate();
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mMapTileProviderBasic != null) {
            //停止加载瓦片图的后台线程
            mMapTileProviderBasic.detach();
        }
        super.onDestroy();
    }

    private void initMapCenter() {
        // true resets to zoom 2 at a fixed center; false keeps the user's viewport and just
        // redraws the clusters. The true branch assumes mMapView is already set.
        if (sRefrushMap) {
            mMapView.getController().setZoom(2);
            mMapView.getController().setCenter(new GeoPoint(34.769873, 104.0249));
        } else {
            if (mClusterLayer != null) {
                mClusterLayer.redraw();
            }
            if (mMapView != null) {
                mMapView.invalidate();
            }
        }
    }


    private void intiMarkerIconBitmap() {
        // Adds three marker styles in a fixed order, each passing the same bitmap for both image
        // arguments.
        mMarkerIconBitmap.add(new MarkerBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cluster_marker_red),
                BitmapFactory.decodeResource(getResources(), R.drawable.cluster_marker_red),
                new Point(0, 0),
                0 , 0));
        mMarkerIconBitmap.add(new MarkerBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cluster_marker_blu),
                BitmapFactory.decodeResource(getResources(), R.drawable.cluster_marker_blu),
                new Point(0,0),
                14, 14));
        mMarkerIconBitmap.add(new MarkerBitmap(BitmapFactory.decodeResource(
                getResources(), R.drawable.cluster_marker_witch),
                BitmapFactory.decodeResource(getResources(), R.drawable.cluster_marker_witch),
                new Point(0,0),
                14, 14));
    }

    /**
     * 点击底部弹框的每一条的时候的事件——跳转到该地点具体位置
     */
    @Override
    public void onItemClick(View itemView, int position, IUavMapListVoBean iUavMapListVoBean) {
        // A null item shows a toast; the digest row is not a UavMapListVoBean and is ignored.
        if (iUavMapListVoBean == null){
            ToastUtil.showToast("点击的条目无效");
        }else if (iUavMapListVoBean instanceof UavMapListVoBean) {
            UavMapListVoBean uavMapListVOBean = (UavMapListVoBean) iUavMapListVoBean;
            double positionX = Double.parseDouble(uavMapListVOBean.getPositionX());
            double positionY = Double.parseDouble(uavMapListVOBean.getPositionY());
            // Zooms in first, then reads the visible box and moves the center south by a quarter
            // of the visible latitude span, so the point sits a quarter of the height above the
            // middle. Example: a span of 0.02 gives a center latitude of positionY - 0.005.
            mMapView.getController().setZoom(17);
            BoundingBox boundingBox = mMapView.getBoundingBox();
            double heightLatNorthAndSouth = Math.abs(boundingBox.getLatNorth() - boundingBox.getLatSouth());
            mMapView.getController().setCenter(new GeoPoint(positionY - heightLatNorthAndSouth / 4, positionX));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Any other click comes from the bottom-sheet head, the only other view this listener is
        // set on.
        if (v.getId() == R.id.refresh_map_button) {
            refreshMap();
        } else {
            // Toggles only between expanded and collapsed; a tap during dragging or settling does
            // nothing.
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The button stays unclickable and spinning until showUavData() or showMessage() calls
     * resetRefreshMap().
     */
    public void refreshMap(){
        // The button is disabled while a request is in flight; passing false keeps the current
        // zoom and center.
        mRefreshMapButton.setClickable(false);
        rotateAnim();
        refreshData(false);
        // refreshData() sends no request for an invalid range, so no result will reset the button.
        if (DateUtil.getYearMonthDay(sStartTime) > DateUtil.getYearMonthDay(sEndTime)
                || DateUtil.getAfterDaysStamp(sStartTime / 1000, 30) < sEndTime) {
            resetRefreshMap();
        }
    }

    private Animation mAnimation = null;

    public void rotateAnim() {
        // Turns one full circle per second about the view's center, repeating until
        // resetRefreshMap calls clearAnimation.
        mAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setFillAfter(false);
        mAnimation.setFillBefore(true);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mRefreshMapView.startAnimation(mAnimation);
    }

    /**
     * Implemented by the host context to show loading in the title while tiles load.
     */
    public interface OnTitleRefreshListener {
        void showTitleLoading();

        void hideTitleLoading();
    }
}
