// Stand-in for Google Mobile Ads' InterstitialAd: load() never fills, it reports a no-fill
// LoadAdError to the callback on the main Looper, so no instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * Unlike Google Mobile Ads, whose load can deliver an ad through onAdLoaded, this stub never
     * does: every call posts only a no-fill failure.
     */
    public static void load(Context context, final String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        final LoadAdError error = new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL,
                "No ad to show (ad service stand-in).");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Interstitial " + adUnitId + " not filled: " + error.getMessage());
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public abstract void show(Activity activity);
}
