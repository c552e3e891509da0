package app.rating;

import android.app.Activity;

import app.analytics.StringDecoder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RateFlowCompleteListener implements OnCompleteListener<Void> {
    public final Activity activity;

    public RateFlowCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (!RatePrompt.suppressed) {
            UriLauncher instance = UriLauncher.getInstance();
            String url = StringDecoder.decode("", "");
            instance.getClass();
            UriLauncher.openUri(this.activity, url);
        } else {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
        }
        RatePrompt.suppressed = false;
    }
}
