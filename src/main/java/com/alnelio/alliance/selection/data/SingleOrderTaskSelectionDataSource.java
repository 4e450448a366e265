/*
 * Gets one alliance's order list from an AllianceDataSource, using the first condition to identify
 * the alliance. Both callbacks are passed to the caller's listener unchanged.
 */
package com.alnelio.alliance.selection.data;

import com.alnelio.alliance.data.AllianceDataSource;
import com.alnelio.alliance.data.IAllianceDataSource;
import com.alnelio.alliance.data.bean.OrderTaskDigestBean;

import java.util.List;

public class SingleOrderTaskSelectionDataSource implements IOrderTaskSelectionDataSource {

    private IAllianceDataSource mAllianceDataSource;

    /**
     * Each instance builds its own AllianceDataSource.
     */
    public SingleOrderTaskSelectionDataSource(){
        mAllianceDataSource = new AllianceDataSource();
    }

    @Override
    public void getAllSelectionOptions(final IOrderTaskSelectionDataListener<List<OrderTaskDigestBean>> dataListener, String... condition) {
        // Reads condition[0] directly, so callers must pass at least one condition; any further
        // conditions are ignored.
        mAllianceDataSource.getAllianceOrderList(condition[0], new IAllianceDataSource.IAllianceDataListener<List<OrderTaskDigestBean>>() {
            @Override
            public void onSuccess(List<OrderTaskDigestBean> data) {
                dataListener.onSuccess(data);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                dataListener.onFail(errorCode, msg);
            }
        });
    }
}
