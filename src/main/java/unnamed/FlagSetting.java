/*
 * Registers image handlers through the parent class, and reports the flag given to the constructor
 * as its read-thumbnails setting.
 */
package unnamed;

public class FlagSetting extends HandlerRegistry {

    private final boolean flag;

    public boolean addImageHandler(ImageDirectory id) {
        // Delegates to the parent, then returns false whatever the parent did.
        super.addImageHandler(id);
        return false;
    }

    public FlagSetting(boolean flag) {
        this.flag = flag;
    }

    public boolean isReadThumbnails() {
        return flag;
    }

}
