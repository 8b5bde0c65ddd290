/*
 * Reports resource-bundle keys that no source file mentions. main gathers the keys of every named
 * bundle into one set, reads each regular file under srcRoot whole as a String, marks the keys
 * whose text it contains, and prints a heading followed by the keys never marked.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

public class BundleKeyScanner
{

	public static void main(String[] args) throws Exception
	{
		final String srcRoot = NamedValue4.xorDecodeString((Object) "");
		CoefficientBuffer.unscrambleString("");
		final List<String> bundleNames = Arrays.asList("", "", "", "", "", "", "", "");
		final List<ResourceBundle> bundles = new ArrayList<>();
		for(String bundle : bundleNames)
		{
			bundles.add(ResourceBundle.getBundle("" + bundle));
		}
		final Set<String> fileKeys = new HashSet<>();
		for(ResourceBundle bundle : bundles)
		{
			for(String key : bundle.keySet())
			{
				fileKeys.add(key);
			}
		}
		final Set<String> usedKeys = new HashSet<>();
		Files.walk(Paths.get(srcRoot)).filter(Files::isRegularFile).forEach(filePath -> {
			// A file that cannot be read is reported with its stack trace and skipped, and the
			// scan goes on with the next file.
			try
			{
				String content = new String(Files.readAllBytes(filePath));
				for(String key : fileKeys)
				{
					if(content.contains("" + key + "") || content.contains("" + key + ""))
					{
						usedKeys.add(key);
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		});
		Set<String> unusedKeys = new HashSet<String>(fileKeys);
		unusedKeys.removeAll(usedKeys);
		System.out.println(NamedValue4.xorDecodeString((Object) ""));
		unusedKeys.forEach(System.out::println);
	}

	/** XORs the characters, from the last one backwards, with two alternating keys. */
	public static String decode(Object encoded)
	{
		Object input = encoded;
		int spareKey = (2 ^ 5) << 4 ^ 4 << 1;
		String text;
		int length = (text = (String) input).length();
		char[] chars = new char[length];
		int otherKey = 2 << 3 ^ (2 ^ 5);
		int index;
		int next = index = length - 1;
		int lastKey = 4 << 4 ^ 5 << 1;
		// Walks backwards two characters per turn: the last character is XORed with lastKey, the
		// one before it with otherKey, and so on; for length 3, indexes 2 and 0 use lastKey and
		// index 1 uses otherKey.
		for(; next >= 0; next = index)
		{
			int current = index;
			char c = text.charAt(current);
			index--;
			chars[current] = (char) (c ^ lastKey);
			if(index < 0)
			{
				break;
			}
			int previous = index;
			index--;
			chars[previous] = (char) (text.charAt(previous) ^ otherKey);
		}
		return new String(chars);
	}
	

	public static String decodeString(Object s) {
		return (String) s;
	}
}
