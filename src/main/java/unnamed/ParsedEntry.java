/*
 * Reads a record from a DataInput and, when it is a BeginTag, the record after it too; a
 * ChildRecord found there is kept apart and left out of the caller's list. The byte length of what
 * was read is kept with it. open checks the child's data against an EntryKey built from the
 * child's identifier and the current name, then wraps the given stream with that key and length.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;

/**
 * 已解析条目
 */
public final class ParsedEntry {

    private final boolean flagged;
    private final Entry2 suffix;
    private final int length;
    private final ChildRecord child;

    public boolean isFlagged() {
        return flagged;
    }

    public Entry2 getSuffix() {
        return suffix;
    }

    public DataInput open(InputStream inputStream) {
        ChildRecord tag = this.child;
        String sheetName = EntryKey.getCurrentName();
        EntryKey formulaParser;
        if (sheetName == null) {
            // Uses child, so open needs a ParsedEntry for which hasChild is true.
            formulaParser = EntryKey.of(tag.getIdentifier());
        } else {
            formulaParser = EntryKey.of(sheetName, tag.getIdentifier());
        }

        // A mismatch throws before any DataInput is created.
        if (!formulaParser.matches(tag.getData(), tag.getCheck())) {
            String where = sheetName == null ? ImageExporter.getString("") : StringXorHelper.getString("");
            throw new EntryException(where + ImageExporter.getString(""));
        }
        return new DataInput(inputStream, formulaParser, length);
    }

    /**
     * @return {@code true} if a {@link ChildRecord} was read.
     */
    public boolean hasChild() {
        return child != null;
    }

    /**
     * @param is 读取来源
     * @param positionAfterSID 读到的记录依次加入此列表
     */
    public ParsedEntry(DataInput is, List<Entry2> positionAfterSID) {
        ChildRecord uniformName;
        int lengthCount = 0;
        is.nextRecord();
        // Adds 4 to the record's body length, so a 16-byte body counts 20.
        lengthCount += 4 + is.getLength();
        Entry2 rts = RecordIO.read(is);
        positionAfterSID.add(rts);
        if (!(rts instanceof BeginTag)) {
            flagged = false;
            uniformName = null;
        } else {
            flagged = true;
            if (is.hasNextRecord()) {
                is.nextRecord();
                rts = RecordIO.read(is);
                // The second record is counted by its own getRecordSize.
                lengthCount += rts.getRecordSize();
                positionAfterSID.add(rts);
                if (!(rts instanceof ChildRecord)) {
                    uniformName = null;
                    if (rts instanceof EndTag) {
                        // An EndTag straight after the BeginTag is rejected.
                        throw new IllegalStateException(StringXorHelper.getString(""));
                    }
                } else {
                    uniformName = (ChildRecord) rts;
                    // returned list should not include uniformName
                    positionAfterSID.remove(positionAfterSID.size() - 1);
                    // With the child removed, suffix goes back to the first record, the BeginTag.
                    rts = positionAfterSID.get(0);
                }
            } else {
                uniformName = null;
            }
        }

        this.length = lengthCount;
        this.child = uniformName;
        // suffix is the last record read, except when a child was found, where it is the first.
        this.suffix = rts;
    }
}
