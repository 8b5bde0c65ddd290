/*
 * Immutable WildcardType holding exactly one upper bound and at most one lower bound, both
 * normalized through GenericTypes; equality is delegated to GenericTypes.typesEqual, so it can
 * match other WildcardType implementations.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
  private final Type upperBound;
  private final Type lowerBound;
  private static final long SERIAL_VERSION = 0;

  public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
    // A lower bound is allowed only when the upper bound is exactly Object.class; otherwise the
    // single upper bound is kept and lowerBound stays null.
    ArgumentChecks.checkArgument(lowerBounds.length <= 1);
    ArgumentChecks.checkArgument(upperBounds.length == 1);
    if (lowerBounds.length == 1) {
      ArgumentChecks.checkNotNull(lowerBounds[0]);
      GenericTypes.validateType(lowerBounds[0]);
      ArgumentChecks.checkArgument(upperBounds[0] == Object.class);
      this.lowerBound = GenericTypes.normalize(lowerBounds[0]);
      this.upperBound = Object.class;
    } else {
      ArgumentChecks.checkNotNull(upperBounds[0]);
      GenericTypes.validateType(upperBounds[0]);
      this.lowerBound = null;
      this.upperBound = GenericTypes.normalize(upperBounds[0]);
    }
  }

  @Override
  public Type[] getUpperBounds() {
    // A new array is built on each call, so callers cannot change the stored bound through it.
    return new Type[] {upperBound};
  }

  @Override
  public Type[] getLowerBounds() {
    return (lowerBound != null) ? new Type[] {lowerBound} : GenericTypes.EMPTY_TYPE_ARRAY;
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof WildcardType) && GenericTypes.typesEqual(this, (WildcardType) obj);
  }

  @Override
  public int hashCode() {
    // Without a lower bound the left side is 1, so the hash is 1 ^ (31 + upperBound.hashCode()).
    return (lowerBound != null ? 31 + lowerBound.hashCode() : 1) ^ (31 + upperBound.hashCode());
  }

  @Override public String toString() {
    if (lowerBound != null) {
      return Crc32Checksum.decodeString("") + GenericTypes.describe(lowerBound);
    } else if (upperBound == Object.class) {
      return ProcessorRunner.decode("");
    } else {
      return Crc32Checksum.decodeString("") + GenericTypes.describe(upperBound);
    }
  }
}
