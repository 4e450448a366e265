/*
 * Shows one client's avatar, name and phone, and lets the user change each one, call the client or
 * open the client's plot list. The client id comes from the launching intent or the saved state,
 * and the presenter uses it to load the detail and upload avatars, calling back into this view.
 * Name and phone edits happen in a shared line editor screen that is given the update URL and the
 * client id. A new avatar comes back through onActivityResult and goes to the presenter, whose
 * start, called from onResume, then uploads it.
 */
package com.alnelio.clientmanage.clientdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.modification.activity.ImageSelectorActivity;
import com.jalmetro.common.common.modification.activity.LineEditorActivity;
import com.jalmetro.common.common.uploadimage.UploadImageClient;
import com.jalmetro.common.common.utils.ImageUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.clientmanage.clientdetail.presenter.ClientDetailPresenter;
import com.alnelio.clientmanage.clientdetail.presenter.IClientDetailPresenter;
import com.alnelio.clientmanage.clientlist.data.ClientDataSource;
import com.alnelio.clientmanage.clientlist.data.bean.ClientBean;
import com.alnelio.clientmanage.plot.view.PlotListActivity;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({"SpellCheckingInspection", "HardCodedStringLiteral"})
public class ClientDetailInfoActivity extends BaseActivity implements IClientDetailInfoView, View.OnClickListener {

    // Request codes for the editor and picker screens; onActivityResult checks only the avatar
    // code.
    private static final int REQUEST_CODE_MODIFY_NAME = 17;
    private static final int REQUEST_CODE_MODIFY_PHONE = 18;
    private static final int REQUEST_CODE_MODIFY_AVATAR = 19;

    // Key for the client id in both the intent extras and the saved state.
    public final static String INTENT_PARAMETERS_CLIENT_ID = "clientId";

    private IClientDetailPresenter mClientDetailPresenter;
    private int mCid;
    private ClientBean mClientBean;
    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.iv_client_info_avatar)
    protected ImageView mIvClientInfoAvatar;
    @BindView(R.id.tv_client_info_name)
    protected TextView mTvClientInfoName;
    @BindView(R.id.tv_client_info_phone)
    protected TextView mTvClientInfoPhone;
    @BindView(R.id.ll_client_info_avatar)
    protected LinearLayout mLlClientInfoAvatar;
    @BindView(R.id.ll_client_info_name)
    protected LinearLayout mLlClientInfoName;
    @BindView(R.id.ll_client_info_phone)
    protected LinearLayout mLlClientInfoPhone;
    @BindView(R.id.ll_client_info_plot)
    protected LinearLayout mLlClientInfoPlot;
    @BindView(R.id.ll_client_contract_phone)
    protected LinearLayout mLlClientPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Intent extras win. The saved state is used only when the intent carries no extras, and
        // onSaveInstanceState writes the id under the same key.
        Bundle bundle = intent.getExtras() != null ? intent.getExtras() : savedInstanceState;
        // checkIntentParameters either returns true or throws, so mCid is set whenever onCreate
        // finishes. Bundle.getInt gives 0 for a missing key, so an absent id passes the check as
        // 0.
        if (checkIntentParameters(bundle)) {
            mCid = bundle.getInt(INTENT_PARAMETERS_CLIENT_ID);
        }
    }

    @Override
    public void setPresenter(IClientDetailPresenter presenter) {

        mClientDetailPresenter = presenter;
    }

    @Override
    protected void initView() {

        mTitleText.setText(R.string.client_detail_info);

        mTitleLeftImage.setOnClickListener(this);
        mLlClientInfoPlot.setOnClickListener(this);
        mLlClientInfoAvatar.setOnClickListener(this);
        mLlClientInfoName.setOnClickListener(this);
        mLlClientInfoPhone.setOnClickListener(this);
        mLlClientPhone.setOnClickListener(this);

        // The presenter's constructor calls setPresenter on this view, which is the only
        // assignment of mClientDetailPresenter here. onStart, onResume and onStop all dereference
        // it, so this must have run first.
        new ClientDetailPresenter(
                this, new ClientDataSource(this), UploadImageClient.getInstance(this));
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Fetches the detail again each time the screen becomes visible, so values changed in the
        // editor screens show up on return.
        mClientDetailPresenter.getAndShowClientDetailInfo(mCid);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // When returning from the picker, Android delivers onActivityResult before onResume, so a
        // photo queued by processHeadPhoto is uploaded here.
        mClientDetailPresenter.start();
    }

    @Override
    protected void setContentView() {

        setContentView(R.layout.activity_client_detail);
        ButterKnife.bind(this);
    }

    @Override
    public void showClientDetailInfo(ClientBean clientBean) {

        mClientBean = clientBean;
        showAvatar(clientBean.getAvatar());
        mTvClientInfoName.setText(clientBean.getName());
        mTvClientInfoPhone.setText(clientBean.getPhone());
    }

    @Override
    public void showLoadingProgress() {

        showLoading();
    }

    @Override
    public void hideLoadingProgress() {

        hideLoading();
    }

    @Override
    public void showToast(int errorCode, String msg) {

        // A non-empty message wins; otherwise MessageCodeConverter turns the code into a string
        // resource.
        if (!TextUtils.isEmpty(msg)) {
            CustomTools.showToast(msg, false);
        } else {
            CustomTools.showToast(MessageCodeConverter
                    .convertErrorCode2StrResId(errorCode), false);
        }
    }

    @Override
    public void showAvatar(String avatarUrl) {

        // Empty or failed loads show the default avatar drawable. Corners are rounded with a
        // 6-pixel radius, and images are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.touxiang)
                .showImageOnFail(R.drawable.touxiang)
                .displayer(new RoundedBitmapDisplayer(6))
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // Requests a 150 by 150 thumbnail URL rather than the full image.
        ImageLoader.getInstance().displayImage(ImageUtils.getOssImgThumbnailUrl(avatarUrl, 150, 150), mIvClientInfoAvatar, options);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.titleLeftImage:
                onBackPressed();
                break;
            // 更改头像
            case R.id.ll_client_info_avatar:
                gotoUpdateAvatar();
                break;
            // 更改姓名
            case R.id.ll_client_info_name:
                // The value shown on screen becomes the editor's starting text, and a null text
                // becomes an empty string.
                gotoUpdateNameActivity(mCid, mTvClientInfoName.getText() == null ? "": mTvClientInfoName.getText().toString());
                break;
            // 更改电话
            case R.id.ll_client_info_phone:
                gotoUpdatePhoneActivity(mCid, mTvClientInfoPhone.getText() == null ? "": mTvClientInfoPhone.getText().toString());
                break;
            // 联系TA
            case R.id.ll_client_contract_phone:
                // Calling needs the loaded bean, so taps before the detail fetch succeeds do
                // nothing.
                if(mClientBean != null) {
                    CustomTools.openSystemPhone(this, mClientBean.getPhone());
                }
                break;
                // 查看土地
            case  R.id.ll_client_info_plot:
                gotoPlotListPage();
                break;

            default:
                break;
        }
        // Runs after every branch, so each click, including back, is reported to the analytics
        // SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void gotoPlotListPage() {
        Intent intent = new Intent(getContext(), PlotListActivity.class);
        // The client id is sent as a string under mUserId, not as an int.
        intent.putExtra("mUserId", String.valueOf(mCid));
        startActivity(intent);
    }

    private boolean checkIntentParameters(Bundle bundle) {

        if (bundle == null) {
            // Both checks throw instead of returning false, so bad input ends onCreate with an
            // exception.
            throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
        }
        // Only negative ids are rejected; zero passes.
        if (bundle.getInt(INTENT_PARAMETERS_CLIENT_ID) < 0) {
            throw new IllegalArgumentException("INTENT_PARAMETERS_CLIENT_ID must not be empty");
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Lets a recreated activity without intent extras restore the id in onCreate.
        outState.putInt(INTENT_PARAMETERS_CLIENT_ID, mCid);
    }

    /**
     * Revise avatar
     */
    private void gotoUpdateAvatar() {

        Bundle bundle = new Bundle();
        // Allows one image with nothing preselected, and passes the logo for the picker's loading
        // and failure images.
        bundle.putInt("resultImagesNumMax", 1);
        bundle.putStringArrayList("selectedImages", new ArrayList<String>());
        bundle.putInt("holderImgOnLoading",R.mipmap.logo);
        bundle.putInt("holderImgOnFailure",R.mipmap.logo);
        Intent intent = new Intent(getContext(), ImageSelectorActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_MODIFY_AVATAR);
    }

    private void gotoUpdateNameActivity(int cid, String defaultNameValue) {

        Intent intent = new Intent(getContext(), LineEditorActivity.class);

        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);

        // The editor gets the field name, the update URL, the starting text and, through
        // OtherParameterValue, the customerId. The phone editor below differs only in field name,
        // starting text, title, inputType and request code.
        intent.putExtra("parameterName", "name");
        intent.putExtra("updateUrl", UrlUtils.updateClientDetailUrl());
        intent.putExtra("textValue", defaultNameValue);
        intent.putExtra("title_name", this.getString(R.string.change_name));
        intent.putExtra("inputType", 1);
        intent.putExtra("titleRightText;", this.getString(R.string.submit));

        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("customerId", String.valueOf(cid));

        intent.putExtra("OtherParameterValue", fields2Post);

        startActivityForResult(intent, REQUEST_CODE_MODIFY_NAME);
    }

    private void gotoUpdatePhoneActivity(int cid, String defaultPhoneValue) {

        Intent intent = new Intent(getContext(), LineEditorActivity.class);

        intent.putExtra("titleLayout", R.layout.title_bar_layout);
        intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
        intent.putExtra("titleRightId", R.id.next_textView);
        intent.putExtra("titleNameId", R.id.title_text);

        intent.putExtra("parameterName", "phone");
        intent.putExtra("updateUrl", UrlUtils.updateClientDetailUrl());
        intent.putExtra("textValue", defaultPhoneValue);
        intent.putExtra("title_name", this.getString(R.string.change_phone));
        intent.putExtra("inputType", 3);
        intent.putExtra("titleRightText;", this.getString(R.string.submit));

        HashMap<String, String> fields2Post = new HashMap<>();
        fields2Post.put("customerId", String.valueOf(cid));

        intent.putExtra("OtherParameterValue", fields2Post);

        startActivityForResult(intent, REQUEST_CODE_MODIFY_PHONE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Name and phone results are not handled here, and onStart fetches the detail again on
        // return.
        if ((requestCode == REQUEST_CODE_MODIFY_AVATAR) && resultCode == RESULT_OK &&  data!=null) {

            ArrayList<String> selectPhotoList = data.getStringArrayListExtra("newlySelectedImages");
            if (selectPhotoList != null && !selectPhotoList.isEmpty()) {
                // Only the first selected path is processed; the upload itself waits for onResume
                // to call start.
                mClientDetailPresenter.processHeadPhoto(selectPhotoList.get(0));
            }

        }
    }

    @Override
    protected void onStop() {

        // Cancels the presenter's unfinished data requests each time the screen stops.
        mClientDetailPresenter.stop();
        super.onStop();
    }


}
