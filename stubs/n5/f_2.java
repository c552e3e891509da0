// Stand-in for Google Mobile Ads' AdRequest (f_2) and its Builder (a_2) under their obfuscated names.
package n5;

public class f_2 {
    public f_2(a_2 builder) {}

    public static class a_2 {}
}
