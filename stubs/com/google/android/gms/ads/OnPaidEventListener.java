// Stand-in for Google Mobile Ads' OnPaidEventListener: what an ad's paid events are handed to.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
