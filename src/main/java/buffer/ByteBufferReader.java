package buffer;

import app.compose.saver.ValueResolver;

import java.nio.ByteBuffer;

public class ByteBufferReader {
    public ByteBuffer buffer;
    public int size;
    public int offset;
    public int length;

    /**
     * On first construction this creates the shared ValueResolver with argument 2. Later readers
     * reuse whatever instance is already set.
     */
    public ByteBufferReader() {
        if (ValueResolver.instance == null) {
            ValueResolver.instance = new ValueResolver(2);
        }
    }

    // Reads the short stored at the given position past offset, or 0 when the position is not below length.
    public final int readShort(int defaultValue) {
        if (defaultValue < this.length) {
            return this.buffer.getShort(this.offset + defaultValue);
        }
        return 0;
    }
}
