// Stand-in for the TopOn (AnyThink) ad SDK's load or play error.
package com.anythink.core.api;

public class AdError {
    private final String code;

    public AdError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return "stand-in ad failed";
    }

    public String getPlatformMSG() {
        return "no fill";
    }

    public String getFullErrorInfo() {
        return "code:" + code + ",desc:" + getDesc() + ",platformMSG:" + getPlatformMSG();
    }
}
