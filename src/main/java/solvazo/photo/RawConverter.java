/*
 * Runs an external converter process to turn a raw image into a JPEG. runConverter builds the
 * argument list and launches the process with ProcessBuilder. It judges success by polling for an
 * output file whose size has stopped changing, and it rebuilds the destination name when source
 * and destination coincide. runConverterQueued builds a CommandLine instead and returns the
 * runner's exit code. convertFile and convertToSibling fill in defaults and call runConverter.
 */
package solvazo.photo;

import unnamed.Validate;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import solvazo.SolvaZoMain;
import solvazo.AppLogger;
import solvazo.settings.LRTSettings;

import unnamed.CommandLine;
import unnamed.ProcessOutputReader;
import unnamed.ProcessRunner;
import unnamed.FileUtils;
import unnamed.ProcessMonitor;
import unnamed.IsoDateTimeUtil;

public class RawConverter {


    /**
     * Held only while checking and creating the destination directory, so concurrent calls don't
     * race on mkdir; the conversion itself runs outside it.
     */
    public static final Object lock = new Object();


    /**
     * Perform RAW to JPE Conversion
     *
     * @param destination  File, Destination (jpg )
     * @param source       File, Source (raw)
     * @return int: return code, 0 means everything is ok
     * @throws IOException
     */
    public static int convertFile(File destination, File source) throws IOException {
        // Size limit on at 1024, which clears the 640 threshold so the size option is sent; fast
        // load and full preview off.
        return runConverter( destination,  source,   false,  true,  1024,   false);
    }

    public static int runConverter(File destination, File source, boolean fastLoad, boolean limitSize, int maxLineSize, boolean fullPreview) throws IOException {

        synchronized (lock) {
            File destinationDir = destination.getParentFile();
            if (!destinationDir.exists()) {
                AppLogger.info(""+destinationDir.getPath());
                // mkdir creates only the last directory level, so a missing grandparent makes it
                // fail and the call returns 1 before any process starts.
                if (!destinationDir.mkdir()) {
                    AppLogger.warn(IsoDateTimeUtil.unscramble((Object) ""));
                    return 1;
                }
            }
        }
        File originalDestination;
        // Paths are compared ignoring case. On a match, destination is rebuilt from the parent
        // path, base name and extension for the converter to write to, while originalDestination
        // keeps the requested file for the swap at the end.
        if (source.getPath().equalsIgnoreCase(destination.getPath())) {
            originalDestination = destination;
            destination = new File(originalDestination.getParentFile().getPath() + File.separator + FileUtils.getBaseName(originalDestination) + "" + FileUtils.getFileExtension(originalDestination));
        } else {
            originalDestination = destination; // No temporal filename;
        }
        boolean convertOK = false;

        ProcessBuilder conversionProcess = null;

        try {
            ArrayList command = new ArrayList();
            if(SolvaZoMain.isPlatformMatch()) {
                command.add(Validate.j((Object) ""));
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
                command.add(Validate.j((Object) ""));
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
                command.add(Validate.j((Object) ""));
                command.add(SolvaZoMain.getDngConverterPath2());
            } else {
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
                command.add(Validate.j((Object) ""));
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
                command.add(Validate.j((Object) ""));
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
                command.add(SolvaZoMain.getDngConverterPath2());
                command.add(Validate.j((Object) ""));
            }


            command.add(IsoDateTimeUtil.unscramble((Object) ""));
            command.add(Validate.j((Object) ""));
            if (fastLoad)
                command.add(IsoDateTimeUtil.unscramble((Object) ""));

            // A size below 640 adds no size option even when limitSize is set.
            if (limitSize) {
                if (maxLineSize >= 640) {
                    command.add(Validate.j((Object) ""));
                    command.add("" + maxLineSize);
                }
            }
            if (fullPreview)
                command.add(IsoDateTimeUtil.unscramble((Object) ""));
            else
                command.add(Validate.j((Object) ""));
            command.add(IsoDateTimeUtil.unscramble((Object) ""));
            command.add(Validate.j((Object) ""));
            // The folder comes from originalDestination and the file name from destination, so a
            // rebuilt name is written into the requested folder.
            command.add(originalDestination.getParentFile().getPath());

            command.add(IsoDateTimeUtil.unscramble((Object) ""));
            command.add(destination.getName());

            command.add(source.getPath()  );
            conversionProcess = new ProcessBuilder(command);

            // Merging stderr into stdout lets one reader drain everything the process prints, so
            // the process doesn't block on an unread pipe.
            conversionProcess = conversionProcess.redirectErrorStream(true);
            Process process = conversionProcess.start();

            ProcessOutputReader stdPorcessOutputReader = new ProcessOutputReader(process.getInputStream(), ""
                    + source.getPath());

            stdPorcessOutputReader.start();
            // The timeout setting is multiplied by 1000, so it is read as seconds. Full preview
            // scales it by another setting and polls every 1000 ms instead of every 250 ms. For
            // example, a 30-second timeout gives 30000 / 250 = 120 polls.
            int allTimeMS = 1000 * LRTSettings.getInstance().dngConverterTimeout;
            if (fullPreview)
                allTimeMS = allTimeMS * LRTSettings.getInstance().fullPreviewTimeoutMultiplier;
            int onePart = 250;
            if (fullPreview) onePart = 1000;
            int its = (int) (allTimeMS / onePart);
            int i = 0;
            convertOK = false;
            try {
                // the conversion is done once the output file exists and its size stopped changing
                long lastSize = -1;
                // Success needs two consecutive polls seeing the same non-zero length. Because
                // lastSize starts at -1, the first poll that sees the file only records its size.
                // The process's exit status is never read; only the file decides the result.
                while (i < its && !Thread.currentThread().isInterrupted()) {
                    Thread.sleep(onePart);
                    if (destination.exists() && destination.length() > 0 && destination.length() == lastSize) {
                        convertOK = true;
                        break;
                    }
                    lastSize = destination.exists() ? destination.length() : -1;
                    i++;
                }
                if (!convertOK) {

                    AppLogger.trace(""
                            + destination.getPath());
                }

            } catch (InterruptedException e) {
                convertOK = false;
            }

        } catch (Throwable ex) {
            AppLogger.error(Validate.j((Object) ""), ex);
        }
        // Only when the name was rebuilt: the requested file is deleted and the rebuilt one
        // renamed onto it. A failed rename turns the result into failure, while a failed delete
        // leaves both files and the result unchanged.
        if (!(originalDestination.getPath().equalsIgnoreCase(destination.getPath()))) {
            if (originalDestination.exists() && destination.exists()) {
                if (originalDestination.delete()) {
                    if (destination.renameTo(originalDestination) == false)
                        convertOK = false;
                }
            }
        }


        return convertOK ? 0 : 1;
    }

    /**
     * Perform RAW to JPG Conversion
     *
     * @param destination  File, Destination (jpg )
     * @param source       File, Source (raw, dng)
     * @param fastLoad     tell the converter to be faster
     * @param limitSize    tell the converter to limit max line size
     * @param maxLineSize  Size to limit lines
     * @param fullPreview  activate full preview ( slow)
     * @return int: exit code of the converter process
     * @throws IOException
     */
    public static int runConverterQueued(File destination, File source, boolean fastLoad, boolean limitSize, int maxLineSize, boolean fullPreview) throws IOException {

        // Pairs two decoded keys with the source file and the destination folder; attached below
        // as substitutions, since the source path is never added as a plain argument.
        Map map = new HashMap();

        map.put(IsoDateTimeUtil.unscramble((Object) ""), source);
        map.put(Validate.j((Object) ""), destination.getParentFile());
        CommandLine cmdline = null;


        // On a platform match the converter path is the command itself; otherwise a decoded
        // command runs with that path among its arguments.
        if( SolvaZoMain.isPlatformMatch()) {
            cmdline = new CommandLine(SolvaZoMain.getDngConverterPath2());
        }  else {
            cmdline = new CommandLine(IsoDateTimeUtil.unscramble((Object) ""));

            cmdline.addEscapedArgument(Validate.j((Object) ""));
            cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
            cmdline.addEscapedArgument(Validate.j((Object) ""));
            cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
            cmdline.addEscapedArgument(SolvaZoMain.getDngConverterPath2());
            cmdline.addEscapedArgument(Validate.j((Object) ""));
        }
        cmdline.setSubstitutions(map);
        cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
        cmdline.addEscapedArgument(Validate.j((Object) ""));
        if (fastLoad)
            cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));

        if (limitSize) {
            // Here the threshold is strict: a size of 640 or below adds no size option.
            if (maxLineSize > 640) {
                cmdline.addEscapedArgument(Validate.j((Object) ""));
                cmdline.addEscapedArgument("" + maxLineSize);
            }
        }

        if (fullPreview)
            cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
        else
            cmdline.addEscapedArgument(Validate.j((Object) ""));

        cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
        cmdline.addEscapedArgument(Validate.j((Object) ""));

        cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));
        cmdline.addEscapedArgument(Validate.j((Object) ""));


        cmdline.addEscapedArgument( destination.getName());
        cmdline.addEscapedArgument(IsoDateTimeUtil.unscramble((Object) ""));

        ProcessRunner pr;
        ProcessMonitor monitor;
        pr = new ProcessRunner();
        monitor = new ProcessMonitor(30000L);
        pr.setMonitor(monitor);
        int exitCode;
        // The exit code is returned as is; whether the destination exists is only logged.
        exitCode = pr.run(cmdline);


        if (destination.exists()) {
            AppLogger.trace(""
                    + destination.getPath());
        } else {
            AppLogger.warn(Validate.j((Object) ""));
        }
        return exitCode;
    }

    public static int convertToSibling(File source, boolean fastLoad, boolean limitSize, int maxLineSize) throws IOException {
        // The destination sits in the source's own folder and is named from its base name; full
        // preview is off here.
        File destination = new File(source.getParentFile().getPath() + File.separator + FileUtils.getBaseName(source) + "" );
        return runConverter(destination, source, fastLoad, limitSize, maxLineSize, false);
    }
}
