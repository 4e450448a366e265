/*
 * Converts the detail network reply into the display bean in one static pass. Crop entries become
 * CropsBean items, order entries become SummaryOrderBean rows, and the header values are copied
 * over. Null input or a missing data block gives null, which the repository reports as code 1100.
 */
package com.alnelio.workstatistical.data.bean.detail;

import android.text.TextUtils;

import com.alnelio.workstatistical.data.bean.SummaryOrderBean;

import java.util.ArrayList;
import java.util.Locale;

public class TeamRankListDetailConverter {
    public static TeamRankListDetailBean teamRankListDetailNetBeanToTeamRankListDetailBean(TeamRankDetailNetBean netBean) {
        TeamRankListDetailBean teamRankListDetailBean = null;
        if(netBean == null || netBean.getData() == null){
            return null;
        }
        teamRankListDetailBean = new TeamRankListDetailBean();
        ArrayList<TeamRankDetailNetBean.DataEntity.OrderListEntity> orderNetList  = (ArrayList<TeamRankDetailNetBean.DataEntity.OrderListEntity>) netBean.getData().getOrderList();
        ArrayList<TeamRankDetailNetBean.DataEntity.CropAreaListEntity> cropNetList = (ArrayList<TeamRankDetailNetBean.DataEntity.CropAreaListEntity>) netBean.getData().getCropAreaList();
        ArrayList<TeamRankListDetailBean.CropsBean> cropsList = new ArrayList<>();
        ArrayList<SummaryOrderBean> orderlist = new ArrayList<>();
        if(cropNetList != null &&!cropNetList.isEmpty()){
            for (TeamRankDetailNetBean.DataEntity.CropAreaListEntity cropBean:cropNetList){
                // A fresh outer bean is built for each crop only because CropsBean needs an
                // enclosing instance. It is not used again afterwards.
                TeamRankListDetailBean outerBean = new TeamRankListDetailBean();
                TeamRankListDetailBean.CropsBean cropsBean = outerBean.new CropsBean();
                // Concatenation keeps the full double text, without the one-decimal rounding
                // applied to order areas.
                cropsBean.setCropArea(cropBean.getCropArea()+"");
                cropsBean.setCropName(cropBean.getCropName());
                cropsList.add(cropsBean);
            }
        }
        if(orderNetList!= null &&!orderNetList.isEmpty()){
            for (TeamRankDetailNetBean.DataEntity.OrderListEntity orderList:orderNetList){
                boolean isAreaIsEqual;
                if(orderList.getIsSameWorkAndFinal() == 1){
                    isAreaIsEqual = true;
                }else {
                    isAreaIsEqual = false;
                }
                boolean isSelfOperating;
                if(orderList.getOrderType() == 1){
                    isSelfOperating = true;
                }else {
                    isSelfOperating = false;
                }
                // Locale.CHINA formats with a dot as decimal separator, so 7.0 gives "7.0". The
                // submitter name is always "", and getType() rather than getOrderType() becomes
                // the stored order type.
                SummaryOrderBean summaryOrderBean = new SummaryOrderBean(orderList.getOrderNumber(),!TextUtils.isEmpty(orderList.getWorkStartTime())&&orderList.getWorkStartTime().length()<=10?
                        Long.parseLong(orderList.getWorkStartTime()):0,orderList.getWorkDays(),orderList.getCropName(),orderList.getWorkAddress(),
                        String.format(Locale.CHINA,"%.1f",orderList.getSubmitCropArea()),String.format(Locale.CHINA,"%.1f",orderList.getFinalOrderArea()),orderList.getType(),isSelfOperating,
                        isAreaIsEqual,orderList.getOrderBelogPersonId(), orderList.getIncreaseId(),
                        String.format(Locale.CHINA,"%.1f",orderList.getSubmitOrderArea()), "");
                orderlist.add(summaryOrderBean);
            }
        }
        // These lists are empty rather than null when the server sends no entries.
        teamRankListDetailBean.setCropsList(cropsList);
        teamRankListDetailBean.setJoinOrderList(orderlist);
        teamRankListDetailBean.setPilotName(netBean.getData().getFlyUserName());
        teamRankListDetailBean.setCommitWorkArea(netBean.getData().getSubmitOrderAllArea());
        teamRankListDetailBean.setJoinOrderNumber(netBean.getData().getOrderCount());
        return teamRankListDetailBean;
    }
}
