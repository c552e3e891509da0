// Stand-in for Google Mobile Ads' MediationConfiguration (one ad source's settings; nothing is read here).
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {}
