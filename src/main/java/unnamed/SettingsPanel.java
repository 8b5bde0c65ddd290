/*
 * Lets the user view and edit the LRTSettings singleton through five tabs of Swing controls. The
 * constructor builds and lays out every control through initComponents, then copies each stored
 * setting into its control. saveSettings reads the controls back, parses, clamps or defaults each
 * value, writes it to the singleton, calls applySettings and closes the window. Event handlers are
 * package-private final methods that take the Swing event, and initComponents registers small
 * listener objects for them. The coreLimited flag is fixed in the constructor and shared by the
 * thread spinners, their warning colours and the save step.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerListModel;
import javax.swing.event.ChangeEvent;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.LocalizedText;
import solvazo.LookAndFeelDefaults;
import solvazo.MainWindow;
import solvazo.Palette;
import solvazo.settings.LRTSettings;

public class SettingsPanel extends JPanel {
   private JPanel foldersTabPanel;
   private JLabel restrictionHintLabel;
   private JCheckBox renderTimeOverlayCheckBox;
   private JLabel fpsHintLabel;
   private JScrollPane folderListScrollPane;
   public static final int VALUE_ONE = 1;
   private JLabel referenceSeparatorLabel;
   private JList<String> restrictedFoldersList;
   private JLabel dngTimeoutLabel;
   private JTextField referenceX2Field;
   private JPanel advancedTabPanel;
   private JLabel previewIccLabel;
   private JTextField referenceX1Field;
   private JTextField exifToolPathField;
   private JCheckBox defaultCropCheckBox;
   /**
    * Backing model of the restricted-folder list. The field initialiser runs before the
    * constructor body, so initComponents can hand a ready model to the JList. The constructor
    * appends the stored folders, onRemoveFolder deletes entries, and saveSettings copies the
    * contents into LRTSettings.restrictedFolders.
    */
   public DefaultListModel<String> restrictedFoldersModel = new DefaultListModel();
   private JLabel exportThreadsLabel;
   private JPanel toolsTabPanel;
   private JLabel languageLabel;
   private JPanel generalPanel;
   private JPanel advancedPanel;
   private JPanel toolsPanel;
   private JCheckBox demoModeCheckBox;
   /**
    * Shows the detected thread count, plus a localized suffix when threads cannot be configured.
    * updateThreadsWarning recolours it together with threadsWarningLabel2.
    */
   private JLabel threadsWarningLabel;
   private JCheckBox restrictFoldersCheckBox;
   private JLabel referenceHintLabel;
   private JLabel exportThreadsWarningLabel;
   private JPanel previewTabPanel;
   private JButton chooseIccButton;
   private JCheckBox buildNumberCheckBox;
   private JLabel volumeLabel;
   private JTextField tempFolderField;
   private JPanel generalTabPanel;
   private JLabel tempFolderLabel;
   private JCheckBox betaNotificationsCheckBox;
   private JLabel referenceSeparatorLabel2;
   private JCheckBox colorManagementCheckBox;
   public static final int VALUE_ZERO = 0;
   private JButton okButton;
   private JButton resetButton;
   /**
    * Two entries. The constructor selects index defaultMaskVersion - 1. saveSettings maps back by
    * text prefix, storing 1 on a match and 2 otherwise.
    */
   private JComboBox<String> maskVersionCombo;
   public static final int VALUE_TWO = 2;
   /**
    * Stays true until the constructor asks the cache manager whether threads can be configured.
    * While it is true, both thread spinners are disabled and show the defaults, the two
    * warning-colour handlers do nothing, and saveSettings skips the dismissDialogCores check.
    */
   private boolean coreLimited = true;
   private JButton addFolderButton;
   /**
    * Eight frame-rate entries. saveSettings turns the selected index, not the text, into a number,
    * and the constructor maps the stored number back to an index.
    */
   private JComboBox<String> fpsCombo;
   private JCheckBox countFromOneCheckBox;
   private JCheckBox showPreviewReminderCheckBox;
   private JTabbedPane mainTabs;
   public static final int VALUE_THREE = 3;
   private JTextField referenceY1Field;
   private JLabel fpsLabel;
   private JLabel referenceLabel;
   /**
    * Its SpinnerListModel holds strings, so every read casts the value to String and parses it
    * with Integer.parseInt.
    */
   private JSpinner numberOfThreadsSpinner;
   private JSpinner exportThreadsSpinner;
   private JComboBox languageCombo;
   private JCheckBox renderSoundCheckBox;
   private JLabel exportThreadsCaptionLabel;
   /**
    * Holds the DNG converter timeout as free text. saveSettings clamps it to between 10 and 300.
    */
   private JTextField dngTimeoutField;
   private JCheckBox manualWorkflowCheckBox;
   private JCheckBox showCaptureTimeCheckBox;
   private JPanel folderPanel;
   private JLabel exifToolLabel;
   /**
    * Path text saved unchanged to LRTSettings.pathToFFMPEG; in the tools layout it is captioned by
    * ffmpegLabel2.
    */
   private JTextField ffmpegPathField;
   private JPanel referenceRowPanel;
   private JPanel buttonPanel;
   private JLabel threadsLabel;
   private JCheckBox showHiddenFoldersCheckBox;
   private JPanel previewPanel;
   private JTextField iccProfileField;
   /**
    * Volume level stored as the slider's integer value. Releasing the mouse on it plays a preview
    * at that level.
    */
   private JSlider volumeSlider;
   private JButton removeFolderButton;
   public static final int VALUE_FOUR = 4;
   private JTextField referenceY2Field;
   /**
    * Caption placed beside dataFolderField in the tools layout, on the same baseline row.
    */
   private JLabel ffmpegLabel;
   /**
    * Holds the DNG converter path. The constructor fills it from getDngConverterPath and
    * saveSettings passes it to setDngConverterPath, not to a settings field.
    */
   private JTextField dataFolderField;
   private JLabel threadsWarningLabel2;
   private JLabel referenceSeparatorLabel3;
   private JCheckBox showPlaybackDurationCheckBox;
   private JLabel ffmpegLabel2;
   private JButton cancelButton;
   private JLabel languageLabel2;
   private JCheckBox disableTooltipsCheckBox;
   private JPanel previewHolderPanel;
   private JPanel buttonRow;
   
   /**
    * Gives callers the tabbed pane that holds all five settings tabs, for example to select or
    * inspect a tab from outside the panel.
    */
   public JTabbedPane getMainTabs() {
	   return mainTabs;
   }
   
   /**
    * Plays the preview sound at the slider's current value so the user can hear the new level. The
    * getValueIsAdjusting check skips playback while the slider model still reports an adjustment
    * in progress, so only a settled value is played.
    */
   final void onVolumeMouseReleased(MouseEvent e) {
      JSlider sld = (JSlider)e.getSource();
      if (!sld.getValueIsAdjusting()) {
         WorkerLauncher.play(SolvaZoMain.mainWindow.assets.previewSound, sld.getValue());
      }

   }

   final void onResetSettings(ActionEvent evt) {
      int iRet = -1;
      // Asks for confirmation with a two-button option dialog whose texts come from LocalizedText.
      // The first button is labelled from the "YES" key.
      iRet = OptionDialogs.showOptionDialogForResult(this, LocalizedText.localize(DOMSerializer.j("")), LocalizedText.localize(WaveletTree.unscramble("")), 0, 3, null, new String[]{LocalizedText.localize("YES"), LocalizedText.localize("")}, LocalizedText.localize(""));
      // Only a result of 0, the first button, resets. Any other result, such as the second button
      // or closing the dialog, leaves every setting untouched and the panel open.
      if (iRet == 0) {
         // The flag is raised before saving, so the normal save path that follows, which applies
         // the settings and closes the dialog, runs with the reset already requested. The null
         // event is accepted because saveSettings never reads its parameter.
         SolvaZoMain.resetRequested = true;
         this.saveSettings(null);
      }

   }

   final void onRemoveFolder(ActionEvent evt) {
      int index = this.restrictedFoldersList.getSelectedIndex();
      // getSelectedIndex returns -1 when nothing is selected, so the method then does nothing.
      if (index >= 0) {
         this.restrictedFoldersModel.removeElementAt(this.restrictedFoldersList.getSelectedIndex());
         // Moves the selection to the previous row. If row 0 was removed, the selection stays at
         // index 0, which now holds the former second entry. Example: with A, B, C and C selected,
         // the list becomes A, B with B selected. When the last entry is removed, JList ignores
         // index 0 because it is not below the model size, so nothing ends up selected.
         if (index > 0) {
            --index;
         }

         if (index >= 0) {
            this.restrictedFoldersList.setSelectedIndex(index);
         }
      }

   }

   /**
    * Reads every control, validates the values, writes them into LRTSettings, applies them and
    * closes the dialog. onResetSettings also calls it, with a null event. The dialog stays open
    * only when a reference coordinate fails to parse.
    */
   final void saveSettings(ActionEvent e) {
      // Maps the combo index to a frame rate: indices 0 to 7 give 10, 12, 15, 24, 25, 30, 50 and
      // 60. Index 5 shares the default branch, so -1 from an empty selection also yields 30.
      // Example: index 3 stores 24.
      int fps = 30;
      switch(this.fpsCombo.getSelectedIndex()) {
      case 0:
         fps = 10;
         break;
      case 1:
         fps = 12;
         break;
      case 2:
         fps = 15;
         break;
      case 3:
         fps = 24;
         break;
      case 4:
         fps = 25;
         break;
      case 5:
      default:
         fps = 30;
         break;
      case 6:
         fps = 50;
         break;
      case 7:
         fps = 60;
      }

      LRTSettings.getInstance().playbackFps = fps;
      // Chooses the stored language by testing the selected item's text against prefixes in order.
      // The first matching branch wins, and text that matches none falls through to the final
      // else.
      if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(DOMSerializer.j(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(WaveletTree.unscramble(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(DOMSerializer.j(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(WaveletTree.unscramble(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(DOMSerializer.j(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(WaveletTree.unscramble(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else if (this.languageCombo.getModel().getSelectedItem().toString().startsWith(DOMSerializer.j(""))) {
         LRTSettings.getInstance().defaultLanguage = "";
      } else {
         LRTSettings.getInstance().defaultLanguage = "";
      }

      // Plain checkbox states are copied one to one. These three assignments happen before the
      // coordinate parsing, which can end the method early.
      LRTSettings.getInstance().setDefaultCrop = this.defaultCropCheckBox.isSelected();

      float f;
      try {
         // Each default reference coordinate must lie between 0 and 1 inclusive. An out-of-range
         // value falls back to 0 for X1 and Y1 and to 1 for X2 and Y2. Example: X2 entered as 1.5
         // stores 1.0, and Y1 entered as -0.2 stores 0.0. "NaN" parses but fails both comparisons,
         // so it also takes the fallback.
         f = 0.0F;
         f = Float.parseFloat(this.referenceX1Field.getText());
         if (f >= 0.0F && f <= 1.0F) {
            LRTSettings.getInstance().defaultReferenceX1 = f;
         } else {
            LRTSettings.getInstance().defaultReferenceX1 = 0.0F;
         }

         f = Float.parseFloat(this.referenceY1Field.getText());
         if (f >= 0.0F && f <= 1.0F) {
            LRTSettings.getInstance().defaultReferenceY1 = f;
         } else {
            LRTSettings.getInstance().defaultReferenceY1 = 0.0F;
         }

         f = Float.parseFloat(this.referenceX2Field.getText());
         if (f >= 0.0F && f <= 1.0F) {
            LRTSettings.getInstance().defaultReferenceX2 = f;
         } else {
            LRTSettings.getInstance().defaultReferenceX2 = 1.0F;
         }

         f = Float.parseFloat(this.referenceY2Field.getText());
         if (f >= 0.0F && f <= 1.0F) {
            LRTSettings.getInstance().defaultReferenceY2 = f;
         } else {
            LRTSettings.getInstance().defaultReferenceY2 = 1.0F;
         }
      } catch (NumberFormatException ex) {
         // Reached when Float.parseFloat rejects any of the four texts, for example an empty
         // field. An error message is shown and the method returns with the dialog still open.
         // Values already assigned, namely the frame rate, language, crop flag and any coordinates
         // parsed before the failing one, stay in LRTSettings, but applySettings is not called.
         OptionDialogs.showMessage(this, LocalizedText.localize(WaveletTree.unscramble("")), LocalizedText.localize(DOMSerializer.j("")), 0);
         return;
      }

      LRTSettings.getInstance().showPreviewReminder = this.showPreviewReminderCheckBox.isSelected();
      LRTSettings.getInstance().renderTimeOverlayExportSeconds = this.renderTimeOverlayCheckBox.isSelected();
      LRTSettings.getInstance().showCaptureTime = this.showCaptureTimeCheckBox.isSelected();
      LRTSettings.getInstance().showPlaybackDuration = this.showPlaybackDurationCheckBox.isSelected();
      LRTSettings.getInstance().countFromOne = this.countFromOneCheckBox.isSelected();
      LRTSettings.getInstance().pathToExifTool = this.exifToolPathField.getText();
      // Goes through SolvaZoMain rather than a settings field; the constructor reads it back the
      // same way.
      SolvaZoMain.setDngConverterPath(this.dataFolderField.getText());
      LRTSettings.getInstance().pathToFFMPEG = this.ffmpegPathField.getText();
      LRTSettings.getInstance().renderSound = this.renderSoundCheckBox.isSelected();
      LRTSettings.getInstance().showBuildNumber = this.buildNumberCheckBox.isSelected();
      LRTSettings.getInstance().disableTooltips = this.disableTooltipsCheckBox.isSelected();
      LRTSettings.getInstance().demoMode = this.demoModeCheckBox.isSelected();
      LRTSettings.getInstance().showHiddenFolders = this.showHiddenFoldersCheckBox.isSelected();
      // Stores the main window's current workflow index when the box is ticked and -1 otherwise.
      // The constructor treats any value other than -1 as ticked, so -1 is reserved as the "off"
      // marker.
      LRTSettings.getInstance().manualWorkflowSelection = this.manualWorkflowCheckBox.isSelected() ? SolvaZoMain.mainWindow.getWorkflowIndex() : -1;
      LRTSettings.getInstance().colorManagementActive = this.colorManagementCheckBox.isSelected();
      LRTSettings.getInstance().previewIccProfile = this.iccProfileField.getText();

      try {
         // The spinner list contains some empty entries. Integer.parseInt("") throws, so choosing
         // one stores NUMBEROFTHREADS_DEFAULT instead.
         LRTSettings.getInstance().numberOfThreads = Integer.parseInt((String)this.numberOfThreadsSpinner.getValue());
      } catch (NumberFormatException ex) {
         LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
      }

      try {
         // Same parsing rule for the export spinner, with NUMBEROFTHREADS_EXPORT_DEFAULT as the
         // fallback.
         LRTSettings.getInstance().numberOfThreadsExport = Integer.parseInt((String)this.exportThreadsSpinner.getValue());
      } catch (NumberFormatException ex) {
         LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
      }

      // thread counts that differ from the detected ones suppress the cores dialog
      if (!this.coreLimited) {
         // The flag is only ever raised here, never cleared. A count equal to both detected values
         // leaves whatever was stored before.
         if (LRTSettings.getInstance().numberOfThreads != SolvaZoMain.getThreadCount() || LRTSettings.getInstance().numberOfThreadsExport != SolvaZoMain.getExportThreadCount()) {
            LRTSettings.getInstance().dismissDialogCores = true;
         }
      }

      // The DNG converter timeout is clamped to between 10 and 300, and unparseable text uses 30.
      // Examples: 5 stores 10, 600 stores 300, "abc" stores 30.
      int t2;
      try {
         t2 = Integer.parseInt(this.dngTimeoutField.getText());
      } catch (NumberFormatException ex) {
         t2 = 30;
      }

      if (t2 > 300) {
         t2 = 300;
      } else if (t2 < 10) {
         t2 = 10;
      }

      LRTSettings.getInstance().dngConverterTimeout = t2;
      LRTSettings.getInstance().volumeLevel = this.volumeSlider.getValue();
      Enumeration it;
      int n;
      // The restriction switch and folder list are saved only when the list has entries. With an
      // empty list the checkbox is unticked and restriction is turned off, while
      // LRTSettings.restrictedFolders keeps its previous contents.
      if (this.restrictedFoldersModel.getSize() > 0) {
         LRTSettings.getInstance().restrictFoldersOn = this.restrictFoldersCheckBox.isSelected();
         LRTSettings.getInstance().restrictedFolders.clear();
         // Clearing first keeps folders from an earlier save from being duplicated. The counter
         // runs to the model size, so exactly that many elements are read from the enumeration, in
         // list order.
         it = this.restrictedFoldersModel.elements();

         for(n = 0; n < this.restrictedFoldersModel.getSize(); ++n) {
            LRTSettings.getInstance().restrictedFolders.add((String)it.nextElement());
         }
      } else {
         this.restrictFoldersCheckBox.setSelected(false);
         LRTSettings.getInstance().restrictFoldersOn = false;
      }

      // A selected item starting with the tested prefix stores mask version 1; any other item
      // stores 2. The constructor maps 1 and 2 back to combo indices 0 and 1.
      if (((String)this.maskVersionCombo.getSelectedItem()).startsWith(WaveletTree.unscramble(""))) {
         LRTSettings.getInstance().defaultMaskVersion = 1;
      } else {
         LRTSettings.getInstance().defaultMaskVersion = 2;
      }

      // Stored as an int, 1 or 0. The constructor ticks the box only for 1.
      LRTSettings.getInstance().betaVersionNotifications = this.betaNotificationsCheckBox.isSelected() ? 1 : 0;
      // A non-empty path is kept only if it names an existing directory, and it is stored in
      // File.getPath form. A missing path, a regular file or an empty field stores null. Example:
      // a path to an existing file stores null.
      if (!this.tempFolderField.getText().isEmpty()) {
         File folder = new File(this.tempFolderField.getText());
         if (folder.exists() && folder.isDirectory()) {
            LRTSettings.getInstance().tempFolder = folder.getPath();
         } else {
            LRTSettings.getInstance().tempFolder = null;
         }
      } else {
         LRTSettings.getInstance().tempFolder = null;
      }

      // Runs only after every field above has been written, so applySettings works from the
      // complete new set.
      SolvaZoMain.getInstance().applySettings();
      SolvaZoMain.getInstance();
      // Shows a localized notification in the main window before the dialog closes.
      SolvaZoMain.mainWindow.showNotification(LocalizedText.localize(DOMSerializer.j("")), LocalizedText.localize(WaveletTree.unscramble("")), true);
      // Hides, then disposes, the enclosing window. The cast requires the panel to be hosted
      // directly in a JDialog; otherwise it throws ClassCastException after the settings were
      // already applied.
      this.getTopLevelAncestor().setVisible(false);
      ((JDialog)this.getTopLevelAncestor()).dispose();
   }

   /**
    * Colours both thread labels by comparing the chosen count with SolvaZoMain.getThreadCount: red
    * when above, yellow when below, lime when equal. Example: with 8 detected, choosing 12 turns
    * them red and 4 turns them yellow. It does nothing while coreLimited is true. An unparseable
    * entry returns early and keeps the previous colours.
    */
   final void updateThreadsWarning(ChangeEvent evt) {
      if (!this.coreLimited) {
         int t = 2;

         try {
            t = Integer.parseInt((String)this.numberOfThreadsSpinner.getValue());
         } catch (NumberFormatException ex) {
            return;
         }

         if (t > SolvaZoMain.getThreadCount()) {
            this.threadsWarningLabel2.setForeground(Palette.red);
            this.threadsWarningLabel.setForeground(Palette.red);
         } else if (t < SolvaZoMain.getThreadCount()) {
            this.threadsWarningLabel2.setForeground(Palette.yellow);
            this.threadsWarningLabel.setForeground(Palette.yellow);
         } else {
            this.threadsWarningLabel2.setForeground(Palette.lime);
            this.threadsWarningLabel.setForeground(Palette.lime);
         }

      }
   }

   /**
    * Keeps the ICC path field and chooser button enabled exactly when colour management is ticked.
    * As a ChangeListener it also fires on rollover and press changes, and then it only reassigns
    * the same enabled state.
    */
   final void onIccEnabledChanged(ChangeEvent evt) {
      JCheckBox chk = (JCheckBox)evt.getSource();
      this.iccProfileField.setEnabled(chk.isSelected());
      this.chooseIccButton.setEnabled(chk.isSelected());
   }

   /**
    * Same rule as updateThreadsWarning, but compares the export spinner with getExportThreadCount
    * and colours exportThreadsLabel and exportThreadsWarningLabel. Example: with 4 detected,
    * choosing 4 turns both lime.
    */
   final void updateExportThreadsWarning(ChangeEvent evt) {
      if (!this.coreLimited) {
         int t = 2;

         try {
            t = Integer.parseInt((String)this.exportThreadsSpinner.getValue());
         } catch (NumberFormatException ex) {
            return;
         }

         if (t > SolvaZoMain.getExportThreadCount()) {
            this.exportThreadsLabel.setForeground(Palette.red);
            this.exportThreadsWarningLabel.setForeground(Palette.red);
         } else if (t < SolvaZoMain.getExportThreadCount()) {
            this.exportThreadsLabel.setForeground(Palette.yellow);
            this.exportThreadsWarningLabel.setForeground(Palette.yellow);
         } else {
            this.exportThreadsLabel.setForeground(Palette.lime);
            this.exportThreadsWarningLabel.setForeground(Palette.lime);
         }

      }
   }

   final void onCancel(ActionEvent evt) {
      // Closes the enclosing JDialog without writing anything to LRTSettings, so control edits are
      // not saved. Like saveSettings, it depends on the panel being hosted in a JDialog.
      this.getTopLevelAncestor().setVisible(false);
      ((JDialog)this.getTopLevelAncestor()).dispose();
   }

   /**
    * Switches the folder list, both icon buttons and the hint label together.
    * restrictFoldersCheckBox is not included, so the user can still turn restriction back on while
    * the rest is disabled.
    */
   public void setFolderControlsEnabled(boolean isEnabled) {
      this.restrictedFoldersList.setEnabled(isEnabled);
      this.addFolderButton.setEnabled(isEnabled);
      this.removeFolderButton.setEnabled(isEnabled);
      this.restrictionHintLabel.setEnabled(isEnabled);
   }

   /**
    * Lets the user pick one preview ICC profile file in an 800 by 600 JFileChooser restricted by
    * ExtensionFileFilter.
    */
   final void onChooseIccProfile(ActionEvent evt) {
      File startDir;
      // The starting directory depends on the platform. On macOS a second location is tried when
      // the first does not exist; elsewhere one fixed location is used whether or not it exists.
      if (SolvaZoMain.isMacOs()) {
         startDir = new File(DOMSerializer.j(""));
         if (!startDir.exists()) {
            startDir = new File(WaveletTree.unscramble(""));
         }
      } else {
         startDir = new File(DOMSerializer.j(""));
      }

      JFileChooser file = new JFileChooser(startDir);
      file.setMultiSelectionEnabled(false);
      // Looks up a named action in the chooser's own action map and invokes it directly with a
      // null event, before the dialog is shown.
      Action details = file.getActionMap().get(WaveletTree.unscramble(""));
      details.actionPerformed(null);
      file.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      file.setSize(new Dimension(800, 600));
      file.setPreferredSize(new Dimension(800, 600));
      file.setFileFilter(new ExtensionFileFilter(this));
      // Hands the column tuning to MainWindow.runLater instead of running it here. The code finds
      // the first JTable inside the chooser, sets preferred widths of 60, 60 and 120 on columns 1
      // to 3, and toggles sorting on column 3. It needs such a table with at least four columns
      // and a row sorter, or get(0), getColumn or toggleSortOrder fail.
      MainWindow.runLater(() -> {
          JTable jTable2 = (JTable)ComponentFinder.findAll(JTable.class, file).get(0);
          jTable2.getColumnModel().getColumn(1).setPreferredWidth(60);
          jTable2.getColumnModel().getColumn(2).setPreferredWidth(60);
          jTable2.getColumnModel().getColumn(3).setPreferredWidth(120);
          jTable2.getRowSorter().toggleSortOrder(3);
      });
      // showOpenDialog blocks until the chooser closes. 0 is JFileChooser.APPROVE_OPTION, so
      // cancelling or closing leaves the field and checkbox unchanged.
      int returnVal = file.showOpenDialog(this);
      if (returnVal == 0) {
         File f = file.getSelectedFile();
         this.iccProfileField.setText(f.getPath());
         // Choosing a profile also ticks colour management, so the next save stores
         // colorManagementActive as true together with this path.
         this.colorManagementCheckBox.setSelected(true);
      }

   }

   /**
    * Creates every control, sets texts from LocalizedText, rollover icons and listeners, then
    * nests GroupLayouts. Each content panel sits in a tab panel, and the general, preview, folders
    * and tools tab panels add a 20-pixel top gap. In the layout calls, -1 is
    * GroupLayout.DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE, meaning fixed at
    * preferred size or free to stretch.
    */
   private void initComponents() {
      this.mainTabs = new JTabbedPane();
      this.generalTabPanel = new JPanel();
      this.generalPanel = new JPanel();
      this.languageCombo = new JComboBox();
      this.languageLabel = new JLabel();
      this.defaultCropCheckBox = new JCheckBox();
      this.fpsHintLabel = new JLabel();
      this.fpsLabel = new JLabel();
      this.showCaptureTimeCheckBox = new JCheckBox();
      this.showPlaybackDurationCheckBox = new JCheckBox();
      this.countFromOneCheckBox = new JCheckBox();
      this.showPreviewReminderCheckBox = new JCheckBox();
      this.renderSoundCheckBox = new JCheckBox();
      this.volumeSlider = new JSlider();
      this.volumeLabel = new JLabel();
      this.languageLabel2 = new JLabel();
      this.maskVersionCombo = new JComboBox();
      this.fpsCombo = new JComboBox();
      this.renderTimeOverlayCheckBox = new JCheckBox();
      this.betaNotificationsCheckBox = new JCheckBox();
      this.previewTabPanel = new JPanel();
      this.previewHolderPanel = new JPanel();
      this.previewPanel = new JPanel();
      this.iccProfileField = new JTextField();
      this.chooseIccButton = new JButton();
      this.previewIccLabel = new JLabel();
      this.colorManagementCheckBox = new JCheckBox();
      this.foldersTabPanel = new JPanel();
      this.folderPanel = new JPanel();
      this.folderListScrollPane = new JScrollPane();
      // Built on the model from the field initialiser, so folders the constructor adds later
      // appear in the list without another setModel.
      this.restrictedFoldersList = new JList(this.restrictedFoldersModel);
      this.addFolderButton = new JButton();
      this.removeFolderButton = new JButton();
      this.restrictionHintLabel = new JLabel();
      this.restrictFoldersCheckBox = new JCheckBox();
      this.toolsTabPanel = new JPanel();
      this.toolsPanel = new JPanel();
      this.exifToolLabel = new JLabel();
      this.exifToolPathField = new JTextField();
      this.ffmpegLabel = new JLabel();
      this.dataFolderField = new JTextField();
      this.ffmpegLabel2 = new JLabel();
      this.ffmpegPathField = new JTextField();
      this.advancedTabPanel = new JPanel();
      this.advancedPanel = new JPanel();
      this.referenceRowPanel = new JPanel();
      this.referenceY1Field = new JTextField();
      this.referenceY2Field = new JTextField();
      this.referenceSeparatorLabel2 = new JLabel();
      this.referenceSeparatorLabel3 = new JLabel();
      this.referenceX1Field = new JTextField();
      this.referenceX2Field = new JTextField();
      this.referenceHintLabel = new JLabel();
      this.referenceLabel = new JLabel();
      this.referenceSeparatorLabel = new JLabel();
      this.buildNumberCheckBox = new JCheckBox();
      this.threadsLabel = new JLabel();
      this.threadsWarningLabel2 = new JLabel();
      this.threadsWarningLabel = new JLabel();
      this.disableTooltipsCheckBox = new JCheckBox();
      this.demoModeCheckBox = new JCheckBox();
      this.manualWorkflowCheckBox = new JCheckBox();
      this.showHiddenFoldersCheckBox = new JCheckBox();
      this.numberOfThreadsSpinner = new JSpinner();
      this.dngTimeoutLabel = new JLabel();
      this.dngTimeoutField = new JTextField();
      this.exportThreadsCaptionLabel = new JLabel();
      this.exportThreadsSpinner = new JSpinner();
      this.exportThreadsLabel = new JLabel();
      this.exportThreadsWarningLabel = new JLabel();
      this.tempFolderLabel = new JLabel();
      this.tempFolderField = new JTextField();
      this.buttonRow = new JPanel();
      this.buttonPanel = new JPanel();
      this.okButton = new JButton();
      this.cancelButton = new JButton();
      this.resetButton = new JButton();
      this.mainTabs.setName(LocalizedText.localize(WaveletTree.unscramble("")));
      // Eight entries. The constructor selects one of indices 0 to 7 and saveSettings matches the
      // selected text by prefix, so the entry order and texts must stay in step with both chains.
      this.languageCombo.setModel(new DefaultComboBoxModel(new String[]{DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble("")}));
      this.languageLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.defaultCropCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.defaultCropCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.defaultCropCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.fpsHintLabel.setFont(this.fpsHintLabel.getFont().deriveFont(this.fpsHintLabel.getFont().getStyle() | 2));
      this.fpsHintLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.fpsLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.showCaptureTimeCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.showCaptureTimeCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.showCaptureTimeCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.showPlaybackDurationCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.showPlaybackDurationCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.showPlaybackDurationCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.countFromOneCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.countFromOneCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.countFromOneCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.showPreviewReminderCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.showPreviewReminderCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.showPreviewReminderCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.renderSoundCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.renderSoundCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.renderSoundCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      // Attaches the mouse adapter to the volume slider, so playback reacts to mouse events rather
      // than to every value change.
      this.volumeSlider.addMouseListener(new SliderMouseAdapter(this));
      this.volumeLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.languageLabel2.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.maskVersionCombo.setModel(new DefaultComboBoxModel(new String[]{WaveletTree.unscramble(""), DOMSerializer.j("")}));
      // Eight entries in the same order as the index mapping in saveSettings and the constructor.
      this.fpsCombo.setModel(new DefaultComboBoxModel(new String[]{WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j("")}));
      // Preselects index 5, which saveSettings turns into 30 fps, the same as its default.
      this.fpsCombo.setSelectedIndex(5);
      this.renderTimeOverlayCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.renderTimeOverlayCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.renderTimeOverlayCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.betaNotificationsCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.betaNotificationsCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.betaNotificationsCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      GroupLayout generalPanelLayout = new GroupLayout(this.generalPanel);
      this.generalPanel.setLayout(generalPanelLayout);
      generalPanelLayout.setHorizontalGroup(generalPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.renderSoundCheckBox).addGroup(generalPanelLayout.createSequentialGroup().addComponent(this.fpsLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.fpsCombo, -2, 69, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.fpsHintLabel)).addComponent(this.defaultCropCheckBox).addComponent(this.showCaptureTimeCheckBox).addComponent(this.showPlaybackDurationCheckBox).addComponent(this.countFromOneCheckBox).addComponent(this.showPreviewReminderCheckBox).addGroup(generalPanelLayout.createSequentialGroup().addGap(45, 45, 45).addComponent(this.volumeLabel).addGap(18, 18, 18).addComponent(this.volumeSlider, -2, 278, -2)).addComponent(this.renderTimeOverlayCheckBox).addComponent(this.betaNotificationsCheckBox).addGroup(generalPanelLayout.createParallelGroup(Alignment.TRAILING, false).addGroup(Alignment.LEADING, generalPanelLayout.createSequentialGroup().addComponent(this.languageLabel, -2, 99, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.languageCombo, 0, -1, 32767)).addGroup(Alignment.LEADING, generalPanelLayout.createSequentialGroup().addComponent(this.languageLabel2, -2, 99, -2).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.maskVersionCombo, -2, 232, -2)))).addContainerGap(376, 32767)));
      // linkSize with 0 (SwingConstants.HORIZONTAL) gives both labels the same width, so the
      // language and mask combos start at the same x position.
      generalPanelLayout.linkSize(0, new Component[]{this.languageLabel, this.languageLabel2});
      generalPanelLayout.setVerticalGroup(generalPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(generalPanelLayout.createSequentialGroup().addContainerGap().addGroup(generalPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.languageLabel).addComponent(this.languageCombo, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(generalPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.languageLabel2).addComponent(this.maskVersionCombo, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(generalPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.fpsLabel).addComponent(this.fpsHintLabel).addComponent(this.fpsCombo, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.defaultCropCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.countFromOneCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.showCaptureTimeCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.showPlaybackDurationCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.showPreviewReminderCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.renderTimeOverlayCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.renderSoundCheckBox).addPreferredGap(ComponentPlacement.RELATED).addGroup(generalPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.volumeLabel).addComponent(this.volumeSlider, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.betaNotificationsCheckBox).addContainerGap(144, 32767)));
      // 1 is SwingConstants.VERTICAL: the four checkboxes are kept at equal height, and the three
      // combos in the next call likewise.
      generalPanelLayout.linkSize(1, new Component[]{this.countFromOneCheckBox, this.defaultCropCheckBox, this.showCaptureTimeCheckBox, this.showPlaybackDurationCheckBox});
      generalPanelLayout.linkSize(1, new Component[]{this.maskVersionCombo, this.fpsCombo, this.languageCombo});
      GroupLayout generalTabPanelLayout = new GroupLayout(this.generalTabPanel);
      this.generalTabPanel.setLayout(generalTabPanelLayout);
      generalTabPanelLayout.setHorizontalGroup(generalTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(generalTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.generalPanel, -1, -1, 32767).addContainerGap()));
      generalTabPanelLayout.setVerticalGroup(generalTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(generalTabPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(this.generalPanel, -1, -1, 32767).addContainerGap()));
      this.mainTabs.addTab(LocalizedText.localize(WaveletTree.unscramble("")), this.generalTabPanel);
      this.chooseIccButton.setText(LocalizedText.localize(DOMSerializer.j("")));
      // Starts disabled; the constructor later enables it and the path field to match the
      // colour-management checkbox.
      this.chooseIccButton.setEnabled(false);
      this.chooseIccButton.addActionListener(new ActionForwarder15(this));
      this.previewIccLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.colorManagementCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.colorManagementCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.colorManagementCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.colorManagementCheckBox.addChangeListener(new EnableIccListener(this));
      GroupLayout previewPanelLayout = new GroupLayout(this.previewPanel);
      this.previewPanel.setLayout(previewPanelLayout);
      previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewPanelLayout.createSequentialGroup().addGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewPanelLayout.createSequentialGroup().addGap(45, 45, 45).addComponent(this.previewIccLabel, -1, -1, 32767).addGap(18, 18, 18).addComponent(this.iccProfileField, -1, 585, 32767).addGap(18, 18, 18).addComponent(this.chooseIccButton)).addComponent(this.colorManagementCheckBox, -1, -1, 32767)).addContainerGap()));
      previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.colorManagementCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(previewPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.previewIccLabel).addComponent(this.iccProfileField, -2, -1, -2).addComponent(this.chooseIccButton)).addContainerGap()));
      GroupLayout previewHolderPanelLayout = new GroupLayout(this.previewHolderPanel);
      this.previewHolderPanel.setLayout(previewHolderPanelLayout);
      previewHolderPanelLayout.setHorizontalGroup(previewHolderPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewHolderPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.previewPanel, -2, -1, -2).addContainerGap(101, 32767)));
      previewHolderPanelLayout.setVerticalGroup(previewHolderPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewHolderPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.previewPanel, -2, -1, -2).addContainerGap(459, 32767)));
      GroupLayout previewTabPanelLayout = new GroupLayout(this.previewTabPanel);
      this.previewTabPanel.setLayout(previewTabPanelLayout);
      previewTabPanelLayout.setHorizontalGroup(previewTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.previewHolderPanel, -1, -1, 32767).addContainerGap()));
      previewTabPanelLayout.setVerticalGroup(previewTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(previewTabPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(this.previewHolderPanel, -1, -1, 32767).addContainerGap()));
      this.mainTabs.addTab(LocalizedText.localize(WaveletTree.unscramble("")), this.previewTabPanel);
      this.previewTabPanel.getAccessibleContext().setAccessibleName("");
      this.restrictedFoldersList.setModel(this.restrictedFoldersModel);
      this.folderListScrollPane.setViewportView(this.restrictedFoldersList);
      this.addFolderButton.setIcon(SolvaZoMain.mainWindow.assets.addIcon);
      this.addFolderButton.setToolTipText(DOMSerializer.j(""));
      // Borderless icon-only buttons. The folder layout fixes them at 16 pixels and links their
      // widths.
      this.addFolderButton.setBorder(null);
      this.addFolderButton.setHorizontalTextPosition(0);
      this.addFolderButton.addActionListener(new AddFolderListener(this));
      this.removeFolderButton.setIcon(SolvaZoMain.mainWindow.assets.removeIcon);
      this.removeFolderButton.setToolTipText(WaveletTree.unscramble(""));
      this.removeFolderButton.setBorder(null);
      this.removeFolderButton.setHorizontalTextPosition(0);
      this.removeFolderButton.addActionListener(new RemoveFolderListener(this));
      this.restrictionHintLabel.setFont(this.restrictionHintLabel.getFont().deriveFont(this.restrictionHintLabel.getFont().getStyle() | 2));
      this.restrictionHintLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.restrictionHintLabel.setVerticalAlignment(1);
      this.restrictFoldersCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.restrictFoldersCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.restrictFoldersCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      // The restrict checkbox gets an action listener, so toggling it can update the folder
      // controls right away, before any save.
      this.restrictFoldersCheckBox.addActionListener(new RestrictFoldersListener(this));
      GroupLayout folderPanelLayout2 = new GroupLayout(this.folderPanel);
      this.folderPanel.setLayout(folderPanelLayout2);
      folderPanelLayout2.setHorizontalGroup(folderPanelLayout2.createParallelGroup(Alignment.LEADING).addGroup(folderPanelLayout2.createSequentialGroup().addContainerGap().addGroup(folderPanelLayout2.createParallelGroup(Alignment.LEADING).addGroup(folderPanelLayout2.createSequentialGroup().addComponent(this.restrictFoldersCheckBox).addPreferredGap(ComponentPlacement.RELATED, 175, 32767).addComponent(this.removeFolderButton, -2, 16, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.addFolderButton, -2, 16, -2)).addComponent(this.folderListScrollPane)).addGap(18, 18, 18).addComponent(this.restrictionHintLabel, -1, 481, 32767).addContainerGap()));
      folderPanelLayout2.linkSize(0, new Component[]{this.addFolderButton, this.removeFolderButton});
      folderPanelLayout2.setVerticalGroup(folderPanelLayout2.createParallelGroup(Alignment.LEADING).addGroup(folderPanelLayout2.createSequentialGroup().addContainerGap().addGroup(folderPanelLayout2.createParallelGroup(Alignment.CENTER).addComponent(this.removeFolderButton, -2, 16, -2).addComponent(this.addFolderButton, -2, 16, -2).addComponent(this.restrictFoldersCheckBox)).addPreferredGap(ComponentPlacement.RELATED).addGroup(folderPanelLayout2.createParallelGroup(Alignment.LEADING).addComponent(this.folderListScrollPane, -1, 494, 32767).addComponent(this.restrictionHintLabel)).addContainerGap()));
      GroupLayout foldersTabPanelLayout = new GroupLayout(this.foldersTabPanel);
      this.foldersTabPanel.setLayout(foldersTabPanelLayout);
      foldersTabPanelLayout.setHorizontalGroup(foldersTabPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 1003, 32767).addGroup(foldersTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(foldersTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.folderPanel, -1, -1, 32767).addContainerGap())));
      foldersTabPanelLayout.setVerticalGroup(foldersTabPanelLayout.createParallelGroup(Alignment.LEADING).addGap(0, 559, 32767).addGroup(foldersTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, foldersTabPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(this.folderPanel, -1, -1, 32767).addContainerGap())));
      this.mainTabs.addTab(LocalizedText.localize(DOMSerializer.j("")), this.foldersTabPanel);
      this.exifToolLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.ffmpegLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.ffmpegLabel2.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      GroupLayout toolsPanelLayout2 = new GroupLayout(this.toolsPanel);
      this.toolsPanel.setLayout(toolsPanelLayout2);
      toolsPanelLayout2.setHorizontalGroup(toolsPanelLayout2.createParallelGroup(Alignment.LEADING).addGroup(toolsPanelLayout2.createSequentialGroup().addContainerGap().addGroup(toolsPanelLayout2.createParallelGroup(Alignment.LEADING).addComponent(this.exifToolLabel).addComponent(this.ffmpegLabel).addComponent(this.ffmpegLabel2)).addGap(18, 18, 18).addGroup(toolsPanelLayout2.createParallelGroup(Alignment.LEADING).addComponent(this.dataFolderField).addComponent(this.exifToolPathField).addComponent(this.ffmpegPathField, -1, 809, 32767)).addContainerGap()));
      toolsPanelLayout2.setVerticalGroup(toolsPanelLayout2.createParallelGroup(Alignment.LEADING).addGroup(toolsPanelLayout2.createSequentialGroup().addContainerGap().addGroup(toolsPanelLayout2.createParallelGroup(Alignment.BASELINE).addComponent(this.exifToolLabel).addComponent(this.exifToolPathField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(toolsPanelLayout2.createParallelGroup(Alignment.BASELINE).addComponent(this.ffmpegLabel).addComponent(this.dataFolderField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(toolsPanelLayout2.createParallelGroup(Alignment.BASELINE).addComponent(this.ffmpegLabel2).addComponent(this.ffmpegPathField, -2, -1, -2)).addContainerGap(434, 32767)));
      // The three path fields share one height through vertical linkSize.
      toolsPanelLayout2.linkSize(1, new Component[]{this.dataFolderField, this.exifToolPathField, this.ffmpegPathField});
      GroupLayout toolsTabPanelLayout = new GroupLayout(this.toolsTabPanel);
      this.toolsTabPanel.setLayout(toolsTabPanelLayout);
      toolsTabPanelLayout.setHorizontalGroup(toolsTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(toolsTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.toolsPanel, -1, -1, 32767).addContainerGap()));
      toolsTabPanelLayout.setVerticalGroup(toolsTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, toolsTabPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(this.toolsPanel, -1, -1, 32767).addContainerGap()));
      this.mainTabs.addTab(LocalizedText.localize(DOMSerializer.j("")), this.toolsTabPanel);
      this.referenceY1Field.setHorizontalAlignment(0);
      this.referenceY1Field.setText(WaveletTree.unscramble(""));
      this.referenceY1Field.setPreferredSize(new Dimension(80, 26));
      this.referenceY2Field.setHorizontalAlignment(0);
      this.referenceY2Field.setText(DOMSerializer.j(""));
      this.referenceY2Field.setPreferredSize(new Dimension(80, 26));
      this.referenceSeparatorLabel2.setText(WaveletTree.unscramble(""));
      this.referenceSeparatorLabel3.setText(DOMSerializer.j(""));
      this.referenceX1Field.setHorizontalAlignment(0);
      this.referenceX1Field.setText(WaveletTree.unscramble(""));
      this.referenceX1Field.setPreferredSize(new Dimension(80, 26));
      this.referenceX2Field.setHorizontalAlignment(0);
      this.referenceX2Field.setText(DOMSerializer.j(""));
      this.referenceX2Field.setPreferredSize(new Dimension(80, 26));
      this.referenceHintLabel.setText(WaveletTree.unscramble(""));
      this.referenceLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.referenceLabel.setToolTipText("");
      this.referenceSeparatorLabel.setText(WaveletTree.unscramble(""));
      GroupLayout referenceRowPanelLayout = new GroupLayout(this.referenceRowPanel);
      this.referenceRowPanel.setLayout(referenceRowPanelLayout);
      referenceRowPanelLayout.setHorizontalGroup(referenceRowPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(referenceRowPanelLayout.createSequentialGroup().addGap(0, 0, 0).addComponent(this.referenceLabel).addGap(18, 18, 18).addComponent(this.referenceSeparatorLabel3).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceX1Field, -2, 82, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceSeparatorLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceY1Field, -2, 82, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceSeparatorLabel2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceX2Field, -2, 82, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceHintLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.referenceY2Field, -2, 84, -2).addContainerGap(360, 32767)));
      referenceRowPanelLayout.setVerticalGroup(referenceRowPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(referenceRowPanelLayout.createSequentialGroup().addGap(0, 0, 0).addGroup(referenceRowPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.referenceLabel).addComponent(this.referenceX1Field, -2, -1, -2).addComponent(this.referenceY1Field, -2, -1, -2).addComponent(this.referenceX2Field, -2, -1, -2).addComponent(this.referenceY2Field, -2, -1, -2).addComponent(this.referenceSeparatorLabel3).addComponent(this.referenceSeparatorLabel).addComponent(this.referenceSeparatorLabel2).addComponent(this.referenceHintLabel)).addContainerGap()));
      // The four coordinate fields are kept at equal height.
      referenceRowPanelLayout.linkSize(1, new Component[]{this.referenceX1Field, this.referenceX2Field, this.referenceY1Field, this.referenceY2Field});
      this.buildNumberCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.buildNumberCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.buildNumberCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.threadsLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.threadsWarningLabel2.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.threadsWarningLabel.setText(WaveletTree.unscramble(""));
      this.disableTooltipsCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.disableTooltipsCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.disableTooltipsCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.demoModeCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.demoModeCheckBox.setActionCommand(LocalizedText.localize(DOMSerializer.j("")));
      this.demoModeCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.demoModeCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.manualWorkflowCheckBox.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.manualWorkflowCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.manualWorkflowCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.showHiddenFoldersCheckBox.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.showHiddenFoldersCheckBox.setRolloverIcon(LookAndFeelDefaults.fontKeyed16E);
      this.showHiddenFoldersCheckBox.setRolloverSelectedIcon(LookAndFeelDefaults.fontKeyed16F);
      this.showHiddenFoldersCheckBox.addActionListener(new ManualWorkflowListener(this));
      this.numberOfThreadsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
      // A list-based spinner of strings that includes empty entries. saveSettings and
      // updateThreadsWarning parse the selected string and treat a parse failure as "no number".
      this.numberOfThreadsSpinner.setModel(new SpinnerListModel(new String[]{WaveletTree.unscramble(""), "", DOMSerializer.j(""), WaveletTree.unscramble(""), "", DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble("")}));
      // ListEditor shows the current list entry. The constructor later centres its text field,
      // which relies on this editor being a DefaultEditor.
      this.numberOfThreadsSpinner.setEditor(new JSpinner.ListEditor(this.numberOfThreadsSpinner));
      this.numberOfThreadsSpinner.setPreferredSize(new Dimension(80, 26));
      this.numberOfThreadsSpinner.addChangeListener(new OpenPlaybackSpinnerListener(this));
      this.dngTimeoutLabel.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.dngTimeoutField.setHorizontalAlignment(0);
      this.dngTimeoutField.setText("");
      this.dngTimeoutField.setPreferredSize(new Dimension(80, 26));
      this.exportThreadsCaptionLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.exportThreadsCaptionLabel.setToolTipText("");
      this.exportThreadsSpinner.setFont(SolvaZoMain.mainWindow.spinnerFont);
      // Same kind of string list for export threads, with the same parsing by saveSettings and
      // updateExportThreadsWarning.
      this.exportThreadsSpinner.setModel(new SpinnerListModel(new String[]{DOMSerializer.j(""), "", WaveletTree.unscramble(""), DOMSerializer.j(""), "", WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j(""), WaveletTree.unscramble(""), DOMSerializer.j("")}));
      this.exportThreadsSpinner.setEditor(new JSpinner.ListEditor(this.exportThreadsSpinner));
      this.exportThreadsSpinner.setPreferredSize(new Dimension(80, 26));
      this.exportThreadsSpinner.addChangeListener(new ExportThreadsSpinnerListener(this));
      this.exportThreadsLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.exportThreadsWarningLabel.setText(DOMSerializer.j(""));
      this.tempFolderLabel.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.tempFolderLabel.setToolTipText("");
      GroupLayout advancedPanelLayout = new GroupLayout(this.advancedPanel);
      this.advancedPanel.setLayout(advancedPanelLayout);
      advancedPanelLayout.setHorizontalGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedPanelLayout.createSequentialGroup().addContainerGap().addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.referenceRowPanel, -1, -1, 32767).addGroup(advancedPanelLayout.createSequentialGroup().addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedPanelLayout.createSequentialGroup().addComponent(this.dngTimeoutLabel).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.dngTimeoutField, -2, 82, -2)).addGroup(advancedPanelLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(this.showHiddenFoldersCheckBox, Alignment.LEADING, -1, -1, 32767).addComponent(this.manualWorkflowCheckBox, Alignment.LEADING, -1, -1, 32767).addComponent(this.disableTooltipsCheckBox, Alignment.LEADING, -1, -1, 32767).addComponent(this.buildNumberCheckBox, Alignment.LEADING, -1, -1, 32767).addComponent(this.demoModeCheckBox, Alignment.LEADING, -1, 450, 32767)).addGroup(advancedPanelLayout.createSequentialGroup().addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addComponent(this.threadsLabel).addComponent(this.exportThreadsCaptionLabel)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedPanelLayout.createSequentialGroup().addComponent(this.exportThreadsSpinner, -2, -1, -2).addGap(18, 18, 18).addComponent(this.exportThreadsLabel).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.exportThreadsWarningLabel, -2, 172, -2)).addGroup(advancedPanelLayout.createSequentialGroup().addComponent(this.numberOfThreadsSpinner, -2, -1, -2).addGap(18, 18, 18).addComponent(this.threadsWarningLabel2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.threadsWarningLabel, -2, 172, -2)))).addGroup(advancedPanelLayout.createParallelGroup(Alignment.TRAILING, false).addComponent(this.tempFolderField, Alignment.LEADING).addComponent(this.tempFolderLabel, Alignment.LEADING, -1, 575, 32767))).addGap(0, 0, 32767))).addContainerGap()));
      advancedPanelLayout.setVerticalGroup(advancedPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedPanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(this.referenceRowPanel, -2, -1, -2).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(advancedPanelLayout.createParallelGroup(Alignment.CENTER).addComponent(this.threadsLabel).addComponent(this.threadsWarningLabel2).addComponent(this.threadsWarningLabel).addComponent(this.numberOfThreadsSpinner, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(advancedPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.exportThreadsCaptionLabel).addComponent(this.exportThreadsSpinner, -2, -1, -2).addComponent(this.exportThreadsLabel).addComponent(this.exportThreadsWarningLabel)).addPreferredGap(ComponentPlacement.UNRELATED).addGroup(advancedPanelLayout.createParallelGroup(Alignment.BASELINE).addComponent(this.dngTimeoutLabel).addComponent(this.dngTimeoutField, -2, -1, -2)).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.demoModeCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.buildNumberCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.disableTooltipsCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.manualWorkflowCheckBox).addPreferredGap(ComponentPlacement.UNRELATED).addComponent(this.showHiddenFoldersCheckBox).addGap(18, 18, 18).addComponent(this.tempFolderLabel, -2, -1, -2).addPreferredGap(ComponentPlacement.RELATED).addComponent(this.tempFolderField, -2, -1, -2).addContainerGap(135, 32767)));
      GroupLayout advancedTabPanelLayout = new GroupLayout(this.advancedTabPanel);
      this.advancedTabPanel.setLayout(advancedTabPanelLayout);
      advancedTabPanelLayout.setHorizontalGroup(advancedTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.advancedPanel, -1, -1, 32767).addContainerGap()));
      advancedTabPanelLayout.setVerticalGroup(advancedTabPanelLayout.createParallelGroup(Alignment.LEADING).addGroup(advancedTabPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.advancedPanel, -1, -1, 32767).addContainerGap()));
      this.mainTabs.addTab(LocalizedText.localize(DOMSerializer.j("")), this.advancedTabPanel);
      // buttonRow is a BorderLayout holding the OK/Cancel grid and the reset button under string
      // constraints. buttonPanel is a one-row, two-column grid with a 20-pixel horizontal gap, so
      // OK and Cancel share equal widths.
      this.buttonRow.setLayout(new BorderLayout());
      this.buttonPanel.setLayout(new GridLayout(1, 2, 20, 0));
      this.okButton.setText(LocalizedText.localize(WaveletTree.unscramble("")));
      this.okButton.addActionListener(new ActionRelay(this));
      this.buttonPanel.add(this.okButton);
      this.cancelButton.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.cancelButton.addActionListener(new ActionForwarder(this));
      this.buttonPanel.add(this.cancelButton);
      this.buttonRow.add(this.buttonPanel, WaveletTree.unscramble(""));
      this.resetButton.setText(LocalizedText.localize(DOMSerializer.j("")));
      this.resetButton.addActionListener(new ResetSettingsListener(this));
      this.buttonRow.add(this.resetButton, WaveletTree.unscramble(""));
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Top-level layout: the tab pane fills the width, with the button row below it at preferred
      // height after an 18-pixel gap.
      layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.mainTabs).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addComponent(this.buttonRow, -1, -1, 32767).addContainerGap()))));
      layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(this.mainTabs).addGap(18, 18, 18).addComponent(this.buttonRow, -2, -1, -2).addContainerGap()));
   }

   /**
    * Enables or disables the folder-tab controls to match the selected state of the checkbox that
    * fired the event.
    */
   final void onManualWorkflowToggled(ActionEvent evt) {
      JCheckBox chkBx = (JCheckBox)evt.getSource();
      boolean checked = chkBx.isSelected();
      this.setFolderControlsEnabled(checked);
   }

   /**
    * Builds the controls, installs the dark tab UI, then loads every value from LRTSettings.
    * initComponents must run first, because every control field is null until it does.
    */
   public SettingsPanel() {
      this.initComponents();
      // The tab pane's UI is replaced with a DarkTabbedPaneUI built with a grey of 70,70,70, and
      // installTabComponents is applied to the same pane.
      this.mainTabs.setUI(new DarkTabbedPaneUI(new Color(70, 70, 70)));
      DarkTabbedPaneUI.installTabComponents(this.mainTabs);
      // The checkbox is hidden, yet its value is still loaded below and written back by
      // saveSettings, so the stored setting survives each save unchanged.
      this.showPlaybackDurationCheckBox.setVisible(false);
      this.colorManagementCheckBox.setSelected(LRTSettings.getInstance().colorManagementActive);
      this.iccProfileField.setText(LRTSettings.getInstance().previewIccProfile);
      this.dngTimeoutField.setText("" + LRTSettings.getInstance().dngConverterTimeout);
      // Compares the stored language with each value in order. The first match selects index 1 to
      // 7, and no match selects index 0.
      if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(1);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(2);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(3);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(4);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(5);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(6);
      } else if (LRTSettings.getInstance().defaultLanguage.equals("")) {
         this.languageCombo.setSelectedIndex(7);
      } else {
         this.languageCombo.setSelectedIndex(0);
      }

      this.defaultCropCheckBox.setSelected(LRTSettings.getInstance().setDefaultCrop);
      // Reverse of the mapping in saveSettings. A stored rate not in the list, such as 20, selects
      // index 5 and is saved back as 30.
      switch(LRTSettings.getInstance().playbackFps) {
      case 10:
         this.fpsCombo.setSelectedIndex(0);
         break;
      case 12:
         this.fpsCombo.setSelectedIndex(1);
         break;
      case 15:
         this.fpsCombo.setSelectedIndex(2);
         break;
      case 24:
         this.fpsCombo.setSelectedIndex(3);
         break;
      case 25:
         this.fpsCombo.setSelectedIndex(4);
         break;
      default:
         this.fpsCombo.setSelectedIndex(5);
         break;
      case 50:
         this.fpsCombo.setSelectedIndex(6);
         break;
      case 60:
         this.fpsCombo.setSelectedIndex(7);
      }

      this.referenceX1Field.setText("" + LRTSettings.getInstance().defaultReferenceX1);
      this.referenceY1Field.setText("" + LRTSettings.getInstance().defaultReferenceY1);
      this.referenceX2Field.setText("" + LRTSettings.getInstance().defaultReferenceX2);
      this.referenceY2Field.setText("" + LRTSettings.getInstance().defaultReferenceY2);
      this.showPreviewReminderCheckBox.setSelected(LRTSettings.getInstance().showPreviewReminder);
      this.renderTimeOverlayCheckBox.setSelected(LRTSettings.getInstance().renderTimeOverlayExportSeconds);
      this.showCaptureTimeCheckBox.setSelected(LRTSettings.getInstance().showCaptureTime);
      this.showPlaybackDurationCheckBox.setSelected(LRTSettings.getInstance().showPlaybackDuration);
      this.countFromOneCheckBox.setSelected(LRTSettings.getInstance().countFromOne);
      this.exifToolPathField.setText(LRTSettings.getInstance().pathToExifTool);
      this.dataFolderField.setText(SolvaZoMain.getDngConverterPath());
      this.ffmpegPathField.setText(LRTSettings.getInstance().pathToFFMPEG);
      this.renderSoundCheckBox.setSelected(LRTSettings.getInstance().renderSound);
      this.buildNumberCheckBox.setSelected(LRTSettings.getInstance().showBuildNumber);
      this.disableTooltipsCheckBox.setSelected(LRTSettings.getInstance().disableTooltips);
      this.demoModeCheckBox.setSelected(LRTSettings.getInstance().demoMode);
      this.showHiddenFoldersCheckBox.setSelected(LRTSettings.getInstance().showHiddenFolders);
      this.manualWorkflowCheckBox.setSelected(LRTSettings.getInstance().manualWorkflowSelection != -1);
      // thread counts other than 1 are rounded down to an even number
      int osMax = LRTSettings.getInstance().numberOfThreads;
      // Example: a stored 7 becomes 6 and 9 becomes 8, while a stored 1 stays 1.
      if (osMax != 1) {
         osMax /= 2;
         osMax *= 2;
      } else if (osMax > LRTSettings.NUMBEROFTHREADS_MAX) {
         osMax = LRTSettings.NUMBEROFTHREADS_MAX;
      } else if (osMax < LRTSettings.NUMBEROFTHREADS_MIN) {
         osMax = LRTSettings.NUMBEROFTHREADS_MIN;
      }

      int exportMax = LRTSettings.getInstance().numberOfThreadsExport;
      // The export count gets the same even rounding: a stored 5 becomes 4 and 1 stays 1.
      if (exportMax != 1) {
         exportMax /= 2;
         exportMax *= 2;
      } else if (exportMax > LRTSettings.NUMBEROFTHREADS_MAX) {
         exportMax = LRTSettings.NUMBEROFTHREADS_MAX;
      } else if (osMax < LRTSettings.NUMBEROFTHREADS_MIN) {
         exportMax = LRTSettings.NUMBEROFTHREADS_MIN;
      }

      // without thread configuration the spinners are locked to the defaults
      this.coreLimited = !SolvaZoMain.cacheManager.canConfigureThreads();
      if (this.coreLimited) {
         this.numberOfThreadsSpinner.setEnabled(false);
         this.exportThreadsSpinner.setEnabled(false);
         this.numberOfThreadsSpinner.setValue("" + LRTSettings.NUMBEROFTHREADS_DEFAULT);
         this.exportThreadsSpinner.setValue("" + LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT);
      } else {
         // SpinnerListModel.setValue throws IllegalArgumentException for a string not in its list,
         // for example a rounded count the list lacks. Both spinners then fall back to the
         // defaults and a warning is logged.
         try {
            this.numberOfThreadsSpinner.setValue("" + osMax);
            this.exportThreadsSpinner.setValue("" + exportMax);
         } catch (Exception ex) {
            AppLogger.warn("" + osMax + "");
            this.numberOfThreadsSpinner.setValue("" + LRTSettings.NUMBEROFTHREADS_DEFAULT);
            this.exportThreadsSpinner.setValue("" + LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT);
         }
      }

      this.okButton.setMinimumSize(new Dimension(this.okButton.getMinimumSize().width, this.okButton.getMinimumSize().height));
      // Both labels show the detected counts from SolvaZoMain. A localized suffix is appended only
      // when threads cannot be configured.
      this.threadsWarningLabel.setText(SolvaZoMain.getThreadCount() + (this.coreLimited ? "" + LocalizedText.localize(WaveletTree.unscramble("")) + "" : ""));
      this.exportThreadsWarningLabel.setText(SolvaZoMain.getExportThreadCount() + (this.coreLimited ? "" + LocalizedText.localize(DOMSerializer.j("")) + "" : ""));
      // Brings the ICC path field and chooser button in line with the loaded checkbox state.
      this.chooseIccButton.setEnabled(this.colorManagementCheckBox.isSelected());
      this.iccProfileField.setEnabled(this.colorManagementCheckBox.isSelected());
      this.volumeSlider.setValue(LRTSettings.getInstance().volumeLevel);
      this.restrictFoldersCheckBox.setSelected(LRTSettings.getInstance().restrictFoldersOn);
      // The index is the version minus one, so this expects defaultMaskVersion to be 1 or 2,
      // matching the two combo entries.
      this.maskVersionCombo.setSelectedIndex(LRTSettings.getInstance().defaultMaskVersion - 1);
      this.betaNotificationsCheckBox.setSelected(LRTSettings.getInstance().betaVersionNotifications == 1);
      // A stored temp folder is shown only if it still names an existing directory; otherwise the
      // field is left empty, which saveSettings later turns into null.
      if (LRTSettings.getInstance().tempFolder != null) {
         File folder = new File(LRTSettings.getInstance().tempFolder);
         if (folder.exists() && folder.isDirectory()) {
            this.tempFolderField.setText(folder.getPath());
         } else {
            this.tempFolderField.setText("");
         }
      } else {
         this.tempFolderField.setText("");
      }

      // Appends each stored folder at the end, keeping their order. A null list leaves the model
      // empty.
      if (LRTSettings.getInstance().restrictedFolders != null) {
         for(String fld : LRTSettings.getInstance().restrictedFolders) {
            this.restrictedFoldersModel.add(this.restrictedFoldersModel.getSize(), fld);
         }
      }

      // The folder controls start enabled only when restriction is on.
      this.setFolderControlsEnabled(this.restrictFoldersCheckBox.isSelected());
      // Both spinners use a ListEditor, a DefaultEditor subclass, so the cast holds. Their text
      // fields are centred (0 is SwingConstants.CENTER).
      javax.swing.JSpinner.DefaultEditor spinEditor = (javax.swing.JSpinner.DefaultEditor)this.numberOfThreadsSpinner.getEditor();
      spinEditor.getTextField().setHorizontalAlignment(0);
      spinEditor = (javax.swing.JSpinner.DefaultEditor)this.exportThreadsSpinner.getEditor();
      spinEditor.getTextField().setHorizontalAlignment(0);
   }

   final void onHelp(ActionEvent evt) {
   }

   /**
    * Depth-first search for the first JTextField under cont. Each child is tested before its
    * descendants, and a child's whole subtree is searched before the next sibling. Example: for
    * [label, subpanel[textA], textB] it returns textA. A JTextField is returned without searching
    * inside it. Returns null when none is found, including for a container with no children.
    */
   public JTextField findTextField(Container cont) {
      Component[] comps = cont.getComponents();
      JTextField field = null;

      for(int i = 0; i < comps.length; ++i) {
         if (comps[i] instanceof JTextField) {
            return (JTextField)comps[i];
         }

         // Every Swing component is a Container, so this recursion descends into all
         // non-text-field children, not only panels.
         if (comps[i] instanceof Container) {
            field = this.findTextField((Container)comps[i]);
            if (field != null) {
               return field;
            }
         }
      }

      return field;
   }

   /**
    * Opens a modal folder picker owned by the main window and centred on it. It holds a
    * directories-only JFileChooser (mode 1 is DIRECTORIES_ONLY) that starts at the file-system
    * root, with its own buttons hidden, and a separate select button below it. FileChooserListener
    * receives both the chooser and the dialog.
    */
   final void showFolderPickerDialog(final ActionEvent e) {
      final JDialog fc = new JDialog(SolvaZoMain.mainWindow);
      fc.getContentPane().setLayout(new BorderLayout());
      final JFileChooser jfc = new JFileChooser();
      jfc.setFileSelectionMode(1);
      // With the chooser's own buttons hidden, the added select button below is how the user
      // confirms a folder.
      jfc.setControlButtonsAreShown(false);
      jfc.setCurrentDirectory(new File(File.separator));
      jfc.setDragEnabled(false);
      jfc.setAcceptAllFileFilterUsed(false);
      fc.getContentPane().add(jfc, DOMSerializer.j(""));
      JButton jbtnDirectorySelect = new JButton(WaveletTree.unscramble(""));
      jbtnDirectorySelect.addActionListener(new FileChooserListener(this, jfc, fc));
      JPanel jbtnDirectoryPanel = new JPanel(new BorderLayout());
      jbtnDirectoryPanel.add(jbtnDirectorySelect, DOMSerializer.j(""));
      jbtnDirectoryPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      fc.getContentPane().add(jbtnDirectoryPanel, WaveletTree.unscramble(""));
      jfc.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
      jfc.setMultiSelectionEnabled(false);
      // A property-change listener is attached to the chooser before the dialog is shown.
      jfc.addPropertyChangeListener(new FolderChooserPropertyListener(this));
      // Modality is set before setVisible, so setVisible blocks the caller until the picker is
      // closed.
      fc.setModal(true);
      fc.setSize(new Dimension(500, 600));
      fc.setLocationRelativeTo(SolvaZoMain.mainWindow);
      fc.setVisible(true);
   }
}
