package unnamed;

public class ProcessorRunner {
    public static String decode(Object s) {
        return (String) s;
    }
}
