/*
 * Sends this app's server calls through one shared instance. Each request method turns its
 * arguments into an OkHttp form or multipart body, or into no body when the values go into the
 * URL. It pairs that body with a URL from UrlUtils and wraps both in a BaseTransRequest with the
 * bean class that parses the reply. performNetwork then fires the call, and the result reaches the
 * caller's listener. The class keeps no state beyond the singleton and reads the user id, phone
 * and token from AccountInfo. Several short overloads funnel into one full method (updateOrder,
 * updateTaskState, updatePilotTeamInternalOrder, innerApplyToJoinAlliance), and the plot requests
 * share custom Gson setups.
 */
package com.alnelio.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.data.bean.UavBrandModelNetBean;
import com.jalmetro.common.common.aircraft.data.bean.UavDetailNetBean;
import com.jalmetro.common.common.aircraft.data.bean.UavListNetBean;
import com.jalmetro.common.common.constants.ApplicationIdentifierEnum;
import com.jalmetro.common.common.constants.CommonEnumInterface;
import com.jalmetro.common.common.constants.PlotGradientEnum;
import com.jalmetro.common.common.constants.PlotObstaclesImpactEnum;
import com.jalmetro.common.common.constants.UserTypeEnum;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.listener.CommonNetworkListener;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.network.request.BaseTransRequest;
import com.jalmetro.common.common.network.utils.HttpUtils;
import com.jalmetro.common.common.payment.wechat.bean.WeChatPaymentNetBean;
import com.jalmetro.common.common.plot.data.bean.CropNameNetBean;
import com.jalmetro.common.common.plot.data.bean.PlotBean;
import com.jalmetro.common.common.plot.data.bean.PlotInfoBean;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.StringUtil;
import com.alnelio.alliance.data.bean.AllianceAllApplyTeamNetBean;
import com.alnelio.alliance.data.bean.AllianceDetailNetBean;
import com.alnelio.alliance.data.bean.AllianceDigestNetBean;
import com.alnelio.alliance.data.bean.AllianceOrderListNetBean;
import com.alnelio.alliance.data.bean.AllianceTeamInfoBean;
import com.alnelio.alliance.data.bean.ApplyingAllianceListNetBean;
import com.alnelio.alliance.data.bean.JoinAndCreateAllianceNetBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentNetBean;
import com.alnelio.application.AccountInfo;
import com.alnelio.bail.data.bean.BailNetBean;
import com.alnelio.bail.data.bean.TransactionNetBean;
import com.alnelio.bean.AccountListBean;
import com.alnelio.bean.ReturnResultBean;
import com.alnelio.bean.AddTeamMemberBean;
import com.alnelio.bean.AdministrationBean;
import com.alnelio.bean.LoginBean;
import com.alnelio.bean.ApplyDetailBean;
import com.alnelio.bean.BannerListBean;
import com.alnelio.bean.BelongPilotTeamBean;
import com.alnelio.bean.BroadcastMessageBean;
import com.alnelio.bean.CarryCashTimeBean;
import com.alnelio.bean.CertificationBean;
import com.alnelio.bean.CommonBean;
import com.alnelio.bean.DistributionSmsNetBean;
import com.alnelio.bean.FlyCertificationInfoBean;
import com.alnelio.bean.IsRedEnvelopeDayNetBean;
import com.alnelio.bean.MarketingCampaignNetBean;
import com.alnelio.bean.OrderCorrelationTeamMemeberNaitveBean;
import com.alnelio.bean.OrderMapBean;
import com.alnelio.bean.OrderOneDayWeatherNetBean;
import com.alnelio.bean.PersonalBean;
import com.alnelio.bean.PicVerificationNetBean;
import com.alnelio.bean.PilotCerticationMandatoryParamsBean;
import com.alnelio.bean.PilotCerticationParamsWithPilotExtrasBean;
import com.alnelio.bean.PilotCerticationParamsWithPilotTeamExtrasBean;
import com.alnelio.bean.QueryCertificationInfoBean;
import com.alnelio.bean.QuerySignProgressInfoBean;
import com.alnelio.bean.SettingPwBean;
import com.alnelio.bean.SmsResultBean;
import com.alnelio.bean.SplashImageNetBean;
import com.alnelio.bean.OrderListBean;
import com.alnelio.bean.TaskBean;
import com.alnelio.bean.TaskOrderBean;
import com.alnelio.bean.TextBroadcastNetBean;
import com.alnelio.bean.VersionBean;
import com.alnelio.bean.WalletBalanceBean;
import com.alnelio.bean.WalletBean;
import com.alnelio.bean.WithdrawalBean;
import com.alnelio.bean.WithdrawalProgressBean;
import com.alnelio.bean.WorkAllDataBean;
import com.alnelio.bean.WorkFundBean;
import com.alnelio.bean.WorkRegionNetBean;
import com.alnelio.broadcast.data.bean.UnReadMsgNetBean;
import com.alnelio.certificatiion.data.bean.AuthenticationBean;
import com.alnelio.certificatiion.data.bean.AuthenticationInfoNetBean;
import com.alnelio.certificatiion.data.bean.PilotCertificationBean;
import com.alnelio.clientmanage.clientlist.data.bean.ClientDetailInfoNetBean;
import com.alnelio.clientmanage.clientlist.data.bean.ClientListNetBean;
import com.alnelio.clientmanage.plot.data.bean.PlotListBean;
import com.alnelio.coupon.data.bean.CouponListNetBean;
import com.alnelio.farmer.data.bean.FarmerListNetBean;
import com.alnelio.fragment.mywork.bean.OrderListNetBean;
import com.alnelio.login.data.bean.UserInfoNetBean;
import com.alnelio.management.dayreport.data.DayReportProgressDataNetBean;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.management.reportingprogress.data.ReportingProgressBean;
import com.alnelio.management.reportingprogress.data.ReportingProgressNetBean;
import com.alnelio.management.reportingprogress.selection.data.ReportProgressOrderTaskListNetBean;
import com.alnelio.management.showreportprogress.data.ShowReportProgressNetBean;
import com.alnelio.management.team.data.bean.ApplyTeamStateListNetBean;
import com.alnelio.management.team.data.bean.ApplyTeamStateNetBean;
import com.alnelio.management.team.data.bean.CreateTeamSuccessNetBean;
import com.alnelio.management.team.data.bean.TeamBean;
import com.alnelio.management.team.data.bean.TeamDetailNetBean;
import com.alnelio.management.team.data.bean.WorkCarCaptionNetBean;
import com.alnelio.management.team.managent.data.bean.AllowCheckUvaBean;
import com.alnelio.management.team.managent.data.bean.JoinOrderNetBean;
import com.alnelio.management.team.managent.data.bean.RoleListBean;
import com.alnelio.management.team.managent.data.bean.TeamListNetBean;
import com.alnelio.management.team.managent.data.bean.TeamPersonDetailBean;
import com.alnelio.network.utils.UrlUtils;
import com.alnelio.order.TeamMemberStateToFlightTrajectoryBean;
import com.alnelio.order.bean.OrderDetailNetBean;
import com.alnelio.order.bean.OrderReceivingPermissionNetBean;
import com.alnelio.order.bean.OrderReportNetBean;
import com.alnelio.order.bean.ProprietaryOrderDetailNetBean;
import com.alnelio.order.bean.QueryRedPacketInfoBean;
import com.alnelio.order.bean.RedPacketloanBean;
import com.alnelio.order.bean.ReservationOrderDetailNetBean;
import com.alnelio.order.bean.UserJurisdictionBean;
import com.alnelio.order.cancelorder.data.bean.CancelOrderNetBean;
import com.alnelio.order.cancelorder.data.bean.CancelReasonNetBean;
import com.alnelio.order.cancledetail.data.bean.CancleDetailNetBean;
import com.alnelio.order.changeworktime.data.bean.ChangeWorkTimeLabelNetBean;
import com.alnelio.order.changeworktime.data.bean.ExpectWorkTimeMaxDay;
import com.alnelio.order.estimate.data.bean.CommitEstimateNetBean;
import com.alnelio.order.estimate.data.bean.EstimateInfoBean;
import com.alnelio.order.leaderorderlist.data.LeaderOrderListNetBean;
import com.alnelio.order.memberstate.data.bean.MemberStateInfoNetBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugInfoNetBean;
import com.alnelio.order.reservation.ReservationCropPriceNetBean;
import com.alnelio.order.reservation.ReservationDayNetBean;
import com.alnelio.order.workconfirm.data.bean.MemberCompletenessReportNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderFinishCheckNetBean;
import com.alnelio.order.workconfirm.data.bean.OrderUpdateResultNetBean;
import com.alnelio.payment.accountpayment.data.bean.AccountPaymentNetBean;
import com.alnelio.payment.ordersettlement.data.AlipayPaySignatureNetBean;
import com.alnelio.payment.ordersettlement.data.OrderSettlementNetBean;
import com.alnelio.payment.paymentsettlement.data.bean.PaySettlementNetBean;
import com.alnelio.payment.paymentsuccess.data.bean.PaymentSuccessNetBean;
import com.alnelio.payment.qrcodepayment.data.bean.QrCodePaymentNetBean;
import com.alnelio.personal.uav.data.bean.BaseNetBean;
import com.alnelio.plantprotection.bean.AddDemandSucceedBean;
import com.alnelio.plantprotection.bean.DemandClientNewBean;
import com.alnelio.plantprotection.bean.DemandGetInfoBean;
import com.alnelio.plantprotection.bean.InternalDemandDetailNetBean;
import com.alnelio.plantprotection.bean.PaymentMethodNetBean;
import com.alnelio.reservation.data.bean.IsCanReserveNetBean;
import com.alnelio.reservation.data.bean.OffSeasonNetBean;
import com.alnelio.reservation.data.bean.WorkCarListNetBean;
import com.alnelio.task.data.bean.TaskDetailNetBean;
import com.alnelio.unifiedprotectionandgovernance.model.UnifiedProtectionNetBean;
import com.alnelio.wallet.add.payment.account.data.bean.AddClientBean;
import com.alnelio.wallet.add.payment.account.data.bean.AddPaymentAccountNetBean;
import com.alnelio.workstatistical.data.bean.detail.TeamRankDetailNetBean;
import com.alnelio.workstatistical.data.bean.rank.TeamRankListNetBean;
import com.alnelio.workstatistical.data.bean.rummary.SummaryNetBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 网络接口的实现类
 */
public class NetWorkActions {
    /**
     * Log tag for the Log and LogUtil calls in getBroadcastMessage, getBroadcastSystemMessage,
     * getUserPlatFormMsg, getUserMsgList, makeRequestBody and addPlot, so their output can be
     * filtered under one name.
     */
    private static final String TAG = "NetWorkActions";
    /**
     * The lazily created single instance. The class has no other fields that change, so sharing
     * one object across screens and threads only shares an entry point, not any per-request data.
     */
    private static NetWorkActions sNetWorkActions;

    /**
     * Synchronized on the class, so two threads calling at the same moment cannot both see null
     * and each build an instance. The first call creates the object, and every later call returns
     * that same object.
     */
    public static synchronized NetWorkActions getInstance() {
        if (sNetWorkActions == null) {
            sNetWorkActions = new NetWorkActions();
        }
        return sNetWorkActions;
    }

    /**
     * 取消请求
     *
     * @param tag
     */
    public static void cancelRequest(Object tag) {
        // Every request method here hands its tag argument to the BaseTransRequest constructor.
        // This static method passes a tag on to HttpUtils.cancelRequest, so a screen that wants to
        // stop its pending calls should keep the same tag object it gave to those calls and pass
        // it here.
        HttpUtils.cancelRequest(tag);
    }

    /**
     * 用户发送验证码
     */
    public void getVerificationCode(String phone, BaseRequest.Listener listener, Object tag) {
        // The phone number goes into the URL built by UrlUtils.getSmsCodeUrlLogined, which is why
        // the POST carries a null body. The reply is read as a plain ReturnBean, so the caller
        // only learns whether the send worked.
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getSmsCodeUrlLogined(phone),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取验证码
     *
     * @param listener
     * @param tag
     */
    public void getVerificationCode(String phone, String verifyCode, String requestKey, BaseRequest.Listener listener, Object tag) {
        // Unlike the three-argument overload, this one folds the phone, the picture verification
        // code and the request key into the URL from UrlUtils.getSmsCodeUrl. It reads the reply as
        // SmsResultBean, so the caller can inspect the send result in more detail.
        BaseTransRequest<SmsResultBean, SmsResultBean> request = new BaseTransRequest<>(UrlUtils.getSmsCodeUrl(phone, verifyCode, requestKey),
                tag, listener, false, SmsResultBean.class, SmsResultBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 短信登录
     *
     * @param phone         手机号
     * @param smsCode       短信验证码
     * @param ignoreSmsCode 是否忽略验证码
     * @param listener
     * @param tag
     */
    public void loginBySms(String phone, String smsCode, boolean ignoreSmsCode, BaseRequest.Listener listener, Object tag) {
        // The builder starts with only the phone, so that checkCode can be added or left out
        // depending on ignoreSmsCode.
        FormBody.Builder requestBodyBuilder = new FormBody.Builder().add("phone", phone);
        // When a code is required, an empty or null one fails fast. The IllegalArgumentException
        // is thrown on the caller's thread before any request exists, so no listener callback
        // happens. When ignoreSmsCode is true, checkCode is never sent, whatever smsCode holds.
        if (!ignoreSmsCode) {
            if (StringUtil.isEmpty(smsCode)) {
                throw new IllegalArgumentException("sms code must not be empty!");
            }
            requestBodyBuilder.add("checkCode", smsCode);
        }
        // The same flag also picks the endpoint: true posts to UrlUtils.loginTestUrl() and false
        // to UrlUtils.loginUrl(). For example, loginBySms(phone, null, true, ...) posts only the
        // phone to the test URL, while loginBySms(phone, "", false, ...) throws at the check above
        // and never reaches this line.
        BaseTransRequest<UserInfoNetBean, UserInfoNetBean> request = new BaseTransRequest<UserInfoNetBean, UserInfoNetBean>(ignoreSmsCode ? UrlUtils.loginTestUrl() : UrlUtils.loginUrl(), tag, listener
                , false, UserInfoNetBean.class, UserInfoNetBean.class);
        // Uses the two-argument performNetwork overload. Other methods in this class call the
        // three-, four- or five-argument forms, which pass extra boolean flags.
        request.performNetwork(BaseRequest.METHOD_POST, requestBodyBuilder.build());
    }


    /**
     * 密码登录
     *
     * @param phone    手机号
     * @param password 密码
     * @param listener
     * @param tag
     */
    public void loginByPassword(String phone, String password, BaseRequest.Listener listener, Object tag) {
        // InviteCode is always sent as an empty string for password login. loginPw posts the same
        // three fields to the same UrlUtils.logingPw() endpoint; the two methods differ only in
        // the bean that parses the reply, UserInfoNetBean here and LoginBean there.
        RequestBody requestBody = new FormBody.Builder().add("phone", phone)
                .add("password", password).add("InviteCode", "").build();
        BaseTransRequest<UserInfoNetBean, UserInfoNetBean> request = new BaseTransRequest<UserInfoNetBean, UserInfoNetBean>(UrlUtils.logingPw(),
                tag, listener, false, UserInfoNetBean.class, UserInfoNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 短信验证码登录（返回 LoginBean）
     *
     * @param checkCode  短信验证码
     * @param phone      手机号
     * @param inviteCode 邀请码，可为空
     */
    public void login(String checkCode, String phone, String inviteCode, BaseRequest.Listener listener, Object tag) {
        // A null invite code is replaced by an empty string before it reaches the form builder, so
        // the InviteCode key is always present. The phone and check code are passed straight
        // through and must be non-null for FormBody.Builder.add.
        RequestBody requestBody = new FormBody.Builder().add("phone", phone).add("checkCode", checkCode)
                .add("InviteCode", inviteCode == null ? "" : inviteCode).build();
        BaseTransRequest<LoginBean, LoginBean> request = new BaseTransRequest<LoginBean, LoginBean>(UrlUtils.loginUrl(),
                tag, listener, false, LoginBean.class, LoginBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 密码登录（返回 LoginBean）
     */
    public void loginPw(String phone, BaseRequest.Listener listener, Object tag, String password) {
        // Same body and endpoint as loginByPassword, with the reply parsed as LoginBean. The
        // password is the last parameter, after listener and tag, so callers moving between the
        // two methods must reorder their arguments.
        RequestBody requestBody = new FormBody.Builder().add("phone", phone)
                .add("password", password).add("InviteCode", "").build();
        BaseTransRequest<LoginBean, LoginBean> request = new BaseTransRequest<LoginBean, LoginBean>(UrlUtils.logingPw(),
                tag, listener, false, LoginBean.class, LoginBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 设置密码
     *
     * @param listener
     * @param tag
     * @param password
     */
    public void setPassword(BaseRequest.Listener listener, Object tag, String password, String uid, String token, String phone) {
        // Only password and phone go into the body. The reply is read as SettingPwBean, written
        // with its full package name, which is also the reply type of changePassword and
        // getAddsign.
        RequestBody requestBody = new FormBody.Builder().add("password", password).add("phone", phone).build();
        BaseTransRequest<com.alnelio.bean.SettingPwBean, com.alnelio.bean.SettingPwBean> request = new BaseTransRequest<com.alnelio.bean.SettingPwBean, com.alnelio.bean.SettingPwBean>
                (UrlUtils.setPassword(), tag, listener, false, com.alnelio.bean.SettingPwBean.class, com.alnelio.bean.SettingPwBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 修改密码
     *
     * @param listener
     * @param tag
     * @param password
     */
    public void changePassword(String checkCode, BaseRequest.Listener listener, Object tag, String password, String phone, String userId) {
        // All four fields are added unconditionally, so checkCode, password, phone and userId must
        // all be non-null for FormBody.Builder.add. The reply type matches setPassword even though
        // the endpoint is UrlUtils.changePw().
        RequestBody requestBody = new FormBody.Builder().add("checkCode", checkCode).add("password", password).add("phone", phone).add("userId", userId).build();
        BaseTransRequest<com.alnelio.bean.SettingPwBean, com.alnelio.bean.SettingPwBean> request = new BaseTransRequest<com.alnelio.bean.SettingPwBean, com.alnelio.bean.SettingPwBean>
                (UrlUtils.changePw(), tag, listener, false, com.alnelio.bean.SettingPwBean.class, com.alnelio.bean.SettingPwBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 我的农机列表
     *
     * @param listener
     * @param tag
     * @param uid
     */
    public void getMyToolList(String uid, String addWorkCarSelectUav, String reserveId, BaseRequest.Listener listener, Object tag) {
        // An empty or null selection source and reservation id are replaced by empty strings, so
        // from and reserveId always appear in the body next to customerId. For example, a call
        // with null for both posts from="" and reserveId="".
        RequestBody requestBody = new FormBody.Builder().add("customerId", uid)
                .add("from", TextUtils.isEmpty(addWorkCarSelectUav) ? "" : addWorkCarSelectUav)
                .add("reserveId", TextUtils.isEmpty(reserveId) ? "" : reserveId)
                .build();
        // The reply is read as UavListNetBean. The three-argument getMyToolList posts to the same
        // getMyAllToolUrl but parses the reply as ToolListBean, so the two overloads give
        // different views of the same list.
        BaseTransRequest<UavListNetBean, UavListNetBean> baseTransRequest
                = new BaseTransRequest<>(UrlUtils.getMyAllToolUrl(), tag, listener
                , false, UavListNetBean.class, UavListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 我的飞机列表(MyTool, MyToolActivity): the same list, read as ToolListBean
     */
    public void getMyToolList(String uid, BaseRequest.Listener listener, Object tag) {
        // Only customerId is sent here, without the from and reserveId keys that the four-argument
        // overload always adds.
        RequestBody requestBody = new FormBody.Builder().add("customerId", uid).build();
        BaseTransRequest<com.alnelio.bean.ToolListBean, com.alnelio.bean.ToolListBean> baseTransRequest
                = new BaseTransRequest<>(UrlUtils.getMyAllToolUrl(), tag, listener
                , false, com.alnelio.bean.ToolListBean.class, com.alnelio.bean.ToolListBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 单个农机信息
     *
     * @param listener
     * @param tag
     * @param uid
     */
    public void getOneToolList(String uid, String from, String reserveId, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // memberId is the only key that can be left out. A null uid omits it, while an empty uid
        // is still sent as an empty value, because this check is against null rather than
        // TextUtils.isEmpty.
        if (uid != null) {
            builder.add("memberId", uid);
        }

        // From and reserveId fall back to empty strings, so both keys are always present, just as
        // in the four-argument getMyToolList.
        builder.add("from", TextUtils.isEmpty(from) ? "" : from);
        builder.add("reserveId", TextUtils.isEmpty(reserveId) ? "" : reserveId);
        RequestBody requestBody = builder.build();
        BaseTransRequest<UavListNetBean, UavListNetBean> request = new BaseTransRequest<UavListNetBean, UavListNetBean>(UrlUtils.getOneToolList(),
                tag, listener, false, UavListNetBean.class, UavListNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 个人认证接口
     *
     * @param pilotExtras 飞手认证参数
     * @param listeners
     * @param tag
     */
    public void getCeritication(PilotCerticationParamsWithPilotExtrasBean pilotExtras,
                                BaseRequest.Listener listeners, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        PilotCerticationParamsWithPilotExtrasBean pilotPersonalBean = pilotExtras;
        // The shared part of the form (phone, identity, address, user type) is added by
        // cericicatBuilderAddMandatoryParams, the same helper the team overload uses. Only plane
        // and carTotalType differ for a personal pilot.
        PilotCerticationMandatoryParamsBean mandatoryParamsBean = pilotPersonalBean.getPilotCerticationMandatoryParams();

        // Both values become text by concatenating with an empty string. For example, a plane
        // value of 1 is sent as "1", and a boolean getter would be sent as "true" or "false".
        builder.add("plane", "" + pilotPersonalBean.getPlane());
        builder.add("carTotalType", "" + pilotPersonalBean.getWorkCar());
        // Appends the identity and address fields after the two personal extras. The helper
        // changes this builder in place, so its return value is not needed here.
        cericicatBuilderAddMandatoryParams(mandatoryParamsBean, builder);
        RequestBody requestBody = builder.build();

        BaseTransRequest<CertificationBean, CertificationBean> request = new BaseTransRequest<CertificationBean, CertificationBean>(UrlUtils.getCerificationUrl(),
                tag, listeners, false, CertificationBean.class, CertificationBean.class);

        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * The team variant of getCeritication, chosen by overload resolution on the extras type. It
     * posts the team name, licence, head counts and photo URLs, then the shared identity and
     * address fields, to the same certification URL as the personal variant.
     */
    public void getCeritication(PilotCerticationParamsWithPilotTeamExtrasBean pilotTeamExtras
            , BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        PilotCerticationParamsWithPilotTeamExtrasBean pilotTeamBean = pilotTeamExtras;
        PilotCerticationMandatoryParamsBean mandatoryParamsBean = pilotTeamBean.getPilotCerticationMandatoryParams();
        builder.add("teamName", pilotTeamBean.getTeamName());//名字
        builder.add("businessLicense", pilotTeamBean.getBusinessLicense());//营业执照
        builder.add("name", pilotTeamBean.getContactPersonal());//名字
        builder.add("telephone", pilotTeamBean.getTelephone());
        builder.add("businessLicenseUrl", pilotTeamBean.getBusinessLicensePhoteUrl());
        // Counts and area are made into text by concatenation, so a pilot count of 5 goes out as
        // "5". The area is sent in whatever text form its getter's type produces.
        builder.add("teamPeopleNumber", "" + pilotTeamBean.getPilotSum());
        builder.add("teamPeopleNumberVice", "" + pilotTeamBean.getDeputySum());
        builder.add("planeTotalNumber", "" + pilotTeamBean.getUvaSum());
        builder.add("carTotalNumber", "" + pilotTeamBean.getWorkCarSum());
        builder.add("historyHomeworkArea", "" + pilotTeamBean.getHistoryArea());
        builder.add("planePicturesUrl", pilotTeamBean.getAllPlanePhotoUrl());
        // The shared fields are added after the team fields, so phone, identity and address come
        // last in the form body.
        cericicatBuilderAddMandatoryParams(mandatoryParamsBean, builder);
        RequestBody requestBody = builder.build();
        BaseTransRequest<CertificationBean, CertificationBean> request = new BaseTransRequest<CertificationBean, CertificationBean>(UrlUtils.getCerificationUrl(),
                tag, listener, false, CertificationBean.class, CertificationBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 实名认证
     *
     * @param authenticationBean
     * @param listener
     * @param tag
     */
    public void authenticationPersonInfo(AuthenticationBean authenticationBean, BaseRequest.Listener<CertificationBean> listener
            , Object tag) {
        // A plain Gson is created only to turn the list of certificate image URLs into a JSON
        // array string for aptitudePics.
        Gson gson = new Gson();
        // The phone comes from AccountInfo, not from the bean. Each optional text field becomes ""
        // when empty, so every key is always sent. The two booleans go out as 1 or 0. The URL list
        // becomes JSON: two entries u1 and u2 give ["u1","u2"], while a null or empty list gives
        // "".
        RequestBody requestBody = new FormBody.Builder().add("phone", AccountInfo.getInstance().getPhone())
                .add("liableName", authenticationBean.getName())
                .add("liableIdentity", authenticationBean.getIdCardNumber())
                .add("liableIdentityFile", authenticationBean.getIdCardPositionUrl())//身份证正面照
                .add("liableIdentityUrl1", authenticationBean.getIdCardReverseUrl())//身份证反面照
                .add("carTotalType", String.valueOf(authenticationBean.isOwnWorkCar() ? 1 : 0))
                .add("plane", String.valueOf(authenticationBean.isOwnUav() ? 1 : 0))
                .add("flyAuthType", TextUtils.isEmpty(authenticationBean.getPlilotCertificationType()) ? ""
                        : authenticationBean.getPlilotCertificationType())
                .add("aptitudeName", TextUtils.isEmpty(authenticationBean.getImageCaseName()) ? ""
                        : authenticationBean.getImageCaseName())
                .add("aptitudePics", pilotCerificatImageListIsEmpty(authenticationBean.getPilotCertificationUrl()) ? ""
                        : gson.toJson(authenticationBean.getPilotCertificationUrl().toArray()))
                .add("referrerName", TextUtils.isEmpty(authenticationBean.getRefereesPersonalName()) ? ""
                        : authenticationBean.getRefereesPersonalName())
                .add("referrerPhone", TextUtils.isEmpty(authenticationBean.getRefereesPersonalPhone()) ? ""
                        : authenticationBean.getRefereesPersonalPhone())
                .build();
        // Posts to the same certification URL as both getCeritication overloads. The listener is
        // typed for CertificationBean, matching the reply class given here.
        BaseTransRequest<CertificationBean, CertificationBean> request = new BaseTransRequest<CertificationBean, CertificationBean>(UrlUtils.getCerificationUrl(),
                tag, listener, false, CertificationBean.class, CertificationBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);

    }

    /**
     * Adds the fields that every certification request needs, for both getCeritication overloads.
     * It writes into the builder it is given, so fields the caller added earlier stay first and
     * these follow. It returns the same builder for chaining, but the callers ignore the return
     * value.
     */
    private FormBody.Builder cericicatBuilderAddMandatoryParams(PilotCerticationMandatoryParamsBean mandatoryParamsBean,
                                                                FormBody.Builder builder) {
        // The phone always comes from the logged-in AccountInfo rather than from the parameter
        // bean.
        builder.add("phone", AccountInfo.getInstance().getPhone());
        builder.add("maxWork", "" + mandatoryParamsBean.getMaxWork());//最长可接订单(天数)
        builder.add("liableName", mandatoryParamsBean.getName());//真实姓名
        // The ID number and the front-photo URL are concatenated with "", so a null value from
        // these getters goes out as the text "null" instead of failing. The neighbouring fields
        // that are passed directly must be non-null for FormBody.
        builder.add("liableIdentity", "" + mandatoryParamsBean.getIdCrdNumber()); //身份证号码
        builder.add("liableIdentityFile", "" + mandatoryParamsBean.getIdCrdPositivePhotoUrl());//身份证正面照
        builder.add("liableIdentityUrl1", mandatoryParamsBean.getIdCrdReversePhotoUrl());//身份证反面照
        //地址
        builder.add("detailedAddress", mandatoryParamsBean.getDetailedAddress());//详细地址
        builder.add("province", mandatoryParamsBean.getProvince());
        // Region codes go through String.valueOf, which accepts primitive or boxed codes. For
        // example, a code of 320100 is sent as "320100". The region names next to them are added
        // directly.
        builder.add("provinceCode", String.valueOf(mandatoryParamsBean.getProvinceCode()));
        builder.add("city", mandatoryParamsBean.getCity());
        builder.add("cityCode", String.valueOf(mandatoryParamsBean.getCityCode()));
        builder.add("county", mandatoryParamsBean.getCounty());
        builder.add("countyCode", String.valueOf(mandatoryParamsBean.getCountyCode()));
        builder.add("userType", "" + mandatoryParamsBean.getUserType());
        return builder;
    }

    /**
     * 添加我的农机
     *
     * @param listener
     * @param tag
     * @param uid
     */
    public void addMyTool(String uid, String toolPic, String toolModel, String workAssistId, String flowMeterId
            , String planeSn, String userName, String memberId, String factory, String brands, String interNumber
            , String remarks, BaseRequest.Listener listener, Object tag) {


        // These five fields are added unconditionally. The checks below add each optional field
        // only when it is non-empty, so the server never receives empty optional keys from this
        // method.
        FormBody.Builder builder = new FormBody.Builder()
                .add("userId", uid)
                .add("toolModel", toolModel)
                .add("toolFile", toolPic)
                .add("userName", userName)
                .add("memberId", memberId);
        if (!TextUtils.isEmpty(flowMeterId)) {
            builder.add("flowMeterId", flowMeterId);
        }

        if (!TextUtils.isEmpty(planeSn)) {
            builder.add("planeSn", planeSn);
        }
        if (!TextUtils.isEmpty(workAssistId)) {
            builder.add("workAssistId", workAssistId);
        }
        if (!TextUtils.isEmpty(factory)) {
            builder.add("factory", factory);
        }
        if (!TextUtils.isEmpty(brands)) {
            // The brands argument is posted under the key model. Further down, interNumber becomes
            // internalSerialNumber and remarks becomes note, so the parameter names do not match
            // the form keys.
            builder.add("model", brands);
        }
        if (!TextUtils.isEmpty(interNumber)) {
            builder.add("internalSerialNumber", interNumber);
        }
        if (!TextUtils.isEmpty(remarks)) {
            builder.add("note", remarks);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.addMyToolUrl(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }


    /**
     * 删除我的农机
     *
     * @param listener
     * @param tag
     */
    public void removeMyTool(String toolId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("toolId", toolId).build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getRemoveToolUrl(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 绑定农机到订单
     *
     * @param uavIdList   id字符串
     * @param orderNumber 订单id
     * @param listener
     * @param tag
     */
    public void boundUav2Order(String uavIdList, String orderNumber, BaseRequest.Listener listener, Object tag) {
        // uavIdList is one string that the caller has already joined, sent under toolId. This
        // method does not split or join ids.
        RequestBody requestBody = new FormBody.Builder().add("toolId", uavIdList).add("orderNumber", orderNumber).build();
        BaseTransRequest<BaseNetBean, BaseNetBean> request = new BaseTransRequest<BaseNetBean, BaseNetBean>(UrlUtils.getBound2OrderUrl(),
                tag, listener, false, BaseNetBean.class, BaseNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查询农机详细信息
     *
     * @param toolId
     * @param listener
     * @param tag
     */
    public void queryMyTool(String toolId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("toolId", toolId).build();
        BaseTransRequest<UavDetailNetBean, UavDetailNetBean> request
                = new BaseTransRequest<UavDetailNetBean, UavDetailNetBean>(UrlUtils.queryMyToolUrl(),
                tag, listener, false, UavDetailNetBean.class, UavDetailNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查询用户农机品牌型号
     *
     * @param customerId
     * @param listener
     * @param tag
     */
    public void queryAllUavBrand(String customerId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("customerId", customerId).build();
        BaseTransRequest<UavBrandModelNetBean, UavBrandModelNetBean> request
                = new BaseTransRequest<UavBrandModelNetBean, UavBrandModelNetBean>(UrlUtils.queryAllUavBrand(),
                tag, listener, false, UavBrandModelNetBean.class, UavBrandModelNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 上传我的农机图片
     *
     * @param toolId
     * @param pictures
     * @param listener
     * @param tag
     */
    public void updateUavPictures(String toolId, String pictures, BaseRequest.Listener listener, Object tag) {
        // The pictures string is sent as toolFile. updateUavBrandModelNumber and updateUavUser
        // post to the same updateUavInfo endpoint, each with a different set of fields, so what
        // changes on the server depends on which keys are present.
        RequestBody requestBody = new FormBody.Builder().add("toolId", toolId).add("toolFile", pictures).build();
        BaseTransRequest<ReturnBean, ReturnBean> request
                = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updateUavInfo(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 修改我的农机品牌型号
     *
     * @param toolId
     * @param brandModel
     * @param broadModelId
     * @param listener
     * @param tag
     */
    public void updateUavBrandModelNumber(String toolId, UavBean.UavBrandModelBean brandModel, int broadModelId, BaseRequest.Listener listener, Object tag) {
        // broadModelId is sent as workAssistId, and toolModel carries the combined brand-and-model
        // name from the bean.
        FormBody.Builder builder = new FormBody.Builder().add("toolId", toolId).add("toolModel", brandModel.getBrandModelName())
                .add("workAssistId", String.valueOf(broadModelId));
        // Factory and model are sent only as a pair. If either one is empty, neither is added, and
        // only the combined name and workAssistId are updated.
        if (!TextUtils.isEmpty(brandModel.getFactory()) && !TextUtils.isEmpty(brandModel.getModel())) {
            builder.add("factory", brandModel.getFactory());
            builder.add("model", brandModel.getModel());
        }
        BaseTransRequest<ReturnBean, ReturnBean> request
                = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updateUavInfo(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }

    /**
     * 修改农机使用人员
     *
     * @param toolId   农机id
     * @param userId   使用用户的id
     * @param userName 使用用户名
     * @param listener
     * @param tag
     */
    public void updateUavUser(String toolId, String userId, String userName, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        // All three values must be non-empty. Otherwise the method returns without creating a
        // request, and the listener is never called, so a caller waiting on it for a result gets
        // no callback.
        if (!TextUtils.isEmpty(toolId) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
            FormBody.Builder builder = new FormBody.Builder().add("toolId", toolId).add("memberId", userId)
                    .add("userName", userName);
            BaseTransRequest<ReturnBean, ReturnBean> request
                    = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updateUavInfo(),
                    tag, listener, false, ReturnBean.class, ReturnBean.class);
            request.performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
        }
    }

    /**
     * 获取帐户列表
     *
     * @param listener
     * @param tag
     * @param uid      用户ID
     */
    public void getAccountList(BaseRequest.Listener listener, Object tag, String uid) {
        // The uid is placed in the URL by getAccountUrl, so this POST has no body.
        BaseTransRequest<AccountListBean, AccountListBean> request = new BaseTransRequest<AccountListBean, AccountListBean>(UrlUtils.getAccountUrl(uid),
                tag, listener, false, AccountListBean.class, AccountListBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 添加帐户
     *
     * @param uid               用户ID
     * @param phone
     * @param account           账户
     * @param accountType
     * @param bankName          银行名称
     * @param openAnAccountBank 开户行
     * @param province          省
     * @param city              城市
     * @param county            区/县
     * @param listener
     * @param tag
     */
    public void addAccount(String uid, String phone, String account, int accountType, String bankName, String openAnAccountBank
            , String province, String city, String county, long provinceCode, long cityCode, long countyCode
            , BaseRequest.Listener listener, Object tag) {
        // The numeric account type and region codes become text by concatenation: accountType 1 is
        // sent as "1", and a county code of 320102 as "320102". The bank name goes out under the
        // key mBankName.
        RequestBody requestBody = new FormBody.Builder().add("userId", uid).add("phone", phone)
                .add("account", account).add("accountType", "" + accountType)
                .add("mBankName", bankName).add("openAnAccountBank", openAnAccountBank).add("province", province)
                .add("city", city).add("county", county)
                .add("provinceCode", "" + provinceCode).add("cityCode", "" + cityCode).add("countyCode", "" + countyCode)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.addAccountUrl(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 添加帐户
     *
     * @param listener
     * @param tag
     */
    public void addPaymentAccount(AddClientBean clientBean, BaseRequest.Listener listener, Object tag) {
        // userId comes from AccountInfo, and every other value comes from the AddClientBean.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AccountInfo.getInstance().getUserId());
        builder.add("userType", clientBean.getAccountType());
        builder.add("phone", clientBean.getPhone());

        // The account type string is parsed twice. "2" adds companyName. "1" adds the cardholder
        // name, SMS code and registered phone. Any other number adds neither. Text that is not a
        // number makes Integer.parseInt throw NumberFormatException before any request is made.
        if (2 == Integer.parseInt(clientBean.getAccountType())) {
            builder.add("companyName", clientBean.getFirmName());
        }

        // The bank card number and branch are sent for every account type, between the two
        // type-specific blocks.
        builder.add("account", clientBean.getBankCardId());
        builder.add("openAnAccountBank", clientBean.getBranchBank());

        if (1 == Integer.parseInt(clientBean.getAccountType())) {
            builder.add("cardholderName", clientBean.getCardholderName());
            builder.add("smsCode", clientBean.getSmsCode());
            builder.add("registerPhone", clientBean.getRegisterPhone());
        }

        RequestBody requestBody = builder.build();
        // Same endpoint as addAccount, but the reply is parsed as AddPaymentAccountNetBean instead
        // of ReturnBean.
        BaseTransRequest<AddPaymentAccountNetBean, AddPaymentAccountNetBean> request = new BaseTransRequest<AddPaymentAccountNetBean, AddPaymentAccountNetBean>
                (UrlUtils.addAccountUrl(),
                        tag, listener, false, AddPaymentAccountNetBean.class, AddPaymentAccountNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);

    }

    /**
     * 删除帐户
     *
     * @param listener
     * @param tag
     * @param accountId 帐户ID
     * @param uid       用户ID
     */
    public void remoceAccount(String uid, int accountId, BaseRequest.Listener listener, Object tag) {
        // Both the user id and the account id go into the URL, so the POST has no body.
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.removeAccountUrl(uid, accountId),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取所有流水
     *
     * @param listener
     * @param tag
     * @param uid      用户ID
     */
    public void getWorkFund(String uid, int state, BaseRequest.Listener listener, Object tag) {
        // The state is passed to getWorkFund together with uid, so it becomes part of the URL
        // rather than the body.
        BaseTransRequest<WorkFundBean, WorkFundBean> request = new BaseTransRequest<WorkFundBean, WorkFundBean>(UrlUtils.getWorkFund(uid, state),
                tag, listener, false, WorkFundBean.class, WorkFundBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取我的钱包收益
     *
     * @param listener
     * @param tag
     * @param uid      用户ID
     */
    public void getWalletIncome(String uid, int state, BaseRequest.Listener listener, Object tag) {
        // Like getWorkFund, both values travel in the URL, and the reply is read as WalletBean.
        BaseTransRequest<WalletBean, WalletBean> request = new BaseTransRequest<WalletBean, WalletBean>(UrlUtils.getMyWalletIncomeUrl(uid, state),
                tag, listener, false, WalletBean.class, WalletBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取抢单列表
     *
     * @param listener
     * @param tag
     */
    public void getTaskOrderList(String sortState, String serviceScope, double longitude, double latitude, int number
            , BaseRequest.Listener listener, Object tag) {
        // The sort, scope, coordinates and page number go into both the form body and the URL
        // built by getTaskOrderListUrl. Longitude is sent as x and latitude as y, each
        // concatenated from a double, so 116.4 becomes "116.4".
        RequestBody requestBody = new FormBody.Builder().add("sortState", sortState).add("serviceScope", serviceScope)
                .add("x", "" + longitude).add("y", "" + latitude).add("number", "" + number)
                .build();
        BaseTransRequest<TaskOrderBean, TaskOrderBean> request = new BaseTransRequest<TaskOrderBean, TaskOrderBean>
                (UrlUtils.getTaskOrderListUrl(sortState, serviceScope, longitude, latitude, number)
                        , tag, listener, false, TaskOrderBean.class, TaskOrderBean.class);
        // Passes true as the third performNetwork argument, where most requests in this class pass
        // false.
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, true, false);
    }

    /**
     * 消息广播
     *
     * @param listener
     * @param tag
     */
    public void getBroadcastMessage(long uid, int count, long startid, String direct, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // type is fixed at "2" here, which is what separates this method from
        // getBroadcastSystemMessage, where the caller chooses the type. appid is the literal "1",
        // as in the other message-list calls.
        RequestBody requestBody = new FormBody.Builder().add("outer_uid", "" + uid).add("count", "" + count)
                .add("startid", "" + startid).add("direct", direct).add("type", String.valueOf(2)).add("appid", "1")//应该为1
                .build();
        Log.d(TAG, "getBroadcastMessage: uid" + uid + "count" + count + "startid" + startid + "direct" + direct);
        // This constructor takes a NetWorkThreadListener in place of the boolean that most
        // requests pass, so the caller supplies both callbacks.
        BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean> request = new BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean>
                (UrlUtils.getBroadCastNewsUrl()
                        , tag, listener, netWorkThreadListener, BroadcastMessageBean.class, BroadcastMessageBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 系统广播
     *
     * @param listener
     * @param tag
     * @param type     类型1-是物流广播/2是系统广播/3是六宫格广播
     */
    public void getBroadcastSystemMessage(long uid, int count, long startid, String direct, String type, BaseRequest.Listener listener,
                                          BaseRequest.NetWorkThreadListener netWorkThreadListener, Object tag) {
        // Same body and endpoint as getBroadcastMessage, except that type is the caller's string
        // instead of a fixed 2.
        RequestBody requestBody = new FormBody.Builder().add("outer_uid", "" + uid).add("count", "" + count)
                .add("startid", "" + startid).add("direct", direct).add("type", type).add("appid", "1")//应该为1
                .build();
        // The log line uses the getBroadcastMessage label, so output from the two methods looks
        // the same in the log.
        Log.d(TAG, "getBroadcastMessage: uid" + uid + "count" + count + "startid" + startid + "direct" + direct);
        BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean> request = new BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean>
                (UrlUtils.getBroadCastNewsUrl()
                        , tag, listener, netWorkThreadListener, BroadcastMessageBean.class, BroadcastMessageBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 删除广播(注：删除的广播是不在单独页面展示的)
     *
     * @param ids
     * @param listener
     * @param object
     */
    public void deleteBroadcastIds(String ids, BaseRequest.Listener listener, Object object) {
        // Unlike the message-list calls, appid here comes from ApplicationIdentifierEnum.PILOT
        // instead of the literal "1". ids is one string built by the caller and sent as msgidlist.
        RequestBody requestBody = new FormBody.Builder().add("msgidlist", ids).add("appid", String.valueOf(ApplicationIdentifierEnum.PILOT.getValue())).
                build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<CommonBean, CommonBean>
                (UrlUtils.getDeleteBroadcastNewsUrl(),
                        object, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取后台人员的广播
     *
     * @param listener
     * @param tag
     */
    public void getUserPlatFormMsg(long uid, int count, long startid, String direct, String type, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // Same field set as getBroadcastSystemMessage, posted to getUserPlatFormMsgUrl instead of
        // the broadcast URL.
        RequestBody requestBody = new FormBody.Builder().add("outer_uid", "" + uid).add("count", "" + count)
                .add("startid", "" + startid).add("direct", direct).add("type", type).add("appid", "1")//应该为1
                .build();
        Log.d(TAG, "getUserPlatFormMsg: uid" + uid + "count" + count + "startid" + startid + "direct" + direct + "type" + type);
        BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean> request = new BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean>
                (UrlUtils.getUserPlatFormMsgUrl()
                        , tag, listener, netWorkThreadListener, BroadcastMessageBean.class, BroadcastMessageBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 为了小红点服务器单提供的方法
     * 查询用户未读消息 type 1物流消息 2系统消息 3六宫格消息
     */
    public void getUnReadMessageNum(String msgTypes, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // msgTypes is one string that the caller builds. The reply is read as UnReadMsgNetBean,
        // and both listener kinds are passed through to the request.
        RequestBody requestBody = new FormBody.Builder().add("msgTypes", msgTypes)
                .add("appid", "1")
                .build();
        BaseTransRequest<UnReadMsgNetBean, UnReadMsgNetBean> request = new BaseTransRequest<UnReadMsgNetBean, UnReadMsgNetBean>
                (UrlUtils.getUnReadMsgCount()
                        , tag, listener, netWorkThreadListener, UnReadMsgNetBean.class, UnReadMsgNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获得用户消息列表 1物流消息 2系统消息 3六宫格
     */
    public void getUserMsgList(long uid, int count, long startid, String direct, String type, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // Same body as getUserPlatFormMsg, posted to getUserMsgList. The log line reuses the
        // getUserPlatFormMsg label.
        RequestBody requestBody = new FormBody.Builder().add("outer_uid", "" + uid).add("count", "" + count)
                .add("startid", "" + startid).add("direct", direct).add("type", type).add("appid", "1")//应该为1
                .build();
        Log.d(TAG, "getUserPlatFormMsg: uid" + uid + "count" + count + "startid" + startid + "direct" + direct + "type" + type);
        BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean> request = new BaseTransRequest<BroadcastMessageBean, BroadcastMessageBean>
                (UrlUtils.getUserMsgList()
                        , tag, listener, netWorkThreadListener, BroadcastMessageBean.class, BroadcastMessageBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获得消息的详细内容
     */
    public void getUserMsgInfo(long msgId, BaseRequest.Listener listener, Object tag) {
        // The long message id is converted with String.valueOf, and the reply is parsed as
        // UnifiedProtectionNetBean.
        RequestBody requestBody = new FormBody.Builder().add("msgId", String.valueOf(msgId))
                .add("appid", "1")
                .build();
        BaseTransRequest<UnifiedProtectionNetBean, UnifiedProtectionNetBean> request = new BaseTransRequest<UnifiedProtectionNetBean, UnifiedProtectionNetBean>(
                UrlUtils.getUserMsgInfo(), tag, listener, false, UnifiedProtectionNetBean.class, UnifiedProtectionNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取省市区列表
     *
     * @param listener
     * @param tag
     */
    public void getRegional(long parentCode, int level, long timestamp, boolean hasDisabled, int offset, int limit, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // timestamp is in milliseconds and becomes whole seconds: 1700000000123 turns into
        // 1700000000, then goes through a String into an Integer. A seconds value above 2147483647
        // makes Integer.valueOf throw NumberFormatException. All values go into the URL, so the
        // body is null.
        BaseTransRequest<AdministrationBean, AdministrationBean> request = new BaseTransRequest<AdministrationBean, AdministrationBean>
                (UrlUtils.getRegionsByParentUrl(parentCode, level, Integer.valueOf(String.valueOf(timestamp / 1000)), hasDisabled, offset, limit), tag, listener, netWorkThreadListener
                        , AdministrationBean.class, AdministrationBean.class);
        // Passes true as the third flag, the same as getRegionsByCodes.
        request.performNetwork(BaseRequest.METHOD_POST, null, true, false);
    }

    public void getRegionsByCodes(List<Long> codes, BaseRequest.Listener listener, BaseRequest.NetWorkThreadListener
            netWorkThreadListener, Object tag) {
        // getRegionsByCodesUrl encodes the whole list of codes into the URL, so there is no body.
        BaseTransRequest<AdministrationBean, AdministrationBean> request = new BaseTransRequest<>
                (UrlUtils.getRegionsByCodesUrl(codes), tag, listener, netWorkThreadListener, AdministrationBean.class, AdministrationBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, true, false);
    }

    /**
     * 获取全部订单列表
     *
     * @param orderState
     * @param uid        用户ID
     * @param number
     * @param listener
     * @param tag
     */
    public void getOrderList(int orderState, String uid, int number, BaseRequest.Listener listener, Object tag) {
        // The older order-list endpoint takes state, uid and page number in the URL and sends no
        // body.
        BaseTransRequest<OrderListNetBean, OrderListNetBean> request = new BaseTransRequest<OrderListNetBean, OrderListNetBean>(UrlUtils.getOrderLisetUrl(orderState, uid, number),
                tag, listener, false, OrderListNetBean.class, OrderListNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * The newer order-list endpoint takes the same kind of query in the form body, with userId
     * read from AccountInfo instead of passed in.
     */
    public void getOrderList(String orderState, int currentNumber, int size, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AccountInfo.getInstance().getUserId());
        builder.add("state", orderState);
        // currentNumber is posted as number and size as pageNum, so the parameter names do not
        // match the form keys.
        builder.add("number", String.valueOf(currentNumber));
        builder.add("pageNum", String.valueOf(size));
        RequestBody requestBody = builder.build();
        BaseTransRequest<OrderListNetBean, OrderListNetBean> request = new BaseTransRequest<OrderListNetBean, OrderListNetBean>(UrlUtils.getOrderLisetUrlV1(),
                tag, listener, false, OrderListNetBean.class, OrderListNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 按搜索条件查询订单列表
     */
    public void searchOrderList(String searchInfo, String orderState, int currentNumber, int size, BaseRequest.Listener listener, Object tag) {
        // Same endpoint and paging fields as getOrderList(String,int,int), with searchValue added.
        // Every field is added directly, so all strings must be non-null.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AccountInfo.getInstance().getUserId());
        builder.add("state", orderState);
        builder.add("searchValue", searchInfo);
        builder.add("number", String.valueOf(currentNumber));
        builder.add("pageNum", String.valueOf(size));
        RequestBody requestBody = builder.build();
        BaseTransRequest<OrderListNetBean, OrderListNetBean> request = new BaseTransRequest<OrderListNetBean, OrderListNetBean>(UrlUtils.getOrderLisetUrlV1(),
                tag, listener, false, OrderListNetBean.class, OrderListNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取地图订单列表
     *
     * @param orderId  订单号
     * @param url      请求地址
     * @param listener
     * @param tag
     */
    public void getOrderMapList(String orderId, String url, BaseRequest.Listener listener, Object tag) {
        // The caller chooses the URL, so this one method serves any endpoint that takes
        // orderNumber and returns OrderMapBean.
        FormBody requestBody = new FormBody.Builder().add("orderNumber", orderId).build();
        BaseTransRequest<OrderMapBean, OrderMapBean> request = new BaseTransRequest<OrderMapBean, OrderMapBean>(url,
                tag, listener, false, OrderMapBean.class, OrderMapBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 根据订单号获取订单详情
     * unionId、entranceType、msgType 为空时不传
     */
    public void getOrderDetailByOrderId(String orderId, String unionId, String msgType, String entranceType, BaseRequest.Listener listener
            , Object tag) {
        // orderNumber and userID (from AccountInfo) are always sent. The three optional values
        // below are added only when non-empty.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderNumber", orderId);
        builder.add("userID", AccountInfo.getInstance().getUserId());
        if (!TextUtils.isEmpty(unionId)) {
            builder.add("unionId", unionId);
        }
        if (!TextUtils.isEmpty(entranceType)) {
            builder.add("entranceType", entranceType);
        }
        if (!TextUtils.isEmpty(msgType)) {
            // msgType goes out under the snake_case key msg_type, unlike the camel-case keys next
            // to it.
            builder.add("msg_type", msgType);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean> request = new BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean>(UrlUtils.getOrderDetailByOrderidUrl()
                , tag, listener, false, OrderDetailNetBean.class, OrderDetailNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 根据订单号获取有效点详情
     */
    public void getDemandDetailByOrderId(String orderId, BaseRequest.Listener listener
            , Object tag) {
        // Same reply type as getOrderDetailByOrderId, but the URL is getDemandDetailByOrderidUrl
        // and none of the optional entrance fields are sent.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("userID", AccountInfo.getInstance().getUserId()).build();
        BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean> request = new BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean>(UrlUtils.getDemandDetailByOrderidUrl()
                , tag, listener, false, OrderDetailNetBean.class, OrderDetailNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 根据订单号获取作业界面的天气
     */
    public void getOneDayWeatherByOrderNumber(String orderId, String isSelfOperatingOrder, BaseRequest.Listener listener
            , Object tag) {
        // isSelfOperatingOrder is a String that is sent unchanged as orderKind.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("orderKind", isSelfOperatingOrder).build();
        BaseTransRequest<OrderOneDayWeatherNetBean, OrderOneDayWeatherNetBean> request = new BaseTransRequest<OrderOneDayWeatherNetBean
                , OrderOneDayWeatherNetBean>(UrlUtils.getOneDayWeather()
                , tag, listener, false, OrderOneDayWeatherNetBean.class, OrderOneDayWeatherNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 根据订单号拿到详细地址
     */
    public void getOrderReport(String orderNumber, String orderType, String orderForm, String state, BaseRequest.Listener listener
            , Object tag) {
        // String.valueOf on a String argument that is null returns the text "null", so a null
        // orderType or orderForm is sent as "null". orderNumber and state are added directly.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderNumber).add("orderType", String.valueOf(orderType)).add("orderForm", String.valueOf(orderForm)).add("state", state).build();
        BaseTransRequest<OrderReportNetBean, OrderReportNetBean> request = new BaseTransRequest<OrderReportNetBean, OrderReportNetBean>(UrlUtils.getOrderReport()
                , tag, listener, false, OrderReportNetBean.class, OrderReportNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 通过广播Id查询订单信息
     *
     * @param broadcastId
     * @param orderId
     * @param listener
     * @param tag
     */
    public void getOrderDetailByBroadcastId(String broadcastId, String orderId, String entranceType, BaseRequest.Listener listener, Object tag) {
        // All four fields are added unconditionally, so entranceType must be non-null here, unlike
        // getOrderDetailByOrderId, where it is optional.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("msgId", broadcastId)
                .add("userID", AccountInfo.getInstance().getUserId()).add("entranceType", entranceType).build();
        BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean> request = new BaseTransRequest<OrderDetailNetBean, OrderDetailNetBean>(UrlUtils.getOrderDetailByBroadcastId()
                , tag, listener, false, OrderDetailNetBean.class, OrderDetailNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * Fetches the ProprietaryOrderDetailNetBean form of an order. unionId and entranceType are
     * always sent, without the empty checks that getOrderDetailByOrderId applies to the same keys.
     */
    public void getProprietaryOrderDetail(String orderId, String unionId, String entranceType, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("userID", AccountInfo.getInstance().getUserId())
                .add("unionId", unionId).add("entranceType", entranceType).build();
        BaseTransRequest<ProprietaryOrderDetailNetBean, ProprietaryOrderDetailNetBean> request = new BaseTransRequest<ProprietaryOrderDetailNetBean, ProprietaryOrderDetailNetBean>(UrlUtils.getProprietaryOrderDetailUrl()
                , tag, listener, false, ProprietaryOrderDetailNetBean.class, ProprietaryOrderDetailNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 修改订单信息
     *
     * @param broadcastId           消息id
     * @param currUserSprayedArea   自己的或者自己团队的飞手飞防面积
     * @param actualTotalPrice      实际总价
     * @param areaState             工作下落面积
     * @param sprayingTime          喷洒时长
     * @param type                  是否自带飞行小车，值为1是有，值为0是没有
     * @param resetOrderState       要修改的订单状态
     * @param uid                   用户id
     * @param orderId               订单号
     * @param planeState            返回界面或通过蒲公英进入订单详情,1:订单详情,2:下落确认
     * @param assistService         辅助服务
     * @param takeTime              的时间 格式yyyY-MM-dd HH:mm:ss
     * @param repayTime             归还时间 格式yyyY-MM-dd HH:mm:ss
     * @param model                 租赁农机模式 1为代施作业模式 2为结算模式
     * @param rent                  租赁农机是否含燃油费 0为含租金、燃油费 1为只含租金
     * @param orderAmount           订单金额
     * @param listener
     * @param tag
     */
    public void updateOrder(String broadcastId, String currUserSprayedArea, String actualTotalPrice
            , String areaState, String sprayingTime, String type, int resetOrderState, String uid, String orderId, String planeState, String assistService,
                            String takeTime, String repayTime, String model, String rent, String orderAmount
            , BaseRequest.Listener<OrderUpdateResultNetBean> listener, Object tag) {
        // This maps onto the full overload. medicineAmount, medicinePhotoUrl and totalSprayedArea
        // are passed as empty strings, so fly_dosage, medicineUrl and actual_area are still sent,
        // but empty. currUserSprayedArea is sent as fly_actual_area. The counts are 0 and the four
        // trailing strings are null, so none of those fields are sent.
        updateOrder("", "", broadcastId, currUserSprayedArea, "", actualTotalPrice, areaState
                , sprayingTime, type, resetOrderState, uid, orderId, planeState
                , assistService, takeTime, repayTime, model, rent, orderAmount, 0, 0, null, null, null, null, listener, tag);
    }

    /**
     * Overload for confirming area, days and UAV count. It passes null for the medicine, price,
     * rental and time fields, so the full overload skips them, and takes the user id from
     * AccountInfo. Both areas are always sent: 12.5 and 30.0 become fly_actual_area "12.5" and
     * actual_area "30.0".
     */
    public void updateOrder(String orderId, double currUserSprayedArea, double totalSprayedArea
            , int totalSprayedDays, int totalUavCount, String broadcastId, int resetOrderState, String
                                    actualWorkStartTime, String actualWorkEndTime, String serviceConfirmSheet, String medicalInformation
            , BaseRequest.Listener listener, Object tag) {
        // Argument order of the full overload: medicine amount and photo, broadcast id, the two
        // areas, price, area state, spraying time, rent type, state, uid, order id, plane state,
        // assist service, take and repay times, model, rent, amount, days, UAV count, then four
        // trailing strings.
        updateOrder(null, null, broadcastId, String.valueOf(currUserSprayedArea), String.valueOf(totalSprayedArea)
                , null, null, null, null, resetOrderState, AccountInfo.getInstance().getUserId(), orderId
                , null, null, null, null, null, null, null, totalSprayedDays, totalUavCount, actualWorkStartTime
                , actualWorkEndTime, serviceConfirmSheet, medicalInformation, listener, tag);
    }

    /**
     * 修改订单信息
     *
     * @param medicineAmount      喷洒药量
     * @param medicinePhotoUrl    喷洒药量图
     * @param broadcastId         消息id
     * @param currUserSprayedArea 自己的或者自己团队的飞手飞防面积
     * @param totalSprayedArea    实际作业面积
     * @param actualTotalPrice    实际总价
     * @param areaState           工作下落面积
     * @param sprayingTime        喷洒时长
     * @param rentType            租赁、自带使用情况
     * @param resetOrderState     要修改的订单状态
     * @param uid                 用户id
     * @param orderId             订单号
     * @param planeState          返回界面或通过蒲公英进入订单详情,1:订单详情,2:下落确认
     * @param assistService       辅助服务
     * @param takeTime            的时间 格式yyyY-MM-dd HH:mm:ss
     * @param repayTime           归还时间 格式yyyY-MM-dd HH:mm:ss
     * @param model               租赁农机模式 1为代施作业模式 2为结算模式
     * @param rent                租赁农机是否含燃油费 0为含租金、燃油费 1为只含租金
     * @param orderAmount         订单金额
     * @param listener
     * @param tag
     */
    public void updateOrder(String medicineAmount, String medicinePhotoUrl, String broadcastId,
                            String currUserSprayedArea, String totalSprayedArea,
                            String actualTotalPrice, String areaState
            , String sprayingTime, String rentType, int resetOrderState, String uid
            , String orderId, String planeState, String assistService,
                            String takeTime, String repayTime, String model, String rent, String orderAmount, int totalSprayedDays, int totalUavCount, String
                                    actualWorkStartTime, String actualWorkEndTime, String serviceConfirmSheet, String medicalInformation
            , BaseRequest.Listener<OrderUpdateResultNetBean> listener, Object tag) {
        // The three core keys are always sent. Every other field is optional under two rules. The
        // first group below is skipped only when null, so an empty string is still posted. The
        // four trailing strings are skipped when null or empty.
        FormBody.Builder requestBodyBuilder = new FormBody.Builder().add("state", "" + resetOrderState)
                .add("userid", uid)
                .add("orderNumber", orderId);
        if (currUserSprayedArea != null) {
            // Parameter names map to snake_case keys: currUserSprayedArea goes out as
            // fly_actual_area here, totalSprayedArea as actual_area, and medicineAmount as
            // fly_dosage.
            requestBodyBuilder.add("fly_actual_area", currUserSprayedArea);
        }
        if (totalSprayedArea != null) {
            requestBodyBuilder.add("actual_area", totalSprayedArea);

        }
        if (medicineAmount != null) {
            requestBodyBuilder.add("fly_dosage", medicineAmount);
        }
        if (medicinePhotoUrl != null) {
            requestBodyBuilder.add("medicineUrl", medicinePhotoUrl);
        }
        if (actualTotalPrice != null) {
            requestBodyBuilder.add("actual_total_price", actualTotalPrice);
        }
        if (areaState != null) {
            requestBodyBuilder.add("areaState", areaState);
        }
        if (planeState != null) {
            requestBodyBuilder.add("planeState", planeState);
        }
        if (assistService != null) {
            requestBodyBuilder.add("assistService", assistService);
        }
        if (takeTime != null) {
            requestBodyBuilder.add("takeTime", takeTime);
        }
        if (repayTime != null) {
            requestBodyBuilder.add("repayTime", repayTime);
        }
        if (rent != null) {
            requestBodyBuilder.add("rent", rent);
        }
        if (model != null) {
            requestBodyBuilder.add("model", model);
        }
        if (orderAmount != null) {
            requestBodyBuilder.add("order_amount", orderAmount);
        }
        // rentType is posted under the key type, the same key that the first updateOrder overload
        // fills from its own type parameter.
        if (rentType != null) {
            requestBodyBuilder.add("type", rentType);
        }
        if (sprayingTime != null) {
            requestBodyBuilder.add("spraying_time", sprayingTime);
        }
        //消息id
        if (broadcastId != null) {
            requestBodyBuilder.add("msgId", broadcastId);
        }
        //如果为联合作业 传入此参数
        if (totalSprayedDays > 0) {
            // Days and UAV count are left out when 0 or below, so the overloads that pass 0 never
            // send them.
            requestBodyBuilder.add("totalSprayedDays", String.valueOf(totalSprayedDays));
        }
        if (totalUavCount > 0) {
            requestBodyBuilder.add("totalUavCount", String.valueOf(totalUavCount));
        }
        // The four trailing strings use TextUtils.isEmpty, so, unlike the null-only checks above,
        // an empty value is dropped here.
        if (!TextUtils.isEmpty(actualWorkStartTime)) {
            requestBodyBuilder.add("actualWorkStartTime", actualWorkStartTime);
        }
        if (!TextUtils.isEmpty(actualWorkEndTime)) {
            requestBodyBuilder.add("actualWorkEndTime", actualWorkEndTime);
        }
        if (!TextUtils.isEmpty(serviceConfirmSheet)) {
            requestBodyBuilder.add("serviceConfirmSheet", serviceConfirmSheet);
        }
        if (!TextUtils.isEmpty(medicalInformation)) {
            requestBodyBuilder.add("medicalInformation", medicalInformation);
        }
        RequestBody requestBody = requestBodyBuilder.build();
        BaseTransRequest<OrderUpdateResultNetBean, OrderUpdateResultNetBean> request = new BaseTransRequest<OrderUpdateResultNetBean, OrderUpdateResultNetBean>(UrlUtils.getUpdateOrder(),
                tag, listener, false, OrderUpdateResultNetBean.class, OrderUpdateResultNetBean.class);
        // Every updateOrder overload ends here, so this is the only place the order-update URL and
        // the OrderUpdateResultNetBean reply type are set.
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 修改飞手队内部订单状态
     *
     * @param orderId
     * @param state
     */
    public void updatePilotTeamInternalOrder(String orderId, String state
            , BaseRequest.Listener<OrderUpdateResultNetBean> listener, Object tag) {
        // Zero area, days and count, together with null times, mean the full overload adds only
        // state and orderNumber.
        updatePilotTeamInternalOrder(orderId, state, 0.0, 0, 0, null, null, listener, tag);
    }

    public void updatePilotTeamInternalOrder(String orderId, String state, double totalSprayedArea
            , int totalSprayedDays, int totalUavCount, String actualWorkStartTime, String actualWorkEndTime
            , BaseRequest.Listener<OrderUpdateResultNetBean> listener, Object tag) {
        FormBody.Builder requestBodyBuilder = new FormBody.Builder()
                .add("state", state)
                .add("orderNumber", orderId);
        // The area is sent only when positive, under fly_actual_area, so 25.5 becomes "25.5" and
        // 0.0 leaves the key out. Days and count follow the same rule.
        if (totalSprayedArea > 0) {
            requestBodyBuilder.add("fly_actual_area", String.valueOf(totalSprayedArea));
        }
        if (totalSprayedDays > 0) {
            requestBodyBuilder.add("totalSprayedDays", String.valueOf(totalSprayedDays));
        }
        if (totalUavCount > 0) {
            requestBodyBuilder.add("totalUavCount", String.valueOf(totalUavCount));
        }
        if (!TextUtils.isEmpty(actualWorkStartTime)) {
            requestBodyBuilder.add("actualWorkStartTime", actualWorkStartTime);
        }
        if (!TextUtils.isEmpty(actualWorkEndTime)) {
            requestBodyBuilder.add("actualWorkEndTime", actualWorkEndTime);
        }
        // Unlike updateOrder, this body has no user id key; only the state, order number and the
        // optional values above are posted.
        BaseTransRequest<OrderUpdateResultNetBean
                , OrderUpdateResultNetBean> request = new BaseTransRequest<OrderUpdateResultNetBean, OrderUpdateResultNetBean>(UrlUtils.getUpdatePilotTeamInternalOrder(),
                tag, listener, false, OrderUpdateResultNetBean.class, OrderUpdateResultNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBodyBuilder.build(), false, false);
    }

    /**
     * 提交评价
     */
    public void postEvaluate(ArrayList<ImageView> imageViews, String orderId, int stars, String label, String
            contentStr, File fileImage1, File fileImage2, File fileImage3, File fileImage4,
                             BaseRequest.Listener
                                     listener, Object tag) {
        // The multipart body comes from makeRequestBody. The same values, with only the first
        // image file, are also passed to getEvaluateUrl to build the URL.
        RequestBody requestBody = makeRequestBody(imageViews, orderId, stars, label, contentStr, fileImage1, fileImage2, fileImage3, fileImage4);
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(
                UrlUtils.getEvaluateUrl(orderId, stars, label, contentStr, fileImage1), tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取个人信息
     *
     * @param uid      飞手ID
     * @param listener
     * @param tag
     */
    public void getUserInfo(String uid, BaseRequest.Listener listener, Object tag) {
        // uid travels in the URL, and the reply is read as PersonalBean.
        BaseTransRequest<PersonalBean, PersonalBean> request = new BaseTransRequest<PersonalBean, PersonalBean>(UrlUtils.getUserInfoUrl(uid),
                tag, listener, false, PersonalBean.class, PersonalBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 更新个人信息
     *
     * @param userJson 要更新的json
     * @param listener
     * @param tag
     */
    public void updteUserInfo(String userJson, BaseRequest.Listener listener, Object tag) {
        // The JSON text is sent both as the data form field and to updatePersonalInfo, which
        // builds the URL from it.
        RequestBody requestBody = new FormBody.Builder().add("data", userJson).build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updatePersonalInfo(userJson),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取钱包可用余额
     *
     * @param uid      飞手的ID
     * @param listener
     * @param tag
     */
    public void getWalletBalance(String uid, BaseRequest.Listener listener, Object tag) {
        // The reply is read as WalletBalanceBean; the uid is in the URL.
        BaseTransRequest<WalletBalanceBean, WalletBalanceBean> request = new BaseTransRequest<WalletBalanceBean, WalletBalanceBean>(UrlUtils.getWalletBalance(uid),
                tag, listener, false, WalletBalanceBean.class, WalletBalanceBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 添加余额展示
     *
     * @param uid      飞手的ID
     * @param listener
     * @param tag
     */
    public void getFundBalance(String uid, BaseRequest.Listener listener, Object tag) {
        // Same reply type as getWalletBalance, but built from getFundBalance, so the two balances
        // come from separate endpoints.
        BaseTransRequest<WalletBalanceBean, WalletBalanceBean> request = new BaseTransRequest<WalletBalanceBean, WalletBalanceBean>
                (UrlUtils.getFundBalance(uid),
                        tag, listener, false, WalletBalanceBean.class, WalletBalanceBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取提现验证码
     *
     * @param phone    手机号
     * @param listener
     * @param tag
     */
    public void getCarrySmsCode(String phone, BaseRequest.Listener listener, Object tag) {
        // The phone is in the URL, so there is no body.
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>
                (UrlUtils.getCarrySmsCardUrl(phone), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 得到提现时间
     *
     * @param listener
     * @param tag
     */
    public void getCarryCashTime(String userId, BaseRequest.Listener listener, Object tag) {
        // userId is in the URL, and the reply is read as CarryCashTimeBean.
        BaseTransRequest<CarryCashTimeBean, CarryCashTimeBean> baseTransRequest = new BaseTransRequest<CarryCashTimeBean, CarryCashTimeBean>(UrlUtils
                .getCarryCashTime(userId), tag, listener, false, CarryCashTimeBean.class, CarryCashTimeBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 提现
     *
     * @param listener
     * @param tag
     */
    public void getWithdrawal(String uid, String phone, String checkCode, String bankCard, String bankName
            , int id, double withdrawalAmount, BaseRequest.Listener listener, Object tag) {
        // Every withdrawal value, including the phone, check code, card number, bank name, account
        // id and amount, is encoded into the URL by getWithdrawalUrl, so the body is null.
        BaseTransRequest<WithdrawalBean, WithdrawalBean> baseTransRequest = new BaseTransRequest<WithdrawalBean, WithdrawalBean>(UrlUtils
                .getWithdrawalUrl(uid, phone, checkCode, bankCard, bankName, id, withdrawalAmount), tag, listener, false, WithdrawalBean.class, WithdrawalBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取提现进度
     *
     * @param listener
     * @param tag
     */
    public void getWithdrawalProgress(String uid, String withdrawalId, BaseRequest.Listener listener, Object tag) {
        // Both ids are in the URL, and the reply is read as WithdrawalProgressBean.
        BaseTransRequest<WithdrawalProgressBean, WithdrawalProgressBean> baseTransRequest =
                new BaseTransRequest<WithdrawalProgressBean, WithdrawalProgressBean>(UrlUtils
                        .getWithdrawalProgressUrl(uid, withdrawalId), tag, listener, false, WithdrawalProgressBean.class, WithdrawalProgressBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 我要吐槽
     *
     * @param listener
     * @param tag
     */
    public void getFeedBack(String uid, String content, BaseRequest.Listener listener, Object tag) {
        // Only the content text is posted, as the single form field content.
        RequestBody requestBody = new FormBody.Builder().add("content", content).build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest =
                new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils
                        .feedbackUrl(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取应用更新
     *
     * @param listener
     * @param tag
     */
    public void getAppUpdate(String appName, BaseRequest.Listener listener, Object tag) {
        // The update check is a POST with no body to getUpdateAppUrl, read as VersionBean.
        BaseTransRequest<VersionBean, VersionBean> request = new BaseTransRequest<VersionBean, VersionBean>(UrlUtils.getUpdateAppUrl(),
                tag, listener, false, VersionBean.class, VersionBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }


    /**
     * 获取文字广播
     *@param listener
     *@param tag
     */
    public void getTextBroadcastDetail(long articleId, BaseRequest.Listener listener, Object tag) {
        // The constructor gets true as its boolean, and the five-argument performNetwork overload
        // is used. No other method in this class uses that combination.
        BaseTransRequest<TextBroadcastNetBean, TextBroadcastNetBean> request = new BaseTransRequest<TextBroadcastNetBean, TextBroadcastNetBean>(UrlUtils.getTextBroadcastDetailUrl(articleId)
                , tag, listener,true,TextBroadcastNetBean.class,TextBroadcastNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST,null,true, false,false);
    }



    /**
     * 构建评价的请求体，按图片数量附带图片文件
     */
    private RequestBody makeRequestBody(ArrayList<ImageView> imageViews, String orderId, int stars, String label, String
            contentStr, File fileImage1, File fileImage2, File fileImage3, File fileImage4) {
        // Starts null and stays null when the image count is outside 0 to 4 or when building
        // throws. The caller then passes that null on to performNetwork.
        RequestBody requestBody = null;
        try {
            // Only the size of imageViews is read. It decides how many of the four File arguments
            // are attached, in order. For example, size 2 attaches fileImage1 and fileImage2 and
            // ignores fileImage3 and fileImage4, even when they are non-null.
            switch (imageViews.size()) {
                case 0:
                    // With no images, the body holds only the four text parts, but it is still
                    // multipart form data, like the cases with images.
                    requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderNumber", orderId)
                            .addFormDataPart("stars", "" + stars)
                            .addFormDataPart("label", label)
                            .addFormDataPart("content", contentStr)
                            .build();
                    break;
                case 1:
                    Log.i(TAG, "requestBody start");
                    // Each file part uses the file's own name and a null media type from
                    // RequestBody.create(null, file). The log lines before and after the build
                    // only mark its start and end.
                    requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderNumber", orderId)
                            .addFormDataPart("stars", "" + stars)
                            .addFormDataPart("label", label)
                            .addFormDataPart("content", contentStr)
                            .addFormDataPart("fileImage1", fileImage1.getName(), RequestBody.create(null, fileImage1))
                            .build();
                    Log.i(TAG, "requestBody end");
                    break;
                case 2:
                    requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderNumber", orderId)
                            .addFormDataPart("stars", "" + stars)
                            .addFormDataPart("label", label)
                            .addFormDataPart("content", contentStr)
                            .addFormDataPart("fileImage1", fileImage1.getName(), RequestBody.create(null, fileImage1))
                            .addFormDataPart("fileImage2", fileImage2.getName(), RequestBody.create(null, fileImage2))
                            .build();

                    break;
                case 3:
                    requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderNumber", orderId)
                            .addFormDataPart("stars", "" + stars)
                            .addFormDataPart("label", label)
                            .addFormDataPart("content", contentStr)
                            .addFormDataPart("fileImage1", fileImage1.getName(), RequestBody.create(null, fileImage1))
                            .addFormDataPart("fileImage2", fileImage2.getName(), RequestBody.create(null, fileImage2))
                            .addFormDataPart("fileImage3", fileImage3.getName(), RequestBody.create(null, fileImage3))
                            .build();

                    break;
                case 4:
                    requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderNumber", orderId)
                            .addFormDataPart("stars", "" + stars)
                            .addFormDataPart("label", label)
                            .addFormDataPart("content", contentStr)
                            .addFormDataPart("fileImage1", fileImage1.getName(), RequestBody.create(null, fileImage1))
                            .addFormDataPart("fileImage2", fileImage2.getName(), RequestBody.create(null, fileImage2))
                            .addFormDataPart("fileImage3", fileImage3.getName(), RequestBody.create(null, fileImage3))
                            .addFormDataPart("fileImage4", fileImage4.getName(), RequestBody.create(null, fileImage4))
                            .build();
                    break;
            }
        } catch (Exception e) {
            // Any exception while building, such as a null file within the counted range, is only
            // printed. The method still returns normally, with requestBody left null.
            e.printStackTrace();
        }
        return requestBody;
    }

    /**
     * 查询实名认证进度
     */
    public void getQuerycertificationinfo(String userid, BaseRequest.Listener listener, Object tag) {
        // The user id is posted under the lowercase key userid. The two-argument performNetwork
        // form is used.
        RequestBody requestBody = new FormBody.Builder().add("userid", userid).build();
        BaseTransRequest<QueryCertificationInfoBean, QueryCertificationInfoBean> request = new BaseTransRequest<QueryCertificationInfoBean
                , QueryCertificationInfoBean>(UrlUtils.getQuerycertificationinfo(), tag, listener, false, QueryCertificationInfoBean.class, QueryCertificationInfoBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询官方认证信息
     * @param userid
     * @param listener
     * @param tag
     */
    public void queryFlyCertificationInfo(String userid, BaseRequest.Listener listener, Object tag) {
        // The user id goes out under flyUserId rather than userid, the key the
        // certification-progress query uses.
        RequestBody requestBody = new FormBody.Builder().add("flyUserId", userid).build();
        BaseTransRequest<FlyCertificationInfoBean, FlyCertificationInfoBean> request = new BaseTransRequest<FlyCertificationInfoBean
                , FlyCertificationInfoBean>(UrlUtils.queryFlyAuth(), tag, listener, false, FlyCertificationInfoBean.class, FlyCertificationInfoBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 签署进度查询
     */
    public void getQuerysignprogress(String userid, BaseRequest.Listener listener, Object tag) {
        // Same body as getQuerycertificationinfo, posted to the sign-progress URL and read as
        // QuerySignProgressInfoBean.
        RequestBody requestBody = new FormBody.Builder().add("userid", userid).build();
        BaseTransRequest<QuerySignProgressInfoBean, QuerySignProgressInfoBean> request = new BaseTransRequest<QuerySignProgressInfoBean
                , QuerySignProgressInfoBean>(UrlUtils.getQuerysignprogress(), tag, listener, false, QuerySignProgressInfoBean.class, QuerySignProgressInfoBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 电子协议
     */
    public void getAddsign(String userid, String type, BaseRequest.Listener listener, Object tag) {
        // Posts the user id and the agreement type. The reply is parsed as SettingPwBean, the same
        // type the password requests use.
        RequestBody requestBody = new FormBody.Builder().add("userid", userid).add("type", type).build();
        BaseTransRequest<com.alnelio.bean.SettingPwBean, com.alnelio.bean.SettingPwBean> request = new BaseTransRequest<com.alnelio.bean.SettingPwBean
                , com.alnelio.bean.SettingPwBean>(UrlUtils.getAddsign(), tag, listener, false,
                com.alnelio.bean.SettingPwBean.class, com.alnelio.bean.SettingPwBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 位置上报
     */
    public void reportLocation(double lat, double lng, String province, String city, String county
            , String detailAddress, long provinceCode, long cityCode, long countyCode, BaseRequest.Listener listener, Object tag) {
        // StringUtil.nullToEmpty turns a null text field into an empty string. The numeric codes
        // are always sent, 0 included, and the latitude and longitude are put into the URL by
        // getReportLocationUrl.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("province", StringUtil.nullToEmpty(province));
        builder.add("city", StringUtil.nullToEmpty(city));
        builder.add("county", StringUtil.nullToEmpty(county));
        builder.add("provinceCode", String.valueOf(provinceCode));
        builder.add("cityCode", String.valueOf(cityCode));
        builder.add("countyCode", String.valueOf(countyCode));
        builder.add("detailAddress", StringUtil.nullToEmpty(detailAddress));
        BaseTransRequest<CommonBean, CommonBean> request = new BaseTransRequest<CommonBean, CommonBean>(UrlUtils.getReportLocationUrl(lat, lng), tag, listener, false, CommonBean.class, CommonBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }

    /**
     * 查询订单结算情况
     */
    public void queryOrderSettlement(String orderId, BaseRequest.Listener listener, Object tag) {
        // Posts only orderNumber, and the reply is read as OrderSettlementNetBean.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).build();
        BaseTransRequest<OrderSettlementNetBean, OrderSettlementNetBean> request = new BaseTransRequest<OrderSettlementNetBean
                , OrderSettlementNetBean>(UrlUtils.queryOrderSettlement(), tag, listener, false, OrderSettlementNetBean.class, OrderSettlementNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 申请抹零优惠
     */
    public void applyWipeZeroDiscount(String orderId, double discountMoney, BaseRequest.Listener listener, Object tag) {
        // The discount becomes the double's text form, so 0.5 is sent as "0.5", under the key
        // mMoney.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("mMoney", String.valueOf(discountMoney)).build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean
                , ReturnBean>(UrlUtils.applyWipeZeroDiscount(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取支付二维码消息 这里的请求体为订单号
     */
    public void getPaymentQrCodeMessage(String orderId, BaseRequest.Listener listener, Object tag) {
        // Posts only orderNumber, and the reply is read as QrCodePaymentNetBean.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).build();
        BaseTransRequest<QrCodePaymentNetBean, QrCodePaymentNetBean> request = new BaseTransRequest<QrCodePaymentNetBean
                , QrCodePaymentNetBean>(UrlUtils.getPaymentQrCodeUrl(), tag, listener, false, QrCodePaymentNetBean.class, QrCodePaymentNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询是否支付成功，在线程中请求
     */
    public void queryPaymentIsSuccess(String orderId, BaseRequest.NetWorkThreadListener<ReturnBean> listener, Object tag) {
        // There is no main listener (null). This request reports only through the
        // NetWorkThreadListener, and performNetwork gets a single extra true flag.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getQueryPaymentIsSuccess()
                , tag, null, listener, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, true);
    }

    /**
     * 查询支付成功的详细内容
     */
    public void queryPaymentSuccessInfo(String orderId, BaseRequest.Listener listener, Object tag) {
        // Posts orderNumber to the payment-success info URL, read as PaymentSuccessNetBean.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).build();
        BaseTransRequest<PaymentSuccessNetBean, PaymentSuccessNetBean> request = new BaseTransRequest<PaymentSuccessNetBean, PaymentSuccessNetBean>(UrlUtils.getQueryPaymentSuccessInfo()
                , tag, listener, false, PaymentSuccessNetBean.class, PaymentSuccessNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询扣减金额支付账号
     */
    public void queryPaymentAccount(String orderId, int accountType, BaseRequest.Listener listener, Object tag) {
        // The account type int is sent as type, so 1 becomes "1".
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderId).add("type", String.valueOf(accountType)).build();
        BaseTransRequest<AccountPaymentNetBean, AccountPaymentNetBean> request = new BaseTransRequest<AccountPaymentNetBean, AccountPaymentNetBean>(UrlUtils.queryPaymentAccount()
                , tag, listener, false, AccountPaymentNetBean.class, AccountPaymentNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取所有客户
     *
     * @param customerId
     * @param listener
     * @param tag
     */
    public void queryAllCustomers(String customerId, BaseRequest.Listener listener, Object tag) {
        // The customerId argument is posted under the key userId.
        RequestBody requestBody = new FormBody.Builder().add("userId", customerId).build();
        BaseTransRequest<ClientListNetBean, ClientListNetBean> request = new BaseTransRequest<ClientListNetBean, ClientListNetBean>
                (UrlUtils.queryAllCustomer(), tag, listener, false, ClientListNetBean.class, ClientListNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 请求申请
     *
     * @param listener
     * @param tag
     */
    public void applyTeamMember(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as AddTeamMemberBean.
        BaseTransRequest<AddTeamMemberBean, AddTeamMemberBean> baseTransRequest = new BaseTransRequest<AddTeamMemberBean, AddTeamMemberBean>(UrlUtils
                .applyTeamMemberUrl(), tag, listener, false, AddTeamMemberBean.class, AddTeamMemberBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 队员同意或者拒绝加入spp队
     */
    public void teamMemberAgreeOrRefuse(int applyForId, String state, BaseRequest.Listener listener, Object tag) {
        // The int application id is converted with String.valueOf. The decision string is sent
        // unchanged as state.
        RequestBody requestBody = new FormBody.Builder().add("applyForId", String.valueOf(applyForId))
                .add("state", state).build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils
                .applyTeamAgreeUrl(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查看申请加入队伍详情
     *
     * @param applyForId
     * @param listener
     * @param tag
     */
    public void queryApplyDetail(int applyForId, BaseRequest.Listener listener, Object tag) {
        // The int overload uses the queryApplyDetail URL and ApplyDetailBean. The String overload
        // below posts the same key to the team-person URL.
        RequestBody requestBody = new FormBody.Builder().add("applyForId", String.valueOf(applyForId)).build();
        BaseTransRequest<ApplyDetailBean, ApplyDetailBean> baseTransRequest = new BaseTransRequest<ApplyDetailBean, ApplyDetailBean>
                (UrlUtils.queryApplyDetail(), tag, listener, false, ApplyDetailBean.class, ApplyDetailBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查看申请加入队伍的详情(新)
     *
     * @param personId
     * @param listener
     * @param tag
     */
    public void queryApplyDetail(String personId, BaseRequest.Listener listener, Object tag) {
        // Same URL, key and reply type as queryTeamPersonInfo, so the two methods send the same
        // request.
        RequestBody requestBody = new FormBody.Builder().add("applyForId", personId).build();
        BaseTransRequest<TeamPersonDetailBean, TeamPersonDetailBean> baseTransRequest = new BaseTransRequest<TeamPersonDetailBean, TeamPersonDetailBean>
                (UrlUtils.queryTeamPersonInfoUrl(), tag, listener, false, TeamPersonDetailBean.class, TeamPersonDetailBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查看客户详情
     *
     * @param cid
     * @param listener
     * @param tag
     */
    public void queryClientDetail(int cid, BaseRequest.Listener listener, Object tag) {
        // The int client id is sent as customerId.
        RequestBody requestBody = new FormBody.Builder().add("customerId", String.valueOf(cid)).build();
        BaseTransRequest<ClientDetailInfoNetBean, ClientDetailInfoNetBean> baseTransRequest
                = new BaseTransRequest<ClientDetailInfoNetBean, ClientDetailInfoNetBean>(UrlUtils.queryClientDetail(),
                tag, listener, false, ClientDetailInfoNetBean.class, ClientDetailInfoNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    public void updateClientDetailAvatar(int customerId, String avatarUrl, BaseRequest.Listener listener, Object tag) {
        // Posts the client id and the new avatar URL as headPortrait.
        RequestBody requestBody = new FormBody.Builder().add("customerId", String.valueOf(customerId)).add("headPortrait", avatarUrl).build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest =
                new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updateClientDetailUrl(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    public void addClient(String avatarUrl, String phone, String name, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder().add("phone", phone).add("name", name);
        // Only the literal text "null" counts as no avatar. In that case headPortrait is left out,
        // while phone and name are still sent.
        if (!"null".equals(avatarUrl)) {
            builder.add("headPortrait", avatarUrl);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest =
                new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.addClient(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查询所有的农作物
     */

    public void queryCropList(BaseRequest.Listener listener, Object tag) {
        // No body. The reply is read as CropNameNetBean.
        BaseTransRequest<CropNameNetBean, CropNameNetBean> baseTransRequest =
                new BaseTransRequest<CropNameNetBean, CropNameNetBean>(UrlUtils.queryAllCrop(), tag, listener, false, CropNameNetBean.class, CropNameNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }


    /**
     * 添加地块
     */

    public void addPlot(PlotBean plotBean, String pictureUrl, BaseRequest.Listener listener, Object tag) {
        // Builds a Gson just for this call so the plot is written in the form this endpoint takes.
        // Enums that implement CommonEnumInterface become their value as a string, a Boolean
        // becomes 1 or 0, and a Double becomes text. For example, true becomes 1 and 3.5 becomes
        // "3.5".
        Gson serializerGson = new GsonBuilder()
                .registerTypeHierarchyAdapter(CommonEnumInterface.class, new JsonSerializer<CommonEnumInterface>() {
                    @Override
                    public JsonElement serialize(CommonEnumInterface src, Type typeOfSrc, JsonSerializationContext context) {
                        // A null enum gives a null element instead of calling getValue on it.
                        return src == null ? null : new JsonPrimitive(String.valueOf(src.getValue()));
                    }
                })
                .registerTypeHierarchyAdapter(Boolean.class, new JsonSerializer<Boolean>() {
                    @Override
                    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? null : new JsonPrimitive(src ? 1 : 0);
                    }
                })
                .registerTypeHierarchyAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        return src == null ? null : new JsonPrimitive(String.valueOf(src));
                    }
                })
                .excludeFieldsWithModifiers(Modifier.PROTECTED, Modifier.STATIC)
                .create();
        // Protected and static fields are left out. Because excludeFieldsWithModifiers replaces
        // Gson's default exclusions, transient fields are not excluded by this Gson.
        String plotBeansonStr = serializerGson.toJson(plotBean);

        // The whole plot JSON goes into one multipart part named data.
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("data", plotBeansonStr);
        // Logs the full JSON at verbose level through LogUtil before the body is built.
        LogUtil.v(TAG, "addPlot body " + plotBeansonStr);
        RequestBody requestBody = multipartBuilder.build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getAddPlotUrl(), tag, listener,
                false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 更新地块信息
     */

    public void updatePlotInfo(HashMap<String, String> parameterMap, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // The builder exists already, but a null or empty map returns before any request is made,
        // so the listener is never called in that case.
        if (parameterMap == null || parameterMap.isEmpty()) {
            return;
        }
        Set<String> setStr = parameterMap.keySet();
        // Every key-value pair is added as it is. The HashMap has no fixed order, so the field
        // order in the body can vary between calls.
        for (String parameterKey : setStr) {
            builder.add(parameterKey, parameterMap.get(parameterKey));
        }
        RequestBody requestBody = builder.build();


        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updateFarmland(), tag, listener,
                false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);

    }


    /**
     * 查看地块详情
     *
     * @param farmlandNumber
     * @param listener
     * @param tag
     */
    public void getPlotInfo(String farmlandNumber, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("farmlandNumber", farmlandNumber).build();
        // The Gson from getPlotBeanDeserializer is passed as an extra constructor argument, so the
        // reply is parsed with those adapters. This performNetwork overload takes the body last,
        // and its first flag is true here.
        BaseTransRequest<PlotInfoBean, PlotInfoBean> baseTranRequest = new BaseTransRequest<PlotInfoBean
                , PlotInfoBean>(UrlUtils.getQueryFarmlandinfo(), tag, listener,
                true, PlotInfoBean.class, PlotInfoBean.class, getPlotBeanDeserializer());
        baseTranRequest.performNetwork(BaseRequest.METHOD_POST, true, false, requestBody);
    }

    /**
     * 查询地块列表
     *
     * @param listener
     * @param tag
     */
    public void getFarmLand(String accountId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder().add("customerId", accountId).build();
        BaseTransRequest<PlotListBean, PlotListBean> baseTranRequest = new BaseTransRequest<PlotListBean
                , PlotListBean>(UrlUtils.queryFarmland(), tag, listener,
                true, PlotListBean.class, PlotListBean.class, getPlotBeanDeserializer());
        // Same setup as getPlotInfo, but with false as the first performNetwork flag.
        baseTranRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    public void getFarmLand(BaseRequest.Listener listener, Object tag) {
        // Sends an empty form body, not null, and no customerId, unlike the overload above.
        RequestBody requestBody = new FormBody.Builder().build();
        BaseTransRequest<PlotListBean, PlotListBean> baseTranRequest = new BaseTransRequest<PlotListBean
                , PlotListBean>(UrlUtils.queryFarmland(), tag, listener,
                true, PlotListBean.class, PlotListBean.class, getPlotBeanDeserializer());
        baseTranRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }


    /**
     * 获取解析地块数据用的Gson
     *
     * @return
     */
    private Gson getPlotBeanDeserializer() {
        // Builds a new Gson on every call. Doubles and booleans are read through getAsDouble and
        // getAsBoolean, so text such as "3.5" still parses as a number. The three enum types are
        // built from integers by their getEnum, so a gradient of 2 becomes
        // PlotGradientEnum.getEnum(2).
        Gson deserializerGson = new GsonBuilder()
                .registerTypeAdapter(double.class, new JsonDeserializer<Double>() {
                    @Override
                    public Double deserialize(JsonElement json, Type typeOfT
                            , JsonDeserializationContext context) throws JsonParseException {
                        return json.getAsDouble();
                    }
                })
                .registerTypeHierarchyAdapter(boolean.class, new JsonDeserializer<Boolean>() {
                    @Override
                    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        return json.getAsBoolean();
                    }
                })
                .registerTypeAdapter(PlotGradientEnum.class, new JsonDeserializer<PlotGradientEnum>() {
                    @Override
                    public PlotGradientEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        return PlotGradientEnum.getEnum(json.getAsInt());
                    }
                })
                .registerTypeAdapter(PlotObstaclesImpactEnum.class, new JsonDeserializer<PlotObstaclesImpactEnum>() {
                    @Override
                    public PlotObstaclesImpactEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        return PlotObstaclesImpactEnum.getEnum(json.getAsInt());
                    }
                })
                .registerTypeAdapter(UserTypeEnum.class, new JsonDeserializer<UserTypeEnum>() {
                    @Override
                    public UserTypeEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                        return UserTypeEnum.getEnum(json.getAsInt());
                    }
                }).create();
        return deserializerGson;
    }


    //------------spp队伍查看相关

    /**
     * 查看公司队伍列表
     */
    public void teamList(String orderNumber, boolean isFromReservationPage, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // orderNumber is added only when non-empty, so a null one simply leaves the key out.
        if (!TextUtils.isEmpty(orderNumber)) {
            builder.add("orderNumber", orderNumber);
        }
        // where is sent as "2" only when the caller comes from the reservation page; otherwise the
        // key is absent.
        if (isFromReservationPage) {
            builder.add("where", "2");
        }

        FormBody requestBody = builder.build();

        BaseTransRequest<TeamListNetBean, TeamListNetBean> baseTransRequest = new BaseTransRequest<TeamListNetBean
                , TeamListNetBean>(UrlUtils.teamListUrl(), tag, listener, false, TeamListNetBean.class, TeamListNetBean.class);


        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查看队员照片
     *
     * @param personId
     * @param listener
     * @param tag
     */
    public void queryTeamPersonInfo(String personId, BaseRequest.Listener listener, Object tag) {
        // The person id is posted under applyForId, and the reply is read as TeamPersonDetailBean.
        RequestBody requestBody = new FormBody.Builder().add("applyForId", personId).build();
        BaseTransRequest<TeamPersonDetailBean, TeamPersonDetailBean> baseTransRequest = new BaseTransRequest<TeamPersonDetailBean, TeamPersonDetailBean>
                (UrlUtils.queryTeamPersonInfoUrl(), tag, listener, false, TeamPersonDetailBean.class, TeamPersonDetailBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取订单相关队员信息
     *
     * @param listener
     * @param tag
     */
    public void getOrderCorrelationTeamMemeberInfo(String userId, String teamId, String
            orderNumber, String ordertype, BaseRequest.Listener listener, Object tag) {
        // The team id, order type and order number are posted. The order type goes out as
        // userOrderType.
        RequestBody requestBody = new FormBody.Builder().add("teamId", teamId).add("userOrderType", ordertype).add("orderNumber", orderNumber).build();
        BaseTransRequest<OrderCorrelationTeamMemeberNaitveBean
                , OrderCorrelationTeamMemeberNaitveBean> baseTransRequest =
                new BaseTransRequest<OrderCorrelationTeamMemeberNaitveBean
                        , OrderCorrelationTeamMemeberNaitveBean>(UrlUtils.getOrderCorrelationTeamMemeberInfo(), tag, listener, false, OrderCorrelationTeamMemeberNaitveBean.class, OrderCorrelationTeamMemeberNaitveBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 队员作业状态的查看飞行轨迹
     */
    public void queryTeamMemeberFlightTrajectoryInfo(String teamId, String orderNumber, BaseRequest.Listener listener, Object tag) {
        // The teamId argument is sent as flyuserid, and the order number as mOrderNumber.
        RequestBody requestBody = new FormBody.Builder().add("flyuserid", teamId)
                .add("mOrderNumber", orderNumber)
                .build();
        BaseTransRequest<TeamMemberStateToFlightTrajectoryBean
                , TeamMemberStateToFlightTrajectoryBean> request = new BaseTransRequest<TeamMemberStateToFlightTrajectoryBean
                , TeamMemberStateToFlightTrajectoryBean>(UrlUtils.queryTeamMemeberFlightTrajectoryInfo(), tag, listener, false
                , TeamMemberStateToFlightTrajectoryBean.class, TeamMemberStateToFlightTrajectoryBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 调度任务
     */
    public void assignedTask(String teamId, String orderId, String orderType, String type //0 整队 1队员
            , BaseRequest.Listener listener, Object tag) {
        // userId from AccountInfo comes first, followed by the caller's team, order, order type
        // and dispatch type. All are added directly, so none may be null.
        RequestBody requestBody = new FormBody.Builder().add("userId", AccountInfo.getInstance().getUserId())
                .add("teamId", teamId).add("orderNumber", orderId).add("userOrderType", orderType).add("type", type).
                        build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.assignedTaskUrl()
                , tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查看所属飞手队
     */
    public void belongPiotTeam(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as BelongPilotTeamBean.
        BaseTransRequest<BelongPilotTeamBean, BelongPilotTeamBean> bean = new BaseTransRequest<BelongPilotTeamBean
                , BelongPilotTeamBean>(UrlUtils.belongPilotUrl()
                , tag, listener, false, BelongPilotTeamBean.class, BelongPilotTeamBean.class);
        bean.performNetwork(BaseRequest.METHOD_POST, null);
    }

    //   权限类 

    /**
     * 修改队员农机始能校验值
     */
    public void changeTeamMemeberAllowCheckUav(String applyForId, int switchFlag, BaseRequest.Listener listener, Object tag) {
        // switchFlag becomes text by concatenation, so 1 goes out as "1".
        RequestBody requestBody = new FormBody.Builder().add("applyForId", applyForId).add("switchFlag", "" + switchFlag).build();
        BaseTransRequest<AllowCheckUvaBean, AllowCheckUvaBean> requestBean = new BaseTransRequest<AllowCheckUvaBean
                , AllowCheckUvaBean>(UrlUtils.teamMemeberAllowCheckUav()
                , tag, listener, false, AllowCheckUvaBean.class, AllowCheckUvaBean.class);
        requestBean.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 修改队员是否允许预约接单的权限
     */
    public void changeTeamMemberAllowBookOrder(String applyForId, int
            switchFlag, BaseRequest.Listener listener, Object tag) {
        // Uses a key/value style: the permission name reserveOrderFlag goes in key and the flag
        // goes in value, so 1 becomes "1".
        RequestBody requestBody = new FormBody.Builder().add("applyForId", applyForId)
                .add("key", "reserveOrderFlag").add("value", "" + switchFlag).build();
        BaseTransRequest<CommonBean, CommonBean> requestBean = new BaseTransRequest<CommonBean
                , CommonBean>(UrlUtils.teamMemberAllowBookOrder()
                , tag, listener, false, CommonBean.class, CommonBean.class);
        requestBean.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 统一查询全部组件--包含任务消息 (待接订单) 自己作业信息 (作业中) 自己需求 (待发布)
     */
    public void allListQuery(BaseRequest.Listener listener, Object tag) {
        // No body. The reply is the combined WorkAllDataBean.
        BaseTransRequest<WorkAllDataBean, WorkAllDataBean> baseTransRequest = new BaseTransRequest<WorkAllDataBean
                , WorkAllDataBean>(UrlUtils.getAllListQuery(), tag, listener, false, WorkAllDataBean.class, WorkAllDataBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null);
    }

    /**
     * 统一查询全部组件--任务消息
     */
    public void taskQuery(String state, String //任务状态 1-全部
                                  numberType,//0~5之间,0-最新 1-3天内 2-一周内 3-一个月内 4-三个月内 5-三个月之前
                          BaseRequest.Listener listener, Object tag) {
        // Only userId (from AccountInfo) and state are posted.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AccountInfo.getInstance().getUserId());
        builder.add("state", state);
        FormBody requestBody = builder.build();
        BaseTransRequest<TaskBean, TaskBean> baseTransRequest = new BaseTransRequest<TaskBean, TaskBean>
                (UrlUtils.taskQueryUrl(), tag, listener, false, TaskBean.class, TaskBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 统一查询全部组件--自己的订单 (组队订单列表)
     */
    public void getOrderList(String state, String //订单状态
                                     numberType,//0~5之间,0-最新 1-3天内 2-一周内 3-一个月内 4-三个月内 5-三个月之前
                             BaseRequest.Listener listener, Object tag) {
        // Same two fields as taskQuery, posted to orderQueryUrl and read as OrderListBean. This
        // overload is chosen by its two String arguments, unlike getOrderList(String,int,int).
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", AccountInfo.getInstance().getUserId());
        builder.add("state", state);
        FormBody requestBody = builder.build();
        BaseTransRequest<OrderListBean, OrderListBean> baseTransRequest = new BaseTransRequest<OrderListBean, OrderListBean>
                (UrlUtils.orderQueryUrl(), tag, listener, false, OrderListBean.class, OrderListBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 统一查询全部组件--自己作业信息
     */
    public void demandQuery(String uid, String state, BaseRequest.Listener listener, Object tag) {
        // Here the user id is passed in rather than read from AccountInfo.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", uid);
        builder.add("state", state);
        FormBody requestBody = builder.build();
        BaseTransRequest<DemandBean, DemandBean> baseTransRequest = new BaseTransRequest<DemandBean, DemandBean>
                (UrlUtils.demandQueryUrl(), tag, listener, false, DemandBean.class, DemandBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 删除有效点或者删除作业中的订单
     */
    public void deleteOrderOrDemand(String orderId, String deleteOrderType, BaseRequest.Listener<CommonBean> listener, Object tag) {
        // type selects what is deleted, and orderNumber identifies it. Both values are passed
        // through as given.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("type", deleteOrderType);
        builder.add("orderNumber", orderId);
        FormBody requestBody = builder.build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<CommonBean, CommonBean>(UrlUtils
                .getDeleteDemandOrOrderUrl(), tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }


    //有效点的API

    /**
     * 发布需求
     */

    public void postPlantDemand(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // The caller builds the whole body. This method only sets the URL and the reply type; the
        // next few methods work the same way.
        BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean> baseTransRequest = new BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean>(UrlUtils.postPlantDemand(), tag, listener, false, AddDemandSucceedBean.class, AddDemandSucceedBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 发布需求(飞手必须拥有相同工作半径,飞机型号才有抢单权)
     */
    public void postPlantProtectionDemandProprietary(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // Same reply type as postPlantDemand, posted to the postPlantProtectionDemand URL instead.
        BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean> baseTransRequest = new BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean>(UrlUtils.postPlantProtectionDemand(), tag, listener
                , false, AddDemandSucceedBean.class, AddDemandSucceedBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * @param listener
     * @param tag
     * @param requestBody
     */
    public void getDemandInfo(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // The body comes from the caller, and the reply is read as DemandGetInfoBean.
        BaseTransRequest<DemandGetInfoBean, DemandGetInfoBean> baseTransRequest = new BaseTransRequest<DemandGetInfoBean, DemandGetInfoBean>(UrlUtils.getDemandInfo(), tag, listener, false, DemandGetInfoBean.class, DemandGetInfoBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取报数量的客户
     *
     * @param listener
     * @param tag
     */
    public void getApprovedClient(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // The constructor flag is true, and performNetwork takes its flags before the body, as in
        // the plot and reservation requests.
        BaseTransRequest<DemandClientNewBean, DemandClientNewBean> request = new BaseTransRequest<DemandClientNewBean
                , DemandClientNewBean>(UrlUtils.queryClient(), tag, listener, true, DemandClientNewBean.class, DemandClientNewBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, true, false, requestBody);
    }

    /**
     * 二次登陆接口
     *
     * @param listener
     * @param url
     * @param tag
     */
    public void getApprovedClient(BaseRequest.Listener listener, String url, Object tag) {
        // The phone comes from AccountInfo, and the caller supplies the URL, so the same reply
        // type serves whatever endpoint is given.
        RequestBody requestBody = new FormBody.Builder().add("phone", AccountInfo.getInstance().getPhone()).build();
        BaseTransRequest<DemandClientNewBean, DemandClientNewBean> request = new BaseTransRequest<DemandClientNewBean
                , DemandClientNewBean>(url, tag, listener, true, DemandClientNewBean.class, DemandClientNewBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, true, false, requestBody);
    }

    /**
     * 取消有效点
     *
     * @param listener
     * @param tag
     * @param requestBody
     */
    public void cancleDemand(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // The caller supplies the body. Same constructor and performNetwork flags as
        // getApprovedClient.
        BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean> baseTransRequest = new BaseTransRequest<AddDemandSucceedBean, AddDemandSucceedBean>(
                UrlUtils.cancleDemand(), tag, listener, true, AddDemandSucceedBean.class, AddDemandSucceedBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, true, false, requestBody);
    }

    /**
     * 查询用户权限
     *
     * @param listener
     * @param tag
     * @param requestBody
     */
    public void getUserJurisdiction(BaseRequest.Listener listener, Object tag, RequestBody requestBody) {
        // The caller supplies the body, and the reply is read as UserJurisdictionBean.
        BaseTransRequest<UserJurisdictionBean, UserJurisdictionBean> baseTransRequest = new BaseTransRequest<UserJurisdictionBean, UserJurisdictionBean>(UrlUtils.userjurisdiction(),
                tag, listener, true, UserJurisdictionBean.class, UserJurisdictionBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, true, false, requestBody);
    }

    /**
     * 通过任务id 查看任务详情
     *
     * @param taskId
     * @param entranceType 入口类型用于记录 mainpage=1,orderlist=2, wtchat=3 leaderorderlist = 4 allianceDeatil=5 allianceorderlist = 6
     * @param listener
     * @param tag
     */
    public void getTaskDetailByTaskId(String taskId, int entranceType, String userOrderType, String taskIncreaseId, BaseRequest.Listener listener, Object tag) {
        // The taskId parameter is posted under orderNumber, while taskIncreaseId goes under
        // taskId. userID comes from AccountInfo.
        FormBody.Builder builder = new FormBody.Builder()
                .add("orderNumber", taskId)
                .add("userOrderType", userOrderType)
                .add("userID", AccountInfo.getInstance().getUserId());
        // An entranceType of 0 or below is left out.
        if (entranceType > 0) {
            builder.add("entranceType", String.valueOf(entranceType));
        }
        if (!TextUtils.isEmpty(taskIncreaseId)) {
            builder.add("taskId", taskIncreaseId);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<TaskDetailNetBean, TaskDetailNetBean> baseTransRequest
                = new BaseTransRequest<TaskDetailNetBean, TaskDetailNetBean>(UrlUtils.getTaskDetailByTaskIdUrl()
                , tag, listener, false, TaskDetailNetBean.class, TaskDetailNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 修改任务状态
     */
    public void updateTaskState(String state, String orderNumber, boolean isAllianceTask, boolean isSelfOperatingOrder
            , double area, double totalSprayedArea, int totalSprayedDays, int totalUavCount, String serviceConfirmSheet
            , String medicalInformation, String orderType, String actualWorkStartTime, String actualWorkEndTime, BaseRequest.Listener listener
            , Object tag) {
        // The double area is cast to int before conversion, so 12.9 is sent as "12". The medicine
        // fields are passed as null, so the full overload leaves them out.
        updateTaskState(state, orderNumber, isAllianceTask, isSelfOperatingOrder, String.valueOf((int) area), totalSprayedArea, totalSprayedDays
                , totalUavCount, null, null, null, serviceConfirmSheet, medicalInformation, orderType, actualWorkStartTime
                , actualWorkEndTime, listener, tag);
    }

    /**
     * 修改任务状态
     *
     * @param state                 状态
     * @param orderNumber           订单号
     * @param totalSprayedDays      总天数
     * @param medicineMetering      药液用量
     * @param medicineUrl           药液图片
     * @param medicineType          药液类型
     * @param serviceConfirmSheet   服务确认单
     * @param medicalInformation    药物使用记录
     * @param orderType             详细的订单类型
     * @param actualWorkStartTime   开始作业时间
     * @param actualWorkEndTime     结束作业时间
     * @param listener              网络回调
     * @param tag                   标签
     */
    public void updateTaskState(String state, String orderNumber, boolean isAllianceTask
            , boolean currentUserAttendedWork, String area, double totalSprayedArea, int totalSprayedDays
            , int totalUavCount
            , String medicineMetering, String medicineUrl, String medicineType, String serviceConfirmSheet, String medicalInformation
            , String orderType, String actualWorkStartTime, String actualWorkEndTime, BaseRequest.Listener listener, Object tag) {
        // These eight keys are always sent. taskType is "2" for an alliance task and "1"
        // otherwise, and isJoinWork is "1" when the current user took part. totalSprayedArea goes
        // out as totalArea, so 0 becomes "0.0".
        FormBody.Builder requestBodyBuilder = new FormBody.Builder()
                .add("state", state)
                .add("area", area)
                .add("totalArea", String.valueOf(totalSprayedArea))
                .add("userId", AccountInfo.getInstance().getUserId())
                .add("orderNumber", orderNumber)
                .add("taskType", isAllianceTask ? "2" : "1")
                .add("isJoinWork", currentUserAttendedWork ? "1" : "0");
        // The three medicine fields are skipped only when null, so an empty string is still
        // posted.
        if (medicineMetering != null) {
            requestBodyBuilder.add("fly_dosage", medicineMetering);
        }
        if (medicineUrl != null) {
            requestBodyBuilder.add("medicineUrl", medicineUrl);
        }
        if (medicineType != null) {
            requestBodyBuilder.add("fly_drugType", medicineType);
        }
        //表示是联合作业
        if (isAllianceTask) {
            // For an alliance task, days and UAV count are sent even when 0, unlike updateOrder,
            // which drops them at 0.
            requestBodyBuilder.add("totalSprayedDays", String.valueOf(totalSprayedDays));
            requestBodyBuilder.add("totalUavCount", String.valueOf(totalUavCount));
        }
        if (!TextUtils.isEmpty(serviceConfirmSheet)) {
            requestBodyBuilder.add("serviceConfirmSheet", serviceConfirmSheet);
        }
        if (!TextUtils.isEmpty(medicalInformation)) {
            requestBodyBuilder.add("medicalInformation", medicalInformation);
        }
        if (!TextUtils.isEmpty(orderType)) {
            requestBodyBuilder.add("orderType", orderType);
        }
        if (!TextUtils.isEmpty(actualWorkStartTime)) {
            requestBodyBuilder.add("actualWorkStartTime", actualWorkStartTime);
        }
        if (!TextUtils.isEmpty(actualWorkEndTime)) {
            requestBodyBuilder.add("actualWorkEndTime", actualWorkEndTime);
        }
        // Every updateTaskState overload ends here, and the reply is always read as ReturnBean.
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(
                UrlUtils.getUpdateTaskDetailState(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBodyBuilder.build(), false, false);
    }

    /**
     * 修改任务状态（作业确认页：面积、药量、药品照片、药品类型），结果以 ReturnResultBean 回调
     */
    public void updateTaskState(String state, String orderNumber, String area, String medicineMetering, String medicineUrl,
                                String medicineType, final BaseRequest.Listener<ReturnResultBean> listener, Object tag) {
        // Adapter overload: not an alliance task, the user attended, all totals are zero and every
        // later string is null, so the server receives isJoinWork "1" and totalArea "0.0". The
        // inner listener turns the ReturnBean into a ReturnResultBean for the caller.
        updateTaskState(state, orderNumber, false, true, area, 0, 0, 0, medicineMetering, medicineUrl, medicineType,
                null, null, null, null, null, new BaseRequest.Listener<ReturnBean>() {
                    @Override
                    public void onResponse(ReturnBean result, boolean isFromCache) {
                        // Only the error code and info are copied, and any other content is
                        // dropped. result is used directly, with no null check.
                        listener.onResponse(toReturnResultBean(result.getErrorCode(), result.getInfo()), isFromCache);
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        // Failures pass straight through with the original error code and request.
                        listener.onFailure(errorCode, request);
                    }
                }, tag);
    }

    /**
     * 提交订单作业确认（药量、药品照片、面积、价格等），结果以 ReturnResultBean 回调
     */
    public void updateOrder(String medicineAmount, String medicinePhotoUrl, String broadcastId, String currUserSprayedArea,
                            String actualTotalPrice, String areaState, String sprayingTime, String rentType, int resetOrderState,
                            String uid, String orderId, String planeState, String assistService, String takeTime, String repayTime,
                            String model, String rent, String orderAmount, final BaseRequest.Listener<ReturnResultBean> listener, Object tag) {
        // Maps onto the full updateOrder with totalSprayedArea null, so actual_area is left out,
        // and with zero days and count, so those are left out too. The inner listener turns
        // OrderUpdateResultNetBean into ReturnResultBean.
        updateOrder(medicineAmount, medicinePhotoUrl, broadcastId, currUserSprayedArea, null, actualTotalPrice, areaState,
                sprayingTime, rentType, resetOrderState, uid, orderId, planeState, assistService, takeTime, repayTime, model, rent,
                orderAmount, 0, 0, null, null, null, null, new BaseRequest.Listener<OrderUpdateResultNetBean>() {
                    @Override
                    public void onResponse(OrderUpdateResultNetBean result, boolean isFromCache) {
                        listener.onResponse(toReturnResultBean(result.getErrorCode(), result.getInfo()), isFromCache);
                    }

                    @Override
                    public void onFailure(int errorCode, Request request) {
                        listener.onFailure(errorCode, request);
                    }
                }, tag);
    }

    /**
     * Builds a ReturnResultBean from an error code and a message. Both adapter overloads use it,
     * so their callers get the same result type.
     */
    private static ReturnResultBean toReturnResultBean(int errorCode, String info) {
        ReturnResultBean bean = new ReturnResultBean();
        bean.setErrorCode(errorCode);
        bean.setInfo(info);
        return bean;
    }

    /**
     * 查询是否可支付
     *
     * @param listener
     * @param orderNumber
     */
    public void getIsPayable(String orderNumber, BaseRequest.Listener<PaymentMethodNetBean> listener, Object tag) {
        // Posts only orderNumber, and the reply is read as PaymentMethodNetBean.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber).build();
        BaseTransRequest<PaymentMethodNetBean, PaymentMethodNetBean> baseTransRequest = new BaseTransRequest<PaymentMethodNetBean
                , PaymentMethodNetBean>(UrlUtils.getQueryIsPayable()
                , tag, listener, false, PaymentMethodNetBean.class, PaymentMethodNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 根据任务性质查看完成度量化报表
     * @param missionId
     * @param isOrder
     * @param isSelfOperatingOrder
     * @param isAllianceTask
     * @param listener
     * @param tag
     */
    public void queryMemberReportsForMissionCompleteness(String missionId, boolean isOrder
            , boolean isSelfOperatingOrder, boolean isAllianceTask,BaseRequest.Listener<MemberCompletenessReportNetBean> listener, Object tag) {

        // Maps the flags to one code. An order gives "2" when self-operating and "1" otherwise. A
        // non-order gives "4" for an alliance task and "3" otherwise. isAllianceTask is ignored
        // for orders, and isSelfOperatingOrder for non-orders.
        RequestBody requestBody = new  FormBody.Builder()
                .add("orderNumber", missionId)
                .add("taskOrderType", !isOrder ? isAllianceTask?"4":"3" : isSelfOperatingOrder ? "2" : "1")
                .build();
        BaseTransRequest<MemberCompletenessReportNetBean, MemberCompletenessReportNetBean> baseTransRequest = new BaseTransRequest<MemberCompletenessReportNetBean
                , MemberCompletenessReportNetBean>(UrlUtils.queryMemberReportsForMissionCompletenessUrl()
                , tag, listener, false, MemberCompletenessReportNetBean.class, MemberCompletenessReportNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);

    }

    /**
     * 订单完成校验
     * @param orderNumber
     * @param actualWorkStartTime
     * @param actualWorkEndTime
     * @param listener
     * @param tag
     */
    public void orderFinishCheck(String orderNumber,String actualWorkStartTime,String actualWorkEndTime,CommonNetworkListener<OrderFinishCheckNetBean> listener, Object tag) {

        // All three fields are added directly, so both work times must be non-null. The listener
        // here is a CommonNetworkListener.
        RequestBody requestBody = new  FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("actualWorkStartTime", actualWorkStartTime)
                .add("actualWorkEndTime", actualWorkEndTime)
                .build();
        BaseTransRequest<OrderFinishCheckNetBean, OrderFinishCheckNetBean> baseTransRequest = new BaseTransRequest<OrderFinishCheckNetBean
                , OrderFinishCheckNetBean>(UrlUtils.orderFinishCheck(),
                tag, listener, false, OrderFinishCheckNetBean.class, OrderFinishCheckNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);

    }

    /**
     * 个人飞手创建队伍
     */
    public void createFlyTeam(@NonNull TeamBean teamBean, BaseRequest.Listener<CreateTeamSuccessNetBean> listener, Object tag) {
        //liableIdentityUrl : 身份证人像面照片地址
        //liableIdentityUrl1 : 身份证国徽面照片地址
        //businessLicense : 营业执照号
        //businessLicenseUrl : 营业执照照片地址
        //detailedAddress : 详细地址
        //userType : 用户类型
        FormBody.Builder builder = new FormBody.Builder()
                .add("teamName", teamBean.getTeamName())//队名
                .add("userType", String.valueOf(1))//队伍拥有者类型
                .add("positionCountyId", teamBean.getRegionDesc())
                .add("province", teamBean.getProvince().getName())
                .add("provinceCode", String.valueOf(teamBean.getProvince().getCode()))
                .add("cityCode", String.valueOf(teamBean.getCity().getCode()))
                .add("city", teamBean.getCity().getName())
                .add("countyCode", String.valueOf(teamBean.getCounty().getCode()))
                .add("county", teamBean.getCounty().getName())
                .add("detailedAddress", teamBean.getDetailAddr());
        // The ID-card photos are read at entries 1 and 2, and each is added only when non-empty.
        // The licence number and photo follow the same rule. Province, city and county must all be
        // set, because their getters are called directly above.
        if (!TextUtils.isEmpty(teamBean.getLegalPersonIdCardPhoto().get(1))) {//正面
            builder.add("liableIdentityUrl", teamBean.getLegalPersonIdCardPhoto().get(1));
        }
        if (!TextUtils.isEmpty(teamBean.getLegalPersonIdCardPhoto().get(2))) {//反面
            builder.add("liableIdentityUrl1", teamBean.getLegalPersonIdCardPhoto().get(2));
        }
        if (!TextUtils.isEmpty(teamBean.getBusinessLicenseNumber())) {//营业执照号
            builder.add("businessLicense", teamBean.getBusinessLicenseNumber());
        }
        if (!TextUtils.isEmpty(teamBean.getBusinessLicensePhoto())) {//营业执照照片
            builder.add("businessLicenseUrl", teamBean.getBusinessLicensePhoto());
        }
        // The reply is read as CreateTeamSuccessNetBean, the same type deleteTeam uses.
        BaseTransRequest<CreateTeamSuccessNetBean, CreateTeamSuccessNetBean> baseTransRequest = new BaseTransRequest<CreateTeamSuccessNetBean
                , CreateTeamSuccessNetBean>(UrlUtils.getCreateFlyUserTeam()
                , tag, listener, false, CreateTeamSuccessNetBean.class, CreateTeamSuccessNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * 查看团队信息
     */
    public void getTeamDetail(String userId, BaseRequest.Listener<TeamDetailNetBean> listener, Object tag) {
        // Sends an empty form body rather than null.
        RequestBody requestBody = new FormBody.Builder().build();
        BaseTransRequest<TeamDetailNetBean, TeamDetailNetBean> baseTransRequest
                = new BaseTransRequest<TeamDetailNetBean, TeamDetailNetBean>(UrlUtils.getTeamDetail(),
                tag, listener, false, TeamDetailNetBean.class, TeamDetailNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查看所有权限
     */
    public void getAllRole(BaseRequest.Listener listener, Object tag) {
        // Empty body; the reply lists roles as RoleListBean.
        RequestBody requestBody = new FormBody.Builder().build();
        BaseTransRequest<RoleListBean, RoleListBean> baseTransRequest
                = new BaseTransRequest<RoleListBean, RoleListBean>(UrlUtils.getAllRole(),
                tag, listener, false, RoleListBean.class, RoleListBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查看所有资质列表
     * userType : 0为队员 1的为队长
     */
    public void getAuthenticationInformation(String userId, String userType, BaseRequest.Listener<TeamDetailNetBean> listener, Object tag) {
        // Posts userType only, and the reply is read as TeamDetailNetBean. getAuthenticationInfo
        // calls the same URL with GET and an empty body.
        RequestBody requestBody = new FormBody.Builder().add("userType", userType).build();
        BaseTransRequest<TeamDetailNetBean, TeamDetailNetBean> baseTransRequest
                = new BaseTransRequest<TeamDetailNetBean, TeamDetailNetBean>(
                UrlUtils.getAuthenticationInformationUrl(), tag, listener, false, TeamDetailNetBean.class, TeamDetailNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 删除队伍
     */
    public void deleteTeam(String userId, BaseRequest.Listener<CreateTeamSuccessNetBean> listener, Object tag) {
        // Sends an empty form body rather than null.
        FormBody.Builder builder = new FormBody.Builder();
        BaseTransRequest<CreateTeamSuccessNetBean, CreateTeamSuccessNetBean> baseTransRequest
                = new BaseTransRequest<CreateTeamSuccessNetBean, CreateTeamSuccessNetBean>(
                UrlUtils.getDeleteTeamUrl(), tag, listener, false, CreateTeamSuccessNetBean.class, CreateTeamSuccessNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * 申请加入队伍
     */
    public void applyToJoinTeam(String userId, String phone, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // Only the phone is posted, and the reply is read as ReturnBean.
        builder.add("phone", phone);
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest
                = new BaseTransRequest<>(
                UrlUtils.addApply(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * 修改队伍信息
     */
    public void updateTeamInfo(Map<String, String> fieldValueMap, String userId, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // Entries with a null or empty value are skipped, so a caller can leave unchanged fields
        // blank in the map. The field order follows the map's own iteration.
        for(Map.Entry<String,String> entry:fieldValueMap.entrySet()){
            if (entry.getValue() == null || entry.getValue().length() == 0) {
                continue;
            }
            String key=entry.getKey();
            builder.add(key,entry.getValue());
        }
        
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest
                = new BaseTransRequest<ReturnBean, ReturnBean>(
                UrlUtils.getUpdateFlyUserTeamInfo(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build());
    }

    /**
     * 根据手机号查看飞手队状态
     */
    public void getTeamInfoByPhone(String phone, String userId, BaseRequest.Listener<ApplyTeamStateNetBean> listener, Object tag) {

        RequestBody requestBody = new FormBody.Builder().add("phone", phone).build();
        BaseTransRequest<ApplyTeamStateNetBean, ApplyTeamStateNetBean> baseTransRequest
                = new BaseTransRequest<ApplyTeamStateNetBean, ApplyTeamStateNetBean>(
                UrlUtils.getQueryTeamInfoByPhone(), tag, listener, false, ApplyTeamStateNetBean.class, ApplyTeamStateNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询申请加入全部队伍状态
     */
    public void getAllApplyingTeamInfo(BaseRequest.Listener<ApplyTeamStateListNetBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        BaseTransRequest<ApplyTeamStateListNetBean, ApplyTeamStateListNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getQueryAllApplyingTeam(), tag, listener, false, ApplyTeamStateListNetBean.class, ApplyTeamStateListNetBean.class);
        // One of two GET requests in this class. It still hands an empty form body to
        // performNetwork.
        baseTransRequest.performNetwork(BaseRequest.METHOD_GET, builder.build());
    }

    /**
     * 修改队员权限
     */
    public void updatePermis(String roleId, String applyForId, String applicant, BaseRequest.Listener listener, Object tag) {
        // The role, application id and applicant are all added directly, so none may be null.
        RequestBody requestBody = new FormBody.Builder().add("roleId", roleId)
                .add("applyForId", applyForId)
                .add("applicant", applicant)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.updatePermis(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 删除员工
     */
    public void deleteTeamMember(String applicant, BaseRequest.Listener listener, Object tag) {
        // Only applicant is posted.
        RequestBody requestBody = new FormBody.Builder()
                .add("applicant", applicant)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(
                UrlUtils.deleteMember(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 队员查看是否为队长
     */
    public void getIsWorkCarCaption(String teamId, BaseRequest.Listener listener, Object tag) {
        // The teamId argument is posted under applicant.
        RequestBody requestBody = new FormBody.Builder()
                .add("applicant", teamId)
                .build();
        BaseTransRequest<WorkCarCaptionNetBean, WorkCarCaptionNetBean> baseTransRequest = new BaseTransRequest<WorkCarCaptionNetBean, WorkCarCaptionNetBean>(
                UrlUtils.getIsWorkCarCaptionUrl(), tag, listener, false, WorkCarCaptionNetBean.class, WorkCarCaptionNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 队员查看是否允许抢单
     */
    public void teamMemberJoinOrder(String applicant, BaseRequest.Listener listener, Object tag) {
        // The applicant argument is posted as memberId.
        RequestBody requestBody = new FormBody.Builder()
                .add("memberId", applicant)
                .build();
        BaseTransRequest<JoinOrderNetBean, JoinOrderNetBean> baseTransRequest = new BaseTransRequest<JoinOrderNetBean, JoinOrderNetBean>(
                UrlUtils.teamMemberJoinOrder(), tag, listener, false, JoinOrderNetBean.class, JoinOrderNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 退出联合作业
     */
    public void exitSynergyWork(String teamId, String orderNumber, BaseRequest.Listener listener, Object tag) {
        // teamId goes out as comprehenId.
        RequestBody requestBody = new FormBody.Builder()
                .add("comprehenId", teamId)
                .add("orderNumber", orderNumber)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(
                UrlUtils.exitSynergnWork(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询当前可申请的飞手队
     */
    public void checkTeamAppliable(BaseRequest.Listener<ReturnBean> listener, Object tag) {
        // No body; the reply is read as ReturnBean.
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getAppliableToTeam(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null);
    }

    /**
     * 根据订单号获取订单结算信息
     *
     * @param orderNum
     * @param listener
     * @param tag
     */
    public void getPaymentSettlement(String orderNum, BaseRequest.Listener<PaySettlementNetBean> listener, Object tag) {
        // Posts only orderNumber, and the reply is read as PaySettlementNetBean.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNum)
                .build();
        BaseTransRequest<PaySettlementNetBean, PaySettlementNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getPaySettlementUrl(), tag, listener, false, PaySettlementNetBean.class, PaySettlementNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取支付宝支付的签名
     *
     * @param orderNum
     * @param listener
     * @param tag
     */
    @WorkerThread
    public void getAlipayPaySignature(String orderNum, BaseRequest.Listener<AlipayPaySignatureNetBean> listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNum)
                .build();
        BaseTransRequest<AlipayPaySignatureNetBean, AlipayPaySignatureNetBean> transRequest = new BaseTransRequest<>(
                UrlUtils.getAlipayPaySignatureUrl(),
                tag, listener, false,
                AlipayPaySignatureNetBean.class,
                AlipayPaySignatureNetBean.class);
        // Marked @WorkerThread, and passes true as the single extra flag, like
        // queryPaymentIsSuccess.
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, true);
    }

    /**
     * 根据订单号查询内部需求详情
     */
    public void getInternalDemandDetail(String orderNum, BaseRequest.Listener<InternalDemandDetailNetBean> listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNum)
                .build();
        BaseTransRequest<InternalDemandDetailNetBean, InternalDemandDetailNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getInternalDemandDetailUrl(),
                tag, listener, false, InternalDemandDetailNetBean.class, InternalDemandDetailNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询平台当天是否是活动日
     */
    public void checkPlatformActivityDay(BaseRequest.Listener listener, Object tag) {
        // The device's current time in milliseconds is sent as nowTime, so 1700000000000 goes out
        // as "1700000000000".
        RequestBody requestBody = new FormBody.Builder()
                .add("nowTime", String.valueOf(System.currentTimeMillis()))
                .build();
        BaseTransRequest<IsRedEnvelopeDayNetBean, IsRedEnvelopeDayNetBean> transRequest = new BaseTransRequest<>(UrlUtils.checkPlatformActivityDay(),
                tag, listener, false, IsRedEnvelopeDayNetBean.class, IsRedEnvelopeDayNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查询订单红包
     */
    public void getRedPacketInfobyOrderNumber(String orderNumber, String orderState, BaseRequest.Listener listener, Object tag) {
        // Posts the order number and order state to the red-packet query URL.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("orderState", orderState)
                .build();
        BaseTransRequest<QueryRedPacketInfoBean, QueryRedPacketInfoBean> transRequest = new BaseTransRequest<>(UrlUtils.queryRedPacketInfoByOrderNumber(),
                tag, listener, false, QueryRedPacketInfoBean.class, QueryRedPacketInfoBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 拆红包
     */
    public void tearRedPacket(String orderNumber, String orderState, BaseRequest.Listener listener, Object tag) {
        // Same body as getRedPacketInfobyOrderNumber, posted to the tear URL and read as
        // RedPacketloanBean.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("orderState", orderState)
                .build();
        BaseTransRequest<RedPacketloanBean, RedPacketloanBean> transRequest = new BaseTransRequest<>(UrlUtils.tearRedPacket(),
                tag, listener, false, RedPacketloanBean.class, RedPacketloanBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 上报进展
     */
    public void postReportProgress(String orderNumber, String reportArea, String scheduleTime, String planeCount, String carCount, String note, int orderType, String taskId, String peopleCount, String orderArea, String orderAddress, String cropName, int orderForm, BaseRequest.Listener listener, Object tag) {
        // Every field is added unconditionally, so all string arguments must be non-null. The two
        // ints are concatenated, so an orderType of 1 becomes "1".
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("reportArea", reportArea)
                .add("planeCount", planeCount)
                .add("carCount", carCount)
                .add("note", note)
                .add("orderArea", orderArea)
                .add("cropName", cropName)
                .add("orderAddress", orderAddress)
                .add("peopleCount", peopleCount)
                .add("orderType", "" + orderType)
                .add("scheduleTime", scheduleTime)
                .add("orderForm", "" + orderForm)
                .add("taskId", taskId)
                .build();
        BaseTransRequest<ReportingProgressNetBean, ReportingProgressNetBean> transRequest = new BaseTransRequest<>(UrlUtils.postReportProgress(),
                tag, listener, false, ReportingProgressNetBean.class, ReportingProgressNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取排行榜信息
     */
    public void getTeamRankListInfo(long startMonthMillisSeconds, long endmMonthMillisSeconds, BaseRequest.Listener listener, Object tag) {
        // Both bounds are milliseconds exactly as the caller gives them, sent as text.
        RequestBody requestBody = new FormBody.Builder()
                .add("startTimestamp", String.valueOf(startMonthMillisSeconds))
                .add("endTimestamp", String.valueOf(endmMonthMillisSeconds))
                .build();
        BaseTransRequest<TeamRankListNetBean, TeamRankListNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getTeamRankListInfo(),
                tag, listener, false, TeamRankListNetBean.class, TeamRankListNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查看上报进展详情
     */
    public void getReportProgressDetail(String scheduleId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("scheduleId", scheduleId)
                .build();
        BaseTransRequest<ShowReportProgressNetBean, ShowReportProgressNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getReportProgressDetail(),
                tag, listener, false, ShowReportProgressNetBean.class, ShowReportProgressNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 根据具体月份获取排行榜飞手排名的信息
     */
    public void getTeamRankListDetail(String flyUserId, long monthMillisSeconds, long endmMonthMillisSeconds, BaseRequest.Listener listener, Object tag) {
        // Same time bounds as getTeamRankListInfo, plus flyUserId.
        RequestBody requestBody = new FormBody.Builder()
                .add("startTimestamp", String.valueOf(monthMillisSeconds))
                .add("endTimestamp", String.valueOf(endmMonthMillisSeconds))
                .add("flyUserId", flyUserId)
                .build();
        BaseTransRequest<TeamRankDetailNetBean, TeamRankDetailNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getTeamRankListDetail(),
                tag, listener, false, TeamRankDetailNetBean.class, TeamRankDetailNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 申请加入联合体
     */
    public void applyToJoinAlliance(String allianceId, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        // Plain join: after the empty checks in innerApplyToJoinAlliance, only unionId and type
        // "0" are left.
        innerApplyToJoinAlliance(allianceId, null, null, null, "0", null, null, null, listener, tag);
    }

    /**
     * 申请加入联合体
     */
    public void applyToJoinAlliance(String allianceId, String orderNumber, String
            planes, String work, String expectedPrice, String homework, String inquiryType, BaseRequest.Listener listener, Object tag) {
        // Order-linked join: type "1" plus whichever of the order fields are non-empty.
        innerApplyToJoinAlliance(allianceId, orderNumber, planes, work, "1", expectedPrice, homework, inquiryType, listener, tag);
    }

    /**
     * Shared builder for both join overloads. Each value, type included, is added only when
     * non-empty, so the overloads differ only in which arguments they fill. planes goes out as
     * aircraftId, work as control, and homework as homeworkArea.
     */
    private void innerApplyToJoinAlliance(String allianceId, String orderNumber, String
            planes, String work, String type, String expectedPrice, String homework, String inquiryType, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(allianceId)) {
            builder.add("unionId", allianceId);
        }
        if (!TextUtils.isEmpty(orderNumber)) {
            builder.add("orderNumber", orderNumber);
        }
        if (!TextUtils.isEmpty(planes)) {
            builder.add("aircraftId", planes);
        }
        if (!TextUtils.isEmpty(work)) {
            builder.add("control", work);
        }
        if (!TextUtils.isEmpty(type)) {
            builder.add("type", type);
        }
        if (!TextUtils.isEmpty(expectedPrice)) {
            builder.add("expectedPrice", expectedPrice);
        }
        if (!TextUtils.isEmpty(homework)) {
            builder.add("homeworkArea", homework);
        }
        if (!TextUtils.isEmpty(inquiryType)) {
            builder.add("inquiryType", inquiryType);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.applyToJoinAlliance(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        // Uses the flags-before-body performNetwork form with both flags false.
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 搜索联合体信息
     */
    public void searchAlliance(String allianceNumber, BaseRequest.Listener<AllianceDigestNetBean> listener, Object tag) {
        // The alliance number is posted as unionNumber.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", allianceNumber)
                .build();
        BaseTransRequest<AllianceDigestNetBean, AllianceDigestNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.searchAlliance(),
                tag, listener, false, AllianceDigestNetBean.class, AllianceDigestNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 删除个人上报信息
     */
    public void deleteReportProgressDetail(String scheduleId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("scheduleId", scheduleId)
                .build();
        // The reply is read as ReportingProgressBean, the same type upDateReportProgress uses.
        BaseTransRequest<ReportingProgressBean, ReportingProgressBean> transRequest = new BaseTransRequest<>(UrlUtils.deleteReportProgressDetail(),
                tag, listener, false, ReportingProgressBean.class, ReportingProgressBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查询我加入的联合体(已加入,未通过,被暂停)
     */
    public void getJoinAllianceQueue(BaseRequest.Listener<ApplyingAllianceListNetBean> listener, Object tag) {
        // No body; the reply is read as ApplyingAllianceListNetBean.
        BaseTransRequest<ApplyingAllianceListNetBean, ApplyingAllianceListNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getAllJoinAlliance(),
                tag, listener, false, ApplyingAllianceListNetBean.class, ApplyingAllianceListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 查看已创建和加入的联合体列表
     */
    public void getAllJoinAndCreateAlliance(BaseRequest.Listener<JoinAndCreateAllianceNetBean> listener, Object tag) {
        BaseTransRequest<JoinAndCreateAllianceNetBean, JoinAndCreateAllianceNetBean> baseTransRequest
                = new BaseTransRequest<JoinAndCreateAllianceNetBean, JoinAndCreateAllianceNetBean>(UrlUtils.getCreateAndJoinAllianceList(),
                tag, listener, false, JoinAndCreateAllianceNetBean.class, JoinAndCreateAllianceNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 获取联合体所有申请队伍
     */
    public void getAllApplyingTeamByAllianceId(String allianceId, BaseRequest.Listener<AllianceAllApplyTeamNetBean> listener, Object tag) {
        // The alliance id goes out as unionId.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionId", allianceId)
                .build();
        BaseTransRequest<AllianceAllApplyTeamNetBean, AllianceAllApplyTeamNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getAllTeamToJoinAlliance(),
                tag, listener, false, AllianceAllApplyTeamNetBean.class, AllianceAllApplyTeamNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查看联合体所有订单
     */
    public void queryUnionOrderList(String unionNumber, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", unionNumber)
                .build();
        // The reply is read as LeaderOrderListNetBean.
        BaseTransRequest<LeaderOrderListNetBean, LeaderOrderListNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.queryUnionOrderList(),
                tag, listener, false, LeaderOrderListNetBean.class, LeaderOrderListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 上报进展接口修改
     */
    public void upDateReportProgress(String scheduleId, String orderNumber, String orderForm, String taskId, String orderAddress, String cropName, double cropArea, BaseRequest.Listener listener, Object tag) {
        // All fields are required, and cropArea is concatenated, so 12.0 becomes "12.0".
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("scheduleId", scheduleId)
                .add("orderForm", orderForm)
                .add("taskId", taskId)
                .add("cropName", cropName)
                .add("orderArea", "" + cropArea)
                .add("orderAddress", orderAddress)
                .build();
        BaseTransRequest<ReportingProgressBean, ReportingProgressBean> transRequest = new BaseTransRequest<>(UrlUtils.updateReportProgressInfo(),
                tag, listener, false, ReportingProgressBean.class, ReportingProgressBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 修改队伍申请状态
     */
    public void updateJoinAllianceTeamApplyState(String teamId, String allianceId, String newApplyState, BaseRequest.Listener<CommonBean> listener, Object tag) {
        // teamId goes out as memberId, and the new state is passed through as given.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionId", allianceId)
                .add("memberId", teamId)
                .add("state", newApplyState)
                .build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.updateTeamApplyState(),
                tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 队长申请加入招募
     */
    public void addAllianceRecruitment(@NonNull String orderId, @NonNull String orderType, @Nullable String orderNote
            , @NonNull String allianceId, BaseRequest.Listener<AllianceRecruitmentNetBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("unionNumber", allianceId)
                .add("orderNumber", orderId)
                .add("userOrderType", orderType);
        // The note is added as Remark, with a capital R, and only when non-empty.
        if (!TextUtils.isEmpty(orderNote)) {
            builder.add("Remark", orderNote);
        }
        BaseTransRequest<AllianceRecruitmentNetBean, AllianceRecruitmentNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.addAllianceRecruitment(),
                tag, listener, false, AllianceRecruitmentNetBean.class, AllianceRecruitmentNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }

    /**
     * 获取当月统计信息--作业汇总
     */
    public void getTeamRummary(long monthMillisSeconds, long endmMonthMillisSeconds, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("startTimestamp", String.valueOf(monthMillisSeconds))
                .add("endTimestamp", String.valueOf(endmMonthMillisSeconds))
                .build();
        BaseTransRequest<SummaryNetBean, SummaryNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getTeamRummary(),
                tag, listener, false, SummaryNetBean.class, SummaryNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 要求发送邮件--作业统计
     *
     * @param statrMonthMillisSeconds
     * @param endMonthMillisSeconds
     * @param emailStr
     * @param exportType              1.导出数据 2.导出排行
     * @param unionNumber
     * @param listener
     * @param tag
     */
    public void exportWorkStatisticalToEmail(long statrMonthMillisSeconds, long endMonthMillisSeconds, String emailStr
            , int exportType, String unionNumber, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("startTimestamp", String.valueOf(statrMonthMillisSeconds));
        builder.add("endTimestamp", String.valueOf(endMonthMillisSeconds));
        builder.add("email", emailStr);
        // exportType goes out as sendType. unionNumber below is optional.
        builder.add("sendType", String.valueOf(exportType));
        if (!TextUtils.isEmpty(unionNumber)) {
            builder.add("unionNumber", unionNumber);
        }
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean
                , ReturnBean>(UrlUtils.exportWorkStatisticalToEmail(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST
                , builder.build(), false, false);
    }

    /**
     * 查看队员作业状态
     */
    public void getMemberStateInfo(String teamId
            , String orderNumber, boolean isSelfOperatingOrder, int fromType, String msgType, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(teamId)) {
            builder.add("teamId", teamId);
        }
        // userOrderType is "1" for a self-operating order and "2" otherwise. teamId and msgType
        // are optional, and fromType goes out as workType.
        builder.add("userOrderType", isSelfOperatingOrder ? "1" : "2");
        builder.add("orderNumber", orderNumber);
        if (!TextUtils.isEmpty(msgType)) {
            builder.add("msgType", msgType);
        }
        builder.add("workType", String.valueOf(fromType));
        BaseTransRequest<MemberStateInfoNetBean, MemberStateInfoNetBean> baseTransRequest
                = new BaseTransRequest<MemberStateInfoNetBean, MemberStateInfoNetBean>(
                UrlUtils.memberStateInfoUrl(), tag, listener,
                false, MemberStateInfoNetBean.class, MemberStateInfoNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, builder.build(), false, false);
    }

    /**
     * 申请创建联合体
     */
    public void applyToCreateAlliance(String name, String note, BaseRequest.Listener listener, Object tag) {
        // If either name or note is null, nothing is sent and the listener is not called. Empty
        // strings still go through.
        if (name != null && note != null) {
            RequestBody requestBody = new FormBody.Builder()
                    .add("name", name)
                    .add("note", note)
                    .add("userId", AccountInfo.getInstance().getUserId())
                    .build();
            BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.applyToCreateAlliance(),
                    tag, listener, false, CommonBean.class, CommonBean.class);
            baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
        }
    }

    /**
     * 查看联合体订单记录
     */
    public void getAllianceOrderList(String allianceNumber, BaseRequest.Listener<AllianceOrderListNetBean> listener, Object tag) {
        // The alliance number is posted as unionNumber.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", allianceNumber)
                .build();
        BaseTransRequest<AllianceOrderListNetBean, AllianceOrderListNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getAllianceOrderList(),
                tag, listener, false, AllianceOrderListNetBean.class, AllianceOrderListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }


    /**
     * 查看上报进展
     */
    public void queryMyProgressList(BaseRequest.Listener listener, Object tag) {
        // Sends an empty form body rather than null.
        RequestBody requestBody = new FormBody.Builder().build();
        BaseTransRequest<DayReportProgressDataNetBean, DayReportProgressDataNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.queryMyProgressList(),
                tag, listener, false, DayReportProgressDataNetBean.class, DayReportProgressDataNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 查看团队上报进展
     */
    public void queryTeamProgressList(BaseRequest.Listener listener, Object tag) {
        // Same reply type as queryMyProgressList, posted to the team URL.
        RequestBody requestBody = new FormBody.Builder().build();
        BaseTransRequest<DayReportProgressDataNetBean, DayReportProgressDataNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.queryTeamProgressList(),
                tag, listener, false, DayReportProgressDataNetBean.class, DayReportProgressDataNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 获取上报订单选择页面
     */
    public void getReportProgressOrderList(BaseRequest.Listener<ReportProgressOrderTaskListNetBean> listener, Object tag) {
        // No body; the reply is read as ReportProgressOrderTaskListNetBean.
        BaseTransRequest<ReportProgressOrderTaskListNetBean, ReportProgressOrderTaskListNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getReportProgressOrderListUrl(),
                tag, listener, false, ReportProgressOrderTaskListNetBean.class, ReportProgressOrderTaskListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }

    /**
     * 查看联合体详情-(附带订单详情)
     */
    public void getAllianceDetailData(String allianceId, String orderNumber, BaseRequest.Listener listener, Object tag) {
        // unionId is always sent; orderNumber only when non-empty.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("unionId", allianceId);
        if (!TextUtils.isEmpty(orderNumber)) {
            builder.add("orderNumber", orderNumber);
        }
        RequestBody requestBody = builder.build();

        BaseTransRequest<AllianceDetailNetBean, AllianceDetailNetBean> baseTransRequest = new BaseTransRequest<>(UrlUtils.getAllianceDetailDataUrl(),
                tag, listener, false, AllianceDetailNetBean.class, AllianceDetailNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 联合体团队信息弹窗
     */
    public void getAllianceTeamInfo(String allyId, String unionId, BaseRequest.Listener listener, Object tag) {
        // Returns without a request, and without calling the listener, when either id is null.
        if (allyId == null || unionId == null) {
            return;
        }
        RequestBody requestBody = new FormBody.Builder().add("allyId", allyId).add("unionId", unionId).build();
        BaseTransRequest<AllianceTeamInfoBean, AllianceTeamInfoBean> baseTransRequest = new BaseTransRequest<AllianceTeamInfoBean
                , AllianceTeamInfoBean>(UrlUtils.getAllianceTeamInfo(), tag, listener, false, AllianceTeamInfoBean.class, AllianceTeamInfoBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 退出联合体
     */
    public void exitAlliance(String memberId, String unionId, BaseRequest.Listener listener, Object tag) {
        // Same null guard as getAllianceTeamInfo: no request and no callback.
        if (memberId == null || unionId == null) {
            return;
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("memberId", memberId)
                .add("unionId", unionId)
                .build();

        BaseTransRequest<CommonBean, CommonBean> baseTransRequest
                = new BaseTransRequest<>(UrlUtils.exitAlliance(), tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 关联订单
     */
    public void relateOrderToAlliance(String allianceNumber, String orderInfoList, BaseRequest.Listener<CommonBean> listener, Object tag) {
        // orderInfoList is one string that the caller builds, sent as orderNumberList.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", allianceNumber)
                .add("orderNumberList", orderInfoList)
                .build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest
                = new BaseTransRequest<>(UrlUtils.relateOrder2Alliance(), tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 我要当英雄
     */
    public void commitHeroPostState(String unionNumber, BaseRequest.Listener listener, Object tag) {
        // The user id and token are read from AccountInfo before the empty check. They are sent in
        // the body along with the alliance number as postId and a fixed state of "0".
        String userId = AccountInfo.getInstance().getUserId();
        String userToken = AccountInfo.getInstance().getToken();
        // An empty or null unionNumber ends the call with no request and no callback.
        if (TextUtils.isEmpty(unionNumber)) {
            return;
        }
        RequestBody requestBody = new FormBody.Builder()
                .add("userId", userId)
                .add("token", userToken)
                .add("postId", unionNumber)
                .add("state", "0")
                .build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest
                = new BaseTransRequest<>(UrlUtils.commitHeroPostState(), tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 联合体作业统计
     */
    public void getAllianceWorkStatistcal(String unionNumber, long montherSeconds, BaseRequest.Listener
            listener, Object tag) {
        // The timestamp is sent exactly as the caller gives it.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", unionNumber)
                .add("timestamp", String.valueOf(montherSeconds))
                .build();
        BaseTransRequest<SummaryNetBean, SummaryNetBean> baseTransRequest
                = new BaseTransRequest<SummaryNetBean, SummaryNetBean>(UrlUtils.allianceWorkStatistcal(),
                tag, listener, false, SummaryNetBean.class, SummaryNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 解散联合体
     */
    public void dissolveAlliance(String unionNumber, BaseRequest.Listener
            listener, Object tag) {
        // Only unionNumber is posted, and the reply is read as CommonBean.
        RequestBody requestBody = new FormBody.Builder()
                .add("unionNumber", unionNumber)
                .build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest
                = new BaseTransRequest<CommonBean, CommonBean>(UrlUtils.dissolveAlliance(),
                tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 联合体订单查看权限
     *
     * @param msgId
     * @param orderNumber
     * @param listener
     * @param tag
     */
    public void checkOrderReceivingPermission(long msgId, String orderNumber, BaseRequest.Listener listener, Object tag) {
        // The long message id is converted with String.valueOf.
        RequestBody requestBody = new FormBody.Builder()
                .add("msgId", String.valueOf(msgId))
                .add("orderNumber", orderNumber)
                .build();
        BaseTransRequest<OrderReceivingPermissionNetBean, OrderReceivingPermissionNetBean> transRequest
                = new BaseTransRequest<>(UrlUtils.checkOrderReceivingPermission(), tag, listener, false, OrderReceivingPermissionNetBean.class
                , OrderReceivingPermissionNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, requestBody, false, false);
    }

    /**
     * 引导添加农机动态信息接口
     */
    public void inviteMemberToAddUav(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as CommonBean.
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<CommonBean
                , CommonBean>(UrlUtils.inviteMemberToAddUav(), tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null, false, false);
    }


    /**
     * 查看顶部banner
     */

    public void getMainPageBannerInfo(BaseRequest.Listener listener, Object tag) {
        // appid here is "0", unlike the "1" used in the message requests.
        RequestBody requestBody = new FormBody.Builder().add("appid", "0").build();
        BaseTransRequest<BannerListBean, BannerListBean> baseTransRequest = new BaseTransRequest<BannerListBean
                , BannerListBean>(UrlUtils.getMainPageBannerInfo(), tag, listener, false, BannerListBean.class, BannerListBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }


    /**
     * 获取订单作物农药数据
     */
    public void getOrderCropDrugInfo(String orderNumber, int state, String personnelList, String teamId, BaseRequest.Listener listener, Object tag) {
        // The state int is made into text. personnelList and teamId are optional and added only
        // when non-empty.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("orderNumber", orderNumber);
        builder.add("state", String.valueOf(state));
        if (!TextUtils.isEmpty(personnelList)) {
            builder.add("personnelList", personnelList);
        }
        if (!TextUtils.isEmpty(teamId)) {
            builder.add("teamId", teamId);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<ReportCropDrugInfoNetBean, ReportCropDrugInfoNetBean> baseTransRequest = new BaseTransRequest<ReportCropDrugInfoNetBean
                , ReportCropDrugInfoNetBean>(UrlUtils.getOrderScropDrugInfoUrl(), tag, listener, false, ReportCropDrugInfoNetBean.class, ReportCropDrugInfoNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 上报订单作物类型
     */
    public void reportOrderCropDrug(String orderNumber, String state, String jsonStr, boolean isSelfOperating, BaseRequest.Listener listener, Object
            tag) {
        // userOrderType is "1" when self-operating and "2" otherwise. The caller's JSON goes out
        // as jsonContent.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("state", state)
                .add("userOrderType", isSelfOperating ? "1" : "2")
                .add("jsonContent", jsonStr)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean
                , ReturnBean>(UrlUtils.reportOrderCropDrug(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 统计分享量
     */
    public void shareArticleStatistics(String articleId, BaseRequest.Listener listener, Object tag) {
        // With an empty article id the body is empty, but the request is still sent.
        FormBody.Builder builder = new FormBody.Builder();
        if (!TextUtils.isEmpty(articleId)) {
            builder.add("id", articleId);
        }
        RequestBody requestBody = builder.build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean
                , ReturnBean>(UrlUtils.shareArticleStatistics(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 查询平台活动日
     */
    public void queryMarketingCampaign(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as MarketingCampaignNetBean.
        BaseTransRequest<MarketingCampaignNetBean, MarketingCampaignNetBean> baseTransRequest
                = new BaseTransRequest<MarketingCampaignNetBean, MarketingCampaignNetBean>(UrlUtils.queryMarketingCampaign(), tag, listener, false, MarketingCampaignNetBean.class, MarketingCampaignNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, null);
    }


    /**
     * 修改消息读取状态
     */
    public void reportBroadcastMsgReadState(String msgIdList,BaseRequest.Listener listener, Object tag) {
        // appid comes from ApplicationIdentifierEnum.PILOT, the same source deleteBroadcastIds
        // uses.
        RequestBody requestBody = new FormBody.Builder().add("msgidlist",msgIdList)
                .add("appid", String.valueOf(ApplicationIdentifierEnum.PILOT.getValue())).
                        build();
        BaseTransRequest<CommonBean, CommonBean> baseTransRequest = new BaseTransRequest<CommonBean, CommonBean>
                (UrlUtils.reportBroadcastMsgReadState(),
                        tag, listener, false, CommonBean.class, CommonBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, requestBody);
    }

    /**
     * 获取微信支付的参数
     */
    public void getWxPaymentParameter(String orderNumber, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .build();
        // The constructor flag is true, and performNetwork takes its flags before the body.
        BaseTransRequest<WeChatPaymentNetBean, WeChatPaymentNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getWxPaymentParameter(),
                tag, listener, true, WeChatPaymentNetBean.class, WeChatPaymentNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 接单及日程信息-关闭接收
     */
    public void pushReceiveSendOrderMsgState(boolean receivingState, BaseRequest.Listener
            listener, Object tag) {
        // The flag is inverted: receivingState true posts disSms "0", and false posts "1".
        RequestBody requestBody = new FormBody.Builder()
                .add("disSms", receivingState ? "0" : "1")
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.pushReceiveSendOrderMsgState(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 查询接单及日程信息-关闭接收状态
     */
    public void queryDistributionSmsState(BaseRequest.Listener listener, Object tag) {
        // No body is passed to performNetwork.
        BaseTransRequest<DistributionSmsNetBean, DistributionSmsNetBean> transRequest = new BaseTransRequest<>(UrlUtils.queryDistributionSmsState(),
                tag, listener, true, DistributionSmsNetBean.class, DistributionSmsNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 查询短信验证码图片
     */
    public void getVerifyPicUrl(String requestKey, BaseRequest.Listener listener, Object tag) {
        // The body stays null when requestKey is empty, so the request is sent without a
        // validation field.
        RequestBody requestBody = null;
        if (!TextUtils.isEmpty(requestKey)) {
            requestBody = new FormBody.Builder()
                    .add("validation", requestKey)
                    .build();
        }
        BaseTransRequest<PicVerificationNetBean, PicVerificationNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getVerifyPicUrl(),
                tag, listener, true, PicVerificationNetBean.class, PicVerificationNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 获取预约作业车辆集合
     */
    public void getReservationOrderWorkCar(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as WorkCarListNetBean.
        BaseTransRequest<WorkCarListNetBean, WorkCarListNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getReservationOrderWorkCar(),
                tag, listener, true, WorkCarListNetBean.class, WorkCarListNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 获取按日期预约作业车辆是否满单
     */
    public void getOffSeason(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as OffSeasonNetBean.
        BaseTransRequest<OffSeasonNetBean, OffSeasonNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getOffSeason(),
                tag, listener, true, OffSeasonNetBean.class, OffSeasonNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 根据省份编码查询预约作业车辆工作的范围
     */
    public void getWorkRegion(String carCaptainId, String provinceCode, BaseRequest.Listener listener, Object tag) {
        // carCaptainId is always added; provinceCode only when StringUtil.isEmpty says it is
        // non-empty.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("carCaptainId", carCaptainId);
        if (!StringUtil.isEmpty(provinceCode)) {
            builder.add("provinceCode", provinceCode);
        }
        BaseTransRequest<WorkRegionNetBean, WorkRegionNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getWorkRegion(),
                tag, listener, true, WorkRegionNetBean.class, WorkRegionNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());
    }

    /**
     * 新增预约作业订单
     */
    public void addReservationOrder(String carCaptainId, String carName, String planes, String regions, String regionPrices, BaseRequest.Listener
            listener, Object tag) {
        // All five values are added directly, so none may be null.
        RequestBody requestBody = new FormBody.Builder()
                .add("carCaptainId", carCaptainId)
                .add("carName", carName)
                .add("planes", planes)
                .add("regions", regions)
                .add("regionPrices", regionPrices)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.addReservationOrder(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 修改预约车辆订单
     */
    public void updateReservationOrder(String carId, String carCaptainId, String carName, String planes, String
            regions, String regionPrices, BaseRequest.Listener listener, Object tag) {
        // Same fields as addReservationOrder, with carId added to identify the record.
        RequestBody requestBody = new FormBody.Builder()
                .add("carId", carId)
                .add("carCaptainId", carCaptainId)
                .add("carName", carName)
                .add("planes", planes)
                .add("regions", regions)
                .add("regionPrices", regionPrices)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.updateReservationOrder(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 撤销预约订单
     */
    public void cancelReservationOrder(String reserveId, BaseRequest.Listener listener, Object tag) {
        // Only reserveId is posted.
        RequestBody requestBody = new FormBody.Builder()
                .add("reserveId", reserveId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.cancelReservationOrder(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 删除在预约页面预约作业车辆
     */
    public void deleteReservationOrder(String carId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("carId", carId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.deleteReservationOrder(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 查看当前需要预约的订单详情
     */
    public void getReservationOrderInfo(String reservationId, String carId, BaseRequest.Listener listener, Object tag) {
        // Both carId and reserveId are always sent.
        RequestBody requestBody = new FormBody.Builder()
                .add("carId", carId)
                .add("reserveId", reservationId)
                .build();
        BaseTransRequest<ReservationOrderDetailNetBean, ReservationOrderDetailNetBean> transRequest = new BaseTransRequest<>(UrlUtils.getReservationOrderInfo(),
                tag, listener, true, ReservationOrderDetailNetBean.class, ReservationOrderDetailNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 预约页面将所属作业车辆加入我的列表
     */
    public void addReserveForList(String reservationId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("reserveId", reservationId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.addReserveForList(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 验证用户是否已存在平台
     */
    public void checkUserRegister(String phoneNum, BaseRequest.Listener listener, Object tag) {
        // The account type and appid are fixed at "0" and "1", and the phone number goes out as
        // account.
        RequestBody requestBody = new FormBody.Builder()
                .add("account", phoneNum)
                .add("acc_type", "0")
                .add("appid", "1")
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.checkUserRegister(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * leaderId is posted as memberId.
     */
    public void addWorkCar(String carName, String leaderId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("carName", carName)
                .add("memberId", leaderId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.addWorkCar(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 删除车辆
     */
    public void deleteWorkCar(String carId, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("carId", carId)
                .build();
        // The delete reply is read as IsCanReserveNetBean, the same type isCanReserve uses.
        BaseTransRequest<IsCanReserveNetBean, IsCanReserveNetBean> transRequest = new BaseTransRequest<>(UrlUtils.deleteWorkCar(),
                tag, listener, true, IsCanReserveNetBean.class, IsCanReserveNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 更改车辆信息
     */
    public void updateWorkCar(String carId, String leaderId, BaseRequest.Listener listener, Object tag) {
        // Key/value pattern: the key captainId is set to leaderId for the given car.
        RequestBody requestBody = new FormBody.Builder()
                .add("carId", carId)
                .add("key", "captainId")
                .add("value", leaderId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.updateWorkCar(),
                tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }


    /**
     * 查询订单撤销原因
     */
    public void getOrderCancelReason(String orderNumber, BaseRequest.Listener listener, Object tag) {
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .build();
        // Posts only orderNumber, and the reply is read as CancelReasonNetBean.
        BaseTransRequest<CancelReasonNetBean, CancelReasonNetBean> transRequest
                = new BaseTransRequest<>(UrlUtils.getOrderCancelReason(), tag, listener, true, CancelReasonNetBean.class, CancelReasonNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 提交订单撤销原因
     */
    public void commitOrderCancel(String orderNumber, String reasonJsonStr, BaseRequest.Listener listener, Object tag) {
        // reason is the caller's JSON text, passed through unchanged.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("reason", reasonJsonStr)
                .build();
        BaseTransRequest<CancelOrderNetBean, CancelOrderNetBean> transRequest
                = new BaseTransRequest<>(UrlUtils.getCommitOrderCancelUrl(), tag, listener, true, CancelOrderNetBean.class, CancelOrderNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 获取撤销详细信息
     */
    public void queryCancleDetailInfo(String orderNumber, BaseRequest.Listener listener, Object tag) {
        // Posts only orderNumber, and the reply is read as CancleDetailNetBean.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderNumber).build();
        BaseTransRequest<CancleDetailNetBean, CancleDetailNetBean> transRequest
                = new BaseTransRequest<>(UrlUtils.getCancleDetail(), tag, listener, true, CancleDetailNetBean.class, CancleDetailNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);

    }

    /**
     * 发送所需确认单到邮箱
     */
    public void sendNeedConfirmSheetEmail(String email, BaseRequest.Listener listener, Object tag) {
        // Only the email address is posted.
        RequestBody requestBody = new FormBody.Builder().add("email", email).build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest
                = new BaseTransRequest<>(UrlUtils.sendNeedConfirmSheetEmail(), tag, listener, true, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 上报设备代码
     */
    public void reportDeviceId(String deviceId, BaseRequest.Listener<ReturnBean> listener, Object tag) {
        // The device id is sent under the key imei.
        RequestBody requestBody = new FormBody.Builder()
                .add("imei", deviceId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> transRequest = new BaseTransRequest<>(UrlUtils.reportDeviceIdUrl(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 获取订单评价信息
     */
    public void getEstimateInfo(BaseRequest.Listener listener, Object tag) {
        // No body is passed to performNetwork.
        BaseTransRequest<EstimateInfoBean, EstimateInfoBean> transRequest
                = new BaseTransRequest<>(UrlUtils.getEstimateInfoUrl(), tag, listener, false, EstimateInfoBean.class, EstimateInfoBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 提交订单评价信息
     */
    public void commitOrderEstimate(String orderNumber, int starId, String markIdStr, String
            otherStr, BaseRequest.Listener listener, Object tag) {
        // Empty marks and comments become empty strings, so all four keys are always present.
        // starId is concatenated.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("starId", "" + starId)
                .add("markId", TextUtils.isEmpty(markIdStr) ? "" : markIdStr)
                .add("otherWord", TextUtils.isEmpty(otherStr) ? "" : otherStr)
                .build();
        BaseTransRequest<CommitEstimateNetBean, CommitEstimateNetBean> transRequest
                = new BaseTransRequest<>(UrlUtils.getCommitEstimate(), tag, listener, false, CommitEstimateNetBean.class, CommitEstimateNetBean.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 获取认证信息
     *
     * @param listener
     * @param tag
     */
    public void getAuthenticationInfo(BaseRequest.Listener listener, Object tag) {
        BaseTransRequest<AuthenticationInfoNetBean, AuthenticationInfoNetBean> request = new BaseTransRequest
                <AuthenticationInfoNetBean, AuthenticationInfoNetBean>(UrlUtils.getAuthenticationInformationUrl(),
                tag, listener, false, AuthenticationInfoNetBean.class, AuthenticationInfoNetBean.class);
        // The second GET request in this class: it goes to the same URL that
        // getAuthenticationInformation posts userType to, here with an empty form body.
        request.performNetwork(BaseRequest.METHOD_GET, false, false, new FormBody.Builder().build());
    }

    /**
     * 飞手认证
     *
     * @param pilotCerificationBean
     * @param listener
     * @param tag
     */
    public void commitPilotCertification(PilotCertificationBean pilotCerificationBean, BaseRequest.Listener listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // flyUserId always comes from AccountInfo, so a null bean still sends this one field.
        builder.add("flyUserId", AccountInfo.getInstance().getUserId());
        Gson gson = new Gson();
        if (pilotCerificationBean != null) {
            builder.add("flyAuthType", TextUtils.isEmpty(pilotCerificationBean.getPlilotCertificationType()) ? "" : pilotCerificationBean.getPlilotCertificationType());
            builder.add("aptitudeName", TextUtils.isEmpty(pilotCerificationBean.getImageCaseName()) ? "" : pilotCerificationBean.getImageCaseName());
            // aptitudePics uses the same JSON-array encoding as authenticationPersonInfo, with ""
            // for an empty list.
            builder.add("aptitudePics", pilotCerificatImageListIsEmpty(pilotCerificationBean.getPilotCertificationUrl()) ? "" : gson.toJson(pilotCerificationBean.getPilotCertificationUrl().toArray()));
            builder.add("referrerName", TextUtils.isEmpty(pilotCerificationBean.getRefereesPersonalName()) ? "" : pilotCerificationBean.getRefereesPersonalName());
            builder.add("referrerPhone", TextUtils.isEmpty(pilotCerificationBean.getRefereesPersonalPhone()) ? "" : pilotCerificationBean.getRefereesPersonalPhone());
        }
        // The reply is parsed as CommitEstimateNetBean, the type commitOrderEstimate also uses.
        BaseTransRequest<CommitEstimateNetBean, CommitEstimateNetBean> request = new BaseTransRequest<CommitEstimateNetBean, CommitEstimateNetBean>(UrlUtils.commitPilotCertificationUrl(),
                tag, listener, false, CommitEstimateNetBean.class, CommitEstimateNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());

    }

    /**
     * Returns true for a null or empty list. Both certification builders use it to choose between
     * "" and a JSON array.
     */
    private boolean pilotCerificatImageListIsEmpty(List<String> list) {

        if (list == null || list.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据地址拿到对应的价格
     *
     * @param address
     * @param listener
     * @param tag
     */
    public void getPriceWithAddress(String address, BaseRequest.Listener listener, Object
            tag) {
        // The address is posted under regions.
        RequestBody requestBody = new FormBody.Builder().add("regions", address).build();
        BaseTransRequest<ReservationCropPriceNetBean, ReservationCropPriceNetBean> request = new BaseTransRequest
                <ReservationCropPriceNetBean, ReservationCropPriceNetBean>(UrlUtils.getPriceWithAddress(),
                tag, listener, false, ReservationCropPriceNetBean.class, ReservationCropPriceNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 获取是否可以预约作业
     *
     * @param listener
     * @param tag
     */
    public void isCanReserve(String carId, BaseRequest.Listener listener, Object tag) {
        // Only carId is posted, and the reply is read as IsCanReserveNetBean.
        RequestBody requestBody = new FormBody.Builder().add("carId", carId).build();
        BaseTransRequest<IsCanReserveNetBean, IsCanReserveNetBean> request = new BaseTransRequest
                <IsCanReserveNetBean, IsCanReserveNetBean>(UrlUtils.isCanReserve(),
                tag, listener, false, IsCanReserveNetBean.class, IsCanReserveNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 退出登录
     *
     * @param listener
     * @param tag
     */
    public void logout(BaseRequest.Listener listener, Object tag) {
        // No body is sent to the logout URL.
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getLogOutUrl(),
                tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 获取当前能预约的天数
     *
     * @param listener
     * @param tag
     */
    public void getAvailableDays(String carId, BaseRequest.Listener listener, Object tag) {
        // Only carId is posted, and the reply is read as ReservationDayNetBean.
        RequestBody requestBody = new FormBody.Builder().add("carId", carId).build();
        BaseTransRequest<ReservationDayNetBean, ReservationDayNetBean> request = new BaseTransRequest
                <ReservationDayNetBean, ReservationDayNetBean>(UrlUtils.getAvailableDays(),
                tag, listener, false, ReservationDayNetBean.class, ReservationDayNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 改变预计作业时间
     * 查询原因列表
     *
     * @param listener
     * @param tag
     */
    public void getChangeWorkTimeReasons(BaseRequest.Listener listener, Object tag) {
        // No body; the reply lists reasons as ChangeWorkTimeLabelNetBean.
        BaseTransRequest<ChangeWorkTimeLabelNetBean, ChangeWorkTimeLabelNetBean> request = new BaseTransRequest
                <ChangeWorkTimeLabelNetBean, ChangeWorkTimeLabelNetBean>(UrlUtils.getChangeWorkTimeReason(),
                tag, listener, false, ChangeWorkTimeLabelNetBean.class, ChangeWorkTimeLabelNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 修改预计作业时间
     *
     * @param orderNumber           订单号
     * @param newWorkTime           新作业开始时间
     * @param newWorkCycle          新作业周期
     * @param updateReasonDescJson  更新原因列表
     * @param listener              网络成功的回调
     * @param tag                   回调标签
     */
    public void changeOrderWorkTime(String orderNumber, long newWorkTime, String newWorkCycle
            , String updateReasonDescJson, BaseRequest.Listener listener, Object tag) {
        // newWorkTime is in milliseconds and becomes seconds by integer division, so 1700000000999
        // is sent as "1700000000". The cycle goes out as days, and the reason JSON as reason.
        RequestBody requestBody = new FormBody.Builder()
                .add("orderNumber", orderNumber)
                .add("startTime", String.valueOf(newWorkTime / 1000))
                .add("days", newWorkCycle)
                .add("reason", updateReasonDescJson)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> request = new BaseTransRequest<ReturnBean, ReturnBean>
                (UrlUtils.getChangeOrderWorkTimeUrl(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 查询启屏图片
     *
     * @param listener
     * @param tag
     */
    public void getSplasImageUrl(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as SplashImageNetBean.
        BaseTransRequest<SplashImageNetBean, SplashImageNetBean> request = new
                BaseTransRequest<SplashImageNetBean, SplashImageNetBean>(UrlUtils.getSplasImageUrl(), tag, listener, false, SplashImageNetBean.class, SplashImageNetBean.class);
        request.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 改变预计作业时间
     * 查询最大天数
     *
     * @param listener
     * @param tag
     */
    public void getExpcetWorkTimeMaxDay(BaseRequest.Listener listener, Object tag) {
        // No body; the reply is read as ExpectWorkTimeMaxDay.
        BaseTransRequest<ExpectWorkTimeMaxDay, ExpectWorkTimeMaxDay> transRequest = new BaseTransRequest
                <ExpectWorkTimeMaxDay, ExpectWorkTimeMaxDay>(UrlUtils.getExpcetWorkTimeMaxDay(), tag, listener, false, ExpectWorkTimeMaxDay.class, ExpectWorkTimeMaxDay.class);
        transRequest.performNetwork(BaseRequest.METHOD_POST, false, false, null);
    }

    /**
     * 根据状态查询优惠券列表
     *
     * @param state    0：未使用，1：已使用,2:已过期
     * @param listener
     * @param tag
     */
    public void getCouponByState(int state, BaseRequest.Listener listener, Object tag) {
        // The page and row count are fixed at "1" and "100", so only the first page of up to 100
        // rows is requested.
        RequestBody requestBody = new FormBody.Builder().add("state", String.valueOf(state))
                .add("page", "1")
                .add("rows", "100")
                .build();
        BaseTransRequest<CouponListNetBean, CouponListNetBean> baseTransRequest = new BaseTransRequest<CouponListNetBean, CouponListNetBean>
                (UrlUtils.getCouponByStateUrl(), tag, listener, false, CouponListNetBean.class, CouponListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券编号
     * @param listener
     * @param tag
     */
    public void receiveCoupon(String couponId, BaseRequest.Listener listener, Object tag) {
        // couponId goes out as couponCode.
        RequestBody requestBody = new FormBody.Builder().add("couponCode", couponId)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getReceiveCouponUrl(), tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }


    /*--------------------------------------------------有效点接口api-----------------------------------------------*/
    /**
     * 根据订单号获取农户信息
     */
    public void fetchFarmerByOrderNumber(String orderNumber, BaseRequest.Listener listener, Object tag) {
        // Only orderNumber is posted, and the reply is read as FarmerListNetBean.
        RequestBody requestBody = new FormBody.Builder().add("orderNumber", orderNumber)
                .build();
        BaseTransRequest<FarmerListNetBean, FarmerListNetBean> baseTransRequest = new BaseTransRequest<FarmerListNetBean, FarmerListNetBean>(UrlUtils.fetchFarmerByOrderNumberUrl()
                , tag, listener, false, FarmerListNetBean.class, FarmerListNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 添加农户
     */
    public void bindFarmerToOrderNumber(String farmerName, String farmerPhone, String alreadyWorkArea
            , String orderNumber, BaseRequest.Listener listener, Object tag) {
        // The area already worked goes out as workArea, and the phone as phone.
        RequestBody requestBody = new FormBody.Builder().add("farmerName", farmerName)
                .add("phone", farmerPhone)
                .add("workArea", alreadyWorkArea)
                .add("orderNumber", orderNumber)
                .build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.bindFarmerToOrderNumberUrl()
                , tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 删除农户
     */
    public void deleteFarmer(String farmerId, BaseRequest.Listener listener, Object tag) {
        // Only farmerId is posted.
        RequestBody requestBody = new FormBody.Builder().add("farmerId", farmerId).build();
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.deleteFarmerUrl()
                , tag, listener, false, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, requestBody);
    }

    /**
     * 查询飞手可抢保证金余额
     */
    public void queryFlyUserBailBalance(CommonNetworkListener<BailNetBean> listener, Object tag) {
        // Passes an empty form body rather than null.
        BaseTransRequest<BailNetBean, BailNetBean> baseTransRequest = new BaseTransRequest<BailNetBean, BailNetBean>(UrlUtils.getQueryFlyUserBailBalanceUrl(), tag, listener, true, BailNetBean.class, BailNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, new FormBody.Builder().build());
    }

    /**
     * 查询飞手可抢保证金流水
     */
    public void queryFlyUserBailStream(int page, int rows, CommonNetworkListener<TransactionNetBean> listener, Object tag) {
        // Both paging ints are converted with String.valueOf.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", String.valueOf(page));
        builder.add("rows", String.valueOf(rows));
        BaseTransRequest<TransactionNetBean, TransactionNetBean> baseTransRequest = new BaseTransRequest<TransactionNetBean, TransactionNetBean>(UrlUtils.getQueryFlyUserBailStreamUrl(), tag, listener, true, TransactionNetBean.class, TransactionNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());
    }

    /**
     * 飞手充值可抢保证金之前发送验证码——指定手机号
     */
    public void walletChargeBailPreSendCheckCode(String phoneNo, CommonNetworkListener<ReturnBean> listener, Object tag) {
        // Only phoneNo is posted.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phoneNo", phoneNo);
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getSendWalletPaymentVerifyCodeUrl(), tag, listener, true, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());
    }

    /**
     * 飞手充值可抢保证金
     */
    public void walletChargeBail(String phoneNo, String money, String code, CommonNetworkListener<ReturnBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("phoneNo", phoneNo);
        builder.add("money", money);
        builder.add("code", code);
        // The phone, amount and code are sent as the caller gives them, to the check-code URL.
        BaseTransRequest<ReturnBean, ReturnBean> baseTransRequest = new BaseTransRequest<ReturnBean, ReturnBean>(UrlUtils.getCheckWalletPaymentVerifyCodeUrl(), tag, listener, true, ReturnBean.class, ReturnBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());
    }

    /**
     * 微信充值可抢保证金
     */
    public void weChatChargeBail(double money, CommonNetworkListener<WeChatPaymentNetBean> listener, Object tag) {
        FormBody.Builder builder = new FormBody.Builder();
        // The double amount goes through String.valueOf, so 50 becomes "50.0".
        builder.add("money", String.valueOf(money));
        BaseTransRequest<WeChatPaymentNetBean, WeChatPaymentNetBean> baseTransRequest = new BaseTransRequest<WeChatPaymentNetBean, WeChatPaymentNetBean>(UrlUtils.getWeChatChargeBailUrl(), tag, listener, true, WeChatPaymentNetBean.class, WeChatPaymentNetBean.class);
        baseTransRequest.performNetwork(BaseRequest.METHOD_POST, false, false, builder.build());
    }
}
