package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedTypeEncoder implements ObjectEncoder {
   @Override
   public final void encode(Object value, Object context) {
      Class type = value.getClass();
      throw new EncodingException("Couldn't find encoder for type " + type.getCanonicalName());
   }
}
