/*
 * Lets the user drag out a zoom box over the preview panel and saves it on a photo's adjustments.
 * A press records the start corner as fractions 0 to 1 of the drawn image and sets
 * PreviewPanel.paused. The release records the end corner, maps both corners to stored
 * orientation, writes them as x1, y1, x2, y2 and asks the main window to update the photos.
 * SelectionDragListener draws the outline in between, sharing the owner's pan and zoom fields.
 */
package solvazo.photo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import solvazo.SolvaZoMain;
import solvazo.LocalizedText;

import unnamed.LabelCodec;
import unnamed.OptionDialogs;
import unnamed.ValueCodec;

class PreviewPressHandler extends MouseAdapter {

  final PreviewPanel owner;
  
  public void mousePressed(MouseEvent e) {
    
  	if (owner.photos == null || owner.photos.size() == 0) {
  		return;
  	}
  	
  	if (SolvaZoMain.mainWindow.getSummary() || owner.drawEnabled == false) {
      return;
    }

    if (owner.selection == null || owner.selectedIndex < 0) {
      return;
    }
    
  	// mouseReleased clears this flag before its guards, so a release that returns early still
  	// unpauses.
  	PreviewPanel.paused = true;  	
  	
  	// If no row is selected in the table returned by applyDefaultCrop, the first row is selected.
  	if (SolvaZoMain.mainWindow.applyDefaultCrop().getSelectedRowCount() <= 0) {
  		SolvaZoMain.mainWindow.applyDefaultCrop().getSelectionModel().setSelectionInterval(0,0);
  	}
  	
    // A double-click resets every photo's adjustments, then still goes on to record a new start
    // corner.
    if (e.getClickCount() == 2) {
    
    	for (int i = 0; i < owner.photos.size(); i++) {
    		owner.photos.get(i).getAdjustments().resetToDefaults();
    		owner.repaint();
    	}
    	SolvaZoMain.mainWindow.updatePhotos(true,owner.photos);
    	
    }
    	
    // Orientations above 4 use the panel's offset and scaled size, others the static margins and
    // draw size; e.g. margin 10, width 400, click at x 210 gives (210-10)/400 = 0.5.
    if(owner.orientation > 4) {
    	owner.panX = (e.getX() - owner.getOffsetX()) / owner.getScaledWidth();
    	owner.panY = (e.getY() - owner.getOffsetY()) / owner.getScaledHeight();
    }
    else {
    	owner.panX = (float) (e.getX() - PreviewPanel.marginX) / PreviewPanel.drawWidth;
    	owner.panY = (float) (e.getY() - PreviewPanel.marginY) / PreviewPanel.drawHeight;
    }
    
    if (owner.panX > 1.0) {
      owner.panX = 1.0;
    }
    if (owner.panY > 1.0) {
      owner.panY = 1.0;
    }
    if (owner.panX < 0.0) {
      owner.panX = 0.0;
    }
    if (owner.panY < 0.0) {
      owner.panY = 0.0;
    }
    // The end corner starts equal to the start, so a click without a drag leaves an empty box.
    owner.zoomX = owner.panX;
    owner.zoomY = owner.panY;
  }
  
  public void mouseReleased(MouseEvent me) {

  	PreviewPanel.paused = false;  	

  	if (owner.photos == null || owner.photos.size() == 0) {
  		return;
  	}

  	if (SolvaZoMain.mainWindow.getSummary() || owner.drawEnabled == false) {
  		return;
  	}

  	if (owner.selection == null || owner.selectedIndex < 0) {
  		return;
  	}
    
  	PreviewPhoto activePhoto = owner.photos.get(owner.selectedIndex);

    if(owner.orientation > 4) {
    	owner.zoomX = (me.getX() - owner.getOffsetX()) / owner.getScaledWidth();
    	owner.zoomY = (me.getY() - owner.getOffsetY()) / owner.getScaledHeight();
    }
    else {
    	owner.zoomX = (float) (me.getX() - PreviewPanel.marginX) / PreviewPanel.drawWidth;
    	owner.zoomY = (float) (me.getY() - PreviewPanel.marginY) / PreviewPanel.drawHeight;
    }
        
    if (owner.zoomX > 1.0) {
      owner.zoomX = 1.0;
    }
    if (owner.zoomY > 1.0) {
      owner.zoomY = 1.0;
    }
    if (owner.zoomX < 0.0) {
      owner.zoomX = 0.0;
    }
    if (owner.zoomY < 0.0) {
      owner.zoomY = 0.0;
    }

    // Local copies are remapped, so the owner's fields keep their on-screen values.
    double panX = owner.panX;
    double panY = owner.panY;
    double zoomX = owner.zoomX;
    double zoomY = owner.zoomY;
    
    // mirror the display to store applicable coordinates
    if (owner.orientation == 2) {
    	panX =  1.0 - owner.panX;
    	zoomX = 1.0 - owner.zoomX;
    }
    if (owner.orientation == 3) {
    	panX =  1.0 - owner.panX;
    	zoomX = 1.0 - owner.zoomX;
    	panY =  1.0 - owner.panY;
    	zoomY = 1.0 - owner.zoomY;
    }
    if (owner.orientation == 4) {
    	panY =  1.0 - owner.panY;
    	zoomY = 1.0 - owner.zoomY;
    }
    
    // mirror & pivot for rotated images
    if (owner.orientation == 5) {
    	panX = owner.panY;
    	panY = owner.panX;
    	zoomX = owner.zoomY;
    	zoomY = owner.zoomX;
    }
    // Orientation 6 swaps the axes and flips the new y: on-screen (0.2, 0.7) becomes stored (0.7,
    // 0.8).
    if (owner.orientation == 6) {
    	panX = owner.panY;
    	panY =  1.0 - owner.panX;
    	zoomX = owner.zoomY;
    	zoomY = 1.0 - owner.zoomX;
    }
    if (owner.orientation == 7) {
    	panX = 1.0 - owner.panY;
    	panY =  1.0 - owner.panX;
    	zoomX = 1.0 - owner.zoomY;
    	zoomY = 1.0 - owner.zoomX;
    }
    if (owner.orientation == 8) {
    	panX = 1.0 - owner.panY;
    	panY =  owner.panX;
    	zoomX = 1.0 - owner.zoomY;
    	zoomY = owner.zoomX;
    }
       
    if (panX > 1.0) {
    	panX = 1.0;
    }
    if (panY > 1.0) {
    	panY = 1.0;
    }
    if (panX < 0.0) {
    	panX = 0.0;
    }
    if (panY < 0.0) {
    	panY = 0.0;
    }
    
    if (zoomX > 1.0) {
    	zoomX = 1.0;
    }
    if (zoomY > 1.0) {
    	zoomY = 1.0;
    }
    if (zoomX < 0.0) {
    	zoomX = 0.0;
    }
    if (zoomY < 0.0) {
    	zoomY = 0.0;
    }
       
    //check if it's the same click position
    if((activePhoto.getAdjustments().isEnabled() == false) 
    && (zoomX == panX )
    && (zoomY == panY )
    && me.isShiftDown() == false) {
      // Only an unshifted click on a photo without enabled adjustments is ignored here; with
      // adjustments enabled it falls through to the size check.
      return;
    }

    // check if box is too small to actually zoom
    if ((Math.abs(panX - zoomX) * PreviewPanel.drawWidth < 20.0
    	|| Math.abs(panY - zoomY) * PreviewPanel.drawHeight < 20.0)
    	&& me.isShiftDown() == false) {
      // With drawWidth 400, a box 0.04 wide is 16 pixels, under the 20-pixel minimum, so it is not
      // stored.
      owner.repaint();
      // Reset panning/zooming: Ctrl+click
      if (!me.isControlDown() || !activePhoto.getAdjustments().isEnabled()) {
        return;
      }
      // Ctrl on a photo with enabled adjustments clears them and resets the view; updatePhotos
      // below still runs.
      activePhoto.getAdjustments().setEnabled(false);
      owner.resetView();
    }
    else {
      // Shift widens each edge by 0.02 and skips both size checks, so a shift-click at 0.5, 0.5
      // gives a box from 0.48 to 0.52.
      if (me.isShiftDown()) {
      	panX -= 0.02f;
      	panY -= 0.02f;
      	zoomX += 0.02f;
      	zoomY += 0.02f;
      }

      // set total minimum and maximum
      if (panX > zoomX) {
        double temp = panX;
        panX = zoomX;
        zoomX = temp;
      }
      if (panY > zoomY) {
        double temp = panY;
        panY = zoomY;
        zoomY = temp;
      }

      ReferencePoints photoAdjustments = activePhoto.getAdjustments();
      // With exactly one photo configured and the active one not enabled, the user picks the
      // target: option 0 writes the box to the configured photo's adjustments, option 1 to the
      // active photo's, and anything else cancels with a repaint.
      if (owner.photos.countConfigured() == 1 && !activePhoto.getAdjustments().isEnabled()) {
      	
      	int res = OptionDialogs.showOptionDialogForResult(SolvaZoMain.mainWindow,
      			""+LocalizedText.get(ValueCodec.decode((Object) ""))+"",
      			LocalizedText.get(LabelCodec.decode((Object) "")),
      			0,
      			2,
      			null,
      			new String[]{LocalizedText.get(ValueCodec.decode((Object) "")), LocalizedText.get(LabelCodec.decode((Object) ""))},
      			LocalizedText.get(ValueCodec.decode((Object) "")));
      	
      	if (res == 0) {
      		photoAdjustments = owner.photos.firstConfigured();
      	}
      	else if (res == 1) {
      		// nothing to do
      	}
      	else {
      		owner.repaint();
      		return;
      	}
      	
      }
          
      photoAdjustments.setX1((float) panX);
      photoAdjustments.setY1((float) panY);
      photoAdjustments.setX2((float) zoomX);
      photoAdjustments.setY2((float) zoomY);
      photoAdjustments.setEnabled(true);
    }

    SolvaZoMain.mainWindow.updatePhotos(true,owner.photos);
    
    // Alt moves the table selection down one row, unless the last row is already selected.
    if (me.isAltDown()) {
    	int selectedRow = SolvaZoMain.mainWindow.applyDefaultCrop().getSelectedRow();
    	if (selectedRow < SolvaZoMain.mainWindow.applyDefaultCrop().getRowCount() -1) {
  	  	SolvaZoMain.mainWindow.applyDefaultCrop().getSelectionModel().setSelectionInterval(selectedRow+1,selectedRow+1);
    	}
    }

  }

  PreviewPressHandler(PreviewPanel previewPanel) {
    owner = previewPanel;
  }
}
