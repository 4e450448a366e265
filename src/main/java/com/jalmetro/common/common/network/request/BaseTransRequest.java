/*
 * Turns a raw response body into an instance of the target class. parseNetWorkResponse reads an
 * error code from "errorCode" or "errno" and throws TokenExpirationException for 600101; otherwise
 * it deserializes with the supplied Gson, or a fresh default Gson when none was given.
 */
package com.jalmetro.common.common.network.request;

import com.jalmetro.common.common.utils.LogUtil;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseTransRequest<F, T> extends BaseRequest {
	private static final String TAG ="BaseTransRequest";
	private Class<T>		mClsTo;
	private Class<F>		mClsFrom;
	private Gson			mGsonDeserializer;
	public BaseTransRequest(String url, Object tag, Listener listener,
			boolean cacheResult, Class<F> clsFrom, Class<T> clsTo) {
		// Passing a null Gson sends parsing down the default-Gson branch.
		this(url, tag, listener, cacheResult, clsFrom, clsTo, null);
	}
	public BaseTransRequest(String url, Object tag, Listener listener,
			boolean cacheResult, Class<F> clsFrom, Class<T> clsTo, Gson gsonDeserializer) {
		super(url, tag, listener, cacheResult);
		this.mClsFrom = clsFrom;
		this.mClsTo = clsTo;
		this.mGsonDeserializer = gsonDeserializer;
	}

	public BaseTransRequest(String url, Object tag, Listener listener,
							NetWorkThreadListener netWorkThreadListener,
							Class<F> clsFrom, Class<T> clsTo) {
		// Caching is fixed off here, and mGsonDeserializer stays null, so the default Gson is
		// used.
		super(url, tag, listener, netWorkThreadListener, false);
		this.mClsFrom = clsFrom;
		this.mClsTo = clsTo;
	}

	@Override
	protected Object parseNetWorkResponse(byte[] content,boolean isFromCache) throws TokenExpirationException {
		T o = null;
		{
			if (content == null) {
				return null;
			}
			String s = new String(content);
			// Only the first 32 characters are logged, or the whole body if it is shorter.
			LogUtil.i(TAG, hashCode() + (isFromCache ? " from cache" : " from net") + " parseNetWorkResponse: " + (s.length() < 32 ? s : s.substring(0, 32)));
			try {
				JSONObject jo = new JSONObject(s);
				int errorCode = 0;
				if (jo.has("errorCode")) {
					errorCode = jo.getInt("errorCode");
				} else if (jo.has("errno")) {
					errorCode = jo.getInt("errno");
				}
				// The throw sits inside a try that only catches JSONException, so it escapes the
				// method; a body that is not a JSON object skips this check and still reaches
				// Gson.
				if (600101 == errorCode) {
					throw new TokenExpirationException();
				}
			} catch (JSONException e) {
				LogUtil.v(TAG, "malformatted json: " + s);
			}
			try {
				if (mGsonDeserializer != null) {
					o = mGsonDeserializer.fromJson(s,mClsTo);
				} else {
					// Matched by simple class name. Every "order" item in "data" has text.orderid
					// rewritten as a string, so a numeric 12345 becomes "12345" before Gson reads
					// it.
					if ("BroadcastMessageBean".equals(mClsTo.getSimpleName())) {
                        // Normalize order ids to strings before deserializing
                        JSONObject jsonObject = new JSONObject(s);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            String contentype = jo.getString("contentype");
                            if ("order".equals(contentype)) {
                            JSONObject textObjct = jo.getJSONObject("text");
                            textObjct.put("orderid",String.valueOf(textObjct.get("orderid")));

                            }
                        }

                        s = jsonObject.toString();
                    }
					o = new Gson().fromJson(s,mClsTo);
				}
			} catch (Exception e) {
				// Any parse failure, including a missing "data" array, is logged in full and
				// yields null rather than throwing.
				LogUtil.e(TAG, " parseNetWorkResponse fail, err=" + e.toString() + ", content=" + new String(content));
				o = null;
			}
		}
		return o;
	}

}
