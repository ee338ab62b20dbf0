/*
 * Holds one table row as an identifier array and an array of column values, with index access to
 * single columns.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.Serializable;

public class TableItem {

	private Serializable[] id = null;
	private Object[] columns = null;

	public TableItem(Serializable[] id, Object[] columns) {
		// Both arrays are stored by reference, so later changes by the caller show through here.
		this.id = id;
		this.columns = columns;
	}

	public Serializable[] getId() {
		return id;
	}

	public Object[] getColumns() {
		return columns;
	}

	public void setColumns(Object[] columns) {
		this.columns = columns;
	}

	public void setId(Serializable[] id) {
		this.id = id;
	}

	public Object getColumn(int i) {
		// Indexes the stored array directly; an index outside it throws
		// ArrayIndexOutOfBoundsException.
		return columns[i];
	}

	public void setColumn(int i, Object value) {
		this.columns[i] = value;
	}

}
