/*
 * Shows a borderless 500x90 window centered on the screen, with a background image, a progress bar
 * near the bottom and a line of white status text above it. One shared instance is built on the
 * first getInstance call. Its components are built lazily: initialize asks for the content pane,
 * which pulls in the image panel, which in turn pulls in the bar panel and the info panel. Callers
 * move the bar with increase and change the text with setInfoText. hideSplash later disposes both
 * the window and its hidden owner frame on the event dispatch thread.
 */
package gz.cyberbrain.cyberhotel.view.swing.start;

import gz.cyberbrain.cyberhotel.view.swing.util.gui.PathHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * SplashScreen.
 * 
 */
public class SplashScreen extends JWindow {
	private static final long serialVersionUID = 1L;
	private static SplashScreen splashScreen = null;
	/**
	 * Hidden frame created when the class loads and used only as the window's owner; hideSplash
	 * disposes it together with the window.
	 */
	private static Frame owner = new Frame();
	private JPanel barPanel = null;
	private JProgressBar jProgressBar = null;
	private JPanel jContentPane = null;
	private JPanel imagePanel = null;
	/**
	 * The images path ends in "/", so a bare file name such as "splash.png" can be appended to it.
	 */
	private String path = PathHandler.getImagesPath();
	private JLabel infoLabel = null;
	private JPanel infoPanel = null;

	private SplashScreen(Frame owner) {
		super(owner);
		initialize();
	}

	/**
	 * for access to the same instance throughout the application.
	 * 
	 * @return
	 */
	public static SplashScreen getInstance() {
		// The first call builds and lays out the window; every later call returns that same
		// object.
		if (splashScreen == null) {
			splashScreen = new SplashScreen(owner);
		}

		return splashScreen;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// Matches the image panel bounds, so the background image fills the whole window.
		setSize(500, 90);
		setContentPane(getJContentPane());
		// Center the window.
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// For example, on a 1920x1080 screen this gives x = (1920 - 500) / 2 = 710 and y = (1080 -
		// 90) / 2 = 495.
		setLocation((screen.width - getWidth()) / 2,
				(screen.height - getHeight()) / 2);
	}

	/**
	 * This method initializes barPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getBarPanel() {
		if (barPanel == null) {
			barPanel = new JPanel();
			barPanel.setLayout(new BorderLayout());
			// The bar is 5 pixels tall at y 69 and spans x 15 to 488, so it stays inside the
			// 500x90 image.
			barPanel.setBounds(new Rectangle(15, 69, 473, 5));
			barPanel.add(getJProgressBar(), BorderLayout.CENTER);
			// The panel is see-through so the image behind it shows around the bar.
			barPanel.setOpaque(false);
		}
		return barPanel;
	}

	/**
	 * It initialize jProgressBar
	 * 
	 * @return
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setBackground(Color.WHITE);
			jProgressBar.setForeground(Color.MAGENTA);
		}
		return jProgressBar;
	}

	/**
	 * It initialize jContentPane
	 * 
	 * @return
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, the image panel's setBounds decides its size and place.
			jContentPane.setLayout(null);
			jContentPane.add(getImagePanel(), null);
		}
		return jContentPane;
	}

	/**
	 * It initialize infoLabel.
	 * 
	 * @return
	 */
	private JLabel getInfoLabel() {
		if (infoLabel == null) {
			infoLabel = new JLabel();
			infoLabel.setForeground(Color.WHITE);
			// These bounds are relative to infoPanel.
			infoLabel.setBounds(new Rectangle(2, 2, 492, 12));
			infoLabel.setOpaque(false);
		}

		return infoLabel;
	}

	/**
	 * Initializes imagePanel.
	 * 
	 * @return imagePanel : JPanel
	 */
	private JPanel getImagePanel() {
		if (imagePanel == null) {
			imagePanel = new JPanel();
			imagePanel.setLayout(null);
			imagePanel.setBounds(new Rectangle(0, 0, 500, 90));
			imagePanel.add(getBarPanel(), null);
			imagePanel.add(getInfoPanel(), null);
			// The image label is added after the two panels, so Swing paints it beneath them and
			// it acts as the background.
			JLabel imageLabel = new JLabel(new ImageIcon(path + "splash.png"));
			imageLabel.setBounds(0, 0, 500, 90);
			imagePanel.add(imageLabel);
		}

		return imagePanel;
	}

	/**
	 * Advances the progress bar by the given value, capped at 100.
	 * 
	 * @param value
	 */
	public void increase(final int value) {
		// For example, two calls of 40 and then 70 give 40 + 70 = 110, which is capped to 100, the
		// bar's default maximum.
		int newValue = getJProgressBar().getValue() + value;
		if (newValue > 100) {
			newValue = 100;
		}
		getJProgressBar().setValue(newValue);
	}

	public void setInfoText(final String text) {
		getInfoLabel().setText(text);
	}

	public void hideSplash() {
		// invokeLater queues the disposal on the event dispatch thread, so this method can be
		// called from any thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				SplashScreen.owner.dispose();
				SplashScreen.this.dispose();
			}
		});
	}

	/**
	 * Initializes infoPanel.
	 * 
	 * @return The infoPanel.
	 */
	private JPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new JPanel();
			infoPanel.setLayout(null);
			infoPanel.setBounds(new Rectangle(5, 50, 495, 15));
			infoPanel.add(getInfoLabel(), null);
			infoPanel.setOpaque(false);
		}

		return infoPanel;
	}
}
