package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.StringDecoder;

public final class PrefsHelper {
   public static final int version;

   static {
      version = 0;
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
      StringDecoder.decodeToUtf8("", "");
      StringDecoder.decodeToUtf8("", "");
   }

   public static synchronized boolean getPreferenceBoolean(Context context, String key) {
      return getPreferences(context).getBoolean(key, false);
   }

   public static synchronized SharedPreferences getPreferences(Context context) {
      return context.getSharedPreferences(StringDecoder.decodeToUtf8("", ""), Context.MODE_PRIVATE);
   }
}
