/*
 * Layers per-key overrides, keyed by two ints, over a fallback table. lookup returns the override
 * when one exists and otherwise asks the fallback. getOrCreate makes an override that wraps the
 * fallback's slot and fails when the fallback has none. link writes every override into a Context3
 * in sorted key order, creating sections and items that are missing.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class OverrideTable implements LookupTable
{
  private final Map<PairKey, TaggedValue2> entries;
  private final LookupTable fallback;
  
  public int apply(Applicable paramApplicable)
  {
    // Resolves against the fallback table only; overrides held here take no part.
    return paramApplicable.resolve(this.fallback);
  }
  
  public void link(Context3 paramContext3)
  {
    PairKey[] arrayOfPairKey = new PairKey[this.entries.size()];
    this.entries.keySet().toArray(arrayOfPairKey);
    // HashMap order is unspecified, so sorting gives link a fixed write order. PairKey must be
    // Comparable, or this throws ClassCastException.
    Arrays.sort(arrayOfPairKey);
    for (int i = 0; i < arrayOfPairKey.length; i++)
    {
      PairKey localPairKey = arrayOfPairKey[i];
      int j = localPairKey.getFirst();
      Section localSection = paramContext3.findSection(j);
      if (localSection == null) {
        localSection = paramContext3.createSection(j);
      }
      j = localPairKey.getSecond();
      DecimalFacade localDecimalFacade = localSection.getItem(j);
      if (localDecimalFacade == null) {
        // When the plain lookup finds no item, the overload taking Section.ID_B supplies one.
        localDecimalFacade = localSection.getItem(j, Section.ID_B);
      }
      TaggedValue2 localTaggedValue2 = this.entries.get(localPairKey);
      localTaggedValue2.writeTo(localDecimalFacade);
    }
  }
  
  public Slot lookup(int paramInt1, int paramInt2)
  {
    PairKey localPairKey = new PairKey(paramInt1, paramInt2);
    TaggedValue2 localTaggedValue2 = this.entries.get(localPairKey);
    if (localTaggedValue2 == null) {
      // Keys with no override pass straight through, so a null from the fallback reaches the
      // caller.
      return this.fallback.lookup(paramInt1, paramInt2);
    }
    return localTaggedValue2;
  }
  
  public TaggedValue2 getOrCreate(int paramInt1, int paramInt2)
  {
    PairKey localPairKey = new PairKey(paramInt1, paramInt2);
    TaggedValue2 localTaggedValue2 = this.entries.get(localPairKey);
    if (localTaggedValue2 == null)
    {
      Slot localSlot = this.fallback.lookup(paramInt1, paramInt2);
      if (localSlot == null)
      {
        Bounds3 localBounds3 = new Bounds3(paramInt1, paramInt2);
        // Refuses to create an override for a key that the fallback cannot resolve.
        throw new UnsupportedOperationException(XmlMetadataUtil.decode("") + localBounds3.describe() + MessageStrings.decode(""));
      }
      localTaggedValue2 = new TaggedValue2(this, localSlot);
      // Later lookups and link calls see this entry in place of the fallback slot.
      this.entries.put(localPairKey, localTaggedValue2);
    }
    return localTaggedValue2;
  }
  
  public OverrideTable(LookupTable paramLookupTable)
  {
    this.fallback = paramLookupTable;
    this.entries = new HashMap();
  }
}
