/*
 * Static helpers that turn network response beans into the local beans used for display: alliance
 * digests, team application digests, order digests and alliance details. Each method first checks
 * that the response and its data are non-null and returns null otherwise, so callers must tell a
 * null result apart from an empty list or object. List methods copy entries one by one in the
 * server's order, and alliance ids and union numbers are turned into strings. The order converter
 * drops entries whose numbers cannot be parsed instead of failing the whole list. No state is
 * shared between calls.
 */
package com.alnelio.alliance.data;

import com.jalmetro.common.common.utils.LogUtil;
import com.alnelio.alliance.data.bean.AllianceAllApplyTeamNetBean;
import com.alnelio.alliance.data.bean.AllianceDetailBean;
import com.alnelio.alliance.data.bean.AllianceDetailNetBean;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.data.bean.AllianceDigestNetBean;
import com.alnelio.alliance.data.bean.AllianceOrderListNetBean;
import com.alnelio.alliance.data.bean.ApplyingAllianceListNetBean;
import com.alnelio.alliance.data.bean.JoinAndCreateAllianceNetBean;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.data.bean.TeamDigestBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllianceConverter {

    /**
     * Log tag for the message written when an order entry is skipped.
     */
    private static final String TAG = "AllianceConverter";

    /**
     * This value is passed as the task id, the third argument, of every order digest built in this
     * class.
     */
    private static final int NO_TASK_ID = -1;

    /**
     * 将网络Bean转化成本地的联盟概略的Bean
     *
     * @param allianceDigestNetBean 网络Bean
     * @return 本地Bean
     */

    public static AllianceDigestBean convertAllianceDigestNetBean2AllianceDigestBean(AllianceDigestNetBean allianceDigestNetBean) {
        AllianceDigestBean allianceDigestBean = null;
        if (allianceDigestNetBean != null && allianceDigestNetBean.getData() != null) {
            AllianceDigestNetBean.DataBean allianceNetBean = allianceDigestNetBean.getData();
            // Id and union number are stored as strings, for example id 105 becomes "105"; name,
            // user name and state are passed through unchanged.
            allianceDigestBean = new AllianceDigestBean(String.valueOf(allianceNetBean.getId()), String.valueOf(allianceNetBean.getUnionNumber()),
                    allianceNetBean.getName(), allianceNetBean.getUserName(), allianceNetBean.getState());

        }
        return allianceDigestBean;
    }

    /**
     * <p>将网络Bean转化本地的联盟概略的Bean完成列表形式的转化
     */
    public static List<AllianceDigestBean> convertApplyingAllianceListNetBean2AllianceDigestBeanList(ApplyingAllianceListNetBean allianceListNetBean) {
        List<AllianceDigestBean> allianceDigestBeanList = null;
        AllianceDigestBean allianceDigestBean;
        if (allianceListNetBean != null && allianceListNetBean.getData() != null) {
            List<ApplyingAllianceListNetBean.DataBean> dataBeanList = allianceListNetBean.getData();
            // The list is created only after the null checks, so an empty data list yields an
            // empty list while missing data yields null.
            allianceDigestBeanList = new ArrayList<>();
            for (ApplyingAllianceListNetBean.DataBean dataBean : dataBeanList
                    ) {
                allianceDigestBean = new AllianceDigestBean(String.valueOf(dataBean.getId()), String.valueOf(dataBean.getUnionNumber()),
                        dataBean.getName(), dataBean.getUserName(), dataBean.getState());
                allianceDigestBeanList.add(allianceDigestBean);
            }
        }
        return allianceDigestBeanList;
    }

    /**
     * 将加入与创建的联盟网络Bean转化为本地的联盟概略Bean列表
     *
     * @param allianceListNetBean 加入与创建的联盟网络Bean
     * @return 本地的数据Bean
     */
    public static List<AllianceDigestBean> convertJoinAndCreateAllianceNetBean2AllianceDigestBeanList(JoinAndCreateAllianceNetBean allianceListNetBean) {
        List<AllianceDigestBean> allianceDigestBeanList = null;
        AllianceDigestBean allianceDigestBean;
        if (allianceListNetBean != null && allianceListNetBean.getData() != null) {
            List<JoinAndCreateAllianceNetBean.DataBean> dataBeanList = allianceListNetBean.getData();
            allianceDigestBeanList = new ArrayList<>();
            for (JoinAndCreateAllianceNetBean.DataBean dataBean : dataBeanList
                    ) {
                // This uses the other AllianceDigestBean constructor: team count and creation type
                // take the places that user name and state fill in the applying-alliance
                // conversion.
                allianceDigestBean = new AllianceDigestBean(String.valueOf(dataBean.getId()),
                        String.valueOf(dataBean.getUnionNumber()), dataBean.getName(), dataBean.getTeamCount(), dataBean.getCreateType());
                allianceDigestBeanList.add(allianceDigestBean);
            }
        }
        return allianceDigestBeanList;
    }

    /**
     * 将网络成员申请列表的网络Bean转化为本地列表展示的Bean列表
     *
     * @param netBean 成员申请列表的网络Bean
     * @return 本地的成员申请展示类的列表
     */
    public static List<TeamDigestBean> convertAllianceAllApplyTeamNetBean2TeamDigestBeanList(AllianceAllApplyTeamNetBean netBean) {
        List<TeamDigestBean> digestBeanList = null;
        TeamDigestBean digestBean;
        if (netBean != null && netBean.getData() != null) {
            List<AllianceAllApplyTeamNetBean.DataBean> dataBeanList = netBean.getData();
            digestBeanList = new ArrayList<>();
            for (AllianceAllApplyTeamNetBean.DataBean dataBean : dataBeanList
                    ) {
                // The user id is passed as is, not turned into a string, together with team name,
                // creator name and application state.
                digestBean = new TeamDigestBean(dataBean.getUserId(), dataBean.getTeamName(), dataBean.getTeamCreatorName(), dataBean.getState());
                digestBeanList.add(digestBean);
            }
        }
        return digestBeanList;
    }

    /**
     * 将网络的联盟的订单列表的Bean转化为本地的订单任务概略Bean列表，格式错误的条目被跳过
     *
     * @param allianceOrderListNetBean 联盟订单列表的网络Bean
     * @return 本地的订单以及任务的概略展示类
     */
    public static List<OrderTaskDigestBean> convertAllianceOrderListNetBean2OrderTaskDigestBean(AllianceOrderListNetBean allianceOrderListNetBean) {
        List<OrderTaskDigestBean> orderTaskDigestBeanList = null;
        if (allianceOrderListNetBean != null && allianceOrderListNetBean.getData() != null) {
            List<AllianceOrderListNetBean.DataBean> allianceOrderListNetBeanData = allianceOrderListNetBean.getData();
            orderTaskDigestBeanList = new ArrayList<>();
            OrderTaskDigestBean orderTaskDigestBean;
            for (AllianceOrderListNetBean.DataBean dataBean : allianceOrderListNetBeanData) {
                // The try wraps a single entry, so a bad entry is skipped and the loop carries on
                // with the next one.
                try {
                    // State and area arrive as strings and are parsed here; for example state "3"
                    // and area "12.5" give 3 and 12.5, while an area of "abc" throws
                    // NumberFormatException and the entry is skipped. The order type is fixed to
                    // the alliance type, and the boolean argument is true only when the user order
                    // type equals "2", which is also false when it is null.
                    orderTaskDigestBean = new OrderTaskDigestBean(dataBean.getOrderId(), OrderTaskDigestBean.ORDER_TYPE_ALLIANCE, NO_TASK_ID,
                            dataBean.getPlotImageUrl(), dataBean.getAddOrderPersonAddress(),
                            dataBean.getCropsName(), Integer.valueOf(dataBean.getState()), Double.parseDouble(dataBean.getArea()),
                            dataBean.getUnitPrice(), dataBean.getTotalPrice(), dataBean.getWorkStartTime(), dataBean.getWorkDays(), "2".equals(dataBean.getUserOrderType()), dataBean.getOrderPayPercentage(),
                            dataBean.getCashSubsidies(), dataBean.getIsShowFlag(), dataBean.getDesignatedPerson(), dataBean.getCity(),
                            dataBean.getCounty(), dataBean.getProvince(), dataBean.getDetailsAddress(), "", dataBean.getCompleteAreaPercentage(),
                            dataBean.isSubscribeOrder());
                    orderTaskDigestBeanList.add(orderTaskDigestBean);
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                    // The rejected entry is serialized with Gson into the debug log so its raw
                    // fields can be inspected.
                    LogUtil.d(TAG, "NetBean format error >>> data is>>>" + new Gson().toJson(dataBean));
                }

            }
        }
        return orderTaskDigestBeanList;

    }

    /**
     * 将网络Bean转成本地的DO(DomainObject)对象，即本地Bean
     *
     * @param allianceDetailDto 网络Bean
     * @return domain 本地Bean
     */
    public static AllianceDetailBean allianceDetailDtoToDo(AllianceDetailNetBean allianceDetailDto) {
        AllianceDetailBean domain = null;
        if (allianceDetailDto != null && allianceDetailDto.getData() != null) {
            // Scalar fields are copied first; id, union number and user id are turned into strings
            // by string concatenation, for example id 7 becomes "7".
            domain = new AllianceDetailBean();
            AllianceDetailNetBean.DataEntity allianceDetailInfo = allianceDetailDto.getData();
            domain.setAallianceUavCount(allianceDetailInfo.getPlaneCount());
            domain.setAllianceId(allianceDetailInfo.getId() + "");
            domain.setAllianceName(allianceDetailInfo.getName());
            domain.setAllianceNote(allianceDetailInfo.getNote());
            domain.setAllianceNumber(allianceDetailInfo.getUnionNumber() + "");
            domain.setAllianceTeamPresonCount(allianceDetailInfo.getCount());
            domain.setChampionsId(allianceDetailInfo.getUserId() + "");
            domain.setAllianceMasterName(allianceDetailInfo.getUserName());
            // The team list is set even when the personnel list is null or empty, so a non-null
            // detail always carries a non-null, possibly empty, team list.
            ArrayList<AllianceDetailBean.AllincaeTeamInfo> teamList = new ArrayList<>();
            AllianceDetailBean.AllincaeTeamInfo allincaeTeamInfo;
            if (allianceDetailInfo.getPersonnelList() != null && !allianceDetailInfo.getPersonnelList().isEmpty()) {
                for (AllianceDetailNetBean.DataEntity.PersonnelListEntity teamPersonInfo : allianceDetailInfo.getPersonnelList()) {
                    // Each personnel entry becomes one team info: its user name is the team boss
                    // and its user id the team id. It also carries the alliance id already set on
                    // domain, so setAllianceId above must run before this loop.
                    allincaeTeamInfo = new AllianceDetailBean().new AllincaeTeamInfo();
                    allincaeTeamInfo.setTeamBoss(teamPersonInfo.getUserName());
                    allincaeTeamInfo.setTeamName(teamPersonInfo.getTeamName());
                    allincaeTeamInfo.setTeamId(teamPersonInfo.getUserId());
                    allincaeTeamInfo.setAllianceId(domain.getAllianceId());
                    teamList.add(allincaeTeamInfo);
                }

            }
            domain.setTeamList(teamList);
        }
        return domain;
    }


}
