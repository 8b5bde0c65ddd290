/*
 * Swing panel for editing a time-of-day range, with start and end hour and minute spinners, plus
 * seven check boxes. Its state is copied into plain fields that the getters and formatRange read.
 * onSpinnerChange and onOptionToggle both call syncFromControls, which re-reads every control,
 * clamps the times and writes corrected values back. Between syncs, the fields can therefore
 * differ from what the controls show. resetStart and resetEnd respond only to multi-clicks. The
 * default range is 00:00 to 24:00 with every option on.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;

public class TimeRangePanel extends JPanel {
  private boolean optionOne;
  private boolean optionFour;
  private JCheckBox optionTwoBox;
  private boolean optionSix;
  private JLabel endLabel;
  private boolean optionThree;
  private JLabel startLabel;
  private JLabel gapLabelOne;
  /**
   * The time fields hold the last synced values: minutes 0–59, hours 0–24, and end hour 24 by
   * default, so the range starts as the whole day.
   */
  private int startMinute = 0;
  private JCheckBox optionFourBox;
  private boolean optionFive;
  private int endMinute = 0;
  private JCheckBox optionSixBox;
  private JCheckBox optionOneBox;
  private JCheckBox optionFiveBox;
  private JCheckBox optionSevenBox;
  private int startHour = 0;
  private int endHour = 24;
  private JSpinner startMinuteSpinner;
  private JSpinner endHourSpinner;
  private JLabel gapLabelTwo;
  private JCheckBox optionThreeBox;
  private boolean optionSeven;
  private JSpinner endMinuteSpinner;
  private JSpinner startHourSpinner;
  private boolean optionTwo;

  /**
   * All options start true so that the fields match the check boxes, which initComponents creates
   * selected.
   */
  public TimeRangePanel() {
    optionOne = true;
    optionTwo = true;
    optionThree = true;
    optionFour = true;
    optionFive = true;
    optionSix = true;
    optionSeven = true;
    initComponents();
  }

  public boolean getOptionSeven() {
    return optionSeven;
  }

  public boolean getOptionFive() {
    return optionFive;
  }

  public boolean getOptionThree() {
    return optionThree;
  }

  public int getEndHour() {
    return endHour;
  }

  /**
   * Restores the start to 00:00 on a double or multi click; single clicks are ignored.
   */
  final void resetStart(MouseEvent event) {
    if (event.getClickCount() > 1) {
      startHourSpinner.setValue(0);
      startMinuteSpinner.setValue(0);
    }
  }

  public boolean getOptionSix() {
    return optionSix;
  }

  public int getStartMinute() {
    return startMinute;
  }

  final void onSpinnerChange(ChangeEvent event) {
    syncFromControls();
  }

  public int getEndMinute() {
    return endMinute;
  }

  /**
   * The four numbers come from the fields, so the result matches the controls only as of the last
   * syncFromControls.
   */
  public String formatRange() {
    return formatTimes(startHour, startMinute, endHour, endMinute);
  }

  /**
   * Clamping runs before the start/end comparison, so that comparison always works on values of at
   * most 24:00. Example: a start of 24:30 becomes 24:00.
   */
  private void syncFromControls() {
    startHour = (Integer)startHourSpinner.getValue();
    startMinute = (Integer)startMinuteSpinner.getValue();
    endHour = (Integer)endHourSpinner.getValue();
    endMinute = (Integer)endMinuteSpinner.getValue();
    // The hour spinner allows 24 and the minute spinner allows 59, so values such as 24:59 can be
    // entered; anything past 1440 minutes is reset here.
    if (startHour * 60 + startMinute > 24 * 60) {
      startHour = 24;
      startMinute = 0;
      startHourSpinner.setValue(startHour);
      startMinuteSpinner.setValue(startMinute);
    }
    if (endHour * 60 + endMinute > 24 * 60) {
      endHour = 24;
      endMinute = 0;
      endHourSpinner.setValue(endHour);
      endMinuteSpinner.setValue(endMinute);
    }
    // Example: if start is 10:30 and end is 09:00, 540 < 630, so the end is moved to 10:30, giving
    // an empty range rather than one that ends before it starts.
    if (endHour * 60 + endMinute < startHour * 60 + startMinute) {
      endHour = startHour;
      endMinute = startMinute;
      endHourSpinner.setValue(endHour);
      endMinuteSpinner.setValue(endMinute);
    }
    // The boxes are read after the time checks, so the seven flags always match the check boxes
    // once a sync has finished.
    optionOne = optionOneBox.isSelected();
    optionTwo = optionTwoBox.isSelected();
    optionThree = optionThreeBox.isSelected();
    optionFour = optionFourBox.isSelected();
    optionFive = optionFiveBox.isSelected();
    optionSix = optionSixBox.isSelected();
    optionSeven = optionSevenBox.isSelected();
  }

  final void onOptionToggle(ItemEvent event) {
    syncFromControls();
  }

  public boolean getOptionOne() {
    return optionOne;
  }

  /**
   * Creates every control, sets its text, model, icons and listener, then builds the GroupLayout.
   * The spinners and check boxes that the getters depend on exist only after this runs.
   */
  private void initComponents() {
    startLabel = new JLabel();
    endLabel = new JLabel();
    startHourSpinner = new JSpinner();
    startMinuteSpinner = new JSpinner();
    gapLabelOne = new JLabel();
    endHourSpinner = new JSpinner();
    endMinuteSpinner = new JSpinner();
    gapLabelTwo = new JLabel();
    optionOneBox = new JCheckBox();
    optionTwoBox = new JCheckBox();
    optionThreeBox = new JCheckBox();
    optionFourBox = new JCheckBox();
    optionFiveBox = new JCheckBox();
    optionSixBox = new JCheckBox();
    optionSevenBox = new JCheckBox();
    // The labels use a font 2 points smaller than the default label font.
    startLabel.setFont(startLabel.getFont().deriveFont(startLabel.getFont().getSize() - 2.0F));
    startLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    startLabel.setText(LocalizedText.lookup(ScrambledText.unscramble("")));
    startLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    startLabel.addMouseListener(new FirstLabelMouseListener(this));
    endLabel.setFont(endLabel.getFont().deriveFont(endLabel.getFont().getSize() - 2.0F));
    endLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    endLabel.setText(LocalizedText.lookup(com.drew.imaging.raf.Con.j("")));
    endLabel.setHorizontalTextPosition(SwingConstants.LEFT);
    endLabel.addMouseListener(new SecondLabelMouseListener(this));
    // Each spinner takes the default label font so that its text matches the labels rather than
    // the smaller label style set above.
    startHourSpinner.setFont(new JLabel().getFont());
    // Hour spinners range from 0 to 24 in steps of 1, and minute spinners from 0 to 59 in steps of
    // 5. The end hour starts at 24, so the initial controls match the field defaults.
    startHourSpinner.setModel(new SpinnerNumberModel(0, 0, 24, 1));
    startHourSpinner.addChangeListener(new StartHourListener(this));
    startMinuteSpinner.setFont(new JLabel().getFont());
    startMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
    startMinuteSpinner.addChangeListener(new StartMinuteListener(this));
    gapLabelOne.setText("");
    endHourSpinner.setFont(new JLabel().getFont());
    endHourSpinner.setModel(new SpinnerNumberModel(24, 0, 24, 1));
    endHourSpinner.addChangeListener(new EndHourListener(this));
    endMinuteSpinner.setFont(new JLabel().getFont());
    endMinuteSpinner.setModel(new SpinnerNumberModel(0, 0, 59, 5));
    endMinuteSpinner.addChangeListener(new EndMinuteListener(this));
    gapLabelTwo.setText("");
    // Each box starts selected, matching the true flags set in the constructor.
    optionOneBox.setSelected(true);
    optionOneBox.setText(ScrambledText.unscramble(""));
    optionOneBox.setToolTipText("");
    optionOneBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionOneBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionOneBox.addItemListener(new OptionOneItemListener(this));
    optionTwoBox.setSelected(true);
    optionTwoBox.setText(com.drew.imaging.raf.Con.j(""));
    optionTwoBox.setToolTipText("");
    optionTwoBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionTwoBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionTwoBox.addItemListener(new OptionTwoItemListener(this));
    optionThreeBox.setSelected(true);
    optionThreeBox.setText(ScrambledText.unscramble(""));
    optionThreeBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionThreeBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionThreeBox.addItemListener(new OptionThreeItemListener(this));
    optionFourBox.setSelected(true);
    optionFourBox.setText(com.drew.imaging.raf.Con.j(""));
    optionFourBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionFourBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionFourBox.addItemListener(new OptionFourItemListener(this));
    optionFiveBox.setSelected(true);
    optionFiveBox.setText(ScrambledText.unscramble(""));
    optionFiveBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionFiveBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionFiveBox.addItemListener(new OptionFiveItemListener(this));
    optionSixBox.setSelected(true);
    optionSixBox.setText(com.drew.imaging.raf.Con.j(""));
    optionSixBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionSixBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionSixBox.addItemListener(new OptionSixItemListener(this));
    optionSevenBox.setSelected(true);
    optionSevenBox.setText(ScrambledText.unscramble(""));
    optionSevenBox.setRolloverIcon(LookAndFeelDefaults.rolloverIcon);
    optionSevenBox.setRolloverSelectedIcon(LookAndFeelDefaults.rolloverSelectedIcon);
    optionSevenBox.addItemListener(new OptionSevenItemListener(this));
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Horizontally, the first block has four columns (labels, hour spinners, gap labels, minute
    // spinners), and below it the seven boxes sit in a single row.
    layout.setHorizontalGroup(layout
        .createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(
            layout.createSequentialGroup().addContainerGap(8, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(startLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(endLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(gapLabelOne).addComponent(gapLabelTwo)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup().addComponent(optionOneBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionTwoBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionThreeBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionFourBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionFiveBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionSixBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(optionSevenBox).addContainerGap(22, Short.MAX_VALUE)))));
    // Gives all four spinners one shared width, and below, all seven boxes one shared width.
    layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { endHourSpinner,
                        endMinuteSpinner, startHourSpinner, startMinuteSpinner });
    layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { optionFiveBox, optionOneBox, optionSixBox,
                        optionSevenBox, optionFourBox, optionTwoBox, optionThreeBox });
    // Vertically, there are two spinner rows, an 18-pixel gap and then the box row aligned on
    // baseline.
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
        .addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(startMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(startHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(endLabel).addComponent(gapLabelOne))
        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(startLabel)
            .addComponent(endHourSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(gapLabelTwo)
            .addComponent(endMinuteSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        .addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(optionOneBox).addComponent(optionTwoBox)
            .addComponent(optionThreeBox).addComponent(optionFourBox)
            .addComponent(optionFiveBox).addComponent(optionSixBox)
            .addComponent(optionSevenBox)).addContainerGap(35, Short.MAX_VALUE)));
    // SwingConstants.TOP has the same value as VERTICAL, so these calls make the linked components
    // share one height.
    layout.linkSize(SwingConstants.TOP, new Component[] { startLabel, endLabel });
    layout.linkSize(SwingConstants.TOP, new Component[] { endHourSpinner, endMinuteSpinner, startHourSpinner, startMinuteSpinner });
    layout.linkSize(SwingConstants.TOP, new Component[] { optionFiveBox, optionOneBox, optionSixBox, optionSevenBox, optionFourBox, optionTwoBox, optionThreeBox });
  }

  /**
   * this() builds the controls with their defaults first; the fields are then assigned directly
   * and copied into the controls. The fields are not clamped here, so any clamping happens only at
   * the next sync.
   */
  public TimeRangePanel(int startHour, int startMinute, int endHour, int endMinute, boolean optionOne, boolean optionTwo, boolean optionThree,
      boolean optionFour, boolean optionFive, boolean optionSix, boolean optionSeven) {
    this();
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.optionSix = optionSix;
    this.optionSeven = optionSeven;

    startHourSpinner.setValue(startHour);
    startMinuteSpinner.setValue(startMinute);
    endHourSpinner.setValue(endHour);
    endMinuteSpinner.setValue(endMinute);

    optionOneBox.setSelected(optionOne);
    optionTwoBox.setSelected(optionTwo);
    optionThreeBox.setSelected(optionThree);
    optionFourBox.setSelected(optionFour);
    optionFiveBox.setSelected(optionFive);
    optionSixBox.setSelected(optionSix);
    optionSevenBox.setSelected(optionSeven);
  }

  public boolean getOptionTwo() {
    return optionTwo;
  }

  /**
   * Joins the four numbers through StringUtils.toDecimalString in the order start hour, start
   * minute, end hour, end minute.
   */
  public static String formatTimes(int startHour, int startMinute, int endHour, int endMinute) {
    return StringUtils.toDecimalString(startHour) + "" + StringUtils.toDecimalString(startMinute) + "" + StringUtils.toDecimalString(endHour) + ""
        + StringUtils.toDecimalString(endMinute);
  }

  public boolean getOptionFour() {
    return optionFour;
  }

  /**
   * Restores the end to 24:00 on a double or multi click, the same value the end spinners start
   * with.
   */
  final void resetEnd(MouseEvent event) {
    if (event.getClickCount() > 1) {
      endHourSpinner.setValue(24);
      endMinuteSpinner.setValue(0);
    }
  }

  public int getStartHour() {
    return startHour;
  }
}
