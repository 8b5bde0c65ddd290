package unnamed;

public class TypeTag extends CodedEnum {

  /** The 0th. */
  public static final TypeTag PRIMARY         = new TypeTag(MessageText2.decode(""),
          HeaderTextLookup.decode((Object) ""));
  /** The 1st. */
  public static final TypeTag SECONDARY       = new TypeTag(MessageText2.decode(""),
          HeaderTextLookup.decode((Object) ""));
  /** The 2nd. */
  public static final TypeTag TERTIARY        = new TypeTag(MessageText2.decode(""),
          HeaderTextLookup.decode((Object) ""));
  /** The 3rd. */
  public static final TypeTag QUATERNARY      = new TypeTag(MessageText2.decode(""),
          HeaderTextLookup.decode((Object) ""));
  /** The 4th. */
  public static final TypeTag QUINARY = new TypeTag(MessageText2.decode(""),
          HeaderTextLookup.decode((Object) ""));

  /**
   * Gets the type tag for the given value.
   * 
   * @param value the value
   * 
   * @return the matching TypeTag, or a new one if none matches.
   */
  public static TypeTag fromName(final String value) {

    if (matches(value, MessageText2.decode("")))
      return TypeTag.PRIMARY;
    if (matches(value, HeaderTextLookup.decode((Object) "")))
      return TypeTag.SECONDARY;
    if (matches(value, MessageText2.decode("")))
      return TypeTag.TERTIARY;
    if (matches(value, HeaderTextLookup.decode((Object) "")))
      return TypeTag.QUATERNARY;
    if (matches(value, MessageText2.decode("")))
      return TypeTag.QUINARY;
    
    return new TypeTag(value, HeaderTextLookup.decode((Object) ""));
  }

  /**
   * Instantiates a new type tag.
   * 
   * @param id the id
   * @param pretty the pretty
   */
  private TypeTag(final String id, final String pretty) {
    super(id, pretty);
  }

  /**
   * Instantiates a new type tag.
   * 
   * @param id the id
   * @param pretty the pretty
   */
  private TypeTag(final String[] id, final String pretty) {
    super(id, pretty);
  }
}
