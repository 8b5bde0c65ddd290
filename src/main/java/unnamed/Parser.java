/*
 * Builds parsed objects from streams. parse wraps an InputStream in a Source and returns a
 * Document3 or a Table when the source reports that kind, and otherwise returns the Source itself.
 * The two open methods build a Document3 or a Table over a fresh RecordSource whose header key is
 * set first, wrapping the checked ParseException3 in a BaseException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.UnexpectedException;

public class Parser
{
   public static Document3 openFirstStream(){
        RecordSource source = new RecordSource();
        Header3 header = (Header3) source.getHeader();
        // The header is changed before construction so that the Document3 is built over a source
        // that already carries this key.
        header.setKey(ByteKeyMap.EMPTY_KEY);
        try {
            return new Document3(source);
        } catch (ParseException3 e) {
            throw new BaseException(e);
        }
    }

    public static Table openSecondStream(){
        RecordSource source = new RecordSource();
        Header3 header = (Header3) source.getHeader();
        header.setKey(ByteKeyMap.EMPTY_KEYS[0]);
        try {
            return new Table(source);
        } catch (ParseException3 e) {
            throw new BaseException(e);
        }
    }
    
   public static Source parse(InputStream stream)
            throws InvalidSourceException, SourceReadException, UnsupportedEncodingException, IOException {
        final Source source = new Source(stream);
        try {
            // isDocument is checked before isTable, so a source that reports both becomes a
            // Document3.
            if (source.isDocument()) {
                return new Document3(source);
            } else if (source.isTable()) {
                return new Table(source);
            }
        } catch (ParseException3 exception) {
            // A parse failure surfaces as java.rmi.UnexpectedException, an IOException subtype
            // that carries only the exception's text.
            throw new UnexpectedException(exception.toString());
        }
        return source;
    }

}
