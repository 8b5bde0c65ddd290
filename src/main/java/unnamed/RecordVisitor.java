package unnamed;

/**
 * The workbook as the writer of formula texts sees it.
 */
public interface RecordVisitor {

    /** @return the text of the external name that the token refers to */
    String visit(IndexedRecord record);
}
