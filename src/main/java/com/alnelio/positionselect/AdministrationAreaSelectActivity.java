/*
 * Lets the user pick an administrative area by listing the direct children of a parent code in up
 * to three columns, and opening one screen per level until an area at the target level is picked.
 * onCreate reads the parent code, column count and target level, maps each column to a level key,
 * and asks the provider for the children. onLoadAreasSuccess then fills the column whose level
 * matches the loaded areas. Clicking an area above the target level starts another instance for
 * its children; clicking one at or below it returns it as JSON, and each earlier screen adds its
 * own pick to the result on the way back.
 */
package com.alnelio.positionselect;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.positionselect.adapter.SelectPositionAdapter;
import com.alnelio.positionselect.data.AdministrativeAreaProviderProxy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdministrationAreaSelectActivity extends
        BaseActivity implements SelectPositionAdapter.AdministrationItemClick, AdministrativeAreaProvider.LoadAreasCallback {

    /**
     * Intent and saved-state keys; PROVINCE, CITY and COUNTY name the result extras, each holding
     * one area as JSON.
     */
    public static final String PARENT_CODE = "parentCode";
    public static final String SHOW_LEVEL = "level";
    public static final String TARGE_LEVEL = "targeLevel";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    public static final String COUNTY = "county";
    public static final String ADMINISTARTIVEAREA_SELECTED = "administrativeAreaSelected";
    private static final String TAG = "AdministrationAreaSelec";
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.position_province)
    ListView mPositionProvinceListView;
    @BindView(R.id.position_city)
    ListView mPositionCityListView;
    @BindView(R.id.position_county)
    ListView mPositionCountyListView;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.divider2)
    View mDivider2;
    /**
     * Backing lists for the columns; each is the same list its adapter was built with, so adding
     * to it and notifying the adapter refreshes that column.
     */
    private List<AdministrativeArea> mPositionProvinceList;
    private List<AdministrativeArea> mPositionCityList;
    private List<AdministrativeArea> mPositionCountyList;
    private SelectPositionAdapter mProvinceAdapter;
    private SelectPositionAdapter mCityAdapter;
    private SelectPositionAdapter mCountyAdapter;
    private long mParentCode;
    /**
     * Number of visible columns, 1 to 3; any other value registers no columns, so loaded areas are
     * dropped.
     */
    private int mLevel;
    /**
     * Deepest level value the user must reach, compared numerically against AdministrationLevel
     * values (2, 4, 8 and so on).
     */
    private int mTargeLevel;
    /**
     * Level keys for the columns in order; initViewByLevel reads its first mLevel entries.
     */
    private List<Integer> mAdministrationLevels;
    private Gson mGson;
    private AdministrativeAreaProvider mAdministrativeAreaProvider;
    /**
     * Column data per level key, so loaded areas can be routed to the column that shows their
     * level.
     */
    private Map<Integer, LevelDataRes> mMap = new HashMap<>();
    /**
     * Area last clicked; kept across recreation so onActivityResult can add it to a returning
     * result.
     */
    private AdministrativeArea mCheckAdministrativeArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read only on first creation; a recreated screen takes the saved values. Their
        // defaults are parent code 0, one visible column, and the COUNTY value (8) as the target.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mParentCode = intent.getLongExtra(PARENT_CODE, 0);
            mLevel = intent.getIntExtra(SHOW_LEVEL, 1);
            mTargeLevel = intent.getIntExtra(TARGE_LEVEL, (int) AdministrationLevel.COUNTY.getValue());
        } else {
            mParentCode = savedInstanceState.getLong(PARENT_CODE, 0);
            mLevel = savedInstanceState.getInt(SHOW_LEVEL, 1);
            mTargeLevel = savedInstanceState.getInt(TARGE_LEVEL, (int) AdministrationLevel.COUNTY.getValue());
        }

        // The level keys must exist before initViewByLevel indexes them, and the columns must be
        // registered before the load starts so its callback finds them. The provider and bound
        // views must already be set by initView and setContentView.
        mAdministrationLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(mParentCode, mLevel);
        initViewByLevel(mLevel);
        showLoading();
        mAdministrativeAreaProvider.getDirectChildrenAreas(mParentCode, this);
    }

    /**
     * Creates a list and adapter for each of the first level columns, registers each under its
     * level key with the dividers to reveal once it has data, and hides unused columns and
     * dividers. Throws if mAdministrationLevels has fewer entries than level.
     */
    private void initViewByLevel(int level) {
        switch (level) {
            case 1:
                mPositionProvinceList = new ArrayList<>();
                mProvinceAdapter = new SelectPositionAdapter(mPositionProvinceList, this);
                mPositionProvinceListView.setAdapter(mProvinceAdapter);
                mProvinceAdapter.setAdministrationItemClick(this);

                // The first column gets no divider list, which addDataToAdapter reads as a signal
                // to hide both dividers.
                mMap.put(mAdministrationLevels.get(0),
                        new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));

                mPositionCityListView.setVisibility(View.GONE);
                mPositionCountyListView.setVisibility(View.GONE);
                mDivider1.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);
                break;
            case 2:
                mPositionProvinceList = new ArrayList<>();
                mProvinceAdapter = new SelectPositionAdapter(mPositionProvinceList, this);
                mPositionProvinceListView.setAdapter(mProvinceAdapter);
                mProvinceAdapter.setAdministrationItemClick(this);

                mPositionCityList = new ArrayList<>();
                mCityAdapter = new SelectPositionAdapter(mPositionCityList, this);
                mPositionCityListView.setAdapter(mCityAdapter);
                mCityAdapter.setAdministrationItemClick(this);

                // Divider 1 separates the first two columns and is revealed when the second column
                // receives data.
                List<View> viewList = new ArrayList<>();
                viewList.add(mDivider1);

                mMap.put(mAdministrationLevels.get(0),
                        new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));
                mMap.put(mAdministrationLevels.get(1),
                        new LevelDataRes(mCityAdapter, mPositionCityList, viewList));

                mPositionCountyListView.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);
                break;
            case 3:
                mPositionProvinceList = new ArrayList<>();
                mProvinceAdapter = new SelectPositionAdapter(mPositionProvinceList, this);
                mPositionProvinceListView.setAdapter(mProvinceAdapter);
                mProvinceAdapter.setAdministrationItemClick(this);

                mPositionCityList = new ArrayList<>();
                mCityAdapter = new SelectPositionAdapter(mPositionCityList, this);
                mPositionCityListView.setAdapter(mCityAdapter);
                mCityAdapter.setAdministrationItemClick(this);

                mPositionCountyList = new ArrayList<>();
                mCountyAdapter = new SelectPositionAdapter(mPositionCountyList, this);
                mPositionCountyListView.setAdapter(mCountyAdapter);
                mCountyAdapter.setAdministrationItemClick(this);

                List<View> view = new ArrayList<>();
                view.add(mDivider1);

                mMap.put(mAdministrationLevels.get(0),
                        new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));
                mMap.put(mAdministrationLevels.get(1),
                        new LevelDataRes(mCityAdapter, mPositionCityList, view));

                // The third column reveals both dividers so the whole separator chain is visible
                // whenever it holds data.
                List<View> view1 = new ArrayList<>();
                view1.add(mDivider1);
                view1.add(mDivider2);
                mMap.put(mAdministrationLevels.get(2),
                        new LevelDataRes(mCountyAdapter, mPositionCountyList, view1));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        mTitleText.setText(getString(R.string.position));
        mGson = new Gson();
        mAdministrativeAreaProvider = AdministrativeAreaProviderProxy.getInstance();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_positionselect);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.titleLeftImage)
    public void onClick() {
        finish();
    }

    private int getLastLevel() {
        return mAdministrationLevels == null ? -1 : mAdministrationLevels.get(mAdministrationLevels.size() - 1);
    }

    /**
     * Level values grow with depth, so a level below mTargeLevel means the user must go deeper.
     * Example: with target 8 (COUNTY), a city at level 4 opens a new screen for its children under
     * request code 10, while a county at 8 is returned at once. The new screen gets no SHOW_LEVEL
     * extra, so it shows one column. A picked area whose level is none of 2, 4 or 8 is returned
     * with no extras.
     */
    @Override
    public void onAdministrationItemClick(AdministrativeArea area) {
        // Stored before either branch so onActivityResult can add this area when the child screen
        // returns.
        mCheckAdministrativeArea = area;
        if (area.getLevel() < mTargeLevel) {
            Intent intent = new Intent(AdministrationAreaSelectActivity.this, AdministrationAreaSelectActivity.class);
            intent.putExtra(PARENT_CODE, area.getCode());
            intent.putExtra(TARGE_LEVEL, mTargeLevel);
            startActivityForResult(intent, 10);
        } else {
            Intent intent = new Intent();
            if (area.getLevel() == AdministrationLevel.CITY.getValue()) {
                intent.putExtra(CITY, mGson.toJson(area));
            } else if (area.getLevel() == AdministrationLevel.COUNTY.getValue()) {
                intent.putExtra(COUNTY, mGson.toJson(area));
            } else if (area.getLevel() == AdministrationLevel.PROVINCE.getValue()) {
                intent.putExtra(PROVINCE, mGson.toJson(area));
            }
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Restores the pick saved under "select"; when none was saved the key is absent, and Gson
     * returns null for a null string.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String strAc = savedInstanceState.getString("select");
        mCheckAdministrativeArea = new Gson().fromJson(strAc, AdministrativeArea.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a picked area is saved, while the three screen values are always saved so onCreate
        // can rebuild the same screen from them.
        if (mCheckAdministrativeArea != null) {
            outState.putString("select", mGson.toJson(mCheckAdministrativeArea));
        }
        outState.putLong(PARENT_CODE, mParentCode);
        outState.putInt(SHOW_LEVEL, mLevel);
        outState.putInt(TARGE_LEVEL, mTargeLevel);
    }

    /**
     * Passes a successful child result up the chain, adding this screen's own pick under the key
     * for its level. Example with target COUNTY: pick a province (2), then a city (4), then a
     * county (8); the county screen returns COUNTY, the city screen adds CITY, the province screen
     * adds PROVINCE, so the first caller gets all three. A cancelled child leaves this screen open
     * for another pick, and the request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult: requestCode" + requestCode + ">>>resultCode>>>" + resultCode);
        if (resultCode == RESULT_OK) {
            if (mCheckAdministrativeArea.getLevel() == AdministrationLevel.CITY.getValue()) {
                data.putExtra(CITY, new Gson().toJson(mCheckAdministrativeArea));
            } else if (mCheckAdministrativeArea.getLevel() == AdministrationLevel.COUNTY.getValue()) {
                data.putExtra(COUNTY, new Gson().toJson(mCheckAdministrativeArea));
            } else if (mCheckAdministrativeArea.getLevel() == AdministrationLevel.PROVINCE.getValue()) {
                data.putExtra(PROVINCE, new Gson().toJson(mCheckAdministrativeArea));
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Hides the loading indicator first, then drops a null or empty result. Column updates are
     * posted to the UI thread so lists and adapters are touched there whichever thread the
     * provider calls back on.
     */
    @Override
    public void onLoadAreasSuccess(final List<AdministrativeArea> areas) {
        hindLoading();
        if (areas == null || areas.size() == 0) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All areas in one load are taken to share the first one's level, which selects
                // the column.
                int level = areas.get(0).getLevel();
                addDataToAdapter(level, areas);
            }
        });

    }

    /**
     * Appends rather than replaces, so a second load for the same level adds to the existing rows;
     * areas whose level has no registered column are dropped.
     */
    private void addDataToAdapter(int level, List<AdministrativeArea> areas) {
        if (mMap == null) {
            return;
        }
        LevelDataRes levelDataRes = mMap.get(level);
        if (levelDataRes == null) {
            return;
        }
        levelDataRes.getList().addAll(areas);
        levelDataRes.getAdapter().notifyDataSetChanged();
        List<View> viewList = levelDataRes.getViewList();
        // A null divider list marks the first column, which needs no divider.
        if (viewList == null) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    private void clearLowLevelData(int level) {
        List<Integer> subordinateLevelsByParentLevel = AdministrativeAreaUtils.getSubordinateLevelsByParentLevel(level, mLevel);
        if (subordinateLevelsByParentLevel != null && subordinateLevelsByParentLevel.size() > 0 && mMap != null) {
            for (int i = 0; i < subordinateLevelsByParentLevel.size(); i++) {
                LevelDataRes levelDataRes = mMap.get(subordinateLevelsByParentLevel.get(i));
                if (levelDataRes != null) {
                    levelDataRes.getList().clear();
                    levelDataRes.getAdapter().notifyDataSetChanged();
                    List<View> viewList = levelDataRes.getViewList();
                    if (viewList != null) {
                        viewList.get(viewList.size() - 1).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Only hides the loading indicator; the columns stay empty and no error is shown.
     */
    @Override
    public void onLoadAreasFailure(int errorCode) {
        hindLoading();
    }

    /**
     * Groups one column's adapter, its backing list and the dividers to reveal when it has data;
     * the list must be the adapter's own so changes show after notifyDataSetChanged.
     */
    class LevelDataRes {
        BaseAdapter mAdapter;
        List<AdministrativeArea> mList;
        List<View> mViewList;

        public List<View> getViewList() {
            return mViewList;
        }

        public void setViewList(List<View> viewList) {
            mViewList = viewList;
        }

        public BaseAdapter getAdapter() {
            return mAdapter;
        }

        public void setAdapter(BaseAdapter adapter) {
            mAdapter = adapter;
        }

        public List<AdministrativeArea> getList() {
            return mList;
        }

        public void setList(List<AdministrativeArea> list) {
            mList = list;
        }

        public LevelDataRes(BaseAdapter adapter, List<AdministrativeArea> list, List<View> viewList) {
            mAdapter = adapter;
            mList = list;
            mViewList = viewList;
        }
    }
}
