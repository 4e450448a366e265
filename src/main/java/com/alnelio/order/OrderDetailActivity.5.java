package com.alnelio.order;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.jalmetro.common.common.agis.cmap.map.OrderDetailMapView;
import com.jalmetro.common.common.agis.util.MapUtil;
import com.jalmetro.common.common.constants.FarmChemicalTypeEnum;
import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.track.ScreenTrackerAssistant;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.OrderEnum;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.bean.UserJurisdictionBean;
import com.alnelio.order.memberstate.view.MemberStateActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
import com.alnelio.widget.CountDownTextView;
import com.alnelio.widget.OrderDetailScrollView;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

@BindEventBus
public class OrderDetailActivity extends BaseActivity
		implements ScreenTrackerAssistant, CountDownTextView.CancelCountDownListener {

	@BindView(R.id.title_text)
	protected TextView mTitleText;
	@BindView(R.id.horizontalLine)
	protected View mHorizontalLine;
	@BindView(R.id.mChargeText)
	protected TextView mChargeText;
	@BindView(R.id.mDispensingText)
	protected TextView mDispensingText;
	@BindView(R.id.mTransitionText)
	protected TextView mTransitionText;
	@BindView(R.id.mCoolieText)
	protected TextView mCoolieText;
	@BindView(R.id.mEatingProblemText)
	protected TextView mEatingProblemText;
	@BindView(R.id.mAccommodationProblemText)
	protected TextView mAccommodationProblemText;
	@BindView(R.id.mSubscribeOrderText)
	protected TextView mSubscribeOrderText;
	@BindView(R.id.mWorkAssistanceLinearLayout)
	protected LinearLayout mWorkAssistanceLinearLayout;
	@BindView(R.id.mDrugTypeText)
	protected TextView mDrugTypeText;
	@BindView(R.id.mDrugTypeLinearLayout)
	protected LinearLayout mDrugTypeLinearLayout;
	@BindView(R.id.mAssignedTeamMemberListview)
	protected ListView mAssignedTeamMemberListview;
	@BindView(R.id.wait_verify_text)
	protected CountDownTextView mWaitVerifyText;
	@BindView(R.id.scrollView)
	protected OrderDetailScrollView mScrollView;
	protected OrderDetailMapView mMapView;
	private boolean mIsUnBindFlowmeterId;
	private boolean mIsSelfOperatingOrderOrder;
	private OrderDetailNetBean.DatasBean.OrderBean mOrderBean;
	private ArrayList<OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean> mTeamTaskList = new ArrayList<>();
	private Context mContext;
	/**
	 * client 对象
	 */
	private GoogleApiClient mClient;
	private long mBroadcastId;

	private String mEntranceType = "";
	private String mOrderId;
	private String mUserJurisdictionInfo;
	private String mUserType;
	private String mMsgType;
	private String mUnionId;
	private String mUnionMark;

	private String mOrderMsgType;
	// 服务数据
	private String mDispensingInfo = "";
	private String mChargeInfo = "";
	private String mTransitionInfo = "";
	private String mCoolieInfo = "";
	private String mEatingProblemInfo = "";
	private String mAccommodationProblemInfo = "";
	private boolean needGotoAssignPage = false;
	/**
	 * Holds a scroll offset to restore, or -1 once it has been applied.
	 */
	private int mLastScrollViewPositionOnSaveInstanceState;

	private void setmWorkAssistanceInfo() {
		mDispensingInfo = mOrderBean.getWorkAssistDispensing();
		mChargeInfo = mOrderBean.getWorkAssistCharging();
		mTransitionInfo = mOrderBean.getWorkAssistTransitions();
		mCoolieInfo = mOrderBean.getWorkAssistCoolie();
		mEatingProblemInfo = mOrderBean.getWorkAssistMeal();
		mAccommodationProblemInfo = mOrderBean.getWorkAssistAccommodation();
		// The section stays visible if any one of the six fields has text. Empty fields keep
		// whatever text the layout already shows.
		if (TextUtils.isEmpty(mDispensingInfo)
				&& TextUtils.isEmpty(mChargeInfo)
				&& TextUtils.isEmpty(mTransitionInfo)
				&& TextUtils.isEmpty(mCoolieInfo)
				&& TextUtils.isEmpty(mEatingProblemInfo)
				&& TextUtils.isEmpty(mAccommodationProblemInfo)) {
			mWorkAssistanceLinearLayout.setVisibility(View.GONE);
		} else {
			mWorkAssistanceLinearLayout.setVisibility(View.VISIBLE);
		}
		if (!TextUtils.isEmpty(mDispensingInfo)) {
			mDispensingText.setText(mDispensingInfo);
		}
		if (!TextUtils.isEmpty(mChargeInfo)) {
			mChargeText.setText(mChargeInfo);
		}
		if (!TextUtils.isEmpty(mTransitionInfo)) {
			mTransitionText.setText(mTransitionInfo);
		}
		if (!TextUtils.isEmpty(mCoolieInfo)) {
			mCoolieText.setText(mCoolieInfo);
		}
		if (!TextUtils.isEmpty(mEatingProblemInfo)) {
			mEatingProblemText.setText(mEatingProblemInfo);
		}
		if (!TextUtils.isEmpty(mAccommodationProblemInfo)) {
			mAccommodationProblemText.setText(mAccommodationProblemInfo);
		}
	}

	private String getDrugTypeInfo(String drugTypeInfo) {
		String drugInfo = "";
		if (TextUtils.isEmpty(drugTypeInfo)) {
			drugInfo = "";
		} else if (drugTypeInfo.contains(",")) {
			// Codes are joined with commas, and every name but the last gets a trailing comma.
			// "2,5" becomes name(2) + "," + name(5). A code before the last that fails to parse is
			// logged and dropped. split drops trailing empty strings, so "2," is handled as the
			// single code "2".
			String[] drugTypeS = drugTypeInfo.split(",");
			for (int i = 0; i < drugTypeS.length - 1; i++) {
				try {
					drugInfo = drugInfo
							+ FarmChemicalTypeEnum.getEnum(
							Integer.parseInt(drugTypeS[i])).getName()
							+ ",";
				} catch (NumberFormatException e) {
					LogUtil.e("OrderDetailActivity",
							" drugTypeS[i] :" + drugTypeS[i]);
				}
			}
			drugInfo = drugInfo
					+ FarmChemicalTypeEnum.getEnum(
					Integer.parseInt(drugTypeS[drugTypeS.length - 1]))
					.getName();
		} else {
			try {
				if (!TextUtils.isEmpty(drugTypeInfo)) {
					drugInfo = FarmChemicalTypeEnum.getEnum(
							Integer.parseInt(drugTypeInfo)).getName();
				}
			} catch (NumberFormatException e) {
				LogUtil.e("OrderDetailActivity", e.getMessage()
						+ ">> drugTypeS[i] :" + drugTypeInfo);
			}
		}
		return drugInfo;
	}

	private void showDrugTypeView(String drugType) {
		if (TextUtils.isEmpty(drugType)) {
			mDrugTypeLinearLayout.setVisibility(View.GONE);
		} else {
			mDrugTypeLinearLayout.setVisibility(View.VISIBLE);
			mDrugTypeText.setText(drugType);
		}
	}

	private void isShowSubscribeOrder(boolean isShow) {
		mSubscribeOrderText.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void initView() {
		mContext = this;
		mTitleText.setText(getResources().getString(R.string.order_detail));
		mHorizontalLine.setVisibility(View.GONE);
		mWorkAssistanceLinearLayout.setVisibility(View.GONE);
		mAssignedTeamMemberListview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Bundle bundle = new Bundle();
						// The clicked position indexes mTeamTaskList directly. This list must stay
						// in the same order as the list view's adapter.
						OrderDetailNetBean.DatasBean.OrderBean.TeamTaskBean teamTaskBean = mTeamTaskList.get(position);
						bundle.putString("TeamID", teamTaskBean.getTeamId());
						bundle.putString("msgType", mOrderMsgType);
						bundle.putString("orderNumber",
								mOrderBean.getOrder_number());
						bundle.putBoolean("isSelfOperatingOrder",
								mIsSelfOperatingOrderOrder);
						bundle.putInt("workType", 1);
						bundle.putString("memberState", teamTaskBean.getState());
						Intent intent = new Intent(getContext(),
								MemberStateActivity.class);
						intent.putExtras(bundle);
						// MemberStateActivity is started with request code 2089, so any result
						// handling must match that code.
						startActivityForResult(intent, 2089);
						SensorsDataAutoTrackHelper.trackListView(parent, view, position);
					}
				});
		mWaitVerifyText.setCancelCountDownListener(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (Intent.ACTION_VIEW.equals(intent.getAction())) {// Deep Links 跳转
				Uri data = intent.getData();
				if (data == null) {
					finish();
					return;
				}
				Map<String, String> UrlQuery = com.jalmetro.common.common.utils.CustomTools.getUrlQuery(data
						.toString());
				mOrderId = UrlQuery.get("orderId");
				// The literal "undefined" is treated the same as a missing id. Either one sends
				// the user to the main screen instead of this page.
				if (TextUtils.isEmpty(mOrderId)
						|| "undefined".equals(mOrderId)) {
					gotoActivity(MainActivity.class);
					return;
				}
				// Only the exact query value "1" marks the order as proprietary. Any other value,
				// or none, leaves it false.
				mIsSelfOperatingOrderOrder = TextUtils.equals("1",
						UrlQuery.get("isProprietary"));
				String broadcastIdString = UrlQuery.get("broadcastId");
				if (!TextUtils.isEmpty(broadcastIdString)) {
					// A broadcastId that does not parse leaves mBroadcastId at 0. updateReadState
					// then skips it.
					try {
						mBroadcastId = Long.valueOf(broadcastIdString);
					} catch (NumberFormatException ignore) {
						ignore.printStackTrace();
					}
				}
				mMsgType = UrlQuery.get("operationMode");
				mUnionId = UrlQuery.get("unionId");
			} else {
				// Activity 内部跳转
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					mOrderId = bundle.getString("order_id");
					// Internal launches must state isProprietary explicitly. A missing key throws
					// instead of defaulting to false.
					if (bundle.containsKey("isProprietary")) {
						mIsSelfOperatingOrderOrder = bundle
								.getBoolean("isProprietary");
					} else {
						throw new IllegalArgumentException(
								"lacks intent key isProprietary");
					}
					mBroadcastId = bundle.getLong("mBroadcastId");
					mMsgType = bundle.getString("msg_type");
					mEntranceType = bundle.getString("EntranceType", "");
					mUnionId = bundle.getString("unionId", "");
					mUnionMark = bundle.getString("unionMark", "");
					needGotoAssignPage = bundle
							.getBoolean("intent_key_need_goto_assign");
					mIsUnBindFlowmeterId = bundle
							.getBoolean("intent_key_unbind_flowmeter_id");
				}
			}
			if (TextUtils.isEmpty(mOrderId)) {
				finish();
				CustomTools.showToast(getString(R.string.illegalargumentexception),
						false);
			}
			updateReadState(mBroadcastId);
			mScrollView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_MOVE:
						int measuredHeight = mScrollView.getChildAt(0)
								.getMeasuredHeight();
						int scrollY = mScrollView.getScrollY();
						int height = mScrollView.getHeight();
						// This checks whether the content bottom is visible. For example, with
						// content 1000, scrollY 400 and height 600, 1000 <= 1000 adds the 60dp
						// bottom padding. One pixel less scrolling removes it again.
						if (measuredHeight <= scrollY + height) {
							LogUtil.i("xpoint", "measuredHeight="
									+ measuredHeight + " scrollY= " + scrollY
									+ " height= " + height);
							scrollViewSetPadding(true);
						} else {
							scrollViewSetPadding(false);
						}
						break;
					default:
						break;
					}
					// Returning false leaves the touch unconsumed, so the scroll view still
					// scrolls normally.
					return false;
				}
			});

			mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
				@Override
				public void onLayoutChange(View view,int left,int top,int right,int bottom,int oldLeft,int oldTop,int oldRight,int oldBottom) {
					LogUtil.v("OrderDetailActivity", "scroll view on layout change");
					// A value of zero or more is a scroll offset still waiting to be applied. It
					// is cleared to -1 after the first layout change so that later relayouts do
					// not jump the view back. The scroll is posted so it runs after the current
					// layout pass.
					if (mLastScrollViewPositionOnSaveInstanceState >= 0) {
						int yToScroll = mLastScrollViewPositionOnSaveInstanceState;
						mScrollView.post(new Runnable() {
							public void run() {
								mScrollView.scrollTo(0, yToScroll);
							}
						});
					}
					// reset
					mLastScrollViewPositionOnSaveInstanceState = -1;
				}
			});

		} else {
			// Missing saved values default to offset 0, so a restored screen starts from the top.
			mLastScrollViewPositionOnSaveInstanceState = savedInstanceState.getInt("scrollViewPosition", 0);
			mUnionId = savedInstanceState.getString("unionId");
			mUnionMark = savedInstanceState.getString("unionMark");
			mOrderId = savedInstanceState.getString("order_id");
			mIsSelfOperatingOrderOrder = savedInstanceState
					.getBoolean("isProprietary");
			mBroadcastId =savedInstanceState.getLong("mBroadcastId");
			mEntranceType = savedInstanceState.getString("EntranceType");
			mMsgType = savedInstanceState.getString("msg_type");
			needGotoAssignPage = savedInstanceState.getBoolean("intent_key_need_goto_assign");
			mIsUnBindFlowmeterId = savedInstanceState.getBoolean("intent_key_unbind_flowmeter_id");
		}
		// The client is built on both the fresh and the restored path, because onStart connects it
		// unconditionally.
		mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}


	private void scrollViewSetPadding(final boolean isSet) {
		// The padding change is posted so it is applied outside the touch event currently being
		// dispatched.
		mScrollView.post(new Runnable() {
			@Override
			public void run() {
				mScrollView.setPadding(0, 0, 0, isSet ? PhoneUtils.dip2px(60.0F):0);
			}
		});
	}

	/**
	 * 标记为已读
	 * 
	 * @param msgId 广播ID
	 */
	private void updateReadState(long msgId) {
		// Ids of zero or below mean there is no broadcast, so nothing is marked read.
		if (msgId > 0) {
			BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
			broadcastReadState.updateReadState(msgId);
		}
	}

	private void drawMarker() {
		ArrayList<OrderDetailNetBean.DatasBean.OrderBean.CoordinatesBean> coordinates = mOrderBean.getCoordinates();
		List<Geometry> geometries = new ArrayList<>();
		for (int i = 0; i < coordinates.size(); i++) {
			String coordinateXy = coordinates.get(i).getXy();
			String farmlandGeom = coordinates.get(i).getFarmlandGeom();
			Geometry geometry = null;
			// Farmland geometry takes priority over the single coordinate. An entry whose geometry
			// fails to parse is skipped and not replaced by its point. Entries with neither value
			// add nothing.
			if (!TextUtils.isEmpty(farmlandGeom)) { // 有田块
				try {
					geometry = MapUtil.wkbToGeometry(farmlandGeom);
					geometries.add(geometry);
				} catch (com.vividsolutions.jts.io.ParseException e) {
					e.printStackTrace();
					Log.e("detail", "田块数据异常");
				}
			} else if (!TextUtils.isEmpty(coordinateXy)){ // 无田块但有坐标点
			 	double lat = mMapView.getLocation(1, coordinateXy);
				double lng = mMapView.getLocation(0, coordinateXy);
				geometry = new GeometryFactory().createPoint(new Coordinate(lat, lng)); // 经纬度相反
				geometries.add(geometry);
			}
		}
		mMapView.drawFarmland(geometries);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mClient.connect();
		// The permission request is sent only while mUserType is empty. An error or failed request
		// leaves it empty, so the next onStart asks again.
		if (TextUtils.isEmpty(mUserType)) {
			dogetUserJurisdiction();
		}
		AppIndex.AppIndexApi.start(mClient, getIndexApiAction());
	}
	
	private void dogetUserJurisdiction() {
		if (NetWorkUtils.isNetworkAvailable(getContext())) {
			FormBody.Builder builder = new FormBody.Builder();
			builder.add("userType", "1");
			builder.add("type", "1");
			// order_type is sent only for proprietary orders. Other orders omit the field
			// entirely.
			if (mIsSelfOperatingOrderOrder) {
				builder.add("order_type", String.valueOf(OrderEnum.SELF_ORDER.getValue()));
			}
			RequestBody requestBody = builder.build();
			showLoading();
			NetWorkActions.getInstance().getUserJurisdiction(new BaseRequest.Listener<UserJurisdictionBean>() {
				@Override
				public void onResponse(UserJurisdictionBean result, boolean isFromCache) {
					// The loading indicator is hidden on both success and failure to balance
					// showLoading.
					hindLoading();
					if (result.getErrorCode() == 0) {
						mUserType = result.getDatas().getUserType();
						LogUtil.d("OrderDetailActivity", "mUserType:" + mUserType);
					} else {
						mUserJurisdictionInfo = result.getInfo();
					}
				}

				@Override
				public void onFailure(int errorCode, Request response) {
					hindLoading();
				}
			}, "OrderDetailActivity", requestBody);
		} else {
			CustomTools.showToast(getString(R.string.network_err), false);
		}
	}


	@Override
	protected void setContentView() {
		setContentView(R.layout.order_detail_new);
		// Binding has to follow setContentView, or the @BindView ids would not resolve. The map
		// view is not annotated, so it is looked up by hand.
		ButterKnife.bind(this);
		mMapView = (OrderDetailMapView) findViewById(R.id.order_map);
	}

}
