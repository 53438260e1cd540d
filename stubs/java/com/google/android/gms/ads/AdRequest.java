// Stand-in for Google Mobile Ads' AdRequest (the ad service is not reachable here; no ad is ever filled).
package com.google.android.gms.ads;

/** An ad request, built empty by {@link Builder#build()}. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
