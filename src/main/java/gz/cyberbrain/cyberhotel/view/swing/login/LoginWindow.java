package gz.cyberbrain.cyberhotel.view.swing.login;

import gz.cyberbrain.cyberhotel.security.SecurityHandler;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.start.SplashScreen;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.Timer;

import org.acegisecurity.BadCredentialsException;

/**
 * Fenêtre d'authentification de l'application CyberHotel.
 */
public class LoginWindow extends JFrame {

	/**
	 * Numéro de série UID.
	 */
	private final static long	serialVersionUID	= 1L;

	/**
	 * Instance unique de la classe.
	 */
	private static LoginWindow	loginWindow			= null;

	/**
	 * Panneau du contenu de la fenêtre.
	 */
	private JPanel				jContentPane		= null;

	/**
	 * Label du login de l'utilisateur.
	 */
	private JLabel				loginLabel			= null;

	/**
	 * Label du mot de passe de l'utilisateur.
	 */
	private JLabel				passwordLabel		= null;

	/**
	 * Champs de saisie du login.
	 */
	private JTextField			loginTextField		= null;

	/**
	 * Champs de saisie du mot de passe.
	 */
	private JPasswordField		jPasswordField		= null;

	/**
	 * Bouton pour valider saisie utilisateur.
	 */
	private JButton				loginButton			= null;

	/**
	 * Bouton pour quitter l'application sans s'authentifier.
	 */
	private JButton				exitButton			= null;

	/**
	 * JLabel pour afficher les erreurs.
	 */
	private JLabel				errorsLabel			= null;

	/**
	 * Label servant à faire une séparation entre des éléments graphiques.
	 */
	private JLabel				separatorLabel		= null;

	/**
	 * Label accueillant le logo de l'application.
	 */
	private JLabel				logoLabel			= null;

	/**
	 * Fenêtre de présentation de l'application.
	 */
	private SplashScreen		splashScreen		= null;

	/**
	 * Constructeur par défaut de la classe.
	 */
	private LoginWindow() {
		// The splash screen is fetched before initialize() because the window build advances its
		// progress bar and text.
		super();
		splashScreen = SplashScreen.getInstance();
		initialize();
	}

	/**
	 * Exporte l'instance unique de la classe.
	 * 
	 * @return {@link LoginWindow} en cours d'exécution.
	 */
	public static LoginWindow getInstance() {
		// The first call builds the whole window, including its splash-screen updates. Later calls
		// return that same frame, which is how the action listeners below reach it.
		if (loginWindow == null) {
			loginWindow = new LoginWindow();
		}
		return loginWindow;
	}

	/**
	 * Initialise la fenêtre d'authentification (deux tiers de l'écran,
	 * centrée).
	 */
	private void initialize() {
		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		Rectangle maximumWindowBounds = graphicsEnvironment.getMaximumWindowBounds();
		// The window takes two thirds of the usable screen area, offset by one sixth on each axis
		// so it is centred. For example, 1920 x 1040 bounds give a 1280 x 693 window at (320,
		// 173).
		this.setSize(Math.round(new Float(0.6666666666666666 * maximumWindowBounds.width)
				.floatValue()), Math.round(new Float(0.6666666666666666 * maximumWindowBounds.height)
				.floatValue()));
		this.setLocation(Math.round(new Float(0.16666666666666666
				* maximumWindowBounds.width).floatValue()), Math.round(new Float(
				0.16666666666666666 * maximumWindowBounds.height).floatValue()));
		splashScreen.increase(20);
		splashScreen.setInfoText(Locale.get("SplashScreen.windowEnvironment"));
		this.setContentPane(getJContentPane());
		// This must happen before the frame becomes displayable. The look and feel then draws the
		// title bar and border through the root pane.
		this.setUndecorated(true);
		this.getRootPane().setWindowDecorationStyle(JRootPane.FRAME);
		this.setTitle(Locale.get("MainWindow.title"));
	}

	/**
	 * Initialise le panneau principal de la fenêtre.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			logoLabel = new JLabel();
			logoLabel.setBounds(new Rectangle(499, 26, 208, 63));
			logoLabel.setText("");
			separatorLabel = new JLabel();
			separatorLabel.setBounds(new Rectangle(457, 28, 21, 429));
			separatorLabel.setText("");
			errorsLabel = new JLabel();
			errorsLabel.setBounds(new Rectangle(501, 370, 161, 16));
			errorsLabel.setText("");
			passwordLabel = new JLabel();
			passwordLabel.setBounds(new Rectangle(500, 430, 80, 16));
			passwordLabel.setText(Locale.get("LoginWindow.passwordLabel"));
			loginLabel = new JLabel();
			loginLabel.setBounds(new Rectangle(500, 400, 40, 16));
			loginLabel.setText(Locale.get("LoginWindow.loginLabel"));
			splashScreen.increase(40);
			splashScreen.setInfoText(Locale.get("SplashScreen.loginWindow"));
			jContentPane = new JPanel();
			// Absolute layout: every component keeps the pixel bounds set here, whatever size the
			// window was given above.
			jContentPane.setLayout(null);
			jContentPane.setBackground(Color.BLUE);
			jContentPane.add(loginLabel, null);
			jContentPane.add(passwordLabel, null);
			jContentPane.add(getLoginTextField(), null);
			jContentPane.add(getJPasswordField(), null);
			jContentPane.add(getLoginButton(), null);
			jContentPane.add(getExitButton(), null);
			splashScreen.increase(20);
			jContentPane.add(errorsLabel, null);
			jContentPane.add(separatorLabel, null);
			jContentPane.add(logoLabel, null);
		}
		return jContentPane;
	}

	/**
	 * Champs de saisie du login.
	 */
	private JTextField getLoginTextField() {
		if (loginTextField == null) {
			loginTextField = new JTextField();
			loginTextField.setBounds(new Rectangle(567, 400, 95, 20));
		}
		return loginTextField;
	}

	/**
	 * Champs de saisie du mot de passe.
	 */
	private JPasswordField getJPasswordField() {
		if (jPasswordField == null) {
			jPasswordField = new JPasswordField();
			jPasswordField.setBounds(new Rectangle(567, 430, 95, 20));
		}
		return jPasswordField;
	}

	/**
	 * Initialisation du bouton principal de connection.
	 */
	private JButton getLoginButton() {
		if (loginButton == null) {
			loginButton = new JButton();
			loginButton.setText(Locale.get("LoginWindow.loginButton"));
			loginButton.setBounds(new Rectangle(500, 460, 75, 16));
			loginButton.addActionListener(new ActionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void actionPerformed(final ActionEvent e) {
					try {
						// Only BadCredentialsException is handled, so any other exception leaves
						// this window unchanged. On success the main window is shown before this
						// one is hidden, so one of them is always visible.
						SecurityHandler.setSecureContext(loginTextField.getText(),
								new String(jPasswordField.getPassword()));
						MainWindow mainWindow = MainWindow.getInstance();
						mainWindow.setVisible(true);
						LoginWindow loginWindow = LoginWindow.getInstance();
						loginWindow.setVisible(false);
					} catch (BadCredentialsException f) {
						// The message stays in place until a later successful login hides the
						// window.
						errorsLabel.setText(Locale.get("LoginWindow.errorsLabel"));
						errorsLabel.setForeground(Color.RED);
						LoginWindow loginWindow = LoginWindow.getInstance();
						loginWindow.shake();
					}
				}
			});
		}
		return loginButton;
	}

	/**
	 * Initialisation du bouton de sortie classique.
	 */
	private JButton getExitButton() {
		if (exitButton == null) {
			exitButton = new JButton();
			exitButton.setText(Locale.get("LoginWindow.exitButton"));
			exitButton.setBounds(new Rectangle(587, 460, 75, 16));
			exitButton.addActionListener(new ActionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void actionPerformed(final ActionEvent e) {
					// Nothing here calls System.exit. The JVM ends only once no displayable window
					// or other non-daemon thread remains.
					LoginWindow loginWindow = LoginWindow.getInstance();
					loginWindow.setVisible(false);
					loginWindow.dispose();
				}
			});
		}
		return exitButton;
	}

	/**
	 * Fait vibrer la fenêtre.
	 */
	private void shake() {
		final LoginWindow loginWindow = getInstance();
		// Each pass moves -15, +15, +15 and -15 pixels, so the window swings 15 px either way and
		// ends where it started. The eight passes are played one move per timer tick on the event
		// thread, so each position is shown before the next. Each position is taken from the start
		// point, as the window system may report a move back only after the next tick.
		final int[] offsets = { -15, 0, 15, 0 };
		final int x = loginWindow.getX();
		final Timer timer = new Timer(20, null);
		timer.addActionListener(new ActionListener() {

			private int	step	= 0;

			/**
			 * {@inheritDoc}
			 */
			public void actionPerformed(final ActionEvent e) {
				if (step >= 8 * offsets.length) {
					timer.stop();
					return;
				}
				loginWindow.setLocation(x + offsets[step % offsets.length], loginWindow.getY());
				step++;
			}
		});
		timer.start();
	}

}
