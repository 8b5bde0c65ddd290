/*
 * Colour matrix filter that picks a matrix by the image owner's name from a map filled in the
 * constructor, where each matrix is built from an int array with a 0.0001 scale factor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ToneCurveRegistry extends ColorMatrixFilter {
   @Override
   @CheckForNull
   public ColorMatrix createMatrix(@Nonnull ImageContext context) {
      RawMetadata metadata = (RawMetadata) context.getRawMetadata();
      // Upper-casing and then trimming makes the lookup ignore case and surrounding spaces; the
      // cast assumes the context holds RawMetadata, and an unknown name gives null.
      String key = metadata.getOwnerName().toUpperCase().trim();
      return this.cache.get(key);
   }

   private final Map<String, ColorMatrix> cache;
   private static final LoggerWrapper logger;

   public ToneCurveRegistry() {
      super();
      this.cache = new HashMap<String, ColorMatrix>();
      this.cache.put(Pair.decode(""),
            buildCurve(new int[] {}));
      this.cache.put(Vector4.decode(""),
            buildCurve(new int[] {}));
      this.cache.put(Pair.decode(""),
            buildCurve(new int[] {}));
   }

   static {
      logger = createLogger(ToneCurveRegistry.class);
   }

   private static ColorMatrix buildCurve(@Nonnull int[] values) {
      // The scale factor 0.0001 is passed with the raw ints to fromScaledInts, which builds the
      // matrix.
      return fromScaledInts(values, 0.0001D);
   }
}
