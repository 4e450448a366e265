/*
 * Turns the server's completeness DTO into a MissionCompletenessReportBean. It first converts each
 * team member entry into a MemberTaskReport, then builds a separate report for the current user
 * from the data-level "oneself" fields, and finally copies the work times, confirm sheet, medical
 * info, drug flag, farmer flag and bound plane count onto the result. A missing name, role or role
 * name, or a number that cannot be parsed, throws and stops the whole conversion, so no partial
 * bean is returned. The repository catches IllegalArgumentException and NullPointerException from
 * this method.
 */
package com.alnelio.order.workconfirm.data;

import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.bean.UserRoleEnum;
import com.alnelio.management.PlatformPermissionsManagementUtil;
import com.alnelio.order.workconfirm.data.bean.MemberCompletenessReportNetBean;
import com.alnelio.order.workconfirm.data.bean.MissionCompletenessReportBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO和上层应用bean的转换
 *
 */
public class MemberCompletenessReportConverter {
    /**
     * 将DTO转换成MissionCompletenessReportBean
     * @param dto 服务器回复参数
     * @return MissionCompletenessReportBean bean
     */
    public static MissionCompletenessReportBean netBean2Bean(MemberCompletenessReportNetBean dto)
            throws IllegalArgumentException, NullPointerException {
        // The data object itself is not checked, so a null getData() ends as a
        // NullPointerException at its first use below.
        if (dto == null) {
            throw new NullPointerException("DTO must not be null!");
        }

        List<MissionCompletenessReportBean.MemberTaskReport> memberTaskReportList = new ArrayList<>();
        // A null or empty team list leaves memberTaskReportList empty, and the conversion still
        // goes on to build the current user's report.
        if (dto.getData().getTeamTask() != null && !dto.getData().getTeamTask().isEmpty()) {

            // 将服务器返回的memberReports解析出来
            for (MemberCompletenessReportNetBean.DataBean.MemberReportNetBean dtoData : dto.getData().getTeamTask()) {
                if (dtoData.getLiableName() == null || dtoData.getLiableName().isEmpty()) {
                    throw new IllegalArgumentException("user name must not be empty " + dtoData.toString());
                }

                UserRoleEnum userRoleEnum;
                try {
                    // The role arrives as a numeric string. A parse failure or a
                    // NullPointerException here is rethrown as IllegalArgumentException with the
                    // entry text.
                    userRoleEnum = UserRoleEnum.getEnum(Integer.parseInt(dtoData.getRole()));
                } catch (NumberFormatException | NullPointerException e) {
                    throw new IllegalArgumentException("user role invalid " + dtoData.toString());
                }
                // The invite permission is not sent by the server. It is worked out locally from
                // the role through the platform permission util.
                boolean hasPermission2InviteOrderCooperators = PlatformPermissionsManagementUtil.getInstance().hasPermission2InviteWork(userRoleEnum);

                if (dtoData.getRoleName() == null || dtoData.getRoleName().isEmpty()) {
                    throw new IllegalArgumentException("role name for user must not be empty " + dtoData.toString());
                }

                // A missing or empty sprayed area or plane count becomes 0. Non-numeric values
                // throw NumberFormatException, which is an IllegalArgumentException. The
                // bound flag is true only for "0", the state flag is false only for "2", and the
                // next flag is always false for team members.
                MissionCompletenessReportBean.MemberTaskReport memberTaskReport
                        = new MissionCompletenessReportBean.MemberTaskReport(
                        dtoData.getLiableName(), dtoData.getRoleName(), dtoData.getPositionName(), hasPermission2InviteOrderCooperators, dtoData.getUserTaskId(),
                        StringUtil.isEmpty(dtoData.getSprayedArea()) ? 0 : Double.parseDouble(dtoData.getSprayedArea()),
                        "0".equals(dtoData.getBound()), !"2".equals(dtoData.getState()), false,
                        StringUtil.isEmpty(dtoData.getTotalBindPlane()) ? 0 : Integer.parseInt(dtoData.getTotalBindPlane()));
                // 用户电话
                memberTaskReport.setPhoneNumber(dtoData.getPhoneNumber());
                memberTaskReportList.add(memberTaskReport);
            }
        }

        // 当前用户
        UserRoleEnum currUserRoleEnum;
        try {
            // The current user's role is parsed and rewrapped the same way as each member's role,
            // but the message shows only the raw role value.
            currUserRoleEnum = UserRoleEnum.getEnum(Integer.parseInt(dto.getData().getOneselfRole()));
        }  catch (NumberFormatException | NullPointerException e) {
            throw new IllegalArgumentException("current user role invalid " + dto.getData().getOneselfRole());
        }
        boolean currUserHasPermission2InviteOrderCooperators = PlatformPermissionsManagementUtil.getInstance().hasPermission2InviteWork(currUserRoleEnum);

        if (dto.getData().getOneselfRoleName() == null || dto.getData().getOneselfRoleName().isEmpty()) {
            throw new IllegalArgumentException("role name for current user must not be empty!");
        }

        // The name "currUser" and the task id "0" are placeholders that the repository overwrites
        // after conversion. The order-owner flag is true only for isOrderOwner "1". The area and
        // plane count are used as typed, with no string parsing.
        MissionCompletenessReportBean.MemberTaskReport currentMemberTaskReport = new MissionCompletenessReportBean.MemberTaskReport(
                // 服务器未给出当前用户信息, 无法获取当前用户名称
                "currUser", dto.getData().getOneselfRoleName(), dto.getData().getOneselfPositionName(), currUserHasPermission2InviteOrderCooperators,
                // 服务器未提供, 设置为0
                "0",
                dto.getData().getSubmitOrderArea(), "0".equals(dto.getData().getOneselfBound()),
                // 当前用户未放弃任务
                false,
                "1".equals(dto.getData().getIsOrderOwner()),
                dto.getData().getTotalBindPlane());

        MissionCompletenessReportBean result = new MissionCompletenessReportBean(memberTaskReportList, currentMemberTaskReport);

        result.setActualWorkStartTime(dto.getData().getActualWorkStartTime());
        result.setActualWorkEndTime(dto.getData().getActualWorkEndTime());
        result.setServiceConfirmSheet(dto.getData().getServiceConfirmSheet());
        result.setMedicalInformation(dto.getData().getMedicalInformation());
        // Any isUseDrug value other than "1", including null, makes the drug non-mandatory.
        result.setDrugIsMandatory("1".equals(dto.getData().getIsUseDrug()));
        result.setAlreadyAddFarmer(dto.getData().getIsAlreadyAddFarmer());

        // The same totalBindPlane value is stored both in the current user's report and on the
        // result.
        result.setBindPlaneNumber(dto.getData().getTotalBindPlane());

        return result;
    }
}
