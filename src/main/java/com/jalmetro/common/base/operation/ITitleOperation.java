package com.jalmetro.common.base.operation;

import android.support.annotation.DrawableRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <p>
 * 公用标题栏管理
 * </p>
 *
 */

public interface ITitleOperation {

    /**
     * 向父布局添加
     *
     * @param parent
     */
    void addParent(ViewGroup parent);

    /**
     * 设置标题
     *
     * @param titleName
     */
    void setTitleName(String titleName);


    /**
     * 添加右边图片
     */
    void addRightImage(@DrawableRes int resId);

    /**
     * 添加右边文本
     *
     * @param rightTextName
     */
    void addRightText(String rightTextName);

    /**
     * 左边图片点击
     *
     * @param mLeftClick
     */
    void setLeftImageClick(ITitleLeftClick mLeftClick);

    /**
     * 右边布局点击
     *
     * @param mRightClick
     */
    void setRightLayoutClick(IRightLayoutClick mRightClick);

    /**
     * 获取右边图片
     */
    ImageView getRightImage();

    /**
     * 获取右边文本
     */
    TextView getRightText();

    /**
     * 左边图片点击
     */
    public interface ITitleLeftClick {
        /**
         * Runs when the view tagged leftImage is tapped. It is set through setLeftImageClick; with
         * a null listener no callback runs.
         */
        void titleLeftClick();
    }

    /**
     * 右边布局点击
     */
    public interface IRightLayoutClick {
        /**
         * Runs only when the view tagged rightLayout is tapped. It is set through
         * setRightLayoutClick.
         */
        void rightLayoutClick();
    }


}
