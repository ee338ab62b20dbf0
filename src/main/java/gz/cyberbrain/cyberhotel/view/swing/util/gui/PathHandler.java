package gz.cyberbrain.cyberhotel.view.swing.util.gui;

/**
 * Handle the path to the images to use in the application.
 * 
 */
public class PathHandler {
	private static String location = null;

	static {
		// Class path root as a file path, with "%20" decoded to a space. getImagesPath ends in
		// "/", so callers append a file name such as "splash.png".
		location = ClassLoader.getSystemResource(".").getPath();
		location = location.replace("%20", " ");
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
