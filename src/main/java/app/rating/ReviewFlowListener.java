package app.rating;

import a7.c0;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import util.StringDecoder;

public final class ReviewFlowListener implements a7.d_2 {
    public final Activity activity;
    public final c8.f_2 reviewManager;

    public ReviewFlowListener(c8.f_2 reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(a7.i_2 task) {
        boolean successful = task.o();
        Activity activity = this.activity;
        if (successful) {
            c8.b_2 reviewInfo = (c8.b_2) task.l();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            c8.f_2 reviewManager = this.reviewManager;
            c0 flowTask;
            // Launches the review flow unless the review info says it is already done
            if (reviewInfo.y()) {
                flowTask = a7.l_2.e(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.x());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                a7.j completionSource = new a7.j<>();
                intent.putExtra("result_receiver", new c8.e_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
                flowTask = completionSource.a;
            }
            flowTask.q(new RateFlowCompleteListener(activity));
            return;
        }
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        UriLauncher instance = UriLauncher.getInstance();
        String url = StringDecoder.decode("", "");
        instance.getClass();
        UriLauncher.openUri(activity, url);
    }
}
