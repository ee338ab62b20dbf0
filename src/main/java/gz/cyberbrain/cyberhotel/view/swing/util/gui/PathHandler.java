package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Handle the path to the images to use in the application.
 * 
 */
public class PathHandler {
	private static String location = null;

	static {
		// Class path root as a file path, with escaped characters decoded. getImagesPath ends in
		// "/", so callers append a file name such as "splash.png".
		location = java.net.URI.create(ClassLoader.getSystemResource(".").toString()).getPath();
	}


	/**
	 * Get the path to the images.
	 * 
	 * @return The path to the images.
	 */
	public static String getImagesPath() {
		return location + "gz/cyberbrain/cyberhotel/view/swing/images/";
	}
}
