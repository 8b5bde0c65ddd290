/*
 * Background task that steps a progress display from 0 to 99 out of 100 with the given label,
 * pausing 10 ms per step for about one second. An interrupt clears the display at once and ends
 * the loop; done() clears it again either way.
 */
package solvazo;

import unnamed.DiscreteAlphaIndexColorModel;

import unnamed.BackgroundTask;
import unnamed.StatusTexts;

class WaitTask extends BackgroundTask<String, Void> {

    final MainWindow owner;
    final String     label;

    @Override
    protected String doInBackground() {
        for ( int i = 0; i < 100; i++ ) {
            // The last value shown is 99, since the loop stops before i reaches 100.
            owner.showProgress( DiscreteAlphaIndexColorModel.j( "" ), label, i, 100 );

            try {
                Thread.sleep( 10 );
            } catch ( InterruptedException ex ) {
                owner.showProgress( StatusTexts.decode(
                        "" ), "", 0, 0 );
                break;
            }
        }

        return DiscreteAlphaIndexColorModel.j( "" );
    }

    @Override
    protected void done() {
        owner.showProgress( StatusTexts.decode( "" ), "", 0, 0 );
    }

    WaitTask( MainWindow window, String title, String description, boolean blocking, String text ) {
        super( title, description, blocking );
        owner = window;
        label = text;
    }
}
