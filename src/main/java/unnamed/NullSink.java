/*
 * A DataSink that drops every write and keeps no state; delayedWriter returns the same instance,
 * so nested writes are dropped too.
 */
package unnamed;

public final class NullSink implements DataSink {
    public void writeShort(final int value) {
    }

    public void writeDouble(final double value) {
    }

    public void writeInt(final int value) {
    }

    public DataWriter delayedWriter(final int size) {
        return this;
    }

    public void writeLong(final long value) {
    }

    public void write(final byte[] buffer, final int offset, final int length) {
    }

    public void writeByte(final int value) {
    }

    public void write(final byte[] buffer) {
    }
}
