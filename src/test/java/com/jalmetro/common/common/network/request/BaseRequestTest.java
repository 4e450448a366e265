package com.jalmetro.common.common.network.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnelio.testing.TestServer;
import com.jalmetro.common.common.model.ReturnBean;
import com.jalmetro.common.common.network.NetWorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.alnelio.testing.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/** The rules that every request of the app rests on: errno/errorCode, token expiry, failures, the disk cache. */
@RunWith(AppTestRunner.class)
public class BaseRequestTest {
    private static final String PATH = "/flyHandApp/api/test/echo";
    private static final String URL = "http://api.fieldapp.example" + PATH;

    private final List<Object> mAnswers = new ArrayList<>();

    private final BaseRequest.Listener<ReturnBean> mListener = new BaseRequest.Listener<ReturnBean>() {
        @Override
        public void onResponse(ReturnBean result, boolean isFromCache) {
            mAnswers.add(isFromCache ? "cache" : "net");
            mAnswers.add(result);
        }

        @Override
        public void onFailure(int errorCode, Request request) {
            mAnswers.add("failure");
            mAnswers.add(errorCode);
        }
    };

    @Before
    public void setUp() {
        TestServer.reset();
        NetWorkManager.getInstance().initDiskCache(RuntimeEnvironment.getApplication());
    }

    private void send(boolean cacheResult, boolean readCacheFirst, boolean requestAfterCache) {
        mAnswers.clear();
        new BaseTransRequest<>(URL, this, mListener, cacheResult, ReturnBean.class, ReturnBean.class)
                .performNetwork(BaseRequest.METHOD_POST, new FormBody.Builder().add("phone", "13800000000").build(),
                        readCacheFirst, false, requestAfterCache);
        TestServer.await(() -> mAnswers.size() >= 2);
    }

    @Test
    public void answerReachesListenerWithFieldsSent() {
        TestServer.put(PATH, "{\"errorCode\":0,\"info\":\"ok\"}");
        send(false, false, true);
        assertEquals("net", mAnswers.get(0));
        assertEquals("ok", ((ReturnBean) mAnswers.get(1)).getInfo());
        assertEquals("13800000000", TestServer.fields(PATH).get("phone"));
    }

    @Test
    public void tokenExpiryUnderErrorCodeOrErrnoIsAFailure() {
        TestServer.put(PATH, "{\"errorCode\":600101}");
        send(false, false, true);
        assertEquals(BaseRequest.ERROR_TOKEN_EXPIRATION, mAnswers.get(1));
        TestServer.put(PATH, "{\"errno\":600101}");
        send(false, false, true);
        assertEquals(BaseRequest.ERROR_TOKEN_EXPIRATION, mAnswers.get(1));
        // errorCode wins over errno
        TestServer.put(PATH, "{\"errorCode\":0,\"errno\":600101}");
        send(false, false, true);
        assertEquals("net", mAnswers.get(0));
    }

    @Test
    public void unreadableAnswerIsNullAndMissingEndpointIsHttpFailure() {
        TestServer.put(PATH, "not json");
        send(false, false, true);
        assertEquals("net", mAnswers.get(0));
        assertNull(mAnswers.get(1));
        TestServer.reset();
        send(false, false, true);
        assertEquals("failure", mAnswers.get(0));
        assertEquals(BaseRequest.ERROR_HTTP_STATUS, mAnswers.get(1));
    }

    @Test
    public void cachedAnswerIsServedFirstAndOnlyWhenKept() {
        TestServer.put(PATH, "{\"errorCode\":0,\"info\":\"first\"}");
        send(false, false, true);
        send(false, true, false);
        // not kept without cacheResult: the server is asked again
        assertEquals("net", mAnswers.get(0));
        send(true, false, true);
        TestServer.put(PATH, "{\"errorCode\":0,\"info\":\"second\"}");
        int calls = TestServer.count(PATH);
        send(true, true, false);
        assertEquals("cache", mAnswers.get(0));
        assertEquals("first", ((ReturnBean) mAnswers.get(1)).getInfo());
        assertEquals(calls, TestServer.count(PATH));
        // with requestAfterCache the fresh answer follows the cached one
        send(true, true, true);
        TestServer.await(() -> mAnswers.size() >= 4);
        assertTrue(mAnswers.contains("net"));
        assertEquals("second", ((ReturnBean) mAnswers.get(3)).getInfo());
    }
}
