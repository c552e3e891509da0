package app.rating;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import config.ConfigCache;
import config.ConfigKeys;
import util.StringDecoder;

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
                        configCache.remoteConfig = w9.f_2.d();
                    }
                    if (!TextUtils.isEmpty(configKey)) {
                        d9.b_2 configValue = configCache.remoteConfig.g.d(configKey);
                        String str;
                        if (configValue.b == 0) {
                            str = "";
                        } else {
                            str = configValue.a;
                            if (str == null) {
                                throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                            }
                        }
                        value = str;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                enabled = expected.equals(value);
            } catch (Exception unused) {
            }
            if (enabled && decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility() | 4096 | 2;
                decorView.setSystemUiVisibility(systemUiVisibility);
                decorView.setOnSystemUiVisibilityChangeListener(new VisibilityListener(decorView, systemUiVisibility));
            }
        }
    }
}
