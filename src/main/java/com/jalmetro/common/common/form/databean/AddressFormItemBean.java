/*
 * Carries the settings of an address form item as Gson reads them from JSON. It covers how the
 * user picks the address, whether coordinates and a detail address are required, whether the item
 * fills itself by locating, and the starting address under JSON key defaultInput. The int flags
 * are exposed as booleans that are true only for the value 1, so 0, a missing key or any other
 * number all read as false.
 */
package com.jalmetro.common.common.form.databean;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.jalmetro.common.common.form.itemview.address.bean.AddressBean;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep
public class AddressFormItemBean extends FormItemDataBean {

    public static final int USER_INTERACTION_MODE_ADMINISTRATIVE_AREA = 1;
    public static final int USER_INTERACTION_MODE_MAP = 2;
    public static final int USER_INTERACTION_MODE_AUTO_LOCATE = 3;


    @IntDef({USER_INTERACTION_MODE_ADMINISTRATIVE_AREA,USER_INTERACTION_MODE_MAP,USER_INTERACTION_MODE_AUTO_LOCATE})
    @Retention(RetentionPolicy.SOURCE)
    @interface UserInteractionMode {}

    private @UserInteractionMode int userInteractionMode;//地址交互方式：1行政区域，2地图，3自动定位

    private int needLaLong;//1（需要）；0不需要
    private int needDetailAddr;//1（需要）；0不需要
    private boolean detailAddrOnlyChoose;
    private int autoFilled;//1（需要）；0不需要

    @SerializedName("defaultInput")
    private AddressBean defaultAddress;

    public @UserInteractionMode int getUserInteractionMode() {
        return userInteractionMode;
    }

    public boolean getNeedDetailAddr() {
        return needDetailAddr == 1;
    }

    public boolean getNeedLaLong() {
        return needLaLong == 1;
    }

    public boolean isDetailAddrOnlyChoose() {
        return detailAddrOnlyChoose;
    }

    public boolean getAutoFilled() {
        return autoFilled == 1;
    }

    public AddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(AddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
