package com.alnelio.university.bean;

/**
 * One uploaded picture handed to the web page as JSON: {"url": "..."}.
 */
public class H5PhotoBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
