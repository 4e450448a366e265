/*
 * Drives the demand list screen by asking the repository for a user's demands, or to delete one,
 * and turning the results into view calls. A load marks the view as refreshing and records the
 * start time. Every outcome ends in closeRefreshAnimationIn, which uses
 * CustomTools.checkRefreshTime on the elapsed time to get a delay. It then posts a main-thread
 * task that refreshes the list, may show a coded toast, and ends refreshing. Deletion shows
 * loading, then hides it and either removes the row at the given position or shows the error.
 */
package com.alnelio.management.demand.list.presenter;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alnelio.management.demand.list.data.DemandRepository;
import com.alnelio.management.demand.list.data.IDemandRepository;
import com.alnelio.management.demand.list.data.bean.DemandBean;
import com.alnelio.management.demand.list.view.IEppoDemandListView;
import com.alnelio.utils.CustomTools;

import java.util.ArrayList;

/**
 * 需求列表Presenter
 */
public class EppoDemandListPresenter implements IEppoDemandListPresenter {
    private IEppoDemandListView mView;
    private DemandRepository mDeamndData;
    /**
     * Bound to the main looper, so delayed view updates run on the UI thread whatever thread the
     * callback arrived on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 until the first load, and closeRefreshAnimationIn does nothing while it is 0.
     */
    private long mRefreshBeginTime;
    private long mRefreshEndTime;

    public EppoDemandListPresenter(@NonNull IEppoDemandListView view, @NonNull DemandRepository deamndData) {
        this.mView = view;
        this.mDeamndData = deamndData;
        // Registers this presenter with the view so the view can call back into it.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void create() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getEppoDemandList(String uid, String demandType) {
        mView.onBeginRefreshing();
        mRefreshBeginTime = System.currentTimeMillis();
        mDeamndData.getAllDemandAsyn(uid, demandType, new IDemandRepository.IOnDemandDataListener<DemandBean>() {
            @Override
            public void onSucceed(DemandBean demandData) {
                if (demandData.getErrorCode() == 0) {
                    closeRefreshAnimationIn("");
                    ArrayList<DemandBean.DatasEntity.DemandEntity> demandList = demandData.getDatas().getDemand();
                    // A null or empty list shows the empty widget; otherwise the list is handed to
                    // the view.
                    if (demandList == null || demandList.size() == 0) {
                        mView.showDataEmptyWidget();
                    } else {
                        mView.showDataListWidget(demandList);
                    }
                } else {
                    mView.showToast(demandData.getErrorCode(), demandData.getInfo());
                    closeRefreshAnimationIn("");
                }
            }

            @Override
            public void onFailure(int errcode, String error) {
                // The empty widget is shown first. Codes 0 and 1 become the strings "101" and
                // "100", and every other code is shown with its own message.
                mView.showDataEmptyWidget();
                if (errcode == 0) {
                    closeRefreshAnimationIn("101");
                } else if (errcode == 1) {
                    closeRefreshAnimationIn("100");
                } else {//其他错误
                    // Network codes mapped by the repository arrive here with a null message. The
                    // toast is shown at once, and the delayed task then shows no second toast
                    // because the string is empty.
                    mView.showToast(errcode, error);
                    closeRefreshAnimationIn("");
                }
            }
        });

    }

    @Override
    public void closeRefreshAnimationIn(String msgStr) {
        if (mRefreshBeginTime != 0) {
            mRefreshEndTime = System.currentTimeMillis();
            // The elapsed milliseconds go through checkRefreshTime, and its result becomes the
            // postDelayed delay.
            long runTime = CustomTools.checkRefreshTime(mRefreshEndTime - mRefreshBeginTime);
            setTimer(runTime, msgStr);
        }
    }

    @Override
    public void deleteDemand(final String demandId, final int deleteDemandType, final int position) {
        mView.showLoading();
        // The int type is sent as its decimal string, e.g. 2 becomes "2".
        mDeamndData.deleteDemandAsyn(demandId, String.valueOf(deleteDemandType), new IDemandRepository.IOnDemandDataListener<String>() {
            @Override
            public void onSucceed(String demandData) {
                mView.hideLoading();
                // The position captured when the delete was requested is the row removed.
                mView.deleteLocalDemand(position);
            }

            @Override
            public void onFailure(int errcode, String error) {
                mView.hideLoading();
                mView.showToast(errcode,error);
            }
        });

    }

    private void setTimer(long time, final String msgStr) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.demandListnotifyDataSetChanged();
                // An empty string means no toast. Otherwise it is parsed as an int code with a
                // null message, e.g. "101" becomes showToast(101, null). A non-numeric string
                // would throw NumberFormatException.
                if (!TextUtils.isEmpty(msgStr)) {
                    mView.showToast(Integer.parseInt(msgStr), null);//msgStr是字符串 错误码
                }
                mView.endRefreshing();
            }
        }, time);
    }

}
