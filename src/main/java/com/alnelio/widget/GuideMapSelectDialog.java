/*
 * Lets the user pick a navigation app from a list of GuideMapBean rows and launches it. onCreate
 * binds the list to an adapter. A row click moves the single check mark to that row, refreshes the
 * list and starts an intent built from the bean's intent URL. Rows for apps that are not installed
 * show a download button, which opens the store page, in place of the radio button.
 */
package com.alnelio.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.bean.GuideMapBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 导航地图选择弹框
 */
public class GuideMapSelectDialog extends Dialog implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private MyAdapter mAdapter;
    private List<GuideMapBean> mList;
    private Context mContext;

    /**
     * Only the list constructor sets mList and mContext. With this constructor or the protected
     * one, both stay null and the adapter reports zero rows.
     */
    public GuideMapSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GuideMapSelectDialog(Context context, List<GuideMapBean> list) {
        super(context);
        mList = list;
        mContext = context;
    }

    protected GuideMapSelectDialog(Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the window feature API requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_dialog);
        ListView lv = (ListView) findViewById(R.id.guide_lv);
        findViewById(R.id.cancel).setOnClickListener(this);
        mAdapter = new MyAdapter(mList,  mContext);
        lv.setAdapter(mAdapter);

        lv.setOnItemClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Index of the row currently checked, or -1 before the first click. It lets a click uncheck
     * only the previous row instead of scanning the whole list.
     */
    private int mLastClickPostion = -1;

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GuideMapBean guideMapBean = (GuideMapBean) parent.getItemAtPosition(position);
        // A first click on row 2 only checks it. A later click on row 0 unchecks row 2 and checks
        // row 0. Clicking row 0 again just re-checks it.
        if (position != mLastClickPostion && mLastClickPostion != -1) {
            GuideMapBean preGuide = (GuideMapBean) parent.getItemAtPosition(mLastClickPostion);
            preGuide.setCheck(false);
        }
        mLastClickPostion = position;
        guideMapBean.setCheck(true);
        mAdapter.notifyDataSetChanged();
        Intent intent = null;
        // Entries whose name contains this text carry an intent URI string, which Intent.getIntent
        // parses; all other entries are opened as a plain VIEW of their URL.
        if (guideMapBean.getMapName().contains("百度")) {
            try {
                intent = Intent.getIntent(guideMapBean.getIntentUrl());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(guideMapBean.getIntentUrl()));
        }
        // A missing handler app raises ActivityNotFoundException, which is only logged; the dialog
        // stays open either way.
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * Holds the same list passed to the dialog. The setCheck changes that onItemClick makes on
     * these bean objects therefore appear after notifyDataSetChanged.
     */
    class MyAdapter extends BaseAdapter {
        private List<GuideMapBean> mList;
        private Context mContext;

        public MyAdapter(List<GuideMapBean> list,  Context context) {
            mList = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick works from the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GuideMapBean guideMapBean = mList.get(position);
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.guide_map_item, null);
                holder.mBt = (Button) convertView.findViewById(R.id.map_download);
                holder.mIv = (ImageView) convertView.findViewById(R.id.map_icon);
                holder.mRb = (RadioButton) convertView.findViewById(R.id.map_rb);
                holder.mTv = (TextView) convertView.findViewById(R.id.map_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTv.setText(guideMapBean.getMapName());
            holder.mIv.setImageResource(guideMapBean.getMapIcon());
            holder.mRb.setChecked(guideMapBean.isCheck());

            // Reassigned on every bind, so a recycled row's download button always targets the
            // bean now shown in it.
            holder.mBt.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Opens the market details page for the bean's package name.
                    Uri uri = Uri.parse("market://details?id=" + guideMapBean.getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(it);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Installed apps show the radio button for selection; other apps show only the
            // download button.
            if (guideMapBean.isInstall()) {
                holder.mRb.setVisibility(View.VISIBLE);
                holder.mBt.setVisibility(View.GONE);
            } else {
                holder.mRb.setVisibility(View.GONE);
                holder.mBt.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            Button mBt;
            RadioButton mRb;
            ImageView mIv;
            TextView mTv;
        }
    }
}
