/*
 * Wraps the xmpcore factory for creating, parsing and serializing XMP metadata. It translates the
 * project's SerializerOptions and RenderOptions2 into the library's option objects and turns each
 * XMPException into a ParseFailure through MetadataCodecDouble.failure.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.ParseOptions;
import com.adobe.internal.xmp.options.SerializeOptions;

/**
 * Creates, parses and serializes XMP metadata through the xmpcore library, taking the
 * project's own option classes and reporting failures as {@link ParseFailure}.
 */
public final class MetadataCodec {
    private MetadataCodec() {
    }

    public static XMPMeta create() {
        return XMPMetaFactory.create();
    }

    public static String encode(XMPMeta meta, SerializerOptions options) throws ParseFailure {
        try {
            return XMPMetaFactory.serializeToString(meta, toSerializeOptions(options));
        } catch (XMPException e) {
            throw MetadataCodecDouble.failure(e);
        }
    }

    public static XMPMeta decode(byte[] buffer, RenderOptions2 options) throws ParseFailure {
        try {
            // With no options given, this null is passed straight to the library.
            ParseOptions parseOptions = null;
            if (options != null) {
                parseOptions = new ParseOptions();
                // The option bits of the project's object are copied as they are.
                parseOptions.setOptions(options.getValue());
            }
            return XMPMetaFactory.parseFromBuffer(buffer, parseOptions);
        } catch (XMPException e) {
            throw MetadataCodecDouble.failure(e);
        }
    }

    /**
     * Returns null for null options, which encode then passes to the library; otherwise it copies
     * the option bits and maps depth to base indent and limit to padding.
     */
    static SerializeOptions toSerializeOptions(SerializerOptions options) throws XMPException {
        if (options == null) {
            return null;
        }
        SerializeOptions result = new SerializeOptions(options.getValue());
        result.setBaseIndent(options.getDepth());
        result.setIndent(options.getIndent());
        result.setNewline(options.getNewline());
        result.setPadding(options.getLimit());
        return result;
    }
}
