/*
 * Connects an aircraft-list view to a repository. getAircraftList shows the progress indicator and
 * asks the repository to load the list for a work id, passing this presenter as the callback. The
 * repository answers through one of two callback methods. Each of them first hides the progress
 * indicator, then either shows the list (plus a message when it is empty) or shows the error. The
 * lifecycle hooks do nothing.
 */
package com.jalmetro.common.common.flowmeter.list.prsenter;

import com.jalmetro.common.common.flowmeter.list.data.IAircraftListRepository;
import com.jalmetro.common.common.flowmeter.list.data.bean.AircraftListBean;
import com.jalmetro.common.common.flowmeter.list.view.IAircraftListView;
import com.jalmetro.common.common.utils.errorcodes.CommonMessageCodes;

import java.util.List;

public class AircraftListPresenter implements IAircraftListPresenter,
        IAircraftListRepository.IGetAircraftListCallback {

    private IAircraftListView mView = null;
    private IAircraftListRepository mRepository = null;

    /**
     * Constructor with view param and view repository
     *
     * @param repository repository of get airCraftList
     */
    public AircraftListPresenter(IAircraftListView view, IAircraftListRepository repository) {
        // Both collaborators are required, because every other method dereferences them without a
        // null check.
        if (view == null || repository == null) {
            throw new IllegalArgumentException("parameter is not null");
        }
        this.mView = view;
        this.mRepository = repository;
    }

    /**
     * Empty implements
     */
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

    @Override
    public void getAircraftList(String cleanWorkId) {

        mView.showLoadingProgress();

        mRepository.getAircraftListFormNetByOrderNo(cleanWorkId, this);
    }

    @Override
    public void onGetAircraftListCompeted(List<AircraftListBean> list) {

        mView.hideLoadingProgress();

        mView.showAircraftList(list);

        // The list reaches the view even when it is empty; the empty-data code then follows with a
        // blank message string.
        if (list.isEmpty()) {
            mView.showMessage(CommonMessageCodes.AIRCRAFT_DATA_IS_NULL, "");
        }
    }

    @Override
    public void onGetAircraftListFailed(int errorNo, String errorMessage) {
        mView.hideLoadingProgress();

        mView.showMessage(errorNo, errorMessage);
    }
}
