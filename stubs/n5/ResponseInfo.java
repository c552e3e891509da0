// Stand-in for Google Mobile Ads' ResponseInfo (its obfuscated name is not in the code): a() = the class name
// of the mediation adapter that served the ad.
package n5;

public interface ResponseInfo {
    String a();
}
