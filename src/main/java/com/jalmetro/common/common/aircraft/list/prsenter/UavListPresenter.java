/*
 * Connects an IUavListView to an IUavDataSource: it asks the data source for UavBean lists or a
 * delete and turns each callback into view calls. Four loaders share one pattern. They call
 * getAllUavAsyn or getUavByUserAsync with uid, addWorkCarSelectUav and reserveId. On success they
 * hide a progress indicator, add an ERROR_NO_DATA toast for an empty or null list and pass the
 * list to showUavList; on failure they hide the indicator and toast the error code and message.
 * The get variants show the loading indicator first, and the refresh variants show none.
 */
package com.jalmetro.common.common.aircraft.list.prsenter;

import com.jalmetro.common.common.aircraft.data.IUavDataSource;
import com.jalmetro.common.common.aircraft.data.bean.UavBean;
import com.jalmetro.common.common.aircraft.list.view.IUavListView;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;

import java.util.List;

/**
 * des:无人机
 */
public class UavListPresenter implements IUavListPresenter {

    private IUavListView mUavListView;
    private IUavDataSource mUavDataSource;

    /**
     * Assigns both fields before handing itself to the view through setPresenter. When
     * setPresenter runs, the view already receives a presenter whose data source is set.
     */
    public UavListPresenter(IUavListView uavListView, IUavDataSource uavDataSource) {
        mUavListView = uavListView;
        mUavDataSource = uavDataSource;
        mUavListView.setPresenter(this);
    }

    @Override
    public void getUavList(String uid, String addWorkCarSelectUav, String reserveId) {
        mUavListView.showLoadingProgress();
        mUavDataSource.getAllUavAsyn(uid, addWorkCarSelectUav, reserveId, new IUavDataSource.IUavDataListener<List<UavBean>>() {
            @Override
            public void onSuccess(List<UavBean> clientBeanList) {
                mUavListView.hideLoadingProgress();
                // An empty or null result only adds the ERROR_NO_DATA toast. showUavList still runs
                // with the same value, so the view has to handle null.
                if (clientBeanList == null || clientBeanList.isEmpty()) {
                    mUavListView.showToast(BaseMessageCodes.ERROR_NO_DATA, null);
                }
                mUavListView.showUavList(clientBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mUavListView.hideLoadingProgress();
                mUavListView.showToast(errorCode, msg);
            }
        });
    }

    /**
     * Unlike getUavList, both callbacks hide the refresh indicator as well as the loading one, so
     * this call also ends any refresh indicator the view is showing.
     */
    @Override
    public void getUavByUser(String uid, String addWorkCarSelectUav, String reserveId) {
        mUavListView.showLoadingProgress();
        mUavDataSource.getUavByUserAsync(uid, addWorkCarSelectUav, reserveId, new IUavDataSource.IUavDataListener<List<UavBean>>() {
            @Override
            public void onSuccess(List<UavBean> clientBeanList) {
                mUavListView.hideLoadingProgress();
                mUavListView.hideRefreshProgress();
                if (clientBeanList == null || clientBeanList.isEmpty()) {
                    mUavListView.showToast(BaseMessageCodes.ERROR_NO_DATA, null);
                }

                mUavListView.showUavList(clientBeanList);

            }

            @Override
            public void onFail(int errorCode, String msg) {
                mUavListView.hideLoadingProgress();
                mUavListView.hideRefreshProgress();
                mUavListView.showToast(errorCode, msg);
            }
        });
    }

    /**
     * Sends the same request as getUavList but shows no loading indicator. Only the refresh
     * indicator is hidden when a result or a failure arrives.
     */
    @Override
    public void refreshNewlyUavList(String uid, String addWorkCarSelectUav, String reserveId) {
        mUavDataSource.getAllUavAsyn(uid, addWorkCarSelectUav, reserveId, new IUavDataSource.IUavDataListener<List<UavBean>>() {
            @Override
            public void onSuccess(List<UavBean> clientBeanList) {
                mUavListView.hideRefreshProgress();
                if (clientBeanList == null || clientBeanList.isEmpty()) {
                    mUavListView.showToast(BaseMessageCodes.ERROR_NO_DATA, null);
                }
                mUavListView.showUavList(clientBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mUavListView.hideRefreshProgress();
                mUavListView.showToast(errorCode, msg);
            }
        });
    }

    /**
     * Refresh counterpart of getUavByUser. No indicator is shown here, and on completion only the
     * refresh indicator is hidden, not the loading one.
     */
    @Override
    public void refreshNewlyUavByUser(String uid, String addWorkCarSelectUav, String reserveId) {
        mUavDataSource.getUavByUserAsync(uid, addWorkCarSelectUav, reserveId, new IUavDataSource.IUavDataListener<List<UavBean>>() {
            @Override
            public void onSuccess(List<UavBean> clientBeanList) {
                mUavListView.hideRefreshProgress();
                if (clientBeanList == null || clientBeanList.isEmpty()) {
                    mUavListView.showToast(BaseMessageCodes.ERROR_NO_DATA, null);
                }
                mUavListView.showUavList(clientBeanList);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mUavListView.hideRefreshProgress();
                mUavListView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void loadMoreUavList(String uid) {

    }

    /**
     * Passes only uavId to the data source. On success the view gets -1 as the code along with the
     * returned message; on failure it gets the data source's own code and message. The list is not
     * reloaded here, so a caller that wants the updated list has to request it again.
     */
    @Override
    public void deleteUav(int uavId, String uid) {
        mUavListView.showLoadingProgress();
        mUavDataSource.deleteUav(uavId, new IUavDataSource.IUavDataListener<String>() {
            @Override
            public void onSuccess(String message) {
                mUavListView.hideLoadingProgress();
                mUavListView.showToast(-1, message);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                mUavListView.hideLoadingProgress();
                mUavListView.showToast(errorCode, msg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
