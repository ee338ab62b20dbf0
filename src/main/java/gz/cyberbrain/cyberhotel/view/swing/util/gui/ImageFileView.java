package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * A convenience implementation of FileView that recognizes
 * 4 image types: JPEG, PNG, GIF, TIFF and provides icons
 * for these four image types.
 * 
 */
public class ImageFileView extends FileView {
	/**
	 * These fields read the static location. Static initializers run before any instance is built,
	 * so location is already set here.
	 */
	ImageIcon jpgIcon = ImageUtils.createImageIcon(
			location
			+ "gz/cyberbrain/cyberhotel/view/swing/images/jpgIcon.gif");
	ImageIcon gifIcon = ImageUtils.createImageIcon(
			location
			+ "gz/cyberbrain/cyberhotel/view/swing/images/gifIcon.gif");
	ImageIcon tiffIcon = ImageUtils.createImageIcon(
			location
			+ "gz/cyberbrain/cyberhotel/view/swing/images/tiffIcon.gif");
	ImageIcon pngIcon = ImageUtils.createImageIcon(
			location
			+ "gz/cyberbrain/cyberhotel/view/swing/images/pngIcon.png");
	
	private static String location = null;
	
	static {
		// This is the file path of the system class path root, with escaped characters decoded.
		// It is empty when the root cannot be found, as when running from a jar.
		final URL root = ClassLoader.getSystemResource(".");
		try {
			location = root == null ? "" : root.toURI().getPath();
		} catch (final URISyntaxException e) {
			location = root.getPath().replace("%20", " ");
		}
	}

	
	@Override
	public String getName(final File f) {
		// Returning null leaves the name, description and traversal to the file chooser's own
		// defaults.
		return null;
	}

	@Override
	public String getDescription(final File f) {
		return null;
	}

	@Override
	public Boolean isTraversable(final File f) {
		return null;
	}

	@Override
	public String getTypeDescription(final File f) {
		// The extension is compared exactly as getExtension returns it. Any other or missing
		// extension gives null, which keeps the default description.
		final String extension = ImageUtils.getExtension(f);
		String type = null;

		if (extension != null) {
			if (extension.equals("jpeg")
					|| extension.equals("jpg")) {
				type = "JPEG Image";
			} else if (extension.equals("gif")) {
				type = "GIF Image";
			} else if (extension.equals("tiff")
					|| extension.equals("tif")) {
				type = "TIFF Image";
			} else if (extension.equals("png")) {
				type = "PNG Image";
			}
		}
		return type;
	}

	@Override
	public Icon getIcon(final File f) {
		final String extension = ImageUtils.getExtension(f);
		Icon icon = null;

		// An unknown or missing extension returns null, so the chooser falls back to its default
		// icon.
		if (extension != null) {
			if (extension.equals("jpeg")
					|| extension.equals("jpg")) {
				icon = jpgIcon;
			} else if (extension.equals("gif")) {
				icon = gifIcon;
			} else if (extension.equals("tiff")
					|| extension.equals("tif")) {
				icon = tiffIcon;
			} else if (extension.equals("png")) {
				icon = pngIcon;
			}
		}
		return icon;
	}
}
