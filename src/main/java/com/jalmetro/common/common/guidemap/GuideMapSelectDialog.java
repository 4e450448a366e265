/*
 * Shows a dialog that lists map app entries, with a radio button for installed apps and a download
 * button for the others. Tapping an installed entry marks it checked, builds an intent from its
 * URI, starts the app and dismisses the dialog. Tapping an uninstalled row only records it as
 * checked. The dialog and its inner adapter share one list by reference, so check flags set in
 * onItemClick appear once notifyDataSetChanged rebinds the rows. Only the list constructor
 * supplies entries and a context; the other two leave the list null, so the adapter shows no rows.
 */
package com.jalmetro.common.common.guidemap;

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

import com.jalmetro.common.R;
import com.jalmetro.common.common.utils.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.net.URISyntaxException;
import java.util.List;

public class GuideMapSelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String TAG = "GuideMapSelectDialog";

    private List<GuideMapBean> mMapBeanList;

    private MyAdapter mAdapter;

    /**
     * Position of the entry checked last; -1 until the first tap, so the first tap has no earlier
     * entry to uncheck.
     */
    private int mLastClickPosition = -1;

    private Context mContext;

    public GuideMapSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GuideMapSelectDialog(Context context, List<GuideMapBean> list) {
        super(context);
        mMapBeanList = list;
        mContext = context;
    }

    protected GuideMapSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide_dialog);

        ListView guideLv = (ListView) findViewById(R.id.guide_lv);
        findViewById(R.id.cancel).setOnClickListener(this);
        mAdapter = new MyAdapter(mMapBeanList,mContext);
        guideLv.setAdapter(mAdapter);
        guideLv.setOnItemClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel) {
            //点击了取消按钮
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GuideMapBean guideMapBean = (GuideMapBean) parent.getItemAtPosition(position);

        // Unchecks only the previous entry, so at most one flag stays true; e.g. taps on 0 then 2
        // clear 0 and set 2, while a second tap on 2 skips the clear.
        if (position != mLastClickPosition && mLastClickPosition != -1) {
            //对当前position进行选中，前一个选中取消
            GuideMapBean itemAtPosition = (GuideMapBean) parent.getItemAtPosition(mLastClickPosition);
            itemAtPosition.setCheck(false);
        }
        mLastClickPosition = position;

        guideMapBean.setCheck(true);

        // Rebinds all rows so each radio button shows the flags just changed.
        mAdapter.notifyDataSetChanged();

        if (!guideMapBean.isInstall()) {
            SensorsDataAutoTrackHelper.trackListView(parent,view,position);
        } else {
            //进行跳转地图进入导航 ，并关闭当前dialog
            Intent intent = null;

            if (guideMapBean.getMapName().contains("百度")) {
                //百度
                try {
                    intent = Intent.getIntent(guideMapBean.getIntentUrl());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else {
                intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(guideMapBean.getIntentUrl()));
            }

            // If no activity can handle the intent, the failure is only logged, and the dialog
            // still closes below.
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                LogUtil.e(TAG, "onItemClick" + e.getMessage());
            }

            dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent,view,position);
        }

    }

    class MyAdapter extends BaseAdapter {

        private List<GuideMapBean> mList;

        private Context mContext;

        public MyAdapter(List<GuideMapBean> list,Context context) {
            mList = list;
            mContext = context;
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of throwing.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick looks entries up by position, not by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GuideMapBean guideMapBean = mList.get(position);
            ViewHolder viewHolder = null;
            // Holder pattern: a new row inflates its views and caches them in the tag, and a
            // recycled row reuses them, so every view state below must be reset on each call.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.guide_map_item, null);
                viewHolder.mButton = (Button) convertView.findViewById(R.id.map_download);
                viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.map_icon);
                viewHolder.mRadioButton = (RadioButton) convertView.findViewById(R.id.map_rb);
                viewHolder.mTextView = (TextView) convertView.findViewById(R.id.map_name);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mTextView.setText(guideMapBean.getMapName());
            viewHolder.mImageView.setImageResource(guideMapBean.getMapIcon());
            viewHolder.mRadioButton.setChecked(guideMapBean.isCheck());
            // A new listener is set on each bind, so a recycled row's button opens the store page
            // for its current entry rather than the one it was first built for.
            viewHolder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Uri uri = Uri.parse("market://details?id=" + guideMapBean.getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    if (it.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(it);
                    } else {
                        LogUtil.d(TAG, "uri:" + uri);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Both visibilities are set on each bind because a recycled row may still show either
            // the radio button or the download button.
            if (guideMapBean.isInstall()) {
                //已经安装则显示一个单选框
                viewHolder.mRadioButton.setVisibility(View.VISIBLE);
                viewHolder.mButton.setVisibility(View.GONE);
            } else {
                //没有安装则在后面显示下载
                viewHolder.mRadioButton.setVisibility(View.GONE);
                viewHolder.mButton.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        class ViewHolder {
            ImageView mImageView;
            TextView mTextView;
            RadioButton mRadioButton;
            Button mButton;
        }
    }
}
