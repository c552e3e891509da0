package app.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class BooleanEncoder implements ValueEncoder {
   @Override
   public final void encode(Object value, Object context) throws IOException {
      value = (Boolean)value;
      ((ValueEncoderContext)context).add((Boolean)value);
   }
}
