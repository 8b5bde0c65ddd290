/*
 * Renders a block of raw bytes as text: the length of the inherited data array between two decoded
 * strings, ignoring the compact flag.
 */
package unnamed;

public class BinaryChunk extends AbstractBlock2
{
    public BinaryChunk(int guid, int blockType, byte[] bytes)
    {
        super(guid, blockType, bytes);
    }

    @Override
    public String format(boolean compact)
    {
        return ColumnWidthUtil.unscrambleString("") + data.length + UnitConverter.decodeString("");
    }
}
