/*
 * Runs a command-line entry point. It prints a banner, requires exactly two arguments, and sets a
 * force flag by comparing the first argument with two decoded strings. It then passes the second
 * argument and that flag to a check, and a false result ends the process with status -1. Next it
 * loads a configuration and takes one of two branches, each printing a message and exiting with
 * status 0 when a required value is null. Any exception in that stage is reported only by its
 * message, and the final call still runs.
 */
package unnamed;

import com.allatori.IIiIiiiiII;
import com.allatori.iIIIIiIiIi;
import com.allatori.iIIIiiiIII;
import com.allatori.iiIIIiiiiI;
import com.allatori.iiiIIIIIii;
import com.allatori.iiiiIiIIii;
import com.allatori.iiiiiiIiIi;

public class Main extends iiiiiiIiIi {
  public static void main(String[] args) {
     System.out.println(IIiIIIIIIi());
     // Any argument count other than two prints the usage text and exits with status 0, not an
     // error status.
     if (args.length != 2) {
        printUsage();
        System.exit(0);
     }
     
     boolean force = false;
     if (iIIIIiIiIi.IIiIIIIIIi(com.drew.lang.nUL.j("")).equals(args[0])) {
       force = false;     
     } else if (iiiiIiIIii.IIiIIIIIIi(StringDecoderA.decode("")).equals(args[0])) {
       force = true;      
     } else {
        printUsage();
        System.exit(0);
     }
     if (!IIiIIIIIIi(args[1],force)) {      
        System.exit(-1);
     }
     try {
        iiIIIiiiiI config = Launcher.loadConfig();
        if (IIiIiiiiII.IIiIIIIIIi().iiIiiIiiii()) {
           if (IIiIiiiiII.IIiIIIIIIi().getInput() == null) {
              iIIIiiiIII.iIIIIIIIiI(iIIIIiIiIi.IIiIIIIIIi(com.drew.lang.nUL.j("")));
                           System.exit(0);
          }
           System.out.println(
              iiiiIiIIii.IIiIIIIIIi(StringDecoderA.decode("")) + IIiIIIIIIi(config)
              + iIIIIiIiIi.IIiIIIIIIi(""));
        }
       
       else {
          if (IIiIiiiiII.IIiIIIIIIi().getInput() == null) {
             iIIIiiiIII.iIIIIIIIiI(iiiiIiIIii.IIiIIIIIIi(com.drew.lang.nUL.j("")));
             System.exit(0);
          }
          if (IIiIiiiiII.IIiIIIIIIi().iIiiIIIiII() == null) {
             iIIIiiiIII.iIIIIIIIiI(iIIIIiIiIi.IIiIIIIIIi(StringDecoderA.decode("")));
             System.exit(0);
          }
          IIiIIIIIIi(config);
          iiIiiIiiii(config);
       }
    } catch (Exception e) {
          iIIIiiiIII.iIIIIIIIiI(e.getMessage());
       }
       IIiIiiiiII.IIiIIIIIIi();
    }
  
    private static void printUsage() {
  System.out.println(iiiIIIIIii.iIiiIIIiII() + iiiiIiIIii.IIiIIIIIIi(StringDecoderA.decode(""))
  + iiiIIIIIii.IIiIIIIIIi());
     System.out.println(iIIIIiIiIi.IIiIIIIIIi(com.drew.lang.nUL.j("")));
  System.out.println(iiiiIiIIii.IIiIIIIIIi(StringDecoderA.decode("")));
    System.out.println(iIIIIiIiIi.IIiIIIIIIi(com.drew.lang.nUL.j("")));
  System.out.println(iiiiIiIIii.IIiIIIIIIi(StringDecoderA.decode("")));
  }
}
