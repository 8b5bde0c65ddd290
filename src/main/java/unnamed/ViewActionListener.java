/*
 * Adapts a CompositionDialog to ActionListener by passing every action event, unchanged, to its
 * stepTransitionDown2 method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ViewActionListener implements ActionListener {

    public final CompositionDialog view;

    public ViewActionListener(final CompositionDialog view) {
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        view.stepTransitionDown2(actionEvent);
    }
}
