/*
 * Checks the table models that keep a hidden data row beside each shown row, and the date mask
 * used by formatted fields. OwesTableModel shows eight columns, while each data row carries a
 * ninth value, the owe number, read through getCustomValueAt. Shown rows and data rows are added
 * and removed separately, so the caller keeps them in step. The text DateFormat produces must
 * parse back through DateOperations.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;

import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JFormattedTextField;

import org.junit.Test;

public class TableModelsAndDateFormatTest {

	@Test
	public void owesModelKeepsTheHiddenOweNumberOfEachRow() {
		Object[][] rows = { { "a", "b", "c", "d", "e", "f", "g", "h", new Long(7) },
				{ "a", "b", "c", "d", "e", "f", "g", "h", new Long(9) } };
		// There are eight column names but nine values per row. The column count follows the
		// names, which leaves the last value hidden.
		OwesTableModel model = new OwesTableModel(rows, new String[] { "1", "2", "3", "4", "5", "6", "7", "8" });
		assertEquals(8, model.getColumnCount());

		// a new row as OweWindow adds it: the shown row first, then its data row
		model.addRow(new Vector<Object>());
		// Both the shown row and the data row are added, so both counts go from 2 to 3.
		model.addDataRow(new Object[] { "a", "b", "c", "d", "e", "f", "g", "h", new Long(11) });
		assertEquals(3, model.getRowCount());
		assertEquals(3, model.getDataRowCount());

		// Removing index 0 from both lists moves the rows holding 9 and 11 to indexes 0 and 1.
		model.removeDataRow(0);
		model.removeRow(0);
		assertEquals(2, model.getRowCount());
		assertEquals(new Long(9), model.getCustomValueAt(0, 8));
		assertEquals(new Long(11), model.getCustomValueAt(1, 8));
	}

	@Test
	public void pricesModelStartsEmptyWhenItsWindowHasNoData() {
		// Null data gives an empty model instead of an exception.
		PricesTableModel model = new PricesTableModel(null, new String[] { "1", "2", "3", "4", "5" });
		assertEquals(0, model.getDataRowCount());
		model.addDataRow(new Object[] { "a", "b", "c", "d", "e", new Long(1) });
		assertEquals(new Long(1), model.getCustomValueAt(0, 5));
		// addDataRow adds no shown row, so there is one data row and still zero shown rows.
		assertEquals(0, model.getRowCount());
	}

	@Test
	public void dateFieldMaskAgreesWithTheTextFormOfDates() throws Exception {
		JFormattedTextField field = new JFormattedTextField(new DateFormat());
		// Month 2 is March, since Calendar months start at 0.
		String text = DateOperations.calendarToText(new GregorianCalendar(2027, 2, 7));
		field.setText(text);
		// commitEdit throws ParseException if the text does not fit the mask.
		field.commitEdit();
		assertEquals(text, field.getText());
		assertEquals(text, DateOperations.calendarToText(DateOperations.textToCalendar(field.getText())));

		// a field left empty reads back as the mask's blanks, which is no date
		field.setValue(null);
		assertNull(DateOperations.textToCalendar(field.getText()));
	}
}
