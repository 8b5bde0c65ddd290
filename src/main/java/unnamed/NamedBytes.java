package unnamed;

public interface NamedBytes {
    byte[] getBytes();
	String getName();
	String getDescription();
}
