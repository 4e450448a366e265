package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A store chosen in a stores form item; it travels between pages as a Serializable extra.
 */
@Keep
public class ShopRelateResultBean implements Serializable {

    private String shopId;
    private String shopName;
    /**
     * 1 门店报备, 2 门店, 3 线索.
     */
    private String type;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
