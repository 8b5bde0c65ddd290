/*
 * Collects image and tag handlers and a header context for metadata reading. newResult builds a
 * MenuTree from the current context and the image handler list. An optional options map decides
 * whether thumbnails are read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public class HandlerRegistry implements MetadataHandler {
    private final boolean readThumbnails;
    private ArrayList imageHandlers;
    private HeaderEntry2 context = null;
    private ArrayList tagHandlers;

    public HandlerRegistry() {
        // With no options map, reading thumbnails defaults to on.
        this(null);
    }

    public boolean setContext(HeaderEntry2 header) {
        this.context = header;
        return true;
    }

    public boolean isReadThumbnails() {
        return this.readThumbnails;
    }

    public boolean isReady() {
        return true;
    }

    public HandlerRegistry(Map params) {
        imageHandlers = new ArrayList<>();
        tagHandlers = new ArrayList<>();
        boolean thumbnails = true;

        // Only a Boolean TRUE value keeps thumbnails on once the key is present; any other value,
        // including the string "true", turns them off.
        if (params != null && params.containsKey("READ_THUMBNAILS")) {
            thumbnails = Boolean.TRUE.equals(params.get("READ_THUMBNAILS"));
        }

        readThumbnails = thumbnails;
    }

    public MenuTree newResult() {
        // The context is null until setContext is called.
        return new MenuTree(context, imageHandlers);
    }

    public boolean addTagHandler(KeyedEntry filter) {
        tagHandlers.add(filter);
        return true;
    }

    public boolean addImageHandler(ImageDirectory filter) {
        imageHandlers.add(filter);
        return true;
    }

}
