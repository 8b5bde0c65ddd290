/*
 * Grey-styled JList that shows names from its own DefaultListModel and carries one associated
 * File. Items are dragged out through ItemTransferHandler, and CellRenderer,
 * SelectionClearListener and LinkMouseAdapter are attached in the no-arg constructor. The
 * DropTargetListener callbacks are empty, so this class reacts to no drop events itself. The File
 * field is set separately from the model, and nothing here keeps the two in step.
 */
package unnamed;

import java.awt.Color;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;

import solvazo.UiScale;

public class FileDropList extends JList implements DropTargetListener {
 
  public void dragExit(DropTargetEvent dte) {
  }

  public void drop(DropTargetDropEvent dtde) {
  }

  public void dragOver(DropTargetDragEvent dtde) {
  }

  public void dropActionChanged(DropTargetDragEvent dtde) {
  }

 public void dragEnter(DropTargetDragEvent dtde) {
 }

  public File file = null;

  /**
   * Field initializers run after super() and before the constructor body, so this model already
   * exists when the no-arg constructor calls setModel.
   */
  public DefaultListModel model = new DefaultListModel<Object>();

  public FileDropList(String fileName, File f) {
    // this() must run first because it installs the model; the name then goes in at index 0, ahead
    // of anything already present.
    this();
    model.add(0, fileName);
    file = f;
  }

  /**
   * Empties the model before adding, so the list ends up showing exactly this one name.
   */
  public void setSingleItem(String fileName) {
    model.removeAllElements();
    model.addElement(fileName);
  }

  public void setFile(File f) {
    file = f;
  }

  public FileDropList() {
    super();
    setModel(model);
    setDragEnabled(true);
    setTransferHandler(new ItemTransferHandler(this));
    // The font is the inherited one rescaled to UiScale's body size, so its size follows the
    // shared scale setting.
    setFont(getFont().deriveFont(UiScale.getInstance().bodyFontSize()));
    setBackground(new Color(80,80,80));
    setOpaque(true);
    setForeground(new Color(150,150,150));
   
    setBorder(BorderFactory.createLineBorder(new Color(60,60,60),  1)); 
    
    CellRenderer renderer =  new CellRenderer(this);
    setCellRenderer(renderer);
    
    addListSelectionListener(new SelectionClearListener(this));
    addMouseListener(new LinkMouseAdapter(this));
  }
}
