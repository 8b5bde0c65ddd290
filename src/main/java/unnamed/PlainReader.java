/*
 * Adds nothing to ReaderBase except a public no-argument constructor.
 */
package unnamed;

public class PlainReader extends ReaderBase {

    public PlainReader() {
        super();
    }

}
