/*
 * Screen for choosing a crop in two levels. It loads a crop list from a URL taken from the intent,
 * shows it in a first-level list, and shows the tapped entry's sub-crops in a second list. Tapping
 * a sub-crop returns it to the caller as the result and closes the screen. The title bar layout
 * and the ids of its views come from intent extras and survive recreation through the saved
 * bundle. The presenter, created in setContentView, calls back into showWigetLoading,
 * showWigetHiding, setViewData and showToast.
 */
package com.jalmetro.common.common.selectcrop.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.modification.LoadingDialog;
import com.jalmetro.common.common.network.NetWorkManager;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.selectcrop.data.SearchCropRepository;
import com.jalmetro.common.common.selectcrop.data.SelectCropFirstLevelAdapter;
import com.jalmetro.common.common.selectcrop.data.SelectCropSecondLevelAdapter;
import com.jalmetro.common.common.selectcrop.data.bean.CropInfoBean;
import com.jalmetro.common.common.selectcrop.presenter.ISelectCropPresenter;
import com.jalmetro.common.common.selectcrop.presenter.SelectCropPresenter;
import com.jalmetro.common.common.utils.LogUtil;

import java.util.ArrayList;

public class SelectCropActivity extends BaseActivity implements ISelectCropView {
    /**
     * These keys name intent extras and are reused as keys in the saved-state bundle, so both
     * paths read the same names.
     */
    public static final String SELECT_CROP_URL = "selectCropUrl";
    public static final String TITLE_LAYOUT = "titleLayout";
    public static final String TITLE_LEFT_BACK_ID = "titleLeftBackId";
    public static final String TITLE_NAME = "title_name";
    public static final String TITLE_NAME_ID = "titleNameId";
    public static final String TITLE_RIGHT_ID = "titleRightId";
    public static final String TITLE_RIGHT_TEXT = "titleRightText;";
    private String mSelectCropUrl = "";
    private static final String TAG = SelectCropActivity.class.getSimpleName();
    private ISelectCropPresenter mSelectCropPresenter;
    private SelectCropFirstLevelAdapter mSelectCropFirstLevelAdapter;
    private ArrayList<CropInfoBean> mCropInfoBeen = new ArrayList<>();
    private SelectCropSecondLevelAdapter mSelectCropSecondLevelAdapter;
    private ArrayList<CropInfoBean.LevelCropsListBean> mCropInfoList = new ArrayList<>();
    private LoadingDialog mLoadingDialog;
    /**
     * Despite the name, this is the extra key under which the chosen sub-crop is returned, not a
     * request code.
     */
    public static final String REQUEST_CODE_SELECT_CROP = "request_selectcrop";
    /**
     * An error with an empty message and this code closes the screen; see showToast.
     */
    private static final int ERRORCODE = 70000;
    /**
     * Row view of the first-level list that currently holds the highlight, so it can be cleared
     * when another row is tapped.
     */
    private View mLastSelected;
    /**
     * Starts at -1 and setViewData increments it, so only the first data delivery sees 0 and
     * preloads the second list.
     */
    private int mIsFirstEnter = -1;
    private int mTitleLayoutId;
    private int mTitleRightId;
    private int mTitleNameId;
    private String mTitleName;
    private String mTitleRightText;
    private int mBackButtonId;

    @Override
    public void setPresenter(ISelectCropPresenter presenter) {
        mSelectCropPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before super.onCreate, because the override below creates the
        // presenter that getData needs further down.
        setContentView(R.layout.activity_selectcrop);
        super.onCreate(savedInstanceState);
        // On a fresh start the values come from the intent, where missing ints default to 0 and
        // missing strings to null.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mTitleLayoutId = intent.getIntExtra(TITLE_LAYOUT, 0);
            mTitleRightId = intent.getIntExtra(TITLE_RIGHT_ID, 0);
            mTitleNameId = intent.getIntExtra(TITLE_NAME_ID, 0);
            mTitleName = intent.getStringExtra(TITLE_NAME);
            mTitleRightText = intent.getStringExtra(TITLE_RIGHT_TEXT);
            mBackButtonId = intent.getIntExtra(TITLE_LEFT_BACK_ID, 0);
            mSelectCropUrl = intent.getStringExtra(SELECT_CROP_URL);
        } else {
            mTitleLayoutId = savedInstanceState.getInt(TITLE_LAYOUT);
            mTitleNameId = savedInstanceState.getInt(TITLE_NAME_ID);
            mTitleName = savedInstanceState.getString(TITLE_NAME);
            mTitleRightId = savedInstanceState.getInt(TITLE_RIGHT_ID);
            mTitleRightText = savedInstanceState.getString(TITLE_RIGHT_TEXT);
            mBackButtonId = savedInstanceState.getInt(TITLE_LEFT_BACK_ID);
            mSelectCropUrl = savedInstanceState.getString(SELECT_CROP_URL);
        }
        // The URL is stored in both branches, but the list itself is not saved, so data is fetched
        // again after recreation. Without a network only a toast is shown and the lists stay
        // empty.
        if (NetWorkUtils.isNetworkAvailable()) {
            mSelectCropPresenter.getData(mSelectCropUrl);
        } else {
            Toast.makeText(getContext(), getString(R.string.network_con_err), Toast.LENGTH_SHORT).show();
        }
        // initView runs even when no fetch was made, so the title bar and empty lists still
        // appear.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // the presenter registers itself with this view
        setPresenter(new SelectCropPresenter(this, new SearchCropRepository(this)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TITLE_LAYOUT, mTitleLayoutId);
        outState.putInt(TITLE_RIGHT_ID, mTitleRightId);
        outState.putInt(TITLE_NAME_ID, mTitleNameId);
        outState.putString(TITLE_NAME, mTitleName);
        outState.putString(TITLE_RIGHT_TEXT, mTitleRightText);
        outState.putInt(TITLE_LEFT_BACK_ID, mBackButtonId);
        outState.putString(SELECT_CROP_URL, mSelectCropUrl);
    }

    private void initView() {
        // The title bar layout comes from the caller, and addView at index 0 of the content's
        // parent places it above the lists.
        View titleBar = View.inflate(this, mTitleLayoutId, null);
        if (titleBar == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title bar id!");
        }
        ((ViewGroup) (findViewById(R.id.mSelectCropLinearLayout).getParent())).addView(titleBar, 0);
        // The title view and title name are required; the back button and the right-hand view are
        // optional and are used only when found.
        TextView tvTitle = (TextView) findViewById(mTitleNameId);
        if (tvTitle == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title id!");
        }
        if (mTitleName == null) {
            throw new IllegalArgumentException("lacks mandatory intent param title name!");
        }
        if (!tvTitle.isShown()) {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(mTitleName);
        View backButton = findViewById(mBackButtonId);
        if (backButton != null) {
            // Any back button in the supplied title bar is hidden; the right-hand view's click
            // handler below is the way out.
            backButton.setVisibility(View.GONE);
        }
        TextView titleRight = (TextView) findViewById(mTitleRightId);
        if (titleRight != null) {
            titleRight.setVisibility(View.VISIBLE);
            // The right-hand text is replaced only by a non-empty extra; otherwise the layout's
            // own text stays.
            if (!TextUtils.isEmpty(mTitleRightText)) {
                titleRight.setText(mTitleRightText);
            }
        }
        ListView mSelectCropFirstListView = (ListView) findViewById(R.id.mSelectCropFirstListView);
        final ListView mSelectCropSecondListView = (ListView) findViewById(R.id.mSelectCropSecondListView);
        mSelectCropFirstLevelAdapter = new SelectCropFirstLevelAdapter(this);
        mSelectCropFirstListView.setAdapter(mSelectCropFirstLevelAdapter);
        // Fills the first list at once if data is already held; otherwise setViewData fills it
        // when the presenter delivers.
        if (mCropInfoBeen != null && !mCropInfoBeen.isEmpty()) {
            mSelectCropFirstLevelAdapter.setFirstLevelDataList(mCropInfoBeen);
            mSelectCropFirstListView.setSelection(0);
            mSelectCropFirstLevelAdapter.notifyDataSetChanged();
        }
        mSelectCropFirstLevelAdapter.setSelectCropFirstDataItemClickListener(new SelectCropFirstLevelAdapter.ISelectCropFirstDataItemClickListener() {
            @Override
            public void onelectCropFirstDataItemClick(CropInfoBean cropInfoBean, int position, View view) {
                LogUtil.i("777777","cropInfoBean:"+cropInfoBean.getLevelCropsList().size());
                LogUtil.i("777777","mCropInfoList:"+mCropInfoList.size());
                // The second list shows the tapped entry's sub-crops and scrolls back to the top
                // on each tap.
                mCropInfoList = cropInfoBean.getLevelCropsList();


                LogUtil.i("777777","mCropInfoList:"+mCropInfoList.size());
                LogUtil.i("777777","cropInfoBean:"+cropInfoBean.getLevelCropsList().size());
                LogUtil.i("777777",mCropInfoList.toString());
                mSelectCropSecondLevelAdapter.setSecondLevelDataList(mCropInfoList);
                mSelectCropSecondListView.smoothScrollToPosition(0);
                // Tapping a row other than the focused one makes the previous row unfocusable and
                // deselected, so only one row keeps the highlight.
                if (!view.isFocused()) {
                    // The earlier row is cleared only when it is a different view, so tapping the
                    // same row again does not clear itself first.
                    if (mLastSelected != null && mLastSelected != view) {
                        mLastSelected.setFocusable(false);
                        mLastSelected.setSelected(false);
                        mLastSelected.findViewById(R.id.mSelectCropFirstLevelText).setSelected(false);
                        mLastSelected.findViewById(R.id.mSelectCropFirstLevelText).setFocusable(false);
                    }
                    mLastSelected = view;
                }
                // The row's focusable state follows its current focus and its selection is
                // toggled. The inner text view then copies the row's focus state, so the text
                // highlight matches the row.
                view.setFocusable(!view.isFocused());
                view.setSelected(!view.isSelected());
                if(view.isFocused()){
                    view.findViewById(R.id.mSelectCropFirstLevelText).setSelected(true);
                    view.findViewById(R.id.mSelectCropFirstLevelText).setFocusable(true);

                }else{
                    view.findViewById(R.id.mSelectCropFirstLevelText).setSelected(false);
                    view.findViewById(R.id.mSelectCropFirstLevelText).setFocusable(false);
                }


                mSelectCropSecondLevelAdapter.notifyDataSetChanged();
            }
        });




        // This adapter is created after the first-level click listener is set; that listener reads
        // it only when a row is tapped.
        mSelectCropSecondLevelAdapter = new SelectCropSecondLevelAdapter(this);
        mSelectCropSecondListView.setAdapter(mSelectCropSecondLevelAdapter);
        mSelectCropSecondLevelAdapter.setSelectCropSecondDataItemClickListener(new SelectCropSecondLevelAdapter.ISelectCropSecondDataItemClickListener() {
            @Override
            public void onelectCropSecondDataItemClick(int position, CropInfoBean.LevelCropsListBean levelCropsListBean) {
                // The chosen sub-crop goes back to the caller under REQUEST_CODE_SELECT_CROP with
                // RESULT_OK, and the screen closes.
                Intent intent = new Intent();
                intent.putExtra(REQUEST_CODE_SELECT_CROP, levelCropsListBean);
                setResult(RESULT_OK, intent);
                mSelectCropSecondLevelAdapter.notifyDataSetChanged();
                finish();

            }
        });
        if (titleRight != null) {
            // Tapping the right-hand view closes the screen without setting a result.
            titleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        // Pending requests for this activity are cancelled and an open loading dialog is
        // dismissed, so no callback or dialog outlives the screen.
        NetWorkManager.cancelRequest(this);
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String message, int errorCode) {
        // A non-empty message is shown as is. An empty message closes the screen only when the
        // code is 70000; any other code with an empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            if (ERRORCODE == errorCode) {
                backPreviousLevelByError();
            }
        }
    }

    private void backPreviousLevelByError(){
        Toast.makeText(getContext(), R.string.network_other_err, Toast.LENGTH_SHORT).show();
        // The delay of 500 ms keeps the screen open briefly while the toast appears before finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void showWigetLoading() {
        // A dialog is created only when none exists, so repeated calls do not stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext(), getString(R.string.select_crop_search), false);
            mLoadingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("777777","isFirstEnter:"+mIsFirstEnter);

    }

    @Override
    public void showWigetHiding() {
        mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    @Override
    public void setViewData(ArrayList<CropInfoBean> cropInfoBean) {
        // The previously held list is emptied before the field is pointed at the delivered list.
        mCropInfoBeen.clear();
        mCropInfoBeen = cropInfoBean;
        mIsFirstEnter++;
        if (mCropInfoBeen != null && !mCropInfoBeen.isEmpty()) {

            mSelectCropFirstLevelAdapter.setFirstLevelDataList(mCropInfoBeen);
            mSelectCropFirstLevelAdapter.notifyDataSetChanged();
            // Example: mIsFirstEnter goes from -1 to 0 on the first delivery, so the second list
            // shows the first entry's sub-crops; a later delivery makes it 1 and leaves the second
            // list as it was.
            if(mIsFirstEnter<=0){
                mSelectCropSecondLevelAdapter.setSecondLevelDataList(mCropInfoBeen.get(0).getLevelCropsList());
                mSelectCropSecondLevelAdapter.notifyDataSetChanged();
            }

        }
    }
}
