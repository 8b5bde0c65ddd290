package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Renaming a sequence folder: the check box puts the date of its first photo in front of the name,
 * and takes a date prefix off again ("yyyy_mm_" or "yyyymmdd_hh_").
 */
class SuffixCheckListenerTest {

    private static JCheckBox boxFor(JTextField field, String datePrefix) {
        JCheckBox box = new JCheckBox();
        box.addItemListener(new SuffixCheckListener(null, field, datePrefix));
        return box;
    }

    @Test
    void addsTheDateOnceAndTakesItOffAgain() {
        JTextField field = new JTextField("Sunset");
        JCheckBox box = boxFor(field, "20240315_14_");

        box.setSelected(true);
        assertEquals("20240315_14_Sunset", field.getText());
        box.setSelected(false);
        assertEquals("Sunset", field.getText());

        // a name that carries another date gets the new one in its place
        field.setText("20230101_07_Sunset");
        box.setSelected(true);
        assertEquals("20240315_14_Sunset", field.getText());
    }

    @Test
    void takesOffTheShortDateFormAndLeavesOtherNames() {
        JTextField field = new JTextField("2024_03_Harbour");
        JCheckBox box = boxFor(field, "2024_03_");
        box.setSelected(true);
        box.setSelected(false);
        assertEquals("Harbour", field.getText());

        // underscores elsewhere, or a name too short for a date, stay as they are
        for (String name : new String[] {"Sun_set_day", "2024_03", "Dawn"}) {
            field.setText(name);
            box.setSelected(true);
            box.setSelected(false);
            assertEquals(name, field.getText());
        }
    }
}
