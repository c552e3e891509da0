package app.rating;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import app.analytics.StringDecoder;

public final class IdGenerator {
    public static final String NIBBLE_CHARS = StringDecoder.decode("", "");

    public static String generateId() {
        try {
            String uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                uuid = uuid.replaceAll(StringDecoder.decode("", ""), "");
            }
            long currentTimeMillis = System.currentTimeMillis();
            return hashString(uuid + StringDecoder.decode("", "") + currentTimeMillis);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String hashString(String str) {
        char[] chars;
        try {
            if (str == null) {
                return "";
            }
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("", ""));
            instance.update(str.getBytes(), 0, str.getBytes().length);
            byte[] digest = instance.digest();
            if (digest != null) {
                // Each byte becomes two characters, one per nibble
                char[] encoded = new char[(digest.length * 2)];
                int i = 0;
                for (byte b : digest) {
                    int next = i + 1;
                    encoded[i] = NIBBLE_CHARS.charAt((b >> 4) & 15);
                    i = next + 1;
                    encoded[next] = NIBBLE_CHARS.charAt(b & 15);
                }
                chars = encoded;
            } else {
                return "";
            }
            return String.valueOf(chars);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
