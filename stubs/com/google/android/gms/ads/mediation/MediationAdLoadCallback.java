// Stand-in for Google Mobile Ads' MediationAdLoadCallback: an adapter reports its load result through it.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(AdError error);
}
