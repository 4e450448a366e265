package com.jalmetro.common.common.utils.privateuri;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * @description 支持私有协议处理的Uri
 */
public class FarmAppUri {

    private static final String SCHEME_SEPARATOR = ":";
    private static final String ACTION_SEPARATOR = "\\?";
    private static final String QUERY_SEPARATOR = "=";


    private URI mUrl = null;
    private String mScheme = null;

    public FarmAppUri(String url) {
        if ("".equals(url) || null == url)
            throw new RuntimeException("parameter is not null");
        try {
            mUrl = new URI(url);
            process();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void process() {
        // 先找到Scheme
        processScheme();
    }

    private void processScheme() {
        mScheme = mUrl.getScheme();
    }

    public String getScheme() {
        return mScheme;
    }

    public Map<String, String> getQueryMap() {
        // A link without a query yields an empty map.
        String[] queryStirng = mUrl.getQuery() == null ? new String[0] : mUrl.getQuery().split("&");
        Map<String, String> queryMap = new HashMap<>();
        for (String keyValue : queryStirng) {
            String[] kV = keyValue.split("=");
            // A part without = maps to an empty string. Only the text between the first and second
            // = is kept, and a repeated key keeps its last value.
            queryMap.put(kV[0], kV.length > 1 ? kV[1] : "");
        }

        return queryMap;
    }

    public String getAction() {
        return mUrl.getAuthority();
    }
}
