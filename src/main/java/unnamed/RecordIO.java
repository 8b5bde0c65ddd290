/*
 * Turns the current record of a stream into an object chosen by the stream's tag: each known tag
 * maps to one record class, and that class's constructor reads the record's data. Every other tag
 * falls to a generic record. Two helpers rebuild number cells from compact forms. resolve copies
 * one encoded cell into a NumericAccessor. expand splits a row of encoded numbers into one
 * NumericAccessor for each column.
 */
package unnamed;

/**
 * Makes the records of a record stream: the record of the current tag of the stream, read from its data, or,
 * for a tag that has no record of its own, a record that keeps the tag and the data as they are.
 */
public final class RecordIO {

    /**
     * Private so that no instances are made; all members are static.
     */
    private RecordIO() {
    }

    /** @return the record of the stream's current tag, read from the current record's data */
    public static Entry2 read(DataInput in) {
        // Java requires the case constants of a switch to be distinct, so each tag selects exactly
        // one class; except for the end tag, the chosen constructor is given the stream and reads
        // the current record's data from it.
        switch (in.getTag()) {
            case EndTag.TYPE_CODE:
                // The end tag yields a shared instance, and the stream is not passed on, so this
                // call reads none of its data.
                return EndTag.INSTANCE;
            case ChildRecord.TYPE_CODE:
                return new ChildRecord(in);
            case AttachedEntry.TYPE_CODE:
                return new AttachedEntry(in);
            case DataBox.TYPE_CODE:
                return new DataBox(in);
            case GroupEntry.TYPE_CODE:
                return new GroupEntry(in);
            case ExtensionEntry.TYPE_CODE:
                return new ExtensionEntry(in);
            case HeaderBox.TYPE_CODE:
                return new HeaderBox(in);
            case CodeBlock.TYPE_ID:
                return new CodeBlock(in);
            case BooleanRecord.TYPE_CODE:
                return new BooleanRecord(in);
            case StringRecord.TYPE_CODE:
                return new StringRecord(in);
            case RecordTable.TYPE_ID:
                return new RecordTable(in);
            case StringRecord2.TYPE_CODE:
                return new StringRecord2(in);
            case ShortRecord.TYPE_CODE:
                return new ShortRecord(in);
            case BooleanSetting.CODE:
                return new BooleanSetting(in);
            case FlagAttribute.TYPE_CODE:
                return new FlagAttribute(in);
            case PropertyRecord.TYPE_49:
                return new PropertyRecord(in);
            case IntField2.TAG:
                return new IntField2(in);
            case PairRecord3.TYPE_ID:
                return new PairRecord3(in);
            case IndexRange.TYPE_CODE:
                return new IndexRange(in);
            case BooleanRecord2.TYPE_CODE:
                return new BooleanRecord2(in);
            case UnknownTag.TAG_TYPE:
                return new UnknownTag(in);
            case ShortRecord2.TYPE_C:
                return new ShortRecord2(in);
            case PaletteChunk.TAG_ID:
                return new PaletteChunk(in);
            case ClassAttribute.TYPE_CODE:
                return new ClassAttribute(in);
            case Segment2.TYPE_CODE:
                return new Segment2(in);
            case CellOffsetRecord.TAG:
                return new CellOffsetRecord(in);
            case BooleanRecord3.RECORD_ID:
                return new BooleanRecord3(in);
            case IndexedRecord2.TYPE_ID:
                return new IndexedRecord2(in);
            case FunctionDef.TYPE_ID:
                return new FunctionDef(in);
            case IndexRecord.TYPE_ID:
                return new IndexRecord(in);
            case EntryTable4.TYPE_CODE:
                return new EntryTable4(in);
            case TagRecord.MAX_SIZE:
                return new TagRecord(in);
            case DataEvent.TYPE_CODE:
                return new DataEvent(in);
            case FlagAttribute2.TAG_TYPE:
                return new FlagAttribute2(in);
            case ArchiveEntry.DEFAULT_MODE:
                return new ArchiveEntry(in);
            case TileComponentParams.TYPE_ID:
                return new TileComponentParams(in);
            case NumericAccessor.TYPE_ID:
                return new NumericAccessor(in);
            case DataEntry.TYPE_ID:
                return new DataEntry(in);
            case IndexedTableRecord.TYPE_CODE:
                return new IndexedTableRecord(in);
            case FieldNode.TYPE_CODE:
                return new FieldNode(in);
            case HeaderEntry.TYPE_ID:
                return new HeaderEntry(in);
            case ExtraNode.TYPE_CODE:
                return new ExtraNode(in);
            case DoubleTag.TAG_CODE:
                return new DoubleTag(in);
            case NumberedEntry.TYPE_ID:
                return new NumberedEntry(in);
            case OffsetTable.TYPE_CODE:
                return new OffsetTable(in);
            case BeginTag.TYPE_CODE:
                return new BeginTag(in);
            case RecordBlock.TYPE_ID:
                return new RecordBlock(in);
            case TagRecord2.TYPE:
                return new TagRecord2(in);
            case DataHeader.MAGIC:
                return new DataHeader(in);
            case RecordBlock3.TYPE_CODE:
                return new RecordBlock3(in);
            case PairRecord2.TYPE_CODE:
                return new PairRecord2(in);
            case Trailer.TYPE_ID:
                return new Trailer(in);
            case RecordHeader.TYPE_ID:
                return new RecordHeader(in);
            case DataRecord.ID_WITH_FLAG:
                return new DataRecord(in);
            case ImageHeader2.TYPE_CODE:
                return new ImageHeader2(in);
            case ShortArrayValue.TAG:
                return new ShortArrayValue(in);
            case FlagsTag.TAG_TYPE:
                return new FlagsTag(in);
            case ShortValueNode.TYPE:
                return new ShortValueNode(in);
            case EmptyChunk.TAG_ID:
                return new EmptyChunk(in);
            case EmptyElement.TYPE:
                return new EmptyElement(in);
            case ShortTag2.TAG_ID:
                return new ShortTag2(in);
            case ShortValue.CLASS_ID:
                return new ShortValue(in);
            case ShortValueRecord.MAGIC:
                return new ShortValueRecord(in);
            // Any tag not listed above, including ones added to the stream format later, becomes a
            // MarkerSegment built from the same stream.
            default:
                return new MarkerSegment(in);
        }
    }

    /** @return the number cell that a cell of an encoded number stands for */
    public static Entry2 resolve(DoubleTag cell) {
        // Carries over the cell's index, value, limit and double value unchanged into the number
        // cell.
        return new NumericAccessor(cell.getIndex(), cell.getValue(), cell.getLimit(), cell.getDoubleValue());
    }

    /** @return the number cells, one for each column, that a row of encoded numbers stands for */
    public static Entry2[] expand(GroupEntry row) {
        // One cell for each encoded value in the row; a row with no cells gives an empty array.
        Entry2[] cells = new Entry2[row.getCellCount()];
        for (int i = 0; i < cells.length; i++) {
            // Column numbers run on from the row's first column: a row starting at column 3 with
            // two cells gives cells at columns 3 and 4, each with the style and value at that
            // position.
            cells[i] = new NumericAccessor(row.getRow(), (short) (row.getFirstColumn() + i), row.getStyleAt(i),
                    row.getValueAt(i));
        }
        return cells;
    }
}
