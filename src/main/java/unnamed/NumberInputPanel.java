/*
 * Builds a panel with a number field and labelled buttons, shown inside a dialog the caller
 * supplies. Each choose handler parses the field. Only for a parsed non-zero number does it store
 * a RESULT_ code in result and hide the dialog; otherwise it shows an error and leaves the dialog
 * open. After the dialog closes the caller reads getResult, which stays -1 when cancelled.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import solvazo.LocalizedText;

/**
 * Provides a number entry panel with several buttons to choose from. The
 * chosen button is available to the caller when the dialog is closed.
 */

public class NumberInputPanel extends JPanel
{
   /**
    * These are the values getResult returns after a successful choice; declaration order does not
    * matter, and RESULT_FOURTH is 4 though it is listed before RESULT_THIRD.
    */
   public static final int RESULT_FIRST = 1;
   public static final int RESULT_SECOND = 2;
   public static final int RESULT_FOURTH = 4;
   public static final int RESULT_THIRD = 3;
   public int result = -1; // -1 if modal dialog is cancelled, or one of the RESULT_ values.
   public JDialog dialog;
   private JButton doneButton;
   private JButton extraButton;
   private JPanel buttonPanel;
   private JButton resetButton;
   private JButton clearButton;
   private JLabel promptLabel;
   private JTextField valueField;
   private JButton helpButton;
   
   /** Creates new form NumberInputPanel */
   public NumberInputPanel(JDialog parent) {
      initComponents();
      this.dialog = parent;
   }
   
   public int getResult() {
      return result;
   }

   /**
    * Wires one listener object per component, each holding this panel; the field also gets a
    * listener, which Swing fires when Enter is pressed in it.
    */
   private void initComponents() {
      valueField = new JTextField();
      promptLabel = new JLabel();
      buttonPanel = new JPanel();
      doneButton = new JButton();
      resetButton = new JButton();
      clearButton = new JButton();
      helpButton = new JButton();
      extraButton = new JButton();

      setPreferredSize(new Dimension(390, 100));
      valueField.addActionListener(new ControllerActionListener(this));

      promptLabel.setText(com.drew.imaging.raf.Con.j(""));

      // A grid of one row and four columns with 10-pixel gaps; no components are added to it here.
      buttonPanel.setLayout(new GridLayout(1, 4, 10, 10));

      doneButton.setText(LocalizedText.translate(LabelText.decode("")));
      doneButton.addActionListener(new DoneButtonListener(this));

      resetButton.setText(com.drew.imaging.raf.Con.j(""));
      resetButton.addActionListener(new ResetButtonListener(this));

      clearButton.setText(LabelText.decode(""));
      clearButton.addActionListener( new ClearButtonListener(this));

      helpButton.setText(com.drew.imaging.raf.Con.j(""));
      helpButton.addActionListener(new HelpButtonListener(this));

      extraButton.setText(LabelText.decode(""));
      extraButton.addActionListener(new ActionEventRouter(this));

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally the prompt and the 192-pixel field share a row above the four buttons,
      // followed by a 97-pixel gap. The button panel stretches to full width and the done button
      // aligns right.
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
               .addComponent(doneButton, GroupLayout.Alignment.TRAILING)
               .addGroup(layout.createSequentialGroup()
                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                     .addGroup(layout.createSequentialGroup()
                        .addComponent(promptLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(valueField, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE))
                     .addGroup(layout.createSequentialGroup()
                        .addComponent(resetButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10)
                        .addComponent(clearButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10)
                        .addComponent(helpButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10)
                        .addComponent(extraButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                  .addGap(97, 97, 97)))
            .addGap(0, 0, 0))
      );
      // Vertically: the field row, an 18-pixel gap, the button row, a stretchable gap, the button
      // panel, at least 18 pixels, then the done button at the bottom.
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(promptLabel)
               .addComponent(valueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addGap(18, 18, 18)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addComponent(resetButton)
               .addComponent(clearButton)
               .addComponent(helpButton)
               .addComponent(extraButton))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(18, 18, Short.MAX_VALUE)
            .addComponent(doneButton)
            .addContainerGap())
      );
      // Forces the four middle buttons to a common height.
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {resetButton, extraButton, helpButton, clearButton});

   }

	
	/**
	 * Example: text 2.5 sets result to 4 and hides the dialog. Empty, non-numeric or zero text
	 * such as -0.0 shows the error and keeps the earlier result.
	 */
	final void handleFourth(ActionEvent evt) {
		Double d = parseValue();
		if (d == null || d.doubleValue() == 0) {
			showError();
		}
		else {
			result = RESULT_FOURTH;
			dialog.setVisible(false);
		}
	}
	
   /**
    * Hides the dialog with result -1, the same value as when nothing was chosen.
    */
   final void handleCancel(ActionEvent evt) {
      result = -1;
      dialog.setVisible(false);
   }
   
	/**
	 * Shows an error dialog parented on this panel, with a translated message and title and
	 * message type code 0.
	 */
	public void showError() {
		DialogPresenter.showMessage(this, LocalizedText.translate(com.drew.imaging.raf.Con.j("")), LocalizedText.translate(LabelText.decode("")), 0);
	}

	/**
	 * Returns null instead of throwing for text that Double.parseDouble rejects. It does accept
	 * surrounding whitespace and forms such as NaN or Infinity, which the handlers pass because
	 * they are non-zero.
	 */
	public Double parseValue() {
		String s = valueField.getText();
		Double d = null;
		try {
			d = Double.parseDouble(s);
		}
		catch (Exception ex) {
			d = null;
		}
		return d;
	}

	/**
	 * Same checks as the other handlers, ending with result 2.
	 */
	final void handleSecond(ActionEvent evt) {
		Double d = parseValue();
		if (d == null || d.doubleValue() == 0) {
			showError();
		}				
		else {
			result = RESULT_SECOND;
			dialog.setVisible(false);
		}
	}
	
	/**
	 * Same checks, ending with result 3.
	 */
	final void handleThird(ActionEvent evt) {
		Double d = parseValue();
		if (d == null || d.doubleValue() == 0) {
			showError();
		}				
		else {
			result = RESULT_THIRD;
			dialog.setVisible(false);
		}
	}
	
	/**
	 * Same checks, ending with result 1.
	 */
	final void handleFirst(ActionEvent evt) {
		Double d = parseValue();
		if (d == null || d.doubleValue() == 0) {
			showError();
		}				
		else {
			result = RESULT_FIRST;
			dialog.setVisible(false);
		}
	}
	
	/**
	 * Does nothing, whatever event it is passed.
	 */
	final void handleNoop(ActionEvent e) {
	}
}
