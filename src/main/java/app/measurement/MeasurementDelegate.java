package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

import measurementapi.MeasurementApi;

public final class MeasurementDelegate implements MeasurementApi {
   public final zzef delegate;

   public MeasurementDelegate(zzef delegate) {
      this.delegate = delegate;
   }

   @Override
   public final List getConditionalProperties(String origin, String name) {
      return this.delegate.zzq(origin, name);
   }

   @Override
   public final void logEvent(Bundle params, String origin, String name) {
      this.delegate.zzw(origin, name, params);
   }

   @Override
   public final Map getUserProperties(String origin, String prefix, boolean flag) {
      return this.delegate.zzr(origin, prefix, flag);
   }

   @Override
   public final void setDefaultEventParameters(Bundle params) {
      this.delegate.zzE(params);
   }

   @Override
   public final void setConditionalProperty(Bundle params, String origin, String name) {
      this.delegate.zzz(origin, name, params);
   }

   @Override
   public final int getMaxUserProperties(String origin) {
      return this.delegate.zza(origin);
   }

   @Override
   public final long getCurrentTimeMillis() {
      return this.delegate.zzb();
   }

   @Override
   public final String getAppInstanceId() {
      return this.delegate.zzm();
   }

   @Override
   public final String getCurrentScreenName() {
      return this.delegate.zzn();
   }

   @Override
   public final String getCurrentScreenClass() {
      return this.delegate.zzo();
   }

   @Override
   public final String getGmpAppId() {
      return this.delegate.zzp();
   }

   @Override
   public final void setUserId(String value) {
      this.delegate.zzv(value);
   }

   @Override
   public final void setSessionTimeoutDuration(String value) {
      this.delegate.zzx(value);
   }
}
