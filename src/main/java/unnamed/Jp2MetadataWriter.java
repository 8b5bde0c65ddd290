package unnamed;

import com.github.jaiimageio.jpeg2000.impl.Box;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadata;
import com.github.jaiimageio.jpeg2000.impl.J2KMetadataFormat;

import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.SampleModel;
import java.io.File;
import java.io.IOException;

import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NodeList;

public class Jp2MetadataWriter {

	// Instance data
	private boolean multiValuedSamples;
	private File tempFile;
	private int componentCount;
	private J2KMetadata metadata;
	private static final int SIZE_A = 20;
	private ColorModel colorModel;
	private int width;
	private int dataLength;
	private boolean indexed = false;
	private int boxBytesWritten;
	private SampleModel sampleModel;
	private int bandCount;
	public J2KMetadataFormat metadataFormat;
	private int[] bandValues;
	private ImageOutputStream output;

	/**
	 * Copies the codestream data from the temporary file to the output,
	 * preceded by a box header when metadata is present.
	 */
	public void copyTempData() throws IOException {
		if (metadata != null) {
			// Write length of source data as a box
			output.writeInt(dataLength + BOX_HEADER_SIZE);
			output.writeInt(0x6a703263);
		}

		DataFileStream tempIn = new DataFileStream(tempFile, WriterFactory.xorReverse(""));
		int remaining = dataLength;
		byte[] buf = new byte[1024];
		int n;
		while (remaining > 0) {
			n = (remaining > 1024) ? 1024 : remaining;
			tempIn.readFully(buf, 0, n);
			output.write(buf, 0, n);
			remaining -= n;
		}
		tempIn.close();
	}

	private static final int SIZE_B = 22;
	private static final int BOX_HEADER_SIZE = 8;
	private static final int FILE_HEADER_SIZE = 15;

	/**
	 * Creates a writer for the boxes of a JP2 file.
	 *
	 * @param f the temporary file holding the codestream data.
	 * @param os the output stream to which this writer should write.
	 * @param width the width of the image.
	 * @param compCount the number of components in the image.
	 * @param bandCount the number of bands in the image.
	 * @param bandValues the value for each band.
	 * @param dataLength the number of bytes to copy from the temporary file.
	 * @param cm the color model of the image.
	 * @param sm the sample model of the image.
	 * @param metadata the metadata to write, may be null.
	 */
	public Jp2MetadataWriter(File f, ImageOutputStream os,
			int width, int compCount, int bandCount,
			int[] bandValues, int dataLength,
			ColorModel cm,
			SampleModel sm,
			J2KMetadata metadata) {
		super();

		this.width = width;
		this.componentCount = compCount;
		this.bandCount = bandCount;
		this.bandValues = bandValues;
		this.tempFile = f;
		this.output = os;
		this.dataLength = dataLength;
		this.colorModel = cm;
		this.sampleModel = sm;
		this.metadata = metadata;

		if (cm instanceof IndexColorModel)
			indexed = true;

		// Check if any multi-valued samples are present
		multiValuedSamples = false;
		int v0 = bandValues[0];
		for (int i = bandCount - 1; i > 0; i--) {
			if (bandValues[i] != v0)
				multiValuedSamples = true;
		}
	}

	/**
	 * Writes the metadata boxes followed by the data from the temporary file.
	 *
	 * @return the length of the written metadata boxes plus FILE_HEADER_SIZE.
	 * @exception IOException if an I/O error occurs.
	 */
	public int writeBoxes() throws IOException {

		writeMetadataTree(metadata);
		copyTempData();

		return FILE_HEADER_SIZE + boxBytesWritten;
	}

	private void writeContainerBox(IIOMetadataNode node) throws IOException {

		NodeList children = node.getChildNodes();
		String boxName = node.getNodeName();
		int length;

		if (boxName.startsWith(WriterFactory.xorReverse(""))) {
			// Get the length of the superbox & its sub-boxes.
			length = computeBoxLength(node);

			output.writeInt(length);
			output.writeInt(Box.getTypeInt(Box.getTypeByName(boxName)));

			boxBytesWritten += BOX_HEADER_SIZE;
		}

		for (int i = 0; i < children.getLength(); i++) {

			IIOMetadataNode child = (IIOMetadataNode) children.item(i);
			String nodeName = child.getNodeName();

			if (nodeName.startsWith(ImageTypeSpecifiers.j(""))
					&& metadataFormat.isLeaf(nodeName)) {
				writeLeafBox(child);
			} else {
				writeContainerBox(child);
			}
		}
	}

	private int computeBoxLength(IIOMetadataNode node) {

		NodeList children = node.getChildNodes();
		int length = 0;

		for (int i = 0; i < children.getLength(); i++) {
			IIOMetadataNode child = (IIOMetadataNode) children.item(i);
			String boxName = child.getNodeName();

			if (metadataFormat.isLeaf(boxName)) {
				String lenStr =
						(String) Box.getAttribute(child, WriterFactory.xorReverse(""));
				length += (new Integer(lenStr)).intValue();
			} else {
				length += computeBoxLength(child);
			}
		}

		return length + (node.getNodeName().startsWith(ImageTypeSpecifiers.j("")) ? BOX_HEADER_SIZE : 0);
	}

	private void writeLeafBox(IIOMetadataNode node) throws IOException {

		String boxIdent = (String) Box.getAttribute(node, WriterFactory.xorReverse(""));
		int boxType = Box.getTypeInt(boxIdent);

		String lenStr = (String) Box.getAttribute(node, ImageTypeSpecifiers.j(""));
		int length = (new Integer(lenStr)).intValue();

		Box box = Box.createBox(boxType, node);
		boxBytesWritten += length;

		// Write box length and type before content.
		output.writeInt(length);
		output.writeInt(boxType);

		byte[] content = box.getContent();
		output.write(content, 0, content.length);
	}

	private void writeMetadataTree(J2KMetadata metadata) throws IOException {
		if (null == metadata)
			return;
		IIOMetadataNode boxesTree =
				(IIOMetadataNode) metadata.getAsTree(WriterFactory.xorReverse(""));

		if (boxesTree == null)
			return;
		this.metadataFormat =
				(J2KMetadataFormat) metadata.getMetadataFormat(ImageTypeSpecifiers.j(""));
		writeContainerBox(boxesTree);
	}
}
