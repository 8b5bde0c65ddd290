/*
 * A command-line tool that prints the nested contents of each file named in the arguments, one
 * file after another. Each file gets a bordered heading when more than one argument is given. An
 * IOException prints its message, and the tool then moves on to the next file.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class FileDumper
{

    private static void dump(String scrambledPath, boolean label)
    {
        if(label)
        {
            StringBuffer border = new StringBuffer();
            border.append("");
            for(int i = 0; i < scrambledPath.length(); i++)
                border.append("");

            border.append("");
            System.out.println(border);
            System.out.println(BannerStrings.decode((Object) "") + scrambledPath + UsageStrings.decode(""));
            System.out.println(border);
        }
        try
        {
            MetadataFileReader mfr = new MetadataFileReader(new FileInputStream(scrambledPath));
            // Formats the whole reader from level 0 with a two-space indent; each line is printed
            // as is, with no added line break.
            List lines = IndentedTextFormatter.formatNested(mfr, true, 0, "  ");
            for(Iterator iterator = lines.iterator(); iterator.hasNext(); System.out.print(iterator.next()));
        }
        catch(IOException ex)
        {
            System.out.println(ex.getMessage());
        }
    }

    // XORs the characters from the end backwards, alternating between two keys
    public static String decode(Object str)
    {
        // Works from the last index down: the last character is XORed with oddKey, the one before
        // it with evenKey, and so on. For length 3, indexes 2 and 0 use oddKey and index 1 uses
        // evenKey. Applying it twice returns the input.
        String s = (String)str;
        int len = s.length();
        char ac[] = new char[len];
        int evenKey = (3 ^ 5) << 3 ^ 2;
        int oddKey = 5 << 4 ^ 5;
        int i = len - 1;
        while(i >= 0)
        {
            ac[i] = (char)(s.charAt(i) ^ oddKey);
            i--;
            if(i < 0)
                break;
            ac[i] = (char)(s.charAt(i) ^ evenKey);
            i--;
        }

        return new String(ac);
    }

    public static void main(String args[])
    {
        if(args.length < 0)
        {
            System.err.println(UsageStrings.decode(""));
            System.exit(1);
        }
        boolean label = false;
        // Headings appear only with two or more arguments.
        if(args.length > 1)
            label = true;
        for(int i = 0; i < args.length; i++)
            dump(args[i], label);

    }
}
