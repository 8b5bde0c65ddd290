package solvazo;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class SolvaZoAppTest {

    @Test
    void startStopsInSolvaZoMainOnItsHiddenBundleName() {
        // the start reaches SolvaZoMain, whose static initializer asks ResourceBundle.getBundle(""):
        // with the program's strings hidden there is no such bundle, so it stops there
        ExceptionInInitializerError stop = assertThrows(ExceptionInInitializerError.class,
                () -> SolvaZoApp.main(new String[0]));
        assertInstanceOf(MissingResourceException.class, stop.getCause());
    }
}
