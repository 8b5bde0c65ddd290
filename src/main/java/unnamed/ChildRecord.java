package unnamed;

/**
 * The record that says the records after it are encrypted: the kind of encryption (1 for RC4), its version, the
 * document's identifier (the salt), and the encrypted verifier and its encrypted digest that a password is checked
 * against.
 */
public final class ChildRecord extends AbstractRecord {

    public static final short TYPE_CODE = 0x002F;

    private static final int RC4 = 1;
    private static final int FIELD_SIZE = 16;

    private final int kind;
    private final int majorVersion;
    private final int minorVersion;
    private final byte[] identifier;
    private final byte[] data;
    private final byte[] check;

    public ChildRecord(DataInput in) {
        kind = in.readUShort();
        if (kind != RC4) {
            throw new EntryException("Encryption " + kind + " is not supported");
        }
        majorVersion = in.readUShort();
        minorVersion = in.readUShort();
        identifier = read(in);
        data = read(in);
        check = read(in);
    }

    private static byte[] read(DataInput in) {
        byte[] field = new byte[FIELD_SIZE];
        in.readFully(field);
        return field;
    }

    /** @return the document's identifier, which the key is made from with the password */
    public byte[] getIdentifier() {
        return identifier.clone();
    }

    /** @return the encrypted verifier */
    public byte[] getData() {
        return data.clone();
    }

    /** @return the encrypted digest of the verifier */
    public byte[] getCheck() {
        return check.clone();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public int getDataSize() {
        return 6 + 3 * FIELD_SIZE;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(kind);
        out.writeShort(majorVersion);
        out.writeShort(minorVersion);
        out.write(identifier);
        out.write(data);
        out.write(check);
    }
}
