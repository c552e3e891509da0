package app.json;

import encoding.EncodingException;
import encoding.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
   @Override
   public final void encode(Object value, Object context) {
      Class type = value.getClass();
      throw new EncodingException("Couldn't find encoder for type " + type.getCanonicalName());
   }
}
