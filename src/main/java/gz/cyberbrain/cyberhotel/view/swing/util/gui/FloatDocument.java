package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Display only decimal numbers, with a dot as the decimal separator.
 * 
 */
public class FloatDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;


	@Override
	public void insertString(final int offset,
			final String text, final AttributeSet attributes ) throws BadLocationException {
		// The whole text after the insertion is checked, so a number can be typed one character
		// at a time: "1", "12", "12.", "12.5". An optional leading minus and one dot are allowed;
		// a comma, a second dot or a letter beeps and is dropped.
		final String current = getText(0, getLength());
		final String result = current.substring(0, offset) + text + current.substring(offset);
		if (result.matches("-?[0-9]*(\\.[0-9]*)?")) {
			super.insertString(offset, text, attributes);
		} else {
			Toolkit.getDefaultToolkit().beep();
		}
	}
}
