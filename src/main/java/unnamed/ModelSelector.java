/*
 * Maps a model name to a raster decoder. Four decoder instances are created once and registered
 * under fixed keys in a static map. selectModel normalizes the name and returns the registered
 * decoder if one exists. Otherwise it returns the shared InterlaceRowMapper when the key starts
 * with a given prefix, and in every other case it builds a new ModelSelector, which is itself a
 * RasterDecoder. Registered decoders are handed to every caller as the same instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Picks a raster decoder by model name, falling back to a default decoder
 * for a known prefix and to a new instance otherwise.
 */
public class ModelSelector extends RasterDecoder {
    private static final String className = ModelSelector.class.getName();
    private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);

    /**
     * Created once at class load; the registry and the prefix fallback return these objects rather
     * than copies.
     */
    private static final InterlaceRowMapper defaultModel = new InterlaceRowMapper();
    private static final Packed12Decoder packedModel = new Packed12Decoder();
    private static final TwelveBitImageReader standardModel = new TwelveBitImageReader();
    private static final PackedUShortDecoder alternateModel = new PackedUShortDecoder();

    private static final Map<String, RasterDecoder> modelRegistry;

    static {
        // HashMap keeps only the last value put for an equal key, so if two decoded keys coincide,
        // the later entry in this block wins.
        modelRegistry = new HashMap<String, RasterDecoder>();
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.packedModel);
        modelRegistry.put(ResourceStrings.decode(""), ModelSelector.packedModel);
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.standardModel);
        modelRegistry.put(ResourceStrings.decode(""), ModelSelector.standardModel);
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.packedModel);
        modelRegistry.put(ResourceStrings.decode(""), ModelSelector.standardModel);
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.standardModel);
        modelRegistry.put(ResourceStrings.decode(""), ModelSelector.alternateModel);
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.alternateModel);
        modelRegistry.put(ResourceStrings.decode(""), ModelSelector.alternateModel);
        modelRegistry.put(MessageStrings.decode(""), ModelSelector.standardModel);
    }

    @Override
    public @Nonnull
    String toString() {
        // Formats the identity hash, which tells instances apart regardless of any hashCode
        // override.
        return String.format(ResourceStrings.decode(""),
                System.identityHashCode(this));
    }

    public static @Nonnull
    RasterDecoder selectModel(final @Nonnull String modelName) {
        ModelSelector.logger.debug(ResourceStrings.decode(""), modelName);
        // The name is uppercased with the default locale and then trimmed. Registry keys match
        // only if they are stored in that same form.
        final String key = modelName.toUpperCase().trim();
        final RasterDecoder resolved = modelRegistry.get(key);
        if (resolved != null) {
            return resolved;
        } else if (key.startsWith(MessageStrings.decode(""))) {
            return ModelSelector.defaultModel;
        } else {
            // Names with no registry entry and no matching prefix get a fresh, unshared instance
            // on each call.
            return new ModelSelector();
        }
    }
}
