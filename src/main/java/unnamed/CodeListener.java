package unnamed;

/**
 * Told of each code that an LzwEncoder writes: the clear and end codes at the start, each code, and the
 * end code.
 */
public interface CodeListener {
	void onStart(int clearCode, int endCode);

	void onCode(int code);

	void onEnd(int endCode);
}
