package remote.control.ac.air.conditioner.universal.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.utils.LogBridge;

import app.analytics.StringDecoder;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.rating.RatePrompt;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    public AppOpenManager(MyApplication application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof PlayCoreDialogWrapperActivity) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            LogBridge.logActivity("show_google_rate_dialog");
            RatePrompt.suppressed = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LogBridge.logActivity("onActivityDestroyed：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        LogBridge.logActivity("onActivityStarted：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        LogBridge.logActivity("onActivityResumed：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        currentActivity = activity;
        LogBridge.logActivity("onActivityStopped：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        currentActivity = activity;
        LogBridge.logActivity("onActivityPaused：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
