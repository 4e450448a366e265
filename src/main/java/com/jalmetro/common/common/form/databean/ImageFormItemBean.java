/*
 * Holds the settings of an image form item as Gson reads them from JSON. These are the lower and
 * upper picture counts, which source pictures may come from, how each picture is processed, and
 * the pictures shown at the start under JSON key defaultInput. Values are stored exactly as given,
 * with no range or consistency checks.
 */
package com.jalmetro.common.common.form.databean;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.jalmetro.common.common.form.itemview.image.bean.ImageNetBean;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class ImageFormItemBean extends FormItemDataBean {

    /**
     * Allowed values for imageSourceLimit.
     */
    public static final int IMAGE_SOURCE_ALL = 0;//全部
    public static final int IMAGE_SOURCE_CAMERA = 1;//相机

    /**
     * Allowed values for imageProcessType.
     */
    public static final int IMAGE_PROCESS_TYPE_NORMAL = 0;//不处理图片
    public static final int IMAGE_PROCESS_TYPE_WATERMARK = 1;//加水印
    public static final int IMAGE_PROCESS_TYPE_LOCATION = 2;//带位置


    @IntDef({IMAGE_SOURCE_ALL, IMAGE_SOURCE_CAMERA})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageSource {}

    @IntDef({IMAGE_PROCESS_TYPE_NORMAL,IMAGE_PROCESS_TYPE_WATERMARK,IMAGE_PROCESS_TYPE_LOCATION})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageProcessType{}

    /**
     * Both counts default to 0 when the JSON omits them, as Java int fields do.
     */
    private int minPicNum;
    private int maxPicNum;
    private int imageSourceLimit;//0-全部，1-相机
    private int imageProcessType;//1-加水印，2-带位置…
    /**
     * Stays null when the key is missing, so callers must handle a null list as well as an empty
     * one.
     */
    @SerializedName(value = "defaultInput")
    private List<ImageNetBean> defaultImages;

    public int getMinPicNum() {
        return minPicNum;
    }

    public void setMinPicNum(int minPicNum) {
        this.minPicNum = minPicNum;
    }

    public int getMaxPicNum() {
        return maxPicNum;
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
    }

    public List<ImageNetBean> getDefaultImages() {
        return defaultImages;
    }

    public void setDefaultImages(List<ImageNetBean> defaultImages) {
        this.defaultImages = defaultImages;
    }

    public int getImageSourceLimit() {
        return imageSourceLimit;
    }

    public void setImageSourceLimit(int imageSourceLimit) {
        this.imageSourceLimit = imageSourceLimit;
    }

    public int getImageProcessType() {
        return imageProcessType;
    }

    public void setImageProcessType(int imageProcessType) {
        this.imageProcessType = imageProcessType;
    }
}
