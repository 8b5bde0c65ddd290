/*
 * Talks to one long-running ExifTool process through its standard streams to get embedded previews
 * or full images out of files, copy metadata between files, read the orientation tag and report
 * the tool's version. start3 launches the process, or reuses one already open, wraps its streams
 * and starts two threads: one drains stderr, and the other turns stdout into ImageEntry replies
 * handed over a SynchronousQueue. Each request writes an argument block ending in "-execute" plus
 * a number, then polls that queue for up to 10 seconds; image requests also check the reply's
 * index against their request id. The methods that send a block and wait for its reply are
 * synchronized, and close and restart tear the process down and relaunch it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import solvazo.AppLogger;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class ExifToolBridge {
    /**
     * UTF-8 writer on the process's stdin; commandWriter buffers on top of it.
     */
    private OutputStreamWriter outWriter;
    /**
     * Static number for the "-execute" lines that runCommands writes; it starts at 20001, above
     * every value nextRequestId can return (0 to 19999).
     */
    private static long sequence;
    /**
     * Only the value 0 makes start3 trace the resolved executable path.
     */
    private int verbosity;
    /**
     * Static, so all bridges draw request ids from one counter, which starts at 1.
     */
    private static long requestCounter;
    private Thread stderrThread;
    /**
     * Null until start3 launches a process and again after close; start3 launches only while it is
     * null, and restart acts only while it is set.
     */
    private Process exifProcess;
    private InputStreamReader errorReader;
    /**
     * Used by nextRequestId as the wrap-around modulus for request ids, not as a duration.
     */
    public static final long TIMEOUT = 20000L;
    public static byte[] EMPTY;
    private InputStreamReader stdoutReader;
    private BufferedReader stdoutBuffered;
    /**
     * Created anew by each start3 call; a SynchronousQueue holds nothing, so the reader thread
     * blocks on each reply until a request polls for it.
     */
    private BlockingQueue<ImageEntry> responses;
    private BufferedReader stderrReader;
    /**
     * Same value as the 10000 ms that each poll passes as a literal.
     */
    private static final int POLL_TIMEOUT = 10000;
    private BufferedWriter commandWriter;
    /**
     * Runs ImageStreamReader over stdoutBuffered; sendAndReadImage calls isAlive on it directly,
     * so start3 must have run before any image request.
     */
    private Thread responseThread;

    static {
        requestCounter = 1;
        sequence = 20001;
        if (SolvaZoMain.isPlatformMatch()) {
            EMPTY = new byte[]{};
        } else {
            EMPTY = new byte[]{};
        }
    }

    /**
     * Rewrites a timestamp in the layout "yyyy:MM:dd HH:mm:ss" into "yyyy-MM-ddTHH:mm:ss", the
     * 19-character form parseDate reads with its first pattern. Input shorter than 18 characters
     * comes back unchanged.
     */
    public static String normalizeDateTime(String value) {
        if (value.length() < 18) {
            return value;
        } else {
            // A blank at the first digit of month, day, hour, minute or second becomes '0': "yyyy:
            // M: d  H: m: s" becomes "yyyy:0M:0d 0H:0m:0s" before the separators are changed.
            if (value.charAt(5) == ' ') {
                value = StringUtils.replaceCharAt(value, 5, '0');
            }

            if (value.charAt(8) == ' ') {
                value = StringUtils.replaceCharAt(value, 8, '0');
            }

            if (value.charAt(11) == ' ') {
                value = StringUtils.replaceCharAt(value, 11, '0');
            }

            if (value.charAt(14) == ' ') {
                value = StringUtils.replaceCharAt(value, 14, '0');
            }

            if (value.charAt(17) == ' ') {
                value = StringUtils.replaceCharAt(value, 17, '0');
            }

            // The date colons become '-' and index 10 becomes 'T' only when both colons sit in
            // place, so other layouts keep just the zero fill.
            if (value.charAt(4) == ':' && value.charAt(7) == ':' && (value.charAt(10) == ' ' || value.charAt(10) == 'T')) {
                value = StringUtils.replaceCharAt(value, 4, '-');
                value = StringUtils.replaceCharAt(value, 7, '-');
                value = StringUtils.replaceCharAt(value, 10, 'T');
            }

            // A 25-character value with a sign at index 19 ends in a "+hh:mm" or "-hh:mm" offset,
            // which is cut off, leaving 19 characters.
            if (value.length() == 25 && (value.charAt(19) == '-' || value.charAt(19) == '+')) {
                value = value.substring(0, 19);
            }

            // Anything still longer is cut to 22 characters, a length parseDate handles in its own
            // branch.
            if (value.length() > 22) {
                return value.substring(0, 22);
            } else {
                return value;
            }
        }
    }

    /**
     * Sends two blocks in turn: the first names the source and target paths under a request id,
     * and the second, through runCommands, lists the source path, Software and CreatorTool set to
     * the application's software name, and the target path. Both replies are joined by a newline,
     * and the first is also logged at debug level. Replies are taken as they come off the queue,
     * without checking their ids.
     */
    public synchronized String writeMetadata(File source, File target) throws ExportException {
        long requestId = nextRequestId();
        String command = "" + source.getAbsolutePath() + "" + target.getAbsolutePath() + "\n" + "-execute" + requestId + "\n";
        String response = sendCommand(command);
        String[] args = new String[]{Tag2.decode(""),
                BrightnessContrastFilter.j(""),
                Tag2.decode(""),
                source.getAbsolutePath(),
                BrightnessContrastFilter.j(""),
                Tag2.decode(""),
                BrightnessContrastFilter.j(""),
                Tag2.decode(""),
                "-Software=" + SolvaZoMain.getInstance().getSoftwareName(),
                "-CreatorTool=" + SolvaZoMain.getInstance().getSoftwareName(),
                target.getAbsolutePath()
        };
        AppLogger.debug(response);
        response = response + "\n" + this.runCommands(args);
        return response;
    }

    /**
     * The full image is read only when the preview gives nothing, the thread is not interrupted,
     * and the main window has no current task or that task is not cancelled. A preview only one
     * pixel wide also counts as nothing, because sendAndReadImage turns it into null.
     */
    public synchronized BufferedImage readPreviewOrImage(File file) throws ExportException {
        BufferedImage image = null;
        image = extractPreview(file);

        if (image == null && !Thread.currentThread().isInterrupted() && (SolvaZoMain.mainWindow.currentTask == null || !SolvaZoMain.mainWindow.currentTask.isCancelled())) {
            image = extractImage(file);
        }

        return image;
    }

    /** Writes the image developed into the source file as the JPEG file target. */
    public void renderJpeg(File source, File target) throws ExportException {
        BufferedImage image = readPreviewOrImage(source);
        // When both reads give null, this method writes no target.
        if (image != null) {
            ImageExporter.writeJpeg(image, target, 1f);
        }
    }

    /** The file's preview, or the image itself where it holds none. */
    public BufferedImage render(File file) throws PreviewRenderException {
        try {
            return readPreviewOrImage(file);
        } catch (ExportException e) {
            // Keeps the ExportException's message and passes it on as the cause.
            throw new PreviewRenderException(e.getMessage(), e);
        }
    }

    /**
     * Uses the same id-tagged request and reply matching as extractPreview, but the block asks for
     * the image itself.
     */
    private synchronized BufferedImage extractImage(File file) throws ExportException {
        long requestId = nextRequestId();
        String command = "" + file.getAbsolutePath() + "\n" + "-execute" + requestId + "\n";
        return this.sendAndReadImage(command, requestId);
    }

    private synchronized BufferedImage sendAndReadImage(String command, long requestId) throws ExportException {
        // A dead reader thread is started again over the same stdout reader; the process itself is
        // not relaunched here.
        if (!this.responseThread.isAlive()) {
            this.startResponseThread();
        }

        BufferedImage image;
        try {
            // A failed write to stdin is logged and turned into ExportException.
            this.commandWriter.write(command);
            this.commandWriter.flush();
            image = null;
        } catch (IOException e) {
            AppLogger.warn(Tag2.decode(""));
            throw new ExportException();
        }

        try {
            // Waits up to 10 s for the reader thread to hand over a reply; getting none raises
            // ExportException.
            ImageEntry entry = this.responses.poll(10000L, TimeUnit.MILLISECONDS);
            if (entry == null) {
                throw new ExportException();
            }

            // The entry's name holds the tool's text output, which is logged only when it is
            // longer than 10 characters.
            if (entry.getName() != null && entry.getName().length() > 10) {
                AppLogger.log("Output from ExifTool: " + entry.getName());
            }

            // A reply with a different index is dropped and one more is awaited, which absorbs one
            // leftover reply from an earlier request: asking with id 8 while the reply for 7 is
            // still queued takes 7, drops it, then takes 8. A second mismatch raises
            // ExportException.
            if (entry.getIndex() == requestId) {
                image = entry.getImage();
            } else {
                entry = this.responses.poll(10000L, TimeUnit.MILLISECONDS);
                if (entry == null) {
                    throw new ExportException();
                }

                if (entry.getName() != null && entry.getName().length() > 10) {
                    AppLogger.log("Output from ExifTool: " + entry.getName());
                }

                if (entry.getIndex() != requestId) {
                    AppLogger.warn(BrightnessContrastFilter.j(""));
                    throw new ExportException();
                }

                image = entry.getImage();
            }

            // A 1-pixel-wide image is treated as no image, so callers get null.
            if (image != null && image.getWidth() == 1) {
                image = null;
            }
        } catch (InterruptedException ignored) {
            ;
        }

        return image;
    }

    private synchronized String sendCommand(String command) {
        // Makes up to ten one-second waits for isRunning, then carries on whether or not it became
        // true.
        for (int i = 0; i < 10 && !this.isRunning(); ++i) {
            try {
                AppLogger.trace(BrightnessContrastFilter.j(""));
                Thread.sleep(1000L);
            } catch (InterruptedException ignored) {
                ;
            }
        }

        // Unlike sendAndReadImage, this also handles a null thread by starting one.
        if (this.responseThread == null || !this.responseThread.isAlive()) {
            this.startResponseThread();
        }

        command = "" + command;

        String response;
        try {
            this.commandWriter.write(command);
            this.commandWriter.flush();
            response = "";
        } catch (IOException e) {
            // A failed write is logged and null is returned instead of an exception;
            // readOrientation checks for that null.
            AppLogger.error(Tag2.decode(""), e);
            return null;
        }

        try {
            // Takes whatever reply comes next without comparing its index. A timeout, or a reply
            // with no text, restarts the process and leaves the reply empty.
            ImageEntry entry = this.responses.poll(10000L, TimeUnit.MILLISECONDS);
            if (entry != null && entry.getName() != null) {
                response = entry.getName();
            } else {
                AppLogger.warn(BrightnessContrastFilter.j(""));
                this.restart();
            }
        } catch (InterruptedException ignored) {
            ;
        }

        // Drops everything from a fixed marker text onward and trims what is left.
        int marker = response.indexOf(Tag2.decode(""));
        if (marker >= 0) {
            response = response.substring(0, marker).trim();
        }

        return response;
    }

    /**
     * Returns false only when launching the process fails. When a process already exists, its
     * streams are reused and only the queue and threads are new.
     */
    public boolean start3() {
        // Each call creates a fresh queue here and two fresh threads below, even when the process
        // is reused.
        this.responses = new SynchronousQueue<>();
        String exePath;
        if (this.exifProcess == null) {
            try {
                exePath = Tag2.decode("");
                // On the matched platform, the tool is looked for as exiftool.exe in a directory
                // taken from a system property, then as exiftool(-k).exe in a directory taken from
                // another.
                if (SolvaZoMain.isPlatformMatch()) {
                    exePath = System.getProperty(BrightnessContrastFilter.j("")) + File.separator
                            + "exiftool.exe";
                    if (!new File(exePath).exists()) {
                        exePath = System.getProperty(Tag2.decode("")) + File.separator
                                + "exiftool(-k).exe";
                    }
                }

                // A configured path that exists wins; otherwise the path found above is written
                // back into the settings.
                if (!LRTSettings.getInstance().pathToExifTool.isEmpty() && new File(LRTSettings.getInstance().pathToExifTool).exists()) {
                    exePath = LRTSettings.getInstance().pathToExifTool;
                } else {
                    LRTSettings.getInstance().pathToExifTool = exePath;
                }

                if (this.verbosity == 0) {
                    AppLogger.trace(exePath);
                }

                // The launch options are fixed here; each request's arguments are written to the
                // process's stdin later.
                this.exifProcess = new ProcessBuilder(exePath, BrightnessContrastFilter.j(""),
                        Tag2.decode(""),
                        BrightnessContrastFilter.j(""),
                        Tag2.decode(""),
                        "True",
                        BrightnessContrastFilter.j(""), "")
                        .start();
                // ISO-8859-1 maps each byte to one char of the same value, so binary image data
                // read from stdout keeps its byte values.
                this.stdoutReader = new InputStreamReader(this.exifProcess.getInputStream(), StandardCharsets.ISO_8859_1);
                this.stdoutBuffered = new BufferedReader(this.stdoutReader);
                this.errorReader = new InputStreamReader(this.exifProcess.getErrorStream(), StandardCharsets.UTF_8);
                this.stderrReader = new BufferedReader(this.errorReader);
                if (SolvaZoMain.isPlatformMatch()) {
                    this.outWriter = new OutputStreamWriter(this.exifProcess.getOutputStream(), StandardCharsets.UTF_8);
                } else {
                    this.outWriter = new OutputStreamWriter(this.exifProcess.getOutputStream(), StandardCharsets.UTF_8);
                }

                this.commandWriter = new BufferedWriter(this.outWriter);
            } catch (IOException e) {
                AppLogger.error(Tag2.decode(""), e);
                return false;
            }
        }

        // The stderr drainer keeps reading the error stream while the reader thread handles
        // stdout.
        this.stderrThread = new Thread(new ErrorStreamDrainer(this.stderrReader));
        this.stderrThread.start();
        this.responseThread = new Thread(new ImageStreamReader(this.responses, this.stdoutBuffered));
        this.responseThread.start();
        return true;
    }

    /**
     * Replaces the reader thread over the current queue and stdout reader; while
     * SolvaZoMain.checkingUpdates is set, nothing is started.
     */
    private void startResponseThread() {
        if (!SolvaZoMain.checkingUpdates) {
            AppLogger.info(BrightnessContrastFilter.j(""));
            this.responseThread = new Thread(new ImageStreamReader(this.responses, this.stdoutBuffered));
            this.responseThread.start();
        }
    }

    /**
     * Counts up and wraps at 20000: counter values 1 to 19999 are returned as they are, 20000
     * gives 0, and 20001 gives 1.
     */
    public synchronized long nextRequestId() {
        return requestCounter++ % TIMEOUT;
    }

    /**
     * Picks one of two date patterns by length. Values of up to 19 characters use the first;
     * exactly 22 get a fixed suffix and use the second; 25 with a sign at index 19 lose the offset
     * and use the first; any other length goes straight to the second. A value that fits neither
     * raises ParseException.
     */
    public static Date parseDate(String value) throws ParseException {
        SimpleDateFormat first = new SimpleDateFormat(BrightnessContrastFilter.j(""));
        SimpleDateFormat second = new SimpleDateFormat(Tag2.decode(""));
        Date result;
        if (value.length() <= 19) {
            result = first.parse(value);
        } else if (value.length() == 22) {
            value = value + "";
            result = second.parse(value);
        } else if (value.length() == 25 && (value.charAt(19) == '-' || value.charAt(19) == '+')) {
            value = value.substring(0, 19);
            result = first.parse(value);
        } else {
            result = second.parse(value);
        }

        return result;
    }

    /**
     * Resolves the executable the same way start3 does, also saving the result to the settings,
     * then runs a separate short-lived process with one option and joins its stdout lines.
     */
    public static String getVersion() {
        String line;
        String output = "";

        try {
            String exePath = Tag2.decode("");
            if (SolvaZoMain.isPlatformMatch()) {
                exePath = System.getProperty(BrightnessContrastFilter.j("")) + File.separator
                        + "exiftool.exe";
                if (!new File(exePath).exists()) {
                    exePath = System.getProperty(Tag2.decode("")) + File.separator
                            + "exiftool(-k).exe";
                }
            }

            if (!LRTSettings.getInstance().pathToExifTool.isEmpty() && new File(LRTSettings.getInstance().pathToExifTool).exists()) {
                exePath = LRTSettings.getInstance().pathToExifTool;
            } else {
                LRTSettings.getInstance().pathToExifTool = exePath;
            }

            Process process = new ProcessBuilder(exePath, BrightnessContrastFilter.j("")).start();
            try (BufferedReader stdout = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                // readLine strips line ends, so the lines are joined with no separator.
                while ((line = stdout.readLine()) != null) {
                    output = output + line;
                }
            }

            // When stdout gives nothing, the joined stderr lines are returned with "Error: " in
            // front.
            if (output.isEmpty()) {
                String errorOutput = "";
                try (BufferedReader errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                    while ((line = errorReader.readLine()) != null) {
                        errorOutput = errorOutput + line;
                    }
                    return "Error: " + errorOutput;
                }
            }
        } catch (IOException e) {
            // A launch or read failure is logged, and whatever stdout was collected is still
            // returned.
            AppLogger.error(Tag2.decode(""),
                    e);
        }
        return output.trim().replace("\r\n", BrightnessContrastFilter.j(""));
    }

    /**
     * Asks for the Orientation tag as a number and parses the reply. The block ends in a bare
     * "-execute", which is fine here because sendCommand does not match ids.
     */
    public synchronized int readOrientation(File file) {
        String raw = sendCommand("-b\n-Orientation#\n" + file.getPath() + "\n-m\n-execute\n");
        if (raw != null) {
            raw = raw.replace("\r\n", BrightnessContrastFilter.j("")
                    .trim());
        }
        // Defaults to 1 when the reply is null, empty or not an integer: "6" gives 6, while "abc"
        // is logged and gives 1.
        int orientation = 1;
        if (raw != null && !raw.isEmpty()) {
            try {
                orientation = Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                AppLogger.trace("Could not parse orientation: " + raw);
            }
        }

        return orientation;
    }

    /**
     * Only records verbosity; no process or thread exists until start3.
     */
    public ExifToolBridge(int verbosity) {
        errorReader = null;
        this.outWriter = null;
        this.stdoutBuffered = null;
        this.stderrReader = null;
        this.commandWriter = null;
        this.responses = null;
        this.stderrThread = null;
        this.responseThread = null;
        this.exifProcess = null;
        this.verbosity = -1;
        this.verbosity = verbosity;
    }

    /**
     * If start3 never opened the streams, only the process reference is cleared. Otherwise two
     * fixed strings are written and flushed before the writer and readers are closed. The process
     * reference is cleared on every path, including an IOException, so the next start3 launches a
     * new process; close does not wait for the old one to exit.
     */
    public synchronized void close() {
        try {
            if (this.commandWriter == null || this.stdoutBuffered == null || this.stderrReader == null) {
                this.exifProcess = null;
                return;
            }

            this.commandWriter.write(Tag2.decode(""));
            this.commandWriter.write(BrightnessContrastFilter.j(""));
            this.commandWriter.flush();
            this.commandWriter.close();
            this.stdoutBuffered.close();
            this.stderrReader.close();
            this.stdoutReader.close();
            this.errorReader.close();
        } catch (IOException e) {
            AppLogger.error(Tag2.decode(""), e);
        }

        this.exifProcess = null;
    }

    /**
     * Asks for the embedded PreviewImage as binary, with file names read as UTF-8 and -m so that
     * minor errors do not stop extraction. The request id after "-execute" lets sendAndReadImage
     * match the reply.
     */
    private synchronized BufferedImage extractPreview(File file) throws ExportException {
        long requestId = nextRequestId();
        String command = "-b\n-charset\nfilename=utf8\n-previewimage\n-m\n" + file.getAbsolutePath() + "\n" + "-execute" + requestId + "\n";
        return this.sendAndReadImage(command, requestId);
    }


    /**
     * Skips the preview and asks for the full image directly.
     */
    public synchronized BufferedImage readImage(File file) throws ExportException {
        return extractImage(file);
    }

    /**
     * Same as extractPreview, but asks for the embedded ThumbnailImage.
     */
    private synchronized BufferedImage extractThumbnailImage(File file) throws ExportException {
        long requestId = nextRequestId();
        String command = "-b\n-charset\nfilename=utf8\n-thumbnailimage\n-m\n" + file.getAbsolutePath() + "\n" + "-execute" + requestId + "\n";
        return this.sendAndReadImage(command, requestId);
    }

    /**
     * True only when start3 has set up stdout and the reader thread is still alive.
     */
    public boolean isRunning() {
        return this.stdoutBuffered != null && this.responseThread != null && this.responseThread.isAlive();
    }

    /**
     * Writes a fixed string straight to stdin and flushes it, without taking the lock and without
     * an "-execute" line; an IOException is logged, not thrown.
     */
    public void sendTerminator() {
        try {
            String terminator = Tag2.decode("");
            this.commandWriter.write(terminator);
            this.commandWriter.flush();
        } catch (IOException e) {
            AppLogger.error(BrightnessContrastFilter.j(""),
                    e);
        }

    }

    /**
     * Static, so runCommands numbers keep rising across bridges and are not wrapped the way
     * request ids are.
     */
    public synchronized long nextSequence() {
        return sequence++;
    }

    /**
     * Puts each argument on its own line and appends an "-execute" line numbered by nextSequence:
     * {"-a", "-b"} with sequence 20001 becomes "-a\n-b\n-execute20001\n".
     */
    public synchronized String runCommands(String[] commands) {
        String joined = String.join("\n", commands);
        return sendCommand(joined + "\n" + "-execute" + this.nextSequence() + "\n");
    }

    /**
     * Does nothing until a process has been launched. close clears exifProcess, so the following
     * start3 launches a new one.
     */
    public void restart() {
        if (this.exifProcess != null) {
            this.close();
            this.start3();
        }
    }

}
