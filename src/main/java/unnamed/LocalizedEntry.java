/*
 * Descriptor that reports fixed names given at construction and takes its format from the wrapped
 * ItemNode. Its full name is the translation key, its label is the display name, and its
 * description is always null.
 */
package unnamed;

public class LocalizedEntry implements NamedDescriptor {
   @Override
   public String getFullName() {
      return this.translationKey;
   }

   public final NestedEntryIterator context;
   public final ItemNode source;
   public final String fallbackName;
   public final String translationKey;
   public final String displayName;

   public LocalizedEntry(NestedEntryIterator context, ItemNode source,
         String fallbackName, String translationKey, String displayName) {
      super();
      this.context = context;
      this.source = source;
      this.fallbackName = fallbackName;
      this.translationKey = translationKey;
      this.displayName = displayName;
   }

   @Override
   public String getDescription() {
      return null;
   }

   @Override
   public FlagResult getFormat() {
      return this.source.getFormat();
   }

   @Override
   public String getShortName() {
      // When the source format is not defined, the short name is the namespace URI that the shared
      // property store gives for the index LiteralsB reads from the source data; otherwise the
      // fallback name is used.
      if (!this.source.getFormat().isDefined()) {
         LiteralsB literalLookup = new LiteralsB(this.source.getData());
         return MetadataCodecDouble.getPropertyStore().getNamespaceURI(
               literalLookup.getIndex());
      }
      return this.fallbackName;
   }

   @Override
   public String getLabel() {
      return this.displayName;
   }
}
