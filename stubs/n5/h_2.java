// Stand-in for Google Mobile Ads' AdValue under its obfuscated name: a = precision type (0-3), b = value in micros.
package n5;

public class h_2 {
    public final int a;
    public final long b;

    public h_2(int precisionType, long valueMicros) {
        a = precisionType;
        b = valueMicros;
    }
}
