package config;

import app.analytics.StringDecoder;

/** The Remote Config key of the immersive-window flag. */
public final class ConfigKeys {
    /**
     * Decoded once, at class load; every reader shares that String.
     */
    public static final String KEY = StringDecoder.decode("", "");
}
