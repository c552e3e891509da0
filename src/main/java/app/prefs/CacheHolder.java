package app.prefs;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class CacheHolder implements SharedPreferences {
   public final SharedPreferences delegate;

   public CacheHolder(SharedPreferences delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean contains(String key) {
      return this.delegate.contains(key);
   }

   @Override
   public final Editor edit() {
      return this.delegate.edit();
   }

   @Override
   public final Map<String, ?> getAll() {
      return this.delegate.getAll();
   }

   @Override
   public final boolean getBoolean(String key, boolean defaultValue) {
      return this.delegate.getBoolean(key, defaultValue);
   }

   @Override
   public final float getFloat(String key, float defaultValue) {
      return this.delegate.getFloat(key, defaultValue);
   }

   @Override
   public final int getInt(String key, int defaultValue) {
      return this.delegate.getInt(key, defaultValue);
   }

   @Override
   public final long getLong(String key, long defaultValue) {
      return this.delegate.getLong(key, defaultValue);
   }

   @Override
   public final String getString(String key, String defaultValue) {
      return this.delegate.getString(key, defaultValue);
   }

   @Override
   public final Set<String> getStringSet(String key, Set<String> defaultValues) {
      return this.delegate.getStringSet(key, defaultValues);
   }

   @Override
   public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
      this.delegate.registerOnSharedPreferenceChangeListener(listener);
   }

   @Override
   public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
      this.delegate.unregisterOnSharedPreferenceChangeListener(listener);
   }
}
