package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Watchdog timer.  Register listeners to be informed when the watchdog timer expires
 *
 */
public class Watchdog
	 implements Runnable {

   /**
    * Decodes a string by xoring its characters, from the end, alternately with two keys
    */
   public static String decode(Object val) {
      String s = (String) val;
      int spareKey = 4 << 3 ^ 2;
      int length = s.length();
      char[] chars = new char[length];
      int alternateKey = 2 << 3;
      int lastKey = (2 ^ 5) << 4 ^ (2 ^ 5);
      int i = length - 1;
      while (i >= 0) {
         chars[i] = (char) (s.charAt(i) ^ lastKey);
         i--;
         if (i < 0) {
            break;
         }
         chars[i] = (char) (s.charAt(i) ^ alternateKey);
         i--;
      }
      return new String(chars);
   }

   @Override
   public void run() {
      long lastTime = System.currentTimeMillis();
      final long timeOut = timeoutMillis;

      boolean timedOut;
      synchronized (this) {
         long timeLeft = timeOut - (System.currentTimeMillis() - lastTime);
         timedOut = (timeLeft <= 0);
         while (!expired && !timedOut) {
            try {
               wait(timeLeft);
            } catch (InterruptedException ie) {
               // Discard
            }
            timeLeft = timeOut - (System.currentTimeMillis() - lastTime);
            timedOut = (timeLeft <= 0);
         }

      }
      if (timedOut) {
         notifyListeners();
      }
   }

   public Watchdog(long timeoutMillis) {
      expired = false;
      if (timeoutMillis < 1) {
         throw new IllegalArgumentException(TextUtil.decode(""));
      }
      this.timeoutMillis = timeoutMillis;
   }

   // Inform every registered listener that the timeout has elapsed
   public final void notifyListeners() {
      Enumeration<Visitor3> e = listeners.elements();
      while (e.hasMoreElements()) {
         final Visitor3 l = e.nextElement();
         l.visit(this);
      }
   }

   public synchronized void cancel() {
      expired = true;
      notifyAll();
   }

   /**
    * Unregister for timeout notification
    */
   public void removeListener(Visitor3 f) {
      listeners.removeElement(f);
   }

   /**
    * Start the watchdog on a new daemon thread.
    */
   synchronized public void start() {
      expired = false;
      Thread watchThread = new Thread(this,
            SuffixDecoder.decode(""));
      watchThread.setDaemon(true);
      watchThread.start();
   }

   /**
    * Register to receive timeout notifications. Listeners are
    * invoked from within the watchdog thread and shouldn't do
    * anything lengthy without creating another thread.
    */
   public void addListener(Visitor3 f) {
      listeners.addElement(f); // Add to vector
   }

   // Vector of listeners for timeout notifications.
   private final Vector<Visitor3> listeners = new Vector<Visitor3>(1);
   private final long timeoutMillis; // Watchdog timeout period in milliseconds -
   // the duration before making a
   // timeout notification
   private boolean expired; // Has this timer been cancelled?
}
