/*
 * An abstract Swing row made of a label, a slider and a read-only value field, bound to one named
 * parameter. A subclass must assign slider before calling init, which lays out the row, attaches
 * listeners that forward to the abstract handlers and looks up the parameter entry by key.
 * setPhoto loads the photo's stored value or the default. handleSliderMouse reports to the owner
 * panel whenever the slider position differs from the last one it reported.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.UiScale;
import solvazo.photo.PreviewPhoto;

public abstract class ValueSliderPanel extends JPanel {
    public int defaultValue;
    /**
     * Starts at -1, so the first mouse event reports any slider position other than -1.
     */
    public int lastValue;
    public String parameterKey;
    public WhiteBalancePanel owner;
    public Entry parameter;
    public JSlider slider;
    public final JLabel label = new JLabel();
    public final JTextField valueField = new JTextField();

    public final DecimalFormat valueFormat = new DecimalFormat(EmptyMessages.decode(""));

    public static final int LABEL_WIDTH = 60;
    public static final int VALUE_WIDTH = 35;

    public static final int PANEL_WIDTH = 230;


    public abstract void setValue(Object key);

    public abstract void onMouseAction(MouseEvent event);

    public abstract void onSliderChanged(ChangeEvent event);


    public void setLabelText(String s) {
        this.label.setText(s);
    }

    public void setPhoto(PreviewPhoto photo) {
        // A panel that has not been through init has no key and ignores photos; a photo without a
        // stored value gets the default.
        if (this.parameterKey != null) {
            if (photo.getValueByName(this.parameterKey) == null) {
                this.setValue(Integer.valueOf(this.defaultValue));
            } else {
                this.setValue(photo.getValueByName(this.parameterKey));
            }
        }
    }

    public ValueSliderPanel() {
        this.parameterKey = null;
        this.owner = null;
        this.parameter = null;
        this.defaultValue = 0;
        this.lastValue = -1;
    }

    final void handleSliderMouse(MouseEvent event) {
        // a double click resets the slider to its default value
        if (event.getClickCount() == 2) {
            this.slider.setValue(this.defaultValue);
        }

        // Reports only real changes; repeated clicks at the same position do not notify the owner
        // again.
        if (this.slider.getValue() != this.lastValue) {
            this.lastValue = this.slider.getValue();
            this.owner.onValueChanged(this.parameter, this.defaultValue);
        }
    }

    public JSlider getSlider() {
        return this.slider;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // slider must already be assigned, or this throws NullPointerException.
        this.slider.setEnabled(enabled);
        this.valueField.setEnabled(enabled);
    }

    public void init(String labelText, String key, WhiteBalancePanel owner, int defaultValue) {
        // The hard-coded 60 matches LABEL_WIDTH.
        this.label.setPreferredSize(new Dimension(60, this.label.getPreferredSize().height));
        this.label.setFont(getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
        this.label.setForeground(new Color(180,180,180));
        this.label.setHorizontalAlignment(SwingConstants.TRAILING);
        this.label.setText(PanelText.decode(""));
        this.label.addMouseListener(new ClickForwarder(this));

        // The value field takes its height from the label so the two line up.
        this.valueField.setPreferredSize(new Dimension(VALUE_WIDTH, this.label.getPreferredSize().height));
        this.valueField.setEditable(false);
        this.valueField.setFont(getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
        this.valueField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.valueField.setText(EmptyMessages.decode(""));
        this.valueField.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        this.valueField.setOpaque(false);

        setPreferredSize(new Dimension(PANEL_WIDTH, 20));
        setMaximumSize(new Dimension(PANEL_WIDTH, 20));
        setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        setLayout(new BorderLayout(5, 5));
        add(this.label, PanelText.decode(""));
        // This add call and the listener registration below dereference slider, which the subclass
        // must therefore set first.
        add(this.slider, EmptyMessages.decode(""));
        add(this.valueField, PanelText.decode(""));
        this.slider.addChangeListener(new ForwardingChangeListener(this));

        this.slider.addMouseListener(new DelegatingMouseAdapter(this));
        this.label.addMouseListener(new MouseClickListener(this));

        setLabelText(labelText);
        this.defaultValue = defaultValue;
        this.parameterKey = key;
        this.owner = owner;

        // Looked up only after parameterKey has been set above.
        Entry parameter = ParameterTable.getInstance().findEntry(this.parameterKey);

        this.parameter = parameter;
        if (this.parameter == null) {
            // A missing entry is only logged; parameter stays null and is passed on to the owner
            // as null.
            AppLogger.warn("" + this.parameterKey);
        }
    }
}
