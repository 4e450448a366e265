/*
 * Lets the user request a discount that lowers an order's receivable amount, showing the
 * receivable, the entered discount and the resulting payable amount. onCreate reads the order id
 * and an optional receivable from saved state or the launch intent. onStart then either shows the
 * passed amount or queries the order settlement over the network, after which setViewValue fills
 * the views. initViewByReviewProgress sets which controls are editable for the review state. While
 * the discount field is editable, the TextWatcher methods constrain input and recompute the
 * payable amount, and submit validates it before a confirmation dialog sends the request.
 */
package com.alnelio.payment;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.network.NetWorkActions;
import com.alnelio.payment.ordersettlement.data.OrderSettlementBean;
import com.alnelio.payment.ordersettlement.data.OrderSettlementNetBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Request;

/**
 * 免0优惠申请页面
 */
public class WipeZeroDiscountActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

  /**
   * Bundle keys read in onCreate and written in onSaveInstanceState; a launch must supply a
   * non-empty order id, while the amount is optional.
   */
  public static final String INTENT_PARAMETERS_ORDER_ID = "orderId";
  public static final String INTENT_PARAMETERS_ORDER_AMOUNT_RECEIVABLE = "orderAmountReceivable";

  private static final String TAG = "WipeZeroDiscountActivity";

  @BindView(R.id.titleLeftImage)
  protected ImageView mTitleLeftImage;
  @BindView(R.id.title_text)
  protected TextView mSaleTitle;
  @BindView(R.id.next_textView)
  protected TextView mSaleAdd;
  @BindView(R.id.tv_wipe_zero_review_progress)
  protected TextView mTvWipeZeroReviewProgress;
  @BindView(R.id.ll_wipe_zero_review_progress)
  protected LinearLayout mLlWipeZeroReviewProgress;
  @BindView(R.id.tv_amount_receivable)
  protected TextView mTvAmountReceivable;
  @BindView(R.id.et_discounted_price)
  protected EditText mEtDiscountedPrice;
  @BindView(R.id.tv_amounts_payable)
  protected TextView mTvAmountsPayable;
  @BindView(R.id.tv_discount_wipe_zero_tip)
  protected TextView mTvDiscountWipeZeroTip;
  @BindView(R.id.submit)
  protected Button mSubmit;

  /**
   * Set in onCreate from the bundle and sent with both the discount request and the settlement
   * query.
   */
  private String mOrderId;
  /**
   * Upper bound for the discount and the minuend for the payable amount; it is -1 when the bundle
   * lacks it, and setViewValue replaces it with the server value.
   */
  private Double mOrderAmountReceivable;
  /**
   * Collects the random UUID tag given to each network request this screen starts.
   */
  private List<UUID> mNetRequestTagList;

  @Override
  protected void initView() {
    mSaleAdd.setVisibility(View.GONE);
    mSaleTitle.setText(R.string.discount_wipe_zero);
    mTitleLeftImage.setOnClickListener(this);
    mSubmit.setOnClickListener(this);

    mNetRequestTagList = new ArrayList<>();
  }

  @Override
  protected void setContentView() {
    setContentView(R.layout.activity_wipe_zero_discount);
    ButterKnife.bind(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // The back arrow closes the screen through onBackPressed and the submit button starts
    // validation; every click is then reported to the analytics helper.
    switch (view.getId()) {
      case R.id.titleLeftImage:
        onBackPressed();
        break;
      case R.id.submit:
        submit();
        break;
      default:
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * The discount comes from the edit text, but the payable amount comes from the tag of
   * mTvAmountsPayable, which setTextViewValue sets to its raw first argument, not the displayed
   * text. An empty tag makes Double.valueOf throw, which is caught below and shown as an input
   * type error, so the dialog opens only when both numbers parse.
   */
  private void submit() {
    String mostActurelyDiscountPriceValue = mEtDiscountedPrice.getText() == null ? ""
            : mEtDiscountedPrice.getText().toString();//获取到优惠金额原始值
    String postDiscountPriceValue = mTvAmountsPayable.getText() == null ? ""
            : mTvAmountsPayable.getTag() == null ? "" : mTvAmountsPayable.getTag().toString();//获取到应付金额
    // isInputValid shows its own toast on failure, so nothing more happens here when it returns
    // false.
    if (isInputValid(mostActurelyDiscountPriceValue)) {
      try {
        showApplyConfirmDialog(CustomTools.formatCropArea(mOrderAmountReceivable),
                CustomTools.formatCropArea(Double.valueOf(mostActurelyDiscountPriceValue)),
                CustomTools.formatCropArea(Double.valueOf(postDiscountPriceValue)));
      } catch (NumberFormatException ex) {
        ex.printStackTrace();
        CustomTools.showToast(R.string.discounted_price_input_type_error, false);
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no saved state the launch intent's extras are used, so the same keys serve a first
    // launch and a recreation.
    if (savedInstanceState == null) {
      savedInstanceState = getIntent().getExtras();
    }

    // checkIntentParameters either returns true or throws, so this block runs whenever it returns.
    if (checkIntentParameters(savedInstanceState)) {
      mOrderId = savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID);
      // A missing amount yields -1 here; onStart tests the intent against the same -1 default.
      mOrderAmountReceivable = savedInstanceState.getDouble(INTENT_PARAMETERS_ORDER_AMOUNT_RECEIVABLE, -1);
    }
  }

  /**
   * 检验Intent参数是否准确
   */
  private boolean checkIntentParameters(Bundle savedInstanceState) {
    // A null bundle or an empty order id ends the screen with an IllegalArgumentException rather
    // than a false result.
    if (savedInstanceState == null) {
      throw new IllegalArgumentException("Parameters in the wrong way, please ensure the parameters in the bundle");
    }

    if (TextUtils.isEmpty(savedInstanceState.getString(INTENT_PARAMETERS_ORDER_ID))) {
      throw new IllegalArgumentException("INTENT_PARAMETERS_ORDER_ID must not be empty");
    }

    return true;
  }

  @Override
  protected void onStart() {
    super.onStart();

    // An amount missing from the intent triggers a fetch of the settlement and review progress. An
    // amount passed in the intent is shown directly and treated as not yet applied (progress 0).
    if (getIntent().getDoubleExtra(INTENT_PARAMETERS_ORDER_AMOUNT_RECEIVABLE, -1) < 0) {
      getWipeZeroDiscountReviewProgressFromNetAndShow();
    } else {
      setTextViewValue(mTvAmountReceivable, R.string.reward, CustomTools.formatCropArea(mOrderAmountReceivable.doubleValue()));
      initViewByReviewProgress(OrderSettlementActivity.REVIEW_PROGRESS_NOT_APPLY);
    }
  }

  /**
   * 跟新UI设计，并根据下发数值初始化界面
   *
   * @param reviewProgress 当前免零的审核状态 :0:未申请；1：申请中；2：审批通过；3：审批驳回
   */
  private void initViewByReviewProgress(int reviewProgress) {
    // Removing the watcher first keeps the add calls below from registering this activity twice
    // when the method runs again, which would run each callback twice per edit.
    mEtDiscountedPrice.removeTextChangedListener(this);
    // Codes 1, 2 and 3 get their own layout; 0 and any other value fall to the default branch,
    // which hides the progress row.
    switch (reviewProgress) {
      // While under review the field and button are disabled and the watcher stays detached, so
      // the payable amount is not recomputed.
      case OrderSettlementActivity.REVIEW_PROGRESS_UNDER_REVIEW:
        mLlWipeZeroReviewProgress.setVisibility(View.VISIBLE);
        mTvWipeZeroReviewProgress.setText(R.string.apply_ingg);
        mEtDiscountedPrice.setEnabled(false);
        mTvDiscountWipeZeroTip.setText(R.string.apply_discount_wipe_zero_applying_tip);
        mTvDiscountWipeZeroTip.setTextColor(getResources().getColor(R.color.text_emphasis));
        mSubmit.setEnabled(false);
        break;
      case OrderSettlementActivity.REVIEW_PROGRESS_SUCCESS:
        mLlWipeZeroReviewProgress.setVisibility(View.VISIBLE);
        mTvWipeZeroReviewProgress.setText(R.string.apply_pass);
        mTvDiscountWipeZeroTip.setText(R.string.apply_discount_wipe_zero_success_tip);
        mTvDiscountWipeZeroTip.setTextColor(getResources().getColor(R.color.text_prompt));
        mEtDiscountedPrice.setEnabled(true);
        mEtDiscountedPrice.addTextChangedListener(this);
        mSubmit.setEnabled(true);
        break;
      case OrderSettlementActivity.REVIEW_PROGRESS_FAIL:
        mLlWipeZeroReviewProgress.setVisibility(View.VISIBLE);
        mTvWipeZeroReviewProgress.setText(R.string.apply_back);
        mTvDiscountWipeZeroTip.setText(R.string.apply_discount_wipe_zero_fail_tip);
        mTvDiscountWipeZeroTip.setTextColor(getResources().getColor(R.color.text_emphasis));
        mEtDiscountedPrice.setEnabled(true);
        mEtDiscountedPrice.addTextChangedListener(this);
        mSubmit.setEnabled(true);
        break;
      default:
        mLlWipeZeroReviewProgress.setVisibility(View.GONE);
        mEtDiscountedPrice.setEnabled(true);
        mSubmit.setEnabled(true);
        mEtDiscountedPrice.addTextChangedListener(this);
        mTvDiscountWipeZeroTip.setText(R.string.apply_discount_wipe_zero_not_apply_tip);
        mTvDiscountWipeZeroTip.setTextColor(getResources().getColor(R.color.text_emphasis));
        break;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    //对输入的优惠金额进行监听，严格控制输入的数据类型与数量
    mEtDiscountedPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
    String sNum = s.toString();
    if (!TextUtils.isEmpty(sNum)) {
      // Only the first character is dropped, which assumes the ¥ sign leads the text.
      if (sNum.contains("¥")) {
        sNum = sNum.substring(1, sNum.length());
      }
      int iIndex = sNum.indexOf("."); //查找小数点
      // Text starting with "." is cleared; the setText call re-enters this watcher with empty
      // text.
      if (iIndex == 0) { //第一个为小数点
        CustomTools.showToast("不能以小数点开始", false);
        mEtDiscountedPrice.setText("");
      } else { //不以小数点开始
        Double mNum = 0.0;
        // Unparseable text leaves mNum at 0.0, so neither limit below applies to it.
        try {
          mNum = Double.parseDouble(sNum);
        } catch (NullPointerException | NumberFormatException e) {
          LogUtil.v(TAG, "num is not a float");
        }
        // Only warns; the text is kept and isInputValid rejects it later.
        if (Double.compare(mOrderAmountReceivable, mNum) < 0) {
          CustomTools.showToast(R.string.discounted_price_error, false);
        }
        // Above 999.99 the last typed character is removed and the length capped at the shortened
        // size, e.g. "1000" becomes "100" with a three-character limit.
        if (mNum > 999.99) {
          int selectionIndex = sNum.length() - 1;
          mEtDiscountedPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(selectionIndex)});
          mEtDiscountedPrice.setText(sNum.substring(0, selectionIndex));
          mEtDiscountedPrice.setSelection(selectionIndex);
        }
        // Caps the text at two digits after the point; for "12.3" the limit is 2 + 3 = 5, so
        // "12.34" fits and a further digit is rejected.
        if (sNum.contains(".")) {
          mEtDiscountedPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(sNum.indexOf(".") + 3)});
        }
      }
    }

  }

  @Override
  public void afterTextChanged(Editable s) {
    String mDiscountValue = s.toString();

    // An empty field counts as a zero discount, so clearing it shows the full receivable as
    // payable.
    if (TextUtils.isEmpty(mDiscountValue)) {
      mDiscountValue = "0";
    }

    if (isInputValid(mDiscountValue)) {
      if (mDiscountValue.contains("¥")) {
        mDiscountValue = mDiscountValue.substring(1, mDiscountValue.length());
      }
      double mAmountsPayableRecalculate = calculateDifference(mOrderAmountReceivable, Double.valueOf(mDiscountValue));
      // A result of zero or less, such as a discount equal to the receivable, is shown as 0.00.
      if (mAmountsPayableRecalculate > 0) {
        setTextViewValue(mTvAmountsPayable, R.string.reward, CustomTools.formatCropArea(mAmountsPayableRecalculate));
      } else {
        setTextViewValue(mTvAmountsPayable, R.string.reward, "0.00");
      }
    }
  }

  /**
   * 计算两个数字的差值
   */
  private double calculateDifference(Double numberOne, Double numberTwo) {
    // US symbols keep "." as the decimal separator, so Double.valueOf can parse the formatted text
    // in any locale. Formatting to two decimals also removes binary float noise: 0.3 - 0.1 gives
    // 0.19999999999999998, formatted as "0.20" and returned as 0.2.
    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    double differenceValue = numberOne - numberTwo;
    return Double.valueOf(decimalFormat.format(differenceValue));
  }

  /**
   * 检验 当前的输入框中的数字是否满足条件0<=n<1000
   *
   * @return true：符合条件
   */
  private boolean isInputValid(String mInputValue) {
    // Accepts a value n with 0 <= n < 1000 and n not above mOrderAmountReceivable; each failure
    // shows a toast, and the upper-limit and over-receivable cases also clear the payable text.
    // With a receivable of 500, "¥20" passes as 20, "600" fails the receivable check and "abc"
    // fails parsing.
    boolean mIsInputValid = false;
    // 判空校验
    if (TextUtils.isEmpty(mInputValue)) {
      CustomTools.showToast(R.string.discounted_price_empty_error, false);
    } else {
      try {
        Double discountedPrice = Double.valueOf(mInputValue.contains("¥")
                ? mInputValue.substring(1, mInputValue.length()) : mInputValue);
        //范围校验
        if (discountedPrice < 0) {
          CustomTools.showToast(R.string.discounted_price_input_lower_limit_error, false);
        } else if (discountedPrice >= 1000) {
          CustomTools.showToast(R.string.discounted_price_input_upper_limit_error, false);
          mTvAmountsPayable.setText("");
          setTextViewValue(mTvAmountsPayable, "");
        } else if (Double.compare(mOrderAmountReceivable, discountedPrice) < 0) {
          CustomTools.showToast(R.string.discounted_price_error, false);
          mTvAmountsPayable.setText("");
          setTextViewValue(mTvAmountsPayable, "");
        } else {
          mIsInputValid = true;
        }
      } catch (NumberFormatException e) {
        e.printStackTrace();
        CustomTools.showToast(R.string.discounted_price_input_type_error, false);
      }
    }
    return mIsInputValid;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(INTENT_PARAMETERS_ORDER_ID, mOrderId);
    // This saves the same keys onCreate reads, including an amount fetched from the server, so a
    // recreated screen has an amount before the fetch completes.
    outState.putDouble(INTENT_PARAMETERS_ORDER_AMOUNT_RECEIVABLE, mOrderAmountReceivable);
  }

  /**
   * 上传申请免0优惠
   *
   * @param discountMoney 优惠金额
   */
  private void applyWipeZeroDiscount(double discountMoney) {
    // Without a network the request is not sent and only a toast is shown.
    if (NetWorkUtils.isNetworkAvailable(this)) {
      showLoading(getString(R.string.loading));

      // A fresh UUID tags this request in the network call and is kept in mNetRequestTagList.
      UUID mRequest = UUID.randomUUID();
      mNetRequestTagList.add(mRequest);
      NetWorkActions.getInstance().applyWipeZeroDiscount(mOrderId, discountMoney, new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
          hindLoading();
          if (null != result) {
            // Error code 0 means the application was accepted and the screen closes; any other
            // code shows the server's message.
            if (result.getErrorCode() == 0) {
              finish();
            } else {
              CustomTools.showToast(result.getInfo(), false);
            }
          } else {
            CustomTools.showToast(R.string.network_other_err, false);
          }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
          hindLoading();
          // Timeout and no-network failures get specific messages; every other code shares a
          // generic one.
          if (errorCode == BaseRequest.ERROR_TIME_OUT) {
            CustomTools.showToast(R.string.network_timeout, false);
          } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
            CustomTools.showToast(R.string.network_con_err, false);
          } else {
            CustomTools.showToast(R.string.result_err, false);
          }
        }
      }, mRequest);
    } else {
      CustomTools.showToast(R.string.network_con_err, false);
    }
  }

  /**
   * 展示申请免0优惠确认Dialog
   *
   * @param orderAmountReceivable 作业金额
   * @param mostActurelyDiscountPrice 优惠金额
   * @param postDiscountPrice 应付金额
   */
  private void showApplyConfirmDialog(String orderAmountReceivable, final String mostActurelyDiscountPrice, String postDiscountPrice) {
    // The dialog cannot be dismissed by touching outside or pressing back, so the user must pick a
    // button; cancel only records the click.
    CustomDialog customDialog = new CustomDialog(this);
    customDialog.setMessage(getString(R.string.apply_confirm_dialog, orderAmountReceivable, mostActurelyDiscountPrice, postDiscountPrice));
    customDialog.setTitle(getResources().getString(R.string.tip));
    customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, getResources().getString(R.string.cancel), new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, getResources().getString(R.string.comfirm), new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        try {
          // The formatted discount string is parsed back to a number; if that fails, an input type
          // error is shown and nothing is sent.
          applyWipeZeroDiscount(Double.valueOf(mostActurelyDiscountPrice));
        } catch (NumberFormatException e) {
          e.printStackTrace();
          CustomTools.showToast(R.string.discounted_price_input_type_error, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });
    customDialog.setCanceledOnTouchOutside(false);
    customDialog.setCancelable(false);
    customDialog.show();
  }

  /**
   * 对TextView 或者 TextView 的派生类设置格式化的文本
   *
   * @param tv 使用的TextView
   * @param stringFormatResId string 格式化的字符串id
   * @param args 用于格式化字符串的参数数组
   */
  private void setTextViewValue(TextView tv, @StringRes int stringFormatResId, Object... args) {
    // Nothing is set when the view is null or the format resource is empty. The tag receives
    // args[0], the raw argument rather than the formatted text, which submit later reads as the
    // payable amount; callers must pass at least one argument.
    if (null == tv || TextUtils.isEmpty(getString(stringFormatResId))) {
      return;
    }
    tv.setText(getString(stringFormatResId, args));
    tv.setTag(args[0]);
  }

  /**
   * 对TextView 或者 TextView 的派生类设置文本
   *
   * @param tv 使用的TextView
   * @param s 设置的字符串
   */
  private void setTextViewValue(TextView tv, String s) {
    // An empty string is ignored, leaving the previous text and tag in place; for an EditText the
    // cursor moves to the end.
    if (null == tv || TextUtils.isEmpty(s)) {
      return;
    }
    tv.setText(s);
    tv.setTag(s);
    if (tv instanceof EditText) {
      ((EditText) tv).setSelection(s.length());
    }
  }

  /**
   * 从网络获取数据，并展示在UI上
   */
  private void getWipeZeroDiscountReviewProgressFromNetAndShow() {
    // Uses the same network check and failure handling as applyWipeZeroDiscount, but a successful
    // response fills the screen instead of closing it.
    if (NetWorkUtils.isNetworkAvailable(this)) {
      showLoading(getString(R.string.loading));

      UUID mRequest = UUID.randomUUID();
      mNetRequestTagList.add(mRequest);
      NetWorkActions.getInstance().queryOrderSettlement(mOrderId, new BaseRequest.Listener<OrderSettlementNetBean>() {

        @Override
        public void onResponse(OrderSettlementNetBean result, boolean isFromCache) {
          hindLoading();
          if (null != result) {
            if (result.getErrorCode() == 0) {
              // The conversion returns null when the payload or its preferential part is missing,
              // and setViewValue then does nothing.
              OrderSettlementBean orderSettlementBean = transOrderSettlementReturnBean2OrderSettlementShowBean(result);
              setViewValue(orderSettlementBean);
            } else {
              CustomTools.showToast(result.getInfo(), false);
            }
          } else {
            CustomTools.showToast(R.string.network_other_err, false);
          }
        }

        @Override
        public void onFailure(int errorCode, Request response) {
          hindLoading();
          if (errorCode == BaseRequest.ERROR_TIME_OUT) {
            CustomTools.showToast(R.string.network_timeout, false);
          } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
            CustomTools.showToast(R.string.network_con_err, false);
          } else {
            CustomTools.showToast(R.string.result_err, false);
          }
        }
      }, mRequest);
    } else {
      CustomTools.showToast(R.string.network_con_err, false);
    }
  }

  /**
   * 根据传入的组装参数进行UI的展示刷新
   *
   * @param orderSettlementBean UI 展示的数据
   */
  private void setViewValue(OrderSettlementBean orderSettlementBean) {
    if (null == orderSettlementBean) {
      return;
    }

    // 3：审批驳回
    if (OrderSettlementActivity.REVIEW_PROGRESS_FAIL == orderSettlementBean.getReviewProgress()) {
      orderSettlementBean.setPendingPayment(orderSettlementBean.getAmountReceivable()
              - orderSettlementBean.getDiscountedPrice());
    }

    // The review state is applied before values are filled, so the watcher may already be attached
    // when the discount text is set below.
    initViewByReviewProgress(orderSettlementBean.getReviewProgress());

    // The receivable is stored before the discount text is set, so the afterTextChanged triggered
    // by that setText computes against the server amount; the payable line after it then
    // overwrites that computed text.
    mOrderAmountReceivable = orderSettlementBean.getAmountReceivable();
    setTextViewValue(mTvAmountReceivable, R.string.reward, CustomTools.formatCropArea(orderSettlementBean.getAmountReceivable()));
    setTextViewValue(mEtDiscountedPrice, CustomTools.formatCropArea(orderSettlementBean.getDiscountedPrice()));
    setTextViewValue(mTvAmountsPayable, R.string.reward, CustomTools.formatCropArea(orderSettlementBean.getPendingPayment()));
  }

  /**
   * 网络返回数据结构OrderSettlementNetBean 与 UI 展示数据架构 OrderSettlementBean 之间的转换
   *
   * @param orderSettlementNetBean 网络获取到的数据
   * @return UI 展示的数据
   */
  private OrderSettlementBean transOrderSettlementReturnBean2OrderSettlementShowBean(OrderSettlementNetBean orderSettlementNetBean) {
    // Returns null at any missing level; otherwise it builds the display bean from the
    // preferential fields.
    if (null == orderSettlementNetBean) {
      return null;
    }

    if (null == orderSettlementNetBean.getDataBean()) {
      return null;
    }

    if (null == orderSettlementNetBean.getDataBean().getPreferential()) {
      return null;
    }

    OrderSettlementNetBean.DataBean.PreferentialBean preferential = orderSettlementNetBean.getDataBean().getPreferential();
    return new OrderSettlementBean(preferential.getOrderNumber(), preferential.getCropsName(), preferential.getUnitPrice(),
            preferential.getFinalArea(), preferential.getPreferentialMoney(), preferential.getPreferentialTotalPriceMoney(),
            preferential.getFinalTotalPrice(), preferential.getPreferentialState(), preferential.getIsPay());
  }
}
