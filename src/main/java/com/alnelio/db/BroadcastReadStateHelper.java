/*
 * Looks up the read-state row for a uid through the inherited query and returns its read time,
 * falling back to 0 when no row exists.
 */
package com.alnelio.db;

import com.alnelio.bean.BroadcastReadStateModel;

import org.greenrobot.greendao.AbstractDao;

public class BroadcastReadStateHelper extends BaseDbHelper<BroadcastReadStateModel, Long> {

    public BroadcastReadStateHelper(AbstractDao dao) {
        super(dao);
    }

    public long getReadStateFromId(Long uid) {
        BroadcastReadStateModel broadcastReadStateModel = query(uid);
        return broadcastReadStateModel == null ? 0 : broadcastReadStateModel.getRead_time();
    }
}
