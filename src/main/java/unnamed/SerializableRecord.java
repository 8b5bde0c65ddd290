package unnamed;

public class SerializableRecord {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
