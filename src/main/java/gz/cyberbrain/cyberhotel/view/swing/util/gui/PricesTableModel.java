package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Model of the prices table: five shown columns, and the price id in column 5 of the data rows.
 * The group windows use it with four shown columns and no hidden one.
 * 
 */
public class PricesTableModel extends DataTableModel {
	private static final long serialVersionUID = 1L;

	public PricesTableModel(final Object[][] data, final String[] columnTitles) {
		super(data, columnTitles);
	}
}
