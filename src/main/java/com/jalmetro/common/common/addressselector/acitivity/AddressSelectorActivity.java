/*
 * Lets the user pick an administrative area (province, city, county) and type a detail address,
 * then either hands them back to the caller or first POSTs them to a server. onCreate reads its
 * settings from the launching Intent or, after recreation, from the saved Bundle, and initView
 * builds the screen from them, including an optional injected title bar whose back and right views
 * act as cancel and submit. Tapping the area text or the map icon opens a picker; onActivityResult
 * merges the picked areas into mStringAddress and the area fields. Submit validates the input,
 * skips the request when nothing changed, and otherwise calls updateField, whose listener finishes
 * the screen on success. onSaveInstanceState and the restore branch of onCreate must use the same
 * keys.
 */
package com.jalmetro.common.common.addressselector.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.agis.constant.MapTypeEnum;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.jalmetro.common.common.utils.EncryptUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;

public class AddressSelectorActivity extends BaseActivity {
    /**
     * These keys serve as Intent extra names from the caller, as Bundle keys in
     * onSaveInstanceState, and ADDRESS and ADDRESS_DETAIL also as result extras. ADDRESS_DETAIL
     * carries the initial detail on launch, the last read detail in saved state, and the submitted
     * detail in the result.
     */
    public static final String ADDRESS = "address";
    public static final String ADDRESS_DEFAULT = "addressDefault";
    public static final String ADDRESS_DETAIL_DEFAULT = "addressDetailDefault";
    public static final String UPDATE_URL = "mUpdateUrl";
    public static final String ADDRESS_PROVINCE = "addressProvince";
    public static final String ADDRESS_CITY = "addressCity";
    public static final String ADDRESS_COUNTY = "addressCounty";

    public static final String TITLE_NAME = "mTitleName";
    public static final String TITLE_RIGHT_NAME = "mTitleRightName";
    public static final String ADDRESS_DETAIL = "addressDetail";
    public static final String ADDRESS_OTHER_FIELD_VALUE = "addressOtherFieldValue";
    public static final String ADMINISTRATIVE_AREA_PROVIDER_PROXY = "administrativeAreaProviderProxy";
    public static final String TITLE_LAYOUT = "titleLayout";
    public static final String TITLE_LEFT_BACK_ID = "mTitleLeftBackId";
    public static final String TITLE_RIGHT_ID = "mTitleRightId";
    public static final String TITLE_NAME_ID = "mTitleNameId";
    public static final String ADDRESS_FIELD = "mAddressField";
    public static final String ADDRESS_DETAIL_FIELD = "addressDetailField";
    /**
     * Both the area picker and the map picker use this one request code, so onActivityResult
     * treats their results the same way.
     */
    private static final int REQUEST_CHOOSE_ADMINISTRATION = 10;

    /**
     * mAddressField and mDetailAddressFiled hold form field names used as keys in the POST body,
     * not address values; they are required only when mUpdateUrl is set.
     */
    private String mAddressField;
    private String mDetailAddressFiled;
    private TextView mAddressAdministration;
    private ImageView mMapAddress;
    private EditText mAddressDetail;
    /**
     * The area names of the current pick joined together; each picker launch clears it and
     * onActivityResult rebuilds it from the result.
     */
    private String mStringAddress = "";
    private String mStringDetailAddress = "";
    private String mUpdateUrl = "";
    private AdministrativeAreaProvider mAdministrativeAreaProvider;
    private int mTitleLayoutId = 0;
    private int mTitleLeftBackId = 0;
    private int mTitleRightId = 0;
    private int mTitleNameId = 0;
    /**
     * The values shown at launch; checkCommitValue compares against them to detect that nothing
     * changed.
     */
    private String mDefaultAddress = "";
    private String mDefaultDetailAddress = "";
    private AdministrativeArea mProvince;
    private AdministrativeArea mCity;
    private AdministrativeArea mCounty;
    private Gson mGson;
    /**
     * The picker's result Intent, reused as this screen's result, so any extras the picker set
     * also reach the caller.
     */
    private Intent mDataIntent;
    /**
     * Extra form fields that updateField adds to the POST body unchanged.
     */
    private HashMap<String, String> mHashMap;
    private String mTitleName;
    private String mTitleRightName;
    /**
     * True after recreation, because the restored mDefaultAddress already holds the area names.
     * Without it, initView would append them again: province "A" and city "B" give "AB", which
     * would then become "ABAB".
     */
    private boolean mStateRestored = false;

    private static final String TAG = "AddressSelectorActivity";
    /**
     * Non-null while a request is in flight; updateField creates it only when null, and both
     * listener callbacks dismiss it and clear it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_selector);
        // Fresh launch: mDefaultAddress is not read from the Intent but stays "" here, and
        // initView builds it from the area names.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mAdministrativeAreaProvider = intent.getParcelableExtra(ADMINISTRATIVE_AREA_PROVIDER_PROXY);
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleLeftBackId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mTitleRightId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mDetailAddressFiled = intent.getStringExtra(ADDRESS_DETAIL_FIELD);
            mDefaultDetailAddress = intent.getStringExtra(ADDRESS_DETAIL);
            mUpdateUrl = intent.getStringExtra(UPDATE_URL);
            mProvince = intent.getParcelableExtra(ADDRESS_PROVINCE);
            mCity = intent.getParcelableExtra(ADDRESS_CITY);
            mTitleRightName = intent.getStringExtra(TITLE_RIGHT_NAME);
            mCounty = intent.getParcelableExtra(ADDRESS_COUNTY);
            mAddressField = intent.getStringExtra(ADDRESS_FIELD);
            // getSerializableExtra returns a Serializable, so an extra of another type throws
            // ClassCastException here; it is caught, leaving mHashMap null, which updateField
            // skips.
            try {
                mHashMap = (HashMap<String, String>) intent.getSerializableExtra(ADDRESS_OTHER_FIELD_VALUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "onCreate: mStringDetailAddress" + mStringDetailAddress);

        } else {
            // Recreation: mDataIntent is also restored, so the result from an earlier pick
            // survives and can still be returned.
            mStateRestored = true;
            mAdministrativeAreaProvider = savedInstanceState.getParcelable(ADMINISTRATIVE_AREA_PROVIDER_PROXY);
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleLeftBackId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mTitleRightId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mDataIntent = savedInstanceState.getParcelable("mDataIntent");
            mStringAddress = savedInstanceState.getString(ADDRESS);
            mDefaultAddress = savedInstanceState.getString(ADDRESS_DEFAULT);
            mDefaultDetailAddress = savedInstanceState.getString(ADDRESS_DETAIL_DEFAULT);
            mStringDetailAddress = savedInstanceState.getString(ADDRESS_DETAIL);
            mUpdateUrl = savedInstanceState.getString(UPDATE_URL);
            mHashMap = (HashMap<String, String>) savedInstanceState.getSerializable(ADDRESS_OTHER_FIELD_VALUE);
            mProvince = savedInstanceState.getParcelable(ADDRESS_PROVINCE);
            mCity = savedInstanceState.getParcelable(ADDRESS_CITY);
            mCounty = savedInstanceState.getParcelable(ADDRESS_COUNTY);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mDetailAddressFiled = savedInstanceState.getString(ADDRESS_DETAIL_FIELD);
            mTitleRightName = savedInstanceState.getString(TITLE_RIGHT_NAME);
            mAddressField = savedInstanceState.getString(ADDRESS_FIELD);

        }
        // Both pickers receive the provider, so a missing one stops the screen before any view is
        // set up.
        if (mAdministrativeAreaProvider == null) {
            throw new IllegalArgumentException("AddressSelectorActivity miss mAdministrativeAreaProvider!");
        }
        initView();

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
            // Runs after onCreate, so the restored picked area text replaces the default that
            // initView put into the TextView.
            mStringAddress = savedInstanceState.getString(ADDRESS);
        if (mAddressAdministration!=null&&!TextUtils.isEmpty(mStringAddress)){
            mAddressAdministration.setText(mStringAddress);
        }
    }

    private void initView() {
        // The caller's title layout is inserted as the first child of llFirst's parent, so it sits
        // above the form; the title ids are looked up only after this inflation.
        if (mTitleLayoutId != 0) {
            View view = View.inflate(this, mTitleLayoutId, null);
            ViewGroup group = (ViewGroup) findViewById(R.id.llFirst).getParent();
            group.addView(view, 0);
        }
        mAddressDetail =  findViewById(R.id.address_detail);
        mMapAddress = findViewById(R.id.map_address);
        mAddressAdministration = findViewById(R.id.address_administration);
        // Any id that matches no view gives null, and the null checks below skip that part of the
        // title bar.
        TextView titleNameTv = findViewById(mTitleNameId);
        View leftView = findViewById(mTitleLeftBackId);
        View rightView = findViewById(mTitleRightId);
        if (titleNameTv != null) {
            if (TextUtils.isEmpty(mTitleName)) {
                titleNameTv.setText(getString(R.string.address));
            } else {
                titleNameTv.setText(mTitleName);
            }
        }
        if (leftView != null) {
            leftView.setVisibility(View.VISIBLE);
        }
        if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mTitleRightName)) {
                if (rightView instanceof TextView) {
                    ((TextView) rightView).setText(mTitleRightName);
                }
            }
        }
        // Builds the default from the names in province, city, county order. For example, "A", "B"
        // and "C" give "ABC"; a missing level adds nothing.
        if (!mStateRestored && mProvince != null) {
            mDefaultAddress = mDefaultAddress + mProvince.getName();
        }
        if (!mStateRestored && mCity != null) {
            mDefaultAddress = mDefaultAddress + mCity.getName();
        }
        if (!mStateRestored && mCounty != null) {
            mDefaultAddress = mDefaultAddress + mCounty.getName();
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mDefaultAddress)) {
        }
        // The default area text and detail prefill the form; the right view becomes submit, and
        // the left view finishes without calling setResult.
        mAddressAdministration.setText(mDefaultAddress);
        mAddressDetail.setText(mDefaultDetailAddress);
        mAddressAdministration.setOnClickListener(mAddressAdministrationClickListener);
        mMapAddress.setOnClickListener(mMapAddressClickListener);
        if (rightView != null) {
            rightView.setOnClickListener(mTitleRightClickListener);
        }
        if (leftView != null) {
            leftView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private View.OnClickListener mTitleRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Reads both texts at submit time instead of trusting mStringAddress, because opening
            // a picker clears that field even when no result comes back.
            mStringAddress = mAddressAdministration.getText().toString();
            mStringDetailAddress = mAddressDetail.getText().toString();
            // checkCommitValue returns false both for invalid input and after it has already
            // finished the screen; in either case nothing more happens here.
            if (checkCommitValue(v)) {
                if (!TextUtils.isEmpty(mUpdateUrl)) {

                    // checkFieldValue never returns false; missing field names throw a
                    // RuntimeException instead.
                    if (!checkFieldValue()) {
                        return;
                    }
                    updateField(mProvince, mCity, mCounty, mAddressField, mStringAddress, mDetailAddressFiled, mStringDetailAddress, mHashMap, mUpdateUrl, mUpdateFieldListener, TAG);
                } else {
                    setActivityResult();
                    finish();
                }
            }
        }
    };

    /**
     * Reuses the picker's result Intent, so its own extras stay. Area JSON is written only when
     * all three levels are known; with only province and city, just ADDRESS and ADDRESS_DETAIL are
     * set here.
     */
    private void setActivityResult() {
        if (mDataIntent == null)
            mDataIntent = new Intent();
        mDataIntent.putExtra(ADDRESS, mStringAddress);
        mDataIntent.putExtra(ADDRESS_DETAIL, mStringDetailAddress);
        if (mProvince != null && mCity != null && mCounty != null) {
            mDataIntent.putExtra("province", mGson.toJson(mProvince));
            mDataIntent.putExtra("city", mGson.toJson(mCity));
            mDataIntent.putExtra("county", mGson.toJson(mCounty));
        }
        setResult(RESULT_OK, mDataIntent);
    }

    private boolean checkFieldValue() {
        if (TextUtils.isEmpty(mAddressField) || TextUtils.isEmpty(mDetailAddressFiled)) {
            throw new RuntimeException("mAddressField  or mDetailAddressFiled name must not be empty ");
        }
        return true;
    }

    private boolean checkCommitValue(View v) {
        // Also rejects the text of R.string.empty, so placeholder text in the area view does not
        // count as a choice.
        if (TextUtils.isEmpty(mStringAddress) || mStringAddress.equals(getString(R.string.empty))) {

            Toast.makeText(v.getContext(), getString(R.string.address_province_empty), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mStringDetailAddress)) {
            Toast.makeText(v.getContext(), getString(R.string.address_detail_empty), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Equal MD5s of area plus detail mean the input matches the launch values. The current
        // values are then returned without a request, and false tells the caller not to submit or
        // finish again.
        String addressMd5 = EncryptUtils.md5(mStringAddress + mStringDetailAddress);
        String defaultAddressMd5 = EncryptUtils.md5(mDefaultAddress + mDefaultDetailAddress);
        if (addressMd5.equals(defaultAddressMd5)) {//アドレス変更なし
            setActivityResult();
            finish();
            return false;
        }
        return true;
    }

    /**
     * Both callbacks dismiss the loading dialog first. Error code 0 is success: it returns the
     * result and finishes. Any other code shows the server's info text and leaves the screen open
     * so the user can submit again.
     */
    private BaseRequest.Listener<ReturnBean> mUpdateFieldListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean object, boolean isFromCache) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            if (object.getErrorCode() == 0) {
                Toast.makeText(AddressSelectorActivity.this, R.string.address_commit_success, Toast.LENGTH_SHORT).show();
                setActivityResult();
                finish();
            } else {
                Toast.makeText(AddressSelectorActivity.this, object.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(int resultCode, Request request) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            // Timeouts and a missing network get their own messages; every other failure code
            // shows the generic commit-failed text.
            if (resultCode == BaseRequest.ERROR_TIME_OUT) {
                Toast.makeText(AddressSelectorActivity.this, R.string.network_timeout, Toast.LENGTH_SHORT).show();
            } else if (resultCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                Toast.makeText(AddressSelectorActivity.this, R.string.network_con_err, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AddressSelectorActivity.this, R.string.address_commit_fail, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private View.OnClickListener mAddressAdministrationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared so onActivityResult appends the returned names to an empty string instead of
            // to the previous pick.
            mStringAddress = "";
            Intent intent = new Intent(v.getContext(), AdministrationAreaSelectActivity.class);
            // "targeLevel" is the key the picker reads; county level asks it to return a pick down
            // to county.
            intent.putExtra("targeLevel", AdministrativeArea.LEVEL_COUNTY);
            intent.putExtra(ADMINISTRATIVE_AREA_PROVIDER_PROXY, mAdministrativeAreaProvider);
            intent.putExtra(TITLE_LAYOUT, mTitleLayoutId);
            intent.putExtra(TITLE_LEFT_BACK_ID, mTitleLeftBackId);
            intent.putExtra(TITLE_RIGHT_ID, mTitleRightId);
            intent.putExtra(TITLE_NAME_ID, mTitleNameId);
            startActivityForResult(intent, REQUEST_CHOOSE_ADMINISTRATION);
        }
    };
    private View.OnClickListener mMapAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mStringAddress = "";
            Intent intent = new Intent(v.getContext(), AmapLocationActivity.class);
            intent.putExtra(ADMINISTRATIVE_AREA_PROVIDER_PROXY, mAdministrativeAreaProvider);
            // The map picker is offered only the AMAP map type.
            ArrayList<MapTypeEnum> aircraftMapType = new ArrayList<>();
            aircraftMapType.add(MapTypeEnum.MAP_TYPE_AMAP);
            intent.putExtra("optionalMapTypes", aircraftMapType);
            intent.putExtra(TITLE_LAYOUT, mTitleLayoutId);
            intent.putExtra(TITLE_LEFT_BACK_ID, mTitleLeftBackId);
            intent.putExtra(TITLE_RIGHT_ID, mTitleRightId);
            intent.putExtra(TITLE_NAME_ID, mTitleNameId);
            startActivityForResult(intent, REQUEST_CHOOSE_ADMINISTRATION);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code is checked. mDataIntent is replaced even by a null data, and
        // setActivityResult then creates a fresh Intent.
        if (requestCode == REQUEST_CHOOSE_ADMINISTRATION) {
            mDataIntent = data;
            if (data != null) {
                String parcelExtraProvince = data.getStringExtra("province");
                String parcelExtraCity = data.getStringExtra("city");
                // A detail address from the picker, such as one from the map, replaces the typed
                // detail only when it is non-empty.
                String detailAddress = data.getStringExtra("mIntentDetailAddress");

                if (!TextUtils.isEmpty(detailAddress)) {
                    mAddressDetail.setText(detailAddress);
                }
                // Each level is parsed from JSON, and its name is appended in province, city,
                // county order. A level missing from the result keeps its previous object but adds
                // no name: province "A" and county "C" without a city give "AC", while mCity stays
                // as before.
                if (!TextUtils.isEmpty(parcelExtraProvince)) {
                    mProvince = mGson.fromJson(parcelExtraProvince, AdministrativeArea.class);
                    String name = AdministrativeAreaUtils.getNameFromAdministrativeArea(mProvince);
                    if (!TextUtils.isEmpty(name)) {
                        mStringAddress = mStringAddress + name;
                    }
                }
                if (!TextUtils.isEmpty(parcelExtraCity)) {
                    mCity = mGson.fromJson(parcelExtraCity, AdministrativeArea.class);

                    String name = AdministrativeAreaUtils.getNameFromAdministrativeArea(mCity);
                    if (!TextUtils.isEmpty(name)) {
                        mStringAddress = mStringAddress + name;
                    }
                }
                String parcelExtraCounty = data.getStringExtra("county");
                if (!TextUtils.isEmpty(parcelExtraCounty)) {
                    mCounty = mGson.fromJson(parcelExtraCounty, AdministrativeArea.class);
                    String name = AdministrativeAreaUtils.getNameFromAdministrativeArea(mCounty);
                    if (!TextUtils.isEmpty(name)) {
                        mStringAddress = mStringAddress + name;
                    }
                }
                // When no names came back, the TextView keeps its old text while mStringAddress
                // stays ""; submit re-reads the TextView anyway.
                if (!TextUtils.isEmpty(mStringAddress)) {
                    mAddressAdministration.setText(mStringAddress);
                }

            }


        }
    }

    /**
     * addAddress and detailAddress are the form field names, and stringAddress and mainAddress
     * their values. The body holds these two, then code and name pairs for each level present,
     * then otherField, and is sent to path as a POST with listener handling the reply.
     */
    private void updateField(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county, String addAddress, String stringAddress, String detailAddress, String mainAddress, HashMap<String, String> otherField, String path, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder addBody = new FormBody.Builder()
                .add(addAddress, stringAddress)
                .add(detailAddress, mainAddress);
        if (province != null) {
            // Codes are turned into strings by concatenation; names come from
            // AdministrativeAreaUtils, matching how onActivityResult builds the display text.
            addBody.add("provinceCode", "" + province.getCode());
            addBody.add("province", AdministrativeAreaUtils.getNameFromAdministrativeArea(province));
        }
        if (city != null) {
            addBody.add("cityCode", "" + city.getCode());
            addBody.add("city", AdministrativeAreaUtils.getNameFromAdministrativeArea(city));
        }
        if (county != null) {
            addBody.add("countyCode", "" + county.getCode());
            addBody.add("county", AdministrativeAreaUtils.getNameFromAdministrativeArea(county));
        }
        // Extra fields come after the fixed ones. FormBody.Builder appends, so a key equal to a
        // fixed name becomes a second entry instead of replacing it.
        if (otherField != null && !otherField.isEmpty()) {
            Set<String> keySet = otherField.keySet();
            for (String key : keySet) {
                addBody.add(key, otherField.get(key));
            }
        }
        FormBody body = addBody.build();
        // The dialog is created only when none exists, so later calls reuse it; the listener is
        // what dismisses it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.common_saving), false);
            mLoadingDialog.show();
        }
        // TAG is passed as the request tag; the two ReturnBean class arguments give the reply type
        // the listener receives.
        BaseTransRequest request = new BaseTransRequest(path, tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, body);
    }

    /**
     * Writes every key the restore branch of onCreate reads. The default area and detail go under
     * their own DEFAULT keys so the no-change check still works after recreation, while
     * ADDRESS_DETAIL holds the detail last read at submit.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ADMINISTRATIVE_AREA_PROVIDER_PROXY, mAdministrativeAreaProvider);
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_LEFT_BACK_ID, mTitleLeftBackId);
        outState.putInt(TITLE_RIGHT_ID, mTitleRightId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putParcelable("mDataIntent", mDataIntent);
        outState.putString(ADDRESS, mStringAddress);
        outState.putString(ADDRESS_DETAIL, mStringDetailAddress);
        outState.putString(UPDATE_URL, mUpdateUrl);
        outState.putSerializable(ADDRESS_OTHER_FIELD_VALUE, mHashMap);
        outState.putParcelable(ADDRESS_PROVINCE, mProvince);
        outState.putParcelable(ADDRESS_CITY, mCity);
        outState.putParcelable(ADDRESS_COUNTY, mCounty);
        outState.putString(ADDRESS_DEFAULT, mDefaultAddress);
        outState.putString(ADDRESS_DETAIL_DEFAULT, mDefaultDetailAddress);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putString(ADDRESS_DETAIL_FIELD, mDetailAddressFiled);
        outState.putString(ADDRESS_FIELD, mAddressField);
        outState.putString(TITLE_RIGHT_NAME, mTitleRightName);
    }

}
