package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class BundleKeyScannerTest {

    @Test
    void mainStopsOnItsHiddenBundleNames() {
        // the bundle names are hidden (empty) strings: the scan stops before it reads any file
        assertThrows(MissingResourceException.class, () -> BundleKeyScanner.main(new String[0]));
    }
}
