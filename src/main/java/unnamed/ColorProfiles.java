package unnamed;

import java.awt.color.ICC_Profile;
import java.io.File;
import java.io.IOException;

/**
 * Loads ICC colour profiles.
 */
public final class ColorProfiles {
    private ColorProfiles() {
    }

    /**
     * Returns the profile that the file holds, or {@code null} where there is no such file.
     */
    public static ICC_Profile loadProfile(File file) throws IOException {
        if (file == null || !file.isFile()) {
            return null;
        }
        return ICC_Profile.getInstance(file.getPath());
    }
}
