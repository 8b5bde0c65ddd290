/*
 * A Swing panel for picking a speed from 1 to 20 on a slider and passing it to the main window
 * through setSpeed. Each settled slider change goes through applySpeed, which sends a factor of 4,
 * or 5 when the fast radio is selected; the back and forward buttons move the slider, which in
 * turn triggers that path. The reset button asks for confirmation, then resets speeds and sends
 * the slider value again. The constructor must set context before initComponents, whose buttons
 * take their icons from it, and must build the components before it edits the label table.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Dictionary;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

import solvazo.LocalizedText;

public class SpeedDialog extends BasePanel
{
	private JRadioButton normalRadio;
	private JRadioButton fastRadio;
	public boolean enabled = true;
	private JLabel titleLabel;
	private JButton forwardButton;
	public solvazo.MainWindow context;
	private JSlider speedSlider;
	/**
	 * When true, it hides the reset button, shows the two radio buttons, and makes applySpeed pass
	 * false as the last argument of setSpeed.
	 */
	public boolean readOnly = false;
	private JButton resetButton;
	private ButtonGroup speedGroup;
	private JButton backButton;

	@Override public void refreshButtons()
	{
		// The button is visible only for an editable panel with an open, unlocked project;
		// getProject is checked for null before isLocked is called on it. The constructor applies
		// the same rule.
		resetButton.setVisible(!readOnly && (context.getProject() != null) && !context.getProject().isLocked());
	}

	final void onSliderChanged(ChangeEvent e)
	{
		JSlider source = (JSlider) e.getSource();
		// Intermediate values during a drag are skipped, so setSpeed runs once when the thumb is
		// released; setValue calls from the buttons arrive as settled changes and apply at once.
		if (!source.getValueIsAdjusting())
		{
			applySpeed();
		}
	}

	final void onApplyClicked(ActionEvent e)
	{
		int result = -1;
		// Asks a yes/no question with translated title, message and button texts; only the yes
		// answer changes anything.
		result = OptionDialogs.showOptionDialogForResult(this.context, solvazo.LocalizedText.translate(Labels.decode("")), solvazo.LocalizedText.translate(Captions.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { solvazo.LocalizedText.translate("YES"), solvazo.LocalizedText.translate("") }, solvazo.LocalizedText.translate(""));
		if (result == JOptionPane.YES_OPTION)
		{
			this.context.resetSpeeds();
			// Sends the current slider value again with factor 4 and true as the last argument,
			// whatever the radio selection or readOnly, unlike applySpeed.
			this.context.setSpeed(speedSlider.getValue(), 4, false, true);
			return;
		}
	}

	final void onBackClicked(ActionEvent e)
	{
		JSlider slider = speedSlider;
		int factor = 1;
		// The menu shortcut key gives a step of 5 and Shift gives 10. The shortcut key is checked
		// first, so holding both steps by 5, and a plain click steps by 1.
		if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
		{
			factor = 5;
		}
		else if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
		{
			factor = 10;
		}
		// JSlider clamps the value to its 1 to 20 range: at 3, a Shift click asks for -7 and lands
		// on 1.
		slider.setValue(slider.getValue() - factor);
	}

	final void onForwardClicked(ActionEvent e)
	{
		JSlider slider = speedSlider;
		int factor = 1;
		// The modifier rules match the back button.
		if ((e.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
		{
			factor = 5;
		}
		else if ((e.getModifiers() & ActionEvent.SHIFT_MASK) != 0)
		{
			factor = 10;
		}
		// At 18, a menu-shortcut click asks for 23, which clamps to 20.
		slider.setValue(slider.getValue() + factor);
	}

	public SpeedDialog(solvazo.MainWindow context, boolean _enabled, boolean _readOnly)
	{
		this.context = context;
		this.enabled = _enabled;
		this.readOnly = _readOnly;
		initComponents();
		// Every position from 1 to the maximum first gets an empty label, so only the five entries
		// set below show text, at 1, 5, 10, 15 and 20.
		Dictionary labels = speedSlider.getLabelTable();
		for (int f = 1; f <= speedSlider.getMaximum(); f++)
			labels.put(f, this.createLabel(""));
		labels.put(1, this.createLabel(Labels.decode("")));
		labels.put(5, this.createLabel(Captions.decode("")));
		labels.put(10, this.createLabel(Labels.decode("")));
		labels.put(15, this.createLabel(Captions.decode("")));
		labels.put(20, this.createLabel(Labels.decode("")));
		// Sets the edited table back on the slider so that it lays out the replaced labels.
		speedSlider.setLabelTable(labels);
		// The radios appear only in read-only mode. Otherwise fast cannot be picked, and because
		// normal starts selected, applySpeed uses factor 4.
		this.fastRadio.setVisible(this.readOnly);
		this.normalRadio.setVisible(this.readOnly);
		this.resetButton.setVisible(!this.readOnly && (context.getProject() != null) && !context.getProject().isLocked());
	}

	@Override public void onClose()
	{
	}

	public void applySpeed()
	{
		JSlider slider = speedSlider;
		int value = slider.getValue();
		// The tooltip shows the number, since most slider positions carry an empty label.
		slider.setToolTipText("" + value);
		// 4 is used for normal speed and 5 when fast is selected.
		int factor = 4;
		if (fastRadio.isSelected())
		{
			factor = 5;
		}
		context.setSpeed(value, factor, false, !readOnly);
	}

	public JSlider getSpeedSlider()
	{
		return speedSlider;
	}

	public JLabel createLabel(String text)
	{
		JLabel result = new JLabel(text);
		// The font comes from titleLabel, so labels can only be created after initComponents.
		result.setFont(titleLabel.getFont().deriveFont(solvazo.UiScale.getInstance().smallFontSize()));
		return result;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{

		speedGroup = new javax.swing.ButtonGroup();
		titleLabel = new javax.swing.JLabel();
		speedSlider = new javax.swing.JSlider();
		normalRadio = new javax.swing.JRadioButton();
		fastRadio = new javax.swing.JRadioButton();
		backButton = new javax.swing.JButton();
		forwardButton = new javax.swing.JButton();
		resetButton = new javax.swing.JButton();

		setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setAlignmentX(0.2F);
		setPreferredSize(new java.awt.Dimension(680, 80));

		titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getSize() - 2f));
		titleLabel.setText(solvazo.LocalizedText.translate(Captions.decode("")));

		speedSlider.setFont(titleLabel.getFont().deriveFont(solvazo.UiScale.getInstance().smallFontSize()));
		// Ticks one step apart, with snapping, keep the thumb on whole values from 1 to 20.
		speedSlider.setMajorTickSpacing(1);
		speedSlider.setMaximum(20);
		speedSlider.setMinimum(1);
		speedSlider.setPaintLabels(true);
		speedSlider.setPaintTicks(true);
		speedSlider.setSnapToTicks(true);
		speedSlider.addChangeListener(new SliderChangeListener(this));

		// The button group makes the two radios exclusive, and normal starts selected.
		speedGroup.add(normalRadio);
		normalRadio.setFont(normalRadio.getFont().deriveFont(normalRadio.getFont().getSize() - 2f));
		normalRadio.setSelected(true);
		normalRadio.setText(solvazo.LocalizedText.translate(Labels.decode("")));
		normalRadio.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16I);
		normalRadio.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16H);

		speedGroup.add(fastRadio);
		fastRadio.setFont(fastRadio.getFont().deriveFont(fastRadio.getFont().getSize() - 2f));
		fastRadio.setText(solvazo.LocalizedText.translate(Captions.decode("")));
		fastRadio.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16I);
		fastRadio.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16H);

		// Icons come from context.icons, which is why the constructor assigns context before
		// calling this method.
		backButton.setIcon(context.icons.previousIcon);
		backButton.setBorder(null);
		backButton.setBorderPainted(false);
		backButton.setContentAreaFilled(false);
		backButton.setDefaultCapable(false);
		backButton.setDisabledIcon(context.icons.previousDisabledIcon);
		backButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		backButton.setIconTextGap(0);
		backButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// The layout below fixes both arrow buttons at 40 pixels, which overrides this preferred
		// size.
		backButton.setPreferredSize(new Dimension(16, 16));
		backButton.addActionListener(new ForwardingActionListener(this));

		forwardButton.setIcon(context.icons.nextIcon);
		forwardButton.setBorder(null);
		forwardButton.setBorderPainted(false);
		forwardButton.setContentAreaFilled(false);
		forwardButton.setDefaultCapable(false);
		forwardButton.setDisabledIcon(context.icons.nextDisabledIcon);
		forwardButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		forwardButton.setIconTextGap(0);
		forwardButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
		forwardButton.setPreferredSize(new Dimension(16, 16));
		forwardButton.addActionListener(new ForwardButtonListener(this));

		// The reset text is read directly from a resource bundle instead of going through
		// LocalizedText.translate.
		resetButton.setText(ResourceBundle.getBundle(Labels.decode("")).getString(Captions.decode("")));
		resetButton.addActionListener(new ResetButtonListener(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the title sits above the back button and a stretchable slider on the left.
		// To the right, the forward button and both radios form one row, with the reset button
		// aligned to the trailing edge.
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap(47, Short.MAX_VALUE).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(backButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(speedSlider, javax.swing.GroupLayout.DEFAULT_SIZE, 335, Short.MAX_VALUE)).addComponent(titleLabel)).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(forwardButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(normalRadio).addGap(18, 18, 18).addComponent(fastRadio).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(18, 18, Short.MAX_VALUE).addComponent(resetButton).addContainerGap()))));

		// Both radios share one width, and a later call gives them one height.
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] { fastRadio, normalRadio });

		// Vertically, the title sits above a centred row of arrows and slider. The reset button
		// and the radios form a separate column with flexible gaps above and below.
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(titleLabel).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(forwardButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(speedSlider, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(backButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))).addGroup(layout.createSequentialGroup().addContainerGap(14, Short.MAX_VALUE).addComponent(resetButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(normalRadio).addComponent(fastRadio)).addContainerGap(15, Short.MAX_VALUE)));

		layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { fastRadio, normalRadio });
		// Keeps the two arrow buttons the same height.
		layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] { backButton, forwardButton });
	}
}
