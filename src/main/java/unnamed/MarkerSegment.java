/*
 * Holds one record as a 16-bit code plus a raw payload byte array, taken either from a code and
 * bytes or from a DataInput. write hands the payload to a DataWriter unchanged, and getLength
 * reports its size. toString builds a text dump from the name given by nameOf, the code in
 * upper-case hex and, when there is one, a hex dump of the payload. nameOf has its own case for
 * each listed code, builds a hex-suffixed name for codes accepted by isKnownCode, and returns null
 * for everything else.
 */
package unnamed;

public final class MarkerSegment extends AbstractRecord {
    /**
     * The first constructor stores it as an int from 0 to 65535; getCode narrows it to a short.
     */
    private int code;

    @Override
    public short getCode() {
        // Codes of 0x8000 or more come back negative; for example, 0xFFFF gives -1.
        return (short) this.code;
    }

    @Override
    public void write(DataWriter dataWriter) {
        // Only the payload is written; this method does not write the code.
        dataWriter.write(this.data);
    }

    /**
     * The array passed in is stored as it is, not copied, so later changes made by the caller show
     * up here.
     */
    private byte[] data;

    public MarkerSegment(int code, byte[] data) {
        // Masking keeps the low 16 bits, so a code passed as a negative short such as -1 is stored
        // as 65535.
        this.code = code & 65535;
        this.data = data;
    }

    @Override
    public Object clone() {
        // Returns this same instance, so the result shares its code and payload array with the
        // original.
        return this;
    }

    public MarkerSegment(DataInput dataInput) {
        // The tag from DataInput is stored without the 16-bit mask that the other constructor
        // applies.
        this.code = dataInput.getTag();
        this.data = dataInput.readData();
    }

    @Override
    public String toString() {
        String nameOf = nameOf(this.code);
        // Codes for which nameOf returns null get a fixed fallback string instead.
        if (nameOf == null) {
            nameOf = jj2000.j2k.nuL.j("");
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(IIOUtil.j("")).append(nameOf).append(jj2000.j2k.nuL.j(""));
        // The code appears in upper-case hex, so 2146 prints as 862.
        stringBuffer.append(Integer.toHexString(this.code).toUpperCase() + IIOUtil.j(""));
        // An empty payload leaves out the hex dump line entirely.
        if (this.data.length > 0) {
            stringBuffer.append(jj2000.j2k.nuL.j("")).append(HexFormat.format(this.data)).append("\n");
        }
        stringBuffer.append(IIOUtil.j("")).append(nameOf).append(jj2000.j2k.nuL.j(""));
        return stringBuffer.toString();
    }

    /**
     * Returns null only for codes that are neither a case here nor accepted by isKnownCode, so
     * callers such as toString must handle null.
     */
    public static String nameOf(int i) {
        switch (i) {
            case 51:
                return IIOUtil.j("");
            case 77:
                return jj2000.j2k.nuL.j("");
            case 80:
                return IIOUtil.j("");
            case 127:
                return jj2000.j2k.nuL.j("");
            case 129:
                return IIOUtil.j("");
            case 144:
                return jj2000.j2k.nuL.j("");
            case 148:
                return IIOUtil.j("");
            case 153:
                return jj2000.j2k.nuL.j("");
            case 160:
                return IIOUtil.j("");
            case 174:
                return jj2000.j2k.nuL.j("");
            case 178:
                return IIOUtil.j("");
            case 180:
                return jj2000.j2k.nuL.j("");
            case 181:
                return IIOUtil.j("");
            case 211:
                return jj2000.j2k.nuL.j("");
            case 220:
                return IIOUtil.j("");
            case 222:
                return jj2000.j2k.nuL.j("");
            case 233:
                return IIOUtil.j("");
            case 239:
                return jj2000.j2k.nuL.j("");
            case 241:
                return IIOUtil.j("");
            case 351:
                return jj2000.j2k.nuL.j("");
            case 425:
                return jj2000.j2k.nuL.j("");
            case 429:
                return IIOUtil.j("");
            case 442:
                return IIOUtil.j("");
            case 448:
                return jj2000.j2k.nuL.j("");
            case 2048:
                return jj2000.j2k.nuL.j("");
            case 2050:
                return IIOUtil.j("");
            case 2051:
                return jj2000.j2k.nuL.j("");
            case 2053:
                return IIOUtil.j("");
            case 2064:
                return jj2000.j2k.nuL.j("");
            case 2066:
                return IIOUtil.j("");
            case 2146:
                return IIOUtil.j("");
            case 2147:
                return jj2000.j2k.nuL.j("");
            case 2148:
                return IIOUtil.j("");
            case 2151:
                return jj2000.j2k.nuL.j("");
            case 2155:
                return IIOUtil.j("");
            case 2156:
                return jj2000.j2k.nuL.j("");
            case 2164:
                return IIOUtil.j("");
            case 2166:
                return jj2000.j2k.nuL.j("");
            case 2171:
                return IIOUtil.j("");
            case 2172:
                return jj2000.j2k.nuL.j("");
            case 2173:
                return IIOUtil.j("");
            case 2175:
                return jj2000.j2k.nuL.j("");
            case 2187:
                return IIOUtil.j("");
            case 2188:
                return jj2000.j2k.nuL.j("");
            case 2189:
                return IIOUtil.j("");
            case 2194:
                return jj2000.j2k.nuL.j("");
            case 2198:
                return IIOUtil.j("");
            case 2199:
                return jj2000.j2k.nuL.j("");
            case 2202:
                return IIOUtil.j("");
            case 2203:
                return jj2000.j2k.nuL.j("");
            case 2204:
                return IIOUtil.j("");
            case 2209:
                return jj2000.j2k.nuL.j("");
            case 2211:
                return IIOUtil.j("");
            case 2212:
                return jj2000.j2k.nuL.j("");
            case 2213:
                return IIOUtil.j("");
            case 2214:
                return jj2000.j2k.nuL.j("");
            case 2248:
                return IIOUtil.j("");
            default:
                // Example: 4097 is not a case above but is accepted by isKnownCode, so it yields
                // the prefix followed by 1001.
                if (isKnownCode(i)) {
                    return jj2000.j2k.nuL.j("") + Integer.toHexString(i).toUpperCase();
                }
                return null;
        }
    }

    @Override
    public int getLength() {
        return this.data.length;
    }

    /**
     * Codes listed here and not matched by a case of nameOf get a name built from their hex value
     * rather than one of their own.
     */
    private static boolean isKnownCode(int i) {
        switch (i) {
            case 51:
            case 52:
            case 445:
            case 450:
            case 2205:
            case 2206:
            case 2215:
            case 4097:
            case 4102:
            case 4103:
            case 4105:
            case 4106:
            case 4107:
            case 4108:
            case 4116:
            case 4119:
            case 4120:
            case 4121:
            case 4122:
            case 4123:
            case 4125:
            case 4126:
            case 4127:
            case 4128:
            case 4129:
            case 4130:
            case 4132:
            case 4133:
            case 4134:
            case 4135:
            case 4146:
            case 4147:
            case 4148:
            case 4149:
            case 4154:
            case 4161:
            case 4163:
            case 4164:
            case 4165:
            case 4166:
            case 4170:
            case 4171:
            case 4174:
            case 4175:
            case 4177:
            case 4188:
            case 4189:
            case 4191:
            case 4192:
            case 4194:
            case 4195:
            case 4196:
            case 4197:
            case 4198:
                return true;
            default:
                return false;
        }
    }

    /**
     * Each constant name carries its code in hex; for example, MARKER_862 is 2146, which matches
     * what toString prints.
     */
    public static final int MARKER_862 = 2146;
    public static final int MARKER_A0 = 160;
    public static final int MARKER_800 = 2048;
    public static final int MARKER_90 = 144;
    public static final int MARKER_867 = 2151;
    public static final int MARKER_E9 = 233;
    public static final int MARKER_99 = 153;
    public static final int MARKER_4D = 77;
    public static final int MARKER_EF = 239;
    public static final int MARKER_1BA = 442;
    public static final int MARKER_15F = 351;
    public static final int MARKER_89C = 2204;
    public static final int MARKER_33 = 51;
    public static final int MARKER_81 = 129;
}
