// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name; every load here ends in "no fill".
package n5;

public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }

    /** Reports "no fill" (code 3) on the main thread, as the SDK reports a load result. */
    static void noFill(final c_2 listener) {
        com.google.android.gms.ads.LoadAdError.noFill(() -> { if (listener != null) listener.onAdFailedToLoad(new m_2(3, "No fill.")); });
    }
}
