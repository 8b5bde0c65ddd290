package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class NestedEntryIterator implements Iterator {

    private int phase;
    public static final int PHASE_SELF = 1;
    private Iterator pending;
    private Iterator currentIter;
    private int childIndex;
    public final ItemContext owner;
    private String basePath;
    private NamedDescriptor nextItem;
    public static final int PHASE_START = 0;
    private ItemNode node;
    public static final int PHASE_CHILDREN = 2;

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Moves to PHASE_SELF and produces the entry for this iterator's own
     * node, unless the node has no parent or is hidden by the context's
     * options; in that case the search continues with hasNext().
     *
     * @return true if there is a next entry
     */
    public boolean advance() {
        phase = PHASE_SELF;
        if (node.getParent() == null ||
            (owner.getOptions().hidesCollapsed() &&
             node.isCollapsed())) {
            return hasNext();
        }
        nextItem = makeEntry(node, owner.getPrefix(), basePath);
        return true;
    }

    @Override
    public Object next() {
        if (hasNext()) {
            NamedDescriptor item = nextItem;
            nextItem = null;
            return item;
        } else {
            throw new NoSuchElementException(DebugDump.unmaskString(""));
        }
    }

    /**
     * Creates an iterator over the entries of the given node and its subtree.
     *
     * @param ctx shared context of the iteration
     * @param node the node to iterate
     * @param xpath path of the parent node
     * @param index position of the node among its siblings
     */
    public NestedEntryIterator(ItemContext ctx, ItemNode node, String xpath, int index) {
        this.owner = ctx;
        this.phase = PHASE_START;
        this.pending = null;
        this.childIndex = 0;
        this.currentIter = Collections.EMPTY_LIST.iterator();
        this.nextItem = null;

        this.node = node;
        this.phase = PHASE_START;

        // Anonymous nodes register their name with the context
        if (node.getType().isAnonymous()) {
            ctx.addName(node.getName());
        }

        this.basePath = buildPrefix(node, xpath, index);
    }

    /**
     * Builds the path of the given node from its parent's path.
     *
     * @param node the node being iterated
     * @param parentPath path of the parent node
     * @param index position of the node among its siblings
     * @return the path string for this iterator, or null for a node
     *         without parent or of anonymous type
     */
    public String buildPrefix(ItemNode node, String parentPath, int index) {
        String name;
        if (node.getParent() == null ||
            node.getType().isAnonymous()) {
            return null;
        }

        String sep;
        if (node.getParent().getType().isIndexed()) {
            sep = "";
            String idx = StringCodec.unmaskString((Object) "");
            name = idx + String.valueOf(index)
                    + DebugDump.unmaskString("");
        } else {
            sep = StringCodec.unmaskString((Object) "");
            name = node.getName();
        }

        // Without a parent path the node's own name is the path
        if(parentPath == null || parentPath.length() == 0) {
            return name;
        }

        // Relative names: only the name, without its leading character
        if (owner.getOptions().usesRelativeNames()) {
            if (name.startsWith(DebugDump.unmaskString(""))) {
                name = name.substring(1);
            }
            return name;
        }

        // Normal case: append separator and name to parent path
        return parentPath + sep + name;
    }

    /**
     * Returns true if there is a next entry from either this node
     * or its subtree.
     */
    @Override
    public boolean hasNext() {
        if (nextItem != null) {
            return true;
        }

        if (phase == PHASE_START) {
            return advance();
        }

        if (phase == PHASE_SELF) {
            if (pending == null) {
                pending = this.node.memberIterator();
            }
            boolean result = fillFrom(pending);
            if (!result) {
                // Own entries exhausted -- move to children
                if (this.node.hasChildren() &&
                        !(owner.getOptions().skipsChildren())) {
                    phase = PHASE_CHILDREN;
                    pending = null;
                    result = hasNext();
                }
            }
            return result;
        }

        // phase == PHASE_CHILDREN
        if (pending == null) {
            pending = this.node.childIterator();
        }
        return fillFrom(pending);
    }

    public NamedDescriptor makeEntry(ItemNode node, String parentXpath, String itemName) {
        String setName = node.getType().isAnonymous() ? null : node.getSetName();
        return new LocalizedEntry(this, node, parentXpath, itemName, setName);
    }

    public NamedDescriptor getNextItem() {
        return nextItem;
    }

    public NestedEntryIterator(ItemContext ctx) {
        this.owner = ctx;
        this.phase = PHASE_START;
        this.pending = null;
        this.childIndex = 0;
        this.currentIter = Collections.EMPTY_LIST.iterator();
        this.nextItem = null;
    }

    public Iterator getChildIterator() {
        return pending;
    }

    public void setChildIterator(Iterator iterator) {
        this.pending = iterator;
    }

    public void setNextItem(NamedDescriptor item) {
        this.nextItem = item;
    }

    /**
     * Fills nextItem from the current nested iterator, starting a new
     * nested iterator for the next node of the source when it is drained.
     */
    private boolean fillFrom(Iterator source) {
        if(owner.restartPending) {
            owner.restartPending = false;
            currentIter = Collections.EMPTY_LIST.iterator();
        }

        while(!currentIter.hasNext() && source.hasNext()) {
            ItemNode child = (ItemNode)source.next();
            ++childIndex;
            NestedEntryIterator childIterator = new NestedEntryIterator(owner, child, this.basePath, childIndex);
            currentIter = childIterator;
        }

        if(currentIter.hasNext()) {
            nextItem = (NamedDescriptor)currentIter.next();
            return true;
        } else {
            return false;
        }
    }
}
