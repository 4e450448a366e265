/*
 * Serializable holder for one parsed form: the page-level bean built from the whole data object,
 * and the list of typed item beans. FormDataParser fills both through the setters.
 */
package com.jalmetro.common.common.form;

import java.io.Serializable;
import java.util.ArrayList;

public class FormDataBean implements Serializable {

    private FormItemNonDataBean pageDataBean;
    /**
     * Holds only the items whose form type the parser recognized.
     */
    private ArrayList<FormItemDataBean> itemLists;


    public FormDataBean() {
    }

    public FormDataBean(FormItemNonDataBean pageDataBean, ArrayList<FormItemDataBean> itemLists) {
        this.pageDataBean = pageDataBean;
        this.itemLists = itemLists;
    }

    public FormItemNonDataBean getPageDataBean() {
        return pageDataBean;
    }

    public void setPageDataBean(FormItemNonDataBean pageDataBean) {
        this.pageDataBean = pageDataBean;
    }

    public ArrayList<FormItemDataBean> getItemLists() {
        return itemLists;
    }

    public void setItemLists(ArrayList<FormItemDataBean> itemLists) {
        this.itemLists = itemLists;
    }
}
