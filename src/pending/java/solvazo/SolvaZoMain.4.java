package solvazo;
import com.sun.jna.NativeLong;
import com.sun.jna.WString;
import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.RepaintManager;
import javax.swing.UIManager;

import solvazo.photo.PreviewPhoto;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.Fingerprint;
import unnamed.LicenseManager2;
import unnamed.OptionDialogs;
import unnamed.ResourceLocator;
import unnamed.StreamUtils;
import unnamed.TaskPool;
import unnamed.ThreadCheckRepaintManager;

/**
 * The application's main class.
 */
@SuppressWarnings("Convert2Lambda")
public class SolvaZoMain implements ResourceLocator {

	public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));

	private static SolvaZoMain instance;
	public static boolean initialized;

	public static BackupManager handler;

	public static boolean debugMode;
	public final static boolean debugEnabled;

	static int retryCount;

	public static int maxCores;

	public static int frameCount;
	public static int frameTotal;

	public static LicenseManager2 cacheManager;

	public static Dimension screenSize;
	public static String appTitle2;
	public static String buildLabel;
	public static final String buildVersion;

	public static final String appTitle;

	public static String buildTag;
	static private String folderPath;

	private static Version appVersion;

	public static String demoTitle;                // The demo variable to toggle the Pro/Demo Branding

	public static Color highlightColor, accentColor;

	public static String appDataPath;    // Store the Application Path for Properties & Previews
	public static final String legacySettingsPath;

	private static BufferedImage logoImage;

	public static File currentFile;

	public static int exitStatus;

	public static MainWindow mainWindow;

	protected void start2() {

		instance = new SolvaZoMain();

		Calendar betaDate = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		betaDate.set(2024, Calendar.MARCH, 1);

		File appPath = new File(appDataPath);
		if(!appPath.exists()) {
			boolean suc = appPath.mkdir();
			if(!suc) {
				AppLogger.warn("Could not create application path for properties file and previews - please create it manually and set read/write premissions: " + appPath);
				return;
			}
		}

		drawSplashMessage(LocalizedText.localize(PixelizeOp.j("")));

		loadSettings();

		String jvmInfo = "Java version: " + System.getProperty(StreamUtils.unscramble("")) + ""
				+ System.getProperty(PixelizeOp.j(""))
				+ "bit) from " + System.getProperty(StreamUtils.unscramble(""));
		AppLogger.debug(jvmInfo);

		try {
			MainWindow.runOnEdt(() -> {
                try {
                    UIManager.LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
                    for (UIManager.LookAndFeelInfo look : looks) {
                        if (PixelizeOp.j("").equals(look.getName())) {
                            UIManager.setLookAndFeel(look.getClassName());
                            return;
                        }
                    }
                } catch (Exception e) {
                    try {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    } catch (Exception e2) {
                        AppLogger.error(StreamUtils.unscramble(""), e);
                    }
                }
            });
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}

		try {
			LookAndFeelDefaults.installDefaults(this);
		} catch (Exception e) {
        	AppLogger.error(PixelizeOp.j(""), e);
		}

		cacheManager = new LicenseManager2(this);
		if(!cacheManager.verify()){
			SimpleDateFormat buildDate = new SimpleDateFormat(new Fingerprint(new long[] { -2662048172308960113L, -3872538429686031129L, -8840042348955481062L }).toString());
			AppLogger.log(new Fingerprint(new long[] { -1427581879865505446L, -3815496344898998588L }).toString());
			AppLogger.log(new Fingerprint(new long[] {  }).toString() + buildDate.format(betaDate.getTime()));
			AppLogger.log(new Fingerprint(new long[] { -1427581879865505446L, -3815496344898998588L }).toString());
		}

		AppLogger.log(getSummary());

		drawSplashMessage(LocalizedText.localize(StreamUtils.unscramble("")));
		Iterator readers = ImageIO.getImageReadersByFormatName(PixelizeOp.j(""));
		while (readers.hasNext()) {
			AppLogger.debug("Registered Tiff-Reader: " + readers.next());
		}

		mainWindow = new MainWindow(this);
		if(LRTSettings.getInstance()._debug){
			RepaintManager.setCurrentManager(new ThreadCheckRepaintManager());
		}

		String title = appTitle2.replace(StreamUtils.unscramble(""), PixelizeOp.j(""));
		if (title.endsWith(StreamUtils.unscramble(""))) {
			title = title.substring(0, title.length() - 2);
		}

		String t = title;
		MainWindow.runOnEdtNow(() -> mainWindow.titleLabel.setText(
                "<html><strong><span style=\"color:#00a0ff;\">LRT</span><span style=\"color:#e0e0e0;\">imelapse&nbsp;" +
                (cacheManager.isInvalid()? new Fingerprint(new long[] { -2003864010381383082L, 4961699354060278702L }).toString() +  " " : "") +
                        (LRTSettings.getInstance().demoMode ? demoTitle : t) + "</span></strong>&nbsp;<span style=\"color:#707070; font-weight: normal; font-size:50%;\">"
                        + (LRTSettings.getInstance().showBuildNumber ? "Build " + getBundleInt() : "") + "</html>"));

		handler = new BackupManager(this, mainWindow);

		MainWindow.runOnEdtNow(() -> mainWindow.getPhotoPanel().refreshView());

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] devices = env.getScreenDevices();
		int totalW = 0;

		AppLogger.log("Detected " + devices.length +
				(devices.length == 1 ? PixelizeOp.j("") : StreamUtils.unscramble("")) + "");
		for (int i = 0; i < devices.length; i++) {
			AppLogger.log("Screen " + (i + 1) + "" + devices[i].getDisplayMode().getWidth() + " " + devices[i].getDisplayMode().getHeight());
			totalW += devices[i].getDisplayMode().getWidth();
		}
		if (LRTSettings.getInstance().screenposx1 == -1 || LRTSettings.getInstance().screenposy1 == -1 ||
				LRTSettings.getInstance().screenposx2 == -1 || LRTSettings.getInstance().screenposy2 == -1 || LRTSettings.getInstance().screenposx2 > totalW + 16) {

			AppLogger.trace(PixelizeOp.j(""));
			LRTSettings.getInstance().screenposx1 = 50;
			LRTSettings.getInstance().screenposy1 = 50;
			LRTSettings.getInstance().screenposx2 = screenSize.width - 100;
			LRTSettings.getInstance().screenposy2 = screenSize.height - 100;

		}

		AppLogger.trace(StreamUtils.unscramble(""));
		mainWindow.setBounds(
				LRTSettings.getInstance().screenposx1, LRTSettings.getInstance().screenposy1,
                LRTSettings.getInstance().screenposx2 - LRTSettings.getInstance().screenposx1,
                LRTSettings.getInstance().screenposy2 - LRTSettings.getInstance().screenposy1);

		// kick off conversion if necessary
		if (!cacheManager.getTarget().equals(new Fingerprint(new long[] { 4783100392430065585L, -991847623430317658L }).toString())) {
			startConversion();
		}

		mainWindow.setExtendedState(LRTSettings.getInstance().screenState);

		MainWindow.runOnEdtNow(() -> OptionDialogs.initialize(mainWindow));

		// Expire the beta version after the cut-off date
		if (now.after(betaDate) && !cacheManager.verify()) {

			mainWindow.showBanner(LocalizedText.localize(PixelizeOp.j("")), LocalizedText.localize(StreamUtils.unscramble("")),
					true);
			mainWindow.reloadPhotos();
			if (!cacheManager.verify()) {
				startConversion();
			}
		}

		MainWindow.runOnEdt(() -> {

            if (LRTSettings.getInstance().dividerlocation != -1 && LRTSettings.getInstance().dividerlocation >= 250) {
                drawSplashMessage(LocalizedText.localize(StreamUtils.unscramble("")));
                mainWindow.setDividerLocation(LRTSettings.getInstance().dividerlocation);
            }
            AppLogger.trace(PixelizeOp.j(""));
            drawSplashMessage(LocalizedText.localize(StreamUtils.unscramble("")));
            mainWindow.setVisible(true);
            mainWindow.toFront();
            mainWindow.repaint();
        });

		// Splash mask option for first-time opening
		if (LRTSettings.getInstance().firstLaunch) {
			AppLogger.trace(PixelizeOp.j(""));
			chooseMaskVersion();
		}
		// Log the mask version
		AppLogger.trace("Masks Version " + LRTSettings.getInstance().defaultMaskVersion + ".0 mode.");

		// Beta notification check
		if (LRTSettings.getInstance().betaVersionNotifications < 0 && !isTestBuild()) {
			AppLogger.trace(StreamUtils.unscramble(""));
			promptBetaNotifications();
		}

		AppLogger.trace(PixelizeOp.j(""));

		mainWindow.finishStartup();

		if (!cacheManager.verify()) {
			LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
			LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
	        LRTSettings.getInstance().numberOfThreadsExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT;
			LRTSettings.getInstance().dismissDialogCores = false;
		} else if (LRTSettings.getInstance().numberOfThreadsExifTool == 0 || LRTSettings.getInstance().configBuild == -1) {
			LRTSettings.getInstance().numberOfThreadsExifTool = getMaxFrames();
		}

		// kick off conversion if necessary
		boolean diskCheckSuc = isDiskSupported();
		if (!diskCheckSuc) {
			startConversion();
		}

		// Verify DNG Converter location on launch
		boolean dngCheckSuc = isDngConverterFound();

		// Verify ffmpeg location on launch
		boolean ffmpegCheckSuc = isFfmpegAvailable();


		// Message how to install ffmpeg
		if (!ffmpegCheckSuc) {
			mainWindow.showNotice(LocalizedText.localize(StreamUtils.unscramble("")), LocalizedText.localize(PixelizeOp.j("")));
		}

		// Message how to install DNG Converter
		if (!dngCheckSuc) {
			String t2 = isPlatformMatch() ? StreamUtils.unscramble("") : PixelizeOp.j("");
			mainWindow.showLinkMessage(LocalizedText.localize(StreamUtils.unscramble("")),
					LocalizedText.localize(PixelizeOp.j("")) +
							"<a href=\"https://downloads.example/install/\">Download DNG-Converter for " + t2 + "" +
							LocalizedText.localize(StreamUtils.unscramble("")));
		}

		AppLogger.trace(PixelizeOp.j(""));
		cleanTempFiles();

		// Check amount of available threads and advise for Visual Previews
		if (cacheManager.verify()) {

			if ((LRTSettings.getInstance().numberOfThreads < getThreadCount() ||
                    LRTSettings.getInstance().numberOfThreadsExport < getExportThreadCount() ||
                    LRTSettings.getInstance().numberOfThreadsExport == 0) && !LRTSettings.getInstance().dismissDialogCores) {

				int coreChange = -1;

				final String choiceYes       = LocalizedText.localize("YES");
				final String choiceNo        = LocalizedText.localize("");
				final String[] choices       = {choiceYes, choiceNo};

				coreChange = OptionDialogs.showOptionDialogForResult(
						mainWindow,
						"<html>" + LocalizedText.localize(StreamUtils.unscramble("")) + "" + frameTotal + "" +
								LocalizedText.localize(PixelizeOp.j("")) + "" +
								LocalizedText.localize(StreamUtils.unscramble("")) + "</html>",
						LocalizedText.localize(PixelizeOp.j("")),
						0,
						2,
						null, choices,
						choiceYes
				);

				if (coreChange == 0) {
					LRTSettings.getInstance().numberOfThreads = getThreadCount();
					LRTSettings.getInstance().numberOfThreadsExport = getExportThreadCount();
					LRTSettings.getInstance().numberOfThreadsExifTool = getMaxFrames();

					MainWindow.workerPool.shutdown();
					MainWindow.workerPool = new TaskPool(StreamUtils.unscramble(""));
					MainWindow.workerPool.startWorkersDefault();

				} else if(coreChange == 1){
					LRTSettings.getInstance().dismissDialogCores = true;
				}
			}
		} else {
			LRTSettings.getInstance().dismissDialogCores = false;
			LRTSettings.getInstance().numberOfThreads = LRTSettings.NUMBEROFTHREADS_DEFAULT;
			LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
		}

		AppLogger.trace("Using " + LRTSettings.getInstance().numberOfThreads + " threads for Visual Previews.");
		AppLogger.trace("Using " + LRTSettings.getInstance().numberOfThreadsExport + " threads for Internal Export.");
		AppLogger.trace("Using " + LRTSettings.getInstance().numberOfThreadsExifTool + " threads for ExifTool.");

		if(!AppLogger.isOpen()){
			mainWindow.showNotice(LocalizedText.localize(PixelizeOp.j("")),
					"" + LocalizedText.localize(StreamUtils.unscramble("")) + "" +
					LocalizedText.localize(PixelizeOp.j("")));
		}

		mainWindow.prepareViews();

		mainWindow.refreshTables();

		AppLogger.log("Locating last selected folder: " + LRTSettings.getInstance().startpath);
		mainWindow.openFolder(new File(LRTSettings.getInstance().startpath));

		if(LRTSettings.getInstance()._debug){
		}

	}

    public static int getExportThreadCount() {
		int theadCount = frameTotal <= maxCores ? frameTotal : maxCores;
		if (SolvaZoMain.isPlatformMatch2()) {
			return theadCount <= 16 ? theadCount : 16;
		}
    	return (int)Math.ceil(((float)theadCount / 2));
    }

	public static int getThreadCount() {
		int theadCount = frameTotal <= maxCores ? frameTotal : maxCores;
		if (SolvaZoMain.isPlatformMatch2()) {
			return theadCount <= 16 ? theadCount : 16;
		}
		return theadCount;
	}

	@Override
	public String getPath2() {
		return new Fingerprint(new long[] { -829621650388121813L, -2012412428915529767L, -3028735964758798634L }).toString();
	}

	public static String getDngConverterPath2() {
		final String propDngConverterPath = LRTSettings.getInstance().pathToDNGConverter;
		if (isPlatformMatch() || isUnixLikeOs()) {
			if (propDngConverterPath.isEmpty()) {
				return PixelizeOp.j("");
			}
			return propDngConverterPath;
		} else {
			if(propDngConverterPath.isEmpty()) {
				LRTSettings.getInstance().pathToDNGConverter = "/Applications/Adobe DNG Converter.app";
			}
			return LRTSettings.getInstance().pathToDNGConverter + "/Contents/MacOS/Adobe DNG Converter";
		}
	}
    @SuppressWarnings("UnusedReturnValue")
	private static native NativeLong SetCurrentProcessExplicitAppUserModelID(WString AppID);

    @Override
    public Class getOwner() {
        return this.getClass();
    }

	public void logMemoryUsage() {
		long maxMem = Runtime.getRuntime().maxMemory() / 1024 / 1024;
		long totalMem = Runtime.getRuntime().totalMemory() / 1024 / 1024;
		long unallocatedMem = maxMem - totalMem;
		long availMem = (Runtime.getRuntime().freeMemory() / 1024 / 1024) + unallocatedMem;
		long usedMem = maxMem - availMem;

		AppLogger.trace("Memory: [max|" + maxMem + "] [used|" + usedMem + "] [free|" + availMem + "");
	}

	public Version checkForNewVersion() {
		Version version = new Version();

		if (!LRTSettings.getInstance().checkForNewVersion) {
			AppLogger.trace(PixelizeOp.j(""));
			return version;
		}

		try {
			URI u = new URI(StreamUtils.unscramble(""));
			URL url = u.toURL();
			version = Version.load(url);
		} catch (Exception e) {
			AppLogger.error(PixelizeOp.j(""), e);
		}

		return version;
	}

	public static BufferedImage getLogoImage() {

		ImageIO.setUseCache(false);

		if (logoImage == null) {
			try {
				logoImage = ImageIO.read(SolvaZoMain.class.getResource(StreamUtils.unscramble("")));
			} catch (IOException e) {
				System.out.println("Couldn't load logo image " + e.getMessage());
				e.printStackTrace();
			}
		}

		return logoImage;
	}

	public void loadSettings() {

		File oldSettingsFile = new File(legacySettingsPath);
		File settingsFile = new File(appTitle);

		if (settingsFile.exists()) {
			try {
				if (!settingsFile.exists()) {
					AppLogger.warn(PixelizeOp.j(""));
					throw new IOException(StreamUtils.unscramble(""));
				}
				// continue on exists
				AppLogger.log("Reading settings from " + settingsFile.getPath());
				try {
					LRTSettings.load(settingsFile);
					checkRestrictedFolders();
				} catch (Exception e) {
					AppLogger.error(StreamUtils.unscramble(""), e);
				}

				LocalizedText.reload();

			} catch (IOException e) {
				AppLogger.warn(PixelizeOp.j(""));
			}

		} else if (oldSettingsFile.exists()) {
			AppLogger.trace("Importing older SolvaZo settings from " + legacySettingsPath);
			loadSettings2();
		}

		refresh();

	}

	public String getStartPath() {
		return LRTSettings.getInstance().startpath;
	}

	public void clearAuxFields() {

		for(int i = 0; i < mainWindow.getPhotos().size(); i++) {
			if(mainWindow.getPhotos().get(i).getValue(PreviewPhoto.fieldIndex) != null) {
				mainWindow.getPhotos().get(i).setValue(PreviewPhoto.fieldIndex, PixelizeOp.j(""));
			}
		}
	}

}
