/*
 * Stores tracking events in a local database table and uploads them in batches from a background
 * thread. One instance exists per application context, kept in a static map. enqueueEventMessage
 * saves each JSON event while holding the mDbAdapter lock, then posts a FLUSH_QUEUE message to the
 * worker, either at once or after the flush interval, depending on the insert result and network
 * state. The worker's handler calls sendData. sendData repeatedly reads a size-limited batch,
 * gzips and Base64-encodes it, sends it as a query parameter on an HTTP GET, and deletes the batch
 * when the status is 2xx. Database access from callers and from the worker is serialized on
 * mDbAdapter.
 */
package com.jalmetro.common.common.track;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalmetro.common.common.track.exceptions.InvalidDataException;
import com.jalmetro.common.common.utils.LogUtil;
import com.jalmetro.common.common.utils.PhoneUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * 所有数据统计存储
 */
class AnalyticsMessages {
    private static final String LOGTAG = "AnalyticsMessages";
    /**
     * Keyed by application context, so activities share one instance and none is retained by the
     * map. Access is guarded by synchronizing on the map.
     */
    private static final Map<Context, AnalyticsMessages> INSTANCES =
            new HashMap<Context, AnalyticsMessages>();
    //限制每次统计上传数据1024kb
    private static final int LIMIT_SIZE = 1024*1024;
    private final DbAdapter mDbAdapter;
    private final Worker mWorker;
    private final Context mContext;
    /**
     * The only message code the handler acts on. runMessageOnce also uses it to tell whether a
     * flush is already pending.
     */
    private static final int FLUSH_QUEUE = 3;
    /**
     * Each construction starts its own HandlerThread. getInstance keeps this to one per
     * application context.
     */
    AnalyticsMessages(Context context, String packageName) {
        mContext = context;
        mDbAdapter = new DbAdapter(mContext, packageName);
        mWorker = new Worker();
    }

    public static AnalyticsMessages getInstance(Context messageContext, String packageName) {
        synchronized (INSTANCES) {
            Context appContext = messageContext.getApplicationContext();
            AnalyticsMessages ret;
            if (!INSTANCES.containsKey(appContext)) {
                ret = new AnalyticsMessages(appContext, packageName);
                INSTANCES.put(appContext, ret);
            } else {
                ret = INSTANCES.get(appContext);
            }
            return ret;
        }
    }
    /**
     * 持久化存储，上传数据
     *
     * @param eventJson 上传数据
     */
    public void enqueueEventMessage(final TrackAPI trackAPI, final String type, final JSONObject eventJson) {
        try {
            synchronized (mDbAdapter) {
                int ret = mDbAdapter.addJson(eventJson, DbAdapter.Table.EVENTS);
                if (ret < 0) {
                    String error = "Failed to enqueue the event: " + eventJson;
                    Log.w(LOGTAG, error);
                }
                Message msg = Message.obtain();
                msg.what = FLUSH_QUEUE;
                // This check comes before the network check, so a full database posts a flush even
                // when offline.
                if (DbAdapter.DB_OUT_OF_MEMORY_ERROR == ret) {   // addJson 返回 -2 时立即上传数据
                    mWorker.runMessage(msg);
                } else if (PhoneUtils.isNetworkEnabled()) { //网络可用
                    // For example, with a bulk size of 100, ret 101 flushes at once and ret 50
                    // schedules a delayed flush. A null type throws here, and the exception is
                    // only logged below after the event was already stored.
                    if (type.equals("track_signup") || ret > trackAPI.getFlushBulkSize()) { //注册事件或缓存数据超过批量上限，则立即上传数据，否则采用计时上传方式
                        mWorker.runMessage(msg);
                    } else {
                        int interval = trackAPI.getFlushInterval();
                        // The interval is in milliseconds. A pending FLUSH_QUEUE blocks a new one,
                        // so a stream of events does not keep pushing the timer back.
                        mWorker.runMessageOnce(msg, interval);
                    }
                }
            }
        } catch (Exception e) {
            // Database and TrackAPI failures are only logged, and the caller never sees them.
            String error = "enqueueEventMessage error:" + e;
            Log.w(LOGTAG, error);
        }
    }

    //上传数据
    public void flush() {
        Message m = Message.obtain();
        m.what = FLUSH_QUEUE;
        mWorker.runMessage(m);
    }

    // Worker will manage the (at most single) IO thread associated with
    // this AnalyticsMessages instance.
    private class Worker {
        public Worker() {
            HandlerThread thread =
                    new HandlerThread("com.jalmetro.common.common.track.AnalyticsMessages.Worker", 1);
            // The thread must be started before getLooper, which waits until the looper is ready.
            thread.start();
            mHandler = new AnalyticsMessageHandler(thread.getLooper());
        }

        public void runMessage(Message msg) {
            synchronized (mHandlerLock) {
                if (mHandler == null) {
                    Log.w(LOGTAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    // Messages run one at a time on the worker thread, so flushes posted here
                    // never overlap each other.
                    mHandler.sendMessage(msg);
                }
            }
        }

        public void runMessageOnce(Message msg, long delay) {
            synchronized (mHandlerLock) {
                if (mHandler == null) {
                    Log.w(LOGTAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    // 队列中已有同类消息时不再重复发送
                    if (!mHandler.hasMessages(msg.what)) {
                        mHandler.sendMessageDelayed(msg, delay);
                    }
                }
            }
        }

        private class AnalyticsMessageHandler extends Handler {
            public AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what == FLUSH_QUEUE) {
                        sendData();
                    } else {
                        Log.e(LOGTAG, "Unexpected message received by worker: " + msg);
                    }
                } catch (RuntimeException e) {
                    // Catching RuntimeException keeps the worker looper alive for later flushes.
                    Log.e(LOGTAG, "Worker threw an unhandled exception", e);
                }
            }
        }

        private Handler mHandler;
        private final Object mHandlerLock = new Object();
    }

    /**
     * 发送数据
     */
    public void sendData() {
        // Runs on the caller's thread when called directly, and on the worker thread when posted.
        // count starts at 100 and is replaced by what cleanupEvents returns, logged as the number
        // left. The loop ends when count drops to 0 or below, when no batch remains, or when a
        // batch repeats.
        Log.d(LOGTAG, "sendData---->");
        int count = 100;
        String lastIdForLoop = null;
        // 数据库中仍有数据时循环上传
        while (count > 0) {
            HttpURLConnection connection = null;
            try {
                String[] eventsData;
                synchronized (mDbAdapter) {
                    // 按大小限制取出一批数据
                    eventsData = mDbAdapter.generateDataStringWithLimitSize(DbAdapter.Table.EVENTS, LIMIT_SIZE);
                }

                if (null == eventsData) {
                    // A null result means no stored events are left to send.
                    return;
                } else {
                    String lastId = eventsData[0];
                    String rawMessage = eventsData[1];
                    // 取出的最后一条记录与上次相同，表明数据库中数据还未上传成功，则不再上传
                    if (TextUtils.equals(lastIdForLoop, lastId)) {
                        return;
                    } else {
                        lastIdForLoop = lastId;
                    }

                    String postBody;
                    try {
                        postBody = encodeData(rawMessage);
                    } catch (IOException e) {
                        // 数据压缩失败时，删除数据库中对应的数据
                        count = mDbAdapter.cleanupEvents(lastId, DbAdapter.Table.EVENTS);
                        throw new InvalidDataException(e);
                    }
                    String endUrl = "http://api.stats-host.example/tongji/api/pushdata";
                    //下面的数据传输为json转化成gzip再使用base64 编码的字符串
                    String dataUrlEncode = URLEncoder.encode(postBody, "UTF-8");
                    String finalUrl = endUrl + "?data_list=" + dataUrlEncode;
                    Log.d(LOGTAG, "net-->sendData---final--length->" + finalUrl.getBytes().length);
                    URL url = new URL(finalUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.addRequestProperty("User-Agent", "StatsClient Android");
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("GET");

                    // This call performs the request. The whole batch travels in the URL, as the
                    // logged length shows.
                    int responseCode = connection.getResponseCode();
                    // Only a 2xx HTTP status deletes the batch. Any other status leaves it stored
                    // for the repeat check above.
                    if (responseCode >= 200 && responseCode < 300) {
                        //此处表示数据发送成功，删除数据库中相应的记录
                        LogUtil.i(LOGTAG, String.format("valid message: %s", rawMessage));
                        // Deletes every stored event up to lastId. If none are left, the loop
                        // ends.
                        count = mDbAdapter.cleanupEvents(lastId, DbAdapter.Table.EVENTS);
                        LogUtil.i(LOGTAG, String.format("Events flushed. [left = %d]", count));
                    } else {
                        LogUtil.i(LOGTAG, String.format("invalid message: %s", rawMessage));
                        LogUtil.i(LOGTAG,  String.format("ret_code: %d", responseCode));
                    }
                }
            } catch (InvalidDataException e) {
                LogUtil.i(LOGTAG, "Invalid data: " + e.getMessage());
            } catch (Exception e) {
                // When the failure happens after the batch is read, lastIdForLoop is already set.
                // The next round then sees the same id and returns.
                Log.i(LOGTAG, "Exception: " + e.getMessage());
            } finally {
                if (connection != null) {
                    // Each round opens its own connection and closes it here.
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Reads the stream in chunks of up to 8192 bytes until read returns -1, then returns every
     * byte read.
     */
    private byte[] slurp(final InputStream inputStream)
            throws IOException {
        //读取输入流的全部内容
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[8192];

        while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }

        buffer.flush();
        return buffer.toByteArray();
    }

    /**
     * Compresses the message bytes in the platform default charset, then Base64-encodes them.
     * Closing the GZIP stream before toByteArray is required to write the gzip trailer. The buffer
     * is only pre-sized to the raw length.
     */
    private String encodeData(final String rawMessage)
            throws IOException {
        final ByteArrayOutputStream os = new ByteArrayOutputStream(rawMessage.getBytes().length);
        final GZIPOutputStream gos = new GZIPOutputStream(os);
        gos.write(rawMessage.getBytes());
        gos.close();
        final byte[] compressed = os.toByteArray();
        os.close();
        return new String(Base64.encode(compressed, Base64.DEFAULT));
    }
}
