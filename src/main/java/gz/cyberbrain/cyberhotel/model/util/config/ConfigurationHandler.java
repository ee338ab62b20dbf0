package gz.cyberbrain.cyberhotel.model.util.config;

import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the program read from the cyberhotel.properties file on the class path.
 */
public class ConfigurationHandler {

	private static final String SETTINGS_FILE = "cyberhotel.properties";

	/**
	 * Code of the concept under which stays are charged.
	 */
	public static String STAY_CONCEPT;

	static {
		try {
			init();
		} catch (InternalErrorException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Reads the settings again. They are also read when the class is loaded, so calling this is
	 * only needed to pick up a changed file.
	 */
	public static void init() throws InternalErrorException {
		Properties settings = new Properties();
		InputStream in = ConfigurationHandler.class.getClassLoader().getResourceAsStream(SETTINGS_FILE);
		try {
			settings.load(in);
			in.close();
		} catch (IOException e) {
			throw new InternalErrorException(e);
		}
		STAY_CONCEPT = settings.getProperty("stay.concept");
	}
}
