/*
 * Runs MainWindow.processAllPhotos as the background step of the unnamed.BackgroundTask base
 * class, whose constructor receives the two strings and flag unchanged.
 */
package solvazo;

import unnamed.PackBitsCodec;

class BackgroundTask extends unnamed.BackgroundTask<String, Void> {
   final MainWindow mainWindow;

   BackgroundTask(MainWindow mainWindow, String first, String second, boolean flag) {
      super(first, second, flag);
      this.mainWindow = mainWindow;
   }

   @Override
   protected String doInBackground() {
      this.mainWindow.processAllPhotos();
      return PackBitsCodec.xorDecode("");
   }
}
