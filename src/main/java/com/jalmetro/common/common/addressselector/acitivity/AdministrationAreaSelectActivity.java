/*
 * Runs a drill-down picker for administrative areas, one activity per level. onCreate reads its
 * settings from the launch intent or the saved state, inflates the caller's title layout, builds
 * one to three list columns, and asks the provider for the children of mParentCode. The
 * LoadAreasCallback methods fill the column whose level matches the loaded data. Picking an area
 * above the target level starts a child copy of this activity for that area's code. Picking an
 * area at or past the target level returns it as JSON, and each parent on the way back adds its
 * own pick to the result.
 */
package com.jalmetro.common.common.addressselector.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetro.common.R;
import com.jalmetro.common.base.BaseActivity;
import com.jalmetro.common.common.addressselector.adapter.SelectPositionAdapter;
import com.jalmetro.common.common.addressselector.data.AdministrativeAreaProvider;
import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.utils.AdministrativeAreaUtils;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdministrationAreaSelectActivity extends BaseActivity implements SelectPositionAdapter.AdministrationItemClick, AdministrativeAreaProvider.LoadAreasCallback {

    private static final String TAG = AdministrationAreaSelectActivity.class.getSimpleName();

    /**
     * Intent and saved-state keys: the code whose children are listed, the number of columns to
     * build (1 to 3), and the deepest level the user must reach before a pick is returned.
     */
    public static final String PARENT_CODE = "parentCode";
    public static final String SHOW_LEVEL = "level";
    public static final String TARGE_LEVEL = "targeLevel";

    /**
     * Result extra keys, each holding an AdministrativeArea as Gson JSON; a full chain returns one
     * per level picked.
     */
    public static final String CITY = "city";
    public static final String COUNTY = "county";
    public static final String PROVINCE = "province";

    private ListView mPositionCountyListView;
    private View mDivider2;
    private ListView mPositionCityListView;
    private View mDivider1;
    private ListView mPositionProvinceListView;

    private long mParentCode;
    private int mLevel;
    private int mTargetLevel;

    private SelectPositionAdapter mProvinceAdapter;
    private SelectPositionAdapter mCityAdapter;
    private SelectPositionAdapter mCountyAdapter;

    /**
     * Keyed by the entries of mAdministrationLevels, so addDataToAdapter can find the column for
     * the level of a loaded batch.
     */
    private Map<Integer, LevelDataRes> mMap = new HashMap<>();

    /**
     * Groups one column's adapter, its backing list, and the divider views that become visible
     * once that column gets data; a null view list means both dividers are hidden instead.
     */
    class LevelDataRes {

        public List<View> getViewList() {
            return mViewList;
        }

        public void setViewList(List<View> viewList) {
            mViewList = viewList;
        }

        BaseAdapter mAdapter;
        List<AdministrativeArea> mList;
        List<View> mViewList;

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

    private void findView() {
        mPositionProvinceListView = (ListView) findViewById(R.id.position_province);
        mDivider1 = findViewById(R.id.divider1);
        mPositionCityListView = (ListView) findViewById(R.id.position_city);
        mDivider2 = findViewById(R.id.divider2);
        mPositionCountyListView = (ListView) findViewById(R.id.position_county);
        // The title view IDs come from the intent, so the layout inflated in onCreate must contain
        // all three, or these lookups return null.
        TextView titleName = (TextView) findViewById(mTitleNameId);
        View leftView = findViewById(mTitleLeftBackId);
        View rightView = findViewById(mTitleRightId);
        titleName.setText(getString(R.string.address_province));
        leftView.setVisibility(View.VISIBLE);
        rightView.setVisibility(View.GONE);
        leftView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Finishing here without setResult leaves the result as RESULT_CANCELED, so a
                // parent's onActivityResult does nothing and stays open.
                AdministrationAreaSelectActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private int mTitleLayoutId;
    private int mTitleNameId;
    private int mTitleRightId;
    private int mTitleLeftBackId;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_administration_selector);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A child started by onAdministrationItemClick gets no SHOW_LEVEL extra, so it falls
            // back to a single column.
            mParentCode = intent.getLongExtra(PARENT_CODE, 0);
            mLevel = intent.getIntExtra(SHOW_LEVEL, 1);
            mTargetLevel = intent.getIntExtra(TARGE_LEVEL, AdministrativeArea.LEVEL_COUNTY);
            mAdministrativeAreaProvider = intent.getParcelableExtra("administrativeAreaProviderProxy");
            mTitleLayoutId = intent.getIntExtra("titleLayout", 0);
            mTitleLeftBackId = intent.getIntExtra("mTitleLeftBackId", 0);
            mTitleRightId = intent.getIntExtra("mTitleRightId", 0);
            mTitleNameId = intent.getIntExtra("mTitleNameId", 0);
        } else {
            mParentCode = savedInstanceState.getLong(PARENT_CODE, 0);
            mLevel = savedInstanceState.getInt(SHOW_LEVEL, 1);
            mTargetLevel = savedInstanceState.getInt(TARGE_LEVEL, 8);
            mTitleLayoutId = savedInstanceState.getInt("titleLayout");
            mTitleLeftBackId = savedInstanceState.getInt("mTitleLeftBackId");
            mTitleRightId = savedInstanceState.getInt("mTitleRightId");
            mTitleNameId = savedInstanceState.getInt("mTitleNameId");
            mAdministrativeAreaProvider = savedInstanceState.getParcelable("administrativeAreaProviderProxy");
        }
        ViewGroup linearLayout = (ViewGroup) findViewById(R.id.administration_ll);

        // Inflated before findView, because findView looks up the title views inside this layout;
        // a zero layout ID from a missing extra would fail here.
        View inflate = View.inflate(this, mTitleLayoutId, null);
        linearLayout.addView(inflate, 0);

        findView();

        initView();
    }

    private List<Integer> mAdministrationLevels;
    private AdministrativeAreaProvider mAdministrativeAreaProvider;

    private void initView() {
        // initViewByLevel reads up to the first mLevel entries of this list, so it must hold at
        // least that many levels.
        mAdministrationLevels = AdministrativeAreaUtils.getSubordinateLevelsByParentCode(mParentCode, mLevel);

        initViewByLevel(mLevel);

        // Created before the load request, since the callbacks and onSaveInstanceState serialize
        // with mGson.
        mGson = new Gson();

        // The result arrives through onLoadAreasSuccess or onLoadAreasFailure.
        mAdministrativeAreaProvider.getDirectChildrenAreas(mParentCode, this);
    }

    private List<AdministrativeArea> mPositionProvinceList;
    private List<AdministrativeArea> mPositionCityList;
    private List<AdministrativeArea> mPositionCountyList;
    private AdministrativeArea mCheckAdministrativeArea;


    /**
     * Builds one column per level up to the given count and hides the rest. For example, level 2
     * wires the province and city lists, maps level entry 0 with no dividers and entry 1 with
     * divider1, and hides the county list and divider2. Any other value builds nothing, so no
     * loaded data can be shown.
     */
    private void initViewByLevel(int level) {
        switch (level) {
            //省
            case 1:
                mPositionProvinceList = new ArrayList<>();
                mProvinceAdapter = new SelectPositionAdapter(mPositionProvinceList, this);
                mPositionProvinceListView.setAdapter(mProvinceAdapter);
                mProvinceAdapter.setAdministrationItemClick(this);
                mMap.put(mAdministrationLevels.get(0), new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));

                mPositionCityListView.setVisibility(View.GONE);
                mPositionCountyListView.setVisibility(View.GONE);

                mDivider1.setVisibility(View.GONE);
                mDivider2.setVisibility(View.GONE);
                break;
            // 市
            case 2:
                mPositionProvinceList = new ArrayList<>();
                mProvinceAdapter = new SelectPositionAdapter(mPositionProvinceList, this);
                mPositionProvinceListView.setAdapter(mProvinceAdapter);
                mProvinceAdapter.setAdministrationItemClick(this);

                mPositionCityList = new ArrayList<>();
                mCityAdapter = new SelectPositionAdapter(mPositionCityList, this);
                mPositionCityListView.setAdapter(mCityAdapter);
                mCityAdapter.setAdministrationItemClick(this);

                List<View> ivView = new ArrayList<View>();
                ivView.add(mDivider1);

                mMap.put(mAdministrationLevels.get(0), new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));
                mMap.put(mAdministrationLevels.get(1), new LevelDataRes(mCityAdapter, mPositionCityList, ivView));

                mPositionCountyListView.setVisibility(View.GONE);

                mDivider2.setVisibility(View.GONE);
                break;
            // 县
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

                List<View> view = new ArrayList<View>();
                view.add(mDivider1);

                mMap.put(mAdministrationLevels.get(0), new LevelDataRes(mProvinceAdapter, mPositionProvinceList, null));
                mMap.put(mAdministrationLevels.get(1), new LevelDataRes(mCityAdapter, mPositionCityList, view));

                // The third column reveals both dividers so that all three columns are separated.
                List<View> view1 = new ArrayList<View>();
                view1.add(mDivider1);
                view1.add(mDivider2);

                mMap.put(mAdministrationLevels.get(2), new LevelDataRes(mCountyAdapter, mPositionCountyList, view1));

                break;

            default:
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is written only when a pick existed; a missing key gives a null string, and Gson
        // returns null for it, leaving no pick.
        String select = savedInstanceState.getString("select");
        Gson gson = new Gson();
        mCheckAdministrativeArea = gson.fromJson(select, AdministrativeArea.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCheckAdministrativeArea != null) {
            // The pick is kept so that onActivityResult can still add it after the activity is
            // re-created while a child is open.
            outState.putString("select", mGson.toJson(mCheckAdministrativeArea));
        }
        outState.putLong(PARENT_CODE, mParentCode);
        outState.putInt(SHOW_LEVEL, mLevel);
        outState.putInt(TARGE_LEVEL, mTargetLevel);
        outState.putParcelable("administrativeAreaProviderProxy", mAdministrativeAreaProvider);
        outState.putInt("titleLayout", mTitleLayoutId);
        outState.putInt("mTitleLeftBackId", mTitleLeftBackId);
        outState.putInt("mTitleRightId", mTitleRightId);
        outState.putInt("mTitleNameId", mTitleNameId);
    }

    @Override
    public void onAdministrationItemClick(AdministrativeArea admin) {
        // Stored before branching so that onActivityResult can add this level's pick when the
        // child returns.
        mCheckAdministrativeArea = admin;
        if (admin.getLevel() < mTargetLevel) {
            // Not deep enough yet: open a child listing this area's children, passing on the
            // target level, the provider and the title settings. The request code is not checked
            // on return.
            Intent intent = new Intent(this, AdministrationAreaSelectActivity.class);
            intent.putExtra(AdministrationAreaSelectActivity.PARENT_CODE, admin.getCode());
            intent.putExtra(AdministrationAreaSelectActivity.TARGE_LEVEL, mTargetLevel);
            intent.putExtra("administrativeAreaProviderProxy", mAdministrativeAreaProvider);
            intent.putExtra("titleLayout", mTitleLayoutId);
            intent.putExtra("mTitleNameId", mTitleNameId);
            intent.putExtra("mTitleLeftBackId", mTitleLeftBackId);
            intent.putExtra("mTitleRightId", mTitleRightId);

            startActivityForResult(intent, 10);
        } else {
            Intent intent = new Intent();
            // At or past the target: return only this area, keyed by its level. A level matching
            // none of the three constants gives an intent with no area extra.
            if (admin.getLevel() == AdministrativeArea.LEVEL_CITY) {
                intent.putExtra(CITY, mGson.toJson(admin));
            } else if (admin.getLevel() == AdministrativeArea.LEVEL_COUNTY) {
                intent.putExtra(COUNTY, mGson.toJson(admin));
            } else if (admin.getLevel() == AdministrativeArea.LEVEL_PROVINCE) {
                intent.putExtra(PROVINCE, mGson.toJson(admin));
            }

            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Returns the deepest level this activity lists, or -1 before initView has set the level list.
     */
    private int getLastLevel() {
        return mAdministrationLevels == null ? -1 : mAdministrationLevels.get(mAdministrationLevels.size() - 1);
    }

    private Gson mGson;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds this activity's pick to the child's result and passes it on. For example, with a
        // county target: the province activity opens a city activity, which opens a county
        // activity. The county activity returns COUNTY, the city activity adds CITY, and the
        // province activity adds PROVINCE before finishing. Any other result code leaves this
        // activity open so the user can pick again.
        if (resultCode == RESULT_OK) {
            if (mCheckAdministrativeArea.getLevel() == AdministrativeArea.LEVEL_CITY) {
                data.putExtra(CITY, new Gson().toJson(mCheckAdministrativeArea));
            } else if (mCheckAdministrativeArea.getLevel() == AdministrativeArea.LEVEL_COUNTY) {
                data.putExtra(COUNTY, new Gson().toJson(mCheckAdministrativeArea));
            } else if (mCheckAdministrativeArea.getLevel() == AdministrativeArea.LEVEL_PROVINCE) {
                data.putExtra(PROVINCE, new Gson().toJson(mCheckAdministrativeArea));
            }
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void addDataToAdapter(int level, List<AdministrativeArea> areas) {
        // Empty or null batches, levels with no column, and columns without a list are ignored, so
        // nothing is shown for them.
        if (mMap == null || areas == null || areas.isEmpty()) {
            return;
        }
        LevelDataRes levelDataRes = mMap.get(level);
        if (levelDataRes == null) {
            return;
        }
        List<AdministrativeArea> list = levelDataRes.getList();
        if (list == null) {
            return;
        }
        // Removes entries whose short name matches one of the three listed names. The caller's
        // list is changed in place, because the removal goes through its iterator.
        Iterator<AdministrativeArea> it = areas.iterator();
        while (it.hasNext()) {
            AdministrativeArea administrativeArea = it.next();
            if ("香港".equals(administrativeArea.getShortName()) || "澳门".equals(administrativeArea.getShortName()) || "台湾".equals(administrativeArea.getShortName())) {
                it.remove();
            }
        }
        // New entries are appended to the backing list the adapter already holds; each load adds
        // to what is there and does not replace it.
        list.addAll(areas);
        levelDataRes.getAdapter().notifyDataSetChanged();
        List<View> viewList = levelDataRes.getViewList();
        if (viewList == null) {
            mDivider1.setVisibility(View.GONE);
            mDivider2.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * An empty or null result means the area has no children. The activity finishes with RESULT_OK
     * and an intent holding no area, so the parent's onActivityResult returns its own pick as the
     * deepest one.
     */
    @Override
    public void onLoadAreasSuccess(final List<AdministrativeArea> areas) {
        if (areas == null || areas.isEmpty()) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            // The provider may call back off the main thread, and the list and adapter must be
            // changed on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The column is chosen by the level of the first entry, so a batch is expected
                    // to hold areas of a single level.
                    int level = areas.get(0).getLevel();
                    addDataToAdapter(level, areas);
                }
            });
        }
    }

    @Override
    public void onLoadAreasFailure(int errorCode) {
        // A failed load cancels this step; the parent ignores the canceled result and keeps its
        // list on screen.
        setResult(RESULT_CANCELED);
        finish();
    }

}
