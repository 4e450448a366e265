/*
 * Mediates between the view and the repository. Each request method calls the repository with an
 * anonymous callback that turns the result into view calls, and the constructor registers the
 * presenter with the view. isCanReserve and cancelReserve show the loading state, and the
 * callbacks hide it. A successful add or cancel reloads the whole car list, and that reload's
 * callback hides the loading state. stop() cancels every pending repository request.
 */
package com.alnelio.reservation.presenter;

import com.jalmetro.common.common.model.ReturnBean;
import com.alnelio.reservation.data.IWorkCarRepository;
import com.alnelio.reservation.data.WorkCarRepository;
import com.alnelio.reservation.data.bean.IsCanReserveNetBean;
import com.alnelio.reservation.data.bean.WorkCarListBean;
import com.alnelio.reservation.view.IWorkCarView;

import java.util.ArrayList;

public class WorkCarPresenter implements IWorkCarPresenter {

  /**
   * Server error codes singled out in cannotReserve; any other code falls through to a toast.
   */
  private static final int CAN_RESERVE_ERROR_CODE_GOTO_ORDER = 700102;
  private static final int CAN_RESERVE_ERROR_CODE_NOT_RECEIVER = 700104;
  IWorkCarView mView;
  WorkCarRepository mData;

  public WorkCarPresenter(IWorkCarView view,
                          WorkCarRepository data) {
    this.mView = view;
    this.mData = data;
    // The view holds this presenter as soon as the constructor returns, before any request is
    // made.
    mView.setPresenter(this);
  }

  @Override
  public void start() {

  }

  @Override
  public void getAllWorkCar() {
    mData.getAllWorkCar(new IWorkCarRepository.WorkCarCallBack<WorkCarListBean>() {
      @Override
      public void onSucceed(WorkCarListBean data) {
        mView.hideloading();
        // A null result hides loading and shows nothing else, not even the empty widget.
        if (data != null) {
          mView.showTotalWorkCar(data.getTotalWorkCar());
          // An empty list shows the empty widget instead of the list; the total has already been
          // shown above.
          if (data.getWorkCarList().isEmpty() || data.getWorkCarList().size() == 0) {
            mView.showWorkCarIsEmptyWidget();
            return;
          }
          // The cast requires the repository to have built the list as an ArrayList; any other
          // List type throws ClassCastException here.
          mView.showWorkCarList(((ArrayList<WorkCarListBean.WorkCar>) data.getWorkCarList()));
        }
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        mView.hideloading();
        // A failed load is shown exactly like an empty list.
        mView.showWorkCarIsEmptyWidget();
      }
    });
  }

  @Override
  public void getOffSeason() {
    mData.getOffSeason(new IWorkCarRepository.WorkCarCallBack<Boolean>() {
      @Override
      public void onSucceed(Boolean isOffSeason) {
        mView.hideloading();
        mView.isShowOffSeason(isOffSeason);
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        mView.hideloading();
        // On failure the off-season notice is shown, so an unknown state is treated as off-season.
        mView.isShowOffSeason(true);
      }
    });
  }

  @Override
  public void isCanReserve(final WorkCarListBean.WorkCar workCarBean) {
    // canReserve below does not hide this loading state; only the refusal path hides it here.
    mView.showLoading();

    mData.isCanReserve(workCarBean.getWorkCarId(), new IWorkCarRepository.IsCanReserveCallBack() {
      @Override
      public void canReserve() {
        mView.canReservation(workCarBean);
      }

      @Override
      public void cannotReserve(int errorCode, IsCanReserveNetBean resultData) {
        mView.hideloading();

        // Without a result body, only the code is shown, with an empty message.
        if (resultData == null) {
          mView.showToast(errorCode, "");
        } else {
          switch (errorCode) {
            // Offers to open the existing order, using the order number and union id from the
            // result data.
            case CAN_RESERVE_ERROR_CODE_GOTO_ORDER:
              mView.showDialogGotoOrderDetail(resultData.getErrmsg(),
                      resultData.getData().getOrderNumber(), resultData.getData().getUnionId());
              break;
            case CAN_RESERVE_ERROR_CODE_NOT_RECEIVER:
              mView.showDialogCannotReserve(resultData.getErrmsg());
              break;
            default:
              mView.showToast(errorCode, resultData.getErrmsg());
              break;
          }
        }
      }
    });
  }

  @Override
  public void addReserveForList(final String reserveId) {
    // Unlike cancelReserve, this shows no loading first; on success the list reload still calls
    // hideloading.
    mData.addReserveForList(reserveId, new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
      @Override
      public void onSucceed(ReturnBean data) {
        getAllWorkCar();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        mView.hideloading();
        mView.showToast(errorCode, errorMsg);
      }
    });
  }

  @Override
  public void cancelReserve(String reserveId) {
    mView.showLoading();
    mData.stopReservation(reserveId, new IWorkCarRepository.WorkCarCallBack<ReturnBean>() {
      @Override
      public void onSucceed(ReturnBean data) {
        // Reloading instead of editing the list in place picks up the server's new state, and the
        // reload's callback hides the loading shown above.
        getAllWorkCar();
      }

      @Override
      public void onFailed(int errorCode, String errorMsg) {
        mView.hideloading();
        mView.showToast(errorCode, errorMsg);
      }
    });
  }

  @Override
  public void stop() {
    // Cancels every pending repository request when the screen stops.
    mData.cancelAllRequest();
  }

  @Override
  public void destroy() {

  }

  @Override
  public void create() {

  }
}
