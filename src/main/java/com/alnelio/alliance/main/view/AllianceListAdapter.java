/*
 * Shows a user's alliances as RecyclerView rows, picking one of two row layouts from each bean's
 * type. replaceData loads the list and getItemViewType reports each bean's type.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in its name and
 * member count and wires its click panels to the OnAllianceItemClick listener with that row's
 * bean. Self-built rows offer five actions (member count, orders, work statistics, applications,
 * recruitment), while joined rows offer the first three. The listener must be set before rows are
 * bound, because binding reads it at that moment.
 */
package com.alnelio.alliance.main.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelio.R;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the untyped Adapter so it can return two unrelated holder classes, and onBindViewHolder
 * casts each holder back by the row's type.
 */
public class AllianceListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter's own list of rows, created once in the constructor and refilled in place by
     * replaceData.
     */
    private List<AllianceDigestBean> mDigestBeanList;
    /**
     * Null until setAllianceItemClick is called, and rows bound while it is null get no click
     * listeners.
     */
    private OnAllianceItemClick mAllianceItemClick;

    public AllianceListAdapter(@NonNull Context context) {
        this.mContext = context;
        mDigestBeanList = new ArrayList<>();
    }

    /**
     * Copies the given beans into the adapter's own list without keeping the caller's list object,
     * then redraws every row. An empty list leaves zero rows.
     */
    public void replaceData(@NonNull List<AllianceDigestBean> digestBeanList) {
        this.mDigestBeanList.clear();
        this.mDigestBeanList.addAll(digestBeanList);
        notifyDataSetChanged();
    }

    public void setAllianceItemClick(@NonNull OnAllianceItemClick allianceItemClick) {
        this.mAllianceItemClick = allianceItemClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type value is the view type, so it must be TYPE_SELF_BUILD or TYPE_JOIN
        // for onCreateViewHolder to build a holder.
        return mDigestBeanList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Self-built rows inflate item_alliance_build_self and joined rows inflate
        // item_alliance_join. Only those two types produce a holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // self-built alliance
            case AllianceDigestBean.TYPE_SELF_BUILD:
                holder = new AllianceBuildSelfViewHolder(LayoutInflater.from(mContext),parent);
                break;
            // joined alliance
            case AllianceDigestBean.TYPE_JOIN:
                holder = new AllianceJoinViewHolder(LayoutInflater.from(mContext),parent);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Re-reads the type from the bean at this position, so the cast below matches the holder
        // class that onCreateViewHolder made for the same type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case AllianceDigestBean.TYPE_SELF_BUILD:
                fillAllianceBuildSelfView((AllianceBuildSelfViewHolder) holder, position);
                break;
            case AllianceDigestBean.TYPE_JOIN:
                fillAllianceJoinView((AllianceJoinViewHolder) holder,position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDigestBeanList == null ? 0 : mDigestBeanList.size();
    }


    /**
     * Fills a joined-alliance row with the name and with the member count formatted through the
     * alliance_number string, which takes the count (for example 12) as its format argument.
     */
    private void fillAllianceJoinView(AllianceJoinViewHolder viewHolder, int position) {
        final AllianceDigestBean allianceDigestBean = mDigestBeanList.get(position);
        viewHolder.mTvAllianceName.setText(allianceDigestBean.getName());
        viewHolder.mTvAllianceNumber.setText(mContext.getString(R.string.alliance_number,allianceDigestBean.getMemberCount()));

        // Each bind replaces the listeners, so a recycled holder always reports the bean now at
        // its position. Each click runs the callback first and then reports the click to the
        // analytics helper.
        if (mAllianceItemClick != null) {
            viewHolder.mLlAllianceNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceCountItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.mLlAllianceOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceAllOrderItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.mLlWorkStatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceWorkStatisticsItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Fills a self-built row the same way as fillAllianceJoinView and also wires the applications
     * and recruitment panels that only this layout has.
     */
    private void fillAllianceBuildSelfView(AllianceBuildSelfViewHolder viewHolder, int position) {
        final AllianceDigestBean allianceDigestBean = mDigestBeanList.get(position);
        viewHolder.mTvAllianceName.setText(allianceDigestBean.getName());
        viewHolder.mTvAllianceNumber.setText(mContext.getString(R.string.alliance_number,allianceDigestBean.getMemberCount()));

        // Each listener captures the final bean. For example, if this holder is later rebound to
        // position 4, the new listeners pass position 4's bean.
        if (mAllianceItemClick != null) {

            viewHolder.mLlAllianceNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceCountItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.mLlAllianceOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceAllOrderItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.mLlWorkStatistics.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceWorkStatisticsItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The applications and recruitment callbacks fire only from self-built rows, since
            // joined rows have no such panels.
            viewHolder.mLlAllianceApply.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceApplyItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            viewHolder.mLlAllianceRecruitment.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mAllianceItemClick.onAllianceRecruitmentItemClick(allianceDigestBean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Holder for self-built rows. Its fields are filled by the generated _ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    class AllianceBuildSelfViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alliance_tag)
        protected TextView mTvAllianceTag;

        @BindView(R.id.tv_alliance_name)
        protected TextView mTvAllianceName;

        @BindView(R.id.tv_alliance_number)
        protected TextView mTvAllianceNumber;

        @BindView(R.id.ll_alliance_number)
        protected LinearLayout mLlAllianceNumber;

        @BindView(R.id.ll_alliance_apply)
        protected LinearLayout mLlAllianceApply;

        @BindView(R.id.ll_alliance_recruitment)
        protected LinearLayout mLlAllianceRecruitment;

        @BindView(R.id.ll_alliance_order)
        protected LinearLayout mLlAllianceOrder;

        @BindView(R.id.ll_work_statistics)
        protected LinearLayout mLlWorkStatistics;

        /**
         * Inflates against parent so the row gets its layout params, but with attachToRoot false,
         * because RecyclerView attaches the row view itself.
         */
        public AllianceBuildSelfViewHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.item_alliance_build_self,parent,false));
        }

        public AllianceBuildSelfViewHolder(View itemView) {
            super(itemView);
            // Because binding happens in the constructor, every field is set before
            // onBindViewHolder reads it.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for joined rows: like the self-built holder but without the apply and recruitment
     * panels, and it inflates item_alliance_join instead.
     */
    class AllianceJoinViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alliance_tag)
        protected TextView mTvAllianceTag;

        @BindView(R.id.tv_alliance_name)
        protected TextView mTvAllianceName;

        @BindView(R.id.tv_alliance_number)
        protected TextView mTvAllianceNumber;

        @BindView(R.id.ll_alliance_number)
        protected LinearLayout mLlAllianceNumber;

        @BindView(R.id.ll_alliance_order)
        protected LinearLayout mLlAllianceOrder;

        @BindView(R.id.ll_work_statistics)
        protected LinearLayout mLlWorkStatistics;

        public AllianceJoinViewHolder(LayoutInflater inflater,ViewGroup parent) {
            this(inflater.inflate(R.layout.item_alliance_join,parent,false));
        }

        public AllianceJoinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callbacks for the row panels. Each one receives the bean of the clicked row, as captured at
     * bind time.
     */
    public interface OnAllianceItemClick {
        void onAllianceCountItemClick(@NonNull AllianceDigestBean allianceDigestBean);

        void onAllianceAllOrderItemClick(@NonNull AllianceDigestBean allianceDigestBean);

        void onAllianceWorkStatisticsItemClick(@NonNull AllianceDigestBean allianceDigestBean);

        void onAllianceApplyItemClick(@NonNull AllianceDigestBean allianceDigestBean);

        void onAllianceRecruitmentItemClick(@NonNull AllianceDigestBean allianceDigestBean);
    }
}
