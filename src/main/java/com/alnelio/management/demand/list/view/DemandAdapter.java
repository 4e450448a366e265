/*
 * Binds a list of demand entities to rows of a RecyclerView. Each row shows a crop image with a
 * rounded placeholder, the crop name, the area in mu (abbreviated to units of ten thousand when
 * large), the joined province, city and county, and the spraying start date with expected days. It
 * also shows the assignee and a state label chosen by user order type. Clicks pass position and
 * entity to the item listener, and long clicks pass order number, state and position to the
 * long-click listener. The static context is set by the constructor and setList and is read by
 * orderPayPercentage for a string resource.
 */
package com.alnelio.management.demand.list.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.listener.OnItemClickListener;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 需求管理适配器
 */
public class DemandAdapter extends RecyclerView.Adapter<DemandAdapter.ViewHolder> {
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;

    private static final int DELETE_ORDER_TYPE_PROPRIETARY = 2;//专有订单
    private static final int DELETE_ORDER_TYPE_NORMAL = 1;//普通订单
    /**
     * Threshold for switching area units: 25000 shows as "2.5万亩".
     */
    private static final int TEN_THOUSAND = 10000;
    private OnItemClickListener<DemandBean.DatasEntity.DemandEntity> mItemClickListener;
    private ArrayList<DemandBean.DatasEntity.DemandEntity> mList;
    private OnItemLongClickListener mItemLongClickListener;//ItemLongClick监听实例

    /**
     * Static so the static orderPayPercentage can read resources. It is shared by all adapter
     * instances, so the most recently set context is the one used.
     */
    private static Context sContext;


    /**
     * content receives the order number and type receives the state value.
     */
    interface OnItemLongClickListener {
        void onItemLongClick(String content, int type, int position);
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public DemandAdapter(Context context, OnItemClickListener<DemandBean.DatasEntity.DemandEntity> onItemClickListener) {
        sContext = context;
        this.mItemClickListener = onItemClickListener;
    }


    public ArrayList<DemandBean.DatasEntity.DemandEntity> getList() {
        return mList;
    }

    /**
     * Keeps the given list reference as the data and redraws every row.
     */
    public void setList(Context context, ArrayList<DemandBean.DatasEntity.DemandEntity> data) {
        sContext = context;
        mList = data;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_order_state_item_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount returns 0 for a null list, so binding only happens once mList is set.
        final DemandBean.DatasEntity.DemandEntity myItemBean = mList.get(position);
        String cropImageUrl = myItemBean.getPictureUrl();
        ImageLoader.getInstance().displayImage(cropImageUrl, holder.mCropImage, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.crop_image_default)
                .showImageForEmptyUri(R.drawable.crop_image_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f)))
                .build(), null);
        // The text fields are cleared first because holders are recycled. Otherwise a row whose
        // branches below set nothing would keep the previous row's text.
        holder.mCropName.setText(myItemBean.getCropsName());
        holder.mCropMu.setText("");
        holder.mCycleTime.setText("");
        holder.mAssignPerson.setText("");
        holder.mDemandStateText.setText("");
        double areaValue = myItemBean.getArea();
        // Areas between 0 and 10000 show one decimal, e.g. 56.24 becomes "56.2亩". Zero or negative
        // areas leave the field empty.
        if (areaValue < TEN_THOUSAND && areaValue > 0) {
            holder.mCropMu.setText(String.format(Locale.CHINA, "%.1f", areaValue) + "亩");
        } else if (areaValue >= TEN_THOUSAND) {
            // Large areas are divided by ten thousand, e.g. 25000 gives 2.5 and shows "2.5万亩".
            double abbreviationArea = areaValue / TEN_THOUSAND;
            LogUtil.i("abbreviationArea", "abbreviationArea是:" + abbreviationArea);
            String showAbbreviationArea = String.format(Locale.CANADA, "%.1f", abbreviationArea);
            holder.mCropMu.setText(showAbbreviationArea + "万亩");
        }
        // The address is shown only if at least one part is non-empty. Missing parts become "", so
        // only the present parts are concatenated with no separator.
        if (TextUtils.isEmpty(myItemBean.getProvince()) && TextUtils.isEmpty(myItemBean.getCity())
                && TextUtils.isEmpty(myItemBean.getCounty())) {
            holder.mProvinceAddressInfo.setText("");
        } else {
            String province = "";
            if (!TextUtils.isEmpty(myItemBean.getProvince())) {
                province = myItemBean.getProvince();
            }
            String city = "";
            if (!TextUtils.isEmpty(myItemBean.getCity())) {
                city = myItemBean.getCity();
            }
            String county = "";
            if (!TextUtils.isEmpty(myItemBean.getCounty())) {
                county = myItemBean.getCounty();
            }
            holder.mProvinceAddressInfo.setText(province + city + county);
        }

        // The timestamp string is taken as seconds. A non-numeric value throws
        // NumberFormatException, and zero or negative skips the date.
        if(!TextUtils.isEmpty(myItemBean.getSprayingTimeStamp())
                && Integer.parseInt(myItemBean.getSprayingTimeStamp()) > 0) {
            int timeValue = Integer.parseInt(myItemBean.getSprayingTimeStamp());
            // The 1000L literal makes the multiplication long. Seconds such as 1,500,000,000 times
            // 1000 would overflow an int.
            long workTime = timeValue * 1000L;
            // The format uses the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(workTime);
            String workDate = sdf.format(date);
            // A positive day count is shown as is, e.g. "3" gives "<date> 预计3天". A zero, negative
            // or empty count shows 1 day instead.
            if (!TextUtils.isEmpty(myItemBean.getWorkDays())) {
                if (Integer.parseInt(myItemBean.getWorkDays()) > 0) {
                    holder.mCycleTime.setText(workDate
                            + " 预计"
                            + myItemBean.getWorkDays()
                            + "天"
                    );
                } else if (Integer.parseInt(myItemBean.getWorkDays()) <= 0) {
                    holder.mCycleTime.setText(workDate
                            + " 预计"
                            + 1
                            + "天"
                    );
                }
            } else {
                holder.mCycleTime.setText(workDate
                        + " 预计"
                        + 1
                        + "天"
                );
            }

        }

        if (!TextUtils.isEmpty(myItemBean.getAssignPersonInfo())) {
            holder.mAssignPerson.setText("发布给"+ myItemBean.getAssignPersonInfo());
        }



        int orderState = myItemBean.getState();
        // "2" uses OrderStateEnum and "1" uses ProprietaryOrderStateEnum. Any other type, or a
        // state that maps to no constant, leaves the label empty.
        if ("2".equals(myItemBean.getUserOrderType())) {
            OrderStateEnum orderStateEnum = OrderStateEnum.getEnum(orderState);
            if (orderStateEnum != null) {
                // compareTo of 0 means the same constant. The completeness-audit-pass state and
                // the three effect-audit states go through orderPayPercentage, and every other
                // state gets the creator-perspective name.
                if (OrderStateEnum.COMPLETENESS_AUDIT_PASS.compareTo(orderStateEnum) == 0 ) {
                    holder.mDemandStateText.setText(orderPayPercentage(myItemBean.getPayPercentage(), orderStateEnum));
                } else if (OrderStateEnum.TO_AUDIT_SPRAY_EFFECT.compareTo(orderStateEnum) == 0 ||
                        OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT.compareTo(orderStateEnum) == 0 ||
                        OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL.compareTo(orderStateEnum) == 0) {
                    holder.mDemandStateText.setText(orderPayPercentage(myItemBean.getPayPercentage(), orderStateEnum));
                } else {
                    holder.mDemandStateText.setText(OrderStateHelper.getNameFromCreatorPerspetive(orderStateEnum));
                }
            }
        } else if ("1".equals(myItemBean.getUserOrderType())) {
            ProprietaryOrderStateEnum orderStateEnum = ProprietaryOrderStateEnum.getEnum(orderState);
            if (orderStateEnum != null) {
                holder.mDemandStateText.setText(orderStateEnum.getName());
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // position is the bind-time value captured by the closure.
                mItemClickListener.onItemClickLister(v, position, myItemBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Returning true consumes the long press so no click follows. setItemLongClickListener
        // must have been called first, or this dereferences null.
        holder.itemView.setOnLongClickListener(v -> { mItemLongClickListener.onItemLongClick(myItemBean.getOrderNumber(), myItemBean.getState(), position); return true; });


    }

    /**
     * 有支付比例时显示比例，否则按订单状态显示
     */
    public static String orderPayPercentage(String payPercentage, OrderStateEnum orderStateEnum) {
        // A null or unparsable percentage leaves the value at 0, after printing the stack trace.
        double payPartialPercentageValue = 0;
        try {
            payPartialPercentageValue = Double.parseDouble(payPercentage);
        } catch (NullPointerException | NumberFormatException e) {
            e.printStackTrace();
        }
        String payPercentageStr;
        // The percentage text is used only when the string is non-empty and its value is at least
        // 1e-6. For example "30" gives "30%" plus the resource text, while "0" or a negative value
        // falls through to the state checks.
        if (!TextUtils.isEmpty(payPercentage) && !(payPartialPercentageValue < 1e-6)) {
            payPercentageStr = payPercentage + "%" + sContext.getString(R.string.orderPayPercentage);
        } else if (orderStateEnum == OrderStateEnum.RESPRAY_EFFECT_AUDIT_FAIL
                || orderStateEnum == OrderStateEnum.TO_AUDIT_RESPRAY_EFFECT) {
            // The two respray states fall back to their creator-perspective name, and every other
            // state gets the fixed under-review label.
            payPercentageStr = OrderStateHelper.getNameFromCreatorPerspetive(orderStateEnum);
        } else {
            payPercentageStr = "效果审核中";
        }
        return payPercentageStr;
    }


    /**
     * Looks up the row's views once so rebinding doesn't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCropImage;
        private TextView mCropName, mCropMu, mProvinceAddressInfo;
        private TextView mAssignPerson, mCycleTime,mDemandStateText;

        public ViewHolder(View itemView) {
            super(itemView);

            mAssignPerson = (TextView) itemView.findViewById(R.id.mAssignPerson);
            mCropMu = (TextView) itemView.findViewById(R.id.mCropMu);
            mCycleTime = (TextView) itemView.findViewById(R.id.mCycleTime);
            mProvinceAddressInfo = (TextView) itemView.findViewById(R.id.mProvinceAddressInfo);
            mCropImage = (ImageView) itemView.findViewById(R.id.mCropImage);
            mCropName = (TextView) itemView.findViewById(R.id.mCropName);
            mDemandStateText = (TextView) itemView.findViewById(R.id.mDemandStateText);

        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return (mList == null || mList.size() == 0 || mList.size() == 0) ? 0 : mList.size();
    }
}
