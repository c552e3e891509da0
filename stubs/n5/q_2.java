// Stand-in for Google Mobile Ads' OnPaidEventListener under its obfuscated name (a = onPaidEvent).
package n5;

public interface q_2 {
    void a(h_2 value);
}
