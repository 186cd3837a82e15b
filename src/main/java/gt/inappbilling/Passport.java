/*
 * Holds one constant SKU string naming an in-app product.
 */
package gt.inappbilling;

public class Passport {
	public static final String SKU = "oc.app.hoarding.nature.removeads";
}
