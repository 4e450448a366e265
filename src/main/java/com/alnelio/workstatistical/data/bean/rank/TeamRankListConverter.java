/*
 * Converts a parsed ranking response into a list of TeamRankListBean items, one per data entry and
 * in the same order. It returns null, not an empty list, when the response or its data list is
 * null.
 */
package com.alnelio.workstatistical.data.bean.rank;

import java.util.ArrayList;

public class TeamRankListConverter {

    public static ArrayList<TeamRankListBean> TeamRankListNetBeanToTeamRankListBean(TeamRankListNetBean dto) {
        ArrayList<TeamRankListBean> itemList = null;
        if (dto != null && dto.getData() != null) {
            itemList = new ArrayList<>();
            for (TeamRankListNetBean.DataEntity teamMemberInfo : dto.getData()) {
                TeamRankListBean item = new TeamRankListBean(
                      teamMemberInfo.getFlyUserId(), teamMemberInfo.getRank(), teamMemberInfo.getHeadUrl(),teamMemberInfo.getFlyUserName(),
                      teamMemberInfo.getWorkAreaCount(), teamMemberInfo.getOrderCount()
                );
                itemList.add(item);
            }
        }
        return itemList;
    }
}
