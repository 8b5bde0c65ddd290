/*
 * Collects writes whose values are read only at flush time. addWrite queues a single value with
 * its target field and addArray queues an array write. flush then reads each source, encodes the
 * numbers in the requested byte order through ByteEncoder and stores the bytes on the target.
 * Because values are read late, changes made to a BaseValue after it was queued still reach the
 * output.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PacketWriter implements DeferredWriter {

    private List pendingWrites;
    private List pendingArrays;
    public final int                version;
    public final ImageFileDirectory output;
    public final Map                properties;

    public PacketWriter(int version,
            ImageFileDirectory output,
            Map properties) {
        this.pendingWrites = new ArrayList<Object>();
        this.pendingArrays = new ArrayList<Object>();
        this.version = version;
        this.output = output;
        this.properties = properties;
    }

    @Override
    public void flush(int byteOrder) throws WrappedException {
        // Queued entries are not removed here, so a second flush reads and rewrites every entry
        // again.
        for( int i = 0; i < pendingWrites.size(); i++ ) {
            SourcePair pair = (SourcePair) pendingWrites.get( i );
            int value = pair.first.getValue();
            byte[] bytes = ByteEncoder.toBytes( (Object) new int[] { value }, byteOrder );
            pair.second.setData( bytes );
        }
        for( int i = 0; i < pendingArrays.size(); i++ ) {
            ArrayWrite array = (ArrayWrite) pendingArrays.get( i );
            // Copies each source's current value into array.values by position, so values must be
            // at least as long as sources.
            for( int x = 0; x < array.sources.length; x++ ) {
                BaseValue value = array.sources[ x ];
                array.values[ x ] = value.getValue();
            }
            byte[] bytes = ByteEncoder.toBytes( (Object) array.values, byteOrder );
            array.target.setData( bytes );
        }
    }

    @Override
    public void addWrite(BaseValue value,
            Field2 field) {
        pendingWrites.add( new SourcePair( value, field ) );
    }

    @Override
    public void addArray(ArrayWrite array) {
        pendingArrays.add( array );
    }
}
