/*
 * Listens to a popup number cell editor in the main window's photo table. A cancelled edit only
 * repaints the table. A stopped edit sets mode 4 on that row's photo, unless it is already edited,
 * and refreshes the edit panel.
 */
package solvazo;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import solvazo.photo.PreviewPhoto;

import unnamed.PopupNumberCellEditor;

  class CellEditingListener implements  CellEditorListener
  {
  	final MainWindow frame;

  	@Override
  	public void editingCanceled(ChangeEvent e)
  	{
  		frame.getTable().repaint(); //reset cells
  	}

  	@Override
  	public void editingStopped(ChangeEvent e)
  	{
  		// The event source must be a PopupNumberCellEditor, or the cast fails; its row index
  		// selects the photo.
  		PreviewPhoto pp = frame.getPhotos()
  				.get(((PopupNumberCellEditor)e.getSource()).getRowIndex());
  		if (!pp.isEdited())
  		{
  			pp.setMode(4);
  			frame.getEditPanel().updateContents();
  		}
  		frame.getTable().repaint();
  	}

  	CellEditingListener(MainWindow frame)
  	{
  		this.frame = frame;
  	}

  }
