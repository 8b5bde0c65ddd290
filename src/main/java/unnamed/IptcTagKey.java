/*
 * Turns a label into a key: of() gives back the shared UNKNOWN when the label matches one fixed
 * string, and otherwise a new key on each call.
 */
package unnamed;

public class IptcTagKey extends CodedEnum {

  private IptcTagKey( String label, String keyword ) {
    super( label, keyword );
  }

  public static IptcTagKey of( String label ) {
    if ( matches( label, com.drew.metadata.iptc.Con.j( "" ) ) ) {

      return UNKNOWN;

    } else {
      return new IptcTagKey( label, IntervalNode.j( "" ) );
    }
  }

  public static final IptcTagKey UNKNOWN = new IptcTagKey( com.drew.metadata.iptc.Con.j( "" ),
      IntervalNode.j( "" ) );

  private IptcTagKey( String[] labels, String keyword ) {
    super( labels, keyword );
  }
}
