package app.prefs;

import android.content.Context;
import android.os.Build;

import app.analytics.StringDecoder;

import java.lang.ref.WeakReference;

public final class CacheStore {
    public static final String PREF_FILE_NAME = StringDecoder.decodeToUtf8("", "");
    public static WeakReference<CacheHolder> instanceRef;

    static {
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");
        StringDecoder.decodeToUtf8("", "");

        instanceRef = null;
    }

    public static synchronized boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getInstance(context).getBoolean(key, defaultValue);
    }

    public static synchronized int getInt(Context context, String key) {
        return getInstance(context).getInt(key, 0);
    }

    public static synchronized CacheHolder getInstance(Context context) {
        CacheHolder sharedPreferences = instanceRef != null ? instanceRef.get() : null;
        if (sharedPreferences == null) {

            String name = PREF_FILE_NAME;
            // On API 24+ the preferences live in device-protected storage
            if (Build.VERSION.SDK_INT >= 24 && !context.isDeviceProtectedStorage()) {
                Context protectedStorageContext = context.createDeviceProtectedStorageContext();
                protectedStorageContext.moveSharedPreferencesFrom(context, name);
                context = protectedStorageContext;
            }
            sharedPreferences = new CacheHolder(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            instanceRef = new WeakReference<>(sharedPreferences);
        }
        return sharedPreferences;
    }

    public static synchronized String getString(Context context, String key) {
        return getInstance(context).getString(key, "");
    }

    public static synchronized void putBoolean(Context context, String key, boolean value) {
        getInstance(context).edit().putBoolean(key, value).apply();
    }

    public static synchronized void putInt(Context context, String key, int value) {
        getInstance(context).edit().putInt(key, value).apply();
    }

    public static synchronized void putIntPreference(Context context, String key, int value) {
        getInstance(context).edit().putInt(key, value).apply();
    }

    public static synchronized void putString(Context context, String key, String value) {
        getInstance(context).edit().putString(key, value).apply();
    }
}
