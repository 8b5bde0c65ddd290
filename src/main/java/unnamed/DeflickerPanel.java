/*
 * Swing panel for a deflicker step: a 0 to 50 slider sets the smoothing factor in the shared
 * LRTSettings instance, and a checkbox sets deflickerConstant and asks the main window's preview
 * controller to update. The slider and checkbox handlers skip the preview update while the main
 * window's background task is unfinished, and otherwise run it through MainWindow.runAsync. While
 * the checkbox is selected, the slider, the info label and the reset and retry buttons are
 * disabled. The toolbar's deflicker button follows whether every image in the sequence is loaded.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.LocalizedText;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class DeflickerPanel extends BasePanel {
    private JButton retryButton;
    private JLabel infoLabel;
    private Box.Filler spacer;
    private JCheckBox enableCheckBox;
    private JLabel titleLabel;
    private JSlider slider;
    private JButton applyButton;
    /**
     * Used while building the components to fetch icons, and later to reach the toolbar button.
     */
    public solvazo.MainWindow app;
    private JButton resetButton;

    @Override
    public void refresh() {
        // Unlike the handlers, this calls the preview update directly, without checking for a
        // running background task.
        SolvaZoMain.mainWindow.previewController.update(enableCheckBox.isSelected(), true);
        updateEnabledState();
    }

    final void onSliderChanged(ChangeEvent e) {
        JSlider slider = (JSlider) e.getSource();
        // The tooltip follows the value on every change event, including those fired during a
        // drag.
        slider.setToolTipText("" + slider.getValue());
        // Settings and preview change only once the drag ends, so one drag leads to one update
        // rather than one per step.
        if (slider.getValueIsAdjusting()) {
            return;
        }

        LRTSettings s = LRTSettings.getInstance();
        // The value is scaled by 1/80: the initial 10 gives 0.125, and the maximum 50 gives 0.625.
        s.deflickerSmoothingFactor = (double) slider.getValue() / 80;

        // skip while a background task is still running
        if (SolvaZoMain.mainWindow.backgroundTask != null && !SolvaZoMain.mainWindow.backgroundTask.isDone()) {
            // The smoothing factor is already stored at this point, so it is kept even when the
            // preview update is skipped.
            return;
        }

        // The lambda reads the checkbox when it runs, not when it is scheduled.
        solvazo.MainWindow.runAsync(() -> {
            SolvaZoMain.mainWindow.previewController.update(enableCheckBox.isSelected(), true);
        });
    }

    final void onEnableToggled(ActionEvent x) {
        updateEnabledState();

        // Here the settings write sits inside the async task, so while a background task runs, the
        // checkbox changes but deflickerConstant keeps its old value.
        if (SolvaZoMain.mainWindow.backgroundTask != null && !SolvaZoMain.mainWindow.backgroundTask.isDone()) {
            return;
        }

        solvazo.MainWindow.runAsync(() -> {
            LRTSettings settings = LRTSettings.getInstance();
            settings.deflickerConstant = enableCheckBox.isSelected();

            SolvaZoMain.mainWindow.previewController.update(enableCheckBox.isSelected(), true);
        });
    }

    public JSlider getSlider() {
        return slider;
    }

    public void updateEnabledState() {
        boolean isLoaded = SolvaZoMain.mainWindow.getSequence().allImagesLoaded();
        // Each of these controls is enabled only while the checkbox is clear.
        retryButton.setEnabled(!enableCheckBox.isSelected());
        resetButton.setEnabled(!enableCheckBox.isSelected());
        slider.setEnabled(!enableCheckBox.isSelected());
        infoLabel.setEnabled(!enableCheckBox.isSelected());
        // This button follows image loading, not the checkbox.
        this.app.toolBar.deflickerButton.setEnabled(isLoaded);
    }

    final void onIncrement(ActionEvent event) {
        JSlider slider = this.slider;
        int offset = 1;
        // The menu shortcut key is tested first, so with both it and Shift held the step is 5, not
        // 10; a plain click steps by 1.
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }

        // JSlider clamps the value to its range, so stepping past 50 leaves it at 50.
        slider.setValue(this.slider.getValue() + offset);
    }

    final void onSliderDoubleClick(MouseEvent e) {
        if (e.getClickCount() > 1) {
            // A double click restores 10, the value the slider is given when it is built.
            slider.setValue(10);
        }
    }

    public DeflickerPanel(solvazo.MainWindow app) {
        this.app = app;
        // app must be assigned first, because building the components reads app.icons for the
        // reset and retry buttons.
        buildComponents();
    }

    private void buildComponents() {
        // @formatter:off
		titleLabel = new JLabel();
		infoLabel = new JLabel();
		slider = new JSlider();
		enableCheckBox = new JCheckBox();
		spacer = new Box.Filler(new Dimension(0, 10), new Dimension(0, 10), new Dimension(0, 10));
		applyButton = new JButton();
		resetButton = new JButton();
		retryButton = new JButton();

		//======== this ========
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setAlignmentX(0.2F);

		//---- titleLabel ----
		titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() - 2f));
		titleLabel.setForeground(new Color(120, 120, 120));
		titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
		titleLabel.setText(solvazo.LocalizedText.get(CropGeometry.decode("")));

		//---- infoLabel ----
		infoLabel.setFont(infoLabel.getFont().deriveFont(infoLabel.getFont().getSize() - 2f));
		infoLabel.setText(solvazo.LocalizedText.get(BufferedImageFactory.j("")));
		infoLabel.addMouseListener(new InfoLabelMouseListener(this));

		//---- slider ----
		slider.setFont(titleLabel.getFont().deriveFont(solvazo.UiScale.getInstance().labelFontSize()));
		slider.setMajorTickSpacing(10);
		// The minimum stays at JSlider's default of 0, giving a 0 to 50 range labelled every 10.
		slider.setMaximum(50);
		slider.setPaintLabels(true);
		slider.setPaintTicks(true);
		// This is set before the change listener is attached below, so building the panel writes
		// nothing to LRTSettings.
		slider.setValue(10);
		slider.setMaximumSize(new Dimension(450, 41));
		slider.setMinimumSize(new Dimension(300, 41));
		slider.setRequestFocusEnabled(false);
		slider.addChangeListener(new SliderChangeListener(this));

		//---- enableCheckBox ----
		enableCheckBox.setFont(enableCheckBox.getFont().deriveFont(enableCheckBox.getFont().getSize() - 2f));
		enableCheckBox.setText(solvazo.LocalizedText.get(CropGeometry.decode("")));
		enableCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.rolloverIcon);
		enableCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.rolloverSelectedIcon);
		enableCheckBox.addActionListener(new ClickActionForwarder(this));

		//---- applyButton ----
		applyButton.setText(solvazo.LocalizedText.get(BufferedImageFactory.j("")));
		applyButton.addActionListener(new ApplyActionListener(this));

		//---- resetButton ----
		resetButton.setIcon(app.icons.resetIcon);
		resetButton.setBorder(null);
		resetButton.setBorderPainted(false);
		resetButton.setContentAreaFilled(false);
		resetButton.setDefaultCapable(false);
		resetButton.setDisabledIcon(app.icons.resetDisabledIcon);
		resetButton.setHorizontalTextPosition(SwingConstants.CENTER);
		resetButton.setIconTextGap(0);
		resetButton.setMargin(new Insets(0, 0, 0, 0));
		resetButton.setPreferredSize(new Dimension(16, 16));
		resetButton.addActionListener(new ActionForwarder11(this));

		//---- retryButton ----
		retryButton.setIcon(app.icons.retryIcon);
		retryButton.setBorder(null);
		retryButton.setBorderPainted(false);
		retryButton.setContentAreaFilled(false);
		retryButton.setDefaultCapable(false);
		retryButton.setDisabledIcon(app.icons.retryDisabledIcon);
		retryButton.setHorizontalTextPosition(SwingConstants.CENTER);
		retryButton.setIconTextGap(0);
		retryButton.setMargin(new Insets(0, 0, 0, 0));
		retryButton.setPreferredSize(new Dimension(16, 16));
		retryButton.addActionListener(new ActionDelegate2(this));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup()
						.addComponent(titleLabel)
						.addGroup(layout.createSequentialGroup()
							.addContainerGap(50, Short.MAX_VALUE)
							.addComponent(infoLabel)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(resetButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(slider, GroupLayout.DEFAULT_SIZE, 347, Short.MAX_VALUE)
							.addGroup(layout.createParallelGroup()
								.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(layout.createSequentialGroup()
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
									.addGap(40, 40, 40)
									.addComponent(enableCheckBox)))))
					.addContainerGap())
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(applyButton)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The checkbox and info label share one width, so both sides of the slider row stay the
		// same size.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {enableCheckBox, infoLabel});
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addComponent(titleLabel)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
						.addComponent(infoLabel)
						.addComponent(enableCheckBox)
						.addComponent(slider, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(resetButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addComponent(applyButton)
					.addGap(12, 12, 12))
				.addGroup(layout.createSequentialGroup()
					.addGap(83, 83, 83)
					.addComponent(spacer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addGap(56, 56, 56))
		);
		// The reset and retry buttons share one height, and the next call links the checkbox and
		// label heights the same way.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {resetButton, retryButton});
		layout.linkSize(SwingConstants.VERTICAL, new Component[] {enableCheckBox, infoLabel});
		// @formatter:on
    }

    public JCheckBox getEnableCheckBox() {
        return enableCheckBox;
    }

    @Override
    public void reload() {

        // All images of the sequence are recomputed before the display is redrawn.
        SolvaZoMain.mainWindow.getSequence().updateAll();
        SolvaZoMain.mainWindow.refreshDisplay();
    }

    final void onDecrement(ActionEvent event) {
        final JSlider slider = this.slider;
        int offset = 1;
        if ((event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            offset = 5;
        } else if ((event.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            offset = 10;
        }

        // Mirrors onIncrement; the slider clamps at 0.
        slider.setValue(this.slider.getValue() - offset);
    }

    public boolean isCheckBoxSelected() {
        // Returns false rather than throwing when the checkbox has not been created.
        return enableCheckBox != null && enableCheckBox.isSelected();
    }

    final void onResetClicked(ActionEvent e) {
        SolvaZoMain.mainWindow.resetDeflicker();

        // Called after the reset so the buttons again reflect the checkbox and the load state.
        updateEnabledState();
    }
}
