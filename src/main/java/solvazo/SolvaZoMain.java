/*
 * Starts the application and keeps the state the rest of the program shares, mostly in public
 * static fields. Class initialisation derives the per-platform paths, binds one native call,
 * paints the splash text and opens the log. main stores the arguments and runs start2, which loads
 * settings, creates the single LicenseManager2, the task pool and MainWindow, checks external
 * tools and opens the last folder. The instance then serves the window: loadFolder fills the photo
 * list, applyAlignment, alignPhotos and interpolateValues spread keyframe values across the
 * photos, and processPhotos and saveSettings write metadata and settings. Most methods need
 * mainWindow and cacheManager, which start2 sets.
 */
package solvazo;

import javax.swing.SwingWorker;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPMeta;
import com.sun.jna.Native;
import com.sun.jna.WString;
import unnamed.PixelizeOp;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

import solvazo.photo.PhotoList;
import unnamed.DateFormatting;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.FileUtils;
import unnamed.LicenseInfo;
import unnamed.OptionDialogs;
import unnamed.AppInfoProvider;
import unnamed.ResourceLocator;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.ZipUtils;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Vector;
import javax.imageio.ImageIO;
import unnamed.CheckBoxCellRenderer;
import unnamed.Fingerprint;
import unnamed.LicenseManager2;
import unnamed.LinearGridSource;
import unnamed.ExifToolBridge;
import unnamed.NumberFormatUtils;
import unnamed.ParameterTable;
import unnamed.RowStore;
import com.sun.jna.NativeLong;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.net.URI;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import javax.swing.RepaintManager;
import javax.swing.UIManager;
import solvazo.photo.PreviewPhoto;
import unnamed.TaskPool;
import unnamed.ThreadCheckRepaintManager;
import java.awt.AlphaComposite;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;
import solvazo.photo.ReferencePoints;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import unnamed.ParseFailure;
import unnamed.SplineCurve3;
import unnamed.TextDecoder;
import unnamed.Vector2;
import unnamed.XmpSidecars;
import java.io.FileOutputStream;
import java.nio.file.Path;
import unnamed.ControlPanel;
import unnamed.BackgroundTask;
import unnamed.MainDialog;
import unnamed.TaskExecutor;
import unnamed.DeflickerPanel2;
import unnamed.RotatedRectangle;
import java.lang.reflect.Method;
import java.net.URLStreamHandler;
import unnamed.DeflickerPanel;
import unnamed.IconUtil;
import com.drew.imaging.ImageProcessingException;
import java.io.InputStream;
import solvazo.photo.SidecarFileFilter;
import unnamed.StringCodec;

public class SolvaZoMain implements ResourceLocator, AppInfoProvider {

    public static Color orangeColor;
    /**
     * Keeps isDngConverterFound's answer between calls. Class initialisation sets it to -1, so the
     * first call does the file lookups and later calls return at once.
     */
    public static int activeIndex;
    public static boolean onWindows;
    public static String documentsAppDir;
    /**
     * license, features and cacheManager all end up pointing to the one LicenseManager2 created in
     * start2. Until start2 reaches that point, all three are null.
     */
    public static LicenseManager2 license;
    public static LicenseManager2 features;
    /**
     * Null when the JVM was started without a splash image. Each splash drawing step tests for
     * that before painting.
     */
    static final SplashScreen splashScreen;
    public static boolean firstStart;
    public static boolean cancelled;
    private static BufferedImage iconImage;
    /**
     * True when a system property contains a fixed text. logSystemInfo reports it when it names
     * the runtime in the log.
     */
    public static final boolean customRuntime;
    /**
     * Width in pixels of the widest splash message measured so far. drawSplashMessage only ever
     * raises it, never lowers it.
     */
    static int retryCount;
    public static int progress;
    public static String statusMessage;
    /**
     * Upper bound that getThreadCount, getExportThreadCount and getMaxFrames apply to frameTotal.
     * Class initialisation sets it to 32.
     */
    public static int maxCores;
    public static Dimension screenSize;
    public static String appTitle2;
    public static String buildLabel;
    private static Version currentVersion;
    private static File cachedFile;
    /**
     * Created on Mac during class initialisation and deleted by exitApp. The file therefore exists
     * while the application runs, as long as the process leaves through exitApp.
     */
    public static File semaphoreFile;
    public static String demoTitle;
    private static Boolean cachedCheckResult;
    /**
     * Crop angle in degrees. checkRotation writes it into every photo when the list's common
     * rotation isn't compatible with it. Class initialisation sets it to 6.6.
     */
    public static double baseAngle;
    public static String editionName;
    private static long lastTimestamp;
    /**
     * Per-user settings folder, chosen from the OS name in the static initializer. It stays blank
     * when neither OS text matches. legacySettingsPath, appTitle and legacyLogFilePath are all
     * built from it.
     */
    public static String appDataPath;
    private boolean dirty = false;
    /**
     * Holds the files that addFile found unreadable. loadFolder clears it before loading and
     * afterwards offers to copy its entries. Iterating the copy-on-write list works on a snapshot,
     * even if entries are added meanwhile.
     */
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static Color tealColor;
    private static BufferedImage logoImage;
    private static String cachedText;
    /**
     * Path of the older properties file. loadSettings imports it through loadSettings2 only when
     * the current file is absent. saveSettings deletes it on a reset and never writes it.
     */
    public static final String legacySettingsPath;
    public static String pendingMessage;
    public static Color accentColor;
    public static boolean checkingUpdates;
    public static int exitStatus;
    public static boolean initialized = false;
    public static LicenseManager2 cacheManager;
    /**
     * If this file is set and still exists at shutdown, closeApplication passes it to runExport
     * after the window is gone and before the logs close.
     */
    public static File currentFile;
    public static int processorCount;
    /**
     * Log path under appDataPath. The log that AppLogger actually opens is buildLabel, under
     * documentsAppDir.
     */
    public static final String legacyLogFilePath;
    /**
     * Set by main and again by start2. getInstance and its aliases return whichever object was
     * stored last.
     */
    private static SolvaZoMain instance;
    /**
     * isIgnoredFolder refuses to load any folder whose path text starts with this directory.
     */
    public static final String installDir;
    public static boolean initializing;
    public static int frameCount;
    public static final String documentsDir;
    /**
     * Raw program arguments, kept by main for loadSettings2. That method turns arguments
     * containing a separator into settings overrides.
     */
    private static String[] commandLineArgs;
    /**
     * The one main window. Most instance methods dereference it without a null check, so they can
     * run only after start2 has created it.
     */
    public static MainWindow mainWindow;
    public static Color greenColor;
    public static String edition;
    /**
     * Static initialisers run in source order, so this is set before the static block below reads
     * it for appTitle2 and the splash build text. A failed bundle lookup stops the class from
     * loading.
     */
    public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));
    public static Color highlightColor;
    /**
     * Path of the current settings file: appDataPath plus SolvaZo.config. loadSettings reads it,
     * and saveSettings writes it or deletes it on a reset.
     */
    public static final String appTitle;
    /**
     * Cached answer of isDiskSupported: -1 until the first check, then 1 or 0.
     */
    public static int currentIndex;

    static {
        // getSplashScreen returns null when no splash image was configured. The painting steps
        // below test for that.
        splashScreen = SplashScreen.getSplashScreen();
        logoImage = null;
        iconImage = null;
        appTitle2 = "";
        demoTitle = "";
        editionName = "";
        edition = "";
        greenColor = new Color(192, 255, 106);
        accentColor = new Color(20, 169, 255);
        orangeColor = new Color(255, 120, 0);
        highlightColor = new Color(200, 50, 200);
        tealColor = new Color(50, 200, 200);

        installDir = System.getProperty(StreamUtils.unscramble("")) + File.separator + "SolvaZo";
        appDataPath = "";
        pendingMessage = null;
        currentVersion = null;
        statusMessage = null;
        customRuntime = System.getProperty(PixelizeOp.j("")).indexOf(StreamUtils.unscramble("")) != -1;
        lastTimestamp = 0L;
        semaphoreFile = null;
        maxCores = 32;
        initializing = false;
        cacheManager = null;
        currentFile = null;
        checkingUpdates = false;
        cancelled = false;
        pendingFiles = new CopyOnWriteArrayList<>();

        // The OS name is upper-cased once, so the two platform tests below don't depend on case.
        String os = System.getProperty(PixelizeOp.j("")).toUpperCase();
        String getEnv2;

        if (os.contains(StreamUtils.unscramble(""))) {
            // Binds the native SetCurrentProcessExplicitAppUserModelID declared in this class to a
            // library. This must run before the call on the next statement, or that call fails
            // with an UnsatisfiedLinkError.
            Native.register(PixelizeOp.j(""));

            long result = SetCurrentProcessExplicitAppUserModelID(new WString(StreamUtils.unscramble(""))).longValue();
            // A nonzero result throws. Inside a static initializer that becomes an
            // ExceptionInInitializerError, and the class can't be used at all.
            if (result != 0L) {
                throw new RuntimeException(PixelizeOp.j(""));
            }

            if (System.getenv(StreamUtils.unscramble("")).length() > 0) {
                getEnv2 = System.getenv(PixelizeOp.j("")) + File.separator + "SolvaZo";
            } else {
                System.err.println(StreamUtils.unscramble(""));
                getEnv2 = "" + File.separator + "";
            }

            appDataPath = getEnv2;

        } else if (os.contains(PixelizeOp.j(""))) {
            appDataPath = System.getProperty(StreamUtils.unscramble("")) + "/Library/Application Support/SolvaZo";
        } else {
            appDataPath = "";
        }

        // Both settings paths are derived from appDataPath, so they must be assigned after the OS
        // branches above have set it.
        legacySettingsPath = appDataPath + File.separator + "user.props";
        appTitle = appDataPath + File.separator + "SolvaZo.config";

        // documentsDir is FileSystemView's default directory, with Documents appended on Mac.
        String docs = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        if (isMac()) {
            docs = docs + File.separator + "Documents";
        }

        documentsDir = docs;
        onWindows = isWindows();

        documentsAppDir = documentsDir + File.separator + "SolvaZo";
        // buildLabel is the log file that AppLogger opens further down, inside documentsAppDir.
        buildLabel = documentsAppDir + File.separator + "SolvaZo.log";
        legacyLogFilePath = appDataPath + File.separator + "SolvaZo.log";
        // Stays 1 unless logSystemInfo runs and stores the real core count. logSystemInfo runs
        // only when the log file opens, so a failed log open leaves processorCount at 1.
        processorCount = 1;

        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));

        // Loads the logo once during class initialisation, so getCachedImage has it ready.
        getLogoImage();

        appTitle2 = messages.getString(PixelizeOp.j(""));
        // Keeps the text before the opening parenthesis and drops the character in front of it.
        // For "2.1 (beta)", indexOf('(') is 4 and substring(0, 3) gives 2.1. The bundle text must
        // contain a parenthesis after at least one character, or substring throws and class
        // initialisation fails.
        appTitle2 = appTitle2.substring(0, appTitle2.indexOf('(') - 1);

        // Splits appTitle2 at fixed separators. demoTitle takes the text before the first one and
        // edition the text after the next one. editionName is the part of edition before a further
        // separator, or all of edition.
        if (appTitle2.indexOf("") > 0) {
            demoTitle = appTitle2.substring(0, appTitle2.indexOf(""));

            if (appTitle2.contains("")) {
                edition = appTitle2.substring(appTitle2.indexOf("") + 1, appTitle2.length());
            } else {
                edition = "";
            }

            if (edition.indexOf("") > 0) {
                editionName = edition.substring(0, edition.indexOf(""));
            } else {
                editionName = edition;
            }

        } else {
            demoTitle = appTitle2;
            edition = "";
        }

        if (splashScreen != null) {
            // The version text is drawn at (30, 450) in 18 point. The build text follows in 14
            // point bold, shifted right by 1.3 times the version text's width measured in that new
            // font. A 200 pixel width puts the build text at x = 30 + 260 = 290.
            short x = 30, y = 450;

            Graphics2D splashGraphics = splashScreen.createGraphics();
            if (splashGraphics != null) {
                splashGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                splashGraphics.setPaintMode();
                splashGraphics.setColor(Color.WHITE);

                String t1 = "version " + appTitle2;
                String t2 = "Build " + messages.getString(StreamUtils.unscramble(""));

                Font splashFont;

                splashFont = new Font(PixelizeOp.j(""), Font.PLAIN, 18);
                splashGraphics.setFont(splashFont);

                splashGraphics.setColor(Color.WHITE);
                splashGraphics.drawString(t1, x, y);
                splashFont = new Font(StreamUtils.unscramble(""), Font.BOLD, 14);
                splashGraphics.setFont(splashFont);
                splashGraphics.setColor(new Color(200, 200, 200));

                FontMetrics fm = splashGraphics.getFontMetrics(splashGraphics.getFont());
                int wd = fm.stringWidth(t1);
                splashGraphics.drawString(t2, x + (int) (wd * 1.3f), 450);
                // update pushes the drawing to the screen. The one-second pause keeps the text
                // visible before start-up continues; an interruption only shortens the pause.
                splashScreen.update();

                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
        }

        File folderFile = new File(documentsAppDir);

        // mkdir creates only the last folder level, so it fails when the Documents folder itself
        // is missing. Either way, start-up continues and the log open below is tried.
        if (!folderFile.exists()) {
            // create new folder in Documents for log file
            if (folderFile.mkdir()) {
                System.out.println("Created folder Documents" + File.separator + "SolvaZo");
            } else {
                System.out.println("Couldn't create folder Documents" + File.separator + "SolvaZo");
            }
        }

        // logSystemInfo writes through AppLogger, so it is called only after the log file opened.
        if (AppLogger.openFile(buildLabel)) {
            logSystemInfo();
            AppLogger.trace("Created Log file: " + folderFile.getPath());
        } else {
            System.out.println("Couldn't create log file at" + buildLabel);
        }

        if (isMac()) {
            semaphoreFile = new File(PixelizeOp.j(""));

            try {
                // A failed touch is only logged. semaphoreFile stays set, and exitApp tests exists
                // before deleting it.
                FileUtils.touchFile(semaphoreFile);
                AppLogger.trace("Created semaphore file: " + semaphoreFile.getPath());
            } catch (IOException ex) {
                AppLogger.warn("Couldn't create semaphore file: " + semaphoreFile.getPath() + " " + ex.getMessage());
            }
        }

        // The -1 values mark isDngConverterFound, isDiskSupported and isFfmpegAvailable as not yet
        // run, so each does its real check on the first call.
        activeIndex = -1;
        currentIndex = -1;
        exitStatus = -1;
        firstStart = true;
        progress = 0;
        frameCount = 0;
        cachedText = null;
        instance = null;
        baseAngle = 6.6;
        retryCount = 0;
        cachedCheckResult = null;
        cachedFile = null;
    }

    /**
     * Runs when hasFutureDate reports a photo dated in the future: asks whether to correct the
     * dates. Only the Yes choice calls correctFutureDates; closing the dialog acts like No.
     * Showing the dialog throws HeadlessException without a display. checkRotation calls this at
     * the end of each non-empty check.
     */
    public void confirmAction(PhotoList photoList) throws HeadlessException {

        if (photoList.hasFutureDate()) {
            AppLogger.info(PixelizeOp.j(""));

            int choice = -1;
            choice = OptionDialogs.showOptionDialogForResult(mainWindow,
                    LocalizedText.get(StreamUtils.unscramble("")),
                    LocalizedText.get(PixelizeOp.j("")
                    ),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null,
                    new String[]{LocalizedText.get("YES"), LocalizedText.get("")},
                    LocalizedText.get("YES"));

            if (choice == JOptionPane.YES_OPTION) {
                mainWindow.correctFutureDates();
            }
        }
    }

    // Title text for the main window, including the license details
    public String getWindowTitle() {
        // verify is asked once here. Its answer is reused for both the license part and the expiry
        // part of the title.
        boolean registered = license.verify();
        // The licensee is trimmed. A blank holder name also leaves out the extra text that would
        // follow the base title.
        String licensee = !license.getHolderName().isEmpty() ? license.getHolderName().trim() : "";
        // Title parts in order: base text, optional holder part, appTitle2, a Mac part with an
        // extra Apple Silicon piece, then a Windows part. isMac and isWindows can't both hold, so
        // at most one platform part appears.
        String title = new Fingerprint(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString()
                + (!license.getHolderName().isEmpty() ? PixelizeOp.j("") : "") + " " + appTitle2 + (isMac()
                ? "" + new Fingerprint(new long[]{-4002539366203053373L, 2869139126485750330L}).toString()
                + (isAppleSilicon() ? "" + new Fingerprint(new long[]{6186620682848581093L, -1125117982823431488L}).toString() : "") + ""
                : "") + (isWindows()
                ? "" + new Fingerprint(new long[]{1966154599776140185L, -2373898088252517041L}).toString() + "" : "");
        if (registered) {
            title = title + new Fingerprint(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()
                    + " " + license.getType() + "" + licensee;
            // The expiry date is appended only when none of isLifetime, isPerpetual and
            // isUnlimited holds.
            if (!license.isLifetime() && !license.isPerpetual() && !license.isUnlimited()) {
                title = title + "" + DateFormatting.formatDate(license.getLicenseContent().getNotAfter()) + " " + new Fingerprint(new long[]{})
                        .toString();
            }
        } else {
            title = title + new Fingerprint(new long[]{})
                    .toString();
        }
        return title;
    }

    private static void logSystemInfo() {
        String buildInfo = messages.getString(StreamUtils.unscramble(""));
        String header = "SolvaZo " + buildInfo + " Build " + getBuildNumber();
        // Falls back to the current year. The substring below replaces it with the text from after
        // one separator up to five characters past the start of another. If either separator is
        // missing, the resulting exception only logs a warning and the current year stays.
        String year = "" + Calendar.getInstance().get(Calendar.YEAR);
        try {
            year = buildInfo.substring(buildInfo.indexOf(PixelizeOp.j("")) + 1, buildInfo.indexOf(StreamUtils.unscramble("")) + 5);
        } catch (Exception ex) {
            AppLogger.warn(PixelizeOp.j(""));
        }
        AppLogger.log(header);
        AppLogger.log("" + year + " Jane Doe, https://vendor.example");
        AppLogger.log("Running on: " + System.getProperty(StreamUtils.unscramble("")) + ""
                + System.getProperty(PixelizeOp.j("")) + ", Locale: " + Locale.getDefault() + " ");
        if (isWindows()) {
            boolean is64Bit = isWindows64Bit();
            AppLogger.log("Windows architecture: " + (is64Bit ? StreamUtils.unscramble("") : PixelizeOp.j("")));
        } else {
            AppLogger.log("Mac Architecture: "
                    + (isAppleSilicon() ? StreamUtils.unscramble("") : PixelizeOp.j("")));
        }
        AppLogger.log("OS Version: " + System.getProperty(StreamUtils.unscramble("")));
        processorCount = Runtime.getRuntime().availableProcessors();
        AppLogger.log("Runtime: " + (customRuntime ? PixelizeOp.j("") : StreamUtils.unscramble("")));
        AppLogger.log("Found " + processorCount + " processor cores.");
        AppLogger.log("File encoding: " + System.getProperty(PixelizeOp.j("")));
        AppLogger.log("Default charset: " + Charset.defaultCharset());
    }

    public static boolean isEnabled() {
        return true;
    }

    /**
     * Stores 1 for Yes and 0 for No, then confirms the choice with a message. Closing the dialog
     * returns -1 and leaves betaVersionNotifications unchanged. start2 asks while the value is
     * negative, so the question comes back on the next start.
     */
    public void askForBetaNotifications() {
        int choice = OptionDialogs.showOptionDialogForResult(mainWindow,
                LocalizedText.get(PixelizeOp.j("")) + "" + LocalizedText.get(StreamUtils.unscramble("")),
                LocalizedText.get(PixelizeOp.j("")), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                new String[]{LocalizedText.get("YES"), LocalizedText.get("")}, LocalizedText.get(""));
        if (choice == 0) {
            LRTSettings.getInstance().betaVersionNotifications = 1;
            mainWindow.showMessage("", LocalizedText.get(StreamUtils.unscramble("")) + ""
                    + LocalizedText.get(PixelizeOp.j("")), true);
        } else if (choice == 1) {
            LRTSettings.getInstance().betaVersionNotifications = 0;
            mainWindow.showMessage("", LocalizedText.get(StreamUtils.unscramble("")) + ""
                    + LocalizedText.get(PixelizeOp.j("")), true);
        }
    }

    // Unpacks the downloaded archive next to itself and starts the updater found in it
    private void installUpdate(File archive) {
        try {
            // Unzips into the archive's own folder. A failure is logged, and the method still goes
            // on to look for the updater, which may then be missing.
            ZipUtils.unzip(archive.getPath(), archive.getParent());
        } catch (IOException ex) {
            AppLogger.error(PixelizeOp.j(""),
                    ex);
        }
        File updater = null;
        try {
            // The updater's name comes from the archive's entry list. If that lookup throws,
            // updater stays null and nothing is run.
            updater = new File(archive.getParent() + File.separator + ZipUtils.findEntryName(archive.getPath(), StreamUtils.unscramble("")));
        } catch (IOException ex) {
            AppLogger.error(PixelizeOp.j(""),
                    ex);
        }
        if (updater != null && updater.exists()) {
            AppLogger.trace("Extracted the executable updater: " + updater.getName());
            // The command array goes to exec as separate arguments, so the updater path needs no
            // quoting even when it contains spaces.
            String[] command = {StreamUtils.unscramble(""), PixelizeOp.j(""), StreamUtils.unscramble(""),
                    PixelizeOp.j(""),
                    StreamUtils.unscramble(""), updater.getPath(), PixelizeOp.j("")};
            AppLogger.trace(StreamUtils.unscramble(""));
            try {
                Process process = Runtime.getRuntime().exec(command);
                // waitFor blocks the calling thread until the updater process exits.
                // closeApplication reaches this during shutdown through runExport.
                process.waitFor();
            } catch (IOException | InterruptedException ex) {
                AppLogger.error(PixelizeOp.j(""),
                        ex);
                mainWindow.showError("SolvaZo " + LocalizedText.get(StreamUtils.unscramble("")),
                        LocalizedText.get(PixelizeOp.j("")) + "" + updater.getPath()
                        + "" + LocalizedText.get(StreamUtils.unscramble("")), true);
            }
        }
    }

	public static boolean debugEnabled;

	/**
	 * Load saved settings from the settings file.
	 * If no Settings file exists all settings are left at initial values.
	 */
	public void loadSettings2() {

		// The properties start empty. Keys missing from both the file and the arguments leave the
		// matching LRTSettings fields at their current values.
		final Properties props = new Properties();

		// read from the config file, if available
		FileInputStream input = null;

		try {
			// A missing legacy file only logs. The command-line overrides below still apply to the
			// empty properties.
			input = new FileInputStream(legacySettingsPath);

			// load a properties file
			props.load(input);
		} catch (FileNotFoundException e) {
			AppLogger.info(PixelizeOp.j(""));
		} catch (IOException e) {
			AppLogger.error(StreamUtils.unscramble(""), e);
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// apply command line arguments to in-memory properties
		if (commandLineArgs != null && commandLineArgs.length > 0) {
			// Qualifying arguments become properties after the file has loaded, so they win over
			// its values. The key ends at the first separator, and the value keeps everything
			// after it.
			for (String cmdline : commandLineArgs) {
				if (cmdline != null && !cmdline.isEmpty() && !cmdline.startsWith("") && cmdline.contains(PixelizeOp.j(""))) {
					int idx = cmdline.indexOf(StreamUtils.unscramble(""));
					String key = cmdline.substring(0, idx);
					String val = cmdline.substring(idx + 1);
					// key and val can't be null here. An argument with nothing before or after the
					// separator is dropped.
					if (key != null && val != null && !key.isEmpty() && !val.isEmpty()) {
						props.setProperty(key, val);
						AppLogger.trace("" + key + "" + val);
					}
				}
			}
		}

		// startpath is taken only if that folder still exists, so start-up won't try to open a
		// folder that was deleted since it was saved.
		if (props.getProperty(PixelizeOp.j("")) != null) {
			File startpath = new File(props.getProperty(StreamUtils.unscramble("")));
			if (startpath != null && startpath.exists()) {
				LRTSettings.getInstance().startpath = props.getProperty(PixelizeOp.j(""));
			}
		}

		String parsed = null;

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().configVersion = parsed;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			// This key can only turn the version check off. Any other text leaves
			// checkForNewVersion as it was.
			if (parsed.equalsIgnoreCase(StreamUtils.unscramble(""))) {
				LRTSettings.getInstance().checkForNewVersion = false;
			}
		}

		int value = 0;
		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				// Each numeric key follows the same pattern. The assignment comes after parseInt,
				// so an unparsable value logs an error and leaves the setting unchanged.
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().defaultMaskVersion = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			// The language is reloaded at once, so localized text produced later in start-up uses
			// it.
			LRTSettings.getInstance().defaultLanguage = parsed;
			LocalizedText.reloadLanguage();
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				// Only the value 1 turns colour management on; any other number turns it off.
				LRTSettings.getInstance().colorManagementActive = value == 1 ? true : false;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().previewIccProfile = props.getProperty(StreamUtils.unscramble(""));
			// This runs after the colour-management key. A blank or missing profile path therefore
			// switches colour management off again, even if the previous key just turned it on.
			if (LRTSettings.getInstance().previewIccProfile.isEmpty() || !new File(LRTSettings.getInstance().previewIccProfile).exists()) {
				AppLogger.trace(PixelizeOp.j(""));
				LRTSettings.getInstance().previewIccProfile = "";
				LRTSettings.getInstance().colorManagementActive = false;
			}
		}

		// load saved size and position of main window

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				// Window corners are stored as left-top and right-bottom. start2 treats -1 in any
				// of the four as no saved position and computes new bounds.
				LRTSettings.getInstance().screenposx1 = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().screenposy1 = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().screenposx2 = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().screenposy2 = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				// The preview window's corners use the same layout. saveSettings writes them only
				// while a preview window exists.
				LRTSettings.getInstance().previewposx1 = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().previewposy1 = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().previewposx2 = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().previewposy2 = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				// Passed unchanged to setExtendedState in start2.
				LRTSettings.getInstance().screenState = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				// start2 restores the divider only for values of at least 250.
				LRTSettings.getInstance().dividerlocation = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		// default crop enabled
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			// Boolean keys compare against one fixed text, ignoring case. Any other text,
			// including a misspelling, sets the flag to false.
			LRTSettings.getInstance().setDefaultCrop = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				// Clamped to 5 through 60 frames per second: 120 becomes 60 and 0 becomes 5.
				if (value < 5)
					value = 5;
				if (value > 60)
					value = 60;

				LRTSettings.getInstance().playbackFps = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		float referenceX1;
		float referenceY1;
		float referenceX2;
		float referenceY2;
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				// The four default reference coordinates parse as floats. A malformed one logs an
				// error and keeps its previous value.
				referenceX1 = Float.parseFloat(parsed);
				LRTSettings.getInstance().defaultReferenceX1 = referenceX1;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				referenceY1 = Float.parseFloat(parsed);
				LRTSettings.getInstance().defaultReferenceY1 = referenceY1;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				referenceX2 = Float.parseFloat(parsed);
				LRTSettings.getInstance().defaultReferenceX2 = referenceX2;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				referenceY2 = Float.parseFloat(parsed);
				LRTSettings.getInstance().defaultReferenceY2 = referenceY2;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().showPreviewReminder = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().showCaptureTime = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().showPlaybackDuration = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().countFromOne = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			LRTSettings.getInstance().importerSourcePath = props.getProperty(PixelizeOp.j(""));
			// A source path that no longer exists falls back to the root separator. A missing
			// destination path falls back to a directory taken from a system property.
			if (LRTSettings.getInstance().importerSourcePath == null || !new File(LRTSettings.getInstance().importerSourcePath).exists()) {
				LRTSettings.getInstance().importerSourcePath = File.separator;
			}
		}
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			LRTSettings.getInstance().importerDestPath = props.getProperty(StreamUtils.unscramble(""));
			if (LRTSettings.getInstance().importerDestPath == null || !new File(LRTSettings.getInstance().importerDestPath).exists()) {
				LRTSettings.getInstance().importerDestPath = new File(System.getProperty(PixelizeOp.j(""))).getPath();
			}
		}
		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				int videoQuality = Integer.parseInt(props.getProperty(StreamUtils.unscramble("")));
				LRTSettings.getInstance().lastRenderSettings.setOutputQuality(videoQuality);
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				// The integer division happens before the multiplication. 1920 gives 1920 / 16 =
				// 120, times 9 = 1080; 1000 gives 62 times 9 = 558 rather than 562.
				int frameWidth = Integer.parseInt(props.getProperty(StreamUtils.unscramble("")));
				// older settings stored a width; derive the 16:9 height from it
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(frameWidth / 16 * 9);
				// props is local and isn't stored back here, so removing the key only affects
				// lookups later in this method.
				props.remove(PixelizeOp.j(""));
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				LRTSettings.getInstance().lastRenderSettings.setOutputResV(Integer.parseInt(parsed));
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().lastRenderSettings.setEncoder(parsed);
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			LRTSettings.getInstance().lastRenderSettings.setFrameSize(props.getProperty(PixelizeOp.j("")));
			props.remove(StreamUtils.unscramble(""));
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().lastRenderSettings.setFrameSize(parsed);
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().lastRenderSettings.setBitrate(value);
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				// The frame rate is parsed as a whole number and handed on as text. A stored
				// fraction such as 29.97 fails to parse and is skipped without a message.
				LRTSettings.getInstance().lastRenderSettings.setFrameRate("" + value);
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().renderDeleteTemp = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().renderConstrainCrop = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				float farvalue = Float.parseFloat(parsed);
				LRTSettings.getInstance().renderAR = farvalue;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		float farvalue = 0.0f;
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				farvalue = Float.parseFloat(parsed);
				LRTSettings.getInstance().lastRenderSettings.setSpeed(farvalue);
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().lastRenderSettings.setCodec(props.getProperty(StreamUtils.unscramble("")));
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().renderMotionBlur = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().renderStabilization = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().renderLastPath = props.getProperty(StreamUtils.unscramble(""));
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().compositionLastPath = props.getProperty(StreamUtils.unscramble(""));
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().importVideoLastPath = props.getProperty(StreamUtils.unscramble(""));
			if (LRTSettings.getInstance().importVideoLastPath == null || !new File(LRTSettings.getInstance().importVideoLastPath).exists()) {
				LRTSettings.getInstance().importVideoLastPath = new File(System.getProperty(PixelizeOp.j(""))).getPath();
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().renderCopyrightEnabled = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().renderCopyrightText = props.getProperty(StreamUtils.unscramble(""));
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().renderTimeOverlay = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().renderSharpen = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().renderSound = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().renderReveal = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().showBuildNumber = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().disableTooltips = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().demoMode = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().showHiddenFolders = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().numberOfThreads = value;
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().renderMotionBlurLevel = value;
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().compositionOverwrite = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().compositionDirection = parsed;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().compositionInvert = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().compositionTransition = value;
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().compositionStripes = value;
			} catch (NumberFormatException e) {}
		}
		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().deflickerMultipass = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().dismissDialogCores = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			parsed = props.getProperty(StreamUtils.unscramble(""));
			LRTSettings.getInstance().deflickerMarkAsFinished = parsed.equalsIgnoreCase(PixelizeOp.j("")) ? true : false;
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().deflickerIncreaseRating = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		int volume = 0;
		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				volume = Integer.parseInt(parsed);
				LRTSettings.getInstance().volumeLevel = volume;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		// restrict folders enabled
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().restrictFoldersOn = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

	} 
	/**
	 * The folder being worked on. loadFolder sets it from the main window before any other checks.
	 * prepareOutputDir, clearTempFiles, refreshCurrentFolder and the path getters all build on it.
	 */
	private static String folderPath;
	public static String    buildTag;
	// When set, the rotation reference is taken from the first photo and kept for all others
	public static boolean fixedRotationBase;
	
	
	
	/**
	 * Case-insensitive test of the OS name against one fixed text. isDngConverterFound,
	 * isFfmpegAvailable, getDngConverterPath2 and runExport use it to pick locations and steps.
	 */
	public static boolean isPlatformMatch() {
	String osName = System.getProperty(StreamUtils.unscramble(""));
	return osName.toLowerCase().indexOf(PixelizeOp.j("")) >= 0;
}
	


	
	/**
	 * True for four fixed values, compared ignoring case. Also true for any value with a fixed
	 * prefix when isPlatformMatch holds; that prefix test is case-sensitive.
	 */
	public static boolean matchesFilter(String value) {
		return value.equalsIgnoreCase(StreamUtils.unscramble("")) 
			   || value.equalsIgnoreCase(PixelizeOp.j(""))
			   || value.equalsIgnoreCase(StreamUtils.unscramble("")) 
			   || value.equalsIgnoreCase(PixelizeOp.j(""))
			   || (isPlatformMatch() && value.startsWith(StreamUtils.unscramble(""))); 
	}
	


	

	/**
	 * Needs cacheManager from start2. With a verified license it joins holder name, serial,
	 * organisation and capitalised license type between fixed texts; the serial appears only when
	 * isInvalid holds. Without verification, a fixed text is returned.
	 */
	public String getSummary()
	{
		
		if(cacheManager.verify())
		{
			String coroutineState = "";
			if(
				  cacheManager.isInvalid()
			)
				coroutineState = cacheManager.getSerial().trim();
			if(!coroutineState.isEmpty()) coroutineState = coroutineState+"";
			return new Fingerprint(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()+cacheManager.getHolderName() + ""+coroutineState +cacheManager.getOrganization() + "" + StringUtils.capitalizeFirst(cacheManager.getType()) + " " + new Fingerprint(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
		}
		else
		{
			return new Fingerprint(new long[]{}).toString();
		}
	}
		

	
	/**
	 * Writes the project settings into a subfolder of folderPath through saveSettingsFile. With no
	 * photos loaded it does nothing.
	 */
	public void prepareOutputDir()
	{
		if(mainWindow.getPhotoList() == null || mainWindow.getPhotoList().isEmpty()) return;
		File targetPath = new File(folderPath + File.separator+"");
		if (!targetPath.exists())
		{
			// When the subfolder has to be created, the photo list is locked first. If mkdir then
			// fails, the method logs and returns without saving, and the list stays locked.
			mainWindow.getPhotoList().setLocked(true);
			if(!targetPath.mkdir())
			{
				AppLogger.warn("" + targetPath.getPath());
				return;
			}
		}
		saveSettingsFile(targetPath);
	}
	

	
	/**
	 * Enables or disables the editing controls from the list state. A null or empty list disables
	 * them. Otherwise they are disabled only when every condition holds and the rotation gets
	 * reset, and enabled when any condition fails. When all conditions hold but the rotation is
	 * acceptable, the controls stay as they were.
	 */
	public void checkRotation(solvazo.photo.PhotoList p) {
		if(p == null || p.size() == 0)
			mainWindow.setControlsEnabled(false);
		else
		{
			boolean noWhiteBalance = p.noneHaveValue();
			if(!noWhiteBalance && arePhotosReady(p) && hasNoValues(p) && p.allHaveConfig())
			{
				double rotation = p.commonValue();
				// A nonzero rotation not compatible with baseAngle is replaced by baseAngle in
				// every photo's crop angle.
				if(rotation != 0 && !ParameterTable.isCompatible(rotation, baseAngle)) { 
					for(solvazo.photo.PreviewPhoto photo : p) { 
						photo.setValue(solvazo.photo.PreviewPhoto.COL_CROP_ANGLE, baseAngle);
					}
					AppLogger.trace(StreamUtils.unscramble(""));
					mainWindow.setControlsEnabled(false);
				}
			}
			else
				mainWindow.setControlsEnabled(true);
			confirmAction(p);
		}
	}

	
	/**
	 * Spreads values over the photo list column by column. A selection of fewer than two photos
	 * falls back to the whole list, and the method returns if that list is also too short.
	 * selectedCol limits the work to one column; -1 means all columns, followed by crop alignment
	 * at the end.
	 */
	public void applyAlignment(solvazo.photo.PhotoList p, final int selectedCol)
	{

		if(p.size() < 2)
			p = mainWindow.getPhotoList();
		if(p.size() < 2)
			return; 
		final int startIndex = 0;
		final int endIndex = p.size()-1;
		final solvazo.photo.PreviewPhoto startPhoto = p.get(startIndex);
		final solvazo.photo.PreviewPhoto endPhoto = p.get(endIndex);
		for(int i = PhotoTableModel.editableFromColumn; i < startPhoto.getValues().length; i++)
		{

			// An interrupted thread stops the loop and clears the status. Columns already handled
			// keep their new values, and alignPhotos, normalizeAngles and the final refresh are
			// skipped.
			if (Thread.currentThread().isInterrupted())
			{
				mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
				AppLogger.trace(StreamUtils.unscramble(""));
				return;
			}
			int type = 0;
			// The mode column is handled first. If a photo flagged for mode 4 carries one fixed
			// mode value, the first photo takes another fixed mode value; then every photo applies
			// its default mode.
			if(i == solvazo.photo.PreviewPhoto.COL_MODE)
			{

				for(solvazo.photo.PreviewPhoto photo : p){
					if(photo.matchesMode(4))
						if(photo.getValue(solvazo.photo.PreviewPhoto.COL_MODE) != null 
								&& photo.getValue(solvazo.photo.PreviewPhoto.COL_MODE).equals(PixelizeOp.j("")))
						{
							p.get(0).setValue(solvazo.photo.PreviewPhoto.COL_MODE,StreamUtils.unscramble(""));
							mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.COL_MODE+PhotoTableModel.extraColumnOffset);
							break; 
						}
				}

				for(solvazo.photo.PreviewPhoto photo : p) {
					photo.applyDefaultMode();
				}
				// When the first photo ends up with the fixed mode value, its two bias values and
				// two zero values are cleared and their columns announced to the table.
				if(p.get(0).getValue(solvazo.photo.PreviewPhoto.COL_MODE) != null 
						&& p.get(0).getValue(solvazo.photo.PreviewPhoto.COL_MODE)
						.equals(PixelizeOp.j("")))
				{
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.COL_BIAS_A,						null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.COL_BIAS_B,							null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.COL_ZERO_A,		null);
					(p.get(0)).setValue(solvazo.photo.PreviewPhoto.COL_ZERO_B,null);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.COL_BIAS_A+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.COL_BIAS_B+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.COL_ZERO_A+PhotoTableModel.extraColumnOffset);
					mainWindow.notifyColumnChanged(solvazo.photo.PreviewPhoto.COL_ZERO_B+PhotoTableModel.extraColumnOffset);
				}
			}
			// A column that is empty in the first photo isn't interpolated. If the photos disagree
			// on it, the column is cleared in all of them.
			if (startPhoto.getValue(i) == null)
			{

				if(!p.allSameValue(i)){ 

					for (int j = 0; j < p.size(); j++)
					{

						p.get(j).setValue(i, null);
					}
				}
				continue; 
			}
			// Only columns whose header check box is selected take part. The header renderer is
			// cast to CheckBoxCellRenderer, so every editable column needs that renderer.
			CheckBoxCellRenderer cbc = (CheckBoxCellRenderer) mainWindow.getColumn(i+PhotoTableModel.extraColumnOffset).getHeaderRenderer();

			if (cbc.isSelectedState())
			{

				if(!solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble(""))
						&& !solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j("")))
				{
					// type picks the photo flag that marks keyframes: 4 by default, or 5 for
					// prefixed fields when any photo carries flag 5.
					type = 4;


					if(solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(StreamUtils.unscramble("")))
					{ 

						if(p.countWithFlag(5) > 0)
							type = 5;
						else
							type = 4;
					}
					// A type 5 column lacking the second fixed prefix is skipped. So is every
					// column other than selectedCol when one was given.
					if(type == 5 && !solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(PixelizeOp.j("")))
						continue; 
					if (selectedCol != -1 && i != selectedCol) continue; 

					int changeCountForType = p.countChanges(type); 
					int flaggedCountForType = p.countWithFlag(type); 
					// A column that is constant across the flagged photos gets the first flagged
					// photo's value in every photo, or the first photo's value when none is
					// flagged. The table refresh is queued with runLater.
					if(p.isConstantAcross(i, type)) 
					{
						solvazo.photo.PreviewPhoto common = p.findFirstWithFlag(type);
						if(common == null)
							common = startPhoto;
						for(int j = 0; j < p.size(); j++)
						{						
							p.get(j).setValue(i, common.getValue(i));
						}
						final int column = i;
						MainWindow.runLater(() -> {
							mainWindow.getTableModel().refreshColumn(column+PhotoTableModel.extraColumnOffset);
							mainWindow.getTable().repaint();
						});
						continue; 
					}





										// Otherwise exactly one case applies. Prefixed fields with
										// fewer than two flagged photos, and the two named fields
										// when their values differ, are only announced to the
										// table. Three or more changes go to copyCellToAll, and
										// fields with a further fixed prefix also need three type
										// 5 changes for that. Anything else goes through
										// applyColumnValues with a LinearGridSource.
										if(flaggedCountForType < 2 && solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(StreamUtils.unscramble("")))
					{
						mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset);

					}
					else
						if(solvazo.photo.PreviewPhoto.getFieldName(i).equals(PixelizeOp.j("")) 
								&& !p.allSameValue(i)) {
							mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset); 
						}
					else
						if(solvazo.photo.PreviewPhoto.getFieldName(i).equals(StreamUtils.unscramble("")) 
								&& !p.allSameValue(i)) {
							mainWindow.notifyColumnChanged(i+PhotoTableModel.extraColumnOffset); 
						}



					else
						if(changeCountForType >= 3 					
								&& (! solvazo.photo.PreviewPhoto.getFieldName(i).startsWith(PixelizeOp.j("")) 
										|| p.countChanges(5) >= 3 
										)
								)
					{

						copyCellToAll(p, type, i);
					}
					else 
					{

						applyColumnValues(p, new LinearGridSource(), i);
					}



					// Checked again after the change. If the column came out constant, one value
					// is written to every photo, taken from the first flagged photo of the main
					// window's list.
					if(p.isConstantAcross(i, type)) {
						solvazo.photo.PreviewPhoto common = mainWindow.getPhotoList().findFirstWithFlag(type);
						if(common == null)
							common = startPhoto;
						for(int j = 0; j < p.size(); j++) {
							p.get(j).setValue(i, common.getValue(i));
						}
					}

					// These table refreshes run on the calling thread, unlike the queued refresh
					// above.
					mainWindow.getTableModel().refreshColumn(i+PhotoTableModel.extraColumnOffset); 
					mainWindow.getTableModel().refreshColumn(1);
				}
			}
		}


		RowStore pr ;
		// Crop alignment runs only for a full pass. With fewer than three type 5 changes it
		// interpolates linearly through LinearGridSource; otherwise it uses the spline in
		// interpolateValues.
		if(selectedCol == -1)
		{
			if(p.countChanges(5) < 3) {
				pr = new LinearGridSource();
				alignPhotos(pr, p); 
			} else
				alignPhotos(null, p); 
		}
		// Every pass that reaches this point folds angles back into range, clears the deflicker
		// values and refreshes the table and window.
		normalizeAngles(); 
		p.clearDeflickerValues(); 
		mainWindow.getTableModel().refreshColumn(1); 
		mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
		mainWindow.refreshAll();
	}
	
	
	// Interpolates the crop rectangle and angle of all photos from their centers, radii and angles
	public boolean alignPhotos(RowStore pr, solvazo.photo.PhotoList p)
	{
		// Keyframe flag 5 is used when any photo of the main list has a type 5 change, else 4. The
		// method returns false without changes if the photos differ in key, if the crop header
		// check box is clear, if any crop value is missing, if all photos share one diagonal
		// angle, or if a result is not a number.
		int type = 4;
		if(mainWindow.getPhotoList().countChanges(5) > 0 )
			type = 5;
		if(!p.allSameKey()) 
		{

			return false;
		}
		Vector materials = new Vector();
		Vector vx = new Vector();
		Vector vy = new Vector();
		Vector va = new Vector();
		final int left = solvazo.photo.PreviewPhoto.COL_CROP_LEFT;
		final int top = solvazo.photo.PreviewPhoto.COL_CROP_TOP;
		final int right = solvazo.photo.PreviewPhoto.COL_CROP_RIGHT;
		final int bottom = solvazo.photo.PreviewPhoto.COL_CROP_BOTTOM;
		final int angle = solvazo.photo.PreviewPhoto.COL_CROP_ANGLE;



		double aspectRatio = 1.5;
		Double bAngle = null;
		boolean outOfBounds = false;
		CheckBoxCellRenderer cbc = (CheckBoxCellRenderer) mainWindow.getColumn(solvazo.photo.PreviewPhoto.COL_CROP_FIRST+PhotoTableModel.extraColumnOffset).getHeaderRenderer();
		if(!cbc.isSelectedState())
			return false;
		mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
		// lastR holds the previous photo's diagonal angle. allA_Same turns false once a photo's
		// angle differs from the one before it.
		double lastR = Double.NEGATIVE_INFINITY;
		boolean allA_Same = true;

		for(int i = 0; i < p.size(); i++)
		{
			solvazo.photo.PreviewPhoto photo = p.get(i);
			double width = photo.getOriginalWidth();	
			double height = photo.getOriginalHeight();
			// Crop values are fractions of width and height. Multiplying the x values by the
			// aspect ratio makes the diagonal's angle the true geometric one. For a 6000 by 4000
			// photo the ratio is 1.5, so left 0.1 and right 0.9 become 0.15 and 1.35.
			aspectRatio = width/height;
			Double b = (Double) photo.getValue(left);
			Double t = (Double) photo.getValue(top);
			Double ri = (Double) photo.getValue(right);
			Double bo = (Double) photo.getValue(bottom);
			Double a = (Double) photo.getValue(angle);
			if(b == null || t == null || ri == null || bo == null || a == null)
			{

				mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
				return false;
			}
			double l =  b != null ? b : 0 ;
			l *= aspectRatio;
			t  = t != null ?  t :0;
			ri = ri != null ? ri : 1;
			ri *= aspectRatio;
			bo = bo != null ? bo : 1;
			a = a  !=  null ? a.doubleValue() : 1	;
			double minX = (l < ri) ? l : ri; 
			double maxX = (ri > l) ? ri : l;
			double minY = (t < bo) ? t : bo;
			double maxY = (bo > t) ? bo : t;
			double x = minX + (maxX - minX)/2;
			double y = minY + (maxY - minY)/2; 
			// Each crop becomes a centre, a half-diagonal and a diagonal angle. Continuing with
			// top 0.2 and bottom 0.8: the centre is (0.75, 0.5), r = sqrt(0.36 + 0.09) ≈ 0.671,
			// and teta = atan(0.6 / 1.2) ≈ 0.464 radians.
			double r = Math.sqrt((x-minX)*(x-minX) + (y-minY)*(y-minY));
			double teta = Math.atan((bo-t)/(ri-l));

			double deg = Math.toRadians(a); 

			double base ;
			// bAngle is the diagonal angle minus the crop angle, in radians. With
			// fixedRotationBase the first photo's difference is kept. Otherwise each photo
			// overwrites it, and the last photo's difference is used for all.
			if(fixedRotationBase) {
				if(bAngle == null) {
					bAngle = teta - deg;
					base = deg;
				} else {
					base = teta - bAngle;
				}
			} else {
				bAngle = teta - deg;
				base = deg;
			}


			vx.add(x);
			vy.add(y);
			materials.add(r); 
			va.add(teta); 
			if(lastR != teta)
			{
				if(lastR != Double.NEGATIVE_INFINITY)
					allA_Same = false;
				lastR = teta;
			}
		}
		if(allA_Same) 
		{
			return false;
		}



		// Linear interpolation through pr applies only while fewer than three type 5 changes
		// exist. Otherwise interpolateValues runs, and it leaves lists of two or fewer photos
		// untouched.
		if(pr != null && mainWindow.getPhotoList().countChanges(5) < 3) 
		{
			vx = pr.interpolate(vx, "");
			vy = pr.interpolate(vy, "");
			materials = pr.interpolate(materials, "");
			va = pr.interpolate(va, "");
		}
		else 
		{
			interpolateValues(p, vx, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, vy, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, materials, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
			interpolateValues(p, va, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, type);
		}

		// Converts centre, radius and angle back to crop edges. In the example, 0.75 − 0.671 ×
		// cos(0.464) ≈ 0.15, and dividing by 1.5 gives left 0.1 again. The division uses the
		// aspect ratio left over from the last photo read, for every photo.
		for(int i = 0; i < p.size(); i++) {
			mainWindow.setStatus(StreamUtils.unscramble(""),LocalizedText.get(PixelizeOp.j("")),i,p.size());

			solvazo.photo.PreviewPhoto photo = p.get(i);
			double teta = (Double)va.get(i);
			double x = (Double)vx.get(i);
			double y = (Double)vy.get(i);
			double r = (Double)materials.get(i);
			// The crop angle becomes the diagonal angle minus bAngle, converted to degrees further
			// down.
			double base = teta - bAngle;
			double l = (x - r*Math.cos(teta));
			double t = (y - r*Math.sin(teta));
			double ri = (x + r*Math.cos(teta));
			double bo = (y + r*Math.sin(teta));
			// x != x is true only for NaN. A NaN edge or a zero ratio returns false, and photos
			// earlier in the loop keep the values already written to them.
			if(t != t || l != l || ri != ri || bo != bo || aspectRatio != aspectRatio || aspectRatio == 0)
			{

				mainWindow.setStatus(StreamUtils.unscramble(""),"",0,0);
				return false;
			}
			l /= aspectRatio; 
			ri /= aspectRatio; 
			base = Math.toDegrees(base);
			double tt = NumberFormatUtils.round(t, 2); 
			double ll = NumberFormatUtils.round(l, 2); 
			double rr = NumberFormatUtils.round(ri, 2); 
			double bb = NumberFormatUtils.round(bo, 2); 
			double bba = NumberFormatUtils.round(base, 2); 

			final double delta = 45;
			// outOfBounds is judged on values rounded to two decimals, but clamping uses the exact
			// values. A left edge of −0.004 rounds to 0 and doesn't set the flag, yet is still
			// clamped to 0. Angles are held within ±45 degrees.
			if(tt < 0 || ll < 0 || rr > 1 || bb > 1 || bba > delta || bba < -delta) 
				outOfBounds = true;
			if(t < 0 || l < 0 || ri > 1 || bo > 1 || base > delta || base < -delta) {
				t = t < 0 ? 0 : t;
				l = l < 0 ? 0 : l;
				ri = ri > 1 ? 1 : ri;
				bo = bo > 1 ? 1 : bo;
				base = base > delta ? delta : base;
				base = base < -delta ? -delta : base;
			}
			photo.setValue(left, l);
			photo.setValue(top, t);
			photo.setValue(right, ri);
			photo.setValue(bottom, bo);
			photo.setValue(angle, base);
		}

		mainWindow.getTableModel().refreshColumn(left);
		mainWindow.getTableModel().refreshColumn(top);
		mainWindow.getTableModel().refreshColumn(right);
		mainWindow.getTableModel().refreshColumn(bottom);
		mainWindow.getTableModel().refreshColumn(angle);

		mainWindow.setStatus(PixelizeOp.j(""),"",0,0);
		// true tells the caller that at least one crop left the frame, or the angle range, by more
		// than rounding.
		return outOfBounds;
	}
	

	public static void exitApp(int exitCode)
	{
		// Every exit that should remove the Mac semaphore file must come through here. main calls
		// it with -1 after a start-up failure, and closeApplication with 0.
		if(semaphoreFile != null && semaphoreFile.exists())
			semaphoreFile.delete();
		System.exit(exitCode);
	}
	
	@Override
	public String getFileName() {
		return new Fingerprint(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}   
	/**
	 * Both methods delegate to the MainDialog that getHelper creates on first use.
	 */
	public ExifToolBridge getView(int viewIndex) { return getHelper().getView(viewIndex); }
	public ExifToolBridge getFallbackView() { return getHelper().getFallback(); }
	
	
	public void normalizeAngles() {
		String[] angles;

		// Which two field-name prefixes hold angles depends on the main list's mask version: 2, or
		// anything else.
		if(mainWindow.getPhotoList().getMaskVersion() == 2) {
			angles = new String[]{StreamUtils.unscramble(""), PixelizeOp.j("")};
		} else {
			angles = new String[]{StreamUtils.unscramble(""), PixelizeOp.j("")};
		}

		for(int i = 0; i < angles.length; i++)
			for(int p = 0; p < mainWindow.getPhotoList().size(); p++)
			{
				solvazo.photo.PreviewPhoto photo = mainWindow.getPhotoList().get(p);

				Double b =(Double) photo.getValueByName(angles[i] + "");
				Double a =(Double) photo.getValueByName(angles[i] + "");
				Double t =(Double) photo.getValueByName(angles[i] + "Top");
				Double h =(Double) photo.getValueByName(angles[i] + "");
				Double v =(Double) photo.getValueByName(angles[i] + "");

				if (b != null) {

					// An angle beyond ±45 is folded once by 90 degrees: −60 becomes 30 and 70
					// becomes −20. Because there is only one fold, −150 becomes −60 and stays
					// outside the range.
					if (b < -45) {
						b = b + 90; 
						photo.setFieldValue(angles[i] + "", b);
						AppLogger.debug(StreamUtils.unscramble(""));
					}
					if (b > 45) {
						b = b - 90; 
						photo.setFieldValue(angles[i] + "", b);
						AppLogger.debug(PixelizeOp.j(""));
					}
				}
			} 
	}
	
	

	
		

	/**
	 * Returns the logo loaded during class initialisation, or null if that load failed. Turning
	 * off ImageIO's disk cache only affects image reads made later.
	 */
	public static BufferedImage getCachedImage() {
		ImageIO.setUseCache(false);	
		return logoImage;
	}
	

	/**
	 * The BackupManager created in start2. loadFolder uses it to back up folders and to count
	 * backups.
	 */
	public static BackupManager handler;

	public static boolean debugMode;
	public static int frameTotal;
	public static String buildVersion;

	private static Version appVersion;


	protected void start2() {

		instance = new SolvaZoMain();

		Calendar betaDate = Calendar.getInstance();
		Calendar now = Calendar.getInstance();
		// A fixed cut-off date. After it, an installation whose license doesn't verify gets a
		// banner and goes through startConversion further down.
		betaDate.set(2024, Calendar.MARCH, 1);

		File appPath = new File(appDataPath);
		// Without the application folder, start2 returns before any window exists, and main then
		// returns normally.
		if(!appPath.exists()) {
			boolean suc = appPath.mkdir();
			if(!suc) {
				AppLogger.warn("Could not create application path for properties file and previews - please create it manually and set read/write premissions: " + appPath);
				return;
			}
		}

		drawSplashMessage(LocalizedText.localize(PixelizeOp.j("")));

		// Settings load before the UI is built, so language, window bounds and tool paths are
		// known when the window appears.
		loadSettings();

		String jvmInfo = "Java version: " + System.getProperty(StreamUtils.unscramble("")) + ""
				+ System.getProperty(PixelizeOp.j(""))
				+ "bit) from " + System.getProperty(StreamUtils.unscramble(""));
		AppLogger.debug(jvmInfo);

		try {
			// Looks for an installed look and feel by name on the event thread. The system look
			// and feel is used only when an exception occurs; if no name matches, the default
			// stays.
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

		// One LicenseManager2 serves as license, features and cacheManager. Code that runs before
		// this line sees all three as null.
		cacheManager = new LicenseManager2(this);
		license = cacheManager;
		features = cacheManager;
		if(!cacheManager.verify()){
			// An unverified installation logs a framed notice containing the cut-off date,
			// formatted with a fixed pattern.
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

		// The shared pool is kept in MainWindow.taskPool. The thread-count dialog further down
		// replaces it after changing the counts.
		MainWindow.taskPool = new TaskPool(StreamUtils.unscramble(""));
		MainWindow.taskPool.startWorkersDefault();
		mainWindow = new MainWindow(this);
		mainFrame = mainWindow;
		if(LRTSettings.getInstance()._debug){
			RepaintManager.setCurrentManager(new ThreadCheckRepaintManager());
		}

		// For the title text, one fixed text is replaced. If the result ends with another fixed
		// text, its last two characters are removed.
		String title = appTitle2.replace(StreamUtils.unscramble(""), PixelizeOp.j(""));
		if (title.endsWith(StreamUtils.unscramble(""))) {
			title = title.substring(0, title.length() - 2);
		}

		// t is an effectively final copy of title for the lambda, needed because title was
		// reassigned above.
		String t = title;
		// Sets the HTML title label. It shows a license note when isInvalid holds, demoTitle in
		// demo mode, and the build number when showBuildNumber is on.
		MainWindow.runOnEdtNow(() -> mainWindow.titleLabel.setText(
                "<html><strong><span style=\"color:#00a0ff;\">LRT</span><span style=\"color:#e0e0e0;\">imelapse&nbsp;" +
                (cacheManager.isInvalid()? new Fingerprint(new long[] { -2003864010381383082L, 4961699354060278702L }).toString() +  " " : "") +
                        (LRTSettings.getInstance().demoMode ? demoTitle : t) + "</span></strong>&nbsp;<span style=\"color:#707070; font-weight: normal; font-size:50%;\">"
                        + (LRTSettings.getInstance().showBuildNumber ? "Build " + getBundleInt() : "") + "</html>"));

		handler = new BackupManager(this, mainWindow);

		MainWindow.runOnEdtNow(() -> mainWindow.getPhotoPanel().repaint());

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] devices = env.getScreenDevices();
		int totalW = 0;

		// totalW sums the widths of all screens, as if placed side by side. It is used to spot
		// saved positions that lie beyond every screen.
		AppLogger.log("Detected " + devices.length +
				(devices.length == 1 ? PixelizeOp.j("") : StreamUtils.unscramble("")) + "");
		for (int i = 0; i < devices.length; i++) {
			AppLogger.log("Screen " + (i + 1) + "" + devices[i].getDisplayMode().getWidth() + " " + devices[i].getDisplayMode().getHeight());
			totalW += devices[i].getDisplayMode().getWidth();
		}
		// Saved bounds are replaced when any corner is -1 or the right edge lies more than 16
		// pixels past totalW; with two 1920 pixel screens the limit is 3856. The replacement
		// leaves 50 pixels at left and top and stops 100 short of the screen size, so 1920 by 1080
		// gives x 50, y 50, width 1770, height 930.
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

			// The banner is followed by a photo reload, and verify is asked again before
			// startConversion runs.
			mainWindow.showBanner(LocalizedText.localize(PixelizeOp.j("")), LocalizedText.localize(StreamUtils.unscramble("")),
					true);
			mainWindow.reloadPhotos();
			if (!cacheManager.verify()) {
				startConversion();
			}
		}

		MainWindow.runOnEdt(() -> {

            // Divider positions under 250 pixels are ignored, which also covers the unset value
            // -1.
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
			// chooseMaskVersion sets defaultMaskVersion. saveSettings clears firstLaunch, so this
			// question appears until the settings have been saved once.
			chooseMaskVersion();
		}
		// Log the mask version
		AppLogger.trace("Masks Version " + LRTSettings.getInstance().defaultMaskVersion + ".0 mode.");

		// Beta notification check
		if (LRTSettings.getInstance().betaVersionNotifications < 0 && !isTestBuild()) {
			AppLogger.trace(StreamUtils.unscramble(""));
			// betaVersionNotifications stays negative until the user answers, so the question
			// repeats on each start. Builds with the bundle marker checked by isTestBuild are not
			// asked.
			promptBetaNotifications();
		}

		AppLogger.trace(PixelizeOp.j(""));

		mainWindow.finishStartup();

		// Unlicensed installations always use the default thread counts. A licensed installation
		// gets getMaxFrames threads for numberOfThreadsExifTool when that count is 0 or the
		// settings carry no build number.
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
			// isPlatformMatch picks which platform name goes into the download hint.
			String t2 = isPlatformMatch() ? StreamUtils.unscramble("") : PixelizeOp.j("");
			mainWindow.showLinkMessage(LocalizedText.localize(StreamUtils.unscramble("")),
					LocalizedText.localize(PixelizeOp.j("")) +
							"<a href=\"https://downloads.example/install/\">Download DNG-Converter for " + t2 + "" +
							LocalizedText.localize(StreamUtils.unscramble("")));
		}

		AppLogger.trace(PixelizeOp.j(""));
		// Removes the temp folders of earlier runs. An I/O failure there also ends in
		// startConversion.
		cleanTempFiles();

		// Check amount of available threads and advise for Visual Previews
		if (cacheManager.verify()) {

			// A licensed installation is offered the recommended counts when its preview or export
			// thread count is below the recommended value, or its export count is 0. This is
			// skipped if the dialog was dismissed before.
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

				// Yes sets all three counts and then replaces the task pool, so new workers start
				// after the counts change. No stores the dismissal. Closing the dialog changes
				// nothing, so the question returns on the next start.
				if (coreChange == 0) {
					LRTSettings.getInstance().numberOfThreads = getThreadCount();
					LRTSettings.getInstance().numberOfThreadsExport = getExportThreadCount();
					LRTSettings.getInstance().numberOfThreadsExifTool = getMaxFrames();

					MainWindow.taskPool.shutdown();
					MainWindow.taskPool = new TaskPool(StreamUtils.unscramble(""));
					MainWindow.taskPool.startWorkersDefault();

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

    /**
     * Export threads: the smaller of frameTotal and maxCores, capped at 16 where isPlatformMatch2
     * holds and halved, rounded up, elsewhere. 12 gives 6 and 7 gives 4. With 40 the cap of 32
     * applies first, giving 16 either way.
     */
    public static int getExportThreadCount() {
		int theadCount = frameTotal <= maxCores ? frameTotal : maxCores;
		if (SolvaZoMain.isPlatformMatch2()) {
			return theadCount <= 16 ? theadCount : 16;
		}
    	return (int)Math.ceil(((float)theadCount / 2));
    }

	/**
	 * Preview threads: the smaller of frameTotal and maxCores, capped at 16 where isPlatformMatch2
	 * holds. 40 gives 32 elsewhere and 16 there.
	 */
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

	/**
	 * With isPlatformMatch or isUnixLikeOs, an empty setting yields a fixed default and any other
	 * setting is returned as is. Otherwise an empty setting is first filled with a default
	 * application bundle path, which changes LRTSettings, and the returned path points to the
	 * executable inside that bundle.
	 */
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

	/**
	 * Memory in megabytes. Available memory counts free heap plus heap not yet reserved. With max
	 * 4096, total 1024 and free 256: unallocated is 3072, available 3328 and used 768.
	 */
	public void logMemoryUsage() {
		long maxMem = Runtime.getRuntime().maxMemory() / 1024 / 1024;
		long totalMem = Runtime.getRuntime().totalMemory() / 1024 / 1024;
		long unallocatedMem = maxMem - totalMem;
		long availMem = (Runtime.getRuntime().freeMemory() / 1024 / 1024) + unallocatedMem;
		long usedMem = maxMem - availMem;

		AppLogger.trace("Memory: [max|" + maxMem + "] [used|" + usedMem + "] [free|" + availMem + "");
	}

	/**
	 * Returns an empty Version when checks are turned off or the download fails. Exceptions are
	 * logged rather than passed to the caller.
	 */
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

	/**
	 * Reads the logo resource once and keeps it. After an IOException the field stays null, and
	 * the next call tries again.
	 */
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

	/**
	 * The current settings file takes precedence. The legacy file is imported through
	 * loadSettings2 only when the current one is absent; with neither, all settings keep their
	 * defaults.
	 */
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
					// A failure while loading is logged, and the language texts are still reloaded
					// from whatever LRTSettings holds.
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

	/**
	 * Replaces each photo's value in the fieldIndex column with a fixed text. Photos with no value
	 * there keep null.
	 */
	public void clearAuxFields() {

		for(int i = 0; i < mainWindow.getPhotos().size(); i++) {
			if(mainWindow.getPhotos().get(i).getValue(PreviewPhoto.fieldIndex) != null) {
				mainWindow.getPhotos().get(i).setValue(PreviewPhoto.fieldIndex, PixelizeOp.j(""));
			}
		}
	}
	public static String buildInfo;
	
	/**
	 * When set, saveSettings deletes both settings files instead of writing, so the next start
	 * uses defaults.
	 */
	public static boolean resetRequested;

	/**
	 * Created on first use by getHelper and shared by all instances through this static field.
	 */
	private static MainDialog helper;

	public static int displayIndex;



	final void closeApplication()
	{
		// Settings are saved first, while the window still has its final bounds and divider
		// position.
		saveSettings();

		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		AppLogger.info(StreamUtils.unscramble(""));
		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Background work is stopped in turn: the window's task, the shared executor, the preview
		// task, the three loaders, the render queue and two threads. The 500 ms pause afterwards
		// gives them time to react.
		if (mainWindow.backgroundTask != null)
		{
			AppLogger.info(PixelizeOp.j(""));
			mainWindow.backgroundTask.cancel(true);
		}


		TaskExecutor.getInstance().shutdownNow();
		if (MainWindow.previewTask != null)
		{
			AppLogger.info(StreamUtils.unscramble(""));
			MainWindow.previewTask.cancel(false);
		}
		if (MainWindow.thumbnailLoader != null)
		{
			AppLogger.info(PixelizeOp.j(""));
			MainWindow.thumbnailLoader.stop();
		}
		if (MainWindow.metadataLoader != null)
		{
			AppLogger.info(StreamUtils.unscramble(""));
			MainWindow.metadataLoader.stop();
		}
		if (MainWindow.previewLoader != null)
		{
			AppLogger.info(PixelizeOp.j(""));
			MainWindow.previewLoader.stop();
		}
		if (MainWindow.renderQueue != null)
		{
			AppLogger.info(StreamUtils.unscramble(""));
			MainWindow.renderQueue.cancelAll();
		}
		if (MainWindow.watcherThread != null)
		{
			AppLogger.info(PixelizeOp.j(""));
			MainWindow.watcherThread.interrupt();
		}
		if (MainWindow.refreshThread != null)
		{
			AppLogger.info(StreamUtils.unscramble(""));
			MainWindow.refreshThread.interrupt();
		
		}
	
		// No more background threads.

		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
		}


		AppLogger.info(PixelizeOp.j(""));
		getHelper().shutdown();
		AppLogger.info(StreamUtils.unscramble(""));
		// Refusing to cancel a running export returns with the window still open. By then the
		// workers above are already stopped and the helper is shut down.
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

		AppLogger.info(PixelizeOp.j(""));
		mainWindow.setVisible(false);

		mainWindow.dispose();
		mainWindow.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		AppLogger.debug(StreamUtils.unscramble(""));

		try
		{
			Thread.sleep(500);
		}
		catch (InterruptedException e)
		{
		}
		if (tempDirectory != null)
		{
		}
		
		// A pending currentFile is handed to runExport after the window is gone. runExport waits
		// for the external processes it starts; then the logs close and the process exits with 0.
		if (currentFile != null && currentFile.exists())
		{
			runExport(currentFile);
		}

		AppLogger.closeFiles();

		exitApp(0);
	}

	/**
	 * Null-safe test of whether the first photo's label equals a fixed text. It is false when
	 * there is no window or no photos.
	 */
	public static boolean hasFirstPhotoFlag()
	{
		return mainWindow != null 
				&& mainWindow.getPhotos() != null 
				&& mainWindow.getPhotos().size() > 0 
				&& mainWindow.getPhotos().get(0).getLabel() != null
				&& mainWindow.getPhotos().get(0).getLabel().equals(StreamUtils.unscramble(""));
	}
	
	// Copies or interpolates the values of one column across all given photos.
	public void copyCellToAll(final PhotoList photos, final int mode, final int target)
	{
		// With one photo or none there is nothing to spread.
		if(photos.size()<=1)
			return;
		{
			Vector<Object> vals = new Vector<Object>();

			for (int i = 0; i < photos.size(); i++)
			{
				final Object val = photos.get(i).getValue(target);
				vals.add(val);
			}

			Class<?> type = mainWindow.getTableModel().getColumnClass(target + PhotoTableModel.extraColumnOffset);

			// Text columns take the first non-empty text and write it into every photo. If every
			// text is empty, the column stays as it is.
			if (type.equals(String.class))
			{
				String myval = null;
				String check;
				for (int i = 0; i < photos.size(); i++)
				{
					check = (String) photos.get(i).getValue(target);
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
						photos.get(i).setValue(target, myval);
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
					// Numeric columns are interpolated between the keyframes flagged with mode,
					// clamped to the range ParameterTable gives for the column, and written back
					// into every photo.
					Double min = ParameterTable.getInstance().getMinimum(target);
					Double max = ParameterTable.getInstance().getMaximum(target);
					interpolateValues(photos, vals, type, min, max, mode);

					// update all values:
					for (int i = 0; i < photos.size(); i++)
					{
						photos.get(i).setValue(target, vals.get(i));
					}
				}
			}

			// The table refresh is queued on the event thread rather than done here.
			MainWindow.runLater(() -> 
			{
				mainWindow.getTableModel().refreshColumn(target);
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

	/**
	 * Replaces the status line of the splash. It clears a 24 pixel band from y 459 to 483 with a
	 * Clear composite, draws four shadow copies offset by one pixel at alpha 50, then draws the
	 * text in light grey at (30, 475). Without a splash screen or graphics it does nothing.
	 */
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
		// When this holds, getThreadCount and getExportThreadCount cap their thread counts at 16.
		return isMacOs()
				&& System.getProperty(PixelizeOp.j(""))
						.toLowerCase().equals(StreamUtils.unscramble(""));
	}



	public void applyPhotoSettingsFile(PhotoList p)
	{
		// Each entry holds a photo index followed by reference-point data. Entries whose first
		// part doesn't parse keep the index -1 and are skipped.
		String[] data = p.getProperties().getValueArray(PixelizeOp.j(""));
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
				p.get(0).setReferenceArea(new ReferencePoints(data[0], false));
			if (idx > -1 && idx < p.size())

			{
				p.get(idx).setReferenceArea(new ReferencePoints(data[l], true));
			}
		}

		// refreshPhotos runs once, after all entries, even when there were none.
		mainWindow.refreshPhotos(false, p);
	}



	private void clearTempFiles()
	{
		FileFilter filter = new TempFileFilter(this);
		// Lists the files that TempFileFilter accepts in a subfolder of folderPath and deletes
		// them. A folder that doesn't exist lists as null, and nothing happens. A failed delete
		// only logs.
		File folder = new File(SolvaZoMain.folderPath + File.separator
				+ "" + File.separator + "");
		File[] list = folder.listFiles(filter);
		if (list != null)
		{
			for (int i = 0; i < list.length; i++)
			{
				AppLogger.info("" + list[i].getPath());
				if (!list[i].delete())
				{
					AppLogger.warn(PixelizeOp.j(""));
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
			// Counts photos by lower-cased extension. Two fixed extensions are counted under other
			// names, so those aliases share a group.
			String key = FileUtils.getExtension(p.getPath()).toLowerCase();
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

		// With more than one group, the message lists every group with its count, and the group
		// with the smallest count is chosen. On a tie the choice depends on Hashtable key order,
		// which isn't defined.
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

			// Selection runs on the UI thread. Rows whose extension equals the chosen key,
			// ignoring case, are selected, and the table scrolls to the last of them.
			MainWindow.runOnUiThread(() -> 
			{
				mainWindow.getPhotoTable().clearSelection();
				if (selS != null)
				{
					for (int i = 0; i < mainWindow.getPhotoTable().getModel().getRowCount(); i++)
					{

						if (FileUtils.getFileExtension(mainWindow.getPhotos().get(i).getSourceFile())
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
		// Looks for three fixed texts in the lower-cased OS name. The third counts only when it
		// doesn't stand at the very start.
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

		// firstLaunch is cleared even on a reset, before either branch runs.
		LRTSettings.getInstance().firstLaunch = false;
		// A reset deletes both settings files and writes nothing. The outcome of each delete is
		// only logged.
		if (resetRequested)
		{
			if (f.exists())
			{
				if (f.delete())
					AppLogger.info(PixelizeOp.j(""));
				else
					AppLogger.info(StreamUtils.unscramble(""));
			}
			if (legacy.exists())
			{
				if (legacy.delete())
					AppLogger.info(PixelizeOp.j(""));
				else
					AppLogger.info(StreamUtils.unscramble(""));
			}
		}
		else
		{
			LRTSettings.getInstance().configVersion = messages.getString(PixelizeOp.j(""));
			LRTSettings.getInstance().configBuild = getBundleInt();
			// Bounds are stored as two corners. A window at 100, 50 sized 1200 by 800 saves 100,
			// 50, 1300, 850, and start2 turns them back into width 1200 and height 800.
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
				

			// A path ending with a fixed suffix is cut at the first occurrence of another fixed
			// text before saving. setDngConverterPath applies the same cut to new paths.
			if (LRTSettings.getInstance().pathToDNGConverter
					.endsWith(StreamUtils.unscramble("")))
				LRTSettings.getInstance().pathToDNGConverter = LRTSettings.getInstance().pathToDNGConverter.substring(0, LRTSettings.getInstance().pathToDNGConverter.indexOf(PixelizeOp.j("")));

			// The workflow selection is tracked only while it is already at 0 or above; -1 stays
			// -1.
			if (LRTSettings.getInstance().manualWorkflowSelection > -1)
				LRTSettings.getInstance().manualWorkflowSelection = mainWindow.getWorkflowSelection();
			else
				LRTSettings.getInstance().manualWorkflowSelection = -1;

			AppLogger.info(""+ f.getPath());
			// Only the current settings file is written here. The legacy file is read by
			// loadSettings2 and never written.
			LRTSettings.getInstance().save(f.getPath());
		}
	}



	public void scanPhotoMetadata()
	{
		// Builds reference entries from XMP only when the project properties have none yet. For
		// each photo whose model property equals a fixed text, four properties are joined with its
		// index into one entry.
		if (!mainWindow.getPhotos().getProperties()
				.hasValues(PixelizeOp.j("")))
		{

			for (int l = 0; l < mainWindow.getPhotos().size(); l++)
			{
				try
				{
					XMPMeta md;
					md = mainWindow.getPhotos().get(l).getMetadataStore();

					String model = md.getPropertyString( XmpSidecars.seventhNamespace,
							 StreamUtils.unscramble("") );

					if ( model != null && model.equals( PixelizeOp.j("")) )
					{
						String s = md.getPropertyString( XmpSidecars.seventhNamespace, StreamUtils.unscramble("") );
						String f = md.getPropertyString( XmpSidecars.seventhNamespace, PixelizeOp.j("") );

						String e = md.getPropertyString(XmpSidecars.seventhNamespace, StreamUtils.unscramble(""));
						String i = md.getPropertyString(XmpSidecars.seventhNamespace, PixelizeOp.j(""));

						mainWindow.getPhotos().getProperties()
								.addValue(StreamUtils.unscramble(""), l + "" + s
										+ "" + e + "" + f + ""
										+ i);
					}
				}
				catch (XMPException ex)
				{
					// An XMP or number error skips that photo, and the loop continues with the
					// next one.
					AppLogger.error(PixelizeOp.j(""), ex);
				}
				catch (NumberFormatException ne)
				{
					AppLogger.error(StreamUtils.unscramble(""), ne);
				}
			}

		}
		// The entries, old or newly built, are applied to the photos in every case.
		applyPhotoSettingsFile(mainWindow.getPhotos());
		
	}
	public void processPhotos(PhotoList photos)
	{
	
		// Writes each photo through processPhoto, collecting those whose sidecar couldn't be
		// written. Then prepareOutputDir saves the project settings.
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

		// Failed photos are listed by file name, one per line, in a warning dialog.
		if (changed.size() > 0)
		{
			String s = "";
			for (PreviewPhoto p : changed)
			{
				s += p.getSourceFile().getName() + "\n";

			}
			AppLogger.info("" + changed.size()
					+ "" + (changed.size() > 0 ? "" : "") + "");
			mainWindow.showWarning(LocalizedText.get(PixelizeOp.j("")),
					LocalizedText.get(StreamUtils.unscramble("")) + " " + changed.size()
							+ " " + LocalizedText.get(PixelizeOp.j(""))
							+ "" + LocalizedText.get(StreamUtils.unscramble("")) + "\n\n\n"
							+ s, true);
		}

		mainWindow.getTableModel().refreshColumn(1);

		mainWindow.setStatus(PixelizeOp.j(""), "", 0, 0);
	}

    private static BufferedImage cachedImage;

    /**
     * Read by ejectDisk. When it is null, that method shows a message instead of running the later
     * commands.
     */
    public static String dngConverterPath;
    /**
     * Created once by getTempDirectory. isIgnoredFolder also refuses folders inside it.
     */
    private static File      tempDirectory;
    private void ejectDisk(File mountPoint) {
        BufferedReader reader = null;
        try {

            // Runs a chain of external commands and stops at the first nonzero exit code with a
            // message. The first command takes mountPoint. cleanupProcesses runs beforehand when
            // unmountLrtDmgFiles is set.
            if (LRTSettings.getInstance().unmountLrtDmgFiles)
                cleanupProcesses();
            String[] params = new String[]{PixelizeOp.j(""), TextDecoder.decode(""), mountPoint.getPath()};
            Process  proc   = Runtime.getRuntime().exec(params);
            proc.waitFor();
            if (proc.exitValue() != 0) {
                AppLogger.warn("" + Arrays.toString(params));
                mainWindow.showError("" + LocalizedText.get(PixelizeOp.j("")), LocalizedText.get(TextDecoder.decode("")) + "" + mountPoint.getPath() + "" + LocalizedText.get(PixelizeOp.j("")));
                return;
            }
            if (dngConverterPath != null) {
                // The following commands work on a path built from dngConverterPath through
                // Version.toFolderName.
                String tempFile = "" + Version.toFolderName(dngConverterPath) + "";
                AppLogger.trace("" + tempFile);
                params = new String[]{PixelizeOp.j(""), tempFile};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + LocalizedText.get(TextDecoder.decode("")), LocalizedText.get(PixelizeOp.j("")) + "" + tempFile + "" + LocalizedText.get(TextDecoder.decode("")), true);
                    return;
                }
                params = new String[]{TextDecoder.decode(""), tempFile};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + LocalizedText.get(PixelizeOp.j("")), LocalizedText.get(TextDecoder.decode("")) + "" + tempFile + "" + LocalizedText.get(PixelizeOp.j("")), true);
                    return;
                }


                String systemEntity = null;
                // The previous command's output is read only after that command has exited. Its
                // first line starting with a fixed prefix, trimmed, names the entry the last
                // command works on.
                reader = new BufferedReader(new InputStreamReader(proc.getInputStream()));
                String line;
                // Take the first output line that starts with the expected prefix
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith(PixelizeOp.j(""))) {
                        systemEntity = line.trim();
                        AppLogger.trace("" + systemEntity);
                        break;
                    }
                }
                AppLogger.trace(TextDecoder.decode(""));

                params = new String[]{PixelizeOp.j(""),
                        tempFile + File.separator + systemEntity};
                proc = Runtime.getRuntime().exec(params);
                proc.waitFor();
                if (proc.exitValue() != 0) {
                    AppLogger.warn("" + Arrays.toString(params));
                    mainWindow.showMessage("" + LocalizedText.get(TextDecoder.decode("")), LocalizedText.get(PixelizeOp.j("")) + "" + systemEntity + "" + LocalizedText.get(TextDecoder.decode("")), true);
                }

            } else {
                AppLogger.warn(TextDecoder.decode(""));
                mainWindow.showMessage("" + LocalizedText.get(PixelizeOp.j("")), LocalizedText.get(TextDecoder.decode("")) + "" + LocalizedText.get(PixelizeOp.j("")), true);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    AppLogger.error(PixelizeOp.j(""), ex);
                }
            }
        }

    }


    public void refresh() {

    }

    public void processPhoto(PhotoList list, int idx, ArrayList<PreviewPhoto> failedOperations) {
        // A progress line is shown only in batch mode, when a failure list is passed. exportPhotos
        // passes null for a single photo.
        if (failedOperations != null)
            mainWindow.updateProgress(TextDecoder.decode(""), LocalizedText.get(PixelizeOp.j("")), idx, list.size() - 1);
        PreviewPhoto photo = list.get(idx);
        // Photos that don't need a rebuild are left alone, with no table update.
        if (photo.needsRebuild()) {
            File         rawFile      = photo.getTargetFile();
            XMPMeta metadataStore = photo.getMetadataStore();
            // Missing metadata is reloaded first, so writeMetadata has a store to write into.
            if (metadataStore == null) {
                photo.reloadMetadata(list);
                metadataStore = photo.getMetadataStore();
            }
            try {

                // Any exception leads to one reload and a second attempt. An XMPException from
                // that attempt logs and returns without writing the sidecar; other exceptions from
                // it propagate to the caller.
                photo.writeMetadata(list, getHeaders(), true);
            } catch (Exception ex) {
				try {
					AppLogger.warn("" + ex);
					ex.printStackTrace();
					// Reload the metadata and retry once
					photo.reloadMetadata(list);
					metadataStore = photo.getMetadataStore();
					photo.writeMetadata(list, getHeaders(), true);
				} catch (XMPException ex1) {
					AppLogger.error("" + rawFile.getPath(), ex);
					return;
				}
            }
            // A missing store or a failed sidecar write adds the photo to the failure list. Only a
            // successful write clears its busy flag.
            if (metadataStore == null || !XmpSidecars.writeSidecar(rawFile, metadataStore)) {
                if (failedOperations != null)
                    failedOperations.add(photo);
                AppLogger.warn("" + rawFile.getPath());
            } else {
                photo.setBusy(false);
            }
			final int finalIdx = idx;
			// Column 1 of the row is refreshed on the event thread, whatever the sidecar outcome.
			MainWindow.runLater(() -> {
				mainWindow.getTableModel().fireTableCellUpdated(finalIdx, 1);
			});
        }

    }

    public static boolean isDiskSupported() {
        // Only perform detection once
        if (currentIndex == 1)
            return true;
        if (currentIndex == 0)
            return false;
        // An empty version, or one with a fixed prefix, counts as unsupported and is reported to
        // the window. Otherwise the helper's availability decides. The helper is reached through
        // getInstance, so the instance must already be stored.
        String readVersion = ExifToolBridge.getVersion();
        if (!readVersion.isEmpty() && !readVersion.startsWith(TextDecoder.decode(""))) {
            AppLogger.trace("" + readVersion);
            if (SolvaZoMain.getInstance().getHelper().isAvailable()) {
                AppLogger.trace(PixelizeOp.j(""));
                currentIndex = 1;
                return true;
            } else {
                AppLogger.trace(TextDecoder.decode(""));
                currentIndex = 0;
                return false;
            }
        } else {
            AppLogger.warn("" + readVersion);
            currentIndex = 0;
            mainWindow.reportUnsupportedDisk(readVersion);
            return false;
        }

    }

    @Override
    public void onReset() {

    }







    public void refreshCurrentFolder() {
        File currentFolder = new File(folderPath + File.separator + "");
        // Reloads the current folder's project properties and applies them to the panels, in
        // non-headless mode.
        loadSettings(currentFolder, mainWindow.getPhotoList(), false);
    }

    /**
     * Interpolate the values between the keyframes with a spline
     * @param minValue Minimum value of the range
     * @param maxValue Maximum value of the range
     */
    public void interpolateValues(PhotoList registeredPhotos, Vector values, Class valueType, Double minValue, Double maxValue, int keyframeColumn) {
        // values must hold one entry per photo, in photo order, and is changed in place. Lists of
        // two or fewer photos are left untouched.
        if (registeredPhotos.size() <= 2)
            return;
        int effectiveColumn = 1;
        if (keyframeColumn > 3)
            effectiveColumn = keyframeColumn;

        int interpol = 0;

        double minReadValue = Double.POSITIVE_INFINITY;
        double maxReadValue = Double.NEGATIVE_INFINITY;

        // Build an input list to the spline equation builder
        List ds = new Vector();
        for (int i = 0; i < registeredPhotos.size(); i++) {
            // Only keyframes and the first and last photo feed the spline
            if (registeredPhotos.get(i).matchesMode(keyframeColumn) || i == 0 || i == registeredPhotos.size() - 1) {
                // Keyframes are the photos for which matchesMode(keyframeColumn) holds. Null
                // values are skipped and add no spline point.
                interpol++;
                Double keyframeValue = null;
                Object photoValue = values.get(i);
                if (valueType.equals(Double.class)) {
                    keyframeValue = (Double) photoValue;
                }
                if (valueType.equals(Integer.class) && photoValue != null) {
                    keyframeValue = ((Integer) photoValue).doubleValue();
                }
                if (keyframeValue != null) {
                    maxReadValue = maxReadValue < keyframeValue ? keyframeValue : maxReadValue;
                    minReadValue = minReadValue > keyframeValue ? keyframeValue : minReadValue;
                    ds.add(new Vector2(i, keyframeValue.floatValue()));
                }
            }

        }
        SplineCurve3 spline = new SplineCurve3(ds);
        // Tension is 0 for keyframeColumn 0. Otherwise it is (100 − slider) / 500: slider 100
        // gives 0, 50 gives 0.1, and 0 gives 0.2.
        if (keyframeColumn == 0) {
            spline.setTension(0.00f);
        } else {
            spline.setTension((float) (100 - mainWindow.getSmoothnessSlider().getValue()) / 500.f);
        }

        List splinePoints = new Vector();

        // The curve has two points per photo, so most photo indexes are hit by more than one
        // point.
        splinePoints = spline.generateCurve(registeredPhotos.size() * 2);

        // Now clear the existing setting map and replace it with the interpolated values
        for (int i = 0; i < values.size(); i++) {
            if (registeredPhotos.get(i).matchesMode(keyframeColumn) || i == 0 || i == values.size() - 1)
                continue;
            // Non-keyframe values are cleared. Each photo then takes the first curve point whose x
            // truncates to its index; later points for the same photo find the slot already
            // filled.
            values.set(i, null);
        }


        for (int i = 0; i < splinePoints.size(); i++) {
            Vector2 vector2 = (Vector2) splinePoints.get(i);
            double value = vector2.y;
            // Values are clamped to minValue and maxValue, and Integer columns are rounded to
            // whole numbers.
            value = value < minValue ? minValue : value;
            value = value > maxValue ? maxValue : value;
            int photoIndex = (int) vector2.x;
            photoIndex = photoIndex < 0 ? 0 : photoIndex;
            photoIndex = photoIndex >= registeredPhotos.size() ? registeredPhotos.size() - 1 : photoIndex;

            // Make sure that we don't overwrite manually edited values
            if (photoIndex >= 0 && photoIndex < registeredPhotos.size() && values.get(photoIndex) == null) {
                if (valueType.equals(Double.class))
                    values.set(photoIndex, value);
                if (valueType.equals(Integer.class))
                    values.set(photoIndex, (int) NumberFormatUtils.round(value, 0));
            }

            // Between two adjacent keyframes, skip ahead to the last spline point of the next photo
            if (photoIndex < registeredPhotos.size() - 1 && registeredPhotos.get(photoIndex).matchesMode(keyframeColumn) && registeredPhotos.get(photoIndex + 1).matchesMode(keyframeColumn)) {
                for (int j = i; j < splinePoints.size(); j++) {
                    int pointIndex = (int) ((Vector2) splinePoints.get(j)).x;
                    if (pointIndex == photoIndex + 1) {
                        i = j;
                    }
                }
            }

        }

        if (valueType.equals(Double.class) || valueType.equals(Integer.class)) {
            // Stabilize the lines for now
            // If the segment between two keyframes is shorter than 4% of the photos, interpolate linearly between them
            int threshold = registeredPhotos.size() * 4 / 100;
            int lastKeyframeIndex = -1;
            for (int i = 0; i < values.size(); i++) {

                // Only keyframes and the first and last photo end a segment
                if (registeredPhotos.get(i).matchesMode(keyframeColumn) || i == 0 || i == values.size() - 1) {
                    // A segment shorter than threshold is redrawn as a straight line. With 100
                    // photos, keyframes at 10 with 2.0 and at 12 with 4.0 put 3.0 at photo 11.
                    if (lastKeyframeIndex != -1 && (i - lastKeyframeIndex) < threshold) {
                        for (int j = lastKeyframeIndex; j <= i; j++) {
                            double lastKeyframeValue = 0;
                            double nextKeyframeValue = 0;
                            if (valueType.equals(Double.class)) {
                                lastKeyframeValue = (double) values.get(lastKeyframeIndex);
                                nextKeyframeValue = (double) values.get(i);
                            } else if (valueType.equals(Integer.class)) {
                                lastKeyframeValue = (int) values.get(lastKeyframeIndex);
                                nextKeyframeValue = (int) values.get(i);
                            }
                            double delta = nextKeyframeValue - lastKeyframeValue;
                            delta = delta * (j - lastKeyframeIndex) / (i - lastKeyframeIndex);
                            double setValue = lastKeyframeValue + delta;
                            if (valueType.equals(Double.class)) {
                                values.set(j, setValue);
                            }
                            if (valueType.equals(Integer.class)) {
                                values.set(j, (int) NumberFormatUtils.round(setValue, 0));
                            }
                        }
                    }
                    lastKeyframeIndex = i;
                }
            }
        }

        if (valueType.equals(Double.class) || valueType.equals(Integer.class)) {
            // Keep the values flat between two keyframes with equal values

            int lastIndex = 0;
            int nextIndex = registeredPhotos.size() - 1;
            for (int i = 0; i < registeredPhotos.size(); i++) {
                PreviewPhoto photo = registeredPhotos.get(i);
                if (photo.matchesMode(keyframeColumn)) {
                    lastIndex = i;
                    if (i < registeredPhotos.size() - 1) {
                        for (int j = i + 1; j < registeredPhotos.size(); j++) {
                            if (registeredPhotos.get(j).matchesMode(keyframeColumn)) {
                                nextIndex = j;
                                break;
                            }
                        }
                        // A keyframe's value must be set here, since equals is called on it.
                        if (values.get(lastIndex).equals(values.get(nextIndex))) {
                            for (int k = lastIndex; k < nextIndex; k++) {
                                if (k == lastIndex)
                                    continue;
                                values.set(k, values.get(lastIndex));
                            }
                        }
                    }
                }
            }

        }
    }




    /**
     * Synchronized, so concurrent first calls create a single directory. Later calls return the
     * same one.
     */
    public static synchronized File getTempDirectory() throws IOException {
        if (tempDirectory == null) {
            // Use the configured temp folder if there is one
            if (LRTSettings.getInstance().tempFolder != null) {
                try {
                    tempDirectory = Files.createTempDirectory(new File(LRTSettings.getInstance().tempFolder).toPath(), TextDecoder.decode("")).toFile();
                } catch (NoSuchFileException ex) {
                    AppLogger.warn(PixelizeOp.j(""));
                    LRTSettings.getInstance().tempFolder = null;
                    initTempDirectory();
                }
            } else {
                initTempDirectory();
            }
            AppLogger.trace("" + tempDirectory.getPath());
        }
        return tempDirectory;
    }



    public void cleanupProcesses() {
        try {
            List<String> listCommand = new ArrayList<>();
            listCommand.add(TextDecoder.decode(""));
            // Two processes are chained. StreamPumpThread copies the first one's output into the
            // second one's input on its own thread, while this thread reads the second one's
            // output.
            Process listProcess = new ProcessBuilder(listCommand).start();

            List<String> filterCommand = new ArrayList<>();
            filterCommand.add(PixelizeOp.j(""));
            filterCommand.add(TextDecoder.decode(""));
            Process filterProcess = new ProcessBuilder(filterCommand).start();

            new StreamPumpThread(this, listProcess.getInputStream(), filterProcess.getOutputStream()).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(filterProcess.getInputStream()));
            String line;
            // Each output line starts a third command with that line as an argument. The method
            // waits for each one before reading the next line.
            while ((line = reader.readLine()) != null) {
                AppLogger.trace("" + line);
                List<String> lineCommand = new ArrayList<>();
                lineCommand.add(PixelizeOp.j(""));
                lineCommand.add(TextDecoder.decode(""));
                lineCommand.add("" + line);
                Process lineProcess = new ProcessBuilder(lineCommand).start();
                lineProcess.waitFor();

            }
            reader.close();

            // Wait for the pipeline to terminate
            listProcess.waitFor();
            filterProcess.waitFor();
        } catch (Exception ex) {
            // Any failure is logged, and the method returns.
            AppLogger.error(PixelizeOp.j(""), ex);
        }
    }

	/**
     * Collects the summaries of all entries of the parameter table
     */
    public Vector getRegisteredItems() {
        Vector keySet = new Vector();
        for (int i = 0; i < ParameterTable.getInstance().count(); i++) {
            keySet.add(ParameterTable.getInstance().getSummary(i));
        }
        return keySet;
    }


    public boolean isModified() {
        // True while loadFolder is loading files. It is reset when loading ends, including after a
        // failure.
        return dirty;
    }

    /**
     * Like getLogoImage: loads its resource once and tries again after a failed read.
     */
    public static BufferedImage loadPlaceholderImage() {
        ImageIO.setUseCache(false);
        if (cachedImage == null) {
            try {
                cachedImage = ImageIO.read(SolvaZoMain.class.getResource(PixelizeOp.j("")));
            } catch (IOException ex) {
				System.out.println("" + ex.getMessage());
				ex.printStackTrace();
            }
        }
        return cachedImage;
    }






    private void logSystemProperties() {
        AppLogger.log(TextDecoder.decode(""));
        Properties properties = System.getProperties();
        Enumeration<?> propertyNames = properties.keys();
        while (propertyNames.hasMoreElements()) {
            String entry = (String) propertyNames.nextElement();
            String value = (String) properties.get(entry);
            // Logs every system property except one key excluded by name.
            if (!entry.equalsIgnoreCase(PixelizeOp.j("")))
                AppLogger.trace(entry + "" + value);
        }
        AppLogger.log(TextDecoder.decode(""));
    }

    public PhotoList getSelectedPhotos() {
        int[]     selectedRows       = mainWindow.getTable().getSelectedRows();
        PhotoList batchImportPhotos = null;
        // With no row or one row selected, the whole list is returned, so a single selection acts
        // on every photo. With more rows, a new PhotoList of the same mask version gets the
        // selected photos in row order.
        if (selectedRows.length <= 1) {
            batchImportPhotos = mainWindow.getPhotoList();
        } else {
            batchImportPhotos = new PhotoList(mainWindow.getPhotoList().getMaskVersion());
            for (int i = 0; i < selectedRows.length; i++) {
                PreviewPhoto photo = mainWindow.getPhotoList().get(selectedRows[i]);
                batchImportPhotos.add(photo);
            }
        }
        return batchImportPhotos;
    }

    /**
     * Prints twice. entrySet covers only properties set directly; propertyNames also includes the
     * defaults.
     */
    public static void printSystemProperties() {
        Properties      p   = System.getProperties();
        Iterator<?>     it  = p.entrySet().iterator();
        Map.Entry<?, ?> mem = null;

        // Output Java Properties
        while (it.hasNext()) {
            mem = (Map.Entry<?, ?>) it.next();
            System.out.println(mem.getKey() + "" + mem.getValue());
        }
        System.out.println(PixelizeOp.j(""));

        // Output them again by property name
        Enumeration<?> e  = p.propertyNames();
        String        mem2 = null;
        while (e.hasMoreElements()) {
            mem2 = (String) e.nextElement();
            System.out.println(mem2 + "" + p.getProperty(mem2));
        }
    }
  public static BackupManager backupManager;
  private static MainDialog cachedHelper;



  /**
   * Writes the main list's project properties into a file inside folder, covering transform,
   * deflicker and per-photo region settings. Nothing happens without photos.
   */
  public void saveSettingsFile(File folder) {
    if (mainWindow.getPhotoList() != null) {
      if (!mainWindow.getPhotoList().isEmpty()) {
        String settingsFilePath = folder.getPath()+ File.separator+ "";
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          appTitle2);
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          "" + getBundleInt());

        // The transform settings are written into the properties here, and several of their values
        // again under separate keys below.
        mainWindow.getPhotoList().getTransformSettings().writeTo(mainWindow.getPhotoList().getProperties());

        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          mainWindow.getControls().getPathPanel().getSlider().getValue() + "");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          Boolean.toString(LRTSettings.getInstance().deflickerConstant));
        ControlPanel controlPanel = (ControlPanel)mainWindow.optionsPanel.getEntry(PixelizeOp.j(
        ""));
        DeflickerPanel2 deflickerPanel = mainWindow.optionsPanel.getGridPanel();
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""), controlPanel.getModeSetting() + "");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""), controlPanel.getStrengthSetting() + "");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""), controlPanel.getRangeSetting() + "");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""), deflickerPanel.getModeSetting() + "");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""), deflickerPanel.getStrengthSetting() + "");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          StreamUtils.unscramble(""));

        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getRotation()+"");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getCenterX()+"");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getCenterY()+"");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getCropWidth()+"");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getCropHeight()+"");
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          mainWindow.getPhotoList().getTransformSettings().getScale()+"");
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          mainWindow.getPhotoList().getTransformSettings().getMode()+"");
        // Stores the negation of isOptionEnabled.
        mainWindow.getPhotoList().getProperties().put(StreamUtils.unscramble(""),
          (!mainWindow.isOptionEnabled())+"");

        // Rewrite the per-photo region entries from scratch
        mainWindow.getPhotoList().getProperties().removeValues(PixelizeOp.j(""));
        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {

          PreviewPhoto photo = mainWindow.getPhotoList().get(i);
          // Only photos with enabled adjustments get an entry: the index followed by x1, y1, x2
          // and y2.
          if (photo.getAdjustments().isEnabled()) {

            mainWindow.getPhotoList().getProperties().addValue(StreamUtils.unscramble(""),
              i
                + ""
                + photo.getAdjustments().getX1()
                + ""
                + photo.getAdjustments().getY1()
                + ""
                + photo.getAdjustments().getX2()
                + ""
                + photo.getAdjustments().getY2());

          }

        }
        mainWindow.getPhotoList().getProperties().put(PixelizeOp.j(""),
          getInstance().describeVersion());
        // Generate the settings file
        FileOutputStream out = null;
        try {
          // The folder is created again if it disappeared after prepareOutputDir checked it. A
          // failed mkdir logs and returns without writing.
          if (!folder.exists()) {
            if (!folder.mkdir()) {
              AppLogger.warn(StreamUtils.unscramble(""));
              return;
            }
          }
          out = new FileOutputStream(settingsFilePath);

          mainWindow.getPhotoList().getProperties().store(out, "" + appTitle2 + "");
          out.close();
        } catch (FileNotFoundException e) {
          AppLogger.error(PixelizeOp.j(""), e);
        } catch (IOException e) {
          AppLogger.error(StreamUtils.unscramble(""), e);
        } catch (Throwable e) {
          e.printStackTrace();
        } finally {
          try {
            if (out != null) {
              out.close();
            }
          } catch (IOException e) {}
        }
      }

    }
  }

  public static void main(String[] args) {
    // The arguments are stored before start2, so loadSettings2 can apply them. Any Throwable from
    // start-up is logged, and the process ends through exitApp with -1.
    commandLineArgs = args;
    instance = new SolvaZoMain();
    try {
      instance.start2();
    } catch (Throwable e) {
      AppLogger.error(PixelizeOp.j(""), e);
      exitApp(-1);
    }
  }

  public static boolean isDngConverterFound() {
    // Cached result: 1 = found, 0 = not found, anything else = not checked yet
    if (activeIndex == 1) {
      return true;
    }
    if (activeIndex == 0) {
      return false;
    }

    // On the matching platform, a file at one fixed location, if present, becomes the configured
    // path before the general check.
    if (isPlatformMatch()) {
      if (new File(PixelizeOp.j(""))
        .exists()) {
        setDngConverterPath(StreamUtils.unscramble(""));
      }
    }

    // getDngConverterPath2 may itself fill in a default path on other systems before this
    // existence test.
    if (!new File(getDngConverterPath2())
      .exists()) {
      // When the configured file is missing, one more location is tried per platform. Any other
      // system gets a fixed path and the answer false.
      if (isPlatformMatch()) {
        if (new File(PixelizeOp.j(""))
          .exists()) {
          setDngConverterPath(StreamUtils.unscramble(""));
          activeIndex= 1;
          AppLogger.trace(""
            + getDngConverterPath());
          return true;
        } else {
          activeIndex= 0;
          AppLogger.trace(""
            + getDngConverterPath());
          return false;
        }
      } else if (isMacOs()) {
        if (new File("")
          .exists()) {
          setDngConverterPath("");
          activeIndex= 1;
          AppLogger.trace(""
            + getDngConverterPath());
          return true;
        } else {
          activeIndex= 0;
          AppLogger.trace(""
            + getDngConverterPath());
          return false;
        }
      } else {
        setDngConverterPath(PixelizeOp.j(""));
        activeIndex= 0;
        return false;
      }
    } else {
      activeIndex= 1;
      AppLogger.trace(""
        + getDngConverterPath());
      return true;
    }
  }

  public boolean arePhotosReady(PhotoList arg) {
    PhotoList photos = arg;
    // An empty list counts as ready. Otherwise every photo needs a preview image and must not be
    // busy.
    if (photos.size() == 0) {
      return true;
    }
    for (int i = 0; i < photos.size(); i++) {
      PreviewPhoto photo = photos.get(i);
      if (photo.getPreviewImage() == null) {
        return false;
      } else if (photo.isBusy()) {
        return false;
      }
    }
    return true;
  }
  public static boolean isFfmpegAvailable() {
    // Cached result: 1 = found, 0 = not found, anything else = not checked yet
    if (exitStatus == 1) {
      return true;
    }
    if (exitStatus == 0) {
      return false;
    }
    // A configured path that exists wins. Otherwise a fixed file name is looked for in a directory
    // from a system property on the matching platform, or at one location elsewhere. A file that
    // is found is stored in pathToFFMPEG, and the answer is cached.
    if (!LRTSettings.getInstance().pathToFFMPEG.isEmpty()
      && new File(LRTSettings.getInstance().pathToFFMPEG).exists()) {
      exitStatus= 1;
      AppLogger.trace(""
        + LRTSettings.getInstance().pathToFFMPEG);
      return true;
    }
    if (isPlatformMatch()) {
      String fileName = StreamUtils.unscramble("");
      String filePath = System.getProperty(PixelizeOp.j("")) + File.separator
        + fileName;
      if (new File(filePath).exists()) {
        LRTSettings.getInstance().pathToFFMPEG = System.getProperty(StreamUtils.unscramble(""))+File.separator+fileName;
        exitStatus= 1;
        AppLogger.trace(""
          + LRTSettings.getInstance().pathToFFMPEG);
        return true;
      } else {
        exitStatus= 0;
        AppLogger.trace(PixelizeOp.j(""));
        return false;
      }
    } else {
      String filePath = ("");
      if (new File(filePath).exists()) {
        LRTSettings.getInstance().pathToFFMPEG = filePath;
        exitStatus= 1;
        AppLogger.trace(""
          + LRTSettings.getInstance().pathToFFMPEG);
        return true;
      } else {
        exitStatus= 0;
        AppLogger.trace(StreamUtils.unscramble(""));
        return false;
      }
    }
  }



  public void checkRestrictedFolders() {
    ArrayList<String> list = LRTSettings.getInstance().restrictedFolders;
    // Logs the restricted folders only when the restriction is on and the list has entries.
    // loadSettings calls this right after LRTSettings.load.
    if (LRTSettings.getInstance().restrictFoldersOn && list != null && list.size() > 0) {
      AppLogger.log(StreamUtils.unscramble(""));
      AppLogger.log(list.toString());
    }
  }

  public static String getDngConverterPath() {
    // The raw setting, without the executable part that getDngConverterPath2 appends on some
    // systems.
    return LRTSettings.getInstance().pathToDNGConverter;
  }



  public Version getVersion() {
    return appVersion;
  }

  public String getProjectName() {
    return folderPath;
  }
  public void onPhotoListChanged(PhotoList list) {

  }



  public void chooseMaskVersion() {
    String defaultButton = ""+LocalizedText.get(StreamUtils.unscramble(""));
    String msg = ""+LocalizedText.get(PixelizeOp.j(""));

    int result= JOptionPane.CLOSED_OPTION;
    result= OptionDialogs.showOptionDialogForResult(mainWindow, ""+LocalizedText.get(StreamUtils.unscramble(""))+""+LocalizedText.get(PixelizeOp.j(""))+"", LocalizedText.get(StreamUtils.unscramble("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { msg, defaultButton}, msg);


    // The first button maps to YES_OPTION and sets version 2; the second maps to NO_OPTION and
    // sets version 1. Closing the dialog keeps the current default.
    if (result==JOptionPane.YES_OPTION) {

      LRTSettings.getInstance().defaultMaskVersion = 2;
    } else if (result==JOptionPane.NO_OPTION){
      LRTSettings.getInstance().defaultMaskVersion = 1;
    }
  }

  @Override
  public String getDisplayName() {
    return StreamUtils.unscramble("");
  }
  public void runExport(File file) {
    // Picks the external step for the file by platform: ejectDisk on Mac, installUpdate where
    // isPlatformMatch holds, and nothing elsewhere.
    if (isMacOs()) ejectDisk(file);
    else if (isPlatformMatch()) launchUpdater(file);
  }


  public void startConversion() {
    // checkingUpdates is set before any question, so it stays true even when the user backs out.
    checkingUpdates = true;
    // When any queue is busy, the worker queue's task names go to standard output and the user
    // must confirm. Anything but Yes returns without further changes.
    if (MainWindow.mainQueue.isBusy() ||
      MainWindow.workerQueue.isBusy() || MainWindow.renderQueue.isBusy()) {
      if (MainWindow.workerQueue.isBusy()) {
        Object[] tasks= MainWindow.workerQueue.getTasks();
        if (tasks!=null) for (int i= 0; i<tasks.length; i++) System.out.println(""+((BackgroundTask)tasks[i]).getName());
      }
      int result= JOptionPane.CLOSED_OPTION;
      result= OptionDialogs.showOptionDialogForResult(mainWindow, LocalizedText.get(StreamUtils.unscramble("")), LocalizedText.get(PixelizeOp.j("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, new String[] { LocalizedText.get("YES"), LocalizedText.get("") }, LocalizedText.get(""));
      if (result!=JOptionPane.YES_OPTION) {
        return;
      }

    }

    if (mainWindow==null) return;
    mainWindow.setBusy(true);

    // promptSaveChanges decides the outcome. 1 submits a LoadTask and leaves the window busy, -1
    // clears the busy state, and any other answer closes the application.
    int result=mainWindow.promptSaveChanges();
    if (result==1) {
      BackgroundTask b= new LoadTask(this, StreamUtils.unscramble(""), LocalizedText.get(PixelizeOp.j("")), false);
      TaskExecutor.getInstance().submit(b);
    } else if (result!=-1){
      closeApplication();
    } else {
      mainWindow.setBusy(false);
    }
  }

  /**
   * Verifies that all crops in the photo list have the same aspect ratio
   */
  public boolean verifyAspectRatios(PhotoList pl) {
    double firstAspectRatio= Double.NEGATIVE_INFINITY;
    // Photos missing any crop value are skipped, so an empty list, or one without crops, passes.
    for (int i=0; i<pl.size(); i++) {
      PreviewPhoto photo= pl.get(i);
      Double left= (Double)photo.getValue(PreviewPhoto.COL_CROP_LEFT);
      Double top= (Double)photo.getValue(PreviewPhoto.COL_CROP_TOP);
      Double right= (Double)photo.getValue(PreviewPhoto.COL_CROP_RIGHT);
      Double bottom= (Double)photo.getValue(PreviewPhoto.COL_CROP_BOTTOM);
      Double angle= (Double)photo.getValue(PreviewPhoto.COL_CROP_ANGLE);
      if (left!=null&&top!=null&&right!=null&&bottom!=null&&angle!=null) {
        RotatedRectangle rotatedRectangle = RotatedRectangle.rotatedFromBounds(left.doubleValue(), top.doubleValue(),
          right.doubleValue(), bottom.doubleValue(), angle.doubleValue());
        // Side lengths come from the rotated corners: corner 1 to corner 2 for one side, corner 1
        // to corner 3 for the other.
        double dx= (rotatedRectangle.x2 - rotatedRectangle.x1);
        double dy= (rotatedRectangle.y1 - rotatedRectangle.y2);
        double l1= Math.sqrt(dx*dx+dy*dy);
        dx= (rotatedRectangle.x3 - rotatedRectangle.x1);
        dy= (rotatedRectangle.y3 - rotatedRectangle.y1);
        double l2= Math.sqrt(dx*dx+dy*dy);
        double aspectRatio= l1/l2;
        if (firstAspectRatio==Double.NEGATIVE_INFINITY) firstAspectRatio= aspectRatio;
        // Ratios are compared as text rounded to two decimals. 1.777 and 1.781 both give 1.78 and
        // match; 1.77 and 1.78 don't.
        String aspectRatioStr= ""+NumberFormatUtils.round(firstAspectRatio,2);
        String aspectRatioStr2= ""+NumberFormatUtils.round(aspectRatio,2) ;
        if (!aspectRatioStr2.equals(aspectRatioStr)) {
          AppLogger.trace(""+aspectRatioStr+""+aspectRatioStr2);
          return false;
        }
      }
    }
    return true;
  }
  /**
   * getTempDirectory calls this when no usable configured folder exists. It stores a directory
   * under the system's default temp location in tempDirectory.
   */
  private static void initTempDirectory() throws IOException {
    Path tmp = Files.createTempDirectory(PixelizeOp.j(""));
    if (tmp==null) {
      AppLogger.warn(PixelizeOp.j(""));
      throw new IOException(StreamUtils.unscramble(""));
    }
    tempDirectory= Files.createTempDirectory(StreamUtils.unscramble("")).toFile();
  }

    @Override
    public String getFingerprint() {
        // Built from the same three numbers as getAppVersion.
        return new Fingerprint(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
    }




    /**
     * loads the saved project properties and applies them to the interface
     */
    public static void loadSettings(File file, PhotoList photoList, boolean headless) {

        // A null file keeps the current properties. Otherwise they are reset and read from the
        // project file inside the folder; a missing file leaves them reset.
        if (file != null) {
            photoList.resetProperties();
            try {
                String url = file.getPath() + File.separator + "";
                AppLogger.trace("" + url);
                photoList.loadProperties(new FileInputStream(url));
            } catch (FileNotFoundException e) {
                AppLogger.info(StreamUtils.unscramble(""));

            } catch (IOException ex) {
                AppLogger.error(PixelizeOp.j(""), ex);
            }
        }

        // In headless mode the panels are left alone. The hide-processed step below still calls
        // into mainWindow.
        if (!headless) {

            ControlPanel controls = (ControlPanel) mainWindow.optionsPanel.getEntry(StreamUtils.unscramble(""));
            DeflickerPanel2 deflickerTab = mainWindow.optionsPanel.getGridPanel();
            DeflickerPanel subPanelDL = mainWindow.optionsPanel2.getPathPanel();

            // restore deflicker mode
            String deflickerModeText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            String deflickerModeLRT = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (deflickerModeText != null) {

                // Boolean.valueOf gives true only for the text true, in any case. The result
                // drives both deflicker check boxes.
                LRTSettings.getInstance().deflickerConstant = Boolean.valueOf(deflickerModeText);
                subPanelDL.getEnableCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);
                deflickerTab.getConstantCheckBox().setSelected(LRTSettings.getInstance().deflickerConstant);


            }
            if (deflickerModeLRT != null) {
                try {
                    int value = Integer.parseInt(deflickerModeLRT);
                    // The slider is set later on the event thread, with the value parsed above.
                    MainWindow.invokeLater(() -> {
                        subPanelDL.getSlider().setValue(value);
                    });

                } catch (NumberFormatException e) {
                    AppLogger.error(PixelizeOp.j(""), e);
                }

            }


            String savedWideValueText = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (savedWideValueText != null) {
                // Wide and mid values fall back to ControlPanel's saved values when missing or
                // malformed. The linked value falls back to 0.
                try {


                    float w = Float.parseFloat(savedWideValueText);

                    controls.setWideValue(w);

                } catch (NumberFormatException e) {
                    controls.setWideValue(ControlPanel.savedWideValue);
                }
            } else {
                controls.setWideValue(ControlPanel.savedWideValue);
            }

            String savedMidValueText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            if (savedMidValueText != null) {
                try {
                    float w = Float.parseFloat(savedMidValueText);

                    controls.setMidValue(w);
                } catch (NumberFormatException e) {
                    controls.setMidValue(ControlPanel.savedMidValue);
                }
            } else {
                controls.setMidValue(ControlPanel.savedMidValue);
            }

            String savedLinkNSteps = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (savedLinkNSteps != null) {
                try {
                    float w = Float.parseFloat(savedLinkNSteps);

                    controls.setLinkedValue(w);
                } catch (NumberFormatException e) {
                    controls.setLinkedValue(0.0F);
                }
            } else {
                controls.setLinkedValue(0.0F);
            }


            String deflickerPassValue = photoList.getProperties().getProperty(PixelizeOp.j(""));
            // Pass count and accuracy fall back to the application settings when missing or
            // malformed.
            if (deflickerPassValue != null) {
                try {
                    int p = Integer.parseInt(deflickerPassValue);
                    deflickerTab.setPassCount(p);

                } catch (NumberFormatException e) {
                    deflickerTab.setPassCount(LRTSettings.getInstance().deflickerPasses);
                }
            } else {
                deflickerTab.setPassCount(LRTSettings.getInstance().deflickerPasses);
            }

            String deflickerAccuracyValue = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            if (deflickerAccuracyValue != null) {
                try {
                    int p = Integer.parseInt(deflickerAccuracyValue);
                    deflickerTab.setModeIndex(p);

                } catch (NumberFormatException e) {
                    deflickerTab.setModeIndex(LRTSettings.getInstance().deflickerAccuracy);
                }
            } else {
                deflickerTab.setModeIndex(LRTSettings.getInstance().deflickerAccuracy);
            }


            // These two texts are taken only while unset, so the first project that provides them
            // keeps them.
            if (mainWindow.savedMidText == null) {
                mainWindow.savedMidText = photoList.getProperties().getProperty(PixelizeOp.j(""));
            }
            if (mainWindow.savedWideText == null) {
                mainWindow.savedWideText = photoList.getProperties().getProperty(StreamUtils.unscramble(""));
            }


        }

        String hideProcessedText = photoList.getProperties().getProperty(PixelizeOp.j(""));
        if (hideProcessedText != null) {

            // Runs in headless mode too. A stored true makes the window non-interactive.
            MainWindow.invokeNow(() -> {
                mainWindow.setInteractive(!Boolean.parseBoolean(hideProcessedText));

            });


        }


        if (file != null) {
            // remove non existing files
            String[] xmpFiles = photoList.getProperties().getValueArray(StreamUtils.unscramble(""));

            // Runs only when a folder was given. Paths that no longer exist are dropped, and the
            // remaining ones are stored back in their original order.
            if ((xmpFiles != null) && (xmpFiles.length > 0)) {
                List newXMPfiles = new ArrayList<>();

                for (String xmpFile : xmpFiles) {

                    File file1 = new File(xmpFile);
                    if (file1.exists()) {
                        newXMPfiles.add(file1.getPath());
                    } else {
                        AppLogger.trace("" + file1.getPath());
                    }
                }

                photoList.getProperties().removeValues(PixelizeOp.j(""));
                photoList.getProperties().setValues(StreamUtils.unscramble(""), (String[]) newXMPfiles.toArray(new String[newXMPfiles.size()]));


            }
        }

        // restore meta table settings
        photoList.getMetaTable().readProperties(photoList.getProperties());
        if (!headless) {
            boolean show = photoList.getMetaTable().getStackCount() != 0;
            // The overlay is switched only when its state differs from whether the meta table has
            // stacks.
            if ((mainWindow.isOverlayVisible() != show)) {
                mainWindow.setOverlayVisible(photoList.getMetaTable().getStackCount() != 0);
            }
            MainWindow.invokeLater(() -> {
                mainWindow.getEmptyHint().setVisible(mainWindow.getPhotoList().getMetaTable().count() > 0);
            });

        }

    }

    public static int getBundleInt() {
        // The build number from the bundle, or -1 when the key is missing or not a whole number.
        // saveSettings stores it as configBuild.
        int ret = -1;
        try {
            ret = Integer.parseInt(messages.getString(StreamUtils.unscramble("")));
        } catch (Exception ex) {
            ret = -1;
        }
        return ret;

    }

    /**
     * Handles text columns that hold several numbers. The first photo's value sets how many parts
     * there are, each part is interpolated as its own series, and the results are rounded to six
     * decimals and joined with spaces.
     */
    public void formatColumns(PhotoList photoList, int columnIndex, RowStore rowStore, Vector v) {
        // data values to interpolate in this column
        Vector[] values, valuesInterpolated;
        try {

            int dataSize = ((String) photoList.get(0).getValue(columnIndex)).split(PixelizeOp.j("")).length;

            values = new Vector[dataSize];
            valuesInterpolated = new Vector[dataSize];

            // gather values
            for (int i = 0; i < photoList.size(); i++) {
                PreviewPhoto photo = photoList.get(i);
                String s = (String) photo.getValue(columnIndex);

                // split value
                String[] splitValues = s.split(StreamUtils.unscramble(""));
                for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                    if (values[valueIndex] == null) {
                        values[valueIndex] = new Vector<Double>();
                    }
                    // calculate and collect interpolation points
                    double vNum = Double.parseDouble(splitValues[valueIndex]);
                    values[valueIndex].add(vNum);
                }
            }

            // interpolate for each splitted value
            for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                // do the interpolations

                if (rowStore != null) {
                    // With a RowStore, each part is interpolated through it. Without one,
                    // interpolateValues edits the part series in place, between 0 and 1 with
                    // keyframe flag 4, so the result array is the input array.
                    valuesInterpolated[valueIndex] = rowStore.interpolate(values[valueIndex], "");
                } else {
                    this.interpolateValues(photoList, values[valueIndex], Double.class, 0.0, 1.0, 4);
                    valuesInterpolated = values;
                }


            }

            for (int i = 0; i < photoList.size(); i++) {
                String newFormatedValue = "";

                for (int valueIndex = 0; valueIndex < dataSize; valueIndex++) {
                    Double res = (Double) valuesInterpolated[valueIndex].get(i);
                    String r_res = String.valueOf(NumberFormatUtils.round(res, 6));

                    newFormatedValue = newFormatedValue + r_res;
                    if (valueIndex < (dataSize - 1)) {
                        newFormatedValue += " ";
                    }
                }
                photoList.get(i).setValue(columnIndex, newFormatedValue);


            }
        } catch (Exception ex) {
            // A missing value, a photo with fewer parts or a bad number logs a warning naming the
            // field. Writing happens last, so a failure while gathering or interpolating leaves
            // the column unchanged.
            AppLogger.warn("" + PreviewPhoto.getFieldName(columnIndex));
        }

    }

    /**
     * @param photoList holds the photos that should be checked for define values or not
     * @return true if none column has a defined value
     */
    public boolean hasNoValues(PhotoList photoList) {
        int i;

        if (photoList.size() == 0) {
            return true;
        }


        // Returns false at the first editable column for which findPresenceChange reports an
        // index. The column count comes from the first photo.
        for (i = PhotoTableModel.editableFromColumn; i < photoList.get(0).getValueCount(); i++) {

            if (photoList.findPresenceChange(i) > -1) {
                return false;
            }
        }
        return true;
    }


    public static boolean checkEnvironmentFlag() {
        // Only on the matching platform does the answer depend on whether either of two
        // environment variables ends with a fixed text. Elsewhere it is false.
        if (isPlatformMatch()) {
            String primaryEnv = System.getenv(PixelizeOp.j(""));
            String secondaryEnv = System.getenv(StreamUtils.unscramble(""));

            String result;
            if (primaryEnv.endsWith(PixelizeOp.j("")) || (secondaryEnv != null && secondaryEnv.endsWith(StreamUtils.unscramble("")))) {

                result = PixelizeOp.j("");
            } else {
                result = StreamUtils.unscramble("");
            }
            return result.equals(PixelizeOp.j(""));

        }
        return false;
    }

    /**
     * cleans the temp folder for files to work with
     */
    public void cleanTempFiles() {
        try {
            // temp folder of this run
            File baseDir_old = getTempDirectory();

            File cachePath = baseDir_old.getParentFile();
            // OldFolderFilter receives this run's folder. Listed siblings with a fixed prefix have
            // their contents deleted; the others are only traced.
            File[] fileList = cachePath.listFiles(new OldFolderFilter(this, baseDir_old));

            // delete dirs not in use of other instances
            if (fileList.length > 0) {
                AppLogger.trace("" + fileList.length + "");
            }
            for (File file : fileList) {
                if (file.getName().startsWith(PixelizeOp.j(""))) {
                    FileUtils.deleteContents(file);

                } else {
                    AppLogger.trace("" + file.getPath());
                }
            }
        } catch (IOException ex) {
            // If the temp directory can't be created, the user is told and startConversion runs,
            // which may close the application.
            AppLogger.warn(StreamUtils.unscramble(""));
            AppLogger.warn(ex.getMessage());
            mainWindow.showMessage(PixelizeOp.j(""), LocalizedText.getText(StreamUtils.unscramble("")) + "" + LocalizedText.getText(PixelizeOp.j("")) + "" + ex.getMessage() + "", true);
            startConversion();
        }
    }

    public static URLStreamHandler getStreamHandler(String str) {
        try {
            // the static lookup method of URL is not public, so it is reached through reflection
            Method m = URL.class.getDeclaredMethod(StreamUtils.unscramble(""), String.class);
            m.setAccessible(true);
            // Any failure, including setAccessible being refused by the runtime, gives null.
            return (URLStreamHandler) m.invoke(null, str);

        } catch (Exception e) {
            return null;
        }
    }


    void addFile(File file) {
        boolean isValid = true;
        // Two fixed extensions are checked for readability first. Unreadable files go to
        // pendingFiles, which loadFolder offers to copy after loading; readable ones become a
        // table row.
        if (FileUtils.getFileExtension(file).equalsIgnoreCase(PixelizeOp.j("")) || FileUtils.getFileExtension(file).equalsIgnoreCase(StreamUtils.unscramble(""))) {
            isValid = IconUtil.isReadableImage(file);

        }

        if (isValid) {
            PreviewPhoto photo = buildPhotoEntry(mainWindow.getPhotoList(), file, null);
            mainWindow.getPhotoTableModel().addPhoto(photo);
        } else {
            SolvaZoMain.pendingFiles.add(file);
        }


    }

    public static SolvaZoMain getInstance() {
        return instance;
    }

    public MainDialog getHelper() {
        if (helper == null) {
            helper = new MainDialog();

        }
        return helper;

    }

    public static boolean hasBundleMarker() {
        String bundleValue = SolvaZoMain.messages.getString(StreamUtils.unscramble(""));

        // Case-insensitive search of a bundle value for a fixed text. isTestBuild uses it to skip
        // the beta question.
        if (bundleValue != null && bundleValue.toLowerCase().contains(PixelizeOp.j(""))) {
            return true;
        }

        return false;
    }

    public static void setDngConverterPath(String dngConverterPath) {
        // A path ending with a fixed suffix is cut at the first occurrence of another fixed text,
        // then stored in the settings.
        if (dngConverterPath.endsWith(StreamUtils.unscramble(""))) {
            dngConverterPath = dngConverterPath.substring(0, dngConverterPath.indexOf(PixelizeOp.j("")));
        }

        LRTSettings.getInstance().pathToDNGConverter = dngConverterPath;
    }


    /**
     * Synchronized, so entries are built one at a time. A new photo gets its parent folder's path,
     * and column 0 takes the file name as value and default. A missing sidecar is replaced by an
     * empty XMP store, and loadAndMerge then combines it with the list.
     */
    public synchronized PreviewPhoto buildPhotoEntry(PhotoList photoList, File mediaFile, PreviewPhoto photo) {
        if (photo == null) {
            photo = new PreviewPhoto(mediaFile.getParentFile().getPath());

        }


        photo.setSourceFile(mediaFile);
        // import xmp settings if there are any
        XMPMeta data = XmpSidecars.readSidecar(mediaFile);
        // assign name
        photo.setValue(0, mediaFile.getName());
        photo.setDefaultValue(0, mediaFile.getName());

        // assign xmp data


        if (data == null) {
            data = XMPMetaFactory.create();
        }
        photo.setMetadataStore(data);
        photo.setBusy(false);
        photo.loadAndMerge(photoList);

        // For two fixed extensions the file name is written again after loadAndMerge, so column 0
        // ends with it whatever the merge set.
        if (mediaFile.getName().toLowerCase().endsWith("") || mediaFile.getName().toLowerCase().endsWith(PixelizeOp.j(""))) {

            photo.setValue(0, mediaFile.getName());
            photo.setDefaultValue(0, mediaFile.getName());
        }


        return photo;
    }

    public static int getMaxFrames() {
        int localLimit;
        // The smaller of frameTotal and maxCores. The ceil call leaves a whole number unchanged.
        if (frameTotal <= maxCores) {
            localLimit = frameTotal;
        } else {
            localLimit = maxCores;
        }
        return (int) Math.ceil((float) localLimit);
    }
    private static long startTime;

    public void loadFolder() {
        // Clears the selection, preview and table first, so the window is empty even if the folder
        // is rejected below.
        mainWindow.selectedPhoto = null;
        mainWindow.previewImage = null;
        mainWindow.setEditingEnabled(false);
        mainWindow.setLoading(true);
        mainWindow.clearTable();
        mainWindow.resetPreview();
        ControlPanel panel = (ControlPanel) mainWindow.optionsPanel.getEntry(StringCodec.decode(""));
        panel.refresh();
        String selectedPath = mainWindow.getFolderPath();
        // folderPath takes the new folder before the ignore check, so a rejected folder still
        // becomes the current path.
        folderPath = selectedPath;
        // Blank paths and folders under the install or temp directory are refused.
        if (isIgnoredFolder(selectedPath)) {
            AppLogger.trace("" + selectedPath);
            return;
        }
        AppLogger.log(PixelizeOp.j(""));
        AppLogger.log("" + selectedPath);
        AppLogger.log(StringCodec.decode(""));
        resetState();
        File workDir = new File(folderPath + File.separator + "");
        File probe = new File(workDir.getPath() + File.separator + "");
        // make sure the folder is writable by creating and removing a probe file
        try {
            if (!workDir.exists()) {
                AppLogger.trace(PixelizeOp.j(""));
                if (!workDir.mkdir()) {
                    throw new IOException(StringCodec.decode(""));
                }
            }
            AppLogger.trace(PixelizeOp.j(""));
            if (!probe.createNewFile()) {
                throw new IOException(StringCodec.decode(""));
            }
        } catch (IOException ex) {
            mainWindow.showError(LocalizedText.get(PixelizeOp.j("")),
                    LocalizedText.get(StringCodec.decode("")) + "" + folderPath + "", true);
            return;
        } finally {
            if (probe.exists()) {
                probe.delete();
            }
        }
        File cacheDir = new File(workDir.getPath() + File.separator + "");
        // The cache subfolder's contents are cleared on every load.
        FileUtils.deleteContents(cacheDir);
        File folder = new File(selectedPath);
        FileFilter filter = new SidecarFileFilter();
        File[] files = folder.listFiles(filter);
        AppLogger.debug("" + files.length);
        // When the folder name and the first file name both start with fixed texts, the user must
        // confirm. Any answer other than Yes stops loading.
        if (files != null && files.length > 0 && folder.getName().startsWith(PixelizeOp.j(""))
                && files[0].getName().startsWith(StringCodec.decode(""))) {
            int answer = -1;
            answer = OptionDialogs.showOptionDialogForResult(mainWindow, "" + LocalizedText.get(PixelizeOp.j("")) + "",
                    LocalizedText.get(StringCodec.decode("")), 0, 2, null, new String[]{LocalizedText.get("YES"), LocalizedText.get("")},
                    LocalizedText.get("YES"));
            if (answer != 0) {
                return;
            }
        }
        // unlicensed installations are limited in the number of files
        if (files != null && files.length
                > Integer.parseInt(new Fingerprint(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())
                && !cacheManager.verify()) {
            mainWindow.showMessage(LocalizedText.get(new Fingerprint(new long[]{}).toString()), null, false);
            return;
        }
        // A fresh pool for each load. awaitCompletion below waits for its tasks.
        TaskPool pool = new TaskPool(PixelizeOp.j(""));
        if (files != null && files.length > 0) {
            dirty = true;
            // dirty stays true and startTime stays set until loading ends, on success and on
            // failure alike.
            startTime = System.currentTimeMillis();
            mainWindow.setProgress(StringCodec.decode(""), LocalizedText.get(PixelizeOp.j("")), 0, files.length - 1);
            try {
                try {
                    if (files.length > 0) {
                        File first = files[0];
                        if (first != null) {
                            // When the folder's mask version is below the default one, the folder
                            // is backed up before loading. A mask version of -1 skips the backup.
                            int maskVersion = mainWindow.getPhotos().loadMask(first);
                            if (maskVersion > 0) {
                                AppLogger.trace("" + maskVersion + "");
                            }
                            if (maskVersion != -1 && LRTSettings.getInstance().defaultMaskVersion > maskVersion) {
                                AppLogger.log("" + maskVersion + "");
                                handler.backupFolder(folder);
                            }
                        }
                    }
                    pendingFiles.clear();
                    for (int i = 0; i < files.length; i++) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                        File file = files[i];
                        if (file.isFile()) {
                            // The first file loads on this thread, so the columns exist before the
                            // remaining files load in the pool. Each pooled task is submitted with
                            // its index.
                            if (mainWindow.getTableModel().getRowCount() == 0) {
                                loadFirstPhoto(file);
                                initColumns();
                                MainWindow.invokeLater(() -> {
                                    mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
                                    mainWindow.selectRow(0);
                                });
                            } else {
                                BackgroundTask task = new FileLoadTask(this, StringCodec.decode(""),
                                        PixelizeOp.j(""), true,
                                        file, files);
                                pool.submit(task, i);
                            }
                        }
                    }
                    // After every task has finished, the table is told on the event thread, and
                    // this thread waits until that is done.
                    pool.awaitCompletion(true);
                    MainWindow.invokeAndWait(() -> mainWindow.getTableModel().fireTableDataChanged());
                    if (pendingFiles.size() > 0) {
                        AppLogger.trace("" + pendingFiles.size() + "");
                        String fileList = StringCodec.decode("");
                        int count = 0;
                        for (File pending : pendingFiles) {
                            // The dialog names at most ten files. Yes copies them all into a new
                            // folder and reloads; if that folder already exists, mkdir fails and a
                            // warning is shown.
                            if (count < 10) {
                                fileList = fileList + pending.getName() + "";
                            } else if (count == 10) {
                                fileList = fileList + "";
                            }
                            count++;
                        }
                        fileList = fileList + "";
                        int answer = OptionDialogs.showOptionDialogForResult(mainWindow,
                                LocalizedText.get(PixelizeOp.j("")) + "" + fileList,
                                LocalizedText.get(StringCodec.decode("")) + "" + pendingFiles.size() + "", 0, 2, null,
                                new String[]{LocalizedText.get("YES"), LocalizedText.get("")}, LocalizedText.get("YES"));
                        if (answer == 0) {
                            File targetDir = new File(mainWindow.getFolderPath() + "");
                            if (targetDir.mkdir()) {
                                for (File pending : pendingFiles) {
                                    File target = new File(targetDir.getPath() + File.separator + pending.getName());
                                    FileUtils.copyFile(pending, target);
                                }
                                mainWindow.reloadFolder();
                            } else {
                                AppLogger.warn("" + targetDir.getPath());
                                mainWindow.showWarning(LocalizedText.get(PixelizeOp.j("")),
                                        LocalizedText.get("" + targetDir.getPath()));
                            }
                        }
                    }
                    AppLogger.trace(mainWindow.getPhotos().getTypeName().toUpperCase() + "" + mainWindow.getPhotos().size()
                            + "");
                } catch (InterruptedException | IOException ex) {
                    AppLogger.trace(PixelizeOp.j(""));
                }
            } catch (Throwable t) {
                AppLogger.trace("" + (System.currentTimeMillis() - startTime) / 1000L + "");
                startTime = 0L;
                dirty = false;
                mainWindow.setProgress(PixelizeOp.j(""), "", 0, 0);
                throw t;
            }
            AppLogger.trace("" + (System.currentTimeMillis() - startTime) / 1000L + "");
            startTime = 0L;
            dirty = false;
            mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
            mainWindow.refreshColumns();
            try {
                // With more than one photo, the sort order follows the window's sort-by-date
                // option.
                if (mainWindow.getPhotos().size() > 1) {
                    if (mainWindow.isSortByDate()) {
                        mainWindow.getPhotos().sortByDefault();
                    } else {
                        mainWindow.getPhotos().sortEntries();
                    }
                }
            } catch (Exception ex) {
                AppLogger.error(StringCodec.decode(""), ex);
            }
            // updateSequence applies the stored reference entries to the photos.
            updateSequence(mainWindow.getPhotos());
            MainWindow.invokeAndWait(() -> {
                mainWindow.getFrameSlider().setMaximum(mainWindow.getPhotos().size() - 1);
                mainWindow.getFrameSlider().setValue(0);
                mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
            });
        } else {
            MainWindow.invokeLater(() -> mainWindow.getFrameSlider().setMaximum(0));
        }
        // Read into a local variable so the lambda gets a plain value.
        int backupCount = handler.getBackupCount();
        MainWindow.invokeLater(() -> {
            mainWindow.getPreviewPanel().repaint();
            mainWindow.setBackupCount(backupCount);
            mainWindow.updateToolbar();
        });
        updateTitle();
        if (mainWindow.getPhotos().size() > 0) {
            loadPreviews();
        }
        // The meta table state is updated whenever a listing was returned. Editing is enabled only
        // for a single unlocked stack.
        if (files != null) {
            updateDisplayState();
            if (mainWindow.getPhotos().getMetaTable().getStackCount() == 1 && !mainWindow.getPhotos().isLocked()) {
                mainWindow.setEditingEnabled(true);
            }
        }
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        final String x = new Fingerprint(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L}).toString();
        InputStream result = getClass().getResourceAsStream(x);
        // A missing resource gives a FileNotFoundException carrying the path, instead of a null
        // stream.
        if (result == null) {
            throw new FileNotFoundException(x);
        }
        return result;
    }

    public void applyColumnValues(PhotoList photos, RowStore list, int column) {
        // Interpolates the editable columns of photos, or only column when it isn't -1; with -1 it
        // ends with alignPhotos. Fewer than two photos change nothing.
        if (photos.size() < 2) {
            return;
        }
        PreviewPhoto first = photos.get(0);
        PreviewPhoto last = photos.get(photos.size() - 1);

        for (int col = PhotoTableModel.editableFromColumn; col < first.getValues().length; col++) {

            if (Thread.currentThread().isInterrupted()) {
                mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
                return;
            }

            if (column != -1 && col != column) {
                continue;
            }
            if (PreviewPhoto.getFieldName(col).equals(PixelizeOp.j("")) || PreviewPhoto.getFieldName(col).equals(StringCodec.decode(""))
                    || PreviewPhoto.getFieldName(col).equals(PixelizeOp.j("")) || PreviewPhoto.getFieldName(col).equals(StringCodec.decode(""))) {
                continue;
            }
            // Columns empty at either end of the list are skipped.
            if (first.getValue(col) == null || last.getValue(col) == null) {
                continue;
            }
            final CheckBoxCellRenderer itemColumnHeaderBoxRenderer = (CheckBoxCellRenderer) mainWindow.getColumn(col + PhotoTableModel.extraColumnOffset).getHeaderRenderer();

            // A column takes part only when its header is checked, the list is unlocked and the
            // photos' values differ.
            if (itemColumnHeaderBoxRenderer.isChecked() && !photos.isLocked() && !photos.allSameValue(col)) {
                int refcol;
                // The keyframe flag is 5 for prefixed fields when the main list has a photo
                // flagged 5, 0 for one named field, and 4 otherwise.
                int mastersCount = mainWindow.getPhotos().countWithFlag(5);
                if (PreviewPhoto.getFieldName(col).startsWith(PixelizeOp.j(""))
                        && mastersCount > 0) {
                    refcol = 5;
                } else if (PreviewPhoto.getFieldName(col).equals(StringCodec.decode(""))) {
                    refcol = 0;
                } else {
                    refcol = 4;
                }

                int first_enabled = -1;
                int count_enabled = 0;
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).matchesMode(refcol)) {
                        count_enabled++;
                        first_enabled = i;
                    }
                }

                // A single keyframe across the whole list is copied into every photo. Otherwise
                // computeColumnValues interpolates.
                if (count_enabled == 1 && photos.size() == mainWindow.getPhotos().size()) {
                    for (int i = 0; i < photos.size(); i++) {
                        photos.get(i).setValue(col, photos.get(first_enabled).getValue(col));
                    }
                } else {

                    computeColumnValues(photos, list, col);
                }
                final int N = col;

                MainWindow.invokeLater(() -> {
                    mainWindow.getTableModel().refreshColumn(N + PhotoTableModel.extraColumnOffset);
                    mainWindow.getPreviewPanel().repaint();
                });
            }
        }

        if (column == -1) {
            AppLogger.trace(PixelizeOp.j(""));
            alignPhotos(list, photos);
        }
        MainWindow.invokeLater(() -> mainWindow.getPreviewPanel().repaint());
        mainWindow.setProgress(StringCodec.decode(""), "", 0, 0);
    }

    public void fillMissingValues() {
        AppLogger.trace(StringCodec.decode(""));
        PhotoList photos = mainWindow.getPhotos();
        for (int col = PhotoTableModel.editableFromColumn; col < photos.get(0).getValueCount(); col++) {
            mainWindow.setProgress(PixelizeOp.j(""), LocalizedText.get(StringCodec.decode("")), col - PhotoTableModel.editableFromColumn, photos.get(0).getValueCount() - PhotoTableModel.editableFromColumn);
            // Name, date, time, keyframe and sequence columns are skipped.
            if (col == PreviewPhoto.nameColumn
                    || col == PreviewPhoto.dateColumn
                    || col == PreviewPhoto.timeColumn
                    || col == PreviewPhoto.keyframeColumn
                    || col == PreviewPhoto.sequenceColumn) {
                continue;
            }
            // carry the last known value forward, then backward, to fill the gaps
            Object last = null;
            // This local dirty shadows the instance field, which isn't touched here.
            boolean dirty = false;
            // [null, 3, null, null, 5, null] becomes [null, 3, 3, 3, 5, 5] after the forward fill
            // and [3, 3, 3, 3, 5, 5] after the backward one.
            for (int ix = 0; ix < photos.size(); ix++) {
                Object f = photos.get(ix).getValue(col);
                if (f == null && last != null) {
                    dirty = true;
                    photos.get(ix).setValue(col, last);
                } else if (f != null) {
                    last = f;
                }
            }

            last = null;
            for (int ix = photos.size() - 1; ix >= 0; ix--) {
                Object f = photos.get(ix).getValue(col);
                if (f == null && last != null) {
                    dirty = true;
                    photos.get(ix).setValue(col, last);
                } else if (f != null) {
                    last = f;
                }
            }
            if (dirty) {
                final int c = col;
                MainWindow.invokeLater(() -> {
                    mainWindow.getTableModel().refreshColumn(c);
                    mainWindow.repaintTable();
                });

            }
        }
        mainWindow.setProgress(PixelizeOp.j(""), LocalizedText.get(StringCodec.decode("")), 0, 0);
        // The type column is then set from the first photo's extension; for one fixed extension
        // supportsDng is asked. Every photo whose type text differs gets the new value and is
        // marked modified.
        String ext = FileUtils.getFileExtension(mainWindow.getPhotos().get(0).getSourceFile());
        if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() > 0) {
            int dirty = 0;
            String ftype = PixelizeOp.j("");
            if (ext.equalsIgnoreCase(StringCodec.decode(""))) {
                boolean ok = true;
                try {
                    ok = mainWindow.supportsDng(mainWindow.getPhotos().get(0));
                } catch (ImageProcessingException | IOException ex) {
                    AppLogger.error(PixelizeOp.j(""), ex);
                }
                AppLogger.trace("" + (ok ? StringCodec.decode("") : PixelizeOp.j("")) + "");
                ftype = ok ? StringCodec.decode("") : PixelizeOp.j("");
            } else if (ext.equalsIgnoreCase(StringCodec.decode(""))
                    || ext.equalsIgnoreCase(PixelizeOp.j(""))
                    || ext.equalsIgnoreCase(StringCodec.decode(""))
                    || ext.equalsIgnoreCase(PixelizeOp.j(""))
                    || ext.equalsIgnoreCase(StringCodec.decode(""))) {
                ftype = PixelizeOp.j("");
            }
            for (PreviewPhoto f : mainWindow.getPhotos()) {
                if (!f.getValueText(PreviewPhoto.COL_TYPE).equals(ftype)) {
                    f.setValue(PreviewPhoto.COL_TYPE, ftype);
                    f.setModified(true);
                    dirty++;
                }
            }
            if (dirty > 0) {
                AppLogger.log("" + dirty + "" + (dirty > 1 ? "" : "") + "" + ftype + "");
            }
        }
    }

    public void setVersion(Version ver) {
        appVersion = ver;
    }

    // the latest converter release that the last version check read
    public solvazo.version.ChannelVersion getDngConverterRelease() {
        // appVersion is captured now, so a later setVersion doesn't change the returned object.
        final Version version = appVersion;
        return new solvazo.version.ChannelVersion() {
            @Override
            public String getVersion() {
                return version == null || version.getDngConverterVersion() == null ? "" : version.getDngConverterVersion();
            }
        };
    }

    /**
     * The templates that the toolbar's template item offers.
     */
    public static class TemplateList extends java.util.ArrayList<File> {
        public int getCount() {
            return size();
        }
    }

    /**
     * A shared list; updateTemplates clears it.
     */
    public static final TemplateList templateList = new TemplateList();

    // no file of the program names where templates are kept: the list starts empty again
    public void updateTemplates() {
        templateList.clear();
    }

    private PhotoList sequence;

    public PhotoList getSequence() {
        return sequence;
    }

    public void setSequence(PhotoList sequence) {
        this.sequence = sequence;
    }

    /**
     * The ParameterTable keys in index order. processPhoto passes them to writeMetadata.
     */
    public static Vector getHeaders() {
        Vector vect = new Vector<>();

        for (int i = 0; i < ParameterTable.getInstance().count(); i++) {
            vect.add(ParameterTable.getInstance().getKey(i));
        }
        return vect;

    }

    /**
     * Collects the column's values and chooses by the unit ParameterTable gives for the column:
     * interpolation through the RowStore, formatColumns for several numbers per text, or copying
     * the first non-empty text to all. Any other unit only logs a warning.
     */
    public void computeColumnValues(PhotoList photos, RowStore r, int col) {
        Vector computedValues = null;
        Vector data = new Vector<>();
        for (int ix = 0; ix < photos.size(); ix++) {
            data.add(photos.get(ix).getValue(col));
        }
        String unit = ParameterTable.getInstance().getUnit(col);
        mainWindow.getTableModel().getColumnClass(col);
        if (r != null && (unit.equals("")
                || unit.equals(PixelizeOp.j("")))) {

            r.add(data);

            computedValues = r.interpolate(data, unit);
        } else if (unit.equals("")) {
            formatColumns(photos, col, r, data);
        } else if (unit.equals(StringCodec.decode(""))) {
            String first = null;
            for (int ix = 0; ix < photos.size(); ix++) {
                String value = (String) photos.get(ix).getValue(col);
                if (value != null && !value.equals("")) {
                    first = value;
                    break;
                }
            }
            if (first != null) {
                computedValues = new Vector<>();
                for (int ix = 0; ix < photos.size(); ix++) {
                    computedValues.add(first);
                }
            }
        } else {
            AppLogger.warn("" + PreviewPhoto.getFieldName(col) + "" + unit);

        }
        // Results are written back by position. A missing or empty result leaves the column as it
        // was.
        if (computedValues != null && !computedValues.isEmpty()) {
            for (int i = 0; i < computedValues.size(); i++) {
                photos.get(i).setValue(col, computedValues.elementAt(i));
            }
        }
    }

    public void updateDisplayState() {
        if (mainWindow.getPhotos() != null && mainWindow.getPhotos().size() != 0) {
            // Meta table states are set from the photos only while the sequence index is 1 or
            // less. Otherwise only the loaded state is set.
            if (mainWindow.getPhotos().getMetaTable().getSequenceIndex() <= 1) {
                // More than one photo flagged 4 sets total frames to 1. Bias frames need a
                // non-zero base and a non-zero EV offset on the first photo.
                if (mainWindow.getPhotos().countWithFlag(4) > 1) {
                    mainWindow.getPhotos().getMetaTable().setTotalFrames(1);
                }
                if (mainWindow.getPhotos().hasNonZeroBase()
                        && mainWindow.getPhotos().get(0).getEvOffset() != null
                        && mainWindow.getPhotos().get(0).getEvOffset().doubleValue() != 0.0) {
                    mainWindow.getPhotos().getMetaTable().setBiasFrames(1);
                }

                // The metadata state needs the first two photos to have metadata, with neither
                // edited.
                if (mainWindow.getPhotos().size() > 1
                        && mainWindow.getPhotos().get(0).getMetadataStore() != null
                        && mainWindow.getPhotos().get(1).getMetadataStore() != null
                        && !mainWindow.getPhotos().get(0).isEdited()
                        && !mainWindow.getPhotos().get(1).isEdited()) {
                    mainWindow.getPhotos().getMetaTable().setMetadataState(1);
                }
                if (mainWindow.getPhotos().hasMixedValues()) {
                    mainWindow.getPhotos().getMetaTable().setHolyGrailState(1);
                } else {
                    mainWindow.getPhotos().getMetaTable().setHolyGrailState(0);
                }
                // Light frames are raised to 1 but never lowered here.
                if (mainWindow.getPhotos().hasNonZeroAmount() && mainWindow.getPhotos().getMetaTable().getLightFrames() < 1) {
                    mainWindow.getPhotos().getMetaTable().setLightFrames(1);
                }
                mainWindow.getPhotos().getMetaTable().setLoadedState(1);
                // This branch ends by writing the project settings through prepareOutputDir.
                prepareOutputDir();
            } else {
                mainWindow.getPhotos().getMetaTable().setLoadedState(1);
            }
            mainWindow.updateWorkflowButtons();
        }
    }

    public static boolean isMacOs() {
        String OS = System.getProperty(StringCodec.decode("")).toLowerCase();
        // Plain substring test on the lower-cased OS name; isMac gives the same answer.
        return (OS.indexOf("mac") >= 0);
    }

	// Names that the program's other classes use for the members above.

	public static MainWindow mainFrame;
	public static String fullTitle = "";
	public static boolean versionCheckDisabled = false;
	public static boolean updatesSuppressed = false;
	/**
	 * These copies are made at class initialisation, after the static block set the originals.
	 * Later changes to highlightColor and the others don't reach them.
	 */
	public static Color HIGHLIGHT_COLOR = highlightColor;
	public static Color SELECTION_COLOR = accentColor;
	public static Color OUTLINE_COLOR = Color.DARK_GRAY;
	public static Color anchorColor = accentColor;
	public static Color keyframeColor = orangeColor;
	public static Color rangeMarkerColor = tealColor;

	public static boolean isMac() {
		return isMacOs();
	}

	public static boolean isWindows() {
		// These checks rely on JNA's Platform, unlike isMacOs, which reads the OS name itself.
		return com.sun.jna.Platform.isWindows();
	}

	public static boolean isWindows64Bit() {
		return com.sun.jna.Platform.isWindows() && com.sun.jna.Platform.is64Bit();
	}

	public static boolean isAppleSilicon() {
		return com.sun.jna.Platform.isMac() && com.sun.jna.Platform.isARM();
	}

	public static boolean isTestBuild() {
		return hasBundleMarker();
	}

	public static int getBuildNumber() {
		return getBundleInt();
	}

	public String describeVersion() {
		return getAppName() + " " + getAppVersion();
	}

	public String getSoftwareName() {
		return describeVersion();
	}

	/**
	 * Unchecked form of getTempDirectory, for callers that can't declare IOException.
	 */
	public static File getTempDirectory2() {
		try {
			return getTempDirectory();
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public static String getConverterPath() {
		return getDngConverterPath();
	}

	public static boolean isRawDecoderAvailable() {
		return isDngConverterFound();
	}

	public void applySettings() {
		saveSettings();
	}

	public void promptBetaNotifications() {
		askForBetaNotifications();
	}

	public void updateTitle() {
		mainWindow.updateTitle();
	}

	public void loadPreviews() {
		mainWindow.generatePreviews();
	}

	public String getDirectory() {
		return appDataPath;
	}

	public String getUri() {
		// File URI of getFileName inside appDataPath.
		return new File(getDirectory(), getFileName()).toURI().toString();
	}

	public String getExtension() {
		String name = getFileName();
		// The text after the last dot. A name without a dot is returned whole, since lastIndexOf
		// gives -1.
		return name.substring(name.lastIndexOf('.') + 1);
	}

	public String getDescription() {
		return getDisplayName();
	}

	public static boolean canCopy() {
		// Null-safe, so it answers false before start2 has created the license manager.
		return cacheManager != null && cacheManager.verify();
	}

	private void loadFirstPhoto(File file) {
		addFile(file);
	}

	private void initColumns() {
		mainWindow.initTableColumns();
	}

	private void launchUpdater(File archive) {
		installUpdate(archive);
	}

	private void resetState() {
		pendingFiles.clear();
		onReset();
	}

	private void updateSequence(PhotoList photos) {
		applyPhotoSettingsFile(photos);
	}

	private static boolean isIgnoredFolder(String path) {
		// A prefix test on the path text. The temp directory counts only once it has been created.
		if (path == null || path.isEmpty()) {
			return true;
		}
		return path.startsWith(installDir) || (tempDirectory != null && path.startsWith(tempDirectory.getPath()));
	}

	public static SolvaZoMain getApplication() {
		return instance;
	}

	public static SolvaZoMain getApp() {
		return instance;
	}

	public ExifToolBridge getRawDecoder(int slot) {
		return getView(slot);
	}

	public ExifToolBridge getRenderer(int slot) {
		return getView(slot);
	}

	public String getSequencePath() {
		return folderPath;
	}

	public String getVersionString() {
		return describeVersion();
	}

	public static File getCacheBaseDir() {
		return new File(appDataPath);
	}

	public SwingWorker previewWorker;
	public String syncMode;

	public boolean isPreviewEnabled() {
		return mainWindow != null && mainWindow.isVisualPreview();
	}

	public void refreshDetails() {
		mainWindow.refreshViews();
	}

	// Writes the row's table edits into its metadata and that into the sidecar beside the photo (its target file)
	public void saveXmp(PhotoList photos, int row, XMPMeta meta) {
		// A null meta keeps the photo's current store. The row is then written without a failure
		// list or progress.
		if (meta != null) {
			photos.get(row).setMetadataStore(meta);
		}
		exportPhotos(photos, row);
	}

	public MainDialog getServices() {
		return getHelper();
	}

	public String getPathString() {
		return folderPath;
	}

	public void exportPhotos(PhotoList photos, int index) {
		// A negative index writes every photo, with the failure dialog and the project save;
		// otherwise only the one photo is written.
		if (index < 0) {
			processPhotos(photos);
		} else {
			processPhoto(photos, index, null);
		}
	}

	public void resetForProject() {
		loadFolder();
	}

	public void updateForPhotos(PhotoList photos) {
		checkRotation(photos);
	}

	// The photo service that the main window's tasks and panels call: it loads, stores and reloads the photos.
	public static SolvaZoMain getPhotoService() {
		return getInstance();
	}

	public PhotoList getPhotos() {
		return mainWindow.getPhotos();
	}

	public PreviewPhoto createPhoto(PhotoList photoList, File mediaFile, PreviewPhoto photo) {
		return buildPhotoEntry(photoList, mediaFile, photo);
	}

	public void storePhotos(PhotoList photos) {
		// Writes the photos one at a time through saveXmp. Unlike exportPhotos with -1, there is
		// no failure dialog and no project save.
		for (int i = 0; i < photos.size(); i++) {
			saveXmp(photos, i, null);
		}
	}

	public void reloadPhotos() {
		loadFolder();
	}

	public void loadXmp(PhotoList photos, String path, PreviewPhoto photo) {
		AppLogger.trace("" + path);
		// path is only traced; the photo reloads its metadata itself.
		photo.reloadMetadata(photos);
	}

	public void traceTag(PhotoList photos, int tagIndex) {
		for (int i = 0; i < photos.size(); i++) {
			AppLogger.trace("" + photos.get(i).getPath() + "" + photos.get(i).getValue(tagIndex));
		}
	}

	public void update(PhotoList photos) {
		mainWindow.updatePhotos(photos);
	}

	public void close() {
		// Goes through startConversion, so it may end the application.
		startConversion();
	}
}
