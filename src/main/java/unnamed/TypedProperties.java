/*
 * Properties with typed getters: each one looks up a key, falls back to a default, and parses the
 * text. Scalar getters format the default as text so a single parse covers both cases. Array
 * getters split the value with StringTokenizer, keep the tokens that parse, and return the default
 * when none do. load2 reports loading success as a boolean, and asMap copies the string entries.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Logger;

public class TypedProperties extends Properties {
    public static final String EMPTY = "";
    private static final Logger LOG = Logger.getLogger(TypedProperties.class.getName());
    public boolean load2(String filename) {
        try {
            // Any failure, including a missing file, is logged with the file name and reported as
            // false instead of thrown.
            load(new FileInputStream(filename));
            return true;
        } catch(Exception e) {
            LOG.warning(CodecException2.unscramble("") + filename);
            return false;
        }
    }

    public int getHexInt(String key, int val) {
        // The default is written in hex so parsing with radix 16 returns it: 255 becomes "ff" and
        // then 255 again.
        return Integer.parseInt(getProperty(key, Integer.toHexString(val)), 16);
    }

    public int getInt(String key, int val) {
        // A stored value that is not a decimal int throws NumberFormatException; only a missing
        // key falls back to val.
        return Integer.parseInt(getProperty(key, val + EMPTY));
    }

    public float getFloat(String key, float val) {
        return Float.parseFloat(getProperty(key, val + EMPTY));
    }

    public boolean getBoolean(String key, boolean val) {
        // Any stored text other than true, ignoring case, yields false.
        return Boolean.parseBoolean(getProperty(key, val + EMPTY));
    }

    public int[] getIntArray(String key, int[] val) {
        int[] result;
        StringTokenizer st = new StringTokenizer(getProperty(key, EMPTY), EMPTY);
        // Sized for every token, while j counts only those that parse; for example, tokens 3, x, 5
        // store 3 and 5 with j = 2.
        result = new int[st.countTokens()];
        int j = 0;
        while(st.hasMoreTokens()) {
            try {
                result[j] = Integer.parseInt(st.nextToken());
                j++;
            } catch(NumberFormatException e) {
                //do nothing
            }
        }
        // Trims the array to the parsed count; with no parsable token, including when the key is
        // missing, the caller's default is returned as is.
        if(j > 0) {
            int[] tmp = new int[j];
            System.arraycopy(result, 0, tmp, 0, j);
            result = tmp;
        } else {
            result = val;
        }
        return result;
    }

    public int[] getIntArray(String p1) {
        // Defaults to an empty array, so a missing key never yields null.
        return getIntArray(p1, new int[0]);
    }

    public float[] getFloatArray(String key, float[] val) {
        float[] result;
        StringTokenizer st = new StringTokenizer(getProperty(key, EMPTY), EMPTY);
        result = new float[st.countTokens()];
        int j = 0;
        while(st.hasMoreTokens()) {
            try {
                // Unparsable tokens are skipped here just as in getIntArray.
                result[j] = Float.parseFloat(st.nextToken());
                j++;
            } catch(NumberFormatException e) {
                //do nothing
            }
        }
        if(j > 0) {
            float[] tmp = new float[j];
            System.arraycopy(result, 0, tmp, 0, j);
            result = tmp;
        } else {
            result = val;
        }
        return result;
    }

    public float[] getFloatArray(String p1) {
        return getFloatArray(p1, new float[0]);
    }

    public String[] getStringArray(String key, String[] val) {
        String[] result = null;
        StringTokenizer st = new StringTokenizer(getProperty(key, EMPTY), EMPTY);
        int j = 0;
        while(st.hasMoreTokens()) {
            if(result == null) {
                // Allocated on the first token, while countTokens still counts them all; it stays
                // null when there are no tokens, and val is returned.
                result = new String[st.countTokens()];
            }

            String value = st.nextToken();
            // Zero-length tokens are dropped rather than stored.
            if(value.length() > 0) {
                result[j++] = value;
            }
        }
        if(j > 0) {
            String[] tmp = new String[j];
            System.arraycopy(result, 0, tmp, 0, j);
            result = tmp;
        } else {
            result = val;
        }
        return result;
    }

    public String[] getStringArray(String p1) {
        return getStringArray(p1, new String[0]);
    }

    public byte[] getByteArray(String key, byte[] val) {
        byte[] result;
        StringTokenizer st = new StringTokenizer(getProperty(key, EMPTY), EMPTY);
        result = new byte[st.countTokens()];
        int j = 0;
        while(st.hasMoreTokens()) {
            try {
                // Values outside −128..127, such as 200, fail parseByte and are skipped.
                result[j] = Byte.parseByte(st.nextToken());
                j++;
            } catch(NumberFormatException e) {
                //do nothing
            }
        }
        if(j > 0) {
            byte[] tmp = new byte[j];
            System.arraycopy(result, 0, tmp, 0, j);
            result = tmp;
        } else {
            result = val;
        }
        return result;
    }

    public byte[] getByteArray(String p1) {
        return getByteArray(p1, new byte[0]);
    }

    public HashMap<String, String> asMap() {
        HashMap<String, String> a = new HashMap<String, String>();
        // stringPropertyNames includes the defaults but only entries whose key and value are
        // Strings; the map is a snapshot that later changes do not affect.
        for(String k : stringPropertyNames()) {
            a.put(k, getProperty(k));
        }
        return a;
    }
}
