package unnamed;

import java.io.IOException;
import java.math.BigDecimal;

/**
 * An adapter that reads and writes {@link BigDecimal} instances.
 */
public class BigDecimalAdapter extends Goa<BigDecimal> {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public BigDecimal j(APa in) throws IOException {
		if (in.j_7() == uoa.b) {
			in.f();
			return null;
		}
		try {
			return new BigDecimal(in.K_4());
		} catch (NumberFormatException e) {
			throw new pOa(e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void j(nPa out, BigDecimal value) throws IOException {
		out.j(value);
	}
}
