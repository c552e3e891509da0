// Stand-in for the app's native string library (ltd.zank.decode), which is not here. Its flag `a` says
// whether the native part loaded: nothing native ships here, so the load fails and `a` is false.
package ltd.zank.decode;

public class Decoder {
    public static boolean a = load();

    private static boolean load() {
        try {
            System.loadLibrary("zoe");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
