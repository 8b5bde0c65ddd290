package unnamed;

import java.awt.image.ColorModel;
import java.io.EOFException;
import java.io.IOException;

/**
 * Reads the boxes of a JP2 file one by one: their offsets and lengths, and the content of each kind of box.
 */
public interface BoxSink {

    /** Reads all boxes, from the signature box to the codestream. */
    void readBoxes() throws IOException, EOFException;

    boolean checkBoxLength(int boxLength) throws IOException, EOFException;

    boolean recordBoxOffset(int boxLength, long extendedBoxLength) throws IOException, EOFException;

    int getFirstBoxOffset();

    int getFirstBoxLength();

    boolean readFileTypeBox(int boxLength, long extendedBoxLength) throws IOException, EOFException;

    boolean readImageHeaderBox(int length) throws IOException, EOFException;

    void readBitsPerComponentBox(int length) throws IOException;

    void readColorSpecificationBox(int length) throws IOException;

    void readPaletteBox(int length) throws IOException;

    void readComponentMappingBox(int length) throws IOException;

    void readChannelDefinitionBox(int length) throws IOException;

    void readDataEntryUrlBox(int length) throws IOException;

    void readUuidListBox(int length) throws IOException;

    void readUuidBox(int length) throws IOException;

    void readRawBox(int length) throws IOException;

    /** @return the color model that the boxes read describe */
    ColorModel getColorModel();
}
