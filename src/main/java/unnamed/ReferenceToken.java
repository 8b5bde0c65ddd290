package unnamed;

/**
 * A formula token that refers to a name defined in another workbook.
 */
public interface ReferenceToken {
}
