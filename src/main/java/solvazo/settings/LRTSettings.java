/*
 * Holds every user setting as public fields in one shared LRTSettings instance, which is read from
 * and written to a file through a LookupContext serializer. load reads the file, falls back to
 * constructor defaults when reading yields nothing, then runs sanitize to rewrite or clear a few
 * path fields. getInstance returns that instance and creates defaults lazily if load has not run.
 * save and saveToFile serialize the current object back to a file. Render settings are kept as
 * RenderPreset objects inside it.
 */
package solvazo.settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

import solvazo.SolvaZoMain;
import solvazo.AppLogger;

import unnamed.ContextFactory;
import unnamed.ImageByteAccessor;
import unnamed.LookupContext;
import unnamed.DescriptionText;

public class LRTSettings {

	/**
	 * Computed once when the class loads. These statics are not final, so they can be reassigned
	 * at runtime.
	 */
	public static int CORES = Runtime.getRuntime().availableProcessors();
	public static int NUMBEROFTHREADS_DEFAULT = 4;
	public static int NUMBEROFTHREADS_EXPORT_DEFAULT = 4;
	public static int NUMBEROFTHREADS_EXIFTOOL_DEFAULT = 4;
	/**
	 * Lower and upper bounds for the thread-count settings.
	 */
	public static int NUMBEROFTHREADS_MIN = 1;
	public static int NUMBEROFTHREADS_MAX = 64;

	/**
	 * Field initializers run before this body, so the constructor only overrides the fields it
	 * assigns below. Deserialized instances also pass through the no-argument constructor only if
	 * the serializer calls it.
	 */
	public LRTSettings() {
		lastRenderSettings = new RenderPreset();
		restrictedFolders = new ArrayList<String>();
		numberOfThreads = NUMBEROFTHREADS_DEFAULT;
		numberOfThreadsExport = NUMBEROFTHREADS_EXPORT_DEFAULT;
		// The cast keeps the division in floating point: 10 / 80 gives 0.125, where integer
		// division would give 0.
		deflickerSmoothingFactor = ((double) SMOOTHING_DEF / SMOOTHING_SLIDER_MULTIPLIER);

		// These guards keep the scroll increment non-negative and the preview wait time within 0
		// to 500, resetting to 16 and 20 otherwise.
		if (scrollbarUnitIncrement < 0) {
			scrollbarUnitIncrement = 16;
		}
		if (visualPreviewsWaitTime < 0 || visualPreviewsWaitTime > 500) {
			visualPreviewsWaitTime = 20;
		}

		// The JVM default locale's language code is compared against candidates in order. The
		// first match decides defaultLanguage, and the final else covers every unmatched language.
		String c_Language = Locale.getDefault().getLanguage();

		if (c_Language.equals(ImageByteAccessor.decode(""))) {
			defaultLanguage = "";
		} else if (c_Language.equals(DescriptionText.decode((Object) ""))) {
			defaultLanguage = "";
		} else if (c_Language.equals(ImageByteAccessor.decode(""))) {
			defaultLanguage = "";
		} else if (c_Language.equals(DescriptionText.decode((Object) ""))) {
			defaultLanguage = "";
		} else if (c_Language.equals(ImageByteAccessor.decode(""))) {
			defaultLanguage = "";
		} else if (c_Language.equals(DescriptionText.decode((Object) "")) || c_Language.equals(ImageByteAccessor.decode(""))) {
			defaultLanguage = "";
		} else if (c_Language.equals("") || c_Language.equals(DescriptionText.decode((Object) ""))) {
			defaultLanguage = "";
		} else {
			defaultLanguage = "";
		}
	}

	/**
	 * Set by load or lazily by getInstance. load replaces it with a new object, so references
	 * obtained earlier keep pointing at the old settings.
	 */
	private static LRTSettings instance;
	public String configVersion = "";
	public int configBuild = -1;
	public boolean checkForNewVersion = true;
	public long lastMajorUpgradeCheck = -1;
	public boolean firstLaunch = true;
	public String defaultLanguage = "";

	public boolean colorManagementActive = false;
	public String previewIccProfile = "";
	public int screenposx1 = -1, screenposy1 = -1, screenposx2 = -1, screenposy2 = -1, previewposx1 = -1, previewposy1 = -1, previewposx2 = -1, previewposy2 = -1;
	public int previewWidth = DEFAULT_PREVIEW_WIDTH;
	public int previewQuality = 70;
	public int screenState = 0;
	public int dividerlocation = 380;
	public boolean setDefaultCrop = false;

	public int playbackFps = 30;
	public float defaultReferenceX1 = 0.0f, defaultReferenceY1 = 0.0f, defaultReferenceX2 = 1.0f, defaultReferenceY2 = 1.0f;
	public String importerSourcePath = File.separator;
	public String importerDestPath = "";

	public String importVideoLastPath = "";
	public int importConvertToDNGWidth = DEFAULT_LOSSY_DNG_SIZE;
	public boolean showCaptureTime = true;
	public boolean showPlaybackDuration = true;
	public boolean proxiesAsSubfolder = false;
	public boolean countFromOne = true;

	public String pathToExifTool = "";

	public String pathToDNGConverter = "";

	public int dngConverterTimeout = 60;

	public int fullPreviewTimeoutMultiplier = 4;

	public String pathToFFMPEG = "";

	public boolean showPreviewReminder = true;
	public boolean disableTooltips = false;
	public boolean demoMode = false;
	public int manualWorkflowSelection = -1;

	public boolean showHiddenFolders = false;
	public boolean renderDeleteTemp = false;
	public boolean renderConstrainCrop = true;
	/**
	 * About 16:9.
	 */
	public float renderAR = 1.7777777777777f;
	public boolean renderMotionBlur = false;

	public int renderMotionBlurLevel = 5;
	public RenderPreset lastRenderSettings = null;
	/**
	 * The constructor leaves this null, unlike lastRenderSettings, so readers must handle null
	 * until a list is assigned or loaded.
	 */
	public ArrayList<RenderPreset> renderPresets = null;
	public boolean renderStabilization = false;
	public String renderLastPath = "";

	public boolean renderReveal = true;
	public boolean renderCopyrightEnabled = false;
	public String renderCopyrightText = "";
	public boolean renderTimeOverlay = false;
	public boolean renderTimeOverlayExport = false;
	public boolean renderTimeOverlayExportSeconds = false;
	public boolean renderTripodMode = false;
	public boolean renderSharpen = true;
	public boolean renderSound = true;

	public boolean showBuildNumber = false;
	public int numberOfThreads = 0;
	public int numberOfThreadsExport = 0;
	/**
	 * The constructor leaves this at 0. Only numberOfThreads and numberOfThreadsExport receive
	 * their defaults there.
	 */
	public int numberOfThreadsExifTool = 0;

	public boolean compositionOverwrite = false;
	public String compositionDirection = "";
	public boolean compositionInvert = false;
	public int compositionTransition = 100;
	public int compositionStripes = 10;
	public String compositionLastPath = "";
	public boolean restrictFoldersOn = false;
	public ArrayList<String> restrictedFolders = null;
	public boolean deflickerMultipass = false;
	public double deflickerSmoothingFactor = 0;
	public boolean deflickerConstant = false;
	/**
	 * A smoothing slider value divided by this multiplier gives deflickerSmoothingFactor. For
	 * example, the default 10 becomes 0.125.
	 */
	public static final int SMOOTHING_SLIDER_MULTIPLIER = 80;
	public static final int SMOOTHING_DEF = 10;
	public int deflickerAccuracy = 0;
	public int deflickerPasses = 2;
	public boolean deflickerMarkAsFinished = false;
	public boolean deflickerIncreaseRating = false;
	public boolean dismissDialogCores = false;
	public int volumeLevel = 100;
	public int defaultMaskVersion = 2;
	public int scrollbarUnitIncrement = 16;
	public int visualPreviewsWaitTime = 20;

	public String tempFolder = null;
	public int betaVersionNotifications = -1;
	public boolean autoDownloadUpdates = true;
	public boolean sortFoldersAscii = false;
	public boolean unmountLrtDmgFiles = true;

	public boolean firstTimeBatchRender = true;

	public String startpath = "";
	public int versionCheckMainEveryMins = 60 * 24; // default 24 hours
	public int versionCheckBetaEveryMins = 60 * 2; // default 2 hours

	public boolean _defaultPlayFromCursor = false;
	public int _importerImageCountWarn = 15000;
	public boolean _debug = false;
	public boolean _debug_AlwaysShowNewVersionDialog = false;
	public boolean _debug_SaveAlwaysNo = false;

	public final static int DEFAULT_PREVIEW_HEIGHT = 500;
	public final static float DEFAULT_PREVIEW_AR = 1.5f;
	/**
	 * Equals DEFAULT_PREVIEW_HEIGHT times DEFAULT_PREVIEW_AR: 500 × 1.5 = 750.
	 */
	public final static int DEFAULT_PREVIEW_WIDTH = 750;

	public final static int DEFAULT_LOSSY_DNG_SIZE = 3840;

	@Override
	public String toString() {
		// Produces the same serialized form that saveToFile writes, so the string mirrors the file
		// content.
		LookupContext ctx = new ContextFactory().builder().build();
		return ctx.serialize(this);
	}

	/**
	 * Requires instance to be set, which load guarantees before calling it. It runs after both a
	 * successful read and the default fallback.
	 */
	private static void sanitize() {

		for (int i = 0; i < instance.restrictedFolders.size(); i++) {
			String str = instance.restrictedFolders.get(i);
			String strnew = normalizePath(str);

			// normalizePath returns its argument unchanged when there is nothing to strip, so only
			// altered entries are replaced.
			if (!strnew.equals(str)) {
				// Removing and re-inserting at the same index keeps list order and size, so index
				// i stays valid for the loop.
				instance.restrictedFolders.remove(i);
				instance.restrictedFolders.add(i, strnew);

			}
		}

		// A stored FFmpeg path with this ending is logged and cleared to an empty string.
		if (instance.pathToFFMPEG.endsWith(DescriptionText.decode((Object) ""))) {
			AppLogger.trace(ImageByteAccessor.decode(""));
			instance.pathToFFMPEG = "";
		}

		// A start path that SolvaZoMain.matchesFilter accepts is cleared.
		if (SolvaZoMain.matchesFilter(instance.startpath)) {
			instance.startpath = "";
		}
	}

	public static void loadFromPath(String path) throws IOException {
		File f = new File(path);
		load(f);
	}

	/**
	 * readSettings returns null for a missing or unreadable file, because it catches those errors
	 * itself. This method then throws IOException only when closing the streams fails.
	 */
	public static void load(File configFile) throws IOException {

		instance = readSettings(configFile);
		if (instance == null) {
			instance = createDefault();
		}
		sanitize();

	}

	/**
	 * Failures are logged inside saveToFile and not thrown, so callers cannot tell whether the
	 * write succeeded.
	 */
	public void save(String path) {

		saveToFile(new File(path));
	}

	private static LRTSettings createDefault() {
		LRTSettings s = new LRTSettings();
		return s;
	}

	// Removes a known 21-character prefix from the path
	public static String normalizePath(String str) {
		// Only strings starting with the decoded prefix are cut, keeping everything from index 21
		// on. Other strings come back as the same reference.
		if (str.startsWith(DescriptionText.decode((Object) ""))) {
			str = str.substring(21, str.length());
			AppLogger.trace("" + str);
		}
		return str;
	}

	/**
	 * Returns defaults without reading any file when load has not run.
	 */
	public static LRTSettings getInstance() {
		if (instance == null) {

			instance = createDefault();
		}
		return instance;
	}

	public void saveToFile(File file) {
		LookupContext ctx = new ContextFactory().builder().build();
		// The whole object is serialized before the file is opened, so a serialization error
		// leaves the existing file untouched.
		String xmlData = ctx.serialize(this);
		FileWriter writer;
		try {
			// FileWriter truncates the file and writes with the platform default charset.
			writer = new FileWriter(file);
			writer.write(xmlData);
			writer.flush();
			writer.close();
		} catch (IOException e) {
			AppLogger.error(ImageByteAccessor.decode(""), e);

		}
	}

	/**
	 * Returns the deserialized settings, or null when the file is missing or deserialization
	 * throws anything. The two cases log different warnings.
	 */
	private static LRTSettings readSettings(File file) throws IOException {

		LookupContext ctx = null;
		FileInputStream fis = null;
		InputStreamReader isr = null;
		BufferedReader reader = null;
		LRTSettings loadedSettings = null;
		try {

			ctx = new ContextFactory().builder().build();
			fis = new FileInputStream(file);
			isr = new InputStreamReader(fis);

			reader = new BufferedReader(isr);
			loadedSettings = ctx.deserialize(reader, LRTSettings.class);

		} catch (FileNotFoundException e) {
			AppLogger.warn(DescriptionText.decode((Object) ""));
		} catch (Throwable t) {
			AppLogger.warn(ImageByteAccessor.decode(""));

		} finally {
			// The streams close from outermost to innermost. Closing the BufferedReader already
			// closes the ones below it.
			try {
				if (reader != null)
					reader.close();
				if (isr != null)
					isr.close();
				if (fis != null)
					fis.close();
			} catch (IOException ioe) {
				// A close failure propagates even when the read itself succeeded.
				throw ioe;

			}
		}

		return loadedSettings;
	}

}
