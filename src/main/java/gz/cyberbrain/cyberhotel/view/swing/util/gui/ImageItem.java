package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.FlowLayout;
import java.awt.Image;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * An image based modelization of the list item.
 * 
 */
public class ImageItem extends JPanel implements ListItem {
	private static final long serialVersionUID = 1L;
	private Serializable id; 
	private String text;		


	/**
	 * An instance of an image item.
	 * @param id
	 * @param text
	 * @param imagePath
	 */
	public ImageItem(final Serializable id, final String text, final String imagePath) {
		this.id = id;
		this.text = text;
		setLayout(new FlowLayout(FlowLayout.LEFT));
		// The image from imagePath is shrunk before it goes into the label, beside the text.
		add(new JLabel(resizeImage(new ImageIcon(imagePath))));
		add(new JLabel(text));
	}


	@Override
	public Serializable getId() {
		return id;
	}


	@Override
	public String getText() {
		return text;
	}


	public void setId(final Serializable id) {
		this.id = id;
	}

	public void setText(final String text) {
		this.text = text;
	}


	// Scales icons taller than 50 pixels down to a 70x50 thumbnail.
	private ImageIcon resizeImage(final ImageIcon tmpIcon) {
		ImageIcon thumbnail = tmpIcon;
		// Only height is tested. A tall image is forced to 70x50 whatever its proportions, so
		// 200x400 becomes 70x50. A short, wide one stays unscaled.
		if (tmpIcon.getIconHeight() > 50) {
			thumbnail = new ImageIcon(tmpIcon.getImage().getScaledInstance(70, 50, Image.SCALE_DEFAULT));
		}
		return thumbnail;
	}

	@Override
	public String toString() {
		// Returns the text, so renderers that call toString show the label.
		return text;
	}
}
