package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Holds the Remote Config instance that the window flags are read from. */
public final class ConfigCache {
    /**
     * Starts null; nothing here sets it, so readers must check first.
     */
    public static ConfigCache instance;
    public FirebaseRemoteConfig remoteConfig;
}
