package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Follows one column of a data list on the objects of its rows: each subscribed object gets a
 * {@link BusSubscription} on the column's source property, and when that property's value changes
 * on the object, the rows that hold it are told to the list as changed in that column.
 */
public final class MessageBus {
    private final AbstractDataList owner;
    private final BindingEntry column;
    private final Map<Object, BusSubscription> subscriptions = new IdentityHashMap<Object, BusSubscription>();

    public MessageBus(AbstractDataList owner, BindingEntry column) {
        this.owner = owner;
        this.column = column;
    }

    public static BindingEntry dispatcherOf(MessageBus bus) {
        return bus.column;
    }

    /** Follows the column's value on a row's object, once for each object. */
    public BusSubscription subscribe(Object subscriber) {
        BusSubscription subscription = subscriptions.get(subscriber);
        if (subscription == null) {
            subscription = new BusSubscription(this, subscriber);
            subscriptions.put(subscriber, subscription);
        }
        return subscription;
    }

    /** Stops following every object. */
    public void unsubscribeAll() {
        for (BusSubscription subscription : new ArrayList<BusSubscription>(subscriptions.values())) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    /** Tells the list that the column's value changed in each row that holds the subscription's object. */
    public void release(BusSubscription subscription) {
        List<?> rows = owner.getData();
        for (Map.Entry<Object, BusSubscription> entry : subscriptions.entrySet()) {
            if (entry.getValue() != subscription) {
                continue;
            }
            for (int row = 0; rows != null && row < rows.size(); row++) {
                if (rows.get(row) == entry.getKey()) {
                    owner.updateRange(row, column.getValue());
                }
            }
        }
    }
}
