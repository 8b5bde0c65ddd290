/*
 * Holds one release channel's details (identity, version string, build number, date and download
 * links) behind read-only getters. Fields start at -1 or empty text until a deserializer or the
 * two-argument constructor fills them in.
 */
package solvazo.version;

public class ChannelVersion {
	/**
	 * Used both as a channel id and as that channel's index in the channel array of Version.
	 */
	public static final int MAIN = 0;
	public static final int BETA = 1;
	private String name = "";
	private int id = -1;
	private String version = "";
	private int buildNo = -1;
	private String date = "";
	private boolean active = true;
	private String downloadUrl = "https://vendor.example/download";
	private String releaseNotesUrl = "https://vendor.example/blog/";
	private String downloadFileMac = "";
	private String downloadFileWin = "";
	private String description = "";

	public ChannelVersion() {
		version = "";
	}

	public ChannelVersion(int id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public boolean isActive() {
		return active;
	}

	public int getBuildNo() {
		return buildNo;
	}

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Returns the version string; there is no separate size field.
	 */
	public String getSize() {
		return getVersion();
	}

	/**
	 * Returns the build number, which is -1 when it was never set.
	 */
	public int getCount() {
		return getBuildNo();
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getReleaseNotesUrl() {
		return releaseNotesUrl;
	}

	public String getDownloadFileMac() {
		return downloadFileMac;
	}

	public String getDownloadFileWin() {
		return downloadFileWin;
	}

}
