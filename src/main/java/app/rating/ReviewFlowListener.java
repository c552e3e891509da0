package app.rating;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import app.analytics.StringDecoder;

public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final Activity activity;
    public final ReviewManager reviewManager;

    public ReviewFlowListener(ReviewManager reviewManager, Activity activity) {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        boolean successful = task.isSuccessful();
        Activity activity = this.activity;
        if (successful) {
            ReviewInfo reviewInfo = task.getResult();
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            ReviewManager reviewManager = this.reviewManager;
            Task<Void> flowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            flowTask.addOnCompleteListener(new RateFlowCompleteListener(activity));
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
