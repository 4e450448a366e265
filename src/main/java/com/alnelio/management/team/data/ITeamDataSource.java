/*
 * Declares the asynchronous contract for managing a team: creating and deleting it, editing its
 * photos and region, reading its details and its creator's credentials, applying to join, and
 * querying application state. No method returns a value. Each one reports through the
 * ITeamDataListener passed in, with onSuccess carrying a typed result or onFail carrying a code
 * and a message.
 */
package com.alnelio.management.team.data;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;
import com.alnelio.management.team.data.bean.CreateTeamSuccessBean;
import com.alnelio.management.team.data.bean.TeamBean;
import com.alnelio.management.team.data.bean.TeamDetailBean;

import java.util.List;

/**
 * @file 文件名:  ITeamDataSource.java
 * @brief 功能描述: 飞手团队信息管理数据源接口
 */
public interface ITeamDataSource {
    /** 添加团队  */
    void addTeam(TeamBean team, ITeamDataListener<CreateTeamSuccessBean> mTeamDataListener);
    /** 修改证件照片  */
    void updateTeamPhoto(String picUrl, int type, String groupID,ITeamDataListener<String> mTeamDataListener);
    /** 修改位置描述  */
    void updateTeamRegionDesc(AdministrativeArea province, AdministrativeArea city, AdministrativeArea county,
                              String groupId, String detailAddress, ITeamDataListener<String> mTeamDataListener);
    /** 获取完整信息 */
    void getTeam(String groupId,ITeamDataListener<TeamDetailBean> mTeamDataListener);
    /** 通过手机号提交申请 */
    void addTeamMembers(String phoneNumber,String groupId,ITeamDataListener<String> mTeamDataListener);
    /** 获取认证信息  */
    void getTeamCreatorAuthenticationInformation(String phoneNumber, String role, ITeamDataListener<TeamBean> mTeamDataListener);
    /** 删除团队  */
    void deleteTeam(String groupId, ITeamDataListener<CreateTeamSuccessBean> mTeamDataListener);
    /** 通过手机号查询团队及申请状态  */
    void queryTeamByPhone(String phoneNumber, String role, ITeamDataListener<ApplyTeamStateBean> mTeamDataListener);
    /**
     * 根据手机号，查询他申请的所有团队信息
     */
    void queryAllApplyingTeam(String phoneNumber, ITeamDataListener<List<ApplyTeamStateBean>> mTeamDataListener);
    /**
     * 数据源统一接口
     * @param <T> 返回的数据类型
     */
     public interface ITeamDataListener<T> {
        /**
         * Receives the converted result of a completed request. The payload type depends on the
         * operation and ranges from a plain String to a list of application states.
         */
        void onSuccess(T data);

        /**
         * Receives a numeric error code and an optional message. The message can be null, for
         * example when a transport failure carries only a code.
         */
        void onFail(int errorCode, String info);
    }
}
