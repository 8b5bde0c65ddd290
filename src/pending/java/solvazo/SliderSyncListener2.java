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
        JSlider tmp = mainWindow.getPreviewPane().getControls().getSlider();

        if(src.getValue() != tmp.getValue())
            tmp.setValue(src.getValue());
    }
}
