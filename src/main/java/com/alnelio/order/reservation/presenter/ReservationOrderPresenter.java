/*
 * Drives a reservation screen by sending each user action to the work car repository and reporting
 * the result back to the view. Every action, except the empty lifecycle hooks and stop, first
 * shows loading and then hides it in both the success and the failure callback. Failures always
 * become a toast with the repository's code and message. Successes either show a text from string
 * resources or hand data to the view. Crop price maps are flattened into a JSON array string
 * before they reach the repository.
 */
package com.alnelio.order.reservation.presenter;

import android.content.Context;

import com.jalmetro.common.common.model.ReturnBean;
import com.alnelio.R;
import com.alnelio.order.reservation.CropPriceBean;
import com.alnelio.order.reservation.ReservationOrderDetailBean;
import com.alnelio.order.reservation.view.IReservationOrderView;
import com.alnelio.reservation.data.IWorkCarRepository;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReservationOrderPresenter implements IReservationOrderPresenter{

    private IReservationOrderView mView;
    private IWorkCarRepository mRepository;
    private Context mContext;

    /**
     * Failure code for which addReservation also opens the share dialog with the server's message.
     */
    private static final int ERROR_CODE_LONG_TIME_NO_LOGIN = 600013;

    /**
     * The context is used only to read the success texts from string resources.
     */
    public ReservationOrderPresenter(Context context, IReservationOrderView view, IWorkCarRepository repository) {
        this.mContext = context;
        mView = view;
        mRepository = repository;
        // Registers itself with the view here, so the view can call actions as soon as the
        // presenter is built.
        mView.setPresenter(this);
    }

    @Override
    public void addReservation(String carCaptainId, String carName, String regionId, String tips, Map<Integer, List<CropPriceBean>> cropPriceMap) {
        mView.showLoading();
        // The price map is converted before the call, so a null or empty map reaches the
        // repository as an empty string.
        mRepository.addReservation(carCaptainId, carName, regionId, tips, formatCropPriceBean2Json(cropPriceMap), new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
            @Override
            public void onSucceed(ReturnBean returnBean) {
                mView.hideLoading();
                mView.showToast(-1, mContext.getString(R.string.reservation_add_success));
                mView.finishView();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                // Only the add path checks this code. The toast below is still shown after the
                // dialog opens.
                if (errorCode == ERROR_CODE_LONG_TIME_NO_LOGIN) {
                    mView.showWeChatShareDialog(errorMessage);
                }
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void getReservationDetail(String reserveId, String outerCirculateId) {
        mView.showLoading();
        mRepository.getReservationInfo(reserveId, outerCirculateId, new IWorkCarRepository.WorkCarCallBack<ReservationOrderDetailBean>() {
            @Override
            public void onSucceed(ReservationOrderDetailBean reservationOrderDetailBean) {
                mView.hideLoading();
                mView.setReservationDetail(reservationOrderDetailBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    /**
     * Unlike add and delete, a successful update keeps the screen open and shows only a toast.
     */
    @Override
    public void updateReservation(String outerCirculateId, String carCaptainId, String carName, String regionId, String tips,
            Map<Integer, List<CropPriceBean>> cropPriceMap) {
        mView.showLoading();
        mRepository.updateReservation(outerCirculateId, carCaptainId, carName, regionId, tips, formatCropPriceBean2Json(cropPriceMap),
                new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
                    @Override
                    public void onSucceed(ReturnBean returnBean) {
                        mView.hideLoading();
                        mView.showToast(-1, mContext.getString(R.string.reservation_update_success));
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        mView.hideLoading();
                        mView.showToast(errorCode, errorMessage);
                    }
                });
    }

    @Override
    public void stopReservation(String reserveId) {
        mView.showLoading();
        mRepository.stopReservation(reserveId, new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
            @Override
            public void onSucceed(ReturnBean returnBean) {
                mView.hideLoading();
                mView.showToast(-1, mContext.getString(R.string.reservation_stop_success));
                // After a stop, the view switches to its no-reservation state instead of closing.
                mView.changeToNoReservationStatus();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void deleteReservation(String reserveId) {
        mView.showLoading();
        mRepository.deleteReservation(reserveId, new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
            @Override
            public void onSucceed(ReturnBean returnBean) {
                mView.hideLoading();
                mView.showToast(-1, mContext.getString(R.string.reservation_delete_success));
                mView.finishView();
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void queryCropPricing(String regionIds) {
        mView.showLoading();
        // On success, the map of price lists goes straight to setPriceView. Its keys and lists are
        // passed on unchanged.
        mRepository.queryCropPricing(regionIds, new IWorkCarRepository.WorkCarCallBack<Map<Integer, List<CropPriceBean>>>() {
            @Override
            public void onSucceed(Map<Integer, List<CropPriceBean>> mapList) {
                mView.hideLoading();
                mView.setPriceView(mapList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showToast(errorCode, errorMessage);
            }
        });
    }

    /**
     * Turns every CropPriceBean in every list into one JSON object and puts them all into a single
     * flat array. The map keys are dropped, and the objects follow the map's iteration order. For
     * example, {1: [a, b], 2: [c]} becomes an array of three objects. A null or empty map returns
     * an empty string.
     */
    private String formatCropPriceBean2Json(Map<Integer, List<CropPriceBean>> mCropPriceBeanMap) {
        String jsonStr = "";
        if (null != mCropPriceBeanMap && !mCropPriceBeanMap.isEmpty()) {
            // jsonStr is set only after the whole array is built. Any exception on the way, such
            // as one thrown by a null list, therefore leaves the empty string as the result.
            try {
                JSONArray jsonArray = new JSONArray();
                Set<Entry<Integer, List<CropPriceBean>>> entrySet = mCropPriceBeanMap.entrySet();
                for (Entry<Integer, List<CropPriceBean>> entry : entrySet) {
                    List<CropPriceBean> value = entry.getValue();
                    int size = value.size();
                    for (int i = 0; i < size; i++) {
                        CropPriceBean bean = value.get(i);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("province", bean.getProvince());
                        jsonObject.put("provinceCode", bean.getProvinceCode());
                        jsonObject.put("city", bean.getCity());
                        jsonObject.put("cityCode", bean.getCityCode());
                        jsonObject.put("maxPrice", bean.getMaxPrice());
                        // Some JSON keys differ from the getter names: maxBasePrice is sent as
                        // scMaxPrice, hintPercent as exceedScale and recommendPrice as
                        // advicePrice.
                        jsonObject.put("scMaxPrice", bean.getMaxBasePrice());
                        jsonObject.put("minPrice", bean.getMinPrice());
                        jsonObject.put("exceedScale", bean.getHintPercent());
                        jsonObject.put("advicePrice", bean.getRecommendPrice());
                        jsonObject.put("inputPrice", bean.getInputPrice());
                        jsonObject.put("cropName", bean.getCropName());
                        jsonObject.put("cropId", bean.getCropId());
                        jsonArray.put(jsonObject);
                    }
                }
                jsonStr = jsonArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return jsonStr;
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {
    }

    /**
     * Asks the repository to cancel its outstanding requests when the screen stops.
     */
    @Override
    public void stop() {
        mRepository.cancelAllRequest();
    }

    @Override
    public void destroy() {
    }
}
