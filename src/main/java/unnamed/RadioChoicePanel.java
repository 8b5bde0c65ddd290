package unnamed;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A panel with a group of radio buttons, one of which may be selected at a time
 * @see JRadioButton
 */
public class RadioChoicePanel
extends JPanel
{
	/**
	 * Default constructor
	 */
	public RadioChoicePanel()
	{
		initComponents();
	}

	/**
	 * get index of the currently selected radio button
	 * 
	 * @return index
	 */
	public int getSelectedIndex()
	{

		if (firstButton.isSelected())
			return 1;
		else if (secondButton.isSelected())
			return 2;
		else if (thirdButton.isSelected())
			return 3;
		else
			return 0;
	}

	/**
	 * set the text label of the first button
	 * 
	 * @param s
	 *        a String label
	 */
	public void setFirstText(String s)
	{
		firstButton.setText(s);
	}

	/**
	 * set the text label of the second button
	 * 
	 * @param s
	 *        a String label
	 */
	public void setSecondText(String s)
	{
		secondButton.setText(s);
	}

	/**
	 * set the text label of the third button
	 * 
	 * @param s
	 *        a String label
	 */
	public void setThirdText(String s)
	{
		thirdButton.setText(s);
	}

	/*
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents()
	{
		buttonGroup = new ButtonGroup();
		firstButton = new JRadioButton();
		secondButton = new JRadioButton();
		thirdButton = new JRadioButton();

		buttonGroup.add(firstButton);
		firstButton.setSelected(true);
		firstButton.setText(CollectionUtil.j(""));
		firstButton.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16I);
		firstButton.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16H);

		buttonGroup.add(secondButton);
		secondButton.setText(ImageFilterException.j(""));
		secondButton.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16I);
		secondButton.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16H);

		buttonGroup.add(thirdButton);
		thirdButton.setText(CollectionUtil.j(""));
		thirdButton.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16I);
		thirdButton.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16H);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addComponent(firstButton, -1, -1, Short.MAX_VALUE)
		            .addGap(18, 18, 18)
		            .addComponent(secondButton, -1, -1, Short.MAX_VALUE)
		            .addGap(18, 18, 18)
		            .addComponent(thirdButton, -1, -1, Short.MAX_VALUE)
		            .addContainerGap(102, Short.MAX_VALUE)));
		layout.setVerticalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(layout.createSequentialGroup()
		            .addContainerGap()
		            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                .addComponent(firstButton, -1, -1, Short.MAX_VALUE)
		                .addComponent(secondButton, -1, -1, Short.MAX_VALUE)
		                .addComponent(thirdButton, -1, -1, Short.MAX_VALUE))
		            .addContainerGap(53, Short.MAX_VALUE)));
	}

	private javax.swing.ButtonGroup buttonGroup;
	private javax.swing.JRadioButton firstButton;
	private javax.swing.JRadioButton secondButton;
	private javax.swing.JRadioButton thirdButton;
}
