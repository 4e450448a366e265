/*
 * Shows a wallet screen with the current balance and two tabbed pages of records, earnings and
 * expenditure, each page a ListView inflated in initView and paged by a ViewPager tied to a
 * TabLayout. Both page lists and the layout's own list share one MyWalletAdapter, so selecting a
 * tab loads that adapter with the tab's cached rows, requesting them first when the cache is null.
 * getMyWalletData sends a detail request and a balance request, and each detail response is filed
 * into mListEarn or mListExpend by the type it was requested with. The withdrawal button fetches
 * the account list and opens the cash-out screen with the first account, or the payment account
 * screen when there is none. onResume uses the page lists, so initView must already have inflated
 * them.
 */
package com.alnelio.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.adapter.MyWalletAdapter;
import com.alnelio.application.AccountInfo;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.AccountListBean;
import com.alnelio.bean.WalletBalanceBean;
import com.alnelio.bean.WalletBean;
import com.alnelio.network.NetWorkActions;
import com.alnelio.utils.CustomTools;
import com.alnelio.wallet.CarryCashActivity;
import com.alnelio.wallet.MyPaymentAccountActivity;
import com.alnelio.wallet.WithdrawalProgressActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    /**
     * Bound from the layout and given the shared adapter in initView; it is separate from the two
     * pager pages.
     */
    @BindView(R.id.mywallet_listview)
    ListView mListView;
    @BindView(R.id.tv_account_number)
    TextView mTvBalance;
    @BindView(R.id.title_text)
    TextView mTitle;
    @BindView(R.id.next_textView)
    TextView mTvWithdrawal;
    @BindView(R.id.titleLeftImage)
    ImageView mActivityReturn;
    @BindView(R.id.wallet_tablayout)
    TabLayout mWalletTablayout;
    @BindView(R.id.mywalletPager)
    ViewPager mViewPager;
    private MyWalletAdapter mAdapter;
    /**
     * Type of the latest detail request, EARNINGS or EXPENDITURE. It changes only when a request
     * is sent, not when a tab with cached rows is shown, so it can differ from the visible tab.
     */
    private int mDetailState = 0;
    // The detail type of the request whose response is being handled.
    private int mResponseState = 0;
    private static final String TAG = "MyWalletActivity";
    /**
     * Rows of the latest detail response of either type, kept only to detect an empty result.
     */
    private ArrayList<WalletBean.DatasEntity.IncomeListEntity> mList;
    /**
     * Per-tab caches of detail rows; null means that tab's rows have not arrived yet, or for
     * expenditures that the withdrawal button has cleared them.
     */
    private ArrayList<WalletBean.DatasEntity.IncomeListEntity> mListEarn;
    private ArrayList<WalletBean.DatasEntity.IncomeListEntity> mListExpend;
    private AccountListBean.DatasEntity.AccountListEntity mFirstBank;
    private ListView mListViewEarn;
    private ListView mListViewExpend;
    /**
     * Page order is earnings then expenditure, so page indexes equal the EARNINGS and EXPENDITURE
     * values.
     */
    private List<ListView> mListViews;
    /**
     * Left and right gap of each tab in dip, passed to setIndicator.
     */
    private static final int TAB_MARGIN_DIP = 18;

    MyWalletPackAdapter mMyWalletPackAdapter;


    @Override
    protected void onResume() {
        super.onResume();

        // Selecting a tab moves the pager and also points the one shared adapter at the matching
        // list and page.
        mWalletTablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                LogUtil.d(TAG, "tab.getPosition():" + tab.getPosition());
                // Even positions mean earnings and odd ones mean expenditure; with the two tabs
                // built in initView that is tab 0 and tab 1.
                if (tab.getPosition() % 2 == 0) {
                    if (null == mListEarn) {
                        // The request is asynchronous, so the lines below first hand the adapter
                        // the still-null cache; the response handler fills it later if this tab is
                        // still shown.
                        getMyWalletData(MyWalletActivity.EARNINGS);
                    }
                    mAdapter.setAdapterList(mListEarn);
                    mListViewEarn.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                } else if (tab.getPosition() % 2 == 1) {
                    if (null == mListExpend) {
                        getMyWalletData(MyWalletActivity.EXPENDITURE);
                    }
                    mAdapter.setAdapterList(mListExpend);
                    mListViewExpend.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Only the expenditure page opens a detail screen; earnings rows have no click action.
        mListViewExpend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checks the last requested type, not the tab: after expenditures were fetched and
                // the cached earnings tab is shown again, mDetailState is still EXPENDITURE.
                // getItem reads whichever list was last set on the shared adapter.
                if (mDetailState == EXPENDITURE) {
                    WalletBean.DatasEntity.IncomeListEntity item = (WalletBean.DatasEntity.IncomeListEntity) mAdapter.getItem(position);
                    if (null != item) {
                        Bundle bundle = new Bundle();
                        bundle.putString("current",CustomTools.getCurrentDateTime());
                        bundle.putString("withdrawalId", item.getWithdrawalid());
                        // Passes the current time and the row's withdrawal id, then finishes this
                        // activity so the wallet does not stay beneath the progress screen.
                        gotoActivity(WithdrawalProgressActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 绑定控件点击事件
     *
     * @param v 控件
     */
    @OnClick({R.id.titleLeftImage, R.id.next_textView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftImage: //返回
                finish();
                break;
            case R.id.next_textView://提现
                checkAccountList();
                // Clearing the expenditure cache makes the next selection of that tab fetch the
                // list again rather than show rows cached before the withdrawal.
                mListExpend = null;
                break;
            default:
                break;
        }
    }

    /**
     * 设置indicator的宽度
     *
     * @param context      context
     * @param tabs         TabLayout
     * @param leftDip      leftDip
     * @param rightDip     rightDip
     */

    private static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private tab strip by reflection, then rebuilds each tab's layout
        // params so the tabs split the width evenly with fixed side gaps.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // The support library 28 TabLayout names this field differently; the tabs then keep their
        // default margins.
        if (tabStrip == null) {
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels by screen density and truncates: at density 3.0 the 18 dip gap
        // becomes 54 px, at 1.5 it becomes 27 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. Padding is
            // cleared so that only these margins space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Casts the context to Activity to reach its window manager, so callers must pass an Activity.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.my_wallet));
        mTvWithdrawal.setText(getString(R.string.withdrawal));
        mTvWithdrawal.setVisibility(View.VISIBLE);
        mAdapter = new MyWalletAdapter(getContext());

        // Starts loading earnings rows and the balance before the pages are built; the response
        // arrives later and reaches the adapter only if page 0 is current.
        getMyWalletData(EARNINGS);
        mListView.setAdapter(mAdapter);

        List<String> titleList = new ArrayList<>();
        titleList.addAll(Arrays.asList(getResources().getStringArray(R.array.my_wallet)));

        mWalletTablayout.setTabMode(TabLayout.MODE_FIXED);
        List<View> viewList = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);

        // Inflates the layout twice so that each page has its own ListView instance, because one
        // view can have only one parent.
        mListViewEarn = (ListView) lf.inflate(R.layout.mywallet_listview, null).findViewById(R.id.mywallet_listview_layout);
        mListViewExpend = (ListView) lf.inflate(R.layout.mywallet_listview, null).findViewById(R.id.mywallet_listview_layout);

        mListViewEarn.setAdapter(mAdapter);
        mListViewExpend.setAdapter(mAdapter);
        mListViews = new ArrayList<>();
        mListViews.add(mListViewEarn);
        mListViews.add(mListViewExpend);
        if (null == mMyWalletPackAdapter) {
            mMyWalletPackAdapter = new MyWalletPackAdapter(titleList, mListViews);
        }


        mViewPager.setAdapter(mMyWalletPackAdapter);
        // A limit equal to the page count keeps both list pages attached instead of destroying the
        // hidden one.
        mViewPager.setOffscreenPageLimit(mListViews.size());
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
        }
        // Creates the tabs from the pager adapter's titles. The tabs must exist before
        // setIndicator walks them.
        mWalletTablayout.setupWithViewPager(mViewPager);
        int position = mWalletTablayout.getSelectedTabPosition();
        LogUtil.d(TAG, "mWalletTablayout.getSelectedTabPosition():" + mWalletTablayout.getSelectedTabPosition());
        setIndicator(this, mWalletTablayout, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mywallet_new);
        // Binding must follow setContentView so that the annotated views can be found in the
        // inflated layout.
        ButterKnife.bind(this);

    }

    /**
     * Each page is a ListView itself: instantiateItem adds it to the pager and returns it as the
     * page key, so isViewFromObject compares by identity.
     */
    class MyWalletPackAdapter extends PagerAdapter {

        private List<ListView> mListViewList;
        private List<String> mListTitle;
        private int[] imageResId = {com.alnelio.R.drawable.shouru, com.alnelio.R.drawable.zhichu};

        public MyWalletPackAdapter(List<String> listTitle, List<ListView> listListview) {
            this.mListTitle = listTitle;
            this.mListViewList = listListview;

        }

        @Override
        public int getCount() {

            return mListViewList.size();

        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;

        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the outer mListViews rather than this adapter's list; initView
            // passes that same list in, so the two agree.
            container.removeView(mListViews.get(position));//删除页卡

        }


        @Override
        public CharSequence getPageTitle(int position) { //这方法用来显示tab上的名字
            // imageResId holds two icons, so titles exist only for positions 0 and 1.
            Drawable image = getContext().getResources().getDrawable(imageResId[position]);
            image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
            // The ImageSpan covers the first of three leading spaces, so the icon takes that place
            // and two spaces remain between the icon and the title text.
            SpannableString sb = new SpannableString("   " + mListTitle.get(position));
            ImageSpan imageSpan = new ImageSpan(image, ImageSpan.ALIGN_BOTTOM);
            sb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }

        /**
         * Inserts the page at index position in the pager and returns the same ListView as its
         * key.
         */
        @Override
        public Object instantiateItem(View container, int position) { //这方法用来实例化页卡

            ((ViewPager) container).addView(mListViewList.get(position), position);//添加页卡
            return mListViewList.get(position);
        }

    }

    /**
     * 检查是否有银行卡
     */
    private void checkAccountList() {
        // When offline, only a toast appears and no request is sent. When online, the loading
        // indicator stays until mAccountListBeanListener hides it.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            showLoading();
            NetWorkActions.getInstance().getAccountList(
                    mAccountListBeanListener,
                    TAG,
                    AccountInfo.getInstance().getUserId() + "");
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }
    }

    /**
     * 钱包明细和余额
     */
    private void getMyWalletData(int paymentdetailState) {
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            // Recorded before sending, so it names the latest requested type even while earlier
            // responses are still pending.
            mDetailState = paymentdetailState;
            showLoading("", false, null);
            // Captured per call so that each response knows the type it answers; if two requests
            // overlap, mDetailState already holds the later one's type.
            final int requestState = paymentdetailState;
            NetWorkActions.getInstance().getWalletIncome(AccountInfo.getInstance().getUserId() + "",
                    paymentdetailState,
                    new BaseRequest.Listener<WalletBean>() {
                        @Override
                        public void onResponse(WalletBean response, boolean fromCache) {
                            // Set just before delegating, so the shared handler reads this
                            // response's own type.
                            mResponseState = requestState;
                            mWalletBeanListener.onResponse(response, fromCache);
                        }

                        @Override
                        public void onFailure(int error, Request request) {
                            mWalletBeanListener.onFailure(error, request);
                        }
                    },
                    TAG);
            // The balance is refreshed on every detail fetch, including each tab's first load.
            NetWorkActions.getInstance().getWalletBalance(AccountInfo.getInstance().getUserId() + "", mWalletBalanceBeanListener, TAG);
        } else {
            CustomTools.showToast(getResources().getString(R.string.network_err), false);
        }

    }


    /**
     * 钱包明细请求结果
     */
    private BaseRequest.Listener<WalletBean> mWalletBeanListener = new BaseRequest.Listener<WalletBean>() {
        @Override
        public void onResponse(WalletBean response, boolean fromCache) {
            hindLoading();
            // A non-zero error code shows the server's info text and leaves both caches unchanged.
            if (response.getErrorCode() == 0) {
                // Kept for either type so that the empty-result toast below works for both tabs.
                mList = response.getDatas().getIncomeList();
                if (null != response.getDatas().getIncomeList()) {
                    // Rows go to the cache that matches the type of the request they answer, and
                    // reach the adapter only while that type's tab is shown.
                    if (mResponseState == EARNINGS) {
                        mListEarn = response.getDatas().getIncomeList();
                        // The current page index is compared with the type value. For example, an
                        // expenditure response that arrives while page 0 is shown fills only
                        // mListExpend, and the tab listener hands it to the adapter when tab 1 is
                        // chosen.
                        if (mViewPager.getCurrentItem() == EARNINGS) {
                            mAdapter.setAdapterList(mListEarn);
                        }
                    } else if (mResponseState == EXPENDITURE) {
                        mListExpend = response.getDatas().getIncomeList();
                        if (mViewPager.getCurrentItem() == EXPENDITURE) {
                            mAdapter.setAdapterList(mListExpend);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
                // A null list shows nothing, while an empty list of either type shows the
                // no-details toast.
                if (null != mList && 0 == mList.size()) {
                    CustomTools.showToast(getString(R.string.walletDetailNull), false);
                }
            } else {
                CustomTools.showToast(response.getInfo(), false);
            }
        }

        @Override
        public void onFailure(int error, Request request) {
            // A failed request hides the indicator and shows a generic error, leaving the caches
            // as they were.
            hindLoading();
            CustomTools.showToast(getString(R.string.result_err), false);

        }
    };

    /**
     * Sent as the detail type to getWalletIncome, and also equal to the pager positions of the
     * matching pages.
     */
    private static final int EARNINGS = 0;//收益列表
    private static final int EXPENDITURE = 1;// 提现列表

    private BaseRequest.Listener<WalletBalanceBean> mWalletBalanceBeanListener = new BaseRequest.Listener<WalletBalanceBean>() {
        @Override
        public void onResponse(WalletBalanceBean response, boolean fromCache) {
            hindLoading();
            if (response.getErrorCode() == 0) {
                // The same checked amount is shown with the currency format string and also stored
                // in AccountInfo.
                mTvBalance.setText(String.format(getString(R.string.symbol_yuan), CustomTools.checkPrice(response.getDatas().getUserWallet())));
                AccountInfo.getInstance().setWalletBalanan(CustomTools.checkPrice(response.getDatas().getUserWallet()));
            }
        }

        @Override
        public void onFailure(int error, Request request) {
            // On failure the previous balance text stays on screen.
            hindLoading();

        }
    };

    private ArrayList<Integer> mArrayList = new ArrayList<>();

    /**
     * 银行账户信息请求结果
     **/
    private BaseRequest.Listener<AccountListBean> mAccountListBeanListener = new BaseRequest.Listener<AccountListBean>() {
        @Override
        public void onResponse(AccountListBean response, boolean fromCache) {
            hindLoading();
            // With a non-zero error code nothing is opened and no message is shown.
            if (response.getErrorCode() == 0) {
                // Only the first returned account is passed on, together with the response's
                // getMostDrawalAmount value under "carrycashMoney".
                if (response.getDatas().getAccountList().size() > 0) {//有关联的银行卡
                    mFirstBank = response.getDatas().getAccountList().get(0);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankBean", mFirstBank);
                    bundle.putString("carrycashMoney", response.getDatas().getMostDrawalAmount());
                    gotoActivity(CarryCashActivity.class, bundle);
                } else {
                    // With no account yet, the user goes to the payment account screen without
                    // extras.
                    gotoActivity(MyPaymentAccountActivity.class);
                }
            }
        }


        @Override
        public void onFailure(int error, Request request) {
            hindLoading();
        }
    };


}
