/*
 * Wraps a container node as a folder in a tree of stream nodes, building wrappers for the whole
 * subtree at construction. Children are kept in an ordered list and in a name map. Adds, creates
 * and removes update the container node, the shared store and both collections together. Child
 * folders derive their metadata from the parent's metadata plus their own name.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FolderEntry extends AbstractEntry implements StreamTarget, Stateful, Iterable<StreamNode>
{
   private ArrayList<StreamNode> children;
   private Map<String,StreamNode> childrenByName;
   private MetadataFileReader store;
   private MessageStrings metadata;

   /**
    * The constructor recurses through the node's children. A child whose checkState() is true
    * becomes a nested FolderEntry sharing the same store, and any other child becomes a
    * MetadataTag. If two children share a name, the map keeps the later one while the list keeps
    * both.
    */
   public FolderEntry(ContainerNode node, MetadataFileReader store, FolderEntry parent) {
      super(node, parent);
      if (parent == null) {
         this.metadata = new MessageStrings();
      }
      else {
         this.metadata = new MessageStrings(parent.metadata, new String[] {node.getName()});
      }
      this.store = store;
      this.childrenByName = new HashMap<String,StreamNode>();
      this.children = new ArrayList<StreamNode>();
      for (Iterator iter = node.childIterator(); iter.hasNext();) {
         FixedRecord child = (FixedRecord)iter.next();
         StreamNode entry = null;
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

   /**
    * A null name is never looked up, so both null and unknown names end in FileNotFoundException.
    */
   public StreamNode openNode(String name) throws FileNotFoundException {
      StreamNode child = null;
      if (name != null) {
         child = childrenByName.get(name);
      }
      if (child == null) {
         throw new FileNotFoundException(LabColor.decode("") + name + "");
      }
      return child;
   }

   public StreamEntry add(String name, InputStream in) throws IOException {
      return addEntry(new EncodedDataStream(name, in));
   }

   /**
    * Unlike the stream-based add, this passes the folder's own metadata to the new stream.
    */
   public StreamEntry add(String name, int size, LListener listener) throws IOException {
      return addEntry(new EncodedDataStream(name, size, metadata, listener));
   }

   /**
    * Attaches the new node to this container and to the store, then lists and indexes the wrapper
    * under the given name.
    */
   public StreamTarget createChild(String name) throws IOException {
      ContainerNode node = new ContainerNode(name);
      FolderEntry folder = new FolderEntry(node, store, this);
      ((ContainerNode)getValue()).addChild(node);
      store.addNode(node);
      children.add(folder);
      childrenByName.put(name, folder);
      return folder;
   }

   /**
    * The list, map and store are touched only if the container node actually removed the child, so
    * a false return leaves everything unchanged.
    */
   public boolean removeChild(AbstractEntry child) {
      boolean success = ((ContainerNode)getValue()).removeChild(child.getValue());
      if (success) {
         children.remove(child);
         childrenByName.remove(child.getName());
         store.removeEntry(child);
      }
      return success;
   }

   public int getChildCount() {
      return children.size();
   }

   /**
    * Only the name map is rekeyed, using the name the node reports after the rename; the child
    * keeps its place in the list. An unknown oldName returns false.
    */
   public boolean renameChild(String oldName, String newName) {
      boolean success = false;
      AbstractEntry child = (AbstractEntry)childrenByName.get(oldName);
      if (child != null) {
         success = ((ContainerNode)getValue()).renameChild(child.getValue(), newName);
         if (success) {
            childrenByName.remove(oldName);
            childrenByName.put(child.getValue().getName(), child);
         }
      }
      return success;
   }

   public boolean isDocument() {
      return false;
   }

   @Override
   public boolean isResolved() {
      return isReady();
   }

   /**
    * True only for a folder with no children, and isResolved reports the same.
    */
   public boolean isReady() {
      return children.isEmpty();
   }

   /**
    * Folders are rejected with an IOException, so only document children are opened as streams.
    */
   public DocumentInputStream openFile(String name) throws IOException {
      StreamNode child = openNode(name);
      if (!child.isDocument()) throw new IOException(LabColor.decode("") + name + ImageExporter.decode(""));
      return new DocumentInputStream((StreamEntry)child);
   }

   public SubBlock getBlock() {
      return getValue().getHeader();
   }

   public void setBlock(SubBlock source) {
      getValue().setHeader(source);
   }

   public MessageStrings getMetadata() {
      return metadata;
   }

   public Object[] getChildArray() {
      return new Object[0];
   }

   public String getLabel() {
      return getName();
   }

   public boolean hasChildArray() {
      return false;
   }

   public Iterator<StreamNode> children() {
      return childIterator();
   }

   public Iterator<StreamNode> iterator() {
      return childIterator();
   }
   
   public Iterator<StreamNode> childIterator() {
      return children.iterator();
   }

   @Override
   public boolean isDirectory() {
      return true;
   }
   
   /**
    * The first element is the underlying node itself, not a wrapper; the rest are the child
    * wrappers in list order.
    */
   public Iterator selfAndChildren() {
      List all = new ArrayList();
      all.add(getValue());
      for (Iterator iter = children.iterator(); iter.hasNext();) {
         StreamNode child = (StreamNode)iter.next();
         all.add(child);
      }
      return all.iterator();
   }
   
   /**
    * Both add overloads go through here. The stream's header node is wrapped, attached to the
    * container and handed to the store with its stream. It is then listed and indexed by the
    * header's name.
    */
   public StreamEntry addEntry(EncodedDataStream stream) throws IOException {
      DataPacket node = stream.getHeader();
      MetadataTag entry = new MetadataTag(node, this);
      ((ContainerNode)getValue()).addChild(node);
      store.addStream(stream);
      children.add(entry);
      childrenByName.put(node.getName(), entry);
      return entry;
   }

}
