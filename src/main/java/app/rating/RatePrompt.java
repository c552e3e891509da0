package app.rating;

import a7.c0;

import analytics.Analytics;
import dialog.CancelListener;
import dialog.ClickListener;
import dialog.DialogUtils;
import dialog.DialogViews;
import dialog.DismissListener;
import dialogmodel.DialogBuilder;
import dialogmodel.DialogParams;
import dialogmodel.ItemList;
import dialogmodel.ItemSelectListener;
import prefs.Prefs;
import storage.CacheStore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import util.StringDecoder;

public final class RatePrompt {
    public static final String storeName = StringDecoder.decode("", "");
    public static boolean suppressed = false;
    public static int cachedCount = -1;
    public static String lastEvent = "";
    public static boolean dialogShown = false;

    public static final class RateCallback implements ItemSelectListener {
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
                    c8.f_2 reviewManager = new c8.f_2(new c8.h_2(context));
                    c8.h_2 reviewService = reviewManager.a;
                    d8.g_2 logger = c8.h_2.c;
                    logger.a("requestInAppReview (%s)", reviewService.b);
                    c0 requestTask;
                    if (reviewService.a == null) {
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    d8.g_2.b(logger.a, "Play Store app is either not installed or not the official version",
                                    args));
                        }
                        requestTask = a7.l_2.d(new c8.a_2());
                    } else {
                        a7.j completionSource = new a7.j<>();
                        d8.q_2 connector = reviewService.a;
                        d8.k_2 requestAction = new d8.k_2(reviewService, completionSource, completionSource, 1);
                        synchronized (connector.f) {
                            connector.e.add(completionSource);
                            completionSource.a.q(new d8.i_2(connector, completionSource));
                        }
                        synchronized (connector.f) {
                            if (connector.k.getAndIncrement() > 0) {
                                d8.g_2 connectorLogger = connector.b;
                                Object[] args = new Object[0];
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", d8.g_2.b(connectorLogger.a, "Already connected to the service.", args));
                                }
                            }
                        }
                        d8.k_2 connectAction = new d8.k_2(connector, completionSource, requestAction, 0);
                        connector.a().post(connectAction);
                        requestTask = completionSource.a;
                    }
                    requestTask.q(new ReviewFlowListener(reviewManager, activity));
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

    public static void recordEvent(Activity activity, int i) {
        if (!Objects.equals(lastEvent, StringDecoder.decode("", "")) || loadEventCount(activity) < i) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode("", ""), i >= 4);
                json.put(StringDecoder.decode("", ""), i);
                CacheStore.put(activity, StringDecoder.decode("", ""), json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int loadEventCount(Context context) {
        String str = CacheStore.get(context, StringDecoder.decode("", ""));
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

    public static void showRateDialog(Activity activity, int i) {
        DialogParams dialogParams = new DialogBuilder(activity).params;
        dialogParams.cancelable = true;
        if (i == 1) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (i == 2) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (i == 3) {
            lastEvent = StringDecoder.decode("", "");
        } else if (i == 4) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (i == 5) {
            lastEvent = StringDecoder.decode("", "");
            Analytics.logEvent(activity, StringDecoder.decode("", ""));
        } else if (i == 6) {
            lastEvent = StringDecoder.decode("", "");
        }
        dialogShown = true;
        RateCallback rateCallback = new RateCallback(activity);
        DialogViews dialogViews = new DialogViews();
        try {
            if (!DialogUtils.shouldSkip(activity)) {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                rateCallback.onRequest("");
                ArrayList list = new ArrayList<>();
                dialogViews.itemList = new ItemList(list);
                dialogViews.dialog = dialogViews.createDialog(activity, dialogParams, dialogViews.itemList, rateCallback);
                dialogViews.dialog.setCanceledOnTouchOutside(dialogParams.cancelable);
                // Items are added in reverse order when the params ask for it
                if (dialogParams.reverseItems && !dialogParams.keepItemOrder) {
                    list.add(dialogViews.item5);
                    list.add(dialogViews.item4);
                    list.add(dialogViews.item3);
                    list.add(dialogViews.item2);
                    list.add(dialogViews.item1);
                } else {
                    list.add(dialogViews.item1);
                    list.add(dialogViews.item2);
                    list.add(dialogViews.item3);
                    list.add(dialogViews.item4);
                    list.add(dialogViews.item5);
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
