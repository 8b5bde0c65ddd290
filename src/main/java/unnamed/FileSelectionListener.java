/*
 * Forwards a selection to the owning dialog: when an event's property name equals a fixed name and
 * its new value is non-null, that value is cast to a File array and its first element becomes the
 * dialog's destination path.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * The listener for file changing events
 *
 */
public class FileSelectionListener implements PropertyChangeListener {

    public final ImportDialog owner;

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        String prop = event.getPropertyName();
        if (prop.equals(MapUtils.decodeString("")) &&
                event.getNewValue() != null) {
            owner.setDestPath(((File[]) event.getNewValue())[0]);
        }
    }

    public FileSelectionListener(ImportDialog owner) {
        this.owner = owner;
    }
}
