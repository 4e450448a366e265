/*
 * Hosts the main work screen. It has a title that opens a filter popup, an add button that opens a
 * small drop-down, and a content area showing one of four child fragments: all, orders, tasks or
 * demands. Children are created lazily, kept in fields and swapped with hide and show in the child
 * fragment manager, so each keeps its state after first use. A switch comes from initView, which
 * opens the all list, or from an EventBus SendEventBusMsg tagged with the work tab label. Its
 * level-one id picks the child and its level-two code picks a state filter. replaceFragment passes
 * that code to the child and sets the title to the state name plus a section label.
 */
package com.alnelio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.WorkTabState;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.MainActivity;
import com.alnelio.R;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseFragment;
import com.alnelio.fragment.work.SendEventBusMsg;
import com.alnelio.fragment.work.WorkAllFragment;
import com.alnelio.fragment.work.WorkDemandFragment;
import com.alnelio.fragment.work.WorkOrderFragment;
import com.alnelio.fragment.work.WorkTaskFragment;
import com.alnelio.plantprotection.LaunchPlantProtectionRequirementsActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.widget.WorkPopWindowHolder;
import com.alnelio.widget.WorkPopupWindow;

import de.greenrobot.event.EventBus;

/**
 * 主界面work碎片
 */
public class MainWorkFragment extends BaseFragment {
  public static final String LEVEL2_CODE = "Levle1Code";
  public static final String LEVEL1_CODE = "Levle1Code";
  private static final String TAG = MainWorkFragment.class.getSimpleName();
  private static final String CURR_PAGE_FRAGMENT_CLASS = "currPgFgmtClz";
  /**
   * Butter Knife needs these fields to be non-private, because the binding class in this package
   * assigns them directly.
   */
  @BindView(R.id.titleLeftImage)
  protected ImageView titleLeftImage;//左边图像
  @BindView(R.id.tv_title_draw)
  protected TextView mTitleDraw;
  @BindView(R.id.tv_add)
  protected ImageView mIvAdd;
  private Context mCtx;
  private WorkPopWindowHolder mPopWindowHolder;
  private WorkAllFragment mWorkAllFragment;
  private WorkOrderFragment mWorkOrderFragment;
  private WorkTaskFragment mWorkTaskFragment;
  private WorkDemandFragment mWorkDemandFragment;
  /**
   * The visible child, or null before the first switch. replaceFragment hides it before the next
   * child is shown.
   */
  private Fragment mCurrentFragment;
  private MainActivity mainActivity;
  private PopupWindow mAddTaskPopupWindow;
  /**
   * Set in initPopupWindowView and read for the drop-down x offset, so the popup must be built
   * before showAsDropDown is called.
   */
  private int mAddTaskPopupWindowWidth;

  @Override
  protected int getContentView() {
    return 0;// 在onCreateView中直接加载布局
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    mCtx = getActivity();
    mainActivity = (MainActivity) getActivity();
    // Inflated with no parent, so the root's layout attributes are not resolved against a
    // container.
    View view = LayoutInflater.from(mCtx).inflate(R.layout.main_fragment_work, null);
    ButterKnife.bind(this, view);
    // Builds the filter popup holder around the same content container that hosts the child
    // fragments. Tapping the title calls its show().
    mPopWindowHolder =
      WorkPopWindowHolder
        .with(getActivity())
        .into((ViewGroup) view.findViewById(R.id.main_fragment_layout_content));
    titleLeftImage.setVisibility(View.GONE);
    mTitleDraw.setVisibility(View.VISIBLE);
    mTitleDraw.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPopWindowHolder.show();
      }
    });
    mIvAdd.setVisibility(View.VISIBLE);
    mIvAdd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Acts as a toggle. A visible popup is dismissed and dropped; otherwise a fresh popup is
        // built on every open, and the account state is read again.
        if (mAddTaskPopupWindow != null && mAddTaskPopupWindow.isShowing()) {
          mAddTaskPopupWindow.dismiss();
          mAddTaskPopupWindow = null;
        } else {
          initPopupWindowView();
          // The x offset shifts the popup left from the anchor. With a 540 px popup and a 96 px
          // icon, and setting aside the dip2px(0) term, -540 + 128 = -412. The popup's right edge
          // then lands a third of the icon width past the icon's right edge, and the popup sits 12
          // dp below it.
          mAddTaskPopupWindow.showAsDropDown(
            v,
            -mAddTaskPopupWindowWidth
              + mIvAdd.getWidth() * 4 / 3
              - PhoneUtils.dip2px(0),
            PhoneUtils.dip2px(12));
        }
      }
    });
    LogUtil.i(TAG, "++++onCreateView()");
    return view;
  }

  @Override
  protected void initView() {
    LogUtil.i(TAG, "++++initView()");
    // Starts on the all list with level-two code 0.
    initFragment(WorkPopupWindow.ALL, 0);
  }

  @Override
  public void onAttach(Context context) {
    LogUtil.i(TAG, "++++onAttach()");
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration spans onCreate to onDestroy. EventBus finds onEventMainThread by its name and
    // delivers those events on the main thread.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @SuppressWarnings("unused")
  public void onEventMainThread(SendEventBusMsg sendMsg) {
    // 如果选中的是work
    if (sendMsg.getTagStr().equals(getString(R.string.main_tab_label_work))) {
      LogUtil.i(TAG, "++++++onEventMainThread()");
      // 切换到对应的fragment
      initFragment(sendMsg.getLevel1(), sendMsg.getLevel2());
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores only the simple class name of the visible child, and stores nothing if no child has
    // been shown yet.
    if (mCurrentFragment != null) {
      outState.putString(CURR_PAGE_FRAGMENT_CLASS, mCurrentFragment
        .getClass()
        .getSimpleName());
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * The first argument picks the child by its WorkPopupWindow level-one id: ALL, ORDER, TASK or
   * DEMAND. Any other value does nothing. The second argument goes to the child and the title as
   * a string.
   */
  public void initFragment(int WorFragment, int Pagefragment) {
    // For example, (WorkPopupWindow.ORDER, 2) shows the order list with code "2". Its title
    // becomes the ORDER_DAIJIESUAN name followed by the order label.
    switch (WorFragment) {
      case WorkPopupWindow.ALL:
        replaceFragment(getAllFragment(), String.valueOf(Pagefragment));
        break;
      case WorkPopupWindow.ORDER:
        replaceFragment(getOrderFragment(), String.valueOf(Pagefragment));
        break;
      case WorkPopupWindow.TASK:
        replaceFragment(getTaskFragment(), String.valueOf(Pagefragment));
        break;
      case WorkPopupWindow.DEMAND:
        replaceFragment(getDemandFragment(), String.valueOf(Pagefragment));
        break;
      default:
        break;
    }
  }

  /**
   * 添加当前的fragment 对参数修改
   */
  private synchronized void replaceFragment(Fragment fragment, String currentTabId) {
    // If the requested child is already the current one, hide and show fall in the same
    // transaction, and it ends up visible.
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (mCurrentFragment != null) {
      transaction.hide(mCurrentFragment);
    }
    if (fragment.isAdded()) {
      transaction.show(fragment);
    } else {
      transaction.add(R.id.main_fragment_layout_content, fragment);
    }
    mCurrentFragment = fragment;
    // 判断一下是不是之前已经被创建过了
    if (fragment.isAdded()) {
      passParameter(mCurrentFragment, currentTabId);
    } else {
      Bundle arguments = new Bundle();
      arguments.putString(LEVEL1_CODE, currentTabId);
      mCurrentFragment.setArguments(arguments);
    }
    setTitle(mCurrentFragment, currentTabId);
    // Unlike commit, this does not throw after the host state has been saved. A change made then
    // may be lost if the state is restored.
    transaction.commitAllowingStateLoss();
  }

  private void setTitle(Fragment fragment, String mLevel2Code) {
    // The all title ignores the code. For the other three sections, "0" means all and "1" to "3"
    // select a WorkTabState name. Any other code leaves the state empty, so the title is only the
    // section label.
    if (fragment instanceof WorkAllFragment) {
      setmTitleDraw(getString(R.string.all) + getString(R.string.main_tab_label_work));
    }
    if (fragment instanceof WorkOrderFragment) {
      String state = "";
      if (mLevel2Code.equals("0")) {
        state = getString(R.string.all);
      } else if (mLevel2Code.equals("1")) {
        state = WorkTabState.ORDER_DAIZUOYE.getName();
      } else if (mLevel2Code.equals("2")) {
        state = WorkTabState.ORDER_DAIJIESUAN.getName();
      } else if (mLevel2Code.equals("3")) {
        state = WorkTabState.ORDER_YIJIESUAN.getName();
      }
      setmTitleDraw(state + getString(R.string.main_tab_label_order));
    }
    if (fragment instanceof WorkTaskFragment) {
      String state = "";
      if (mLevel2Code.equals("0")) {
        state = getString(R.string.all);
      } else if (mLevel2Code.equals("1")) {
        state = WorkTabState.TASK_DAILINGQU.getName();
      } else if (mLevel2Code.equals("2")) {
        state = WorkTabState.TASK_WEIWANCHEN.getName();
      } else if (mLevel2Code.equals("3")) {
        state = WorkTabState.TASK_YIWANCHEN.getName();
      }
      setmTitleDraw(state + getString(R.string.task));
    }
    if (fragment instanceof WorkDemandFragment) {
      String state = "";
      if (mLevel2Code.equals("0")) {
        state = getString(R.string.all);
      } else if (mLevel2Code.equals("1")) {
        state = WorkTabState.DEMAND_DAISHENHE.getName();
      } else if (mLevel2Code.equals("2")) {
        state = WorkTabState.DEMAND_DAIJIEDAN.getName();
      } else if (mLevel2Code.equals("3")) {
        state = WorkTabState.DEMAND_YIWANCHEN.getName();
      }
      setmTitleDraw(state + getString(R.string.demand));
    }
  }

  private void passParameter(Fragment fragment, String mLevel2Code) {
    if (fragment instanceof WorkAllFragment) {
      // The all child refreshes instead of taking the code. The cached fields match the argument
      // because every child comes from the lazy getters below.
      mWorkAllFragment.getDataAllBeginRefreshing();
    }
    if (fragment instanceof WorkOrderFragment) {
      mWorkOrderFragment.setOrderState(mLevel2Code);
    }
    if (fragment instanceof WorkTaskFragment) {
      mWorkTaskFragment.setTaskState(mLevel2Code);
    }
    if (fragment instanceof WorkDemandFragment) {
      mWorkDemandFragment.setDemandState(mLevel2Code);
    }
  }

  /**
   * * 隐藏当前的fragment
   */
  public void hindFragment() {
    // Acts only while the fragment is attached and a child exists. Plain commit throws if the host
    // state was already saved.
    if (getActivity() != null && mCurrentFragment != null) {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.hide(mCurrentFragment);
      transaction.commit();
    }
  }

  /**
   * * 显示当前的fragment
   */
  public void showFragment() {
    if (getActivity() != null && mCurrentFragment != null) {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.show(mCurrentFragment);
      transaction.commit();
    }
  }

  /**
   * Each child is created once and handed this fragment via setTarget. Later calls return the same
   * instance, which is what lets hide and show reuse it.
   */
  private synchronized WorkAllFragment getAllFragment() {
    if (mWorkAllFragment == null) {
      mWorkAllFragment = new WorkAllFragment();
      mWorkAllFragment.setTarget(this);
    }
    return mWorkAllFragment;
  }

  private synchronized WorkOrderFragment getOrderFragment() {
    if (mWorkOrderFragment == null) {
      mWorkOrderFragment = new WorkOrderFragment();
      mWorkOrderFragment.setTarget(this);
    }
    return mWorkOrderFragment;
  }

  private synchronized WorkTaskFragment getTaskFragment() {
    if (mWorkTaskFragment == null) {
      mWorkTaskFragment = new WorkTaskFragment();
      mWorkTaskFragment.setTarget(this);
    }
    return mWorkTaskFragment;
  }

  private synchronized WorkDemandFragment getDemandFragment() {
    if (mWorkDemandFragment == null) {
      mWorkDemandFragment = new WorkDemandFragment();
      mWorkDemandFragment.setTarget(this);
    }
    return mWorkDemandFragment;
  }

  /**
   * The popup takes half the screen width and 8% of its height. On a 1080×1920 screen that is
   * 540×153 px, because 1920 × 0.08 = 153.6 is truncated.
   */
  private void initPopupWindowView() {
    AccountInfo accountInfo = AccountInfo.getInstance();
    // Captured once per popup build, so the click handler checks the state as it was when the
    // popup opened.
    final String currentUserState = accountInfo.getState();
    // 获取自定义布局文件的视图
    DisplayMetrics dm = new DisplayMetrics();
    getActivity()
      .getWindowManager()
      .getDefaultDisplay()
      .getMetrics(dm);
    mAddTaskPopupWindowWidth = (int) (dm.widthPixels * 0.5);
    int popupWindowHeight = (int) (dm.heightPixels * 0.08);
    View popupWindowView = getActivity()
      .getLayoutInflater()
      .inflate(R.layout.popup_window_add, null, false);
    // 创建PopupWindow实例
    mAddTaskPopupWindow = new PopupWindow(popupWindowView, mAddTaskPopupWindowWidth, popupWindowHeight);
    // A background drawable lets outside touches dismiss the popup on older Android versions,
    // which makes setOutsideTouchable take effect.
    mAddTaskPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.touming));
    //设置点击外边可以消失
    mAddTaskPopupWindow.setOutsideTouchable(true);
    popupWindowView.findViewById(R.id.ll_add).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The popup closes first. The next screen opens only when the state check passes.
        mAddTaskPopupWindow.dismiss();
        if (checkUserState(currentUserState)) {
          gotoActivity(LaunchPlantProtectionRequirementsActivity.class);
        }
      }
    });
  }

  /**
   * Only state "2" passes. Any other value shows CustomTools.showCerification and returns false.
   */
  private boolean checkUserState(String state) {
    boolean isPass = true;
    switch (state) {
      case "2":
        isPass = true;
        break;
      default:
        CustomTools.showCerification(getContext());
        isPass = false;
        break;
    }
    return isPass;
  }

  /**
   * Public so other code can set the title, and it also makes the title visible.
   */
  public void setmTitleDraw(String mStateTitle) {
    mTitleDraw.setText(mStateTitle);
    mTitleDraw.setVisibility(View.VISIBLE);
  }
}
