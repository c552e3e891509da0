// Stand-in for the measurement SDK's client (play-services-measurement, not served here; app/measurement/MeasurementDelegate).
// Nothing is measured or sent: it keeps what it is given and answers from that.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzef {
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private Bundle defaultEventParameters = new Bundle();
    private String userId;
    private String sessionTimeout;

    public List<Bundle> zzq(String origin, String name) { return new ArrayList<>(conditionalProperties); }
    public void zzw(String origin, String name, Bundle params) {}
    public Map<String, Object> zzr(String origin, String prefix, boolean flag) { return new HashMap<>(userProperties); }
    public void zzE(Bundle params) { defaultEventParameters = params; }
    public void zzz(String origin, String name, Bundle params) { conditionalProperties.add(params); }
    public int zza(String origin) { return 25; }
    public long zzb() { return System.currentTimeMillis(); }
    public String zzm() { return null; }
    public String zzn() { return null; }
    public String zzo() { return null; }
    public String zzp() { return null; }
    public void zzv(String value) { userId = value; }
    public void zzx(String value) { sessionTimeout = value; }
}
