/*
 * Converts the cancel-reason response into the adapter's reason beans, one per data entry, each
 * starting unselected.
 */
package com.alnelio.order.cancelorder.data;

import android.text.TextUtils;

import com.alnelio.order.cancelorder.data.bean.CancelReasonNetBean;
import com.alnelio.order.cancelorder.view.CancelReasonAdapter;

import java.util.ArrayList;

public class DataConvert {
    public static ArrayList<CancelReasonAdapter.CancelReasonBean> orderCancelReasonDto2Do(CancelReasonNetBean dto) {
        if (dto == null) {
            return null;
        }
        ArrayList<CancelReasonAdapter.CancelReasonBean> cancelReasonList = new ArrayList<>();
        if (dto.getData() == null || dto.getData().isEmpty()) {
            // An empty or missing data list yields null rather than an empty list, and the
            // presenter then closes the screen.
            return null;
        }
        for (int i = 0; i < dto.getData().size(); i++) {
            CancelReasonNetBean.DataEntity dataEntity = dto.getData().get(i);
            // The id becomes a string and a null or empty value becomes an empty string, so id 3
            // with value null gives ("3", "", false).
            CancelReasonAdapter.CancelReasonBean cancelReasonBean = new CancelReasonAdapter.CancelReasonBean(
                    dataEntity.getId() + "", TextUtils.isEmpty(dataEntity.getValue()) ? "" : dataEntity.getValue(), false);
            cancelReasonList.add(cancelReasonBean);
        }
        return cancelReasonList;
    }


}
