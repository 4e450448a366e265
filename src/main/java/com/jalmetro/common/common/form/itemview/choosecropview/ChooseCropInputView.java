/*
 * Shows one form row for choosing a crop, and when the item is editable a tap opens the crop
 * picker with the same extras and request code as ChooseCropDetailView. initLayout fills the
 * label, hint and default crop, and caches whether the row is required. A crop returned through
 * onActivityResult replaces mCropInfoBean and is written straight into the row text, with no
 * updateFormInput call. isInputValid checks that selection when the row is required, and getInput
 * returns it.
 */
package com.jalmetro.common.common.form.itemview.choosecropview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.common.agis.util.ToastUtil;
import com.jalmetro.common.common.form.BaseFormItemView;
import com.jalmetro.common.common.form.databean.ChooseCropItemBean;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.view.SelectCropActivity;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChooseCropInputView extends BaseFormItemView<ChooseCropItemBean> {
	
	private TextView mChooseCropLeftText;
	private RelativeLayout mChooseCropRelativeLayout;
	private TextView mCropInfoText;
	private ChooseCropItemBean mChooseCropItemBean;
	/**
	 * Cached in initLayout; isInputValid reads this flag rather than the item bean.
	 */
	private boolean mIsNecessary;
	/**
	 * Current selection, set from the default input or from the picker result.
	 */
	private ChooseCropItemBean.CropInfoBean mCropInfoBean;
	private Context mContext;
	
	/**
	 * Same request code as ChooseCropDetailView; it is checked in onActivityResult.
	 */
	private static final int REQUEST_CODE_SELECT_CROP = 2073;
	public static final int RESULT_OK = -1;
	private UserInputValueChangeListener<String> mOnInputChangeListener;
	
	public ChooseCropInputView(Context context) {
		super(context);
		mContext = context;
	}
	
	@Override
	protected void initLayout(ChooseCropItemBean data) {
		// Inflation comes first, because the findViewById calls below resolve views inside this
		// layout.
		LayoutInflater.from(getContext()).inflate(R.layout.choose_crop_input, this);
		mChooseCropRelativeLayout = (RelativeLayout) findViewById(R.id.mChooseCropRelativeLayout);
		mCropInfoText = (TextView) findViewById(R.id.mCropInfoText);
		mChooseCropLeftText = (TextView) findViewById(R.id.mChooseCropLeftText);
		
		mChooseCropLeftText.setText(data.getLabel());
		mCropInfoText.setHint(data.getHint());
		//保存这个对象
		mChooseCropItemBean = data;
		
		mIsNecessary = data.isNecessary();
		ChooseCropItemBean.CropInfoBean defaultInput = data.getDefaultInput();
		if (defaultInput != null) {
			// The default is kept as the current selection, so getInput returns it until a
			// crop is picked.
			mCropInfoBean = defaultInput;
			mCropInfoText.setText(defaultInput.getCropName());
		}
		//设置是否编辑
		if (data.isEditable()) {
			mChooseCropRelativeLayout.setEnabled(true);
			mChooseCropRelativeLayout.setOnClickListener(new OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					gotoSelectCropActivity();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
		} else {
			// The row is disabled and has no listener, so the picker cannot open.
			mChooseCropRelativeLayout.setEnabled(false);
		}
	}
	
	@Override
	protected void setUserInputValueChangeListener(UserInputValueChangeListener onInputChangeListener) {
		// Stored for this row; nothing in the shown code calls it.
		mOnInputChangeListener = onInputChangeListener;
	}
	
	@Override
	protected boolean isInputValid() {
		boolean verifySuccess = false;
		//必填项
		if (mIsNecessary) {
			// An empty text shows the item's hint. Otherwise the stored crop must have a name, a
			// small image URL, a price above 0.0 and an id above 0. For example, a default crop
			// with price 0.0 fails with the generic crop toast.
			if (TextUtils.isEmpty(mCropInfoText.getText().toString())) {
				ToastUtil.showToast(mChooseCropItemBean.getHint(), Toast.LENGTH_SHORT);
			} else {
				//验证数据
				if (mCropInfoBean == null ||
						TextUtils.isEmpty(mCropInfoBean.getCropName()) ||
						TextUtils.isEmpty(mCropInfoBean.getPlantsSmallUrl()) ||
						0.0 >= mCropInfoBean.getCropPrice() ||
						0 >= mCropInfoBean.getId()) {
					ToastUtil.showToast(mContext.getString(R.string.chooescropciew_toast), Toast.LENGTH_SHORT);
				} else {
					verifySuccess = true;
				}
			}
		} else {
			// An optional row passes even when nothing is chosen, and then getInput returns null.
			verifySuccess = true;
		}
		
		return verifySuccess;
	}
	
	@Override
	protected Object getInput() {
		return (mCropInfoBean == null) ? null : mCropInfoBean;
	}
	
	/**
	 * 执行跳转动作
	 */
	private void gotoSelectCropActivity() {
		Intent intent = new Intent(mContext, SelectCropActivity.class);
		intent.putExtra("title_name", mContext.getString(R.string.title_layout_choose_crop_title));
		intent.putExtra("titleLayout", R.layout.title_layout);
		intent.putExtra("titleRightId", R.id.mNextTextView);
		intent.putExtra("titleNameId", R.id.mTitleText);
		intent.putExtra("titleLeftBackId", R.id.titleLeftImage);
		intent.putExtra("titleRightText;", mContext.getString(R.string.title_layout_cancle));
		intent.putExtra("selectCropUrl", "http://api.cropsupply.example/" + mContext.getString(R.string.choose_crop_request_url));
		startActivityForResult(intent, REQUEST_CODE_SELECT_CROP);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//检验requestCode是否=2073,两个值一致,代表请求的地方一致。是唯一值
		if (REQUEST_CODE_SELECT_CROP == requestCode) {
			if (RESULT_OK == resultCode) {
				// The extra holds a LevelCropsListBean; its four fields are copied into this
				// form's CropInfoBean.
				CropInfoBean.LevelCropsListBean levelCropsListBean = (CropInfoBean.LevelCropsListBean) data.getSerializableExtra("request_selectcrop");
				if (levelCropsListBean != null) {
					mCropInfoBean = new ChooseCropItemBean.CropInfoBean();
					mCropInfoBean.setCropName(levelCropsListBean.getCropName());
					mCropInfoBean.setCropPrice(levelCropsListBean.getCropPrice());
					mCropInfoBean.setId(levelCropsListBean.getId());
					mCropInfoBean.setPlantsSmallUrl(levelCropsListBean.getPlantsSmallUrl());
					//文本框赋值
					mCropInfoText.setText(mCropInfoBean.getCropName());
					LogUtil.i("mCropInfoBean", "mCropInfoBean :" + mCropInfoBean.toString());
				}
			}
		}
	}
}
