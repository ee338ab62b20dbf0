package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * Helpers for the image file chooser.
 * 
 */
public class ImageUtils {

	/**
	 * Returns an ImageIcon of an image file, or null if the file does not exist.
	 * 
	 * @param path A file system path, not a class path resource name.
	 */
	public static ImageIcon createImageIcon(String path) {
		if (new File(path).isFile()) {
			return new ImageIcon(path);
		}
		return null;
	}

	/**
	 * Get the extension of a file.
	 * 
	 * @return The text after the last dot of the name, in lower case, or null when there is none.
	 * For example "jpg" for "Logo.JPG".
	 */
	public static String getExtension(File f) {
		String ext = null;
		final String name = f.getName();
		final int i = name.lastIndexOf('.');

		if (i > 0 && i < name.length() - 1) {
			ext = name.substring(i + 1).toLowerCase(java.util.Locale.ENGLISH);
		}
		return ext;
	}
}
