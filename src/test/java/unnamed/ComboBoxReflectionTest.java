/*
 * Checks that mapClass gives ComboBoxPropertyAccessor for JComboBox.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class ComboBoxReflectionTest {

    @Test
    void comboBoxesMapToTheComboBoxAccessor() {
        assertEquals(ComboBoxPropertyAccessor.class, new ComboBoxReflection().mapClass(JComboBox.class));
    }
}
