package unnamed;

public class WorkerLauncher {
    public static String decode(Object s) {
        return (String) s;
    }
}
