// Stand-in for a Google measurement internal value supplier interface (not served here).
package measurement;

public interface ValueSupplier {
    Object zza();
}
