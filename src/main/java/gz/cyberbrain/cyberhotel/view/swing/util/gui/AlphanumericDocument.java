/*
 * Plain text document that refuses any insertion that would make its content longer than the limit
 * given at construction. For example, with a limit of 10 and 8 characters present, inserting 3
 * characters is dropped whole, while inserting 2 is accepted.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Limits the length of the inserted text. AlphanumericDocument.
 * 
 */
public class AlphanumericDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;
	int maxVal = 0;


	/**
	 * @param maxLength
	 */
	public AlphanumericDocument(final int maxLength) {
		this.maxVal = maxLength;
	}


	@Override
	public void insertString(final int offset,
			final String text, final AttributeSet attributes ) throws BadLocationException {
		if (getLength() + text.length() > maxVal) {
			return;
		}
		try {
			super.insertString(offset, text, attributes);
		} catch ( Exception e ) {
			// Any failure from the insertion, such as a bad offset, is swallowed with a beep, and
			// nothing is inserted.
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
