package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * An adapter to forward these events to the Owner.
 */
public class ActionForwarder13 implements ActionListener {
    public final RenderDialog target;

    public ActionForwarder13(RenderDialog s) {
        super();
        this.target = s;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        target.onUpdatePresetClicked(evt);
    }
}
