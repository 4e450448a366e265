/*
 * Grid adapter that shows a list of pictures, each loaded from its compressed local file when
 * there is one and otherwise from its remote URL. While editing, and while fewer than the maximum
 * are shown, an add tile follows the pictures. The list is stored by reference and never changed
 * here, so the caller edits it and refreshes the adapter. Add and remove taps go back to the
 * caller through OnItemClickClick, and a remove only fires after the user confirms a dialog.
 * PictureInfo holds one picture's paths and a thumbnail URL, and can travel in a Parcel or be
 * serialized.
 */
package com.alnelio.clientmanage.plot.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.jalmetro.common.common.phone.detail.PhotoDetailActivity;
import com.jalmetro.common.common.utils.ImageUtils;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;
import com.alnelio.R;
import com.alnelio.widget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照，选择图片，图片预览
 */
public class PictureSelectorAdapter extends BaseAdapter {

    /**图片对象*/
    public static final class PictureInfo implements Serializable, Parcelable {
        /** 远端图片URL*/
        public String mRemoteUrl;
        /** 本地图片路径*/
        public String mLocalPathOriginal;
        /** 本地压缩后的图片路径*/
        public String mLocalPath;

        /**
         * Copies only the three public paths. The target keeps its own thumbnail size and
         * thumbnail URL, which still reflect its earlier remote URL.
         */
        public static void copy(PictureInfo from, PictureInfo to) {
            to.mLocalPath = from.mLocalPath;
            to.mLocalPathOriginal = from.mLocalPathOriginal;
            to.mRemoteUrl = from.mRemoteUrl;
        }

        /** 默认缩略图宽高*/
        private static final int DEFAULT_THUMBNAIL_WIDTH_IN_DP = 76;
        private static final int DEFAULT_THUMBNAIL_HEIGHT_IN_DP = 105;
        /** 远端缩略图URL*/
        private String mRemoteThumbnailUrl;
        /** 远端缩略图宽*/
        private int mThumbnailWidthInDp;
        /** 远端缩略图高*/
        private int mThumbnailHeightInDp;

        /**
         * Uses the default 76 x 105 dp size, and the thumbnail URL is computed here from a null
         * remote URL.
         */
        public PictureInfo() {
            this(null, null, null, DEFAULT_THUMBNAIL_WIDTH_IN_DP, DEFAULT_THUMBNAIL_HEIGHT_IN_DP);
        }

        public PictureInfo(String remoteUrl, String localPathOriginal, String localPath, int thumbnailWidthInDp, int thumbnailHeightInDp) {
            mRemoteUrl = remoteUrl;
            mLocalPathOriginal = localPathOriginal;
            mLocalPath = localPath;
            mThumbnailWidthInDp = thumbnailWidthInDp;
            mThumbnailHeightInDp = thumbnailHeightInDp;
            // The thumbnail URL is computed once, from the remote URL and the dp size converted to
            // pixels. Setting mRemoteUrl later leaves getRemoteThumbnailUrl returning the old
            // value.
            mRemoteThumbnailUrl = ImageUtils.getOssImgThumbnailUrl(mRemoteUrl, PhoneUtils.dip2px(mThumbnailWidthInDp), PhoneUtils.dip2px(mThumbnailHeightInDp));
        }

        public String getRemoteThumbnailUrl() {
            return mRemoteThumbnailUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written in a fixed order that the Parcel constructor reads back in
            // the same order. A new field must be added to both places at the same position, or
            // the values shift into the wrong fields.
            dest.writeString(this.mRemoteUrl);
            dest.writeString(this.mLocalPathOriginal);
            dest.writeString(this.mLocalPath);
            dest.writeInt(this.mThumbnailWidthInDp);
            dest.writeInt(this.mThumbnailHeightInDp);
            dest.writeString(this.mRemoteThumbnailUrl);
        }

        /**
         * Restores the stored thumbnail URL instead of recomputing it, so the rebuilt object keeps
         * exactly the URL the sender had.
         */
        protected PictureInfo(Parcel in) {
            this.mRemoteUrl = in.readString();
            this.mLocalPathOriginal = in.readString();
            this.mLocalPath = in.readString();
            this.mThumbnailWidthInDp = in.readInt();
            this.mThumbnailHeightInDp = in.readInt();
            this.mRemoteThumbnailUrl = in.readString();
        }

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
     * onRemoveClick receives the adapter position. That position equals the index in the picture
     * list, because only positions below the list size show pictures.
     */
    public interface OnItemClickClick {
        /**
         * 添加图片
         */
        void onAddClick();

        /**
         * 删除图片
         *
         * @param position 被删除图片的索引
         */
        void onRemoveClick(int position);
    }

    private static final String TAG = "PictureSelectorAdapter";

    private Context mContext;
    private final List<PictureInfo> mPictureList;

    private final int mMaxPictureNum;
    private final boolean mViewOnly;
    private final boolean mShowBigPictureOnClick;
    private final OnItemClickClick mOnClickListener;

    public PictureSelectorAdapter(Context context, List<PictureInfo> pictureList, int maxPictureNum, boolean viewOnly, OnItemClickClick onClick) {
        this(context, pictureList, maxPictureNum, viewOnly, onClick, false);
    }

    public PictureSelectorAdapter(Context context, List<PictureInfo> pictureList, int maxPictureNum, boolean viewOnly, OnItemClickClick onClick, boolean showBigPictureOnClick) {
        super();
        // A null click listener is allowed. In that case no add or remove taps are wired in
        // getView.
        if (context == null || pictureList == null || maxPictureNum < 1) {
            throw new IllegalArgumentException("PictureSelectorAdapter invalid parameters!");
        }
        mContext = context;
        mPictureList = pictureList;
        mViewOnly = viewOnly;
        mMaxPictureNum = maxPictureNum;
        mOnClickListener = onClick;
        mShowBigPictureOnClick = showBigPictureOnClick;
    }

    @Override
    public int getCount() {
        // While editing, one extra slot is counted for the add tile unless the list has reached
        // the maximum. For example, with max 9, three pictures give 4 items and nine pictures give
        // 9. In view-only mode the count is just the list size.
        if (!mViewOnly) {
            if (mMaxPictureNum == mPictureList.size()) {
                return mPictureList.size();
            } else {
                return mPictureList.size() + 1;
            }
        } else {
            return mPictureList.size();
        }
    }

    /**
     * Valid only for picture positions. The add tile's position equals the list size, so List.get
     * would throw for it.
     */
    @Override
    public Object getItem(int position) {
        return mPictureList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A position equal to the list size is the add tile. Lower positions show a picture with an
     * optional remove button and an optional full-screen viewer.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_visit_record_picture, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.show_image_view);
        Button removeBtn = (Button) convertView.findViewById(R.id.delete_btn);
        // Rows are recycled. Both listeners are cleared and any pending load is cancelled first,
        // so a reused view does not keep an old row's handler or receive a late image meant for
        // another position.
        imageView.setOnClickListener(null);
        removeBtn.setOnClickListener(null);

        ImageLoader.getInstance().cancelDisplayTask(imageView);

        if (position == mPictureList.size()) {
            // add picture button
            imageView.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.tianjialan));
            removeBtn.setVisibility(View.GONE);
            if (mOnClickListener != null) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnClickListener.onAddClick();
                    }
                });
            }
            if (position == mMaxPictureNum) {
                //超过最大值则不显示添加控件
                imageView.setVisibility(View.GONE);
            }
        } else {
            // The visibility is reset because the recycled view may have had its image hidden
            // while it was an add tile.
            imageView.setVisibility(View.VISIBLE);
            removeBtn.setVisibility(mViewOnly ? View.GONE : View.VISIBLE);

            PictureInfo pictureInfo = mPictureList.get(position);
            String uri;
            if (pictureInfo.mLocalPath != null) {
                uri = "file://" + pictureInfo.mLocalPath;
            } else {
                uri = pictureInfo.mRemoteUrl;
            }
            ImageLoader.getInstance().displayImage(uri, imageView);

            // handle click
            if (mOnClickListener != null) {
                // The confirm button passes the position captured for this row to onRemoveClick.
                // Removing the picture and refreshing the grid are left to the caller, and the
                // cancel handler does nothing itself.
                removeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击删除对话框
                        CustomDialog congfirDialog = new CustomDialog(mContext);
                        congfirDialog.setMessage(mContext.getResources().getString(
                                R.string.delete_picture_msg));
                        congfirDialog.setNegativeButton(R.drawable.dialog_cancel_ico,
                                mContext.getResources().getString(R.string.cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                        congfirDialog.setPositiveButton(R.drawable.dialog_comfirm_ico, mContext.getResources()
                                .getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnClickListener.onRemoveClick(position);
                            }
                        });
                        // Neither an outside tap nor back cancels the dialog, so the user must
                        // pick one of the two buttons.
                        congfirDialog.setCanceledOnTouchOutside(false);
                        congfirDialog.setCancelable(false);
                        congfirDialog.show();
                    }
                });
            }
            // The viewer receives every picture in the list, not just the tapped one, and opens at
            // the tapped index.
            if (mShowBigPictureOnClick) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 本地原图优先显示，其次为网络图片
                        ArrayList<String> photoUris = new ArrayList<>();
                        for (PictureInfo picture : mPictureList) {
                            String uri;
                            // Prefers the uncompressed local original here, unlike the thumbnail.
                            // An empty original path also falls back to the remote URL.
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
                        // The start index is only added when it still indexes the list built
                        // above; otherwise the extra is left out.
                        if (position >= 0 && position < photoUris.size()) {
                            intent.putExtra("position", position);
                        }
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        return convertView;
    }

}
