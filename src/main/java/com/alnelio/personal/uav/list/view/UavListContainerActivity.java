/*
 * Hosts two views of the drone list, a map and a plain list, under one title bar whose radio group
 * switches between them. The show mode comes from saved state, then from the launching intent's
 * extras, and otherwise defaults to list mode. It is applied by checking a radio button, which
 * fires onCheckedChanged and swaps in the matching fragment. Fragments are hidden and shown rather
 * than replaced, so each keeps its own state once added, and both are found again by class-name
 * tag after re-creation. In map mode, the first back press closes the map fragment's bottom view.
 */
package com.alnelio.personal.uav.list.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.track.BaiDuStatisticsTool;
import com.jalmetro.common.common.utils.ImmersiveTools;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.personal.uav.adjunction.view.AddUavActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description : 无人机列表容器界面
 */
public class UavListContainerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener
        , View.OnClickListener, UavMapListFragment.OnTitleRefreshListener {

    // 无人机展示模式列表
    public static final int SHOW_MODE_LIST = 18;
    // 无人机展示模式地图
    public static final int SHOW_MODE_MAP = 17;
    // intent 传值key
    public static final String INTENT_KEY_SHOW_MODE_DEFAULT = "defaultShowMode";

    @BindView(R.id.titleLeftImage)
    protected ImageView mTitleLeftImage;
    @BindView(R.id.radioBtnOrder)
    protected RadioButton mRadioBtnOrder;
    @BindView(R.id.radioBtnTask)
    protected RadioButton mRadioBtnTask;
    @BindView(R.id.radioGroup)
    protected RadioGroup mRadioGroup;
    @BindView(R.id.next_textView)
    protected TextView mTvAdd;
    @BindView(R.id.btn_setting)
    protected ImageView mIvRefresh;

    /**
     * Holds either SHOW_MODE_LIST or SHOW_MODE_MAP. Only onCreate and the two replace methods
     * write it; it is saved in onSaveInstanceState and read by onBackPressed.
     */
    private int mCurrentShowMode;
    /**
     * Holds the visible fragment, or null before the first switch. replaceFragment compares
     * against it by identity to skip a transaction that would change nothing.
     */
    private Fragment mCurrentFragment;
    private UavMapListFragment mUavMapListFragment;
    private UavListFragment mUavListFragment;


    @Override
    protected void initView() {
        mRadioBtnOrder.setText(R.string.uav_list_map);
        mRadioBtnTask.setText(R.string.uav_list_normal);
        mTvAdd.setText(R.string.add);
        mIvRefresh.setVisibility(View.GONE);

        mRadioGroup.setVisibility(View.VISIBLE);
        mTvAdd.setVisibility(View.VISIBLE);

        mRadioGroup.setOnCheckedChangeListener(this);
        mTvAdd.setOnClickListener(this);
        mTitleLeftImage.setOnClickListener(this);
        // The spacer is sized to the status bar height, so content starts below the status bar
        // while the immersive style draws behind it.
        View v = findViewById(R.id.fragment_work_margin_view);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PhoneUtils.getStatusBarHeight(this));
        v.setLayoutParams(lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            v.setBackgroundColor(getResources().getColor(R.color.title_bg));
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_uav_list_container);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*设置沉浸式样式*/
        ImmersiveTools.setImmersionStyle(this, true);

        // A non-null saved state wins over the intent, so a re-created activity restores the last
        // mode the user chose. For example, if the activity is launched in map mode, switched to
        // list and then rotated, the saved value is list mode.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }

        if (savedInstanceState != null) {
            mCurrentShowMode = savedInstanceState.getInt(INTENT_KEY_SHOW_MODE_DEFAULT, SHOW_MODE_LIST);
        } else {
            mCurrentShowMode = SHOW_MODE_LIST;
        }

        // Checking a button is what shows the first fragment, through onCheckedChanged, so the
        // checked-change listener must already be registered by now. Any value other than list
        // mode, including an unknown number, falls through to the map.
        if (mCurrentShowMode == SHOW_MODE_LIST) {
            mRadioBtnTask.setChecked(true);
        } else {
            mRadioBtnOrder.setChecked(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INTENT_KEY_SHOW_MODE_DEFAULT, mCurrentShowMode);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        switch (i) {
            case R.id.radioBtnOrder:
                replaceUavMapListFragment();
                break;
            case R.id.radioBtnTask:
                replaceUavListFragment();
                break;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    /**
     * When called from onCheckedChanged, the map button is already checked and the guard skips
     * setChecked. It only re-checks the button when the group shows the other one, which keeps the
     * group and the mode in step without re-entering the callback.
     */
    private void replaceUavMapListFragment() {
        replaceFragment(getUavMapListFragment());
        mCurrentShowMode = SHOW_MODE_MAP;
        if (mRadioGroup.getCheckedRadioButtonId() != R.id.radioBtnOrder) {
            mRadioBtnOrder.setChecked(true);
        }
    }

    private void replaceUavListFragment() {
        replaceFragment(getUavListFragment());
        mCurrentShowMode = SHOW_MODE_LIST;
        if (mRadioGroup.getCheckedRadioButtonId() != R.id.radioBtnTask) {
            mRadioBtnTask.setChecked(true);
        }
    }

    /**
     * Choosing the fragment that is already visible does nothing. Otherwise the old fragment is
     * hidden, not removed. The new one is shown if it was already added, or else added under its
     * class name as tag, which is the tag the getters look it up by. commitAllowingStateLoss lets
     * the switch run even after state has been saved, but such a late switch may not survive
     * re-creation.
     */
    private void replaceFragment(Fragment newFragment) {
        if (mCurrentFragment != newFragment) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                beginTransaction.hide(mCurrentFragment);
            }

            if (newFragment.isAdded()) {
                beginTransaction.show(newFragment);
            } else {
                beginTransaction.add(R.id.fl_uav_container, newFragment, newFragment.getClass().getName());
            }
            beginTransaction.commitAllowingStateLoss();
            mCurrentFragment = newFragment;
        }
    }

    /**
     * The fragment is taken from the fragment manager when it was restored, otherwise created on
     * first use, and reused after that.
     */
    private UavMapListFragment getUavMapListFragment() {
        if (mUavMapListFragment == null) {
            mUavMapListFragment = (UavMapListFragment) getSupportFragmentManager()
                    .findFragmentByTag(UavMapListFragment.class.getName());
        }
        if (mUavMapListFragment == null) {
            mUavMapListFragment = new UavMapListFragment();
        }
        return mUavMapListFragment;
    }

    /**
     * Uses the same lookup order as getUavMapListFragment: the cached field, then the fragment
     * manager tag, then a new instance.
     */
    private UavListFragment getUavListFragment() {
        if (mUavListFragment == null) {
            mUavListFragment = (UavListFragment) getSupportFragmentManager()
                    .findFragmentByTag(UavListFragment.class.getName());
        }
        if (mUavListFragment == null) {
            mUavListFragment = new UavListFragment();
        }
        return mUavListFragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The back arrow goes through onBackPressed, so in map mode it may close the bottom view
        // instead of leaving.
        switch (view.getId()) {
            case R.id.titleLeftImage:
                onBackPressed();
                break;
            case R.id.next_textView:
                BaiDuStatisticsTool.getInstance(this).addEventPoint(getString(R.string.bdstatistics_uav_add));
                gotoActivity(AddUavActivity.class);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBackPressed() {
        // In map mode, a press while the bottom view is open only hides that view, and the next
        // press leaves the screen.
        if (mCurrentShowMode == SHOW_MODE_MAP) {
            if (getUavMapListFragment().isBottomViewShow()) {
                getUavMapListFragment().hideBottomView();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showTitleLoading() {

    }

    @Override
    public void hideTitleLoading() {

    }

}
