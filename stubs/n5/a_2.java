// Stand-in for Google Mobile Ads' AdError under its obfuscated name: a = code, b = message.
package n5;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        a = code;
        b = message;
    }
}
