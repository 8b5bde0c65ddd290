package unnamed;

public class FileNameValidator {
  public static void validateMode(int mode) {
    switch (mode) {
      case 0:
      case 1:
      case 2:
        return;
      default:
        StringBuilder sb =
            new StringBuilder(ValidationText.get(""));
        sb.append(mode).append("\n")
            .append(ValidationHints.get(""));
        throw new IllegalArgumentException(sb.toString());
    }
  }

  public static final String sanitizeFileName(String fileName) {
    if (fileName == null) {
      return ValidationHints.get("");
    } else if (fileName.length() < 1) {
      return ValidationText.get("");
    } else {
      int max_size = 31;
      int len = Math.min(max_size, fileName.length());
      String newString = fileName.substring(0, len);
      StringBuilder sb = new StringBuilder(newString);

      for (int i = 0; i < len; ++i) {
        char ch = sb.charAt(i);
        switch (ch) {
          case '\'':
            // a quote is only replaced at the start or the end
            if (i != 0 && i != len - 1) {
              break;
            }
          case '*':
          case '/':
          case '?':
          case '[':
          case '\\':
          case ']':
            sb.setCharAt(i, ' ');
      }
      }

      return sb.toString();
    }
  }

  public static void validateFileName(String fileName) {
    if (fileName == null) {
      throw new IllegalArgumentException(
          ValidationHints.get(""));
    } else {
      int len = fileName.length();
      if (len < 1) {
        throw new IllegalArgumentException(
            ValidationText.get(""));
      } else {
        int i = 0;
        char ch = '\u0000';

        while (true) {
          while (i < len) {
            ch = fileName.charAt(i);
            switch (ch) {
              default:
                ++i;
                continue;
              case '*':
              case '/':
              case ':':
              case '?':
              case '[':
              case '\\':
              case ']':
                StringBuilder sb1 = new StringBuilder(
                    ValidationHints.get(""));
                sb1.append(ch);
                sb1.append(ValidationText.get(""));
                sb1.append(i);
                sb1.append(ValidationHints.get(""));
                sb1.append(fileName);
                sb1.append("");
                throw new IllegalArgumentException(sb1.toString());
            }
          }

          char ch2 = fileName.charAt(0);
          char ch3 = fileName.charAt(len - 1);

          if (ch2 == '\'' || ch3 == '\'') {
            StringBuilder buf = new StringBuilder(
                ValidationText.get(""));
            buf.append(fileName);
            buf.append(ValidationHints.get(""));
            throw new IllegalArgumentException(buf.toString());
          }

          return;
          }
      }
    }
  }
}
