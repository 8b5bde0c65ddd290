/*
 * Builds a root with a collapsed child followed by a visible sibling. It checks that
 * NestedEntryIterator walks past the collapsed child and yields only the sibling. Each entry's
 * source field gives back its ItemNode.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class NestedEntryIteratorTest {

    @Test
    void theSiblingsAfterAHiddenLeafAreWalked() {
        ItemNode root = new ItemNode("root", null, new FlagResult(0));
        ItemNode hidden = new ItemNode("hidden", null, new FlagResult(0));
        hidden.setCollapsed(true);
        ItemNode shown = new ItemNode("shown", null, new FlagResult(0));
        root.addChild(hidden);
        root.addChild(shown);
        NestedEntryIterator it = new NestedEntryIterator(new ItemContext(new ItemContext.Options(true, false, false), ""), root, null, 0);
        List<ItemNode> walked = new ArrayList<>();
        while (it.hasNext()) {
            walked.add(((LocalizedEntry) it.next()).source);
        }
        // Neither the root nor the collapsed child appears; meeting the collapsed child must not
        // end the walk before "shown".
        assertEquals(List.of(shown), walked);
    }
}
