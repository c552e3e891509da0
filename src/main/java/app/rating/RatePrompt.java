package app.rating;

import analytics.Analytics;
import dialog.CancelListener;
import dialog.ClickListener;
import dialog.DialogUtils;
import app.rate.dialog.RateDialogBuilder;
import app.prefs.CacheStore;
import dialog.DismissListener;
import dialogmodel.DialogBuilder;
import prefs.Prefs;
import ratecontrol.RateCompletionListener;
import ratecontrol.RateDialogConfig;
import ratecontrol.StarRatingController;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import app.analytics.StringDecoder;

public final class RatePrompt {
    public static final String storeName = StringDecoder.decode("", "");
    public static boolean suppressed = false;
    public static int cachedCount = -1;
    public static String lastEvent = "";
    public static boolean dialogShown = false;

    public static final class RateCallback implements RateCompletionListener {
        public RateCallback(Activity activity) {
            this.activity = activity;
            String unused = RatePrompt.storeName;
        }

        public final Activity activity;

        public final void onRequest(String str) {
            if (StringDecoder.decode("", "").equals(str)) {
                String string = Prefs.getString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (!StringDecoder.decode("", "").equals(string)) {
                    Activity activity = this.activity;
                    Context applicationContext = activity.getApplicationContext();
                    Context context = applicationContext == null ? activity : applicationContext;
                    // Requests the review info through Play Core
                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    Task<ReviewInfo> requestTask = reviewManager.requestReviewFlow();
                    requestTask.addOnCompleteListener(new ReviewFlowListener(reviewManager, activity));
                } else {
                    UriLauncher instance = UriLauncher.getInstance();
                    Activity activity = this.activity;
                    String url = StringDecoder.decode("",
                            "");
                    instance.getClass();
                    UriLauncher.openUri(activity, url);
                }
            }
        }
    }

    public static void recordEvent(Activity activity, int rating) {
        if (!Objects.equals(lastEvent, StringDecoder.decode("", "")) || loadEventCount(activity) < rating) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode("", ""), rating >= 4);
                json.put(StringDecoder.decode("", ""), rating);
                CacheStore.putString(activity, StringDecoder.decode("", ""), json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int loadEventCount(Context context) {
        String str = CacheStore.getString(context, StringDecoder.decode("", ""));
        JSONObject json = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (json != null) {
            return json.optInt(StringDecoder.decode("", ""));
        }
        return 0;
    }

    public static int getEventType() {
        if (StringDecoder.decode("", "").equals(lastEvent)) {
            return 6;
        }
        if (StringDecoder.decode("", "").equals(lastEvent)) {
            return 7;
        }
        if (StringDecoder.decode("", "").equals(lastEvent)) {
            return 10;
        }
        if (StringDecoder.decode("", "").equals(lastEvent)) {
            return 9;
        }
        return 8;
    }

    public static int getCount() {
        if (cachedCount == -1) {
            String string = Prefs.getString(storeName, StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(string) || !TextUtils.isDigitsOnly(string)) {
                return 1;
            }
            cachedCount = Integer.parseInt(string);
        }
        return cachedCount;
    }

    public static void showRateDialog(Activity activity, int source) {
        RateDialogConfig dialogParams = new DialogBuilder(activity).params;
        dialogParams.cancelable = true;
        if (source == 1) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (source == 2) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (source == 3) {
            lastEvent = StringDecoder.decode("", "");
        } else if (source == 4) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (source == 5) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (source == 6) {
            lastEvent = StringDecoder.decode("", "");
        }
        dialogShown = true;
        RateCallback rateCallback = new RateCallback(activity);
        RateDialogBuilder dialogViews = new RateDialogBuilder();
        try {
            if (!DialogUtils.shouldSkip(activity)) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                rateCallback.onRequest("");
                ArrayList list = new ArrayList<>();
                dialogViews.starController = new StarRatingController(list);
                dialogViews.dialog = dialogViews.showRateDialog(activity, dialogParams, dialogViews.starController, rateCallback);
                dialogViews.dialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                // Items are added in reverse order when the params ask for it
                if (dialogParams.rtl && !dialogParams.ltr) {
                    list.add(dialogViews.ratingStar5);
                    list.add(dialogViews.ratingStar4);
                    list.add(dialogViews.ratingStar3);
                    list.add(dialogViews.ratingStar2);
                    list.add(dialogViews.ratingStar1);
                } else {
                    list.add(dialogViews.ratingStar1);
                    list.add(dialogViews.ratingStar2);
                    list.add(dialogViews.ratingStar3);
                    list.add(dialogViews.ratingStar4);
                    list.add(dialogViews.ratingStar5);
                }
                dialogViews.dialog.setOnCancelListener(new CancelListener(rateCallback));
                dialogViews.actionButton.setOnClickListener(new ClickListener(dialogViews, dialogParams, activity, rateCallback));
                dialogViews.dialog.setOnDismissListener(new DismissListener(dialogViews, rateCallback));
                SystemUiHelper.applyImmersive(dialogViews.dialog.getWindow());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogParams.busy = false;
    }
}
