/*
 * Carries one tag's int type plus price and work-cost Strings, all set by the constructor and
 * changeable by setters.
 */
package com.alnelio.bean;

import java.io.Serializable;

/**
 * 标签数据BEAN
 */

public class TagBean implements Serializable {
    /**
     * Fixed, so that serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 1L;
    private int type;
    private String price;
    private String workCost;

    public String getWorkCost() {
        return workCost;
    }

    public void setWorkCost(String workCost) {
        this.workCost = workCost;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public TagBean(int type, String price, String workCost) {
        this.type = type;
        this.price = price;
        this.workCost = workCost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
