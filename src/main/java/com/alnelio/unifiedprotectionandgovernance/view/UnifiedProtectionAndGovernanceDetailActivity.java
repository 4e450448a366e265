/*
 * Shows one unified protection and governance record. onCreate takes a message id from the
 * launching intent or from saved state, builds a presenter over a repository, and asks it for that
 * record. The presenter answers through getUserMsgInfo, which fills each labelled field through
 * setText, loads the first image and keeps the record's link in mUrl; failures arrive through
 * showToast. mUrl is the state shared between the fetch and the know-more button, which opens the
 * link in LinkBroadcastDetailActivity only once a non-empty link has been received or restored.
 * The id and the link are saved with the instance state so a recreated screen can ask for the same
 * record again.
 */
package com.alnelio.unifiedprotectionandgovernance.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceRepository;
import com.alnelio.unifiedprotectionandgovernance.presenter.IUnifiedProtectionDetailPresenter;
import com.alnelio.unifiedprotectionandgovernance.presenter.UnifiedProtectionDetailPresenter;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Description:统防统治详情Activity
 */

public class UnifiedProtectionAndGovernanceDetailActivity extends BaseActivity implements View.OnClickListener, IUnifiedProtectionDetailView {

    /**
     * intent传过来的key
     */
    public static final String INTENT_KEY_MSG_ID = "msg_id";
    /**
     * Activity重建时保存和恢复url的key
     */
    private static final String SAVE_KEY_URL = "url";

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.title_text)
    protected TextView mTitleText;
    @BindView(R.id.region)
    protected TextView mRegion;
    @BindView(R.id.project_name)
    protected TextView mProjectName;
    @BindView(R.id.date)
    protected TextView mDate;
    @BindView(R.id.crop_price)
    protected TextView mCropPrice;
    @BindView(R.id.exchange_price)
    protected TextView mExchangePrice;
    @BindView(R.id.area)
    protected TextView mArea;
    @BindView(R.id.link_name)
    protected TextView mLinkName;
    @BindView(R.id.link_phone)
    protected TextView mLinkPhone;
    @BindView(R.id.img)
    protected ImageView mImg;
    @BindView(R.id.know_more)
    protected Button mKnowMoreBtn;
    /**
     * Id of the record to show; Long.MAX_VALUE when the launching intent carries no id.
     */
    private Long mMsgId;
    /**
     * Link of the last loaded or restored record, opened by the know-more button; null until one
     * arrives.
     */
    private String mUrl;
    private IUnifiedProtectionDetailPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mMsgId = getIntent().getLongExtra(INTENT_KEY_MSG_ID, Long.MAX_VALUE);
        } else {
            mMsgId = savedInstanceState.getLong(INTENT_KEY_MSG_ID);
            // The restored link lets the know-more button work at once; the request below still
            // runs and overwrites it when the record comes back.
            mUrl = savedInstanceState.getString(SAVE_KEY_URL);
        }
        // mPresenter is assigned only in setPresenter, so the call on the next line depends on
        // this constructor passing the presenter to the view through setPresenter.
        new UnifiedProtectionDetailPresenter(this, new UnifiedProtectionAndGovernanceRepository(this));
        mPresenter.getUserMsgInfo(mMsgId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys must match the ones read back in onCreate when the screen is rebuilt.
        outState.putString(SAVE_KEY_URL, mUrl);
        outState.putLong(INTENT_KEY_MSG_ID, mMsgId);
    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.unified_protection_and_governance_detail));
        mTitleLeftImage.setOnClickListener(this);
        mKnowMoreBtn.setOnClickListener(this);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_unified_protection_and_governance);
        ButterKnife.bind(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:
                finish();
                break;
            case R.id.know_more:
                // An empty link means no record with a link has arrived yet, so the user is asked
                // to fetch the details again instead of getting a page with no address.
                if (!StringUtil.isEmpty(mUrl)) {
                    Intent intent = new Intent(this, LinkBroadcastDetailActivity.class);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("title", "了解更多");
                    startActivity(intent);
                } else {
                    showToast(-1, "请重新获取详情");
                }
                break;
            default:
        }
        // Reports the click to the analytics SDK whichever branch ran, since no branch returns
        // early.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showToast(int code, String message) {
        // A non-empty message wins and the code is ignored, as in showToast(-1, "…"); only a null
        // or empty message makes the code be turned into a string resource.
        if (!StringUtil.isEmpty(message)) {
            ToastUtil.showToast(message);
        } else {
            ToastUtil.showToast(MessageCodeConverter.convertErrorCode2StrResId(code));
        }
    }

    @Override
    public void getUserMsgInfo(UnifiedProtectionAndGovernanceBean unifiedProtectionAndGovernanceBean) {
        // A null record leaves the fields as they were and only prompts the user to fetch again.
        if (unifiedProtectionAndGovernanceBean != null) {
            setText(mRegion, unifiedProtectionAndGovernanceBean.getRegion(), "");
            setText(mProjectName, unifiedProtectionAndGovernanceBean.getProjectName(), "");
            // publishDate is a string of seconds, parsed and scaled by 1000 to milliseconds, e.g.
            // "1500000000" becomes 1500000000000. It must be a plain decimal number, or
            // Long.valueOf throws.
            if (!StringUtil.isEmpty(unifiedProtectionAndGovernanceBean.getPublishDate())) {
                setText(mDate, DateUtil.date2String(Long.valueOf(unifiedProtectionAndGovernanceBean.getPublishDate()) * 1000), "");
            } else {
                setText(mDate, null, "");
            }
            // setText appends the unit, so a work price of "15" reads "15元/亩" and a missing one
            // reads "-元/亩".
            setText(mCropPrice, unifiedProtectionAndGovernanceBean.getWorkPrice(), "元/亩");
            setText(mExchangePrice, unifiedProtectionAndGovernanceBean.getGmv(), "元");
            setText(mArea, unifiedProtectionAndGovernanceBean.getWorkArea(), "亩");
            setText(mLinkName, unifiedProtectionAndGovernanceBean.getLinkMan(), "");
            setText(mLinkPhone, unifiedProtectionAndGovernanceBean.getLinkPhone(), "");
            // Only the first image URL is used; a null array, an empty array or an empty first
            // entry falls back to the bundled picture.
            if (unifiedProtectionAndGovernanceBean.getImg() != null
                    && unifiedProtectionAndGovernanceBean.getImg().length != 0
                    && !StringUtil.isEmpty(unifiedProtectionAndGovernanceBean.getImg()[0])) {
                ImageLoader.getInstance().displayImage(unifiedProtectionAndGovernanceBean.getImg()[0], mImg,
                        new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.image_loading)
                                .showImageOnFail(R.drawable.image_empty)
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(20)))
                                .build(), null);
            } else {
                mImg.setBackgroundResource(R.drawable.unified_protection_and_governance_img);
            }
            // Replaces any link restored from saved state; a record without a link leaves the
            // know-more button showing its prompt.
            mUrl = unifiedProtectionAndGovernanceBean.getUrl();
        } else {
            showToast(-1, "请重新获取详情");
        }
    }

    /**
     * Writes str followed by unit, with "-" standing in for a null or empty str so no field is
     * blank: ("12", "亩") gives "12亩", (null, "亩") gives "-亩", and (null, "") gives "-".
     */
    @SuppressLint("SetTextI18n")
    private void setText(TextView textView, String str, String unit) {
        if (StringUtil.isEmpty(str)) {
            if (StringUtil.isEmpty(unit)) {
                textView.setText("-");
            } else {
                textView.setText("-" + unit);
            }
        } else {
            if (StringUtil.isEmpty(unit)) {
                textView.setText(str);
            } else {
                textView.setText(str + unit);
            }
        }
    }

    @Override
    public void setPresenter(IUnifiedProtectionDetailPresenter presenter) {
        // The only place mPresenter is set; onCreate needs it to be set before it requests the
        // record.
        mPresenter = presenter;
    }

}
