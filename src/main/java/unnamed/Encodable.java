package unnamed;

/**
 * A formula token whose text needs the workbook to be written.
 */
public interface Encodable {

    /** @return the text of the token, as the workbook names it */
    String accept(RecordVisitor visitor);
}
