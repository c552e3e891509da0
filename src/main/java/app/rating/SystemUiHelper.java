package app.rating;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import config.ConfigCache;
import config.ConfigKeys;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.analytics.StringDecoder;

public final class SystemUiHelper {
    public static void applyImmersive(Window window) {
        if (window != null) {
            View decorView = window.getDecorView();
            String unusedKey = ConfigKeys.KEY;
            boolean enabled = false;
            try {
                String expected = StringDecoder.decode("", "");
                ConfigCache configCache;
                synchronized (ConfigCache.class) {
                    if (ConfigCache.instance == null) {
                        ConfigCache.instance = new ConfigCache();
                    }
                    configCache = ConfigCache.instance;
                }
                String configKey = ConfigKeys.KEY;
                String value = StringDecoder.decode("", "");
                // Reads the flag from remote config, keeping the default when it is missing
                try {
                    if (configCache.remoteConfig == null) {
                        configCache.remoteConfig = FirebaseRemoteConfig.getInstance();
                    }
                    if (!TextUtils.isEmpty(configKey)) {
                        value = configCache.remoteConfig.getValue(configKey).asString();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                enabled = expected.equals(value);
            } catch (Exception unused) {
            }
            if (enabled && decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(systemUiVisibility);
                decorView.setOnSystemUiVisibilityChangeListener(new VisibilityListener(decorView, systemUiVisibility));
            }
        }
    }
}
