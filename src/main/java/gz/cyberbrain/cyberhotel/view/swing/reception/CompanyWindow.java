/*
 * Shows a single shared internal frame for entering or editing a company record, with a
 * general-data tab, a bank tab, Save and Cancel buttons and an info panel. A caller sets the save
 * adapter, the owner list window and optionally the id, then fills the fields or leaves them
 * empty. Save packs every field into a map keyed by attribute name and hands it to the adapter. It
 * then checks the first entry in ErrorsHandler: a known field is highlighted, otherwise a
 * confirmation is shown and the owner list is reloaded. Closing, Cancel and a confirmed save all
 * call clean and then dispose, so the next use starts from empty fields.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AddressController;
import gz.cyberbrain.cyberhotel.controller.BankListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.RoomTypeWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.AlphanumericDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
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

public class CompanyWindow extends FillableWindow {
  private static final long serialVersionUID = 1L;
  /**
   * The one shared instance, created lazily by getInstance. Only getInstance assigns it and it is
   * never cleared, so after dispose the same object and components are reused the next time the
   * window opens.
   */
  private static CompanyWindow companyWindow = null;
  /**
   * Id of the company being edited. The save handler casts it to Long, so it must be a Long or
   * null; any other Serializable throws ClassCastException on save.
   */
  private Serializable id = null;
  /**
   * Receives the attribute map on save. It must be set before Save is pressed, or
   * getAdapter().save throws NullPointerException.
   */
  private SaveAdapter saveAdapter = null;
  /**
   * Window that opened this one. After a save with no reported error it is cast to ListWindow so
   * its list can be reloaded, so it must be a ListWindow by then.
   */
  private JInternalFrame owner = null;
  /**
   * Message and title are set just before the save confirmation dialog reads them back through the
   * getters.
   */
  private String dialogMessage = null;
  private String dialogTitle = null;
  private JPanel jContentPane = null;
  private JTabbedPane jTabbedPane = null;
  private JButton saveButton = null;
  private JButton cancelButton = null;
  private InfoPanel infoPanel = null;
  private JPanel firstPanel = null;
  private JLabel nameLabel = null;
  private JLabel representativeLabel = null;
  private JTextField nameTextField = null;
  private JTextField representativeTextField = null;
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
  private JLabel streetLabel = null;
  private JTextField streetTextField = null;
  private JComboBox countryComboBox = null;
  private JComboBox provinceComboBox = null;
  private JComboBox localityComboBox = null;
  private JTextArea notesTextArea = null;
  private JScrollPane notesScrollPane = null;
  private JLabel cifLabel = null;
  private JTextField cifTextField = null;
  private JPanel secondPanel = null;
  private JLabel accountNumLabel = null;
  private JTextField accountNumTextField = null;
  private JLabel bankLabel = null;
  private JComboBox bankComboBox = null;

  /**
   * Private so instances come only from getInstance. initialize builds the whole component tree at
   * once, so every lazy getter has already run before any caller can use the window.
   */
  private CompanyWindow() {
    super("",false,true,false,true);
    initialize();
  }

  /**
   * Lazy creation with no locking. It relies on being called from one thread, which is normally
   * the Swing event thread.
   */
  public static CompanyWindow getInstance() {
    if (companyWindow == null)
      companyWindow = new CompanyWindow();
    return companyWindow;
  }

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

  public void setId(Serializable id) {
    this.id = id;
  }

  public Serializable getId() {
    return this.id;
  }
  
  /**
   * The closing listener cleans before disposing, so a window closed with its title-bar button
   * does not keep stale text or red borders for the next use of the shared instance.
   */
  private void initialize() {
    this.setSize(745, 501);
    this.setContentPane(getJContentPane());
    this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
    this.addInternalFrameListener(new InternalFrameAdapter() {
      public void internalFrameClosing(InternalFrameEvent evt) {
        getInstance().clean();
        getInstance().dispose();
      }
    });
  }

  /**
   * The layout is null, so every child sits at the fixed bounds set in its own getter and nothing
   * is resized with the frame.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(getJTabbedPane(), null);
      jContentPane.add(getSaveButton(), null);
      jContentPane.add(getCancelButton(), null);
      jContentPane.add(getInfoPanel(), null);
    }
    return jContentPane;
  }

  /**
   * Tab index 0 is the general panel and index 1 the bank panel. clean and inputErrors select tabs
   * by these indices, so changing the order here means changing them as well.
   */
  private JTabbedPane getJTabbedPane() {
    if (jTabbedPane == null) {
      jTabbedPane = new JTabbedPane();
      jTabbedPane.setBounds(new Rectangle(3, 58, 731, 381));
      jTabbedPane.add(Locale.get("CompanyWindow.firstTab"), getFirstPanel());
      jTabbedPane.add(Locale.get("CompanyWindow.secondTab"), getSecondPanel());
    }
    return jTabbedPane;
  }
  
  private JButton getSaveButton() {
    if (saveButton == null) {
      saveButton = new JButton();
      saveButton.setBounds(new Rectangle(543, 443, 79, 18));
      saveButton.setText(Locale.get("CompanyWindow.saveButton"));
      saveButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          // Builds the map for the adapter. Each key must match the name the adapter expects, and
          // inputErrors compares the first error's item against the keys cif, name, address and
          // bank.
          HashMap<String,Object> attributes = new HashMap<String,Object>();
          attributes.put("id",(Long)getId());
          // The three names currently selected in the cascaded combos are turned into a single
          // address id. Empty lists give null names here.
          attributes.put("address", AddressController.findAddressId((String)getCountryComboBox().getSelectedItem(),(String)getProvinceComboBox().getSelectedItem(),(String)getLocalityComboBox().getSelectedItem()));
          attributes.put("street",getStreetTextField().getText());
          attributes.put("dwellingPlace",getDwellingPlaceTextField().getText());
          attributes.put("phone1",getPhone1TextField().getText());
          attributes.put("phone2",getPhone2TextField().getText());
          attributes.put("fax",getFaxTextField().getText());
          attributes.put("email",getEmailTextField().getText());
          attributes.put("web",getWebTextField().getText());
          // With no banks loaded, 0 is stored as the bank id. Otherwise the selected item must be
          // an ImageItem whose id is a Long, or the casts throw.
          if (getBankComboBox().getItemCount() != 0)
            attributes.put("bank", (Long)((ImageItem)getBankComboBox().getSelectedItem()).getId());
          else
            attributes.put("bank", new Long(0));
          attributes.put("notes",getNotesTextArea().getText());
          attributes.put("cif",getCifTextField().getText());
          attributes.put("name",getNameTextField().getText());
          attributes.put("representative",getRepresentativeTextField().getText());
          attributes.put("accountNumber",getAccountNumTextField().getText());
          // Saving comes first and the error check after it, so inputErrors reads whatever
          // ErrorsHandler holds once save has returned.
          getAdapter().save(attributes);
          // if there is no error it is shown the dialog box and send an update to the parent list
          if (inputErrors() == false) {
            setDialogMessage(Locale.get("JOptionPane.CompanyWindow.saveButton.message"));
            setDialogTitle(Locale.get("JOptionPane.CompanyWindow.saveButton.title"));
          	Object[] options = {Locale.get("JOptionPane.Ok")};
          	// The only custom option is Ok at index 0, so n is 0 when Ok is pressed, which equals
          	// OK_OPTION, and -1 when the dialog is closed instead.
          	int n = JOptionPane.showOptionDialog(CompanyWindow.this,
          			getDialogMessage(),getDialogTitle(),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,
          			null,options,options[0]);
          	// On Ok the list is reloaded here and the window is reset and disposed. The reload
          	// after this if runs in both cases, so closing the dialog still refreshes the list but
          	// leaves the form open.
          	if (n == JOptionPane.OK_OPTION) {
              ((ListWindow)getOwner()).loadList();
          	  getInstance().clean();
          	  getInstance().dispose();
          	}
            ((ListWindow)getOwner()).loadList();
          }
        }
      });
    }
    return saveButton;
  }

  /**
   * Discards all input the same way closing does: clean resets fields and borders, and dispose
   * hides the shared instance without saving.
   */
  private JButton getCancelButton() {
    if (cancelButton == null) {
      cancelButton = new JButton();
      cancelButton.setBounds(new Rectangle(635, 443, 79, 18));
      cancelButton.setText(Locale.get("CompanyWindow.cancelButton"));
      cancelButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          getInstance().clean();
          getInstance().dispose();
        }
      });
    }
    return cancelButton;
  }

  private InfoPanel getInfoPanel() {
    if (infoPanel == null) {
      infoPanel = new InfoPanel();
    }
    return infoPanel;
  }

  /**
   * Swaps the info panel in the content pane, which initialize has already built. With the null
   * layout, the new panel shows at whatever bounds it already carries.
   */
  public void setInfoPanel(InfoPanel ipanel) {
    jContentPane.remove(infoPanel);
    infoPanel = ipanel;
    jContentPane.add(infoPanel);
  }

  /**
   * Labels are created inline because nothing else reads them. Inputs come from their lazy
   * getters, so the save, fill and clean methods reach the same instances.
   */
  private JPanel getFirstPanel() {
    if (firstPanel == null) {
      cifLabel = new JLabel();
      cifLabel.setBounds(new Rectangle(12, 45, 38, 16));
      cifLabel.setText(Locale.get("CompanyWindow.cifLabel"));
      streetLabel = new JLabel();
      streetLabel.setBounds(new Rectangle(12, 158, 63, 16));
      streetLabel.setText(Locale.get("CompanyWindow.streetLabel"));
      notesLabel = new JLabel();
      notesLabel.setBounds(new Rectangle(11, 273, 38, 16));
      notesLabel.setText(Locale.get("CompanyWindow.notesLabel"));
      webLabel = new JLabel();
      webLabel.setBounds(new Rectangle(299, 243, 31, 16));
      webLabel.setText(Locale.get("CompanyWindow.webLabel"));
      emailLabel = new JLabel();
      emailLabel.setBounds(new Rectangle(11, 242, 38, 16));
      emailLabel.setText(Locale.get("CompanyWindow.emailLabel"));
      faxLabel = new JLabel();
      faxLabel.setBounds(new Rectangle(391, 214, 25, 16));
      faxLabel.setText(Locale.get("CompanyWindow.faxLabel"));
      phone2Label = new JLabel();
      phone2Label.setBounds(new Rectangle(223, 214, 25, 16));
      phone2Label.setText(Locale.get("CompanyWindow.phone2Label"));
      phone1Label = new JLabel();
      phone1Label.setBounds(new Rectangle(11, 214, 30, 16));
      phone1Label.setText(Locale.get("CompanyWindow.phone1Label"));
      dwellingPlaceLabel = new JLabel();
      dwellingPlaceLabel.setBounds(new Rectangle(385, 158, 86, 16));
      dwellingPlaceLabel.setText(Locale.get("CompanyWindow.dwellingPlaceLabel"));
      localityLabel = new JLabel();
      localityLabel.setBounds(new Rectangle(12, 127, 63, 16));
      localityLabel.setText(Locale.get("CompanyWindow.localityLabel"));
      provinceLabel = new JLabel();
      provinceLabel.setBounds(new Rectangle(12, 98, 63, 16));
      provinceLabel.setText(Locale.get("CompanyWindow.provinceLabel"));
      countryLabel = new JLabel();
      countryLabel.setBounds(new Rectangle(12, 72, 63, 16));
      countryLabel.setText(Locale.get("CompanyWindow.countryLabel"));
      representativeLabel = new JLabel();
      representativeLabel.setBounds(new Rectangle(330, 14, 94, 15));
      representativeLabel.setText(Locale.get("CompanyWindow.representativeLabel"));
      nameLabel = new JLabel();
      nameLabel.setBounds(new Rectangle(12, 14, 50, 15));
      nameLabel.setText(Locale.get("CompanyWindow.nameLabel"));
      firstPanel = new JPanel();
      firstPanel.setLayout(null);
      firstPanel.setSize(new Dimension(685, 374));
      firstPanel.add(nameLabel, null);
      firstPanel.add(representativeLabel, null);
      firstPanel.add(getNameTextField(), null);
      firstPanel.add(getRepresentativeTextField(), null);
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
      firstPanel.add(getCountryComboBox(), null);
      firstPanel.add(getProvinceComboBox(), null);
      firstPanel.add(getLocalityComboBox(), null);
      // The text area is added to the panel and then made the scroll pane's view. A Swing
      // component has only one parent, so setViewportView moves it into the scroll pane and only
      // the scroll pane stays on this panel.
      firstPanel.add(getNotesTextArea(), null);
      firstPanel.add(getNotesScrollPane(), null);
      firstPanel.add(cifLabel, null);
      firstPanel.add(getCifTextField(), null);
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

  private JTextField getRepresentativeTextField() {
    if (representativeTextField == null) {
      representativeTextField = new JTextField();
      representativeTextField.setBounds(new Rectangle(434, 14, 238, 18));
    }
    return representativeTextField;
  }

  private JTextField getDwellingPlaceTextField() {
    if (dwellingPlaceTextField == null) {
      dwellingPlaceTextField = new JTextField();
      dwellingPlaceTextField.setBounds(new Rectangle(476, 157, 198, 18));
    }
    return dwellingPlaceTextField;
  }

  /**
   * Both the IntegerDocument and the column count are given 15. The text is right-aligned, and the
   * same setup is used for the second phone and the fax.
   */
  private JTextField getPhone1TextField() {
    if (phone1TextField == null) {
      Document pdoc = new IntegerDocument(15);
      phone1TextField = new JTextField(pdoc,"",15);
      phone1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
      phone1TextField.setBounds(new Rectangle(93, 214, 124, 18));
    }
    return phone1TextField;
  }

  private JTextField getPhone2TextField() {
    if (phone2TextField == null) {
      Document pdoc = new IntegerDocument(15);
      phone2TextField = new JTextField(pdoc,"",15);
      phone2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
      phone2TextField.setBounds(new Rectangle(251, 214, 130, 18));
    }
    return phone2TextField;
  }

  private JTextField getFaxTextField() {
    if (faxTextField == null) {
      Document fdoc = new IntegerDocument(15);
      faxTextField = new JTextField(fdoc,"",15);
      faxTextField.setHorizontalAlignment(SwingConstants.TRAILING);
      faxTextField.setBounds(new Rectangle(419, 214, 130, 18));
    }
    return faxTextField;
  }

  private JTextField getEmailTextField() {
    if (emailTextField == null) {
      emailTextField = new JTextField();
      emailTextField.setBounds(new Rectangle(93, 242, 193, 18));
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

  private JTextField getStreetTextField() {
    if (streetTextField == null) {
      streetTextField = new JTextField();
      streetTextField.setBounds(new Rectangle(94, 157, 282, 18));
    }
    return streetTextField;
  }

  private JComboBox getCountryComboBox() {
    if (countryComboBox == null) {
      // The list is read once, when the combo is created. A JComboBox built from a non-empty array
      // selects its first item, which the province and locality combos then read.
      countryComboBox = new JComboBox(AddressController.countriesList().toArray());
      countryComboBox.setBounds(new Rectangle(94, 72, 213, 18));
      // Choosing a country rebuilds the province list and selects its first entry. That selection
      // fires the province listener, which rebuilds the locality list in turn.
      countryComboBox.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          getProvinceComboBox().setModel(new DefaultComboBoxModel(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray()));
          // Selecting index 0 of an empty list would throw.
          if (getProvinceComboBox().getItemCount() != 0)
            getProvinceComboBox().setSelectedIndex(0);
        }
      });
    }
    return countryComboBox;
  }

  private JComboBox getProvinceComboBox() {
    if (provinceComboBox == null) {
      // Built from the country selected now, and rebuilt by the country listener. A JComboBox built
      // from a non-empty array selects its first item, so that is the first country, or null when
      // there are no countries. Calling getCountryComboBox here also forces the country combo to
      // exist first.
      provinceComboBox = new JComboBox(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray());
      provinceComboBox.setBounds(new Rectangle(94, 98, 213, 18));
      // Rebuilds localities for the current country and province. The first one is selected only
      // when the new list has entries, since selecting index 0 of an empty list would throw.
      provinceComboBox.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          getLocalityComboBox().setModel(new DefaultComboBoxModel(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(),(String)getProvinceComboBox().getSelectedItem()).toArray()));
          if (getLocalityComboBox().getItemCount() != 0)
            getLocalityComboBox().setSelectedIndex(0);
        }
      });
    }
    return provinceComboBox;
  }

  private JComboBox getLocalityComboBox() {
    if (localityComboBox == null) {
      // Built in the same way, for the country and province selected now, and rebuilt by the
      // province listener.
      localityComboBox = new JComboBox(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(),(String)getProvinceComboBox().getSelectedItem()).toArray());
      localityComboBox.setBounds(new Rectangle(94, 127, 213, 18));
    }
    return localityComboBox;
  }

  private JTextArea getNotesTextArea() {
    if (notesTextArea == null) {
      notesTextArea = new JTextArea();
      notesTextArea.setBounds(new Rectangle(93, 271, 578, 53));
    }
    return notesTextArea;
  }

  private JScrollPane getNotesScrollPane() {
    if (notesScrollPane == null) {
      notesScrollPane = new JScrollPane();
      notesScrollPane.setBounds(new Rectangle(93, 274, 578, 53));
      notesScrollPane.setViewportView(getNotesTextArea());
    }
    return notesScrollPane;
  }

  /**
   * The AlphanumericDocument and the column count both get 9. This field is the first one that
   * inputErrors checks.
   */
  private JTextField getCifTextField() {
    if (cifTextField == null) {
      Document cdoc=new AlphanumericDocument(9);
      cifTextField = new JTextField(cdoc,"",9);
      cifTextField.setBounds(new Rectangle(94, 45, 80, 18));
    }
    return cifTextField;
  }

  /**
   * The bank tab holds only the bank combo and the account number. inputErrors switches to it by
   * index 1 when the bank is reported.
   */
  private JPanel getSecondPanel() {
    if (secondPanel == null) {
      bankLabel = new JLabel();
      bankLabel.setBounds(new Rectangle(9, 12, 73, 16));
      bankLabel.setText(Locale.get("CompanyWindow.bankLabel"));
      accountNumLabel = new JLabel();
      accountNumLabel.setBounds(new Rectangle(9, 35, 73, 16));
      accountNumLabel.setText(Locale.get("CompanyWindow.accountNumLabel"));
      secondPanel = new JPanel();
      secondPanel.setLayout(null);
      secondPanel.setSize(new Dimension(658, 372));
      secondPanel.add(accountNumLabel, null);
      secondPanel.add(getAccountNumTextField(), null);
      secondPanel.add(bankLabel, null);
      secondPanel.add(getBankComboBox(), null);
    }
    return secondPanel;
  }

  private JTextField getAccountNumTextField() {
    if (accountNumTextField == null) {
      accountNumTextField = new JTextField();
      accountNumTextField.setBounds(new Rectangle(89, 35, 326, 20));
    }
    return accountNumTextField;
  }
  
  /**
   * Banks are loaded only when the combo is first created and never reloaded, so the list stays
   * the same for the life of the shared instance. Items are cast to ImageItem both on save and in
   * fill.
   */
  private JComboBox getBankComboBox() {
    if (bankComboBox == null) {
      bankComboBox = new JComboBox(new BankListAdapter().load());
      bankComboBox.setBounds(new Rectangle(91, 12, 149, 20));
    }
    return bankComboBox;
  }

  /**
   * Resets the form for the next use of the shared instance. Every combo is reset only when it has
   * items, because selecting index 0 of an empty combo would throw.
   */
  public void clean() {
    getInfoPanel().setInfoText(getInfoPanel().getInfoText());
    getJTabbedPane().setSelectedIndex(0);
    getCifTextField().setText("");
    getNameTextField().setText("");
    getRepresentativeTextField().setText("");
    // Country goes first because its listener rebuilds the province list, and the province
    // listener then rebuilds localities. The next two resets then work on the rebuilt lists.
    if (getCountryComboBox().getItemCount() != 0)
      getCountryComboBox().setSelectedIndex(0);
    if (getProvinceComboBox().getItemCount() != 0)
      getProvinceComboBox().setSelectedIndex(0);
    if (getLocalityComboBox().getItemCount() != 0)
      getLocalityComboBox().setSelectedIndex(0);
    getStreetTextField().setText("");
    getDwellingPlaceTextField().setText("");
    getPhone1TextField().setText("");
    getPhone2TextField().setText("");
    getFaxTextField().setText("");
    getEmailTextField().setText("");
    getWebTextField().setText("");
    getNotesTextArea().setText("");
    getAccountNumTextField().setText("");
    // Restores look-and-feel borders on the six components that inputErrors can mark red. The
    // other fields are never marked, so they are not touched here.
    getCifTextField().setBorder(UIManager.getBorder("TextField.border"));
    getNameTextField().setBorder(UIManager.getBorder("TextField.border"));
    getCountryComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
    getProvinceComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
    getLocalityComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
    getBankComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
  }
  
  /**
   * Expects the same keys the save handler writes, except that bank here must be an ImageItem, not
   * a Long. A missing bank entry throws NullPointerException inside the loop.
   */
  public void fill(HashMap fields) {
    getCifTextField().setText((String)fields.get("cif"));
    getNameTextField().setText((String)fields.get("name"));
    getRepresentativeTextField().setText((String)fields.get("representative"));
    // Country is selected before province and locality so that its listener has rebuilt the
    // province list they are chosen from. For a non-editable combo, a name that is not in the list
    // leaves the selection as it was.
    getCountryComboBox().setSelectedItem(AddressController.addressCountry((Long)fields.get("address")));
    getProvinceComboBox().setSelectedItem(AddressController.addressProvince((Long)fields.get("address")));
    getLocalityComboBox().setSelectedItem(AddressController.addressLocality((Long)fields.get("address")));
    getStreetTextField().setText((String)fields.get("street"));
    getDwellingPlaceTextField().setText((String)fields.get("dwellingPlace"));
    getPhone1TextField().setText((String)fields.get("phone1"));
    getPhone2TextField().setText((String)fields.get("phone2"));
    getFaxTextField().setText((String)fields.get("fax"));
    getEmailTextField().setText((String)fields.get("email"));
    getWebTextField().setText((String)fields.get("web"));
    getNotesTextArea().setText((String)fields.get("notes"));
    getAccountNumTextField().setText((String)fields.get("accountNumber"));
    // Finds the loaded bank whose id equals the record's bank id. If none matches, the bank
    // selection is left unchanged.
    for (int i = 0; i < getBankComboBox().getItemCount(); i++)
      if (((ImageItem)getBankComboBox().getItemAt(i)).getId().equals(((ImageItem)fields.get("bank")).getId()))
        getBankComboBox().setSelectedIndex(i);
  }

  /**
   * Only the first error is checked. For example, errors for name and then cif highlight only the
   * name field. An empty list, or a first item other than cif, name, address or bank, returns
   * false, and the save handler then treats the save as successful.
   */
  private boolean inputErrors() {
    if (!ErrorsHandler.getErrors().isEmpty()) {
      if (ErrorsHandler.getErrorAt(0).getItem().equals("cif")) {
        // Each handled case shows the same HTML title and the message for that field, switches to
        // the tab holding the field, gives it a 2-pixel red border that clean removes later, beeps
        // and returns true.
        getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("CompanyWindow.errors.cif")+"</html>");
        getJTabbedPane().setSelectedIndex(0);
        getCifTextField().setBorder(new LineBorder(Color.red, 2));
      	Toolkit.getDefaultToolkit().beep();
      	return true;
      } else if (ErrorsHandler.getErrorAt(0).getItem().equals("name")) {
        getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("CompanyWindow.errors.name")+"</html>");
        getJTabbedPane().setSelectedIndex(0);
        getNameTextField().setBorder(new LineBorder(Color.red, 2));
        Toolkit.getDefaultToolkit().beep();
        return true;
      } else if (ErrorsHandler.getErrorAt(0).getItem().equals("address")) {
        getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("CompanyWindow.errors.address")+"</html>");
        getJTabbedPane().setSelectedIndex(0);
        // An address error marks all three combos, because the address id comes from the three
        // selections together.
        getCountryComboBox().setBorder(new LineBorder(Color.red, 2));
        getProvinceComboBox().setBorder(new LineBorder(Color.red, 2));
        getLocalityComboBox().setBorder(new LineBorder(Color.red, 2));
        Toolkit.getDefaultToolkit().beep();
        return true;
      } else if (ErrorsHandler.getErrorAt(0).getItem().equals("bank")) {
        getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("CompanyWindow.errors.bank")+"</html>");
        // the bank combo box is on the second tab
        getJTabbedPane().setSelectedIndex(1);
        getBankComboBox().setBorder(new LineBorder(Color.red, 2));
        Toolkit.getDefaultToolkit().beep();
        return true;
      }
      
    }
    return false;
  }

}
