/*
 * Timestamped payload whose two-argument constructor derives a description from the timestamp in
 * decimal, through CodeTable.lookupString and as hex, joined with ValueStrings and ValueLabels
 * pieces, then delegates to the three-argument constructor.
 */
package unnamed;

public class IdentifiedValue extends TimestampedPayload {

    /**
     * Constructor
     */
    public IdentifiedValue(final long timestamp, final Object value) {
        this(timestamp, value, ValueStrings.decode("")+
                timestamp+
                ValueLabels.decode("") + CodeTable.lookupString(timestamp) +
                ValueStrings.decode("")+
                HexFormat.longToHex(timestamp)+
                ValueLabels.decode(""));
    }

    /**
     * Constructor.
     */
    public IdentifiedValue(final long timestamp, final Object value, final String description) {
        super(timestamp, value, description);
    }
}
