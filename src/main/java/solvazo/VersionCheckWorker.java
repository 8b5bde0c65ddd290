/*
 * Background check that compares the version parsed from SolvaZoMain.buildTag with the release
 * version recorded in the window's session after window.checkLatestVersion has run. When the
 * release is newer, or a debug setting forces it, an HTML dialog is shown and the first button
 * opens a link. SolvaZoMain.debugMode is set true during the check and reset to false before each
 * return. Parse failures are logged and end the check.
 */
package solvazo;

import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;
import solvazo.version.Version;

import unnamed.OptionDialogs;
import unnamed.SegmentData;

class VersionCheckWorker extends SwingWorker<String, Void> {

    final MainWindow window;

    @Override
    protected String doInBackground() {
        SolvaZoMain.debugMode = true;
        // checkLatestVersion runs first, and the release version is read from the session
        // afterwards.
        window.checkLatestVersion();
        // Without a buildTag the comparison is skipped and only memory usage is logged.
        if (SolvaZoMain.buildTag != null) {
            final long currentVersion = window.parseVersion(SolvaZoMain.buildTag);
            final String installed = window.session.getDngConverterRelease().getVersion();
            final long latestVersion = window.parseVersion(installed);
            // Parsed values of zero or less count as unparseable. A failure on the current version
            // logs a warning and one on the latest version a trace.
            if (currentVersion > 0) {
                if (latestVersion > 0) {
                    // For example, current 1200 and latest 1300 show the dialog. Equal values only
                    // log that it is up to date, unless the debug flag is set.
                    if (latestVersion > currentVersion || LRTSettings.getInstance()._debug_AlwaysShowNewVersionDialog) {
                        AppLogger.trace(SegmentData.unscramble(""));
                        AppLogger.trace("Installed Version of Adobe DNG Converter: " + SolvaZoMain.buildTag + "" + currentVersion + "");
                        AppLogger.trace("   Latest Version of Adobe DNG Converter: " + window.session.getDngConverterRelease().getVersion() + "" + latestVersion + "");
                        final String expiration = LocalizedText.translate(Version.unscramble((Object) ""));
                        int result = OptionDialogs.showOptionDialogForResult(window, 
                                    "<html><div style=\"margin:0px; font-size:10px;\"><h3>Version <b style=\"color:#14A9FF;\">" + window.session.getDngConverterRelease().getVersion() + "" 
                                    + LocalizedText.translate(SegmentData.unscramble(""))
                                    + "</h3><p><strong>" + LocalizedText.translate(Version.unscramble((Object) "")) + "</strong></p>"
                                    + "<p>" + LocalizedText.translate(SegmentData.unscramble("")) + "<br />"
                                    + "<a style=\"color:#C0FF6A;\" href=\"https://downloads.example/install\">https://downloads.example/install</a></p>"
                                    + "<br /><i>" + expiration + "</i></div></html>", 
                                    LocalizedText.translate(Version.unscramble((Object) "")), 0, 3, null, new String[]
                        {

                            LocalizedText.translate("YES"),
                            LocalizedText.translate("")
                        }, LocalizedText.translate(""));
                        // Only result 0, the YES button, opens the link; any other result does
                        // nothing.
                        if (result == 0) {
                            window.openLink(SegmentData.unscramble(""));
                        }
                    } else {
                        AppLogger.trace("Adobe DNG Converter " + SolvaZoMain.buildTag + " is up to date.");
                    }
                } else {
                    AppLogger.trace(SegmentData.unscramble(""));
                    SolvaZoMain.debugMode = false;
                    // These early returns skip the memory log.
                    return Version.unscramble((Object) "");
                }
            } else {
                AppLogger.warn(SegmentData.unscramble(""));
                SolvaZoMain.debugMode = false;
                return Version.unscramble((Object) "");
            }
        }
        // Reached when buildTag is null or the comparison finished, including after the dialog.
        SolvaZoMain.getInstance().logMemoryUsage();
        SolvaZoMain.debugMode = false;
        return Version.unscramble((Object) "");
    }

    VersionCheckWorker(MainWindow window) {
        this.window = window;
    }
}
