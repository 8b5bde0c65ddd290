/*
 * Forwards each action event it receives to the handleFirst method of the NumberInputPanel given
 * at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener3 implements ActionListener {
    public final NumberInputPanel handler;

    public DelegatingActionListener3(NumberInputPanel handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        handler.handleFirst(e);
    }
}
