package unnamed;

public class TaskPool {
    public static String decodeString(Object s) {
        return (String) s;
    }
}
