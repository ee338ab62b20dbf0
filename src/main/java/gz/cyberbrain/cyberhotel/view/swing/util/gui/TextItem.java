package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.Serializable;

/**
 * A text based modelization of the list item. Lists, combo boxes and table cells show its text.
 * 
 */
public class TextItem implements ListItem<Serializable> {
	private Serializable id;
	private String text;


	/**
	 * An instance of a text item.
	 * @param id
	 * @param text
	 */
	public TextItem(final Serializable id, final String text) {
		this.id = id;
		this.text = text;
	}


	@Override
	public Serializable getId() {
		return id;
	}


	@Override
	public String getText() {
		return text;
	}

	/**
	 * Two items are equal when their ids are, whatever their texts. A combo box editor in a table
	 * can then select the item equal to the cell's value.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TextItem)) {
			return false;
		}
		final Serializable otherId = ((TextItem) o).getId();
		return (id == null) ? (otherId == null) : id.equals(otherId);
	}

	@Override
	public int hashCode() {
		return (id == null) ? 0 : id.hashCode();
	}

	@Override
	public String toString() {
		// Returns the text, so renderers and getNextMatch use the label.
		return text;
	}
}
