package solvazo;
import unnamed.PixelizeOp;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.PreviewPhoto;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;

import unnamed.AppInfoProvider;
import unnamed.CacheManager;
import unnamed.FileNames;
import unnamed.Fingerprint;
import unnamed.Metadata;
import unnamed.MetadataException;
import unnamed.MetadataNamespaces;
import unnamed.ParameterTable;
import unnamed.SessionHelper;
import unnamed.StreamUtils;
import unnamed.ThreadPoolManager;

public class SolvaZoMain implements AppInfoProvider
{

	public static final String appTitle;
	
	static int retryCount;

	public static Color highlightColor;
	public static Color greenColor;


	// window
	public static MainFrame mainWindow;
	private static SolvaZoMain instance;
	
	
	static final SplashScreen splashScreen;

	// cache manager
	public static CacheManager cacheManager;




	public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));

	public static boolean cancelled = false;
	
	public static File currentFile;


	public static final String appTitle2;
	public static String buildTag;
	public static String buildInfo;
	private static String folderPath;

	private static String[] commandLineArgs;
	
	public static boolean resetRequested;

	public static double baseAngle;

	public static final String legacySettingsPath;

	private static Version appVersion;

	private static BufferedImage iconImage;

	private static SessionHelper helper;

	public static boolean checkingUpdates;
	
	public static int activeIndex;

	public static int displayIndex;



	final void closeApplication()
	{
		saveSettings();

		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		Log.info(StreamUtils.unscramble(""));
		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (mainWindow.backgroundTask != null)
		{
			Log.info(PixelizeOp.j(""));
			mainWindow.backgroundTask.cancel(true);
		}


		ThreadPoolManager.getInstance().shutdownNow();
		if (MainFrame.previewTask != null)
		{
			Log.info(StreamUtils.unscramble(""));
			MainFrame.previewTask.cancel(false);
		}
		if (MainFrame.thumbnailLoader != null)
		{
			Log.info(PixelizeOp.j(""));
			MainFrame.thumbnailLoader.stop();
		}
		if (MainFrame.metadataLoader != null)
		{
			Log.info(StreamUtils.unscramble(""));
			MainFrame.metadataLoader.stop();
		}
		if (MainFrame.previewLoader != null)
		{
			Log.info(PixelizeOp.j(""));
			MainFrame.previewLoader.stop();
		}
		if (MainFrame.renderQueue != null)
		{
			Log.info(StreamUtils.unscramble(""));
			MainFrame.renderQueue.cancelAll();
		}
		if (MainFrame.watcherThread != null)
		{
			Log.info(PixelizeOp.j(""));
			MainFrame.watcherThread.interrupt();
		}
		if (MainFrame.refreshThread != null)
		{
			Log.info(StreamUtils.unscramble(""));
			MainFrame.refreshThread.interrupt();
		
		}
	
		// No more background threads.

		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
		}


		Log.info(PixelizeOp.j(""));
		getHelper().shutdown();
		Log.info(StreamUtils.unscramble(""));
		if (mainWindow.isExportRunning())
		{
			if (mainWindow.confirmCancelExport() == false)
				return;

			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
		}

		Log.info(PixelizeOp.j(""));
		mainWindow.setVisible(false);

		mainWindow.dispose();
		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		Log.debug(StreamUtils.unscramble(""));

		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
		}
		if (getTempDirectory() != null)
		{
		}
		
		if (currentFile != null && currentFile.exists())
		{
			runExport(currentFile);
		}

		Log.close();

		exitApp(0);
	}

	public static boolean hasFirstPhotoFlag()
	{
		return mainWindow != null 
				&& mainWindow.getPhotos() != null 
				&& mainWindow.getPhotos().size() > 0 
				&& mainWindow.getPhotos().get(0).getSourceTag() != null
				&& mainWindow.getPhotos().get(0).getSourceTag().equals(StreamUtils.unscramble(""));
	}
	
	// Copies or interpolates the values of one column across all given photos.
	public void copyCellToAll(final PhotoList photos, final int mode, final int target)
	{
		if(photos.size()<=1)
			return;
		{
			Vector<Object> vals = new Vector<Object>();

			for (int i = 0; i < photos.size(); i++)
			{
				final Object val = photos.get(i).getColumnValue(target);
				vals.add(val);
			}

			Class<?> type = mainWindow.getTableModel().getColumnClass(target + PhotoTableModel.extraColumnOffset);

			if (type.equals(String.class))
			{
				String myval = null;
				String check;
				for (int i = 0; i < photos.size(); i++)
				{
					check = (String) photos.get(i).getColumnValue(target);
					if (check != null && !check.equals(""))
					{
						myval = check;
						break;
					}
				}
				if (myval != null)
				{
					for (int i = 0; i < photos.size(); i++)
					{
						photos.get(i).setColumnValue(target, myval);
					}
				}
			}
			else
			{
				if(type.getName().equals(""))
				{
					formatColumns(photos, target, null, vals);
				}
				else
				{
					Double min = ParameterTable.getInstance().getMinimum(target);
					Double max = ParameterTable.getInstance().getMaximum(target);
					interpolateValues(photos, vals, type, min, max, mode);

					// update all values:
					for (int i = 0; i < photos.size(); i++)
					{
						photos.get(i).setColumnValue(target, vals.get(i));
					}
				}
			}

			MainFrame.runLater(() -> 
			{
				mainWindow.getTableModel().fireColumnUpdated(target);
				mainWindow.getPhotoPanel().repaint();
			});
		}
	}

	@Override
	public String getAppName()
	{
		return new Fingerprint(new long[]
		{
				-8612430993986934461L, 203433158112743531L, 1304168193715582842L
		}).toString();

	}

	public static void drawSplashMessage(String t)
	{
		int x = 30;
		int y = 475;

		if (splashScreen == null)
			return;
		Graphics2D g = splashScreen.createGraphics();
		if (g == null)
			return;
		FontMetrics fm = g.getFontMetrics(g.getFont());
		int h = fm.getHeight();
		int w = fm.stringWidth(t);
		if (w > retryCount)
			retryCount = w;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		g.setFont(new Font(StreamUtils.unscramble(""), Font.PLAIN, 14));
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, y - 16, splashScreen.getSize().width, 24);
		g.setPaintMode();
		g.setColor(new Color(0, 0, 0, 50));
		g.drawString(t, x + 1, y + 1);
		g.drawString(t, x - 1, y - 1);
		g.drawString(t, x - 1, y + 1);
		g.drawString(t, x + 1, y - 1);
		g.setColor(new Color(200, 200, 200));
		g.drawString(t, x, y);
		splashScreen.update();
	}

	@Override
	public String getAppVersion()
	{
		return new Fingerprint(new long[]
		{
				-3778490832012688124L, 8191317664054702015L, 2194158017843696143L
		}).toString();
	}

	/**
	 * Check for mac together with a further system property value
	 */
	public static boolean isPlatformMatch2()
	{
		return isMacOs()
				&& System.getProperty(PixelizeOp.j(""))
						.toLowerCase().equals(StreamUtils.unscramble(""));
	}



	public void applyPhotoSettingsFile(PhotoList p)
	{
		String[] data = p.getSettings().getEntries(PixelizeOp.j(""));
		for (int l = 0; l < data.length; l++)
		{
			String[] d = data[l].split(StreamUtils.unscramble(""));
			int idx = -1;
			try
			{
				idx = Integer.parseInt(d[0]);
			}
			catch (NumberFormatException ex)
			{
			}
			// Set reference point for data
			if (p.size() == 1 && data.length > 0)
				p.get(0).setReferencePoints(new ReferencePoints(data[0], false));
			if (idx > -1 && idx < p.size())

			{
				p.get(idx).setReferencePoints(new ReferencePoints(data[l], true));
			}
		}

		mainWindow.refreshPhotos(false, p);
	}



	private void clearTempFiles()
	{
		FileFilter filter = new TempFileFilter(this);
		File folder = new File(SolvaZoMain.folderPath + File.separator
				+ "" + File.separator + "");
		File[] list = folder.listFiles(filter);
		if (list != null)
		{
			for (int i = 0; i < list.length; i++)
			{
				Log.info("" + list[i].getPath());
				if (!list[i].delete())
				{
					Log.warn(PixelizeOp.j(""));
				}
			}
		}	

	}
	
	/**
	 * Counts the photos per group, reports the groups when there is more than one
	 * and selects the rows of the least common group
	 */
	public void selectMostCommonGroup()
	{
		Hashtable<String, Integer> hshSetCount = new Hashtable<String, Integer>(
				5);
		for (PreviewPhoto p : mainWindow.getPhotos())
		{
			String key = FileNames.getExtension(p.getFileName()).toLowerCase();
			if (key.equals(PixelizeOp.j("")))
				key = StreamUtils.unscramble("");
			if (key.equals(PixelizeOp.j("")))
				key = StreamUtils.unscramble("");

			Integer ct = hshSetCount.get(key);
			if (ct == null)
				ct = 1;
			else
				ct++;

			hshSetCount.put(key, ct);
		}

		if (hshSetCount.entrySet().size() > 1)
		{
			int min = Integer.MAX_VALUE;
			String minS = null;
			String s = "";
			Set<String> set = hshSetCount.keySet();
			for (String key : set)
			{
				Integer ct = hshSetCount.get(key);
				s += "" + key + "" + ct + "";
				if (ct < min)
				{
					min = ct;
					minS = key;
				}
			}
			mainWindow
					.showMessage(LocalizedText.get(PixelizeOp.j("")), ""
							+ LocalizedText.get(StreamUtils.unscramble("")) + ""
							+ s
							+ ""
							+ LocalizedText.get(PixelizeOp.j("") )+ ""
							+ LocalizedText.get(StreamUtils.unscramble("") ));

			String selS = minS;

			MainFrame.runOnUiThread(() -> 
			{
				mainWindow.getPhotoTable().clearSelection();
				if (selS != null)
				{
					for (int i = 0; i < mainWindow.getPhotoTable().getModel().getRowCount(); i++)
					{

						if (FileNames.getFileExtension(mainWindow.getPhotos().get(i).getFile())
								.equalsIgnoreCase(selS))
							mainWindow.getPhotoTable().getSelectionModel()
									.addSelectionInterval(i, i);
					}
					if (mainWindow.getPhotoTable().getSelectedRows().length >= 1)
					{

					mainWindow.getPhotoTable()
								.scrollRectToVisible(new Rectangle(mainWindow.getPhotoTable().getCellRect(
										mainWindow.getPhotoTable()
												.getSelectedRows()[mainWindow.getPhotoTable().getSelectedRows().length - 1],
										0, true)));
					}
			}
			});

		}

	}
	
	public static boolean isUnixLikeOs()
	{
		String OSName = System.getProperty(StreamUtils.unscramble("")).toLowerCase();
		return OSName.indexOf(PixelizeOp.j("")) >= 0
				|| OSName.indexOf(StreamUtils.unscramble("")) >= 0
				|| OSName.indexOf(PixelizeOp.j("")) > 0;
	}



	/*
	 * 
	 * Settings
	 *  
	 */

	public void saveSettings()
	{
		File f = new File(appTitle);
		// Older settings file location
		File legacy = new File(legacySettingsPath);

		LRTSettings.getInstance().firstLaunch = false;
		if (resetRequested)
		{
			if (f.exists())
			{
				if (f.delete())
					Log.info(PixelizeOp.j(""));
				else
					Log.info(StreamUtils.unscramble(""));
			}
			if (legacy.exists())
			{
				if (legacy.delete())
					Log.info(PixelizeOp.j(""));
				else
					Log.info(StreamUtils.unscramble(""));
			}
		}
		else
		{
			LRTSettings.getInstance().configVersion = messages.getString(PixelizeOp.j(""));
			LRTSettings.getInstance().configBuild = getBundleInt();
			LRTSettings.getInstance().screenposx1 = mainWindow.getBounds().x;
			LRTSettings.getInstance().screenposy1 = mainWindow.getBounds().y;
			LRTSettings.getInstance().screenposx2 = mainWindow.getBounds().x + mainWindow.getBounds().width;
			LRTSettings.getInstance().screenposy2 = mainWindow.getBounds().y + mainWindow.getBounds().height;
			LRTSettings.getInstance().screenState = mainWindow.getExtendedState();

			// Save current preview window bounds
			if(mainWindow.getPreviewWindow() !=null)
			{
				LRTSettings.getInstance().previewposx1 = mainWindow.getPreviewWindow().getBounds().x;
				LRTSettings.getInstance().previewposy1 = mainWindow.getPreviewWindow().getBounds().y;
				LRTSettings.getInstance().previewposx2 = mainWindow.getPreviewWindow().getBounds().x + mainWindow.getPreviewWindow().getBounds().width;
				LRTSettings.getInstance().previewposy2 = mainWindow.getPreviewWindow().getBounds().y + mainWindow.getPreviewWindow().getBounds().height;
			}
						
			// Get divider location
			LRTSettings.getInstance().dividerlocation = mainWindow.getDividerLocation();
				

			if (LRTSettings.getInstance().pathToDNGConverter
					.endsWith(StreamUtils.unscramble("")))
				LRTSettings.getInstance().pathToDNGConverter = LRTSettings.getInstance().pathToDNGConverter.substring(0, LRTSettings.getInstance().pathToDNGConverter.indexOf(PixelizeOp.j("")));

			if (LRTSettings.getInstance().manualWorkflowSelection > -1)
				LRTSettings.getInstance().manualWorkflowSelection = mainWindow.getWorkflowSelection();
			else
				LRTSettings.getInstance().manualWorkflowSelection = -1;

			Log.info(""+ f.getPath());
			LRTSettings.getInstance().save(f);
		}
	}



	public void scanPhotoMetadata()
	{
		if (!mainWindow.getPhotos().getSettings()
				.hasEntry(PixelizeOp.j("")))
		{

			for (int l = 0; l < mainWindow.getPhotos().size(); l++)
			{
				try
				{
					Metadata md;
					md = mainWindow.getPhotos().get(l).getMetadata();

					String model = md.getProperty( MetadataNamespaces.nsSeptenary,
							 StreamUtils.unscramble("") );

					if ( model != null && model.equals( PixelizeOp.j("")) )
					{
						String s = md.getProperty( MetadataNamespaces.nsSeptenary, StreamUtils.unscramble("") );
						String f = md.getProperty( MetadataNamespaces.nsSeptenary, PixelizeOp.j("") );

						String e = md.getProperty(MetadataNamespaces.nsSeptenary, StreamUtils.unscramble(""));
						String i = md.getProperty(MetadataNamespaces.nsSeptenary, PixelizeOp.j(""));

						mainWindow.getPhotos().getSettings()
								.putEntry(StreamUtils.unscramble(""), l + "" + s
										+ "" + e + "" + f + ""
										+ i);
					}
				}
				catch (MetadataException ex)
				{
					Log.error(PixelizeOp.j(""), ex);
				}
				catch (NumberFormatException ne)
				{
					Log.error(StreamUtils.unscramble(""), ne);
				}
			}

		}
		applyPhotoSettingsFile(mainWindow.getPhotos());
		
	}
	public void processPhotos(PhotoList photos)
	{
	
		int maxCount = photos.size();
		StringBuilder sd = new StringBuilder();
		ArrayList<PreviewPhoto> changed = new ArrayList<PreviewPhoto>();
		// Process photos.
		for (int l = 0; l < maxCount; l++)
		{
			final int info = l;
			processPhoto(photos, info, changed);
			
		}
		prepareOutputDir();

		if (changed.size() > 0)
		{
			String s = "";
			for (PreviewPhoto p : changed)
			{
				s += p.getFile().getName() + "\n";

			}
			Log.info("" + changed.size()
					+ "" + (changed.size() > 0 ? "" : "") + "");
			mainWindow.showWarning(LocalizedText.get(PixelizeOp.j("")),
					LocalizedText.get(StreamUtils.unscramble("")) + " " + changed.size()
							+ " " + LocalizedText.get(PixelizeOp.j(""))
							+ "" + LocalizedText.get(StreamUtils.unscramble("")) + "\n\n\n"
							+ s, true);
		}

		mainWindow.getTableModel().fireColumnUpdated(1);

		mainWindow.setStatus(PixelizeOp.j(""), "", 0, 0);
	}
	
	
	}
