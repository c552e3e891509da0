package app.json;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
   @Override
   public final void encode(Object value, Object context) throws IOException {
      value = (String)value;
      ((ValueEncoderContext)context).add((String)value);
   }
}
