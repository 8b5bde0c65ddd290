/*
 * A dialog that lets the user choose a time offset in years, months, days, hours, minutes and
 * seconds from a fixed start date. updateEndDate parses the start text and adds each spinner value
 * to a Calendar. It then shows the resulting end date, the elapsed time between start and end, and
 * a warning when the end lies after the current time. The formatted elapsed time is kept in
 * durationText, which onApply passes to the main window together with the check box state.
 * initComponents must build the components before any field is used, and SolvaZoMain.mainWindow
 * must already exist because the spinner fonts are read from it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;

public class DateShiftDialog extends JDialog {
    private JPanel buttonPanel;
    private JButton cancelButton;
    private JSpinner daysSpinner;
    private JTextField startDateField;
    private JLabel endLabel;
    private JLabel yearsLabel;
    private JTextField durationField;
    private JTextField placeholderField;
    private JPanel spinnerPanel;
    private JLabel daysLabel;
    private JSpinner secondsSpinner;
    private JLabel titleLabel;
    private JSpinner monthsSpinner;
    private JTextField endDateField;
    private JSpinner yearsSpinner;
    private JLabel hoursLabel;
    private JLabel durationLabel;
    /**
     * Last elapsed-time text built by updateEndDate and read by onApply. It stays empty until the
     * first successful parse, and a later parse failure does not reset it, so it keeps the
     * previous value.
     */
    private String durationText= "";
    private JLabel secondsLabel;
    private JButton applyButton;
    private JSpinner minutesSpinner;
    private JLabel futureWarningLabel;
    private JLabel startLabel;
    private JLabel minutesLabel;
    private JCheckBox optionCheckBox;
    private JLabel monthsLabel;
    private JSpinner hoursSpinner;

    /**
     * Recomputes the end date and the duration from the start text and all six spinners. The event
     * is never read, so the constructor can pass null. The apply button is enabled first and
     * disabled again only in the parse-failure branch, so it ends up enabled exactly when the
     * start text parses.
     */
    final void updateEndDate(ChangeEvent evt) {
        applyButton.setEnabled(true);

        // One pattern serves both for parsing the start text and for formatting the end text, so
        // both fields use the same form. A new formatter is created on every call instead of being
        // shared.
        SimpleDateFormat df= new SimpleDateFormat(com.drew.imaging.tiff.nul.j(""));
        Calendar startDate= Calendar.getInstance();
        Calendar endDate= Calendar.getInstance();

        try {
            startDate.setTime(df.parse(startDateField.getText()));
            // The end calendar is parsed separately from the same text, so the start calendar
            // stays untouched for the duration subtraction below.
            endDate.setTime(df.parse(startDateField.getText()));
            // The offsets are added from the largest unit to the smallest, and Calendar.add clamps
            // an invalid day to the month's end. For example, day 31 plus 1 month lands on day 30
            // of a 30-day month before the days are added, so reordering these lines can change
            // the result. The default JSpinner model has no bounds, so negative values move the
            // end date backwards.
            endDate.add(Calendar.YEAR, ((Integer) yearsSpinner.getValue()).intValue());
            endDate.add(Calendar.MONTH, ((Integer) monthsSpinner.getValue()).intValue());
            endDate.add(Calendar.DAY_OF_MONTH, ((Integer) daysSpinner.getValue()).intValue());
            endDate.add(Calendar.HOUR, ((Integer) hoursSpinner.getValue()).intValue());
            endDate.add(Calendar.MINUTE, ((Integer) minutesSpinner.getValue()).intValue());
            endDate.add(Calendar.SECOND, ((Integer) secondsSpinner.getValue()).intValue());

            endDateField.setText(df.format(endDate.getTime()));
            // Checked on every update against the current clock, so the warning shows exactly when
            // the computed end lies after now.
            futureWarningLabel.setVisible(endDate.getTime().after(Calendar.getInstance().getTime()));

            // This is a difference of absolute milliseconds, so a one-day offset across a
            // daylight-saving change in the default time zone gives 23 or 25 hours rather than 24.
            long duration= endDate.getTimeInMillis() - startDate.getTimeInMillis();

            // Hours are total hours and are not folded into days, while minutes and seconds wrap
            // at 60. For example, 1 day 2 min 5 s is 86,525,000 ms, which gives 24, 2 and 5. For a
            // negative duration each part is zero or negative, because Java's / and % keep the
            // sign of the dividend.
            durationText= String.format(FloatRectangle.decodeString(""),
                duration / (60 * 60 * 1000), (duration / (60 * 1000)) % 60, (duration / 1000) % 60);
            durationField.setText(durationText);

        } catch (ParseException pEx) {
            // On an unparsable start text the end field gets a fixed text, applying is blocked and
            // the future warning is hidden. durationText keeps its last value.
            endDateField.setText(com.drew.imaging.tiff.nul.j(""));
            applyButton.setEnabled(false);
            futureWarningLabel.setVisible(false);
        }
    }

    /**
     * Closes and releases the dialog before acting, so the main window is updated after the dialog
     * is gone.
     */
    final void onApply(ActionEvent evt) {
        setVisible(false);
        dispose();
        // Equal start and end texts mean the offsets produce no change, including offsets that
        // cancel each other out, so nothing is applied. The comparison is on the displayed text,
        // so a shift smaller than the pattern's precision also counts as no change.
        if (startDateField.getText().equals(endDateField.getText())) {
            return;
        }
        SolvaZoMain.getInstance();
        // The main window receives the formatted duration text, not the end date, and the check
        // box state is passed along unchanged.
        SolvaZoMain.mainWindow.applyDuration(durationText, optionCheckBox.isSelected());
    }



    /**
     * Creates new form DateShiftDialog
     * @param parent the main window frame
     * @param date the start date text
     */
    public DateShiftDialog(JFrame parent, String date) {
        // initComponents must run before the fields are set below, because it creates every
        // component.
        super(parent);
        initComponents();
        startDateField.setText(date);
        // Both fields start with the same text, so the dialog shows no shift until updateEndDate
        // runs.
        endDateField.setText(date);

        ((JSpinner.NumberEditor) daysSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.NumberEditor) hoursSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.NumberEditor) monthsSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.NumberEditor) minutesSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.NumberEditor) secondsSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        ((JSpinner.NumberEditor) yearsSpinner.getEditor()).getTextField().setHorizontalAlignment(SwingConstants.CENTER);

        // Computes the first end date, duration, warning and apply-button state with the spinners
        // at their initial values. It must come after the start text is set, because it parses
        // that field.
        updateEndDate(null);

        // A JDialog's default content pane is a JPanel, which makes the cast hold, and the empty
        // border adds 5 pixels of padding on every side.
        JPanel mainPanel= (JPanel) getContentPane();
        mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }


    /** Creates and lays out the dialog's components. */

    private void initComponents() {
        // Every component is created before any is configured, because the layouts and the
        // listener setup below refer to them all.
        placeholderField= new JTextField();
        titleLabel= new JLabel();
        startLabel= new JLabel();
        startDateField= new JTextField();
        endLabel= new JLabel();
        endDateField= new JTextField();
        durationLabel= new JLabel();
        spinnerPanel= new JPanel();
        yearsSpinner= new JSpinner();
        yearsLabel= new JLabel();
        monthsLabel= new JLabel();
        monthsSpinner= new JSpinner();
        daysLabel= new JLabel();
        daysSpinner= new JSpinner();
        hoursLabel= new JLabel();
        hoursSpinner= new JSpinner();
        minutesLabel= new JLabel();
        minutesSpinner= new JSpinner();
        secondsLabel= new JLabel();
        secondsSpinner= new JSpinner();
        buttonPanel= new JPanel();
        applyButton= new JButton();
        cancelButton= new JButton();
        durationField= new JTextField();
        futureWarningLabel= new JLabel();
        optionCheckBox= new JCheckBox();

        placeholderField.setText(com.drew.imaging.tiff.nul.j(""));

        // Closing the window disposes it the same way Cancel does, without applying anything.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(LocalizedText.localize(FloatRectangle.decodeString("")));

        // Bold, and 2 points larger than the default label font.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize() + 2));
        titleLabel.setForeground(new Color(0, 153, 255));
        titleLabel.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));

        startLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        // Read-only because the start date comes from the caller.
        startDateField.setEditable(false);

        endLabel.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));

        // Read-only because updateEndDate computes this value.
        endDateField.setEditable(false);

        durationLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        spinnerPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), LocalizedText.localize(com.drew.imaging.tiff.nul.j("")), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.TOP));

        // Reads the font from the main window, so SolvaZoMain.mainWindow must be set before this
        // dialog is constructed.
        yearsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        yearsSpinner.setName(""); // NOI18N
        // Each spinner gets its own listener object, built with a reference back to this dialog.
        yearsSpinner.addChangeListener(new YearsSpinnerListener(this));

        yearsLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        monthsLabel.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));

        monthsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        monthsSpinner.setName(""); // NOI18N
        monthsSpinner.addChangeListener(new MonthsSpinnerListener(this));

        daysLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        daysSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        daysSpinner.setName(""); // NOI18N
        daysSpinner.addChangeListener(new DaysSpinnerListener(this));

        hoursLabel.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));

        hoursSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        hoursSpinner.setName(""); // NOI18N
        hoursSpinner.addChangeListener(new HoursSpinnerListener(this));

        minutesLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        minutesSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        minutesSpinner.setName(""); // NOI18N
        minutesSpinner.addChangeListener(new MinutesSpinnerListener(this));

        secondsLabel.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));

        secondsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
        secondsSpinner.setName(""); // NOI18N
        secondsSpinner.addChangeListener(new SecondsSpinnerListener(this));

        // Lays the six spinners out in two rows, years/months/days and hours/minutes/seconds, with
        // a label before each spinner. The spinners grow horizontally from a preferred width of
        // 70, and the labels are fixed at 100.
        GroupLayout jPanel1Layout= new GroupLayout(spinnerPanel);
        spinnerPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(yearsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(hoursLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(yearsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(monthsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(monthsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(daysLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(daysSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(hoursSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(minutesLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(minutesSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(secondsLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(secondsSpinner, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)))
                .addGap(12, 12, 12))
        );

        // Gives all six spinners one common width, so the two rows line up in columns.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {daysSpinner, hoursSpinner, monthsSpinner, minutesSpinner, secondsSpinner, yearsSpinner});

        // Gives all six labels one common width, for the same column alignment.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {daysLabel, hoursLabel, monthsLabel, minutesLabel, secondsLabel, yearsLabel});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(yearsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(yearsLabel)
                    .addComponent(monthsLabel)
                    .addComponent(monthsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(daysLabel)
                    .addComponent(daysSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(hoursLabel)
                    .addComponent(hoursSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(minutesLabel)
                    .addComponent(minutesSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(secondsLabel)
                    .addComponent(secondsSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        applyButton.setText(LocalizedText.localize(FloatRectangle.decodeString("")));
        // The apply listener is built with this dialog; the cancel listener is added in the same
        // way below.
        applyButton.addActionListener(new DelegatingActionListener4(this));

        cancelButton.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));
        cancelButton.addActionListener(new CancelActionListener(this));

        GroupLayout jPanel2Layout= new GroupLayout(buttonPanel);
        buttonPanel.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(applyButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton)
                .addGap(0, 0, 0))
        );

        // Gives both buttons the width of the wider one.
        jPanel2Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, applyButton});

        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(applyButton)
                    .addComponent(cancelButton))
                .addGap(0, 0, 0))
        );

        // Read-only because the duration is derived from the chosen offsets.
        durationField.setEditable(false);

        // Visibility is set only by updateEndDate, which the constructor calls, so the label's
        // initial state is replaced before the dialog is shown.
        futureWarningLabel.setForeground(new Color(255, 102, 102));
        futureWarningLabel.setText(LocalizedText.localize(FloatRectangle.decodeString("")));

        optionCheckBox.setText(LocalizedText.localize(com.drew.imaging.tiff.nul.j("")));
        optionCheckBox.setToolTipText(LocalizedText.localize(FloatRectangle.decodeString("")));
        // Icons from the shared look-and-feel defaults, shown while the pointer hovers over the
        // check box in its unselected and selected states.
        optionCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
        optionCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);

        // Stacks, from top to bottom, the title, the start row, the spinner panel, the end and
        // duration rows, the check box and the warning. The button panel is pushed to the bottom
        // right by the flexible gaps before it.
        GroupLayout layout= new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(durationLabel)
                                    .addComponent(endLabel)
                                    .addComponent(startLabel))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(endDateField)
                                    .addComponent(durationField)
                                    .addComponent(startDateField))
                                .addGap(175, 175, 175))
                            .addComponent(titleLabel)
                            .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(futureWarningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(optionCheckBox)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(15, 15, 15)
                .addComponent(titleLabel)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(startLabel)
                    .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(spinnerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(endLabel)
                    .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(durationLabel)
                    .addComponent(durationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(optionCheckBox)
                .addGap(18, 18, 18)
                .addComponent(futureWarningLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Keeps the end and duration fields the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {endDateField, durationField});

        // Sizes the dialog to the preferred sizes of the layout just built.
        pack();
    }


    /**
     * Closes and releases the dialog without touching the main window, so no shift is applied.
     */
    final void onCancel(ActionEvent evt) {
        setVisible(false);
        dispose();
    }



}
