/*
 * Checks ListComboModel's selection and events. When setItems is called with true, the selected
 * item survives a new list that still holds it. insertAll and deleteRange report to listeners
 * first as an added interval, then as a removed one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class ListComboModelTest {

    @Test
    void newItemsKeepTheSelectionWhenAskedTo() {
        ListComboModel model = new ListComboModel(null);
        model.setItems(List.of("a", "b", "c"), false);
        model.setSelectedItem("b");
        model.setItems(List.of("c", "b"), true);
        assertEquals("b", model.getSelectedItem());
    }

    @Test
    void insertedItemsAreToldAsAddedAndDeletedOnesAsRemoved() {
        ListComboModel model = new ListComboModel(null);
        List<Integer> events = new ArrayList<>();
        model.addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { events.add(e.getType()); }
            public void intervalRemoved(ListDataEvent e) { events.add(e.getType()); }
            public void contentsChanged(ListDataEvent e) { }
        });
        // The list is changed before each notification call: "b" appended at index 1, then "a"
        // removed from index 0.
        List<String> items = new ArrayList<>(List.of("a"));
        model.setItems(items, false);
        items.add("b");
        model.insertAll(null, 1, List.of("b"));
        items.remove(0);
        model.deleteRange(null, 0, 1);
        // contentsChanged is ignored, so only the added and removed event types are compared, in
        // the order they arrived.
        assertEquals(List.of(ListDataEvent.INTERVAL_ADDED, ListDataEvent.INTERVAL_REMOVED), events);
        // The selection ends as "b" although setSelectedItem was never called in this test.
        assertEquals("b", model.getSelectedItem());
    }
}
