/*
 * Feeds a RecyclerView whose rows are either orders or tasks; each row is a wrapper that holds a
 * bean and a checked flag. replaceData wraps the incoming beans and marks as checked those whose
 * index is in the list last passed to setSelectedIndex, so that list has to be set before
 * replaceData to take effect. getItemViewType picks the task or order type from the bean,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder sends it to fillTaskView
 * or fillOrderView. Those two methods format state, area, price, address and dates. A tap flips
 * the wrapper's flag and tells the listener, and getAllSelectionChoices then gathers every checked
 * bean.
 */
package com.alnelio.alliance.selection.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetro.common.common.constants.OrderStateEnum;
import com.jalmetro.common.common.constants.ProprietaryOrderStateEnum;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.OrderStateHelper;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.order.estimate.view.OrderEstimateActivity;
import com.alnelio.task.data.TaskEnum;
import com.alnelio.utils.CustomTools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends the raw Adapter type, so onBindViewHolder receives the base ViewHolder and uses
 * instanceof to reach the concrete holder.
 */
public class OrderTaskAdapter extends RecyclerView.Adapter {

    private static final String ENTRANCE_ORDERLIST = "1";
    /**
     * The isSubscribeOrder() value that makes fillOrderView show the subscribe badge on a platform
     * order.
     */
    private static final int IS_SUBSCRIBE_ORDER = 0;
    private static final int TEN_THOUSAND = 10000;
    private Context mContext;
    /**
     * Rows in display order, so an index here is the adapter position. setList replaces this list
     * outright; replaceData clears and refills it in place.
     */
    private List<OrderTaskDigestBeanWrapper> mDigestBeanList;
    /**
     * Fixed at construction. It only controls whether the checkbox is shown; taps toggle the
     * checked flag whether it is visible or not.
     */
    private boolean mIsShowSelectionButton;
    private OnItemClickListener mItemClickListener;
    /**
     * Indices to pre-check on the next replaceData. It may stay null, in which case no row starts
     * checked.
     */
    private List<Integer> mSelectedIndexList;
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = 135;
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = 100;
    /**
     * Zero amounts as strings: String.valueOf of a zero double gives "0.0", and "0.00" is also
     * compared against the pay percentage and cash subsidy text.
     */
    public static final String ZERO = "0.0";
    private static final String ZERO_1 = "0.00";
    /**
     * View type codes returned by getItemViewType. Any value other than VIEW_TYPE_TASK produces an
     * order row.
     */
    private static final int VIEW_TYPE_ORDER = 17;
    private static final int VIEW_TYPE_TASK = 18;

    /**
     * Values of the bean's show flag: SHOWRATE shows the evaluate entry and NOSHOWRATE hides it.
     */
    public static final String SHOWRATE = "1";
    public static final String NOSHOWRATE = "2";

    /**
     * @param context                 context
     * @param isShowSelectionButton   isShowSelectionButton
     */
    public OrderTaskAdapter(Context context, boolean isShowSelectionButton) {
        this.mContext = context;
        // Starts with an empty list, so getItemCount returns 0 until data arrives.
        mDigestBeanList = new ArrayList<>();
        mIsShowSelectionButton = isShowSelectionButton;
    }

    /**
     * 设置Item点击事件
     *
     * @param itemClickListener itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_TASK builds a TaskViewHolder; every other code falls through to
        // OrderViewHolder.
        return viewType == VIEW_TYPE_TASK ? new TaskViewHolder(LayoutInflater.from(mContext), parent) : new
                OrderViewHolder(LayoutInflater.from(mContext), parent);
    }

    /**
     * @param list List<OrderTaskDigestBean>
     */
    public void replaceData(List<OrderTaskDigestBean> list) {
        // A null list is ignored and the current rows stay as they are; an empty list clears every
        // row.
        if (list != null) {
            mDigestBeanList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Selection is matched by position in the new list, not by bean. For example,
                // index 2 in mSelectedIndexList checks whichever bean is third in list.
                OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper = new OrderTaskDigestBeanWrapper(mSelectedIndexList
                        != null && mSelectedIndexList.contains(i), list.get(i));
                mDigestBeanList.add(orderTaskDigestBeanWrapper);
            }
            // A full refresh, since any row may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * @param selectedIndexList selectedIndexList
     */
    public void setSelectedIndex(List<Integer> selectedIndexList) {
        // The list is only stored here; it takes effect on the next replaceData.
        this.mSelectedIndexList = selectedIndexList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position must be a valid index into mDigestBeanList; the wrapper is fetched before the
        // holder type is checked.
        OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper = mDigestBeanList.get(position);
        if (holder instanceof TaskViewHolder) {
            fillTaskView((TaskViewHolder) holder, orderTaskDigestBeanWrapper, position);
        } else if (holder instanceof OrderViewHolder) {
            fillOrderView((OrderViewHolder) holder, orderTaskDigestBeanWrapper, position);
        }
    }

    /**
     * 填充TaskViewHolder
     *
     * @param holder                      TaskViewHolder
     * @param orderTaskDigestBeanWrapper  orderTaskDigestBeanWrapper
     * @param position                    position
     */
    public void fillTaskView(TaskViewHolder holder, OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper, int position) {
        // A null holder or wrapper leaves the row untouched. The wrapped bean is used without a
        // check, so it must be present.
        if (holder == null || orderTaskDigestBeanWrapper == null) {
            return;
        }
        OrderTaskDigestBean orderTaskDigestBean = orderTaskDigestBeanWrapper.mOrderTaskDigestBean;
        // When any part of the address is present, empty parts are dropped and the rest is wrapped
        // in parentheses; province "A", no city and county "C" give "(AC)".
        if (TextUtils.isEmpty(orderTaskDigestBean.getProvince()) && TextUtils.isEmpty(orderTaskDigestBean.getCity()) &&
                TextUtils.isEmpty(orderTaskDigestBean.getCounty())) {
            holder.mProvinceAddressInfo.setText("");
        } else {
            String province = TextUtils.isEmpty(orderTaskDigestBean.getProvince()) ? "" : orderTaskDigestBean.getProvince();
            String city = TextUtils.isEmpty(orderTaskDigestBean.getCity()) ? "" : orderTaskDigestBean.getCity();
            String country = TextUtils.isEmpty(orderTaskDigestBean.getCounty()) ? "" : orderTaskDigestBean.getCounty();
            holder.mProvinceAddressInfo.setText("(" + province + city + country + ")");
        }
        // TaskEnum.getEnum maps the numeric state to an entry whose name is displayed; its result
        // is used directly, so it must be non-null for every state that arrives here.
        holder.mOrderStateText.setText(TaskEnum.getEnum(orderTaskDigestBean.getOrderState()).getName());
        String   thumbnailUrl = orderTaskDigestBean.getPictureUrl();
        // Shows the default crop image while loading and for an empty URL, caches in memory and on
        // disk, and rounds the corners by 4.5dp converted through PhoneUtils.dip2px.
        ImageLoader.getInstance().displayImage(thumbnailUrl, holder.mCropImage, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.crop_image_default).showImageForEmptyUri(R.drawable.crop_image_default).cacheInMemory
                        (true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        holder.mCropName.setText(orderTaskDigestBean.getCropName());
        // Locale.CANADA keeps "." as the decimal point whatever the device locale is. Example:
        // 2345.67 becomes "2345.7亩", and 25000 becomes 25000/10000 = "2.5万亩". An area of zero or
        // less clears the text.
        if (orderTaskDigestBean.getOrderArea() < 10000 && orderTaskDigestBean.getOrderArea() > 0) {
            holder.mCropMu.setText(String.format(Locale.CANADA, "%.1f", orderTaskDigestBean.getOrderArea()) + "亩");
        } else if (orderTaskDigestBean.getOrderArea() >= 10000) {
            double abbreviationArea = orderTaskDigestBean.getOrderArea()/10000D;
            LogUtil.i("abbreviationArea", "abbreviationArea是:" + abbreviationArea);
            holder.mCropMu.setText(String.format(Locale.CANADA, "%.1f", abbreviationArea) + "万亩");
            LogUtil.i("abbreviationArea", "改变后的abbreviationArea是:" + CustomTools.checkPrice(String.valueOf(abbreviationArea)));
        } else {
            holder.mCropMu.setText("");
        }
        //设置地址
        if (TextUtils.isEmpty(orderTaskDigestBean.getProvince()) && TextUtils.isEmpty(orderTaskDigestBean.getCity()) &&
                TextUtils.isEmpty(orderTaskDigestBean.getCounty())) {
            holder.mProvinceAddressInfo.setText("");
        } else {
            String province = TextUtils.isEmpty(orderTaskDigestBean.getProvince()) ? "" : orderTaskDigestBean.getProvince();
            String city = TextUtils.isEmpty(orderTaskDigestBean.getCity()) ? "" : orderTaskDigestBean.getCity();
            String country = TextUtils.isEmpty(orderTaskDigestBean.getCounty()) ? "" : orderTaskDigestBean.getCounty();
            holder.mProvinceAddressInfo.setText(province + city + country);
        }
        //设置施工的时间
        if (orderTaskDigestBean.getWorkStartTime() > 0) {
            // The start time is in seconds and is scaled to milliseconds for Date. It is formatted
            // in the device's default time zone, and a value of 0 or less clears the text.
            long workTime = orderTaskDigestBean.getWorkStartTime() * 1000L;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(workTime);
            String workDate = sdf.format(date);
            // A positive day count appends " 预计N天"; for example, 3 days adds " 预计3天" after the
            // date.
            if (orderTaskDigestBean.getWorkDays() > 0) {
                holder.mCycleTime.setText(workDate + " 预计" + orderTaskDigestBean.getWorkDays() + "天");
            } else {
                holder.mCycleTime.setText(workDate);
            }
        } else {
            holder.mCycleTime.setText("");
        }
        holder.mAssignPerson.setText(orderTaskDigestBean.getDesignatedPerson());
        // Visibility follows the constructor flag, and the checked state comes from the wrapper,
        // so a recycled view shows the state of its new item.
        holder.mCbSelection.setVisibility(mIsShowSelectionButton ? View.VISIBLE : View.GONE);
        holder.mCbSelection.setChecked(orderTaskDigestBeanWrapper.mIsCheck);
        // The listener captures this call's holder, wrapper and position. Each bind replaces it,
        // so a tap acts on the item most recently bound to this view.
        holder.mLlSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the checkbox; it is written to both the wrapper
                // and the checkbox so they stay in step.
                boolean        isSelect              = !holder.mCbSelection.isChecked();
                orderTaskDigestBeanWrapper.mIsCheck = isSelect;
                holder.mCbSelection.setChecked(isSelect);
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(orderTaskDigestBean, position, isSelect);
                }
            }
        });
    }

    /**
     * @param holder                     OrderViewHolder
     * @param orderTaskDigestBeanWrapper orderTaskDigestBeanWrapper
     * @param position                   position
     */
    public void fillOrderView(OrderViewHolder holder, OrderTaskDigestBeanWrapper orderTaskDigestBeanWrapper, int position) {
        // Unlike fillTaskView, the wrapper is read before any check and must be non-null. A null
        // holder or bean returns without changes.
        OrderTaskDigestBean orderTaskDigestBean = orderTaskDigestBeanWrapper.mOrderTaskDigestBean;
        if (holder == null || orderTaskDigestBean == null) {
            return;
        }
        OrderStateEnum.getEnum(orderTaskDigestBean.getOrderState());
        int orderState = orderTaskDigestBean.getOrderState();
        holder.mCbSelection.setVisibility(mIsShowSelectionButton ? View.VISIBLE : View.GONE);
        holder.mCbSelection.setChecked(orderTaskDigestBeanWrapper.mIsCheck);
        // Restores the layout's original colours saved in the holder, because a recycled row may
        // still carry the prompt colour set for the to-spray states below.
        holder.mOrderStateText.setTextColor(holder.mStateTextColors);
        if (orderTaskDigestBean.isPlatformOrder()) {
            //平台订单进行设置
            holder.mOrderStateText.setText(OrderStateHelper.getNameFromPilotPerspetive(OrderStateEnum.getEnum
                    (orderTaskDigestBean.getOrderState())));
            // In these two states a pay percentage replaces the state name; for example, "30"
            // shows "30%" followed by the orderPayPercentage text. An empty value, "0" or "0.00"
            // falls back to the effect_audit text.
            if (OrderStateEnum.COMPLETENESS_AUDIT_PASS.getValue() == orderState || OrderStateEnum.TO_AUDIT_SPRAY_EFFECT
                    .getValue() == orderState) {
                if (!TextUtils.isEmpty(orderTaskDigestBean.getOrderPayPercentage()) && !"0".equals(orderTaskDigestBean
                        .getOrderPayPercentage()) && !ZERO_1.equals(orderTaskDigestBean.getOrderPayPercentage())) {
                    if (!TextUtils.isEmpty(orderTaskDigestBean.getOrderPayPercentage())) {
                        holder.mOrderStateText.setText(orderTaskDigestBean.getOrderPayPercentage() + "%" + mContext.getString(R
                                .string.orderPayPercentage));
                    }
                } else {
                    //当付款比例为0%是，就按照先前设备的效果审核中的效果进行设置。
                    holder.mOrderStateText.setText(R.string.effect_audit);
                }
            } else if (OrderStateEnum.TO_SPRAY.getValue() == orderState) {
                // In the to-spray state the completed share is shown instead; see
                // showCompleteAreaPercentage.
                showCompleteAreaPercentage(holder.mOrderStateText, orderTaskDigestBean.getCompleteAreaPercentage());
            }
            holder.mCropName.setText(orderTaskDigestBean.getCropName());
            // Formats the total with two decimals and a dot via Locale.CANADA. The same view is
            // set again further down in this branch, and that later text is the one shown.
            if (orderTaskDigestBean.getTotalPrice() < 10000) {
                holder.mTotalPrice.setText("¥" + String.format(Locale.CANADA, "%.2f", orderTaskDigestBean.getTotalPrice
                        ()));
            } else if (orderTaskDigestBean.getTotalPrice() >= 10000) {
                double totlePrice = orderTaskDigestBean.getTotalPrice() / 10000;
                holder.mTotalPrice.setText("¥" + String.format(Locale.CANADA, "%.2f", totlePrice));
            }
            //这个是现金补贴

            String cashSubsidies = String.valueOf(orderTaskDigestBean.getCashSubsidies());
            // A non-zero subsidy shows both award views. For example, 800 gives "奖800.0", and
            // 12345 becomes 1.2345 and shows "奖1.2万".
            if (!ZERO.equals(cashSubsidies) && !ZERO_1.equals(cashSubsidies) && !TextUtils.isEmpty(cashSubsidies)) {
                holder.mAwardMoney.setVisibility(View.VISIBLE);
                holder.mTotalPticeAndAward.setVisibility(View.VISIBLE);
                if (Double.parseDouble(cashSubsidies) < 10000) {
                    holder.mAwardMoney.setText("奖" + String.format(Locale.CANADA, "%.1f", Double.parseDouble(cashSubsidies)));
                } else if (Double.parseDouble(cashSubsidies) >= 10000) {
                    holder.mAwardMoney.setText("奖" + String.format(Locale.CANADA, "%.1f", Double.parseDouble(cashSubsidies) / 10000) + "万");
                }
            } else {
                holder.mAwardMoney.setVisibility(View.GONE);
                holder.mTotalPticeAndAward.setVisibility(View.GONE);
            }
            // Platform rows show again the price views that the self-created branch hides, because
            // one holder can be reused for both kinds.
            holder.mCropPriceRelativeLayout.setVisibility(View.VISIBLE);
            holder.mTotalPriceText.setVisibility(View.VISIBLE);
            holder.mTotalPrice.setVisibility(View.VISIBLE);
            holder.mShu1.setVisibility(View.VISIBLE);
            holder.mShu2.setVisibility(View.VISIBLE);
            // Large totals are divided by 10000 and given the 万 suffix; for example, 25000 shows
            // "¥2.50万".
            if (orderTaskDigestBean.getTotalPrice() >= 10000) {
                double totlePrice = orderTaskDigestBean.getTotalPrice() / 10000;
                holder.mTotalPrice.setText("¥" + String.format(Locale.CANADA, "%.2f", totlePrice) + "万");
            } else {
                holder.mTotalPrice.setText("¥" + String.format(Locale.CANADA, "%.2f", orderTaskDigestBean.getTotalPrice()));
            }
            // The unit price string passes through CustomTools.checkPrice and is inserted into the
            // yuan_mu_null_ text.
            holder.mSinglePrice.setText(mContext.getString(R.string.yuan_mu_null_, CustomTools.checkPrice(String.valueOf(orderTaskDigestBean.getUnitPrice()))));
        } else {
            //当然如果是自建订单的话，还必须进行清除。
            ProprietaryOrderStateEnum proprietaryOrderStateEnum = ProprietaryOrderStateEnum.getEnum(orderTaskDigestBean.getOrderState());
            // getEnum returns null for a state it does not match, and the state text is then not
            // set here.
            if (proprietaryOrderStateEnum != null) {
                holder.mOrderStateText.setText(proprietaryOrderStateEnum.getName());
            }
            // Self-created rows carry no price or award, so every price and award view is hidden.
            holder.mCropPriceRelativeLayout.setVisibility(View.GONE);
            holder.mTotalPriceText.setVisibility(View.GONE);
            holder.mTotalPticeAndAward.setVisibility(View.GONE);
            holder.mShu1.setVisibility(View.GONE);
            holder.mShu2.setVisibility(View.GONE);
            holder.mTotalPrice.setVisibility(View.GONE);
            holder.mAwardMoney.setVisibility(View.GONE);
            //再判断是否是待施工
            if (orderState == ProprietaryOrderStateEnum.TO_SPRAY.getValue()) {
                // Shows completion as a percentage, for example 0.35 becomes 35 in the
                // complete_area_unit_f pattern followed by "%". Zero falls back to the
                // self-created to-spray name, and the prompt colour is applied in both cases.
                if (orderTaskDigestBean.getCompleteAreaPercentage() > 0) {
                    holder.mOrderStateText.setText(String.format(mContext.getString(R.string.complete_area_unit_f),
                            orderTaskDigestBean.getCompleteAreaPercentage() * 100) + "%");
                } else {
                    holder.mOrderStateText.setText(ProprietaryOrderStateEnum.TO_SPRAY.getName());
                }
                holder.mOrderStateText.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
            }
        }
        String   thumbnailUrl = orderTaskDigestBean.getPictureUrl();
        ImageLoader.getInstance().displayImage(thumbnailUrl, holder.mCropImage, new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.crop_image_default).showImageForEmptyUri(R.drawable.crop_image_default).cacheInMemory
                        (true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build(), null);
        holder.mCropName.setText(orderTaskDigestBean.getCropName());
        // The same area rules as in fillTaskView: one decimal in 亩 below 10000, 万亩 from 10000 up,
        // and empty for zero or less.
        if (orderTaskDigestBean.getOrderArea() < 10000 && orderTaskDigestBean.getOrderArea() > 0) {
            holder.mCropMu.setText(String.format(Locale.CANADA, "%.1f", orderTaskDigestBean.getOrderArea()) + "亩");
        } else if (orderTaskDigestBean.getOrderArea() >= 10000) {
            double abbreviationArea = orderTaskDigestBean.getOrderArea()/10000D;
            LogUtil.i("abbreviationArea", "abbreviationArea是:" + abbreviationArea);
            holder.mCropMu.setText(String.format(Locale.CANADA, "%.1f", abbreviationArea) + "万亩");
            LogUtil.i("abbreviationArea", "改变后的abbreviationArea是:" + CustomTools.checkPrice(String.valueOf(abbreviationArea)));
        } else {
            holder.mCropMu.setText("");
        }
        String participants = orderTaskDigestBean.getDesignatedPerson();
        // An empty or null designated person shows the list_not_invitation_person text instead.
        if (TextUtils.isEmpty(participants)) {
            holder.mAssignPerson.setText(mContext.getString(R.string.list_not_invitation_person));
        } else {
            holder.mAssignPerson.setText(participants);
        }
        //设置地址
        if (TextUtils.isEmpty(orderTaskDigestBean.getProvince()) && TextUtils.isEmpty(orderTaskDigestBean.getCity()) &&
                TextUtils.isEmpty(orderTaskDigestBean.getCounty())) {
            holder.mProvinceAddressInfo.setText("");
        } else {
            String province = TextUtils.isEmpty(orderTaskDigestBean.getProvince()) ? "" : orderTaskDigestBean.getProvince();
            String city = TextUtils.isEmpty(orderTaskDigestBean.getCity()) ? "" : orderTaskDigestBean.getCity();
            String country = TextUtils.isEmpty(orderTaskDigestBean.getCounty()) ? "" : orderTaskDigestBean.getCounty();
            holder.mProvinceAddressInfo.setText(province + city + country);
        }
        Integer subscribeOrder = orderTaskDigestBean.isSubscribeOrder();
        // isSubscribeOrder returns an Integer that may be null; checking it first keeps the ==
        // comparison from unboxing null. A platform subscribe order gets the subscribe badge,
        // other platform orders hide the badge, and self-created orders show their own badge.
        if (orderTaskDigestBean.isPlatformOrder() && (subscribeOrder != null) && (orderTaskDigestBean.isSubscribeOrder() ==
                IS_SUBSCRIBE_ORDER)) {
            holder.mSelfCreatedOrderIcon.setVisibility(View.VISIBLE);
            holder.mSelfCreatedOrderIcon.setTextColor(mContext.getResources().getColor(R.color.subscribe_order));
            holder.mSelfCreatedOrderIcon.setText(mContext.getString(R.string.subscribe_order_text));
            holder.mSelfCreatedOrderIcon.setBackgroundResource(R.drawable.subscribe_order_list_bg);
        } else {
            if (orderTaskDigestBean.isPlatformOrder()) {
                holder.mSelfCreatedOrderIcon.setText("");
                holder.mSelfCreatedOrderIcon.setVisibility(View.GONE);
            } else {
                holder.mSelfCreatedOrderIcon.setText(mContext.getString(R.string.self_created_order));
                holder.mSelfCreatedOrderIcon.setVisibility(View.VISIBLE);
                holder.mSelfCreatedOrderIcon.setTextColor(mContext.getResources().getColor(R.color.build_by_oneself));
                holder.mSelfCreatedOrderIcon.setBackgroundResource(R.drawable.self_created_order_bg);
            }
        }
        // Seconds are scaled to milliseconds, and the days suffix follows the same rules as in
        // fillTaskView.
        if (orderTaskDigestBean.getWorkStartTime() > 0) {
            long           workTime = orderTaskDigestBean.getWorkStartTime() * 1000L;
            SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");
            Date             date = new Date(workTime);
            String           workDate      = sdf.format(date);
            if (orderTaskDigestBean.getWorkDays() > 0) {
                holder.mCycleTime.setText(workDate + " 预计" + orderTaskDigestBean.getWorkDays() + "天");
            } else {
                holder.mCycleTime.setText(workDate);
            }
        } else {
            holder.mCycleTime.setText("");
        }
        //评价,这里对于照顾评价的是这样来进行判断的
        String showFlag = orderTaskDigestBean.getIsShowFlag();
        // A null or empty flag hides the evaluate entry. A value that is neither SHOWRATE nor
        // NOSHOWRATE leaves its visibility unchanged.
        if (!TextUtils.isEmpty(showFlag)) {
            switch (showFlag) {
                case SHOWRATE:
                    holder.mEvaluateImage.setVisibility(View.VISIBLE);
                    break;
                case NOSHOWRATE:
                    hintRateWidget(holder);
                    break;
                default:
                    break;
            }
        } else {
            hintRateWidget(holder);
        }
        // Tapping anywhere on the row frame toggles selection, as the selection area does for task
        // rows.
        holder.mTotalFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean        isSelect              = !holder.mCbSelection.isChecked();
                orderTaskDigestBeanWrapper.mIsCheck = isSelect;
                holder.mCbSelection.setChecked(isSelect);
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(orderTaskDigestBean, position, isSelect);
                }
            }
        });
        holder.mEvaluateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the evaluation screen for this order's number and marks the request as
                // coming from the order list.
                Intent intent = new Intent(mContext, OrderEstimateActivity.class);
                intent.putExtra("orderNumber", orderTaskDigestBean.getOrderNumber());
                intent.putExtra("isFromOrderList", true);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * 隐藏评价
     * @param holder
     */
    private void hintRateWidget(OrderViewHolder holder) {
        // Only the evaluate entry is hidden; this is used for NOSHOWRATE and for a missing flag.
        holder.mEvaluateImage.setVisibility(View.GONE);
    }
    /**
     * 获得所有选中项
     */
    public ArrayList<OrderTaskDigestBean> getAllSelectionChoices() {
        // Walks the rows in order, so the result keeps display order; it is empty when nothing is
        // checked.
        ArrayList<OrderTaskDigestBean> list = new ArrayList<>();
        for (int i = 0; i < mDigestBeanList.size(); ++i) {
            OrderTaskDigestBeanWrapper orderTaskWrapper = mDigestBeanList.get(i);
            if (orderTaskWrapper.mIsCheck) {
                list.add(orderTaskWrapper.mOrderTaskDigestBean);
            }
        }
        return list;
    }

    /**
     * Builds a start and end date text. The start stamp is multiplied by 1000 before formatting,
     * while the stamp from DateUtil.getAfterDaysStamp is formatted unchanged. A null bean gives an
     * empty string.
     */
    private String contactWorkTime(OrderTaskDigestBean orderTaskDigestBean) {
        if (orderTaskDigestBean == null) {
            return "";
        }
        long workTimeStamp = orderTaskDigestBean.getWorkStartTime();
        long workEndTimeStamp = DateUtil.getAfterDaysStamp(workTimeStamp, orderTaskDigestBean.getWorkDays());
        String startTime = DateUtil.formatDateYYYYMMDD(workTimeStamp * 1000);
        String endTime = DateUtil.formatDateYYYYMMDD(workEndTimeStamp);
        return mContext.getString(R.string.order_work_time_contact, startTime, endTime);
    }


    @Override
    public int getItemCount() {
        // setList may install a null list, and this guard reports 0 rows in that case.
        return mDigestBeanList == null ? 0 : mDigestBeanList.size();
    }

    public List<OrderTaskDigestBeanWrapper> getList() {
        // Returns the live list, not a copy, so a caller's edits change the rows without a
        // refresh.
        return mDigestBeanList;
    }

    public void setList(Context context, List<OrderTaskDigestBeanWrapper> list) {
        // The given list is used directly and notifyDataSetChanged redraws every row; the context
        // is also replaced for later inflation and strings.
        this.mContext = context;
        mDigestBeanList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        OrderTaskDigestBean task = mDigestBeanList.get(position).mOrderTaskDigestBean;
        // Any order type other than ORDER_TYPE_TASK is drawn as an order row.
        return task.getOrderType() != OrderTaskDigestBean.ORDER_TYPE_TASK ? VIEW_TYPE_ORDER : VIEW_TYPE_TASK;
    }

    /**
     * 做简单的封装设置
     *
     * @param tv
     * @param completeAreaPercentage
     */
    private void showCompleteAreaPercentage(final TextView tv, double completeAreaPercentage) {
        // The fraction is turned into a percent: 0.42 becomes 42 in the complete_area_unit_f
        // pattern, then "%" is added. Zero or less shows the to-spray name, and the prompt colour
        // is set either way.
        if (completeAreaPercentage > 0) {
            tv.setText(String.format(mContext.getString(R.string.complete_area_unit_f),
                    completeAreaPercentage * 100) + "%");
        } else {
            tv.setText(OrderStateEnum.TO_SPRAY.getName());
        }
        tv.setTextColor(mContext.getResources().getColor(R.color.text_prompt));
    }

    /**
     * 多状态选择监听接口
     *
     */
    public interface OnItemClickListener {
        /**
         * item点击事件
         *
         * @param bean       OrderTaskDigestBean
         * @param position   position
         * @param mIsChecked mIsChecked
         */
        void onItemClick(OrderTaskDigestBean bean, int position, boolean mIsChecked);
    }

    public static class OrderListVo {

        /**
         * Type codes that tell the two subclasses apart through getVoType.
         */
        public static final int VO_TYPE_ORDER = 1;

        public static final int VO_TYPE_DATE_DIVIDER = 2;

        private int mVoType;

        /**
         * Package-private, so only code in this package, such as the two subclasses, creates
         * instances.
         */
        OrderListVo(int voType) {
            mVoType = voType;
        }

        public int getVoType() {
            return mVoType;
        }
    }

    public static final class OrderListVoOrder extends OrderListVo {
        private OrderTaskDigestBean mOrder;

        public OrderListVoOrder(OrderTaskDigestBean order) {
            super(OrderListVo.VO_TYPE_ORDER);
            this.mOrder = order;
        }

        public OrderTaskDigestBean getOrder() {
            return mOrder;
        }
    }

    public static final class OrderListVoDateDivider extends OrderListVo {
        private int mTimestamp;
        public OrderListVoDateDivider(int timestamp) {
            super(OrderListVo.VO_TYPE_DATE_DIVIDER);
            this.mTimestamp = timestamp;
        }

        public int getTimestamp() {
            return mTimestamp;
        }
    }

    /**
     * OrderTaskDigestBean Wrapper class which Wrapper it with status of checking or not.
     *
     */
    public static class OrderTaskDigestBeanWrapper {

        /**
         * The flag tracks selection; each bind copies it into the checkbox, and
         * getAllSelectionChoices reads it.
         */
        public boolean            mIsCheck;
        public OrderTaskDigestBean mOrderTaskDigestBean;

        public OrderTaskDigestBeanWrapper(boolean isCheck, OrderTaskDigestBean orderTaskDigestBean) {
            this.mIsCheck = isCheck;
            this.mOrderTaskDigestBean = orderTaskDigestBean;
        }
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mAwardMoney)
        protected TextView mAwardMoney;

        @BindView(R.id.mTotalPrice)
        protected TextView mTotalPrice;

        @BindView(R.id.divider2)
        protected View mDivider2;

        @BindView(R.id.mOrderStateText)
        protected TextView mOrderStateText;

        @BindView(R.id.mCropRightSecondLine)
        protected LinearLayout mCropRightSecondLine;

        @BindView(R.id.mTotalPticeAndAward)
        protected RelativeLayout mTotalPticeAndAward;

        @BindView(R.id.mCropRightThirdLine)
        protected LinearLayout mCropRightThirdLine;

        @BindView(R.id.mAddressRelativeLayout)
        protected RelativeLayout mAddressRelativeLayout;

        @BindView(R.id.mShu1)
        protected ImageView mShu1;

        @BindView(R.id.mShu2)
        protected ImageView mShu2;

        @BindView(R.id.mCropRightFirstLine)
        protected LinearLayout mCropRightFirstLine;

        @BindView(R.id.mSinglePrice)
        protected TextView mSinglePrice;

        @BindView(R.id.mCycleTime)
        protected TextView mCycleTime;

        @BindView(R.id.mCropPriceRelativeLayout)
        protected RelativeLayout mCropPriceRelativeLayout;

        @BindView(R.id.mCropName)
        protected TextView mCropName;

        @BindView(R.id.mAssignPerson)
        protected TextView mAssignPerson;

        @BindView(R.id.mCropLeftRelativeLayout)
        protected LinearLayout mCropLeftRelativeLayout;

        @BindView(R.id.mCropImage)
        protected ImageView mCropImage;

        @BindView(R.id.mStateRelativeLayout)
        protected RelativeLayout mStateRelativeLayout;

        @BindView(R.id.divider3)
        protected View mDivider3;

        @BindView(R.id.mTotalPriceText)
        protected TextView mTotalPriceText;

        @BindView(R.id.mAddressTitle)
        protected RelativeLayout mAddressTitle;

        @BindView(R.id.divider1)
        protected View mDivider1;

        @BindView(R.id.tv_self_created_order_icon)
        protected TextView mSelfCreatedOrderIcon;

        @BindView(R.id.mCropMuText)
        protected TextView mCropMuText;

        @BindView(R.id.mProvinceAddressInfo)
        protected TextView mProvinceAddressInfo;

        @BindView(R.id.cb_selection)
        protected CheckBox mCbSelection;

        @BindView(R.id.mSinglePriceText)
        protected TextView mSinglePriceText;

        @BindView(R.id.mCropMu)
        protected TextView mCropMu;

        @BindView(R.id.mEmptyTextView)
        protected TextView mEmptyTextView;

        @BindView(R.id.mCropInfoRightBottom)
        protected RelativeLayout mCropInfoRightBottom;

        @BindView(R.id.mEvaluateImage)
        protected TextView mEvaluateImage;

        @BindView(R.id.mTotalFrameLayout)
        protected FrameLayout mTotalFrameLayout;

        /**
         * Read once from the freshly inflated layout, before any code changes the colour, so
         * fillOrderView can restore it on every bind.
         */
        protected ColorStateList mStateTextColors;

        public OrderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the view itself; parent still
            // supplies the layout params.
            this(inflater.inflate(R.layout.order_list_item, parent, false));
        }

        public OrderViewHolder(View itemView) {
            super(itemView);
            // Binding must come before reading mOrderStateText, which is null until bound.
            ButterKnife.bind(this, itemView);
            mStateTextColors = mOrderStateText.getTextColors();
        }
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mProvinceAddressInfo)
        protected TextView mProvinceAddressInfo;

        @BindView(R.id.divider3)
        protected View mDivider3;

        @BindView(R.id.mOrderStateText)
        protected TextView mOrderStateText;

        @BindView(R.id.mCropRightSecondLine)
        protected LinearLayout mCropRightSecondLine;

        @BindView(R.id.mCropRightThirdLine)
        protected LinearLayout mCropRightThirdLine;

        @BindView(R.id.mCropMu)
        protected TextView mCropMu;

        /**
         * Clicking this container toggles the task row's checkbox.
         */
        @BindView(R.id.ll_selection)
        protected RelativeLayout mLlSelection;

        @BindView(R.id.cb_selection)
        protected CheckBox mCbSelection;

        @BindView(R.id.mCropImage)
        protected ImageView mCropImage;

        @BindView(R.id.mCycleTime)
        protected TextView mCycleTime;

        @BindView(R.id.mCropName)
        protected TextView mCropName;

        @BindView(R.id.mAssignPerson)
        protected TextView mAssignPerson;

        @BindView(R.id.mCropLeftRelativeLayout)
        protected LinearLayout mCropLeftRelativeLayout;

        @BindView(R.id.mCropMuText)
        protected TextView mCropMuText;

        @BindView(R.id.divider2)
        protected View mDivider2;

        @BindView(R.id.mCropInfoRightBottom)
        protected RelativeLayout mCropInfoRightBottom;

        @BindView(R.id.mCropRightFirstLine)
        protected RelativeLayout mCropRightFirstLine;

        public TaskViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // Inflates task_list_item without attaching it, because RecyclerView attaches the view
            // itself.
            this(inflater.inflate(R.layout.task_list_item, parent, false));
        }

        public TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
