package app.rating;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.CacheStore;
import app.analytics.StringDecoder;

public final class ConfigLoader {
    public static ConfigHolder config;

    public static final class ConfigHolder {
        public ConfigHolder() {
        }

        public int launchCount = 0;
    }

    public static ConfigHolder loadConfig(Context context) {
        ConfigHolder configHolder = new ConfigHolder();
        if (context == null) {
            return configHolder;
        }
        String str = CacheStore.getString(context, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(str)) {
            try {
                configHolder.launchCount = new JSONObject(str).optInt(StringDecoder.decode("", ""));
            } catch (JSONException e) {
            }
        }
        return configHolder;
    }
}
