/*
 * Background thread that waits two seconds after start and then polls a rescue file in the
 * application data directory, replaying its lines as queued copies. Each round first checks the
 * helper's stream; if it does not open, the thread waits half a second and tries again. Once the
 * stream opens, macOS also gets a semaphore-file touch, and an existing rescue file is read,
 * queued and deleted. The loop exits through a break after a failed delete, after a file whose
 * header lacks the current title and edition, or after a read error, and each of these shows a
 * message.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.FileUtils;
import unnamed.StringUtils;

class RecoveryScanThread extends Thread {

    public RecoveryScanThread(MainWindow mainWindow) {
        this.owner = mainWindow;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            // An interrupt during the start delay ends the thread before any scanning.
            return;
        }
        // The rescue file path is built once, before the loop, from the data path captured at
        // construction.
        File rescueFile = new File(rootPath + File.separator + "");
        AppLogger.trace("" + rescueFile.getPath());

        while (true) {
            // openStream gates every round; while it fails, the loop sleeps 500 ms and skips the
            // 2-second wait at the bottom.
            if (SolvaZoMain.getInstance().getHelper().openStream()) {
                if (SolvaZoMain.isMacOs()) {
                    try {
                        FileUtils.touchFile(SolvaZoMain.semaphoreFile);
                    } catch (IOException ioe) {
                        AppLogger.warn("" + SolvaZoMain.semaphoreFile.getPath());
                    }
                }
                if (rescueFile.exists()) {
                    AppLogger.trace(com.drew.imaging.riff.nul.j(""));

                    FileInputStream fstream = null;
                    DataInputStream in = null;
                    BufferedReader rd = null;
                    boolean legacy = false;
                    try {
                        fstream = new FileInputStream(rescueFile);
                        in = new DataInputStream(fstream);
                        rd = new BufferedReader(new InputStreamReader(in));
                        String line;
                        while ((line = rd.readLine()) != null) {
                            // Header lines are not copy entries; they only mark the file as legacy
                            // when they lack the current demo title and edition name.
                            if (line.startsWith(de.schlichtherle.xml.nuL.j(""))) {
                                if (!line.contains("" + SolvaZoMain.demoTitle
                                        + "" + SolvaZoMain.editionName)) {
                                    legacy = true;
                                }
                            } else {
                                // Token 0 is the source directory and token 1 the destination; an
                                // optional third token equal to the marker sets k.
                                String[] args = StringUtils.splitTokens(line, com.drew.imaging.riff.nul.j(""));
                                boolean k = false;
                                // Example: a three-token line whose third token matches the marker
                                // is queued with k true, while a two-token line is queued with k
                                // false.
                                if (args.length > 2) {
                                    String pa = args[2];
                                    if (pa.equals(de.schlichtherle.xml.nuL.j(""))) {
                                        k = true;
                                    }
                                }
                                File sp = new File(args[0]);
                                // Missing or non-directory sources are logged and skipped, and the
                                // rest of the file is still processed.
                                if (!sp.exists() || !sp.isDirectory()) {
                                    AppLogger.trace("" + sp.getPath());
                                    continue;
                                }
                                AppLogger.trace("" + sp.getPath());
                                // The destination has a pattern replaced before it is queued;
                                // replaceAll reads its first argument as a regular expression.
                                String dp = args[1].replaceAll(com.drew.imaging.riff.nul.j(""),
                                        de.schlichtherle.xml.nuL.j(""));
                                owner.copyQueue.enqueueCopy(sp, dp, k, false);
                            }
                        }

                        // The streams are closed before the delete because an open handle can
                        // block file deletion on Windows.
                        rd.close();
                        in.close();
                        fstream.close();

                        // One retry after a one-second wait; if the file still exists, the thread
                        // reports it and stops, so the same entries are not queued again on each
                        // round.
                        if (!rescueFile.delete()) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException ex) {
                            }
                            if (!rescueFile.delete()) {
                                AppLogger.trace("" + rescueFile.getPath());
                                owner.showMessage(LocalizedText.get(com.drew.imaging.riff.nul
                                        .j("")
                                ), LocalizedText
                                        .get(de.schlichtherle.xml.nuL.j(""))
                                        + "" + rescueFile.getPath(), true);
                                break;
                            }
                        }
                        // legacy is checked only after the entries are queued and the file is
                        // deleted, so those copies still happen before the thread stops.
                        if (legacy) {
                            AppLogger.trace(com.drew.imaging.riff.nul.j(""));
                            owner.showInfo(LocalizedText
                                    .get(de.schlichtherle.xml.nuL.j("")), LocalizedText
                                    .get(com.drew.imaging.riff.nul.j("")));
                            break;
                        }
                    } catch (IOException e) {

                        AppLogger.error("" + e.getMessage(), e);
                        owner.showErrorMessage(LocalizedText
                                .get(de.schlichtherle.xml.nuL.j("")), LocalizedText
                                .get(com.drew.imaging.riff.nul.j("")) + "" + rescueFile.getPath()
                                + "", true);
                        // After a read error the thread stops scanning for good.
                        break;
                    } finally {
                        // Any exception thrown while closing here is printed and ignored.
                        try {
                            rd.close();
                            in.close();
                            fstream.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                }
                continue;
            }
            try {
                // An interrupt during this wait is only logged and the loop goes on, unlike an
                // interrupt during the start delay.
                sleep(2000);
            } catch (InterruptedException ex) {
                AppLogger.log(de.schlichtherle.xml.nuL.j(""));
            }
        }
    }

    /**
     * Read when the thread object is created, so later changes to appDataPath do not move the
     * rescue file.
     */
    final String rootPath = SolvaZoMain.appDataPath;
    final MainWindow owner;
}
