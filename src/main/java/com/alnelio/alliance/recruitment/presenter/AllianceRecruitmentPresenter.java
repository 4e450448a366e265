/*
 * Validates the chosen order task and asks the data source to create a recruitment post, driving
 * the view's loading indicator, error toast and preview navigation. The constructor registers
 * itself through setPresenter, which is how the view gets its presenter reference. Of the
 * lifecycle hooks only destroy does anything: it asks the data source to cancel its network
 * requests.
 */
package com.alnelio.alliance.recruitment.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;
import com.alnelio.alliance.recruitment.data.bean.AllianceRecruitmentPostBean;
import com.alnelio.alliance.recruitment.view.IAllianceRecruitmentView;
import com.alnelio.utils.errorcodes.ClientMessageCodes;

public class AllianceRecruitmentPresenter implements IAllianceRecruitmentPresenter {

  private IAllianceRecruitmentView mAllianceRecruitmentView;
  private IAllianceDataSource mAllianceDataSource;

  public AllianceRecruitmentPresenter(IAllianceRecruitmentView allianceRecruitmentView,
      IAllianceDataSource allianceDataSource) {
    mAllianceRecruitmentView = allianceRecruitmentView;
    mAllianceDataSource = allianceDataSource;
    mAllianceRecruitmentView.setPresenter(this);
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
    mAllianceDataSource.cancelAllNetRequest();
  }


  @Override
  public void addRecruitmentPage(OrderTaskDigestBean orderTaskDigestBean, @Nullable String orderNote,
      @NonNull String allianceNumber) {
    // A null task, or one whose order number is null or empty, ends here with a toast carrying
    // only the code and no message, and no request is sent.
    if (orderTaskDigestBean == null || isEmpty(orderTaskDigestBean.getOrderNumber())) {
      // No order task chosen
      mAllianceRecruitmentView.showToast(ClientMessageCodes.ERROR_ALLIANCE_RECRUITMENT_ORDER_EMPTY, null);
      return;
    }
    mAllianceRecruitmentView.showLoadingProgress();
    // The order type goes out as "2" for a platform order and "1" otherwise; both callbacks hide
    // the loading indicator before the view reacts.
    mAllianceDataSource.addAllianceRecruitment(orderTaskDigestBean.getOrderNumber(),
        (orderTaskDigestBean.isPlatformOrder()?"2":"1"), orderNote, allianceNumber, new IAllianceDataSource
            .IAllianceDataListener<AllianceRecruitmentPostBean>() {
      @Override
      public void onSuccess(AllianceRecruitmentPostBean data) {
        mAllianceRecruitmentView.hideLoadingProgress();
        mAllianceRecruitmentView.gotoRecruitmentPreviewPage(data);
      }

      @Override
      public void onFail(int errorCode, String msg) {
        mAllianceRecruitmentView.hideLoadingProgress();
        mAllianceRecruitmentView.showToast(errorCode,msg);
      }
    });
  }
  private boolean isEmpty(String condition) {
    return condition == null || condition.length() == 0;
  }
}
