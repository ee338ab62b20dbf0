package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * File chooser accessory that draws a thumbnail of the selected image file.
 * 
 */
public class ImagePreview extends JComponent implements PropertyChangeListener {
	private static final long serialVersionUID = 1L;
	/**
	 * Width of the preview area; wider images are scaled down to it.
	 */
	private static final int PREVIEW_WIDTH = 90;
	private ImageIcon thumbnail = null;
	private File file = null;


	/**
	 * @param chooser The chooser whose selection is previewed.
	 */
	public ImagePreview(final JFileChooser chooser) {
		setPreferredSize(new Dimension(PREVIEW_WIDTH + 10, 50));
		chooser.addPropertyChangeListener(this);
	}


	public void propertyChange(final PropertyChangeEvent e) {
		final String property = e.getPropertyName();
		boolean update = false;

		// A change of folder clears the preview; a new selected file shows it.
		if (JFileChooser.DIRECTORY_CHANGED_PROPERTY.equals(property)) {
			file = null;
			update = true;
		} else if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(property)) {
			file = (File) e.getNewValue();
			update = true;
		}

		if (update) {
			thumbnail = null;
			if (isShowing()) {
				loadImage();
				repaint();
			}
		}
	}

	private void loadImage() {
		if (file == null) {
			thumbnail = null;
			return;
		}
		final ImageIcon icon = new ImageIcon(file.getPath());
		// Images wider than the preview are scaled down keeping their proportions. A file that
		// cannot be decoded has width -1 and is drawn as nothing.
		if (icon.getIconWidth() > PREVIEW_WIDTH) {
			thumbnail = new ImageIcon(icon.getImage().getScaledInstance(PREVIEW_WIDTH, -1, Image.SCALE_DEFAULT));
		} else {
			thumbnail = icon;
		}
	}

	@Override
	protected void paintComponent(final Graphics g) {
		if (thumbnail == null) {
			loadImage();
		}
		if (thumbnail != null) {
			int x = getWidth() / 2 - thumbnail.getIconWidth() / 2;
			int y = getHeight() / 2 - thumbnail.getIconHeight() / 2;
			if (y < 0) {
				y = 0;
			}
			if (x < 5) {
				x = 5;
			}
			thumbnail.paintIcon(this, g, x, y);
		}
	}
}
