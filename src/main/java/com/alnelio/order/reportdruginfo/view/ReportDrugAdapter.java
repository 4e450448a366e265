/*
 * Shows one row per drug entry from a list of ReportCropDrugJsonBean.MedicalInformation beans.
 * Each row has a front and a back picture slot, two numeric fields and a delete button. Text typed
 * into the fields is parsed and written straight into that row's bean, so the list given to
 * setList itself holds the edits. Taps on a picture, and deletions confirmed in a dialog, are
 * reported to the ItemDrugWidgetOnClickListener with the row position and an action code. The
 * isEnable flag passed at construction decides whether rows can be edited and deleted.
 */
package com.alnelio.order.reportdruginfo.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.widget.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Locale;

public class ReportDrugAdapter extends BaseAdapter {
    private Context mCtx;
    /**
     * Fixed at construction; when false the fields are disabled and the delete button is hidden,
     * but picture taps are still reported.
     */
    private boolean mIsEnable;
    /**
     * setList stores the caller's reference as is; the watchers write into its beans and a
     * confirmed delete removes from it. Null until setList is called.
     */
    private ArrayList<ReportCropDrugJsonBean.MedicalInformation> mList;
    private ItemDrugWidgetOnClickListener mOnItemWidgetClickListener;

    /**
     * The listener is called from click handlers without a null check, so it must be non-null once
     * any picture or delete button can be tapped.
     */
    public ReportDrugAdapter(Context ctx, boolean isEnable, ItemDrugWidgetOnClickListener
            onItemWidgetClickListener) {
        mOnItemWidgetClickListener = onItemWidgetClickListener;
        this.mCtx = ctx;
        this.mIsEnable = isEnable;
    }

    /**
     * Replaces the rows shown and redraws; null or an empty list shows no rows.
     */
    public void setList(ArrayList<ReportCropDrugJsonBean.MedicalInformation> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, so getView is not called for any row before setList supplies
        // data.
        if (null != mList && !mList.isEmpty()) return mList.size();
        else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter; callers read the list they passed to setList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        final ReportCropDrugJsonBean.MedicalInformation drugInfoBean = mList.get(position);

        ReportCropsDrufViewHolder viewHolder;
        if (null == convertView) {
            // With a null parent, layout params on the root of the row XML are not applied.
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_report_drug_layout, null);
            viewHolder = new ReportCropsDrufViewHolder();
            viewHolder.mLlDrugPositive = (LinearLayout) convertView.findViewById(R.id
                    .mLlDrugPositive);
            viewHolder.mIvDrugPositive = (ImageView) convertView.findViewById(R.id
                    .mIvDrugPositive);
            viewHolder.mLlDrugReverse = (LinearLayout) convertView.findViewById(R.id
                    .mLlDrugReverse);
            viewHolder.mIvDrugReverse = (ImageView) convertView.findViewById(R.id.mIvDrugReverse);
            viewHolder.mEtUnitBag = (EditText) convertView.findViewById(R.id.mEtUnitBag);
            viewHolder.mEtUnitMu = (EditText) convertView.findViewById(R.id.mEtUnitMu);
            viewHolder.mRlDelete = (RelativeLayout) convertView.findViewById(R.id.mRlDelete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ReportCropsDrufViewHolder) convertView.getTag();
        }

        // Each side shows the loaded picture when the bean has a URL, and otherwise shows the
        // placeholder layout.
        setPictInfo(drugInfoBean.getDrugPositiveUrl(), viewHolder.mIvDrugPositive, viewHolder
                .mLlDrugPositive);
        setPictInfo(drugInfoBean.getDrugReverseUrl(), viewHolder.mIvDrugReverse, viewHolder
                .mLlDrugReverse);
        // The watchers from this view's previous bind must come off before setText, or filling in
        // this row would write its values into the bean the recycled view showed last.
        viewHolder.mEtUnitBag.removeTextChangedListener(viewHolder.mBagWatcher);
        viewHolder.mEtUnitMu.removeTextChangedListener(viewHolder.mMuWatcher);
        // Zero is shown as an empty field rather than a number.
        viewHolder.mEtUnitBag.setText(drugInfoBean.getDrugNumber() == 0 ? "" : (drugInfoBean
                .getDrugNumber() + ""));
        // One decimal place, e.g. 2.25 is shown as "2.3"; Locale.CHINA gives a '.' separator,
        // which Double.parseDouble can read back.
        viewHolder.mEtUnitMu.setText(drugInfoBean.getUnitMu() == 0 ? "" :
                (String.format(Locale.CHINA, "%.1f", drugInfoBean.getUnitMu())));

        if (mIsEnable) {
            // The row at position 0 never gets a delete button, so this adapter never offers to
            // delete the first entry.
            viewHolder.mRlDelete.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            viewHolder.mRlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound; notifyDataSetChanged after a delete
                    // binds the visible rows again with new positions.
                    deleteDialog(mList, position);
                }
            });
        } else {
            viewHolder.mRlDelete.setVisibility(View.GONE);
        }
        if (mIsEnable) {
            viewHolder.mEtUnitBag.setEnabled(true);
            viewHolder.mEtUnitMu.setEnabled(true);
        } else {
            viewHolder.mEtUnitBag.setEnabled(false);
            viewHolder.mEtUnitMu.setEnabled(false);
        }
        // The new watcher is stored in the holder so the next bind of this view can remove it.
        viewHolder.mEtUnitBag.addTextChangedListener(viewHolder.mBagWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("afterTextChanged:", "mEtUnitBag:" + s);
                // Empty text leaves the bean unchanged, so clearing the field does not reset the
                // stored value to 0.
                if (!TextUtils.isEmpty(s.toString()))
                    try {
                        // Writes into drugInfoBean, the bean that was at this position when
                        // getView ran.
                        drugInfoBean.setDrugNumber(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the bean's last value.
                    }
            }
        });
        viewHolder.mEtUnitMu.addTextChangedListener(viewHolder.mMuWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("afterTextChanged:", "mEtUnitMu:" + s);
                if (!TextUtils.isEmpty(s.toString()))
                    try {
                        // Typing "1.5" stores 1.5, which the next bind shows again as "1.5"
                        // through the format above.
                        drugInfoBean.setUnitMu(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the bean's last value.
                    }
            }
        });
        viewHolder.mLlDrugPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder and the image report the same code because setPictInfo leaves
                // only one of them visible.
                mOnItemWidgetClickListener.itemDrugWidgetOnClickListener(position, 60018);
            }
        });
        viewHolder.mIvDrugPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemWidgetClickListener.itemDrugWidgetOnClickListener(position, 60018);
            }
        });
        viewHolder.mLlDrugReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back picture uses its own code through both of its views, just as the front
                // does.
                mOnItemWidgetClickListener.itemDrugWidgetOnClickListener(position, 60019);
            }
        });
        viewHolder.mIvDrugReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemWidgetClickListener.itemDrugWidgetOnClickListener(position, 60019);
            }
        });

        return convertView;
    }

    /**
     * Afterwards exactly one of the two views is visible: the image when pictUrl is non-empty, and
     * otherwise the placeholder layout.
     */
    public void setPictInfo(String pictUrl, ImageView imageViewWidget, View
            layoutViewWidget) {
        if (!TextUtils.isEmpty(pictUrl)) {
            // New options are built on each call: the image is stretched to fill the view and
            // cached in memory and on disk, its corners are rounded by 4.5 dp converted to pixels,
            // and the default banner shows while it loads.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.default_banner_small)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new RoundedBitmapDisplayer(PhoneUtils.dip2px(4.5f))).build();
            // Loading is asynchronous and passes no callback, so the visibility switch below
            // happens at once, before the picture arrives.
            ImageLoader.getInstance().displayImage(pictUrl, imageViewWidget, options, null);
            imageViewWidget.setVisibility(View.VISIBLE);
            layoutViewWidget.setVisibility(View.GONE);
        } else {
            imageViewWidget.setVisibility(View.GONE);
            layoutViewWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Second argument is an action code: 60018 front picture, 60019 back picture, 60020 item deleted.
     */
    public interface ItemDrugWidgetOnClickListener {
        void itemDrugWidgetOnClickListener(int position, int widgetId);
    }

    public void deleteDialog(final ArrayList<ReportCropDrugJsonBean.MedicalInformation>
                                     list, final int position) {
        // Outside touches and the back key are disabled further down, so only the two buttons
        // close this dialog.
        final CustomDialog customDialog = new CustomDialog(mCtx);
        customDialog.setMessage(mCtx.getResources().getString(R.string.delete_drug));
        customDialog.setNegativeButton(R.drawable.dialog_cancel_ico, mCtx.getResources()
                .getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog and leaves the list unchanged.
                customDialog.dismiss();
            }
        });
        customDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mCtx.getResources()
                .getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is removed from the caller's list before the listener is notified, so
                // the list has already shrunk when it runs, and position is the index the entry
                // had.
                list.remove(position);
                notifyDataSetChanged();
                mOnItemWidgetClickListener.itemDrugWidgetOnClickListener(position, 60020);
            }
        });

        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);
        customDialog.show();
    }

    /**
     * Holds one row's views, plus the two watchers currently attached to its fields.
     */
    public class ReportCropsDrufViewHolder {
        private LinearLayout mLlDrugPositive;
        private ImageView mIvDrugPositive;
        private LinearLayout mLlDrugReverse;
        private ImageView mIvDrugReverse;
        private EditText mEtUnitBag;
        private EditText mEtUnitMu;
        private RelativeLayout mRlDelete;
        private TextWatcher mBagWatcher;
        private TextWatcher mMuWatcher;
    }
}
