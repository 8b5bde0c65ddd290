/*
 * Endless polling thread that wakes every second until it is interrupted. On each pass it asks the
 * owner to check for updates when the owner is idle and no update check is running, and it
 * refreshes the status. It also runs a version check once the configured interval has passed.
 * Finally, it keeps the meta table's total frame count in step with whether the photo list has a
 * marked entry.
 */
package solvazo;

import solvazo.settings.LRTSettings;

import unnamed.TextUtil;

class VersionCheckThread extends Thread {

    final  MainWindow owner;
    /**
     * Static, so the time of the last check is shared by every instance; -1 makes the first
     * eligible pass check at once.
     */
    private static long lastCheckTime = -1;

    public VersionCheckThread( MainWindow window ) {
        super();
        owner = window;
    }

    @Override
    public  void run() {
        // Polls once per second until interrupted
        for ( ;; ) {

            try {
                // The loop exits here on an interrupt during the sleep, after logging.
                this.sleep( 1000 );
            } catch ( InterruptedException ex ) {
                AppLogger.log( TextUtil.decode( "" ) );
                return;
            }

            if ( owner.busyState == 0 && !MainWindow.updateChecker.isRunning() ) {
                MainWindow.runOnUi( () -> {
                    owner.checkUpdates();
                } );
            }

            owner.refreshStatus();
            // With betaVersionNotifications equal to 1 the main interval is used, otherwise the
            // beta interval; both are in minutes.
            int param = LRTSettings.getInstance().betaVersionNotifications == 1 ? LRTSettings.getInstance().versionCheckMainEveryMins
                    : LRTSettings.getInstance().versionCheckBetaEveryMins;

            // Minutes are converted to milliseconds in int arithmetic; for example, 60 minutes
            // gives 3,600,000 ms.
            if ( SolvaZoMain.mainFrame != null && System.currentTimeMillis() > lastCheckTime + param * 60 * 1000 && !SolvaZoMain.versionCheckDisabled && !SolvaZoMain.updatesSuppressed ) {
                SolvaZoMain.mainFrame.checkVersion();
                lastCheckTime = System.currentTimeMillis();
            }

            if ( owner.getPhotos() != null && owner.getPhotos().size() > 0 ) {
                boolean markedEntry = owner.getPhotos().hasMarkedEntry();

                // The total frame count serves as a 1/0 mirror of hasMarkedEntry; it is written,
                // and the controls refreshed, only when the two disagree.
                if ( markedEntry != ( owner.getPhotos().getMetaTable().getTotalFrames() == 1 ) ) {
                    owner.getPhotos().getMetaTable().setTotalFrames( owner.getPhotos().hasMarkedEntry() ? 1 : 0 );
                    owner.refreshControls();
                }
            }
        }
    }
}
