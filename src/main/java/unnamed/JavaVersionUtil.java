/*
 * Reads the runtime version from a system property once, when the class loads, and caches its
 * major number. Parsing first splits the text into fields, then falls back to the leading digits,
 * and settles on 6 when both fail.
 */
package unnamed;

public final class JavaVersionUtil {
   private static final int majorVersion;

   static {
      majorVersion = detectMajorVersion();
   }

   private JavaVersionUtil() {
      super();
   }

   private static int detectMajorVersion() {
      final String version = System.getProperty(DateUtil
            .j(""));
      int major = parseMajorVersion(version);
      return major;
   }

   public static int getMajorVersion() {
      return majorVersion;
   }

   private static int parseLeadingDigits(String version) {
      try {
         StringBuilder majorStr = new StringBuilder();
         for (int i = 0; i < version.length(); i++) {
            char ch = version.charAt(i);
            if (Character.isDigit(ch)) {
               majorStr.append(ch);
            } else {
               break;
            }
         }
         // With no leading digits the string is empty, parseInt throws, and -1 is returned.
         return Integer.parseInt(majorStr.toString());
      } catch (NumberFormatException ignore) {
         return -1;
      }
   }

   private static int parseVersionPrefix(String version) {
      try {
         String[] parts = version.split(Term
               .decode(""));
         int major = Integer.parseInt(parts[0]);
         // A first field of 1 means the major number is in the second field, so fields 1 and 8
         // give 8, while a first field of 11 stays 11.
         if (major == 1 && parts.length > 1) {
            major = Integer.parseInt(parts[1]);
         }
         return major;
      } catch (NumberFormatException ignore) {
         return -1;
      }
   }

   public static int parseMajorVersion(String version) {
      int major = parseVersionPrefix(version);
      // Reached when the split parse failed; then only the digits before the first non-digit are
      // used.
      if (major == -1) {
         major = parseLeadingDigits(version);
      }
      if (major == -1) {
         major = 2 * 3;
      }
      return major;
   }

   public static boolean isJava9OrLater() {
      return majorVersion >= 9;
   }
}
