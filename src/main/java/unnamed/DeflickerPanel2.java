/*
 * Builds a Swing form that edits deflicker settings and drives a deflicker run through the
 * application's main window. Moving the smoothing slider, toggling the constant check box or
 * changing the mode radios updates LRTSettings or the owner's tolerance, and can queue a curve
 * recomputation on the main window while no deflicker task is running. loadSettings copies stored
 * settings into the widgets and apply writes them back. The run, reset and stop buttons call into
 * the main window, and refreshControls then enables each control from the main window's deflicker
 * state. The readOnly flag, set through setReadOnly, stops most handlers from writing settings or
 * starting work, and hides the action buttons.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

/**
 * Overrides loadSettings and apply from BasePanel. Most setters pass their widget change to
 * MainWindow.runOnUiThread instead of touching the widget directly.
 */
public class DeflickerPanel2 extends BasePanel {

    /**
     * Creates the deflicker settings form.
     */
    public DeflickerPanel2(solvazo.MainWindow owner) {
        // owner must be assigned before initComponents runs, because initComponents reads
        // owner.icons for the arrow buttons. Swapping these two lines would make that read fail on
        // a null owner.
        this.owner = owner;
        initComponents();
        // The status label stays hidden until setReadOnly(true) shows it. The two lines after this
        // one make the pass spinner's text field non-editable and centred, so the count can change
        // only through the spinner arrows.
        statusLabel.setVisible(false);
        ((JSpinner.NumberEditor) passSpinner.getEditor()).getTextField().setEditable(false);
        ((JSpinner.NumberEditor) passSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);

    }

    public JSlider getSmoothingSlider() {
        return smoothingSlider;
    }

    public JCheckBox getConstantCheckBox() {
        return constantCheckBox;
    }

    /**
     * Alias for getConstantCheckBox; both return the same check box.
     */
    public JCheckBox getEnableToggle() {
        return getConstantCheckBox();
    }

    /**
     * Alias for getSmoothingSlider; both return the same slider.
     */
    public JSlider getStrengthSlider() {
        return getSmoothingSlider();
    }

    /**
     * Returns the SliderPanel that wraps the smoothing slider. initComponents gives that panel a
     * titled border and places the two arrow buttons on either side of the slider.
     */
    public SliderPanel getSliderPanel() {
        return smoothingPanel;
    }

    /**
     * This accessor and the three after it are aliases. They return, in order, the mark-finished
     * check box state, the increase-rating check box state, the mode value from getAccuracy, and
     * the slider value.
     */
    public boolean isForceEnabled() {
        return isMarkAsFinished();
    }

    public boolean isMappingEnabled() {
        return isIncreaseRating();
    }

    public int getModeSetting() {
        return getAccuracy();
    }

    public int getStrengthSetting() {
        return getSmoothingValue();
    }

    /**
     * Brings the form back to its idle state once a deflicker run has ended.
     */
    public void reset() {
        // Slider values lie in 0..50, so -1 never equals one. The next slider event therefore
        // always counts as a real change and is not skipped as a duplicate.
        lastSliderValue = -1;
        refreshControls();
    }

    /**
     * Holds the last slider value for which a recomputation was queued. onSmoothingChanged uses it
     * to ignore repeated change events that carry the same value.
     */
    public int lastSliderValue = -1;
    /**
     * Supplies the arrow icons, the deflicker tolerance, the curves, the preview curves and the
     * toolbar buttons that the handlers update.
     */
    public solvazo.MainWindow owner;
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Creates every widget first, because the property setup and layout code below refer to
        // them by field. The constructor calls this method once.
        modeGroup = new ButtonGroup();
        titleLabel = new JLabel();
        directionPanel = new JPanel();
        defaultRadio = new JRadioButton();
        increaseRadio = new JRadioButton();
        decreaseRadio = new JRadioButton();
        spinnerPanel = new JPanel();
        passSpinner = new JSpinner();
        multipassCheckBox = new JCheckBox();
        passCountLabel = new JLabel();
        increaseRatingCheckBox = new JCheckBox();
        markFinishedCheckBox = new JCheckBox();
        smoothingSlider = new JSlider();
        smoothingPanel = new SliderPanel(smoothingSlider);
        leftButton = new JButton();
        rightButton = new JButton();
        buttonPanel = new JPanel();
        runButton = new JButton();
        resetButton = new JButton();
        stopButton = new JButton();
        statusLabel = new JLabel();
        constantCheckBox = new JCheckBox();

        // Keeps a 10-pixel empty margin on all four sides of the form.
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        setAlignmentX(0.2F);

        // The title uses the default label font in bold, two points smaller, in grey.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() - 2));
        titleLabel.setForeground(new Color(120, 120, 120));
        titleLabel.setHorizontalAlignment(SwingConstants.LEFT);
        titleLabel.setText(LocalizedText.translate(KeyDecoder.decode("")));

        // The zero-width line border shows only the title text, drawn in the body font size from
        // UiScale and in a light green colour.
        directionPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), LocalizedText.translate(StreamUtils.unscramble("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, titleLabel.getFont().deriveFont(UiScale.getInstance().bodyFontSize()), new Color(204, 255, 102))); // NOI18N
        directionPanel.setOpaque(false);

        // The button group makes the three radios mutually exclusive. The default radio starts
        // selected, so getAccuracy starts at 0.
        modeGroup.add(defaultRadio);
        defaultRadio.setFont(defaultRadio.getFont().deriveFont(defaultRadio.getFont().getSize() - 2.0F));
        defaultRadio.setSelected(true);
        defaultRadio.setText(LocalizedText.translate(KeyDecoder.decode("")));
        defaultRadio.setRolloverIcon(LookAndFeelDefaults.radioRolloverIcon);
        defaultRadio.setRolloverSelectedIcon(LookAndFeelDefaults.radioRolloverSelectedIcon);

        modeGroup.add(increaseRadio);
        increaseRadio.setFont(increaseRadio.getFont().deriveFont(increaseRadio.getFont().getSize() - 2.0F));
        increaseRadio.setText(LocalizedText.translate(StreamUtils.unscramble("")));
        increaseRadio.setRolloverIcon(LookAndFeelDefaults.radioRolloverIcon);
        increaseRadio.setRolloverSelectedIcon(LookAndFeelDefaults.radioRolloverSelectedIcon);

        modeGroup.add(decreaseRadio);
        decreaseRadio.setFont(decreaseRadio.getFont().deriveFont(decreaseRadio.getFont().getSize() - 2.0F));
        decreaseRadio.setText(LocalizedText.translate(KeyDecoder.decode("")));
        decreaseRadio.setRolloverIcon(LookAndFeelDefaults.radioRolloverIcon);
        decreaseRadio.setRolloverSelectedIcon(LookAndFeelDefaults.radioRolloverSelectedIcon);
        // Only decreaseRadio has a listener. A ChangeListener fires on every change to the button
        // model, such as rollover, press or selection, so onModeChanged can run many times. Each
        // time it derives the tolerance again from whichever radio is selected.
        decreaseRadio.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                onModeChanged(evt);
            }
        });

        // From left to right the radios are laid out as decrease, default, increase, with a
        // flexible trailing gap taking the spare width.
        GroupLayout directionPanelLayout = new GroupLayout(directionPanel);
        directionPanel.setLayout(directionPanelLayout);
        directionPanelLayout.setHorizontalGroup(
                directionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(directionPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(decreaseRadio)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(defaultRadio)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(increaseRadio)
                                .addContainerGap(176, Short.MAX_VALUE))
        );
        // linkSize gives the three radios the same width, and the vertical linkSize below gives
        // them the same height.
        directionPanelLayout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[]{defaultRadio, increaseRadio, decreaseRadio});
        directionPanelLayout.setVerticalGroup(
                directionPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(directionPanelLayout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(directionPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(increaseRadio)
                                        .addComponent(defaultRadio)
                                        .addComponent(decreaseRadio))
                                .addGap(0, 0, 0))
        );
        directionPanelLayout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[]{defaultRadio, increaseRadio, decreaseRadio});

        spinnerPanel.setOpaque(false);

        passSpinner.setFont(new JLabel().getFont());
        // The pass count starts at 3, has a minimum of 2 and a maximum of 50, and changes in steps
        // of 1.
        passSpinner.setModel(new SpinnerNumberModel(3, 2, 50, 1));
        passSpinner.setEditor(new JSpinner.NumberEditor(passSpinner, ""));

        multipassCheckBox.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
        multipassCheckBox.setForeground(new Color(0, 153, 255));
        // Multipass starts selected, which matches the spinner's starting value of at least 2. Its
        // change listener shows or hides the spinner and label together with the check box state.
        multipassCheckBox.setSelected(true);
        multipassCheckBox.setText(LocalizedText.translate(StreamUtils.unscramble("")));
        multipassCheckBox.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
        multipassCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
        multipassCheckBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                onMultipassChanged(evt);
            }
        });

        passCountLabel.setText(LocalizedText.translate(KeyDecoder.decode("")) + "");

        increaseRatingCheckBox.setText(LocalizedText.translate(StreamUtils.unscramble("")));
        increaseRatingCheckBox.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
        increaseRatingCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);

        markFinishedCheckBox.setText(LocalizedText.translate(KeyDecoder.decode("")));
        markFinishedCheckBox.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
        markFinishedCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);

        GroupLayout spinnerPanelLayout = new GroupLayout(spinnerPanel);
        spinnerPanel.setLayout(spinnerPanelLayout);
        // There are two rows: the multipass check box, pass label and spinner on the first row,
        // then the increase-rating and mark-finished check boxes on the second.
        spinnerPanelLayout.setHorizontalGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(spinnerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(spinnerPanelLayout.createSequentialGroup()
                                .addComponent(multipassCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(passCountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(passSpinner)
                                .addGap(78, 78, 78))
                        .addGroup(spinnerPanelLayout.createSequentialGroup()
                                .addComponent(increaseRatingCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(markFinishedCheckBox)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        spinnerPanelLayout.setVerticalGroup(
                spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(spinnerPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(multipassCheckBox, GroupLayout.Alignment.TRAILING)
                                        .addComponent(passCountLabel, GroupLayout.Alignment.TRAILING)
                                        .addComponent(passSpinner, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(spinnerPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(increaseRatingCheckBox)
                                        .addComponent(markFinishedCheckBox))
                        )
        );
        // The three first-row widgets share one height, so the spinner lines up with the check box
        // and label.
        spinnerPanelLayout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[]{multipassCheckBox, passCountLabel, passSpinner});

        smoothingPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 0), LocalizedText.translate(StreamUtils.unscramble("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP, titleLabel.getFont().deriveFont(UiScale.getInstance().bodyFontSize()), new Color(255, 153, 153))); // NOI18N
        smoothingPanel.setOpaque(false);

        // The slider's minimum stays at the JSlider default of 0, and the maximum is set to 50 on
        // a line below. With ticks every 10 this gives six labelled ticks, 0 to 50.
        smoothingSlider.setFont(titleLabel.getFont().deriveFont(UiScale.getInstance().labelFontSize()));
        smoothingSlider.setMajorTickSpacing(10);
        smoothingSlider.setMaximum(50);
        smoothingSlider.setPaintLabels(true);
        smoothingSlider.setPaintTicks(true);
        // The starting value of 10 maps to a smoothing factor of 10 / 80 = 0.125 in
        // onSmoothingChanged.
        smoothingSlider.setValue(10);
        smoothingSlider.setMaximumSize(new Dimension(32767, 100));
        // The minimum and preferred sizes are 300 by 41 scaled by UiScale, so the slider grows on
        // high-density displays.
        smoothingSlider.setMinimumSize(new Dimension(UiScale.getInstance().scaleInteger(300), UiScale.getInstance().scaleInteger(41)));
        smoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(300), UiScale.getInstance().scaleInteger(41)));
        // A mouse click on the slider does not take keyboard focus.
        smoothingSlider.setRequestFocusEnabled(false);
        // Every value change goes to onSmoothingChanged, whether it comes from dragging, from the
        // arrow buttons or from setSliderValue.
        smoothingSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                onSmoothingChanged(evt);
            }
        });

        // The arrow buttons show only their icons, with no border, fill or margin. Each has a
        // separate disabled icon, which shows when refreshControls disables it.
        leftButton.setIcon(owner.icons.arrowLeft);
        leftButton.setBorder(null);
        leftButton.setBorderPainted(false);
        leftButton.setContentAreaFilled(false);
        leftButton.setDefaultCapable(false);
        leftButton.setDisabledIcon(owner.icons.arrowLeftDisabled);
        leftButton.setHorizontalTextPosition(SwingConstants.CENTER);
        leftButton.setIconTextGap(0);
        leftButton.setMargin(new Insets(0, 0, 0, 0));
        leftButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(16), UiScale.getInstance().scaleInteger(16)));
        // A click lowers the slider value; modifier keys choose the step size.
        leftButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSmoothingDecrease(evt);
            }
        });

        rightButton.setIcon(owner.icons.arrowRight);
        rightButton.setBorder(null);
        rightButton.setBorderPainted(false);
        rightButton.setContentAreaFilled(false);
        rightButton.setDefaultCapable(false);
        rightButton.setDisabledIcon(owner.icons.arrowRightDisabled);
        rightButton.setHorizontalTextPosition(SwingConstants.CENTER);
        rightButton.setIconTextGap(0);
        rightButton.setMargin(new Insets(0, 0, 0, 0));
        rightButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(16), UiScale.getInstance().scaleInteger(16)));
        // A click raises the slider value; modifier keys choose the step size.
        rightButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSmoothingIncrease(evt);
            }
        });

        // The slider sits between the two arrow buttons and takes the spare width. The buttons
        // keep a fixed width of 40.
        GroupLayout smoothingPanelLayout = new GroupLayout(smoothingPanel);
        smoothingPanel.setLayout(smoothingPanelLayout);
        smoothingPanelLayout.setHorizontalGroup(
                smoothingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(smoothingPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(leftButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(smoothingSlider, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
        smoothingPanelLayout.setVerticalGroup(
                smoothingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(smoothingPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(smoothingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(leftButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rightButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(smoothingSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(10, Short.MAX_VALUE))
        );
        // The arrows and the slider share one height, so the arrows centre on the slider track.
        smoothingPanelLayout.linkSize(SwingConstants.VERTICAL, new java.awt.Component[]{leftButton, rightButton, smoothingSlider});

        buttonPanel.setOpaque(false);

        runButton.setText(LocalizedText.translate(KeyDecoder.decode("")));
        // onRunClicked clears the owner's curves; it does not start a run.
        runButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onRunClicked(evt);
            }
        });

        resetButton.setText(LocalizedText.translate(StreamUtils.unscramble("")));
        // The reset button calls onFirstPassToggled, which asks the main window to apply deflicker
        // with the current multipass choice.
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onFirstPassToggled(evt);
            }
        });

        stopButton.setText(LocalizedText.translate(KeyDecoder.decode("")));
        // The stop button calls onMultipassToggled, which asks the main window to start deflicker
        // with the current multipass choice.
        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onMultipassToggled(evt);
            }
        });

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // The run and reset buttons sit side by side with flexible gaps around them, and the stop
        // button sits at the right edge. linkSize makes all three the same width.
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap(242, Short.MAX_VALUE)
                                .addComponent(runButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(resetButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 242, Short.MAX_VALUE)
                                .addComponent(stopButton)
                                .addContainerGap())
        );
        buttonPanelLayout.linkSize(SwingConstants.HORIZONTAL, new java.awt.Component[]{runButton, resetButton, stopButton});
        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(buttonPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(runButton)
                                        .addComponent(resetButton)
                                        .addComponent(stopButton))
                                .addContainerGap())
        );

        // The status label is italic and yellow. It is shown only in read-only mode.
        statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() | java.awt.Font.ITALIC));
        statusLabel.setForeground(new Color(255, 204, 0));
        // ResourceBundle.getBundle throws MissingResourceException if the bundle cannot be found,
        // and that would stop the form from being built.
        ResourceBundle bundle = ResourceBundle.getBundle(StreamUtils.unscramble("")); // NOI18N
        statusLabel.setText(bundle.getString(KeyDecoder.decode(""))); // NOI18N

        constantCheckBox.setText(LocalizedText.translate(StreamUtils.unscramble("")));
        constantCheckBox.setRolloverIcon(LookAndFeelDefaults.checkBoxRolloverIcon);
        constantCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.checkBoxRolloverSelectedIcon);
        // An ActionListener fires on user clicks but not on setSelected calls, so restoring this
        // box from code does not trigger onConstantToggled.
        constantCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onConstantToggled(evt);
            }
        });

        // The title spans the top. Below it, the smoothing panel and constant check box form the
        // left column, and the direction and spinner panels form the right column. The status
        // label and button panel run full width at the bottom, after a 60-pixel left indent.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                                .addComponent(titleLabel)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(60, 60, 60)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(smoothingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addGroup(layout.createSequentialGroup().addGap(6, 6, 6).addComponent(constantCheckBox)))
                                                                .addGap(12, 12, 12)
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(directionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(spinnerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))

                                                        .addComponent(statusLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)


                                                        .addComponent(buttonPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(titleLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(directionPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        )
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(smoothingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(constantCheckBox)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(statusLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Maps the selected radio to a signed mode value: increase gives 1, decrease gives -1, and
     * default gives 0. setModeIndex performs the reverse mapping.
     */
    public int getAccuracy() {
        if (increaseRadio.isSelected()) {
            return 1;
        } else if (decreaseRadio.isSelected()) {
            return -1;
        } else {
            return 0;
        }
    }

    private void onSmoothingChanged(ChangeEvent evt) {//GEN-FIRST:event_onSmoothingChanged
        // In read-only mode the handler does nothing: no tooltip, no settings write and no
        // recomputation.
        if (isReadOnly()) {
            return;
        }
        JSlider slider = (JSlider) evt.getSource();
        // The tooltip shows the slider's numeric value, for example "10".
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                slider.setToolTipText("" + slider.getValue());
            }
        });
        //if smoothing has really changed.
        if (lastSliderValue == slider.getValue()) {
            return;
        }
        // Execution reaches this line only when the value differs from lastSliderValue. The stored
        // factor is value / 80.0; for example 10 gives 0.125, 40 gives 0.5 and the maximum of 50
        // gives 0.625.
        LRTSettings.getInstance().deflickerSmoothingFactor = slider.getValue() / 80.0;
        // While a deflicker task is unfinished, the new factor is stored but nothing is
        // recomputed. lastSliderValue is also left as it was, so the same value still triggers a
        // recomputation on the next event after the task ends.
        if (SolvaZoMain.mainWindow.deflickerTask != null && !SolvaZoMain.mainWindow.deflickerTask.isDone()) {
            return;
        }
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SolvaZoMain.mainWindow.curves.recompute(false, true);
            }
        });
        // The value is recorded only after the recomputation has been queued, so the duplicate
        // check skips only values that were already queued.
        lastSliderValue = slider.getValue();
    }//GEN-LAST:event_onSmoothingChanged

    private void onModeChanged(ChangeEvent evt) {//GEN-FIRST:event_onModeChanged
        if (isReadOnly()) {
            return;
        }
        // Tolerance per mode: increase gives 0.0005, decrease gives 0.005, and default gives
        // 0.001. The tolerance is written to the owner, not to LRTSettings.
        if (increaseRadio.isSelected()) {
            owner.deflickerTolerance = 0.0005F;
        } else if (decreaseRadio.isSelected()) {
            owner.deflickerTolerance = 0.005F;
        } else {
            owner.deflickerTolerance = 0.001F;
        }
    }//GEN-LAST:event_onModeChanged

    private void onMultipassToggled(ActionEvent evt) {//GEN-FIRST:event_onMultipassToggled
        if (isReadOnly()) {
            return;
        }
        // Starts deflicker with the current multipass choice, then refreshes the controls so the
        // buttons match the new running state.
        SolvaZoMain.mainWindow.startDeflicker(multipassCheckBox.isSelected());
        refreshControls();
    }//GEN-LAST:event_onMultipassToggled

    private void onConstantToggled(ActionEvent evt) {//GEN-FIRST:event_onConstantToggled
        // Refreshing first disables or enables the slider and arrows at once, even when the code
        // below returns early. This handler has no read-only check.
        refreshControls();
        if (SolvaZoMain.mainWindow.deflickerTask != null && !SolvaZoMain.mainWindow.deflickerTask.isDone()) {
            return;
        }
        // Both the stored constant flag and the recomputation are skipped while a task is running.
        // The recomputation's first argument is the check box state.
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LRTSettings.getInstance().deflickerConstant = constantCheckBox.isSelected();
                SolvaZoMain.mainWindow.curves.recompute(constantCheckBox.isSelected(), true);
            }
        });
    }//GEN-LAST:event_onConstantToggled

    private void onMultipassChanged(ChangeEvent evt) {//GEN-FIRST:event_onMultipassChanged
        // Spinner and label visibility, and the pass-count adjustment, happen even in read-only
        // mode; only the settings write is gated.
        boolean multipass = ((JCheckBox) evt.getSource()).isSelected();
        passSpinner.setVisible(multipass);
        passCountLabel.setVisible(multipass);
        updatePassCountState();
        if (isReadOnly()) {
            return;
        }
        LRTSettings.getInstance().deflickerMultipass = multipass;
    }//GEN-LAST:event_onMultipassChanged

    private void onFirstPassToggled(ActionEvent evt) {//GEN-FIRST:event_onFirstPassToggled
        if (isReadOnly()) {
            return;
        }
        // Applies deflicker with the current multipass choice, then refreshes the controls to
        // match the resulting state.
        SolvaZoMain.mainWindow.applyDeflicker(multipassCheckBox.isSelected());
        refreshControls();
    }//GEN-LAST:event_onFirstPassToggled

    private void onSmoothingDecrease(ActionEvent evt) {//GEN-FIRST:event_onSmoothingDecrease
        JSlider slider = smoothingSlider;
        int inc = 1;
        // The menu shortcut key (Ctrl, or Cmd on macOS) is checked before Shift, so holding both
        // gives a step of 5 rather than 10.
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            inc = 10;
        }
        // JSlider clamps the new value to 0..50, so a value of 3 lowered by a step of 5 becomes 0.
        // The change then goes through onSmoothingChanged.
        slider.setValue(slider.getValue() - inc);
    }//GEN-LAST:event_onSmoothingDecrease

    private void onSmoothingIncrease(ActionEvent evt) {//GEN-FIRST:event_onSmoothingIncrease
        JSlider slider = smoothingSlider;
        int inc = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            inc = 5;
        } else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
            inc = 10;
        }
        // A value of 48 raised by a step of 5 is clamped to 50.
        slider.setValue(slider.getValue() + inc);
    }//GEN-LAST:event_onSmoothingIncrease

    private void onRunClicked(ActionEvent evt) {//GEN-FIRST:event_onRunClicked
        if (isReadOnly()) {
            return;
        }
        // Clears both the working and preview curves and marks deflicker inactive. The toolbar
        // start button is then enabled only if the deflicker state can run.
        owner.curves.clear();
        owner.previewCurves.clear();
        owner.setDeflickerActive(false);
        owner.toolbar.startButton.setEnabled(owner.getDeflickerState().canRun());
        refreshControls();
    }//GEN-LAST:event_onRunClicked

    @Override
    public void loadSettings() {
        // The pass-count adjustment and the two check boxes are restored even in read-only mode;
        // only the steps after the check depend on it.
        updatePassCountState();
        markFinishedCheckBox.setSelected(LRTSettings.getInstance().deflickerMarkAsFinished);
        increaseRatingCheckBox.setSelected(LRTSettings.getInstance().deflickerIncreaseRating);
        if (isReadOnly()) {
            return;
        }
        // The second argument is true only when no run is in progress. Multipass is restored after
        // the recomputation, and its change listener then updates the spinner and writes the value
        // back to LRTSettings.
        SolvaZoMain.mainWindow.curves.recompute(false, !owner.getDeflickerState().isRunning());
        multipassCheckBox.setSelected(LRTSettings.getInstance().deflickerMultipass);
        refreshControls();
    }

    /**
     * Keeps the pass count consistent with the multipass box: multipass needs a count of at least
     * 2, and single pass needs exactly 1. For example, with multipass off and a count of 3, the
     * count is set to 1.
     */
    private void updatePassCountState() {
        if (multipassCheckBox.isSelected()) {
            if (getPassCount() < 2) {
                setPassCount(2);
            }
        } else {
            if (getPassCount() > 1) {
                setPassCount(1);
            }
        }
    }

    @Override
    public void apply() {
        // These three settings are written even in read-only mode. Only an editable form pushes
        // them into the deflicker state and refreshes the preview.
        LRTSettings.getInstance().deflickerMarkAsFinished = markFinishedCheckBox.isSelected();
        LRTSettings.getInstance().deflickerIncreaseRating = increaseRatingCheckBox.isSelected();
        LRTSettings.getInstance().deflickerAccuracy = getAccuracy();
        if (!isReadOnly()) {
            SolvaZoMain.mainWindow.getDeflickerState().applySettings();
            SolvaZoMain.mainWindow.refreshPreview();
        }
    }

    /**
     * Derives each control's enabled state from the main window's deflicker state, on the UI
     * runner. Call it after anything that starts, stops or applies a run.
     */
    public void refreshControls() {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                boolean isRunning = SolvaZoMain.mainWindow.getDeflickerState().isRunning();
                boolean canBeRun = SolvaZoMain.mainWindow.getDeflickerState().canRun();

                // Run is enabled only when idle and runnable; stop and reset only when running and
                // runnable. The slider and both arrows also need the constant box to be unchecked.
                runButton.setEnabled(!isRunning && canBeRun);
                stopButton.setEnabled(isRunning && canBeRun);
                resetButton.setEnabled(isRunning && canBeRun);
                multipassCheckBox.setEnabled(canBeRun);
                smoothingSlider.setEnabled(canBeRun && !constantCheckBox.isSelected());
                leftButton.setEnabled(canBeRun && !constantCheckBox.isSelected());
                rightButton.setEnabled(canBeRun && !constantCheckBox.isSelected());
                // The toolbar's stop button follows the running state alone, whether or not a run
                // is possible.
                owner.toolbar.stopButton.setEnabled(isRunning);
            }
        });
    }

    /**
     * Read by every handler that writes settings or starts work.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    // <editor-fold defaultstate="collapsed" desc="Variables declaration">//GEN-BEGIN:variables
    private JPanel buttonPanel;
    private JCheckBox constantCheckBox;
    private JRadioButton decreaseRadio;
    private JPanel directionPanel;
    private JRadioButton defaultRadio;
    private JLabel titleLabel;
    private JRadioButton increaseRadio;
    private JLabel passCountLabel;
    private JPanel spinnerPanel;
    private JButton leftButton;
    /**
     * The text field is made non-editable in the constructor, so the value changes only through
     * the arrows within the model's bounds.
     */
    private JSpinner passSpinner;
    private JButton stopButton;
    private JCheckBox multipassCheckBox;
    private JCheckBox increaseRatingCheckBox;
    private SliderPanel smoothingPanel;
    private JSlider smoothingSlider;
    private JLabel statusLabel;
    private JButton runButton;
    private JCheckBox markFinishedCheckBox;
    private JButton resetButton;
    private JButton rightButton;
    private ButtonGroup modeGroup;
    // End of variables declaration//GEN-END:variables
    public boolean readOnly = false;

    /**
     * The value is set through the UI runner. The slider then fires onSmoothingChanged, which can
     * store the factor and queue a recomputation unless the form is read-only.
     */
    public void setSliderValue(final int value) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSmoothingSlider().setValue(value);
            }
        });

    }

    public int getSmoothingValue() {
        return getSmoothingSlider().getValue();
    }

    /**
     * Reverse of getAccuracy: -1 selects decrease, 1 selects increase, and any other number
     * selects default. Selecting decrease, or moving away from it, fires decreaseRadio's listener
     * and updates the owner's tolerance.
     */
    public void setModeIndex(final int value) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (value) {
                    case -1:
                        decreaseRadio.setSelected(true);
                        break;
                    case 1:
                        increaseRadio.setSelected(true);
                        break;
                    default:
                        defaultRadio.setSelected(true);
                        break;
                }
            }
        });

    }

    /**
     * The flag is set at once, while the widget changes are queued. Read-only mode hides the title
     * and the run, reset and stop buttons, and shows the status label.
     */
    public void setReadOnly(final boolean selected) {
        this.readOnly = selected;
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                runButton.setVisible(!selected);
                resetButton.setVisible(!selected);
                stopButton.setVisible(!selected);
                multipassCheckBox.setEnabled(!selected);
                titleLabel.setVisible(!selected);
                if (selected) {
                    multipassCheckBox.setEnabled(true);
                }
                statusLabel.setVisible(selected);
            }
        });

    }

    public boolean isConstantChecked() {
        return getConstantCheckBox().isSelected();
    }

    public boolean isIncreaseRating() {
        return increaseRatingCheckBox.isSelected();
    }

    public boolean isMarkAsFinished() {
        return markFinishedCheckBox.isSelected();
    }

    public boolean isMultipass() {
        return multipassCheckBox.isSelected();
    }

    /**
     * The cast relies on the spinner model holding Integer values; it was built with int arguments
     * in initComponents.
     */
    public int getPassCount() {
        return (Integer) passSpinner.getValue();
    }

    /**
     * Queued through the UI runner, so a getPassCount call straight after this may still return
     * the previous value.
     */
    public void setPassCount(final int value) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                passSpinner.setValue(value);
            }
        });
    }

    public void setIncreaseRating(final boolean selected) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                increaseRatingCheckBox.setSelected(selected);
            }
        });
    }

    public void setMarkAsFinished(final boolean selected) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                markFinishedCheckBox.setSelected(selected);
            }
        });
    }

    /**
     * Changing the selection fires onMultipassChanged, which updates the spinner's visibility and
     * stores the flag unless the form is read-only.
     */
    public void setMultipassSelected(final boolean selected) {
        MainWindow.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                multipassCheckBox.setSelected(selected);
            }
        });
    }
}
