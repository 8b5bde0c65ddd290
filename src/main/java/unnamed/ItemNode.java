package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a metadata tree: its name, value and options, its child nodes and its member nodes (the
 * qualifiers that describe it).
 */
public class ItemNode {
    private final String name;
    private final String value;
    private final FlagResult options;
    private ItemNode parent = null;
    private boolean collapsed = false;
    private final List children = new ArrayList();
    private final List members = new ArrayList();

    public ItemNode(String name, String value, FlagResult options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }

    public String getName() {
        return name;
    }

    /** The value of the node. */
    public String getSetName() {
        return value;
    }

    public String getData() {
        return value;
    }

    public FlagResult getType() {
        return options;
    }

    public FlagResult getFlags() {
        return options;
    }

    public FlagResult getFormat() {
        return options;
    }

    public ItemNode getParent() {
        return parent;
    }

    /** Whether the node was made implicitly, standing for its children only. */
    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void addChild(ItemNode child) {
        child.parent = this;
        children.add(child);
    }

    public void addMember(ItemNode member) {
        member.parent = this;
        members.add(member);
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public Iterator childIterator() {
        return new IteratorWrapper(this, children.iterator());
    }

    public Iterator memberIterator() {
        return new IteratorWrapper(this, members.iterator());
    }
}
