/*
 * Serializes objects into protobuf wire format on the stream out, writing each field as a varint
 * tag, (field number << 3) | wire type, followed by its payload. encodeObject dispatches on the
 * value's runtime type to the string, collection, map, number, boolean, byte-array and enum
 * writers, then to encoders registered by exact class, and last to fallbackEncoder. Nested
 * messages go through encodeNested, which runs the encoder twice: once into a CountingOutputStream
 * to learn the length, then into the real stream after the tag and length. With ignoreDefault set,
 * zero and empty values are left out entirely.
 */
package proto;

import com.google.android.gms.internal.ads.gq0;
import enums.ProtoEnumValue;
import y.n1_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "TypeParameterExplicitlyExtendsObject"})
public final class ProtobufEncoder implements o6.e_2 {

  // KEY_DESCRIPTOR and VALUE_DESCRIPTOR differ only in their name and in the value 1 or 2 stored
  // in Y before building.
  public static final o6.c_2 KEY_DESCRIPTOR;

  static {
    n1_2 builder = o6.c_2.a("key");
    gq0 builder2 = gq0.h();
    builder2.Y = 1;
    builder.h(builder2.f());
    KEY_DESCRIPTOR = builder.a();
  }

  public static final o6.c_2 VALUE_DESCRIPTOR;

  static {
    n1_2 builder = o6.c_2.a("value");
    gq0 builder2 = gq0.h();
    builder2.Y = 2;
    builder.h(builder2.f());
    VALUE_DESCRIPTOR = builder.a();
  }

  // Used as the nested encoder for every map entry in encodeObject.
  public static final q6.a_2 ENCODING_CONFIG = new q6.a_2(1);

  // out is not final because encodeNested swaps in a counting stream and then restores it; every
  // write goes through this field.
  public OutputStream out;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final o6.d_2 fallbackEncoder;
  // One context object is shared and reset before each value-encoder call, so it holds only the
  // latest call's field and skipDefault.
  public final ProtobufEncoderContext contextAdapter = new ProtobufEncoderContext(this);

  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public ProtobufEncoder(
      ByteArrayOutputStream out,
      Map objectEncoders,
      Map valEncoders,
      o6.d_2 fallbackEncoder) {
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  // Reads the tag from the Protobuf annotation stored under field.b; a field without that
  // annotation throws o6.b_2.
  public static int getFieldNumber(o6.c_2 field) {
    Protobuf proto = (Protobuf) field.b.get(Protobuf.class);
    if (proto != null) {
      return ((ProtobufConfig) proto).tag;
    }

    throw new o6.b_2("Field has no @Protobuf config");
  }

  @Override
  public final o6.e_2 a(o6.c_2 field, double value) throws IOException {
    encodeDouble(field, value, true);
    return this;
  }

  @Override
  public final o6.e_2 b(o6.c_2 field, int value) throws IOException {
    encodeInt(field, value, true);
    return this;
  }

  @Override
  public final o6.e_2 c(o6.c_2 field, long value) throws IOException {
    encodeLong(field, value, true);
    return this;
  }

  public final void encodeDouble(o6.c_2 field, double val, boolean ignoreDefault) throws IOException {
    // -0.0 == 0 is true, so negative zero is skipped as well; NaN is not equal to 0 and is
    // written.
    if (ignoreDefault && val == 0) return;

    // Wire type of double is 1.
    int wireType = 1;
    // For field 3 the tag is (3 << 3) | 1 = 25, followed by 8 little-endian bytes.
    writeVarint32((getFieldNumber(field) << 3) | wireType);
    out.write(
        ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(val).array());
  }

  @Override
  public final o6.e_2 f(o6.c_2 field, Object value) throws IOException {
    encodeObject(field, value, true);
    return this;
  }

  @Override
  public final o6.e_2 g(o6.c_2 field, boolean value) throws IOException {
    // false becomes 0 and is therefore skipped like any other default.
    encodeInt(field, value ? 1 : 0, true);
    return this;
  }

  public final void encodeInt(o6.c_2 field, int val, boolean ignoreDefault) throws IOException {
    if (ignoreDefault && val == 0) return;

    Protobuf annotation = (Protobuf) field.b.get(Protobuf.class);
    if (annotation == null) {
      throw new o6.b_2("Field has no @Protobuf config");
    }
    ProtobufConfig proto = (ProtobufConfig) annotation;
    int wireType;
    int tag;

    // Ordinal 0 writes a plain varint, 1 a zig-zag varint and 2 a fixed 4-byte little-endian
    // value; any other ordinal writes nothing, not even the tag.
    switch (proto.encoding.ordinal()) {
      case 0:
        wireType = 0;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        // A negative value goes through the unsigned shift in writeVarint32, so -1 takes five
        // bytes: four 0xFF and then 0x0F.
        writeVarint32(val);
        break;
      case 2:
        wireType = 5;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(val).array());
        break;
      case 1:
        wireType = 0;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        // Small magnitudes get small codes: 0 gives 0, -1 gives 1, 1 gives 2 and -2 gives 3.
        writeVarint32((val << 1) ^ (val >> 31)); // zig-zag
        break;
    }
  }

  public final void encodeLong(o6.c_2 field, long val, boolean ignoreDefault) throws IOException {
    if (ignoreDefault && val == 0) return;

    Protobuf annotation = (Protobuf) field.b.get(Protobuf.class);
    if (annotation == null) {
      throw new o6.b_2("Field has no @Protobuf config");
    }
    ProtobufConfig proto = (ProtobufConfig) annotation;
    int wireType;
    int tag;

    // Uses the same ordinals as encodeInt, but the fixed form is 8 bytes under wire type 1 and the
    // varint forms use writeVarint64.
    switch (proto.encoding.ordinal()) {
      case 0:
        wireType = 0;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        writeVarint64(val);
        break;
      case 2:
        wireType = 1;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(val).array());
        break;
      case 1:
        wireType = 0;
        tag = proto.tag;
        writeVarint32((tag << 3) | wireType);
        writeVarint64((val << 1) ^ (val >> 63)); // zig-zag
        break;
    }
  }

  public final void encodeObject(o6.c_2 field, Object val, boolean ignoreDefault) throws IOException {
    if (val == null) return;

    if (val instanceof CharSequence) {
      CharSequence str = (CharSequence) val;
      // Emptiness is checked in chars, but the length prefix counts UTF-8 bytes, so "é" is one
      // char yet is written with length 2.
      if (ignoreDefault && str.length() == 0) return;

      int wireType = 2; // len
      writeVarint32((getFieldNumber(field) << 3) | wireType);
      byte[] bytes = str.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      out.write(bytes);
      return;
    }

    if (val instanceof Collection) {
      for (Object o : (Collection) val) {
        // Elements are written with ignoreDefault false, so zeros and empty strings still appear
        // as repeated entries; null elements are dropped by the null check.
        encodeObject(field, o, false);
      }
      return;
    }

    if (val instanceof Map) {
      Map map = (Map) val;
      Set<Map.Entry> entries = map.entrySet();
      for (Map.Entry entry : entries) {
        // Each entry is written as a nested message through ENCODING_CONFIG, even when it encodes
        // to nothing.
        encodeNested(ENCODING_CONFIG, field, entry, false);
      }
      return;
    }

    // Double and Float are tested before Number; otherwise they would reach encodeLong through
    // longValue and lose their fraction.
    if (val instanceof Double) {
        Double doub = (Double) val;
        encodeDouble(field, doub, ignoreDefault);
        return;
    }

    if (val instanceof Float) {
      Float num = (Float) val;
      if (!ignoreDefault || num != 0) {
        int wireType = 5; // 32bit
        writeVarint32((getFieldNumber(field) << 3) | wireType);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(num).array());
      }
      return;
    }

    if (val instanceof Number) {
      Number num = (Number) val;
      // Integer, Long, Short and other Number types all go through encodeLong, so the field's
      // annotation decides between varint, zig-zag and the 8-byte form.
      encodeLong(field, num.longValue(), ignoreDefault);
      return;
    }

    if (val instanceof Boolean) {
      encodeInt(field, ((Boolean) val).booleanValue() ? 1 : 0, ignoreDefault);
      return;
    }

    if (val instanceof byte[]) {
      byte[] bytes = (byte[]) val;
      if (ignoreDefault && bytes.length == 0) return;

      int wireType = 2; // len
      writeVarint32((getFieldNumber(field) << 3) | wireType);
      writeVarint32(bytes.length);
      out.write(bytes);
      return;
    }

    // Registered encoders are found by exact runtime class, so a subclass of a registered type is
    // not matched here.
    o6.d_2 encoder = (o6.d_2) this.objectEncoders.get(val.getClass());
    if (encoder != null) {
      encodeNested(encoder, field, val, ignoreDefault);
      return;
    }
    o6.a_2 encoder2 = (o6.f_2) this.valueEncoders.get(val.getClass());
    if (encoder2 != null) {
      ProtobufEncoderContext val_adapter = contextAdapter;
      // Resetting encoded, field and skipDefault gives each value-encoder call a fresh state on
      // the shared context.
      val_adapter.encoded = false;
      val_adapter.field = field;
      val_adapter.skipDefault = ignoreDefault;
      encoder2.a(val, val_adapter);
      return;
    }
    if (val instanceof ProtoEnum) {
      // Enums are encoded with ignoreDefault true whatever the caller passed, so a number or
      // ordinal of 0 is never written, even inside a collection.
      encodeInt(field, ((ProtoEnumValue) val).number, true);
      return;
    }

    if (val instanceof Enum) {
      encodeInt(field, ((Enum) val).ordinal(), true);
      return;
    }

    // Any value not matched above is written as a nested message through fallbackEncoder.
    encodeNested(fallbackEncoder, field, val, ignoreDefault);
  }

  public final void encodeNested(
      o6.d_2 enc, o6.c_2 field, Object val, boolean ignoreDefault) throws IOException {
    long nestedSize;

    // The size is measured first because the length prefix must come before the nested bytes, and
    // an OutputStream cannot go back to insert it.
    CountingOutputStream countingStream = new CountingOutputStream();
    countingStream.count = 0L;
    try {
      OutputStream previousStream = out;
      try {
        out = countingStream;
        enc.a(val, this);
      } finally {
        // out is restored even if the encoder throws, so later writes never land in the counting
        // stream.
        out = previousStream;
      }
      nestedSize = countingStream.count;
    } catch (Throwable t) {
      try {
        countingStream.close();
      } catch (Throwable t2) {
        t.addSuppressed(t2);
      }

      throw t;
    }
    countingStream.close();

    // An empty nested message is skipped only when ignoreDefault is set; map entries pass false
    // and are always written.
    if (ignoreDefault && nestedSize == 0) return;

    int wireType = 2; // len
    writeVarint32((getFieldNumber(field) << 3) | wireType);
    writeVarint64(nestedSize);
    // The encoder runs a second time into the real stream, so it must write exactly the bytes it
    // counted or the length prefix will be wrong.
    enc.a(val, this);
  }

  public final void writeVarint32(int value) throws IOException {
    while (true) {
      // Seven bits go out per byte, low bits first, with 0x80 marking that more bytes follow: 300
      // writes 0xAC and then 0x02.
      if ((value & ~0x7F) == 0) {
        out.write(value);
        return;
      } else {
        out.write((value & 0x7F) | 0x80);
        // The unsigned shift lets a negative value finish after five bytes; an arithmetic shift
        // would keep -1 at -1 and never end.
        value >>>= 7;
      }
    }
  }

  public final void writeVarint64(long value) throws IOException {
    while (true) {
      if ((value & ~0x7FL) == 0) {
        out.write((int) value);
        return;
      } else {
        out.write(((int) value & 0x7F) | 0x80);
        // A 64-bit value takes at most ten bytes, and a negative long always takes all ten because
        // bit 63 is set.
        value >>>= 7;
      }
    }
  }
}
