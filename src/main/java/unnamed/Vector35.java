/*
 * Holds three immutable double components and formats them with separator strings. A static helper
 * XORs the characters of a String with two alternating keys.
 */
package unnamed;

public final class Vector35
{
	public final double x;
	public final double y;
	public final double z;
	
	public Vector35(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public final String toString()
	{
		return TimelapseRenderer.decodeText("")+x+TextDecoder.decode("")+y+TimelapseRenderer.decodeText("")+z+"";
	}

	public static String decodeString(Object inputValue)
	{
		// Input that is not a String throws ClassCastException.
		String value = (String) inputValue;
		
		int length = value.length();
		
		char[] result = new char[length];
		
		// Shift binds tighter than XOR, so offset is 8^4 = 12 and offset2 is 24^1 = 25.
		int offset = 1 << 3 ^ 4;
		int offset2 = 3 << 3 ^ 1;

		int i = length - 1;

		while (i >= 0)
		{
			// Walking from the end, characters alternate between key 12 and key 25. With an odd
			// length, the final step uses 12 and the break ends the loop.
			result[i] = (char) (value.charAt(i--) ^ offset);
			
			if (i < 0)
			{
				break;
			}
			
			result[i] = (char) (value.charAt(i--) ^ offset2);
		}
		
		return new String(result);
	}
}
