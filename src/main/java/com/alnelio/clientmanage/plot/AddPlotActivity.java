/*
 * An activity that plugs client-management behaviour into a generic plot-adding screen: where the
 * owning customer comes from, how crop options are loaded, how a plot is committed remotely or
 * saved locally, and which optional rows appear. initData, called by the base class, reads either
 * the launch extras or the saved state, while onCreate fetches the approved customers and adopts
 * the first one as the owner, closing the screen when that fails. Position, crop timing and
 * customer choice are handled by other activities started for result, and onActivityResult passes
 * their answers back to the base class. mUserId and mCacheKey are shared by these paths: the first
 * selects the customer's cache and request, the second ties repeated local saves to one cached
 * entry.
 */
package com.alnelio.clientmanage.plot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.plot.addition.view.PlotAdderActivity;
import com.jalmetro.common.common.plot.data.PhotoDataSource;
import com.jalmetro.common.common.plot.data.bean.CropNameNetBean;
import com.jalmetro.common.common.plot.data.bean.PlotAffiliatedCustomerBean;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.clientmanage.clientlist.data.ClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.clientlist.data.bean.ClientDetailInfoNetBean;
import com.alnelio.clientmanage.plot.data.CommonPlotDataLocalCache;
import com.alnelio.clientmanage.plot.data.CommonePlotDataSource;
import com.alnelio.clientmanage.plot.presenter.AddPresenter;
import com.alnelio.clientmanage.plot.presenter.IAddPlotPresenter;
import com.alnelio.clientmanage.plot.view.IAddPlotView;
import com.alnelio.clientmanage.plot.view.PlotCropEditorActivity;
import com.alnelio.farmland.AddFarmlandActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.plantprotection.SelectSingleCustomerActivity;
import com.alnelio.plantprotection.bean.DemandClientNewBean;
import com.alnelio.plot.list.view.PlotDataListActivity;
import com.alnelio.positionselect.data.AdministrativeAreaRemoteProvider;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.alnelio.widget.CustomProgressdialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

/**
 * Most members are hooks called by the base class, which asks for layout ids, visibility flags and
 * defaults and hands back edits, clicks and finished plots.
 */
public class AddPlotActivity extends PlotAdderActivity implements IAddPlotView {
    public static final String TAG = "AddPlotActivity";

    /**
     * Activity跳转参数(是否为围栏模式,非分户绘制)
     */
    public static final String INTENT_KEY_IS_ENCLOSURE_MODE = "showMode";
    /**
     * Extra holding a PlotBean whose values prefill the form; initData also derives mCacheKey from
     * it, so a later local save targets that plot's cached entry.
     */
    public static final String INTENT_KEY_DEFAULT_PLOT_SHOW = "farmlandDefault";

    /**
     * Activity跳转参数(经度)
     */
    public static final String INTENT_KEY_LONGITUDE = "longitude";

    /**
     * Activity跳转参数(纬度)
     */
    public static final String INTENT_KEY_LATITUDE = "latitude";

    /**
     * Activity跳转参数(客户编号)
     */
    public static final String INTENT_KEY_CLIENT_ID = "userId";

    /**
     * Activity跳转参数(地块面积)
     */
    public static final String INTENT_KEY_PLOT_AREA = "area";

    /**
     * The constant intentKey of Activity in params of intent(Farmland's Geom).
     */
    public static final String INTENT_KEY_FARMLAND_GEOM = "farmlandGeom";

    /**
     * The constant intentKey of Activity in params of intent(Farmland's SRId).
     */
    public static final String INTENT_KEY_FARMLAND_SRID = "farmlandSrid";

    /**
     * Request选择位置.
     */
    private static final int REQUEST_CODE_SELECT_POSITION = 275;

    /**
     * Request选择客户.
     */
    private static final int REQUEST_CODE_SELECT_CLIENT = 274;

    /**
     * Request编辑种植截止日期时间.
     */
    private static final int REQUEST_CODE_EDIT_SEEDING_TIME = 273;

    /**
     * 保存状态的KEY.
     */
    private static final String SAVE_KEY_CROP_OPTIONS = "cropOption";
    /**
     * mCacheKey is stored under this key as a Serializable and restored only when the value read
     * back is a UUID.
     */
    private static final String SAVE_KEY_CACHE_KEY = "cacheKey";

    /**
     * 作物选择点击监听
     */
    private View.OnClickListener mOnCropClick = new View.OnClickListener() {
        // The crop list is fetched once, on the first click while mCropOptions is empty; later
        // clicks go straight to selectCrops on the loaded options.
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // A null list counts as empty here, but the fetch then adds into mCropOptions itself,
            // so the list must already exist.
            if (null == mCropOptions || mCropOptions.isEmpty()) {
                showLoading();
                NetWorkActions.getInstance().queryCropList(new BaseRequest.Listener<CropNameNetBean>() {
                    @Override
                    public void onResponse(CropNameNetBean result, boolean isFromCache) {
                        hideLoading();
                        // Error code 0 is success; an empty crop list falls back to the generic
                        // network error text, and any other code shows the server's info text.
                        if (0 == result.getErrorCode()) {
                            List<CropNameNetBean.DatasBean.CropsBean> srcBeans = result.getDatas().getCrops();
                            if (null != srcBeans && !srcBeans.isEmpty()) {
                                for (CropNameNetBean.DatasBean.CropsBean srcBean : srcBeans) {
                                    // Server ids arrive as strings and are parsed to long; each
                                    // option gets 0 as its third value.
                                    mCropOptions.add(new PlotBean.CropBean(Long.parseLong(srcBean.getId()),
                                            srcBean.getCropName(), 0));
                                }
                                setCropOption(mCropOptions);
                            } else {
                                CustomTools.showToast(AddPlotActivity.this.getString(R.string.network_err), false);
                            }
                        } else {
                            CustomTools.showToast(result.getInfo(), false);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Request response) {
                        hideLoading();
                        CustomTools.showToast(AddPlotActivity.this.getString(R.string.network_err), false);
                    }
                }, AddPlotActivity.this);
            } else {
                selectCrops();
            }
            // Tracking runs on every click, whether the list was fetched or already loaded.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * 是否为围栏模式,非分户绘制模式
     */
    private boolean mIsShowEnclosureMode;
    /**
     * 客户编号.
     */
    private String mUserId;
    /**
     * 客户作物名称列表
     */
    private ArrayList<PlotBean.CropBean> mCropOptions;
    private IAddPlotPresenter mAddPlotPresenter;
    /**
     * Shared by showLoading and hideLoading; a non-null reference stands for the dialog currently
     * in use.
     */
    private CustomProgressdialog mLoading;
    /**
     * 缓存地块ID
     */
    private UUID mCacheKey;
    /**
     * 客户网络请求回调.
     */
    private BaseRequest.Listener<ClientDetailInfoNetBean> mCoustomPartInfoListener
            = new BaseRequest.Listener<ClientDetailInfoNetBean>() {
        // Fills the default plot name only on error code 0 with a non-empty customer name at every
        // nested level; any other reply or a failure just hides the loading dialog.
        @Override
        public void onResponse(ClientDetailInfoNetBean result, boolean isFromCache) {
            hideLoading();
            if (0 == result.getErrorCode() && null != result.getData()
                    && null != result.getData().getCustomer()
                    && !TextUtils.isEmpty(result.getData().getCustomer().getName())) {
                setCustomerName(result.getData().getCustomer().getName());
            }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
            hideLoading();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // After the base setup, the photo label is marked optional and the affiliated-customer row
        // is hidden, then the approved-customer request starts; its reply may replace mUserId.
        super.onCreate(savedInstanceState);
        mTvPhotoLabeloptional.setVisibility(View.VISIBLE);
        mRlAffiliatedCustomers.setVisibility(View.GONE);
        getMyCustomer();
    }

    /**
     * 检测Intent参数是否正确.
     */
    private boolean checkIntentParameters(Bundle bundle) {
        // This check never returns false: a missing bundle or a missing client id both throw, so
        // the caller's if only guards reads that would otherwise go wrong.
        if (null == bundle) {
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        // The client id is needed only outside enclosure mode; for example showMode false with an
        // empty userId throws, while showMode true lets an empty id pass.
        if (!bundle.getBoolean(INTENT_KEY_IS_ENCLOSURE_MODE) && TextUtils.isEmpty(bundle.getString(INTENT_KEY_CLIENT_ID))) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same keys as the launch extras are reused so that initData's restore branch can read
        // them back.
        outState.putBoolean(INTENT_KEY_IS_ENCLOSURE_MODE, mIsShowEnclosureMode);
        outState.putString(INTENT_KEY_CLIENT_ID, mUserId);
        outState.putParcelableArrayList(SAVE_KEY_CROP_OPTIONS, mCropOptions);
        outState.putSerializable(SAVE_KEY_CACHE_KEY, mCacheKey);
    }

    @Override
    public String getClientUserId() {
        return mUserId;
    }

    @Override
    public String getCreatorId() {
        return AccountInfo.getInstance().getUserId();
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.title_bar_layout;
    }

    @Override
    public int getTitleBarBackId() {
        return R.id.titleLeftImage;
    }

    @Override
    public int getTitleBarTitleId() {
        return R.id.title_text;
    }

    @Override
    public int getTitleBarRightMenuId() {
        return R.id.next_textView;
    }

    @Override
    public boolean isShowAffiliatedCustomersView() {
        // Enclosure mode shows the affiliated-customer view and hides the enclosure logo; the
        // other mode does the reverse.
        return mIsShowEnclosureMode;
    }

    @Override
    public boolean isShowPhoneView() {
        return false;
    }

    @Override
    public boolean isShowHasContractView() {
        return false;
    }

    @Override
    public boolean isShowEnclosureLogo() {
        return !mIsShowEnclosureMode;
    }

    @Override
    public String getDefaultPhone() {
        return null;
    }

    @Override
    public String getDefaultPlotName() {
        return null;
    }

    @Override
    public void fetchApprovedContracts() {
    }

    @Override
    protected void onShowContractNumberSelectorDialog(ArrayList<ApprovedContractSummary> approvedContracts) {
        // do nothing
    }

    @Override
    public View.OnClickListener getPlotAffiliatedCustomerViewClick() {
        return new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The argument is ignored: gotoSelectClientView always opens the single-customer
                // picker with no preselection.
                gotoSelectClientView(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
    }

    @Override
    public View.OnClickListener getPlotCropsClickClick() {
        return mOnCropClick;
    }

    @Override
    public void onPlotEnclosureClick(int requestCode) {
        gotoSelectLocationView(requestCode);
    }

    @Override
    public void gotoPlotCropEditorView(ArrayList<PlotBean.CropBean> params) {
        // The crops go out under "mCrops" and come back under "crops", read in onActivityResult
        // for REQUEST_CODE_EDIT_SEEDING_TIME.
        Intent intent = new Intent(this, PlotCropEditorActivity.class);
        intent.putExtra("mCrops", params);
        startActivityForResult(intent, REQUEST_CODE_EDIT_SEEDING_TIME);
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_OK on back, even when nothing was committed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void commitPlot(final PlotBean plotBean) {
        // The statistics event is logged before the request, so it is counted even when the commit
        // later fails.
        BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_add_plot_commit_success));
        showLoading();
        // The data source is built per commit for the current mUserId and receives mCacheKey,
        // linking the commit to any locally saved entry.
        new CommonePlotDataSource(this, mUserId).addPlotData(plotBean, true, mCacheKey, new CommonePlotDataSource.IPlotDataCommitListener() {
            @Override
            public void onCommitSuccess(String msg) {
                hideLoading();
                // In enclosure mode success opens the plot list; otherwise it shows the server
                // message and returns RESULT_OK, and both paths then close this screen.
                if (mIsShowEnclosureMode) {
                    /*处理围栏模式跳转*/
                    Intent intent = new Intent(AddPlotActivity.this, PlotDataListActivity.class);
                    startActivity(intent);
                } else {
                    CustomTools.showToast(msg, false);
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onCommitFail(int errorCode, String msg) {
                hideLoading();
                // A server message is preferred; without one the error code is mapped to a string
                // resource, and the screen stays open so the user can retry.
                if (!TextUtils.isEmpty(msg)) {
                    CustomTools.showToast(msg, false);
                } else {
                    CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
                }
            }
        });
    }

    @Override
    protected void savePlot(PlotBean plotBean) {
        // Local saves are kept per customer, so nothing is saved until a customer has been chosen.
        if (TextUtils.isEmpty(mUserId)) {
            CustomTools.showToast("请选择所属客户", false);
        } else {
            BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_add_plot_save));
            // On the first save mCacheKey is null; afterwards the key is read back from the cache
            // for this plot so later saves pass it and update the same entry.
            boolean result = new CommonPlotDataLocalCache(this, mUserId).saveOrUpdate(mCacheKey, plotBean);
            if (null == mCacheKey) {
                mCacheKey = new CommonPlotDataLocalCache(this, mUserId).getUUid(plotBean);
            }
            // The toast reports only the save result; the key lookup above does not affect it.
            if (result) {
                CustomTools.showToast(R.string.save_success, false);
            } else {
                CustomTools.showToast(R.string.save_fail, false);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A null savedInstanceState means a fresh launch read from the intent; otherwise the
        // fields come from the saved state.
        if (null == savedInstanceState) {
            mCropOptions = new ArrayList<>();
            Bundle bundle = intent.getExtras();
            if (checkIntentParameters(bundle)) {
                mIsShowEnclosureMode = bundle.getBoolean(INTENT_KEY_IS_ENCLOSURE_MODE);
                mUserId = bundle.getString(INTENT_KEY_CLIENT_ID);
                setUserId(mUserId);
                mAddPlotPresenter = new AddPresenter(this, new PhotoDataSource(this), new ClientDataSource(this));
                // Bundle.getDouble yields 0.0 for a missing key, so absent coordinates or area
                // reach the base class as zero.
                if (mIsShowEnclosureMode) {
                    //设置默认位置及面积
                    Double latitude = bundle.getDouble(INTENT_KEY_LATITUDE);
                    Double longitude = bundle.getDouble(INTENT_KEY_LONGITUDE);
                    String farmlandGeom = bundle.getString(INTENT_KEY_FARMLAND_GEOM);
                    String srId = bundle.getString(INTENT_KEY_FARMLAND_SRID);
                    Double plotArea = bundle.getDouble(INTENT_KEY_PLOT_AREA);
                    processPlotEnclosure(latitude, longitude, farmlandGeom, srId);
                    // The area is rounded to a whole number with no decimals, e.g. 1234.56 becomes
                    // "1235".
                    setPlotArea(String.format(Locale.CHINA, "%.0f", plotArea));
                }
                // instanceof rejects both a missing extra and a value of another type, so only a
                // real PlotBean prefills the form.
                Serializable defaultValue = bundle.getSerializable(INTENT_KEY_DEFAULT_PLOT_SHOW);
                if (defaultValue instanceof PlotBean) {
                    showDefaultValue((PlotBean) defaultValue);
                    mCacheKey = new CommonPlotDataLocalCache(this, mUserId).getUUid((PlotBean) defaultValue);
                }
            }
        } else {
            /*内存回收保存数据的恢复*/
            mCropOptions = savedInstanceState.getParcelableArrayList(SAVE_KEY_CROP_OPTIONS);
            // Only the fields written in onSaveInstanceState are read back; setUserId and the
            // presenter are set up only in the fresh-launch branch.
            mIsShowEnclosureMode = savedInstanceState.getBoolean(INTENT_KEY_IS_ENCLOSURE_MODE);
            mUserId = savedInstanceState.getString(INTENT_KEY_CLIENT_ID);
            Serializable cacheKey = savedInstanceState.getSerializable(SAVE_KEY_CACHE_KEY);
            if (cacheKey instanceof UUID) {
                mCacheKey = (UUID) cacheKey;
            }
        }
    }

    @Override
    protected void isShowCrops() {
        // The crop rows are always hidden here, whatever mOnCropClick would load.
        mRlCropsInfo.setVisibility(View.GONE);
        mRlCropsInfoHint.setVisibility(View.GONE);
    }

    @Override
    protected AdministrativeAreaProvider getAdministrativeAreaRemoteProvider() {
        return AdministrativeAreaRemoteProvider.getInstance();
    }

    @Override
    protected int getHolderImageResId4Loading() {
        return R.mipmap.logo;
    }

    @Override
    protected int getHolderImageResId4Failure() {
        return R.mipmap.logo;
    }

    @Override
    protected void queryCustomInfo() {
        /*查询客户信息*/
        if (NetWorkUtils.isNetworkAvailable() && !TextUtils.isEmpty(mUserId)) {
            showLoading();
            NetWorkActions.getInstance().queryClientDetail(Integer.parseInt(mUserId), mCoustomPartInfoListener, TAG);
        }
    }

    protected void setCustomerName(String customerName) {
        // The name is filled only while the name field is still empty, so text typed by the user
        // is never replaced by the customer-based default.
        if (!TextUtils.isEmpty(customerName) && TextUtils.isEmpty(mEtName.getText().toString())) {
            mEtName.setText(getString(R.string.common_plot_name, customerName));
        }
    }

    /**
     * 跳转至选择地块位置
     */
    protected void gotoSelectLocationView(int requestCode) {
        Bundle bundle = new Bundle();
        ArrayList<MapTypeEnum> mapType = new ArrayList<>();
        // Only the CMAP map type is offered to the picker.
        mapType.add(MapTypeEnum.MAP_TYPE_CMAP);
        bundle.putSerializable("optionalMapTypes", mapType);
        bundle.putInt("intentLayoutId", R.layout.base_title_layout);
        // An existing geometry takes priority; otherwise coordinates are sent as
        // "latitude,longitude", e.g. 30.5 and 114.3 give "30.5,114.3", but only when getLatitude()
        // is not -1.
        if (!TextUtils.isEmpty(getFarmlandGeom())) {
            bundle.putString(INTENT_KEY_FARMLAND_GEOM, getFarmlandGeom());
        } else if (Double.compare(getLatitude(), -1) != 0) {
            bundle.putString("lanLong", TextUtils.concat(String.valueOf(getLatitude()), ",", String.valueOf(getLongitude())).toString());
        }
        Intent intent = new Intent(this, AddFarmlandActivity.class);
        intent.putExtras(bundle);
        // The result always arrives under REQUEST_CODE_SELECT_POSITION and is handled in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_SELECT_POSITION);
    }

    @Override
    public void showLoading() {
        // A new dialog is built only when none is held or the held one is no longer showing, so
        // repeated calls while loading do not stack dialogs.
        if (null == mLoading || !mLoading.isShowing()) {
            mLoading = new CustomProgressdialog(this, getString(R.string.loading_msg), true, true);
        }
    }

    @Override
    public void hideLoading() {
        if (null != mLoading && mLoading.isShowing()) {
            mLoading.dismiss();
            // Clearing the reference lets the next showLoading build a new dialog, since it only
            // builds one when none is showing.
            mLoading = null;
        }
    }

    @Override
    public void showToast(int errorCode, String msg) {
        // The base handling runs first; the toast then uses the same rule as a commit failure,
        // message first and mapped error code otherwise.
        super.showToast(errorCode, msg);
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void gotoSelectClientView(List<ClientBean> clientBean) {
        Intent intent = new Intent(this, SelectSingleCustomerActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CLIENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data; cancelled pickers leave the form
        // unchanged.
        if (REQUEST_CODE_EDIT_SEEDING_TIME == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                // The extra is cast unchecked to a list of CropBean.
                ArrayList<PlotBean.CropBean> cropbeans = (ArrayList<PlotBean.CropBean>) data.getSerializableExtra("crops");
                setCropsSeedingTime(cropbeans);
            }
        } else if (REQUEST_CODE_SELECT_CLIENT == requestCode && RESULT_OK == resultCode) {
            /*选择客户返回*/
            if (null != data) {
                com.alnelio.plantprotection.bean.ClientBean clientBean =
                        (com.alnelio.plantprotection.bean.ClientBean) data.getSerializableExtra("selectedCustomer");
                if (null != clientBean) {
                    // The picked customer replaces mUserId, so later saves, commits and cache
                    // lookups use that customer.
                    mUserId = clientBean.getAccountId();
                    setAffiliatedCustomersName(new PlotAffiliatedCustomerBean(mUserId, clientBean.getName(), null));
                }
            }
        } else if (REQUEST_CODE_SELECT_POSITION == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                // The picker answers under "farmLandGeom" and "srid", whose spelling differs from
                // the keys used for launch extras.
                Double latitude = bundle.getDouble("latitude");
                Double longitude = bundle.getDouble("longitude");
                String farmLandGeom = bundle.getString("farmLandGeom");
                String srId = bundle.getString("srid");
                Double plotArea = bundle.getDouble("area");
                processPlotEnclosure(latitude, longitude, farmLandGeom, srId);
                // The area uses the same whole-number rounding as on launch.
                setPlotArea(String.format(Locale.CHINA, "%.0f", plotArea));
            }
        }
    }

    private void getMyCustomer() {
        NetWorkActions.getInstance().getApprovedClient(new BaseRequest.Listener<DemandClientNewBean>() {
            @Override
            public void onResponse(DemandClientNewBean result, boolean isFromCache) {
                // Only the first customer in the list is used; its numeric customerId becomes the
                // account id and thus the new mUserId.
                if (result.getErrorCode() == 0) {
                    List<DemandClientNewBean.DatasBean.CustomerListBean> customerList = result.getDatas().getCustomerList();
                    if (customerList != null && !customerList.isEmpty() && customerList.get(0) != null) {
                        DemandClientNewBean.DatasBean.CustomerListBean bean = customerList.get(0);
                        com.alnelio.plantprotection.bean.ClientBean clientBean = new com.alnelio.plantprotection.bean.ClientBean(
                                bean.getName(), "1", "", bean.getPhone(), "1", "", "", String.valueOf(bean.getCustomerId()), false);
                        if (null != clientBean) {
                            mUserId = clientBean.getAccountId();
                            setAffiliatedCustomersName(new PlotAffiliatedCustomerBean(mUserId, clientBean.getName(), null));
                        }
                    } else {
                        // An empty list, a non-zero error code and a network failure all end in
                        // paramErr, which closes the screen.
                        paramErr();
                    }
                } else {
                    paramErr();
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                paramErr();
            }
        }, UrlUtils.getMyCustomer(), TAG);
    }

    private void paramErr() {
        // A toast explains the closing, and finish() ends the screen because no customer could be
        // established.
        CustomTools.showToast(getString(R.string.illegalargumentexception), false);
        finish();
    }
}
