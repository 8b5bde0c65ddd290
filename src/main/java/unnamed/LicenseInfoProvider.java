/*
 * Cipher parameter whose key password is taken from the wrapped product's host extension.
 */
package unnamed;

public class LicenseInfoProvider implements de.schlichtherle.license.CipherParam {

	public final LicenseManager2 product;
	
	public LicenseInfoProvider(final LicenseManager2 product2) {
		this.product = product2;
	}
	
	@Override
	public String getKeyPwd() {
		return this.product.host.getExtension();
	}

}
