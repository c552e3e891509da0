// Stand-in for the measurement SDK's API interface under its obfuscated name (app/measurement/MeasurementDelegate implements it).
package measurementapi;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    List getConditionalProperties(String origin, String name);
    void logEvent(Bundle params, String origin, String name);
    Map getUserProperties(String origin, String prefix, boolean flag);
    void setDefaultEventParameters(Bundle params);
    void setConditionalProperty(Bundle params, String origin, String name);
    int getMaxUserProperties(String origin);
    long getCurrentTimeMillis();
    String getAppInstanceId();
    String getCurrentScreenName();
    String getCurrentScreenClass();
    String getGmpAppId();
    void setUserId(String value);
    void setSessionTimeoutDuration(String value);
}
