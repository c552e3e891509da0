package app.json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
   @Override
   public final void encode(Object value, Object context) throws IOException {
      value = (String)value;
      ((ValueEncoderContext)context).writeString((String)value);
   }
}
