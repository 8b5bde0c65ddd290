/*
 * Shows a list of files inside a dialog and lets the user pick one for the BackupManager listener.
 * The constructor fills a FileListModel in array order before building the Swing components, which
 * bind that model to a single-selection list. Handler objects built with this panel are registered
 * for selection changes and the three buttons. OK and Remove are enabled together only while an
 * entry is selected, removeSelected deletes that entry, openSelected hands the selected file to
 * confirmAndStart, and closing hides and disposes the enclosing JDialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;

/** Struktur für ein Dateiauswahl-Panel. */
public class FileListPanel extends JPanel {
  	
	private JPanel buttonPanel;
	private JLabel hintLabel;
	private JList fileList;
	private JButton okButton;
	private JButton cancelButton;
	private JButton removeButton;
	private JScrollPane scrollPane;
	private JLabel infoLabel;
	public FileListModel fileModel;
	/**
	 * Receives the chosen file through confirmAndStart; the constructor sets it before any handler
	 * exists.
	 */
	public solvazo.BackupManager listener;

  	/**
  	 * Requires the panel's top-level ancestor to be a JDialog; any other window type makes the
  	 * cast throw ClassCastException after the window is already hidden.
  	 */
  	final void closeDialog(ActionEvent aev) {
		
		getTopLevelAncestor().setVisible(false);
		((JDialog)getTopLevelAncestor()).dispose();
	}
  	
  	// verwaltungsmethoden

  	public File getSelectedFile() {
  	
  		// The range check returns null both for no selection (-1) and for an index that no longer
  		// fits the model.
  		int sel = fileList.getSelectedIndex();
  		if ((sel >= 0) && (sel < fileModel.getSize())) return fileModel.getFile(sel);
  		else return null;
  	}
  	
  	private void initComponents() {
		
		scrollPane = new JScrollPane();
		fileList = new JList();
		okButton = new JButton();
		cancelButton = new JButton();
		removeButton = new JButton();
		buttonPanel = new JPanel();
		infoLabel = new JLabel();
		hintLabel = new JLabel();
		
		setMinimumSize(new Dimension(500, 400));
		
		// fileModel must already be built here, which is why the constructor fills it before
		// calling initComponents.
		fileList.setModel(fileModel);
		fileList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		fileList.addListSelectionListener(new FileSelectionHandler(this));
		scrollPane.setViewportView(fileList);
		
		okButton.setText(solvazo.LocalizedText.get(DialogTextLookup.decode("")));
		// OK and Remove start disabled because no entry is selected yet; updateButtons turns them
		// on.
		okButton.setEnabled(false);
		okButton.addActionListener(new ConfirmAction(this));
		
		cancelButton.setText(solvazo.LocalizedText.get(CollectionUtil.j("")));
		cancelButton.addActionListener(new CancelAction(this));
		
		removeButton.setText(solvazo.LocalizedText.get(DialogTextLookup.decode("")));
		removeButton.setEnabled(false);
		removeButton.addActionListener(new RemoveAction(this));
		
		infoLabel.setText(solvazo.LocalizedText.get(CollectionUtil.j("")));
		hintLabel.setText(solvazo.LocalizedText.get(DialogTextLookup.decode("")));
		
		GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
  
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(hintLabel)
				.addComponent(infoLabel)
		);
		buttonPanelLayout.setVerticalGroup(
			buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(hintLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);	

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
					.addGap(0, 0, 0)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
						.addComponent(scrollPane, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 562, Short.MAX_VALUE)
						.addComponent(buttonPanel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup()
							.addComponent(removeButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 186, Short.MAX_VALUE)
							.addComponent(okButton)
							.addGap(18, 18, 18)
							.addComponent(cancelButton)))
					.addGap(0, 0, 0))
		);
		// OK and Cancel are forced to the same width; Remove sits at the left, separated from them
		// by a stretchable gap.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 304, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(okButton)
						.addComponent(removeButton)))
		);

	}
	
	public FileListPanel(File[] filelist, solvazo.BackupManager owner) {
		
		listener = owner;
		fileModel = new FileListModel();
		// Inserting at the current size appends, so the list keeps the order of filelist.
		for (int i = 0; i < filelist.length; i++)
			fileModel.addFile(fileModel.getSize(),filelist[i]);
		initComponents();
	}
	
	// Verwaltungsmethoden

	// Removes the selected file and keeps the selection inside the list
	public void removeSelected() {
		
		int sel = fileList.getSelectedIndex();
		fileModel.removeFile(sel);
		// If the removed entry was the last one, the old index points past the end and the
		// selection moves to the new last entry: with three files and index 2 removed, the size
		// becomes 2 and index 1 is selected.
		if ((sel >= fileList.getModel().getSize()) && (sel > 0))
			fileList.setSelectedIndex(fileList.getModel().getSize() - 1);
		fileList.invalidate();
		fileList.repaint();

		updateButtons();
	}
	
	public void updateButtons() {
		// Both conditions must hold, so an empty list or no selection disables OK and Remove
		// together.
		if ((fileList.getSelectedIndex() >= 0) && (fileList.getModel().getSize() > 0)) {
			removeButton.setEnabled(true);
			okButton.setEnabled(true);
		} else {
			removeButton.setEnabled(false);
			okButton.setEnabled(false);
		}		
	}
	
	final void openSelected(ActionEvent e) {
	
		File selected = getSelectedFile();
		// Nothing happens without a valid selection, and the dialog stays open here.
		if (selected != null) listener.confirmAndStart(selected);
	}

	private void onSelectionChanged(ListSelectionEvent evt) {

		updateButtons();
	}

	private void cancel(ActionEvent evt) {
		
		// Clearing the selection first makes getSelectedFile return null afterwards, so a
		// cancelled panel yields no file.
		fileList.clearSelection();
		getTopLevelAncestor().setVisible(false);
		((JDialog)getTopLevelAncestor()).dispose();
	}
}
