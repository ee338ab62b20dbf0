package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/**
 * Table cell editor for numbers. The edited value is a BigDecimal, or null when the text is
 * empty.
 * 
 */
public class NumberEditor extends DefaultCellEditor {
	private static final long serialVersionUID = 1L;
	private BigDecimal value = null;


	public NumberEditor() {
		super(new JTextField());
		((JTextField) getComponent()).setHorizontalAlignment(JTextField.RIGHT);
	}


	@Override
	public Component getTableCellEditorComponent(final JTable table,
			final Object value, final boolean isSelected, final int row, final int column) {
		this.value = null;
		((JComponent) getComponent()).setBorder(new LineBorder(Color.black));
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	@Override
	public boolean stopCellEditing() {
		final String text = ((String) super.getCellEditorValue()).trim();
		if (text.length() == 0) {
			value = null;
			return super.stopCellEditing();
		}
		try {
			// Only the plain BigDecimal form is taken: "12.50" is accepted, "12,50" or "abc"
			// keeps the editor open with a red border.
			value = new BigDecimal(text);
		} catch (NumberFormatException e) {
			((JComponent) getComponent()).setBorder(new LineBorder(Color.red));
			return false;
		}
		return super.stopCellEditing();
	}

	@Override
	public Object getCellEditorValue() {
		return value;
	}
}
