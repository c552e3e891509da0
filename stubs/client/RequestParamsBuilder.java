// Stand-in for Google Mobile Ads' internal request-parameter builder (short name as the code imports it):
// the test devices of a request.
package client;

import java.util.HashSet;

public class RequestParamsBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
