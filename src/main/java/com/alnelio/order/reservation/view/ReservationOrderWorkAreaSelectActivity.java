/*
 * Lets the user pick the cities a vehicle captain can work in, grouped by province, and returns
 * them as JSON in the activity result. Cities chosen earlier arrive as a JSON array in the launch
 * intent and go into mSelectedWorkAreaMap, keyed by city code. The presenter then loads the
 * provinces; the first one is selected and its cities are requested. City lists are cached per
 * province code in mCityMap, and each city tap adds or removes its entry in the selection map. All
 * lists and maps are written to the saved state as JSON and rebuilt in onCreate.
 */
package com.alnelio.order.reservation.view;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.WorkRegionBean;
import com.alnelio.order.reservation.bean.CityBean;
import com.alnelio.order.reservation.bean.ProvinceBean;
import com.alnelio.order.reservation.presenter.IReservationOrderWorkAreaPresenter;
import com.alnelio.order.reservation.presenter.ReservationOrderWorkAreaPresenter;
import com.alnelio.reservation.data.WorkCarRepository;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReservationOrderWorkAreaSelectActivity extends BaseActivity implements View.OnClickListener,
        ReservationOrderProvinceAdapter.ProvinceClickListener,
        ReservationOrderCityAdapter.CityClickListener, IReservationOrderWorkAreaView {

    /**
     * Used for the preselected regions in the launch intent and for the chosen regions in the
     * result, so a caller can pass the result into the next launch.
     */
    public static final String INTENT_KEY_WORK_REGION_BEAN_LIST = "work_region_bean_list";
    public static final String INTENT_KEY_CAR_CAPTAIN_ID = "car_captain_id";

    private IReservationOrderWorkAreaPresenter mPresenter;

    private String mCarCaptainId;
    /**
     * Filled by getProvinceSuccess; the province adapter holds this same object.
     */
    private List<ProvinceBean> mProvinceList;
    /**
     * The list the city adapter shows; after the adapter is created it is only cleared and
     * refilled, never reassigned.
     */
    private List<CityBean> mCityList;
    /**
     * Cities per province code, so returning to a province reuses the loaded list and its
     * selection flags instead of asking the presenter again.
     */
    private Map<String, List<CityBean>> mCityMap;
    private ProvinceBean mSelectedProvince;
    /**
     * Selected regions keyed by city code, so one city occupies at most one entry.
     */
    private Map<String, WorkRegionBean> mSelectedWorkAreaMap;
    private ReservationOrderProvinceAdapter mProvinceAdapter;
    private ReservationOrderCityAdapter mCityAdapter;
    private Gson mGson;

    private static final String SAVE_KEY_PROVINCE_LIST = "save_key_province_list";
    private static final String SAVE_KEY_CITY_LIST = "save_key_city_list";
    private static final String SAVE_KEY_CITY_MAP = "save_key_city_map";
    private static final String SAVE_KEY_SELECTED_PROVINCE = "save_key_selected_province";
    private static final String SAVE_KEY_SELECTED_AREA_MAP = "save_key_selected_area_map";

    @BindView(R.id.titleLeftImage)
    protected ImageView mBackIcon;
    @BindView(R.id.title_text)
    protected TextView mTitle;
    @BindView(R.id.next_textView)
    protected TextView mSubmitBtn;
    @BindView(R.id.notify_layout)
    protected View mNotifyLayout;
    @BindView(R.id.province_recycler_view)
    protected RecyclerView mProvinceRecyclerView;
    @BindView(R.id.city_recycler_view)
    protected RecyclerView mCityRecyclerView;

    /**
     * Titles the screen and routes the back icon, the submit text and the notice area through
     * onClick.
     */
    @Override
    protected void initView() {
        mTitle.setText("可作业区域");
        mSubmitBtn.setText("提交");
        mSubmitBtn.setVisibility(View.VISIBLE);

        mBackIcon.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        mNotifyLayout.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        mPresenter = new ReservationOrderWorkAreaPresenter(new WorkCarRepository(), this);
        // On a fresh launch, reads the captain id and the preselected regions, then requests the
        // provinces; the collections are created first so the callbacks have somewhere to put
        // results.
        if (savedInstanceState == null) {
            mCarCaptainId = getIntent().getStringExtra(INTENT_KEY_CAR_CAPTAIN_ID);
            // Gson returns null when the extra is absent, which setDefaultSelectedArea treats as
            // no preselection.
            WorkRegionBean[] workRegionBeans = mGson.fromJson(getIntent().getStringExtra(INTENT_KEY_WORK_REGION_BEAN_LIST),
                    WorkRegionBean[].class);
            mProvinceList = new ArrayList<>();
            mCityMap = new HashMap<>();
            mCityList = new ArrayList<>();
            mSelectedWorkAreaMap = new HashMap<>();
            setDefaultSelectedArea(workRegionBeans);
            mPresenter.getWorkRegion(mCarCaptainId);
        } else {
            mCarCaptainId = savedInstanceState.getString(INTENT_KEY_CAR_CAPTAIN_ID);
            // 城市列表之后会被清空和重新填充，需要可变列表
            mCityList = new ArrayList<>(Arrays.asList(mGson.fromJson(savedInstanceState.getString(SAVE_KEY_CITY_LIST), CityBean[].class)));
            // Growable, because provinces are requested again below if none had arrived yet.
            mProvinceList = new ArrayList<>(Arrays.asList(mGson.fromJson(savedInstanceState.getString(SAVE_KEY_PROVINCE_LIST), ProvinceBean[].class)));
            // Parsed on its own, so it is an equal but distinct object from its entry in
            // mProvinceList; later code reads only its fields.
            mSelectedProvince = mGson.fromJson(savedInstanceState.getString(SAVE_KEY_SELECTED_PROVINCE), ProvinceBean.class);
            mCityMap = mGson.fromJson(savedInstanceState.getString(SAVE_KEY_CITY_MAP),
                    new TypeToken<Map<String, List<CityBean>>>() {
                    }.getType());
            mSelectedWorkAreaMap = mGson.fromJson(savedInstanceState.getString(SAVE_KEY_SELECTED_AREA_MAP),
                    new TypeToken<Map<String, WorkRegionBean>>() {
                    }.getType());
            // Shares the cached CityBean objects so selection flags live in one place.
            if (mSelectedProvince != null && mCityMap.get(mSelectedProvince.getProvinceCode()) != null) {
                mCityList = new ArrayList<>(mCityMap.get(mSelectedProvince.getProvinceCode()));
            }
        }
        // The adapters keep these list objects, so later updates change them in place and call
        // notifyDataSetChanged.
        mProvinceAdapter = new ReservationOrderProvinceAdapter(this, mProvinceList, this);
        mProvinceRecyclerView.setAdapter(mProvinceAdapter);
        mProvinceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityAdapter = new ReservationOrderCityAdapter(this, mCityList, this);
        mCityRecyclerView.setAdapter(mCityAdapter);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (savedInstanceState != null){
            // The new city adapter starts without a province, so the restored selection is handed
            // to it again.
            mCityAdapter.setProvinceBean(mSelectedProvince);
            // A province request still pending at save time was lost with the old screen.
            if (mProvinceList.isEmpty()) {
                mPresenter.getWorkRegion(mCarCaptainId);
            }
        }
    }

    @Override
    protected void setContentView() {
        // The BindView fields stay null until bind runs here.
        setContentView(R.layout.activity_reservation_order_work_area_select);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every value is stored as a Gson JSON string under the key onCreate reads back; the
        // captain id reuses the intent key name.
        outState.putString(INTENT_KEY_CAR_CAPTAIN_ID, mCarCaptainId);
        outState.putString(SAVE_KEY_PROVINCE_LIST, mGson.toJson(mProvinceList));
        outState.putString(SAVE_KEY_CITY_LIST, mGson.toJson(mCityList));
        outState.putString(SAVE_KEY_CITY_MAP, mGson.toJson(mCityMap));
        outState.putString(SAVE_KEY_SELECTED_PROVINCE, mGson.toJson(mSelectedProvince));
        outState.putString(SAVE_KEY_SELECTED_AREA_MAP, mGson.toJson(mSelectedWorkAreaMap));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.notify_layout:
                // Opens a detail page in an activity named by package and class; if nothing
                // resolves, no activity is started.
                final Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                final ComponentName cn = new ComponentName("com.alnelio", "com.alnelio.LinkBroadcastDetailActivity");
                intent.setComponent(cn);
                final ComponentName componentName = intent.resolveActivity(this.getContext().getPackageManager());
                if (componentName == null) {
                    break;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("url", "https://shimo.im/docs/Jvn0VuTDul4TaiLr");
                bundle.putBoolean("showSelfTitle",true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.next_textView:
                // Null and empty both mean nothing is selected, since getWorkRegionBeans returns
                // null for an empty map.
                List<WorkRegionBean> selectedWorkRegionBeans = getWorkRegionBeans();
                if (selectedWorkRegionBeans == null || selectedWorkRegionBeans.size() == 0) {
                    showToast(-1, "请选择可作业区域");
                    break;
                }
                Intent backIntent = new Intent();
                // The result follows HashMap iteration order, not the order of the taps.
                backIntent.putExtra(INTENT_KEY_WORK_REGION_BEAN_LIST, mGson.toJson(selectedWorkRegionBeans));
                setResult(RESULT_OK, backIntent);
                finish();
                break;
        }
        // Runs for every id, including branches that break early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void provinceClick(int position) {
        for (int i = 0; i < mProvinceList.size(); i++) {
            mProvinceList.get(i).setSelected(false);
        }
        mProvinceList.get(position).setSelected(true);
        mSelectedProvince = mProvinceList.get(position);
        mCityAdapter.setProvinceBean(mProvinceList.get(position));
        // For a cached province the shown cities are swapped at once; otherwise they are
        // requested, and getCitySuccess redraws both lists when they arrive.
        if (mCityMap.containsKey(mProvinceList.get(position).getProvinceCode())) {
            mCityList.clear();
            mCityList.addAll(mCityMap.get(mProvinceList.get(position).getProvinceCode()));
            mProvinceAdapter.notifyDataSetChanged();
            mCityAdapter.notifyDataSetChanged();
        } else {
            mPresenter.getWorkRegion(mCarCaptainId, mProvinceList.get(position).getProvinceCode());
        }
    }

    @Override
    public void cityClick(ProvinceBean provinceBean, int position) {
        // When the list came from mCityMap, this flips the same CityBean held in the cache.
        // Example: tapping an unselected city adds a WorkRegionBean under its city code, and
        // tapping it again removes that entry.
        mCityList.get(position).setSelected(!mCityList.get(position).isSelected());
        updateSelectedArea(provinceBean, mCityList.get(position));
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(IReservationOrderWorkAreaPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getProvinceSuccess(List<ProvinceBean> provinceList) {
        // A null or empty province list closes the screen with a message, since there is nothing
        // to choose.
        if (provinceList == null || provinceList.size() == 0) {
            hideLoading();
            showToast(-1, "无可用作业区域");
            finish();
            return;
        }
        // Appends to the existing list; the province adapter is notified not here but when the
        // first province's cities arrive in getCitySuccess.
        mProvinceList.addAll(provinceList);
        mProvinceList.get(0).setSelected(true);
        mSelectedProvince = mProvinceList.get(0);
        mCityAdapter.setProvinceBean(mProvinceList.get(0));
        mPresenter.getWorkRegion(mCarCaptainId, mProvinceList.get(0).getProvinceCode());
    }

    @Override
    public void getCitySuccess(String provinceCode, List<CityBean> cityList) {
        // Null is stored as an empty list, so the province counts as loaded and is not requested
        // again.
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        // Marks cities already in the selection map, so preselected or earlier chosen cities show
        // as selected in each newly loaded list.
        setDefaultCitySelected(cityList);
        mCityMap.put(provinceCode, cityList);
        // A reply for a province the user has left is cached but not shown. Example: tap A, then
        // B; if A's cities arrive after B is selected, they only go into mCityMap.
        if (mSelectedProvince != null && !TextUtils.equals(provinceCode, mSelectedProvince.getProvinceCode())) {
            return;
        }
        mCityList.clear();
        mCityList.addAll(cityList);
        mProvinceAdapter.notifyDataSetChanged();
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // A non-empty message wins; otherwise the code is mapped to a string resource. Calls in
        // this class pass -1 together with a message.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode));
        }
    }

    /**
     * 获取选中的可工作区域列表
     */
    private List<WorkRegionBean> getWorkRegionBeans() {
        List<WorkRegionBean> workRegionList = null;
        // Returns null rather than an empty list when nothing is selected.
        if (!mSelectedWorkAreaMap.isEmpty()) {
            workRegionList = new ArrayList<>();
            for (String cityCode : mSelectedWorkAreaMap.keySet()) {
                workRegionList.add(mSelectedWorkAreaMap.get(cityCode));
            }
        }
        return workRegionList;
    }

    /**
     * 设置默认选中城市
     */
    private List<CityBean> setDefaultCitySelected(List<CityBean> cityList) {
        // Only sets flags to true and never clears them; it returns the same list it was given.
        if (!mSelectedWorkAreaMap.isEmpty()) {
            for (CityBean cityBean : cityList) {
                if (mSelectedWorkAreaMap.containsKey(cityBean.getCityCode())) {
                    cityBean.setSelected(true);
                }
            }
        }
        return cityList;
    }

    /**
     * 设置默认已选中区域
     *
     * @param beans 默认已选中区域列表
     */
    private void setDefaultSelectedArea(WorkRegionBean[] beans) {
        // Null or empty input leaves the map empty; when city codes repeat, the last bean is kept.
        if (beans != null && beans.length != 0) {
            for (WorkRegionBean bean : beans) {
                mSelectedWorkAreaMap.put(bean.getCityCode(), bean);
            }
        }
    }

    /**
     * 设置选中区域
     */
    private void updateSelectedArea(ProvinceBean provinceBean, CityBean cityBean) {
        // Builds the region from the city and from the province the adapter passed in, stored
        // under the city code.
        if (cityBean.isSelected()) {
            mSelectedWorkAreaMap.put(cityBean.getCityCode(),
                    new WorkRegionBean(cityBean.getCity(), cityBean.getCityCode(), provinceBean.getProvince(), provinceBean.getProvinceCode()));
        } else {
            if (!mSelectedWorkAreaMap.isEmpty() && mSelectedWorkAreaMap.containsKey(cityBean.getCityCode())) {
                mSelectedWorkAreaMap.remove(cityBean.getCityCode());
            }
        }
    }
}
