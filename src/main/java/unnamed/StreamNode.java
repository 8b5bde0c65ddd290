package unnamed;

/**
 * An entry of a compound file: a folder ({@link StreamTarget}) or a stream ({@link StreamEntry}).
 */
public interface StreamNode {
    String getName();

    boolean isDirectory();

    boolean isDocument();

    StreamTarget getParent();

    boolean delete();

    boolean rename(String newName);
}
