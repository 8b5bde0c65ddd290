/*
 * Tests bindings of paths such as "${friend.name}" that read and write through a chain of beans or
 * map entries and report changes. Person fires property changes, and addListener hooks one
 * listener onto each object along the path. The tests count those listeners to see them move when
 * a link changes and vanish when the binding's last listener goes. Events collect in order in the
 * shared list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** BindingContext keeps a BeanBinding for each source that has listeners. */
class BeanBindingTest {

    /**
     * Name and friend are bound properties that fire after the new value is stored; id has only a
     * getter, so a path ending in it reads but cannot write.
     */
    public static class Person {
        private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
        private String name;
        private Person friend;

        public Person(String name) { this.name = name; }
        public String getName() { return name; }
        public void setName(String name) { String old = this.name; this.name = name; changes.firePropertyChange("name", old, name); }
        public Person getFriend() { return friend; }
        public void setFriend(Person friend) { Person old = this.friend; this.friend = friend; changes.firePropertyChange("friend", old, friend); }
        public int getId() { return 7; }
        public void addPropertyChangeListener(PropertyChangeListener l) { changes.addPropertyChangeListener(l); }
        public void removePropertyChangeListener(PropertyChangeListener l) { changes.removePropertyChangeListener(l); }
        /**
         * Lets the tests see how many hooks the binding has placed on this bean.
         */
        int listenerCount() { return changes.getPropertyChangeListeners().length; }
    }

    private final List<AbstractNode> events = new ArrayList<>();
    private final Listener3 listener = events::add;
    private final Person a = new Person("a"), b = new Person("b"), c = new Person("c");

    /**
     * Indexes count from the first event recorded. The source is always the root a, even when b's
     * name is what changed.
     */
    private void assertEvent(int index, Object oldValue, Object newValue) {
        assertEquals(oldValue, events.get(index).getOldValue());
        assertEquals(newValue, events.get(index).getNewValue());
        assertSame(a, events.get(index).getSource());
    }

    @Test
    void followsEachObjectAndPropertyOfThePath() {
        BindingContext<Person, Object> friendName = BindingContext.of("${friend.name}");
        a.setFriend(b);
        // One hook on a for friend and one on b for name.
        friendName.addListener(a, listener);
        assertEquals(1, a.listenerCount());
        assertEquals(1, b.listenerCount());

        b.setName("b2");
        assertEquals(1, events.size());
        assertEvent(0, "b", "b2");
        assertEquals("b2", friendName.getValue(a));

        // Relinking moves the hook from b to c. The event carries the old and new end values.
        // Later changes to b, or to a's own name, which is off the path, add nothing.
        a.setFriend(c);
        assertEvent(1, "b2", "c");
        assertEquals(0, b.listenerCount());
        assertEquals(1, c.listenerCount());
        b.setName("b3");
        a.setName("a2");
        assertEquals(2, events.size());
    }

    @Test
    void nullInTheMiddleOfThePathIsUnreadable() {
        BindingContext<Person, Object> friendName = BindingContext.of("${friend.name}");
        a.setFriend(b);
        friendName.addListener(a, listener);
        a.setFriend(null);
        // A broken link reports the NO_VALUE marker rather than null, and reading then throws.
        assertEvent(0, "b", AbstractNode.NO_VALUE);
        assertFalse(friendName.isReadable(a));
        assertFalse(friendName.isWriteable(a));
        assertThrows(UnsupportedOperationException.class, () -> friendName.getValue(a));

        a.setFriend(c);
        assertEvent(1, AbstractNode.NO_VALUE, "c");
        assertEquals("c", friendName.getValue(a));
    }

    @Test
    void removingTheLastListenerStopsUpdates() {
        BindingContext<Person, Object> friendName = BindingContext.of("${friend.name}");
        a.setFriend(b);
        Listener3 other = e -> { };
        friendName.addListener(a, listener);
        friendName.addListener(a, other);
        // Dropping one of two listeners keeps the hooks; only the last removal unhooks every bean,
        // after which getValue still reads directly.
        friendName.removeListener(a, other);
        assertEquals(1, b.listenerCount());
        friendName.removeListener(a, listener);
        assertEquals(0, a.listenerCount());
        assertEquals(0, b.listenerCount());
        b.setName("b2");
        assertTrue(events.isEmpty());
        assertEquals("b2", friendName.getValue(a));
    }

    @Test
    void writesThroughThePathUnlessReadOnly() {
        BindingContext<Person, Object> friendName = BindingContext.of("${friend.name}");
        BindingContext<Person, Object> friendId = BindingContext.of("${friend.id}");
        a.setFriend(b);
        friendName.addListener(a, listener);
        // The id path ends read-only: getValue works, while getValueType and setValue throw.
        friendId.addListener(a, e -> { });
        assertEquals(String.class, friendName.getValueType(a));
        friendName.setValue(a, "n");
        assertEquals("n", b.getName());
        assertEquals(1, events.size());
        assertEvent(0, "b", "n");

        assertFalse(friendId.isWriteable(a));
        assertEquals(7, friendId.getValue(a));
        assertThrows(UnsupportedOperationException.class, () -> friendId.getValueType(a));
        assertThrows(UnsupportedOperationException.class, () -> friendId.setValue(a, 8));
    }

    @Test
    void followsMapEntriesAndTheObjectOfAnInitialBinder() {
        ObservableMap<String, Object> map = new ObservableMap<>(new HashMap<>());
        map.put("name", "m");
        BindingContext<ObservableMap<String, Object>, Object> entry = BindingContext.of("${name}");
        List<AbstractNode> mapEvents = new ArrayList<>();
        entry.addListener(map, mapEvents::add);
        map.put("name", "m2");
        // A key not on the path gives no event.
        map.put("other", "x");
        assertEquals(1, mapEvents.size());
        assertEquals("m2", mapEvents.get(0).getNewValue());

        // The first binding yields a's friend and the second path is read on it, so both friend
        // changes and the friend's name changes are followed.
        BindingContext<Person, Object> nameOfFriend = BindingContext.of(BindingContext.of("${friend}"), "${name}");
        a.setFriend(b);
        nameOfFriend.addListener(a, listener);
        a.setFriend(c);
        assertEvent(0, "b", "c");
        c.setName("c2");
        assertEvent(1, "c", "c2");
    }
}
