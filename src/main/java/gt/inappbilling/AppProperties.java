package gt.inappbilling;

/**
 * This class stores application extra info.
 * 
 */
public   class AppProperties {

	/**
	 * Base64 public key, kept as one constant for the billing package.
	 */
	public static final String BASE_64_KEY = "YOUR_BASE64_PUBLIC_KEY";	
			
}
