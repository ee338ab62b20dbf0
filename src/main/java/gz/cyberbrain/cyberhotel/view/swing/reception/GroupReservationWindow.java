/*
 * Swing internal frame for creating and editing a group reservation: one reservator, the stay
 * dates, a status, a payer, an optional agency and company, notes, and a table in which each row
 * assigns a particular to a room, board and price type. One shared instance is built lazily by
 * getInstance and dropped again when the frame closes or Cancel is pressed, so the next call
 * builds a fresh frame. The form starts locked; unlock, clean and fill are the public overrides
 * that change its state, and the ToolsPanel is given this window and a
 * GroupReservationListAdapter. Save collects the fields into an attribute map plus one map per
 * valid table row and passes both to the SaveAdapter. It then reports the first error left in
 * ErrorsHandler against the matching field.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardController;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.GroupReservationListAdapter;
import gz.cyberbrain.cyberhotel.controller.ParticularController;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.PriceTypeController;
import gz.cyberbrain.cyberhotel.controller.PriceTypeListAdapter;
import gz.cyberbrain.cyberhotel.controller.ReservationController;
import gz.cyberbrain.cyberhotel.controller.RoomController;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateFormat;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payable;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PricesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.Document;

/**
 * Implements Payable: the payer button hands this instance to a PayerWindow as its observer, and
 * setPayer stores a payer's id and display text together.
 */
public class GroupReservationWindow extends ToolsWindow implements Payable {

	private static final long serialVersionUID = 1L;
	/**
	 * Content pane with a null layout, built by getJContentPane; setInfoPanel swaps one of its
	 * children.
	 */
	private JPanel jContentPane = null;
	
	private InfoPanel infoPanel = null;
	
	/**
	 * The one shared window. Both the close listener and the Cancel button set it back to null, so
	 * the next getInstance call builds a new frame with freshly loaded combo lists.
	 */
	private static GroupReservationWindow groupReservationWindow = null;
	
	/**
	 * Key of the reservation being edited; null means a new one. loadData only fetches table rows
	 * when it is set, and Save sends it as the "id" attribute and then replaces it with whatever
	 * the adapter's save returns.
	 */
	private Serializable id = null;
	
	/**
	 * Payer chosen through the payer button and sent as the "payer" attribute; clean sets it back
	 * to null.
	 */
	private Serializable payerId = null;
	
	/**
	 * Must be set through setAdapter before Save is pressed, because the Save action calls its
	 * save method directly.
	 */
	private SaveAdapter saveAdapter = null;
	
	/**
	 * Text and title for the confirmation dialog shown after a successful save; Save sets both
	 * just before showing it.
	 */
	private String dialogMessage = null;
	
	private String dialogTitle = null;
	
	private JLabel reservatorNameLabel = null;
	private JTextField reservatorNameTextField = null;
	private JLabel reservatorCifLabel = null;
	private JTextField reservatorCifTextField = null;
	private JLabel reservatorPhoneLabel = null;
	private JTextField reservatorPhoneTextField = null;
	/**
	 * Shared document for the phone field only; the card field builds its own IntegerDocument with
	 * 16 instead of 15.
	 */
	private IntegerDocument integerDocument = null;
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
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
	private ToolsPanel toolsPanel = null;
	private JScrollPane particularsScrollPane = null;
	private JLabel particularsLabel = null;
	/**
	 * Each row is one request, with columns particular, room, board and price type, in that order.
	 */
	private JTable particularsTable = null;
	private JButton addParticularButton = null;

	/**
	 * Private, so getInstance is the only way to obtain a window.
	 */
	private GroupReservationWindow() {
		super("", false, true, false, true);
		initialize();
	}
	
	/**
	 * Lazily creates the window on the first call and returns that same frame until a close or
	 * Cancel clears the static field.
	 */
	public static GroupReservationWindow getInstance() {
		if(groupReservationWindow == null) {
			groupReservationWindow = new GroupReservationWindow();
		}
		return groupReservationWindow;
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

	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public void setPayerId(Serializable payerId) {
		this.payerId = payerId;
	}
	
	public Serializable getPayerId() {
		return payerId;
	}

	/**
	 * Updates the visible read-only payer text and the id sent on save in one call, so the two
	 * stay in step; clean calls it with two nulls.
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
	 * The width is read from getWidth when the panel is created; initialize sets the frame size
	 * before building the content pane, so the panel spans the full 718 pixels.
	 */
	private InfoPanel getInfoPanel(){
		if(infoPanel == null){
			infoPanel = new InfoPanel();
			infoPanel.setBounds(new Rectangle(0, 0, this.getWidth(), 50));
		}
		return infoPanel;
	}
	
	/**
	 * Swaps the panel shown at the top. The content pane must already exist, which the constructor
	 * ensures, and the new panel keeps whatever bounds the caller gave it.
	 */
	public void setInfoPanel(InfoPanel ipanel){
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	private void initialize() {
		// The size must be set before the content pane is built, because the info and tools panels
		// read getWidth when they are created.
		this.setSize(718, 660);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		// When the frame closes, the form and the tools panel are reset and the singleton is
		// dropped.
		this.addInternalFrameListener(new InternalFrameAdapter(){
			public void internalFrameClosed(InternalFrameEvent evt){
				//reset all
				GroupReservationWindow.getInstance().clean();
				GroupReservationWindow.getInstance().lock();
				getToolsPanel().reset();
				groupReservationWindow = null;
			}
		});
		//put in locked state at start
		lock();
	}
	
	/**
	 * Builds every label and places all components by absolute bounds, since the layout is null;
	 * moving a component means editing its Rectangle.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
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
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The info panel goes first, across the top 50 pixels, where the error texts from Save
			// and inputErrors appear.
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(reservatorNameLabel, null);
			jContentPane.add(getReservatorNameTextField(), null);
			jContentPane.add(reservatorCifLabel, null);
			jContentPane.add(getReservatorCifTextField(), null);
			jContentPane.add(reservatorPhoneLabel, null);
			jContentPane.add(getReservatorPhoneTextField(), null);
			jContentPane.add(incomingDateLabel, null);
			jContentPane.add(getIncomingDateTextField(), null);
			jContentPane.add(expectedOutgoingDateLabel, null);
			jContentPane.add(getExpectedOutgoingDateTextField(), null);
			jContentPane.add(trueOutgoingDateLabel, null);
			jContentPane.add(getTrueOutgoingDateTextField(), null);
			jContentPane.add(payerLabel, null);
			jContentPane.add(agencyLabel, null);
			jContentPane.add(getAgencyComboBox(), null);
			jContentPane.add(companyLabel, null);
			jContentPane.add(getCompanyComboBox(), null);
			jContentPane.add(notesLabel, null);
			jContentPane.add(getNotesScrollPane(), null);
			jContentPane.add(getPayerTextField(), null);
			jContentPane.add(getPayerButton(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(reservatorAccountLabel, null);
			jContentPane.add(getReservatorAccountTextField(), null);
			jContentPane.add(reservatorCardLabel, null);
			jContentPane.add(getReservatorCardTextField(), null);
			jContentPane.add(statusLabel, null);
			jContentPane.add(getStatusComboBox(), null);
			jContentPane.add(getToolsPanel(), null);
			jContentPane.add(getParticularsScrollPane(), null);
			jContentPane.add(particularsLabel, null);
			jContentPane.add(getAddParticularButton(), null);
		}
		return jContentPane;
	}

	private JTextField getReservatorNameTextField() {
		if (reservatorNameTextField == null) {
			reservatorNameTextField = new JTextField();
			reservatorNameTextField.setBounds(new Rectangle(90, 65, 286, 20));
			reservatorNameTextField.setBackground(Color.PINK);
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
	
	private IntegerDocument getIntegerDocument(){
		if(integerDocument == null){
			// Built with 15, the same number the phone field gets as its column count.
			integerDocument = new IntegerDocument(15);
		}
		return integerDocument;
	}

	private JTextField getReservatorPhoneTextField() {
		if (reservatorPhoneTextField == null) {
			// The document is passed to the constructor, so the field uses it from the start
			// instead of a default document.
			reservatorPhoneTextField = new JTextField(getIntegerDocument(), "", 15);
			reservatorPhoneTextField.setBounds(new Rectangle(235, 92, 141, 20));
			reservatorPhoneTextField.setHorizontalAlignment(JTextField.TRAILING);
		}
		return reservatorPhoneTextField;
	}

	private JFormattedTextField getIncomingDateTextField() {
		if (incomingDateTextField == null) {
			try {
				// DateFormat is the project's formatter; a ParseException from its constructor is
				// only printed.
				incomingDateTextField = new JFormattedTextField(new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			incomingDateTextField.setBounds(new Rectangle(451, 93, 80, 20));
		}
		return incomingDateTextField;
	}

	private JFormattedTextField getExpectedOutgoingDateTextField() {
		if (expectedOutgoingDateTextField == null) {
			try {
				// Defaults to tomorrow; Calendar.add rolls over, so on the last day of a month the
				// date becomes the first day of the next month.
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DAY_OF_MONTH, 1);
				expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat()); //tomorrow
				expectedOutgoingDateTextField.setText(DateOperations.calendarToText(date));
				// On leaving this field, the expected departure is copied into the read-only true
				// departure field, parsed and formatted again so both use the same text form.
				expectedOutgoingDateTextField.addFocusListener(new FocusAdapter(){
					public void focusLost(FocusEvent e){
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

	private JFormattedTextField getTrueOutgoingDateTextField() {
		if (trueOutgoingDateTextField == null) {
			try {
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DAY_OF_MONTH, 1);
				trueOutgoingDateTextField = new JFormattedTextField(new DateFormat()); //tomorrow
				trueOutgoingDateTextField.setText(DateOperations.calendarToText(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			trueOutgoingDateTextField.setBounds(new Rectangle(616, 66, 75, 20));
			// Never made editable: lock and unlock leave it alone, and only the focus listener
			// above, clean and fill change its text.
			trueOutgoingDateTextField.setEditable(false);
		}
		return trueOutgoingDateTextField;
	}

	private JComboBox getAgencyComboBox() {
		if (agencyComboBox == null) {
			// Agencies are loaded once, when the combo is first built. Index 0 is a blank item
			// with id 0, which Save turns into a null agency.
			Vector agencies = new AgencyListAdapter().load();
			agencies.insertElementAt(new TextItem(new Long(0), ""), 0);
			agencyComboBox = new JComboBox(agencies);
			agencyComboBox.setBounds(new Rectangle(90, 212, 286, 22));
		}
		return agencyComboBox;
	}

	private JComboBox getCompanyComboBox() {
		if (companyComboBox == null) {
			// Same layout as the agency list: a blank item with id 0 goes first and means no
			// company.
			Vector companies = new CompanyListAdapter().load();
			companies.insertElementAt(new TextItem(new Long(0), ""), 0);
			companyComboBox = new JComboBox(companies);
			companyComboBox.setBounds(new Rectangle(90, 243, 286, 22));
		}
		return companyComboBox;
	}
	
	private JComboBox getParticularComboBox(){
		if(particularComboBox == null){
			// Editor list for table column 0; its blank first item also has a Long id of 0.
			Vector particulars = new ParticularListAdapter().load();
			particulars.insertElementAt(new TextItem(new Long(0), ""), 0);
			particularComboBox = new JComboBox(particulars);
			particularComboBox.setBounds(new Rectangle(90, 300, 286, 22));
		}
		return particularComboBox;
	}
	
	private JComboBox getRoomComboBox(){
		if(roomComboBox == null){
			Vector rooms = new RoomListAdapter().load();
			// Room, board and price type items carry String ids, so their blank first items get a
			// String id rather than a Long 0.
			rooms.insertElementAt(new TextItem(new String(""), ""), 0);
			roomComboBox = new JComboBox(rooms);
			roomComboBox.setBounds(new Rectangle(90, 331, 143, 22));
		}
		return roomComboBox;
	}
	
	private JComboBox getBoardComboBox(){
		if(boardComboBox == null){
			Vector boards = new BoardListAdapter().load();
			boards.insertElementAt(new TextItem(new String(""), ""), 0);
			boardComboBox = new JComboBox(boards);
			boardComboBox.setBounds(new Rectangle(90, 359, 143, 22));
		}
		return boardComboBox;
	}
	
	private JComboBox getPriceTypeComboBox(){
		if(priceTypeComboBox == null){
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
	 * Read-only whether the form is locked or unlocked; the payer only changes through setPayer,
	 * clean and fill.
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
			// Each click opens a new PayerWindow and registers the shared instance as its
			// observer, so the chosen payer comes back to this window.
			payerButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					PayerWindow payerWindow = new PayerWindow();
					payerWindow.setObserver(GroupReservationWindow.getInstance());
					payerWindow.setVisible(true);
				}
			});
		}
		return payerButton;
	}

	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();			
			saveButton.setBounds(new Rectangle(525, 548, 76, 17));
			saveButton.setText(Locale.get("GroupReservationWindow.saveButton"));
			saveButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					
					// A group needs at least two rows in the table. Only rows are counted here;
					// the valid requests are counted again after checkRowValues below.
					if(getParticularsTable().getModel().getRowCount() < 2){
						// The HTML text lets the info panel show the error title and the message
						// on two lines. The red table border stays until cleanErrors restores it.
						getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.particular") + "</html>");
						getParticularsTable().setBorder(new LineBorder(Color.red, 2));
						Toolkit.getDefaultToolkit().beep();
						return;
					}
					
					// Attribute keys are the names the SaveAdapter receives; fill reads the same
					// keys back.
					HashMap<String, Serializable> attrs = new HashMap<String, Serializable>();					
					// The cast lets a null id through, which is how a new reservation is sent.
					attrs.put("id", (Long)getId());					
					//strings
					attrs.put("reservatorName", getReservatorNameTextField().getText());					
					attrs.put("reservatorCif", getReservatorCifTextField().getText());					
					attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());					
					attrs.put("reservatorAccount", getReservatorAccountTextField().getText());					
					attrs.put("reservatorCard", getReservatorCardTextField().getText());			
					String status = null;
					// Maps the combo index to the stored status value. The order must match the
					// four items in getStatusComboBox and the checks in fill. With nothing
					// selected the index is -1 and the status stays null.
					switch(getStatusComboBox().getSelectedIndex()){
						case 0: status = "Pendente"; break;
						case 1: status = "Rexistrada"; break;
						case 2: status = "Anulada"; break;
						case 3: status = "Finalizada"; break;
						default: break;
					}					
					attrs.put("reservationStatus", status);
					//dates
					attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()));
					//Serializables
					attrs.put("payer", GroupReservationWindow.getInstance().getPayerId());
					// getItemCount is tested first, so an empty combo, whose selected item is
					// null, never reaches the cast. For example, the blank item at index 0 stores
					// null, while an agency with id 7 stores 7.
					if(getAgencyComboBox().getItemCount() == 0 || (Long)((TextItem)getAgencyComboBox().getSelectedItem()).getId() == 0){
						attrs.put("agency",  null);
					}
					else{
						attrs.put("agency",  ((TextItem)getAgencyComboBox().getSelectedItem()).getId());
					}					
					// Same rule for the company: an empty combo or the blank item with id 0 gives
					// null.
					if(getCompanyComboBox().getItemCount() == 0 || (Long)((TextItem)getCompanyComboBox().getSelectedItem()).getId() == 0){
						attrs.put("company",  null);
					}
					else{
						attrs.put("company",  ((TextItem)getCompanyComboBox().getSelectedItem()).getId());
					}	
					//text area
					attrs.put("notes", getNotesTextArea().getText());					
					attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()));
					attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));
					// Group reservations are saved with byHours set to false.
					attrs.put("byHours", new Boolean(false));					
					
					
					
					//requests
					Vector<HashMap> requests = new Vector<HashMap>();
					// One map per accepted table row, each with the same four keys.
					HashMap<String, Serializable> request = null;
					
					Long particular = null;
					String room = null;
					String priceType = null;
					String board = null;
					
					try{
					// Rows that fail checkRowValues are skipped without a message, so the number
					// of requests can fall below the row count.
					for(int i = 0; i < getParticularsTable().getModel().getRowCount(); i++){
						if(checkRowValues(i)){
							request = new HashMap<String, Serializable>();
							
							// Columns are read in the order particular, room, board, price type,
							// matching loadData; the particular id is a Long, and the other three
							// ids are Strings.
							particular = (Long)((TextItem)(getParticularsTable().getValueAt(i, 0))).getId();
							room = (String)((TextItem)(getParticularsTable().getValueAt(i, 1))).getId();
							priceType = (String)((TextItem)(getParticularsTable().getValueAt(i, 3))).getId();
							board = (String)((TextItem)(getParticularsTable().getValueAt(i, 2))).getId();
								
							request.put("particular", particular);
							request.put("room", room);
							request.put("priceType", priceType);
							request.put("board", board);
							
							requests.add(request);
						}
					}	
					}
					catch(IllegalStateException ex){
						// A list load that failed inside checkRowValues empties the requests, so
						// the size check below stops the save with the same table error.
						requests.clear();
					}
					
					// Second check, on accepted rows: three rows with one blank cell leave two
					// requests and the save goes on; three rows with two invalid ones leave one
					// and stop here.
					if(requests.size() < 2){
						getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.particular") + "</html>");
						getParticularsTable().setBorder(new LineBorder(Color.red, 2));
						Toolkit.getDefaultToolkit().beep();
						return;
					}
					
					//save particulars and data
					setId(getAdapter().save(attrs, requests));
					
					// The outcome of the save is read from ErrorsHandler afterwards. The id has
					// already been replaced by save's return value, and the confirmation is shown
					// only when inputErrors finds no known error.
					if(!inputErrors()){
						setDialogMessage(Locale.get("JOptionPane.GroupReservationWindow.saveButton.message"));
						setDialogTitle(Locale.get("JOptionPane.GroupReservationWindow.saveButton.title"));
						  Object[] options = { Locale.get("JOptionPane.Ok") };
						    // The dialog offers a single option. Clicking it returns index 0,
						    // which equals YES_OPTION, so the form is reset. Closing the dialog
						    // returns CLOSED_OPTION and leaves the saved data on screen.
						    int n = JOptionPane.showOptionDialog(GroupReservationWindow.getInstance(),
																getDialogMessage(), getDialogTitle(),
							    								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
																null, options, options[0]);
						    if (n == JOptionPane.YES_OPTION){
						    	//reset data in GUI
								clean();
								// lock follows clean, so editing again needs an explicit unlock.
								lock();
								getToolsPanel().current();
						    }
					}
						
					
					
				}
			});
		}
		return saveButton;
	}

	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(612, 548, 77, 17));
			cancelButton.setText(Locale.get("GroupReservationWindow.cancelButton"));
			cancelButton.addActionListener(new ActionListener(){
				// Resets the form exactly as the close listener does, then disposes the frame and
				// clears the singleton. The getInstance calls come before the static field is
				// cleared, so they act on this frame.
				public void actionPerformed(ActionEvent e){
					GroupReservationWindow.getInstance().clean();
					GroupReservationWindow.getInstance().lock();
					getToolsPanel().reset();
					GroupReservationWindow.getInstance().dispose();
					groupReservationWindow = null;
				}
			});
		}
		return cancelButton;
	}

	private JTextField getReservatorAccountTextField() {
		if (reservatorAccountTextField == null) {
			reservatorAccountTextField = new JTextField();
			reservatorAccountTextField.setBounds(new Rectangle(90, 116, 286, 20));
			reservatorAccountTextField.setHorizontalAlignment(JTextField.TRAILING);
		}
		return reservatorAccountTextField;
	}

	private JTextField getReservatorCardTextField() {
		if (reservatorCardTextField == null) {
			// A separate IntegerDocument built with 16 keeps the card field's text apart from the
			// phone field's shared document.
			Document integerDocument = new IntegerDocument(16);
			reservatorCardTextField = new JTextField(integerDocument, "", 16);
			reservatorCardTextField.setHorizontalAlignment(JTextField.TRAILING);
			reservatorCardTextField.setBounds(new Rectangle(90, 141, 286, 20));
		}
		return reservatorCardTextField;
	}

	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new Rectangle(450, 66, 80, 20));
			// Item order defines the index mapping used by Save and fill: 0 is "Pendente", 1
			// "Rexistrada", 2 "Anulada", 3 "Finalizada".
			statusComboBox.addItem(Locale.get("GroupReservationWindow.statusCombo.item0"));
			statusComboBox.addItem(Locale.get("GroupReservationWindow.statusCombo.item1"));
			statusComboBox.addItem(Locale.get("GroupReservationWindow.statusCombo.item2"));
			statusComboBox.addItem(Locale.get("GroupReservationWindow.statusCombo.item3"));
		}
		return statusComboBox;
	}
	
	private JScrollPane getParticularsScrollPane(){
		if(particularsScrollPane == null){
			particularsScrollPane = new JScrollPane();
			particularsScrollPane.setBounds(new Rectangle(11, 291, 677, 187));
			particularsScrollPane.setViewportView(getParticularsTable());
		}
		return particularsScrollPane;
	}
	
	private String[] loadTitles(){		
		// Four column titles, in the order particular, room, board, price type that loadData,
		// checkRowValues and Save all assume.
		String[] titles = { 
							Locale.get("GroupReservationWindow.particularsTable.firstColumn.title"),
							Locale.get("GroupReservationWindow.particularsTable.secondColumn.title"),
							Locale.get("GroupReservationWindow.particularsTable.thirdColumn.title"),
							Locale.get("GroupReservationWindow.particularsTable.fourthColumn.title")
						  };		
		return titles;
	}
	
	/**
	 * Builds the table contents: an empty 0-by-4 array for a new reservation, or one row per
	 * request returned by ReservationController.findRequests for the current id. Each request map
	 * must hold TextItems under "particular", "room", "board" and "priceType".
	 */
	private Object[][] loadData(){
		Object[][] data = (Object[][])null;	
		Vector rows = new Vector();
		
		if(getId() != null){//To edit
			rows = ReservationController.findRequests((Long)this.getId());
		}
				
		// For example, 3 requests give a 3-by-4 array, and no id gives zero rows.
		data = new Object[rows.size()][4];
		
		for(int i = 0; i < rows.size(); i++){
			data[i][0] = (TextItem)((HashMap)rows.elementAt(i)).get("particular");
			data[i][1] = (TextItem)((HashMap)rows.elementAt(i)).get("room");
			data[i][2] = (TextItem)((HashMap)rows.elementAt(i)).get("board");
			data[i][3] = (TextItem)((HashMap)rows.elementAt(i)).get("priceType");
		}
		
		return data;
	}
	
	private JTable getParticularsTable(){
		// Built once; cleanTable repeats the same model, selection and editor setup whenever the
		// content has to be reloaded.
		if(particularsTable == null){
			particularsTable = new JTable();
			particularsTable.setModel(new PricesTableModel(loadData(), loadTitles()));
			// The selection is only set when there is a row, since an empty table has no index 0.
			if(particularsTable.getRowCount() > 0){
				particularsTable.setRowSelectionInterval(0, 0);
			}
			// Each column edits through one of the shared combo boxes, whose lists were loaded
			// when those combos were created.
			particularsTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getParticularComboBox()));
			particularsTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(getRoomComboBox()));
			particularsTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardComboBox()));
			particularsTable.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getPriceTypeComboBox()));
			particularsTable.getModel().addTableModelListener(
					new TableModelListener(){
						public void tableChanged(TableModelEvent e){
						}
					}
			);
		}
		return particularsTable;
	}
	
	private JButton getAddParticularButton(){
		if(addParticularButton == null){
			addParticularButton = new JButton();
			addParticularButton.setText(Locale.get("GroupReservationWindow.addParticularButton"));
			addParticularButton.setBounds(new Rectangle(614, 267, 75, 20));
			addParticularButton.addActionListener(new ActionListener(){
				// Appends a row built from an empty Vector. A cell that is never filled in and
				// reads as null makes checkRowValues reject the row on save.
				public void actionPerformed(ActionEvent e){
					PricesTableModel tableModel = (PricesTableModel)getParticularsTable().getModel();
					tableModel.addRow(new Vector());
					// The index is computed after addRow, so it points at the new last row; with 2
					// existing rows, index 2 is selected.
					getParticularsTable().setRowSelectionInterval(getParticularsTable().getRowCount() - 1, getParticularsTable().getRowCount() - 1);					
				}
			});
		}
		return addParticularButton;
	}
	
	private ToolsPanel getToolsPanel(){
		if(toolsPanel == null){
			// Built with this window and a GroupReservationListAdapter, and placed under the form
			// at y 575 with the frame width, which is already 718 when the content pane is built.
			toolsPanel = new ToolsPanel(this, new GroupReservationListAdapter());
			toolsPanel.setBounds(new Rectangle(0, 575, this.getWidth(), 50));
		}
		return toolsPanel;
	}

	/**
	 * Undoes the marks left by inputErrors and the Save checks. It sets the info panel back to its
	 * current info text and gives every field that can get a red border its look-and-feel default
	 * border again.
	 */
	@Override
	public void cleanErrors() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getReservatorNameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getIncomingDateTextField().setBorder(UIManager.getBorder("TextField.border"));
		getExpectedOutgoingDateTextField().setBorder(UIManager.getBorder("TextField.border"));
		getPayerTextField().setBorder(UIManager.getBorder("TextField.border"));
		getCompanyComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getParticularsTable().setBorder(UIManager.getBorder("Table.border"));
		getAgencyComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getStatusComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
	}

	/**
	 * Makes every user input read-only and disables the payer, add-row and Save buttons. Cancel is
	 * not touched, so a locked window can still be closed.
	 */
	@Override
	public void lock() {
		getReservatorNameTextField().setEditable(false);
		getReservatorCifTextField().setEditable(false);
		getReservatorPhoneTextField().setEditable(false);
		getReservatorAccountTextField().setEditable(false);
		getReservatorCardTextField().setEditable(false);	
		getIncomingDateTextField().setEditable(false);
		getExpectedOutgoingDateTextField().setEditable(false);
		getPayerTextField().setEditable(false);
		getPayerButton().setEnabled(false);
		getStatusComboBox().setEnabled(false);
		getAgencyComboBox().setEnabled(false);
		getCompanyComboBox().setEnabled(false);
		getAddParticularButton().setEnabled(false);
		getParticularsTable().setEnabled(false);
		getNotesTextArea().setEditable(false);
		getSaveButton().setEnabled(false);
	}
	
	/**
	 * Looks only at the first error in ErrorsHandler and compares its item name with the known
	 * fields. On a match it shows the localized message, puts a red border on the related field,
	 * beeps and returns true. Later errors are not shown, and a first error with an unknown name
	 * returns false.
	 */
	private boolean inputErrors(){
		if(!ErrorsHandler.getErrors().isEmpty()){
			if(ErrorsHandler.getErrorAt(0).getItem().equals("reservatorName")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.reservatorName") + "</html>");
				getReservatorNameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// An "interval" error marks both the arrival and the expected departure fields, since
			// it concerns the pair of dates.
			if(ErrorsHandler.getErrorAt(0).getItem().equals("interval")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.interval") + "</html>");
				getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
				getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if(ErrorsHandler.getErrorAt(0).getItem().equals("company")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.company") + "</html>");
				getCompanyComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if(ErrorsHandler.getErrorAt(0).getItem().equals("payer")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.payer") + "</html>");
				getPayerTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}	
			if(ErrorsHandler.getErrorAt(0).getItem().equals("agency")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.agency") + "</html>");
				getAgencyComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// "delete" and "reservationStatus" errors both mark the status combo.
			if(ErrorsHandler.getErrorAt(0).getItem().equals("delete")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.delete") + "</html>");
				getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if(ErrorsHandler.getErrorAt(0).getItem().equals("reservationStatus")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.status") + "</html>");
				getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// Both room errors mark the whole particulars table, because the row is not identified
			// here.
			if(ErrorsHandler.getErrorAt(0).getItem().equals("roomUnavailable")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.roomUnavailable") + "</html>");
				getParticularsTable().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if(ErrorsHandler.getErrorAt(0).getItem().equals("roomUnaceptable")){
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("GroupReservationWindow.errors.roomUnaceptable") + "</html>");
				getParticularsTable().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		return false;
	}

	/**
	 * Public entry to the same check that Save runs after saving.
	 */
	@Override
	public boolean showErrors() {
		return inputErrors();
	}

	/**
	 * Reverses lock, except the payer text field, which stays read-only so the payer can only
	 * change through the payer button.
	 */
	@Override
	public void unlock() {
		getReservatorNameTextField().setEditable(true);
		getReservatorCifTextField().setEditable(true);
		getReservatorPhoneTextField().setEditable(true);
		getReservatorAccountTextField().setEditable(true);
		getReservatorCardTextField().setEditable(true);	
		getIncomingDateTextField().setEditable(true);
		getExpectedOutgoingDateTextField().setEditable(true);
		getPayerButton().setEnabled(true);
		getStatusComboBox().setEnabled(true);
		getAgencyComboBox().setEnabled(true);
		getCompanyComboBox().setEnabled(true);
		getAddParticularButton().setEnabled(true);
		getParticularsTable().setEnabled(true);
		getNotesTextArea().setEditable(true);
		getSaveButton().setEnabled(true);
	}
	

	/**
	 * Replaces the model rather than clearing rows, so the rows come from loadData for the current
	 * id. JTable.setModel rebuilds the columns from the new model by default, which drops their
	 * editors, so the four combo editors are attached again.
	 */
	private void cleanTable(){
		getParticularsTable().setModel(new PricesTableModel(loadData(), loadTitles()));
		if(getParticularsTable().getRowCount() > 0){
			getParticularsTable().setRowSelectionInterval(0, 0);
		}
		getParticularsTable().getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getParticularComboBox()));
		getParticularsTable().getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(getRoomComboBox()));
		getParticularsTable().getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardComboBox()));
		getParticularsTable().getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getPriceTypeComboBox()));
		getParticularsTable().getModel().addTableModelListener(
				new TableModelListener(){
					public void tableChanged(TableModelEvent e){
					}
				}
		);
	}
	

	@Override
	public void clean() {
		// The id is cleared first so cleanTable at the end loads an empty table; in the other
		// order it would reload the previous reservation's rows.
		setId(null);
		getReservatorNameTextField().setText("");
		getReservatorCifTextField().setText("");
		getReservatorPhoneTextField().setText("");
		getReservatorAccountTextField().setText("");
		getReservatorCardTextField().setText("");
		// Arrival becomes today, and both departure dates below become tomorrow.
		getIncomingDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		// The item-count checks guard against an empty combo, where setSelectedIndex(0) would
		// throw IllegalArgumentException. Index 0 is the blank item for agency and company.
		if(getStatusComboBox().getItemCount() != 0){			
			getStatusComboBox().setSelectedIndex(0);
		}
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DAY_OF_MONTH, 1);
		getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		getPayerTextField().setText("");
		setPayer(null, null);		
		if(getAgencyComboBox().getItemCount() != 0){			
			getAgencyComboBox().setSelectedIndex(0);
		}
		if(getCompanyComboBox().getItemCount() != 0){			
			getCompanyComboBox().setSelectedIndex(0);
		}
		cleanTable();
		getNotesTextArea().setText("");
		cleanErrors();	
	}

	@Override
	public void fill(HashMap fields) {
		// The id is set first because cleanTable at the end reads it through loadData to fetch the
		// table rows. The map must hold TextItems under "payer", "agency" and "company" and a
		// String under "reservationStatus", since each is cast and used without a null check.
		setId((Long)fields.get("id"));
		getReservatorNameTextField().setText((String)fields.get("reservatorName"));
		getReservatorCifTextField().setText((String)fields.get("reservatorCif"));
		getReservatorPhoneTextField().setText((String)fields.get("reservatorPhone"));		
		getReservatorAccountTextField().setText((String)fields.get("reservatorAccount"));
		getReservatorCardTextField().setText((String)fields.get("reservatorCard"));		
		getIncomingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("incomingDate")));		
		getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("expectedOutgoingDate")));
		getTrueOutgoingDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("trueOutgoingDate")));
		getPayerTextField().setText(((TextItem)fields.get("payer")).getText());		
		setPayer(((TextItem)fields.get("payer")).getId(), ((TextItem)fields.get("payer")).getText());
		//statuses
		if(((String)fields.get("reservationStatus")).equals("Pendente")){			
				getStatusComboBox().setSelectedIndex(0);
		}
		if(((String)fields.get("reservationStatus")).equals("Rexistrada")){			
			getStatusComboBox().setSelectedIndex(1);
		}
		if(((String)fields.get("reservationStatus")).equals("Anulada")){			
			getStatusComboBox().setSelectedIndex(2);
		}
		if(((String)fields.get("reservationStatus")).equals("Finalizada")){			
			getStatusComboBox().setSelectedIndex(3);
		}
		//agency
		for(int i = 0; i < getAgencyComboBox().getItemCount(); i++){
			TextItem item = (TextItem)getAgencyComboBox().getItemAt(i);
			if(item.getId().equals(((TextItem)fields.get("agency")).getId())){
				getAgencyComboBox().setSelectedIndex(i);
			}
		}
		//company
		for(int i = 0; i < getCompanyComboBox().getItemCount(); i++){
			TextItem item = (TextItem)getCompanyComboBox().getItemAt(i);
			if(item.getId().equals(((TextItem)fields.get("company")).getId())){
				getCompanyComboBox().setSelectedIndex(i);
			}
		}
		cleanTable();
		getNotesTextArea().setText((String)fields.get("notes"));		
	}
	
	/**
	 * Checks a row's four cells against freshly loaded lists. Each call reloads all four lists, so
	 * saving 5 rows makes 20 list loads. If any load throws InternalErrorException, it is rethrown
	 * as an IllegalStateException; the save then drops every request and stops.
	 */
	private boolean checkRowValues(int row){
		boolean validParticular = false;
		boolean validRoom = false;
		boolean validBoard = false;
		boolean validPriceType = false;
		boolean validRow = false;
		
		// A row with an empty cell matches none of the lists.
		for(int i = 0; i < 4; i++){
			if(getParticularsTable().getValueAt(row, i) == null){
				return false;
			}
		}
		
		try{
			Vector particulars = ParticularController.particularList();
			Vector rooms = RoomController.roomList();
			Vector boards = BoardController.boardList();
			Vector priceTypes = PriceTypeController.priceTypeList();
			
			// Particular ids are compared as Long and the other three as String, matching the id
			// types of the combo items; each loop stops at the first match.
			for(int i = 0; i < particulars.size(); i++){
				if(((Long)((TextItem)particulars.elementAt(i)).getId()).equals(((Long)((TextItem)getParticularsTable().getValueAt(row, 0)).getId()))){
					validParticular = true;
					break;
				}
			}
			for(int i = 0; i < rooms.size(); i++){
				if(((String)((TextItem)rooms.elementAt(i)).getId()).equals((String)((TextItem)getParticularsTable().getValueAt(row, 1)).getId())){
					validRoom = true;
					break;
				}
			}
			for(int i = 0; i < boards.size(); i++){
				if(((String)((TextItem)boards.elementAt(i)).getId()).equals((String)((TextItem)getParticularsTable().getValueAt(row, 2)).getId())){
					validBoard = true;
					break;
				}
			}
			for(int i = 0; i < priceTypes.size(); i++){
				if(((String)((TextItem)priceTypes.elementAt(i)).getId()).equals((String)((TextItem)getParticularsTable().getValueAt(row, 3)).getId())){
					validPriceType = true;
					break;
				}
			}
			
			// A row counts only when all four ids are found. One stale id, for example a room that
			// roomList no longer returns, rejects the whole row.
			validRow = (validParticular && validRoom && validBoard && validPriceType);	
			
			
		}
		catch(InternalErrorException ex){
			throw new IllegalStateException(ex);
		}
		
		return validRow;
		
	}

	@Override
	public void update() {
		
	}
	
	

}
