/*
 * Turns the network response bean into the local MemberStateBean and builds the member's timeline.
 * Entries are appended in a fixed order: join, start of the work cycle, each fly report, the
 * submission, then the settlement. They are not sorted by time, so the list order follows the
 * code. Returns null when the response or its data object is null. Otherwise the profile fields
 * are copied and a timeline list is set, which can be empty.
 */
package com.alnelio.order.memberstate.data.bean;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * @描述 团队人员状态的实体类转换
 */
public class MemberStateConverter {


    /**
     * Example: joinTime 1000, startTime 0, one fly report at 2000 with area "12" and the other
     * counts empty, no submit, and a clean at 3000 with empty area. This yields (1000, ["已接任务"]),
     * then (2000, ["作业亩数：" "12亩"]), then (3000, ["结算作业亩数：" ""]).
     */
    public static MemberStateBean memberStateNetToMemberStateBean(MemberStateInfoNetBean dto) {
        MemberStateBean memberStateBean = null;

        if (dto != null && dto.getDataBean() != null) {//排除空异常
            memberStateBean = new MemberStateBean();
            memberStateBean.setHeadUrl(dto.getDataBean().getUserHeadUrl());
            memberStateBean.setPhone(dto.getDataBean().getUserPhone());
            memberStateBean.setName(dto.getDataBean().getUserName());
            memberStateBean.setShowRightText(dto.getDataBean().isShowRightWidget());
            ArrayList<MemberStateBean.MemberStateListBean> memberStateList = new ArrayList<>();
            ArrayList<MemberStateInfoNetBean.DataBean.FlyReport> flyReportsList = dto.getDataBean().getFlyReportList();
            MemberStateInfoNetBean.DataBean.FlyReport submitBean = dto.getDataBean().getSubmitList();
            MemberStateInfoNetBean.DataBean.FlyReport mCleanBean = dto.getDataBean().getClean();
            // A non-positive joinTime adds no join entry; 0 is also the value when the key is
            // absent from the JSON.
            if (dto.getDataBean().getJoinTime() > 0) {
                MemberStateBean.MemberStateListBean bean = new MemberStateBean.MemberStateListBean();
                bean.setTimeStr(dto.getDataBean().getJoinTime());
                ArrayList<MemberStateBean.WorkInfo> workInfoList = new ArrayList<>();
                workInfoList.add(new MemberStateBean.WorkInfo("已接任务", ""));
                bean.setWorkInfoList(workInfoList);
                memberStateList.add(bean);
            }
            // Same rule as joinTime: only a positive startTime adds the cycle-start entry.
            if (dto.getDataBean().getStartTime() > 0) {
                MemberStateBean.MemberStateListBean bean = new MemberStateBean.MemberStateListBean();
                ArrayList<MemberStateBean.WorkInfo> workInfoList = new ArrayList<>();
                bean.setTimeStr(dto.getDataBean().getStartTime());
                workInfoList.add(new MemberStateBean.WorkInfo("进入作业周期", ""));
                bean.setWorkInfoList(workInfoList);
                memberStateList.add(bean);
            }
            // Each report becomes its own entry. Null or empty fields are omitted, so an entry can
            // carry an empty WorkInfo list and still be added.
            if (flyReportsList != null) {
                for (MemberStateInfoNetBean.DataBean.FlyReport flyReport : flyReportsList) {
                    MemberStateBean.MemberStateListBean bean = new MemberStateBean.MemberStateListBean();
                    ArrayList<MemberStateBean.WorkInfo> workInfoList = new ArrayList<>();
                    bean.setTimeStr(flyReport.getTime());
                    if (!TextUtils.isEmpty(flyReport.getArea())) {
                        workInfoList.add(new MemberStateBean.WorkInfo("作业亩数：", flyReport.getArea() + "亩"));
                    }
                    if (!TextUtils.isEmpty(flyReport.getPlaneCounter())) {
                        workInfoList.add(new MemberStateBean.WorkInfo("作业飞机数：", flyReport.getPlaneCounter() + "架"));
                    }
                    if (!TextUtils.isEmpty(flyReport.getWorkPeopleCounter())) {
                        workInfoList.add(new MemberStateBean.WorkInfo("作业人数：", flyReport.getWorkPeopleCounter() + "人"));
                    }
                    if (!TextUtils.isEmpty(flyReport.getCarCounter())) {
                        workInfoList.add(new MemberStateBean.WorkInfo("作业车数：", flyReport.getCarCounter() + "辆"));
                    }
                    bean.setWorkInfoList(workInfoList);
                    memberStateList.add(bean);
                }
            }

            // The submission uses its own area label and reads the work-day count instead of the
            // people and car counts.
            if (submitBean != null) {
                MemberStateBean.MemberStateListBean bean = new MemberStateBean.MemberStateListBean();
                ArrayList<MemberStateBean.WorkInfo> workInfoList = new ArrayList<>();
                bean.setTimeStr(submitBean.getTime());
                if (!TextUtils.isEmpty(submitBean.getArea())) {
                    workInfoList.add(new MemberStateBean.WorkInfo("提交作业亩数：", submitBean.getArea() + "亩"));
                }
                if (!TextUtils.isEmpty(submitBean.getPlaneCounter())) {
                    workInfoList.add(new MemberStateBean.WorkInfo("作业飞机数：", submitBean.getPlaneCounter() + "架"));
                }
                if (!TextUtils.isEmpty(submitBean.getWorkCycle())) {
                    workInfoList.add(new MemberStateBean.WorkInfo("作业周期：", submitBean.getWorkCycle() + "天"));
                }
                bean.setWorkInfoList(workInfoList);
                memberStateList.add(bean);
            }
            // Unlike the other sections, the settlement entry always has exactly one WorkInfo. An
            // empty area leaves the value blank rather than dropping the line.
            if (mCleanBean != null) {
                MemberStateBean.MemberStateListBean bean = new MemberStateBean.MemberStateListBean();
                ArrayList<MemberStateBean.WorkInfo> workInfoList = new ArrayList<>();
                bean.setTimeStr(mCleanBean.getTime());
                workInfoList.add(new MemberStateBean.WorkInfo("结算作业亩数：",
                        TextUtils.isEmpty(mCleanBean.getArea()) ? "" : mCleanBean.getArea() + "亩"));
                bean.setWorkInfoList(workInfoList);
                memberStateList.add(bean);
            }

            memberStateBean.setMemberStateList(memberStateList);

        }
        return memberStateBean;
    }
}
