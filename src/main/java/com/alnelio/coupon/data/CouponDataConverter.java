/*
 * Turns a coupon list network response into CouponBean objects for display, filling in empty text
 * and converting times to milliseconds.
 */
package com.alnelio.coupon.data;

import android.text.TextUtils;

import com.alnelio.coupon.data.bean.CouponBean;
import com.alnelio.coupon.data.bean.CouponListNetBean;

import java.util.ArrayList;
import java.util.List;

public class CouponDataConverter {

    /**
     * A null dto throws NullPointerException and a null relation list gives an empty list.
     * Otherwise the result has one bean per entry, in order.
     */
    public static List<CouponBean> couponDataDto2Do(CouponListNetBean dto) {
        List<CouponBean> couponList = new ArrayList<>();
        if (dto == null) {
            throw new NullPointerException("CouponListNetBean is empty !!!");
        }
        List<CouponListNetBean.DataEntity.ActivityCouponRelationInfoListEntity> list = dto.getData().getActivityCouponRelationInfoList();
        if (list != null) {
            for (CouponListNetBean.DataEntity.ActivityCouponRelationInfoListEntity netBean : list) {
                // Type is derived from state: state 1 gives type 1 and any other state gives 2.
                // Timestamps arrive as seconds strings, so "1500" becomes 1500000 and an empty
                // value becomes 0. A non-numeric value makes Long.parseLong throw
                // NumberFormatException.
                CouponBean couponBean = new CouponBean(
                        TextUtils.isEmpty(netBean.getCouponCode()) ? "" : netBean.getCouponCode(),
                        netBean.getCouponState(),
                        TextUtils.isEmpty(netBean.getCouponName()) ? "" : netBean.getCouponName(),
                        netBean.getCouponState() == 1 ? 1 : 2,
                        netBean.getCouponPrice(),
                        // 移动端使用的时间是毫秒
                        Long.parseLong(TextUtils.isEmpty(netBean.getUseStartTimestamp()) ? "0" : netBean.getUseStartTimestamp()) * 1000,
                        Long.parseLong(TextUtils.isEmpty(netBean.getUserEndTimestamp()) ? "0" : netBean.getUserEndTimestamp()) * 1000
                );
                couponList.add(couponBean);
            }
        }
        return couponList;
    }

}
