/*
 * Pairs a timestamp and an arbitrary payload with the source id given to NamedElement; both are
 * set only in the constructor.
 */
package unnamed;

public abstract class TimestampedPayload extends NamedElement {
    private long timestamp;
    private Object payload;

    public TimestampedPayload(long timestamp, Object payload, String sourceId) {
        super(sourceId);
        this.timestamp = timestamp;
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
