/*
 * Feeds a caller-owned plot list to ListView rows. The adapter keeps the list reference, so edits
 * made by the activity appear after notifyDataSetChanged. Rows are inflated once and then reused
 * through convertView. Each getView rewrites every text field, so a reused row shows no values
 * left over from another plot.
 */
package com.alnelio.clientmanage.plot.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.utils.NumberFormatUtil;
import com.alnelio.R;

import java.util.List;
import java.util.Locale;

public class PlotListAdapter extends BaseAdapter {
    private static final String TAG = "PlotListAdapter";

    private List<PlotBean> mPlots;
    private Context mContext;

    /**
     * Both arguments are required; a null list or context throws at construction.
     */
    public PlotListAdapter(List<PlotBean> plots, Context context){
        mPlots = plots;
        mContext = context;
        if(null == mPlots){
            throw new RuntimeException(TAG + " plots is null!");
        }
        if(null == mContext){
            throw new RuntimeException(TAG + " content is null!");
        }
    }

    @Override
    public int getCount() {
        return mPlots.size();
    }

    @Override
    public Object getItem(int position) {
        return mPlots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no row can be reused, so a new one is inflated without a
        // parent.
        if(null == convertView){
            convertView = View.inflate(mContext, R.layout.plot_date_item,null);
        }
        PlotBean plot = mPlots.get(position);
        // Clearing the status on synced rows removes any not-synchronized text left on a reused
        // row. Area is rendered through NumberFormatUtil with one fraction digit, followed by the
        // area_mu unit string.
        if (!TextUtils.isEmpty(plot.getSerialNumber())) {
            ((TextView) (convertView.findViewById(R.id.tvId))).setText(plot.getSerialNumber());
            ((TextView) (convertView.findViewById(R.id.tv_status))).setText(null);
        } else {
            ((TextView) (convertView.findViewById(R.id.tvId))).setText(R.string.empty);
            ((TextView) (convertView.findViewById(R.id.tv_status))).setText(R.string.not_synchronized_network);
        }
        ((TextView)(convertView.findViewById(R.id.tvName))).setText(plot.getName());
        ((TextView)(convertView.findViewById(R.id.tvAddr))).setText(plot.getFullAddress());
        ((TextView)(convertView.findViewById(R.id.tvArea))).setText(String.format(Locale.CHINA,"%s%s", NumberFormatUtil.doubleToFixedFractionDigitsString(plot.getArea(),1,false),mContext.getString(R.string.area_mu)));
        ((TextView)(convertView.findViewById(R.id.tvCrops))).setText(plot.getCropsNameConcatenation());

        return convertView;
    }
}
