/*
 * Table cell renderer that shows Date values in the default locale's short date format and passes
 * null values to the default renderer unchanged.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Component;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * DateRenderer.
 * 
 */
public class DateRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;
	private static final DateFormat FORMAT =
			DateFormat.getDateInstance(DateFormat.SHORT);


	@Override
	public Component getTableCellRendererComponent( final JTable table,
			final Object value, final boolean isSel,
			final boolean hasFocus, final int row, final int column) {
		// A cell value that is not a Date throws ClassCastException here, so the column must hold
		// only Dates or nulls.
		final Date d = (Date) value;
		if (d == null) {
			return super.getTableCellRendererComponent(table, value,
					isSel, hasFocus, row, column);
		} 
		// The formatted string replaces the value, so the default renderer shows it as label text.
		final String formatted = FORMAT.format(d);
		return super.getTableCellRendererComponent(table, formatted, isSel,
				hasFocus, row, column);
	}
}
