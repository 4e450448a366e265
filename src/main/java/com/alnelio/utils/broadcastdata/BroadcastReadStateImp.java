package com.alnelio.utils.broadcastdata;

import com.alnelio.network.NetWorkActions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BroadcastReadStateImp implements BroadcastReadState{


    @Override
    public void updateReadState(long msgId) {
        List<Long> msgIdList = new ArrayList<>();
        msgIdList.add(msgId);
        Gson gson = new Gson();
        // The single id is sent as a one-element JSON array, so 42 becomes "[42]". No listener is
        // given, so the outcome is not reported.
        NetWorkActions.getInstance().reportBroadcastMsgReadState(gson.toJson(msgIdList), null,this);
    }

}
