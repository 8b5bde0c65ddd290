package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

public class ImageCropOperation extends ImageOperation {
    private static final LoggerWrapper LOG = createLogger(ImageCropOperation.class);


    @Nonnull
    private Dimension size;
    @Nonnull
    private Insets padding;

    @Override
    @Nonnull
    public Insets getPadding(@Nonnull ImageContext context) {
        return padding;
    }

    @Override
    @Nonnull
    public Dimension getImageSize(@Nonnull ImageContext context) {
        return size;
    }

    @Override
    public void onEvent(@Nonnull final ImageContext context) {
        LOG.debug(CropLogStrings.decode(""), context);

        size = super.getImageSize(context);     // input image size
        padding = super.getPadding(context);  // current padding

        final int dFrame = getSubsampling(context.getFrameIndex());

        // The padding is subsampled first; the crop offsets are added to it below

        padding = subsampleInsets(padding, dFrame);

        LOG.trace(AbstractImageSource.j(""), size, dFrame, padding);

        RawMetadata metaData = (RawMetadata) context.getRawMetadata();
        TableFile crop = metaData.getTableFile();

        // No external reference rectangle
        if (crop == null) {
            size = subsampleSize(size, dFrame);
        } else {
            Rectangle inputRect = crop.getPayload().getBounds();

            if (inputRect == null) {
                LOG.debug(CropLogStrings.decode(""));
            }
            else {
                ExposureData cam = metaData.getPrimaryIfd();

                // halve the crop height for this model
                if (cam.getModel().trim().equals(AbstractImageSource.j("")))
                    inputRect.height /= 2;

                LOG.debug(CropLogStrings.decode(""), inputRect);

                if (true) {
                    Rectangle orgInputRect = (Rectangle) inputRect.clone();

                    inputRect = subsampleRect(inputRect, size, dFrame);

                    // fall back to the original rectangle if it ends up outside the image
                    if (inputRect.x < 0 || inputRect.y < 0)
                    {
                        LOG.warn(AbstractImageSource.j(""), new Object[0]);
                        inputRect = orgInputRect;
                    }
                }

                // subsample image size
                size = subsampleSize(size, dFrame);

                LOG.debug(CropLogStrings.decode(""), size, inputRect);
                // grow the padding by the area outside the crop rectangle
                padding.left += inputRect.x;
                padding.top += inputRect.y;
                padding.right += size.width - inputRect.width - inputRect.x;
                padding.bottom += size.height - inputRect.height - inputRect.y;

                // set input rect size
                size.width = inputRect.width;
                size.height = inputRect.height;
            }
        }

        LOG.debug(AbstractImageSource.j(""), padding, size);
    }


}
