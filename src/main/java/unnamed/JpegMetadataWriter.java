/*
 * Rewrites the segment list of a JPEG. Input from bytes, a file or a stream is wrapped as a
 * ByteSource, parsed into segments, stripped of its metadata segments and written back.
 * writeSource keeps a single existing metadata segment in its place but re-encodes it with an
 * empty record list. writeSourceWithMetadata instead encodes the given metadata's records into an
 * extra entry and inserts a fresh segment through insertAfterMarker. Both methods reject input
 * with more than one metadata segment.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JpegMetadataWriter extends SegmentFilter implements Lookup {

	
	/**
	 * Writes the image bytes to the stream with the given metadata added as a new segment.
	 */
	public void writeBytesWithMetadata(byte[] byteSource, OutputStream t, EntryList2 metadataSource)
			throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new ByteArrayResource(byteSource);
		writeSourceWithMetadata(jpegSource, t, metadataSource);
	}


	public void writeFile(File file, OutputStream t) throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new FileDataSource(file);
		writeSource(jpegSource, t);
	}

	public void writeBytes(byte[] byteSource, OutputStream t) throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new ByteArrayResource(byteSource);
		writeSource(jpegSource, t);
	}

	

	public void writeStream(InputStream t, OutputStream ist) throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new BufferedInputStreamSource(t, null);
		writeSource(jpegSource, ist);
	}

	/**
	 * Writes jpegSource to imageOutputStreamSource; an existing metadata segment is
	 * rewritten without its records.
	 */
	public void writeSource(ByteSource jpegSource, OutputStream imageOutputStreamSource)
			throws ValidationException, IOException, WrappedException {
		// parse returns a pair whose keys field is the ordered segment list used below.
		ListPair pair = parse(jpegSource);


		List<ScalarSegment> segmentList = pair.keys;

		// Remove the current metadata segments
		List<ScalarSegment> rawExifSegments = removeMarked(segmentList);
		// The check runs before write, so the output stream receives nothing when the input is
		// rejected.
		if (rawExifSegments.size() > 1) {
			throw new ValidationException(ToolTips.unscramble(""));
		}

		// updatedSegments is the list that is written at the end; any rebuilt segment is added to
		// it.
		List<ScalarSegment> updatedSegments = dropSegments(segmentList);

		// Rewrite the existing segment without its records
		if (rawExifSegments.size() == 1) {
			ScalarSegment rawExif = rawExifSegments.get(0);
			Map<String, Object> options = new HashMap<>();
			// The old segment's data is decoded with an empty options map.
			EntryList2 metadata = new RecordCodec().decodeWithOptions(rawExif.data, options);

			
			List<SegmentData> exifAndIptc = metadata.getSegments();

			List<PagePoint> emptyDirs = new ArrayList<PagePoint>();
			// The segments are kept and the record list is replaced with an empty one, so
			// re-encoding drops the records.
			metadata = new EntryList2(emptyDirs, exifAndIptc);

			
			byte[] exifSegment = new RecordCodec().encodeTree(metadata);
			ScalarSegment newExif = new ScalarSegment(rawExif.marker, exifSegment);

			// Keep the position of the replaced segment
			int stdExifPosition = segmentList.indexOf(rawExif);
			// The new segment goes in at the index the old one had in segmentList, keeping its
			// place in the output order.
			updatedSegments.add(stdExifPosition, newExif);
		}

		

		// Write updated jpegSource
		write(imageOutputStreamSource, updatedSegments);
	}


	/**
	 * Writes jpegSourceWithExif to imageOutputStream with the records of the given
	 * metadata added as a new segment.
	 */
	public void writeSourceWithMetadata(ByteSource jpegSourceWithExif, OutputStream imageOutputStream,
			EntryList2 metadata) throws ValidationException, IOException, WrappedException {
		
		ListPair pair = parse(jpegSourceWithExif);


		List<ScalarSegment> segmentList = pair.keys;

		// Remove current metadata and keep the segments
		List<ScalarSegment> existingStandardSegments = removeMarked(segmentList);
		// Only the number of removed segments is used here; their contents are not carried into
		// the new segment.
		if (existingStandardSegments.size() > 1) {
			throw new ValidationException(TextDecoder.xorReverse(""));
		}

		List<ScalarSegment> updatedSegments = dropSegments(segmentList);

		List<SegmentData> exifAndIptc = metadata.getSegments();

		RecordCodec exifWriter = new RecordCodec();

		List<PagePoint> records = metadata.getRecords();

		byte[] segment = exifWriter.encodeRecords(records);

		// The records are labelled with type 1028 and an empty byte array before they are appended
		// as an extra entry.
		int recordType = 1028;

		byte[] mime = new byte[0];

		SegmentData exifSegment = new SegmentData(recordType, mime, segment);

		exifAndIptc.add(exifSegment);

		// The tree is rebuilt with the same records and the extended entry list, then encoded as a
		// whole.
		metadata = new EntryList2(metadata.getRecords(), exifAndIptc);

		byte[] exifSegmentBytes = new RecordCodec().encodeTree(metadata);
		// The encoded tree gets marker 65517, and insertAfterMarker decides where it goes among
		// the remaining segments.
		ScalarSegment newExif = new ScalarSegment(65517, exifSegmentBytes);

		updatedSegments = insertAfterMarker(updatedSegments, Arrays.asList(newExif));

		

		// Write updated jpegSourceWithExif
		write(imageOutputStream, updatedSegments);
	}

	public void writeStreamWithMetadata(InputStream jpeg, OutputStream imageOutputStream, EntryList2 metadata)
			throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new BufferedInputStreamSource(jpeg, null);
		writeSourceWithMetadata(jpegSource, imageOutputStream, metadata);
	}

	public void writeFileWithMetadata(File jpegFile, OutputStream imageOutputStream, EntryList2 metadata)
			throws ValidationException, IOException, WrappedException {
		ByteSource jpegSource = new FileDataSource(jpegFile);
		writeSourceWithMetadata(jpegSource, imageOutputStream, metadata);
	}


}
