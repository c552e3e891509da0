package app.rating;

import android.app.Activity;

import util.StringDecoder;

public final class RateFlowCompleteListener implements a7.d_2 {
    public final Activity activity;

    public RateFlowCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(a7.i_2 task) {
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
