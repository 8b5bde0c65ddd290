/*
 * Static logger that stamps each message with the current time and a type tag, prints it to
 * standard output, appends it to a buffered log file when one is open, and keeps the latest
 * messages in a bounded list. Call openFile before writing to get file output, and call closeFiles
 * when done; write works with or without an open file. All the level methods go through the
 * synchronized write, which also folds runs of identical messages into one count line.
 */
package solvazo;

import unnamed.ConversionException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import solvazo.settings.LRTSettings;

import unnamed.StringTable2;

/**
 * Logging class for easier logging what is going on. Logs files and shows messages in console.
 * Also keeps last messages.
 */
public class AppLogger
{

	// String buffer for recent messages
	private static final RecentMessageList<String> recentMessages = new RecentMessageList<String>(6);

	/**
	 * Returns the shared list itself, so callers see messages that are added later.
	 */
	public static RecentMessageList<String> getRecentMessages() { return recentMessages; }

	// File writer handling
	static private FileWriter fileWriter = null;
	static private BufferedWriter bufferedWriter = null;
  /**
   * State for folding repeats: the text of the previous message and how many times it has recurred
   * since it was last printed.
   */
  private static String lastMessage = null;
  private static int sameMessageCount = 0;

  private static DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern(ConversionException.j(""));

	/**
	 * The buffered writer is closed first so its pending data reaches the file writer before that
	 * one is closed.
	 */
	public static void closeFiles()
	{
		try
		{
			if (bufferedWriter!=null) bufferedWriter.close();
			if (fileWriter!=null) fileWriter.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * FileWriter(File) truncates an existing file. If it throws, the fields keep their previous
	 * values and false is returned.
	 */
	public static boolean openFile(String fileName) 
	{
		File f = new File(fileName);
		 try
		 {
			 fileWriter = new FileWriter(f);
			 bufferedWriter = new BufferedWriter(fileWriter);
		 }
		 catch (IOException e)
		 {
			e.printStackTrace();
			return false;
		 }
		 return true;
	}

	  /**
	   * Only checks that a buffered writer has been created.
	   */
	  static public boolean isOpen() { return bufferedWriter != null; }

    /**
     * Synchronized so that concurrent callers cannot interleave their lines or corrupt the shared
     * repeat state.
     */
    public static synchronized void write(String message, String messageType, Throwable t)
  {
    StringBuilder sb = new StringBuilder();
    LocalDateTime now = LocalDateTime.now();
    sb.append(timeFormat.format(now));
    sb.append(StringTable2.decode(""));
    sb.append(messageType);
    sb.append(message);
    sb.append("\n");

    // The raw message is recorded even when it is a repeat that will not be printed.
    recentMessages.add(message);

    // The throwable's message and each stack frame are appended, one per line, after the log line.
    if (t!=null) { // add stack trace
      if ((t.getMessage()!=null) && (!t.getMessage().isEmpty())) sb.append(t.getMessage() + "\n");
      StackTraceElement[] stackTrace = t.getStackTrace();
      for (StackTraceElement stackTraceElement : stackTrace)
      {
        sb.append(stackTraceElement.toString());
        sb.append("\n");
      }
    }

    // repeated messages are only counted, the count is written once another message arrives
    if ((lastMessage!=null) && (lastMessage.equals(message)))
    {
    	// A repeat is only counted and not printed. The count starts at 0 after the first print,
    	// so one message followed by two copies leaves a count of 2.
    	sameMessageCount++;
    } else
    {
    	lastMessage = message;
    	// A summary is printed only for more than one repeat. For A, A, A, B the count is 2 when B
    	// arrives, so the summary shows 3 occurrences (count + 1). For A, A, B the count is 1 and
    	// no summary is printed.
    	if (sameMessageCount > 1)
    	{
        String s = timeFormat.format(now) + " " + messageType + "" + (sameMessageCount + 1) + "";
        System.out.print(s);
        if (isOpen()) try {
        	bufferedWriter.append(s);
					bufferedWriter.flush();
				} catch (IOException e) {
	        System.out.println(ConversionException.j(""));
					e.printStackTrace();
				}
    	}
    	// The counter is reset before the new message is printed, so the next repeat starts again
    	// from 1.
    	sameMessageCount = 0;
      System.out.print(sb.toString());
      if (isOpen()) try {
      	// Flushing after each append keeps the file current if the process ends without calling
      	// closeFiles.
      	bufferedWriter.append(sb);
				bufferedWriter.flush();
			} catch (IOException e) {
	      System.out.println(StringTable2.decode(""));
				e.printStackTrace();
			}
    }
  }

  static public void logDebug(String message, Throwable t)
  {
    // Writes only when the debug flag is set in the settings, and passes the throwable on for its
    // trace.
    if (LRTSettings.getInstance()._debug) write(message, ConversionException.j(""), t);
  }

  static public void log(String message)
  {
    write(message, ConversionException.j(""), null);
  }

  static public void warn(String message)
  {
    write(message, StringTable2.decode(""), null);
  }

  static public void info(String message)
  {
    write(message, ConversionException.j(""), null);
  }
  
  /**
   * Writes debugging log if debugging is enabled in the settings.
   */
  static public void debug(String message)
  {
    if (LRTSettings.getInstance()._debug) write(message, StringTable2.decode(""), null);
  }

  static public void error(String message, Throwable t)
  {
    write(message, ConversionException.j(""), t);
  }

  static public void error(String message)
  {
    // Same as error with a throwable, but with no trace appended.
    error(message, null);
  }

  static public void logException(String message, Throwable t)
  {
    error(message, t);
  }

  static public void logError(String message, Throwable t)
  {
    error(message, t);
  }

  static public void trace(String message)
  {
    write(message, StringTable2.decode(""), null);
  }
}
