/*
 * Month calendar view that paints the selected day's background in a color kept by this class, set
 * through setSelectionBackground.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Color;
import java.awt.Graphics;

import org.jdesktop.swingx.calendar.JXMonthView;

/**
 * JYMonthView.
 * 
 */
public class JYMonthView extends JXMonthView {
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null until setSelectionBackground is called.
	 */
	private Color _selectionBackground = null;

	/**
	 * @return _selectionBackground
	 */
	public Color getSelectionBackground() {
		return _selectionBackground;
	}

	/**
	 * @param c
	 */
	public void setSelectionBackground(final Color c) {
		this._selectionBackground = c;
	}

	/**
	 * Fills the whole day cell rectangle with the stored selection color.
	 */
	protected void paintSelectedDayBackground(final Graphics g, final int x, final int y, 
			final int width, final int height) {
		g.setColor(getSelectionBackground());
		g.fillRect(x, y, width, height);
	}
}
