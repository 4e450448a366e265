/*
 * Shows the signed-in user's personal page: a header with avatar, name and team, and a list of
 * menu items whose clicks route to other screens by item tag and by the user's real-name and pilot
 * authentication states. Each onResume and each REPLACE_MAIN_PERSON_FRAGMENT event calls getData,
 * which either requests user info over the network or, when offline, renders straight from the
 * AccountInfo singleton. A successful response is copied into AccountInfo by saveUserInfo, and
 * setUserInfoFromLocal then redraws header and list from AccountInfo alone. The views come from
 * onCreateView and the adapter from initView, and both must exist before any render.
 */
package com.alnelio.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmetro.common.common.eventbus.BindEventBus;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.account.AccountManagerActivity;
import com.alnelio.adapter.PersonListViewAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.authentication.RealNameAuthenticationProgressActivity;
import com.alnelio.bail.view.BailActivity;
import com.alnelio.base.BaseFragment;
import com.alnelio.bean.PersonalBean;
import com.alnelio.bean.PersonalUserBean;
import com.alnelio.certificatiion.authentication.AuthenticationSelectionActivity;
import com.alnelio.certificatiion.authentication.pilot.view.PilotAuthenticationActivity;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.coupon.CouponActivity;
import com.alnelio.eventbus.EventType;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.network.NetWorkActions;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.personal.MyWalletActivity;
import com.alnelio.personal.SignCertificationActivity;
import com.alnelio.personal.setting.SettingActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.PilotAuthenticationStateEnum;
import com.alnelio.utils.RealNameAuthenticationStateEnum;
import com.alnelio.wallet.MyPaymentAccountActivity;
import com.alnelio.widget.OrderItemDecoration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Request;

@BindEventBus
public class MainPersonFragment extends BaseFragment implements OnItemClickListener<PersonalUserBean> {
    /**
     * Also passed as the request tag in getData.
     */
    private static final String TAG = MainPersonFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private PersonListViewAdapter mAdapter;
    private TextView mTvPersonName;// 个人姓氏
    private TextView mTvTroopsName;// 队名
    private ImageView mImageviewIcon;
    private ImageView mImgIconRight;
    private boolean mIschecked = false;

    /**
     * Set only by a successful response in mListener, so it stays null until then; the avatar
     * click passes it to the account manager screen.
     */
    private PersonalBean.DatasEntity.UserEntity mUserInfoBean;// 用户信息实体
    private File mPhoneHead = new File(Environment.getExternalStorageDirectory() + "/farmkeeper/photo_head_.jpg");
    /**
     * Same value as Activity.RESULT_OK, so onActivityResult can compare result codes against it
     * directly inside a Fragment.
     */
    public static final int RESULT_OK = -1;

    private TextView mQianyuejiantouState;  // 认证状态字眼 ,需要根据认证进度进行相应的更改
    private ImageView mImgQianyuejiantou;

    //authentication
    private static final int REQUEST_CODE_PILOT_CERTIFICATION = 0x101;

    /**
     * Request code whose result onActivityResult reads as a numeric capacity.
     */
    private static final int REQUEST_CODE_MODIFY_CAPACITY = 2001;

    private RelativeLayout mPersonalRl;

    private LinearLayout mLlSignState;

    private RelativeLayout mRlWallet;

    private LinearLayoutManager mLinearLayoutManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 用户信息保存
     */
    private void saveUserInfo(PersonalBean.DatasEntity.UserEntity mUserInfoBean) {
        // A null entity leaves AccountInfo untouched, so the next render shows whatever was stored
        // before.
        if (mUserInfoBean == null) {
            return;
        }
        AccountInfo accountInfo = AccountInfo.getInstance();
        accountInfo.setTeamName(mUserInfoBean.getTeam_name());
        accountInfo.setUserName(mUserInfoBean.getLiable_name());
        accountInfo.setHistoryArea(mUserInfoBean.getHistoryArea());
        accountInfo.setWalletBalanan(CustomTools.checkPrice(mUserInfoBean.getBalance()));
        PlatformPermissionsManagementUtil.getInstance().setUserRole(mUserInfoBean.getUserRole());
        // Both states arrive as numeric strings. If the real-name value fails to parse, the pilot
        // line is skipped too and both states keep their earlier values. Integer.parseInt also
        // throws NumberFormatException on null, so a missing field ends up in the same catch.
        try {
            accountInfo.setRealNameAuthenticationState(RealNameAuthenticationStateEnum.getEnum(Integer.parseInt(mUserInfoBean.getRealNameAuthenticationState())));
            accountInfo.setPilotAuthenticationState(PilotAuthenticationStateEnum.getEnum(Integer.parseInt(mUserInfoBean.getPilotAuthState())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Renders the header and list purely from AccountInfo, so it serves both a fresh response and
     * the offline path. It uses mAdapter and the header views, so onCreateView and initView must
     * already have run.
     */
    private void setUserInfoFromLocal() {
        // Network callbacks and events can arrive while the fragment is detached; this guard keeps
        // view and resource access to an attached fragment.
        if (!isAdded()) {
            return;
        }
        AccountInfo accountInfo = AccountInfo.getInstance();
        //设置用户实名认证信息
        RealNameAuthenticationStateEnum realNameAuthenticationState = accountInfo.getRealNameAuthenticationState();
        // Only PASSED shows the real name and team; every other state, including null, shows the
        // phone number with an empty team line.
        if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {
            mTvPersonName.setText(accountInfo.getUserName());
            mTvTroopsName.setText(accountInfo.getTeamName());
            mQianyuejiantouState.setText(R.string.real_name_authentication);
        } else {
            mQianyuejiantouState.setText(R.string.not_real_name);
            mTvPersonName.setText(accountInfo.getPhone());
            mTvTroopsName.setText("");
        }

        //改变个人中心列表认证状态项数据源
        checkRealNameAuthenticationStateSetList();
        //根据实名认证创新个人中心列表状态数据源
        mAdapter.updateUserStateList(realNameAuthenticationState);
        //改变个人的飞手认证列表项状态
        mAdapter.updatePilotCertificationState(accountInfo.getPilotAuthenticationState());
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    protected int getContentView() {
        // Returns 0 because the layout is inflated directly in onCreateView.
        return 0;
    }

    /**
     * Set to the host activity in onCreateView and later used to read the pilot row's title
     * string.
     */
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        mContext = getActivity();
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.main_personal_layout, null);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.main_person_listview);
        // Looks up the header views and wires the avatar click; the RecyclerView found on the
        // previous line is configured later in initView.
        findViewById(rootView);
        return rootView;
    }

    private void findViewById(View view) {
        mImageviewIcon = (ImageView) view.findViewById(R.id.imageview_icon);
        mTvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
        mTvTroopsName = (TextView) view.findViewById(R.id.tv_team_name);
        mImageviewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Read from AccountInfo at click time, so the route follows the latest saved
                // state: PASSED opens account management, AUTHENTICATING opens the real-name
                // progress screen, and any other state shows the authentication prompt.
                RealNameAuthenticationStateEnum realNameAuthenticationState = AccountInfo.getInstance().getRealNameAuthenticationState();
                if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {  //跳转账户管理页面
                    Bundle mBundle = new Bundle();
                    // Carries null if no response has succeeded yet.
                    mBundle.putSerializable("userInfo", mUserInfoBean);
                    gotoActivity(AccountManagerActivity.class, mBundle);
                } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.AUTHENTICATING) {
                    gotoRealNameAutoProgressActivity(true);
                } else {
                    CustomTools.showAuthenticationDialog(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mImgQianyuejiantou = (ImageView) view.findViewById(R.id.img_qianyuejiantou);
        mImgIconRight = (ImageView) view.findViewById(R.id.img_icon_right);
        mLlSignState = (LinearLayout) view.findViewById(R.id.ll_sign_state);
        mQianyuejiantouState = (TextView) view.findViewById(R.id.qianyuejiantou_state);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Refreshes on every resume, so coming back from any screen launched here, such as an
        // authentication flow, reloads the user state.
        getData();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected String getStatisticsName() {
        return getClass().getName();
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Every event reaches the base class first; only REPLACE_MAIN_PERSON_FRAGMENT is acted on
        // here.
        if (event != null) {
            int eventId = event.getEventType();
            // REPLACE_MAIN_PERSON_FRAGMENT triggers the same refresh as onResume.
            if (eventId == EventType.REPLACE_MAIN_PERSON_FRAGMENT) {
                getData();
            }
        }
    }

    private void setAdapter() {
        // Passes this fragment as the click listener, so row clicks come back through
        // onItemClickLister.
        mAdapter = new PersonListViewAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        // Needs mRecyclerView from onCreateView, and creates mAdapter, which every render and
        // click path here relies on.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        setAdapter();
        // The sign-state row shares its routing with the ITEM_TAG_SIGN list item.
        mRecyclerView.addItemDecoration(new OrderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 20, R.drawable.divider_shape));
        // The route is decided at click time from AccountInfo, not when the listener is set.
        mLlSignState.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                realNameClickByAuthenticationState();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    // 改变个人中心列表认证状态项数据源
    private void checkRealNameAuthenticationStateSetList() {
        // Adds the pilot certification row only when real-name authentication has PASSED and the
        // list is already populated; the containment check stops a second row on repeated renders.
        // For example, a list [A, B, C] becomes [A, pilot, B, C], and index 1 is always in range
        // because the list is non-empty.
        AccountInfo accountInfo = AccountInfo.getInstance();
        RealNameAuthenticationStateEnum realNameAuthenticationState = accountInfo.getRealNameAuthenticationState();
        ArrayList<PersonalUserBean> list = mAdapter.getList();

        //如果列表数据存在，说明数据加载成功之后
        //改变列表状态
        if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED && list != null && !list.isEmpty()) {
            //先判断当前用户有没有飞手证的状态项
            if (!checkListIsContainsPilotCertification()) {
                // 如果发现没有则添加
                list.add(1, new PersonalUserBean(R.drawable.pilot_certification_ico, mContext.getString(R.string.pilot_certification), "", PersonListViewAdapter.ITEM_TAG_MY_PILOT_CERTIFICATION));
                //添加完之后更新个人中心列表
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 检查当前个人中心列表项有没有包含飞手认证项。
     *
     * @return Boolean 值
     */
    private boolean checkListIsContainsPilotCertification() {
        //如果数据源中包含则，返回true
        if (mAdapter.getList() != null && !mAdapter.getList().isEmpty()) {
            // Linear scan by item tag: returns true at the first pilot row, and false for a null
            // or empty list or when no row matches.
            PersonalUserBean presonalUserBean = null;
            for (Iterator<PersonalUserBean> iterator = mAdapter.getList().iterator(); iterator.hasNext(); ) {
                presonalUserBean = iterator.next();
                if (presonalUserBean.getItemTag() == PersonListViewAdapter.ITEM_TAG_MY_PILOT_CERTIFICATION) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 实名认证签约检查
     */
    private void realNameClickByAuthenticationState() {
        // Routes the sign action by real-name state: NOT_APPLIED or REFUSED start authentication
        // selection, AUTHENTICATING opens progress, and PASSED opens signing with the REAL
        // certification type. Any other value, such as null, does nothing.
        RealNameAuthenticationStateEnum realNameAuthenticationState;
        AccountInfo accountInfo = AccountInfo.getInstance();
        realNameAuthenticationState = accountInfo.getRealNameAuthenticationState();
        //判断实名认证状态
        if (realNameAuthenticationState == RealNameAuthenticationStateEnum.NOT_APPLIED || realNameAuthenticationState == RealNameAuthenticationStateEnum.REFUSED) {
            //跳转到认证界面
            gotoActivity(AuthenticationSelectionActivity.class);

        } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.AUTHENTICATING) {
            // 认证中，跳转到认证进度界面
            gotoRealNameAutoProgressActivity(true);
        } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {
            // 跳转到签约界面
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("intent_param_certification_type", SignCertificationActivity.CertificationType.REAL);
            gotoActivity(SignCertificationActivity.class, mBundle);
        }


    }

    /**
     * 跳转到飞手认证页面
     */
    private void gotoActivityByPilotCertificationState() {
        // Mirrors the real-name routing for the pilot state: NOT_APPLIED or REFUSED open the pilot
        // form, AUTHENTICATING opens the shared progress screen with realName false, PASSED opens
        // signing with the FLY type, and any other value does nothing.
        PilotAuthenticationStateEnum pilotCertificationStateEnum;
        AccountInfo accountInfo = AccountInfo.getInstance();
        pilotCertificationStateEnum = accountInfo.getPilotAuthenticationState();
        //判断状态
        if (pilotCertificationStateEnum == PilotAuthenticationStateEnum.NOT_APPLIED || pilotCertificationStateEnum == PilotAuthenticationStateEnum.REFUSED) {
            //未认证或者被拒绝时候，跳转到填写飞手认证信息界面
            gotoActivity(PilotAuthenticationActivity.class);
        } else if (pilotCertificationStateEnum == PilotAuthenticationStateEnum.AUTHENTICATING) {
            //认证中，跳转认证进度界面
            gotoRealNameAutoProgressActivity(false);
        } else if (pilotCertificationStateEnum == PilotAuthenticationStateEnum.PASSED) {
            // 认证成功，跳转到签约界面
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("intent_param_certification_type", SignCertificationActivity.CertificationType.FLY);
            gotoActivity(SignCertificationActivity.class, mBundle);
        }
    }

    /**
     * Online, shows the loading indicator and requests the current user's info, and mListener
     * handles the reply. Offline, shows a network error toast and renders the cached AccountInfo
     * state right away.
     */
    private void getData() {
        AccountInfo accountInfo = AccountInfo.getInstance();
        if (PhoneUtils.isNetworkEnabled()) {
            showLoading();
            // The user id becomes a string through concatenation with an empty string.
            NetWorkActions.getInstance().getUserInfo(accountInfo.getUserId() + "", mListener, TAG);

        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
            setUserInfoFromLocal();
        }

    }

    /**
     * Both callbacks check isAdded first, so a reply that arrives after the fragment is detached
     * does nothing, not even hide the loading indicator.
     */
    private BaseRequest.Listener<PersonalBean> mListener = new BaseRequest.Listener<PersonalBean>() {

        @Override
        public void onResponse(PersonalBean response, boolean isFromCache) {
            if (isAdded()) {
                hindLoading();
                // Only error code 0 updates AccountInfo and the avatar. Any other code still falls
                // through to render the previously stored state.
                if (response.getErrorCode() == 0) {
                    mUserInfoBean = response.getDatas().getUser();// 接收用户信息实体
                    if (mUserInfoBean != null) {
                        saveUserInfo(mUserInfoBean);
                        // The avatar is refreshed only when a fresh entity arrived, since
                        // setPhoneHead reads mUserInfoBean.
                        setPhoneHead();
                    }
                }

                // 设置界面
                setUserInfoFromLocal();
            }
        }

        @Override
        public void onFailure(int code, Request request) {
            if (isAdded()) {
                // On failure the screen is still drawn from whatever AccountInfo already holds,
                // before the error toast is shown.
                setUserInfoFromLocal();
                hindLoading();
                CustomTools.showToast(getString(R.string.result_err), false);
            }
        }
    };


    /**
     * 设置用户头像
     */
    private void setPhoneHead() {
        if (mUserInfoBean != null) {
            // A null or empty head URL shows the default avatar as a background. Otherwise the
            // image loads asynchronously with a loading placeholder and a failure drawable, is
            // rounded with a 65 dp radius converted to pixels, and is cached in memory and on
            // disk.
            if (TextUtils.isEmpty(mUserInfoBean.getHead_url())) {
                mImageviewIcon.setBackgroundResource(R.drawable.avatar_unlogged);
            } else {
                ImageLoader.getInstance().displayImage(mUserInfoBean.getHead_url(), mImageviewIcon,
                        new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.head_round_bg)
                                .showImageOnFail(R.drawable.image_empty).cacheInMemory(true)
                                .cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(65f))).build(), null);
            }
        }
    }


    @Override
    public void onItemClickLister(View v, int index, PersonalUserBean item) {
        // Each tag is tested in its own if rather than an else-if chain, and every authentication
        // state is read from AccountInfo at click time.
        AccountInfo accountInfo = AccountInfo.getInstance();
        int itemTag = item.getItemTag();
        RealNameAuthenticationStateEnum realNameAuthenticationState;

        if (itemTag == PersonListViewAdapter.ITEM_TAG_SIGN) {
            realNameClickByAuthenticationState();
        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_MY_PILOT_CERTIFICATION) {
            gotoActivityByPilotCertificationState();
        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_TOOL) {
            // For the tool row, checkUserState shows the authentication prompt when the real-name
            // state is anything other than PASSED.
            checkUserState(accountInfo.getRealNameAuthenticationState());
        }
        // Unlike ITEM_TAG_MY_WALLET, NOT_APPLIED and REFUSED go straight to authentication
        // selection and PASSED opens the payment account screen.
        if (itemTag == PersonListViewAdapter.ITEM_TAG_ACCOUNT) {
            realNameAuthenticationState = accountInfo.getRealNameAuthenticationState();
            if (realNameAuthenticationState == RealNameAuthenticationStateEnum.NOT_APPLIED || realNameAuthenticationState == RealNameAuthenticationStateEnum.REFUSED) {
                gotoActivity(AuthenticationSelectionActivity.class);
            } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.AUTHENTICATING) {
                gotoRealNameAutoProgressActivity(true);
            } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {
                gotoActivity(MyPaymentAccountActivity.class);
            }

        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_CONTACT) {
            // Opens the system phone app with the contact number from the string resources.
            CustomTools.openSystemPhone(getActivity(), getResources().getString(R.string.contact_number));
        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_SETTING) {
            gotoActivity(SettingActivity.class);
        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_MY_WALLET) {
            // The wallet needs PASSED real-name authentication. AUTHENTICATING opens progress, and
            // every other state, including REFUSED and NOT_APPLIED, shows the authentication
            // prompt.
            realNameAuthenticationState = AccountInfo.getInstance().getRealNameAuthenticationState();
            if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {
                gotoActivity(MyWalletActivity.class);
            } else if (realNameAuthenticationState == RealNameAuthenticationStateEnum.AUTHENTICATING) {
                gotoRealNameAutoProgressActivity(true);
            } else {
                CustomTools.showAuthenticationDialog(getContext());
            }
        }

        if (itemTag == PersonListViewAdapter.ITEM_TAG_INVITAT_FRIEND) {
            // Inviting needs a PASSED pilot state, not just real-name. The URL gets userId and
            // token as query parameters, for example base?userId=42&token=abc, and opens in
            // LinkBroadcastDetailActivity with showSelfTitle true.
            if (accountInfo.getPilotAuthenticationState() == PilotAuthenticationStateEnum.PASSED) {
                Intent intentMessage = new Intent(v.getContext(), LinkBroadcastDetailActivity.class);
                String inviteUrl = UrlUtils.getInvitionUrl() + "?userId=" + AccountInfo.getInstance().getUserId() + "&token=" + AccountInfo.getInstance().getToken();
                intentMessage.putExtra("url", inviteUrl);
                intentMessage.putExtra("showSelfTitle", true);
                startActivity(intentMessage);
            } else {
                CustomTools.showToast("只有通过飞手认证的用户才可以邀请好友", false);
            }
        }

        if (itemTag == PersonListViewAdapter.ITEM_TAG_REWARD_TICKET) {
            gotoActivity(CouponActivity.class);
        }
        if (itemTag == PersonListViewAdapter.ITEM_TAG_BAIL) {
            gotoActivity(BailActivity.class);
        }

        // Runs after every click, whatever the tag, so the list redraws with the current adapter
        // data.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two request codes; other results are passed to the base class and otherwise
        // ignored.
        switch (requestCode) {
            case REQUEST_CODE_PILOT_CERTIFICATION:
                if (resultCode == RESULT_OK) {
                    // The returned bean is only checked for presence; the row state is refreshed
                    // from AccountInfo, not from the bean's contents.
                    PilotCertificationBean pilotCerificationBean = (PilotCertificationBean) data.getSerializableExtra("certificationBean");
                    if (pilotCerificationBean != null) {
                        mAdapter.updatePilotCertificationState(AccountInfo.getInstance().getPilotAuthenticationState());
                    }
                }
                break;
            case REQUEST_CODE_MODIFY_CAPACITY:
                if (RESULT_OK == resultCode && data != null) {
                    String capacityStr = data.getStringExtra("textValue");
                    try {
                        // The value is parsed only to be logged. "12.5" logs 12.5, a non-numeric
                        // string throws NumberFormatException, and a missing extra makes
                        // parseDouble throw NullPointerException; both failures are logged as
                        // unexpected.
                        double serviceCapacity = Double.parseDouble(capacityStr);
                        LogUtil.i(TAG, "serviceCapacity:" + serviceCapacity);
                    } catch (NumberFormatException | NullPointerException e) {
                        LogUtil.e(TAG, "unexpected capacity " + capacityStr);
                    }
                }
                break;
            default:
                break;
        }

    }

    // 判断是否已通过实名认证，否则显示对话框
    private boolean checkUserState(RealNameAuthenticationStateEnum realNameAuthenticationState) {
        boolean isPass;
        // Returns true only for PASSED; any other state, including null, shows the authentication
        // dialog and returns false.
        if (realNameAuthenticationState == RealNameAuthenticationStateEnum.PASSED) {
            isPass = true;
        } else {
            CustomTools.showAuthenticationDialog(getContext());
            isPass = false;
        }
        return isPass;
    }

    private void gotoRealNameAutoProgressActivity(boolean isRealNameAuto) {
        Intent mIntent = new Intent(getContext(), RealNameAuthenticationProgressActivity.class);
        Bundle bundle = new Bundle();
        // Real-name paths pass true and the pilot path in gotoActivityByPilotCertificationState
        // passes false, so both flows share one progress screen told apart by this flag.
        bundle.putBoolean("realName", isRealNameAuto);
        mIntent.putExtras(bundle);
        startActivity(mIntent);
    }

}
