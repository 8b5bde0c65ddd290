package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Keeps the texts that the steps of the pipeline record (such as {@link LogSlaHandler}'s tables), and hands
 * each on to its parent, if it has one. {@link #current()} is the one that {@link SharedInstances} holds.
 */
public class Registry {

    @CheckForNull
    private final Registry parent;

    private final List<String> records = new ArrayList<String>();

    public Registry(@CheckForNull Registry parent) {
        this.parent = parent;
    }

    @Nonnull
    public static Registry current() {
        return SharedInstances.getInstance();
    }

    public synchronized void record(@Nonnull String text) {
        records.add(text);
        if (parent != null) {
            parent.record(text);
        }
    }

    @Nonnull
    public synchronized List<String> getRecords() {
        return Collections.unmodifiableList(new ArrayList<String>(records));
    }
}
