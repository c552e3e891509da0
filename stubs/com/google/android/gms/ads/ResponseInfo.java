// Stand-in for Google Mobile Ads' ResponseInfo: the class name of the mediation adapter that served the ad.
package com.google.android.gms.ads;

public interface ResponseInfo {
    String getMediationAdapterClassName();
}
