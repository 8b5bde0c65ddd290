package unnamed;

/**
 * Base class for timestamped payload objects with a formatted description.
 */
public abstract class FormattedResult extends TimestampedPayload {

	public FormattedResult(long timestamp, Object payload ) {
		super(timestamp, payload, Label2.decode("") + timestamp +
				Utf8Transcoder.reverseXorString( "" )
				+ CodeTable.lookupString(timestamp) + Label2.decode( "" )+
				HexText.formatLong(timestamp) + Utf8Transcoder.reverseXorString( "" ) +
				Label2.decode("")+Utf8Transcoder.reverseXorString( "" )+Label2.decode(""));
	}
}
