/*
 * Shows the team the user belongs to. initView sets the title, starts the network lookup and wires
 * the contact row. The response fills in the captain name, team name and phone, and tapping the
 * row opens the phone dialer with the displayed number. setContentView must bind the views before
 * initView uses them.
 */
package com.alnelio.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.BelongPilotTeamBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import okhttp3.Request;

public class BelongPilotTeamActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Passed with the request to NetWorkActions alongside the listener.
	 */
	private static final String TAG = BelongPilotTeamActivity.class
			.getSimpleName();

	@BindView(R.id.tv_captain_name)
	protected TextView mTvCaptainName;

	@BindView(R.id.tv_team_name)
	protected TextView mTvTeamName;

	@BindView(R.id.tv_team_phone)
	protected TextView mTvTeamPhone;

	@BindView(R.id.ll_client_contract_phone)
	protected LinearLayout mContactCaptain;

	@BindView(R.id.titleLeftImage)
	protected ImageView mTitleLeftImage;

	@BindView(R.id.title_text)
	protected TextView mTitleText;

	@Override
	protected void initView() {
		mTitleText.setText(getString(R.string.belong_pilot_team));
		belongTeamInfoByNet();
		mContactCaptain.setOnClickListener(this);

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_belong_pliot_team_layout);
		ButterKnife.bind(this);
	}


	/**
	 * The loader shown here is hidden by both callbacks. On errorCode 0 the fields are filled only
	 * when userTeam is present; otherwise the server's info text is shown as a toast.
	 */
	private void belongTeamInfoByNet()
	{
		showLoading(getString(R.string.loading));
		NetWorkActions.getInstance().belongPiotTeam(
				new BaseRequest.Listener<BelongPilotTeamBean>()
				{

					public void onResponse(BelongPilotTeamBean result,
                                           boolean isFromCache)
					{
						hindLoading();
						if (result.getErrorCode() == 0)
						{
							BelongPilotTeamBean.DatasEntity.UserTeamEntity userTeamEntity = result.getDatas().getUserTeam();
							if (userTeamEntity!=null){
								fillUiContent(userTeamEntity);
							}

						}
						else
						{
							CustomTools.showToast(result.getInfo(),
									false);
						}
					}

					public void onFailure(int errorCode, Request response)
					{
						hindLoading();
						CustomTools.showToast(getString(R.string.network_err),
								false);
					}
				}, TAG);
	}

	/**
	 * An empty name leaves the layout's default text in place. The phone is a long, and only a
	 * positive value shows the contact row. For example, 0 hides the row, so the dialer cannot be
	 * opened without a number.
	 */
	private void fillUiContent(BelongPilotTeamBean.DatasEntity.UserTeamEntity userTeamEntity)
	{
		String liableName = userTeamEntity.getLiableName();
		String teamName = userTeamEntity.getTeamName();
		long phone = userTeamEntity.getPhone();
		if (!TextUtils.isEmpty(liableName)) {
			mTvCaptainName.setText(liableName);
		}
		if (!TextUtils.isEmpty(teamName)) {
			mTvTeamName.setText(teamName);
		}
		if (phone > 0) {
			mContactCaptain.setVisibility(View.VISIBLE);
			mTvTeamPhone.setText(String.valueOf(phone));
		}else {
			mContactCaptain.setVisibility(View.GONE);
		}


	}

	/**
	 * Back button handler; the ButterKnife binding calls this overload with no argument.
	 */
	@OnClick(R.id.titleLeftImage)
	public void onClick() {
		finish();
	}

	/**
	 * Handles only the contact row, dialing whatever mTvTeamPhone currently shows. A null text
	 * becomes "".
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.ll_client_contract_phone:
				CustomTools.openSystemPhone(BelongPilotTeamActivity.this,
						mTvTeamPhone.getText() == null ? "" : mTvTeamPhone.getText().toString());
				break;

			default:
				break;
		}
		// Tracked after the switch for every click handled here.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}



}
