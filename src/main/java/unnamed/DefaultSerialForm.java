/*
 * Profile whose format is one interned NameTable, built once when the class loads and passed to
 * the base.
 */
package unnamed;

public class DefaultSerialForm extends BaseProfile {

    private static final long VERSION_UID = 3050973459348573495L;

    public static final NameTable FORMAT = NameTable.intern(
            EmptyMessages.get(""));

    public DefaultSerialForm() {
        super(FORMAT);
    }
}
