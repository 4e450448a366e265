/*
 * Shows protocol entries as a RecyclerView list of names and, on tap, opens the page for each
 * entry's type. The list passed to the constructor is kept as given and read on every bind and
 * count. Type PROTOCOL_TYPE_USER opens the authentication agreement URL in
 * LinkBroadcastDetailActivity through the static helper. Type PROTOCOL_TYPE_WORK_NORM goes to the
 * work standard screen. Any other type does nothing but record the click with SensorsData.
 */
package com.alnelio.protocol;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.utils.CustomTools;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ProtocolAdapter extends RecyclerView.Adapter<ProtocolAdapter.ViewHolder> {
    private List<ProtocolBean> mProtocolList;
    private Context mCtx;

    /**
     * Item types compared in the click handler; they must match the values stored in each
     * ProtocolBean.
     */
    public static final int PROTOCOL_TYPE_USER = 1;
    public static final int PROTOCOL_TYPE_WORK_NORM = 2;

    /**
     * SOURCE retention means the annotation only drives lint checks and is not kept at runtime.
     */
    @IntDef({PROTOCOL_TYPE_USER, PROTOCOL_TYPE_WORK_NORM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProtocolType {
    }

    public ProtocolAdapter(Context context, List<ProtocolBean> protocolList) {
        this.mCtx = context;
        this.mProtocolList = protocolList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(mCtx).inflate(R.layout.item_protocol_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous listener can capture it; a new listener is set on every
        // bind, so a recycled row always opens its current item.
        final ProtocolBean protocolBean = mProtocolList.get(position);
        // A null or empty name shows as blank text.
        holder.mTextView.setText(TextUtils.isEmpty(protocolBean.getProtocolName()) ? "" : protocolBean.getProtocolName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(protocolBean.getProtocolType() == PROTOCOL_TYPE_USER) {
                    // A null title means no "title" extra is sent.
                    gotoLinkBroadcastDetailActivity(mCtx, UrlUtils.getAuthenticationAgreementUrl(), null);
                } else if(protocolBean.getProtocolType() == PROTOCOL_TYPE_WORK_NORM) {
                    CustomTools.gotoWorkStandard(mCtx);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProtocolList == null ? 0 : mProtocolList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.mProtocolName);
        }
    }

    /**
     * 跳转使用协议
     *
     * @param context
     * @param url
     * @param title
     */
    public static void gotoLinkBroadcastDetailActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, LinkBroadcastDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showSelfTitle", true);
        // The title extra is only added when non-empty, so a caller passing null or "" leaves the
        // title to the target screen.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("titleMenu", false);
        context.startActivity(intent);
    }
}
