/*
 * Converts network reply beans for the team member list and for a member's joined orders into the
 * beans the rest of the team-management code uses. Both methods are static and keep no state.
 */
package com.alnelio.management.team.managent.data;

import android.text.TextUtils;

import com.alnelio.management.team.managent.data.bean.JoinOrderBean;
import com.alnelio.management.team.managent.data.bean.JoinOrderNetBean;
import com.alnelio.management.team.managent.data.bean.TeamListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;

import java.util.ArrayList;

public class TeamConverter {
    public static TeamListBean teamListNetBeanToTeamListBean(TeamListNetBean teamListNetBean) {
        // Stays null when the reply carries no team list, so callers can receive null rather than
        // an empty bean.
        TeamListBean teamListBean = null;
        ArrayList<TeamListBean.MemberInfo> teamList = new ArrayList<>();
        // A null bean throws. A non-null bean must also have non-null datas, which are read next.
        if (teamListNetBean == null) {
            throw new NullPointerException("TeamListNetBean not be null !!!");
        }
        if (teamListNetBean.getDatas().getTeamList() != null) {
            for (TeamListNetBean.TeamListEntity teamListEntity : teamListNetBean.getDatas().getTeamList()) {
                TeamListBean.MemberInfo memberInfo = new TeamListBean.MemberInfo(
                        teamListEntity.getApplyForId(),
                        teamListEntity.getHeadUrl(),
                        TextUtils.isEmpty(teamListEntity.getApplicant())?6001111:Integer.parseInt(teamListEntity.getApplicant()),
                        teamListEntity.getLiableName(),
                        teamListEntity.getPositionName(),
                        teamListEntity.getPhone(),
                        TextUtils.isEmpty(teamListEntity.getRoleId())?6001111:Integer.parseInt(teamListEntity.getRoleId()),
                        teamListEntity.getUserType(),
                        teamListEntity.isbusy()
                );
                teamList.add(memberInfo);
            }
            // Team-level fields are copied from datas only when the list exists; an empty list
            // still yields a bean with no members.
            teamListBean = new TeamListBean(teamList,
                    teamListNetBean.getDatas().getTeamName(),
                    teamListNetBean.getDatas().getChargePhone(),
                    teamListNetBean.getDatas().getApplyCount(),
                    teamListNetBean.getDatas().getUserHeadUrl(),
                    teamListNetBean.getDatas().isReserveH5SwitchOpen());
        }
        return teamListBean;
    }
    /**
     * Returns null for a null reply and an empty list when the reply has no entries. Otherwise it
     * returns one converted bean per entry, in reply order.
     */
    public static ArrayList<JoinOrderBean> joinOrderDtoToDo(JoinOrderNetBean joinOrderNetBean) {
        ArrayList<JoinOrderBean> joinOrderBeen;
        if (joinOrderNetBean != null) {
            ArrayList<JoinOrderNetBean.DataEntity> orderNetList = joinOrderNetBean.getData();
            joinOrderBeen = new ArrayList<>();
            if (orderNetList == null || orderNetList.isEmpty()) {
                return joinOrderBeen;
            }

            for (JoinOrderNetBean.DataEntity orderEntity : orderNetList) {
                boolean isSelfOperating = false;
                // Order type 2 marks a self-operating order; every other type, for example 1,
                // gives false.
                if (orderEntity.getOrderType() == 2) {
                    isSelfOperating = true;
                }
                // Type and area become strings by concatenation with an empty string, and the id
                // through String.valueOf. The other fields pass through unchanged.
                JoinOrderBean joinOrderBean = new JoinOrderBean(orderEntity.getOrderNumber(), orderEntity.getTime(),
                        orderEntity.getDays(), orderEntity.getCropsName(), orderEntity.getTeleAddress(),
                        orderEntity.getType() + "", orderEntity.getArea() + "", orderEntity.getState(),
                        isSelfOperating, orderEntity.getOrderBelogPersonId(), String.valueOf(orderEntity.getId()));
                joinOrderBeen.add(joinOrderBean);
            }
        } else {
            joinOrderBeen = null;
        }
        return joinOrderBeen;
    }
}
