// Stand-in for Google Mobile Ads' LoadAdError: why an ad load failed (here always no fill).
package com.google.android.gms.ads;

/**
 * No getCode(), unlike the real LoadAdError.
 */
public class LoadAdError {
    /** The code the stand-ins report: the ad service had no ad to give (no fill). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
