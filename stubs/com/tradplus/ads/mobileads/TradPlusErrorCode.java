// Stand-in for the TradPlus ads SDK (no registry serves it; no ads, no network).
package com.tradplus.ads.mobileads;

public class TradPlusErrorCode {
    private final String mCode;
    private final String mMessage;

    public TradPlusErrorCode(String code, String message) {
        mCode = code;
        mMessage = message;
    }

    /** A numeric code, as text. */
    public String getCode() {
        return mCode;
    }

    public String getErrormessage() {
        return mMessage;
    }
}
