package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
   public boolean open;
   public final JsonWriter jsonWriter;
   public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
   public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
   public final ObjectEncoder<Object> fallbackEncoder;
   public final boolean ignoreNullValues;

   public JsonValueWriter(Writer writer, HashMap objectEncoders, HashMap valueEncoders, UnsupportedTypeEncoder fallbackEncoder, boolean ignoreNullValues) {
      this.open = true;
      this.jsonWriter = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
      String name = field.getName();
      this.ensureOpen();
      JsonWriter writer = this.jsonWriter;
      writer.name(name);
      this.ensureOpen();
      writer.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
      String name = field.getName();
      this.ensureOpen();
      JsonWriter writer = this.jsonWriter;
      writer.name(name);
      this.ensureOpen();
      writer.value((long)value);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
      return this.encodeField(value, field.getName());
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
      String name = field.getName();
      this.ensureOpen();
      JsonWriter writer = this.jsonWriter;
      writer.name(name);
      this.ensureOpen();
      writer.value(value);
      return this;
   }

   @Override
   public final ValueEncoderContext add(String value) throws IOException {
      this.ensureOpen();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final ValueEncoderContext add(boolean value) throws IOException {
      this.ensureOpen();
      this.jsonWriter.value(value);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
      return this.add(field, (double)value);
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
      return this.add(field.getName(), value);
   }

   @Override
   public final ObjectEncoderContext add(String name, Object value) throws IOException {
      return this.encodeField(value, name);
   }

   @Override
   public final ObjectEncoderContext add(String name, double value) throws IOException {
      return this.encodeField(value, name);
   }

   @Override
   public final ObjectEncoderContext add(String name, int value) throws IOException {
      return this.encodeField(value, name);
   }

   @Override
   public final ObjectEncoderContext add(String name, long value) throws IOException {
      return this.encodeField(value, name);
   }

   @Override
   public final ObjectEncoderContext add(String name, boolean value) throws IOException {
      return this.encodeField(value, name);
   }

   @Override
   public final ObjectEncoderContext inline(Object value) throws IOException {
      return this.encodeValue(value);
   }

   @Override
   public final ObjectEncoderContext nested(String name) throws IOException {
      throw new EncodingException("nested() is not supported for JSON: " + name);
   }

   @Override
   public final ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
      return this.nested(field.getName());
   }

   @Override
   public final ValueEncoderContext add(float value) throws IOException {
      return this.encodeValue(value);
   }

   @Override
   public final ValueEncoderContext add(double value) throws IOException {
      return this.encodeValue(value);
   }

   @Override
   public final ValueEncoderContext add(int value) throws IOException {
      return this.encodeValue(value);
   }

   @Override
   public final ValueEncoderContext add(long value) throws IOException {
      return this.encodeValue(value);
   }

   @Override
   public final ValueEncoderContext add(byte[] value) throws IOException {
      return this.encodeValue(value);
   }

   public final JsonValueWriter encodeValue(Object value) throws IOException {
      JsonWriter writer = this.jsonWriter;
      if(value == null) {
         writer.nullValue();
         return this;
      } else if(value instanceof Number) {
         writer.value((Number)value);
         return this;
      } else if(value.getClass().isArray()) {
         if(value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            this.ensureOpen();
            String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            writer.value(encoded);
            return this;
         } else {
            writer.beginArray();
            int length;
            int index;
            if(value instanceof int[]) {
               int[] ints = (int[])value;
               length = ints.length;

               for(index = 0; index < length; ++index) {
                  writer.value((long)ints[index]);
               }
            } else if(value instanceof long[]) {
               long[] longs = (long[])value;
               length = longs.length;

               for(index = 0; index < length; ++index) {
                  long element = longs[index];
                  this.ensureOpen();
                  writer.value(element);
               }
            } else if(value instanceof double[]) {
               double[] doubles = (double[])value;
               length = doubles.length;

               for(index = 0; index < length; ++index) {
                  writer.value(doubles[index]);
               }
            } else if(value instanceof boolean[]) {
               boolean[] booleans = (boolean[])value;
               length = booleans.length;

               for(index = 0; index < length; ++index) {
                  writer.value(booleans[index]);
               }
            } else if(value instanceof Number[]) {
               Number[] numbers = (Number[])value;
               length = numbers.length;

               for(index = 0; index < length; ++index) {
                  this.encodeValue(numbers[index]);
               }
            } else {
               Object[] objects = (Object[])value;
               length = objects.length;

               for(index = 0; index < length; ++index) {
                  this.encodeValue(objects[index]);
               }
            }

            writer.endArray();
            return this;
         }
      } else if(value instanceof Collection) {
         Collection collection = (Collection)value;
         writer.beginArray();
         Iterator iterator = collection.iterator();

         while(iterator.hasNext()) {
            this.encodeValue(iterator.next());
         }

         writer.endArray();
         return this;
      } else if(value instanceof Map) {
         Map map = (Map)value;
         writer.beginObject();
         Iterator iterator = map.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            Object key = entry.getKey();

            try {
               this.encodeField(entry.getValue(), (String)key);
            } catch (ClassCastException e) {
               String message = String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()});
               throw new EncodingException(message, e);
            }
         }

         writer.endObject();
         return this;
      } else {
         Class type = value.getClass();
         ObjectEncoder objectEncoder = (ObjectEncoder)this.objectEncoders.get(type);
         if(objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(value, this);
            writer.endObject();
            return this;
         } else {
            type = value.getClass();
            ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(type);
            if(valueEncoder != null) {
               valueEncoder.encode(value, this);
               return this;
            } else if(value instanceof Enum) {
               String name = ((Enum)value).name();
               this.ensureOpen();
               writer.value(name);
               return this;
            } else {
               writer.beginObject();
               this.fallbackEncoder.encode(value, this);
               writer.endObject();
               return this;
            }
         }
      }
   }

   public final JsonValueWriter encodeField(Object value, String name) throws IOException {
      boolean skipNulls = this.ignoreNullValues;
      JsonWriter writer = this.jsonWriter;
      JsonValueWriter result;
      if(skipNulls) {
         if(value == null) {
            result = this;
         } else {
            this.ensureOpen();
            writer.name(name);
            result = this.encodeValue(value);
         }
      } else {
         this.ensureOpen();
         writer.name(name);
         if(value == null) {
            writer.nullValue();
            result = this;
         } else {
            result = this.encodeValue(value);
         }
      }

      return result;
   }

   public final void ensureOpen() throws IOException {
      if(!this.open) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }
}
