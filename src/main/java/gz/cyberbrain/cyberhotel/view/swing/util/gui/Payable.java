package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.Serializable;

/**
 * Specifies a method that allows the payer of payment management.
 * 
 */
public interface Payable {

	/**
	 * Allow the user to set the payer.
	 * 
	 * @param id
	 *            The ID of the payer.
	 * @param payerName
	 *            The name of the payer.
	 */
	void setPayer(Serializable id, String payerName);

}
