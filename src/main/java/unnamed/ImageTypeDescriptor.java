/*
 * Describes an image record by its type id, which is read from the wrapped ImageRecord on every
 * call. getShortName and getDescription map ids -4070 through -4065 to decoded strings and send
 * other ids to a default. getIndex turns the id into an offset from -4072, and getBytes returns
 * the record's image data.
 */
package unnamed;

public class ImageTypeDescriptor implements ImageDescriptor {
    final static public short TAG_1 = 21536;
    final static public short TAG_2 = 15680;
    final static public short TAG_3 = 18080;
    final static public short TAG_4 = 28160;
    final static public short TAG_5 = 8544;
    final static public short TAG_6 = -16;
    final static public short TAG_7 = 31360;

    private ImageRecord reader;

    public ImageTypeDescriptor(ImageRecord reader) {
        this.reader = reader;
    }

    public String getShortName() {
        switch (this.reader.getTypeId()) {
            case -4070 : { return GrayFilter.j(""); }
            case -4069 : { return MethodLookup.decodeString(""); }
            case -4068 : { return MethodLookup.decodeString(""); }
            case -4067 : { return MethodLookup.decodeString(""); }
            case -4066 : { return GrayFilter.j(""); }
            case -4065 : { return GrayFilter.j(""); }
            default : { return MethodLookup.decodeString(""); }
        }
    }

    public String getDescription() {
        switch (this.reader.getTypeId()) {
        case -4070 : {
        return GrayFilter.j("");
       }
        case -4069 : {
        return MethodLookup.decodeString("");
       }
        case -4068 : {
        return MethodLookup.decodeString("");
       }
        case -4067 : {
        return MethodLookup.decodeString("");
       }
        case -4066 : {
        return GrayFilter.j(""); 
       }
        case -4065 : {
        return GrayFilter.j(""); 
       }
        default : {
        // Unlike getShortName, an unrecognized id gives an empty description rather than a decoded
        // string.
        return "";
       }
        }
    }

    // Record ids are counted from -4072.
    public int getIndex() {
        // Subtracting -4072 adds 4072, so id -4070 gives index 2 and id -4065 gives index 7.
        return this.reader.getTypeId() - -4072;
    }

    public byte[] getBytes() {
        return this.reader.getImageData();
    }
}
