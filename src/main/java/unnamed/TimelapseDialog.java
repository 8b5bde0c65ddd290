/*
 * Non-modal, always-on-top dialog holding an AdjustmentPanel above a button panel. The getters
 * read the panel's sliders: the current value from the main slider, the start from the second
 * slider and the end from the third. setValue2 moves the main slider.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import solvazo.LocalizedText;
import solvazo.MainWindow;

public class TimelapseDialog extends JDialog {

    public AdjustmentPanel content = null;

    public void setValue2(int i) {
        getContent().getMainSlider().setValue(i);
    }

    public int getStartValue() {
        return getContent().getSecondSlider().getValue();
    }

    public int getEndValue() {
        return getContent().getThirdSlider().getValue();
    }

    public int getCurrentValue() {
        return getContent().getMainSlider().getValue();
    }

    public TimelapseDialog(MainWindow parent) {
        // false makes the dialog non-modal, so the parent window stays usable while it is open.
        super(parent, LocalizedText.of(LabelText.unscramble("")), false);
        content = new AdjustmentPanel(parent);
        setAlwaysOnTop(true);
        setLayout(new BorderLayout());
        getContentPane().add(content, SplineCurve3.unscramble(""));
        content.setBorder(new EmptyBorder(5, 5, 5, 5));
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        JButton okButton = new JButton(LocalizedText.of(LabelText.unscramble("")));
        // The button is wired to a CloseListener that is given this dialog.
        okButton.addActionListener(new CloseListener(this));
        buttonPanel.add(okButton, SplineCurve3.unscramble(""));
        getContentPane().add(buttonPanel, LabelText.unscramble(""));
    }

    public AdjustmentPanel getContent() {
        return content;
    }

    /**
     * getContent, getChartPanel and getAnglePanel all return the same panel.
     */
    public AdjustmentPanel getChartPanel() {
        return content;
    }

    public AdjustmentPanel getAnglePanel() {
        return content;
    }
}
