package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sizes the columns of a table to their contents.
 * 
 */
public class AutofitTableColumns {
	/**
	 * Space left on each side of the widest content of a column.
	 */
	private static final int MARGIN = 4;


	/**
	 * Sets the preferred width of each column to the widest of its rendered cells, and of its
	 * header when asked. The table's resize mode then shares out the width it has.
	 * 
	 * @param table A table whose model and renderers are already set.
	 * @param includeColumnHeaderWidth Whether the header text counts.
	 */
	public static void autoResizeTable(JTable table, boolean includeColumnHeaderWidth) {
		for (int col = 0; col < table.getColumnCount(); col++) {
			final TableColumn column = table.getColumnModel().getColumn(col);
			int width = 0;

			if (includeColumnHeaderWidth) {
				TableCellRenderer headerRenderer = column.getHeaderRenderer();
				if (headerRenderer == null) {
					headerRenderer = table.getTableHeader().getDefaultRenderer();
				}
				final Component header = headerRenderer.getTableCellRendererComponent(
						table, column.getHeaderValue(), false, false, -1, col);
				width = header.getPreferredSize().width;
			}

			for (int row = 0; row < table.getRowCount(); row++) {
				final Component cell = table.prepareRenderer(
						table.getCellRenderer(row, col), row, col);
				width = Math.max(width, cell.getPreferredSize().width);
			}

			column.setPreferredWidth(width + table.getIntercellSpacing().width + 2 * MARGIN);
		}
	}
}
