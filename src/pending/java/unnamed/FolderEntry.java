package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FolderEntry extends AbstractEntry implements StreamTarget, Stateful, Iterable<StorageEntry>
{
   private ArrayList<StorageEntry> children;
   private Map<String,StorageEntry> childrenByName;
   private MetadataFileReader store;
   private MessageStrings metadata;

   public FolderEntry(ContainerNode node, MetadataFileReader store, FolderEntry parent) {
      super(node, parent);
      if (parent == null) {
         this.metadata = new MessageStrings();
      }
      else {
         this.metadata = new MessageStrings(parent.metadata, new String[] {node.getNodeName()});
      }
      this.store = store;
      this.childrenByName = new HashMap<String,StorageEntry>();
      this.children = new ArrayList<StorageEntry>();
      for (Iterator iter = node.getChildren(); iter.hasNext();) {
         DocumentCompressionHandler child = (DocumentCompressionHandler)iter.next();
         StorageEntry entry = null;
         if (child.checkState()) {
            entry = new FolderEntry((ContainerNode)child, this.store, this);
         }
         else {
            entry = new MetadataTag((DataPacket)child, this);
         }
         children.add(entry);
         childrenByName.put(entry.getName(), entry);
      }
   }

   public MetadataFileReader getStore() {
      return store;
   }

   public StorageEntry getChild(String name) throws FileNotFoundException {
      StorageEntry child = null;
      if (name != null) {
         child = childrenByName.get(name);
      }
      if (child == null) {
         throw new FileNotFoundException(LabColor.decode("") + name + "");
      }
      return child;
   }

   public StorageDocument addFile(String name, InputStream in) throws IOException {
      return addEntry(new EncodedDataStream(name, in));
   }

   public StorageDocument addStreamedFile(String name, int size, LListener listener) throws IOException {
      return addEntry(new EncodedDataStream(name, size, metadata, listener));
   }

   public StreamTarget addFolder(String name) throws IOException {
      ContainerNode node = new ContainerNode(name);
      FolderEntry folder = new FolderEntry(node, store, this);
      ((ContainerNode)getNode()).addChild(node);
      store.addNode(node);
      children.add(folder);
      childrenByName.put(name, folder);
      return folder;
   }

   public boolean removeChild(AbstractEntry child) {
      boolean success = ((ContainerNode)getNode()).removeNode(child.getNode());
      if (success) {
         children.remove(child);
         childrenByName.remove(child.getName());
         store.removeEntry(child);
      }
      return success;
   }

   public int childCount() {
      return children.size();
   }

   public boolean renameChild(String oldName, String newName) {
      boolean success = false;
      AbstractEntry child = (AbstractEntry)childrenByName.get(oldName);
      if (child != null) {
         success = ((ContainerNode)getNode()).renameChild(child.getNode(), newName);
         if (success) {
            childrenByName.remove(oldName);
            childrenByName.put(child.getNode().getNodeName(), child);
         }
      }
      return success;
   }

   public boolean isFile() {
      return false;
   }

   @Override
   public boolean isResolved() {
      return hasNoChildren();
   }

   public boolean hasNoChildren() {
      return children.isEmpty();
   }

   public DocumentInputStream openFile(String name) throws IOException {
      StorageEntry child = getChild(name);
      if (!child.isDocument()) throw new IOException(LabColor.decode("") + name + ImageExporter.decode(""));
      return new DocumentInputStream((StorageDocument)child);
   }

   public SubBlock getDataSource() {
      return getNode().getBlock();
   }

   public void setDataSource(SubBlock source) {
      getNode().setBlock(source);
   }

   public MessageStrings getMetadata() {
      return metadata;
   }

   public Object[] getAttributes() {
      return new Object[0];
   }

   public String getDisplayName() {
      return getName();
   }

   public Iterator<StorageEntry> iterator() {
      return childIterator();
   }
   
   public Iterator<StorageEntry> childIterator() {
      return children.iterator();
   }

   @Override
   public boolean isHidden() {
      return true;
   }
   
   public Iterator selfAndChildren() {
      List all = new ArrayList();
      all.add(getNode());
      for (Iterator iter = children.iterator(); iter.hasNext();) {
         StorageEntry child = (StorageEntry)iter.next();
         all.add(child);
      }
      return all.iterator();
   }
   
   public StorageDocument addEntry(EncodedDataStream stream) throws IOException {
      DataPacket node = stream.getHeader();
      MetadataTag entry = new MetadataTag(node, this);
      ((ContainerNode)getNode()).addChild(node);
      store.addStream(stream);
      children.add(entry);
      childrenByName.put(node.getNodeName(), entry);
      return entry;
   }

}
