/*
 * Implements the repository by starting three kinds of request through the NetWorkActions
 * singleton and turning their callbacks into calls on the listener interfaces. Each request method
 * checks its string arguments, stores the caller's listener in a field, creates a new Object as
 * the request tag, starts the request with one of three fixed BaseRequest listeners and returns
 * the tag for cancellation. The fixed listeners read the stored field when a reply arrives, so a
 * second request of the same kind replaces the listener that the first reply will reach. A reply
 * with errno 0 counts as success; a non-zero errno or a transport failure goes to the failure
 * callback.
 */
package com.alnelio.management.showreportprogress.data;

import com.jalmetro.common.common.network.request.BaseRequest;
import com.jalmetro.common.common.utils.errorcodes.BaseMessageCodes;
import com.alnelio.management.reportingprogress.data.ReportingProgressBean;
import com.alnelio.network.NetWorkActions;

import okhttp3.Request;

public class ShowReportProgressRepository implements IShowReportProgressRepository {

    private static final String NET_TAG = "ShowReportProgressRepository";

    /**
     * Each field holds the listener of the latest request of its kind and is read by the matching
     * callback below; none is cleared after a reply, so the listener stays referenced until a
     * later request replaces it.
     */
    private IShowReportProgressListener mShowReportProgressListener = null;
    private IShowReportProgressDeleteListener mShowReportProgressDeleteListener = null;
    private IShowReportProgressUpDataListener mShowReportProgressUpDataListener = null;

    /**
     * 取消请求
     */
    @Override
    public void cancelgetShowReportProgressDeletion(Object object) {
        // A null handle does nothing, so a caller can pass a handle that was never set.
        if (object != null) {
            NetWorkActions.cancelRequest(object);
        }
    }

    @Override
    public Object getValueDataFromNet(String id, IShowReportProgressListener showReportProgressListener) {
        // Both null and empty throw, since "".equals(null) is false and the second test then
        // catches null; nothing is stored or sent in either case.
        if ("".equals(id) || id == null) {
            throw new RuntimeException("parameter is not null");
        }
        // A new Object per call gives each request its own tag, which goes both to NetWorkActions
        // and back to the caller for cancelRequest.
        Object tag = new Object();
        mShowReportProgressListener = showReportProgressListener;
        NetWorkActions.getInstance().getReportProgressDetail(id, mGetDetailListener, tag);
        return tag;
    }

    @Override
    public Object deleteDataToNet(String id, IShowReportProgressDeleteListener showReportProgressDeleteListener) {
        if ("".equals(id) || id == null) {
            throw new RuntimeException("parameter is not null");
        }
        mShowReportProgressDeleteListener = showReportProgressDeleteListener;
        Object tag = new Object();
        NetWorkActions.getInstance().deleteReportProgressDetail(id, mDeleteDetailListener, tag);
        return tag;
    }

    @Override
    public Object upDataReportProgress(String scheduleId, String orderNumber, String orderForm, String
            tashId, String orderAddress, String cropName,
                                       double cropArea, IShowReportProgressUpDataListener showReportProgressUpDataListener) {
        // The checks run in this order, so when several arguments are bad the exception names
        // orderNumber first.
        if ("".equals(orderNumber) || orderNumber == null) {
            throw new RuntimeException("orderNumber is not null");
        }
        if ("".equals(scheduleId) || scheduleId == null) {
            throw new RuntimeException("scheduleId is not null");
        }
        if ("".equals(orderForm) || orderForm == null) {
            throw new RuntimeException("orderForm is not null");
        }
        if ("".equals(orderAddress) || orderAddress == null) {
            throw new RuntimeException("orderAddress is not null");
        }
        if ("".equals(cropName) || cropName == null) {
            throw new RuntimeException("cropName is not null");
        }
        Object tag = new Object();
        // The listener is stored only after every check passes, so a rejected call leaves the
        // previous update listener in place.
        mShowReportProgressUpDataListener = showReportProgressUpDataListener;
        NetWorkActions.getInstance().upDateReportProgress
                (scheduleId, orderNumber, orderForm, tashId, orderAddress, cropName, cropArea,
                        mUpDateDetailListener, tag);
        return tag;
    }

    //通过网络获取的到报进展详情的数据
    private BaseRequest.Listener<ShowReportProgressNetBean> mGetDetailListener =
            new BaseRequest.Listener<ShowReportProgressNetBean>() {
        @Override
        public void onResponse(ShowReportProgressNetBean response, boolean isCache) {
            // The listener check wraps the whole success path, so when no listener is set the
            // reply is dropped without reading its data.
            if (response.getErrno() == 0) {
                if (mShowReportProgressListener != null) {
                    // Success with no data is reported to the listener as a failure with the
                    // no-data code.
                    if (response.getData() == null) {
                        mShowReportProgressListener.getShowReportProgressFailure(null, BaseMessageCodes.ERROR_NO_DATA);
                        return;
                    }
                    ShowReportProgressNetBean.DataBean data = response.getData();
                    // Arguments follow ShowReportProgressBean.DataBean's constructor order
                    // (peopleCount before carCount, orderArea before orderAddress), not the
                    // network bean's order; the listener receives only this copy.
                    ShowReportProgressBean.DataBean dataBean = new ShowReportProgressBean.DataBean(data.getOrderNumber(), data.getNote(),
                            data.getPeopleCount(), data.getCarCount(),
                            data.getPlaneCount(), data.getOrderArea(), data.getOrderAddress(),
                            data.getCropName(), data.getScheduleTime(), data.getTaskId(), data.getReportArea(),
                            data.getOrderForm());
                    mShowReportProgressListener.getShowReportProgressSucceed(new ShowReportProgressBean(dataBean));
                }
            } else if (mShowReportProgressListener != null) {
                mShowReportProgressListener.getShowReportProgressFailure(response.getErrmsg(), response.getErrno());
            }
        }

        @Override
        public void onFailure(int innerNo, Request request) {
            if (mShowReportProgressListener != null) {
                // A transport failure passes innerNo as the error code along with a fixed
                // network-error message, whereas the delete and update callbacks pass a null
                // message.
                mShowReportProgressListener.getShowReportProgressFailure("网络异常,请检查网络", innerNo);
            }
        }
    };
    /**
     * 删除报进展详情的请求回调
     */
    private BaseRequest.Listener<ReportingProgressBean>
            mDeleteDetailListener = new BaseRequest.Listener<ReportingProgressBean>() {
        @Override
        public void onResponse(ReportingProgressBean response, boolean isCache) {
            // The delete reply is read as a ReportingProgressBean, and only its errno and errmsg
            // are used; no data reaches the listener.
            if (response.getErrno() == 0) {
                if (mShowReportProgressDeleteListener != null) {
                    mShowReportProgressDeleteListener.getShowReportProgressDeleteSucceed();
                }
            } else if (mShowReportProgressDeleteListener != null) {
                mShowReportProgressDeleteListener.getShowReportProgressDeleteFailure(response.getErrmsg(), response.getErrno());
            }
        }

        @Override
        public void onFailure(int innerNo, Request request) {
            if (mShowReportProgressDeleteListener != null) {
                // No message is supplied here, so the listener receives a null errmsg and has only
                // innerNo to go on.
                mShowReportProgressDeleteListener.getShowReportProgressDeleteFailure(null, innerNo);
            }
        }
    };

    /**
     * 上传更新报进展的详情的数据
     */
    private BaseRequest.Listener<ReportingProgressBean>
            mUpDateDetailListener = new BaseRequest.Listener<ReportingProgressBean>() {
        @Override
        public void onResponse(ReportingProgressBean response, boolean isCache) {
            // Handled the same way as delete: errno 0 calls the success callback with no payload,
            // and any other errno passes errmsg and errno on.
            if (response.getErrno() == 0) {
                if (mShowReportProgressUpDataListener != null) {
                    mShowReportProgressUpDataListener.getShowReportProgressUpDataSucceed();
                }
            } else if (mShowReportProgressUpDataListener != null) {
                mShowReportProgressUpDataListener.getShowReportProgressUpDataFailure(response.getErrmsg(), response.getErrno());
            }
        }

        @Override
        public void onFailure(int innerNo, Request request) {
            if (mShowReportProgressUpDataListener != null) {
                // errmsg is null for transport failures here as well.
                mShowReportProgressUpDataListener.getShowReportProgressUpDataFailure(null, innerNo);
            }
        }
    };
}
