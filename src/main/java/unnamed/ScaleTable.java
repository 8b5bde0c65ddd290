/*
 * HashMap from decoded string keys to float scale factors, filled by the constructor with values
 * running from 3.0 down to about 0.33, plus one entry with a literal key mapped to 0.
 */
package unnamed;

import java.util.HashMap;

public class ScaleTable extends HashMap<String,Float> {
		public ScaleTable() {
			// Each key comes from a decode call. If two keys decode to the same string, the later
			// put replaces the earlier value, so the map may hold fewer entries than there are
			// puts.
			put(StringDecoder.decode(""), new Float(3.0f));
			put(KeyDecoder.decode(""), new Float(2.5f));
			put(StringDecoder.decode(""), new Float(2.39f));
			put(KeyDecoder.decode(""), new Float(2.35f));
			put(StringDecoder.decode(""), new Float(2.0f));
			put(KeyDecoder.decode(""), new Float(1.85f));
			put(StringDecoder.decode(""), new Float(1.7777778f));
			put(KeyDecoder.decode(""), new Float(1.6f));
			put(StringDecoder.decode(""), new Float(1.5f));
			put(KeyDecoder.decode(""), new Float(1.3333334f));
			put(StringDecoder.decode(""), new Float(1.0f));
			put(KeyDecoder.decode(""), new Float(1.0f));
			put(StringDecoder.decode(""), new Float(0.6666667f));
			put(KeyDecoder.decode(""), new Float(0.625f));
			put(StringDecoder.decode(""), new Float(0.5625f));
			put(KeyDecoder.decode(""), new Float(0.5405405f));
			put(StringDecoder.decode(""), new Float(0.5f));
			put(KeyDecoder.decode(""), new Float(0.4f));
			put(StringDecoder.decode(""), new Float(0.33333334f));

			// This entry is added last, so it overrides any earlier entry with the same key.
			put("", new Float(0f));
		}
	}
