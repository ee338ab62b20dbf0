package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * List renderer for ImageItem values. The item is itself the panel with the logo and the text,
 * so it is returned painted in the list's colours.
 * 
 */
@SuppressWarnings("rawtypes")
public class CustomCellRenderer implements ListCellRenderer {

	public Component getListCellRendererComponent(final JList list,
			final Object value, final int index, final boolean isSelected,
			final boolean cellHasFocus) {
		final ImageItem item = (ImageItem) value;
		final Color background = isSelected ? list.getSelectionBackground() : list.getBackground();
		final Color foreground = isSelected ? list.getSelectionForeground() : list.getForeground();

		item.setBackground(background);
		item.setForeground(foreground);
		// The text is in a label inside the panel, which does not take the panel's foreground.
		final Component[] children = item.getComponents();
		for (int i = 0; i < children.length; i++) {
			children[i].setForeground(foreground);
		}
		return item;
	}
}
