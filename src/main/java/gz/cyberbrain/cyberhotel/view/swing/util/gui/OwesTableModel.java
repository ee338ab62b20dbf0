package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Model of the owes tables: eight shown columns, and the owe number in column 8 of the data
 * rows.
 * 
 */
public class OwesTableModel extends DataTableModel {
	private static final long serialVersionUID = 1L;

	public OwesTableModel(final Object[][] data, final String[] columnTitles) {
		super(data, columnTitles);
	}
}
