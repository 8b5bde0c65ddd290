/*
 * A FixedRecord that holds an ordered list of child records and a set of their names, so no two
 * children share a name; addChild, renameChild and removeChild keep the list and the set in step.
 * onReset sorts the children and links them into two chains around the middle entry: entries
 * before it through setParent, entries after it through setPrevious, with the middle entry joining
 * both.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ContainerNode extends FixedRecord implements Chainable {
  private List<FixedRecord> children = new ArrayList<FixedRecord>();
  private Set<String> names = new HashSet<String>();

  public void addChild(final FixedRecord child) throws IOException {
    final String name = child.getName();

    if (names.contains(name)) {
      throw new IOException(TextLookup.lookup("") + name + "");
    }

    names.add(name);
    children.add(child);
  }

  /**
   * Builds a root node with limit and size zero and with flags and attributes set to 1.
   */
  public ContainerNode(final String rootName) {
    super();
    setName(rootName);
    setLimit(0);
    setFlags( (byte) 1);
    setSize(0);
    setAttributes( (byte) 1);
  }

  public ContainerNode(final int iorid, final byte[] ab, final int i) {
    super(iorid, ab, i);
  }

  @Override
  public void onReset() {
    if (children.size() > 0) {
      FixedRecord[] r = children.toArray(new FixedRecord[0]);
      // Sorts by name length first, then by upper-cased name, so "b" comes before "AA".
      Arrays.sort(r, java.util.Comparator.comparingInt((FixedRecord p) -> p.getName().length()).thenComparing(p -> p.getName().toUpperCase()));

      // For 5 children mid is 2: r0 has no parent, r1's parent is r0, r2's parent is r1 and its
      // previous is r3, r3's previous is r4, and r4 has neither.
      int mid = r.length / 2;

      setCounter(r[mid].getMode());

      r[0].setParent( (Chainable) null);
      r[0].setPrevious(null);

      for (int i = 1; i < mid; i++) {
        r[i].setParent(r[i - 1]);
        r[i].setPrevious(null);
      }

      if (mid != 0) {
        r[mid].setParent(r[mid - 1]);
      }

      if (mid != r.length - 1) {
        r[mid].setPrevious(r[mid + 1]);
      } else {
        r[mid].setPrevious(null);
        return;
      }

      for (int i = mid + 1; i < r.length - 1; i++) {
        r[i].setParent( (Chainable) null);
        r[i].setPrevious(r[i + 1]);
      }

      r[r.length - 1].setParent( (Chainable) null);
      r[r.length - 1].setPrevious(null);
    }
  }

  @Override
  public boolean checkState() {
    return true;
  }

  public Iterator<FixedRecord> childIterator() {
    return children.iterator();
  }

  public boolean renameChild(FixedRecord node, String name2) {
    String old = node.getName();

    node.setName(name2);

    String new1 = node.getName();

    // This is also true when the new name equals the old one, so renaming a child to its current
    // name is refused.
    if (names.contains(new1)) {
      node.setName(old);

      return false;
    }

    names.add(new1);
    names.remove(old);

    return true;
  }

  public boolean removeChild(FixedRecord node) {
    boolean r = children.remove(node);

    if (r) {
      names.remove(node.getName());
    }

    return r;
  }
}
