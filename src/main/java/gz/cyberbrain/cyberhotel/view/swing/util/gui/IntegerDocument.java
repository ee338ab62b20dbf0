/*
 * Plain text document that accepts an insertion only if the total length stays within the limit
 * and the inserted piece, on its own, parses as a double.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Display only numbers and decimal.
 * 
 */
public class IntegerDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	int maxVal = 0;

	/**
	 * Permit insertion only digital format.
	 * @param maxLength
	 */
	public IntegerDocument(final int maxLength) {
		this.maxVal = maxLength;
	}

	@Override
	public void insertString(final int offset,
			final String text, final AttributeSet attributes ) throws BadLocationException {
		if (getLength() + text.length() > maxVal) {
			return;
		}

		try {
			// Each inserted piece is parsed alone, so typing "." or "-" as a single keystroke
			// throws here and is rejected.
			final double value = Double.parseDouble(text);
			// The text "NaN" parses but is dropped here silently, without a beep.
			if (!Double.isNaN(value)) {
				super.insertString(offset, text, attributes);
			}
		} catch ( Exception e ) {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
