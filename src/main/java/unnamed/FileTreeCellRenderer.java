/*
 * Paints the rows of the file chooser's tree in one of two styles. In plain mode a row gets a
 * filled background, the node icon and its text. In custom mode paint splits the row text into
 * tokens: token 0 is drawn as the name, token 1 right-aligned in a shaded column, and later tokens
 * as small status squares or icons placed by drawStatusIcon. getTreeCellRendererComponent runs
 * before paint for each row: it sets the enabled state from the node's lock, picks folder icons,
 * sizes custom-mode rows and builds the text that paint later splits. Text height and baseline are
 * measured on the first paint and cached in fields, so later rows reuse those measurements.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeCellRenderer;

import solvazo.IconSet;
import solvazo.SolvaZoMain;
import solvazo.UiScale;
import solvazo.settings.LRTSettings;

/**
 * A tree cell renderer for the tree file chooser.
 */
public class FileTreeCellRenderer extends DefaultTreeCellRenderer
{
	/**
	 * The file chooser UI that supplies icons and colors.
	 */
	public final TreeFileChooserUI icons;

	/**
	 * Selection color with alpha 0, used as the starting color of the fade strip on selected rows.
	 */
	public Color selectedFadeColor;

	public static final int DEFAULT_PADDING = 8;

	/**
	 * The height of the text in the list.
	 */
	public int textHeight;

	/**
	 * The background color of the row.
	 */
	public Color backgroundColor;

	/**
	 * The vertical offset of the text in the row.
	 */
	public int textBaseline;

	/**
	 * Row background with alpha 0, used as the starting color of the fade strip on unselected
	 * rows.
	 */
	public Color fadeColor;

	/**
	 * The selected background color of the row.
	 */
	public Color selectedBackground;

	/**
	 * Draws one slot of the status column. The index sets the x position, 16 px per slot from the
	 * column's left edge, and which pair of icons is used. The text, parsed as an integer, sets
	 * the color of the backing square and which icon is drawn.
	 */
	public void drawStatusIcon(Graphics2D g, int index, String originalText)
	{
		// Example: width 300, statusWidth 128, index 2 gives 300 - 128 + 32 = 204.
		int textX = getWidth() - statusWidth + (index * 16);

		// The square's side is the row height minus the baseline offset, e.g. height 20 and
		// textBaseline 4 give 16.
		int size = getHeight() - textBaseline;
		// Stays -1 when the text is not a number, so no icon is drawn for that slot.
		int value = -1;

		try
		{
			value = Integer.parseInt(originalText);
		}
		catch (NumberFormatException numberFormatException)
		{

		}

		// Positive values get a green square, zero a mid grey, and text that did not parse dark
		// grey.
		if (value >= 1)
		{
			g.setColor(new Color(80, 100, 40));
		}
		else
		{
			if (value == 0)
			{
				g.setColor(new Color(75, 75, 75));
			}
			else
			{
				g.setColor(Color.DARK_GRAY);
			}
		}
		// Slot 0 is the rating slot and gets no backing square, only its icon.
		if (index != 0)
		{
			g.fillRect(textX, textBaseline / 2, size, size);
		}

		if (originalText.equals(com.drew.metadata.pcx.Con.j("")))
		{
			g.setColor(foregroundColor.darker());
		}
		else
		{
			g.setColor(foregroundColor);
		}

		// Rating icons come from the main window's icon set; slots 1 to 7 use icons from the
		// chooser UI.
		IconSet iconSet = SolvaZoMain.mainWindow.iconSet;
		switch (index)
		{
		case 0:
			// Values 1 to 9 each have their own rating icon. Zero and any value above 9 fall to
			// the default rating icon, and -1 draws nothing.
			switch (value)
			{

			case -1:
				break;
			case 1:
				g.drawImage(iconSet.ratingIcon1.getImage(), textX+1, 3, this);
				break;
			case 2:
				g.drawImage(iconSet.ratingIcon2.getImage(), textX+1, 3, this);
				break;
			case 3:
				g.drawImage(iconSet.ratingIcon3.getImage(), textX+1, 3, this);
				break;
			case 4:
				g.drawImage(iconSet.ratingIcon4.getImage(), textX+1, 3, this);
				break;
			case 5:
				g.drawImage(iconSet.ratingIcon5.getImage(), textX+1, 3, this);
				break;
			case 6:
				g.drawImage(iconSet.ratingIcon6.getImage(), textX+1, 3, this);
				break;
			case 7:
				g.drawImage(iconSet.ratingIcon7.getImage(), textX+1, 3, this);
				break;
			case 8:
				g.drawImage(iconSet.ratingIcon8.getImage(), textX+1, 3, this);
				break;
			case 9:
				g.drawImage(iconSet.ratingIcon9.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(iconSet.ratingIconDefault.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 1:
			// For slots 1 to 7, zero picks the first icon and any other parsed value picks the
			// second.
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.folderIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.openFolderIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 2:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.newFolderIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.homeIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 3:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.openFolderIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.computerSmallIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 4:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.smallDetailIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.fileIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 5:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.newFolderSmallIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.smallFileIcon.getImage(), textX+1, 3, this);
				// Values above 1 are also written as a number over the bottom-right corner of the
				// icon.
				if (value > 1)
				{
					Font oldF = g.getFont();
					g.setFont(g.getFont().deriveFont(UiScale.getInstance().smallFontSize()));
					g.setFont(g.getFont().deriveFont(Font.BOLD));
					// Measured after switching to the small bold font, so the right alignment
					// matches the glyphs that are drawn.
					int fW = g.getFontMetrics().stringWidth(value + "");
					g.setColor(new Color(40, 40, 40));
					// Four dark copies, each shifted one pixel diagonally, form an outline; the
					// light copy drawn last at the unshifted spot is the visible digit.
					g.drawString(value + "", textX + size - fW - 1 + 1, size + 1);
					g.drawString(value + "", textX + size - fW - 1 - 1, size - 1);
					g.drawString(value + "", textX + size - fW - 1 + 1, size - 1);
					g.drawString(value + "", textX + size - fW - 1 - 1, size + 1);
					g.setColor(new Color(172, 165, 125));
					g.drawString(value + "", textX + size - fW - 1, size);
					// Restores the row font for the drawing that follows.
					g.setFont(oldF);
				}
				break;

			}
			break;
		case 6:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.detailIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.documentIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		case 7:
			switch (value)
			{

			case -1:
				break;
			case 0:
				g.drawImage(icons.refreshIcon.getImage(), textX+1, 3, this);
				break;
			default:
				g.drawImage(icons.floppyIcon.getImage(), textX+1, 3, this);
				break;

			}
			break;
		default:
			break;

		}
	}

	public final int rowHeight;
	public String label = "";
	/**
	 * Width in pixels of the right-hand status column, set to 128 in the constructor; status slots
	 * start at its left edge.
	 */
	public int statusWidth;

	@Override
	public void paint(Graphics g)
	{
		// The default renderer paints first; everything below paints over it.
		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;

		// Rows without an icon keep only the default painting.
		if (getIcon() == null)
		{
			return;
		}

		// -1 means not yet measured. The first paint stores the font's glyph-vector height, and
		// every later row reuses it.
		if (textHeight == -1)
		{
			textHeight = (int) this.getFont().createGlyphVector(g2.getFontMetrics().getFontRenderContext(), "")
					.getVisualBounds().getHeight();
		}

		if (textBaseline == -1)
		{
			// Centres the text vertically: height 20 and text height 12 give an offset of 4, so
			// text is drawn at y = 16.
			textBaseline = (this.getHeight() - textHeight) / 2;
		}

		// use some anti-aliasing
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (!icons.chooser.isCustomMode())
		{
			if (this.selected)
			{
				g2.setColor(selectedBackground);
			} else
			{
				g2.setColor(backgroundColor);
			} 
			int iconWidth = getIcon().getIconWidth();
			g2.fillRect(0, 0, getWidth(), getHeight());

			g2.drawImage(IconUtil.toImage(getIcon()), 0, 3, null);
			// Plain-mode text is colored as if the frame count were 1, with zero meta and status.
			g2.setColor(icons.getNodeColor(1, getText(), isEnabled(),0,0));

			g2.drawString(getText(), iconWidth + 2, getHeight() - textBaseline);
		}
		else
		{
			String[] tokens = StringUtils.splitTokens(getText(), "");

			if (tokens.length > 0)
			{
				if (this.selected)
				{
					g2.setColor(selectedBackground);
				} else
				{
					g2.setColor(backgroundColor);
				} 
				int iconWidth = getIcon().getIconWidth();
				g2.fillRect(0, 0, getWidth(), getHeight());

				g2.drawImage(IconUtil.toImage(getIcon()), 0, 3, null);
				
				
				// A missing or non-numeric token leaves the value at 0 for the color lookup.
				int frames = 0;
				try
				{
					if (tokens.length > 1)
					{
						frames = Integer.parseInt(tokens[1]);
					}
				}
				catch (NumberFormatException numberFormatException)
				{

				}

				int meta = 0;
				if (tokens.length > 7)
				{
					try
					{
						meta = Integer.parseInt(tokens[7]);
					}
					catch (NumberFormatException numberFormatException)
					{

					}
				}

				int status = 0;
				if (tokens.length > 9)
				{
					try
					{
						status = Integer.parseInt(tokens[9]);
					}
					catch (NumberFormatException numberFormatException)
					{

					}
				}
				// Token 1 gives the frames, token 7 the meta and token 9 the status passed to the
				// node color lookup.
				g2.setColor(icons.getNodeColor(frames, tokens[0], isEnabled(),meta, status));

				g2.drawString(tokens[0], iconWidth + 2, getHeight() - textBaseline);
			}
			// Count column: a shaded block, then a 10 px strip fading into it from the left, then
			// token 1 right-aligned against the status slots.
			if (tokens.length > 1)
			{
				g2.setFont(g2.getFont().deriveFont(UiScale.getInstance().labelFontSize()));
				int sWidth = g.getFontMetrics().stringWidth(tokens[1]);
				// Width of a fixed sample string, added to the status column as room for the
				// count.
				int regionWidth = g.getFontMetrics().stringWidth(StringDecoder.decode(""));

				if (this.selected)
				{
					g2.setColor(selectedBackground);
				} else
				{
					g2.setColor(shadedBackground);
				} 
				// Fills from the start of the count area to the right edge of the row.
				g2.fillRect(getWidth() - statusWidth - regionWidth, 0, statusWidth + regionWidth, getHeight());

				Paint oldPaint = g2.getPaint();

				// The gradient runs from 10 px to 5 px left of the count area, from transparent to
				// the row background. With the default NO_CYCLE, the last 5 px of the strip keep
				// the end color.
				LinearGradientPaint p = new LinearGradientPaint(
						getWidth() - statusWidth - regionWidth- 10, 0, 
						(getWidth() - statusWidth - regionWidth - 5), 0,
						new float[]{ 0.0f, 1.0f },
						new Color[] { selected ? this.selectedFadeColor : this.fadeColor,
								 selected ? this.selectedBackground : this.backgroundColor });

				g2.setPaint(p);

				g2.fill(new Rectangle2D.Double(getWidth() - statusWidth - regionWidth - 10, 0, 10, getHeight()));

				g2.setPaint(oldPaint);

				// Selected rows also get a grey line along the top and bottom edges.
				if (selected)
				{
					g2.setColor(new Color(100, 100, 100));
					
					
					g2.drawLine(0, 0, getWidth(), 0);
					
					
					g2.drawLine(0, getHeight()-1, getWidth(), getHeight()-1);
				}
				g2.setColor(foregroundColor);

				// Count text ends 5 px left of the status slots.
				g2.drawString(tokens[1], getWidth() - statusWidth- sWidth-5, getHeight() - textBaseline-1);
			}

			// Token 9 goes into slot 0, the rating slot. Tokens 2 to 8 fill slots 1 to 7 in order.
			if (tokens.length > 9)
			{
				drawStatusIcon(g2, 0, tokens[9]);
				
			}

			
			

			if (tokens.length > 2)
			{
				drawStatusIcon(g2, 1, tokens[2]);

			}

			if (tokens.length > 3)
			{
				drawStatusIcon(g2, 2, tokens[3]);
			}

			if (tokens.length > 4)
			{
				drawStatusIcon(g2, 3, tokens[4]);
			}

			if (tokens.length > 5)
			{
				drawStatusIcon(g2, 4, tokens[5]);

			}

			if (tokens.length > 6)
			{
				drawStatusIcon(g2, 5, tokens[6]);
				

			}

			if (tokens.length > 7)
			{
				drawStatusIcon(g2, 6, tokens[7]);// meta
			}

			if (tokens.length > 8)
			{
				drawStatusIcon(g2, 7, tokens[8]);
			}

		}
	}

	public Color foregroundColor;

	public Color shadedBackground;

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus)
	{
		// Always passes leaf as false, so the default renderer treats every row as a non-leaf when
		// choosing its icon.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, false, row, hasFocus);
		// Locked nodes render disabled. isEnabled also feeds the node color lookup in paint and
		// below.
		if (value instanceof LockableTreeNode)
		{
			if (((LockableTreeNode) value).isLocked())
			{
				setEnabled(false);
			}
			else
			{
				setEnabled(true);
			}

		}
		this.setFont(this.getFont().deriveFont(UiScale.getInstance().baseFontSize()));

		// The tooltip keeps the text set by the default renderer, before the folder handling below
		// replaces it.
		this.setToolTipText(this.getText() + "");
		if (value instanceof FolderNode)
		{
			// Falls back to a width of 400 when no main window exists.
			int availableWidth = 400;
			if (SolvaZoMain.mainWindow != null)
			{
				availableWidth = SolvaZoMain.mainWindow.getAvailableWidth() - 25;
			}
			if (icons.chooser.isCustomMode())
			{

				// Custom-mode rows stretch to the available width minus 16 px per depth level and
				// 12 px, so the right-hand columns line up at every depth. Example: available 600,
				// depth 3 gives 600 - 48 - 12 = 540.
				this.setPreferredSize(new Dimension(
						availableWidth - ((FolderNode) value).getDepth() * 16 -  12, getPreferredSize().height));
				this.setMinimumSize(new Dimension(
						availableWidth - ((FolderNode) value).getDepth() * 16 - 12, getPreferredSize().height));
			}
			FolderNode folderNode = (FolderNode) value;
			// Icons are replaced unless the native look and feel runs on Windows.
			if (!PlatformDetector.isWindows() ||  !UIManager.getLookAndFeel().isNativeLookAndFeel()) {
				if (this.getText().contains(StringDecoder.decode("")))
				{
					this.setIcon(icons.smallDriveIcon);
				}
				else
				{
					if (icons.chooser.getFileSystemView().isRoot(folderNode.getFile()))
					{
						this.setIcon(icons.computerIcon);
					}
					else
					{
						if (icons.chooser.getFileSystemView().isDrive(folderNode.getFile()))
						{
							this.setIcon(icons.smallFolderIcon);
						}
						else
						{
							if (folderNode.getFile().getName().contains(com.drew.metadata.pcx.Con.j("")))
							{
								this.setIcon(icons.driveIcon);
							}
							else
							{

								this.setIcon(icons.listIcon);
							}
						}
					}
				}

			}

			// -1 marks plain mode, where no count is shown.
			int frames = 0;
			if (icons.chooser.isCustomMode())
			{
				frames = folderNode.getPhotoCount();

			}
			else
			{
				frames = -1;
			}
			FileSystemView fsv = RestrictedFileSystemView.getInstance();
			// A blank node name falls back to the file's full path.
			String displayName = folderNode.toString().trim().isEmpty() ? folderNode.getFile().getPath() : folderNode.toString();

			
			
			// While folder restriction is on, a node whose path exactly matches a restricted
			// folder shows its full path.
			if (LRTSettings.getInstance().restrictFoldersOn) {
				boolean restricted = false;
				for (String rf : LRTSettings.getInstance().restrictedFolders) {
					if (folderNode.getFile().getPath().equals(rf)) {
						restricted =  true;
						break;
					}
				}
				if (restricted) {
					displayName = folderNode.getFile().getPath();
				}
			}
			
			
			this.setText(displayName);
			

			// Drives never get the extra count text.
			if (frames > 0 && !fsv.isDrive(folderNode.getFile()))
			{
				String duration = StringDecoder.decode("");
				int fps = LRTSettings.getInstance().playbackFps;
				int seconds = frames / fps  % 60;
				int minutes = frames / fps  / 60;
				String m = minutes + "";
				m = m.length() == 1 ? "" + m : m;
				String s = seconds + "";
				s = s.length() == 1 ? "" + s : s;
				duration = m + "" + s;
				String f = frames + "";

				if (icons.chooser.isCustomMode())
				{
					// && binds tighter than ||, so the long form is used when the metadata state
					// is nonzero and the stack count is 1, or whenever offset frames are nonzero.
					// Otherwise only the count and repeat count are appended.
					if (folderNode.getMetadataState() != 0 && folderNode.getMetadata().getStackCount() == 1 || folderNode.getMetadata().getOffsetFrames() != 0)
					{
						this.setText(displayName + "" + f + "" + folderNode.getMetadata().getSequenceIndex()
								+ "" + folderNode.getMetadata().getTotalFrames() + ""
								+ folderNode.getMetadata().getBiasFrames() + "" + folderNode.getMetadata().getFlatFrames() + ""
								+ folderNode.getMetadata().getLightFrames() + ""  + folderNode.getMetadata().getDarkFrames() + "" 
								+ folderNode.getMetadata().getOffsetFrames() + "" + folderNode.getMetadata().getRepeatCount());
					}
					else
					{
						this.setText(displayName + "" + f + "" + folderNode.getMetadata().getRepeatCount());
					}

				}
			}

			else if (frames == -1 && !fsv.isDrive(folderNode.getFile()))
			{
			}

			// The foreground passed to the default renderer uses the count and display name, with
			// zero meta and status.
			this.setForeground(icons.getNodeColor(frames, displayName, isEnabled(), 0,0));

			// Invalidates so that a changed preferred size is picked up on layout.
			this.invalidate();
			this.repaint();
		}

		return this;
	}

	/**
	 * Class constructor.
	 */
	FileTreeCellRenderer(TreeFileChooserUI treeFileChooserUI)
	{
		icons = treeFileChooserUI;
		// -1 makes the first paint measure these values.
		textHeight = -1;
		textBaseline = -1;
		rowHeight = 10;

		// retrieve the colors
		backgroundColor = icons.fileTree.getBackground();
		// Each channel is 5 darker than the tree background, clamped at 0.
		shadedBackground = new Color(Math.max(backgroundColor.getRed()-5,0),Math.max(backgroundColor.getGreen()-5,0),Math.max(backgroundColor.getBlue()-5,0));
		
		// The selection color comes from the look-and-feel defaults; the line after next reads its
		// channels, so it must resolve to a color.
		selectedBackground = UIManager.getColor(com.drew.metadata.pcx.Con.j(""));
		// Same RGB as the background with alpha 0, so the fade starts fully transparent.
		fadeColor = new Color(backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue(),0);
		selectedFadeColor = new Color(selectedBackground.getRed(), selectedBackground.getGreen(), selectedBackground.getBlue(),0);
		this.foregroundColor = treeFileChooserUI.fileTree.getForeground();
		this.statusWidth = 128;

	}
}
