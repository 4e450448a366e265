/*
 * Shows one form row for choosing a crop, and when the item is editable a tap opens the crop
 * picker screen, which reports back through onActivityResult. initLayout fills the row from the
 * item bean and takes its default crop, if any, as the current selection in mCropInfoBean. A
 * picked crop is copied into mCropInfoBean and passed to updateFormInput, and the row text changes
 * only when that update reports success. isInputValid and getInput both read mCropInfoBean, so
 * they see either the default crop or the last one picked.
 */
package com.jalmetro.common.common.form.itemview.choosecropview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ChooseCropDetailView extends BaseFormItemView<ChooseCropItemBean> {
	
	private TextView mChooseCropDetailLeftText;
	private RelativeLayout mChooseCropDetailRelativeLayout;
	private TextView mCropDetailInfoText;
	private Context mContext;
	private ChooseCropItemBean mChooseCropItemBean;
	/**
	 * Current selection, shared by initLayout, onActivityResult, isInputValid and getInput.
	 */
	private ChooseCropItemBean.CropInfoBean mCropInfoBean;
	private ImageView mCropDetailInfoRightArrow;
	
	/**
	 * Lets onActivityResult tell the picker's result apart from other requests;
	 * ChooseCropInputView uses the same value, 2073.
	 */
	private static final int REQUEST_CODE_SELECT_CROP = 2073;
	/**
	 * Same value as Activity.RESULT_OK, so it matches the picker's success code.
	 */
	public static final int RESULT_OK = -1;
	
	public ChooseCropDetailView(Context context) {
		super(context);
		mContext = context;
	}
	
	@Override
	protected void initLayout(final ChooseCropItemBean data) {
		// Must run before the findViewById calls, since those views exist only once the layout is
		// inflated into this row.
		LayoutInflater.from(getContext()).inflate(R.layout.choose_crop_detail, this);
		mChooseCropDetailRelativeLayout = (RelativeLayout) findViewById(R.id.mChooseCropDetailRelativeLayout);
		mCropDetailInfoRightArrow = (ImageView) findViewById(R.id.mCropDetailInfoRightArrow);
		mChooseCropDetailLeftText = (TextView) findViewById(R.id.mChooseCropDetailLeftText);
		mCropDetailInfoText = (TextView) findViewById(R.id.mCropDetailInfoText);
		// Kept so isInputValid can read isNecessary and the hint later.
		mChooseCropItemBean = data;
		
		mChooseCropDetailLeftText.setText(data.getLabel());
		mCropDetailInfoText.setHint(data.getHint());
		
		if (data != null) {
			if (data.isEditable()) {
				//true为可点击
				mChooseCropDetailRelativeLayout.setEnabled(true);
				mCropDetailInfoRightArrow.setVisibility(VISIBLE);
				// The cast requires mCropInfoText's parent in the layout to be a LinearLayout. Its
				// right margin is 10 px while the arrow is visible and 30 px when the arrow is
				// gone.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCropDetailInfoText.getLayoutParams();
				params.setMargins(0, 0, 10, 0);
				mCropDetailInfoText.setLayoutParams(params);
				mChooseCropDetailRelativeLayout.setOnClickListener(new OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						gotoSelectCropActivity();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				});
			} else {
				// Nothing opens the picker when the row is disabled, because no click listener is
				// attached on this path.
				mChooseCropDetailRelativeLayout.setEnabled(false);
				mCropDetailInfoRightArrow.setVisibility(GONE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCropDetailInfoText.getLayoutParams();
				params.setMargins(0, 0, 30, 0);
				mCropDetailInfoText.setLayoutParams(params);
			}
			
			ChooseCropItemBean.CropInfoBean defaultInput = data.getDefaultInput();
			if (defaultInput != null) {
				// The default fills the text and serves as the crop until another is
				// picked.
				mCropDetailInfoText.setText(defaultInput.getCropName());
				mCropInfoBean = defaultInput;
			}
			
		} else {
			LogUtil.i("ChooseCropDetailView", "ChooseCropItemBean is null");
		}
		
	}
	
	/**
	 * Passes the picker's title bar layout, the ids of its views, the title and right-side texts,
	 * and the crop-list request URL as intent extras.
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
		// The picker's answer is expected back in onActivityResult under REQUEST_CODE_SELECT_CROP.
		startActivityForResult(intent, REQUEST_CODE_SELECT_CROP);
		
	}
	
	/**
	 * Left empty, so this row never holds a change listener.
	 */
	@Override
	protected void setUserInputValueChangeListener(UserInputValueChangeListener onInputChangeListener) {
	
	}
	
	@Override
	protected boolean isInputValid() {
		boolean verifySuccess = false;
		
		// An optional row always passes, even with nothing picked. A required row needs visible
		// text and a picked crop with a name, a small image URL, a price above 0 and an id above
		// 0, which a default crop must meet as well.
		if (mChooseCropItemBean.isNecessary()) {
			// The text is checked first, so a required row with no default and no pick shows its
			// own hint as the toast.
			if (TextUtils.isEmpty(mCropDetailInfoText.getText().toString())) {
				ToastUtil.showToast(mChooseCropItemBean.getHint(), Toast.LENGTH_SHORT);
			} else {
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
			verifySuccess = true;
		}
		
		return verifySuccess;
	}
	
	@Override
	protected Object getInput() {
		// Null until a crop is set from the default input or comes back from the picker.
		return (mCropInfoBean == null) ? null : mCropInfoBean;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		//检验requestCode是否=2073,两个值一致,代表请求的地方一致。是唯一值
		if (REQUEST_CODE_SELECT_CROP == requestCode) {
			if (RESULT_OK == resultCode) {
				// The picker returns a LevelCropsListBean. Its name, price, id and small image URL
				// are copied into this form's own CropInfoBean type.
				CropInfoBean.LevelCropsListBean levelCropsListBean = (CropInfoBean.LevelCropsListBean) data.getSerializableExtra("request_selectcrop");
				if (levelCropsListBean != null) {
					mCropInfoBean = new ChooseCropItemBean.CropInfoBean();
					mCropInfoBean.setCropName(levelCropsListBean.getCropName());
					mCropInfoBean.setCropPrice(levelCropsListBean.getCropPrice());
					mCropInfoBean.setId(levelCropsListBean.getId());
					mCropInfoBean.setPlantsSmallUrl(levelCropsListBean.getPlantsSmallUrl());
				}
				// If the extra was null, mCropInfoBean keeps its earlier value (the default, a
				// previous pick, or null), and that value is what gets passed here.
				updateFormInput(mCropInfoBean, new IUpdateInputListener() {
					@Override
					public void onResult(boolean updateSuccess) {
						if (updateSuccess) {
							// The shown name changes only on a successful update, but
							// mCropInfoBean has already been replaced by this point.
							mCropDetailInfoText.setText(mCropInfoBean.getCropName());
						}
					}
				});
			}
		}
	}
}
