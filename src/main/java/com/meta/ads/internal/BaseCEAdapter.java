/*
 * Base for the mediation adapters in this package: both version getters report the same fixed
 * 6.16.0, initialization completes at once, and subclasses supply getTag, which prefixes their log
 * and error messages.
 */
package com.meta.ads.internal;

import android.content.Context;

import java.util.List;

import com.google.android.gms.ads.VersionInfo;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;

public abstract class BaseCEAdapter extends Adapter {
    @Override
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(6, 16, 0);
    }

    @Override
    public VersionInfo getVersionInfo() {
        return new VersionInfo(6, 16, 0);
    }

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCallback, List<MediationConfiguration> list) {
        // Success is reported without reading the context or configurations, so initialization
        // never fails here.
        initializationCallback.onInitializationSucceeded();
    }

    public abstract String getTag();
}
