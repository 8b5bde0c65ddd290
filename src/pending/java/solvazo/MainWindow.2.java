package solvazo;

import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.KeyListener;
import java.io.File;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.MetadataException;
import unnamed.Entry;
import unnamed.FolderChooserDialog;
import unnamed.FilteredComboBoxModel;
import unnamed.ImageSequence;
import unnamed.ImportDialog;
import unnamed.PerlinNoise;
import unnamed.PlainButton;
import unnamed.PopupAwareTable;
import unnamed.StringLookupA;
import unnamed.StringUtils;
import unnamed.TimelapseCellRenderer;
import unnamed.TimelapseDialog;
import unnamed.ParameterTable;

public class MainWindow extends JFrame implements ContainerListener, KeyListener, ComponentListener  {

	public MainActions actions;

	private JMenuItem submenuItem;
	final JPopupMenu popupMenu;
	private FilteredComboBoxModel comboModel;
	PopupAwareTable table;
	public boolean filterEnabled;
	private JSplitPane splitPane;

	private TimelapseDialog chart;
	static ImportDialog importDialog;
	JLabel infoLabel2;

	public static final int BATCH_SIZE = 50;
	private PlainButton config;

	private TimelapseCellRenderer listener;
	private int anchorRow;
	JLabel titleLabel;
	JComboBox modeCombo;
	final ImageSequence imageSequence;

	public void refreshDirectories() {
		
		importDialog.getDestChooser().rescanCurrentDirectory();
		importDialog.getSourceChooser().rescanCurrentDirectory();
		
		runTask(StringLookupA.get(""), "", 0, 0);
		importDialog.setBusy(false);
	}
	public void buildContextMenu(final JTable t) {

		JMenuItem mi;
		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(actions.selectAllAction);
		mi.setAccelerator(ShortcutKeys.menuSelectAllKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(actions.selectionAction);
		popupMenu.add(mi);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(actions.copyAction);
		mi.setAccelerator(ShortcutKeys.menuCopyKey);
		popupMenu.add(mi);
		table.getInputMap().put(ShortcutKeys.menuCopyKey, StringLookupA.get(""));
		table.getActionMap().put(PerlinNoise.get(""), actions.copyAction);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(actions.pasteAction);
		mi.setAccelerator(ShortcutKeys.menuPasteKey);
		popupMenu.add(mi);

		table.getInputMap().put(ShortcutKeys.menuPasteKey, PerlinNoise.get(""));
		table.getActionMap().put(StringLookupA.get(""), actions.pasteAction);

		popupMenu.addSeparator();

		JMenu submenu3 = new JMenu(LocalizedText.get(PerlinNoise.get("")));
		
		JMenuItem melt = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi7 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi8 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi9 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi10 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		JMenuItem mi11 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi12 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));

		JMenuItem mi13 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		JMenuItem mi14 = new JMenuItem(LocalizedText.get(StringLookupA.get("")));

		melt.setAction(actions.submenuTitleAction);
		melt.setIcon(null);
		melt.setText(LocalizedText.get(PerlinNoise.get("")));
		
		mi7.setAction(actions.menuKAction);
		mi7.setIcon(null);
		mi7.setAccelerator(ShortcutKeys.menuKKey);
		
		mi8.setAction(actions.submenuMiddleAction);
		mi9.setAction(actions.submenuLowerAction);
		mi10.setAction(actions.extraAction);
		mi11.setAction(actions.digit4Action);
		mi12.setAction(actions.digit2Action);
		mi13.setAction(actions.digit3Action);
		mi14.setAction(actions.digit5Action);

		mi10.setAccelerator(ShortcutKeys.extraActionKey);
		mi11.setAccelerator(ShortcutKeys.plainDigit4Key);
		mi12.setAccelerator(ShortcutKeys.plainDigit2Key);
		mi13.setAccelerator(ShortcutKeys.plainDigit3Key);
		mi14.setAccelerator(ShortcutKeys.plainDigit5Key);

		submenu3.add(melt);
		submenu3.addSeparator();
		submenu3.add(mi7);
		submenu3.add(mi8);
		submenu3.add(mi9);
		submenu3.addSeparator();
		submenu3.add(mi11);
		submenu3.add(mi12);
		submenu3.add(mi13);
		submenu3.add(mi14);
		submenu3.addSeparator();
		submenu3.add(mi10);	
		popupMenu.add(submenu3);
		
		
		JMenu sm = new JMenu(LocalizedText.get(StringLookupA.get("")));

		JMenuItem mi2 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi2.setAction(actions.menuIAction);
		mi2.setText(LocalizedText.get(StringLookupA.get("")));
		mi2.setAccelerator(ShortcutKeys.menuIKey);
		mi2.setIcon(null);
		
		sm.add(mi2);
		JMenuItem A = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		A.setAction(actions.menuOAction);
		A.setAccelerator(ShortcutKeys.menuOKey);
	
		sm.add(A);		
		JMenuItem addColorStretch = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		addColorStretch.setAction(actions.colorStretchAction);

		sm.addSeparator();
		
		
		sm.add(addColorStretch);
		JMenuItem s2 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		
		s2.setAction(actions.stretchExtraAction);
		sm.addSeparator();
		sm.add(s2);

		popupMenu.add(sm);

		popupMenu.addSeparator();

		JMenu submenu2 = new JMenu(StringLookupA.get(""));

		JMenuItem mi3 = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi3.setAction(actions.groupAction);

		submenuItem = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		submenuItem.setAction(actions.submenuItemAction);
		submenu2.add(mi3);

		submenu2.add(submenuItem);
		popupMenu.add(submenu2);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(actions.shiftNAction);
		mi.setAccelerator(ShortcutKeys.shiftMenuNKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")));
		mi.setAction(actions.f2Action);
		mi.setAccelerator(ShortcutKeys.menuF2Key);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(actions.menuMAction);
		mi.setAccelerator(ShortcutKeys.menuMKey);
		popupMenu.add(mi);

		mi = new JMenuItem(LocalizedText.get(StringLookupA.get("")) + "");
		mi.setAction(actions.menuRAction);
		mi.setAccelerator(ShortcutKeys.menuRKey);
		popupMenu.add(mi);


		popupMenu.addSeparator();

		
		JMenuItem deleteItem = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		deleteItem.setAction(actions.deleteAction);

		if (SolvaZoMain.isPlatformMatch()) {
			deleteItem.setAccelerator(ShortcutKeys.deleteKey);
		} else {
			deleteItem.setAccelerator(ShortcutKeys.backspaceKey);
		}
		popupMenu.add(deleteItem);

		popupMenu.addSeparator();

		mi = new JMenuItem();
		mi.setAction(actions.platformDeleteAction);
		mi.setText(LocalizedText.get(StringLookupA.get("")) + " "
				+ (SolvaZoMain.isPlatformMatch() ? PerlinNoise.get("") : StringLookupA.get("")));

		deleteItem.setAccelerator(ShortcutKeys.deleteKey);
		popupMenu.add(mi);

		popupMenu.addSeparator();

		mi = new JMenuItem(LocalizedText.get(PerlinNoise.get("")));
		mi.setAction(actions.closingAction);
		popupMenu.add(mi);

		popupMenu.setInvoker(this);
		popupMenu.pack();
	}
	public void selectNextEntry(boolean next) {
		int lastEntry = table.getSelectionModel().getLeadSelectionIndex();
		
		if (lastEntry < getPhotoSet().size()) {
			lastEntry++;
		}
		for (int r = lastEntry; r < getPhotoSet().size(); r++) {
			if (getPhotoSet().get(r).getStatusText().startsWith(PerlinNoise.get("")) || r == (getPhotoSet().size() - 1)) {
				table.getSelectionModel().setSelectionInterval(next ? anchorRow : r, r);
				scrollToRow(r);
				break;
			}
		}

	}
	public void refreshComboModel() {
		
		if (modeCombo == null) return;

		Object o = null;
		if (comboModel != null) { 
			o = comboModel.getSelectedItem();
		}
		comboModel = new FilteredComboBoxModel(ParameterTable.getInstance().getEntryVector());
				for (int i = comboModel.getSize() - 1; i >= PhotoTableModel.editableFromColumn+1; i--) {
					if (Thread.currentThread().isInterrupted()) {
						break;
					}
					Entry e = comboModel.getRawElementAt(i);
					
					String s = e.getName();

					if (filterEnabled && getPhotoSet().allSameValue(i)) {

						if (comboModel.getElementAt(i).equals(o)) {
							o = null; // Don't restore filter on row.
						}
						comboModel.removeElementAt(i);
						continue;
					}
					if (getPhotoSet().allEmptyAt(i) || s.equals(StringLookupA.get("")) || s.equals(PerlinNoise.get(""))
							|| s.equals(StringLookupA.get("")) || s.equals(PerlinNoise.get(""))
					) {
						if (comboModel.getElementAt(i).equals(o)) {
							o = null; // Don't restore filter on row.
						}
						comboModel.removeElementAt(i);
					}
				}
				
				for (int i = 0; i < PhotoTableModel.editableFromColumn; i++) {
					comboModel.removeElementAt(0);
				}
				
				comboModel.setSelectedItem(comboModel.getElementAt(0));
				if (o != null) {
					comboModel.setSelectedItem(o);
				}
				modeCombo.setModel(comboModel);

			}
		
	public static String shortenName(String name) {
		if (name.contains(StringLookupA.get(""))) {
			name = name.replace(PerlinNoise.get(""), "");
		}
		if (name.length() > 20 && (name.charAt(19) == '-')) {
			return name.substring(0, 19);
		}
		if (name.length() > 22) {
			return name.substring(0, 22);
		}
		return name;
	}
	public void updateChartSelection() {
		if (getPhotoSet().size() == 0) return;

		int[] rows = table.getSelectedRows();
		if (rows == null) return;
		int firstRow = 0;
		int lastRow = getPhotoSet().size() - 1;
		int column = getPreviewCount();

		if (rows != null && (rows.length > 1)) {
			firstRow = rows[0];
			lastRow = rows[rows.length - 1];
		}

		Double valueFirst = null;
		Double valueLast = null;
		if (firstRow >= 0 && lastRow >= 0 && firstRow < getPhotoSet().size() && lastRow < getPhotoSet().size() && column >= 0) {
			Class columnClass = getPhotoTableModel().getColumnClass(PhotoTableModel.extraColumnOffset + column);
			if (columnClass.equals(Double.class)) {
				valueFirst = (Double) getPhotoSet().get(firstRow).getValue(column);
				valueLast = (Double) getPhotoSet().get(lastRow).getValue(column);

			} else if (columnClass.equals(Integer.class)) {
				valueFirst = (double) ((Integer) getPhotoSet().get(firstRow).getValue(column)).floatValue();
				valueLast = (double) ((Integer) getPhotoSet().get(lastRow).getValue(column)).floatValue();
			}

		}
		if (chart != null) {
			if (valueFirst != null && valueLast != null) {
				chart.getChartPanel().getChart().setDescending(valueFirst > valueLast);
			}
			invokeOnEventThread(() ->
			chart.getChartPanel().getChart().repaint());
		}
	}

	public long parseTimecode(String s) {
		long f = 0;
		String[] parts = s.split(StringLookupA.get(""));
		if (parts.length > 4) return -1;
		
		// Each part contributes two decimal digits, the first part being the highest
		for (int p = 0; p < parts.length; p++) {
			try {
				int v = Integer.parseInt(parts[p]);
				f += (v * Math.pow(100, 3 - p));
			} catch (NumberFormatException x) {
				return -1; // Failure
			}
		}
		return f;
	}
	public void copyOrMoveFile(File dest, File source, boolean move, FolderChooserDialog fileChooser) {

		if (source == null) {
			AppLogger.trace(PerlinNoise.get(""));
			return;
		}
		if (dest == null) {
			AppLogger.trace(StringLookupA.get(""));
			return;
		}

		if (source.getPath().equals(dest.getPath())) {
			AppLogger.warn("" + dest.getPath() + "" + source.getPath());
			return;
		}

		if (!move) {
			moveSelectedToFolder(source, fileChooser);
		} else {
			createFolderTask(dest, source, fileChooser);
		}
	}

	public JSplitPane getSplitPane() {
		return splitPane;
	}

	public static String formatTimecode(long seconds) {

		return ((seconds / (60 * 60)) > 0 ? (StringUtils.toDecimalString((int) seconds / 60 / 60) + "") : "")
				+ StringUtils.toDecimalString((int) (seconds / 60) % 60) + ""
				+ StringUtils.toDecimalString((int) (seconds) % 60) + "";
	}
	public void applyToFiles(File dir, int[] indexes) {
		importFiles(dir, null, indexes);
	}
	public String getMetadataValue(Metadata d, int tag, boolean flagIsOK) {
		String value = "";

		for (Directory t : d.getDirectories()) {

			try {
				// Only consider directories whose tag 254 is present and 0
				if (flagIsOK && (!t.m(254) || t.getInt(254) != 0)) {
					continue;
				}
			} catch (MetadataException e) {

				e.printStackTrace();
			}
			if (t != null && t.m(tag)) {
				value = t.j_13(tag) + "";
				break;
			}
		}
		return value;
	}
}
