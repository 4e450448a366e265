/*
 * Loads a user's alliances for the main alliance screen and drives that screen's view. It
 * registers itself with the view when built. A load shows a progress indicator and queries the
 * data source; the reply hides the indicator and then shows an empty state, the list or an error
 * toast. destroy cancels the data source's network requests, and the other lifecycle hooks do
 * nothing.
 */
package com.alnelio.alliance.main.presenter;

import android.support.annotation.NonNull;

import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.AllianceDigestBean;
import com.alnelio.alliance.main.view.IAllianceMainView;

import java.util.List;

public class AllianceMainPresenter implements IAllianceMainPresenter {

    private IAllianceDataSource mAllianceDataSource;
    private IAllianceMainView mAllianceMainView;

    public AllianceMainPresenter(@NonNull IAllianceDataSource allianceDataSource, @NonNull IAllianceMainView allianceMainView) {
        mAllianceDataSource = allianceDataSource;
        mAllianceMainView = allianceMainView;
        // The view receives its presenter here, so whoever builds the presenter needs no separate
        // setPresenter call.
        mAllianceMainView.setPresenter(this);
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
    public void getAllianceList(String userId) {
        mAllianceMainView.showLoadingProgress();
        mAllianceDataSource.getAllianceList(userId, new IAllianceDataSource.IAllianceDataListener<List<AllianceDigestBean>>() {
            @Override
            public void onSuccess(List<AllianceDigestBean> allianceDigestBeanList) {
                mAllianceMainView.hideLoadingProgress();
                // Null and an empty list both lead to the empty-state view.
                if (allianceDigestBeanList == null || allianceDigestBeanList.isEmpty()) {
                    mAllianceMainView.showEmptyAllianceView();
                } else {
                    mAllianceMainView.showAllianceView(allianceDigestBeanList);
                }
            }

            @Override
            public void onFail(int code, String description) {
                // Both callbacks hide the indicator first, so the progress shown before the
                // request is dismissed on success and on failure alike.
                mAllianceMainView.hideLoadingProgress();
                mAllianceMainView.showToast(code, description);
            }
        });
    }
}
