/*
 * Declares a project's settings: name, path, version, description, level, an EntryList3 of entries
 * and a nested Settings, with enabled, dirty and locked flags that have getters and setters.
 */
package unnamed;

/**
 * Settings that describe a project.
 */
public interface ProjectSettings {

    String getName();

    String getPath();

    EntryList3 getEntries();

    void setProperty(String string, String string2);

    String getVersion();

    boolean isEnabled();

    Settings getSettings();

    void setIndex(int index);

    boolean isHidden();

    String getDescription();

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setLabel(String name, String color);

    boolean isDirty();

    boolean isLocked();

    void setDirty(boolean dirty);

    int getLevel();

    void setLocked(boolean locked);

}
