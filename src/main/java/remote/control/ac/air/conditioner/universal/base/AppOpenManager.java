package remote.control.ac.air.conditioner.universal.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.h_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

import ads.utils.LogBridge;

import util.StringDecoder;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.rating.RatePrompt;

public class AppOpenManager implements m_2, Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    public AppOpenManager(MyApplication application) {
        application.registerActivityLifecycleCallbacks(this);
        x_2.i.f.a(this);
    }

    @v_2(h_2.a_2.ON_START)
    public void onStart() {}

    @v_2(h_2.a_2.ON_STOP)
    public void onStop() {
    }

    @v_2(h_2.a_2.ON_DESTROY)
    public void onDestroy() {
    }

    /** ActivityLifecycleCallback methods. */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity instanceof PlayCoreDialogWrapperActivity) {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            LogBridge.v("show_google_rate_dialog");
            RatePrompt.suppressed = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        LogBridge.v("onActivityDestroyed：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
        LogBridge.v("onActivityStarted：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        LogBridge.v("onActivityResumed：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        currentActivity = activity;
        LogBridge.v("onActivityStopped：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        currentActivity = activity;
        LogBridge.v("onActivityPaused：" + activity.getLocalClassName());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

}
