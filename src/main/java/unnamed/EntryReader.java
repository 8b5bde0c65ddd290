package unnamed;

import java.io.IOException;

import solvazo.version.Version;

public final class EntryReader
{
    

    public EntryReader(final Method2 fontResource, final MetadataFileReader provider)
    {
        this.source = fontResource;
        this.provider = provider;
    }

    public ReferenceEntry findEntry()
    {
        for (final Object de : this.source.getEntries())
        {
            if (de instanceof ReferenceEntry)
                return (ReferenceEntry)de;
        }
        throw new IllegalStateException(
                Version.decode((Object) ""));
    }

    public String getName()
    {
        return findEntry().getName();
    }

    public byte[] getData() 
    {
        return findEntry().getData();
    }

    public boolean hasFlag()
    {
        final ReferenceEntry dot = findEntry();
        final Integer flagEdgeId = dot.getTargetId();
        return flagEdgeId != null && flagEdgeId != 0;
    }

    public StreamTarget openDirectory() throws IOException
    {
        final ReferenceEntry dot = findEntry();
        final int targetId = dot.getTargetId();
        final String path = Neighborhood.decodeString("") + HexFormat.intToHex(targetId);
        final StreamNode de = this.provider.getRoot().openNode(path);
        if (de instanceof StreamTarget)
            return (StreamTarget)de;
        throw new IOException(
                Version.decode((Object) "") + path + Neighborhood.decodeString(""));
    }
    private final Method2 source;
    private final MetadataFileReader provider;
}
