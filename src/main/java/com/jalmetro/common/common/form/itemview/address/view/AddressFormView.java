/*
 * Shows and collects an address for a form item. initLayout reads the AddressFormItemBean, caches
 * its flags, shows the starting address and wires a tap that opens the administrative-area picker,
 * the map picker or a GPS fix. Each source ends in an AddressBean passed to setLocationValue,
 * which notifies the change listener and, for an editable display view, waits for updateFormInput
 * before showing it. The shown AddressBean lives in the tag of mLocation. getLocationValue,
 * getInput and isInputValid all read it from there, so that tag is the one state shared by display
 * and validation.
 */
package com.jalmetro.common.common.form.itemview.address.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.addressselector.acitivity.AdministrationAreaSelectActivity;
import com.jalmetro.common.common.addressselector.acitivity.AmapLocationActivity;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaRemoteProvider;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.AddressFormItemBean;
import com.jalmetro.common.common.form.itemview.address.bean.AddressBean;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.LocationUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodeConverter;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AddressFormView extends BaseFormItemView<AddressFormItemBean> {

    private static final String TAG = "AddressFormView";

    /**
     * onActivityResult tells the two picker results apart only by these codes, so the two values
     * must differ.
     */
    private static final int REQUEST_CHOOSE_ADMINISTRATION = 34;
    private static final int REQUEST_CODE_SELECT_ADDRESS = 35;

    private boolean mIsInputView;//是输入view还是上一次输入的结果展示view
    private TextView mLocation;
    private View mLlDivider;
    private LinearLayout mLlLocationDetail;
    private TextView mLocationLabel;
    private TextView mLocationDetailAddress;
    /**
     * Holds the locator only while a fix is in progress; the posted callback sets it back to null.
     */
    private LocationUtils mLocationUtils;
    /**
     * Set through setUserInputValueChangeListener; while it is null, new addresses are shown
     * without any notification.
     */
    private UserInputValueChangeListener mChangeListener;
    /**
     * These flags are copied from the item data in initLayout and read later by isInputValid.
     */
    private boolean mIsNeedLaLong;
    private boolean mIsNeedDetailAddress;
    private boolean mIsNecessary;
    /**
     * Besides enabling the text views, this decides in setLocationValue whether a new address must
     * pass updateFormInput first.
     */
    private boolean mEditable;

    public AddressFormView(Context context) {
        this(context, true);
    }

    public AddressFormView(Context context, Boolean isInputView) {
        super(context);
        // The layout is inflated into this view itself, so the findViewById calls below find its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_address_view,
                this);

        mLlLocationDetail = (LinearLayout) findViewById(R.id.ll_location_detail);
        mLocationLabel = (TextView) findViewById(R.id.tv_location_label);
        mLocation = (TextView) findViewById(R.id.tv_location);
        mLlDivider = findViewById(R.id.ll_divider);
        mLocationDetailAddress = (TextView) findViewById(R.id.tv_location_detailAddress);

        mIsInputView = isInputView;

        if (!isInputView) {
            mLocationLabel.setTextColor(getResources().getColor(R.color.gray9));
            ((TextView) findViewById(R.id.tv_location_detailAddress_label)).setTextColor(getResources().getColor(R.color.gray9));
        }
    }

    @Override
    protected void initLayout(final AddressFormItemBean data) {
        // With null data the view stays as inflated and gets no click listener, so a tap does
        // nothing.
        if (data == null) {
            LogUtil.d(TAG, "initLayout params AddressFormItemBean is null");
        } else {
            // The detail row is shown only when a detail address is needed and the item is not
            // choose-only. This visibility must be set before updateLocationValue below, because
            // that method formats the text according to it.
            if (!data.isDetailAddrOnlyChoose() && data.getNeedDetailAddr()) {
                mLlDivider.setVisibility(View.VISIBLE);
                mLlLocationDetail.setVisibility(View.VISIBLE);
            }
            mIsNeedLaLong = data.getNeedLaLong();
            mIsNeedDetailAddress = data.getNeedDetailAddr();
            mIsNecessary = data.isNecessary();

            mLocationLabel.setText(data.getLabel());
            mEditable = data.isEditable();
            mLocation.setEnabled(mEditable);
            mLocationDetailAddress.setEnabled(mEditable);
            updateLocationValue(data.getDefaultAddress());

            // Auto-fill and the hint apply only to the input view; a display view just shows the
            // starting address.
            if (mIsInputView) {
                if (data.getAutoFilled()) {
                    getLocationByGps();
                }

                mLocation.setHint(data.getHint());
            }

            mLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The captured data is read again on each tap, so every tap picks the source
                    // anew from the item's mode and flags.
                    setLocationListener(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void setLocationListener(AddressFormItemBean data) {
        //不需要经纬度且为行政区域方式时选择行政区域，自动定位方式时直接定位，其余进入地图选点
        if (null != data) {
            int userInteractionMode = data.getUserInteractionMode();

            // Example: needLaLong 1 with mode 1 opens the map picker, because the
            // administrative-area result sets no coordinates. Mode 3 always locates by GPS. Any
            // other mode value, including one outside 1 to 3, also opens the map picker.
            if (!data.getNeedLaLong() && !data.isDetailAddrOnlyChoose() &&
                    userInteractionMode == AddressFormItemBean.USER_INTERACTION_MODE_ADMINISTRATIVE_AREA) {
                gotoAdministrationAreaSelectActivity();
            } else if (userInteractionMode == AddressFormItemBean.USER_INTERACTION_MODE_AUTO_LOCATE) {
                getLocationByGps();
            } else {
                gotoAmapLocationActivity();
            }
        }
    }

    private void gotoAdministrationAreaSelectActivity() {
        // Passes the area provider and the title bar layout and view ids the picker uses; the
        // result returns to onActivityResult under REQUEST_CHOOSE_ADMINISTRATION.
        Intent intent = new Intent(getContext(), AdministrationAreaSelectActivity.class);
        intent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        intent.putExtra("titleLayout", R.layout.title_layout);
        intent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("mTitleRightId", R.id.mNextTextView);
        intent.putExtra("mTitleNameId", R.id.mTitleText);
        startActivityForResult(intent, REQUEST_CHOOSE_ADMINISTRATION);
    }


    /**
     * 定位选点
     */
    private void getLocationByGps() {
        // A new locator is made for each call, and a progress dialog stays up until the callback
        // runs.
        mLocationUtils = new LocationUtils();
        showLoadingProgress(getResources().getString(R.string.locating));
        mLocationUtils.doPositioning(500, 30000, false, null, new LocationUtils.PositioningListener() {
            @Override
            public void onPositioningDone(final boolean succeed, final LocationUtils.CoordinateInfo coordinate) {
                // post runs the handling on the UI thread, where the dialog and text views can be
                // touched.
                post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingProgress();
                        processLocationInfo(succeed, coordinate);
                        mLocationUtils = null;
                    }
                });
            }
        });
    }


    private void processLocationInfo(boolean succeed, LocationUtils.CoordinateInfo coordinate) {
        // A fix fills all three levels, their codes, the coordinates and the detail text, then
        // goes through setLocationValue like a picker result. A failed fix only shows a toast and
        // leaves the shown address as it was.
        if (succeed) {

            AddressBean addressBean = new AddressBean();
            addressBean.setProvince(coordinate.provinceName);
            addressBean.setProvinceCode(coordinate.getProvinceCode());

            addressBean.setCity(coordinate.cityName);
            addressBean.setCityCode(coordinate.getCityCode());

            addressBean.setCounty(coordinate.countyName);
            addressBean.setCountyCode(coordinate.getCountyCode());

            addressBean.setLatitude(coordinate.latitude);
            addressBean.setLongitude(coordinate.longitude);
            addressBean.setDetailAddress(coordinate.detailAddress);

            setLocationValue(addressBean);
        } else {
            ToastUtil.showToast(CommonMessageCodeConverter.convertErrorCode2StrResId(200200));
        }
    }

    private void gotoAmapLocationActivity() {
        Intent mapAddressIntent = new Intent(getContext(), AmapLocationActivity.class);
        mapAddressIntent.putExtra("administrativeAreaProviderProxy", AdministrativeAreaRemoteProvider.getInstance());
        // Only the AMap map type is offered; the result returns under REQUEST_CODE_SELECT_ADDRESS.
        ArrayList<MapTypeEnum> mapTypes = new ArrayList<>();
        mapTypes.add(MapTypeEnum.MAP_TYPE_AMAP);
        mapAddressIntent.putExtra("optionalMapTypes", mapTypes);
        mapAddressIntent.putExtra("titleLayout", R.layout.title_layout);
        mapAddressIntent.putExtra("mTitleLeftBackId", R.id.titleLeftImage);
        mapAddressIntent.putExtra("mTitleRightId", R.id.mNextTextView);
        mapAddressIntent.putExtra("mTitleNameId", R.id.mTitleText);
        startActivityForResult(mapAddressIntent, REQUEST_CODE_SELECT_ADDRESS);
    }


    @Override
    protected void setUserInputValueChangeListener(UserInputValueChangeListener listener) {
        mChangeListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In the map picker result, the three levels arrive as JSON text of AdministrativeArea,
        // and all three are required.
        if (REQUEST_CODE_SELECT_ADDRESS == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            String detailAddress = extras.getString("mIntentDetailAddress");
            String provinceJson = extras.getString("province");
            String cityJson = extras.getString("city");
            String countyJson = extras.getString("county");
            // Bundle.getDouble gives 0.0 for a missing key, so an absent coordinate becomes 0.0
            // rather than null.
            Double latitude = extras.getDouble("latitude");
            Double longitude = extras.getDouble("longitude");

            // If any level is empty, the result is dropped with a toast and the shown address
            // stays unchanged.
            if (TextUtils.isEmpty(provinceJson) || TextUtils.isEmpty(cityJson) || TextUtils.isEmpty(countyJson)) {
                ToastUtil.showToast(R.string.select_address_err);
            } else {
                Gson gson = new Gson();
                AdministrativeArea provinceAdmin = gson.fromJson(provinceJson, AdministrativeArea.class);
                AdministrativeArea cityAdmin = gson.fromJson(cityJson, AdministrativeArea.class);
                AdministrativeArea countyAdmin = gson.fromJson(countyJson, AdministrativeArea.class);

                AddressBean addressBean = new AddressBean();
                addressBean.setProvince(provinceAdmin.getName());
                addressBean.setProvinceCode(provinceAdmin.getCode());

                addressBean.setCity(cityAdmin.getName());
                addressBean.setCityCode(cityAdmin.getCode());

                addressBean.setCounty(countyAdmin.getName());
                addressBean.setCountyCode(countyAdmin.getCode());

                addressBean.setLatitude(latitude);
                addressBean.setLongitude(longitude);
                addressBean.setDetailAddress(detailAddress);

                setLocationValue(addressBean);
            }
        } else if (requestCode == REQUEST_CHOOSE_ADMINISTRATION && resultCode == Activity.RESULT_OK && data != null) {
            // In the administrative-area result, each level is optional. A level whose text is
            // empty, or parses to null, keeps a null name and code 0. This branch sets no latitude
            // or longitude on the bean.
            String detailAddressString = null;
            String provinceString = data.getStringExtra("province");
            detailAddressString = data.getStringExtra("mIntentDetailAddress");
            Gson gson = new Gson();
            String provinceName = null;
            long provinceCode = 0;
            if (!TextUtils.isEmpty(provinceString)) {
                AdministrativeArea provinceAdmin = gson.fromJson(provinceString, AdministrativeArea.class);
                if (provinceAdmin != null) {
                    provinceName = AdministrativeAreaUtils.getNameFromAdministrativeArea(provinceAdmin);
                    provinceCode = provinceAdmin.getCode();
                }
            }

            String cityName = null;
            long cityCode = 0;
            String city = data.getStringExtra("city");
            if (!TextUtils.isEmpty(city)) {
                AdministrativeArea cityAdmin = gson.fromJson(city, AdministrativeArea.class);
                if (cityAdmin != null) {
                    cityName = AdministrativeAreaUtils.getNameFromAdministrativeArea(cityAdmin);
                    cityCode = cityAdmin.getCode();
                }
            }

            String countyName = null;
            long countyCode = 0;
            String county = data.getStringExtra("county");
            if (!TextUtils.isEmpty(county)) {
                AdministrativeArea countyAdmin = gson.fromJson(county, AdministrativeArea.class);
                if (countyAdmin != null) {
                    countyName = AdministrativeAreaUtils.getNameFromAdministrativeArea(countyAdmin);
                    countyCode = countyAdmin.getCode();
                }
            }

            AddressBean addressBean = new AddressBean();
            addressBean.setProvince(provinceName);
            addressBean.setProvinceCode(provinceCode);

            addressBean.setCity(cityName);
            addressBean.setCityCode(cityCode);

            addressBean.setCounty(countyName);
            addressBean.setCountyCode(countyCode);

            addressBean.setDetailAddress(detailAddressString);
            setLocationValue(addressBean);
        }
    }

    /**
     * 根据地址信息设置对应的值
     */
    private void setLocationValue(final AddressBean addressBean) {
        //相同的地址不处理，不同的地址赋值
        if (addressBean != null && !addressBean.equals(getLocationValue())) {
            //判断用户是否改变了地址
            if (mChangeListener != null) {
                // The listener gets the address shown before this change, not the new one. The
                // equality test above relies on AddressBean.equals, so an equal address triggers
                // neither the listener nor a redraw.
                mChangeListener.onInputChange(getLocationValue());
            }

            if (mIsInputView || !mEditable) { //输入框或者不可编辑，不需要更新数据
                updateLocationValue(addressBean);
            } else {
                // For an editable display view, the address is shown only when updateFormInput
                // reports true; on false the old address stays both on screen and in the tag.
                updateFormInput(addressBean, new IUpdateInputListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            updateLocationValue(addressBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * Example: with the detail row visible, the detail text goes into its own field and the fourth
     * format argument is empty. With the row hidden, the detail text is the fourth argument of the
     * single line. Either way the bean becomes the tag, which getInput later returns; a null bean
     * leaves text and tag unchanged.
     */
    private void updateLocationValue(AddressBean addressBean) {
        if (addressBean != null) {
            if (mLlLocationDetail.getVisibility() == VISIBLE) {
                mLocationDetailAddress.setText(addressBean.getDetailAddress());
                mLocation.setText(getResources().getString(R.string.format_address
                        , addressBean.getProvince(), addressBean.getCity(), addressBean.getCounty(), ""));
            } else {
                mLocation.setText(getResources().getString(R.string.format_address
                        , addressBean.getProvince(), addressBean.getCity(), addressBean.getCounty(), addressBean.getDetailAddress()));
            }
            mLocation.setTag(addressBean);
        }
    }

    /**
     * Returns the tagged bean itself, not a copy. When the detail row is visible, its detail
     * address is overwritten with the current text of that field, so edits there reach the stored
     * bean on each read. It is null until an address has been set.
     */
    private AddressBean getLocationValue() {
        Object tag = mLocation.getTag();
        AddressBean addressBean = null;
        if (tag != null) {
            addressBean = (AddressBean) tag;
            if (mLlLocationDetail.getVisibility() == VISIBLE) {
                addressBean.setDetailAddress(mLocationDetailAddress.getText().toString());
            }
        }
        return addressBean;
    }

    @Override
    protected boolean isInputValid() {

        // Only a required item is checked, in this order: an address exists; its coordinates pass
        // the China range check when needLaLong is set; its detail is non-empty when
        // needDetailAddr is set. The first failure shows its toast and returns false, and an
        // optional item is valid even when empty or partial.
        if (mIsNecessary) {
            AddressBean addressBean = getLocationValue();
            if (addressBean == null) {
                ToastUtil.showToast(R.string.get_location_first);
                return false;
            } else if (mIsNeedLaLong && !LocationUtils.isLatLngCoordinateWithinChina(addressBean.getLatitude(), addressBean.getLongitude())) {
                ToastUtil.showToast(R.string.get_location_coordinate_error);
                return false;
            } else if (mIsNeedDetailAddress && (StringUtil.isEmpty(addressBean.getDetailAddress()))) {
                ToastUtil.showToast(R.string.get_location_detail_address_error);
                return false;
            }
        }

        return true;
    }

    @Override
    protected AddressBean getInput() {
        // This is the same instance as the tag, with the detail text synced as in
        // getLocationValue.
        return getLocationValue();
    }
}
