package app.json;

import java.io.IOException;
import java.io.Writer;

public final class JsonEncoder {
   public final JsonEncoderBuilder builder;

   public JsonEncoder(JsonEncoderBuilder builder) {
      this.builder = builder;
   }

   public final void encode(Object value, Writer writer) throws IOException {
      JsonValueWriter valueWriter = new JsonValueWriter(writer, this.builder.objectEncoders, this.builder.valueEncoders, this.builder.fallbackEncoder, this.builder.ignoreNullValues);
      valueWriter.encodeValue(value);
      valueWriter.ensureOpen();
      valueWriter.jsonWriter.flush();
   }
}
