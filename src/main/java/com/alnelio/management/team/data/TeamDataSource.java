/*
 * Implements the team data source by turning each call into one network request through the
 * NetWorkActions singleton and translating the reply into the listener's callbacks. Every public
 * method follows the same sequence: reject a null listener, check connectivity, register a fresh
 * UUID tag, issue the request, then either convert the network bean into an app-side bean for
 * onSuccess when the error code is 0, or call onFail. Private converters hold the mapping from
 * network beans to app beans. The stored context supplies localized strings for a few of the
 * results.
 */
package com.alnelio.management.team.data;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetro.common.common.model.AdministrativeArea;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.listener.CommonNetworkListener;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.utils.NetWorkUtils;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.R;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean;
import com.alnelio.management.team.data.bean.ApplyTeamStateBean.SearchTeamState;
import com.alnelio.management.team.data.bean.ApplyTeamStateListNetBean;
import com.alnelio.management.team.data.bean.ApplyTeamStateNetBean;
import com.alnelio.management.team.data.bean.CreateTeamSuccessBean;
import com.alnelio.management.team.data.bean.CreateTeamSuccessNetBean;
import com.alnelio.management.team.data.bean.TeamBean;
import com.alnelio.management.team.data.bean.TeamDetailBean;
import com.alnelio.management.team.data.bean.TeamDetailNetBean;
import com.alnelio.network.NetWorkActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Request;

/**
 * @file 文件名:  TeamDataSource.java
 * @brief  功能描述: 团队数据源管理
 */
public class TeamDataSource implements ITeamDataSource {
    /**
     * Application context, used only to load string resources inside callbacks. Keeping the
     * application context rather than the caller's context avoids holding a screen-scoped context
     * alive while a request is pending.
     */
    private Context mContext;
    /**
     * Collects the UUID tag of every request issued by this instance, in the order the requests
     * were issued.
     */
    private List<UUID> mNetRequestTagList;

    /**
     * Calls getApplicationContext on the argument, so a null context throws here.
     */
    public TeamDataSource(Context context) {
        mContext = context.getApplicationContext();
        mNetRequestTagList = new ArrayList<>();
    }

    @Override
    public void addTeam(TeamBean team, final ITeamDataListener<CreateTeamSuccessBean> mTeamDataListener) {
        // Runs before the connectivity check, so a null listener throws NullPointerException even
        // when offline. The boolean result is ignored, and every public method below starts the
        // same way.
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            // A new tag is generated and recorded for each call, so each request carries its own
            // tag.
            UUID tag = generateUUid();
            // createFlyTeam takes a CommonNetworkListener, whose callbacks are onCommonResponse
            // and onCommonFailure, instead of the BaseRequest.Listener used by the other methods.
            NetWorkActions.getInstance().createFlyTeam(team, new CommonNetworkListener<CreateTeamSuccessNetBean>() {
                @Override
                public void onCommonResponse(CreateTeamSuccessNetBean result, boolean isFromCache) {
                    // Only error code 0 counts as success. Any other code goes to onFail together
                    // with the server's info text.
                    if (result.getErrorCode() == 0) {
                        mTeamDataListener.onSuccess(convertCreateTeamSuccessNetBean2CreateTeamSuccessBean(result));
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onCommonFailure(int errorCode, Request response) {
                    // The other methods map transport codes to BaseMessageCodes values, but this
                    // one forwards the raw errorCode unchanged, with no message.
                    mTeamDataListener.onFail(errorCode, null);
                }

            }, tag);
        } //没有网络
        else {
            // Offline calls fail synchronously, before the method returns, with
            // ERROR_NET_NOT_AVAILABLE and a null message.
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void updateTeamPhoto(String picUrl, int type, String groupID, final ITeamDataListener<String> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            //数据转为字符串键值对
            Map<String, String> map = new HashMap<>();
            // The type chooses which single field is updated: 1 and 2 are the two identity photo
            // fields, 3 is the plane picture and 4 is the business licence. Any other value leaves
            // the map empty, and the request is still sent. For example, type 2 with url u sends
            // {liableIdentityUrl1=u}, which getTeam later reads back under key 2 of the identity
            // URL map.
            if (type == 4) {
                map.put("businessLicenseUrl", picUrl);
            } else if (type == 1) {
                map.put("liableIdentityUrl", picUrl);
            } else if (type == 2) {
                map.put("liableIdentityUrl1", picUrl);
            } else if (type == 3) {
                map.put("planePicturesUrl", picUrl);
            }

            //发起请求
            NetWorkActions.getInstance().updateTeamInfo(map, groupID, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    // On success the server's info text itself becomes the result string.
                    if (result.getErrorCode() == 0) {
                        mTeamDataListener.onSuccess(result.getInfo());
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    // Transport failures collapse into three BaseMessageCodes values: timeout, no
                    // active network, and ERROR_NET_OTHER for every other code. The same mapping
                    // is repeated in each BaseRequest listener below.
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }

            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void updateTeamRegionDesc(AdministrativeArea mProvince, AdministrativeArea mCity, AdministrativeArea
            mCounty, String groupId, String address, final ITeamDataListener<String> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            // All seven fields go into one update, and area codes are sent as their String.valueOf
            // text. Each of the three areas must be non-null, because getName is called on it.
            Map<String, String> teamDetailNetBeanData = new HashMap<>();
            teamDetailNetBeanData.put("province", mProvince.getName());
            teamDetailNetBeanData.put("provinceCode", String.valueOf(mProvince.getCode()));
            teamDetailNetBeanData.put("city", mCity.getName());
            teamDetailNetBeanData.put("cityCode", String.valueOf(mCity.getCode()));
            teamDetailNetBeanData.put("county", mCounty.getName());
            teamDetailNetBeanData.put("countyCode", String.valueOf(mCounty.getCode()));
            // The address is put as given; a HashMap accepts a null value here.
            teamDetailNetBeanData.put("detailedAddress", address);

            // Uses the same update endpoint as the photo change; only the map contents differ.
            NetWorkActions.getInstance().updateTeamInfo(teamDetailNetBeanData, groupId, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        mTeamDataListener.onSuccess(result.getInfo());
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getTeam(String groupId, final ITeamDataListener<TeamDetailBean> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            NetWorkActions.getInstance().getTeamDetail(groupId, new BaseRequest.Listener<TeamDetailNetBean>() {
                @Override
                public void onResponse(TeamDetailNetBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        // A reply with code 0 but no data part converts to null, and that null is
                        // then delivered through onSuccess.
                        TeamDetailBean response = convertTeamDetailNetBean2TeamDetailBean(result);
                        mTeamDataListener.onSuccess(response);
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void addTeamMembers(String phoneNumber, String groupId, final ITeamDataListener<String> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            // The group id is passed before the phone number, which is the reverse of this
            // method's parameter order.
            NetWorkActions.getInstance().applyToJoinTeam(groupId, phoneNumber, new BaseRequest.Listener<ReturnBean>() {
                @Override
                public void onResponse(ReturnBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        // The server's info is ignored here. Success always reports the local
                        // apply_join_submitted string.
                        mTeamDataListener.onSuccess(mContext.getString(R.string.apply_join_submitted));
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void getTeamCreatorAuthenticationInformation(final String phoneNumber, final String role,
                                                        final ITeamDataListener<TeamBean>
            mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            // A null or empty role defaults to "1". Any other value is passed through unchanged.
            String teamRole = TextUtils.isEmpty(role) ? String.valueOf(1) : role;
            NetWorkActions.getInstance().getAuthenticationInformation(phoneNumber, teamRole,
                    new BaseRequest.Listener<TeamDetailNetBean>() {
                @Override
                public void onResponse(TeamDetailNetBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        // Only the liable person's name, identity number and the two identity
                        // photo URLs end up in the TeamBean.
                        TeamBean response = convertTeamDetailNetBean2TeamBean(result);
                        mTeamDataListener.onSuccess(response);
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void deleteTeam(String groupId, final ITeamDataListener<CreateTeamSuccessBean> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            // Deletion replies with the same bean type as creation, so the same converter builds
            // the result.
            NetWorkActions.getInstance().deleteTeam(groupId, new BaseRequest.Listener<CreateTeamSuccessNetBean>() {
                @Override
                public void onResponse(CreateTeamSuccessNetBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        mTeamDataListener.onSuccess(convertCreateTeamSuccessNetBean2CreateTeamSuccessBean(result));
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    @Override
    public void queryTeamByPhone(String phoneNumber, String role, final ITeamDataListener<ApplyTeamStateBean> mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            // The role is forwarded as given. Unlike getTeamCreatorAuthenticationInformation,
            // there is no default for an empty role.
            NetWorkActions.getInstance().getTeamInfoByPhone(phoneNumber, role, new BaseRequest.Listener<ApplyTeamStateNetBean>() {
                @Override
                public void onResponse(ApplyTeamStateNetBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        // Only the data part is converted. A missing data part or a missing
                        // applicant yields the FAIL placeholder bean through onSuccess rather than
                        // a call to onFail.
                        ApplyTeamStateBean response = convertApplyTeamStateNetBean2ApplyTeamStateBean(result
                                .getData());
                        mTeamDataListener.onSuccess(response);
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }
    /**
     * 根据手机号，查询他申请的所有团队信息
     */
    @Override
    public void queryAllApplyingTeam(String phoneNumber, final ITeamDataListener<List<ApplyTeamStateBean>>
            mTeamDataListener) {
        checkInputParameter(mTeamDataListener);
        //检查网络连接
        if (NetWorkUtils.isNetworkAvailable()) {
            UUID tag = generateUUid();
            NetWorkActions.getInstance().getAllApplyingTeamInfo(new BaseRequest.Listener<ApplyTeamStateListNetBean>
                    () {
                @Override
                public void onResponse(ApplyTeamStateListNetBean result, boolean isFromCache) {
                    if (result.getErrorCode() == 0) {
                        // The list converter returns null when the reply has no data part, and
                        // that null reaches onSuccess.
                        List<ApplyTeamStateBean> response = convertApplyTeamStateListNetBean2ListApplyTeamStateBean
                                (result);
                        mTeamDataListener.onSuccess(response);
                    } else {
                        mTeamDataListener.onFail(result.getErrorCode(), result.getInfo());
                    }
                }

                @Override
                public void onFailure(int errorCode, Request response) {
                    if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                    } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK) {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                    } else {
                        mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_OTHER, null);
                    }
                }
            }, tag);
        } //没有网络
        else {
            mTeamDataListener.onFail(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
        }
    }

    /**
     * Converts each entry independently with the single-entry converter, keeping the server's
     * order. It returns null for a null reply or null data, and an empty list for empty data. An
     * entry without an applicant becomes a FAIL placeholder, so data of three entries where one
     * lacks an applicant still yields three beans.
     */
    private List<ApplyTeamStateBean> convertApplyTeamStateListNetBean2ListApplyTeamStateBean(ApplyTeamStateListNetBean
                                                                                                     result) {
        List<ApplyTeamStateBean> applyTeamStateBeanList = null;

        if (result != null && result.getData() != null) {
            applyTeamStateBeanList = new ArrayList<>();
            List<ApplyTeamStateNetBean.DataBean> data = result.getData();
            ApplyTeamStateBean applyTeamStateBean;
            for (int i = 0; i < data.size(); i++) {
                ApplyTeamStateNetBean.DataBean dataBean = data.get(i);
                applyTeamStateBean = convertApplyTeamStateNetBean2ApplyTeamStateBean(dataBean);
                applyTeamStateBeanList.add(applyTeamStateBean);
            }
        }

        return applyTeamStateBeanList;
    }

    /**
     * Guard shared by every public method. It throws NullPointerException for a null listener and
     * otherwise returns true.
     */
    private boolean checkInputParameter(ITeamDataListener teamDataListener) {
        if (teamDataListener == null) {
            throw new NullPointerException("ITeamDataListener must not be empty");
        }
        return true;
    }

    /**
     * Creates a random UUID, records it in mNetRequestTagList, and returns it for use as the
     * request tag.
     */
    private UUID generateUUid() {
        UUID tag = UUID.randomUUID();
        mNetRequestTagList.add(tag);
        return tag;
    }

    /**
     * 将从服务器获取到的TeamDetailNetBean 传入此方法转化为内部TeamDetailBean
     */
    private TeamDetailBean convertTeamDetailNetBean2TeamDetailBean(TeamDetailNetBean teamDetailNetBean) {
        // Returns null when the reply or its data part is absent. Otherwise the fields are passed
        // positionally to the TeamDetailBean constructor, so the argument order must match that
        // constructor's parameter order.
        TeamDetailBean teamDetailBean = null;
        if (teamDetailNetBean != null && teamDetailNetBean.getData() != null) {
            TeamDetailNetBean.DataBean teamDetailNetBeanData = teamDetailNetBean.getData();
            // Identity photo URLs are keyed by the same numbers that updateTeamPhoto uses as
            // types: key 1 holds liableIdentityUrl and key 2 holds liableIdentityUrl1.
            Map<Integer, String> liableIdentityUrl = new HashMap<>();
            liableIdentityUrl.put(1, teamDetailNetBeanData.getLiableIdentityUrl());
            liableIdentityUrl.put(2, teamDetailNetBeanData.getLiableIdentityUrl1());
            teamDetailBean = new TeamDetailBean(
                    teamDetailNetBeanData.getTeamName(),
                    teamDetailNetBeanData.getLiableName(),
                    teamDetailNetBeanData.getLiableIdentity(),
                    teamDetailNetBeanData.getProvince(),
                    teamDetailNetBeanData.getProvinceCode(),
                    teamDetailNetBeanData.getCity(),
                    teamDetailNetBeanData.getCityCode(),
                    teamDetailNetBeanData.getCounty(),
                    teamDetailNetBeanData.getCountyCode(),
                    teamDetailNetBeanData.getDetailedAddress(),
                    teamDetailNetBeanData.getBusinessLicense(),
                    teamDetailNetBeanData.getPlaneTotalNumber(),
                    teamDetailNetBeanData.getCarTotalNumber(),
                    teamDetailNetBeanData.getMaxWork(),
                    teamDetailNetBeanData.getHistoryHomeworkArea(),
                    liableIdentityUrl,
                    teamDetailNetBeanData.getPlanPicturesUrl(),
                    teamDetailNetBeanData.getBusinessLicenseUrl()
            );
        }
        return teamDetailBean;
    }

    /**
     * 将从服务器获取到的TeamDetailNetBean 传入此方法转化为内部TeamBean
     */
    private TeamBean convertTeamDetailNetBean2TeamBean(TeamDetailNetBean teamDetailNetBean) {
        // Same null rule as the detail converter: no reply or no data part gives null.
        TeamBean result = null;
        if (teamDetailNetBean != null && teamDetailNetBean.getData() != null) {
            TeamDetailNetBean.DataBean teamDetailNetBeanData = teamDetailNetBean.getData();
            Map<Integer, String> liableIdentityUrl = new HashMap<>();
            liableIdentityUrl.put(1, teamDetailNetBeanData.getLiableIdentityUrl());
            liableIdentityUrl.put(2, teamDetailNetBeanData.getLiableIdentityUrl1());
            // Only three setters are called, so every other TeamBean field keeps whatever value
            // its no-argument constructor leaves.
            result = new TeamBean();
            result.setLegalPersonName(teamDetailNetBeanData.getLiableName());
            result.setLegalPersonId(teamDetailNetBeanData.getLiableIdentity());
            result.setLegalPersonIdCardPhoto(liableIdentityUrl);
        }
        return result;
    }

    /**
     * 将服务器返回信息转化为定义好的格式的ApplyTeamStateBean 对象
     */
    private ApplyTeamStateBean convertApplyTeamStateNetBean2ApplyTeamStateBean(ApplyTeamStateNetBean.DataBean
                                                                                       applyTeamStateNetBean) {
        ApplyTeamStateBean applyTeamStateBean = null;
        // A null entry, or one without an applicant, produces a FAIL bean. Its first two fields
        // are the localized team_not_create and invite_team_create strings, and its applicant is
        // null.
        if (applyTeamStateNetBean == null || applyTeamStateNetBean.getApplicant() == null) {
            applyTeamStateBean = new ApplyTeamStateBean(mContext.getString(R.string.team_not_create),
                                                        mContext.getString(R.string.invite_team_create), null,
                                                        SearchTeamState.FAIL);
        } else {
            ApplyTeamStateNetBean.DataBean dataBean = applyTeamStateNetBean;
            SearchTeamState state;
            String remoteState = applyTeamStateNetBean.getState();
            // Defaults to APPLYING, so an unrecognised or null state string is also treated as
            // APPLYING.
            state = SearchTeamState.APPLYING;
            // Maps the server's state string: "1" to APPLYING, "0" or "3" to APPLY_TO_JOIN, and
            // "2" to SUCCESS. Because equals is called on the literal, a null state does not
            // throw.
            if ("1".equals(remoteState)) {
                state = SearchTeamState.APPLYING;
            } else if ("3".equals(remoteState) || "0".equals(remoteState)) {
                state = SearchTeamState.APPLY_TO_JOIN;
            } else if ("2".equals(remoteState)) {
                state = SearchTeamState.SUCCESS;
            }
            // Team name, liable name and applicant are passed in the same positions where the
            // placeholder uses its two strings and its null applicant.
            applyTeamStateBean = new ApplyTeamStateBean(dataBean.getTeamName(),
                                                        dataBean.getLiableName(), dataBean
                                                                .getApplicant(), state);
        }
        return applyTeamStateBean;
    }

    private CreateTeamSuccessBean convertCreateTeamSuccessNetBean2CreateTeamSuccessBean(CreateTeamSuccessNetBean
                                                                                                createTeamSuccessNetBean) {
        // Returns null when the reply or its data part is missing. Otherwise it combines the
        // top-level error code and info with the group id, user role and user type from the data
        // part. On the success paths that call it, the copied error code is always 0.
        CreateTeamSuccessBean createTeamSuccessBean = null;
        if (createTeamSuccessNetBean != null && createTeamSuccessNetBean.getData() != null) {
            createTeamSuccessBean = new CreateTeamSuccessBean(
                    createTeamSuccessNetBean.getErrorCode(),
                    createTeamSuccessNetBean.getInfo(),
                    createTeamSuccessNetBean.getData().getGroupId(),
                    createTeamSuccessNetBean.getData().getUserRole(),
                    createTeamSuccessNetBean.getData().getUserType()
            );
        }
        return createTeamSuccessBean;
    }

}
