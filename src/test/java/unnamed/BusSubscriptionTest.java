/*
 * Binds a list of people to a JList through a ListBinding that shows each person's name, and
 * records every event the resulting ObservableListModel fires. The tests read rows from the model,
 * change people and compare the recorded events, showing that only rows already read are followed.
 * They also check listener counts on the people, and that unbinding drops both the model and those
 * listeners.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

/**
 * A ListBinding shows its list in an ObservableListModel; each row read is followed through a
 * BusSubscription on the column's property of the row's object.
 */
class BusSubscriptionTest {

    /**
     * Serves as both source and target of the binding: the people list is read through getPeople
     * and the JList through getList.
     */
    public static class Holder {
        private final List<BeanBindingTest.Person> people;
        private final JList list = new JList();

        Holder(BeanBindingTest.Person... people) { this.people = Arrays.asList(people); }
        public List<BeanBindingTest.Person> getPeople() { return people; }
        public JList getList() { return list; }
    }

    private final BeanBindingTest.Person p0 = new BeanBindingTest.Person("p0"), p1 = new BeanBindingTest.Person("p1");
    /**
     * Events from the list model in order: "added", "removed", or the changed index range as
     * "i-j".
     */
    private final List<String> changes = new ArrayList<>();

    /**
     * The model listener is added only after bind(), so the events recorded are the ones that
     * follow binding.
     */
    private ListBinding bindNames(Holder holder) {
        ListBinding binding = new ListBinding(BindingMode.READ, holder, BeanProperty.of("people"), holder, BeanProperty.of("list"), null);
        binding.bind(BeanProperty.of("name"));
        binding.bind();
        holder.list.getModel().addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) { changes.add("added"); }
            public void intervalRemoved(ListDataEvent e) { changes.add("removed"); }
            public void contentsChanged(ListDataEvent e) { changes.add(e.getIndex0() + "-" + e.getIndex1()); }
        });
        return binding;
    }

    @Test
    void reportsTheRowWhoseObjectChanged() {
        Holder holder = new Holder(p0, p1);
        bindNames(holder);
        ObservableListModel model = (ObservableListModel) holder.list.getModel();
        assertEquals(2, model.getSize());
        assertEquals("p1", model.getElementAt(1));

        // Row 1 was read just above, so p1's name change fires contentsChanged for that row alone,
        // recorded as 1-1.
        p1.setName("q1");
        assertEquals(List.of("1-1"), changes);
        assertEquals("q1", model.getElementAt(1));
    }

    @Test
    void followsOnlyRowsReadAndEveryRowOfTheirObject() {
        // p0 stands at rows 0 and 2, p1 at row 1.
        Holder holder = new Holder(p0, p1, p0);
        bindNames(holder);
        ObservableListModel model = (ObservableListModel) holder.list.getModel();
        // No row has been read yet, so p1 has no listener and its change goes unreported.
        p1.setName("q1");
        assertTrue(changes.isEmpty());
        assertEquals(0, p1.listenerCount());

        // Reading row 2 subscribes to p0, which also covers row 0 holding the same object.
        model.getElementAt(2);
        // friend is not the bound name property, so this change fires nothing.
        p0.setFriend(p1);
        assertTrue(changes.isEmpty());
        // The change is reported once for each row holding p0, lowest row first.
        p0.setName("q0");
        assertEquals(List.of("0-0", "2-2"), changes);
    }

    @Test
    void unbindingStopsFollowingTheRows() {
        Holder holder = new Holder(p0, p1);
        ListBinding binding = bindNames(holder);
        ObservableListModel model = (ObservableListModel) holder.list.getModel();
        // Reading row 0 puts exactly one listener on p0.
        model.getElementAt(0);
        assertEquals(1, p0.listenerCount());

        binding.unbind();
        assertNotSame(model, holder.list.getModel());
        assertEquals(0, model.getSize());
        assertEquals(0, p0.listenerCount());
        // Unbinding may have fired events while emptying the old model; clearing them leaves only
        // what p0's later change would add.
        changes.clear();
        p0.setName("q0");
        assertTrue(changes.isEmpty());
    }
}
