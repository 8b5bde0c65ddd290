/*
 * Copies the changed slider's value onto the speed slider in the control options.
 */
package solvazo;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SliderSyncListener2 implements ChangeListener {
    final MainWindow mainWindow;

    SliderSyncListener2(MainWindow w) {
        this.mainWindow = w;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        JSlider src = (JSlider) changeEvent.getSource();
        JSlider tmp = mainWindow.getControls().getOptions().getSpeedSlider();

        // Comparing first leaves the speed slider alone when it already holds that value.
        if(src.getValue() != tmp.getValue())
            tmp.setValue(src.getValue());
    }
}
