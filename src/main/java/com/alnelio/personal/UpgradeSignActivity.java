/*
 * Lists the privileges that come with upgrading, and opens the signing screen when the upgrade
 * button is tapped. initView sets the title and fills the list with four PrivilegeBean entries
 * through PrivilegeAdapter. The upgrade button starts SignCooperationAgreementActivity for a
 * result. onActivityResult and onStart share the mToGoBack flag, and both use it to close this
 * screen once the signing flow reports back with the expected extra.
 */
package com.alnelio.personal;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.bean.PrivilegeBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 升级变身为飞手
 */
public class UpgradeSignActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTvTitleText;

    @BindView(R.id.sign_privilege_lv)
    ListView mSignPrivilegeLv;

    public static final String TAG = "UpgradeSignActivity";

    /**
     * Set in onActivityResult, which then finishes this screen. While it is true, onStart also finishes it.
     */
    boolean mToGoBack;

    @Override
    protected void initView() {
        mTvTitleText.setText(getString(R.string.upgrade_signing));
        initPrivilege();

    }

    private void initPrivilege() {
        // All four entries are built with the same two flags, false and true. Their names come
        // from string resources, and the order in which they are added is the order shown.
        List<PrivilegeBean> privilegeBeen = new ArrayList<>();
        privilegeBeen.add(new PrivilegeBean(getString(R.string.privilege_rent), false, true));
        privilegeBeen.add(new PrivilegeBean(getString(R.string.privilege_assistant), false, true));
        privilegeBeen.add(new PrivilegeBean(getString(R.string.privilege_worker), false, true));
        privilegeBeen.add(new PrivilegeBean(getString(R.string.privilege_car), false, true));

        PrivilegeAdapter adapter = new PrivilegeAdapter(privilegeBeen);
        mSignPrivilegeLv.setAdapter(adapter);

    }

    /**
     * Turns a fixed list of PrivilegeBean into rows of the privilege_item layout; each item id is
     * just its position.
     */
    class PrivilegeAdapter extends BaseAdapter {
        private List<PrivilegeBean> mPrivilegeBeen;

        public PrivilegeAdapter(List<PrivilegeBean> privilegeBeen) {
            this.mPrivilegeBeen = privilegeBeen;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so the ListView shows nothing and never asks getView
            // for a row.
            return mPrivilegeBeen == null ? 0 : mPrivilegeBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return mPrivilegeBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PrivilegeBean bean = mPrivilegeBeen.get(position);
            ViewHolder viewHolder;
            // The first time a row is created, the layout is inflated and its three child views
            // are cached in a ViewHolder stored as the view's tag. Recycled rows reuse that holder
            // and skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(UpgradeSignActivity.this, R.layout.privilege_item, null);
                viewHolder.mNoSign = (ImageView) convertView.findViewById(R.id.privilege_item_no);
                viewHolder.mSignUp = (ImageView) convertView.findViewById(R.id.privilege_item_yes);
                viewHolder.mName = (TextView) convertView.findViewById(R.id.privilege_item_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Every view is set on every call, because a recycled row still shows the name and
            // icons of the position it last held.
            viewHolder.mName.setText(bean.getPrivilegeName());
            // Each flag picks its own icon, duihao when true and chahao when false, so the two
            // icon columns are set independently.
            viewHolder.mNoSign.setImageResource(bean.isNoSignUp() ? R.drawable.duihao : R.drawable.chahao);
            viewHolder.mSignUp.setImageResource(bean.isSignUp() ? R.drawable.duihao : R.drawable.chahao);

            return convertView;
        }

        /**
         * Per-row cache of the name view and the two icon views.
         */
        class ViewHolder {
            ImageView mNoSign;
            ImageView mSignUp;
            TextView mName;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mToGoBack) {
            finish();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_upgrade_signing_fly);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.titleLeftImage, R.id.btn_immediately_upgrade})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titleLeftImage:  //标题上返回按钮
                finish();
                break;
            case R.id.btn_immediately_upgrade:  //立即升级
                // Request code 10 is passed here, but onActivityResult decides only from the
                // returned extra.
                gotoActivityForResult(SignCooperationAgreementActivity.class, 10);
                break;
            default:
                break;
        }
        // Reports every click to the analytics helper after the switch, including ids that match
        // no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "requestCode:" + requestCode + "   resultCode:" + resultCode + "    data:" + data);
        // Any result whose THE_ORDER_NULL extra equals "10" sets the flag and finishes. requestCode and
        // resultCode are only logged. If the extra is missing, the flag stays as it was.
        if (data != null && data.getStringExtra("THE_ORDER_NULL") != null) {
            if (data.getStringExtra("THE_ORDER_NULL").equals("10")) {
                mToGoBack = true;
                finish();
            }
        }

    }
}
