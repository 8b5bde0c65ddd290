/*
 * Checks that copyUpTo(1) gives a sequence whose image under key "0" is a separate object, while
 * the source sequence still maps "0" to its own image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ImageSequence2Test {

    @Test
    void aCopyHoldsItsOwnImagesAndTheOriginalKeepsIts() {
        ImageSequence2 sequence = new ImageSequence2();
        sequence.header = sequence.newHeader();
        CodingParams image = sequence.newImage();
        sequence.images.put("0", image);

        // A copy sharing the image would fail assertNotSame, and one that moved the entry out of
        // the source would fail assertSame.
        ImageSequence2 copy = sequence.copyUpTo(1);

        assertSame(image, sequence.images.get("0"));
        assertNotNull(copy.images.get("0"));
        assertNotSame(image, copy.images.get("0"));
    }
}
