/*
 * Forwards progress property changes from a source to the shared static MainWindow.progressBar;
 * other properties are ignored.
 */
package solvazo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ProgressListener implements PropertyChangeListener {

    @Override
    public  void propertyChange( PropertyChangeEvent evt ) {
        if ( "progress" == evt.getPropertyName() ) {
            // The new value is cast to Integer, so a "progress" event must carry an Integer.
            int progress = (Integer) evt.getNewValue();
            MainWindow.progressBar.setValue( progress );
        }
    }

    ProgressListener( MainWindow window ) {
        super();
    }
}
