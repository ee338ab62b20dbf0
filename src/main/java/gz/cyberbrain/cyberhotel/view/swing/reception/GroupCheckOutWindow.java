/*
 * Swing internal frame for checking out a group reservation. A right-hand list, filled from
 * GroupCheckInListAdapter, feeds a left-hand form that stays read-only. The check-out button
 * fetches the selected reservation through GroupCheckOutListAdapter, shows it with fill, removes
 * the entry from the list and enables save and cancel. Save gathers the form into a HashMap keyed
 * by attribute name, asks which true outgoing date to use when the expected date is not today, and
 * hands the map to the SaveAdapter. It then reads ErrorsHandler to either mark the faulty fields
 * or reset the form. One shared instance comes from getInstance and is dropped on close, so the
 * adapter must be set on that instance through setAdapter before saving.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CheckInController;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.GroupCheckInListAdapter;
import gz.cyberbrain.cyberhotel.controller.GroupCheckOutListAdapter;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.PriceTypeListAdapter;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateFormat;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payable;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PricesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Implements Payable. The payer is held twice: its id in payerId, which is what gets saved, and
 * its display text in the non-editable payer field. setPayer always sets both together.
 */
public class GroupCheckOutWindow extends ToolsWindow implements Payable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared instance handed out by getInstance. The close listener sets it back to null, so the
	 * next getInstance builds a fresh window whose combo lists are loaded again from their
	 * adapters.
	 */
	private static GroupCheckOutWindow groupCheckOutWindow = null;
	
	/**
	 * Key of the reservation shown in the form, or null when the form is clean. loadData returns
	 * no rows for null, and the save handler casts the value to Long.
	 */
	private Serializable id = null;
	
	/**
	 * Receiver of the attribute map built by the save button. Only setAdapter assigns it, so
	 * callers must set it before save is pressed.
	 */
	private SaveAdapter saveAdapter = null;

	/**
	 * Id of the chosen payer. It is put into the saved map under the key payer, while the payer
	 * field shows only the text.
	 */
	private Serializable payerId = null;

	/**
	 * Title and message of the next JOptionPane. The save handler sets both just before each
	 * dialog and reads them back through the getters when building it.
	 */
	private String dialogTitle = null;
	private String dialogMessage = null;
	
	private JPanel jPanel = null;
	private InfoPanel infoPanel = null;
	private JLabel reservatorNameLabel = null;
	private JTextField reservatorNameTextField = null;
	private JLabel reservatorCifLabel = null;
	private JTextField reservatorCifTextField = null;
	private JLabel reservatorPhoneLabel = null;
	private JTextField reservatorPhoneTextField = null;
	private JLabel incomingDateLabel = null;
	private JFormattedTextField incomingDateTextField = null;
	private JLabel expectedOutgoingDateLabel = null;
	private JFormattedTextField expectedOutgoingDateTextField = null;
	private JLabel trueOutgoingDateLabel = null;
	private JFormattedTextField trueOutgoingDateTextField = null;
	private JLabel payerLabel = null;
	private JLabel agencyLabel = null;
	private JComboBox agencyComboBox = null;
	private JLabel companyLabel = null;
	private JComboBox companyComboBox = null;
	private JComboBox particularComboBox = null;
	private JComboBox roomComboBox = null;
	private JComboBox boardComboBox = null;
	private JComboBox priceTypeComboBox = null;
	private JLabel notesLabel = null;
	private JScrollPane notesScrollPane = null;
	private JTextArea notesTextArea = null;
	private JTextField payerTextField = null;
	private JButton payerButton = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private JLabel reservatorAccountLabel = null;
	private JTextField reservatorAccountTextField = null;
	private JLabel reservatorCardLabel = null;
	private JTextField reservatorCardTextField = null;
	/**
	 * Document behind the card field, created once by getCardDocument.
	 */
	private IntegerDocument cardDocument = null;
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
	private ToolsPanel toolsPanel = null;
	private JScrollPane particularsScrollPane = null;
	private JTable particularsTable = null;
	private JLabel particularsLabel = null;
	private JButton addParticularButton = null;
	private JPanel jPanel1 = null;
	private JScrollPane reservationsScrollPane = null;
	private JList reservationsList = null;
	private JLabel reservationsLabel = null;
	private JButton checkOutButton = null;
	private JPanel jContentPane = null;

	
	/**
	 * Private so that instances come only from getInstance. initialize builds the whole frame and
	 * leaves it locked.
	 */
	private GroupCheckOutWindow() {
		super("", false, true, false, true);
		this.initialize();
	}
	
	
	/**
	 * Lazy accessor. It creates the window on first use and again after each close, because the
	 * close listener clears the static field.
	 */
	public static GroupCheckOutWindow getInstance (){
		if(groupCheckOutWindow == null){
			groupCheckOutWindow = new GroupCheckOutWindow();
		}
		return groupCheckOutWindow;
	}

	public Serializable getId() {
		return id;
	}
	public void setId(Serializable id) {
		this.id = id;
	}
	
	public SaveAdapter getAdapter(){
		return saveAdapter;
	}
	public void setAdapter(SaveAdapter saveAdapter){
		this.saveAdapter = saveAdapter;
	}

	public void setPayerId(Serializable payerId) {
		this.payerId = payerId;
	}
	
	public Serializable getPayerId() {
		return payerId;
	}

	/**
	 * Updates the display text and the id in one call so the two cannot drift apart. clean passes
	 * null for both.
	 */
	public void setPayer(Serializable payerId, String payerText) {
		this.getPayerTextField().setText(payerText);
		this.setPayerId(payerId);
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
	 * Built lazily at the window's current width. getJPanel first runs from initialize after
	 * setSize(955, 658), so the panel is 955 pixels wide.
	 */
	private InfoPanel getInfoPanel(){
		if (infoPanel == null){
			infoPanel = new InfoPanel();
			infoPanel.setBounds(new Rectangle(0, 0, this.getWidth(), 50));
		}
		return infoPanel;
	}
	/**
	 * Swaps the info panel inside the main panel. This depends on jPanel already existing, which
	 * initialize guarantees. The new panel keeps whatever bounds its caller gave it.
	 */
	public void setInfoPanel(InfoPanel newInfoPanel) {
		this.jPanel.remove(this.infoPanel);
		this.infoPanel = newInfoPanel;
		this.jPanel.add(this.infoPanel);
	}
	
	/**
	 * Sets the size before building the content, because the info and tools panels read getWidth
	 * when they are created. The final lock leaves every form field read-only and every button
	 * disabled, and fills the reservations list.
	 */
	private void initialize() {
		this.setSize(955, 658);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			public void internalFrameClosed(javax.swing.event.InternalFrameEvent evt) {
				// getInstance still returns this frame here, because the static field is cleared
				// only on the last line of this handler. After that, the next getInstance builds a
				// new window.
				GroupCheckOutWindow.getInstance().clean();
				GroupCheckOutWindow.getInstance().lock();
				getToolsPanel().reset();
				GroupCheckOutWindow.groupCheckOutWindow = null;
			}
		});
		this.lock();
	}

	/**
	 * Left-hand form laid out with absolute positions (null layout). Labels are created here, and
	 * fields come from their lazy getters. The particular, room, board and price-type combos are
	 * not added to this panel; cleanTable installs them as editors of the particulars table.
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			particularsLabel = new JLabel();
			particularsLabel.setBounds(new Rectangle(11, 267, 79, 16));
			particularsLabel.setText(Locale.get("GroupReservationWindow.particularsLabel"));
			statusLabel = new JLabel();
			statusLabel.setBounds(new Rectangle(395, 66, 49, 16));
			statusLabel.setText(Locale.get("GroupReservationWindow.statusLabel"));
			reservatorCardLabel = new JLabel();
			reservatorCardLabel.setBounds(new Rectangle(11, 141, 71, 16));
			reservatorCardLabel.setText(Locale.get("GroupReservationWindow.reservatorCardLabel"));
			reservatorAccountLabel = new JLabel();
			reservatorAccountLabel.setBounds(new Rectangle(11, 116, 71, 16));
			reservatorAccountLabel.setText(Locale.get("GroupReservationWindow.reservatorAccountLabel"));
			notesLabel = new JLabel();
			notesLabel.setBounds(new Rectangle(11, 483, 38, 16));
			notesLabel.setText(Locale.get("GroupReservationWindow.notesLabel"));
			companyLabel = new JLabel();
			companyLabel.setBounds(new Rectangle(11, 243, 54, 16));
			companyLabel.setText(Locale.get("GroupReservationWindow.companyLabel"));
			agencyLabel = new JLabel();
			agencyLabel.setBounds(new Rectangle(11, 214, 54, 16));
			agencyLabel.setText(Locale.get("GroupReservationWindow.agencyLabel"));
			payerLabel = new JLabel();
			payerLabel.setBounds(new Rectangle(11, 182, 54, 16));
			payerLabel.setText(Locale.get("GroupReservationWindow.payerLabel"));
			trueOutgoingDateLabel = new JLabel();
			trueOutgoingDateLabel.setBounds(new Rectangle(537, 66, 74, 16));
			trueOutgoingDateLabel.setText(Locale.get("GroupReservationWindow.trueOutgoingDateLabel"));
			expectedOutgoingDateLabel = new JLabel();
			expectedOutgoingDateLabel.setBounds(new Rectangle(537, 93, 74, 16));
			expectedOutgoingDateLabel.setText(Locale.get("GroupReservationWindow.expectedOutgoingDateLabel"));
			incomingDateLabel = new JLabel();
			incomingDateLabel.setBounds(new Rectangle(395, 93, 49, 16));
			incomingDateLabel.setText(Locale.get("GroupReservationWindow.incomingDateLabel"));
			reservatorPhoneLabel = new JLabel();
			reservatorPhoneLabel.setBounds(new Rectangle(192, 92, 35, 16));
			reservatorPhoneLabel.setText(Locale.get("GroupReservationWindow.reservatorPhoneLabel"));
			reservatorCifLabel = new JLabel();
			reservatorCifLabel.setBounds(new Rectangle(11, 92, 35, 16));
			reservatorCifLabel.setText(Locale.get("GroupReservationWindow.reservatorCifLabel"));
			reservatorNameLabel = new JLabel();
			reservatorNameLabel.setBounds(new Rectangle(11, 66, 71, 16));
			reservatorNameLabel.setText(Locale.get("GroupReservationWindow.reservatorNameLabel"));
			jPanel = new JPanel();
			jPanel.setLayout(null);
			jPanel.setSize(new Dimension(706, 660));
			jPanel.add(getInfoPanel(), null);
			jPanel.add(reservatorNameLabel, null);
			jPanel.add(getReservatorNameTextField(), null);
			jPanel.add(reservatorCifLabel, null);
			jPanel.add(getReservatorCifTextField(), null);
			jPanel.add(reservatorPhoneLabel, null);
			jPanel.add(getReservatorPhoneTextField(), null);
			jPanel.add(incomingDateLabel, null);
			jPanel.add(getIncomingDateTextField(), null);
			jPanel.add(expectedOutgoingDateLabel, null);
			jPanel.add(getExpectedOutgoingDateTextField(), null);
			jPanel.add(trueOutgoingDateLabel, null);
			jPanel.add(getTrueOutgoingDateTextField(), null);
			jPanel.add(payerLabel, null);
			jPanel.add(agencyLabel, null);
			jPanel.add(getAgencyComboBox(), null);
			jPanel.add(companyLabel, null);
			jPanel.add(getCompanyComboBox(), null);
			jPanel.add(notesLabel, null);
			jPanel.add(getNotesScrollPane(), null);
			jPanel.add(getPayerTextField(), null);
			jPanel.add(getPayerButton(), null);
			jPanel.add(getSaveButton(), null);
			jPanel.add(getCancelButton(), null);
			jPanel.add(reservatorAccountLabel, null);
			jPanel.add(getReservatorAccountTextField(), null);
			jPanel.add(reservatorCardLabel, null);
			jPanel.add(getReservatorCardTextField(), null);
			jPanel.add(statusLabel, null);
			jPanel.add(getStatusComboBox(), null);
			jPanel.add(getToolsPanel(), null);
			jPanel.add(getParticularsScrollPane(), null);
			jPanel.add(particularsLabel, null);
			jPanel.add(getAddParticularButton(), null);
		}
		return jPanel;
	}

	private JTextField getReservatorNameTextField() {
		if (reservatorNameTextField == null) {
			reservatorNameTextField = new JTextField();
			reservatorNameTextField.setBounds(new Rectangle(90, 65, 286, 20));
			reservatorNameTextField.setBackground(java.awt.Color.PINK);
		}
		return reservatorNameTextField;
	}

	private JTextField getReservatorCifTextField() {
		if (reservatorCifTextField == null) {
			reservatorCifTextField = new JTextField();
			reservatorCifTextField.setBounds(new Rectangle(90, 92, 98, 20));
		}
		return reservatorCifTextField;
	}

	private JTextField getReservatorPhoneTextField() {
		if (reservatorPhoneTextField == null) {
			// The phone field uses an IntegerDocument built with 15, and the same 15 is the
			// field's column count.
			reservatorPhoneTextField = new JTextField(new IntegerDocument(15), "", 15);
			reservatorPhoneTextField.setBounds(new Rectangle(235, 92, 141, 20));
			reservatorPhoneTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		}
		return reservatorPhoneTextField;
	}

	/**
	 * Built inside try because the DateFormat constructor declares ParseException, which is only
	 * printed here.
	 */
	private JFormattedTextField getIncomingDateTextField() {
		if (incomingDateTextField == null) {
			try {
				incomingDateTextField = new JFormattedTextField(new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			incomingDateTextField.setBounds(new Rectangle(451, 93, 80, 20));
		}
		return incomingDateTextField;
	}

	/**
	 * Starts at tomorrow; on the 10th of a month, for example, it shows the 11th. When it loses
	 * focus, its text is parsed and formatted again and then copied into the read-only true
	 * outgoing date, so the two follow each other while the user edits.
	 */
	private JFormattedTextField getExpectedOutgoingDateTextField() {
		if (expectedOutgoingDateTextField == null) {
			try {
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE, 1);
				expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				expectedOutgoingDateTextField.setText(DateOperations.calendarToText(date));
				expectedOutgoingDateTextField.addFocusListener(new java.awt.event.FocusAdapter() {
					public void focusLost(java.awt.event.FocusEvent e) {
						getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(DateOperations.textToCalendar(expectedOutgoingDateTextField.getText())));
					}
				});
			} catch (ParseException e) {
				e.printStackTrace();
			}
			expectedOutgoingDateTextField.setBounds(new Rectangle(616, 93, 75, 20));
		}
		return expectedOutgoingDateTextField;
	}
	
	/**
	 * Read-only. Its text comes from fill, from clean, or from the focus listener on the expected
	 * outgoing field. Save reads it whenever the user does not pick today.
	 */
	private JFormattedTextField getTrueOutgoingDateTextField(){
		if (trueOutgoingDateTextField == null){
			try {
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE, 1);
				trueOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				trueOutgoingDateTextField.setText(DateOperations.calendarToText(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			trueOutgoingDateTextField.setBounds(new Rectangle(616, 66, 75, 20));
			trueOutgoingDateTextField.setEditable(false);
		}
		return trueOutgoingDateTextField;
	}

	/**
	 * Loads agencies once and puts a blank entry with a Long id of 0 at index 0. Save treats id 0
	 * as no agency and stores null, and clean selects index 0 to reset the combo.
	 */
	private JComboBox getAgencyComboBox() {
		if (agencyComboBox == null) {
			Vector agencies = new AgencyListAdapter().load();
			agencies.insertElementAt(new TextItem(new Long(0), ""), 0);
			agencyComboBox = new JComboBox(agencies);
			agencyComboBox.setBounds(new Rectangle(90, 212, 286, 22));
		}
		return agencyComboBox;
	}

	/**
	 * Same layout as the agency combo: a blank entry with id 0 first, which save turns into a null
	 * company.
	 */
	private JComboBox getCompanyComboBox() {
		if (companyComboBox == null) {
			Vector companies = new CompanyListAdapter().load();
			companies.insertElementAt(new TextItem(new Long(0), ""), 0);
			companyComboBox = new JComboBox(companies);
			companyComboBox.setBounds(new Rectangle(90, 243, 286, 22));
		}
		return companyComboBox;
	}
	
	/**
	 * Not placed on the form; cleanTable makes it the editor for table column 0. Its blank entry
	 * has a Long id of 0.
	 */
	private JComboBox getParticularComboBox(){
		if (particularComboBox == null){
			Vector particulars = new ParticularListAdapter().load();
			particulars.insertElementAt(new TextItem(new Long(0), ""), 0);
			particularComboBox = new JComboBox(particulars);
			particularComboBox.setBounds(new Rectangle(90, 300, 286, 22));
		}
		return particularComboBox;
	}
	
	/**
	 * Editor for table column 1. Its blank entry has an empty String id instead of Long 0, as do
	 * the board and price-type combos below.
	 */
	private JComboBox getRoomComboBox(){
		if (roomComboBox == null){
			Vector rooms = new RoomListAdapter().load();
			rooms.insertElementAt(new TextItem(new String(""), ""), 0);
			roomComboBox = new JComboBox(rooms);
			roomComboBox.setBounds(new Rectangle(90, 331, 143, 22));
		}
		return roomComboBox;
	}
	
	private JComboBox getBoardComboBox(){
		if (boardComboBox == null){
			Vector boards = new BoardListAdapter().load();
			boards.insertElementAt(new TextItem(new String(""), ""), 0);
			boardComboBox = new JComboBox(boards);
			boardComboBox.setBounds(new Rectangle(90, 359, 143, 22));
		}
		return boardComboBox;
	}
	
	private JComboBox getPriceTypeComboBox(){
		if (priceTypeComboBox == null){
			Vector priceTypes = new PriceTypeListAdapter().load();
			priceTypes.insertElementAt(new TextItem(new String(""), ""), 0);
			priceTypeComboBox = new JComboBox(priceTypes);
			priceTypeComboBox.setBounds(new Rectangle(90, 386, 143, 22));
		}
		return priceTypeComboBox;
	}

	private JScrollPane getNotesScrollPane() {
		if (notesScrollPane == null) {
			notesScrollPane = new JScrollPane();
			notesScrollPane.setBounds(new Rectangle(55, 483, 634, 58));
			notesScrollPane.setViewportView(getNotesTextArea());
		}
		return notesScrollPane;
	}

	private JTextArea getNotesTextArea() {
		if (notesTextArea == null) {
			notesTextArea = new JTextArea();
		}
		return notesTextArea;
	}

	/**
	 * Not editable by the user. Its text is set only by setPayer, fill and clean.
	 */
	private JTextField getPayerTextField() {
		if (payerTextField == null) {
			payerTextField = new JTextField();
			payerTextField.setBounds(new Rectangle(90, 182, 286, 22));
			payerTextField.setEditable(false);
		}
		return payerTextField;
	}

	private JButton getPayerButton() {
		if (payerButton == null) {
			payerButton = new JButton();
			payerButton.setBounds(new Rectangle(385, 182, 27, 20));
			payerButton.setText(Locale.get("GroupReservationWindow.payerButton"));
		}
		return payerButton;
	}

	/**
	 * Collects every form value into a HashMap keyed by attribute name and passes it to the
	 * SaveAdapter. Afterwards inputErrors decides whether to show an error or to reset the form.
	 */
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(525, 548, 76, 17));
			saveButton.setText(Locale.get("GroupReservationWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					HashMap attrs = new HashMap();
					Calendar expectedOutgoingDate = DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText());
					Calendar today = DateOperations.getDateWithoutClock(Calendar.getInstance());
					// today is taken through getDateWithoutClock and compared with sameDay. When
					// the expected date is a different day, the user picks which date becomes the
					// true outgoing date. For example, with the expected date on the 12th and
					// today the 10th, the after message is shown.
					if (!DateOperations.sameDay(expectedOutgoingDate, today)){
						setDialogTitle(Locale.get("JOptionPane.GroupCheckOutWindow.saveButton.dateTitle"));
						if (expectedOutgoingDate.before(today))
							setDialogMessage(Locale.get("JOptionPane.GroupCheckOutWindow.saveButton.dateBeforeMessage"));
						if (expectedOutgoingDate.after(today))
							setDialogMessage(Locale.get("JOptionPane.GroupCheckOutWindow.saveButton.dateAfterMessage"));
						Object[] options = {Locale.get("JOptionPane.Today"), Locale.get("JOptionPane.Expected")};
						// n is 0 for the first option, labelled by JOptionPane.Today. Any other
						// answer, including -1 from closing the dialog, keeps the date in the true
						// outgoing field.
						int n = JOptionPane.showOptionDialog(GroupCheckOutWindow.getInstance(), getDialogMessage(), getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						//Today option
						if (n == 0){							
							attrs.put("trueOutgoingDate", today);
						}
						else {
							attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));							
						}
					}
					else
						attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));		
					// Cast to Long. Within this class, only the check-out handler enables save,
					// and it has just called fill, which sets the id.
					attrs.put("id", (Long)getId());
					attrs.put("reservatorName", getReservatorNameTextField().getText());
					attrs.put("reservatorCif", getReservatorCifTextField().getText());
					attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());
					attrs.put("reservatorAccount", getReservatorAccountTextField().getText());
					attrs.put("reservatorCard", getReservatorCardTextField().getText());
					String status = null;
					// The status index maps to the stored strings in combo order: 0 Pendente, 1
					// Rexistrada, 2 Anulada, 3 Finalizada. fill applies the reverse mapping, so
					// the two mappings and the four combo items must stay aligned. With no
					// selection (index -1), status stays null.
					switch(getStatusComboBox().getSelectedIndex()){
						case 0: status = "Pendente"; break;
						case 1: status = "Rexistrada"; break;
						case 2: status = "Anulada"; break;
						case 3: status = "Finalizada"; break;
					}
					attrs.put("reservationStatus", status);
					attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()));
					// Read through the singleton, which is this same frame while it is open.
					attrs.put("payer", GroupCheckOutWindow.getInstance().getPayerId());
					// A selected id of 0 is the blank entry added in getAgencyComboBox, so it is
					// saved as a null agency. The id is cast to Long, so the agency list must hold
					// Long ids.
					if (getAgencyComboBox().getItemCount() != 0 && ((Long)(((TextItem)getAgencyComboBox().getSelectedItem()).getId())).longValue() != 0)
						attrs.put("agency", ((TextItem)getAgencyComboBox().getSelectedItem()).getId());
					else
						attrs.put("agency", null);
					// Same rule for the company: id 0 means none and is stored as null.
					if (getCompanyComboBox().getItemCount() != 0 && ((Long)(((TextItem)getCompanyComboBox().getSelectedItem()).getId())).longValue() != 0)
						attrs.put("company", ((TextItem)getCompanyComboBox().getSelectedItem()).getId());
					else
						attrs.put("company", null);
					attrs.put("notes", getNotesTextArea().getText());
					attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()));
					// byHours is always false from this window.
					attrs.put("byHours", new Boolean(false));
					// The adapter gets no return value back to this handler. inputErrors reads the
					// outcome from ErrorsHandler right after this call.
					getAdapter().save(attrs);
					// On success a single OK option is offered. Only index 0 clears and locks the
					// form, moves the tools panel to its current record and reloads the list.
					// Closing the dialog returns -1 and leaves the filled form showing.
					if (!inputErrors()){
						setDialogMessage(Locale.get("JOptionPane.GroupCheckOutWindow.saveButton.message"));
						setDialogTitle(Locale.get("JOptionPane.GroupCheckOutWindow.saveButton.title"));
						Object[] options = {Locale.get("JOptionPane.Ok")};
						int n = JOptionPane.showOptionDialog(GroupCheckOutWindow.getInstance(), getDialogMessage(), getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						if (n == 0){
							clean();
							lock();
							getToolsPanel().current();
							loadList();
						}
					}
				}
			});
		}
		return saveButton;
	}

	/**
	 * Drops the loaded reservation without saving. It clears the form and rebuilds the list from
	 * GroupCheckInListAdapter, which replaces the local model from which check-out removed an
	 * entry. It turns check-out back on only when the rebuilt list has entries.
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(612, 548, 77, 17));
			cancelButton.setText(Locale.get("GroupReservationWindow.cancelButton"));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					GroupCheckOutWindow.getInstance().clean();
					loadList();
					getSaveButton().setEnabled(false);
					getCancelButton().setEnabled(false);
					if (getReservationsList().getModel().getSize() != 0)
						getCheckOutButton().setEnabled(true);
				}
			});
		}
		return cancelButton;
	}

	private JTextField getReservatorAccountTextField() {
		if (reservatorAccountTextField == null) {
			reservatorAccountTextField = new JTextField();
			reservatorAccountTextField.setBounds(new Rectangle(90, 116, 286, 20));
			reservatorAccountTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		}
		return reservatorAccountTextField;
	}
	
	/**
	 * Created once, so the card field always shares the same IntegerDocument. The 16 given here is
	 * also the field's column count.
	 */
	private IntegerDocument getCardDocument(){
		if(cardDocument == null){
			cardDocument = new IntegerDocument(16);
		}
		return cardDocument;
	}
	
	private JTextField getReservatorCardTextField() {
		if (reservatorCardTextField == null) {
			reservatorCardTextField = new JTextField(getCardDocument(), "", 16);
			reservatorCardTextField.setBounds(new Rectangle(90, 141, 286, 20));
			reservatorCardTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
		}
		return reservatorCardTextField;
	}

	/**
	 * The four items must stay in the order used by the save mapping and by fill: Pendente,
	 * Rexistrada, Anulada, Finalizada.
	 */
	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new Rectangle(450, 66, 80, 20));
			statusComboBox.addItem(Locale.get("GroupCheckOutWindow.statusCombo.item0"));
			statusComboBox.addItem(Locale.get("GroupCheckOutWindow.statusCombo.item1"));
			statusComboBox.addItem(Locale.get("GroupCheckOutWindow.statusCombo.item2"));
			statusComboBox.addItem(Locale.get("GroupCheckOutWindow.statusCombo.item3"));
		}
		return statusComboBox;
	}
	
	/**
	 * Receives this window and a GroupCheckOutListAdapter, and is built at the window's width like
	 * the info panel. The close listener resets it, and a successful save calls current on it.
	 */
	private ToolsPanel getToolsPanel(){
		if (toolsPanel == null) {
			toolsPanel = new ToolsPanel(this, new GroupCheckOutListAdapter());
			toolsPanel.setBounds(new Rectangle(0, 570, this.getWidth(), 50));
		}
		return toolsPanel;
	}

	private JScrollPane getParticularsScrollPane() {
		if (particularsScrollPane == null) {
			particularsScrollPane = new JScrollPane();
			particularsScrollPane.setBounds(new Rectangle(11, 291, 677, 187));
			particularsScrollPane.setViewportView(getParticularsTable());
		}
		return particularsScrollPane;
	}
	
	/**
	 * Builds the table rows from CheckInController.findRequests for the current id. Each request
	 * map gives one row with the TextItems under particular, room, board and priceType. With a
	 * null id the result is a 0 by 4 array, so a clean form shows an empty table.
	 */
	private Object[][] loadData(){
		Object[][] data = (Object[][])null;
		Vector rows = new Vector();
		if (this.getId() != null)			
			rows = CheckInController.findRequests((Long)this.getId());
		data = new Object[rows.size()][4];
		for (int i = 0; i < rows.size(); i ++){
			data[i][0] = (TextItem)((HashMap)rows.elementAt(i)).get("particular");
			data[i][1] = (TextItem)((HashMap)rows.elementAt(i)).get("room");
			data[i][2] = (TextItem)((HashMap)rows.elementAt(i)).get("board");
			data[i][3] = (TextItem)((HashMap)rows.elementAt(i)).get("priceType");
		}
		return data;
	}
	
	/**
	 * Column headers, in the same order as loadData's four columns.
	 */
	private String[] loadTitles(){		
		String[] titles = {Locale.get("GroupReservationWindow.particularsTable.firstColumn.title"), Locale.get("GroupReservationWindow.particularsTable.secondColumn.title"), 
													Locale.get("GroupReservationWindow.particularsTable.thirdColumn.title"), Locale.get("GroupReservationWindow.particularsTable.fourthColumn.title")};
		return titles;
	}

	/**
	 * Initial model only; cleanTable replaces it each time the form is cleaned or filled.
	 */
	private JTable getParticularsTable() {
		if (particularsTable == null) {
			particularsTable = new JTable();
			particularsTable.setModel(new PricesTableModel(this.loadData(), this.loadTitles()));
		}
		return particularsTable;
	}

	private JButton getAddParticularButton() {
		if (addParticularButton == null) {
			addParticularButton = new JButton();
			addParticularButton.setBounds(new Rectangle(614, 267, 75, 20));
			addParticularButton.setText(Locale.get("GroupReservationWindow.addParticularButton"));
		}
		return addParticularButton;
	}

	/**
	 * Right-hand panel holding the reservations list and the check-out button. It starts at x 707,
	 * just past the 706-pixel-wide form panel.
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			reservationsLabel = new JLabel();
			reservationsLabel.setBounds(new Rectangle(7, 28, 131, 16));
			reservationsLabel.setText(Locale.get("GroupCheckOutWindow.reservationsLabel"));
			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setBounds(new Rectangle(707, 0, 238, 627));
			jPanel1.setBackground(java.awt.Color.LIGHT_GRAY);
			jPanel1.add(getReservationsScrollPane(), null);
			jPanel1.add(reservationsLabel, null);
			jPanel1.add(getCheckOutButton(), null);
		}
		return jPanel1;
	}

	private JScrollPane getReservationsScrollPane() {
		if (reservationsScrollPane == null) {
			reservationsScrollPane = new JScrollPane();
			reservationsScrollPane.setBounds(new Rectangle(7, 50, 226, 489));
			reservationsScrollPane.setViewportView(getReservationsList());
		}
		return reservationsScrollPane;
	}
	
	/**
	 * Rebuilds the list into a fresh DefaultListModel; check-out relies on that type when it casts
	 * the model to remove an entry. It selects index 0 when there are entries, so check-out has a
	 * selection to act on. It uses the field directly, which lock makes safe by calling
	 * getReservationsList first.
	 */
	private void loadList(){
		DefaultListModel model = new DefaultListModel();	
		Vector data = new GroupCheckInListAdapter().load();
		for (int i = 0; i < data.size(); i ++){
			model.add(i, data.elementAt(i));
		}
		reservationsList.setModel(model);
		if (reservationsList.getModel().getSize() != 0)
			reservationsList.setSelectedIndex(0);
	}

	/**
	 * Starts disabled; unlock enables it and lock disables it again.
	 */
	private JList getReservationsList() {
		if (reservationsList == null) {
			reservationsList = new JList();
			reservationsList.setEnabled(false);
		}
		return reservationsList;
	}

	/**
	 * Moves the selected reservation from the list into the form. The record comes from
	 * GroupCheckOutListAdapter.find and is shown through fill. The entry is then removed from the
	 * list model, so it is not offered again until the list is reloaded.
	 */
	private JButton getCheckOutButton() {
		if (checkOutButton == null) {
			checkOutButton = new JButton();
			checkOutButton.setBounds(new Rectangle(7, 549, 85, 17));
			checkOutButton.setText(Locale.get("GroupCheckOutWindow.checkOutButton"));
			checkOutButton.setEnabled(false);
			checkOutButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Only the first selected value is used; with none, nothing happens. The
					// button is enabled only when the list is non-empty, and loadList and this
					// handler both select index 0 whenever entries remain.
					if (getReservationsList().getSelectedIndex() == -1) {
						return;
					}
					// getSelectedValues()[0] and getSelectedIndex both refer to the lowest
					// selected index. So the record that is filled and the entry that is removed
					// are the same one.
					Long reservationId = (Long)((TextItem)getReservationsList().getSelectedValues()[0]).getId();
					GroupCheckOutWindow.this.fill(new GroupCheckOutListAdapter().find(reservationId));
					((DefaultListModel)getReservationsList().getModel()).remove(getReservationsList().getSelectedIndex());
					if (getReservationsList().getModel().getSize() != 0)
						getReservationsList().setSelectedIndex(0);					
					//Desbloqueo el resto
					getSaveButton().setEnabled(true);
					getCancelButton().setEnabled(true);
					// Check-out stays off while a reservation is in the form. Cancel turns it back
					// on if entries remain; after a successful save, only unlock turns it back on.
					checkOutButton.setEnabled(false);
				}
			});
		}
		return checkOutButton;
	}

	/**
	 * Content pane with null layout holding the form on the left and the reservations panel on the
	 * right.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getJPanel(), null);
			jContentPane.add(getJPanel1(), null);
		}
		return jContentPane;
	}

	/**
	 * Replaces the particulars model with fresh rows for the current id and selects the first row
	 * if there is one. It then installs the four list combos as editors for columns 0 to 3.
	 * Editors are set after setModel because JTable recreates its columns from a new model by
	 * default, which would drop editors set earlier.
	 */
	private void cleanTable(){
		this.getParticularsTable().setModel(new PricesTableModel(this.loadData(), this.loadTitles()));
		if (this.getParticularsTable().getRowCount() > 0)
			this.getParticularsTable().setRowSelectionInterval(0, 0);
		this.getParticularsTable().getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getParticularComboBox()));
		this.getParticularsTable().getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(getRoomComboBox()));
		this.getParticularsTable().getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardComboBox()));
		this.getParticularsTable().getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getPriceTypeComboBox()));
		this.getParticularsTable().getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
			public void tableChanged(javax.swing.event.TableModelEvent e) {}
		});		
	}
	
	
	//GUI METHODS
	
	public void unlock() {
		// Opens only the reservations side: the list and, when it has entries, the check-out
		// button. The form fields keep whatever state lock gave them.
		this.getReservationsList().setEnabled(true);
		if (this.getReservationsList().getModel().getSize() != 0)
			this.getCheckOutButton().setEnabled(true);
	}
	
	/**
	 * Refreshing means rebuilding the reservations list; the form is left as it is.
	 */
	public void update() {
		loadList();
	}

	/**
	 * Resets the form to its empty state. The id becomes null, the incoming date today and both
	 * outgoing dates tomorrow. Every combo goes to index 0: the blank entry for the list combos,
	 * Pendente for status. The id must be cleared before cleanTable, which reads it, so the table
	 * comes back empty.
	 */
	public void clean() {
		this.setId(null);
		this.getReservatorNameTextField().setText("");
		this.getReservatorCifTextField().setText("");
		this.getReservatorPhoneTextField().setText("");
		this.getReservatorAccountTextField().setText("");
		this.getReservatorCardTextField().setText("");
		this.getIncomingDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		if (this.getStatusComboBox().getItemCount() != 0)
			this.getStatusComboBox().setSelectedIndex(0);
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, 1);
		this.getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		this.getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		this.getPayerTextField().setText("");
		this.setPayer(null, null);
		if (this.getAgencyComboBox().getItemCount() != 0)
			this.getAgencyComboBox().setSelectedIndex(0);
		if (this.getCompanyComboBox().getItemCount() != 0)
			this.getCompanyComboBox().setSelectedIndex(0);
		if (this.getParticularComboBox().getItemCount() != 0)
			this.getParticularComboBox().setSelectedIndex(0);
		if (this.getRoomComboBox().getItemCount() != 0)
			this.getRoomComboBox().setSelectedIndex(0);
		if (this.getBoardComboBox().getItemCount() != 0)
			this.getBoardComboBox().setSelectedIndex(0);
		if (this.getPriceTypeComboBox().getItemCount() != 0)
			this.getPriceTypeComboBox().setSelectedIndex(0);
		this.cleanTable();
		this.getNotesTextArea().setText("");
		this.cleanErrors();
	}

	/**
	 * Loads a reservation map into the form using the same keys that save writes. payer, agency
	 * and company must be non-null TextItems, and reservationStatus must be a non-null String. A
	 * status matching none of the four strings leaves the combo as it was.
	 */
	public void fill(HashMap fields) {
		this.setId((Long)fields.get("id"));
		this.getReservatorNameTextField().setText((String)fields.get("reservatorName"));
		this.getReservatorCifTextField().setText((String)fields.get("reservatorCif"));
		this.getReservatorPhoneTextField().setText((String)fields.get("reservatorPhone"));
		this.getReservatorAccountTextField().setText((String)fields.get("reservatorAccount"));
		this.getReservatorCardTextField().setText((String)fields.get("reservatorCard"));
		this.getIncomingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("incomingDate")));
		this.getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("expectedOutgoingDate")));
		this.getTrueOutgoingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("trueOutgoingDate")));
		this.getPayerTextField().setText(((TextItem)fields.get("payer")).getText());
		this.setPayer(((TextItem)fields.get("payer")).getId(), ((TextItem)fields.get("payer")).getText());
		if (((String)fields.get("reservationStatus")).equals("Pendente"))
			this.getStatusComboBox().setSelectedIndex(0);
		if (((String)fields.get("reservationStatus")).equals("Rexistrada"))
			this.getStatusComboBox().setSelectedIndex(1);
		if (((String)fields.get("reservationStatus")).equals("Anulada"))
			this.getStatusComboBox().setSelectedIndex(2);
		if (((String)fields.get("reservationStatus")).equals("Finalizada"))
			this.getStatusComboBox().setSelectedIndex(3);
		// Linear search comparing ids with equals, so the map's id must have the same type as the
		// list's (Long here). If no entry matches, the selection is left unchanged; if several
		// match, the last one wins.
		for (int i=0; i < this.getAgencyComboBox().getItemCount(); i++){
			TextItem item = (TextItem)this.getAgencyComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("agency")).getId())){
				this.getAgencyComboBox().setSelectedIndex(i);
			}
		}
		for (int i=0; i < this.getCompanyComboBox().getItemCount(); i++){
			TextItem item = (TextItem)this.getCompanyComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("company")).getId())){
				this.getCompanyComboBox().setSelectedIndex(i);
			}
		}
		// Rebuilt after setId, so loadData fetches the requests of this reservation.
		this.cleanTable();
		this.getNotesTextArea().setText((String)fields.get("notes"));
	}
	
	/**
	 * Puts the default look-and-feel border back on every field that inputErrors can mark, plus
	 * the payer, company, board, price-type and agency fields. It also passes the info panel its
	 * own current info text again.
	 */
	public void cleanErrors() {
		this.getInfoPanel().setInfoText(this.getInfoPanel().getInfoText());
		this.getIncomingDateTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
		this.getExpectedOutgoingDateTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
		this.getPayerTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
		this.getCompanyComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getParticularComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getRoomComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getBoardComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getPriceTypeComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getAgencyComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
		this.getStatusComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
	}
	
	/**
	 * Makes the whole form read-only and disables the list and every button, then rebuilds the
	 * list. initialize, the close listener and a successful save all call it; unlock later opens
	 * only the list side.
	 */
	public void lock() {
		this.getReservatorNameTextField().setEditable(false);
		this.getReservatorCifTextField().setEditable(false);
		this.getReservatorPhoneTextField().setEditable(false);
		this.getReservatorAccountTextField().setEditable(false);
		this.getReservatorCardTextField().setEditable(false);
		this.getIncomingDateTextField().setEditable(false);
		this.getExpectedOutgoingDateTextField().setEditable(false);
		this.getPayerTextField().setEditable(false);
		this.getPayerButton().setEnabled(false);
		this.getStatusComboBox().setEnabled(false);
		this.getAgencyComboBox().setEnabled(false);
		this.getCompanyComboBox().setEnabled(false);
		this.getAddParticularButton().setEnabled(false);
		this.getParticularsTable().setEnabled(false);
		this.getNotesTextArea().setEditable(false);
		this.getReservationsList().setEnabled(false);
		this.getCheckOutButton().setEnabled(false);
		this.getSaveButton().setEnabled(false);
		this.getCancelButton().setEnabled(false);
		this.getSaveButton().setEnabled(false);
		loadList();
	}

	/**
	 * Public entry to inputErrors; it returns true when an error was shown.
	 */
	public boolean showErrors() {
		return this.inputErrors();
	}

	
	/**
	 * Looks only at the first entry in ErrorsHandler. For a known key it writes an HTML error into
	 * the info panel, outlines the related field with a 2-pixel red border, beeps and returns
	 * true. An unknown first key, like an empty list, returns false, which the save handler treats
	 * as success.
	 */
	private boolean inputErrors(){
		if(!ErrorsHandler.getErrors().isEmpty()){
			// The date-related keys (differentDay, priceNotFound, interval) outline both the
			// incoming and the expected outgoing date fields.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("differentDay")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.differentDay")+"</html>");
				this.getIncomingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				this.getExpectedOutgoingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}		
			// The status-related keys (finishedReservation, cancelledReservation,
			// pendingReservation) outline the status combo.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("finishedReservation")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.finishedReservation")+"</html>");
				this.getStatusComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("priceNotFound")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.priceNotFound")+"</html>");
				this.getIncomingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				this.getExpectedOutgoingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("cancelledReservation")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.cancelledReservation")+"</html>");
				this.getStatusComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("pendingReservation")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.pendingReservation")+"</html>");
				this.getStatusComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// roomUnaceptable and roomNotBusy outline the room combo, which is shown only as a
			// table cell editor, so the border appears only while that cell is being edited.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("roomUnaceptable")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.roomUnaceptable")+"</html>");
				this.getRoomComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// concept, invoice, update and delete have no matching field, so only the message and
			// the beep are given.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("concept")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.concept")+"</html>");
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("particular")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.particular")+"</html>");
				this.getParticularComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("invoice")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.invoice")+"</html>");
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("roomNotBusy")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.roomNotBusy")+"</html>");
				this.getRoomComboBox().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("interval")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.interval")+"</html>");
				this.getIncomingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				this.getExpectedOutgoingDateTextField().setBorder(new javax.swing.border.LineBorder(java.awt.Color.red, 2));
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("update")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.update")+"</html>");
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("delete")){
				this.getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("GroupCheckOutWindow.errors.delete")+"</html>");
				java.awt.Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		return false;
	}
}
