// Stand-in for Google Mobile Ads' internal request parameters (short name as the code imports it).
package client;

public class RequestParams {
    public RequestParams(RequestParamsBuilder builder) {}
}
