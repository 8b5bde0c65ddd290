/*
 * Exception for a bad indexed argument; each constructor records one message in the inherited
 * context, keyed either by name, index and array type or by name and index alone.
 */
package unnamed;

public class IndexedArgumentException extends ContextualException
    implements SourceProvider {
	private static final long serialVersionUID = -6024911025449780478L;

	public IndexedArgumentException(String actual,
               int arrayLength,
               Class<?> arrayClass) {
		getContext().addMessage(MessageKey.NAME_INDEX_AND_TYPE,
                                actual,
                                Integer.valueOf(arrayLength),
                                arrayClass.getName());
	}

	public IndexedArgumentException(String col,int row) {
		getContext().addMessage(MessageKey.NAME_AND_INDEX, col,row);
	}
}
