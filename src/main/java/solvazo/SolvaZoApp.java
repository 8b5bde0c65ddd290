package solvazo;

/**
 * Application entry point.
 */
public class SolvaZoApp {

    public static void main(String[] args) {
        SolvaZoMain.main(args);
    }
}
