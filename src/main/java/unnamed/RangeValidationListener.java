/*
 * Revalidates a PopupNumberCellEditor's text on each insert, removal or attribute change in its
 * document. The text is parsed by the type of the field's current value. The panel border turns
 * red for unparseable or out-of-range input and black otherwise, and the min or max label turns
 * red when its bound is crossed.
 */
package unnamed;

import java.awt.Color;

import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class RangeValidationListener implements DocumentListener
{

    public final PopupNumberCellEditor owner;

    @Override
    public void removeUpdate(DocumentEvent e)
    {
        validate();
    }

    @Override
    public void changedUpdate(DocumentEvent e)
    {
        validate();
    }

    public RangeValidationListener(PopupNumberCellEditor popup)
    {
        super();
        owner = popup;
    }

    private void validate()
    {

        double value = 0.0;

        // The type of the committed value picks the parser, but the text being typed is what gets
        // parsed; commas are stripped only on the integer path.
        if (owner.textField.getValue() instanceof Integer)
        {
            try
            {
                //do typical validation of integer
                String inputText = owner.textField.getText();
                inputText = PopupNumberCellEditor.stripChar(inputText, ',');

                value = Integer.valueOf(inputText.trim());

            } catch (NumberFormatException ex)
            {
                // A parse failure returns early and leaves the label colours as they were.
                owner.panel.setBorder(new LineBorder(Color.red));
                return;
            }

        } else if (owner.textField.getValue() instanceof Double)
        {
            try
            {
                String inputDouble = owner.textField.getText();

                value = Double.valueOf(inputDouble.trim());

            } catch (NumberFormatException ex)
            {
                owner.panel.setBorder(new LineBorder(Color.red));
                return;
            }
        }

        // If the value is neither Integer nor Double, value stays 0.0 and that is what gets
        // checked. For example, with min 1 and max 10, "1,500" parses to 1500, giving a red border
        // and a red max label.
        if (value < owner.minValue || value > owner.maxValue)
        {
            owner.panel.setBorder(new LineBorder(Color.red));
        } else
        {
            owner.panel.setBorder(new LineBorder(Color.BLACK));
        }

        //Highlight the min and max labels
        if (value < owner.minValue)
        {
            owner.minLabel.setForeground(Color.RED);
        } else
        {
            owner.minLabel.setForeground(new Color(140, 140, 140));
        }

        if (value > owner.maxValue)
        {
            owner.maxLabel.setForeground(Color.RED);
        } else
        {
            owner.maxLabel.setForeground(new Color(140, 140, 140));
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
        validate();
    }
}
