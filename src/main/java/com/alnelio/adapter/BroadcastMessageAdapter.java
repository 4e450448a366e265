/*
 * Feeds a RecyclerView from a mixed list of message beans, which may include a header bean.
 * getItemViewType picks a view type from the runtime class of each element, onCreateViewHolder
 * builds one of three holder kinds for it, and onBindViewHolder casts the same element again and
 * hands it to a binder for that type. Holders are recycled between bean types that share a layout,
 * so every binder sets the visibility of the views it touches. A click stamps the bean's read
 * time, persists the read state by message id, rebinds the row, then calls the registered listener
 * and reports to the Sensors Data tracker. The header row wires a banner carousel, a scrolling
 * reservation list, a protection carousel, shortcut entries and a message-count badge.
 */
package com.alnelio.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.utils.DateUtil;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.ListUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.utils.Preferences;
import com.jalmetro.common.common.webview.WebViewCacheManager;
import com.alnelio.LinkBroadcastDetailActivity;
import com.alnelio.R;
import com.alnelio.application.MyApplication;
import com.alnelio.bean.BroadcastHeaderBean;
import com.alnelio.bean.DocNewsBean;
import com.alnelio.bean.LinkNewsBean;
import com.alnelio.bean.OrderEnum;
import com.alnelio.bean.OrderNewsBean;
import com.alnelio.bean.ProprietaryOrderNewBean;
import com.alnelio.bean.ShufflingImageBean;
import com.alnelio.bean.TaskNewsBean;
import com.alnelio.broadcast.data.bean.HeroLinkBean;
import com.alnelio.broadcast.data.bean.SubscribeOrderNewsBean;
import com.alnelio.broadcast.data.bean.SystemNewsBean;
import com.alnelio.broadcast.data.bean.UniversityNewsBean;
import com.alnelio.broadcast.list.view.ItemBroadcastOrderHolder;
import com.alnelio.broadcast.list.view.ItemBroadcastTextHolder;
import com.alnelio.listener.MainItemClickListener;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionAndGovernanceBean;
import com.alnelio.unifiedprotectionandgovernance.view.UnifiedProtectionAndGovernanceDetailActivity;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastReadState;
import com.alnelio.utils.broadcastdata.BroadcastReadStateImp;
import com.alnelio.widget.ShufflingImageView;
import com.alnelio.widget.ShufflingPointViewIndicator;
import com.alnelio.widget.ShufflingTextView;
import com.alnelio.widget.ShufflingUnifiedProtectionAndGovernanceView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * 广播界面和消息界面的公共适配器
 */

public class BroadcastMessageAdapter extends RecyclerView.Adapter {

    /**
     * Tag for the LogUtil output written by formatArea and by the order binder.
     */
    private static final String TAG = "BroadcastMessageAdapter";

    /**
     * Largest thumbnail width: 74 dp converted to pixels once, when the class loads. Every list
     * thumbnail passes it with the height below to ImageUtils.getOssImgThumbnailUrl.
     */
    private static final int PLOT_THUMBNAIL_WIDTH_MAX = CustomTools.dip2px(74f);

    /**
     * Largest thumbnail height: 56 dp in pixels, paired with the width above.
     */
    private static final int PLOT_THUMBNAIL_HEIGHT_MAX = CustomTools.dip2px(56f);

    /**
     * These view-type values serve RecyclerView and are also passed as msgType to
     * OnMessageItemListener and OnMessageItemLongListener, so a callback can tell which bean class
     * it got. getItemViewType, onCreateViewHolder and onBindViewHolder all switch on them, so each
     * value must stay distinct.
     */
    public static final int ORDER_VIEW = 1;

    public static final int DOC_VIEW = 2;

    public static final int LINK_VIEW = 3;

    public static final int TASK_VIEW = 4;

    /**
     * Proprietary order rows share ItemBroadcastOrderHolder with ORDER_VIEW and TASK_VIEW.
     */
    public static final int PROPRIETARY_ORDER = 5;

    /**
     * Header row type. Only a BroadcastHeaderBean maps to it, and it gets its own holder class.
     */
    public static final int HEADER_VIEW = 6;

    /**
     * University, system, subscribe, link, hero link and doc rows all share
     * ItemBroadcastTextHolder.
     */
    public static final int UNIVERSITY_VIEW = 7;

    public static final int SYSTEM_VIEW = 8;

    public static final int SUBSCRIBE_ORDER = 9;

    /**
     * 保活故事点击消息 类型
     */
    public static final int HERO_LINK = 16;

    /**
     * 圆角图片的圆角半径
     */
    public static final int IMAGE_CORNER_RADIUS_IN_DP = 3;

    /////////////////////////////////////公共  banner//////////////////////////////////////////////////////////////
    private static final long BANNER_SCROLL_INTERVAL = 5 * 1000;   //banner轮换间隔（毫秒）

    /**
     * Time in milliseconds (3000) between automatic scrolls of the reservation order ticker. The
     * banner uses the 5000 ms BANNER_SCROLL_INTERVAL instead.
     */
    private static final long RESERVATION_ORDER_SCROLL_INTERVAL = 3 * 1000;   //预约订单轮换间隔（毫秒）

    /**
     * The adapter's data, held by reference and not copied. Elements may be any of the bean
     * classes checked in getItemViewType. A null list is allowed and yields zero items, and the
     * caller must notify the adapter after changing the list.
     */
    private List<Object> mBeanList;

    private Context mContext;

    /**
     * Item click callback. When it is null at bind time, the binders attach no click listener, so
     * a tap also records no read state.
     */
    private OnMessageItemListener mOnMessageItemListener;

    /**
     * Long-press callback. Only the order-style rows consult it: order, task and proprietary
     * order.
     */
    private OnMessageItemLongListener mMessageItemLongListener;

    private Gson mGson;

    private static final String SPACE = "&nbsp;";

    private String mRewordNull1 = "0.00";
    private String mRewordNull2 = "0.0";

    private static final String NOT_USER = "not_use";
    /**
     * The value of OrderNewsBean.getIsSubscribeOrder() that turns on the subscribe label in
     * setOrderItemViewValue. A null or any other value hides the label.
     */
    private final static int IS_SUBSCRIBE_ORDER = 0;//订阅订单

    /**
     * Stores the caller's list and context. The context inflates holders, resolves strings, opens
     * preferences and starts the detail activities opened from the header.
     */
    public BroadcastMessageAdapter(List<Object> beans, Context context) {
        this.mBeanList = beans;
        this.mContext = context;
        mGson = new Gson();
    }

    /**
     * The binders read this field at bind time. Register it before the list binds, because rows
     * already bound keep whatever click listener they were given.
     */
    public void setOnMessageItemListener(OnMessageItemListener messageItemListener) {
        this.mOnMessageItemListener = messageItemListener;
    }

    /**
     * Follows the same timing rule as the click listener. Only order, task and proprietary rows
     * read it.
     */
    public void setMessageItemLongListener(OnMessageItemLongListener messageItemLongListener) {
        mMessageItemLongListener = messageItemLongListener;
    }

    /**
     * Maps each view type to a holder. The order-style types share ItemBroadcastOrderHolder. The
     * text-style types (doc, hero link, link, subscribe order, university, system) share
     * ItemBroadcastTextHolder. HEADER_VIEW gets BroadcastHeaderViewHolder. Because holders are
     * shared, one built for TASK_VIEW may later be bound with an OrderNewsBean; this is why the
     * binders set visibility explicitly.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case ORDER_VIEW:
            case TASK_VIEW:
            case PROPRIETARY_ORDER:
                viewHolder = new ItemBroadcastOrderHolder(LayoutInflater.from(mContext), null);
                break;
            case DOC_VIEW:
                // 保活故事
            case HERO_LINK:
            case LINK_VIEW:
            case SUBSCRIBE_ORDER:
            case UNIVERSITY_VIEW:
            case SYSTEM_VIEW:
                viewHolder = new ItemBroadcastTextHolder(LayoutInflater.from(mContext), null);
                break;

            case HEADER_VIEW:
                viewHolder = new BroadcastHeaderViewHolder(LayoutInflater.from(mContext), null);
                break;
            default:

        }

        return viewHolder;
    }

    /**
     * Dispatches in two steps: first by holder class, then by the type from getItemViewType, which
     * looks at the same element again. Each cast holds only because both steps read mBeanList at
     * the same position. A type that matches no branch under its holder's class leaves the holder
     * unbound.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int typeView = getItemViewType(position);

        if (holder instanceof BroadcastHeaderViewHolder) {
            setHeaderView((BroadcastHeaderViewHolder) holder, position);
        } else if (holder instanceof ItemBroadcastOrderHolder) {
            if (typeView == ORDER_VIEW) {
                OrderNewsBean orderNewsBean = (OrderNewsBean) mBeanList.get(position);
                setOrderItemViewValue((ItemBroadcastOrderHolder) holder, orderNewsBean, position);
            } else if (typeView == TASK_VIEW) {
                TaskNewsBean taskNewsBean = (TaskNewsBean) mBeanList.get(position);
                setTaskItemViewValue((ItemBroadcastOrderHolder) holder, taskNewsBean, position);
            } else if (typeView == PROPRIETARY_ORDER) {
                ProprietaryOrderNewBean proprietaryOrderNewBean = (ProprietaryOrderNewBean) mBeanList.get(position);
                setProprietaryOrderItemViewValue((ItemBroadcastOrderHolder) holder, proprietaryOrderNewBean, position);
            }
        } else if (holder instanceof ItemBroadcastTextHolder) {
            if (typeView == SYSTEM_VIEW) {
                SystemNewsBean systemNewsBean = (SystemNewsBean) mBeanList.get(position);
                setSystemViewValue((ItemBroadcastTextHolder) holder, systemNewsBean, position);
            } else if (typeView == UNIVERSITY_VIEW) {
                UniversityNewsBean universityNewsBean = (UniversityNewsBean) mBeanList.get(position);
                setUniversityViewValue((ItemBroadcastTextHolder) holder, universityNewsBean, position);
            } else if (typeView == DOC_VIEW) {
                DocNewsBean docNewsBean = (DocNewsBean) mBeanList.get(position);
                setDocViewValue((ItemBroadcastTextHolder) holder, docNewsBean, position);
            } else if (typeView == LINK_VIEW) {
                LinkNewsBean linkNewsBean = (LinkNewsBean) mBeanList.get(position);
                setLinkViewValue((ItemBroadcastTextHolder) holder, linkNewsBean, position);
            } else if (typeView == SUBSCRIBE_ORDER) {
                SubscribeOrderNewsBean subscribeOrderNewsBean = (SubscribeOrderNewsBean) mBeanList.get(position);
                setSubscribeOrderViewValue((ItemBroadcastTextHolder) holder, subscribeOrderNewsBean, position);
            } else if (typeView == HERO_LINK) {
                HeroLinkBean linkNewsBean = (HeroLinkBean) mBeanList.get(position);
                setHeroLinkViewValue((ItemBroadcastTextHolder) holder, linkNewsBean, position);
            }
        }

    }

    /**
     * Binds the header in order: the carousel, reservation ticker and protection carousel through
     * setupMainPageBannerView, then the message badge from getMessageNum(), then the shortcut
     * clicks.
     */
    private void setHeaderView(BroadcastHeaderViewHolder baseViewHolder, final int position) {
        setupMainPageBannerView(baseViewHolder.mShufflingImageView, baseViewHolder.mShufflingTextView, baseViewHolder.mProtectionAndGovernanceView, baseViewHolder.mUnifiedProtectionAndGovernanceLayout, baseViewHolder.mReservationOrderLayout, (BroadcastHeaderBean) ListUtils.getItem(mBeanList, position));
        setMessageShowView(baseViewHolder.mMessageIv, baseViewHolder.mMessageTv, ((BroadcastHeaderBean) ListUtils.getItem(mBeanList, position)).getMessageNum());
        // One MainItemClickListener is built on each header bind and attached to every entry view
        // below. It receives the clicked View in onClick.
        View.OnClickListener onClickListener = new MainItemClickListener(mContext, BroadcastMessageAdapter.class);
        baseViewHolder.mMeasureFarmlandView.setOnClickListener(onClickListener);

        baseViewHolder.mTeamManagementView.setOnClickListener(onClickListener);

        baseViewHolder.mJalmeTroCollegeLayout.setOnClickListener(onClickListener);
        baseViewHolder.mInsuranceLayout.setOnClickListener(onClickListener);

        // The university icon uses its dotted variant until saveUniversityRedPointReadTime records
        // today's date; see isShowUniversityRedPoint.
        baseViewHolder.mImageView.setImageResource(isShowUniversityRedPoint() ? R.drawable.main_college_ico_point : R.drawable.main_college_ico);

        baseViewHolder.mMoreLayout.setOnClickListener(onClickListener);
        baseViewHolder.mMessageIv.setOnClickListener(onClickListener);
        baseViewHolder.mMaintenanceHomeView.setOnClickListener(onClickListener);


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a position in it.
        return (mBeanList == null) ? 0 : mBeanList.size();
    }

    /**
     * Classifies elements with instanceof checks in a fixed order. The order matters only if one
     * bean class extends another, in which case the earlier check wins. Any other class gets the
     * base adapter's default type.
     */
    @Override
    public int getItemViewType(int position) {

        Object object = mBeanList.get(position);

        if (object instanceof OrderNewsBean) {
            return ORDER_VIEW;
        } else if (object instanceof DocNewsBean) {
            return DOC_VIEW;
        } else if (object instanceof LinkNewsBean) {
            return LINK_VIEW;
        } else if (object instanceof TaskNewsBean) {
            return TASK_VIEW;
        } else if (object instanceof ProprietaryOrderNewBean) {
            return PROPRIETARY_ORDER;
        } else if (object instanceof BroadcastHeaderBean) {
            return HEADER_VIEW;
        } else if (object instanceof SystemNewsBean) {
            return SYSTEM_VIEW;
        } else if (object instanceof UniversityNewsBean) {
            return UNIVERSITY_VIEW;
        } else if (object instanceof SubscribeOrderNewsBean) {
            return SUBSCRIBE_ORDER;
        } else if (object instanceof HeroLinkBean) {
            return HERO_LINK;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * 设置Doc View 的值
     *
     * @param holderBroadcastDoc
     * @param docNewsBean
     * @param position
     */
    private void setDocViewValue(final ItemBroadcastTextHolder holderBroadcastDoc, final DocNewsBean docNewsBean, final int position) {
        // Both arguments come from onBindViewHolder; a null holder or bean leaves the row
        // untouched.
        if (holderBroadcastDoc == null || docNewsBean == null) return;
        long docOrderReadTime = docNewsBean.getReadTime();
        long docOrderMsgTime = docNewsBean.getMsgTime();
        // A text row counts as unread when it was never read (readTime 0) or was read before the
        // message time. For example, readTime 100 with msgTime 200 shows the badge, and readTime
        // 300 with msgTime 200 hides it. Order-style rows check only readTime == 0.
        if (docOrderReadTime == 0 || docOrderReadTime < docOrderMsgTime) {
            holderBroadcastDoc.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
        } else {
            holderBroadcastDoc.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastDoc.getIvBroadcastTextLogo();
        // Cancels any image load still pending for this recycled ImageView, so a slower request
        // for the previous item cannot land on this row.
        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        // The URL stays empty unless the first image passes the non-empty check and checkUrlValid.
        // With an empty URI, the loader shows default_banner_small through showImageForEmptyUri.
        // Only the first entry of getImg() is used.
        String url = "";
        if (docNewsBean.getImg() != null && !docNewsBean.getImg().isEmpty()) {
            String orderNewsImage = docNewsBean.getImg().get(0);
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    // Passes the 74x56 dp pixel limits to ImageUtils.getOssImgThumbnailUrl and
                    // uses the result as the load URL.
                    url = ImageUtils
                            .getOssImgThumbnailUrl(orderNewsImage, PLOT_THUMBNAIL_WIDTH_MAX,
                                    PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        // Options used by this and the other text rows: memory and disk caching, and RGB_565
        // bitmaps at two bytes per pixel instead of four. default_banner_small is shown while
        // loading, on failure and for an empty URI. Corners are rounded by
        // IMAGE_CORNER_RADIUS_IN_DP converted to pixels. A new options object is built on every
        // bind.
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastDoc.getTvBroadcastTextTitle().setText(docNewsBean.getTitle());
        // The title's line count is only known after layout, so the check is posted to the view's
        // queue and runs after this bind. A title that wraps to two or more lines hides the
        // digest. Otherwise the digest is shown and filled in, which includes the case where
        // getLineCount() is still 0 because layout has not happened yet.
        holderBroadcastDoc.getTvBroadcastTextTitle().post(new Runnable() {
            @Override
            public void run() {
                if (holderBroadcastDoc.getTvBroadcastTextTitle().getLineCount() > 1) {
                    holderBroadcastDoc.getTvBroadcastOrderTextDigest().setVisibility(View.GONE);
                } else {
                    holderBroadcastDoc.getTvBroadcastOrderTextDigest().setVisibility(View.VISIBLE);
                    holderBroadcastDoc.getTvBroadcastOrderTextDigest()
                            .setText(docNewsBean.getDigest());
                }
            }
        });

        holderBroadcastDoc.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(docNewsBean.getMsgTime()));

        // Click path shared by every row type: stamp readTime with the current time, persist it by
        // msgId, and rebind this position so the next bind sees the row as read. Then notify the
        // listener and finally report the click to the analytics helper. position is the value
        // captured when the row was bound.
        if (mOnMessageItemListener != null) {
            holderBroadcastDoc.getLlTextBroadcastContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    docNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(docNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, DOC_VIEW, docNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置University View 的值
     *
     * @param holderBroadcastUniversity
     * @param universityNewsBean
     * @param position
     */
    private void setUniversityViewValue(final ItemBroadcastTextHolder holderBroadcastUniversity, final UniversityNewsBean universityNewsBean, final int position) {
        // University rows follow the doc pattern, with one extra step while the row is unread.
        if (holderBroadcastUniversity == null || universityNewsBean == null) return;
        long universityOrderReadTime = universityNewsBean.getReadTime();
        long universityOrderMsgTime = universityNewsBean.getMsgTime();
        if (universityOrderReadTime == 0 || universityOrderReadTime < universityOrderMsgTime) {

            holderBroadcastUniversity.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
            // While a university row is unread, every bind asks WebViewCacheManager to reload the
            // university message URL, and each rebind calls it again.
            WebViewCacheManager.getInstance().reloadUrl(UrlUtils.getUniversityMessage());


        } else {
            holderBroadcastUniversity.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastUniversity.getIvBroadcastTextLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        String url = "";
        // Like the doc row and unlike the system, subscribe, link and hero link rows, this uses
        // the first image as given, without CustomTools.correctUrlFormat.
        if (universityNewsBean.getImg() != null && !universityNewsBean.getImg().isEmpty()) {
            String orderNewsImage = universityNewsBean.getImg().get(0);
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    url = ImageUtils.getOssImgThumbnailUrl(orderNewsImage,
                            PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastUniversity.getTvBroadcastTextTitle().setText(universityNewsBean.getTitle());
        // Unlike doc, link and hero link rows, the digest text is set here without checking the
        // title's line count.
        holderBroadcastUniversity.getTvBroadcastOrderTextDigest()
                .setText(universityNewsBean.getDigest());
        holderBroadcastUniversity.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(universityNewsBean.getMsgTime()));

        if (mOnMessageItemListener != null) {
            holderBroadcastUniversity.getLlTextBroadcastContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same read-then-notify click path, reporting UNIVERSITY_VIEW.
                    universityNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(universityNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, UNIVERSITY_VIEW, universityNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置System View 的值
     *
     * @param holderBroadcastSystem
     * @param systemNewsBean
     * @param position
     */
    private void setSystemViewValue(final ItemBroadcastTextHolder holderBroadcastSystem, final SystemNewsBean systemNewsBean, final int position) {
        // System rows use the same unread rule and loader options as doc rows, but they correct
        // the image URL first and always fill in the digest.
        if (holderBroadcastSystem == null || systemNewsBean == null) return;
        long systemOrderReadTime = systemNewsBean.getReadTime();
        long systemOrderMsgTime = systemNewsBean.getMsgTime();
        if (systemOrderReadTime == 0 || systemOrderReadTime < systemOrderMsgTime) {
            holderBroadcastSystem.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
        } else {
            holderBroadcastSystem.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastSystem.getIvBroadcastTextLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        String url = "";
        if (systemNewsBean.getImg() != null && !systemNewsBean.getImg().isEmpty()) {
            // The first image goes through CustomTools.correctUrlFormat before the emptiness and
            // validity checks. If the corrected result is empty, the placeholder is shown.
            String orderNewsImage = CustomTools.correctUrlFormat(systemNewsBean.getImg().get(0));
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    url = ImageUtils.getOssImgThumbnailUrl(orderNewsImage,
                            PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        // Same option set as the other text rows; only the builder call order differs.
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastSystem.getTvBroadcastTextTitle().setText(systemNewsBean.getTitle());
        holderBroadcastSystem.getTvBroadcastOrderTextDigest().setText(systemNewsBean.getDigest());
        holderBroadcastSystem.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(systemNewsBean.getMsgTime()));

        if (mOnMessageItemListener != null) {
            holderBroadcastSystem.getLlTextBroadcastContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting SYSTEM_VIEW.
                    systemNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(systemNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, SYSTEM_VIEW, systemNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * 设置SubscribeOrder View 的值
     *
     * @param holderBroadcastSystem
     * @param subscribeOrderNewsBean
     * @param position
     */
    private void setSubscribeOrderViewValue(final ItemBroadcastTextHolder holderBroadcastSystem, final SubscribeOrderNewsBean subscribeOrderNewsBean, final int position) {
        // Binds a SubscribeOrderNewsBean the same way a system row is bound, including the
        // corrected first image and the directly set digest. SUBSCRIBE_ORDER is reported to the
        // listener.
        if (holderBroadcastSystem == null || subscribeOrderNewsBean == null) return;
        long systemOrderReadTime = subscribeOrderNewsBean.getReadTime();
        long systemOrderMsgTime = subscribeOrderNewsBean.getMsgTime();
        if (systemOrderReadTime == 0 || systemOrderReadTime < systemOrderMsgTime) {
            holderBroadcastSystem.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
        } else {
            holderBroadcastSystem.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastSystem.getIvBroadcastTextLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        String url = "";
        if (subscribeOrderNewsBean.getImg() != null && !subscribeOrderNewsBean.getImg().isEmpty()) {
            String orderNewsImage = CustomTools.correctUrlFormat(subscribeOrderNewsBean.getImg().get(0));
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    url = ImageUtils.getOssImgThumbnailUrl(orderNewsImage,
                            PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastSystem.getTvBroadcastTextTitle().setText(subscribeOrderNewsBean.getTitle());
        holderBroadcastSystem.getTvBroadcastOrderTextDigest().setText(subscribeOrderNewsBean.getDigest());
        holderBroadcastSystem.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(subscribeOrderNewsBean.getMsgTime()));

        if (mOnMessageItemListener != null) {
            holderBroadcastSystem.getLlTextBroadcastContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting SUBSCRIBE_ORDER.
                    subscribeOrderNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(subscribeOrderNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, SUBSCRIBE_ORDER, subscribeOrderNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置Link View 的值
     *
     * @param holderBroadcastLink
     * @param linkNewsBean
     * @param position
     */
    private void setLinkViewValue(final ItemBroadcastTextHolder holderBroadcastLink, final LinkNewsBean linkNewsBean, final int position) {
        // Link rows combine the unread rule, the corrected first image and the posted title-length
        // check that shows or hides the digest.
        if (holderBroadcastLink == null || linkNewsBean == null) return;
        long linkOrderReadTime = linkNewsBean.getReadTime();
        long linkOrderMsgTime = linkNewsBean.getMsgTime();
        if (linkOrderReadTime == 0 || linkOrderReadTime < linkOrderMsgTime) {
            holderBroadcastLink.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
        } else {
            holderBroadcastLink.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastLink.getIvBroadcastTextLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        String url = "";
        if (linkNewsBean.getImg() != null && !linkNewsBean.getImg().isEmpty()) {
            String orderNewsImage = CustomTools.correctUrlFormat(linkNewsBean.getImg().get(0));
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    url = ImageUtils.getOssImgThumbnailUrl(orderNewsImage,
                            PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastLink.getTvBroadcastTextTitle().setText(linkNewsBean.getTitle());
        // Same deferred line-count check as doc rows: a title of more than one line hides the
        // digest.
        holderBroadcastLink.getTvBroadcastTextTitle().post(new Runnable() {
            @Override
            public void run() {
                if (holderBroadcastLink.getTvBroadcastTextTitle().getLineCount() > 1) {
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setVisibility(View.GONE);
                } else {
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setVisibility(View.VISIBLE);
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setText(linkNewsBean.getDigest());
                }
            }
        });

        holderBroadcastLink.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(linkNewsBean.getMsgTime()));

        if (mOnMessageItemListener != null) {
            holderBroadcastLink.getLlTextBroadcastContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting LINK_VIEW.
                    linkNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(linkNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, LINK_VIEW, linkNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * 设置HeroLink View 的值
     *
     * @param holderBroadcastLink
     * @param linkNewsBean
     * @param position
     */
    private void setHeroLinkViewValue(final ItemBroadcastTextHolder holderBroadcastLink,
                                      final HeroLinkBean linkNewsBean
            , final int position) {
        // Hero link rows repeat the link binding with two additions: a minimum logo size and the
        // invitation text set visible.
        if (holderBroadcastLink == null || linkNewsBean == null) {
            return;
        }
        long linkOrderReadTime = linkNewsBean.getReadTime();
        long linkOrderMsgTime = linkNewsBean.getMsgTime();
        if (linkOrderReadTime == 0 || linkOrderReadTime < linkOrderMsgTime) {
            holderBroadcastLink.getIvBroadcastTextNew().setVisibility(View.VISIBLE);
        } else {
            holderBroadcastLink.getIvBroadcastTextNew().setVisibility(View.GONE);
        }
        ImageView logoIv = holderBroadcastLink.getIvBroadcastTextLogo();

        // Sets a minimum logo size of 110x83 dp converted to pixels. This is larger than the 74x56
        // dp thumbnail requested below.
        logoIv.setMinimumWidth(PhoneUtils.dip2px(110));
        logoIv.setMinimumHeight(PhoneUtils.dip2px(83));

        ImageLoader.getInstance().cancelDisplayTask(logoIv);

        String url = "";
        if (linkNewsBean.getImg() != null && !linkNewsBean.getImg().isEmpty()) {
            String orderNewsImage = CustomTools.correctUrlFormat(linkNewsBean.getImg().get(0));
            if (!TextUtils.isEmpty(orderNewsImage)) {
                if (CustomTools.checkUrlValid(orderNewsImage)) {
                    url = ImageUtils.getOssImgThumbnailUrl(orderNewsImage,
                            PLOT_THUMBNAIL_WIDTH_MAX, PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }
        ImageLoader.getInstance().displayImage(url, logoIv,
                new DisplayImageOptions.Builder().cacheInMemory(true)
                        .cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .displayer(new RoundedBitmapDisplayer(
                                PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build(), null);

        holderBroadcastLink.getTvBroadcastTextTitle().setText(linkNewsBean.getTitle());
        holderBroadcastLink.getTvBroadcastTextTitle().post(new Runnable() {
            @Override
            public void run() {
                if (holderBroadcastLink.getTvBroadcastTextTitle().getLineCount() > 1) {
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setVisibility(View.GONE);
                } else {
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setVisibility(View.VISIBLE);
                    holderBroadcastLink.getTvBroadcastOrderTextDigest().setText(linkNewsBean.getDigest());
                }
            }
        });

        holderBroadcastLink.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(linkNewsBean.getMsgTime()));

        if (mOnMessageItemListener != null) {
            holderBroadcastLink.getLlTextBroadcastContainer().setOnClickListener(new View
                    .OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    linkNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(linkNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, HERO_LINK, linkNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The invitation text is made visible for every hero link row, whether or not a click
        // listener was set.
        holderBroadcastLink.getTvHeroInvitationText().setVisibility(View.VISIBLE);
    }

    /**
     * 设置自营订单 View 的值
     *
     * @param holderOrder
     * @param proprietaryOrderNew
     * @param position
     */
    private void setProprietaryOrderItemViewValue(final ItemBroadcastOrderHolder holderOrder, final ProprietaryOrderNewBean proprietaryOrderNew, final int position) {
        // Proprietary order rows: unread only when readTime is 0, no reward, and a choice between
        // two layouts depending on whether acreage and crop are both empty.
        if (holderOrder == null || proprietaryOrderNew == null) {
            return;
        }


        // Unlike text rows, the badge here depends only on readTime == 0. Once the row has been
        // read at any time, a later msgTime does not bring the badge back.
        if (proprietaryOrderNew.getReadTime() == 0) {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.GONE);
        }
        // The award line is hidden for every proprietary row, and the line below hides divider 1
        // the same way.
        holderOrder.getTvBroadcastOrderAward().setVisibility(View.GONE);

        holderOrder.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(proprietaryOrderNew.getMsgTime()));

        // 面积
        TextView orderArea = holderOrder.getTvBroadcastOrderArea();
        // 作物
        TextView orderCrop = holderOrder.getTvBroadcastOrderCrop();


        holderOrder.getViewBroadcastDivider1().setVisibility(View.GONE);

        // With neither acreage nor crop, the row becomes a title-only card: the title goes into
        // the price TextView and the detail lines are hidden. Otherwise, the price line is hidden
        // and area, crop, work info and address are shown.
        if (TextUtils.isEmpty(proprietaryOrderNew.getAcreage()) && TextUtils.isEmpty(proprietaryOrderNew.getCrop())) {
            TextView orderPrice = holderOrder.getTvBroadcastOrderPrice();
            // isShown() is false when the view or any ancestor is not visible, or when the view is
            // not attached to a window. In those cases the VISIBLE call runs too; calling it on a
            // view that is already visible changes nothing.
            if (!orderPrice.isShown()) {
                orderPrice.setVisibility(View.VISIBLE);
            }
            orderPrice.setText(proprietaryOrderNew.getTitle());
            holderOrder.getTvBroadcastOrderWorkInfo().setVisibility(View.GONE);
            holderOrder.getTvBroadcastOrderAddress().setVisibility(View.GONE);
            if (orderArea.getVisibility() != View.GONE) {
                orderArea.setVisibility(View.GONE);
            }
            // Divider 2 is hidden together with the crop, and only when the crop was not already
            // gone.
            if (orderCrop.getVisibility() != View.GONE) {
                orderCrop.setVisibility(View.GONE);
                holderOrder.getViewBroadcastDivider2().setVisibility(View.GONE);
            }
        } else {
            holderOrder.getTvBroadcastOrderPrice().setVisibility(View.GONE);

            // 作业信息，作业时间，作业架次
            TextView orderWorkInfo = holderOrder.getTvBroadcastOrderWorkInfo();
            if (!orderWorkInfo.isShown()) {
                orderWorkInfo.setVisibility(View.VISIBLE);
            }

            // 作业地点
            TextView orderArress = holderOrder.getTvBroadcastOrderAddress();
            if (!orderArress.isShown()) {
                orderArress.setVisibility(View.VISIBLE);
            }

            if (!orderArea.isShown()) {
                orderArea.setVisibility(View.VISIBLE);
            }

            // mu_null receives the formatted acreage, for example "12.34" → "12.3" and "25000" →
            // "2.5万"; see formatArea.
            orderArea.setText(
                    mContext.getString(R.string.mu_null, formatArea(proprietaryOrderNew.getAcreage())));

            if (!orderCrop.isShown()) {
                orderCrop.setVisibility(View.VISIBLE);
                holderOrder.getViewBroadcastDivider2().setVisibility(View.VISIBLE);
            }
            orderCrop.setText(proprietaryOrderNew.getCrop());
            // getWorkStartTime() is multiplied by 1000L, which treats it as seconds and converts
            // it to milliseconds in long arithmetic before DateUtil.formatDateYYYYMMDD. Work days
            // and getUavCount() fill the rest of broadcast_order_info.
            holderOrder.getTvBroadcastOrderWorkInfo()
                    .setText(mContext.getString(R.string.broadcast_order_info,
                            DateUtil.formatDateYYYYMMDD(proprietaryOrderNew.getWorkStartTime() * 1000L),
                            proprietaryOrderNew.getWorkDays(), proprietaryOrderNew.getUavCount()));

            // broadcast_order_address receives province, city and county, in that order.
            holderOrder.getTvBroadcastOrderAddress()
                    .setText(
                            mContext.getString(R.string.broadcast_order_address, proprietaryOrderNew.getProvince(), proprietaryOrderNew.getCity(), proprietaryOrderNew.getCounty()));
        }

        ImageView logoIv = holderOrder.getIvBroadcastOrderLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);
        // 获取订单图片连接
        String image = proprietaryOrderNew.getImage();
        // Of the order-style rows, only this one passes getImage() through
        // CustomTools.correctUrlFormat. The task binder uses getImage() as given.
        image = CustomTools.correctUrlFormat(image);
        String ossImgThumbUrl = "";
        if (!TextUtils.isEmpty(image)) {
            if (CustomTools.checkUrlValid(image)) {
                ossImgThumbUrl = ImageUtils.getOssImgThumbnailUrl(image, PLOT_THUMBNAIL_WIDTH_MAX,
                        PLOT_THUMBNAIL_HEIGHT_MAX);
            }
        }

        // Order-style rows add ImageScaleType.EXACTLY_STRETCHED to the text-row options, so the
        // decoded bitmap is scaled to the target size and may be enlarged.
        ImageLoader.getInstance().displayImage(ossImgThumbUrl, logoIv,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build()
                , null);

        if (mOnMessageItemListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting PROPRIETARY_ORDER.
                    proprietaryOrderNew.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(proprietaryOrderNew.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, PROPRIETARY_ORDER, proprietaryOrderNew, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Returning true consumes the long press, so the click listener does not also fire for it.
        // The long-press listener receives msgId separately from the bean.
        if (mMessageItemLongListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mMessageItemLongListener.onMessageItemLongClick(v, PROPRIETARY_ORDER, proprietaryOrderNew, proprietaryOrderNew.getMsgId(), position);
                    return true;
                }
            });
        }


        // An assignee name longer than four characters is cut to its first three plus "...", so
        // "ABCDEF" becomes "ABC...". A name of four characters or fewer is shown whole.
        String signPeople = proprietaryOrderNew.getDesignatedPerson();
        if (TextUtils.isEmpty(signPeople)) {
            holderOrder.getTvAssignPerson().setVisibility(View.GONE);
        } else {
            if (signPeople.length() > 4) {
                signPeople = TextUtils.concat(signPeople.substring(0, 3), "...").toString();
            }
            holderOrder.getTvAssignPerson().setVisibility(View.VISIBLE);
            holderOrder.getTvAssignPerson()
                    .setText(mContext.getString(R.string.broadcast_task_signer, signPeople));
        }


        // The demonstration tag shows when getUserOrderType() equals the string form of
        // OrderEnum.DEMONSTRATION_ORDER's value. Calling equals on the constant side means a null
        // type simply compares unequal.
        if (String.valueOf(OrderEnum.DEMONSTRATION_ORDER.getValue())
                .equals(proprietaryOrderNew.getUserOrderType())) {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.GONE);
        }
    }

    /**
     * 设置任务 View 的值
     *
     * @param holderOrder
     * @param taskNewsBean
     * @param position
     */
    private void setTaskItemViewValue(final ItemBroadcastOrderHolder holderOrder, final TaskNewsBean taskNewsBean, final int position) {
        // Task rows bind like proprietary orders, but they also store the task id on the holder,
        // hide divider 1 in both layouts, use the image URL without correction, and show a
        // distance line.
        if (holderOrder == null || taskNewsBean == null) {
            return;
        }

        if (taskNewsBean.getReadTime() == 0) {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.GONE);
        }
        // setOrderTaskId stores getTaskId() on the recycled holder, replacing the id left by
        // whatever order or task the holder showed before.
        holderOrder.setOrderTaskId(taskNewsBean.getTaskId());
        holderOrder.getTvBroadcastOrderAward().setVisibility(View.GONE);

        holderOrder.getTvBroadcastOrderTime().setText(DateUtil.getTimestampString(taskNewsBean.getMsgTime()));

        // 面积
        TextView orderArea = holderOrder.getTvBroadcastOrderArea();
        // 作物
        TextView orderCrop = holderOrder.getTvBroadcastOrderCrop();


        // Same choice between title-only and detail layouts as proprietary rows, except that area,
        // crop and both dividers are hidden unconditionally in the title-only case.
        if (TextUtils.isEmpty(taskNewsBean.getAcreage()) && TextUtils.isEmpty(taskNewsBean.getCrop())) {
            TextView orderPrice = holderOrder.getTvBroadcastOrderPrice();
            if (!orderPrice.isShown()) {
                orderPrice.setVisibility(View.VISIBLE);
            }
            orderPrice.setText(taskNewsBean.getTitle());
            holderOrder.getTvBroadcastOrderWorkInfo().setVisibility(View.GONE);
            holderOrder.getTvBroadcastOrderAddress().setVisibility(View.GONE);

            orderArea.setVisibility(View.GONE);
            holderOrder.getViewBroadcastDivider1().setVisibility(View.GONE);

            orderCrop.setVisibility(View.GONE);
            holderOrder.getViewBroadcastDivider2().setVisibility(View.GONE);
        } else {
            holderOrder.getTvBroadcastOrderPrice().setVisibility(View.GONE);
            holderOrder.getViewBroadcastDivider1().setVisibility(View.GONE);

            // 作业信息，作业时间，作业架次
            TextView orderWorkInfo = holderOrder.getTvBroadcastOrderWorkInfo();
            if (!orderWorkInfo.isShown()) {
                orderWorkInfo.setVisibility(View.VISIBLE);
            }

            // 作业地点
            TextView orderArress = holderOrder.getTvBroadcastOrderAddress();
            if (!orderArress.isShown()) {
                orderArress.setVisibility(View.VISIBLE);
            }

            if (!orderArea.isShown()) {
                orderArea.setVisibility(View.VISIBLE);
            }

            // The area text goes through formatArea, so an empty or unparsable acreage shows as
            // "0".
            orderArea.setText(
                    mContext.getString(R.string.mu_null, formatArea(taskNewsBean.getAcreage())));

            if (!orderCrop.isShown()) {
                orderCrop.setVisibility(View.VISIBLE);
                holderOrder.getViewBroadcastDivider2().setVisibility(View.VISIBLE);
            }
            orderCrop.setText(taskNewsBean.getCrop());
            holderOrder.getTvBroadcastOrderWorkInfo()
                    .setText(mContext.getString(R.string.broadcast_order_info,
                            DateUtil.formatDateYYYYMMDD(taskNewsBean.getWorkStartTime() * 1000L),
                            taskNewsBean.getWorkDays(), taskNewsBean.getUavCount()));

            holderOrder.getTvBroadcastOrderAddress()
                    .setText(
                            mContext.getString(R.string.broadcast_order_address, taskNewsBean.getProvince(), taskNewsBean.getCity(), taskNewsBean.getCounty()));
        }

        // Same assignee shortening as the other order-style rows: more than four characters become
        // the first three plus "...".
        String signPeople = taskNewsBean.getAssignerName();
        if (TextUtils.isEmpty(signPeople)) {
            holderOrder.getTvAssignPerson().setVisibility(View.GONE);
        } else {
            if (signPeople.length() > 4) {
                signPeople = TextUtils.concat(signPeople.substring(0, 3), "...").toString();
            }
            holderOrder.getTvAssignPerson().setVisibility(View.VISIBLE);
            holderOrder.getTvAssignPerson()
                    .setText(mContext.getString(R.string.broadcast_task_signer, signPeople));
        }


        // Task rows compare getTaskType(), not getUserOrderType(), against the demonstration
        // value.
        if (String.valueOf(OrderEnum.DEMONSTRATION_ORDER.getValue())
                .equals(taskNewsBean.getTaskType())) {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.GONE);
        }


        ImageView logoIv = holderOrder.getIvBroadcastOrderLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);
        // 获取订单图片连接
        String image = taskNewsBean.getImage();
        String ossImgThumbUrl = "";
        if (!TextUtils.isEmpty(image)) {
            if (CustomTools.checkUrlValid(image)) {
                ossImgThumbUrl = ImageUtils.getOssImgThumbnailUrl(image, PLOT_THUMBNAIL_WIDTH_MAX,
                        PLOT_THUMBNAIL_HEIGHT_MAX);
            }
        }


        // Same loader options as the other order-style rows, including EXACTLY_STRETCHED scaling.
        ImageLoader.getInstance().displayImage(ossImgThumbUrl, logoIv,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build()
                , null);

        if (mOnMessageItemListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting TASK_VIEW.
                    taskNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(taskNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, TASK_VIEW, taskNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (mMessageItemLongListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press reports TASK_VIEW and the task's msgId.
                    mMessageItemLongListener.onMessageItemLongClick(v, TASK_VIEW, taskNewsBean, taskNewsBean.getMsgId(), position);
                    return true;
                }
            });
        }
        //定位
        //距离
        holderOrder.getLocationTextLinearLayout()
                .setVisibility(taskNewsBean.getSubscribeLocation() <= 0 ? View.GONE : View.VISIBLE);
        // The distance is getSubscribeLocation() divided by 1000.0, formatted with at least one
        // integer digit and exactly one decimal, then suffixed with 公里. For example, 12340 gives
        // "12.3公里" and 500 gives "0.5公里". The text is set even when the line above is hidden for
        // values of 0 or below.
        DecimalFormat df = new DecimalFormat("######0.0");
        String location = df.format(taskNewsBean.getSubscribeLocation() / 1000.0);
        holderOrder.getLocationText().setText(location + "公里");
    }


    /**
     * 设置订单 View 的值
     *
     * @param holderOrder
     * @param orderNewsBean
     * @param position
     */
    private void setOrderItemViewValue(final ItemBroadcastOrderHolder holderOrder, final OrderNewsBean orderNewsBean, final int position) {


        // Order rows bind the reward tag, unit price, area, crop, one of two work-info layouts,
        // the first getImg() entry as thumbnail, the distance line and the subscribe label.
        if (holderOrder == null || orderNewsBean == null) {
            return;
        }

        // Same readTime == 0 badge rule as the other order-style rows.
        if (orderNewsBean.getReadTime() == 0) {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getIvBroadcastOrderNew().setVisibility(View.GONE);
        }
        // The holder stores getOrderId() in the same slot that task rows use for getTaskId().
        holderOrder.setOrderTaskId(orderNewsBean.getOrderId());
        // 显示奖励：如果reward大于0
        holderOrder.getTvBroadcastOrderAward().setVisibility(isRewardShow(orderNewsBean.getReword()) ? View.VISIBLE : View.GONE);

        // 订单奖励
        if (isRewardShow(orderNewsBean.getReword())) {
            // The reward text reuses formatArea, so "12.5" stays "12.5" and "20000" becomes
            // "2.0万". formatReward then shrinks the first character of the broadcast_order_reward
            // result. isRewardShow is evaluated twice on the same input: once for visibility, once
            // to decide whether to set the text.
            String orderRewardStr = formatArea(orderNewsBean.getReword());
            holderOrder.getTvBroadcastOrderAward()
                    .setText(
                            formatReward(mContext.getString(R.string.broadcast_order_reward, orderRewardStr)));
        }

        // 指派人
        String signPeople = orderNewsBean.getDesignatedPerson();
        // Assignee shortening as in the other order-style binders: more than four characters
        // become the first three plus "...".
        if (TextUtils.isEmpty(signPeople)) {
            holderOrder.getTvAssignPerson().setVisibility(View.GONE);
        } else {
            if (signPeople.length() > 4) {
                signPeople = TextUtils.concat(signPeople.substring(0, 3), "...").toString();
            }
            holderOrder.getTvAssignPerson().setVisibility(View.VISIBLE);
            holderOrder.getTvAssignPerson()
                    .setText(mContext.getString(R.string.broadcast_task_signer, signPeople));
        }

        // 展会订单
        if (String.valueOf(OrderEnum.DEMONSTRATION_ORDER.getValue())
                .equals(orderNewsBean.getUserOrderType())) {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getTvDemonstrationIcon().setVisibility(View.GONE);
        }

        // A null unit price shows 0; otherwise CustomTools.checkPrice supplies the value for
        // mu_yuan.
        holderOrder.getTvBroadcastOrderPrice()
                .setText(
                        mContext.getString(R.string.mu_yuan, orderNewsBean.getUnitPrice() == null ? 0 : CustomTools.checkPrice(orderNewsBean.getUnitPrice())));

        // 面积
        TextView orderArea = holderOrder.getTvBroadcastOrderArea();
        // Area and crop lines, with their dividers, are forced visible when not shown, because an
        // order holder may come back from a task or proprietary row that hid them.
        if (!orderArea.isShown()) {
            orderArea.setVisibility(View.VISIBLE);
            holderOrder.getViewBroadcastDivider1().setVisibility(View.VISIBLE);
        }
        orderArea.setText(
                mContext.getString(R.string.mu_null, formatArea(orderNewsBean.getAcreage())));

        // 作物
        TextView orderCrop = holderOrder.getTvBroadcastOrderCrop();
        if (!orderCrop.isShown()) {
            orderCrop.setVisibility(View.VISIBLE);
            holderOrder.getViewBroadcastDivider2().setVisibility(View.VISIBLE);
        }
        orderCrop.setText(orderNewsBean.getCrop());

        // 作业地点
        if (!holderOrder.getTvBroadcastOrderAddress().isShown()) {
            holderOrder.getTvBroadcastOrderAddress().setVisibility(View.VISIBLE);
        }

        // 消息时间
        holderOrder.getTvBroadcastOrderTime()
                .setText(DateUtil.getTimestampString(orderNewsBean.getMsgTime()));

        // 作业信息，如下两种情况:
        // 1： uavCount > 0 || workStartTime > 0
        // 2： uavCount == 0 && workStartTime == 0
        if (!holderOrder.getTvBroadcastOrderWorkInfo().isShown()) {
            holderOrder.getTvBroadcastOrderWorkInfo().setVisibility(View.VISIBLE);
        }
        // When getUavCount() and getWorkStartTime() are both 0, the bean's free-text work time and
        // address are shown as given. If either is nonzero, the structured format is used: start
        // date, days and UAV count, plus province, city and county. For example, uavCount 0 with
        // workStartTime 1 takes the structured path.
        if (orderNewsBean.getUavCount() == 0 && orderNewsBean.getWorkStartTime() == 0) {
            holderOrder.getTvBroadcastOrderWorkInfo().setText(orderNewsBean.getWorkTime());
            holderOrder.getTvBroadcastOrderAddress().setText(orderNewsBean.getAddr());
        } else {
            holderOrder.getTvBroadcastOrderWorkInfo()
                    .setText(mContext.getString(R.string.broadcast_order_info,
                            DateUtil.formatDateYYYYMMDD(orderNewsBean.getWorkStartTime() * 1000L),
                            orderNewsBean.getWorkDays(), orderNewsBean.getUavCount()));

            holderOrder.getTvBroadcastOrderAddress()
                    .setText(
                            mContext.getString(R.string.broadcast_order_address, orderNewsBean.getProvince(), orderNewsBean.getCity(), orderNewsBean.getCounty()));
        }


        ImageView logoIv = holderOrder.getIvBroadcastOrderLogo();
        ImageLoader.getInstance().cancelDisplayTask(logoIv);
        // 获取订单图片连接
        String image = "";
        String ossImgThumbUrl = "";
        // Unlike task and proprietary rows, the image comes from the first element of getImg(). A
        // null or empty list leaves the URL empty, so the placeholder shows.
        if (orderNewsBean.getImg() != null && !orderNewsBean.getImg().isEmpty()) {
            image = orderNewsBean.getImg().get(0);
            if (!TextUtils.isEmpty(image)) {
                if (CustomTools.checkUrlValid(image)) {
                    ossImgThumbUrl = ImageUtils.getOssImgThumbnailUrl(image, PLOT_THUMBNAIL_WIDTH_MAX,
                            PLOT_THUMBNAIL_HEIGHT_MAX);
                }
            }
        }

        ImageLoader.getInstance().displayImage(ossImgThumbUrl, logoIv,
                new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_banner_small)
                        .showImageOnFail(R.drawable.default_banner_small)
                        .showImageForEmptyUri(R.drawable.default_banner_small)
                        .cacheInMemory(true).cacheOnDisk(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(IMAGE_CORNER_RADIUS_IN_DP)))
                        .build()
                , null);

        if (mOnMessageItemListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Same click path, reporting ORDER_VIEW.
                    orderNewsBean.setReadTime(CustomTools.getCurrentTimeMillis());
                    updateReadState(orderNewsBean.getMsgId());
                    notifyItemChanged(position);
                    mOnMessageItemListener.onMessageItemClick(v, ORDER_VIEW, orderNewsBean, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (mMessageItemLongListener != null) {
            holderOrder.getLlBroadcastOrderContainer().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press reports ORDER_VIEW and this order's msgId, then consumes the
                    // event.
                    mMessageItemLongListener.onMessageItemLongClick(v, ORDER_VIEW, orderNewsBean, orderNewsBean.getMsgId(), position);

                    return true;
                }
            });
        }
        //定位
        //距离
        holderOrder.getLocationTextLinearLayout()
                .setVisibility(orderNewsBean.getSubscribeLocation() <= 0 ? View.GONE : View.VISIBLE);
        // Same distance formatting as task rows, e.g. 2500 → "2.5公里".
        DecimalFormat df = new DecimalFormat("######0.0");
        String location = df.format(orderNewsBean.getSubscribeLocation() / 1000.0);
        holderOrder.getLocationText().setText(location + "公里");
        // Logs the raw distance at info level on every bind.
        LogUtil.i(TAG, "orderNewsBean.getSubscribeLocation()==>" + orderNewsBean.getSubscribeLocation());
        Integer isSubscribeOrder = orderNewsBean.getIsSubscribeOrder();
        // The null check comes first because comparing a null Integer with an int would unbox it
        // and throw NullPointerException.
        if (isSubscribeOrder != null && isSubscribeOrder == IS_SUBSCRIBE_ORDER) {
            holderOrder.getSubscribeLabelText().setVisibility(View.VISIBLE);
        } else {
            holderOrder.getSubscribeLabelText().setVisibility(View.GONE);
        }


    }

    /**
     * Creates a new BroadcastReadStateImp on each call and passes it only the msgId. The click
     * handler sets the bean's in-memory readTime separately, so every click updates both.
     */
    private void updateReadState(long msgId) {
        BroadcastReadState broadcastReadState = new BroadcastReadStateImp();
        broadcastReadState.updateReadState(msgId);
    }

    /**
     * 格式化悬赏
     *
     * @param reward
     * @return
     */
    private SpannableString formatReward(String reward) {
        // Sets the first character of the reward text to 12 dp (the true flag makes the size
        // device-independent); the rest keeps the TextView's own size. For a three-character
        // result, only index 0 gets the span. Null, empty and single-character strings are
        // returned without styling.
        SpannableString spannableString = new SpannableString(reward);
        if (!TextUtils.isEmpty(reward) && reward.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
            spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * True only for text that parses as a double greater than 0: "5.00" gives true, while "0.00"
     * or "-1" gives false. Null, empty or unparsable text returns false, and a parse failure
     * prints its stack trace.
     */
    private boolean isRewardShow(String reward) {
        boolean show = false;
        if (!TextUtils.isEmpty(reward)) {
            try {
                double rReward = Double.parseDouble(reward);
                if (Double.compare(rReward, 0.0) > 0) {
                    show = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return show;
    }

    private void setupMainPageBannerView(ShufflingImageView shufflingImageView, ShufflingTextView
            textView, ShufflingUnifiedProtectionAndGovernanceView protectionAndGovernanceView, LinearLayout unifiedProtectionAndGovernanceLayout, LinearLayout reservationOrderLayout, final BroadcastHeaderBean data) {
        // With a null header bean, all three widgets are left as they were. For each section
        // below, its container is hidden when its list is null or empty.
        if (data == null) {
            return;
        }


        //////////////////////////////////////用户轮播图区//////////////////////////////////////////////////////////
        shufflingImageView.setTimeInterval(BANNER_SCROLL_INTERVAL);
        // A new point indicator is created and set on every header bind.
        shufflingImageView.setIndicator(new ShufflingPointViewIndicator(mContext));
        shufflingImageView.setDefaultImageResId(R.drawable.mainpage_default);
        // The displayImage callback does nothing here. A click opens either a web page or the
        // photo viewer.
        shufflingImageView.setImageResources(data.getCarouselList(),
                new ShufflingImageView.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                    }

                    @Override
                    public void onImageClick(ShufflingImageBean info, int position,
                                             View imageView) {
                        // A null info does nothing. A non-empty click URL opens
                        // LinkBroadcastDetailActivity with extras "url" and "titleMenu" set to
                        // false. Otherwise, if getPhoneList() is non-null, PhotoDetailActivity
                        // opens with that list under "photoList" and the clicked position under
                        // "position".
                        if (info != null) {
                            String url = info.getClickUrl();
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(mContext, LinkBroadcastDetailActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("titleMenu", false);
                                mContext.startActivity(intent);
                            } else {
                                if (data.getPhoneList()!=null) {
                                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                                    intent.putStringArrayListExtra("photoList", data.getPhoneList());
                                    intent.putExtra("position", position);
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                });
        //////////////////////////////////////预约订单区//////////////////////////////////////////////////////////

        if (data.getReservationOrderList() == null || data.getReservationOrderList().size() == 0) {
            reservationOrderLayout.setVisibility(View.GONE);
        } else {
            // The reservation ticker shows DocNewsBean items. A tap goes to the item listener as
            // DOC_VIEW, with the position supplied by ShufflingTextView rather than an adapter
            // position. Without a listener, a tap does nothing.
            reservationOrderLayout.setVisibility(View.VISIBLE);
            textView.setTextResources(data.getReservationOrderList(),
                    new ShufflingTextView.TextClickListener() {
                        @Override
                        public void onTextClick(DocNewsBean docNewsBean, int position, View view) {
                            if (mOnMessageItemListener != null) {
                                mOnMessageItemListener.onMessageItemClick(view, DOC_VIEW, docNewsBean, position);
                            }
                        }
                    });
			/* 轮播时间间隔 */
            textView.setTimeInterval(RESERVATION_ORDER_SCROLL_INTERVAL);
        }
        ///////////////////////////////////////统保/////////////////////////////////////////////////////////////////
        if (data.getUnifiedProtectionAndGovernanceBeans() == null || data.getUnifiedProtectionAndGovernanceBeans().size() == 0) {
            unifiedProtectionAndGovernanceLayout.setVisibility(View.GONE);
        } else {
            // Tapping a protection entry opens UnifiedProtectionAndGovernanceDetailActivity with
            // the clicked bean's msg id under "msg_id". No item listener is involved.
            unifiedProtectionAndGovernanceLayout.setVisibility(View.VISIBLE);
            protectionAndGovernanceView.setContentResources(data.getUnifiedProtectionAndGovernanceBeans(),
                    new ShufflingUnifiedProtectionAndGovernanceView.OnViewClickListener() {
                        @Override
                        public void onViewClick(UnifiedProtectionAndGovernanceBean bean, int position, View view) {
                            Intent intent = new Intent(mContext, UnifiedProtectionAndGovernanceDetailActivity.class);
                            intent.putExtra("msg_id", bean.getMsgId());
                            mContext.startActivity(intent);
                        }
                    });
        }
    }

    /*
     * 格式化 面积 或 悬赏
     */
    private String formatArea(String acreage) {
        // Returns "0" for null, empty, zero, negative or unparsable input. Values above 0 and
        // below 10000 get one decimal ("12.34" → "12.3"). Values of 10000 and above are divided by
        // 10000 and suffixed with 万 ("25000" → "2.5万", "10000" → "1.0万"). Locale.CANADA keeps the
        // decimal separator a dot whatever the device locale. Reward text also goes through this
        // method.
        String areaText = "0";
        if (TextUtils.isEmpty(acreage)) {
            return areaText;
        } else {
            try {
                Double area = Double.valueOf(acreage);
                if (area < 10000 && area > 0) {
                    areaText = String.format(Locale.CANADA, "%.1f", area);
                    return areaText;
                } else if (area >= 10000) {
                    double areaInW = area / 10000;
                    areaText = String.format(Locale.CANADA, "%.1f万", areaInW);
                    return areaText;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtil.d(TAG, e.getMessage());
            }
        }
        return areaText;
    }

    /**
     * 设置订单的标签值
     *
     * @param orderStateTv
     * @param orderState
     */
    private void setOrderItemLabel(TextView orderStateTv, int orderState) {
        // Returns without change for a null view, a negative state, or a background that is not a
        // GradientDrawable (the failed cast is caught). States 1, 2 and 7 each show the label with
        // a 1 dp stroke, using the matching broadcast_order_* color for stroke and text and the
        // matching string. Any other state hides the label.
        if (orderStateTv == null || orderState < 0) return;
        GradientDrawable bgDrawable;
        try {
            bgDrawable = (GradientDrawable) orderStateTv.getBackground();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        switch (orderState) {
            case 2:
                if (orderStateTv.getVisibility() != View.VISIBLE) {
                    orderStateTv.setVisibility(View.VISIBLE);
                }
                bgDrawable.setStroke(CustomTools.dip2px(1),
                        mContext.getResources().getColor(R.color.broadcast_order_cancel));
                orderStateTv
                        .setTextColor(mContext.getResources().getColor(R.color.broadcast_order_cancel));
                orderStateTv.setText(R.string.broadcast_order_cancel);

                break;
            case 7:
                if (orderStateTv.getVisibility() != View.VISIBLE) {
                    orderStateTv.setVisibility(View.VISIBLE);
                }
                bgDrawable.setStroke(CustomTools.dip2px(1),
                        mContext.getResources().getColor(R.color.broadcast_order_receive));
                orderStateTv
                        .setTextColor(mContext.getResources().getColor(R.color.broadcast_order_receive));
                orderStateTv.setText(R.string.broadcast_order_receive);

                break;
            case 1:
                if (orderStateTv.getVisibility() != View.VISIBLE) {
                    orderStateTv.setVisibility(View.VISIBLE);
                }
                bgDrawable.setStroke(CustomTools.dip2px(1),
                        mContext.getResources().getColor(R.color.broadcast_order_robbed));
                orderStateTv
                        .setTextColor(mContext.getResources().getColor(R.color.broadcast_order_robbed));
                orderStateTv.setText(R.string.broadcast_order_robbed);

                break;
            default:
                orderStateTv.setVisibility(View.GONE);
                break;

        }


    }

    /**
     * Returns true unless the day stored under "universityRedPoint" equals today's
     * DateUtil.getYearMonthDay value. A day saved by saveUniversityRedPointReadTime hides the dot
     * for the rest of that day; on the next day the values differ and this returns true again.
     */
    private boolean isShowUniversityRedPoint() {
        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        Preferences sp = Preferences.build(mContext);
        long universityRedPointDay = sp.getLong("universityRedPoint", 0);
        return currentDay != universityRedPointDay;
    }

    /**
     * 保存当日显示大学题的红点
     */
    public static void saveUniversityRedPointReadTime() {
        // Static, so it can be called without an adapter, and it uses the application context. The
        // header picks up the new value on its next bind, since isShowUniversityRedPoint is read
        // only in setHeaderView.
        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        Preferences sp = Preferences.build(MyApplication.getAppContext());
        sp.putLong("universityRedPoint", currentDay);
    }

    /**
     * Records today under "eventENtranceRedPoint" and copies the current "maxEventId" into
     * "curretMaxEventId". After this, isShowEventEntranceRedPoint returns false until both a new
     * day arrives and maxEventId grows past the copied value.
     */
    public void saveEventEntranceRedPointReadTime() {
        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        Preferences sp = Preferences.build(MyApplication.getAppContext());
        sp.putLong("eventENtranceRedPoint", currentDay);
        int maxEventId = sp.getInt("maxEventId", 0);
        sp.putInt("curretMaxEventId", maxEventId);
    }

    /**
     * Both conditions must hold: the stored day differs from today, and maxEventId exceeds
     * curretMaxEventId. With nothing stored, maxEventId defaults to 0 and curretMaxEventId to -1,
     * so 0 > -1 passes the id check.
     */
    private boolean isShowEventEntranceRedPoint() {
        long currentDay = DateUtil.getYearMonthDay(System.currentTimeMillis());
        Preferences sp = Preferences.build(mContext);
        int maxEventId = sp.getInt("maxEventId", 0);
        int currentMaxEventId = sp.getInt("curretMaxEventId", -1);
        long eventEntranceRedPointDay = sp.getLong("eventENtranceRedPoint", 0);
        return currentDay != eventEntranceRedPointDay && maxEventId > currentMaxEventId;
    }

    /**
     * 设置消息展示样式
     *
     * @param messageIv
     * @param messageTv
     * @param messageNum
     */
    private void setMessageShowView(ImageView messageIv, TextView messageTv, int messageNum) {
        // The icon is always visible, and a count of 0 hides the badge. Any nonzero count up to 9
        // uses a 14x14 dp oval, 10–99 a 20x14 dp rectangle, and above 99 the over_ninety_nine
        // string in a 24x14 dp rectangle. For example, 7 gives oval "7", 42 gives rectangle "42",
        // and 150 gives over_ninety_nine.
        messageIv.setVisibility(View.VISIBLE);
        if (messageNum != 0) {
            messageTv.setVisibility(View.VISIBLE);
            if (messageNum <= 9) {
                messageTv.setText(String.valueOf(messageNum));
                messageTv.setWidth(PhoneUtils.dip2px(14));
                messageTv.setHeight(PhoneUtils.dip2px(14));
                messageTv.setBackgroundResource(R.drawable.message_tv_bg_oval);
            } else if (messageNum <= 99) {
                messageTv.setText(String.valueOf(messageNum));
                messageTv.setWidth(PhoneUtils.dip2px(20));
                messageTv.setHeight(PhoneUtils.dip2px(14));
                messageTv.setBackgroundResource(R.drawable.message_tv_bg_rect);
            } else {
                messageTv.setText(mContext.getString(R.string.over_ninety_nine));
                messageTv.setWidth(PhoneUtils.dip2px(24));
                messageTv.setHeight(PhoneUtils.dip2px(14));
                messageTv.setBackgroundResource(R.drawable.message_tv_bg_rect);
            }

        } else {
            messageTv.setVisibility(View.GONE);
        }
    }

    /**
     * msgType is one of the view-type constants, and object is the bean of that type. For the
     * reservation ticker, object is a DocNewsBean and msgType is DOC_VIEW.
     */
    public interface OnMessageItemListener {
        void onMessageItemClick(View view, int msgType, Object object, int position);
    }

    /**
     * Adds the bean's msgId. Only order, task and proprietary rows call it.
     */
    public interface OnMessageItemLongListener {
        void onMessageItemLongClick(View view, int msgType, Object object, long msgId, int position);
    }

    /**
     * Holds the header layout's views, looked up once by id. It is an inner, non-static class, so
     * only an adapter instance can create it, which onCreateViewHolder does for HEADER_VIEW.
     */
    public class BroadcastHeaderViewHolder extends RecyclerView.ViewHolder {
        private ShufflingImageView mShufflingImageView;
        private ShufflingTextView mShufflingTextView;
        private ShufflingUnifiedProtectionAndGovernanceView mProtectionAndGovernanceView;
        private View mJalmeTroCollegeLayout;
        private View mMeasureFarmlandView;
        private View mTeamManagementView;
        private View mMaintenanceHomeView;
        private ImageView mImageView;
        private ImageView mMessageIv;
        private TextView mMessageTv;
        private LinearLayout mReservationOrderLayout;
        private LinearLayout mUnifiedProtectionAndGovernanceLayout;
        private LinearLayout mMoreLayout;
        private LinearLayout mInsuranceLayout;

        /**
         * Inflates main_header_view_layout without attaching it to a parent; onCreateViewHolder
         * passes null as the parent.
         */
        private BroadcastHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater.inflate(R.layout.main_header_view_layout, parent, false));
        }

        private BroadcastHeaderViewHolder(View view) {
            super(view);

            // The entry views found here get the shared MainItemClickListener in setHeaderView.
            mJalmeTroCollegeLayout = view.findViewById(R.id.jalmeTroCollegeLayout);

            // Each cast assumes the layout's id belongs to that widget class. A mismatch throws
            // ClassCastException when the header holder is created.
            mShufflingImageView = (ShufflingImageView) view.findViewById(R.id.main_title_banner_view);
            mShufflingTextView = (ShufflingTextView) view.findViewById(R.id.reservation_order_text);
            mMeasureFarmlandView = view.findViewById(R.id.measureFarmlandLayout);
            mTeamManagementView = view.findViewById(R.id.mTeamManagementRl);
            mMaintenanceHomeView = view.findViewById(R.id.maintenance_home_layout);
            mImageView = (ImageView) view.findViewById(R.id.iv_broadcast_university);

            mMessageIv = (ImageView) view.findViewById(R.id.message_iv);
            mMessageTv = (TextView) view.findViewById(R.id.message_tv);

            mProtectionAndGovernanceView = (ShufflingUnifiedProtectionAndGovernanceView) view.findViewById(R.id.unified_protection_and_governance);
            mReservationOrderLayout = (LinearLayout) view.findViewById(R.id.reservation_order_layout);
            mUnifiedProtectionAndGovernanceLayout = (LinearLayout) view.findViewById(R.id.unified_protection_and_governance_layout);
            mMoreLayout = (LinearLayout) view.findViewById(R.id.more_layout);
            mInsuranceLayout = (LinearLayout) view.findViewById(R.id.insurance_layout);

        }
    }

}
