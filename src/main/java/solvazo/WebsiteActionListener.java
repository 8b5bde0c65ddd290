/*
 * Button handler that asks the main window to open a fixed address, which is decoded on each
 * click.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.StringLookupF;

  class WebsiteActionListener implements ActionListener
  {
  	final MainWindow frame;

		WebsiteActionListener(MainWindow frame)
		{
			this.frame = frame;
		}

		@Override
  	public void actionPerformed(ActionEvent e)
  	{
      frame.openUrl(StringLookupF.decode(""));
  	}
  }
