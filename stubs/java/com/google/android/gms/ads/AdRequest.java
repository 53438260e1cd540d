// Stand-in for Google Mobile Ads' AdRequest (the ad service is not reachable here; no ad is ever filled).
package com.google.android.gms.ads;

/** An ad request; built empty by {@link Builder#build()}, it only records when it was made. */
public class AdRequest {
    private final long createdAtMillis;

    private AdRequest(Builder builder) {
        this.createdAtMillis = System.currentTimeMillis();
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
