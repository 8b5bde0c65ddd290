package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

import javax.annotation.Nonnull;

public class ColorProfileFilter extends ImageSupport {

    /**
     * Sole constructor for {@code ColorProfileFilter}.
     */
    public ColorProfileFilter() {
        super(MetadataReader.DEFAULT);
    }

    /**
     * Converts the image of the given context into the sRGB color space.
     *
     * @param input the input image context
     */
    @Override
    public void handle(@Nonnull ImageContext input) {
        log.setLevel(Int16ComponentColorModel.j(""));
        logImage(log, com.drew.lang.Aux.j(""), input.getImage());

        ICC_Profile profile = ICC_Profile.getInstance(ColorSpace.CS_sRGB);
        ColorConvertOp op = new ColorConvertOp(new ICC_Profile[]{profile}, null);
        final BufferedImage converted = op.filter(input.getImage(), null);

        input.setImage(converted);
        logImage(log, Int16ComponentColorModel.j(""), input.getImage());
    }

    private final static LoggerWrapper log = getLogger(ColorProfileFilter.class);
}
