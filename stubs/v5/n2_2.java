// Stand-in for Google Mobile Ads' internal request-parameter builder under its obfuscated name: d = test devices.
package v5;

import java.util.HashSet;

public class n2_2 {
    public final HashSet<String> d = new HashSet<>();
}
