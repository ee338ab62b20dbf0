package gz.cyberbrain.cyberhotel.view.swing.util.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The texts shown by the view, read once from the messages file when the class loads.
 */
public class Locale {
	private static final String MESSAGES =
			"/gz/cyberbrain/cyberhotel/view/swing/util/locale/messages.properties";
	private static Properties messages = new Properties();

	static {
		// A missing or unreadable file leaves the table empty, so every key is shown as itself.
		InputStream stream = Locale.class.getResourceAsStream(MESSAGES);
		if (stream != null) {
			try {
				messages.load(new InputStreamReader(stream, "UTF-8"));
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
				}
			}
		}
	}


	/**
	 * Get the text of a key.
	 * 
	 * @param key The key of the text.
	 * @return The text, or the key itself when the file has no such key.
	 */
	public static String get(String key) {
		return messages.getProperty(key, key);
	}
}
