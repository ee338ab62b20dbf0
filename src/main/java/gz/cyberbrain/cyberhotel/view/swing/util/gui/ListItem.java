package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.Serializable;

/**
 * Used to populate a list structure.
 * 
 */
public interface ListItem<T extends Serializable> {
	/**
	 * The identifier of the item, separate from the shown text.
	 */
	T getId();
	String getText();
}
