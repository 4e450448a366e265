/*
 * Lets the user pick an order task, add an optional note and request a recruitment post, then
 * opens the returned post in a web view. The alliance number is required and comes from the intent
 * extras or saved state; the task comes back from a selection screen via onActivityResult.
 * initView creates the presenter, which hands itself back through setPresenter; the create button
 * forwards the current choice to it, and it answers through showToast, the loading methods or
 * gotoRecruitmentPreviewPage.
 */
package com.alnelio.alliance.recruitment.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentPostBean;
import com.alnelio.alliance.recruitment.presenter.AllianceRecruitmentPresenter;
import com.alnelio.alliance.recruitment.presenter.IAllianceRecruitmentPresenter;
import com.alnelio.alliance.selection.view.SingleOrderTaskSelectionActivity;
import com.alnelio.alliance.view.HeroPostWebViewActivity;
import com.alnelio.base.BaseActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.errorcodes.MessageCodeConverter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Locale;

public class AllianceRecruitmentActivity extends BaseActivity implements IAllianceRecruitmentView,View.OnClickListener {
  /**
   * Request code matched in onActivityResult to recognise the order selection result.
   */
  private static final int REQUEST_CODE_SELECTION_ORDER = 0x11;
  public static final String INTENT_KEY_ALLIANCE_NUMBER = "allianceNumber";
  private String mAllianceNumber;

  @BindView(R.id.et_alliance_recruitment_note)
  protected EditText mEtAllianceRecruitmentNote;
  @BindView(R.id.titleLeftImage)
  protected ImageView mTitleLeftImage;
  @BindView(R.id.title_text)
  protected TextView mTitleText;
  @BindView(R.id.tv_alliance_recruitment_order_info)
  protected TextView mTvAllianceRecruitmentOrderInfo;
  @BindView(R.id.ll_alliance_recruitment_order)
  protected LinearLayout mLlAllianceRecruitmentOrder;
  @BindView(R.id.ll_alliance_recruitment_create)
  protected LinearLayout mLlAllianceRecruitmentCreate;
  /**
   * Stays null until a selection result arrives; the presenter rejects a null choice with a toast.
   */
  private OrderTaskDigestBean mChooseOrderTaskDigestBean;
  private IAllianceRecruitmentPresenter mRecruitmentPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Process the data passed from the previous page.
    if (null == savedInstanceState) {
      Intent intent = getIntent();
      if (null != intent) {
        savedInstanceState = intent.getExtras();
      }
    }

    // checkInputParameter either returns true or throws, so a missing bundle or empty alliance
    // number ends creation with an exception.
    if (checkInputParameter(savedInstanceState)) {
      mAllianceNumber = savedInstanceState.getString(INTENT_KEY_ALLIANCE_NUMBER);
    }
  }
  @Override
  protected void onDestroy() {
    mRecruitmentPresenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saving the number lets onCreate read it from the restored bundle instead of the intent.
    outState.putString(INTENT_KEY_ALLIANCE_NUMBER, mAllianceNumber);
  }




  @Override
  public void setPresenter(IAllianceRecruitmentPresenter presenter) {
    mRecruitmentPresenter = presenter;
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
  public void showToast(int promptCode, String promptMsg) {
    // A non-empty message wins; otherwise the code maps to a string resource, as for the
    // empty-order error whose message is null.
    if (!TextUtils.isEmpty(promptMsg)) {
      CustomTools.showToast(promptMsg, false);
    } else {
      CustomTools.showToast(MessageCodeConverter.convertErrorCode2StrResId(promptCode), false);
    }
  }

  @Override
  public void gotoRecruitmentPreviewPage(AllianceRecruitmentPostBean recruitmentBean) {

    Intent toPreviewIntent = new Intent(AllianceRecruitmentActivity.this,HeroPostWebViewActivity.class);
    // Title and menu flag go through a bundle merged by putExtras, while url and postId are put
    // directly; all four end up as extras of one intent.
    Bundle bundle = new Bundle();
    bundle.putString("title",
        getString(R.string.alliance_hero_post_title));
    //WebView menu display.
    bundle.putBoolean("titleMenu", false);
    toPreviewIntent.putExtra("url",recruitmentBean.getHeroPostUrl());
    toPreviewIntent.putExtra("postId",
        recruitmentBean.getPostId());
    toPreviewIntent.putExtras(bundle);
    startActivity(toPreviewIntent);

  }

  @Override
  protected void initView() {
    mTitleLeftImage.setOnClickListener(this);
    mLlAllianceRecruitmentCreate.setOnClickListener(this);
    mLlAllianceRecruitmentOrder.setOnClickListener(this);
    mTitleText.setText(R.string.alliance_recruitment);
    // The presenter is not stored here; its constructor calls setPresenter, which fills the field
    // that onClick and onDestroy use.
    new AllianceRecruitmentPresenter(this,new AllianceDataSource());

  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_alliance_recruitment);
    // Binding must follow setting the layout, since views are looked up in it; initView
    // dereferences these fields.
    ButterKnife.bind(this);
  }



  /**
   * 检查输入参数时候有效，无效则抛出异常
   */
  private boolean checkInputParameter(Bundle bundle) {
    if (null == bundle) {
      throw new IllegalArgumentException(
          "Parameters in the wrong way, please ensure the parameters in the bundle");
    }

    // Can not be empty allianceNumber
    String allianceNumber = bundle.getString(INTENT_KEY_ALLIANCE_NUMBER);
    if(TextUtils.isEmpty(allianceNumber)){
      throw new NullPointerException("INTENT_KEY_ALLIANCE_NUMBER must not be empty");
    }
    return true;
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    // Whatever the id, the click is then reported to the analytics helper.
    switch (v.getId()) {
      case R.id.titleLeftImage:
        onBackPressed();
        break;
      case R.id.ll_alliance_recruitment_order:
        // The alliance number is passed on under the same key this activity expects.
        Intent toSelectionOrderIntent = new Intent(this,SingleOrderTaskSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_KEY_ALLIANCE_NUMBER,mAllianceNumber);
        toSelectionOrderIntent.putExtras(bundle);
        startActivityForResult(toSelectionOrderIntent,REQUEST_CODE_SELECTION_ORDER);
        break;
      case R.id.ll_alliance_recruitment_create:
        mRecruitmentPresenter.addRecruitmentPage(mChooseOrderTaskDigestBean,
            getTextViewText(mEtAllianceRecruitmentNote),
            mAllianceNumber);

        break;
      default:
        break;
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results of other requests or cancelled selections leave the current choice unchanged.
    if (requestCode == REQUEST_CODE_SELECTION_ORDER && resultCode == RESULT_OK) {
      OrderTaskDigestBean chooseOrderTaskDigestBean = data.getParcelableExtra("selectionChoice");
      mChooseOrderTaskDigestBean = chooseOrderTaskDigestBean;
      // The area gets two decimals and a period separator, e.g. 3.5 becomes 3.50, between crop
      // name and address.
      mTvAllianceRecruitmentOrderInfo.setText(getString(R.string.alliance_recruit_order_info, chooseOrderTaskDigestBean.getCropName(),
          String.format(Locale.CANADA,"%.2f", chooseOrderTaskDigestBean.getOrderArea()), chooseOrderTaskDigestBean.getOrderAddress()));
    }
  }
  private String getTextViewText(TextView textView){
    // Returns an empty string rather than null when the view or its text is missing.
    return (textView == null || textView.getText() == null)?"":(textView.getText().toString());
  }
}
