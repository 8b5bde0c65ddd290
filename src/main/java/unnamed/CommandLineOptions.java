package unnamed;

import java.io.File;

/**
 * Command line options.
 *
 */
public final class CommandLineOptions {

    private final boolean verbose;

    private final boolean quiet;

    private final boolean overwrite;

    /**
     * Show help; stops parsing of further arguments
     */
    private final boolean help;

    private final boolean recursive;

    private final boolean keepTemp;

    /**
     * Input file
     */
    private final File inputFile;

    /**
     * Should temp files be kept?
     *
     * @return boolean.
     */
    public boolean isKeepTemp() {
        return keepTemp;
    }

    /**
     * 'Quiet' or not.
     *
     * @return boolean.
     */
    public boolean isQuiet() {
        return quiet;
    }

    /**
     * 'Verbose' or not.
     *
     * @return boolean.
     */
    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Should recurse or not?
     *
     * @return boolean.
     */
    public boolean isRecursive() {
        return recursive;
    }

    /**
     * Should existing files be overwritten?
     *
     * @return boolean.
     */
    public boolean isOverwrite() {
        return overwrite;
    }

    /**
     * Help or not?
     *
     * @return boolean.
     */
    public boolean isHelp() {
        return help;
    }

    /**
     * Input file.
     *
     * @return File.
     */
    public File getInputFile() {
        return inputFile;
    }

    /**
     * Interprets string in array as boolean.
     *
     * @param args Command line arguments.
     * @param index Index in command line arguments.
     * @return boolean value
     * @throws OptionException if the value is missing or not recognized.
     */
    private static boolean parseBoolean(String[] args, int index) throws OptionException {

        if (index >= args.length) {
            throw new OptionException(BrightnessContrastFilter.j("") + args[index - 1] + ""); //NOI18N
        }

        String val = args[index].toUpperCase();

        if (Handler2.decode((Object) "").equals(val) || "YES".equals(val) || BrightnessContrastFilter.j("").equals(val) || Handler2
            .decode((Object) "").equals(val)) {
            return true;
        } else if ("".equals(val) || "".equals(val) || BrightnessContrastFilter.j("").equals(val) ||
            Handler2.decode((Object) "").equals(val)) {
            return false;
        }

        throw new OptionException(BrightnessContrastFilter.j("") + args[index] + Handler2.decode((Object) "") +
            args[index - 1] + BrightnessContrastFilter.j("")); //NOI18N
    }

    /**
     * Creates new {@code CommandLineOptions} instance.
     *
     * @param args The command line arguments.
     * @throws OptionException in case of illegal options or option combinations.
     */
    public CommandLineOptions(String[] args) throws OptionException {

        boolean arg_help = false;
        boolean arg_verbose = true;
        boolean arg_overwrite = true;
        boolean arg_keeptemp = false;
        boolean arg_quiet = false;
        boolean arg_recursive = true;

        File arg_input = null;

        int argCount = args.length;
        String arg;

        for (int i = 0; i < argCount; i++) {
            arg = args[i];

            if (BrightnessContrastFilter.j("").equalsIgnoreCase(arg)) {
                // Help stops parsing.
                arg_help = true;
                break;
            } else if (Handler2.decode((Object) "").equals(arg)) {
                // Input file.
                i = i + 1;

                if (i >= argCount) {
                    // Missing argument for option.
                    throw new OptionException(BrightnessContrastFilter.j(""));
                }

                arg = args[i];

                if (arg_input != null) {
                    // Error: input must be specified only once
                    throw new OptionException(Handler2.decode((Object) ""));
                }

                arg_input = new File(arg);

                if (!arg_input.exists()) {
                    // Input file does not exist.
                    throw new OptionException(BrightnessContrastFilter.j("") + arg + Handler2.decode((Object) ""));
                } else if (arg_input.isDirectory()) {
                    // Input is a directory.
                    throw new OptionException(BrightnessContrastFilter.j("") + arg + Handler2.decode((Object) ""));
                }
            } else if (BrightnessContrastFilter.j("").equals(arg)) {
                // Verbose
                i = i + 1;
                arg_verbose = parseBoolean(args, i);
            } else if (Handler2.decode((Object) "").equals(arg)) {
                // Overwrite
                i = i + 1;
                arg_overwrite = parseBoolean(args, i);
            } else if (BrightnessContrastFilter.j("").equals(arg)) {
                // Keep temp files
                i = i + 1;
                arg_keeptemp = parseBoolean(args, i);
            } else if (Handler2.decode((Object) "").equals(arg)) {
                // Be quiet
                i = i + 1;
                arg_quiet = parseBoolean(args, i);
            } else if (BrightnessContrastFilter.j("").equals(arg)) {
                // Recursive processing
                i = i + 1;
                arg_recursive = parseBoolean(args, i);
            } else {
                // Invalid option specified on command line.
                throw new OptionException(Handler2.decode((Object) "") + arg + ""); //NOI18N
            }
        }

        help = arg_help;
        inputFile = arg_input;
        verbose = arg_verbose;
        overwrite = arg_overwrite;
        keepTemp = arg_keeptemp;
        quiet = arg_quiet;
        recursive = arg_recursive;
    }
}
