package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper that parses an input stream into a node stream.
 */
public final class NodeStreamReader {
	/**
	 * The Source.
	 */
	private final DataInput source;
	/**
	 * The Is lenient.
	 */
	private final boolean lenient;
	/**
	 * The Nodes.
	 */
	private Entry2[] pending;
	/**
	 * The At end.
	 */
	private boolean atEnd;
	/**
	 * The Depth.
	 */
	private int depth;
	/**
	 * The current container node.
	 */
	private Entry2 current = null;
	/**
	 * The Pending idx.
	 */
	private int pendingIndex = -1;
	/**
	 * The Current sink.
	 */
	private HeaderBox sink = new HeaderBox();

	/**
	 * Constructs a <code>NodeStreamReader</code> which reads from the input stream provided and optionally applies lenient parsing rules.
	 *
	 * @param in      the stream from which to read
	 * @param lenient whether to enable lenient parsing rules
	 */
	public NodeStreamReader(final InputStream in, final boolean lenient) {
		DataInput src = new DataInput(in);
		final List pending = new ArrayList();
		final ParsedEntry extent = new ParsedEntry(src, pending);
		if (extent.hasChild()) {
			src = extent.open(in);
		}
		if (!pending.isEmpty()) {
			this.pending = new Entry2[pending.size()];
			pending.toArray(this.pending);
			pendingIndex = 0;
		}
		this.source = src;
		this.lenient = lenient;
		current = extent.getSuffix();
		depth = extent.isFlagged() ? 1 : 0;
		atEnd = false;
	}

	/**
	 * Returns the next node in the stream, continuing to parse the input stream if necessary to identify the node, or <code>null</code> if the end of the stream has been reached.
	 *
	 * @return the next node in the stream
	 */
	public Entry2 next() {
		Entry2 pendingAnswer = takePending();
		if (pendingAnswer == null) {
			while (source.hasNext()) {
				if (atEnd && source.peekTag() != 2057)
					return null;
				source.advance();
				Entry2 answer = readNext();
				if (answer != null)
					return answer;
			}
			return null;
		} else
			return pendingAnswer;
	}

	/**
	 * Takes a queued node, if any are available (in the correct order), and returns it; otherwise returns <code>null</code>.
	 *
	 * @return a queued node, if any, or <code>null</code>
	 */
	private Entry2 takePending() {
		if (pending != null) {
			int idx = pendingIndex;
			if (idx < pending.length) {
				Entry2 answer = pending[idx];
				pendingIndex = idx + 1;
				return answer;
			} else {
				pendingIndex = -1;
				pending = null;
			}
		}
		return null;
	}

	/**
	 * Reads the next node from the input stream, returning <code>null</code> when the current node cannot be identified.
	 *
	 * @return the next node in the stream, if available, or <code>null</code>
	 */
	private Entry2 readNext() {
		Entry2 answer = RecordIO.read(source);
		atEnd = false;
		if (answer instanceof BeginTag) {
			depth++;
		} else if (answer instanceof EndTag) {
			depth--;
			if (depth < 1) {
				atEnd = true;
			}
		} else if (answer instanceof CellOffsetRecord) {
			answer = null;
		} else if (answer instanceof DoubleTag) {
			answer = RecordIO.resolve((DoubleTag) answer);
		} else if (answer instanceof GroupEntry) {
			pending = RecordIO.expand((GroupEntry) answer);
			pendingIndex = 1;
			answer = pending[0];
		}
		// attach tag 235 nodes to the current container
		else if (answer.getTag() == 235
				&& current instanceof ExtensionEntry) {
			ExtensionEntry jp2HeaderBox = (ExtensionEntry) current;
			jp2HeaderBox.addExtension((ExtensionEntry) answer);
			answer = null;
		} else if (answer.getTag() == 60) {
			AttachedEntry cmap = (AttachedEntry) answer;
			if (current instanceof DataBox || current instanceof ArchiveEntry) {
				sink.addContent(cmap.getContent());
				answer = (lenient) ? answer : null;
			} else if (current instanceof ExtensionEntry) {
				ExtensionEntry jp2HeaderBox = (ExtensionEntry) current;
				jp2HeaderBox.addContent(cmap.getContent());
				answer = null;
			} else if (current instanceof HeaderBox) {
				HeaderBox imageHeaderBox = (HeaderBox) current;
				imageHeaderBox.addContent(cmap.getContent());
				answer = null;
			} else if (current instanceof MarkerSegment) {
				// returned as is
			} else if (current instanceof EndTag) {
				// returned as is
			} else
				throw new RecordFormatException(BoxStrings.decode("") + current.getClass());
		} else {
			current = answer;
			if (answer instanceof HeaderBox)
				sink = (HeaderBox) answer;
		}
		return answer;
	}
}
