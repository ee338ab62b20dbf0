package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.Serializable;

/**
 * Pairs an identifier with a Long value, such as a day with its season.
 * 
 */
public class LongItem {
	private Serializable id;
	private Long value;


	/**
	 * @param id
	 * @param value
	 */
	public LongItem(final Serializable id, final Long value) {
		this.id = id;
		this.value = value;
	}


	public Serializable getId() {
		return id;
	}
}
