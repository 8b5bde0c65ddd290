/*
 * Collects an executable and an ordered list of argument parts, then renders them as a string
 * array for launching a process. Arguments are added directly or through tokenize, a small
 * quote-aware state machine; parse and parseWith take the first token as the executable.
 * Placeholders are resolved when values are read: getExecutable and getArguments pass every value
 * through the substitution map, so setSubstitutions still affects output after arguments are
 * added.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Builds complex command lines and gets the tokenized form.
 *
 */
public class CommandLine {
	private final Vector<CommandOption> parts = new Vector<CommandOption>();
	private final String executable;
	private final boolean fromFile;

	private Map<String, ?> substitutions;

	public CommandLine(String executable) {
		this.fromFile = false;
		this.executable = requireValue(executable);
	}

	public CommandLine(File executable) {
		this.fromFile = true;
		this.executable = requireValue(executable.getAbsolutePath());
	}

	/**
	 * The executable comes from getExecutable, so it is already expanded with the source's
	 * substitutions and normalized. Parts are shared objects, while the substitution map is copied
	 * into a new HashMap so that later changes to either map do not reach the other.
	 */
	public CommandLine(CommandLine copyOf) {
		this.executable = copyOf.getExecutable();
		this.fromFile = copyOf.isFromFile();
		this.parts.addAll(copyOf.parts);
		if (copyOf.getSubstitutions() != null) {
			Map<String, Object> newSubs = new HashMap<String, Object>();
			this.substitutions = newSubs;
			for (Iterator<String> it = copyOf.substitutions.keySet().iterator(); it.hasNext();) {
				String var = (String) it.next();
				newSubs.put(var, copyOf.getSubstitutions().get(var));
			}

		}
	}

	public CommandLine addArgument(String argument, boolean escape) {
		if (argument == null) return this;
		if (escape) TextUtils.trimDelimiters(argument);
		this.parts.add(new CommandOption(this, argument, escape, null));
		return this;
	}

	public CommandLine addArguments(String[] arguments, boolean escape) {
		if (arguments != null) {
			for (String argument : arguments) {
				addArgument(argument, escape);
			}
		}
		return this;
	}

	public CommandLine addCommand(String executable) {
		return addCommandLine(executable, true);
	}

	public CommandLine addEscapedArgument(String escapedArgument) {
		return addArgument(escapedArgument, true);
	}

	public CommandLine addEscapedArguments(String[] escapedArguments) {
		return addArguments(escapedArguments, true);
	}

	public CommandLine addCommandLine(String cmdLine, boolean trimmedDelimiters) {
		if (cmdLine == null) return this;
		String[] args = tokenize(cmdLine);
		return addArguments(args, trimmedDelimiters);
	}

	/**
	 * Each part's name is expanded against the current substitutions, then delimiter-trimmed only
	 * when CommandOption.isEnabledOf reports true for that part.
	 */
	public String[] getArguments() {
		String[] results = new String[this.parts.size()];
		for (int i = 0; i < results.length; i++) {
			results[i] = expand(CommandOption.nameOf(this.parts.get(i)));
			if (CommandOption.isEnabledOf(this.parts.get(i))) {
				results[i] = TextUtils.trimDelimiters(results[i]);
			}
		}
		return results;
	}

	/**
	 * Slot 0 holds the expanded executable and the remaining slots hold the arguments, so the
	 * length is the part count plus one; with no arguments the array has one element.
	 */
	public String[] getCommandArray() {
		String[] results = new String[this.parts.size() + 1];
		results[0] = getExecutable();
		System.arraycopy(getArguments(), 0, results, 1, results.length - 1);
		return results;
	}

	public String getExecutable() {
		return TextUtils.normalizeSeparators(expand(this.executable));
	}

	public boolean isFromFile() {
		return this.fromFile;
	}

	/**
	 * Parses a command line into an executable and escaped arguments. Quoted
	 * parts are kept together as one argument.
	 */
	public static CommandLine parse(String cmdLine) {
		return parseWith(cmdLine, null);
	}

	/**
	 * Null or blank input is rejected before tokenizing; the first token becomes the executable
	 * and each later token is added as an escaped argument.
	 */
	public static CommandLine parseWith(String cmdLine, Map<String, ?> substitutions) {
		if (cmdLine == null) throw new IllegalArgumentException(ConvolveWithEdgeOp.j(""));
		if (cmdLine.trim().length() == 0) throw new IllegalArgumentException(CodecException2.unscramble(""));
		String[] allArgs = tokenize(cmdLine);
		CommandLine cl = new CommandLine(allArgs[0]);
		cl.setSubstitutions(substitutions);
		for (int i = 1; i < allArgs.length; i++) {
			cl.addEscapedArgument(allArgs[i]);
		}
		return cl;
	}

	private static String[] tokenize(String cmdLine) {
		if (cmdLine == null || cmdLine.length() == 0) { return new String[0]; }
		// Delimiters are returned as tokens so the loop can see them and track the quoting state.
		StringTokenizer st = new StringTokenizer(cmdLine, CodecException2.unscramble(""), true);
		final int STATE_INITIAL = 0;
		final int STATE_SINGLE = 1;
		final int STATE_DOUBLE = 2;
		int state = STATE_INITIAL;
		List<String> args = new ArrayList<String>();
		StringBuilder curToken = new StringBuilder();
		// Set when a quoted section has just closed, so an argument is emitted even if it is
		// empty; any token handled in the initial state clears it.
		boolean canSubmitToken = false;

		while (st.hasMoreTokens()) {
			String tok = st.nextToken();
			switch (state) {
				// Inside a quoted state every token, delimiters included, is appended to the
				// current argument until the closing test matches.
				case STATE_SINGLE:
					if ("".equals(tok)) {
						canSubmitToken = true;
						state = STATE_INITIAL;
					} else {
						curToken.append(tok);
					}
					break;
				case STATE_DOUBLE:
					if ("".equals(tok)) {
						canSubmitToken = true;
						state = STATE_INITIAL;
					} else {
						curToken.append(tok);
					}
					break;
				default:
					if ("".equals(tok)) {
						state = STATE_SINGLE;
					} else if ("".equals(tok)) {
						state = STATE_DOUBLE;
					} else if (ConvolveWithEdgeOp.j("").equals(tok)) {
						// Ending an argument requires text or a just-closed quote, so consecutive
						// ending tokens produce no empty arguments.
						if (canSubmitToken || curToken.length() != 0) {
							args.add(curToken.toString());
							curToken = new StringBuilder();
						}
					} else {
						curToken.append(tok);
					}
					canSubmitToken = false;
			}
		}
		if (canSubmitToken || curToken.length() != 0) {
			args.add(curToken.toString());
		}
		// Input that ends while still inside a quoted state is rejected, and the whole command
		// line is appended to the message.
		if (state == STATE_DOUBLE || state == STATE_SINGLE) { throw new IllegalArgumentException(CodecException2.unscramble("") + cmdLine); }
		String[] result = new String[args.size()];
		result = args.toArray(result);
		return result;
	}

	private String expand(String argument) {
		StringBuffer expanded = TextUtils.interpolate(argument, getSubstitutions(), true);
		return expanded.toString();
	}

	public Map<String, ?> getSubstitutions() {
		return this.substitutions;
	}

	public void setSubstitutions(Map<String, ?> variableMap) {
		this.substitutions = variableMap;
	}

	/**
	 * The constructors depend on this check, so the executable is never null or whitespace-only.
	 */
	private String requireValue(String value) {
		if (value == null) throw new IllegalArgumentException(ConvolveWithEdgeOp.j(""));
		if (value.trim().length() == 0) throw new IllegalArgumentException(CodecException2.unscramble(""));
		value = TextUtils.normalizeSeparators(value);
		return value;
	}

	@Override
	public String toString() {
		return ConvolveWithEdgeOp.j("") + TextUtils.join(getCommandArray(), CodecException2.unscramble("")) + ConvolveWithEdgeOp.j("");
	}

	/**
	 * Unmasks a string by XOR-ing its characters from the end, alternating
	 * between two keys.
	 */
	public static String decode(Object encoded) {
		Object source = encoded;
		int seed = 4 << 4 ^ (3 << 2 ^ 1);
		String text;
		int length = (text = (String) source).length();
		char[] chars = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ 5 << 1;
		int index;
		int start = index = length - 1;
		int firstKey = (3 ^ 5) << 4;
		// Walks from the last character toward the first: the character at index gets firstKey and
		// the one before it gets secondKey. Keys therefore alternate by distance from the end;
		// with length 3, indexes 2 and 0 get firstKey and index 1 gets secondKey.
		for (; start >= 0; start = index) {
			int current = index;
			char ch = text.charAt(current);
			index--;
			chars[current] = (char) (ch ^ firstKey);
			if (index < 0) {
				break;
			}
			int next = index;
			index--;
			chars[next] = (char) (text.charAt(next) ^ secondKey);
		}
		return new String(chars);
	}

	/**
	 * Only casts, so a non-String argument throws ClassCastException. Calls whose argument has
	 * static type String resolve to the private expand(String) overload instead.
	 */
	public static String expand(Object s) {
		return (String) s;
	}
}
