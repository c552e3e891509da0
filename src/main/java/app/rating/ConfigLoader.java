package app.rating;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import storage.CacheStore;
import util.StringDecoder;

public final class ConfigLoader {
    public static ConfigHolder config;

    public static final class ConfigHolder {
        public ConfigHolder() {
        }

        public int value = 0;
    }

    public static ConfigHolder loadConfig(Context context) {
        ConfigHolder configHolder = new ConfigHolder();
        if (context == null) {
            return configHolder;
        }
        String str = CacheStore.get(context, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(str)) {
            try {
                configHolder.value = new JSONObject(str).optInt(StringDecoder.decode("", ""));
            } catch (JSONException e) {
            }
        }
        return configHolder;
    }
}
