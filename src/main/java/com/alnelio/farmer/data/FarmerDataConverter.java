/*
 * Turns a farmer-list network response into the list of FarmerBean objects that the presenters
 * display.
 */
package com.alnelio.farmer.data;

import android.text.TextUtils;

import com.alnelio.farmer.data.bean.FarmerBean;
import com.alnelio.farmer.data.bean.FarmerListNetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 农户数据转换器
 */

public class FarmerDataConverter {

    public static List<FarmerBean> farmDataDto2Do(FarmerListNetBean dto) {
        if (dto == null) {
            // A null response is rejected outright; a response whose data list is null yields an
            // empty list instead.
            throw new NullPointerException("FarmerListNetBean is Null !!!");
        }
        List<FarmerBean> farmerBeanList = new ArrayList<>();
        List<FarmerListNetBean.DataEntity> dataEntitiesList = dto.getData();
        if (dataEntitiesList != null) {
            for (FarmerListNetBean.DataEntity dataEntity : dataEntitiesList) {
                String farmerName = dataEntity.getFarmerName();
                String farmerPhone = dataEntity.getPhone();
                int farmerId = dataEntity.getFarmerId();
                double alreadyWorkArea = dataEntity.getWorkArea();
                // An id of 0 becomes "" and any other id becomes its decimal string, so 42 gives
                // "42". A null or empty name or phone is passed as "", and the work area is passed
                // unchanged.
                farmerBeanList.add(new FarmerBean(farmerId == 0 ? "" : "" + farmerId, TextUtils.isEmpty(farmerName) ? "" : farmerName, TextUtils.isEmpty(farmerPhone) ? "" : farmerPhone, alreadyWorkArea));
            }
        }
        return farmerBeanList;
    }
}
