/*
 * Declares settings whose key, tags and priority can be read and set, with a settable name and
 * read-only description and version.
 */
package unnamed;

public interface Settings {

    String[]  getTags();
    void      setTags(String[] newTags);

    int       getPriority();

    void      setPriority(int newPriority);

    void      setKey(String newKey);

    String    getKey();

    void      setName(String name);

    String    getDescription();

    int getVersion();
}
