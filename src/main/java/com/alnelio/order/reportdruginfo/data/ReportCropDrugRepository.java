/*
 * Fetches and submits an order's crop and drug report over the network and converts replies for
 * the presenter. Each call tags its request with a random double kept in mRequestTagList, so
 * cancelReportCropDrugRequest can cancel every request this instance started. Server replies with
 * error code 0 go to onSuccess. Other codes go to onFailure with the server's code and info.
 * Transport failures are mapped to one of three network message codes with no message text. The
 * fetch reply carries the report as a JSON string plus a personnel list, which are parsed and
 * converted into two separate beans.
 */
package com.alnelio.order.reportdruginfo.data;

import android.text.TextUtils;

import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.network.NetWorkActions;
import com.alnelio.order.reportdruginfo.data.bean.Converter;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugInfoNetBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugJsonBean;
import com.alnelio.order.reportdruginfo.data.bean.ReportCropDrugTeamMemberBean;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import okhttp3.Request;

public class ReportCropDrugRepository implements IReportCropDrugRepository {
    /**
     * Tags of requests started by this instance, in start order, read by
     * cancelReportCropDrugRequest.
     */
    private ArrayList<Double> mRequestTagList = new ArrayList<>();
    public ReportCropDrugRepository() {

    }
    @Override
    public void getOrderCropDrugInfo(String orderId, int type, String status, String teamId, final OnListener onListener) {
        // A random double serves as the request tag given to NetWorkActions, so the same value can
        // later cancel this request.
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        NetWorkActions.getInstance().getOrderCropDrugInfo(orderId, type, status,teamId,new BaseRequest.Listener<ReportCropDrugInfoNetBean>() {
            @Override
            public void onResponse(ReportCropDrugInfoNetBean result, boolean isFromCache) {
                if (result.getErrorCode() == 0) {
                    ReportCropDrugJsonBean reportCropDrugJsonBean = new ReportCropDrugJsonBean();
                    // When datas is absent, jsonStr stays null and the report stays the empty bean
                    // created above.
                    String jsonStr = result.getDatas() != null ? result.getDatas().getJsonContent() : null;
                    // Unparsable JSON is logged and leaves the empty bean, so the caller still
                    // gets a report with no crop or drug entries rather than a failure. If Gson
                    // returns null, for example for the JSON text null, Converter returns null,
                    // which the presenter handles as missing data.
                    try {
                        if (!TextUtils.isEmpty(jsonStr)) {
                            Gson gson=new Gson();
                            reportCropDrugJsonBean = gson.fromJson(jsonStr, ReportCropDrugJsonBean.class);;
                        }
                    } catch (NumberFormatException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    ReportCropDrugTeamMemberBean reportCropDrugTeamMemberBean = new ReportCropDrugTeamMemberBean();
                    // The personnel list is set only when datas exists. Each network entry is
                    // copied field by field into a team-member entry, and a null list gives an
                    // empty one.
                    if (result.getDatas() != null) {
                        ArrayList<ReportCropDrugInfoNetBean.DatasEntity.PersonnelListBean> personnelListBeen = result.getDatas().getPersonnelList();
                        ArrayList<ReportCropDrugTeamMemberBean.PersonnelListBean> reportCropDrugTeamMemberBeenList = new ArrayList<>();
                        if (personnelListBeen != null) {
                            for (int i = 0; i < personnelListBeen.size(); i++) {
                                ReportCropDrugInfoNetBean.DatasEntity.PersonnelListBean
                                        personnelListBean = personnelListBeen.get(i);
                                ReportCropDrugTeamMemberBean.PersonnelListBean bean = Converter.reportScropsDrugDto2To(personnelListBean);
                                reportCropDrugTeamMemberBeenList.add(bean);
                            }
                        }
                        reportCropDrugTeamMemberBean.setPersonnelList(reportCropDrugTeamMemberBeenList);
                    }
                    // Converter copies the report and rebuilds its drug entries; the team-member
                    // bean goes out as the second value.
                    onListener.onSuccess(Converter.reportScropsDrugDto2To(reportCropDrugJsonBean),reportCropDrugTeamMemberBean);
                } else {
                    onListener.onFailure(result.getErrorCode(), result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                // Transport errors collapse to three codes with a null message: a timeout maps to
                // ERROR_NET_TIME_OUT. No active network or a connect failure maps to not
                // available, so ERROR_CONNECT gives ERROR_NET_NOT_AVAILABLE. Anything else maps to
                // ERROR_NET_OTHER.
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }
            }
        }, requestDouble);
    }

    @Override
    public void reportOrderCropDrugInfo(String orderId, String status, boolean isSafety, String content, final OnListener onListener) {
        double requestDouble = Math.random();
        mRequestTagList.add(requestDouble);
        // NetWorkActions takes content before isSafety, the reverse of this method's parameter
        // order.
        NetWorkActions.getInstance().reportOrderCropDrug(orderId,status,content,isSafety,new BaseRequest.Listener<ReturnBean>() {
            @Override
            public void onResponse(ReturnBean result, boolean isFromCache) {
                if(result.getErrorCode() == 0){
                    // Success carries a fixed confirmation string and no second value.
                    onListener.onSuccess("上传成功",null);
                }else{
                    onListener.onFailure(result.getErrorCode(),result.getInfo());
                }
            }

            @Override
            public void onFailure(int errorCode, Request response) {
                if (errorCode == BaseRequest.ERROR_TIME_OUT) {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_TIME_OUT, null);
                } else if (errorCode == BaseRequest.ERROR_NO_ACTIVE_NETWORK || errorCode == BaseRequest.ERROR_CONNECT) {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_NOT_AVAILABLE, null);
                } else {
                    onListener.onFailure(BaseMessageCodes.ERROR_NET_OTHER, null);
                }

            }
        },requestDouble);
    }

    @Override
    public void cancelReportCropDrugRequest() {
        // Passes every tag recorded by either call to NetWorkActions.cancelRequest, whether or not
        // that request has already replied.
        for (Double requestTag:mRequestTagList
             ) {
            NetWorkActions.cancelRequest(requestTag);
        }
    }
}
