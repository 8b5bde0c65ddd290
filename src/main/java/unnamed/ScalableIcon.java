/*
 * ImageIcon backed by a multi-resolution image that holds one rendering of the resource per UI
 * scale, so Swing can pick the variant that matches the display scaling.
 */
package unnamed;

import java.awt.image.BaseMultiResolutionImage;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import solvazo.UiScale;
import solvazo.SolvaZoMain;

public class ScalableIcon extends ImageIcon {
    public ScalableIcon(String basePath, int baseSize) {
        super();
        float[] scales = {1f, 1.25f, 1.5f, 1.75f, 2f, 2.25f, 2.5f, 2.75f, 3f};
        BufferedImage[] renderedIcons = new BufferedImage[scales.length];
        for (int i = 0; i < scales.length; i++) {
            // The resource is resolved relative to the main class. Each size is baseSize times the
            // scale, truncated; for baseSize 16 the sizes run 16, 20, 24, 28, 32, 36, 40, 44, 48.
            renderedIcons[i] = UiScale.getInstance().loadImageFit(SolvaZoMain.getInstance().getClass().getResource(basePath), (int) (baseSize * scales[i]));
        }
        setImage(new BaseMultiResolutionImage(renderedIcons));
    }
}
