/*
 * Holds two release channels, main and beta, plus a converter version string, and moves them to
 * and from text through a LookupContext mapper built by ContextFactory. load reads the document
 * from a URL and deserializes it into a new Version, while fetchLatestVersion serializes the
 * current object to text. Static helpers convert strings, normalize version text and derive folder
 * names from file paths.
 */
package solvazo.version;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import unnamed.FileHeader2;
import unnamed.FormatLabel;
import unnamed.ContextFactory;
import unnamed.LookupContext;

public class Version {
	private ChannelVersion[] channel;
	private String dngConverterVersion = "";

	/**
	 * Decodes a string by XOR-ing its characters with two alternating keys,
	 * starting from the last character.
	 */
	public static String decodeString(Object value) {
		String input = (String) value;
		char[] chars = new char[input.length()];
		int lastKey = 5 << 3 ^ (3 ^ 5);
		int otherKey = (2 ^ 5) << 3 ^ (2 ^ 5);
		// Each pass handles two characters, so with an odd length the first character takes
		// lastKey and with an even length it takes otherKey.
		for (int i = chars.length - 1; i >= 0; i--) {
			chars[i] = (char) (input.charAt(i) ^ lastKey);
			if (--i < 0)
				break;
			chars[i] = (char) (input.charAt(i) ^ otherKey);
		}
		return new String(chars);
	}

	/**
	 * Loads a version file from an URL.
	 */
	public static Version load(final URL versionFileUrl) throws Exception {
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader rd = null;
		try {
			final LookupContext mapper = new ContextFactory().builder().build();
			final URLConnection c = versionFileUrl.openConnection();
			c.setDoInput(true);
			// Caching is turned off so each call reads the file from its source rather than from a
			// cached copy.
			c.setUseCaches(false);
			is = c.getInputStream();
			isr = new InputStreamReader(is);
			rd = new BufferedReader(isr);
			return mapper.deserialize(rd, Version.class);
		} finally {
			// Closing the BufferedReader also closes the wrapped reader and stream; close failures
			// are printed and swallowed so they never replace the deserialized result or an
			// exception already thrown from the try block.
			try {
				if (rd != null)
					rd.close();
				if (isr != null)
					isr.close();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static String normalizeVersion(String localVersion) {
		localVersion = localVersion.replaceFirst(FormatLabel.decode(""), FileHeader2.decode(""));
		localVersion = localVersion.replaceFirst(FormatLabel.decode(""), FileHeader2.decode(""));
		if (localVersion.indexOf(FormatLabel.decode("")) > 0)
			localVersion = localVersion.substring(0, localVersion.indexOf(FileHeader2.decode("")) - 1);
		return localVersion;
	}

	public Version() {
		// Slots are indexed by ChannelVersion.MAIN and BETA, so getChannel accepts only 0 or 1 and
		// throws ArrayIndexOutOfBoundsException for any other id.
		channel = new ChannelVersion[2];
		channel[0] = new ChannelVersion(ChannelVersion.MAIN, FormatLabel.decode(""));
		channel[1] = new ChannelVersion(ChannelVersion.BETA, FileHeader2.decode(""));
	}

	public ChannelVersion getChannel(final int channelId) {
		return channel[channelId];
	}

	public void saveToFile(String filePath) {
		final LookupContext mapper = new ContextFactory().registerTypeAdapter(ChannelVersion.class, new ChannelVersionInstanceProvider()).builder().build();
		mapper.deserialize(new StringReader(filePath), Version.class);
	}

	public String fetchLatestVersion() {
		final LookupContext mapper = new ContextFactory().builder().build();
		// Serializes this whole object, both channels included, with a default-built mapper.
		return mapper.serialize(Version.this);
	}

	public String getDngConverterVersion() {
		return dngConverterVersion;
	}

	/**
	 * Names the folder that holds the given path (the path itself when it is a folder).
	 */
	public static String toFolderName(String path) {
		// Example: "photos/a.jpg" that is not a folder gives "photos", while "a.jpg" has no parent
		// and comes back unchanged.
		java.io.File file = new java.io.File(path);
		if (file.isDirectory() || file.getParent() == null) {
			return file.getPath();
		}
		return file.getParent();
	}

	public static String decode(Object s) {
		return (String) s;
	}

	public static String unscramble(Object s) {
		return (String) s;
	}
}
