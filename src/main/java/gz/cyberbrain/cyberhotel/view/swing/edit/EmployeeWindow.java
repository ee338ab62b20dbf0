/*
 * Presents a single shared internal-frame form for entering or editing an employee's personal,
 * address, job and salary data. Callers get the instance, set its adapter, owner and id, and may
 * call fill with a field map. Save gathers every field into a HashMap, passes it to the adapter,
 * then reads ErrorsHandler to either highlight the first failing field or confirm and refresh the
 * owning list window. The country, province and locality combo boxes are chained through
 * listeners, so choosing a country reloads provinces, which in turn reloads localities. Closing or
 * Cancel resets every field through clean and disposes the frame, which the static reference keeps
 * for reuse.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.AddressController;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateFormat;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.FloatDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.text.Document;

/**
 * Every component is placed with absolute bounds on a null-layout pane sized for the fixed 655 by
 * 539 frame, so moving or resizing a field means editing its Rectangle by hand.
 */
public class EmployeeWindow extends FillableWindow {

	private static final long serialVersionUID = 1L;
	/**
	 * Created on the first getInstance call and never set back to null, so after dispose the next
	 * getInstance hands back this same frame with whatever clean left in it.
	 */
	private static EmployeeWindow employeeWindow = null;
	private JPanel jContentPane = null;
	/**
	 * Strip at the top of the form where inputErrors writes its messages and clean restores the
	 * normal text.
	 */
	private InfoPanel infoPanel = null;
	/**
	 * Receives the attribute map built by Save; it must be set before Save is pressed, since the
	 * button calls save on it directly.
	 */
	private SaveAdapter saveAdapter = null;
	/**
	 * Save casts this to ListWindow to reload its list, so after a successful save it must hold a
	 * ListWindow.
	 */
	private JInternalFrame owner = null;
	/**
	 * Key of the employee being edited, sent as the "id" attribute; Save casts it to Long, so only
	 * a Long or null may be stored here.
	 */
	private Serializable id = null;

	private JLabel nameLabel = null;
	private JTextField nameTextField = null;
	private JLabel firstSurnameLabel = null;
	private JTextField firstSurnameTextField = null;
	private JLabel secondSurnameLabel = null;
	private JTextField secondSurnameTextField = null;
	private JLabel nifLabel = null;
	private JTextField nifTextField = null;
	private JLabel bornDateLabel = null;
	private JFormattedTextField bornDateTextField = null;
	private ButtonGroup buttonGroup = null;
	private JRadioButton maleRadioButton = null;
	private JRadioButton femaleRadioButton = null;
	private JLabel maritalStatusLabel = null;
	private JTextField maritalStatusTextField = null;
	private JLabel countryLabel = null;
	private JComboBox countryComboBox = null;
	private JLabel provinceLabel = null;
	private JLabel localityLabel = null;
	private JComboBox provinceComboBox = null;
	private JComboBox localityComboBox = null;
	private JLabel streetLabel = null;
	private JTextField streetTextField = null;
	private JLabel dwellingPlaceLabel = null;
	private JTextField dwellingPlaceTextField = null;
	private JLabel phone1Label = null;
	private JTextField phone1TextField = null;
	private JLabel phone2Label = null;
	private JTextField phone2TextField = null;
	private JLabel jobLabel = null;
	private JTextField jobTextField = null;
	private JLabel hireDateLabel = null;
	private JFormattedTextField hireDateTextField = null;
	private JLabel salaryLabel = null;
	private JTextField salaryTextField = null;
	private JLabel observationsLabel = null;
	private JScrollPane observationsScrollPane = null;
	private JTextArea observationsTextArea = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;

	/**
	 * This is the default constructor
	 */
	private EmployeeWindow() {
		// Private so instances come only from getInstance; initialize builds the whole component
		// tree here, once per instance.
		super("",false,true,false,true);
		initialize();
	}

	/**
	 * Returns the unique instance of EmployeeWindow
	 * 
	 * @return employeeWindow Unique instance of EmployeeWindow
	 */
	public static EmployeeWindow getInstance() {
		// Lazy creation: the first call builds the form and every later call returns the same
		// object.
		if (employeeWindow == null)
			employeeWindow = new EmployeeWindow();
		return employeeWindow;
	}

	/**
	 * This method initialize infoPanel
	 * 
	 * @return InfoPanel
	 */
	private InfoPanel getInfoPanel() {
		// Width comes from the frame, which initialize has already set to 655 before building the
		// pane, so the panel spans 655 by 50 pixels across the top.
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(0, 0, this.getWidth(), 50);
		}
		return infoPanel;
	}

	public void setInfoPanel(InfoPanel ipanel) {
		// jContentPane must already exist, which the constructor guarantees. Under the null layout
		// the new panel is drawn at whatever bounds it already carries, and later error messages
		// and clean go to this new panel.
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}

	public SaveAdapter getAdapter() {
		return this.saveAdapter;
	}
	
	/**
	 * Set before showing the form for an existing record; the value travels unchanged into the map
	 * that Save hands to the adapter.
	 */
	public void setId(Serializable id){
		this.id = id;
	}
	
	public Serializable getId(){
		return id;
	}

	public JInternalFrame getOwner() {
		return owner;
	}

	public void setOwner(JInternalFrame owner) {
		this.owner = owner;
	}

	/**
	 * This method initialize this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Size is set before the content pane is built because getInfoPanel reads getWidth to size
		// the info strip.
		this.setSize(655, 539);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Closing through the frame's own close control clears the form first, so the shared
		// instance is empty the next time it is shown.
		this.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent evt) {
				EmployeeWindow.getInstance().clean();
				EmployeeWindow.getInstance().dispose();
			}
		});
	}

	/**
	 * This method initialize jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Grouping the two radio buttons makes selecting one deselect the other; clean relies
			// on this when it clicks the male button to reset the sex choice.
			buttonGroup = new ButtonGroup();
			buttonGroup.add(getMaleRadioButton());
			buttonGroup.add(getFemaleRadioButton());
			observationsLabel = new JLabel();
			observationsLabel.setBounds(new Rectangle(11, 391, 83, 16));
			observationsLabel.setText(Locale.get("EmployeeWindow.observationsLabel"));
			salaryLabel = new JLabel();
			salaryLabel.setBounds(new Rectangle(11, 365, 83, 16));
			salaryLabel.setText(Locale.get("EmployeeWindow.salaryLabel"));
			hireDateLabel = new JLabel();
			hireDateLabel.setBounds(new Rectangle(333, 337, 74, 16));
			hireDateLabel.setText(Locale.get("EmployeeWindow.hireDateLabel"));
			jobLabel = new JLabel();
			jobLabel.setBounds(new Rectangle(11, 338, 83, 16));
			jobLabel.setText(Locale.get("EmployeeWindow.jobLabel"));
			phone2Label = new JLabel();
			phone2Label.setBounds(new Rectangle(191, 287, 38, 16));
			phone2Label.setText(Locale.get("EmployeeWindow.phone2Label"));
			phone1Label = new JLabel();
			phone1Label.setBounds(new Rectangle(11, 287, 83, 16));
			phone1Label.setText(Locale.get("EmployeeWindow.phone1Label"));
			dwellingPlaceLabel = new JLabel();
			dwellingPlaceLabel.setBounds(new Rectangle(333, 259, 74, 16));
			dwellingPlaceLabel.setText(Locale.get("EmployeeWindow.dwellingPlaceLabel"));
			streetLabel = new JLabel();
			streetLabel.setBounds(new Rectangle(11, 259, 83, 16));
			streetLabel.setText(Locale.get("EmployeeWindow.streetLabel"));
			localityLabel = new JLabel();
			localityLabel.setBounds(new Rectangle(11, 221, 83, 16));
			localityLabel.setText(Locale.get("EmployeeWindow.localityLabel"));
			provinceLabel = new JLabel();
			provinceLabel.setBounds(new Rectangle(11, 192, 83, 16));
			provinceLabel.setText(Locale.get("EmployeeWindow.provinceLabel"));
			countryLabel = new JLabel();
			countryLabel.setBounds(new Rectangle(11, 162, 83, 16));
			countryLabel.setText(Locale.get("EmployeeWindow.countryLabel"));
			maritalStatusLabel = new JLabel();
			maritalStatusLabel.setBounds(new Rectangle(333, 95, 74, 16));
			maritalStatusLabel.setText(Locale.get("EmployeeWindow.maritalStatusLabel"));
			bornDateLabel = new JLabel();
			bornDateLabel.setBounds(new Rectangle(333, 66, 90, 16));
			bornDateLabel.setText(Locale.get("EmployeeWindow.bornDateLabel"));
			nifLabel = new JLabel();
			nifLabel.setBounds(new Rectangle(505, 66, 33, 16));
			nifLabel.setText(Locale.get("EmployeeWindow.nifLabel"));
			secondSurnameLabel = new JLabel();
			secondSurnameLabel.setBounds(new Rectangle(11, 124, 90, 16));
			secondSurnameLabel.setText(Locale.get("EmployeeWindow.secondSurnameLabel"));
			firstSurnameLabel = new JLabel();
			firstSurnameLabel.setBounds(new Rectangle(11, 95, 90, 16));
			firstSurnameLabel.setText(Locale.get("EmployeeWindow.firstSurnameLabel"));
			nameLabel = new JLabel();
			nameLabel.setBounds(new Rectangle(11, 66, 83, 16));
			nameLabel.setText(Locale.get("EmployeeWindow.nameLabel"));
			jContentPane = new JPanel();
			// Null layout: each child's setBounds alone decides its position and size.
			jContentPane.setLayout(null);
			jContentPane.setSize(new Dimension(645, 503));
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(nameLabel, null);
			jContentPane.add(getNameTextField(), null);
			jContentPane.add(firstSurnameLabel, null);
			jContentPane.add(getFirstSurnameTextField(), null);
			jContentPane.add(secondSurnameLabel, null);
			jContentPane.add(getSecondSurnameTextField(), null);
			jContentPane.add(nifLabel, null);
			jContentPane.add(getNifTextField(), null);
			jContentPane.add(bornDateLabel, null);
			jContentPane.add(getBornDateTextField(), null);
			jContentPane.add(getMaleRadioButton(), null);
			jContentPane.add(getFemaleRadioButton(), null);
			jContentPane.add(maritalStatusLabel, null);
			jContentPane.add(getMaritalStatusTextField(), null);
			jContentPane.add(countryLabel, null);
			jContentPane.add(getCountryComboBox(), null);
			jContentPane.add(provinceLabel, null);
			jContentPane.add(localityLabel, null);
			// The province and locality boxes are built only after the country box, and each of
			// their getters calls getCountryComboBox to read its current selection, so their
			// initial lists match it.
			jContentPane.add(getProvinceComboBox(), null);
			jContentPane.add(getLocalityComboBox(), null);
			jContentPane.add(streetLabel, null);
			jContentPane.add(getStreetTextField(), null);
			jContentPane.add(dwellingPlaceLabel, null);
			jContentPane.add(getDwellingPlaceTextField(), null);
			jContentPane.add(phone1Label, null);
			jContentPane.add(getPhone1TextField(), null);
			jContentPane.add(phone2Label, null);
			jContentPane.add(getPhone2TextField(), null);
			jContentPane.add(jobLabel, null);
			jContentPane.add(getJobTextField(), null);
			jContentPane.add(hireDateLabel, null);
			jContentPane.add(getHireDateTextField(), null);
			jContentPane.add(salaryLabel, null);
			jContentPane.add(getSalaryTextField(), null);
			jContentPane.add(observationsLabel, null);
			jContentPane.add(getObservationsScrollPane(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initialize nameTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getNameTextField() {
		if (nameTextField == null) {
			nameTextField = new JTextField();
			nameTextField.setBounds(new Rectangle(105, 66, 142, 18));
		}
		return nameTextField;
	}

	/**
	 * This method initialize firstSurnameTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getFirstSurnameTextField() {
		if (firstSurnameTextField == null) {
			firstSurnameTextField = new JTextField();
			firstSurnameTextField.setBounds(new Rectangle(105, 95, 217, 18));
		}
		return firstSurnameTextField;
	}

	/**
	 * This method initialize secondSurnameTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getSecondSurnameTextField() {
		if (secondSurnameTextField == null) {
			secondSurnameTextField = new JTextField();
			secondSurnameTextField.setBounds(new Rectangle(105, 124, 217, 18));
		}
		return secondSurnameTextField;
	}

	/**
	 * This method initialize nifTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getNifTextField() {
		if (nifTextField == null) {
			nifTextField = new JTextField();
			nifTextField.setBounds(new Rectangle(543, 66, 92, 18));
		}
		return nifTextField;
	}

	/**
	 * This method initialize bornDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getBornDateTextField() {
		try {
			if (bornDateTextField == null) {
				// If the DateFormat constructor throws ParseException the trace is printed and the
				// field stays null, so this returns null and the next call tries to build it
				// again.
				bornDateTextField = new JFormattedTextField(new DateFormat());
				bornDateTextField.setBounds(new Rectangle(427, 66, 74, 18));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return bornDateTextField;
	}

	/**
	 * This method initialize maleRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getMaleRadioButton() {
		if (maleRadioButton == null) {
			maleRadioButton = new JRadioButton();
			maleRadioButton.setBounds(new Rectangle(337, 124, 68, 21));
			maleRadioButton.setText(Locale.get("EmployeeWindow.maleRadioButton"));
		}
		return maleRadioButton;
	}

	/**
	 * This method initialize femaleRadioButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getFemaleRadioButton() {
		if (femaleRadioButton == null) {
			femaleRadioButton = new JRadioButton();
			femaleRadioButton.setBounds(new Rectangle(424, 124, 68, 21));
			femaleRadioButton.setText(Locale.get("EmployeeWindow.femaleRadioButton"));
		}
		return femaleRadioButton;
	}

	/**
	 * This method initialize maritalStatusTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getMaritalStatusTextField() {
		if (maritalStatusTextField == null) {
			maritalStatusTextField = new JTextField();
			maritalStatusTextField.setBounds(new Rectangle(426, 95, 209, 18));
		}
		return maritalStatusTextField;
	}

	/**
	 * This method initialize countryComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getCountryComboBox() {
		if (countryComboBox == null) {
			// Items are read from the controller's country list once, when the box is built; an
			// array-built combo box starts with its first item selected.
			countryComboBox = new JComboBox(AddressController.countriesList().toArray());
			countryComboBox.setBounds(new Rectangle(105, 162, 217, 18));
			countryComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each country change replaces the province model with that country's
					// provinces.
					ComboBoxModel model = new DefaultComboBoxModel(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray());
					getProvinceComboBox().setModel(model);
					// setSelectedIndex(0) on an empty model would throw, hence the count check;
					// selecting the first province fires the province listener, which rebuilds the
					// locality list in turn.
					if (getProvinceComboBox().getItemCount() != 0)
						getProvinceComboBox().setSelectedIndex(0);
				}
			});
		}
		return countryComboBox;
	}

	/**
	 * This method initialize provinceComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getProvinceComboBox() {
		if (provinceComboBox == null) {
			// Initial provinces belong to whatever country the country box selected at
			// construction, which for a non-empty list is its first item.
			provinceComboBox = new JComboBox(AddressController.countryProvincesList((String)getCountryComboBox().getSelectedItem()).toArray());
			provinceComboBox.setBounds(new Rectangle(105, 192, 217, 18));
			provinceComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Localities depend on both the selected country and province, so both are
					// read each time the province changes.
					ComboBoxModel model = new DefaultComboBoxModel(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(),(String)getProvinceComboBox().getSelectedItem()).toArray());
					getLocalityComboBox().setModel(model);
					if (getLocalityComboBox().getItemCount() != 0)
						getLocalityComboBox().setSelectedIndex(0);
				}
			});
		}
		return provinceComboBox;
	}

	/**
	 * This method initialise localityComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getLocalityComboBox() {
		if (localityComboBox == null) {
			// Built from the current country and province selections, so it must be created after
			// both of those boxes.
			localityComboBox = new JComboBox(AddressController.provinceLocalitiesList((String)getCountryComboBox().getSelectedItem(),(String)getProvinceComboBox().getSelectedItem()).toArray());
			localityComboBox.setBounds(new Rectangle(105, 221, 217, 18));
		}
		return localityComboBox;
	}

	/**
	 * This method initialize streetTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getStreetTextField() {
		if (streetTextField == null) {
			streetTextField = new JTextField();
			streetTextField.setBounds(new Rectangle(106, 259, 217, 18));
		}
		return streetTextField;
	}

	/**
	 * This method initialize dwellingPlaceTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getDwellingPlaceTextField() {
		if (dwellingPlaceTextField == null) {
			dwellingPlaceTextField = new JTextField();
			dwellingPlaceTextField.setBounds(new Rectangle(426, 259, 208, 18));
		}
		return dwellingPlaceTextField;
	}

	/**
	 * This method initialize phone1TextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getPhone1TextField() {
		if (phone1TextField == null) {
			Document integerDocument = new IntegerDocument(15);
			// The 15 columns only give a preferred width; under the null layout the bounds set
			// below decide the real size.
			phone1TextField = new JTextField(integerDocument, "", 15);
			phone1TextField.setHorizontalAlignment(SwingConstants.TRAILING);
			phone1TextField.setBounds(new Rectangle(107, 286, 77, 18));
		}
		return phone1TextField;
	}

	/**
	 * This method initialize phone2TextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getPhone2TextField() {
		if (phone2TextField == null) {
			Document integerDocument = new IntegerDocument(15);
			phone2TextField = new JTextField(integerDocument, "", 15);
			// Right-aligned like the first phone field and the salary field, with the same
			// document type and length argument.
			phone2TextField.setHorizontalAlignment(SwingConstants.TRAILING);
			phone2TextField.setBounds(new Rectangle(236, 286, 77, 18));
		}
		return phone2TextField;
	}

	/**
	 * This method initialize jobTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJobTextField() {
		if (jobTextField == null) {
			jobTextField = new JTextField();
			jobTextField.setBounds(new Rectangle(106, 338, 217, 18));
		}
		return jobTextField;
	}

	/**
	 * This method initialize hireDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getHireDateTextField() {
		try {
			if (hireDateTextField == null) {
				hireDateTextField = new JFormattedTextField(new DateFormat());
				hireDateTextField.setBounds(new Rectangle(426, 337, 74, 18));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return hireDateTextField;
	}

	/**
	 * This method initialize salaryTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getSalaryTextField() {
		if (salaryTextField == null) {
			Document floatDocument = new FloatDocument();
			salaryTextField = new JTextField(floatDocument, "", 15);
			salaryTextField.setHorizontalAlignment(SwingConstants.TRAILING);
			salaryTextField.setBounds(new Rectangle(106, 365, 92, 18));
		}
		return salaryTextField;
	}

	/**
	 * This method initialize observationsScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getObservationsScrollPane() {
		if (observationsScrollPane == null) {
			observationsScrollPane = new JScrollPane();
			observationsScrollPane.setBounds(new Rectangle(10, 414, 623, 60));
			// The text area is placed inside the scroll pane so long observations scroll rather
			// than grow past the fixed 60-pixel height.
			observationsScrollPane.setViewportView(getObservationsTextArea());
		}
		return observationsScrollPane;
	}

	/**
	 * This method initialize observationsTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getObservationsTextArea() {
		if (observationsTextArea == null)
			observationsTextArea = new JTextArea();
		return observationsTextArea;
	}

	/**
	 * This method initialize saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(465, 481, 76, 16));
			saveButton.setText(Locale.get("EmployeeWindow.saveButton"));
			saveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Keys written here match those that fill reads, so a map passed to fill can
					// be rebuilt by Save from the same fields.
					HashMap attrs = new HashMap();
					// Cast succeeds for a Long or null and throws ClassCastException for any other
					// id type.
					attrs.put("id", (Long)getId());
					// The three selected names are turned into a single address key through the
					// controller; fill reverses this with addressCountry, addressProvince and
					// addressLocality.
					attrs.put("address", AddressController.findAddressId((String)getCountryComboBox().getSelectedItem(), (String)getProvinceComboBox().getSelectedItem(), (String)getLocalityComboBox().getSelectedItem()));
					attrs.put("street", getStreetTextField().getText());
					attrs.put("dwellingPlace", getDwellingPlaceTextField().getText());
					attrs.put("phone1", getPhone1TextField().getText());
					attrs.put("phone2", getPhone2TextField().getText());
					attrs.put("nif", getNifTextField().getText());
					// The observations text goes into the map twice, under "notes" here and under
					// "observations" further down, so either key carries it.
					attrs.put("notes", getObservationsTextArea().getText());
					attrs.put("name", getNameTextField().getText());
					attrs.put("firstSurname", getFirstSurnameTextField().getText());
					attrs.put("secondSurname", getSecondSurnameTextField().getText());
					// Dates are sent as Calendar values parsed from the formatted field text; fill
					// turns Calendars back into text with calendarToText.
					attrs.put("bornDate", DateOperations.textToCalendar(getBornDateTextField().getText()));
					String sex;
					// Male maps to "H" and any other state, including neither button selected,
					// maps to "M"; fill reads "H" back as male and anything else as female.
					if (getMaleRadioButton().isSelected())
						sex = "H";
					else
						sex = "M";
					attrs.put("sex", sex);
					attrs.put("maritalStatus", getMaritalStatusTextField().getText());
					attrs.put("job", getJobTextField().getText());
					attrs.put("hireDate", DateOperations.textToCalendar(getHireDateTextField().getText()));
					try{
						// Empty or non-numeric text throws NumberFormatException and is stored as
						// zero; for example "1200.50" becomes BigDecimal 1200.50 while "" becomes
						// 0.
						attrs.put("salary", new BigDecimal(getSalaryTextField().getText()));
					}catch(java.lang.NumberFormatException ex){
						attrs.put("salary", new BigDecimal("0"));
					}
					attrs.put("observations", getObservationsTextArea().getText());
					// Save must run before inputErrors, which reads the shared ErrorsHandler list
					// afterwards to decide what to show.
					getAdapter().save(attrs);
					if (!inputErrors()){
						Object[] options = { Locale.get("JOptionPane.Ok") };
						// The single custom option replaces the default Yes and No buttons, so
						// pressing it returns 0 and closing the dialog returns
						// JOptionPane.CLOSED_OPTION (-1).
						int n = JOptionPane.showOptionDialog(EmployeeWindow.this,
								Locale.get("JOptionPane.EmployeeWindow.saveButton.message"),
								Locale.get("JOptionPane.EmployeeWindow.saveButton.title"),
								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
								null, options, options[0]);
						// Only when the button is pressed does the form clear and close; closing
						// the dialog leaves the entered values in place.
						if (n == 0){
							ListWindow listWindow = (ListWindow)getOwner();
							listWindow.loadList();
							clean();
							dispose();
						}
						// This reload runs whether or not the dialog button was pressed, so the
						// owner's list is refreshed after any save that reported no handled error.
						ListWindow listWindow = (ListWindow)getOwner();
						listWindow.loadList();
					}
				}
			});
		}
		return saveButton;
	}

	/**
	 * This method initialize cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(557, 481, 76, 16));
			cancelButton.setText(Locale.get("EmployeeWindow.cancelButton"));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Uses the shared instance, which is this same frame, to clear and close it
					// just as the close control does.
					EmployeeWindow.getInstance().clean();
					EmployeeWindow.getInstance().dispose();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Resets every input to its starting state: empty text, today's date in both date fields, the
	 * first country with its first province and locality, male selected, and the normal
	 * look-and-feel borders in place of any red error borders.
	 */
	public void clean() {
		// Re-applies the info panel's current info text, replacing whatever inputErrors last
		// showed there.
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getNameTextField().setText("");
		// Both date fields start at today's date, formatted by calendarToText from a fresh
		// Calendar.
		getBornDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		getNifTextField().setText("");
		getFirstSurnameTextField().setText("");
		getSecondSurnameTextField().setText("");
		getMaritalStatusTextField().setText("");
		// Selecting the first country fires the country listener, which reloads provinces and
		// localities; the two following resets then select the first entry of those fresh lists,
		// each guarded against an empty model.
		if (getCountryComboBox().getItemCount() != 0)
			getCountryComboBox().setSelectedIndex(0);
		if (getProvinceComboBox().getItemCount() != 0)
			getProvinceComboBox().setSelectedIndex(0);
		if (getLocalityComboBox().getItemCount() != 0)
			getLocalityComboBox().setSelectedIndex(0);
		getStreetTextField().setText("");
		getDwellingPlaceTextField().setText("");
		getHireDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		getJobTextField().setText("");
		getPhone1TextField().setText("");
		getPhone2TextField().setText("");
		getSalaryTextField().setText("");
		getObservationsTextArea().setText("");
		// doClick selects the male button through the ButtonGroup, which deselects female, and
		// fires its action listeners like a real click.
		getMaleRadioButton().doClick();
		// Borders return to the look-and-feel defaults, undoing the red 2-pixel borders that
		// inputErrors may have set.
		getNameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getNifTextField().setBorder(UIManager.getBorder("TextField.border"));
		getFirstSurnameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getSecondSurnameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getCountryComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getProvinceComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getLocalityComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getHireDateTextField().setBorder(UIManager.getBorder("TextField.border"));
		getSalaryTextField().setBorder(UIManager.getBorder("TextField.border"));
	}

	/**
	 * Loads an existing employee into the form from a map using the same keys Save writes. The map
	 * must hold a non-null salary and sex, and address must be a Long key the controller can
	 * resolve into names.
	 */
	public void fill(HashMap fields) {
		getNameTextField().setText((String)fields.get("name"));
		getBornDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("bornDate")));
		getNifTextField().setText((String)fields.get("nif"));
		getFirstSurnameTextField().setText((String)fields.get("firstSurname"));
		getSecondSurnameTextField().setText((String)fields.get("secondSurname"));
		getMaritalStatusTextField().setText((String)fields.get("maritalStatus"));
		// Order matters: setting the country first fires its listener and rebuilds the province
		// list, so the province can then be selected from it; the province then rebuilds
		// localities before the locality is set.
		getCountryComboBox().setSelectedItem(AddressController.addressCountry((Long)fields.get("address")));
		getProvinceComboBox().setSelectedItem(AddressController.addressProvince((Long)fields.get("address")));
		getLocalityComboBox().setSelectedItem(AddressController.addressLocality((Long)fields.get("address")));
		getStreetTextField().setText((String)fields.get("street"));
		getDwellingPlaceTextField().setText((String)fields.get("dwellingPlace"));
		getJobTextField().setText((String)fields.get("job"));
		getPhone1TextField().setText((String)fields.get("phone1"));
		getPhone2TextField().setText((String)fields.get("phone2"));
		getHireDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("hireDate")));
		// toString is called directly, so a null salary throws NullPointerException; a BigDecimal
		// such as 1500.00 shows as "1500.00".
		getSalaryTextField().setText(fields.get("salary").toString());
		String sex = (String)fields.get("sex");
		// Only "H" selects male; any other non-null code selects female, and a null sex throws
		// when equals is called on it.
		if (sex.equals("H"))
			getMaleRadioButton().setSelected(true);
		else 
			getFemaleRadioButton().setSelected(true);
		getObservationsTextArea().setText((String)fields.get("observations"));
	}
	
	/**
	 * Inspects only the first entry of ErrorsHandler's list. For address, name, firstSurname or
	 * secondSurname it writes an HTML message to the info panel, outlines the matching field in
	 * red, beeps and returns true. An empty list, or a first error on any other item, returns
	 * false, and Save then shows its success dialog.
	 */
	private boolean inputErrors() {
		if (!ErrorsHandler.getErrors().isEmpty()) {
			if (ErrorsHandler.getErrorAt(0).getItem().equals("address")) {			
				// The HTML wrapper lets the label show the error title and detail on two lines
				// through the br tag.
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("ParticularWindow.errors.address")+"</html>");
				// An address error cannot be pinned to one box, so all three address combo boxes
				// are outlined.
				getCountryComboBox().setBorder(new LineBorder(Color.red, 2));
				getProvinceComboBox().setBorder(new LineBorder(Color.red, 2));
				getLocalityComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else if (ErrorsHandler.getErrorAt(0).getItem().equals("name")) {
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("EmployeeWindow.errors.name")+"</html>");
				getNameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else if (ErrorsHandler.getErrorAt(0).getItem().equals("firstSurname")) {
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("EmployeeWindow.errors.firstSurname")+"</html>");
				getFirstSurnameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else if (ErrorsHandler.getErrorAt(0).getItem().equals("secondSurname")) {
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("EmployeeWindow.errors.secondSurname")+"</html>");
				getSecondSurnameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		// Reached when there are no errors or the first error names an item this method does not
		// handle.
		return false;
	}

}
