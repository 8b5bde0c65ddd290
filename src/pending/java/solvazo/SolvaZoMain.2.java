package solvazo;

import unnamed.PixelizeOp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import solvazo.settings.LRTSettings;
import unnamed.PropertyStore;
import unnamed.ResourceLocator;
import unnamed.StreamUtils;

public class SolvaZoMain implements ResourceLocator {

	public static final boolean debugEnabled;

	public static final String legacySettingsPath;

	public static File currentFile = null;
	private static String[] commandLineArgs = null;

	/**
	 * Load saved settings from the settings file.
	 * If no Settings file exists all settings are left at initial values.
	 */
	public void loadSettings2() {

		final PropertyStore props = new PropertyStore();

		// read from the config file, if available
		FileInputStream input = null;

		try {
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
			for (String cmdline : commandLineArgs) {
				if (cmdline != null && !cmdline.isEmpty() && !cmdline.startsWith("") && cmdline.contains(PixelizeOp.j(""))) {
					int idx = cmdline.indexOf(StreamUtils.unscramble(""));
					String key = cmdline.substring(0, idx);
					String val = cmdline.substring(idx + 1);
					if (key != null && val != null && !key.isEmpty() && !val.isEmpty()) {
						props.setProperty(key, val);
						AppLogger.trace("" + key + "" + val);
					}
				}
			}
		}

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
			if (parsed.equalsIgnoreCase(StreamUtils.unscramble(""))) {
				LRTSettings.getInstance().checkForNewVersion = false;
			}
		}

		int value = 0;
		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().defaultMaskVersion = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().defaultLanguage = parsed;
			LocalizedText.reloadLanguage();
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().colorManagementActive = value == 1 ? true : false;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			LRTSettings.getInstance().previewIccProfile = props.getProperty(StreamUtils.unscramble(""));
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
				LRTSettings.getInstance().screenState = value;
			} catch (Exception e) {
				AppLogger.error(StreamUtils.unscramble(""), e);
			}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
				LRTSettings.getInstance().dividerlocation = value;
			} catch (Exception e) {
				AppLogger.error(PixelizeOp.j(""), e);
			}
		}

		// default crop enabled
		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().setDefaultCrop = parsed.equalsIgnoreCase(StreamUtils.unscramble("")) ? true : false;
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				parsed = props.getProperty(StreamUtils.unscramble(""));
				value = Integer.parseInt(parsed);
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
				LRTSettings.getInstance().lastRenderSettings.setVideoQuality(videoQuality);
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(PixelizeOp.j("")) != null) {
			try {
				int frameWidth = Integer.parseInt(props.getProperty(StreamUtils.unscramble("")));
				// older settings stored a width; derive the 16:9 height from it
				LRTSettings.getInstance().lastRenderSettings.setFrameHeight(frameWidth / 16 * 9);
				props.remove(PixelizeOp.j(""));
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			try {
				parsed = props.getProperty(PixelizeOp.j(""));
				LRTSettings.getInstance().lastRenderSettings.setFrameHeight(Integer.parseInt(parsed));
			} catch (NumberFormatException e) {}
		}

		if (props.getProperty(StreamUtils.unscramble("")) != null) {
			parsed = props.getProperty(PixelizeOp.j(""));
			LRTSettings.getInstance().lastRenderSettings.setEncoding(parsed);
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
				LRTSettings.getInstance().lastRenderSettings.setFrameRate(value);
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
				LRTSettings.getInstance().lastRenderSettings.setFrameAspectRatio(farvalue);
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

}
