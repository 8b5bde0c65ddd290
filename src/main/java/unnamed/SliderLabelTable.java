/*
 * Serves as a JSlider label table that regenerates its own labels when the slider changes. The
 * constructor fills it through LabeledSlider.addLabels. On one property, propertyChange follows
 * the slider's new minimum. On another, it rebuilds the table while keeping any entries that are
 * not SliderLabel instances, then installs itself on the slider.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JSlider;

// NOTE: The superclass is Hashtable for compatibility with
// javax.swing.JSlider.setLabelTable().
public class SliderLabelTable extends Hashtable implements PropertyChangeListener {

    //we can allow min range to be updatable
    public boolean       adjusting    = false;

    public int           baseValue    = 0;
    public int           minimumValue = 0;
    public final LabeledSlider slider;

    // Constructor
    public SliderLabelTable(LabeledSlider slider,
            int baseValue,
            int minimumValue) {
        this.slider = slider;
        this.adjusting = false;
        this.baseValue = baseValue;
        this.minimumValue = minimumValue;
        // adjusting becomes true only when the given minimum equals the slider's current minimum,
        // and only then does propertyChange track later minimum changes.
        this.adjusting = minimumValue == slider.getMinimum();
        slider.addLabels( this, baseValue, minimumValue );
    }

    public void propertyChange(PropertyChangeEvent arg0) {
        if( arg0.getPropertyName().equals( BeanMap.j_3( "" ) ) && adjusting ) {
            minimumValue = slider.getMinimum();
        }
        if( arg0.getPropertyName().equals( ObjectSequenceFactory.decodeString( "" ) ) || arg0.getPropertyName().equals( "" ) ) {
            Enumeration e = slider.getLabelTable().keys();
            Object key = null;
            // Entries are copied out before clear() because, once installed, the slider's label
            // table is this very object, so clearing first would lose the custom entries.
            Hashtable newComponents = new Hashtable();
            while( e.hasMoreElements() ) {
                key = e.nextElement();
                Object val = slider.getLabelTable().get( key );
                if( !( val instanceof SliderLabel ) ) {
                    newComponents.put( key, val );
                }
            }
            // Clear ourself and add the labels - the default labels,
            // plus any other ones.
            this.clear();
            slider.addLabels( this, baseValue, minimumValue );
            e = newComponents.keys();
            while( e.hasMoreElements() ) {
                key = e.nextElement();
                put( key, newComponents.get( key ) );
            }
            ( (JSlider) arg0.getSource() ).setLabelTable( this );
        }
    }
}
