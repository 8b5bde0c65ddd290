/*
 * Mutable settings record that wraps a SettingsEntry and its owning EntryList3; buildRecord copies
 * its flags and text into a TileComponentParams. Many ProjectSettings methods alias the direct
 * accessors. Path maps to title, version to label, level to count, dirty to selected, locked to
 * the flagged state, and hidden to the inverse of active.
 */
package unnamed;

public final class ExportSettings implements ProjectSettings {
	private SettingsEntry source;
	private EntryList3 owner;
	private int count = 0;
	private boolean selected = true;
	private boolean flagged = false;
	private String name;
	private String title;
	private String label;
	private String description;
	private boolean enabled = true;
	private boolean active = true;
	public ExportSettings(EntryList3 owner, Settings settings) {
		this.owner = owner;
		// The cast throws ClassCastException if the given settings object is not a SettingsEntry.
		source = (SettingsEntry) settings;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public Settings getSourceObject() {
		return source;
	}
	public boolean isSelected() {
		return selected;
	}
	/**
	 * The flag counts only for type 3 entries; for other types this returns false whatever
	 * setFlagged stored.
	 */
	public boolean isFlaggedEnabled() {
		if (source.getType() != 3) {
			return false;
		}
		return flagged;
	}
	public String getName() {
		return name;
	}
	public boolean isActive() {
		return active;
	}
	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}
	/**
	 * The range is resolved from spec on every call. The record gets isFlaggedEnabled rather than
	 * the raw flag, and its sixth value is true only for a type 3 entry with a non-null reference.
	 */
	public TileComponentParams buildRecord(Spec spec) {
		SpecRange range = source.resolve(spec);
		return new TileComponentParams(source.getType(), source.getValue(), count, selected, isFlaggedEnabled(), (source
				.getType() == 3) && (source
						.getReference() != null), enabled, name, title, active, label, description,
								range.getStart(), range.getEnd(), owner);
	}
	/**
	 * Setting the label also forces active to true, undoing an earlier setVisible(false).
	 */
	public void setLabelAndDescription(String label, String description) {
		this.label = label;
		this.description = description;
		setActive(true);
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public EntryList3 getOwner() {
		return owner;
	}
	public String getTitle() {
		return title;
	}
	public SettingsEntry getSource() {
		return source;
	}
	public int getCount() {
		return count;
	}
	public String getLabel() {
		return label;
	}
	/**
	 * Setting name and title also forces enabled back to true.
	 */
	public void setNameAndTitle(String name, String title) {
		this.name = name;
		this.title = title;
		setEnabled(true);
	}
	public String getDescription() {
		return description;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public Settings getSettings() {
		return source;
	}
	public EntryList3 getEntries() {
		return owner;
	}
	public String getPath() {
		return title;
	}
	public String getVersion() {
		return label;
	}
	public void setProperty(String name, String title) {
		setNameAndTitle(name, title);
	}
	public void setLabel(String label, String description) {
		setLabelAndDescription(label, description);
	}
	public void setIndex(int index) {
		setCount(index);
	}
	public int getLevel() {
		return count;
	}
	public void setDirty(boolean dirty) {
		setSelected(dirty);
	}
	public boolean isDirty() {
		return selected;
	}
	public void setLocked(boolean locked) {
		setFlagged(locked);
	}
	public boolean isLocked() {
		return isFlaggedEnabled();
	}
	public void setVisible(boolean visible) {
		setActive(visible);
	}
	public boolean isHidden() {
		return !active;
	}
}
