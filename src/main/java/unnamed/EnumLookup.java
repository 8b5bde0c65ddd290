package unnamed;

public class EnumLookup implements CodedEnum2 {

  /** @param indexVal
   *            Enum index to look up in VALUES array
   * @return The associated Enum with the indexVal, or UNKNOWN if not found */
  public static NamedCheck fromCode(final int indexVal) {
    for (int i=0; i < VALUES.length; i++)
      if (VALUES[i].index == indexVal)
        return VALUES[i];
    return UNKNOWN;
  }

  /** Merges the arrays into one and returns it */
  public static LicenseInfo[] flatten(final LicenseInfo[][] list) {
    int size=0;

    for (int i=0; i < list.length; i++)
      size=size + list[i].length;

    final LicenseInfo[] arr=new LicenseInfo[size];
    int offset=0;
    for (int i=0; i < list.length; i++) {
      System.arraycopy(list[i], 0, arr, offset, list[i].length);
      offset=offset + list[i].length;
    }

    return arr;
  }
}
