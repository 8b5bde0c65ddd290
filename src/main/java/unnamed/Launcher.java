/*
 * Command-line entry point. main switches a mode on when the second argument equals a fixed
 * decoded word and otherwise prints a line. It needs exactly one argument unless that mode query
 * reports true, hands args[0] to IIiIIIIIIi and exits with -1 when that returns false, and then
 * calls runAll. runAll loads a configuration and applies it, runs two optional steps depending on
 * the state reported by IIiIiiiiII.IIiIIIIIIi(), runs one more step and prints a final message.
 * processFile follows the same path for a single file's path.
 */
package unnamed;

import com.allatori.IIiIiiiiII;
import com.allatori.IIiiIiIiii;
import com.allatori.IiIiIIIIIi;
import com.allatori.IiiiiIiiII;
import com.allatori.iIIIiiiIII;
import com.allatori.iIiiIIiiII;
import com.allatori.iiIIIiiiiI;
import com.allatori.iiiIIIIIii;
import com.allatori.iiiiiIiIii;
import com.allatori.iiiiiiIiIi;

import java.io.File;

public class Launcher extends iiiiiiIiIi {
  public static void runAll() throws IiIiIIIIIi, Exception {
    iiIIIiiiiI config = loadConfig();
    applyConfig(config);
    if(IIiIiiiiII.IIiIIIIIIi().getInput() != null && IIiIiiiiII.IIiIIIIIIi().iIiiIIIiII() != null) {
      IIiIIIIIIi(config);
    }

    if(IIiIiiiiII.IIiIIIIIIi().iiIiiIiiii()) {
      iIIIIIIIiI(config);
    }

    iiIiiIiiii(config);
    iIIIiiiIII.IIiIIIIIIi(IiiiiIiiII.IIiIIIIIIi(FileHeader2.decodeText("")));
    iiiiiIiIii.IIiIIIIIIi();
  }

  private static void applyConfig(iiIIIiiiiI config) throws Exception {
    (new IIiiIiIiii(config)).IIiIIIIIIi();
  }

  public static void processFile(File file) throws Exception {
    IIiIIIIIIi(file.getPath());
    runAll();
    IIiIiiiiII.IIiIIIIIIi();
  }

  public static void main(String[] args) {
    // The same array is cast back to String[] below to count the arguments.
    Object originalArgs = args;
    if(args.length > 1 && iIiiIIiiII.IIiIIIIIIi(com.drew.metadata.ico.Con.j("")).equals(args[1])) {
      iIIIiiiIII.IIiIIIIIIi(true);
    } else {
      System.out.println(IIiIIIIIIi());
    }

    // When the count is not one and the mode query returns false, usage is printed and the process
    // ends with status 0.
    if(((String[])originalArgs).length != 1 && !iIIIiiiIII.IIiIIIIIIi()) {
      printUsage();
      System.exit(0);
    }

    // A false result for the first argument ends the process with status -1 before any processing.
    if(!IIiIIIIIIi(args[0])) {
      System.exit(-1);
    }

    try {
      runAll();
    } catch (Exception e) {
      iIIIiiiIII.iIIIIIIIiI(e.getMessage());
      System.out.println((new StringBuilder()).insert(0, IiiiiIiiII.IIiIIIIIIi(FileHeader2.decodeText(""))).append(iiiIIIIIii.IIiIIIIIIi()).append(iIiiIIiiII.IIiIIIIIIi(com.drew.metadata.ico.Con.j(""))).toString());
      e.printStackTrace();
      System.out.println(IiiiiIiiII.IIiIIIIIIi(FileHeader2.decodeText("")));
      System.exit(-1);
    }

    IIiIiiiiII.IIiIIIIIIi();
  }

  private static void printUsage() {
    System.out.println((new StringBuilder()).insert(0, iiiIIIIIii.iIiiIIIiII()).append(iIiiIIiiII.IIiIIIIIIi(com.drew.metadata.ico.Con.j(""))).append(iiiIIIIIii.IIiIIIIIIi()).toString());
    System.out.println(IiiiiIiiII.IIiIIIIIIi(FileHeader2.decodeText("")));
    System.out.println(iIiiIIiiII.IIiIIIIIIi(com.drew.metadata.ico.Con.j("")));
  }
}
