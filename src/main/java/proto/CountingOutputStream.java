/*
 * Discards every byte written to it and only adds to the public count, which ProtobufEncoder reads
 * to measure a nested message before writing it.
 */
package proto;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {

  public long count;

  @Override
  public final void write(int i) {
    count++;
  }

  @Override
  public final void write(byte[] bytes) {
    count += bytes.length;
  }

  @Override
  public final void write(byte[] buffer, int offset, int len) {
    if (offset >= 0 && offset <= buffer.length && len >= 0) {
      int end = offset + len;
      // The end < 0 test catches int overflow of offset + len. With a 4-byte buffer, offset 2 and
      // len 3 give end 5 and throw.
      if (end <= buffer.length && end >= 0) {
        count += len;
        return;
      }
    }

    throw new IndexOutOfBoundsException();
  }
}
