package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Classes that implement this interface can give information about the owed.
 * 
 */
public interface OwesList {

	/**
	 * Load the debts from the given table data for display.
	 * 
	 * @param objects
	 *            The rows of debts to display.
	 */
	void setOwesList(Object[][] objects);
}
