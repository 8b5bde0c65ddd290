/*
 * Adapts a WhiteBalancePanel to ActionListener, passing each action event unchanged to the panel's
 * onReapply and doing nothing else with it.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate implements ActionListener
{
    public final WhiteBalancePanel target;

    public ActionDelegate( WhiteBalancePanel target )
    {
        this.target = target;
    }

    @Override
    public void actionPerformed( ActionEvent e )
    {
        target.onReapply( e );
    }

}
