package solvazo;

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
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.CacheManager;
import unnamed.FileUtils;
import unnamed.LicenseInfo;
import unnamed.OptionDialogs;
import unnamed.ResourceLocator;
import unnamed.ScrambledString;
import unnamed.StreamUtils;
import unnamed.StringUtils;
import unnamed.ZipUtils;

public class SolvaZoMain implements ResourceLocator {

    public static Color orangeColor;
    public static int activeIndex;
    public static boolean onWindows;
    public static String documentsAppDir;
    public static LicenseInfo license;
    static final SplashScreen splashScreen;
    public static boolean firstStart;
    public static boolean cancelled;
    private static BufferedImage iconImage;
    public static final boolean customRuntime;
    static int retryCount;
    public static int progress;
    public static String statusMessage;
    public static int maxCores;
    public static Dimension screenSize;
    public static String versionName;
    public static String logFilePath;
    private static Version currentVersion;
    private static File cachedFile;
    public static File semaphoreFile;
    public static String demoTitle;
    private static Boolean cachedCheckResult;
    public static double baseAngle;
    public static String editionName;
    private static long lastTimestamp;
    public static String registryPath;
    private boolean dirty = false;
    public static CopyOnWriteArrayList<File> pendingFiles;
    public static Color tealColor;
    private static BufferedImage logoImage;
    private static String cachedText;
    public static final String legacySettingsPath;
    public static String pendingMessage;
    public static Color accentColor;
    public static boolean checkingUpdates;
    public static int exitStatus;
    public static boolean initialized = false;
    private static CacheManager cacheManager;
    public static File currentFile;
    public static int processorCount;
    public static final String legacyLogFilePath;
    private static SolvaZoMain instance;
    public static final String installDir;
    public static boolean initializing;
    public static int frameCount;
    public static final String documentsDir;
    private static String[] commandLineArgs;
    public static MainWindow mainWindow;
    public static Color greenColor;
    public static String edition;
    public static ResourceBundle messages = ResourceBundle.getBundle(PixelizeOp.j(""));
    public static SessionData session;
    public static Color highlightColor;
    public static final String configFilePath;
    public static int currentIndex;

    static {
        splashScreen = SplashScreen.getSplashScreen();
        logoImage = null;
        iconImage = null;
        versionName = "";
        demoTitle = "";
        editionName = "";
        edition = "";
        greenColor = new Color(192, 255, 106);
        accentColor = new Color(20, 169, 255);
        orangeColor = new Color(255, 120, 0);
        highlightColor = new Color(200, 50, 200);
        tealColor = new Color(50, 200, 200);

        installDir = System.getProperty(StreamUtils.unscramble("")) + File.separator + "SolvaZo";
        registryPath = "";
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

        String os = System.getProperty(PixelizeOp.j("")).toUpperCase();
        String getEnv2;

        if (os.contains(StreamUtils.unscramble(""))) {
            Native.register(PixelizeOp.j(""));

            long result = SetCurrentProcessExplicitAppUserModelID(new WString(StreamUtils.unscramble(""))).longValue();
            if (result != 0L) {
                throw new RuntimeException(PixelizeOp.j(""));
            }

            if (System.getenv(StreamUtils.unscramble("")).length() > 0) {
                getEnv2 = System.getenv(PixelizeOp.j("")) + File.separator + "SolvaZo";
            } else {
                System.err.println(StreamUtils.unscramble(""));
                getEnv2 = "" + File.separator + "";
            }

            registryPath = getEnv2;

        } else if (os.contains(PixelizeOp.j(""))) {
            registryPath = System.getProperty(StreamUtils.unscramble("")) + "/Library/Application Support/SolvaZo";
        } else {
            registryPath = "";
        }

        legacySettingsPath = registryPath + File.separator + "user.props";
        configFilePath = registryPath + File.separator + "SolvaZo.config";

        String docs = FileSystemView.getFileSystemView().getDefaultDirectory().getPath();
        if (isMac()) {
            docs = docs + File.separator + "Documents";
        }

        documentsDir = docs;
        onWindows = isWindows();

        documentsAppDir = documentsDir + File.separator + "SolvaZo";
        logFilePath = documentsAppDir + File.separator + "SolvaZo.log";
        legacyLogFilePath = registryPath + File.separator + "SolvaZo.log";
        processorCount = 1;

        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));
        System.setProperty(PixelizeOp.j(""), StreamUtils.unscramble(""));

        getLogoImage();

        versionName = messages.getString(PixelizeOp.j(""));
        versionName = versionName.substring(0, versionName.indexOf('(') - 1);

        if (versionName.indexOf("") > 0) {
            demoTitle = versionName.substring(0, versionName.indexOf(""));

            if (versionName.contains("")) {
                edition = versionName.substring(versionName.indexOf("") + 1, versionName.length());
            } else {
                edition = "";
            }

            if (edition.indexOf("") > 0) {
                editionName = edition.substring(0, edition.indexOf(""));
            } else {
                editionName = edition;
            }

        } else {
            demoTitle = versionName;
            edition = "";
        }

        if (splashScreen != null) {
            short x = 30, y = 450;

            Graphics2D splashGraphics = splashScreen.createGraphics();
            if (splashGraphics != null) {
                splashGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                splashGraphics.setPaintMode();
                splashGraphics.setColor(Color.WHITE);

                String t1 = "version " + versionName;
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
                splashScreen.update();

                try {
                    Thread.sleep(1000);
                } catch (Exception e) {

                }
            }
        }

        File folderFile = new File(documentsAppDir);

        if (!folderFile.exists()) {
            // create new folder in Documents for log file
            if (folderFile.mkdir()) {
                System.out.println("Created folder Documents" + File.separator + "SolvaZo");
            } else {
                System.out.println("Couldn't create folder Documents" + File.separator + "SolvaZo");
            }
        }

        if (AppLogger.openFile(logFilePath)) {
            logSystemInfo();
            AppLogger.trace("Created Log file: " + folderFile.getPath());
        } else {
            System.out.println("Couldn't create log file at" + logFilePath);
        }

        if (isMac()) {
            semaphoreFile = new File(PixelizeOp.j(""));

            try {
                FileUtils.touchFile(semaphoreFile);
                AppLogger.trace("Created semaphore file: " + semaphoreFile.getPath());
            } catch (IOException ex) {
                AppLogger.warn("Couldn't create semaphore file: " + semaphoreFile.getPath() + " " + ex.getMessage());
            }
        }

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
        boolean registered = license.isRegistered();
        String licensee = license.hasLicensee() ? license.getLicensee().trim() : "";
        String title = new ScrambledString(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString()
                + (license.hasLicensee() ? PixelizeOp.j("") : "") + " " + versionName + (isMac()
                ? "" + new ScrambledString(new long[]{-4002539366203053373L, 2869139126485750330L}).toString()
                + (isAppleSilicon() ? "" + new ScrambledString(new long[]{6186620682848581093L, -1125117982823431488L}).toString() : "") + ""
                : "") + (isWindows()
                ? "" + new ScrambledString(new long[]{1966154599776140185L, -2373898088252517041L}).toString() + "" : "");
        if (registered) {
            title = title + new ScrambledString(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()
                    + " " + license.getEdition() + "" + licensee;
            if (!license.isLifetime() && !license.isPerpetual() && !license.isUnlimited()) {
                title = title + "" + StringUtils.formatDate(license.getExpiryDate()) + " " + new ScrambledString(new long[]{})
                        .toString();
            }
        } else {
            title = title + new ScrambledString(new long[]{})
                    .toString();
        }
        return title;
    }

    private static void logSystemInfo() {
        String buildInfo = messages.getString(StreamUtils.unscramble(""));
        String header = "SolvaZo " + buildInfo + " Build " + getBuildNumber();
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
            ZipUtils.unzip(archive.getPath(), archive.getParent());
        } catch (IOException ex) {
            AppLogger.error(PixelizeOp.j(""),
                    ex);
        }
        File updater = null;
        try {
            updater = new File(archive.getParent() + File.separator + ZipUtils.findEntryName(archive.getPath(), StreamUtils.unscramble("")));
        } catch (IOException ex) {
            AppLogger.error(PixelizeOp.j(""),
                    ex);
        }
        if (updater != null && updater.exists()) {
            AppLogger.trace("Extracted the executable updater: " + updater.getName());
            String[] command = {StreamUtils.unscramble(""), PixelizeOp.j(""), StreamUtils.unscramble(""),
                    PixelizeOp.j(""),
                    StreamUtils.unscramble(""), updater.getPath(), PixelizeOp.j("")};
            AppLogger.trace(StreamUtils.unscramble(""));
            try {
                Process process = Runtime.getRuntime().exec(command);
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

}
