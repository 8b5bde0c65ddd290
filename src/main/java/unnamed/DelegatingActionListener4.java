/*
 * Forwards every action event unchanged to the handler's onApply, so a DateShiftDialog method can
 * serve as an ActionListener.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DelegatingActionListener4 implements ActionListener
{
    public final DateShiftDialog handler;
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.handler.onApply(e);
    }
    
    public DelegatingActionListener4(final DateShiftDialog handler) {
        this.handler = handler;
    }
}
