/*
 * Dispatches Swing menu and toolbar actions by comparing the command key stored at construction
 * against a chain of keys, then calling into the main window, the backup manager, or only writing
 * a trace line. On each event, the shared static references are refreshed from SolvaZoMain before
 * the chain runs, so SolvaZoMain must have set its main window and handler before any action
 * fires. Shift and meta modifier bits pick a variant for a few commands. Every instance is
 * recorded in a static registry so setAllEnabled can switch all opted-in actions on or off
 * together.
 */
package solvazo;

import unnamed.ReflectUtil;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import solvazo.photo.PhotoList;
import unnamed.ConstantSource;
import unnamed.DebugDump;
import unnamed.LinearGridSource;
import unnamed.ParameterTable;

/**
 * A single class serves every command; which behaviour an instance has depends only on the key
 * passed as the constructor's second argument.
 */
public class CommandAction extends AbstractAction {
   /**
    * Static, so it is shared by all instances and overwritten on every actionPerformed call rather
    * than being held per action.
    */
   private static MainWindow mainWindow;
   /**
    * Compared with equals against each key in actionPerformed; the first branch whose key matches
    * is the only one that runs.
    */
   private String             command = "";
   private static SolvaZoMain app;
   /**
    * Raw Vector registry: both constructors append to it, so it holds every CommandAction created,
    * and setAllEnabled walks it by index.
    */
   private static Vector      instances = new Vector();
   private static BackupManager session;
   /**
    * When false, setAllEnabled skips this action, so its enabled state is left as it was set
    * individually.
    */
   public boolean syncEnabled = true;
   
   /**
    * Opts this action in or out of the bulk enable and disable done by setAllEnabled.
    */
   public void setSyncEnabled(boolean a) {
      syncEnabled = a;
   }
   
   /**
    * Runs the one branch matching this action's command key, using the event's modifiers to choose
    * variants and, for the play command, the event's source.
    */
   @Override
   public void actionPerformed(ActionEvent arg0) {
      // The statics are re-read here on every event so each branch works with the current
      // application, window and backup handler.
      app = SolvaZoMain.getInstance();
      mainWindow = SolvaZoMain.mainWindow;
      session = SolvaZoMain.handler;

      String columnName = "";
      // The name is looked up only for parameter columns at or past extraColumnOffset, after
      // subtracting the offset; for example, with offset 3 and current column 5, it reads key 2,
      // while column 1 leaves the name empty. Only the column branches use it.
      if (MainWindow.currentColumn >= PhotoTableModel.extraColumnOffset) {
         columnName = ParameterTable.getInstance().
            getKey(MainWindow.currentColumn - PhotoTableModel.extraColumnOffset);
      }

      // A null event is treated as having no modifiers, so calling this directly without an event
      // gives the unmodified variant of every modifier-sensitive command.
      int modifiers = (arg0 != null) ? arg0.getModifiers() : 0;
      // The branches are tested in order and stop at the first match, so if two keys are equal,
      // the earlier branch wins and the later one never runs.
      if (command.equals(DebugDump.unmaskString(""))) {
         // 0x40 is the extended shift-down modifier
         if (((modifiers & ActionEvent.SHIFT_MASK) != 0)
               || ((modifiers & 0x40) != 0)) {
            // With shift held, the photo list is fully updated before the view refresh; without
            // it, only a trace line is written. The view is refreshed in both cases.
            AppLogger.trace(ReflectUtil.j(""));
            mainWindow.getPhotoList().updateAll();
         } else {
            AppLogger.trace(DebugDump.unmaskString(""));
         }
         mainWindow.refreshView();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.getPhotoList().updateAll();
         mainWindow.refreshView();
      } else if (command.equals(ReflectUtil.j(""))) {
         mainWindow.openFolder();
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showPreferences();
      } else if (command.equals(ReflectUtil.j(""))) {
         // Shift or meta only switches between a trace entry and a regular log entry; both paths
         // load the sequence and pass the event on.
         if (((modifiers & ActionEvent.SHIFT_MASK) != 0)
               || ((modifiers & ActionEvent.META_MASK) != 0)) {
            AppLogger.trace(DebugDump.unmaskString(""));
         } else {
            AppLogger.log(ReflectUtil.j(""));
         }
         mainWindow.loadSequence(arg0);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.showPanel(1);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showAbout();
      } else if (command.equals(ReflectUtil.j(""))) {
         mainWindow.showManual();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.checkForUpdates();
      } else if (command.equals(ReflectUtil.j(""))) {
         // Skipped entirely while there is no photo table. Shift or meta calls the saveMetadata
         // overload with an extra false argument, while the plain click uses the one-argument
         // form.
         if (mainWindow.getPhotoTable() != null) {
            if (((modifiers & ActionEvent.SHIFT_MASK) != 0)
                  || ((modifiers & ActionEvent.META_MASK) != 0)) {
               AppLogger.trace(DebugDump.unmaskString(""));
               mainWindow.saveMetadata(app.getSelectedPhotos(), false);
            } else {
               AppLogger.trace(ReflectUtil.j(""));
               mainWindow.saveMetadata(app.getSelectedPhotos());
            }
         }
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.showHistogram();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
      } else if (command.equals(DebugDump.unmaskString(""))) {
         // Each of these keys selects one display mode, numbered 1 to 5, with the last key
         // selecting mode 0.
         mainWindow.setDisplayMode(1);
      } else if (command.equals(ReflectUtil.j(""))) {
         mainWindow.setDisplayMode(2);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.setDisplayMode(3);
      } else if (command.equals(ReflectUtil.j(""))) {
         mainWindow.setDisplayMode(4);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.setDisplayMode(5);
      } else if (command.equals(ReflectUtil.j(""))) {
         mainWindow.setDisplayMode(0);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showPreview();
      } else if (command.equals(ReflectUtil.j(""))) {
         // Reloads only the selected photos, passing the window's current showHidden flag, and
         // only once a photo table exists.
         if (mainWindow.getPhotoTable() != null) {
            mainWindow.reloadPhotos(app.getSelectedPhotos(), mainWindow.showHidden);
         }
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.selectRow(mainWindow.getTable()
               .getSelectedRow());
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         // The same markRows call is used for two keys, here with false and below with true, both
         // applied to the table's selected rows.
         mainWindow.markRows(mainWindow.getTable()
               .getSelectedRows(), false);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.markRows(mainWindow.getTable()
               .getSelectedRows(), true);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.clearKeyframes();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showPhotoInfo();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.addKeyframe();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.removeKeyframe();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.autoTransition();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.runHolyGrailWizard();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.showStatus(LocalizedText.get(ReflectUtil.j("")), false);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.runDeflicker(false);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.copyColumn();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.pasteColumn();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.clearColumn();
      } else if (command.equals(ReflectUtil.j(""))) {
         // The column commands include the resolved column name in their trace line.
         AppLogger.trace("" + columnName);
         mainWindow.resetColumn();
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace("" + columnName);
         // fillColumn is called on the raw table column index, with false here and true in the
         // next branch.
         mainWindow.fillColumn(MainWindow.currentColumn, false);
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace("" + columnName);
         mainWindow.fillColumn(MainWindow.currentColumn, true);
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace("" + columnName);
         mainWindow.smoothColumn(MainWindow.currentColumn);
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace("" + columnName);
         mainWindow.interpolateColumns();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showGraph();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         // Each call builds a new source object, a LinearGridSource here and a ConstantSource
         // next, and applies it to the currently selected photos.
         mainWindow.applySource(app.getSelectedPhotos(),
               new LinearGridSource());
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.applySource(app.getSelectedPhotos(),
               new ConstantSource());
         
         // the following commands are for the BackupManager
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         // These branches use the backup manager taken from SolvaZoMain.handler instead of the
         // main window.
         session.startBackup();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         session.chooseBackup();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.getTable()
               .selectAll();
      } else if (command.equals(ReflectUtil.j(""))) {
         // a toggle button only triggers when it gets selected
         AppLogger.trace(DebugDump.unmaskString(""));
         // Playback starts unconditionally for non-toggle sources, and deselecting the toggle does
         // nothing in this branch.
         if (arg0.getSource() instanceof JToggleButton) {
            if (((JToggleButton) arg0.getSource()).isSelected()) {
               mainWindow.startPlayback();
            }
         } else {
            mainWindow.startPlayback();
         }
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.stopPlayback();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.pausePlayback();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.renderVideo();
      } else if (command.equals(ReflectUtil.j(""))) {
         
         mainWindow.showLog();
      }

      else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showKeyboardShortcuts();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.showTips();
      }
      
      else if (command.equals(ReflectUtil.j(""))) {
         
         AppLogger.trace(DebugDump.unmaskString(""));
      }
      
      else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         mainWindow.saveSettings();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         // Exports using the window's folder path, a null first argument and the fixed flags false
         // and true.
         mainWindow.getExporter().export(null, mainWindow.getFolderPath(), false,
                  true);
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         
         // This export runs only when a non-empty folder path is set. Its fifth argument is true
         // when the photo list has no modifications.
         if (mainWindow.getFolderPath() != null 
               && !mainWindow.getFolderPath().isEmpty()) {
            File folder = new File(mainWindow.getFolderPath());
            mainWindow.getExporter().export(null, mainWindow.getFolderPath(), false,
                     true, !mainWindow.getPhotoList().isModified(), true);
         }
      }
      else if (command.equals(ReflectUtil.j(""))) {
      }
      else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.showStatistics();
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         
      } else if (command.equals(ReflectUtil.j(""))) {
      
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.importPresets();
      } else if (command.equals(DebugDump.unmaskString(""))) {
            AppLogger.trace(ReflectUtil.j(""));
            // Clears both histories first, so the controls updated next reflect an empty history:
            // copy and paste are disabled, the sync toggle follows the photo list's modified
            // state, and the history panel is refreshed.
            mainWindow.undoHistory.clear();
            mainWindow.redoHistory.clear();
            
            mainWindow.getToolbar().getCopyButton().setEnabled(false);
            mainWindow.setPasteEnabled(false);
            
            mainWindow.controls.syncToggle
                  .setEnabled(mainWindow.getPhotoList()
                        .isModified());
            mainWindow.getToolbar().getHistoryPanel().refresh();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         // Turns off the marker toggle, resets the entries and markers, disables the timeline item
         // and sets the total frame count to 0. The timeline is updated last, so it is rebuilt
         // from that zero count.
         mainWindow.getToolbar().getMarkerToggle().setSelected(false);
         
         mainWindow.getPhotoList().resetEntries();
         mainWindow.getPhotoTable().repaint();
         mainWindow.resetMarkers();
         mainWindow.controls.timelineItem.setEnabled(false);
         mainWindow.getPhotoList().getMetaTable().setTotalFrames(0);
         mainWindow.updateTimeline();
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.autoFillColumn();
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         mainWindow.invertAll();
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace(ReflectUtil.j(""));
         
      } else if (command.equals(DebugDump.unmaskString(""))) {
         mainWindow.clearTimeline();
         
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         
         // The selection's states are reset before the selection is handed to the window, so the
         // window shows the reset values.
         PhotoList selected = SolvaZoMain.getInstance().getSelectedPhotos();
         selected.resetStates();
         mainWindow.updatePhotos(selected);
         
      } else if (command.equals(ReflectUtil.j(""))) {
         
      }

      else if (command.equals(DebugDump.unmaskString(""))) {
         AppLogger.trace("" + columnName);
         PhotoList selected = SolvaZoMain.getInstance().getSelectedPhotos();
         // Converts the current table column to a parameter index by subtracting
         // extraColumnOffset, the same way columnName is derived, and applies that column to the
         // selected photos with false as the last argument.
         SolvaZoMain.mainWindow.applyColumn(selected,
               MainWindow.currentColumn - PhotoTableModel.extraColumnOffset, false);
      } else if (command.equals(ReflectUtil.j(""))
            || command.equals(DebugDump.unmaskString(""))) {

         
      } else if (command.equals(ReflectUtil.j(""))) {
         AppLogger.trace(DebugDump.unmaskString(""));
         
         // Exports only when a photo list exists and holds at least one entry, passing whether it
         // has been modified.
         if (mainWindow.getPhotoList() != null
               && mainWindow.getPhotoList()
                     .size() > 0) {
            mainWindow.getExporter()
                  .export(mainWindow.getPhotoList()
                        .isModified());
         }
      } else if (command.equals(ReflectUtil.j(""))) {
         
         // The current screen device is recorded before the deferred task so the task can tell
         // which screen the window is leaving.
         GraphicsConfiguration gc = mainWindow.getGraphicsConfiguration();
         GraphicsDevice gdev = gc.getDevice();
         
         System.out.println(gdev.getIDstring());
         // move the window onto the first other screen device
         MainWindow.runLater(() -> {
            // The window stays hidden while it is moved and resized, and is shown again afterwards
            // whether or not another screen was found.
            mainWindow.setVisible(false);
            
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] gs = ge.getScreenDevices();
            for (int j = 0; j < gs.length; j++) {
               
               System.out.println(gs[j].getIDstring());
               
               // The first device whose ID differs from the current one is used. A temporary
               // JFrame on that device serves only as an anchor for setLocationRelativeTo and is
               // then disposed.
               if (!gs[j].getIDstring()
                     .contentEquals(gdev.getIDstring())) {
                  JFrame otherframe = new JFrame(
                        gs[j].getDefaultConfiguration());
                  
                  // After pack, the window is sized 200 pixels smaller than the target screen in
                  // each direction; for example, a 1920x1080 screen gives a 1720x880 window.
                  mainWindow.pack();
                  mainWindow.setSize(gs[j]
                        .getDefaultConfiguration().getBounds().width - 200,
                        gs[j]
                              .getDefaultConfiguration().getBounds().height - 200);
                  mainWindow.setLocationRelativeTo(otherframe);
                  otherframe.dispose();
                  // Stops at the first other device; with a single screen, no move happens and the
                  // window simply reappears where it was.
                  break;
               }
            }
            
            mainWindow.setVisible(true);
            mainWindow.repaint();
         });
      }
   }
   
   /**
    * Builds an action with a label and icon for its first two arguments and stores b as the
    * command key. It also registers itself so setAllEnabled reaches it.
    */
   public CommandAction(String a, ImageIcon icon, String b) {
      super(a, icon);
      command = b;
      instances.add(this);
   }

   /**
    * Sets the enabled state of every registered action except those whose syncEnabled flag is
    * false.
    */
   public static void setAllEnabled(boolean s) {
      for(int i = 0; i < instances.size(); i++) {
         CommandAction ca = (CommandAction)instances.get(i);
         if(ca.syncEnabled)
            ca.setEnabled(s);
      }
   }
   
	/**
	 * @param a the button's visible label
	 */
   public CommandAction(String a, String b) {
      // Same as the icon constructor but without an icon: b becomes the command key, and the
      // action is added to the shared registry.
      super(a);
      command = b;
      instances.add(this);
   }
}
