/*
 * Inflates a title-bar layout from a resource id and finds its parts by view tag rather than by
 * id, so any layout can be used as long as it carries the five tags. The constructor does all
 * inflation and lookup at once, and addParent then attaches the ready view to a container. Clicks
 * on the left image and on the right layout come back to this object, which calls whichever
 * listener has been registered at that moment and then reports the click to the SensorsData
 * auto-track helper.
 */
package com.jalmetro.common.base.operation;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>
 * 标题栏操作实现类
 *      注意 : 需要我们的布局一些内容需要添加TAG
 *           标题名称 : titleName
 *           左图 : leftImage
 *           右边布局 : rightLayout
 *           右文字 : rightText
 *           右图 :   rightImage
 * </p>
 *
 */

public class TitleOperation  implements ITitleOperation,View.OnClickListener {

    /**
     * TAG定义
     */
    private static final String TAG_TITLE_NAME = "titleName";
    private static final String TAG_LEFT_IMAGE = "leftImage";
    private static final String TAG_RIGHT_LAYOUT = "rightLayout";
    private static final String TAG_RIGHT_TEXT = "rightText";
    private static final String TAG_RIGHT_IMAGE = "rightImage";

    /**
     * 源文件id
     */
    private int mSourceId = 0;
    private Context mContext;

    /**
     * 布局
     */
    private TextView mTitleView;
    private ImageView mLeftImage;
    private TextView  mRightText;
    private ImageView  mRightImage;
    private RelativeLayout mRightLayout;
    private RelativeLayout mTitleLayout;

    /**
     * 点击事件
     */
    private ITitleLeftClick   mLeftClick;
    private IRightLayoutClick mRightClick;


    /**
     * A null context or a zero resource id fails at once, so splitView never runs without a layout
     * to inflate.
     */
    public TitleOperation(Context context,int sourceId){
        if(context == null || sourceId == 0){
            throw new IllegalArgumentException("parameter is null");
        }
        mContext  = context;
        mSourceId = sourceId;
        splitView();
    }

    @Override
    public void addParent(ViewGroup parent) {
        // The inflated root is added with MATCH_PARENT in both directions, so the parent container
        // decides the bar's actual size.
        parent.addView(mTitleLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public ImageView getRightImage() {
        return mRightImage;
    }

    @Override
    public TextView getRightText() {
        return mRightText;
    }

    /**
     * 拆分布局
     */
    private void splitView(){
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null root drops the root's layout parameters, which is why addParent
        // supplies its own; the root must be a RelativeLayout or this cast throws.
        mTitleLayout = (RelativeLayout) inflater.inflate(mSourceId, null);

        mLeftImage = mTitleLayout.findViewWithTag(TAG_LEFT_IMAGE);
        mTitleView = mTitleLayout.findViewWithTag(TAG_TITLE_NAME);
        mRightLayout = mTitleLayout.findViewWithTag(TAG_RIGHT_LAYOUT);
        mRightText = mTitleLayout.findViewWithTag(TAG_RIGHT_TEXT);
        mRightImage = mTitleLayout.findViewWithTag(TAG_RIGHT_IMAGE);

        //检查TAG是否有误
        if(mLeftImage == null
                ||  mRightLayout == null
                || mTitleView == null
                || mRightText == null
                || mRightImage == null){
            throw new RuntimeException("The layout file is not tag");
        }
        // Only these two views are wired to onClick, and the listener fields are read when a click
        // happens, so the listeners may be set at any time after construction.
        mLeftImage.setOnClickListener(this);
        mRightLayout.setOnClickListener(this);
    }

    @Override
    public void setTitleName(String titleName) {
        if(mTitleView != null){
            mTitleView.setText(titleName);
        }
    }

    @Override
    public void addRightImage(@DrawableRes int resId) {
        if(mRightImage != null){
            // The view is made visible before the drawable is set, so calling this is enough to
            // show the right image whatever visibility the layout gives it.
            mRightImage.setVisibility(View.VISIBLE);
            mRightImage.setImageResource(resId);
        }
    }

    @Override
    public void addRightText(String rightTextName) {
        if(mRightText != null){
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText(rightTextName);
        }
    }

    @Override
    public void setLeftImageClick(ITitleLeftClick mLeftClick) {
        // Passing null removes the callback; the click is still reported to tracking in onClick.
        this.mLeftClick = mLeftClick;
    }

    @Override
    public void setRightLayoutClick(IRightLayoutClick mRightClick) {
        this.mRightClick = mRightClick;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The clicked view is identified by its tag, which works because only the two tagged views
        // registered this listener in splitView.
        String tag = (String) v.getTag();
        if(tag.equals(TAG_LEFT_IMAGE)){
            if(mLeftClick != null){
                mLeftClick.titleLeftClick();
            }
        }else if(tag.equals(TAG_RIGHT_LAYOUT)){
            if(mRightClick != null){
                mRightClick.rightLayoutClick();
            }
        }
        // Tracking runs after dispatch for every click, whether or not a listener handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
