/*
 * Parses JSON into an EmptyMessages tree through JsonStreams, from a string, a reader or an
 * existing JsonReader. The instance methods and the constructor are deprecated wrappers over the
 * static methods. Malformed input and bad numbers become ContainerException, and other I/O
 * failures become AccessException.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public final class TextParser {

	@Deprecated
	public EmptyMessages parseReaderInstance(Reader reader) throws AccessException, ContainerException {
		return parseReader(reader);
	}

	public static EmptyMessages parseReader(Reader reader) throws AccessException, ContainerException {
		try {
			JsonReader jsonReader = new JsonReader(reader);
			EmptyMessages result = parseStream(jsonReader);
			// After a non-null result, any token left before the end of the document means
			// trailing content, which is rejected.
			if (!result.isJsonNull() && jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new ContainerException(Decomposition.decode(""));
			}
			return result;
		} catch (MalformedJsonException e) {
			throw new ContainerException(e);
		} catch (IOException e) {
			throw new AccessException(e);
		} catch (NumberFormatException e) {
			throw new ContainerException(e);
		}
	}

	@Deprecated
	public EmptyMessages parseStreamInstance(JsonReader jsonReader) throws AccessException, ContainerException {
		return parseStream(jsonReader);
	}

	public static EmptyMessages parseStream(JsonReader jsonReader) throws AccessException, ContainerException {
		boolean origReader = jsonReader.isLenient();
		// Lenient mode is forced for the parse, and the caller's setting is restored in finally
		// even when parsing throws.
		jsonReader.setLenient(true);
		try {
			return JsonStreams.parse(jsonReader);
		} catch (StackOverflowError e) {
			// Deeply nested or very large input can exhaust the stack or heap; both errors are
			// wrapped in BannerStrings together with the reader's description.
			throw new BannerStrings(com.drew.lang.NuL.j_3("") + jsonReader + Decomposition.decode(""), e);
		} catch (OutOfMemoryError e) {
			throw new BannerStrings(com.drew.lang.NuL.j_3("") + jsonReader + Decomposition.decode(""), e);
		} finally {
			jsonReader.setLenient(origReader);
		}
	}

	@Deprecated
	public EmptyMessages parseText(String json) throws ContainerException {
		return parseString(json);
	}

	public static EmptyMessages parseString(String text) throws ContainerException {
		return parseReader(new StringReader(text));
	}

	@Deprecated
	public TextParser() {
	}
}
