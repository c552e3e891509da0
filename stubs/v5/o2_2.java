// Stand-in for Google Mobile Ads' internal request parameters under their obfuscated name.
package v5;

public class o2_2 {
    public o2_2(n2_2 builder) {}
}
