/*
 * Wraps the delegate of an AdapterSource so that values read back are checked against a given
 * class, while writes pass through unchanged.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class TypedAdapter extends TypeAdapter {
	
	public final AdapterSource adapter;
	public final Class type;
	
	public TypedAdapter(AdapterSource adapter, Class type) {
		this.adapter = adapter;
		this.type = type;
	}
		
	@Override
	public void write(JsonWriter out, Object value) throws IOException {
		adapter.delegate.write(out, value);
	}
	
	@Override
	public Object read(JsonReader in) throws IOException {
		
		Object tmp = adapter.delegate.read(in);
		
		// A null result is returned without a type check. A non-null value of another class raises
		// ContainerException, whose message names the expected and actual class.
		if (tmp == null) {
			
			return null;
			
		} else if (!type.isInstance(tmp)) {
			
			throw new ContainerException(SplineCurve3.unscramble("")
					+ type.getName() 
					+ ParticleFilter.decode("")
					+ tmp.getClass().getName());			
		}
		
		return tmp;
	}
}
