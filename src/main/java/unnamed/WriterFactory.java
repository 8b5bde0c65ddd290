/*
 * Builds XorStreamWriter instances over byte or character streams and holds a string-decoding
 * helper. The OutputStream form wraps the stream in an OutputStreamWriter, using the options' mode
 * name as the charset, adds a 4096-character buffer, and then delegates to the Writer form.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

public class WriterFactory
    {
        static final int BUFFER_SIZE = 4096;

        public static XorStreamWriter createWriter( OutputStream out, SerializerOptions options ) throws IOException
        {
            BufferedWriter bw = null;
            try {
                final OutputStreamWriter osw = new OutputStreamWriter(out, options
                    .getModeName());
                bw = new BufferedWriter(osw, BUFFER_SIZE);
            } catch(UnsupportedEncodingException uee) {
                // An unknown charset name is rethrown as an IOException carrying that name, so
                // callers handle only one exception type.
                throw new IOException(SerialProxy.decodeString("") + options.getModeName());
            }
            return createWriter(bw, options);
        }

        public static XorStreamWriter createWriter( Writer w, SerializerOptions options )
        {
            return new XorStreamWriter(w, options);
        }
        

        /**
         * Decodes text by XOR with two alternating keys, walking from the end.
         */
        public static String xorReverse( Object obj )
        {
            final int key0 = 5 << 4 ^ 1 << 1;
            final int key1 = 5 << 4 ^ 5;
            final int key2 = 5 << 3 ^ (3 ^ 5);

            // obj must be a String, or the cast throws ClassCastException; null fails with
            // NullPointerException at length().
            String value = ((String) obj);

            int L = value.length();
            char[] pad = new char[L];

            // Walks from the last index down, XORing with key2 and then key1 in turn. For length
            // 3, indexes 2 and 0 use key2 and index 1 uses key1, so the key at index 0 depends on
            // whether the length is odd; an empty string returns empty.
            int i = L - 1;
            while(i >= 0) {

                pad[i] = (char)(value.charAt(i) ^ key2);
                i--;
                // Stops an odd-length string from reading index -1 after its final key2 step.
                if(i < 0)
                    break;
                pad[i] = (char)(value.charAt(i) ^ key1);
                i--;
            }

            return new String(pad);
        }
        
    }
