package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.text.ParseException;

import javax.swing.text.MaskFormatter;

/**
 * Mask for the date fields, in the "dd/MM/yyyy" form that DateOperations writes and reads, such
 * as "07/03/2027".
 * 
 */
public class DateFormat extends MaskFormatter {
	private static final long serialVersionUID = 1L;


	/**
	 * @throws ParseException
	 */
	public DateFormat() throws ParseException {
		super("##/##/####");
	}
}
