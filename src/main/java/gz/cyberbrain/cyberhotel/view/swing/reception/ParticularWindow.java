/*
 * Builds one shared Swing internal frame for entering or editing a person's client record across
 * three tabs. The form is turned into a map of named attributes for a SaveAdapter. Widgets are
 * created lazily by their getters. fill loads a record into the widgets. The save button reads
 * them back into a map, passes it to the adapter, and then checks ErrorsHandler. It either flags
 * the first failing field or confirms and reloads the owning list window. clean puts the form back
 * to its defaults, and a frame listener rebuilds the list-backed combo boxes on each activation
 * while keeping their selections by index.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AddressController;
import gz.cyberbrain.cyberhotel.controller.BankListAdapter;
import gz.cyberbrain.cyberhotel.controller.CardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.RoomTypeWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.AlphanumericDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateFormat;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.text.Document;

/**
 * The suppression covers calls such as new Long(0) in getCompanyComboBox, a deprecated boxing
 * constructor.
 */
@SuppressWarnings("deprecation")
public class ParticularWindow extends FillableWindow {
	private static final long serialVersionUID = 1L;
	/**
	 * Once created, this instance is handed out by every getInstance call. Closing the frame
	 * disposes it but keeps the object for reuse, so clean() is what makes the next opening start
	 * empty.
	 */
	private static ParticularWindow particularWindow = null;

	/**
	 * The save handler casts this to Long, so any value set here must be a Long or null.
	 */
	private Serializable id = null;
	/**
	 * Receives the attribute map built by the save button. save is called on it without a null
	 * check, so it must be set before the user can press save.
	 */
	private SaveAdapter saveAdapter = null;
	/**
	 * The save handler casts this to ListWindow and calls loadList on it, so it must be a
	 * ListWindow whenever a save succeeds.
	 */
	private JInternalFrame owner = null;
	/**
	 * Filled by the save handler just before the confirmation dialog reads them back through the
	 * getters.
	 */
	private String dialogTitle = null;
	private String dialogMessage = null;
	private JPanel jContentPane = null;
	/**
	 * Top strip for info and error text. Activation does not null it, so a panel passed to
	 * setInfoPanel is the one the rebuilt content pane picks up.
	 */
	private InfoPanel infoPanel = null;
	private JPanel firstPanel = null;
	private JLabel nameLabel = null;
	private JLabel firstSurmaneLabel = null;
	private JLabel secondSurnameLabel = null;
	private JTextField nameTextField = null;
	private JTextField firstSurnameTextField = null;
	private JTextField secondSurnameTextField = null;
	private JLabel countryLabel = null;
	private JLabel provinceLabel = null;
	private JLabel localityLabel = null;
	private JLabel dwellingPlaceLabel = null;
	private JLabel phone1Label = null;
	private JLabel phone2Label = null;
	private JLabel faxLabel = null;
	private JLabel emailLabel = null;
	private JLabel webLabel = null;
	private JLabel notesLabel = null;
	private JTextField dwellingPlaceTextField = null;
	private JTextField phone1TextField = null;
	private JTextField phone2TextField = null;
	private JTextField faxTextField = null;
	private JTextField emailTextField = null;
	private JTextField webTextField = null;
	private JTabbedPane jTabbedPane = null;
	private JLabel streetLabel = null;
	private JTextField streetTextField = null;
	private JLabel bornLabel = null;
	private JFormattedTextField bornTextField = null;
	private JComboBox countryComboBox = null;
	private JComboBox provinceComboBox = null;
	private JComboBox localityComboBox = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private JPanel secondPanel = null;
	private JLabel documentTypeLabel = null;
	private JComboBox documentTypeComboBox = null;
	private JLabel documentNumberLabel = null;
	private JTextField documentNumberTextField = null;
	private JLabel expeditionLabel = null;
	private JFormattedTextField expeditionTextField = null;
	private JLabel expirationLabel = null;
	private JFormattedTextField expirationTextField = null;
	private JRadioButton maleRadioButton = null;
	private JRadioButton femaleRadioButton = null;
	private ButtonGroup buttonGroup = null;
	private JLabel nationalityLabel = null;
	private JComboBox nationalityComboBox = null;
	private JPanel thirdPanel = null;
	private JLabel payModeLabel = null;
	private JComboBox payModeComboBox = null;
	private JLabel accountNumLabel = null;
	private JTextField accountNumTextField = null;
	private JLabel cardNumLabel = null;
	private JTextField cardNumTextField = null;
	private JLabel voucherNumLabel = null;
	private JTextField voucherNumTextField = null;
	private JLabel bankLabel = null;
	private JComboBox bankComboBox = null;
	private JLabel cardLabel = null;
	private JComboBox cardComboBox = null;
	private JLabel companyLabel = null;
	private JComboBox companyComboBox = null;
	private JLabel jobLabel = null;
	private JTextField jobTextField = null;
	private JLabel clientTypeLabel = null;
	private JComboBox clientTypeComboBox = null;
	private JScrollPane jScrollPane = null;
	private JTextArea jTextArea = null;
	
	/**
	 * Private, so getInstance is the only way to get the frame. initialize runs once per instance;
	 * it builds the content pane and attaches the frame listener.
	 */
	private ParticularWindow() {
		super("", false, true, false, true);
		initialize();
	}
	
	/**
	 * The check-then-create has no locking. The handlers in this class reach it on the Swing event
	 * thread.
	 */
	public static ParticularWindow getInstance() {
		if (particularWindow == null) {
			particularWindow = new ParticularWindow();
		}
		return particularWindow;
	}
	
	@Override
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter() {
		return saveAdapter;
	}
	
	public JInternalFrame getOwner() {
		return owner;
	}
	
	public void setOwner(JInternalFrame owner) {
		this.owner = owner;
	}
	
	public String getDialogMessage() {
		return dialogMessage;
	}

	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}
	
	/**
	 * Carried into the saved map under "id"; fill does not touch it, so the caller sets it
	 * separately when loading a record.
	 */
	public void setId(Serializable id) {
		this.id = id;
	}
	
	public Serializable getId() {
		return id;
	}
	
	private void initialize() {
		// Children use fixed bounds under a null layout, so this size must contain them. The tab
		// pane spans y 59 to 425 (59 + 366), and the buttons span y 438 to 458 (438 + 20), inside
		// the 501 height.
		this.setSize(704, 501);
		// dispose fires internalFrameClosed, and the listener below answers that with clean(), so
		// each reopening starts from defaults.
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		this.setContentPane(getJContentPane());
		
		// On activation the frame rebuilds every list-backed combo box, so their items are read
		// again from AddressController and the list adapters. Selections saved at deactivation are
		// then put back by index.
		this.addInternalFrameListener(new InternalFrameAdapter() {
			// These start at 0, so the first activation selects the first tab and the first entry
			// of each non-empty box.
			private int selectedTab = 0;
			private int selectedPayMode = 0;
			private int selectedBank = 0;
			private int selectedCard = 0;
			private int selectedCountry = 0;
			private int selectedProvince = 0;
			private int selectedLocality = 0;
			private int selectedNationality = 0;
			private int selectedDocumentType = 0;
			private int selectedClientType = 0;
		
			// Runs after any dispose, including the one from the cancel button, which has already
			// cleaned the form.
			public void internalFrameClosed(InternalFrameEvent evt) {
				ParticularWindow.getInstance().clean();
			}
			
			public void internalFrameActivated(InternalFrameEvent evt) {
				// Only the containers and the list-backed combo boxes are dropped. Text fields,
				// radio buttons, the pay mode box, the buttons, the scroll pane and the info panel
				// are kept, so typed text survives and those widgets are re-added to the new
				// panels.
				jContentPane = null;
				jTabbedPane = null;
				firstPanel = null;
				secondPanel = null;
				thirdPanel = null;
				bankComboBox = null;
				cardComboBox = null;
				countryComboBox = null;
				provinceComboBox = null;
				localityComboBox = null;
				nationalityComboBox = null;
				documentTypeComboBox = null;
				companyComboBox = null;
				clientTypeComboBox = null;
				// Has to run before the restores: getJContentPane calls the panel getters, which
				// build the new combo boxes that the following lines select into.
				ParticularWindow.getInstance().setContentPane(getJContentPane());
				getJTabbedPane().setSelectedIndex(selectedTab);
				// Selections are restored by index, not by item. An index saved as -1 (nothing
				// selected) clears the selection again. The guards skip indices that a reloaded
				// list no longer reaches, where setting them would throw.
				if (getPayModeComboBox().getItemCount() != 0) {
					// Setting this index fires the pay mode listener. That listener sets the
					// enabled state of the newly built bank and card boxes, which otherwise start
					// enabled.
					getPayModeComboBox().setSelectedIndex(selectedPayMode);
				}
				if (selectedBank < getBankComboBox().getItemCount()) {
					getBankComboBox().setSelectedIndex(selectedBank);
				}
				if (selectedCard < getCardComboBox().getItemCount()) {
					getCardComboBox().setSelectedIndex(selectedCard);
				}
				// Order matters here. Setting the country fires its listener, which replaces the
				// province model and selects its first entry. Setting the province then replaces
				// the locality model. Restoring in country, province, locality order lets each
				// saved index land in the list rebuilt for the saved parent.
				if (selectedCountry < getCountryComboBox().getItemCount()) {
					getCountryComboBox().setSelectedIndex(selectedCountry);
				}
				if (selectedProvince < getProvinceComboBox().getItemCount()) {
					getProvinceComboBox().setSelectedIndex(selectedProvince);
				}
				if (selectedLocality < getLocalityComboBox().getItemCount()) {
					getLocalityComboBox().setSelectedIndex(selectedLocality);
				}
				if (selectedNationality < getNationalityComboBox().getItemCount()) {
					getNationalityComboBox().setSelectedIndex(selectedNationality);
				}
				// The document type and client type boxes are rebuilt with fixed items, so a
				// non-empty check is enough for them.
				if (getDocumentTypeComboBox().getItemCount() != 0) {
					getDocumentTypeComboBox().setSelectedIndex(selectedDocumentType);
				}
				if (getClientTypeComboBox().getItemCount() != 0) {
					getClientTypeComboBox().setSelectedIndex(selectedClientType);
				}
			}
			
			// Records plain indices, -1 where a box has no selection. The activation handler reads
			// them back just after the boxes have been rebuilt.
			public void internalFrameDeactivated(InternalFrameEvent evt) {
				selectedTab = getJTabbedPane().getSelectedIndex();
				selectedPayMode = getPayModeComboBox().getSelectedIndex();
				selectedBank = getBankComboBox().getSelectedIndex();
				selectedCard = getCardComboBox().getSelectedIndex();
				selectedCountry = getCountryComboBox().getSelectedIndex();
				selectedProvince = getProvinceComboBox().getSelectedIndex();
				selectedLocality = getLocalityComboBox().getSelectedIndex();
				selectedNationality = getNationalityComboBox().getSelectedIndex();
				selectedDocumentType = getDocumentTypeComboBox().getSelectedIndex();
				selectedClientType = getClientTypeComboBox().getSelectedIndex();
			}
		});
	}
	
	/**
	 * A null layout places every child by its own bounds. Nothing is resized when the frame
	 * changes size.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}
	
	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			// getWidth() is read when initialize first builds the content pane, after setSize, so
			// the strip is 704 wide and 50 high.
			infoPanel.setBounds(0, 0, getWidth(), 50);
		}
		return infoPanel;
	}
	
	/**
	 * jContentPane must already exist; initialize builds it in the constructor. With the null
	 * layout, the replacement shows only where its own bounds put it. It is also the panel that
	 * later activations add, since infoPanel is not reset there.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}
	
	/**
	 * The labels are recreated each time the panel is rebuilt. The text fields come from their
	 * getters and are reused, keeping their contents.
	 */
	private JPanel getFirstPanel() {
		if (firstPanel == null) {
			clientTypeLabel = new JLabel();
			clientTypeLabel.setBounds(new Rectangle(525, 16, 74, 16));
			clientTypeLabel.setText(Locale.get("ParticularWindow.clientTypeLabel"));
			jobLabel = new JLabel();
			jobLabel.setBounds(new Rectangle(385, 187, 86, 16));
			jobLabel.setText(Locale.get("ParticularWindow.jobLabel"));
			companyLabel = new JLabel();
			companyLabel.setBounds(new Rectangle(12, 187, 63, 16));
			companyLabel.setText(Locale.get("ParticularWindow.companyLabel"));
			bornLabel = new JLabel();
			bornLabel.setBounds(new Rectangle(349, 14, 91, 16));
			bornLabel.setText(Locale.get("ParticularWindow.bornLabel"));
			streetLabel = new JLabel();
			streetLabel.setBounds(new Rectangle(12, 158, 63, 16));
			streetLabel.setText(Locale.get("ParticularWindow.streetLabel"));
			notesLabel = new JLabel();
			notesLabel.setBounds(new Rectangle(11, 273, 38, 16));
			notesLabel.setText(Locale.get("ParticularWindow.notesLabel"));
			webLabel = new JLabel();
			webLabel.setBounds(new Rectangle(299, 243, 31, 16));
			webLabel.setText(Locale.get("ParticularWindow.webLabel"));
			emailLabel = new JLabel();
			emailLabel.setBounds(new Rectangle(11, 242, 38, 16));
			emailLabel.setText(Locale.get("ParticularWindow.emailLabel"));
			faxLabel = new JLabel();
			faxLabel.setBounds(new Rectangle(391, 214, 25, 16));
			faxLabel.setText(Locale.get("ParticularWindow.faxLabel"));
			phone2Label = new JLabel();
			phone2Label.setBounds(new Rectangle(223, 214, 25, 16));
			phone2Label.setText(Locale.get("ParticularWindow.phone2Label"));
			phone1Label = new JLabel();
			phone1Label.setBounds(new Rectangle(11, 214, 30, 16));
			phone1Label.setText(Locale.get("ParticularWindow.phone1Label"));
			dwellingPlaceLabel = new JLabel();
			dwellingPlaceLabel.setBounds(new Rectangle(385, 158, 86, 16));
			dwellingPlaceLabel.setText(Locale.get("ParticularWindow.dwellingPlaceLabel"));
			localityLabel = new JLabel();
			localityLabel.setBounds(new Rectangle(12, 127, 63, 16));
			localityLabel.setText(Locale.get("ParticularWindow.localityLabel"));
			provinceLabel = new JLabel();
			provinceLabel.setBounds(new Rectangle(12, 98, 63, 16));
			provinceLabel.setText(Locale.get("ParticularWindow.provinceLabel"));
			countryLabel = new JLabel();
			countryLabel.setBounds(new Rectangle(12, 72, 63, 16));
			countryLabel.setText(Locale.get("ParticularWindow.countryLabel"));
			secondSurnameLabel = new JLabel();
			secondSurnameLabel.setBounds(new Rectangle(349, 39, 91, 16));
			secondSurnameLabel.setText(Locale.get("ParticularWindow.secondSurnameLabel"));
			firstSurmaneLabel = new JLabel();
			firstSurmaneLabel.setBounds(new Rectangle(12, 39, 75, 15));
			firstSurmaneLabel.setText(Locale.get("ParticularWindow.firstSurnameLabel"));
			nameLabel = new JLabel();
			nameLabel.setBounds(new Rectangle(12, 14, 50, 15));
			nameLabel.setText(Locale.get("ParticularWindow.nameLabel"));
			firstPanel = new JPanel();
			firstPanel.setLayout(null);
			firstPanel.setSize(new Dimension(686, 346));
			firstPanel.add(nameLabel, null);
			firstPanel.add(firstSurmaneLabel, null);
			firstPanel.add(secondSurnameLabel, null);
			firstPanel.add(getNameTextField(), null);
			firstPanel.add(getFirstSurnameTextField(), null);
			firstPanel.add(getSecondSurnameTextField(), null);
			firstPanel.add(countryLabel, null);
			firstPanel.add(provinceLabel, null);
			firstPanel.add(localityLabel, null);
			firstPanel.add(dwellingPlaceLabel, null);
			firstPanel.add(phone1Label, null);
			firstPanel.add(phone2Label, null);
			firstPanel.add(faxLabel, null);
			firstPanel.add(emailLabel, null);
			firstPanel.add(webLabel, null);
			firstPanel.add(notesLabel, null);
			firstPanel.add(getDwellingPlaceTextField(), null);
			firstPanel.add(getPhone1TextField(), null);
			firstPanel.add(getPhone2TextField(), null);
			firstPanel.add(getFaxTextField(), null);
			firstPanel.add(getEmailTextField(), null);
			firstPanel.add(getWebTextField(), null);
			firstPanel.add(streetLabel, null);
			firstPanel.add(getStreetTextField(), null);
			firstPanel.add(bornLabel, null);
			firstPanel.add(getBornTextField(), null);
			firstPanel.add(getCountryComboBox(), null);
			firstPanel.add(getProvinceComboBox(), null);
			firstPanel.add(getLocalityComboBox(), null);
			firstPanel.add(companyLabel, null);
			firstPanel.add(getCompanyComboBox(), null);
			firstPanel.add(jobLabel, null);
			firstPanel.add(getJobTextField(), null);
			firstPanel.add(clientTypeLabel, null);
			firstPanel.add(getClientTypeComboBox(), null);
			firstPanel.add(getJScrollPane(), null);
		}
		return firstPanel;
	}
	
	private JTextField getNameTextField() {
		if (nameTextField == null) {
			nameTextField = new JTextField();
			nameTextField.setBounds(new Rectangle(94, 14, 230, 18));
		}
		return nameTextField;
	}
	
	private JTextField getFirstSurnameTextField() {
		if (firstSurnameTextField == null) {
			firstSurnameTextField = new JTextField();
			firstSurnameTextField.setBounds(new Rectangle(94, 37, 230, 18));
		}
		return firstSurnameTextField;
	}
	
	private JTextField getSecondSurnameTextField() {
		if (secondSurnameTextField == null) {
			secondSurnameTextField = new JTextField();
			secondSurnameTextField.setBounds(new Rectangle(444, 39, 230, 18));
		}
		return secondSurnameTextField;
	}
	
	private JTextField getDwellingPlaceTextField() {
		if (dwellingPlaceTextField == null) {
			dwellingPlaceTextField = new JTextField();
			dwellingPlaceTextField.setBounds(new Rectangle(476, 157, 198, 18));
		}
		return dwellingPlaceTextField;
	}
	
	private JTextField getPhone1TextField() {
		if (phone1TextField == null) {
			// Each phone and fax field gets its own IntegerDocument, because a Swing Document
			// holds the text of one field and cannot be shared.
			Document integerDocument = new IntegerDocument(15);
			phone1TextField = new JTextField(integerDocument, "", 15);
			phone1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
			phone1TextField.setBounds(new Rectangle(93, 214, 124, 18));
		}
		return phone1TextField;
	}
	
	private JTextField getPhone2TextField() {
		if (phone2TextField == null) {
			Document integerDocument = new IntegerDocument(15);
			phone2TextField = new JTextField(integerDocument, "", 15);
			phone2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
			phone2TextField.setBounds(new Rectangle(251, 214, 130, 18));
		}
		return phone2TextField;
	}
	
	private JTextField getFaxTextField() {
		if (faxTextField == null) {
			Document integerDocument = new IntegerDocument(15);
			faxTextField = new JTextField(integerDocument, "", 15);
			faxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
			faxTextField.setBounds(new Rectangle(419, 214, 130, 18));
		}
		return faxTextField;
	}
	
	private JTextField getEmailTextField() {
		if (emailTextField == null) {
			emailTextField = new JTextField();
			emailTextField.setBounds(new Rectangle(93, 242, 194, 18));
		}
		return emailTextField;
	}
	
	private JTextField getWebTextField() {
		if (webTextField == null) {
			webTextField = new JTextField();
			webTextField.setBounds(new Rectangle(335, 242, 338, 18));
		}
		return webTextField;
	}
	
	/**
	 * The tab order fixes the indices that inputErrors selects. Index 0 is the name, address and
	 * contact panel, 1 is the document panel and 2 is the payment panel.
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setBounds(new Rectangle(7, 59, 683, 366));
			jTabbedPane.add(Locale.get("ParticularWindow.firstTab"), getFirstPanel());
			jTabbedPane.add(Locale.get("ParticularWindow.secondTab"), getSecondPanel());
			jTabbedPane.add(Locale.get("ParticularWindow.thirdTab"), getThirdPanel());
		}
		return jTabbedPane;
	}
	
	private JTextField getStreetTextField() {
		if (streetTextField == null) {
			streetTextField = new JTextField();
			streetTextField.setBounds(new Rectangle(94, 157, 282, 18));
		}
		return streetTextField;
	}
	
	/**
	 * If the DateFormat constructor throws ParseException, the field stays null and this returns
	 * null. The next call tries again.
	 */
	private JFormattedTextField getBornTextField() {
		try {
			if (bornTextField == null) {
				bornTextField = new JFormattedTextField(new DateFormat());
				bornTextField.setBounds(new Rectangle(444, 14, 74, 18));
			}
		} catch (ParseException e) {}
		return bornTextField;
	}
	
	private JComboBox getCountryComboBox() {
		if (countryComboBox == null) {
			// A non-empty item array makes JComboBox select index 0. The province box, built next,
			// therefore starts with the first country's provinces.
			countryComboBox = new javax.swing.JComboBox(AddressController.countriesList().toArray());
			countryComboBox.setBounds(new Rectangle(94, 72, 213, 18));
			countryComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Runs on every selection, including re-selecting the same index, because
					// setSelectedIndex fires an action event even without a change. Selecting
					// province 0 then fires the province listener, which refreshes the localities
					// in turn.
					ComboBoxModel model = new DefaultComboBoxModel(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray());
					getProvinceComboBox().setModel(model);
					if (getProvinceComboBox().getItemCount() != 0) {
						getProvinceComboBox().setSelectedIndex(0);
					}
				}
			});
		}
		return countryComboBox;
	}
	
	private JComboBox getProvinceComboBox() {
		if (provinceComboBox == null) {
			// Reads the country box's current item, building the country box first if needed. Its
			// contents therefore follow whatever country is selected at build time.
			provinceComboBox = new javax.swing.JComboBox(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray());
			provinceComboBox.setBounds(new Rectangle(94, 98, 213, 18));
			provinceComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Uses both the country and the province name, since localities are looked up
					// under the pair.
					ComboBoxModel model = new DefaultComboBoxModel(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(), (String)getProvinceComboBox().getSelectedItem()).toArray());
					getLocalityComboBox().setModel(model);
					if (getLocalityComboBox().getItemCount() != 0) {
						getLocalityComboBox().setSelectedIndex(0);
					}
				}
			});
		}
		return provinceComboBox;
	}
	
	private JComboBox getLocalityComboBox() {
		if (localityComboBox == null) {
			// Built from the current country and province pair. The province listener replaces
			// this model whenever the province changes.
			localityComboBox = new javax.swing.JComboBox(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(), (String)getProvinceComboBox().getSelectedItem()).toArray());
			localityComboBox.setBounds(new Rectangle(94, 127, 213, 18));
		}
		return localityComboBox;
	}
	
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setText(Locale.get("ParticularWindow.saveButton"));
			saveButton.setBounds(new Rectangle(500, 438, 82, 20));
			saveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Most keys here are the ones fill reads back. fill expects item objects under
					// company, bank and card, while this map stores their ids.
					HashMap<String,Object> attrs = new HashMap<String,Object>();
					attrs.put("id", (Long)getId());
					// The address is stored as the id AddressController finds for the three
					// selected names, not as the names themselves.
					attrs.put("address", AddressController.findAddressId((String)getCountryComboBox().getSelectedItem(), (String)getProvinceComboBox().getSelectedItem(), (String)getLocalityComboBox().getSelectedItem()));
					attrs.put("street", getStreetTextField().getText());
					attrs.put("dwellingPlace", getDwellingPlaceTextField().getText());
					attrs.put("phone1", getPhone1TextField().getText());
					attrs.put("phone2", getPhone2TextField().getText());
					attrs.put("fax", getFaxTextField().getText());
					attrs.put("email", getEmailTextField().getText());
					attrs.put("web", getWebTextField().getText());
					// An empty bank list stores null. Otherwise the selected ImageItem's id is
					// stored, cast to Long.
					if (getBankComboBox().getItemCount() != 0) {
						attrs.put("bank", (Long)((ImageItem)getBankComboBox().getSelectedItem()).getId());
					} else {
						attrs.put("bank", null);
					}
					if (getCardComboBox().getItemCount() != 0) {
						attrs.put("card", (Long)((ImageItem)getCardComboBox().getSelectedItem()).getId());
					} else {
						attrs.put("card", null);
					}
					attrs.put("notes", getJTextArea().getText());
					attrs.put("name", getNameTextField().getText());
					attrs.put("firstSurname", getFirstSurnameTextField().getText());
					attrs.put("secondSurname", getSecondSurnameTextField().getText());
					// Dates travel as Calendar values parsed from the formatted field text by
					// DateOperations.
					attrs.put("bornDate", DateOperations.textToCalendar(getBornTextField().getText()));
					// Index 0 maps to "DNI" and 1 to "Pasaporte". Any other index, such as -1 with
					// nothing selected, keeps the default "DNI". fill matches these stored words,
					// not the localized labels in the box.
					String documentType = "DNI";
					switch (getDocumentTypeComboBox().getSelectedIndex()) {
					case 0: documentType = "DNI";
					        break;
					case 1: documentType = "Pasaporte";
					        break;
					}
					attrs.put("documentType", documentType);
					attrs.put("documentNumber", getDocumentNumberTextField().getText());
					attrs.put("expeditionDate", DateOperations.textToCalendar(getExpeditionTextField().getText()));
					attrs.put("expirationDate", DateOperations.textToCalendar(getExpirationTextField().getText()));
					// The first radio button stores "H". Anything else, whether the second button
					// or neither selected, stores "M".
					String sex;
					if (getMaleRadioButton().isSelected()) {
						sex = "H";
					} else {
						sex = "M";
					}
					attrs.put("sex", sex);
					attrs.put("nationality", (String)getNationalityComboBox().getSelectedItem());
					attrs.put("job", getJobTextField().getText());
					// The blank placeholder inserted by getCompanyComboBox has id 0 and is stored
					// as null. For example, leaving the blank row selected gives null, while a
					// company whose TextItem id is 7 stores 7.
					if ((getCompanyComboBox().getItemCount() != 0) && (((Long)((TextItem)getCompanyComboBox().getSelectedItem()).getId()).longValue() != 0)) {
						attrs.put("company", ((TextItem)getCompanyComboBox().getSelectedItem()).getId());
					} else {
						attrs.put("company", null);
					}
					// Index 0 maps to "Contado", 1 to "Tarxeta" and 2 to "Bono". Index -1 keeps
					// "Contado". The same words select the box in fill.
					String payMode = "Contado";
					switch (getPayModeComboBox().getSelectedIndex()) {
					case 0: payMode = "Contado";
					        break;
					case 1: payMode = "Tarxeta";
					        break;
					case 2: payMode = "Bono";
                            break;
					}
					attrs.put("payMode", payMode);
					attrs.put("accountNumber", getAccountNumTextField().getText());
					attrs.put("cardNumber", getCardNumTextField().getText());
					attrs.put("voucherCode", getVoucherNumTextField().getText());
					// Index 1 gives "VIP". Index 0 or no selection gives "Normal".
					String clientType = "Normal";
					switch (getClientTypeComboBox().getSelectedIndex()) {
					case 0: clientType = "Normal";
					        break;
					case 1: clientType = "VIP";
					        break;
					}
					attrs.put("clientType", clientType);
					// inputErrors runs only after save returns and looks only at the first entry
					// in ErrorsHandler. The success dialog appears only when that check reports
					// nothing.
					getAdapter().save(attrs);
					if (!inputErrors()) {
						setDialogMessage(Locale.get("JOptionPane.ParticularWindow.saveButton.message"));
						setDialogTitle(Locale.get("JOptionPane.ParticularWindow.saveButton.title"));
						Object[] options = { Locale.get("JOptionPane.Ok") };
						// There is a single Ok option. Pressing it returns its index 0, which
						// equals OK_OPTION. Closing the dialog returns CLOSED_OPTION (-1), which
						// leaves the form open.
						int n = JOptionPane.showOptionDialog(ParticularWindow.this, getDialogMessage(), getDialogTitle(), JOptionPane.YES_NO_OPTION,
                                JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						if (n == JOptionPane.OK_OPTION) {
							ListWindow listWindow = (ListWindow)getOwner();
							listWindow.loadList();
							clean();
							dispose();
						}
						// Reached on both paths, so the owner's list is reloaded even when the
						// dialog is closed without pressing Ok.
						ListWindow listWindow = (ListWindow)getOwner();
						listWindow.loadList();
					}
				}
			});
		}
		return saveButton;
	}
	
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText(Locale.get("ParticularWindow.cancelButton"));
			cancelButton.setBounds(new Rectangle(597, 438, 82, 20));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// dispose then fires internalFrameClosed, whose handler runs clean() a second
					// time on the same instance.
					ParticularWindow.getInstance().clean();
					ParticularWindow.getInstance().dispose();
				}
			});
		}
		return cancelButton;
	}
	
	private JPanel getSecondPanel() {
		if (secondPanel == null) {
			// A new group is made on each rebuild, and the kept radio buttons are added to it, so
			// selecting one still deselects the other.
			buttonGroup = new ButtonGroup();
			buttonGroup.add(getMaleRadioButton());
			buttonGroup.add(getFemaleRadioButton());
			nationalityLabel = new JLabel();
			nationalityLabel.setBounds(new Rectangle(17, 81, 79, 15));
			nationalityLabel.setText(Locale.get("ParticularWindow.nationalityLabel"));
			expirationLabel = new JLabel();
			expirationLabel.setBounds(new Rectangle(212, 48, 93, 15));
			expirationLabel.setText(Locale.get("ParticularWindow.expirationLabel"));
			expeditionLabel = new JLabel();
			expeditionLabel.setBounds(new Rectangle(18, 48, 93, 15));
			expeditionLabel.setText(Locale.get("ParticularWindow.expeditionLabel"));
			documentNumberLabel = new JLabel();
			documentNumberLabel.setBounds(new Rectangle(211, 17, 89, 15));
			documentNumberLabel.setText(Locale.get("ParticularWindow.documentNumberLabel"));
			documentTypeLabel = new JLabel();
			documentTypeLabel.setBounds(new Rectangle(17, 17, 93, 15));
			documentTypeLabel.setText(Locale.get("ParticularWindow.documentTypeLabel"));
			secondPanel = new JPanel();
			secondPanel.setLayout(null);
			secondPanel.setSize(new Dimension(686, 346));
			secondPanel.add(documentTypeLabel, null);
			secondPanel.add(getDocumentTypeComboBox(), null);
			secondPanel.add(documentNumberLabel, null);
			secondPanel.add(getDocumentNumberTextField(), null);
			secondPanel.add(expeditionLabel, null);
			secondPanel.add(getExpeditionTextField(), null);
			secondPanel.add(expirationLabel, null);
			secondPanel.add(getExpirationTextField(), null);
			secondPanel.add(getMaleRadioButton(), null);
			secondPanel.add(getFemaleRadioButton(), null);
			secondPanel.add(nationalityLabel, null);
			secondPanel.add(getNationalityComboBox(), null);
		}
		return secondPanel;
	}
	
	private JComboBox getDocumentTypeComboBox() {
		if (documentTypeComboBox == null) {
			documentTypeComboBox = new javax.swing.JComboBox();
			documentTypeComboBox.setBounds(new Rectangle(115, 17, 90, 18));
			// The item order is what save and fill map by index: item0 corresponds to "DNI" and
			// item1 to "Pasaporte".
			documentTypeComboBox.addItem(Locale.get("ParticularWindow.documentTypeComboBox.item0"));
			documentTypeComboBox.addItem(Locale.get("ParticularWindow.documentTypeComboBox.item1"));
		}
		return documentTypeComboBox;
	}
	
	private JTextField getDocumentNumberTextField() {
		if (documentNumberTextField == null) {
			Document alphaDocument = new AlphanumericDocument(9);
			documentNumberTextField = new JTextField(alphaDocument, "", 9);
			documentNumberTextField.setBounds(new Rectangle(309, 17, 138, 18));
		}
		return documentNumberTextField;
	}
	
	private JFormattedTextField getExpeditionTextField() {
		try {
			if (expeditionTextField == null) {
				expeditionTextField = new JFormattedTextField(new DateFormat());
				expeditionTextField.setBounds(new Rectangle(116, 48, 75, 18));
			}
		} catch (ParseException e) {}
		return expeditionTextField;
	}
	
	private JFormattedTextField getExpirationTextField() {
		try {
			if (expirationTextField == null) {
				expirationTextField = new JFormattedTextField(new DateFormat());
				expirationTextField.setBounds(new Rectangle(310, 46, 75, 18));
			}
		} catch (ParseException e) {}
		return expirationTextField;
	}
	
	private JRadioButton getMaleRadioButton() {
		if (maleRadioButton == null) {
			maleRadioButton = new JRadioButton();
			maleRadioButton.setText(Locale.get("ParticularWindow.maleRadioButton"));
			maleRadioButton.setBounds(new Rectangle(474, 16, 71, 21));
			// This button is clicked before getSecondPanel adds it to the group, so it joins
			// already selected and the form starts with it chosen.
			maleRadioButton.doClick();
		}
		return maleRadioButton;
	}
	
	private JRadioButton getFemaleRadioButton() {
		if (femaleRadioButton == null) {
			femaleRadioButton = new JRadioButton();
			femaleRadioButton.setText(Locale.get("ParticularWindow.femaleRadioButton"));
			femaleRadioButton.setBounds(new Rectangle(547, 16, 68, 21));
		}
		return femaleRadioButton;
	}
	
	private JComboBox getNationalityComboBox() {
		if (nationalityComboBox == null) {
			// Uses the same country list as the address. Save stores the selected string, and fill
			// selects by that string.
			nationalityComboBox = new javax.swing.JComboBox(AddressController.countriesList().toArray());
			nationalityComboBox.setBounds(new Rectangle(115, 81, 191, 18));
		}
		return nationalityComboBox;
	}
	
	private JPanel getThirdPanel() {
		if (thirdPanel == null) {
			cardLabel = new JLabel();
			cardLabel.setBounds(new Rectangle(21, 90, 66, 16));
			cardLabel.setText(Locale.get("ParticularWindow.cardLabel"));
			bankLabel = new JLabel();
			bankLabel.setBounds(new Rectangle(21, 59, 66, 16));
			bankLabel.setText(Locale.get("ParticularWindow.bankLabel"));
			voucherNumLabel = new JLabel();
			voucherNumLabel.setBounds(new Rectangle(252, 28, 73, 16));
			voucherNumLabel.setText(Locale.get("ParticularWindow.voucherNumLabel"));
			cardNumLabel = new JLabel();
			cardNumLabel.setBounds(new Rectangle(252, 90, 73, 16));
			cardNumLabel.setText(Locale.get("ParticularWindow.cardNumLabel"));
			accountNumLabel = new JLabel();
			accountNumLabel.setBounds(new Rectangle(252, 59, 73, 16));
			accountNumLabel.setText(Locale.get("ParticularWindow.accountNumLabel"));
			payModeLabel = new JLabel();
			payModeLabel.setBounds(new Rectangle(21, 28, 66, 16));
			payModeLabel.setText(Locale.get("ParticularWindow.payModeLabel"));
			thirdPanel = new JPanel();
			thirdPanel.setLayout(null);
			thirdPanel.setSize(new Dimension(686, 346));
			thirdPanel.add(payModeLabel, null);
			thirdPanel.add(getPayModeComboBox(), null);
			thirdPanel.add(accountNumLabel, null);
			thirdPanel.add(getAccountNumTextField(), null);
			thirdPanel.add(cardNumLabel, null);
			thirdPanel.add(getCardNumTextField(), null);
			thirdPanel.add(voucherNumLabel, null);
			thirdPanel.add(getVoucherNumTextField(), null);
			thirdPanel.add(bankLabel, null);
			thirdPanel.add(getBankComboBox(), null);
			thirdPanel.add(cardLabel, null);
			thirdPanel.add(getCardComboBox(), null);
		}
		return thirdPanel;
	}
	
	private JComboBox getPayModeComboBox() {
		if (payModeComboBox == null) {
			payModeComboBox = new javax.swing.JComboBox();
			payModeComboBox.setBounds(new Rectangle(96, 27, 146, 19));
			// The item order corresponds to save's mapping: item0 "Contado", item1 "Tarxeta",
			// item2 "Bono".
			payModeComboBox.addItem(Locale.get("ParticularWindow.payModeComboBox.item0"));
			payModeComboBox.addItem(Locale.get("ParticularWindow.payModeComboBox.item1"));
			payModeComboBox.addItem(Locale.get("ParticularWindow.payModeComboBox.item2"));
			payModeComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each mode enables only its own inputs. Index 0 enables bank and account, 1
					// enables card and card number, and 2 enables the voucher field. Index -1
					// changes nothing.
					switch (payModeComboBox.getSelectedIndex()) {
					    case 0: getBankComboBox().setEnabled(true);
					            getAccountNumTextField().setEnabled(true);
					            getCardComboBox().setEnabled(false);
					            getCardNumTextField().setEnabled(false);
					            getVoucherNumTextField().setEnabled(false);
					    	    break;
					    case 1: getCardComboBox().setEnabled(true);
			                    getCardNumTextField().setEnabled(true);
			                    getBankComboBox().setEnabled(false);
			                    getAccountNumTextField().setEnabled(false);
			                    getVoucherNumTextField().setEnabled(false);
			            		break;
					    case 2: getVoucherNumTextField().setEnabled(true);
			                    getBankComboBox().setEnabled(false);
			                    getAccountNumTextField().setEnabled(false);
			                    getCardComboBox().setEnabled(false);
			                    getCardNumTextField().setEnabled(false);
			            		break;
					}
				}
			});
		}
		return payModeComboBox;
	}
	
	private JTextField getAccountNumTextField() {
		if (accountNumTextField == null) {
			accountNumTextField = new JTextField();
			accountNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
			accountNumTextField.setBounds(new Rectangle(332, 59, 326, 20));
		}
		return accountNumTextField;
	}
	
	private JTextField getCardNumTextField() {
		if (cardNumTextField == null) {
			// Built with 16 where the phone fields use 15; the same number is passed as the column
			// count.
			Document integerDocument = new IntegerDocument(16);
			cardNumTextField = new JTextField(integerDocument, "", 16);
			cardNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
			cardNumTextField.setBounds(new Rectangle(332, 90, 326, 20));
		}
		return cardNumTextField;
	}
	
	private JTextField getVoucherNumTextField() {
		if (voucherNumTextField == null) {
			voucherNumTextField = new JTextField();
			voucherNumTextField.setHorizontalAlignment(SwingConstants.TRAILING);
			voucherNumTextField.setBounds(new Rectangle(332, 28, 326, 20));
		}
		return voucherNumTextField;
	}
	
	private JComboBox getBankComboBox() {
		if (bankComboBox == null) {
			// The loaded items are ImageItems, as the casts in save and fill require, and are
			// selected by their ids.
			bankComboBox = new javax.swing.JComboBox(new BankListAdapter().load());
			bankComboBox.setBounds(new Rectangle(96, 59, 146, 19));
		}
		return bankComboBox;
	}
	
	private JComboBox getCardComboBox() {
		if (cardComboBox == null) {
			cardComboBox = new javax.swing.JComboBox(new CardListAdapter().load());
			cardComboBox.setBounds(new Rectangle(96, 90, 146, 19));
		}
		return cardComboBox;
	}
	
	private JComboBox getCompanyComboBox() {
		if (companyComboBox == null) {
			// A blank TextItem with id 0 goes first, so the box starts on it and save turns it
			// into a null company.
			Vector companies = new CompanyListAdapter().load();
			companies.insertElementAt(new TextItem(new Long(0), ""), 0);
			companyComboBox = new javax.swing.JComboBox(companies);
			companyComboBox.setBounds(new Rectangle(94, 187, 282, 18));
		}
		return companyComboBox;
	}
	
	private JTextField getJobTextField() {
		if (jobTextField == null) {
			jobTextField = new JTextField();
			jobTextField.setBounds(new Rectangle(476, 187, 198, 18));
		}
		return jobTextField;
	}
	
	private JComboBox getClientTypeComboBox() {
		if (clientTypeComboBox == null) {
			clientTypeComboBox = new javax.swing.JComboBox();
			clientTypeComboBox.setBounds(new Rectangle(606, 15, 68, 16));
			clientTypeComboBox.addItem(Locale.get("ParticularWindow.clientTypeComboBox.item0"));
			clientTypeComboBox.addItem(Locale.get("ParticularWindow.clientTypeComboBox.item1"));
		}
		return clientTypeComboBox;
	}
	
	public void clean() {
		// Sets the info panel's text to its own current value.
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getJTabbedPane().setSelectedIndex(0);
		getNameTextField().setText("");
		// The three date fields are reset to today's date, not emptied.
		getBornTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		if (getClientTypeComboBox().getItemCount() != 0) {
			getClientTypeComboBox().setSelectedIndex(0);
		}
		getFirstSurnameTextField().setText("");
		getSecondSurnameTextField().setText("");
		// As with activation, the order matters. Selecting country 0 reloads the provinces,
		// selecting province 0 reloads the localities, and only then is locality 0 set.
		if (getCountryComboBox().getItemCount() != 0) {
			getCountryComboBox().setSelectedIndex(0);
		}
		if (getProvinceComboBox().getItemCount() != 0) {
			getProvinceComboBox().setSelectedIndex(0);
		}
		if (getLocalityComboBox().getItemCount() != 0) {
			getLocalityComboBox().setSelectedIndex(0);
		}
		getStreetTextField().setText("");
		getDwellingPlaceTextField().setText("");
		if (getCompanyComboBox().getItemCount() != 0) {
			getCompanyComboBox().setSelectedIndex(0);
		}
		getJobTextField().setText("");
		getPhone1TextField().setText("");
		getPhone2TextField().setText("");
		getFaxTextField().setText("");
		getEmailTextField().setText("");
		getWebTextField().setText("");
		getJTextArea().setText("");
		if (getDocumentTypeComboBox().getItemCount() != 0) {
			getDocumentTypeComboBox().setSelectedIndex(0);
		}
		getDocumentNumberTextField().setText("");
		getExpeditionTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		getExpirationTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		if (getNationalityComboBox().getItemCount() != 0) {
			getNationalityComboBox().setSelectedIndex(0);
		}
		// Clicking through the group selects the first radio button and clears the second.
		getMaleRadioButton().doClick();
		if (getPayModeComboBox().getItemCount() != 0) {
			// Selecting index 0 fires the pay mode listener, re-enabling the bank and account
			// inputs and disabling the card and voucher ones.
			getPayModeComboBox().setSelectedIndex(0);
		}
		getAccountNumTextField().setText("");
		if (getBankComboBox().getItemCount() != 0) {
			getBankComboBox().setSelectedIndex(0);
		}
		getCardNumTextField().setText("");
		if (getCardComboBox().getItemCount() != 0) {
			getCardComboBox().setSelectedIndex(0);
		}
		getVoucherNumTextField().setText("");
		// These resets undo the red LineBorders that inputErrors puts on failing fields, using the
		// look-and-feel defaults.
		getNameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getFirstSurnameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getSecondSurnameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getDocumentNumberTextField().setBorder(UIManager.getBorder("TextField.border"));
		getExpeditionTextField().setBorder(UIManager.getBorder("TextField.border"));
		getExpirationTextField().setBorder(UIManager.getBorder("TextField.border"));
		getCountryComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getProvinceComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getLocalityComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getCompanyComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getBankComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getCardComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
	}
	
	@SuppressWarnings("unchecked")
	public void fill(HashMap fields) {
		getNameTextField().setText((String)fields.get("name"));
		getBornTextField().setText(DateOperations.calendarToText((Calendar)fields.get("bornDate")));
		if (((String)fields.get("clientType")).equals("VIP")) {
			getClientTypeComboBox().setSelectedIndex(1);
		}
		if (((String)fields.get("clientType")).equals("Normal")) {
			getClientTypeComboBox().setSelectedIndex(0);
		}
		getFirstSurnameTextField().setText((String)fields.get("firstSurname"));
		getSecondSurnameTextField().setText((String)fields.get("secondSurname"));
		// Each of these selections fires the country or province listener, which resets the next
		// box to its first entry. The order country, province, locality is therefore required for
		// the stored locality to stick.
		getCountryComboBox().setSelectedItem(AddressController.addressCountry((Long)fields.get("address")));
		getProvinceComboBox().setSelectedItem(AddressController.addressProvince((Long)fields.get("address")));
		getLocalityComboBox().setSelectedItem(AddressController.addressLocality((Long)fields.get("address")));
		getStreetTextField().setText((String)fields.get("street"));
		getDwellingPlaceTextField().setText((String)fields.get("dwellingPlace"));
		// Compares ids with equals across all items without stopping, so the last match wins. When
		// nothing matches, the previous selection stays.
		for (int i=0; i < getCompanyComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getCompanyComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("company")).getId())) {
				getCompanyComboBox().setSelectedIndex(i);
			}
		}
		getJobTextField().setText((String)fields.get("job"));
		getPhone1TextField().setText((String)fields.get("phone1"));
		getPhone2TextField().setText((String)fields.get("phone2"));
		getFaxTextField().setText((String)fields.get("fax"));
		getEmailTextField().setText((String)fields.get("email"));
		getWebTextField().setText((String)fields.get("web"));
		getJTextArea().setText((String)fields.get("notes"));
		if (((String)fields.get("documentType")).equals("DNI")) {
			getDocumentTypeComboBox().setSelectedIndex(0);
		}
		if (((String)fields.get("documentType")).equals("Pasaporte")) {
			getDocumentTypeComboBox().setSelectedIndex(1);
		}
		getDocumentNumberTextField().setText((String)fields.get("documentNumber"));
		getExpeditionTextField().setText(DateOperations.calendarToText((Calendar)fields.get("expeditionDate")));
		getExpirationTextField().setText(DateOperations.calendarToText((Calendar)fields.get("expirationDate")));
		getNationalityComboBox().setSelectedItem((String)fields.get("nationality"));
		// "H" selects the first radio button; any other value selects the second.
		String sex = (String)fields.get("sex");
		if (sex.equals("H")) {
			getMaleRadioButton().setSelected(true);
		} else {
			getFemaleRadioButton().setSelected(true);
		}
		// Each matching selection fires the pay mode listener, so the enabled inputs follow the
		// loaded mode.
		if (((String)fields.get("payMode")).equals("Contado")) {
			getPayModeComboBox().setSelectedIndex(0);
		}
		if (((String)fields.get("payMode")).equals("Tarxeta")) {
			getPayModeComboBox().setSelectedIndex(1);
		}
		if (((String)fields.get("payMode")).equals("Bono")) {
			getPayModeComboBox().setSelectedIndex(2);
		}
		getAccountNumTextField().setText((String)fields.get("accountNumber"));
		// Bank and card are matched by id like the company. Each is searched in its own freshly
		// built list.
		for (int i=0; i < getBankComboBox().getItemCount(); i++) {
			ImageItem item = (ImageItem)getBankComboBox().getItemAt(i);
			if (item.getId().equals(((ImageItem)fields.get("bank")).getId())) {
				getBankComboBox().setSelectedIndex(i);
			}
		}
		getCardNumTextField().setText((String)fields.get("cardNumber"));
		for (int i=0; i < getCardComboBox().getItemCount(); i++) {
			ImageItem item = (ImageItem)getCardComboBox().getItemAt(i);
			if (item.getId().equals(((ImageItem)fields.get("card")).getId())) {
				getCardComboBox().setSelectedIndex(i);
			}
		}
		getVoucherNumTextField().setText((String)fields.get("voucherCode"));
	}
	
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// Holds the notes area in a fixed 579 by 51 box, scrolling when the text grows past
			// it.
			jScrollPane.setBounds(new Rectangle(93, 273, 579, 51));
			jScrollPane.setViewportView(getJTextArea());
		}
		return jScrollPane;
	}
	
	private JTextArea getJTextArea() {
		if (jTextArea == null) {
			jTextArea = new JTextArea();
		}
		return jTextArea;
	}
	
	/**
	 * Only the first error entry is examined. Each recognised item name shows its message,
	 * switches to the tab holding the field, draws a red border and beeps. It returns false when
	 * there are no errors or when the first item matches none of these names. Borders set here
	 * stay red until clean().
	 */
	private boolean inputErrors() {
		if (!ErrorsHandler.getErrors().isEmpty()) {
			if (ErrorsHandler.getErrorAt(0).getItem().equals("name")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.name") + "</html>");
				getJTabbedPane().setSelectedIndex(0);
				getNameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("firstSurname")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.firstSurname") + "</html>");
				getJTabbedPane().setSelectedIndex(0);
				getFirstSurnameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("secondSurname")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.secondSurname") + "</html>");
				getJTabbedPane().setSelectedIndex(0);
				getSecondSurnameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("documentNumber")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.documentNumber") + "</html>");
				getJTabbedPane().setSelectedIndex(1);
				getDocumentNumberTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// A date interval error marks both the expedition and the expiration fields, since
			// either date may be the one to change.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("interval")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.documentDates") + "</html>");
				getJTabbedPane().setSelectedIndex(1);
				getExpeditionTextField().setBorder(new LineBorder(Color.red, 2));
				getExpirationTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// Marks all three address boxes, because the address id depends on the country,
			// province and locality together.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("address")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.address") + "</html>");
				getJTabbedPane().setSelectedIndex(0);
				getCountryComboBox().setBorder(new LineBorder(Color.red, 2));
				getProvinceComboBox().setBorder(new LineBorder(Color.red, 2));
				getLocalityComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("company")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.company") + "</html>");
				getJTabbedPane().setSelectedIndex(0);
				getCompanyComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// Bank and card errors switch to index 2, the payment tab where those boxes sit.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("bank")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.bank") + "</html>");
				getJTabbedPane().setSelectedIndex(2);
				getBankComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("card")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("ParticularWindow.errors.card") + "</html>");
				getJTabbedPane().setSelectedIndex(2);
				getCardComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		return false;
	}
}
