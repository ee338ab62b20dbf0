package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the image types ImageFileView knows: JPEG, GIF,
 * TIFF and PNG.
 * 
 */
public class ImageFilter extends FileFilter {

	@Override
	public boolean accept(final File f) {
		// Folders are always shown, so the user can move between them.
		if (f.isDirectory()) {
			return true;
		}

		final String extension = ImageUtils.getExtension(f);
		if (extension != null) {
			return extension.equals("jpg")
					|| extension.equals("jpeg")
					|| extension.equals("gif")
					|| extension.equals("tif")
					|| extension.equals("tiff")
					|| extension.equals("png");
		}
		return false;
	}

	@Override
	public String getDescription() {
		return "Images";
	}
}
