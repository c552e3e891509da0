package app.json;

import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class JsonEncoderBuilder implements EncoderConfig<JsonEncoderBuilder> {
   public static final UnsupportedTypeEncoder defaultEncoder = new UnsupportedTypeEncoder();
   public static final StringEncoder stringEncoder = new StringEncoder();
   public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
   public static final DateEncoder dateEncoder = new DateEncoder();
   public final HashMap objectEncoders = new HashMap();
   public final HashMap valueEncoders = new HashMap();
   public final UnsupportedTypeEncoder fallbackEncoder;
   public boolean ignoreNullValues;

   public JsonEncoderBuilder(

   ) {
      this.fallbackEncoder = defaultEncoder;
      this.ignoreNullValues = false;
      valueEncoders.put(String.class, stringEncoder);
      objectEncoders.remove(String.class);
      valueEncoders.put(Boolean.class, booleanEncoder);
      objectEncoders.remove(Boolean.class);
      valueEncoders.put(Date.class, dateEncoder);
      objectEncoders.remove(Date.class);
   }

   @Override
   public final JsonEncoderBuilder registerEncoder(Class type, ValueEncoder encoder) {
      valueEncoders.put(type, encoder);
      objectEncoders.remove(type);
      return this;
   }

   public final JsonEncoderBuilder registerEncoder(Class type, ObjectEncoder encoder) {
      objectEncoders.put(type, encoder);
      valueEncoders.remove(type);
      return this;
   }

   public static final class DateEncoder implements ValueEncoder {
      public static final SimpleDateFormat formatter;

      static {
         formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
         formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      @Override
      public final void encode(Object value, Object context) throws IOException {
         value = (Date)value;
         ((ValueEncoderContext) context).add(formatter.format((Date)value));
      }
   }
}
