// Stand-in for Google Mobile Ads' AdValue: the precision type (0-3) and the value in micros of a paid event.
package com.google.android.gms.ads;

public class AdValue {
    private final int precisionType;
    private final long valueMicros;

    public AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() { return precisionType; }

    public long getValueMicros() { return valueMicros; }
}
