/*
 * Hosts the work screen: a title bar with a search icon and an add button above a content frame
 * that switches between an order-management child and a task-management child. The radio group's
 * checked-change listener and onStart both go through replaceFragment, which hides the current
 * child, shows or adds the chosen one, and records it in mCurrentFragment. The two getters look a
 * child up by its class-name tag before creating one, so children restored by the child fragment
 * manager are reused rather than duplicated. The add button checks real-name authentication state
 * first and user role second. It then either opens one of three prompt dialogs or starts the
 * requirement screen for a result, and a matching result posts an order-list refresh event.
 */
package com.alnelio.fragment.mywork;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.certificatiion.authentication.index.view.AuthenticationIndexActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.management.team.managent.list.view.TeamManagementListActivity;
import com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity;
import com.alnelio.searchtheorder.view.SearchOrderActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.widget.CustomDialog;

public class MainWorkFragment extends BaseFragment {
    /**
     * Request code for the requirement screen; onActivityResult needs this code together with
     * result code 10001 before it broadcasts a refresh.
     */
    private static final int REQUEST_CODE_ADD_ORDER = 1;
    @BindView(R.id.titleLeftImage)
    protected ImageView mLitleLeftImage;
    @BindView(R.id.radioBtnOrder)
    protected RadioButton mRadioBtnOrder;
    @BindView(R.id.radioBtnTask)
    protected RadioButton mRadioBtnTask;
    @BindView(R.id.radioGroup)
    protected RadioGroup mRadioGroup;
    @BindView(R.id.main_fragment_layout_content)
    protected FrameLayout mFragmentLayoutContent;
    @BindView(R.id.fragment_work_margin_view)
    protected View mMarginView;
    @BindView(R.id.title_bottom_line2)
    protected View mBottomLine;

    @BindView(R.id.tv_add)
    protected ImageView mImageViewRight;
    @BindView(R.id.next_textView)
    protected TextView mNextTv;


    /**
     * Cached child instances, null until getOrderFragment or getTaskFragment first fills them.
     * mCurrentFragment is the child now shown and stays null until the first replaceFragment call.
     */
    private OrderManageFragment mWorkOrderFragment;
    private TaskManageFragment mWorkTaskFragment;
    private Fragment mCurrentFragment;

    @Override
    protected int getContentView() {
        return R.layout.main_fragment_work;
    }

    @Override
    protected void initView() {
        mLitleLeftImage.setVisibility(View.VISIBLE);
        mBottomLine.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.VISIBLE);
        mLitleLeftImage.setImageResource(R.drawable.search_image);
        // Padding in pixels: left 40, top 10, right 20, bottom 10.
        mLitleLeftImage.setPadding(40,10,20,10);
        mLitleLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(SearchOrderActivity.class);
            }
        });
        mNextTv.setVisibility(View.VISIBLE);
        mNextTv.setText(R.string.add);
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authentication is checked before role, so an account that is under review,
                // refused or not applied never reaches the role check; a personal user without
                // authentication sees the authentication prompt, not the team prompt.
                RealNameAuthenticationStateEnum authState = AccountInfo.getInstance().getRealNameAuthenticationState();
                switch (authState) {
                    case AUTHENTICATING:
                        promptUserToWaitForAuthenticating();
                        break;
                    case REFUSED:
                    case NOT_APPLIED:
                        promptUserToApplyAuthentication();
                        break;
                    // Any state other than the three handled above goes on to the role check: a
                    // personal-role user is stopped with the team prompt, and every other role
                    // opens the requirement screen marked as a pilot-team release.
                    default:
                        UserRoleEnum userRole = PlatformPermissionsManagementUtil.getInstance().getUserRole();
                        if (userRole == UserRoleEnum.PERSONAL_ROLE) {
                            promptUserToCreateTeam();
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("release_demand_type", LaunchPlantProtectionRequirementsActivity.RELEASE_PILOT_TEAM);
                        Intent intent = new Intent(getActivity(), LaunchPlantProtectionRequirementsActivity.class);
                        intent.putExtras(bundle);
                        // Started for a result so that onActivityResult can refresh the order list
                        // after a submission.
                        startActivityForResult(intent, REQUEST_CODE_ADD_ORDER);
                        break;
                }
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The search icon belongs to orders only, so it is shown with the order child and
                // hidden with the task child; any other id changes nothing.
                switch (checkedId) {
                    case R.id.radioBtnOrder:
                        replaceFragment(getOrderFragment());
                        mLitleLeftImage.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioBtnTask:
                        replaceFragment(getTaskFragment());
                        mLitleLeftImage.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // The spacer takes the status bar's height so the title content sits below it;
        // LinearLayout.LayoutParams requires the spacer's parent to be a LinearLayout.
        mMarginView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, PhoneUtils.getStatusBarHeight(getActivity())));

        // The spacer is colored only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mMarginView.setBackgroundColor(getResources().getColor(R.color.title_bg));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a start with no child recorded yet selects the order child; later starts keep
        // whichever child is showing.
        if (mCurrentFragment == null) {
            replaceFragment(getOrderFragment());
            mLitleLeftImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getStatisticsName() {
        return getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Searches the child manager for an instance added earlier under its class-name tag before
     * creating one, so a restored instance is reused. A new instance is not added here;
     * replaceFragment adds it.
     */
    private synchronized OrderManageFragment getOrderFragment() {
        if (null == mWorkOrderFragment) {
            mWorkOrderFragment = (OrderManageFragment) getChildFragmentManager().findFragmentByTag(OrderManageFragment.class.getName());
        }
        if (null == mWorkOrderFragment) {
            mWorkOrderFragment = new OrderManageFragment();
        }
        return mWorkOrderFragment;
    }

    private synchronized TaskManageFragment getTaskFragment() {
        if (null == mWorkTaskFragment) {
            mWorkTaskFragment = (TaskManageFragment) getChildFragmentManager().findFragmentByTag(TaskManageFragment.class.getName());
        }
        if (null == mWorkTaskFragment) {
            mWorkTaskFragment = new TaskManageFragment();
        }
        return mWorkTaskFragment;
    }

    /**
     * Builds one transaction. It hides the current child, or, when none is recorded, hides the
     * other child if the manager already holds it, as after restoration. It then shows the target
     * if it is added, or adds it to the content frame under its class-name tag, the tag the
     * getters search. Example: the first switch from orders to tasks hides orders and adds tasks;
     * switching back hides tasks and shows orders.
     */
    private synchronized void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            fragmentTransaction.hide(mCurrentFragment);
        } else {
            // Calling the getters here can create the other child without adding it; isAdded is
            // then false and nothing is hidden.
            Fragment other = fragment == getOrderFragment() ? getTaskFragment() : getOrderFragment();
            if (other.isAdded()) {
                fragmentTransaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.main_fragment_layout_content, fragment, fragment.getClass().getName());
        }
        // commitAllowingStateLoss lets the transaction go through even after the host's state was
        // saved, but that change may then be missing after a restore.
        fragmentTransaction.commitAllowingStateLoss();
        // Recorded right after commit, before the transaction runs, so the next call hides this
        // fragment.
        mCurrentFragment = fragment;
    }


    /**
     * 点击添加按钮实名认证中
     */
    private void promptUserToWaitForAuthenticating() {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage("您的实名认证信息已提交，通过后可使用此功能，请耐心等待。\n" +
                "审核通过后会短信和在广播站通知您。");
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(0, "联系客服", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                // getActivity returns null once the fragment is detached, so the dialer opens only
                // while it is attached.
                Context context = getActivity();
                if (context != null) {
                    CustomTools.openSystemPhone(context, getString(R.string.contact_number));
                }
            }
        });
        customDialog.show();
    }

    /**
     * 提示用户申请实名认证
     */
    private void promptUserToApplyAuthentication() {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.to_authentication_tip));
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(0, "立即完善", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                gotoActivity(AuthenticationIndexActivity.class);
            }
        });
        customDialog.show();
    }

    /**
     * 提示用户创建团队再添加订单
     */
    private void promptUserToCreateTeam() {
        CustomDialog customDialog = new CustomDialog(getContext());
        customDialog.setMessage(getString(R.string.create_team_tip));
        customDialog.setNegativeButton(0, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(0, "立即创建", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                gotoActivity(TeamManagementListActivity.class);
            }
        });
        customDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code 10001 must match; any other result, a cancel
        // included, sends no event.
        if (REQUEST_CODE_ADD_ORDER == requestCode && 10001 == resultCode) {
            EventBusUtil.sendEvent(new Event<>(EventType.REFRESH_ORDER_LIST));
        }
    }
}
