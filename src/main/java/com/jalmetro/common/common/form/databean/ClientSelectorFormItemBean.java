/*
 * Holds the settings of a picker form item as Gson reads them: whether it picks team members or
 * clients, and the preselected entry under JSON key defaultInput.
 */
package com.jalmetro.common.common.form.databean;

import android.support.annotation.Keep;

import com.jalmetro.common.common.form.FormItemDataBean;
import com.jalmetro.common.common.form.itemview.clientselector.bean.ClientFormBean;
import com.google.gson.annotations.SerializedName;

@Keep
public class ClientSelectorFormItemBean extends FormItemDataBean {

    public static final int CHOICE_TYPE_TEAM_MEMBER = 0;//团队成员
    public static final int CHOICE_TYPE_CLIENT = 1;//客户


    /**
     * Stored without checks; a missing key leaves 0, which is CHOICE_TYPE_TEAM_MEMBER.
     */
    private int choiceType;//	0,1(选择人员或者客户)

    @SerializedName("defaultInput")
    private ClientFormBean defaultClient;

    public int getChoiceType() {
        return choiceType;
    }

    public void setChoiceType(int choiceType) {
        this.choiceType = choiceType;
    }

    public ClientFormBean getDefaultClient() {
        return defaultClient;
    }

    public void setDefaultClient(ClientFormBean defaultClient) {
        this.defaultClient = defaultClient;
    }
}
