/*
 * Builds a Swing panel of sliders, check boxes and arrow buttons that add or remove photo table
 * rows in a shared index set, by how far each photo's smoothed value sits from a reference and by
 * capture weekday and time of day. Slider, check box and dialog handlers refresh the tooltips and
 * hand a FilterUpdateTask to MainWindow.workQueue through updateFilter. applyShadowSmoothing,
 * applyContrastSmoothing, applyBrightnessSmoothing and applyScheduleFilter each take a row index
 * set and edit it in place. The three smoothing methods first replace one per-photo value with a
 * curve picked by a check box and a slider, then keep rows whose deviation lies between bounds
 * read from a second slider pair. The methods share the hasCapability and hasPhotos flags and the
 * public schedule fields, and initComponents must run after project is set because it reads
 * project.icons.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.CurveUtil;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.MainWindow;
import solvazo.UiScale;
import solvazo.photo.PreviewPhoto;

/**
 * Overrides BasePanel's onActivate and resetSelection to switch the project's filter mode on and
 * off.
 */
public class FilterPanel extends BasePanel {
	/**
	 * Reset value for the sliders that start at zero; the double-click handlers and resetAll write
	 * it, while warmthSlider, lowSlider and gainSlider start at 100 and are not reset through it
	 * in this class.
	 */
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Owning window, stored before initComponents because that method reads its icons; every
	 * filter step reads the photo list and the table through it.
	 */
	public MainWindow project;
	/**
	 * Set by refreshPhotoState and read by applyScheduleFilter, so the schedule filter leaves the
	 * set untouched until a refresh has seen at least one photo.
	 */
	boolean hasPhotos = false;
	private javax.swing.JLabel dateLabel;
	private javax.swing.JToggleButton dayToggle;
	private javax.swing.JCheckBox deflickerCheckBox;
	private javax.swing.JButton dropButton;
	private javax.swing.JButton editButton;
	private javax.swing.JButton scheduleButton;
	private javax.swing.JButton resetAllButton;
	private javax.swing.JButton fadeOutButton;
	private javax.swing.JCheckBox gammaCheckBox;
	private javax.swing.JCheckBox contrastCheckBox;
	private javax.swing.JLabel gapLabel;
	private javax.swing.JSlider gainSlider;
	private javax.swing.JLabel greenLabel;
	private javax.swing.JButton helpButton;
	private javax.swing.JButton lowerSmoothButton;
	private javax.swing.JButton brightnessUpButton;
	private javax.swing.JButton lowerSmoothButtonB;
	private javax.swing.JSlider brightnessSlider;
	private javax.swing.JSlider lowSlider;
	private javax.swing.JButton undoSmoothButton;
	private javax.swing.JButton lowerTwoButton;
	private javax.swing.JButton lowerButton;
	private javax.swing.JSlider smoothingSlider;
	private javax.swing.JButton undoButton;
	private javax.swing.JLabel leftLabel;
	private javax.swing.JLabel lockLabel;
	private javax.swing.JSlider flickerMaxSlider;
	private javax.swing.JButton cropButton;
	private javax.swing.JToggleButton cropToggle;
	private javax.swing.JButton timeResetButton;
	private javax.swing.JCheckBox smoothShadowsCheckBox;
	private javax.swing.JLabel footerLabel;
	private javax.swing.JButton showFilterButton;
	private javax.swing.JButton mutedButton;
	private javax.swing.JButton rampButton;
	private javax.swing.JButton raiseButton;
	private javax.swing.JButton showInfoButton;
	private javax.swing.JCheckBox smoothCheckBox;
	private javax.swing.JButton sideButton;
	private javax.swing.JSlider contrastSlider;
	private javax.swing.JSlider highlightSlider;
	private javax.swing.JSlider offsetSlider;
	private javax.swing.JSlider exposureSlider;
	private javax.swing.JSlider warmthSlider;
	private javax.swing.JSlider sharpnessSlider;
	private javax.swing.JSlider temperatureSlider;
	private javax.swing.JCheckBox smoothingCheckBox;
	private javax.swing.JLabel warningLabel;
	private javax.swing.JButton nudgeButton;
	private javax.swing.JButton resetDeflickerButton;
	private javax.swing.JLabel statusLabel;
	private javax.swing.JLabel selectionCountLabel;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JLabel timeLabel;
	private javax.swing.JLabel tooltipLabel;
	private javax.swing.JToggleButton fullToggle;
	private javax.swing.JButton fadeInButton;
	private javax.swing.JButton reverseRampButton;
	private javax.swing.JLabel sliderTitleLabel;
	private javax.swing.JButton shadowResetButton;
	private javax.swing.JButton raiseFlickerButton;
	private javax.swing.JButton copyGainButton;
	/**
	 * Computed once in the constructor; it is ANDed into the enabled state set by the constructor,
	 * refreshPhotoState and the three set...ControlsEnabled methods.
	 */
	public boolean hasCapability = false;
	/**
	 * Daily time window for applyScheduleFilter in hours and minutes; an end of 24:00 means minute
	 * 1440 of the day. Both bounds are exclusive there, so with the default 0:00 to 24:00 a
	 * capture at exactly midnight falls outside.
	 */
	public int startHour = 0;
	public int startMinute = 0;
	public int endHour = 24;
	public int endMinute = 0;
	/**
	 * Per-weekday switches read by the DAY_OF_WEEK switch in applyScheduleFilter and written from
	 * the schedule dialog; resetAll leaves them as they are.
	 */
	public boolean mondayEnabled = true;
	public boolean tuesdayEnabled = true;
	public boolean thursdayEnabled = true;
	public boolean wednesdayEnabled = true;
	public boolean fridayEnabled = true;
	public boolean saturdayEnabled = true;
	public boolean sundayEnabled = true;

	public boolean isCropSelected() {
		return cropToggle.isSelected();
	}

	/**
	 * Swaps the slider rows that applyBrightnessSmoothing chooses between: with the source check
	 * box ticked, the flickerMaxSlider row that sets curve strength is disabled and the
	 * offsetSlider row that sets the flatten spread is shown. It casts the event source to
	 * JCheckBox, so it must be wired to a check box.
	 */
	final void onSmoothingToggled(ActionEvent evt) {
		flickerMaxSlider.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		raiseFlickerButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		nudgeButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		offsetSlider.setVisible(((JCheckBox) evt.getSource()).isSelected());
		showFilterButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
		mutedButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
		// Queues a new filter run so the swap takes effect at once.
		updateFilter();
	}

	/**
	 * Sets each of the twelve sliders' tooltips to its current value, then enqueues a
	 * FilterUpdateTask on the shared MainWindow.workQueue instead of filtering on the calling
	 * thread.
	 */
	public void updateFilter() {
		// update tooltips
		updateTooltip(highlightSlider);
		updateTooltip(lowSlider);
		updateTooltip(exposureSlider);
		updateTooltip(sharpnessSlider);
		updateTooltip(offsetSlider);
		updateTooltip(gainSlider);
		updateTooltip(contrastSlider);
		updateTooltip(flickerMaxSlider);
		updateTooltip(brightnessSlider);
		updateTooltip(warmthSlider);
		updateTooltip(temperatureSlider);
		updateTooltip(smoothingSlider);
		// queue the filter run
		final Set<Integer> selectedRows = new ConcurrentSkipListSet<>();
		BackgroundTask workItem = new FilterUpdateTask(this, StringCodec.decode(""), com.drew.lang.coN.j(""), true,
				selectedRows);
		// Only enqueued here; the work itself happens when the queue runs the task.
		MainWindow.workQueue.enqueue(workItem);
	}

	/**
	 * Steps brightnessSlider by 1, by 5 with the platform menu shortcut key (Ctrl, or Command on
	 * macOS) held, or by 10 with Shift; the shortcut key wins when both are held. JSlider clamps
	 * the result to its range, here -100 to 100, so from 95 a Shift click lands on 100.
	 */
	final void brightnessUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		brightnessSlider.setValue(brightnessSlider.getValue() + increment);
	}

	/**
	 * Counterpart of onSmoothingToggled for applyShadowSmoothing's controls: a ticked source check
	 * box disables the smoothingSlider row and shows the brightnessSlider row, whose value that
	 * method divides by 150 for the flatten spread.
	 */
	final void onBrightnessToggled(ActionEvent evt) {
		smoothingSlider.setEnabled(!((JCheckBox) evt.getSource())
				.isSelected());
		resetAllButton
				.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		undoSmoothButton
				.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		brightnessSlider.setVisible(((JCheckBox) evt.getSource())
				.isSelected());
		sideButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
		dropButton.setVisible(((JCheckBox) evt.getSource()).isSelected());

		updateFilter();
	}

	/**
	 * Leaves filter mode: clears the status text, calls clearActive only when the current task's
	 * name matches, commits history and recalculates, moves the selection to the first row, then
	 * clears the project's filter flag that onActivate set.
	 */
	@Override
	public void resetSelection() {
		MainWindow.workQueue.setStatus(StringCodec.decode(""));
		if (MainWindow.workQueue.getCurrentTask().getName()
				.equals(com.drew.lang.coN.j(""))) {
			MainWindow.workQueue.clearActive();
		}
		project.history.commit();
		project.recalculate();

		// setSelectionInterval(0, 0) selects exactly the first row, replacing any multi-row
		// selection.
		project.getPhotoTable().getSelectionModel().setSelectionInterval(0, 0);

		project.setFilterActive(false);
	}

	/**
	 * Smooths each selected photo's histogram mean, then keeps or drops each index by its
	 * deviation from that photo's deflicker value. It is active when smoothCheckBox is ticked or
	 * smoothingSlider is above 0; when inactive, or with an empty set, it only calls beginEdit and
	 * leaves the photos and the set as they were.
	 */
	final void applyShadowSmoothing(Set<Integer> selectedRows) {
		// The array follows the set's iteration order, so selectedValues[i], smoothed[i] and
		// selectedRowsArray[i] all refer to the same photo.
		int[] selectedRowsArray = toIntArray(selectedRows);
		boolean active = smoothCheckBox.isSelected()
				|| (smoothingSlider.getValue() > 0);
		// Enables the bound row for this method (temperatureSlider, its arrow buttons and
		// deflickerCheckBox) only while smoothing is active; the change is deferred.
		setExposureControlsEnabled(active);
		if (active && selectedRowsArray.length != 0) {
			double selectedValues[] = new double[selectedRowsArray.length];
			int i = 0;
			for (int index : selectedRowsArray) {
				Double value = project.getPhotos().get(index)
						.getHistogramMean();
				// A missing mean leaves the 0.0 the new array starts with, so that photo is
				// smoothed as if its mean were zero.
				if (value != null) {
					selectedValues[i] = value;
				}
				// i advances even for null means so positions stay aligned with selectedRowsArray.
				i++;
			}
			double[] smoothed;
			// Three curve choices: flatten with a clamped mean when the check box is ticked, a
			// straight line for fewer than 8 points, or a fitted curve; the check box is tested
			// before the count.
			if (smoothCheckBox.isSelected()) {
				// brightnessSlider runs -100 to 100, so the spread runs from about -0.667 to
				// 0.667; a value of 30 gives 30 / 150 = 0.2.
				double smoothSpread = ((double) brightnessSlider.getValue())
						/ (100.0 + 50.0);
				smoothed = CurveUtil.fillWithClampedMean(selectedValues,
						smoothSpread);
			} else if (selectedValues.length < 8) {
				// With 1 to 7 selected rows linearSpace is used instead of fitCurve; an empty set
				// never reaches this branch.
				smoothed = CurveUtil.linearSpace(selectedValues);
			} else {
				// smoothingSlider runs 0 to 50, so mu runs from 0 to 0.625; a value of 40 gives 40
				// / 80 = 0.5. fitCurve also receives the total photo count and the row positions,
				// not just the values.
				double mu = ((double) smoothingSlider.getValue()) / 80.0;
				smoothed = CurveUtil.fitCurve(project.getPhotos().size(),
						selectedRowsArray, selectedValues, mu);
			}

			// beginEdit runs before the smoothed means are written, and the inactive path calls it
			// too, so each call of this method opens one edit.
			project.getPhotos().beginEdit();

			// Writes back by position, so smoothed must hold at least as many entries as
			// selectedRowsArray.
			for (i = 0; i < selectedRowsArray.length; i++) {
				project.getPhotos().get(selectedRowsArray[i])
						.setHistogramMean(smoothed[i]);
			}
			// keep only rows whose deviation lies inside the slider limits
			for (Integer index : selectedRows) {
				float ev_depothers;
				float t_depothers;
				// Progress is reported only for more than 1000 photos; this pass reports the photo
				// index out of size * 3, the first third of the bar.
				if (project.getPhotos().size() > 1000) {
					project.showProgress(com.drew.lang.coN.j(""),
							LocalizedText.get(StringCodec.decode("")),
							index, project.getPhotos().size() * 3);
				}
				PreviewPhoto photo = (project.getPhotos().get(index));
				// Null photos or photos without a mean are skipped and keep whatever membership
				// they had.
				if (photo != null && photo.getHistogramMean() != null) {
					// Lower bound from temperatureSlider (0 to 100): at 0 it is -(2 - 0) = -2, at
					// 50 it is -1, at 100 it is 0; after the division by 10 below these become
					// -0.2, -0.1 and 0.
					ev_depothers = -1.0f * (2 - ((float) temperatureSlider.getValue()) / 50);
					// Upper bound from warmthSlider: at its default 100 it is 2 - 0 / 50 = 2, at
					// 80 it is 2 - 20 / 50 = 1.6; divided by 10 these give 0.2 and 0.16. With both
					// defaults a row stays only if its deviation is strictly between -0.2 and 0.2.
					t_depothers = 2 - (100 - (float) warmthSlider.getValue()) / 50;
					double dev = 0;
					if (active) {
						// Deviation is the smoothed mean minus the deflicker value; a mean of 0.35
						// with a deflicker value of 0.2 gives 0.15, inside the default band, so
						// the row is added.
						dev = photo.getHistogramMean() - (photo.getDeflickerValue());
					}
					// Both bounds are exclusive: a deviation exactly equal to either one drops the
					// row.
					if (dev <= ev_depothers / 10) {
						selectedRows.remove(index);
					} else if (dev >= t_depothers / 10) {
						selectedRows.remove(index);
					} else {
						selectedRows.add(index);
					}
				}

			}
		} else {
			// Inactive or empty: no values change, but beginEdit still runs.
			project.getPhotos().beginEdit();
		}
	}

	final void onShadowSliderChanged(javax.swing.event.ChangeEvent evt) {

	}

	/**
	 * Same stepping as brightnessUp, on sharpnessSlider, whose range is 0 to 50; from 48 a Shift
	 * click lands on 50, not 58.
	 */
	final void sharpnessUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		sharpnessSlider.setValue(sharpnessSlider.getValue() + increment);
	}

	/**
	 * Lowers flickerMaxSlider (0 to 50) by 1, by 5 with the menu shortcut key or by 10 with Shift;
	 * from 3 a Shift click stops at 0 because JSlider clamps.
	 */
	final void flickerDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		flickerMaxSlider.setValue(flickerMaxSlider.getValue() - increment);
	}

	/**
	 * A click count above 1 resets smoothingSlider to 0; single clicks do nothing here.
	 */
	final void resetSmoothingOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			smoothingSlider.setValue(DEFAULT_VALUE);
		}
	}

	/**
	 * Constructs new FilterPanel.
	 * 
	 */
	public FilterPanel(MainWindow app) {
		// Order matters: hasCapability is computed before the enable calls below use it, project
		// is stored before initComponents reads project.icons, and resetAll runs only after the
		// components it sets exist.
		super();
		this.project = app;
		// Capability requires the cache manager to be both enabled and ready; when it is false
		// most controls stay disabled and statusLabel is shown.
		hasCapability = SolvaZoMain.cacheManager.isEnabled()
				&& SolvaZoMain.cacheManager.isReady();
		initComponents();

		// The three upper-bound sliders and their buttons start disabled and the three spread
		// sliders start hidden, the state the item and toggle handlers give them with the check
		// boxes as resetAll leaves them.
		warmthSlider.setEnabled(false);
		lowerTwoButton.setEnabled(false);
		fadeOutButton.setEnabled(false);
		lowSlider.setEnabled(false);
		lowerButton.setEnabled(false);
		shadowResetButton.setEnabled(false);
		gainSlider.setEnabled(false);
		fadeInButton.setEnabled(false);
		reverseRampButton.setEnabled(false);
		brightnessSlider.setVisible(false);
		sideButton.setVisible(false);
		dropButton.setVisible(false);
		highlightSlider.setVisible(false);
		raiseButton.setVisible(false);
		rampButton.setVisible(false);
		offsetSlider.setVisible(false);
		showFilterButton.setVisible(false);
		mutedButton.setVisible(false);
		// resetAll runs before the capability-based enables, so the calls after it decide the
		// final enabled state.
		resetAll();
		scheduleButton.setEnabled(hasCapability);
		helpButton.setEnabled(hasCapability);
		smoothCheckBox.setEnabled(hasCapability);
		gammaCheckBox.setEnabled(hasCapability);
		smoothingCheckBox.setEnabled(hasCapability);
		smoothingSlider.setEnabled(hasCapability);
		resetAllButton.setEnabled(hasCapability);
		undoSmoothButton.setEnabled(hasCapability);
		// The bound rows start disabled whatever hasCapability is; the smoothing methods enable
		// them later through these same deferred setters while smoothing is active.
		setExposureControlsEnabled(false);
		sharpnessSlider.setEnabled(hasCapability);
		brightnessUpButton.setEnabled(hasCapability);
		timeResetButton.setEnabled(hasCapability);
		setContrastControlsEnabled(false);
		flickerMaxSlider.setEnabled(hasCapability);
		raiseFlickerButton.setEnabled(hasCapability);
		nudgeButton.setEnabled(hasCapability);
		setSharpnessControlsEnabled(false);
		editButton.setEnabled(hasCapability);
		statusLabel.setVisible(!hasCapability);
		// Each of the three toggles shows iconOff or iconOn for both its normal and rollover
		// states and has its text cleared, so it appears as an icon-only switch.
		cropToggle.setIcon(app.icons.iconOff);
		cropToggle.setRolloverIcon(app.icons.iconOff);
		cropToggle.setSelectedIcon(app.icons.iconOn);
		cropToggle.setRolloverSelectedIcon(app.icons.iconOn);
		cropToggle.setText("");
		dayToggle.setIcon(app.icons.iconOff);
		dayToggle.setRolloverIcon(app.icons.iconOff);
		dayToggle.setSelectedIcon(app.icons.iconOn);
		dayToggle.setRolloverSelectedIcon(app.icons.iconOn);
		dayToggle.setText("");
		fullToggle.setIcon(app.icons.iconOff);
		fullToggle.setRolloverIcon(app.icons.iconOff);
		fullToggle.setSelectedIcon(app.icons.iconOn);
		fullToggle.setRolloverSelectedIcon(app.icons.iconOn);
		fullToggle.setText("");
	}

	/**
	 * Queues a filter run only once the drag ends (getValueIsAdjusting is false), so one drag
	 * gives one run instead of one per tick.
	 */
	final void onShadowSliderChanged2(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Reverts changes made by the user.
	 * 
	 * @param evt
	 *            ActionEvent
	 */
	final void onRevert(ActionEvent evt) {
		// Reverts the project first, then returns the controls and the time window to their
		// defaults through resetAll.
		project.revertChanges();
		resetAll();
	}

	/**
	 * hasPhotos is computed at once on the calling thread, while the button and label updates are
	 * deferred through MainWindow.invokeLater and read the field when they run. With no photos,
	 * timeLabel and showInfoButton are shown and scheduleButton is disabled.
	 */
	final void refreshPhotoState() {
		hasPhotos = !project.getPhotos().isEmpty();
		MainWindow.invokeLater(() -> {
			scheduleButton.setEnabled(hasPhotos && hasCapability);
			timeLabel.setVisible(!hasPhotos);
			showInfoButton.setVisible(!hasPhotos);
		});
	}

	public boolean isSmoothToggled() {
		return fullToggle.isSelected();
	}

	/**
	 * Copies the set into an array in iteration order, ascending for a sorted set such as
	 * ConcurrentSkipListSet; an empty set gives an empty array.
	 */
	public int[] toIntArray(Set<Integer> selectedRows) {
		int[] selectedRowsArray = new int[selectedRows.size()];
		int i = 0;
		for (Integer index : selectedRows) {
			selectedRowsArray[i] = index;
			i++;
		}
		return selectedRowsArray;
	}

	final void onResetDefaults(ActionEvent evt) {
		resetAll();
	}

	/**
	 * Adds each selected row whose capture weekday is enabled and whose time of day lies strictly
	 * inside the window, and removes the rest. Nothing happens until refreshPhotoState has set
	 * hasPhotos, or when the set is empty. It walks a snapshot array, so edits to the set do not
	 * change which rows are visited.
	 */
	public void applyScheduleFilter(Set<Integer> selectedRows) {
		int[] selectedRowsArray = toIntArray(selectedRows);
		if (hasPhotos && selectedRowsArray.length != 0) {
			for (int i = 0; i < selectedRowsArray.length; i++) {
				// Reports size * 2 + i out of size * 3, the last third of the bar, and only for
				// more than 1000 photos.
				if (project.getPhotos().size() > 1000) {
					project.showProgress(com.drew.lang.coN.j(""),
							LocalizedText.get(StringCodec.decode("")),
							project.getPhotos().size() * 2 + i,
							project.getPhotos().size() * 3);
				}
				PreviewPhoto photo = project.getPhotos().get(
						selectedRowsArray[i]);
				String dateTime = photo.getCaptureTime().replace("", com.drew.lang.coN.j(""));

				if (photo != null && dateTime != null) {
					Calendar calendar = GregorianCalendar.getInstance();
					try {
						// A new SimpleDateFormat is built for each photo, and the parsed Date is
						// loaded into a Calendar in the default time zone.
						DateFormat dateFormat = new SimpleDateFormat(StringCodec.decode(""));
						Date value = dateFormat.parse(dateTime);
						calendar.setTime(value);
					} catch (ParseException ex) {
						// On a parse failure the row is logged and skipped with continue, so it
						// keeps its current membership.
						AppLogger.warn(com.drew.lang.coN.j(""));
						continue;
					}
					// Minute of the day: 14:30 gives 14 * 60 + 30 = 870.
					int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60
							+ calendar.get(Calendar.MINUTE);
					// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the switch covers
					// all seven values.
					int weekday = calendar.get(Calendar.DAY_OF_WEEK);

					boolean dayEnabled = true;
					switch (weekday) {
					case Calendar.SUNDAY:
						dayEnabled = sundayEnabled;
						break;
					case Calendar.MONDAY:
						dayEnabled = mondayEnabled;
						break;
					case Calendar.TUESDAY:
						dayEnabled = tuesdayEnabled;
						break;
					case Calendar.WEDNESDAY:
						dayEnabled = wednesdayEnabled;
						break;
					case Calendar.THURSDAY:
						dayEnabled = thursdayEnabled;
						break;
					case Calendar.FRIDAY:
						dayEnabled = fridayEnabled;
						break;
					case Calendar.SATURDAY:
						dayEnabled = saturdayEnabled;
						break;
					}
					try {
						// With an 08:00 to 18:00 window, start is 480 and end 1080; a photo at 870
						// on an enabled day is added, and one at exactly 480 is removed because
						// both comparisons are strict.
						int start = (startHour * 60 + startMinute);
						int end = (endHour * 60 + endMinute);
						boolean setIncluded = dayEnabled && (minutes > start)
								&& (minutes < end);
						if (setIncluded) {
							// Adding an index already present, or removing one that is absent,
							// leaves the set unchanged.
							selectedRows.add(selectedRowsArray[i]);
						} else {
							selectedRows.remove(selectedRowsArray[i]);
						}
					} catch (NumberFormatException ex) {
						AppLogger.trace("" + dateTime);
					}
				}
			}
		}
	}

	/**
	 * Lowers offsetSlider (-100 to 100) by 1, by 5 with the menu shortcut key or by 10 with Shift;
	 * the shortcut key takes precedence.
	 */
	final void offsetDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		offsetSlider.setValue(offsetSlider.getValue() - increment);
	}

	/**
	 * Raises flickerMaxSlider with the same 1, 5 or 10 steps; JSlider clamps at its maximum of 50.
	 */
	final void flickerUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		flickerMaxSlider.setValue(flickerMaxSlider.getValue() + increment);
	}

	/**
	 * Sets the enabled state of applyShadowSmoothing's bound row (temperatureSlider, its two arrow
	 * buttons and deflickerCheckBox), ANDed with hasCapability; the change is deferred through
	 * MainWindow.invokeLater and reads hasCapability when it runs.
	 */
	public void setExposureControlsEnabled(final boolean value) {
		MainWindow.invokeLater(() -> {
			temperatureSlider.setEnabled(hasCapability && value);
			lowerSmoothButtonB.setEnabled(hasCapability && value);
			undoButton.setEnabled(hasCapability && value);
			deflickerCheckBox.setEnabled(hasCapability && value);

		});
	}

	/**
	 * A double click or more resets contrastSlider to 0, its widest lower bound of -0.2.
	 */
	final void resetContrastOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			contrastSlider.setValue(DEFAULT_VALUE);
		}
	}

	/**
	 * Queues a filter run once lowSlider stops adjusting.
	 */
	final void onLowSliderChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Lowers brightnessSlider by 1, by 5 with the menu shortcut key or by 10 with Shift; it clamps
	 * at -100.
	 */
	final void brightnessDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		brightnessSlider.setValue(brightnessSlider.getValue() - increment);
	}

	/**
	 * Links applyContrastSmoothing's two bounds: when selected, lowSlider and its buttons are
	 * disabled and lowSlider becomes 100 minus exposureSlider, mirroring the lower bound; when
	 * deselected it only queues a run. Exposure 30 gives low 70, so the bounds are -(2 - 0.6) / 10
	 * = -0.14 and (2 - 0.6) / 10 = 0.14.
	 */
	final void onContrastModeChanged(java.awt.event.ItemEvent evt) {

		lowSlider.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		lowerButton.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		shadowResetButton.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			// On selection no run is queued here; the only trigger is lowSlider's own change
			// event, fired when the value actually changes.
			lowSlider.setValue(100 - exposureSlider.getValue());
		} else {
			updateFilter();
		}
	}

	/**
	 * Raises contrastSlider (0 to 100) by 1, by 5 with the menu shortcut key or by 10 with Shift.
	 */
	final void contrastUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		contrastSlider.setValue(contrastSlider.getValue() + increment);
	}

	/**
	 * Lowers smoothingSlider (0 to 50) by 1, 5 or 10; it clamps at 0, which with an unticked
	 * smoothCheckBox makes applyShadowSmoothing inactive.
	 */
	final void smoothingDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		smoothingSlider.setValue(smoothingSlider.getValue() - increment);
	}

	/**
	 * Lowers contrastSlider by 1, 5 or 10, clamping at 0.
	 */
	final void contrastDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		contrastSlider.setValue(contrastSlider.getValue() - increment);
	}

	/**
	 * Queues a filter run once highlightSlider stops adjusting.
	 */
	final void onHighlightSliderChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * A double click resets exposureSlider to 0, which gives applyContrastSmoothing its widest
	 * lower bound of -0.2.
	 */
	final void resetExposureOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			exposureSlider.setValue(DEFAULT_VALUE);
		}
	}

	/**
	 * Same three-step scheme as applyShadowSmoothing but on each photo's EV: active when
	 * smoothingCheckBox is ticked or flickerMaxSlider is above 0, flatten spread offsetSlider /
	 * 150, curve strength flickerMaxSlider / 80, edits opened with beginEditEv, and bounds taken
	 * from contrastSlider (lower) and gainSlider (upper).
	 */
	public void applyBrightnessSmoothing(Set<Integer> selectedRows) {

		int[] selectedRowsArray = toIntArray(selectedRows);
		boolean active = smoothingCheckBox.isSelected()
				|| (flickerMaxSlider.getValue() > 0);
		setSharpnessControlsEnabled(active);
		if (active && selectedRowsArray.length != 0) {
			double selectedValues[] = new double[selectedRowsArray.length];
			int i = 0;
			for (int index : selectedRowsArray) {
				// A missing EV is logged with its row index and left as 0.0 in the array.
				Double value = project.getPhotos().get(index).getEv();
				if (value != null) {
					selectedValues[i] = value;
				} else {
					AppLogger.debug("" + index);
				}
				i++;
			}
			double[] smoothed;
			if (smoothingCheckBox.isSelected()) {
				double smoothSpread = ((double) offsetSlider.getValue())
						/ (100.0 + 50.0);
				smoothed = CurveUtil.fillWithClampedMean(selectedValues,
						smoothSpread);
			} else if (selectedValues.length < 8) {
				// One to seven rows take the straight-line path; with 8 or more and the check box
				// unticked, fitCurve is used.
				smoothed = CurveUtil.linearSpace(selectedValues);
			} else {
				// flickerMaxSlider at 20 gives mu = 20 / 80 = 0.25.
				double mu = ((double) flickerMaxSlider.getValue()) / 80.0;
				smoothed = CurveUtil.fitCurve(project.getPhotos().size(),
						selectedRowsArray, selectedValues, mu);
			}

			// The EV edit is opened before any EV is written, and on the inactive path as well.
			project.getPhotos().beginEditEv();

			for (i = 0; i < selectedRowsArray.length; i++) {
				project.getPhotos().get(selectedRowsArray[i])
						.setEv(smoothed[i]);
			}
			// keep only rows whose deviation lies inside the slider limits
			for (Integer index : selectedRows) {
				float e_hl;
				float e_lw;
				double dev = 0;
				// Reports size * 2 + index out of size * 3, the same last-third range that
				// applyScheduleFilter uses.
				if (project.getPhotos().size() > 1000) {
					project.showProgress(com.drew.lang.coN.j(""),
							LocalizedText.get(StringCodec.decode("")),
							project.getPhotos().size() * 2 + index,
							project.getPhotos().size() * 3);
				}
				PreviewPhoto photo = (project.getPhotos().get(index));
				if (photo != null && photo.getHistogramMean() != null) {
					// contrastSlider at 0 gives -2, that is -0.2 after the division by 10;
					// gainSlider at 100 gives 2, that is 0.2.
					e_lw = -1.0f * (2 - ((float) contrastSlider.getValue()) / 50);
					e_hl = 2 - (100 - (float) gainSlider.getValue()) / 50;
					if (active) {
						// Deviation is the smoothed EV minus the photo's tint offset; dev stays 0
						// when this is not computed.
						dev = (photo.getEv()) - photo.getTintOffset();
					}
					// As in the other methods, a deviation equal to either bound removes the row.
					if (dev <= (e_lw / 10)) {
						selectedRows.remove(index);
					} else if (dev >= (e_hl / 10)) {
						selectedRows.remove(index);
					} else {
						selectedRows.add(index);
					}
				}

			}
		} else {
			project.getPhotos().beginEditEv();
		}
	}

	/**
	 * Queues a filter run once gainSlider stops adjusting.
	 */
	final void onGainSliderChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Clears the project's selection, then queues a filter run.
	 */
	final void onClearSelection(ActionEvent evt) {
		project.clearSelection();
		updateFilter();
	}

	/**
	 * Lowers warmthSlider (0 to 100) by 1, 5 or 10; at 50 the upper bound for applyShadowSmoothing
	 * is (2 - 1) / 10 = 0.1.
	 */
	final void warmthDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		warmthSlider.setValue(warmthSlider.getValue() - increment);
	}

	/**
	 * Sets the enabled state of applyContrastSmoothing's bound row (exposureSlider, its two arrow
	 * buttons and contrastCheckBox), ANDed with hasCapability and deferred like the other two
	 * setters.
	 */
	public void setContrastControlsEnabled(final boolean value) {
		MainWindow.invokeLater(() -> {
			exposureSlider.setEnabled(hasCapability && value);
			lowerSmoothButton.setEnabled(hasCapability && value);
			copyGainButton.setEnabled(hasCapability && value);
			contrastCheckBox.setEnabled(hasCapability && value);
		});
	}

	/**
	 * After the source slider stops adjusting: with contrastCheckBox ticked it copies 100 -
	 * exposureSlider into lowSlider instead of queuing a run, otherwise it queues a run. Exposure
	 * 25 gives low 75.
	 */
	final void onContrastCheckChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			if (contrastCheckBox.isSelected()) {
				lowSlider.setValue(100 - exposureSlider.getValue());
			} else {
				updateFilter();
			}
		}
	}

	/**
	 * The tooltip shows the raw slider integer, such as 40, not the derived spread, strength or
	 * bound.
	 */
	private void updateTooltip(javax.swing.JSlider slider) {
		slider.setToolTipText("" + slider.getValue());
	}

	/**
	 * Same scheme on each photo's target value: active when gammaCheckBox is ticked or
	 * sharpnessSlider is above 0, flatten spread highlightSlider / 150, curve strength
	 * sharpnessSlider / 80, edits opened with beginEditTarget, bounds from exposureSlider and
	 * lowSlider, and deviation measured against the default tint.
	 */
	final void applyContrastSmoothing(Set<Integer> selectedRows) {

		int[] selectedRowsArray = toIntArray(selectedRows);

		boolean active = gammaCheckBox.isSelected()
				|| (sharpnessSlider.getValue() > 0);
		// Enables or disables the exposure/low bound row to match whether smoothing is active.
		setContrastControlsEnabled(active);
		if (active && selectedRowsArray.length != 0) {
			double selectedValues[] = new double[selectedRowsArray.length];
			int i = 0;
			for (int index : selectedRowsArray) {
				Double value = project.getPhotos().get(index).getTarget();
				if (value != null) {
					selectedValues[i] = value;
				} else {
					AppLogger.debug("" + index);
				}
				i++;
			}

			double[] smoothed;
			if (gammaCheckBox.isSelected()) {
				// highlightSlider at -45 gives a spread of -45 / 150 = -0.3.
				double smoothSpread = ((double) highlightSlider.getValue())
						/ (100.0 + 50.0);
				smoothed = CurveUtil.fillWithClampedMean(selectedValues,
						smoothSpread);
			} else if (selectedValues.length < 8) {
				smoothed = CurveUtil.linearSpace(selectedValues);
			} else {
				double mu = ((double) sharpnessSlider.getValue()) / 80.0;
				smoothed = CurveUtil.fitCurve(project.getPhotos().size(),
						selectedRowsArray, selectedValues, mu);
			}

			// The target edit is opened before the smoothed targets are written, and on the
			// inactive path too.
			project.getPhotos().beginEditTarget();

			for (i = 0; i < selectedRowsArray.length; i++) {
				project.getPhotos().get(selectedRowsArray[i]).setTarget(
						smoothed[i]);
			}
			// keep only rows whose deviation lies inside the slider limits
			for (Integer index : selectedRows) {
				double dev;
				float e_hl;
				float e_lw;
				// Reports size + index out of size * 3, the middle third of the bar.
				if (project.getPhotos().size() > 1000) {
					project.showProgress(com.drew.lang.coN.j(""),
							LocalizedText.get(StringCodec.decode("")),
							project.getPhotos().size() + index,
							project.getPhotos().size() * 3);
				}
				PreviewPhoto photo = project.getPhotos().get(index);
				if (photo != null && photo.getHistogramMean() != null) {
					// exposureSlider 0 and lowSlider 100 give bounds of -0.2 and 0.2;
					// exposureSlider 50 narrows the lower bound to -(2 - 1) / 10 = -0.1.
					e_lw = -1.0f * (2 - ((float) exposureSlider.getValue()) / 50);
					e_hl = 2 - (100 - (float) lowSlider.getValue()) / 50;
					dev = 0;
					if (active) {
						// Deviation is the smoothed target minus the photo's default tint.
						dev = photo.getTarget().doubleValue() - photo.getDefaultTint().doubleValue();
					}
					if (dev <= (e_lw / 10)) {
						selectedRows.remove(index);
					} else if (dev >= (e_hl / 10)) {
						selectedRows.remove(index);
					} else
						selectedRows.add(index);
				}

			}
		} else {
			project.getPhotos().beginEditTarget();
		}
	}

	/**
	 * Links applyBrightnessSmoothing's bounds: when selected, gainSlider and its buttons are
	 * disabled and gainSlider becomes 100 minus contrastSlider; contrast 20 gives gain 80 and
	 * bounds of -0.16 and 0.16. When deselected it only queues a run.
	 */
	final void onGainModeChanged2(java.awt.event.ItemEvent evt) {

		gainSlider.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		fadeInButton.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		reverseRampButton
				.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			gainSlider.setValue(100 - contrastSlider.getValue());
		} else {
			updateFilter();
		}
	}

	/**
	 * After the source slider stops adjusting: with smoothShadowsCheckBox ticked it copies 100 -
	 * contrastSlider into gainSlider, otherwise it queues a run.
	 */
	final void onSmoothShadowsChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			if (smoothShadowsCheckBox.isSelected()) {
				gainSlider.setValue(100 - contrastSlider.getValue());
			} else {
				updateFilter();
			}
		}
	}

	/**
	 * Lowers exposureSlider (0 to 100) by 1, 5 or 10, clamping at 0.
	 */
	final void exposureDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		exposureSlider.setValue(exposureSlider.getValue() - increment);
	}

	/**
	 * Lowers sharpnessSlider (0 to 50) by 1, 5 or 10; reaching 0 with gammaCheckBox unticked makes
	 * applyContrastSmoothing inactive.
	 */
	final void sharpnessDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		sharpnessSlider.setValue(sharpnessSlider.getValue() - increment);
	}

	/**
	 * Queues a filter run once offsetSlider stops adjusting.
	 */
	final void onOffsetSliderChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * A double click resets flickerMaxSlider to 0, the setting that leaves
	 * applyBrightnessSmoothing inactive unless smoothingCheckBox is ticked.
	 */
	final void resetFlickerOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			flickerMaxSlider.setValue(DEFAULT_VALUE);
		}
	}

	public boolean isDayToggled() {
		return dayToggle.isSelected();
	}

	/**
	 * Handles the temperature/warmth pair like onContrastCheckChanged: once the source stops
	 * adjusting, a ticked deflickerCheckBox sets warmthSlider to 100 - temperatureSlider,
	 * otherwise a run is queued.
	 */
	final void onDeflickerCheckChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			if (deflickerCheckBox.isSelected()) {
				warmthSlider.setValue(100 - temperatureSlider.getValue());
			} else {
				updateFilter();
			}

		}
	}

	/**
	 * Sets the enabled state of applyBrightnessSmoothing's bound row (contrastSlider, its two
	 * arrow buttons and smoothShadowsCheckBox), ANDed with hasCapability and deferred.
	 */
	public void setSharpnessControlsEnabled(final boolean value) {
		MainWindow.invokeLater(() -> {
			contrastSlider.setEnabled(hasCapability && value);
			resetDeflickerButton.setEnabled(hasCapability && value);
			cropButton.setEnabled(hasCapability && value);
			smoothShadowsCheckBox.setEnabled(hasCapability && value);
		});
	}

	/**
	 * Raises warmthSlider by 1, 5 or 10, clamping at 100.
	 */
	final void warmthUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		warmthSlider.setValue(warmthSlider.getValue() + increment);
	}

	/**
	 * Builds scheduleButton's text from the formatted window followed by one piece per weekday,
	 * Monday through Sunday, picked by each flag; it has to run again after any change to the
	 * schedule fields, as resetAll, onActivate and openScheduleDialog do.
	 */
	private void updateScheduleText() {
		scheduleButton.setText(TimeRangePanel.formatTimes(startHour, startMinute, endHour, endMinute) + ""
				+ (mondayEnabled ? com.drew.lang.coN.j("") : "")
				+ (tuesdayEnabled ? StringCodec.decode("") : com.drew.lang.coN.j(""))
				+ (wednesdayEnabled ? StringCodec.decode("") : com.drew.lang.coN.j(""))
				+ (thursdayEnabled ? StringCodec.decode("") : com.drew.lang.coN.j(""))
				+ (fridayEnabled ? StringCodec.decode("") : com.drew.lang.coN.j(""))
				+ (saturdayEnabled ? StringCodec.decode("") : com.drew.lang.coN.j(""))
				+ (sundayEnabled ? StringCodec.decode("") : "") + "");
	}

	/**
	 * Raises offsetSlider (-100 to 100) by 1, 5 or 10.
	 */
	final void offsetUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		offsetSlider.setValue(offsetSlider.getValue() + increment);
	}

	/**
	 * Raises highlightSlider (-100 to 100) by 1, 5 or 10.
	 */
	final void highlightUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		highlightSlider.setValue(highlightSlider.getValue() + increment);
	}

	public JCheckBox getSmoothCheckBox() {
		return smoothCheckBox;
	}

	/**
	 * Queues a filter run once exposureSlider stops adjusting.
	 */
	final void onExposureChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * With zero or one selected row a fixed text is shown; otherwise the text holds the unselected
	 * count, the selected count and the total, so 30 selected out of 100 shows 70, 30 and 100 in
	 * that order.
	 */
	public void updateSelectionLabel() {
		if (project.getPhotoTable().getSelectedRowCount() <= 1) {
			selectionCountLabel.setText(LocalizedText.get(StringCodec.decode("")));
		} else {
			selectionCountLabel
					.setText(LocalizedText.get(com.drew.lang.coN.j("")) + ""
							+ (project.getPhotos().size() - project.getPhotoTable()
									.getSelectedRowCount())
							+ ""
							+ LocalizedText.get(StringCodec.decode("")) + ""
							+ project.getPhotoTable().getSelectedRowCount()
							+ "" + project.getPhotos().size());
		}
	}

	/**
	 * Raises exposureSlider by 1, 5 or 10, clamping at 100.
	 */
	final void exposureUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		exposureSlider.setValue(exposureSlider.getValue() + increment);
	}

	/**
	 * Raises gainSlider by 1, 5 or 10, clamping at 100.
	 */
	final void gainUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		gainSlider.setValue(gainSlider.getValue() + increment);
	}

	/**
	 * Opens a TimeRangePanel seeded with the current window and weekday flags (Monday first) in a
	 * modal confirm dialog over the main window. Only OK copies the values back, rebuilds the
	 * button text and queues a run; closing the dialog returns CLOSED_OPTION and changes nothing.
	 */
	final void openScheduleDialog(ActionEvent evt) {
		TimeRangePanel panel = new TimeRangePanel(startHour, startMinute,
				endHour, endMinute, mondayEnabled, tuesdayEnabled,
				wednesdayEnabled, thursdayEnabled, fridayEnabled,
				saturdayEnabled, sundayEnabled);
		if (JOptionPane.showConfirmDialog(SolvaZoMain.mainWindow, panel,
				LocalizedText.get(StringCodec.decode("")), JOptionPane.DEFAULT_OPTION) == JOptionPane.OK_OPTION) {
			startHour = panel.getStartHour();
			startMinute = panel.getStartMinute();
			endHour = panel.getEndHour();
			endMinute = panel.getEndMinute();

			// Options one to seven map to Monday through Sunday, the same order as the constructor
			// arguments above.
			mondayEnabled = panel.getOptionOne();
			tuesdayEnabled = panel.getOptionTwo();
			wednesdayEnabled = panel.getOptionThree();
			thursdayEnabled = panel.getOptionFour();
			fridayEnabled = panel.getOptionFive();
			saturdayEnabled = panel.getOptionSix();
			sundayEnabled = panel.getOptionSeven();
			updateScheduleText();
			updateFilter();
		}
	}

	/**
	 * Queues a filter run once sharpnessSlider stops adjusting.
	 */
	final void onSharpnessChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Links applyShadowSmoothing's bounds: when selected, warmthSlider and its buttons are
	 * disabled and warmthSlider becomes 100 minus temperatureSlider; temperature 20 gives warmth
	 * 80 and bounds of -0.16 and 0.16. When deselected it only queues a run.
	 */
	final void onWarmthModeChanged(java.awt.event.ItemEvent evt) {

		warmthSlider.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		lowerTwoButton.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		fadeOutButton.setEnabled(evt.getStateChange() != ItemEvent.SELECTED);
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			warmthSlider.setValue(100 - temperatureSlider.getValue());
		} else {
			updateFilter();
		}
	}

	/**
	 * Lowers gainSlider (0 to 100) by 1, 5 or 10; gain 0 gives an upper bound of (2 - 2) / 10 = 0.
	 */
	final void gainDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		gainSlider.setValue(gainSlider.getValue() - increment);
	}

	/**
	 * Raises lowSlider by 1, 5 or 10, clamping at 100.
	 */
	final void lowUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		lowSlider.setValue(lowSlider.getValue() + increment);
	}

	/**
	 * A double click resets temperatureSlider to 0, the widest lower bound of -0.2 for
	 * applyShadowSmoothing.
	 */
	final void resetTemperatureOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			temperatureSlider.setValue(DEFAULT_VALUE);
		}
	}

	/**
	 * Lowers lowSlider by 1, 5 or 10, clamping at 0.
	 */
	final void lowDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		lowSlider.setValue(lowSlider.getValue() - increment);
	}

	/**
	 * Queues a filter run once smoothingSlider stops adjusting.
	 */
	final void onSmoothingChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Recalculates the project without queuing a filter run.
	 */
	final void onRecalculate(ActionEvent evt) {
		project.recalculate();
	}

	public JButton getEditButton() {
		return editButton;
	}

	/**
	 * Counterpart for applyContrastSmoothing: a ticked source check box disables the
	 * sharpnessSlider row and shows the highlightSlider row, the value that method divides by 150
	 * for its spread.
	 */
	final void onGammaToggled(ActionEvent evt) {
		sharpnessSlider.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		brightnessUpButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		timeResetButton.setEnabled(!((JCheckBox) evt.getSource()).isSelected());
		highlightSlider.setVisible(((JCheckBox) evt.getSource()).isSelected());
		raiseButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
		rampButton.setVisible(((JCheckBox) evt.getSource()).isSelected());
		updateFilter();
	}

	/**
	 * A double click resets sharpnessSlider to 0.
	 */
	final void resetSharpnessOnDoubleClick(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() > 1) {
			sharpnessSlider.setValue(DEFAULT_VALUE);
		}
	}

	/**
	 * Queues a filter run once warmthSlider stops adjusting.
	 */
	final void onWarmthChanged(javax.swing.event.ChangeEvent evt) {
		if (!((JSlider) evt.getSource()).getValueIsAdjusting()) {
			updateFilter();
		}
	}

	/**
	 * Raises smoothingSlider by 1, 5 or 10, clamping at 50.
	 */
	final void smoothingUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		smoothingSlider.setValue(smoothingSlider.getValue() + increment);
	}

	/**
	 * Raises temperatureSlider by 1, 5 or 10, clamping at 100.
	 */
	final void temperatureUp(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		temperatureSlider.setValue(temperatureSlider.getValue() + increment);
	}

	/**
	 * Enters filter mode: prepares the project, sets its filter flag, rebuilds the schedule text
	 * and re-reads whether photos exist; resetSelection clears the flag again.
	 */
	@Override
	public void onActivate() {
		project.prepareActivation();
		project.setFilterActive(true);
		updateScheduleText();
		refreshPhotoState();
	}

	/**
	 * Lowers highlightSlider by 1, 5 or 10, clamping at -100.
	 */
	final void highlightDown2(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		highlightSlider.setValue(highlightSlider.getValue() - increment);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// All components are created first, then configured one by one, then placed in a
		// GroupLayout; the order of configuration matters where one component copies another's
		// size.
		selectionCountLabel = new javax.swing.JLabel();
		editButton = new javax.swing.JButton();
		statusLabel = new javax.swing.JLabel();
		helpButton = new javax.swing.JButton();
		leftLabel = new javax.swing.JLabel();
		smoothingSlider = new javax.swing.JSlider();
		smoothCheckBox = new javax.swing.JCheckBox();
		temperatureSlider = new javax.swing.JSlider();
		tooltipLabel = new javax.swing.JLabel();
		deflickerCheckBox = new javax.swing.JCheckBox();
		warmthSlider = new javax.swing.JSlider();
		brightnessSlider = new javax.swing.JSlider();
		resetAllButton = new javax.swing.JButton();
		undoSmoothButton = new javax.swing.JButton();
		lowerSmoothButtonB = new javax.swing.JButton();
		undoButton = new javax.swing.JButton();
		sideButton = new javax.swing.JButton();
		dropButton = new javax.swing.JButton();
		lowerTwoButton = new javax.swing.JButton();
		fadeOutButton = new javax.swing.JButton();
		dayToggle = new javax.swing.JToggleButton();
		exposureSlider = new javax.swing.JSlider();
		titleLabel = new javax.swing.JLabel();
		contrastCheckBox = new javax.swing.JCheckBox();
		lowSlider = new javax.swing.JSlider();
		sliderTitleLabel = new javax.swing.JLabel();
		sharpnessSlider = new javax.swing.JSlider();
		gammaCheckBox = new javax.swing.JCheckBox();
		highlightSlider = new javax.swing.JSlider();
		brightnessUpButton = new javax.swing.JButton();
		lowerSmoothButton = new javax.swing.JButton();
		timeResetButton = new javax.swing.JButton();
		copyGainButton = new javax.swing.JButton();
		rampButton = new javax.swing.JButton();
		shadowResetButton = new javax.swing.JButton();
		raiseButton = new javax.swing.JButton();
		lowerButton = new javax.swing.JButton();
		cropToggle = new javax.swing.JToggleButton();
		contrastSlider = new javax.swing.JSlider();
		lockLabel = new javax.swing.JLabel();
		smoothShadowsCheckBox = new javax.swing.JCheckBox();
		gainSlider = new javax.swing.JSlider();
		gapLabel = new javax.swing.JLabel();
		flickerMaxSlider = new javax.swing.JSlider();
		smoothingCheckBox = new javax.swing.JCheckBox();
		offsetSlider = new javax.swing.JSlider();
		raiseFlickerButton = new javax.swing.JButton();
		nudgeButton = new javax.swing.JButton();
		resetDeflickerButton = new javax.swing.JButton();
		cropButton = new javax.swing.JButton();
		showFilterButton = new javax.swing.JButton();
		mutedButton = new javax.swing.JButton();
		fadeInButton = new javax.swing.JButton();
		reverseRampButton = new javax.swing.JButton();
		fullToggle = new javax.swing.JToggleButton();
		greenLabel = new javax.swing.JLabel();
		dateLabel = new javax.swing.JLabel();
		warningLabel = new javax.swing.JLabel();
		timeLabel = new javax.swing.JLabel();
		showInfoButton = new javax.swing.JButton();
		scheduleButton = new javax.swing.JButton();
		footerLabel = new javax.swing.JLabel();
		// The small labels and check boxes use their inherited font made 2 points smaller.
		selectionCountLabel.setFont(selectionCountLabel.getFont().deriveFont(
				selectionCountLabel.getFont().getSize() - 2f));
		selectionCountLabel
				.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		selectionCountLabel.setText(StringCodec.decode(""));

		editButton.setText(
				LocalizedText.get(com.drew.lang.coN.j("")));
		editButton.addActionListener(new ActionForwarder8(this));

		statusLabel.setFont(statusLabel.getFont().deriveFont(
				statusLabel.getFont().getStyle() | java.awt.Font.ITALIC));
		// Italic light blue text that the constructor shows only while hasCapability is false.
		statusLabel.setForeground(new Color(51, 204, 255));
		statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		statusLabel.setText(LocalizedText.get(StringCodec.decode("")));

		helpButton.setText(LocalizedText.get(com.drew.lang.coN.j("")));
		helpButton.addActionListener(new ActionForwarder20(this));

		leftLabel.setFont(leftLabel.getFont().deriveFont(
				leftLabel.getFont().getSize() - 2f));
		leftLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		leftLabel.setText(LocalizedText.get(StringCodec.decode("")));
		// leftLabel's width is a scaled 70 pixels; smoothCheckBox, sliderTitleLabel and gapLabel
		// copy this preferred size, so it must be set before them.
		leftLabel.setPreferredSize(new Dimension(UiScale.getInstance()
				.scaleInteger(70), leftLabel.getPreferredSize().height));
		leftLabel.addMouseListener(new LeftLabelMouseListener(this));

		// smoothingSlider runs 0 to 50, which caps the curve strength at 50 / 80 = 0.625.
		smoothingSlider.setMaximum(50);
		smoothingSlider.setValue(0);
		smoothingSlider.setName(""); // NOI18N
		smoothingSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		smoothingSlider.addChangeListener(new SmoothingSliderChangeListener(this));

		smoothCheckBox.setFont(smoothCheckBox.getFont().deriveFont(
				smoothCheckBox.getFont().getSize() - 2f));
		smoothCheckBox.setText(LocalizedText.get(com.drew.lang.coN.j("")));
		smoothCheckBox.setPreferredSize(leftLabel.getPreferredSize());
		smoothCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		smoothCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		smoothCheckBox.addActionListener(new SecondaryActionListener(this));

		// temperatureSlider keeps JSlider's default 0 to 100 range and starts at 0, the widest
		// lower bound.
		temperatureSlider.setValue(DEFAULT_VALUE);
		temperatureSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		temperatureSlider.addChangeListener(new TemperatureSliderChangeListener(this));

		tooltipLabel.setFont(tooltipLabel.getFont().deriveFont(
				tooltipLabel.getFont().getSize() - 2f));
		tooltipLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		tooltipLabel.setText(LocalizedText.get(StringCodec.decode("")));
		tooltipLabel.setMinimumSize(leftLabel.getMinimumSize());
		tooltipLabel.addMouseListener(new TooltipLabelMouseListener(this));

		deflickerCheckBox.setText(com.drew.lang.coN.j(""));
		deflickerCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		deflickerCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		deflickerCheckBox.addItemListener(new DeflickerCheckBoxItemListener(this));
		deflickerCheckBox.addChangeListener(new DeflickerCheckBoxChangeListener(this));

		// warmthSlider starts at 100, the widest upper bound, which with temperature at 0 also
		// equals the linked value 100 - 0.
		warmthSlider.setValue(100);
		warmthSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		warmthSlider.addChangeListener(new WarmthSliderChangeListener(this));

		// brightnessSlider allows -100 to 100, so the flatten spread can be negative.
		brightnessSlider.setMinimum(-100);
		brightnessSlider.setValue(DEFAULT_VALUE);
		brightnessSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		brightnessSlider.addChangeListener(new BrightnessSliderChangeListener(this));

		// The arrow buttons are icon-only: no border or fill, zero margin and icon gap, a scaled
		// 20 by 20 size and a separate disabled icon.
		resetAllButton.setIcon(project.icons.arrowUp);
		resetAllButton.setBorder(null);
		resetAllButton.setBorderPainted(false);
		resetAllButton.setContentAreaFilled(false);
		resetAllButton.setDefaultCapable(false);
		resetAllButton.setDisabledIcon(project.icons.arrowUpDisabled);
		resetAllButton.setHorizontalTextPosition(0);
		resetAllButton.setIconTextGap(0);
		resetAllButton.setMargin(new Insets(0, 0, 0, 0));
		resetAllButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		resetAllButton.addActionListener(new ActionForwarder19(this));

		undoSmoothButton.setIcon(project.icons.arrowDown);
		undoSmoothButton.setBorder(null);
		undoSmoothButton.setBorderPainted(false);
		undoSmoothButton.setContentAreaFilled(false);
		undoSmoothButton.setDefaultCapable(false);
		undoSmoothButton.setDisabledIcon(project.icons.arrowDownDisabled);
		undoSmoothButton.setHorizontalTextPosition(0);
		undoSmoothButton.setIconTextGap(0);
		undoSmoothButton.setMargin(new Insets(0, 0, 0, 0));
		undoSmoothButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		undoSmoothButton.addActionListener(new UndoSmoothButtonActionListener(this));

		lowerSmoothButtonB.setIcon(project.icons.arrowUp);
		lowerSmoothButtonB.setBorder(null);
		lowerSmoothButtonB.setBorderPainted(false);
		lowerSmoothButtonB.setContentAreaFilled(false);
		lowerSmoothButtonB.setDefaultCapable(false);
		lowerSmoothButtonB.setDisabledIcon(project.icons.arrowUpDisabled);
		lowerSmoothButtonB.setHorizontalTextPosition(0);
		lowerSmoothButtonB.setIconTextGap(0);
		lowerSmoothButtonB.setMargin(new Insets(0, 0, 0, 0));
		lowerSmoothButtonB.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		lowerSmoothButtonB.addActionListener(new LowerSmoothButtonBActionListener(this));

		undoButton.setIcon(project.icons.arrowDown);
		undoButton.setToolTipText(""); // NOI18N
		undoButton.setBorder(null);
		undoButton.setBorderPainted(false);
		undoButton.setContentAreaFilled(false);
		undoButton.setDefaultCapable(false);
		undoButton.setDisabledIcon(project.icons.arrowDownDisabled);
		undoButton.setHorizontalTextPosition(0);
		undoButton.setIconTextGap(0);
		undoButton.setMargin(new Insets(0, 0, 0, 0));
		undoButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		undoButton.addActionListener(new UndoButtonActionListener(this));

		sideButton.setIcon(project.icons.arrowUp);
		sideButton.setBorder(null);
		sideButton.setBorderPainted(false);
		sideButton.setContentAreaFilled(false);
		sideButton.setDefaultCapable(false);
		sideButton.setDisabledIcon(project.icons.arrowUpDisabled);
		sideButton.setHorizontalTextPosition(0);
		sideButton.setIconTextGap(0);
		sideButton.setMargin(new Insets(0, 0, 0, 0));
		sideButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		sideButton.addActionListener(new SideButtonActionListener(this));

		dropButton.setIcon(project.icons.arrowDown);
		dropButton.setBorder(null);
		dropButton.setBorderPainted(false);
		dropButton.setContentAreaFilled(false);
		dropButton.setDefaultCapable(false);
		dropButton.setDisabledIcon(project.icons.arrowDownDisabled);
		dropButton.setHorizontalTextPosition(0);
		dropButton.setIconTextGap(0);
		dropButton.setMargin(new Insets(0, 0, 0, 0));
		dropButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		dropButton.addActionListener(new ActionForwarder3(this));

		lowerTwoButton.setIcon(project.icons.arrowUp);
		lowerTwoButton.setBorder(null);
		lowerTwoButton.setBorderPainted(false);
		lowerTwoButton.setContentAreaFilled(false);
		lowerTwoButton.setDefaultCapable(false);
		lowerTwoButton.setDisabledIcon(project.icons.arrowUpDisabled);
		lowerTwoButton.setHorizontalTextPosition(0);
		lowerTwoButton.setIconTextGap(0);
		lowerTwoButton.setMargin(new Insets(0, 0, 0, 0));
		lowerTwoButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		lowerTwoButton.addActionListener(new ButtonActionAdapter(this));

		fadeOutButton.setIcon(project.icons.arrowDown);
		fadeOutButton.setBorder(null);
		fadeOutButton.setBorderPainted(false);
		fadeOutButton.setContentAreaFilled(false);
		fadeOutButton.setDefaultCapable(false);
		fadeOutButton.setDisabledIcon(project.icons.arrowDownDisabled);
		fadeOutButton.setHorizontalTextPosition(0);
		fadeOutButton.setIconTextGap(0);
		fadeOutButton.setMargin(new Insets(0, 0, 0, 0));
		fadeOutButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		fadeOutButton.addActionListener(new FadeOutButtonActionListener(this));

		// Starts selected, like cropToggle and fullToggle; all three share the OwnerActionListener
		// class.
		dayToggle.setSelected(true);
		dayToggle.setText(StringCodec.decode(""));
		dayToggle.setBorder(null);
		dayToggle.setBorderPainted(false);
		dayToggle.setContentAreaFilled(false);
		dayToggle.addActionListener(new OwnerActionListener(this));

		exposureSlider.setValue(DEFAULT_VALUE);
		exposureSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		exposureSlider.addChangeListener(new ExposureSliderChangeListener(this));

		titleLabel.setFont(titleLabel.getFont().deriveFont(
				titleLabel.getFont().getSize() - 2f));
		titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		titleLabel.setText(LocalizedText.get(com.drew.lang.coN.j("")));
		titleLabel.addMouseListener(new TitleLabelMouseListener(this));

		contrastCheckBox.setText(StringCodec.decode(""));
		contrastCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		contrastCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		contrastCheckBox.addItemListener(new ContrastCheckBoxItemListener(this));

		// lowSlider starts at 100, the widest upper bound for applyContrastSmoothing.
		lowSlider.setValue(100);
		lowSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		lowSlider.addChangeListener(new LowSliderChangeListener(this));

		sliderTitleLabel.setFont(sliderTitleLabel.getFont().deriveFont(
				sliderTitleLabel.getFont().getSize() - 2f));
		sliderTitleLabel
				.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		sliderTitleLabel.setText(LocalizedText.get(com.drew.lang.coN.j("")));
		sliderTitleLabel.setPreferredSize(leftLabel.getPreferredSize());
		sliderTitleLabel.addMouseListener(new SliderTitleLabelMouseListener(this));

		// sharpnessSlider runs 0 to 50, capping applyContrastSmoothing's curve strength at 0.625.
		sharpnessSlider.setMaximum(50);
		sharpnessSlider.setValue(0);
		sharpnessSlider.setName(""); // NOI18N
		sharpnessSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		sharpnessSlider.addChangeListener(new SharpnessSliderChangeListener(this));

		gammaCheckBox.setFont(gammaCheckBox.getFont().deriveFont(
				gammaCheckBox.getFont().getSize() - 2f));
		gammaCheckBox.setText(LocalizedText.get(StringCodec.decode("")));
		gammaCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		gammaCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		gammaCheckBox.addActionListener(new GammaCheckBoxActionListener(this));

		// highlightSlider allows -100 to 100, so its spread runs from about -0.667 to 0.667.
		highlightSlider.setMinimum(-100);
		highlightSlider.setValue(DEFAULT_VALUE);
		highlightSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		highlightSlider.addChangeListener(new HighlightSliderChangeListener(this));

		brightnessUpButton.setIcon(project.icons.arrowUp);
		brightnessUpButton.setBorder(null);
		brightnessUpButton.setBorderPainted(false);
		brightnessUpButton.setContentAreaFilled(false);
		brightnessUpButton.setDefaultCapable(false);
		brightnessUpButton.setDisabledIcon(project.icons.arrowUpDisabled);
		brightnessUpButton.setHorizontalTextPosition(0);
		brightnessUpButton.setIconTextGap(0);
		brightnessUpButton.setMargin(new Insets(0, 0, 0, 0));
		brightnessUpButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		// Vertical alignment 1 is SwingConstants.TOP.
		brightnessUpButton.setVerticalAlignment(1);
		brightnessUpButton.addActionListener(new BrightnessUpButtonActionListener(this));

		lowerSmoothButton.setIcon(project.icons.arrowUp);
		lowerSmoothButton.setBorder(null);
		lowerSmoothButton.setBorderPainted(false);
		lowerSmoothButton.setContentAreaFilled(false);
		lowerSmoothButton.setDefaultCapable(false);
		lowerSmoothButton.setDisabledIcon(project.icons.arrowUpDisabled);
		lowerSmoothButton.setHorizontalTextPosition(0);
		lowerSmoothButton.setIconTextGap(0);
		lowerSmoothButton.setMargin(new Insets(0, 0, 0, 0));
		lowerSmoothButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		lowerSmoothButton.setVerticalAlignment(1);
		lowerSmoothButton.addActionListener(new LowerSmoothButtonActionListener(this));

		timeResetButton.setIcon(project.icons.arrowDown);
		timeResetButton.setBorder(null);
		timeResetButton.setBorderPainted(false);
		timeResetButton.setContentAreaFilled(false);
		timeResetButton.setDefaultCapable(false);
		timeResetButton.setDisabledIcon(project.icons.arrowDownDisabled);
		timeResetButton.setHorizontalTextPosition(0);
		timeResetButton.setIconTextGap(0);
		timeResetButton.setMargin(new Insets(0, 0, 0, 0));
		timeResetButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		timeResetButton.setVerticalAlignment(1);
		timeResetButton.addActionListener(new ExportActionListener(this));

		copyGainButton.setIcon(project.icons.arrowDown);
		copyGainButton.setBorder(null);
		copyGainButton.setBorderPainted(false);
		copyGainButton.setContentAreaFilled(false);
		copyGainButton.setDefaultCapable(false);
		copyGainButton.setDisabledIcon(project.icons.arrowDownDisabled);
		copyGainButton.setHorizontalTextPosition(0);
		copyGainButton.setIconTextGap(0);
		copyGainButton.setMargin(new Insets(0, 0, 0, 0));
		copyGainButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		copyGainButton.setVerticalAlignment(1);
		copyGainButton.addActionListener(new CopyGainButtonActionListener(this));

		rampButton.setIcon(project.icons.arrowDown);
		rampButton.setBorder(null);
		rampButton.setBorderPainted(false);
		rampButton.setContentAreaFilled(false);
		rampButton.setDefaultCapable(false);
		rampButton.setDisabledIcon(project.icons.arrowDownDisabled);
		rampButton.setHorizontalTextPosition(0);
		rampButton.setIconTextGap(0);
		rampButton.setMargin(new Insets(0, 0, 0, 0));
		rampButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		rampButton.setVerticalAlignment(1);
		rampButton.addActionListener(new RampButtonActionListener(this));

		shadowResetButton.setIcon(project.icons.arrowDown);
		shadowResetButton.setBorder(null);
		shadowResetButton.setBorderPainted(false);
		shadowResetButton.setContentAreaFilled(false);
		shadowResetButton.setDefaultCapable(false);
		shadowResetButton.setDisabledIcon(project.icons.arrowDownDisabled);
		shadowResetButton.setHorizontalTextPosition(0);
		shadowResetButton.setIconTextGap(0);
		shadowResetButton.setMargin(new Insets(0, 0, 0, 0));
		shadowResetButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		shadowResetButton.setVerticalAlignment(1);
		shadowResetButton.addActionListener(new ShadowResetButtonActionListener(this));

		raiseButton.setIcon(project.icons.arrowUp);
		raiseButton.setBorder(null);
		raiseButton.setBorderPainted(false);
		raiseButton.setContentAreaFilled(false);
		raiseButton.setDefaultCapable(false);
		raiseButton.setDisabledIcon(project.icons.arrowUpDisabled);
		raiseButton.setHorizontalTextPosition(0);
		raiseButton.setIconTextGap(0);
		raiseButton.setMargin(new Insets(0, 0, 0, 0));
		raiseButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		raiseButton.setVerticalAlignment(1);
		raiseButton.addActionListener(new RaiseButtonActionListener(this));

		lowerButton.setIcon(project.icons.arrowUp);
		lowerButton.setBorder(null);
		lowerButton.setBorderPainted(false);
		lowerButton.setContentAreaFilled(false);
		lowerButton.setDefaultCapable(false);
		lowerButton.setDisabledIcon(project.icons.arrowUpDisabled);
		lowerButton.setHorizontalTextPosition(0);
		lowerButton.setIconTextGap(0);
		lowerButton.setMargin(new Insets(0, 0, 0, 0));
		lowerButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		lowerButton.setVerticalAlignment(1);
		lowerButton.addActionListener(new LowerButtonActionListener(this));

		cropToggle.setSelected(true);
		cropToggle.setText(com.drew.lang.coN.j(""));
		cropToggle.setBorder(null);
		cropToggle.setBorderPainted(false);
		cropToggle.setContentAreaFilled(false);
		cropToggle.addActionListener(new OwnerActionListener(this));

		contrastSlider.setValue(DEFAULT_VALUE);
		contrastSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		contrastSlider.addChangeListener(new ContrastSliderChangeListener(this));

		lockLabel.setFont(lockLabel.getFont().deriveFont(
				lockLabel.getFont().getSize() - 2f));
		lockLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		lockLabel.setText(LocalizedText.get(StringCodec.decode("")));
		lockLabel.addMouseListener(new LockLabelMouseListener(this));

		smoothShadowsCheckBox.setText(com.drew.lang.coN.j(""));
		smoothShadowsCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		smoothShadowsCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		smoothShadowsCheckBox.addItemListener(new SmoothShadowsCheckBoxItemListener(this));

		// gainSlider starts at 100, the widest upper bound for applyBrightnessSmoothing.
		gainSlider.setValue(100);
		gainSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		gainSlider.addChangeListener(new GainSliderChangeListener(this));

		gapLabel.setFont(gapLabel.getFont().deriveFont(
				gapLabel.getFont().getSize() - 2f));
		gapLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		gapLabel.setText(LocalizedText.get(StringCodec.decode("")));
		gapLabel.setPreferredSize(leftLabel.getPreferredSize());
		gapLabel.addMouseListener(new GapLabelMouseListener(this));

		// flickerMaxSlider runs 0 to 50, capping applyBrightnessSmoothing's curve strength at
		// 0.625.
		flickerMaxSlider.setMaximum(50);
		flickerMaxSlider.setValue(0);
		flickerMaxSlider.setName(""); // NOI18N
		flickerMaxSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		flickerMaxSlider.addChangeListener(new FlickerMaxSliderChangeListener(this));

		smoothingCheckBox.setFont(smoothingCheckBox.getFont().deriveFont(
				smoothingCheckBox.getFont().getSize() - 2f));
		smoothingCheckBox.setText(LocalizedText.get(com.drew.lang.coN.j("")));
		smoothingCheckBox.setRolloverIcon(solvazo.LookAndFeelDefaults.fontKeyed16E);
		smoothingCheckBox.setRolloverSelectedIcon(solvazo.LookAndFeelDefaults.fontKeyed16F);
		smoothingCheckBox.addActionListener(new SmoothingCheckBoxActionListener(this));

		// offsetSlider allows -100 to 100, the range of applyBrightnessSmoothing's flatten spread.
		offsetSlider.setMinimum(-100);
		offsetSlider.setValue(0);
		offsetSlider.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(200),
				UiScale.getInstance().scaleInteger(16)));
		offsetSlider.addChangeListener(new OffsetSliderChangeListener(this));

		raiseFlickerButton.setIcon(project.icons.arrowUp);
		raiseFlickerButton.setBorder(null);
		raiseFlickerButton.setBorderPainted(false);
		raiseFlickerButton.setContentAreaFilled(false);
		raiseFlickerButton.setDefaultCapable(false);
		raiseFlickerButton.setDisabledIcon(project.icons.arrowUpDisabled);
		raiseFlickerButton.setHorizontalTextPosition(0);
		raiseFlickerButton.setIconTextGap(0);
		raiseFlickerButton.setMargin(new Insets(0, 0, 0, 0));
		raiseFlickerButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		raiseFlickerButton.addActionListener(new ActionForwarder16(this));

		nudgeButton.setIcon(project.icons.arrowDown);
		nudgeButton.setBorder(null);
		nudgeButton.setBorderPainted(false);
		nudgeButton.setContentAreaFilled(false);
		nudgeButton.setDefaultCapable(false);
		nudgeButton.setDisabledIcon(project.icons.arrowDownDisabled);
		nudgeButton.setHorizontalTextPosition(0);
		nudgeButton.setIconTextGap(0);
		nudgeButton.setMargin(new Insets(0, 0, 0, 0));
		nudgeButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		nudgeButton.addActionListener(new FilterPanelActionListener(this));

		resetDeflickerButton.setIcon(project.icons.arrowUp);
		resetDeflickerButton.setBorder(null);
		resetDeflickerButton.setBorderPainted(false);
		resetDeflickerButton.setContentAreaFilled(false);
		resetDeflickerButton.setDefaultCapable(false);
		resetDeflickerButton.setDisabledIcon(project.icons.arrowUpDisabled);
		resetDeflickerButton.setHorizontalTextPosition(0);
		resetDeflickerButton.setIconTextGap(0);
		resetDeflickerButton.setMargin(new Insets(0, 0, 0, 0));
		resetDeflickerButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		resetDeflickerButton.addActionListener(new ResetDeflickerButtonActionListener(this));

		cropButton.setIcon(project.icons.arrowDown);
		cropButton.setBorder(null);
		cropButton.setBorderPainted(false);
		cropButton.setContentAreaFilled(false);
		cropButton.setDefaultCapable(false);
		cropButton.setDisabledIcon(project.icons.arrowDownDisabled);
		cropButton.setHorizontalTextPosition(0);
		cropButton.setIconTextGap(0);
		cropButton.setMargin(new Insets(0, 0, 0, 0));
		cropButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		cropButton.addActionListener(new CropButtonActionListener(this));

		showFilterButton.setIcon(project.icons.arrowUp);
		showFilterButton.setBorder(null);
		showFilterButton.setBorderPainted(false);
		showFilterButton.setContentAreaFilled(false);
		showFilterButton.setDefaultCapable(false);
		showFilterButton.setDisabledIcon(project.icons.arrowUpDisabled);
		showFilterButton.setHorizontalTextPosition(0);
		showFilterButton.setIconTextGap(0);
		showFilterButton.setMargin(new Insets(0, 0, 0, 0));
		showFilterButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		showFilterButton.addActionListener(new ShowFilterButtonActionListener(this));

		mutedButton.setIcon(project.icons.arrowDown);
		mutedButton.setBorder(null);
		mutedButton.setBorderPainted(false);
		mutedButton.setContentAreaFilled(false);
		mutedButton.setDefaultCapable(false);
		mutedButton.setDisabledIcon(project.icons.arrowDownDisabled);
		mutedButton.setHorizontalTextPosition(0);
		mutedButton.setIconTextGap(0);
		mutedButton.setMargin(new Insets(0, 0, 0, 0));
		mutedButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		mutedButton.addActionListener(new MutedButtonActionListener(this));

		fadeInButton.setIcon(project.icons.arrowUp);
		fadeInButton.setBorder(null);
		fadeInButton.setBorderPainted(false);
		fadeInButton.setContentAreaFilled(false);
		fadeInButton.setDefaultCapable(false);
		fadeInButton.setDisabledIcon(project.icons.arrowUpDisabled);
		fadeInButton.setHorizontalTextPosition(0);
		fadeInButton.setIconTextGap(0);
		fadeInButton.setMargin(new Insets(0, 0, 0, 0));
		fadeInButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		fadeInButton.addActionListener(new FadeInButtonActionListener(this));

		reverseRampButton.setIcon(project.icons.arrowDown);
		reverseRampButton.setBorder(null);
		reverseRampButton.setBorderPainted(false);
		reverseRampButton.setContentAreaFilled(false);
		reverseRampButton.setDefaultCapable(false);
		reverseRampButton.setDisabledIcon(project.icons.arrowDownDisabled);
		reverseRampButton.setHorizontalTextPosition(0);
		reverseRampButton.setIconTextGap(0);
		reverseRampButton.setMargin(new Insets(0, 0, 0, 0));
		reverseRampButton.setPreferredSize(new Dimension(UiScale.getInstance().scaleInteger(20),
				UiScale.getInstance().scaleInteger(20)));
		reverseRampButton.addActionListener(new ReverseRampButtonActionListener(this));

		fullToggle.setSelected(true);
		fullToggle.setText(StringCodec.decode(""));
		fullToggle.setBorder(null);
		fullToggle.setBorderPainted(false);
		fullToggle.setContentAreaFilled(false);
		fullToggle.addActionListener(new OwnerActionListener(this));

		greenLabel.setFont(greenLabel.getFont().deriveFont(
				greenLabel.getFont().getSize() - 2f));
		greenLabel.setForeground(new Color(102, 204, 255));
		greenLabel.setText(LocalizedText.get(com.drew.lang.coN.j("")));

		dateLabel.setFont(dateLabel.getFont().deriveFont(
				dateLabel.getFont().getSize() - 2f));
		dateLabel.setForeground(new Color(255, 204, 51));
		dateLabel.setText(LocalizedText.get(StringCodec.decode("")));

		warningLabel.setFont(warningLabel.getFont().deriveFont(
				warningLabel.getFont().getSize() - 2f));
		warningLabel.setForeground(new Color(255, 153, 153));
		warningLabel.setText(LocalizedText.get(com.drew.lang.coN.j("")));

		// timeLabel takes the panel's own font at the scaled body size rather than deriving from
		// its own font.
		timeLabel.setFont(getFont().deriveFont(
				UiScale.getInstance().bodyFontSize()));
		timeLabel.setForeground(new Color(255, 204, 51));
		timeLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);

		// ResourceBundle.getBundle throws MissingResourceException if the bundle or key is absent,
		// which would abort construction.
		timeLabel.setText(""
				+ ResourceBundle.getBundle(StringCodec.decode(""))
						.getString(com.drew.lang.coN.j("")));

		showInfoButton.setFont(showInfoButton.getFont().deriveFont(
				showInfoButton.getFont().getSize() - 2f));
		ResourceBundle bundle = ResourceBundle.getBundle(StringCodec.decode(""));
		showInfoButton.setText(bundle.getString(com.drew.lang.coN.j("")));
		showInfoButton.addActionListener(new ActionForwarder10(this));

		scheduleButton.setText(LocalizedText.get(StringCodec.decode("")));
		// Minimum and maximum widths are both set to a scaled 200 pixels.
		scheduleButton.setMaximumSize(new Dimension(UiScale.getInstance()
				.scaleInteger(200), scheduleButton.getPreferredSize().height));
		scheduleButton.setMinimumSize(new Dimension(UiScale.getInstance()
				.scaleInteger(200), scheduleButton.getPreferredSize().height));
		scheduleButton.addActionListener(new ScheduleButtonActionListener(this));

		footerLabel.setFont(footerLabel.getFont().deriveFont(
				footerLabel.getFont().getSize() - 2f));
		footerLabel.setForeground(new Color(153, 204, 0));
		footerLabel.setText(LocalizedText.get(com.drew.lang.coN.j("")));

		// Horizontally the grid runs in columns: labels, arrow buttons, the first slider column,
		// arrow buttons with check boxes between them, the second slider column, more arrow
		// buttons, then the three toggles; the colour labels sit to the left and the status row
		// spans the bottom.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
										.addComponent(helpButton)
										.addGap(18, 18, 18)
										.addComponent(statusLabel, GroupLayout.PREFERRED_SIZE, 286,
												GroupLayout.PREFERRED_SIZE)
										.addGap(18, 18, 18)
										.addComponent(selectionCountLabel, GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(editButton))
								.addGroup(layout.createSequentialGroup()
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(greenLabel)
												.addComponent(dateLabel)
												.addComponent(warningLabel)
												.addComponent(footerLabel, GroupLayout.Alignment.TRAILING))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(layout.createSequentialGroup()
														.addComponent(scheduleButton, GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
																GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addComponent(timeLabel, GroupLayout.PREFERRED_SIZE, 313,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(showInfoButton))
												.addGroup(layout.createSequentialGroup()
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(layout.createSequentialGroup()
																		.addComponent(leftLabel, GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(resetAllButton, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE))
																.addGroup(layout.createSequentialGroup()
																		.addComponent(tooltipLabel, GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(lowerSmoothButtonB, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE))
																.addGroup(layout.createSequentialGroup()
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(titleLabel)
																				.addComponent(sliderTitleLabel, GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(brightnessUpButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)
																				.addComponent(lowerSmoothButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)))
																.addGroup(layout.createSequentialGroup()
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(lockLabel)
																				.addComponent(gapLabel, GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(raiseFlickerButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)
																				.addComponent(resetDeflickerButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE))))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(smoothingSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(temperatureSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(sharpnessSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(exposureSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(flickerMaxSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(contrastSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(layout.createSequentialGroup()
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(undoSmoothButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)
																				.addComponent(undoButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE))
																		.addGap(18, 18, 18)
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(smoothCheckBox, GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																				.addComponent(deflickerCheckBox, GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																		.addGap(18, 18, 18)
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(lowerTwoButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)
																				.addComponent(sideButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)))
																.addGroup(layout.createSequentialGroup()
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addGroup(layout.createSequentialGroup()
																						.addComponent(copyGainButton, GroupLayout.PREFERRED_SIZE,
																								20, GroupLayout.PREFERRED_SIZE)
																						.addGap(18, 18, 18)
																						.addComponent(contrastCheckBox, GroupLayout.PREFERRED_SIZE,
																								GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																				.addGroup(layout.createSequentialGroup()
																						.addComponent(timeResetButton, GroupLayout.PREFERRED_SIZE,
																								20, GroupLayout.PREFERRED_SIZE)
																						.addGap(18, 18, 18)
																						.addComponent(gammaCheckBox)))
																		.addGap(18, 18, 18)
																		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addComponent(lowerButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)
																				.addComponent(raiseButton, GroupLayout.PREFERRED_SIZE,
																						20, GroupLayout.PREFERRED_SIZE)))
																.addGroup(layout.createSequentialGroup()
																		.addComponent(nudgeButton, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(smoothingCheckBox)
																		.addGap(18, 18, 18)
																		.addComponent(showFilterButton, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE))
																.addGroup(layout.createSequentialGroup()
																		.addComponent(cropButton, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(smoothShadowsCheckBox, GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(fadeInButton, GroupLayout.PREFERRED_SIZE,
																				20, GroupLayout.PREFERRED_SIZE)))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(brightnessSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(warmthSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(highlightSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(lowSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(offsetSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
																.addComponent(gainSlider, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(fadeOutButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(dropButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(rampButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(shadowResetButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(mutedButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
																.addComponent(reverseRampButton, GroupLayout.PREFERRED_SIZE,
																		GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(dayToggle, GroupLayout.Alignment.TRAILING)
																.addComponent(cropToggle, GroupLayout.Alignment.TRAILING)
																.addComponent(fullToggle, GroupLayout.Alignment.TRAILING))))))
						.addGap(8, 8, 8)));
		// linkSize gives each group one shared width, the largest preferred width among its
		// members.
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new Component[] { tooltipLabel, titleLabel, lockLabel, leftLabel,
						sliderTitleLabel, gapLabel });
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new Component[] { raiseButton, rampButton, lowerButton, shadowResetButton,
						lowerSmoothButton, copyGainButton, brightnessUpButton, timeResetButton,
						showFilterButton, mutedButton, fadeInButton, reverseRampButton,
						resetDeflickerButton, cropButton, raiseFlickerButton, nudgeButton,
						sideButton, dropButton, lowerTwoButton, fadeOutButton,
						lowerSmoothButtonB, undoButton, resetAllButton, undoSmoothButton });
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new Component[] { smoothCheckBox, gammaCheckBox, smoothingCheckBox,
						contrastCheckBox, smoothShadowsCheckBox, deflickerCheckBox });
		layout.linkSize(javax.swing.SwingConstants.HORIZONTAL,
				new Component[] { cropToggle, fullToggle, dayToggle });
		// Vertically there are six slider rows in three pairs split by 18-pixel gaps (smoothing
		// over temperature, sharpness over exposure, flickerMax over contrast); in each pair the
		// top row holds the strength or spread controls and the lower row the bound controls,
		// followed by the schedule row and the status row.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(leftLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(resetAllButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(smoothingSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(smoothCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(undoSmoothButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(sideButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(brightnessSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(dropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(dayToggle)
								.addComponent(greenLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(tooltipLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(lowerSmoothButtonB, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(temperatureSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(undoButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(deflickerCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(lowerTwoButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(warmthSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(fadeOutButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(sliderTitleLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(sharpnessSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(gammaCheckBox)
								.addComponent(raiseButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(highlightSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(timeResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(brightnessUpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(rampButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropToggle)
								.addComponent(dateLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(titleLabel)
								.addComponent(lowerSmoothButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(exposureSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(copyGainButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(contrastCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(lowerButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(lowSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(shadowResetButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(gapLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(flickerMaxSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(smoothingCheckBox)
								.addComponent(nudgeButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(raiseFlickerButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(showFilterButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(offsetSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(mutedButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(fullToggle)
								.addComponent(warningLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(lockLabel)
								.addComponent(resetDeflickerButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(contrastSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(cropButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(smoothShadowsCheckBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(gainSlider, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(fadeInButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(reverseRampButton, GroupLayout.Alignment.LEADING,
										GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(scheduleButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addComponent(timeLabel)
								.addComponent(showInfoButton)
								.addComponent(footerLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(helpButton)
								.addComponent(statusLabel)
								.addComponent(selectionCountLabel)
								.addComponent(editButton))
						.addGap(13, 13, 13)));

		// The vertical links give each slider row's check boxes, labels, buttons and sliders a
		// common height.
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { gammaCheckBox, contrastCheckBox,
						titleLabel, sliderTitleLabel });
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { smoothingCheckBox, smoothShadowsCheckBox,
						lockLabel, gapLabel });
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { smoothCheckBox, deflickerCheckBox,
						tooltipLabel, leftLabel });
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { sideButton, dropButton,
						lowerTwoButton, fadeOutButton, lowerSmoothButtonB,
						undoButton, resetAllButton, undoSmoothButton,
						brightnessSlider, warmthSlider, temperatureSlider,
						smoothingSlider });
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { raiseButton, rampButton,
						lowerButton, shadowResetButton, lowerSmoothButton,
						copyGainButton, brightnessUpButton, timeResetButton,
						highlightSlider, lowSlider, exposureSlider,
						sharpnessSlider });
		layout.linkSize(javax.swing.SwingConstants.VERTICAL,
				new Component[] { showFilterButton, mutedButton,
						fadeInButton, resetDeflickerButton, cropButton,
						raiseFlickerButton, nudgeButton, offsetSlider,
						gainSlider, contrastSlider, flickerMaxSlider });

	}

	/**
	 * Restores defaults: the three link check boxes ticked, the three flatten check boxes
	 * unticked, the nine zero-based sliders set to 0 and the window reset to 0:00 to 24:00. The
	 * weekday flags and the three sliders that start at 100 are not set here, and the schedule
	 * text is rebuilt last.
	 */
	public void resetAll() {
		deflickerCheckBox.setSelected(true);
		contrastCheckBox.setSelected(true);
		smoothShadowsCheckBox.setSelected(true);
		smoothCheckBox.setSelected(false);
		gammaCheckBox.setSelected(false);
		smoothingCheckBox.setSelected(false);
		brightnessSlider.setValue(DEFAULT_VALUE);
		highlightSlider.setValue(DEFAULT_VALUE);
		offsetSlider.setValue(DEFAULT_VALUE);
		smoothingSlider.setValue(DEFAULT_VALUE);
		sharpnessSlider.setValue(DEFAULT_VALUE);
		flickerMaxSlider.setValue(DEFAULT_VALUE);
		temperatureSlider.setValue(DEFAULT_VALUE);
		exposureSlider.setValue(DEFAULT_VALUE);
		contrastSlider.setValue(DEFAULT_VALUE);
		startHour = 0;
		startMinute = 0;
		endHour = 24;
		endMinute = 0;

		updateScheduleText();
	}

	/**
	 * Lowers temperatureSlider by 1, 5 or 10, clamping at 0.
	 */
	final void temperatureDown(final ActionEvent evt) {
		int increment = 1;
		if ((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) {
			increment = 5;
		} else if ((evt.getModifiers() & ActionEvent.SHIFT_MASK) != 0) {
			increment = 10;
		}
		temperatureSlider.setValue(temperatureSlider.getValue() - increment);
	}

}
