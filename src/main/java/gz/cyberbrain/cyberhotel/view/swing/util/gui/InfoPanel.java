package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Informs the user about the status operation, successful or not.
 * 
 */
public class InfoPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * One height is shared by the panel and both labels.
	 */
	private int height = 50;
	private JLabel imageLabel = null;
	private JLabel infoLabel = null;
	private String infoText = null;

	/**
	 * This is the default constructor.
	 */
	public InfoPanel() {
		initialize();
	}

	/**
	 * Set the informative text on screen, in the infoLabel of this panel.
	 * 
	 * @param text
	 *            the text to show.
	 */
	public void setInfoText(final String text) {
		// infoText keeps the last info message, so a window can restore it after an error.
		this.infoText = text;
		this.infoLabel.setText(text);
		this.infoLabel.setForeground(Color.BLACK);
	}
	

	/**
	 * Set the error text on screen, in the infoLabel of this panel.
	 * 
	 * @param text
	 *            the text to show.
	 */
	public void setErrorText(final String text) {
		this.infoLabel.setText(text);
		this.infoLabel.setForeground(Color.RED);
	}

	/**
	 * Get the informative text of this panel.
	 * 
	 * @return the informative text of this panel.
	 */
	public String getInfoText() {
		return this.infoText;
	}

	/**
	 * Initialize this component.
	 */
	private void initialize() {
		this.infoLabel = new JLabel();
		// Null layout: a 50 px image slot at the left, with the text from x 50. 50 + 450 fills the
		// 500 px panel.
		this.infoLabel.setBounds(new Rectangle(50, 0, 450, height));
		this.imageLabel = new JLabel();
		this.imageLabel.setBounds(new Rectangle(0, 0, 50, height));

		this.setSize(new Dimension(500, height));
		this.setBackground(Color.WHITE);
		this.setLayout(null);
		this.add(imageLabel, null);
		this.add(infoLabel, null);

	}
}
