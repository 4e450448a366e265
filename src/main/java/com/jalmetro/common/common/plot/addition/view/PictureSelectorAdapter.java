/*
 * Backs a grid of picture thumbnails with an optional trailing add tile, where the user can add
 * pictures, remove one after confirming, or open a full-screen viewer. The adapter only reads the
 * caller's list of PictureInfo. Additions and removals are reported through OnItemClickClick, and
 * the caller owns any change to the list. Each cell loads its image through Universal Image
 * Loader, preferring a local file over the remote URL, while the viewer receives every picture's
 * original local file or remote URL. PictureInfo is the serializable and parcelable record of one
 * picture's paths and its remote thumbnail URL.
 */
package com.jalmetro.common.common.plot.addition.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.jalmetro.common.R;
import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.jalmetro.common.common.widget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器适配器
 *
 */
public class PictureSelectorAdapter extends BaseAdapter {

    private static final String TAG = "PictureSelectorAdapter";

    /**
     * Held by reference, not copied, so changes the caller makes to this list are what later calls
     * see.
     */
    private final List<PictureInfo> mPictureList;
    /**
     * Capacity that decides whether the add tile is still counted.
     */
    private final int mMaxPictureNum;
    /**
     * When true, no add tile is counted and delete buttons are hidden.
     */
    private final boolean mViewOnly;

    private final OnItemClickClick mOnClickListener;
    /**
     * When true, tapping a picture thumbnail opens PhotoDetailActivity.
     */
    private final boolean mShowBigPictureOnClick;

    private Context mContext;

    public PictureSelectorAdapter(Context context,
                                  List<PictureInfo> pictureList,
                                  int maxNum,
                                  boolean viewOnly,
                                  OnItemClickClick onClickListener) {
        this(context, pictureList, maxNum, viewOnly, onClickListener, false);
    }

    /**
     * @param showBigPictureOnClick 是否在点击时显示大图
     */
    public PictureSelectorAdapter(Context context,
                                  List<PictureInfo> pictureList,
                                  int maxNum,
                                  boolean viewOnly,
                                  OnItemClickClick onClickListener,
                                  boolean showBigPictureOnClick) {
        // Rejects a null context, a null list and a maximum below one. The listener may be null,
        // in which case no add or delete handlers are attached.
        if(context == null || pictureList == null || maxNum < 1) {
            throw new IllegalArgumentException("PictureSelectorAdapter invalid parameters! parameters " +
                    "context is " + context + "  , pictureList is " + pictureList + "  ,maxNum is " + maxNum);
        }
        mContext = context;
        mPictureList = pictureList;
        mViewOnly = viewOnly;
        mMaxPictureNum = maxNum;
        mOnClickListener = onClickListener;
        mShowBigPictureOnClick = showBigPictureOnClick;
    }

    @Override
    public int getCount() {
        // View-only mode counts exactly the pictures. Otherwise one extra cell, the add tile, is
        // counted unless the list size equals the maximum. With a maximum of 3, two pictures give
        // 3 cells, the last being the add tile, and three pictures give 3 cells with no tile.
        if (mViewOnly) {
            return mPictureList.size();
        } else {
            return mMaxPictureNum == mPictureList.size() ? mPictureList.size() : mPictureList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly; the add tile's position has no backing entry.
        return mPictureList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when an earlier picture is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_picture_seletor, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.show_image_view);
        Button removeBtn = (Button) convertView.findViewById(R.id.delete_btn);

        // Cells are recycled, so listeners and any pending image load left from a previous
        // position are cleared first. Otherwise a late load or an old handler could land on the
        // wrong cell.
        imageView.setOnClickListener(null);
        removeBtn.setOnClickListener(null);
        ImageLoader.getInstance().cancelDisplayTask(imageView);

        // The position just past the last picture is the add tile.
        if(position == mPictureList.size()){
            imageView.setImageResource(R.drawable.tianjialan);
            removeBtn.setVisibility(View.GONE);
            if (mOnClickListener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        mOnClickListener.onAddClick();
                        // Each click handler reports the click to the analytics SDK after doing
                        // its own work.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if(position == mMaxPictureNum){
                imageView.setVisibility(View.GONE);
            }
        }else{
            // Restores visibility that a recycled cell may carry over from the add-tile branch.
            imageView.setVisibility(View.VISIBLE);
            removeBtn.setVisibility(View.VISIBLE);
            PictureInfo pictureInfo = mPictureList.get(position);

            String uri;
            if(pictureInfo.mLocalPath != null) {
                uri = "file://" + pictureInfo.mLocalPath;
            } else {
                uri = pictureInfo.mRemoteUrl;
            }
            ImageLoader.getInstance().displayImage(uri, imageView);

            if (mOnClickListener != null) {
                removeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        // Deletion needs confirmation. The dialog ignores outside touches and
                        // cancel, so the user has to pick one of its two buttons.
                        CustomDialog customDialog = new CustomDialog(mContext);
                        customDialog.setMessage(mContext.getResources().getString(R.string.delete_picture_msg));
                        customDialog.setNegativeButton(mContext.getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        customDialog.setPositiveButton(mContext.getResources().getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Reports the position captured when the cell was bound; the
                                // adapter itself removes nothing from the list.
                                mOnClickListener.onRemoveClick(position);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        customDialog.setCanceledOnTouchOutside(false);
                        customDialog.setCancelable(false);
                        customDialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (mShowBigPictureOnClick) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        // Builds a URI for every picture, not just this one, so the viewer gets
                        // the whole set. Here the original local file takes priority over
                        // mLocalPath, and an empty original counts as missing and falls back to
                        // the remote URL.
                        ArrayList<String> photoUris = new ArrayList<String>();
                        String uri;
                        for (PictureInfo picture : mPictureList) {
                            if (!TextUtils.isEmpty(picture.mLocalPathOriginal)) {
                                uri = "file://" + picture.mLocalPathOriginal;
                            } else {
                                uri = picture.mRemoteUrl;
                            }

                            photoUris.add(uri);
                            LogUtil.v(TAG, "big photo uri " + uri);
                        }

                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putStringArrayListExtra("photoList", photoUris);
                        // The position extra is added only when it indexes the built list, which
                        // holds for any picture cell.
                        if (position >= 0 && position < photoUris.size()) {
                            intent.putExtra("position", position);
                        }
                        mContext.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            // Runs after the lines above made the button visible and may have attached its
            // listener, so view-only mode still ends with the button hidden.
            if (mViewOnly) {
                removeBtn.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Paths of one picture: a remote URL, an optional original local file and the local file shown
     * in the grid. It also holds a remote thumbnail URL sized from the dp dimensions.
     */
    public static final class PictureInfo implements Serializable, Parcelable {

        /**
         * Default thumbnail size in dp, converted to pixels before the remote thumbnail URL is
         * built.
         */
        private static final int DEFAULT_THUMBNAIL_WIDTH_IN_DP = 76;
        private static final int DEFAULT_THUMBNAIL_HEIGHT_IN_DP = 105;

        public String mRemoteUrl;
        public String mLocalPathOriginal; // local picture, may not set
        public String mLocalPath; // local picture

        private int mThumbnailWidthInDp;
        private int mThumbnailHeightInDp;
        private String mRemoteThumbnailUrl;

        /**
         * Copies only the three paths; the target's thumbnail sizes and remote thumbnail URL keep
         * their previous values.
         */
        public static void copy(PictureInfo from, PictureInfo to) {
            to.mLocalPath = from.mLocalPath;
            to.mLocalPathOriginal = from.mLocalPathOriginal;
            to.mRemoteUrl = from.mRemoteUrl;
        }

        public PictureInfo() {
            // All paths start null, with the default thumbnail size.
            this(null, null, null, DEFAULT_THUMBNAIL_WIDTH_IN_DP, DEFAULT_THUMBNAIL_HEIGHT_IN_DP);
        }

        public PictureInfo(String remoteUrl,
                           String localPathOriginal,
                           String localPath,
                           int thumbnailWidthInDp,
                           int thumbnailHeightInDp) {
            mRemoteUrl = remoteUrl;
            mLocalPathOriginal = localPathOriginal;
            mLocalPath = localPath;
            mThumbnailWidthInDp = thumbnailWidthInDp;
            mThumbnailHeightInDp = thumbnailHeightInDp;
            // Computed once here from the remote URL; a later change to the public mRemoteUrl
            // field leaves it unchanged.
            mRemoteThumbnailUrl = ImageUtils.getOssImgThumbnailUrl(mRemoteUrl,
                    PhoneUtils.dip2px(mThumbnailWidthInDp),
                    PhoneUtils.dip2px(mThumbnailHeightInDp));
        }

        public String getRemoteThumbnailUrl() {
            return mRemoteThumbnailUrl;
        }

        public String getRemoteUrl() {
            return mRemoteUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order here must match the Parcel constructor exactly: three strings, two
            // ints, then the thumbnail URL string.
            dest.writeString(this.mRemoteUrl);
            dest.writeString(this.mLocalPathOriginal);
            dest.writeString(this.mLocalPath);
            dest.writeInt(this.mThumbnailWidthInDp);
            dest.writeInt(this.mThumbnailHeightInDp);
            dest.writeString(this.mRemoteThumbnailUrl);
        }

        /**
         * Restores the stored thumbnail URL instead of computing it again.
         */
        protected PictureInfo(Parcel in) {
            this.mRemoteUrl = in.readString();
            this.mLocalPathOriginal = in.readString();
            this.mLocalPath = in.readString();
            this.mThumbnailWidthInDp = in.readInt();
            this.mThumbnailHeightInDp = in.readInt();
            this.mRemoteThumbnailUrl = in.readString();
        }

        /**
         * Required by Parcelable so Android can rebuild single PictureInfo instances and arrays of
         * them.
         */
        public static final Parcelable.Creator<PictureInfo> CREATOR = new Parcelable.Creator<PictureInfo>() {
            @Override
            public PictureInfo createFromParcel(Parcel source) {
                return new PictureInfo(source);
            }

            @Override
            public PictureInfo[] newArray(int size) {
                return new PictureInfo[size];
            }
        };
    }

    /**
     * Callbacks from the grid: onAddClick for the add tile, and onRemoveClick with the cell
     * position once the user confirms deletion.
     */
    public interface OnItemClickClick {
        void onAddClick();
        void onRemoveClick(int position);
    }

}
