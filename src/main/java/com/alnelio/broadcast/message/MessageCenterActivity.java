package com.alnelio.broadcast.message;

import android.view.View;
import android.widget.TextView;

import com.alnelio.R;
import com.alnelio.base.BaseActivity;
import com.alnelio.broadcast.data.bean.MessageCenterBean;
import com.alnelio.utils.CustomTools;
import com.alnelio.utils.broadcastdata.BroadcastLoadData;
import com.alnelio.utils.broadcastdata.BroadcastNetworkLoadDataHelper;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息中心: the system message list (SystemMessageFragment) under a line giving the number of
 * unread system messages, loaded again each time the list starts.
 */
public class MessageCenterActivity extends BaseActivity implements RefreshUnReadMessage,
        BroadcastLoadData.MainPageLoadUnReadMsgCountListener {

    /**
     * Message type of the system messages, the type the list shows.
     */
    private static final int SYSTEM_MESSAGE_TYPE = 32;

    private TextView mUnreadText;
    private BroadcastLoadData mBroadcastLoadDataHelper;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_message_center);
    }

    @Override
    protected void initView() {
        showTitle(R.string.message_center_title);
        findViewById(R.id.titleLeftImage).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mUnreadText = (TextView) findViewById(R.id.message_center_unread);
        mBroadcastLoadDataHelper = new BroadcastNetworkLoadDataHelper(this, null, null, this);
        if (getSupportFragmentManager().findFragmentById(R.id.message_center_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.message_center_container, new SystemMessageFragment())
                    .commit();
        }
    }

    @Override
    public void getUnReadMessage() {
        mBroadcastLoadDataHelper.getUnReadMessageNum(new Gson().toJson(new int[]{SYSTEM_MESSAGE_TYPE}));
    }

    @Override
    public void onLoadUnReadMsgData(MessageCenterBean data) {
        mUnreadText.setText(getString(R.string.message_center_unread, data.getSystemMsgCount()));
    }

    @Override
    public void loadFail(int errCode, String info) {
        CustomTools.showToast(info, false);
    }
}
