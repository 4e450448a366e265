package com.alnelio.protocol;

/**
 * Description: 服务协议条目
 */
public class ProtocolBean {

    private String mProtocolName;
    /**
     * 见 ProtocolAdapter 的 PROTOCOL_TYPE_USER / PROTOCOL_TYPE_WORK_NORM
     */
    private int mProtocolType;

    public ProtocolBean(String protocolName, int protocolType) {
        mProtocolName = protocolName;
        mProtocolType = protocolType;
    }

    public String getProtocolName() {
        return mProtocolName;
    }

    public int getProtocolType() {
        return mProtocolType;
    }
}
