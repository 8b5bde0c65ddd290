/*
 * Holds the main window's actions and a few plain controls as public final fields, all built in
 * declaration order when the object is made. Most are CommandAction objects whose label is looked
 * up once through LocalizedText from a decoded key, with a second decoded string passed beside it.
 * The last group wraps calls on MainWindow through windowAction, which finds the window through
 * SolvaZoMain.mainWindow each time an action fires instead of holding one. The constructor only
 * stores the icon set, and the buttons, sliders and toggle are created empty.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

import unnamed.PerlinNoise;

/**
 * The actions of the main window's menus, tool bar and keys, each a CommandAction that the window's
 * command handling runs, with the buttons, sliders and switches that go with them.
 */
public class ViewController {

	/**
	 * Field initializers run before the constructor body assigns this, so none of the fields below
	 * could read it while being built.
	 */
	final IconSet icons;

	/**
	 * The first argument is LocalizedText.get applied to a decoded key, fetched once here, so the
	 * label follows the language active when this object is built; the second is passed decoded
	 * but not localized.
	 */
	public final CommandAction aboutAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * This is a separate object from aboutAction, built the same way, so each can be attached to
	 * its own menu item or button.
	 */
	public final CommandAction aboutItem = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * It is created with no text, icon or listener, and a JButton made this way does nothing when
	 * pressed until an action or listener is added.
	 */
	public final JButton anchorButton = new JButton();
	public final CommandAction applyAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction applyControl = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final JButton boundsButton = new JButton();
	public final CommandAction boundsControl = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction changesControl = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction closeAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction closingAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction colorStretchAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction columnsAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction copyAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction cutAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * Both deflicker controls start empty, and the check box starts unselected, as a new JCheckBox
	 * does.
	 */
	public final JButton deflickerButton = new JButton();
	public final JCheckBox deflickerCheck = new JCheckBox();
	public final CommandAction deleteAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction deleteKeyAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction detailsAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * digit2Action to digit5Action are four actions built alike; this class has none for any other
	 * digit.
	 */
	public final CommandAction digit2Action = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction digit3Action = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction digit4Action = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction digit5Action = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction duplicateAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction exitAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction exitAppAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction exportAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction extraAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction f2Action = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction fitAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * A new JSlider is horizontal with range 0 to 100 and value 50. No change listener is added
	 * here, so moving it has no effect until one is registered.
	 */
	public final JSlider frameSlider = new JSlider();
	public final CommandAction generalControl = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final JButton generateButton = new JButton();
	public final CommandAction gridAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction groupAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction hdAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction helpAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction hideAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction iconAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction importAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction infoAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction keyframeAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction lockAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction logAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction lowResAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * The menu and menuShift action fields are built alike, and their order in the file only sets
	 * the order in which they are built.
	 */
	public final CommandAction menuAAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuCAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuIAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuKAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuLAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuMAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuOAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuPAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuRAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuSAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftIAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftLAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftNAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftPAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftRAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftSAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuShiftTAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuTAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction menuVAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction moveAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction newAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction nextAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction panAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction pasteAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction pauseAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction platformDeleteAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction playAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction preferencesAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction preferencesItem = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction previousAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction printAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction processAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * processButton, like generateButton, deflickerButton, anchorButton and boundsButton, starts
	 * blank. Any pairing with a CommandAction of a similar name exists by name only, since nothing
	 * in this class connects them.
	 */
	public final JButton processButton = new JButton();
	public final CommandAction ratingAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction redoAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction refreshAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction reloadAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction removeKeyframeAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction renameAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction resetAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction rotateAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction saveAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction saveAsAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction secondaryAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction selectAllAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction selectNoneAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction selectionAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction settingsAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction shiftNAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction shiftSAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction shortcutsAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction showAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * Like frameSlider, this slider starts with range 0 to 100 and value 50, with no listener.
	 */
	public final JSlider slider = new JSlider();
	public final CommandAction smoothAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction statusAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction stopAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction stretchExtraAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction submenuItemAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction submenuLowerAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction submenuMiddleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction submenuTitleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * A new JToggleButton is unselected and has no text.
	 */
	public final JToggleButton syncToggle = new JToggleButton();
	public final CommandAction timelineItem = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toggleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction undoAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction unlockAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction zoomAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction zoomInAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction zoomOutAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction configAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction dialogAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction filterAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction listAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction overwriteAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * toolbarAction1 to toolbarAction6 are six numbered actions, built like the rest.
	 */
	public final CommandAction toolbarAction1 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toolbarAction2 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toolbarAction3 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toolbarAction4 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toolbarAction5 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction toolbarAction6 = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));

	// the actions of the option and control panels' rows
	public final CommandAction optionToggleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	/**
	 * These actions are built like the ones above, and none of them is tied to a control in this
	 * class.
	 */
	public final CommandAction autoToggleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction secondRowAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction iconToggleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction filterToggleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction captionAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction trailingAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction enableAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction browseAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction scaleAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));
	public final CommandAction clearAction = new CommandAction(LocalizedText.get(PerlinNoise.decode("")), PerlinNoise.decode(""));

	// actions that call the window directly: the file and time actions of the table's and the folder tree's popups,
	// the composition, sending the file of the photo selected in the table to Lightroom, and the licence panel
	public final Action splitAction = windowAction(MainWindow::renameSelectedPhotos);
	/**
	 * Each method reference here stands for a MainWindow method with no arguments, called on the
	 * window that windowAction looks up when the action fires.
	 */
	public final Action fileTimesAction = windowAction(MainWindow::setFileTimestamps);
	public final Action markStepsAction = windowAction(MainWindow::normalizeTimes);
	public final Action compositionAction = windowAction(MainWindow::showCompositionDialog);
	public final Action licenseAction = windowAction(MainWindow::showHelpDialog);
	/**
	 * The tree's UI is cast to TreeFileChooserUI when the action fires, and the file it reports at
	 * that moment is renamed; with any other UI installed the cast throws ClassCastException.
	 */
	public final Action renameFolderAction = windowAction(
			window -> window.renameFile(((unnamed.TreeFileChooserUI) window.folderTree.getUI()).getCurrentFile()));
	/**
	 * The table's selected row is used as an index into the photo set.
	 */
	public final Action sendToLightroomAction = windowAction(window -> {
		int row = window.getTable().getSelectedRow();
		// getSelectedRow gives -1 when nothing is selected, and the table may hold more rows than
		// the set, so both cases do nothing: with three photos, only rows 0 to 2 send a file.
		if (row >= 0 && row < window.getPhotoSet().size()) {
			LightroomExporter.sendToLightroom(window, window.getPhotoSet().get(row).getSourceFile());
		}
	});

	/**
	 * Because it is static, the field initializers can call it. The action it returns holds only
	 * the call, not a window, so actions can be built before the main window exists; if
	 * SolvaZoMain.mainWindow is still null when one fires, the call receives null.
	 */
	private static Action windowAction(Consumer<MainWindow> call) {
		// The name is empty, so a menu item or button built from this action shows no text unless
		// one is set on it.
		return new AbstractAction("") {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The window is looked up on every firing, so the action always targets whatever
				// window SolvaZoMain.mainWindow holds at that moment.
				call.accept(SolvaZoMain.mainWindow);
			}
		};
	}

	/**
	 * Only the icons are stored, since every action and control already exists by the time this
	 * body runs.
	 */
	public ViewController(IconSet icons) {
		this.icons = icons;
	}
}
