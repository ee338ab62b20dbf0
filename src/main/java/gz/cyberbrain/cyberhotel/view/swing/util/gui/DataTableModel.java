package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Table model whose data rows may be wider than its titles. The table shows only as many
 * columns as there are titles; the full rows are kept apart and read with getCustomValueAt, so
 * a hidden column can carry the id of each row.
 * 
 */
public class DataTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;
	/**
	 * The full data rows, as Object[]. Rows added with addRow are not in here.
	 */
	private Vector<Object[]> dataRows = new Vector<Object[]>();


	/**
	 * @param data The full rows, or null for none.
	 * @param columnTitles One title per shown column.
	 */
	public DataTableModel(final Object[][] data, final String[] columnTitles) {
		// DefaultTableModel cuts each shown row down to the number of titles.
		super(data, columnTitles);
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				dataRows.add(data[i]);
			}
		}
	}


	/**
	 * Reads a cell of the full data rows, hidden columns included.
	 */
	public Object getCustomValueAt(final int row, final int col) {
		return dataRows.elementAt(row)[col];
	}

	/**
	 * Number of full data rows: the loaded ones plus those added with addDataRow. Shown rows past
	 * this count have no data row yet.
	 */
	public int getDataRowCount() {
		return dataRows.size();
	}

	/**
	 * Appends a full data row. No shown row is added; the caller adds that with addRow.
	 */
	public void addDataRow(final Object[] row) {
		dataRows.add(row);
	}

	/**
	 * Removes a full data row only. The caller removes the shown row with removeRow.
	 */
	public void removeDataRow(final int row) {
		dataRows.removeElementAt(row);
	}
}
