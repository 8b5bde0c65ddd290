package unnamed;

import java.io.IOException;

/** A default BIListener to output the contents of a stream source */
public class StreamDumper implements BIListener{

    /** Writes each prefix entry, then the label and the number of
     * bytes available in the stream, to the console. */
    public void onEvent(NamedSource notice) {

        DocumentInputStream stream = notice.getOwner();
        MessageStrings prefix = notice.getHandler();
        String label = notice.getLabel();

        try {
            byte [] buffer = new byte [stream.available()];

            stream.read(buffer);
            int NN = prefix.size();

            for (int n = 0; n < NN; ++n){
                System.out.
                        print(ImageUtils.transformString("") + prefix.get(n));
            }

            System.out.println(CodecException2.unscramble("") +
                    label + "" + buffer.length + ImageUtils.transformString(""));
        }
        catch (IOException ioe){
            // ignored
        }
    }
}
