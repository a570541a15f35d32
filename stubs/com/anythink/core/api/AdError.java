// Stand-in for the TopOn (AnyThink) ad SDK's load error.
package com.anythink.core.api;

public class AdError {
    private final String code;

    AdError(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return "stand-in load failed";
    }

    public String getPlatformMSG() {
        return "no fill";
    }

    public String getFullErrorInfo() {
        return "code:" + code + ",desc:" + getDesc() + ",platformMSG:" + getPlatformMSG();
    }
}
