/*
 * Builds a Swing panel of four sliders: primary, mid, wide, and a linked one gated by a checkbox.
 * Each slider holds an integer in hundredths, which callers see as a float divided by 100. Every
 * slider change refreshes that slider's tooltip and pushes all four current values to the
 * MainWindow controller through onSliderValuesChanged. The setters multiply by 100 and set the
 * slider, mostly through MainWindow.runOnEventThread, so their changes reach the controller by the
 * same listener path. Buttons step a slider by 1, 5 or 10, and double-clicking a label resets a
 * slider to 0. The controller constructor also loads the static saved values and hides the first
 * row.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.SolvaZoMain;
import solvazo.UiScale;

public class ControlPanel extends BasePanel {

    /**
     * Converts to hundredths by truncating toward zero: 1.257f gives 125. The slider clamps
     * out-of-range results, so 2f asks for 200 but stores 150, and getMidValue then returns 1.5.
     */
    public void setMidValue(float newValue) {
        final int scaled = (int) (100f * newValue);
        // Skips queuing an update when the slider already holds this value. A real change fires
        // midSliderStateChanged, which rewrites the tooltip and notifies the controller.
        if (scaled != this.midSlider.getValue()) {
            MainWindow.runOnEventThread(() -> {
                midSlider.setValue((int) (100f * newValue));
            });
        }
        updateTooltip(this.midSlider);
    }

    /**
     * Shows the raw slider integer, so a mid value of 1.5 appears as 150, not as the float that
     * the getters return.
     */
    private void updateTooltip(JSlider slider) {
        slider.setToolTipText("" + slider.getValue());
    }

    /**
     * Takes no action on activation, nor, further down, on deactivation.
     */
    @Override
    public void onActivated() {

    }

    /**
     * linkedSlider keeps JSlider's default 0..100 range, so this returns 0.0 to 1.0.
     */
    public float getLinkedValue() {
        return this.linkedSlider.getValue() / 100f;
    }

    /**
     * Runs for every change of linkedSlider, including the resets to 0 from restoreSavedValues and
     * linkCheckBoxStateChanged. It sends all four values in the order primary, mid, wide, linked,
     * the same order as getFirstValue through getFourthValue.
     */
    private void linkedSliderStateChanged(ChangeEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        slider.setToolTipText("" + slider.getValue());
        this.controller.onSliderValuesChanged(this.getPrimaryValue(), this.getMidValue(), this.getWideValue(), this.getLinkedValue());
    }

    /**
     * Still runs while the controller constructor keeps primarySlider hidden. A change made by
     * setPrimaryValue or by the primary buttons therefore still reaches the controller.
     */
    private void primarySliderStateChanged(ChangeEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        slider.setToolTipText("" + slider.getValue());
        this.controller.onSliderValuesChanged(this.getPrimaryValue(), this.getMidValue(), this.getWideValue(), this.getLinkedValue());
    }

    /**
     * Wired to midLabel, which shares the first layout row with primarySlider. A click count above
     * 1 resets primarySlider to 0, and that fires its change handler.
     */
    private void primaryLabelMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            MainWindow.runOnEventThread(() -> primarySlider.setValue(0));
        }
    }

    /**
     * Takes the controller from SolvaZoMain.mainWindow before initComponents, because the button
     * setup reads controller.icons; a null controller there throws NullPointerException. Unlike
     * the other constructor, it leaves every row visible and does not restore saved values.
     */
    public ControlPanel() {
        this.controller = SolvaZoMain.mainWindow;
        this.initComponents();
    }

    /**
     * Keeps the checkbox in step with the value: nonzero checks it and zero unchecks it. Changing
     * the check state runs linkCheckBoxStateChanged, which enables or disables linkedSlider.
     * Example: 0.4f sets 40 and checks the box; 0f sets 0 and unchecks it; 1.5f asks for 150,
     * which the slider clamps to 100.
     */
    public void setLinkedValue(float v) {
        final int scaled = (int) (100f * v);
        MainWindow.runOnEventThread(() -> {
           // The slider is set before the checkbox. By the time the box is unchecked the slider
           // already reads 0, so linkCheckBoxStateChanged has nothing left to reset.
           if (scaled != linkedSlider.getValue()) {
               linkedSlider.setValue((int) (100f * v));
           }
           if (scaled == 0) {
               if (linkCheckBox.isSelected()) {
                   linkCheckBox.setSelected(false);
               }
           } else {
               if (!linkCheckBox.isSelected()) {
                   linkCheckBox.setSelected(true);
               }
           }
        });
    }

    /**
     * Only the tooltip update goes through runOnEventThread; the controller is called directly
     * from the listener.
     */
    private void wideSliderStateChanged(ChangeEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        MainWindow.runOnEventThread(() -> slider.setToolTipText("" + slider.getValue()));
        this.controller.onSliderValuesChanged(this.getPrimaryValue(), this.getMidValue(), this.getWideValue(), this.getLinkedValue());
    }
    

    /**
     * Copies the static saved values straight into the sliders, so they are hundredths, not
     * floats. Example: savedWideValue 250 makes getWideValue return 2.5. Each slider whose value
     * actually changes fires its handler, so the controller can be notified up to four times.
     * linkedSlider always goes back to 0.
     */
    public void restoreSavedValues() {
        MainWindow.runOnEventThread(() -> {
            this.midSlider.setValue(savedMidValue);
            this.primarySlider.setValue(savedPrimaryValue);
            this.wideSlider.setValue(savedWideValue);
            this.linkedSlider.setValue(0);
            // Tooltips are rewritten here because a slider whose value does not change fires no
            // change event, so its handler would not refresh the tooltip.
            updateTooltip(midSlider);
            updateTooltip(primarySlider);
            updateTooltip(wideSlider);
        });
    }

    /**
     * Uses the same conversion as setMidValue within -100..100. It sets the slider directly rather
     * than through runOnEventThread.
     */
    public void setPrimaryValue(float newValue) {
        final int scaled = (int) (100f * newValue);
        if (scaled != this.primarySlider.getValue()) {
            this.primarySlider.setValue((int) (100f * newValue));
        }
        updateTooltip(this.primarySlider);
    }

    /**
     * Static, so every ControlPanel shares them. They hold raw slider integers in hundredths, and
     * within this class only restoreSavedValues reads them.
     */
    public static int savedPrimaryValue = 0;
    public static int savedWideValue = 0;
    public static int savedMidValue = 0;

    /**
     * Receives every slider change through onSliderValuesChanged and supplies the button icons
     * during initComponents. Both constructors replace the null before initComponents runs.
     */
    public MainWindow controller = null;
    
    /**
     * Restores saved values only after initComponents has created the sliders. It then hides the
     * whole first row: midLabel, midDecButton, primarySlider and primaryIncButton. The hidden
     * components still exist, so their listeners keep working.
     */
    public ControlPanel(MainWindow controller) {
        this.controller = controller;
        this.initComponents();
        this.restoreSavedValues();
        this.primarySlider.setVisible(false);
        this.midDecButton.setVisible(false);
        this.primaryIncButton.setVisible(false);
        this.midLabel.setVisible(false);
    }

    public float getMidValue() {
        return midSlider.getValue() / 100f;
    }

    /**
     * These are alias getters. getValue, getThirdValue and getModeSetting read wideSlider;
     * getSecondValue and getStrengthSetting read midSlider; getFirstValue reads primarySlider;
     * getFourthValue and getRangeSetting read linkedSlider.
     */
    public float getValue() {
        return getWideValue();
    }

    public float getFirstValue() {
        return getPrimaryValue();
    }

    public float getSecondValue() {
        return getMidValue();
    }

    public float getThirdValue() {
        return getWideValue();
    }

    public float getFourthValue() {
        return getLinkedValue();
    }

    public float getModeSetting() {
        return getWideValue();
    }

    public float getStrengthSetting() {
        return getMidValue();
    }

    public float getRangeSetting() {
        return getLinkedValue();
    }

    /**
     * wideLabel sits in the second row with wideSlider, and a double click resets that slider to
     * 0.
     */
    private void wideLabelMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            MainWindow.runOnEventThread(() -> wideSlider.setValue(0));
        }
    }
    
    /**
     * Creates every component before configuring any, because later setup reads other components:
     * wideSlider and midSlider copy primarySlider's sizes, and primaryLabel copies midLabel's
     * maximum size. Labels get a font two points smaller than their default, sliders three points
     * smaller.
     */
    private void initComponents() {
        midLabel = new javax.swing.JLabel();
        primarySlider = new javax.swing.JSlider();
        wideLabel = new javax.swing.JLabel();
        wideSlider = new javax.swing.JSlider();
        primaryLabel = new javax.swing.JLabel();
        midSlider = new javax.swing.JSlider();
        midDecButton = new javax.swing.JButton();
        wideDecButton = new javax.swing.JButton();
        primaryDecButton = new javax.swing.JButton();
        primaryIncButton = new javax.swing.JButton();
        midIncButton = new javax.swing.JButton();
        wideIncButton = new javax.swing.JButton();
        linkCheckBox = new javax.swing.JCheckBox();
        linkedSlider = new javax.swing.JSlider();

        setAlignmentX(0.2F);
        setFocusable(false);
        setRequestFocusEnabled(false);

        midLabel.setFont(midLabel.getFont().deriveFont(midLabel.getFont().getSize() - 2f));
        midLabel.setText(Messages.get(TextDecoder.decode((Object) "")));
        midLabel.setName("");
        // midLabel's double click resets primarySlider, and primaryLabel's double click (below)
        // resets midSlider. Each label sits in the layout row of the slider it resets.
        midLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                primaryLabelMouseClicked(evt);
            }
        });

        primarySlider.setFont(primarySlider.getFont().deriveFont(primarySlider.getFont().getSize() - 3f));
        primarySlider.setMajorTickSpacing(10);
        // The minimum of -100 pairs with JSlider's default maximum of 100, so getPrimaryValue
        // spans -1.0 to 1.0.
        primarySlider.setMinimum(-100);
        primarySlider.setMinorTickSpacing(1);
        primarySlider.setSnapToTicks(true);
        primarySlider.setValue(0);
        // The minimum and maximum sizes are a fixed 350x23, while UiScale scales the preferred
        // size. wideSlider and midSlider copy all three sizes, so primarySlider must be sized
        // first, and a change here resizes all three sliders.
        primarySlider.setMaximumSize(new java.awt.Dimension(350, 23));
        primarySlider.setMinimumSize(new java.awt.Dimension(350, 23));
        primarySlider.setPreferredSize(new java.awt.Dimension(UiScale.getInstance().scaleInteger(400), UiScale.getInstance().scaleInteger(23)));
        primarySlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                primarySliderStateChanged(evt);
            }
        });

        wideLabel.setFont(wideLabel.getFont().deriveFont(wideLabel.getFont().getSize() - 2f));
        wideLabel.setText(Messages.get(StringDecoder.decode("")));
        wideLabel.setToolTipText(Messages.get(TextDecoder.decode((Object) "")));
        wideLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                wideLabelMouseClicked(evt);
            }
        });

        wideSlider.setFont(wideSlider.getFont().deriveFont(wideSlider.getFont().getSize() - 3f));
        wideSlider.setMajorTickSpacing(10);
        // The range -400..400 hundredths means getWideValue spans -4.0 to 4.0.
        wideSlider.setMaximum(400);
        wideSlider.setMinimum(-400);
        wideSlider.setMinorTickSpacing(1);
        wideSlider.setSnapToTicks(true);
        wideSlider.setValue(0);
        wideSlider.setMaximumSize(primarySlider.getMaximumSize());
        wideSlider.setMinimumSize(primarySlider.getMinimumSize());
        wideSlider.setPreferredSize(primarySlider.getPreferredSize());
        wideSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                wideSliderStateChanged(evt);
            }
        });

        primaryLabel.setFont(primaryLabel.getFont().deriveFont(primaryLabel.getFont().getSize() - 2f));
        primaryLabel.setText(Messages.get(StringDecoder.decode("")));
        primaryLabel.setToolTipText(Messages.get(TextDecoder.decode((Object) "")));
        primaryLabel.setMaximumSize(midLabel.getMaximumSize());
        primaryLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                midLabelMouseClicked(evt);
            }
        });

        midSlider.setFont(midSlider.getFont().deriveFont(midSlider.getFont().getSize() - 3f));
        midSlider.setMajorTickSpacing(10);
        // The range -150..150 means getMidValue spans -1.5 to 1.5.
        midSlider.setMaximum(150);
        midSlider.setMinimum(-150);
        midSlider.setMinorTickSpacing(1);
        midSlider.setSnapToTicks(true);
        midSlider.setValue(0);
        midSlider.setMaximumSize(primarySlider.getMaximumSize());
        midSlider.setMinimumSize(primarySlider.getMinimumSize());
        midSlider.setPreferredSize(primarySlider.getPreferredSize());
        midSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                midSliderStateChanged(evt);
            }
        });

        // controller.icons is read here, which is why both constructors must set controller before
        // calling initComponents.
        midDecButton.setIcon(controller.icons.decreaseIcon);
        midDecButton.setBorder(null);
        midDecButton.setBorderPainted(false);
        midDecButton.setContentAreaFilled(false);
        midDecButton.setDefaultCapable(false);
        midDecButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        midDecButton.setHorizontalTextPosition(SwingConstants.CENTER);
        midDecButton.setIconTextGap(0);
        midDecButton.setMargin(new Insets(0, 0, 0, 0));
        midDecButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        midDecButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                midDecButtonActionPerformed(evt);
            }
        });

        wideDecButton.setIcon(controller.icons.decreaseIcon);
        wideDecButton.setBorder(null);
        wideDecButton.setBorderPainted(false);
        wideDecButton.setContentAreaFilled(false);
        wideDecButton.setDefaultCapable(false);
        wideDecButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        wideDecButton.setHorizontalTextPosition(SwingConstants.CENTER);
        wideDecButton.setIconTextGap(0);
        wideDecButton.setMargin(new Insets(0, 0, 0, 0));
        wideDecButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        wideDecButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                wideDecButtonActionPerformed(evt);
            }
        });

        primaryDecButton.setIcon(controller.icons.decreaseIcon);
        primaryDecButton.setBorder(null);
        primaryDecButton.setBorderPainted(false);
        primaryDecButton.setContentAreaFilled(false);
        primaryDecButton.setDefaultCapable(false);
        primaryDecButton.setDisabledIcon(controller.icons.decreaseDisabledIcon);
        primaryDecButton.setHorizontalTextPosition(SwingConstants.CENTER);
        primaryDecButton.setIconTextGap(0);
        primaryDecButton.setMargin(new Insets(0, 0, 0, 0));
        primaryDecButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        primaryDecButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                primaryDecButtonActionPerformed(evt);
            }
        });

        primaryIncButton.setIcon(controller.icons.increaseIcon);
        primaryIncButton.setBorder(null);
        primaryIncButton.setBorderPainted(false);
        primaryIncButton.setContentAreaFilled(false);
        primaryIncButton.setDefaultCapable(false);
        primaryIncButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        primaryIncButton.setHorizontalTextPosition(SwingConstants.CENTER);
        primaryIncButton.setIconTextGap(0);
        primaryIncButton.setMargin(new Insets(0, 0, 0, 0));
        primaryIncButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        primaryIncButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                primaryIncButtonActionPerformed(evt);
            }
        });

        midIncButton.setIcon(controller.icons.increaseIcon);
        midIncButton.setToolTipText("");
        midIncButton.setBorder(null);
        midIncButton.setBorderPainted(false);
        midIncButton.setContentAreaFilled(false);
        midIncButton.setDefaultCapable(false);
        midIncButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        midIncButton.setHorizontalTextPosition(SwingConstants.CENTER);
        midIncButton.setIconTextGap(0);
        midIncButton.setMargin(new Insets(0, 0, 0, 0));
        midIncButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        midIncButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                midIncButtonActionPerformed(evt);
            }
        });

        wideIncButton.setIcon(controller.icons.increaseIcon);
        wideIncButton.setBorder(null);
        wideIncButton.setBorderPainted(false);
        wideIncButton.setContentAreaFilled(false);
        wideIncButton.setDefaultCapable(false);
        wideIncButton.setDisabledIcon(controller.icons.increaseDisabledIcon);
        wideIncButton.setHorizontalTextPosition(SwingConstants.CENTER);
        wideIncButton.setIconTextGap(0);
        wideIncButton.setMargin(new Insets(0, 0, 0, 0));
        wideIncButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20), UiScale.getInstance().scaleInteger(20)));
        wideIncButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                wideIncButtonActionPerformed(evt);
            }
        });

        linkCheckBox.setText(Messages.get(StringDecoder.decode("")));
        linkCheckBox.setToolTipText(Messages.get(TextDecoder.decode((Object) "")));
        linkCheckBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
        linkCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
        // A button's ChangeListener fires on rollover, arm and press as well as on selection.
        // linkCheckBoxStateChanged therefore runs often, and its result depends only on the
        // current check state and slider value.
        linkCheckBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                linkCheckBoxStateChanged(evt);
            }
        });

        // Starts at 0 and disabled; only a checked linkCheckBox enables it.
        linkedSlider.setValue(0);
        linkedSlider.setEnabled(false);
        linkedSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent evt) {
                linkedSliderStateChanged(evt);
            }
        });

        // The layout has three rows. The first holds midLabel, midDecButton, primarySlider and
        // primaryIncButton. The second holds wideLabel, wideDecButton, wideSlider, wideIncButton
        // and linkCheckBox. The third holds primaryLabel, primaryDecButton, midSlider,
        // midIncButton and linkedSlider. Horizontally, labels, decrease buttons, sliders and
        // increase buttons form columns, and the link controls sit 18 pixels further right.
        // primaryIncButton is positioned by its own fixed 647-pixel gap.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(wideLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 84, Short.MAX_VALUE)
                            .addComponent(primaryLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(midLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGap(2, 2, 2)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(wideDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(midDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(primaryDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(midSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(midIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(wideSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(primarySlider, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(wideIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(linkedSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(linkCheckBox)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(647, 647, 647)
                        .addComponent(primaryIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Gives the three value sliders one shared width and the three labels another, each the
        // largest preferred width in its group.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {primarySlider, wideSlider, midSlider});
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {midLabel, wideLabel, primaryLabel});
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(midLabel)
                    .addComponent(midDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(primarySlider, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(primaryIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(wideDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wideSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wideIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(wideLabel)
                    .addComponent(linkCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(primaryLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(primaryDecButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(midSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(midIncButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(linkedSlider, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(16, Short.MAX_VALUE))
        );
        // Matches heights as well. The labels share one height, and every button shares another
        // with the three value sliders, so each row's buttons line up with its slider.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {midLabel, wideLabel, primaryLabel});
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {midDecButton, primaryIncButton, wideDecButton, wideIncButton, primaryDecButton, midIncButton, primarySlider, wideSlider, midSlider});
    }

    public float getPrimaryValue() {
        return primarySlider.getValue() / 100f;
    }

    private void midSliderStateChanged(ChangeEvent evt) {
        JSlider slider = (JSlider) evt.getSource();
        MainWindow.runOnEventThread(() -> slider.setToolTipText("" + slider.getValue()));
        this.controller.onSliderValuesChanged(this.getPrimaryValue(), this.getMidValue(), this.getWideValue(), this.getLinkedValue());
    }

    /**
     * Wired to primaryLabel in the third row, beside midSlider. A double click resets midSlider to
     * 0.
     */
    private void midLabelMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() > 1) {
            MainWindow.runOnEventThread(() -> midSlider.setValue(0));
        }
    }

    /**
     * Enables linkedSlider only while the box is checked. Unchecking also resets a positive value
     * to 0, which fires linkedSliderStateChanged so the controller sees a linked value of 0.
     */
    private void linkCheckBoxStateChanged(ChangeEvent evt) {
        this.linkedSlider.setEnabled(this.linkCheckBox.isSelected());
        if (!this.linkCheckBox.isSelected() && this.linkedSlider.getValue() > 0) {
            MainWindow.runOnEventThread(() -> {
                linkedSlider.setValue(0);
            });
        }
    }

    /**
     * Steps midSlider down, setting the value directly rather than through runOnEventThread like
     * the other step handlers. The slider clamps at its minimum, so -148 minus 10 gives -150.
     */
    private void midDecButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.midSlider;
        int delta = 1;
        // menu shortcut key gives a step of 5, shift a step of 10
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            // With both keys held, the shortcut test comes first, so the step is 5, not 10.
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        slider.setValue(slider.getValue() - delta);
    }

    private void wideDecButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.wideSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        // The lambda needs an effectively final copy, because delta is reassigned above.
        final int delta_ = delta;
        MainWindow.runOnEventThread(() -> slider.setValue(slider.getValue() - delta_));
    }

    /**
     * Example: wideSlider at 395 with shift held asks for 405, which the slider clamps to 400, so
     * getWideValue returns 4.0.
     */
    private void wideIncButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.wideSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        final int delta_ = delta;
        MainWindow.runOnEventThread(() -> slider.setValue(slider.getValue() + delta_));
    }

    private void primaryDecButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.primarySlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        final int delta_ = delta;
        MainWindow.runOnEventThread(() -> slider.setValue(slider.getValue() - delta_));
    }

    private void primaryIncButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.primarySlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        final int delta_ = delta;
        MainWindow.runOnEventThread(() -> slider.setValue(slider.getValue() + delta_));
    }


    @Override
    public void onDeactivated() {
        
    }

    /**
     * Example: 2.5f sets 250; 5.0f scales to 500, which wideSlider clamps to 400.
     */
    public void setWideValue(float newValue) {
        final int scaled = (int) (100f * newValue);
        if (scaled != this.wideSlider.getValue()) {
            MainWindow.runOnEventThread(() -> wideSlider.setValue((int) (100f * newValue)));
        }
        updateTooltip(this.wideSlider);
    }

    private void midIncButtonActionPerformed(ActionEvent evt) {
        JSlider slider = this.midSlider;
        int delta = 1;
        if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
            delta = 5;
        } else if ((evt.getModifiers() & InputEvent.SHIFT_MASK) != 0) {
            delta = 10;
        }
        final int delta_ = delta;
        MainWindow.runOnEventThread(() -> slider.setValue(slider.getValue() + delta_));
    }

    public float getWideValue() {
        return this.wideSlider.getValue() / 100f;
    }

    /**
     * Every component field is assigned in initComponents, which both constructors call right
     * after setting controller.
     */
    private javax.swing.JButton wideIncButton;
    private javax.swing.JSlider wideSlider;
    private javax.swing.JLabel midLabel;
    private javax.swing.JSlider linkedSlider;
    private javax.swing.JLabel wideLabel;
    private javax.swing.JCheckBox linkCheckBox;
    private javax.swing.JButton midDecButton;
    private javax.swing.JSlider midSlider;
    private javax.swing.JButton wideDecButton;
    private javax.swing.JButton midIncButton;
    private javax.swing.JButton primaryIncButton;
    private javax.swing.JSlider primarySlider;
    private javax.swing.JLabel primaryLabel;
    private javax.swing.JButton primaryDecButton;

}
