/*
 * Forwards every stored event to a delegate sink while indexing two kinds of events locally.
 * NumberedEntry events are keyed by id, and IndexedRecord2 events are appended in arrival order.
 * findIndex maps a channel's limit to a stored record's position, and lookupText turns that
 * position into a name. formatValue combines the name with the channel's number. Lookups see only
 * events stored before the call.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * A MessageFormatter stores some events locally,
 * then forwards every event to an underlying RecordSink.
 */
public class MessageFormatter implements RecordSink {
	private final RecordSink delegate;
	private final LocaleAwareFormat localeFormatter;
	private final NumberFormat numberFormat; 
	/**
	 * A later entry with the same id replaces the earlier one.
	 */
	private final Map<Integer, NumberedEntry> entriesById
			= new Hashtable<Integer, NumberedEntry>();
	/**
	 * The list position is what a channel's getLimit selects.
	 */
	private final List<IndexedRecord2> records 
			= new ArrayList<IndexedRecord2>();

	/**
	 * An event of both types goes into both collections.
	 */
	public void storeLocally(Event event) {
		if (event instanceof NumberedEntry) {
			final NumberedEntry e = (NumberedEntry) event;
			entriesById.put(e.getId(), e);
		}
		if (event instanceof IndexedRecord2) {
			final IndexedRecord2 e = (IndexedRecord2) event;
			records.add(e);
		}
	}
	public MessageFormatter(final RecordSink delegate) {
		this(delegate, Locale.getDefault());
	}	
	public MessageFormatter(final RecordSink delegate, final Locale l) {
		this.delegate = delegate;
		this.localeFormatter = new LocaleAwareFormat(l);
		numberFormat = NumberFormat.getInstance(l);
	}
	// Finds the position of the record the channel refers to,
	// or -1 if there is none.
	public int findIndex(final ChannelAccessor msg) {
		// A limit at or past the end yields null, which is logged and gives -1. A negative limit
		// passes the size test, so records.get throws.
		IndexedRecord2 rec = msg.getLimit() < records.size() ? records.get(msg.getLimit()) : null;
		if (rec == null) {
			System.err.println(StringCodec.decode("") + msg.getIndex() 
					+ "" + msg.getValue() + TextCodec.decode("")
					+ msg.getLimit() + StringCodec.decode(""));
			return -1;
		} 

		return rec.getPosition();
	}
	public String lookupText(final int id) {
		String result = null;
		// Ids below StringTable.size() come from that table, and higher ids from stored entries. A
		// missing entry is logged to stderr and yields null.
		if (id >= StringTable.size()) {
			final NumberedEntry e = entriesById.get(id);
			if (e == null)
				System.err.println(StringCodec.decode("") + id + TextCodec.decode(""));
			else
				result = e.getText();
		} else {
			result = StringTable.nameOf((short) id);
		}
		return result;
	}
	public String formatName(final ChannelAccessor channel) {
		final int id = findIndex(channel);
		return id == -1 ? null : lookupText(id);
	}
	/**
	 * Only NumericAccessor and CodeBlock are accepted; anything else throws
	 * IllegalArgumentException. Without a name, the plain locale number format is used, so 1234.5
	 * in an English locale gives "1,234.5". findIndex runs twice here (once more inside
	 * formatName), so a missing record is logged twice.
	 */
	public String formatValue(final ChannelAccessor channel) {
		final double result;
		if (channel instanceof NumericAccessor) {
			final NumericAccessor numeric = (NumericAccessor) channel;
			result = numeric.getValueAsDouble();
		} else if (channel instanceof CodeBlock) {
			final CodeBlock code = (CodeBlock) channel;
			result = code.getDoubleValue();
		} else {
			throw new IllegalArgumentException(TextCodec.decode("")
					+ channel);
		}
		final int id = findIndex(channel);
		final String text = formatName(channel);
		if (text == null)
			return numberFormat.format(result);
		else
			return localeFormatter.format(result, id, text);
	}
	public void store(final Event event) {
		// Indexing locally first means the event is kept even if the delegate throws.
		storeLocally(event);
		delegate.store(event);
	}
	public int recordCount() {
		return records.size();
	}
	public int entryCount() {
		return entriesById.size();
	}
}
