/*
 * Draws the dashed zoom box while the mouse is dragged over the preview panel and tracks its
 * moving corner in the owner's zoom fields. Each event draws in XOR mode: first the box from the
 * previous event, which erases it, then the box to the current point. Corners are fractions 0 to 1
 * of the drawn image. They become pixels through the panel's scaled size and offset for
 * orientations above 4, or the static draw size and margins otherwise. PreviewPressHandler sets
 * the start corner on press and stores the box on release.
 */
package solvazo.photo;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import solvazo.SolvaZoMain;

class SelectionDragListener extends MouseMotionAdapter {

  final PreviewPanel owner;
  
  public void mouseDragged(MouseEvent event) {

  	if (owner.photos == null || owner.photos.size() == 0) {
  		return;
  	}

  	if (owner.drawEnabled == false) {
  		return;
  	}

  	if (SolvaZoMain.mainWindow.getSummary()) {
  		return;
  	}
  	
  	if (SolvaZoMain.mainWindow.applyDefaultCrop().getSelectedRowCount() <= 0) {
  		SolvaZoMain.mainWindow.applyDefaultCrop().getSelectionModel().setSelectionInterval(0,0);
  	}
  	
  	// When both corners hold exactly x 0 and y 1, the start corner is taken from this event.
  	if (owner.panX == 0 && owner.zoomX == 0 && owner.panY == 1 && owner.zoomY == 1) {
  		if(owner.orientation > 4) {
  			owner.panX = (event.getX() - owner.getOffsetX()) / owner.getScaledWidth();
  			owner.panY = (event.getY() - owner.getOffsetY()) / owner.getScaledHeight();
  		}
  		else {
  			owner.panX = (float) (event.getX() - PreviewPanel.marginX) / PreviewPanel.drawWidth;
  			owner.panY = (float) (event.getY() - PreviewPanel.marginY) / PreviewPanel.drawHeight;
  		}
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

  	// Drawing goes straight to the panel's graphics, outside paint, so only the XOR redraw removes
  	// the previous outline.
  	Graphics2D g = (Graphics2D) owner.getGraphics();
  	g.setXORMode(Color.LIGHT_GRAY);
  	Stroke oldStroke = g.getStroke();
  	// Dashed 2-pixel outline, 3 pixels drawn and 6 skipped.
  	Stroke newStroke = new BasicStroke(2.0f,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,2.0f,new float[]{3.0f,6.0f},2.0f);

  	g.setStroke(newStroke);

  	double width = owner.zoomX - owner.panX;
  	double height = owner.zoomY - owner.panY;

  	int x = (int) (owner.panX * PreviewPanel.drawWidth);
  	int y = (int) (owner.panY * PreviewPanel.drawHeight);
  	int w = (int) (width * PreviewPanel.drawWidth);
  	int h = (int) (height * PreviewPanel.drawHeight);
  	if(owner.orientation > 4) {
  		x = (int) (owner.panX * owner.getScaledWidth());
  		y = (int) (owner.panY * owner.getScaledHeight());
  		w = (int) (width * owner.getScaledWidth());
  		h = (int) (height * owner.getScaledHeight());
  	}

  	// A drag up or left gives a negative size; e.g. panX 0.6 and zoomX 0.4 at width 400 give x 240
  	// and w -80, turned into x 160 and w 80.
  	if (w < 0) {
  		x = x + w;
  		w = -w;
  	}

  	if (h < 0) {
  		y = y + h;
  		h = -h;
  	}

  	// Drawing errors are swallowed, so a failed outline never stops the corner update below.
  	try {
  		if(owner.orientation > 4) {
  			g.drawRect(x + (int) owner.getOffsetX(),y + (int) owner.getOffsetY(),w,h);
  		}
  		else {
  			g.drawRect(x + PreviewPanel.marginX,y + PreviewPanel.marginY,w,h);
  		}
  	}
  	catch (Throwable expt) {
  	}

  	
  	// The new end corner, measured and clamped the same way as the start corner.
  	if(owner.orientation > 4) {
  		owner.zoomX = (event.getX() - owner.getOffsetX()) / owner.getScaledWidth();
  		owner.zoomY = (event.getY() - owner.getOffsetY()) / owner.getScaledHeight();
  	}
  	else {
  		owner.zoomX = (float) (event.getX() - PreviewPanel.marginX) / PreviewPanel.drawWidth;
  		owner.zoomY = (float) (event.getY() - PreviewPanel.marginY) / PreviewPanel.drawHeight;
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

  	width = owner.zoomX - owner.panX;
  	height = owner.zoomY - owner.panY;
  	if(owner.orientation > 4) {
  		x = (int) (owner.panX * owner.getScaledWidth());
  		y = (int) (owner.panY * owner.getScaledHeight());
  		w = (int) (width * owner.getScaledWidth());
  		h = (int) (height * owner.getScaledHeight());
  	}
  	else {
  		x = (int) (owner.panX * PreviewPanel.drawWidth);
  		y = (int) (owner.panY * PreviewPanel.drawHeight);
  		w = (int) (width * PreviewPanel.drawWidth);
  		h = (int) (height * PreviewPanel.drawHeight);
  	}

  	if (w < 0) {
  		x = x + w;
  		w = -w;
  	}
  	if (h < 0) {
  		y = y + h;
  		h = -h;
  	}

  	
  	// Same outline with the updated end corner; the next event's first draw erases it.
  	try {
  		if(owner.orientation > 4) {
  			g.drawRect(x + (int) owner.getOffsetX(),y + (int) owner.getOffsetY(),w,h);
  		}
  		else {
  			g.drawRect(x + PreviewPanel.marginX,y + PreviewPanel.marginY,w,h);
  		}
  	}
  	catch (Throwable expt) {
  	}
  	g.setStroke(oldStroke);

  }

  SelectionDragListener(PreviewPanel previewPanel) {
    owner = previewPanel;
  }
}
