/*
 * Static entry points to xmpcore for parsing from bytes or streams and serializing to streams or
 * strings. String output goes through MetadataCodec.encode, so options are mapped the same way,
 * and every caught XMPException becomes a ParseFailure.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.XMPSchemaRegistry;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes XMP sidecar content through the xmpcore library, reporting failures
 * as {@link ParseFailure}.
 */
public final class MetadataCodecDouble {
    private MetadataCodecDouble() {
    }

    /**
     * Returns the library's shared schema registry.
     */
    public static XMPSchemaRegistry getPropertyStore() {
        return XMPMetaFactory.getSchemaRegistry();
    }

    public static XMPMeta parseBuffer(byte[] buffer) throws ParseFailure {
        try {
            return XMPMetaFactory.parseFromBuffer(buffer);
        } catch (XMPException e) {
            throw failure(e);
        }
    }

    public static XMPMeta parseStream(InputStream in) throws ParseFailure {
        try {
            return XMPMetaFactory.parse(in);
        } catch (XMPException e) {
            throw failure(e);
        }
    }

    public static void serialize(XMPMeta meta, OutputStream out) throws ParseFailure {
        try {
            XMPMetaFactory.serialize(meta, out);
        } catch (XMPException e) {
            throw failure(e);
        }
    }

    public static String serializeToString(XMPMeta meta, SerializerOptions options) throws ParseFailure {
        return MetadataCodec.encode(meta, options);
    }

    /**
     * An exception that is already a ParseFailure is returned as is, so it is not wrapped twice;
     * any other keeps its message and error code and becomes the cause.
     */
    static ParseFailure failure(XMPException e) {
        return e instanceof ParseFailure ? (ParseFailure) e : new ParseFailure(e.getMessage(), e.getErrorCode(), e);
    }
}
