package app.analytics;

/**
 * Stand-in for the app's string-hiding library (its native decoder is not here). It decodes nothing:
 * each call hands back the text it is given, and a builder starts with that text.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }

    public static String decodeToUtf8(String text, String key) {
        return text;
    }

    public static StringBuilder decodeBuilder(String text, String key) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text, String key) {
        return new StringBuilder(text);
    }

    public static StringBuilder builder(String text, String key) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text, String key) {
        return new StringBuilder(text);
    }

    public static StringBuilder start(String text, String key) {
        return new StringBuilder(text);
    }
}
