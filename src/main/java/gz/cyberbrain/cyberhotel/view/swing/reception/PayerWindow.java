package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payable;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Fenêtre de sélection d'un payeur parmi les payeurs potentiels.
 */
public class PayerWindow extends JDialog {

	/**
	 * Numéro de série UID.
	 */
	private final static long	serialVersionUID	= 1L;

	/**
	 * Observer de cette fenêtre.
	 */
	private Payable				observer			= null;

	/**
	 * Panneau conteneur de cette fenêtre.
	 */
	private JPanel				jContentPane		= null;

	/**
	 * Label pour les clients particuliers.
	 */
	private JLabel				particularsLabel	= null;

	/**
	 * Label pour les agences de voyages.
	 */
	private JLabel				agenciesLabel		= null;

	/**
	 * Label pour les entreprises.
	 */
	private JLabel				companiesLabel		= null;

	/**
	 * Composant défilant pour les particuliers à afficher.
	 */
	private JScrollPane			particularsScrollPane;

	/**
	 * Composant défilant pour les agences à afficher.
	 */
	private JScrollPane			agenciesScrollPane;

	/**
	 * Composant défilant pour les entreprises à afficher.
	 */
	private JScrollPane			companiesScrollPane;

	/**
	 * Bouton d'acceptation du choix défini.
	 */
	private JButton				acceptButton;

	/**
	 * Bouton d'annulation du choix définis.
	 */
	private JButton				cancelButton;

	/**
	 * Composant principal pour les particuliers.
	 */
	private JList				particularsList		= null;

	/**
	 * Composant principal pour les agences.
	 */
	private JList				agenciesList		= null;

	/**
	 * Composant principal pour les entreprises.
	 */
	private JList				companiesList		= null;

	/**
	 * Constructeur par défaut de la classe paramètrant la fenêtre.
	 */
	public PayerWindow() {
		// The dialog is modal and owned by the main window: setVisible(true) blocks the caller
		// until the dialog is disposed.
		super(MainWindow.getInstance(), true);
		initialize();
	}

	public Payable getObserver() {
		return observer;
	}

	public void setObserver(Payable observer) {
		this.observer = observer;
	}

	/**
	 * Initilisation des élements formant cette fenêtre.
	 */
	private void initialize() {
		// The size is fixed to suit the absolute layout: three 178-pixel list columns at x 23, 217
		// and 409, with the buttons below at y 387.
		this.setSize(611, 445);
		this.setContentPane(getJContentPane());
		this.setTitle(Locale.get("PayerWindow.title"));
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowListener() {

			public void windowActivated(final WindowEvent event) {
				// Ne fait rien.
			}

			public void windowClosed(final WindowEvent arg0) {
				// With DISPOSE_ON_CLOSE, every way out (title-bar close, accept and cancel) ends
				// here, so the selections are cleared whenever the dialog goes.
				clean();
			}

			public void windowClosing(final WindowEvent arg0) {
				// Ne fait rien.
			}

			public void windowDeactivated(final WindowEvent event) {
				// Ne fait rien.
			}

			public void windowDeiconified(final WindowEvent event) {
				// Ne fait rien.
			}

			public void windowIconified(final WindowEvent event) {
				// Ne fait rien.
			}

			public void windowOpened(final WindowEvent event) {
				// Ne fait rien.
			}
		});
	}

	/**
	 * Créé le panneau principal de cette fenêtre.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			companiesLabel = new JLabel();
			companiesLabel.setBounds(new Rectangle(477, 30, 65, 16));
			companiesLabel.setText(Locale.get("PayerWindow.companiesLabel"));
			agenciesLabel = new JLabel();
			agenciesLabel.setBounds(new Rectangle(275, 30, 65, 16));
			agenciesLabel.setText(Locale.get("PayerWindow.agenciesLabel"));
			particularsLabel = new JLabel();
			particularsLabel.setBounds(new Rectangle(69, 30, 88, 16));
			particularsLabel.setText(Locale.get("PayerWindow.particularsLabel"));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(particularsLabel, null);
			jContentPane.add(agenciesLabel, null);
			jContentPane.add(companiesLabel, null);
			jContentPane.add(getParticularsScrollPane(), null);
			jContentPane.add(getAgenciesScrollPane(), null);
			jContentPane.add(getCompaniesScrollPane(), null);
			jContentPane.add(getAcceptButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}

	/**
	 * Créé l'atelier défilant pour les particuliers.
	 */
	private JScrollPane getParticularsScrollPane() {
		if (particularsScrollPane == null) {
			particularsScrollPane = new JScrollPane();
			particularsScrollPane.setBounds(new Rectangle(23, 49, 178, 330));
			particularsScrollPane.setViewportView(getParticularsList());
		}
		return particularsScrollPane;
	}

	/**
	 * Créé l'atelier défilant pour les agences.
	 */
	private JScrollPane getAgenciesScrollPane() {
		if (agenciesScrollPane == null) {
			agenciesScrollPane = new JScrollPane();
			agenciesScrollPane.setBounds(new Rectangle(217, 49, 178, 330));
			agenciesScrollPane.setViewportView(getAgenciesList());
		}
		return agenciesScrollPane;
	}

	/**
	 * Créé l'atelier défilant pour les entreprises.
	 */
	private JScrollPane getCompaniesScrollPane() {
		if (companiesScrollPane == null) {
			companiesScrollPane = new JScrollPane();
			companiesScrollPane.setBounds(new Rectangle(409, 49, 178, 330));
			companiesScrollPane.setViewportView(getCompaniesList());
		}
		return companiesScrollPane;
	}

	/**
	 * Fixe l'evenement associé au click du bouton.
	 */
	private JButton getAcceptButton() {
		if (acceptButton == null) {
			acceptButton = new JButton();
			acceptButton.setText(Locale.get("PayerWindow.acceptButton"));
			acceptButton.setBounds(new Rectangle(433, 387, 77, 18));
			acceptButton.addActionListener(new ActionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void actionPerformed(final ActionEvent arg0) {
					// If more than one list still holds a selection, the later check wins:
					// companies over agencies over particulars.
					TextItem payer = null;
					if (!getParticularsList().isSelectionEmpty()) {
						payer = (TextItem) getParticularsList().getSelectedValue();
					}
					if (!getAgenciesList().isSelectionEmpty()) {
						payer = (TextItem) getAgenciesList().getSelectedValue();
					}
					if (!getCompaniesList().isSelectionEmpty()) {
						payer = (TextItem) getCompaniesList().getSelectedValue();
					}
					// With nothing selected the observer is not told and the dialog just closes.
					// With a selection, setObserver must have been called first, or getObserver()
					// returns null and this throws a NullPointerException.
					if (payer != null) {
						getObserver().setPayer(payer.getId(), payer.getText());
					}
					dispose();
				}
			});
		}
		return acceptButton;
	}

	/**
	 * @return le bouton pour annuler
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText(Locale.get("PayerWindow.cancelButton"));
			cancelButton.setBounds(new Rectangle(515, 387, 77, 18));
			cancelButton.addActionListener(new ActionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void actionPerformed(final ActionEvent e) {
					// windowClosed clears the lists again after dispose(); a second clear of an
					// empty selection changes nothing.
					clean();
					dispose();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Liste les particuliers.
	 * 
	 * @return Liste JList adaptée.
	 */
	private JList getParticularsList() {
		if (particularsList == null) {
			// The adapter is read once, on first access. Fresh data needs a new PayerWindow.
			particularsList = new JList(new ParticularListAdapter().load());
			particularsList.addListSelectionListener(new ListSelectionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void valueChanged(final ListSelectionEvent evt) {
					// A selection made here clears the other two lists, so accept normally
					// finds a single choice.
					if (!getParticularsList().isSelectionEmpty()) {
						getAgenciesList().clearSelection();
						getCompaniesList().clearSelection();
					}
				}

			});
		}
		return particularsList;
	}

	/**
	 * Liste les agences.
	 * 
	 * @return Liste JList adaptée.
	 */
	private JList getAgenciesList() {
		if (agenciesList == null) {
			agenciesList = new JList(new AgencyListAdapter().load());
			agenciesList.addListSelectionListener(new ListSelectionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void valueChanged(final ListSelectionEvent evt) {
					// A selection made here clears the particulars and companies lists.
					if (!getAgenciesList().isSelectionEmpty()) {
						getParticularsList().clearSelection();
						getCompaniesList().clearSelection();
					}
				}

			});
		}
		return agenciesList;
	}

	/**
	 * Liste les entreprises.
	 * 
	 * @return Liste JList adaptée.
	 */
	private JList getCompaniesList() {
		if (companiesList == null) {
			companiesList = new JList(new CompanyListAdapter().load());
			companiesList.addListSelectionListener(new ListSelectionListener() {

				/**
				 * {@inheritDoc}
				 */
				public void valueChanged(final ListSelectionEvent evt) {
					// A selection made here clears the particulars and agencies lists.
					if (!getCompaniesList().isSelectionEmpty()) {
						getParticularsList().clearSelection();
						getAgenciesList().clearSelection();
					}
				}

			});
		}
		return companiesList;
	}

	/**
	 * Efface la sélection faite sur celle-ci.
	 */
	public void clean() {
		// Also called from outside this class. Each clear fires that list's selection listener,
		// which leaves the other two lists alone once its own selection is empty.
		getParticularsList().clearSelection();
		getAgenciesList().clearSelection();
		getCompaniesList().clearSelection();
	}

}
