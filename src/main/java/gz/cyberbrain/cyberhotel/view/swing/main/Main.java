package gz.cyberbrain.cyberhotel.view.swing.main;

import gz.cyberbrain.cyberhotel.view.swing.login.LoginWindow;
import gz.cyberbrain.cyberhotel.view.swing.start.SplashScreen;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Point d'entrée de l'application : {@code CyberHotel}
 */
public class Main {

	/**
	 * Fonction principale qui créé une fentre de connection et met fin au
	 * SplashScreen.
	 * 
	 * @param args
	 *            Tableau de chaine de caractères optionnelles.
	 */
	public static void main(final String[] args) {
		SplashScreen splashScreen = SplashScreen.getInstance();
		splashScreen.setVisible(true);
		splashScreen.setInfoText(Locale.get("SplashScreen.lookAndFeel"));
		splashScreen.increase(10);
		try {
			// The look and feel is set before LoginWindow is built so that its components pick up
			// the system look. On failure only the trace is printed, and start-up continues with
			// the default look.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			// Disabled combo boxes then show black text.
			UIManager.put("ComboBox.disabledForeground", Color.BLACK);
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		splashScreen.increase(20);
		splashScreen.setInfoText(Locale.get("SplashScreen.graphicsEnvironment"));
		// Building this window advances the splash screen, so it must come before hideSplash().
		LoginWindow loginWindow = LoginWindow.getInstance();
		splashScreen.hideSplash();
		loginWindow.setVisible(true);
	}

}
