/*
 * Holds a record's header, body info, three byte arrays, an id and a version, and prints them to
 * standard output in dump. The arrays are stored as passed, and only their lengths are ever
 * printed.
 */
package unnamed;

public class DebugDump2 {

    public final int version;

    public final byte[] data3;
    public final HeaderInfo body;
    public final byte[] data1;
    public final Header2 header;
    public final int id;
    public final byte[] data2;


    public DebugDump2(Header2 header, HeaderInfo info, byte[] data1, byte[] data2, int id, byte[] data3, int version) {
        this.header = header;
        this.body = info;
        this.data1 = data1;
        this.data2 = data2;
        this.id = id;
        this.data3 = data3;
        this.version = version;
    }

    /**
     * Prints a heading, lets header and body print themselves, then the id, the version and each
     * array's length; a null array prints decoded text in place of its length, while a null header
     * or body throws NullPointerException.
     */
    public void dump() {
        System.out.println(ArgumentMessages.decode(""));
        header.print();
        body.print();
        System.out.println(new StringBuffer().append(DOMSerializer.j("")).append(id).toString());
        System.out.println(new StringBuffer().append(ArgumentMessages.decode("")).append(version).toString());
        System.out.println(new StringBuffer().append(DOMSerializer.j("")).append(
                (data1 == null ? ArgumentMessages.decode("") : new StringBuffer().append("").append(data1.length).toString())).toString());
        System.out.println(new StringBuffer().append(DOMSerializer.j("")).append(
                (data2 == null ? ArgumentMessages.decode("") : new StringBuffer().append("").append(data2.length).toString())).toString());
        System.out.println(new StringBuffer().append(DOMSerializer.j("")).append(
                (data3 == null ? ArgumentMessages.decode("") : new StringBuffer().append("").append(data3.length).toString())).toString());
        System.out.println("");
    }
}
