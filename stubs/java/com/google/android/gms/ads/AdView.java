// Stand-in for Google Mobile Ads' banner AdView: an empty view usable from XML; every load
// reports onAdFailedToLoad (no fill) to its listener on the main Looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Never shows a banner, unlike the real AdView.
 */
public class AdView extends FrameLayout {
    private static final String TAG = "AdView";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; none is ever filled, so the listener set at delivery time hears the failure. */
    public void loadAd(AdRequest request) {
        final LoadAdError error = new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL,
                "No ad to show (ad service stand-in).");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Banner not filled: " + error.getMessage());
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public AdListener getAdListener() {
        return adListener;
    }
}
