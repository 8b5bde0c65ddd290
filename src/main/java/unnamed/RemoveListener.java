package unnamed;

import java.util.Arrays;

public class RemoveListener implements EventListener2
{
    
    public RemoveListener(ResourceRegistry registry, Trailer resource, ResourceNotifier clientResource)
    {
        this.registry = registry;
        this.resource = resource;
        this.notifier = clientResource;
    }

    public void visitRecord(final Entry2 event)
    {
        if(event.getCode() == 426)
        {
            final byte[] eventData = ((DataEvent)event).getData();
            final byte[] resourceData = resource.getBlock();
            if(Arrays.equals(eventData,resourceData))
            {
                notifier.notifyRemoved(resource);
                ResourceRegistry.entriesOf(registry).remove(resource);
            }
        }
    }

    public final Trailer resource;
    public final ResourceRegistry registry;
    public final ResourceNotifier notifier;
}
