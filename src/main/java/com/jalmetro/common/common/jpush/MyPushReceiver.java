/*
 * Receives JPush broadcasts and dispatches them by intent action. A registration broadcast is only
 * logged, and so is a plain notification arrival. A custom message and an opened notification both
 * take msg_content from the extra JSON, wrap it in a PushSendMessage with a type that tells the
 * two apart, and post it as a sticky PUSH_SEND_MESSAGE event. After that they post a sticky
 * BROADCAST_MESSAGE_READ refresh event, so the message event always goes out before the refresh.
 */
package com.jalmetro.common.common.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jalmetro.common.common.constants.PushInformType;
import com.jalmetro.common.common.eventbus.CommonEventType;
import com.jalmetro.common.common.eventbus.Event;
import com.jalmetro.common.common.eventbus.EventBusUtil;
import com.jalmetro.common.common.model.PushSendMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器:
 * <p/>
 * 接收极光推送的注册、自定义消息和通知点击，并转发给 App。
 */
public class MyPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyPushReceiver";
    private static final String TAG_SIMPLENAME = MyPushReceiver.class.getSimpleName();
    private static final String JALMETRO_PUSH_MESSAGE_KEY_MSG_CONTENT = "msg_content";
    // 刷新广播字符串
    public static final String BROADCAST_MESSAGE_READ = "待刷新广播站";

    // 声音
    private SoundPool mSoundPool;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action that matches none of the branches below gets nothing beyond this log line.
        Bundle bundle = intent.getExtras();
        Log.d(TAG_SIMPLENAME, "onReceive: intent.getAction>>>" + intent.getAction());

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG_SIMPLENAME, "[MyReceiverTest] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不会展示在通知栏，完全要开发者写代码去处理
            String sendJalmeTroMsgDataStr = jpushmsgconverttofarmfriendmsg(bundle);
            // Custom messages are tagged CUSTOMMESSAGE, and no click flag is set on them.
            PushSendMessage framFriendJsonDataBean = new PushSendMessage(PushInformType.CUSTOMMESSAGE.getValue(),sendJalmeTroMsgDataStr);
            sendMessageToApp(framFriendJsonDataBean);
            // The refresh is posted after the message event, so a subscriber that reacts to it
            // already has the new sticky message available.
            postEventBustRefreshBroadcast(CommonEventType.BROADCAST_MESSAGE_READ);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG_SIMPLENAME, "[MyReceiverTest] 接收到推送下来的通知");

            // 通知栏点击
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String sendJalmeTroMsgDataStr = jpushmsgconverttofarmfriendmsg(bundle);
            // An opened notification is marked twice, once by the NOTIFICATIONMESSAGECLICK type
            // and once by setNotificationClick(true), so subscribers can tell it apart by either
            // one.
            PushSendMessage framFriendJsonDataBean = new PushSendMessage(PushInformType.NOTIFICATIONMESSAGECLICK.getValue(),sendJalmeTroMsgDataStr);
            framFriendJsonDataBean.setNotificationClick(true);
            sendMessageToApp(framFriendJsonDataBean);
            postEventBustRefreshBroadcast(CommonEventType.BROADCAST_MESSAGE_READ);
        }
    }

    /**
     * 取出极光 extra 中的 msg_content 内容
     *
     * @param bundle 推送附带的数据
     * @return msg_content 的值，没有时为空串
     */
    private String jpushmsgconverttofarmfriendmsg(Bundle bundle) {
        // The extra arrives as a JSON string, and an empty or absent extra skips parsing and
        // returns "".
        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String sendAppMsgData = "";
        try {
            if (TextUtils.isEmpty(extra)) {
            } else {
                JSONObject extraJson = new JSONObject(extra);
                if (extraJson == null) {
                } else {
                    // data值转换过程
                    sendAppMsgData = extraJson.getString(JALMETRO_PUSH_MESSAGE_KEY_MSG_CONTENT);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAppMsgData;
    }

    /**
     * 发送消息至App
     *
     * @param framFriendJsonDataBean 要发送的推送消息
     */
    private void sendMessageToApp(PushSendMessage framFriendJsonDataBean) {
        if (null != framFriendJsonDataBean) {
            // The event is sticky, so a subscriber that registers after the push arrived still
            // receives the most recent message.
            EventBusUtil.sendStickyEvent(new Event<>(CommonEventType.PUSH_SEND_MESSAGE, framFriendJsonDataBean));
        }
    }

    /**
     * 发送刷新事件
     *
     * @param event 事件类型
     */
    private void postEventBustRefreshBroadcast(int event) {
        // The refresh event carries only its type and no payload.
        EventBusUtil.sendStickyEvent(new Event<>(event));
    }
}
