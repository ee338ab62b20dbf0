package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Limits the length of the inserted text, like AlphanumericDocument.
 * 
 */
public class LimitDocument extends AlphanumericDocument {
	private static final long serialVersionUID = 1L;


	/**
	 * @param maxLength
	 */
	public LimitDocument(final int maxLength) {
		super(maxLength);
	}
}
