/*
 * Implements the reception form for creating and editing a single individual reservation, kept as
 * one shared internal frame. The fields are built lazily by getters and laid out at fixed pixel
 * positions. On save, the form's values are gathered into an attribute map plus a one-entry
 * request list and handed to the injected SaveAdapter. Validation problems are then read back from
 * ErrorsHandler and shown on the matching control. The methods clean, fill, lock and unlock are
 * public so the tools panel and payer window can reset, load and toggle the form, and closing or
 * cancelling drops the shared instance so the next getInstance call builds a fresh one.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.IndividualReservationListAdapter;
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
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;

/**
 * The form is shared through the static instance and getInstance. Besides the ToolsWindow frame
 * behaviour, it implements Payable so a payer picker can be given this window as its observer.
 */
public class IndividualReservationWindow extends ToolsWindow implements Payable {

	private static final long serialVersionUID = 1L;

	// !!! CFun !!!
	private static IndividualReservationWindow individualReservationWindow = null;

	// !!! Atributes !!!
	private Serializable id = null;
	/**
	 * Holds the id of the chosen payer, set only through setPayer. The save action sends it
	 * unchanged as the "payer" attribute, so it is null until a payer is picked or a reservation
	 * is filled in.
	 */
	private Serializable payerId = null;
	/**
	 * Must be set before Save is pressed, because the save action calls getAdapter().save(...)
	 * without a null check. The value it returns becomes this window's id.
	 */
	private SaveAdapter saveAdapter = null;
	private JInternalFrame owner = null;
	/**
	 * The dialog message and title are overwritten from Locale on every successful save, just
	 * before the confirmation dialog reads them back through the getters.
	 */
	private String dialogMessage = null;
	private String dialogTitle = null;

	// !!! GUI !!!
	private JPanel jContentPane = null;
	/**
	 * Occupies the top 50 pixels of the form and shows the error text that inputErrors writes.
	 * setInfoPanel can swap it for another panel.
	 */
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
	/**
	 * Read-only mirror of the expected outgoing date. It is refreshed when that field loses focus
	 * and on clean or fill, and it is sent to the adapter as "trueOutgoingDate".
	 */
	private JFormattedTextField trueOutgoingDateTextField = null;
	private JLabel payerLabel = null;
	private JLabel agencyLabel = null;
	/**
	 * Each lookup combo's first entry is a blank TextItem placeholder inserted by its getter. The
	 * save action reads the selected entry's id, and clean returns the selection to index 0.
	 */
	private JComboBox agencyComboBox = null;
	private JLabel companyLabel = null;
	private JComboBox companyComboBox = null;
	private JLabel particularLabel = null;
	private JComboBox particularComboBox = null;
	private JLabel roomLabel = null;
	private JComboBox roomComboBox = null;
	private JLabel boardLabel = null;
	private JComboBox boardComboBox = null;
	private JLabel priceTypeLabel = null;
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
	/**
	 * The four items are selected by index, and that index order must match the switch in the save
	 * action and the string checks in fill, or statuses will be stored and shown wrongly.
	 */
	private JComboBox statusComboBox = null;
	/**
	 * Built with this window and a new IndividualReservationListAdapter. The form calls reset on
	 * it when closing or cancelling, and current after a confirmed save.
	 */
	private ToolsPanel toolsPanel = null;

	// !!! Constructors
	private IndividualReservationWindow() {
		super("", false, true, false, true);
		initialize();
	}

	// !!! CFun !!!
	public static IndividualReservationWindow getInstance() {
		// Lazily creates the single instance. Because cancel and the frame-closed listener set the
		// static field back to null, a later call after closing builds a new window with freshly
		// loaded combo lists.
		if (individualReservationWindow == null) {
			individualReservationWindow = new IndividualReservationWindow();
		}

		return individualReservationWindow;
	}

	// !!! GetSet !!!
	public void setAdapter(SaveAdapter adapter) {
		this.saveAdapter = adapter;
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
		return id;
	}

	public void setPayerId(Serializable payerId) {
		this.payerId = payerId;
	}

	public Serializable getPayerId() {
		return payerId;
	}

	// !!! Methods !!!
	private void initialize() {
		// The size must be set before the content pane is built, because getInfoPanel and
		// getToolsPanel size themselves from getWidth(). With this order both panels become 710
		// pixels wide.
		this.setSize(710, 508);
		this.setContentPane(getJContentPane());
		// DISPOSE_ON_CLOSE lets the close button fire internalFrameClosed, and the listener below
		// then tears the form down.
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {

			// Mirrors the cancel button apart from the dispose call: it clears and locks the form,
			// resets the tools panel and forgets the shared instance, so a reopened window does
			// not keep stale data.
			public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
				IndividualReservationWindow.getInstance().clean();
				IndividualReservationWindow.getInstance().lock();
				getToolsPanel().reset();
				individualReservationWindow = null;
			}
		});

		// The form starts read-only with Save disabled. Editing only becomes possible after
		// something calls unlock.
		lock();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			statusLabel = new JLabel();
			statusLabel.setBounds(new java.awt.Rectangle(395, 66, 49, 16));
			statusLabel.setText(Locale.get("IndividualReservationWindow.statusLabel"));

			reservatorCardLabel = new JLabel();
			reservatorCardLabel.setBounds(new java.awt.Rectangle(11, 141, 71, 16));
			reservatorCardLabel.setText(Locale.get("IndividualReservationWindow.reservatorCardLabel"));

			reservatorAccountLabel = new JLabel();
			reservatorAccountLabel.setBounds(new java.awt.Rectangle(11, 116, 71, 16));
			reservatorAccountLabel.setText(Locale.get("IndividualReservationWindow.reservatorAccountLabel"));

			notesLabel = new JLabel();
			notesLabel.setBounds(new java.awt.Rectangle(420, 223, 38, 16));
			notesLabel.setText(Locale.get("IndividualReservationWindow.notesLabel"));

			priceTypeLabel = new JLabel();
			priceTypeLabel.setBounds(new java.awt.Rectangle(11, 388, 54, 16));
			priceTypeLabel.setText(Locale.get("IndividualReservationWindow.priceTypeLabel"));

			boardLabel = new JLabel();
			boardLabel.setBounds(new java.awt.Rectangle(11, 361, 54, 16));
			boardLabel.setText(Locale.get("IndividualReservationWindow.boardLabel"));

			roomLabel = new JLabel();
			roomLabel.setBounds(new java.awt.Rectangle(11, 333, 54, 16));
			roomLabel.setText(Locale.get("IndividualReservationWindow.roomLabel"));

			particularLabel = new JLabel();
			particularLabel.setBounds(new java.awt.Rectangle(11, 301, 54, 16));
			particularLabel.setText(Locale.get("IndividualReservationWindow.particularLabel"));

			companyLabel = new JLabel();
			companyLabel.setBounds(new java.awt.Rectangle(11, 243, 54, 16));
			companyLabel.setText(Locale.get("IndividualReservationWindow.companyLabel"));

			agencyLabel = new JLabel();
			agencyLabel.setBounds(new java.awt.Rectangle(11, 214, 54, 16));
			agencyLabel.setText(Locale.get("IndividualReservationWindow.agencyLabel"));

			payerLabel = new JLabel();
			payerLabel.setBounds(new java.awt.Rectangle(11, 182, 54, 16));
			payerLabel.setText(Locale.get("IndividualReservationWindow.payerLabel"));

			trueOutgoingDateLabel = new JLabel();
			trueOutgoingDateLabel.setBounds(new java.awt.Rectangle(537, 66, 74, 16));
			trueOutgoingDateLabel.setText(Locale.get("IndividualReservationWindow.trueOutgoingDateLabel"));

			expectedOutgoingDateLabel = new JLabel();
			expectedOutgoingDateLabel.setBounds(new java.awt.Rectangle(537, 93, 74, 16));
			expectedOutgoingDateLabel.setText(Locale.get("IndividualReservationWindow.expectedOutgoingDateLabel"));

			incomingDateLabel = new JLabel();
			incomingDateLabel.setBounds(new java.awt.Rectangle(395, 93, 49, 16));
			incomingDateLabel.setText(Locale.get("IndividualReservationWindow.incomingDateLabel"));

			reservatorPhoneLabel = new JLabel();
			reservatorPhoneLabel.setBounds(new java.awt.Rectangle(192, 92, 35, 16));
			reservatorPhoneLabel.setText(Locale.get("IndividualReservationWindow.reservatorPhoneLabel"));

			reservatorCifLabel = new JLabel();
			reservatorCifLabel.setBounds(new java.awt.Rectangle(11, 92, 35, 16));
			reservatorCifLabel.setText(Locale.get("IndividualReservationWindow.reservatorCifLabel"));

			reservatorNameLabel = new JLabel();
			reservatorNameLabel.setBounds(new java.awt.Rectangle(11, 66, 71, 16));
			reservatorNameLabel.setText(Locale.get("IndividualReservationWindow.reservatorNameLabel"));

			jContentPane = new JPanel();
			// A null layout means every component below keeps the exact Rectangle bounds given in
			// its getter. Changing the window size does not move or resize anything.
			jContentPane.setLayout(null);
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
			jContentPane.add(particularLabel, null);
			jContentPane.add(getParticularComboBox(), null);
			jContentPane.add(roomLabel, null);
			jContentPane.add(getRoomComboBox(), null);
			jContentPane.add(boardLabel, null);
			jContentPane.add(getBoardComboBox(), null);
			jContentPane.add(priceTypeLabel, null);
			jContentPane.add(getPriceTypeComboBox(), null);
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
			// The tools panel is added last and sits at y 420, below the Save and Cancel buttons
			// at y 397.
			jContentPane.add(getToolsPanel(), null);
		}

		return jContentPane;
	}

	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			// getWidth() is only valid here because initialize calls setSize(710, 508) before
			// building the content pane. Otherwise the panel would get width 0.
			infoPanel.setBounds(new java.awt.Rectangle(0, 0, getWidth(), 50));
		}

		return infoPanel;
	}

	/**
	 * Requires the content pane to exist already. The constructor guarantees this through
	 * initialize. The replacement panel is added as given, with no bounds set here.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	private JTextField getReservatorNameTextField() {
		if (reservatorNameTextField == null) {
			reservatorNameTextField = new JTextField();
			reservatorNameTextField.setBounds(new java.awt.Rectangle(90, 65, 286, 20));
			// The pink background marks the reservator name. It is also the field that inputErrors
			// outlines in red for a "reservatorName" error.
			reservatorNameTextField.setBackground(Color.PINK);
		}

		return reservatorNameTextField;
	}

	private JTextField getReservatorCifTextField() {
		if (reservatorCifTextField == null) {
			reservatorCifTextField = new JTextField();
			reservatorCifTextField.setBounds(new java.awt.Rectangle(90, 92, 98, 20));
		}

		return reservatorCifTextField;
	}

	private JTextField getReservatorPhoneTextField() {
		if (reservatorPhoneTextField == null) {
			Document integerDocument = new IntegerDocument(15);
			reservatorPhoneTextField = new JTextField(integerDocument, "", 15);
			// 11 is SwingConstants.TRAILING, so the typed value lines up against the trailing edge
			// of the field.
			reservatorPhoneTextField.setHorizontalAlignment(11);
			reservatorPhoneTextField.setBounds(new java.awt.Rectangle(235, 92, 141, 20));
		}

		return reservatorPhoneTextField;
	}

	private JFormattedTextField getIncomingDateTextField() {
		if (incomingDateTextField == null) {
			try {
				// DateFormat's constructor can throw ParseException. That exception is only
				// printed here, and the field is positioned immediately afterwards.
				incomingDateTextField = new JFormattedTextField (new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			incomingDateTextField.setBounds(new java.awt.Rectangle(451, 93, 85, 20));
		}

		return incomingDateTextField;
	}

	private JFormattedTextField getExpectedOutgoingDateTextField() {
		if (expectedOutgoingDateTextField == null) {
			try {
				// The default expected outgoing date is tomorrow: today's Calendar plus one DATE
				// unit. For example, opening the form on the 14th shows the 15th.
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE, 1);
				expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				expectedOutgoingDateTextField.setText(
					DateOperations.calendarToText(date)
				);
				expectedOutgoingDateTextField.addFocusListener(
					new FocusAdapter() {
						// Whenever the expected date loses focus, its text is parsed by
						// DateOperations.textToCalendar and formatted back. The result is copied
						// into the read-only true outgoing field, so the two stay equal unless
						// fill loads different values.
						public void focusLost(FocusEvent e) {
							getTrueOutgoingDateTextField().setText(
								DateOperations.calendarToText(
									DateOperations.textToCalendar(
										expectedOutgoingDateTextField.getText()
									)
								)
							);
						}
					}
				);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			expectedOutgoingDateTextField.setBounds(new java.awt.Rectangle(616, 93, 75, 20));
		}

		return expectedOutgoingDateTextField;
	}

	private JFormattedTextField getTrueOutgoingDateTextField() {
		if (trueOutgoingDateTextField == null) {
			try {
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE, 1);
				trueOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				trueOutgoingDateTextField.setText(
					DateOperations.calendarToText(date)
				);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			trueOutgoingDateTextField.setBounds(new java.awt.Rectangle(616, 66, 75, 20));
			// Stays read-only: lock sets nothing here and unlock never makes it editable, so its
			// value only comes from the focus listener, clean or fill.
			trueOutgoingDateTextField.setEditable(false);
		}

		return trueOutgoingDateTextField;
	}

	private JComboBox getAgencyComboBox() {
		if (agencyComboBox == null) {
			Vector agencies = new AgencyListAdapter().load();
			// Index 0 gets a TextItem with id Long 0 and empty text. On save, an agency id of 0 is
			// sent as null, so picking the blank row means no agency.
			agencies.insertElementAt(
				new TextItem(
					new Long(0),
					""
				),
				0
			);

			agencyComboBox = new JComboBox(agencies);
			agencyComboBox.setBounds(new java.awt.Rectangle(90, 212, 286, 22));
		}

		return agencyComboBox;
	}

	private JComboBox getCompanyComboBox() {
		if (companyComboBox == null) {
			Vector companies = new CompanyListAdapter().load();
			companies.insertElementAt(
				new TextItem(
					new Long(0),
					""
				),
				0
			);

			companyComboBox = new JComboBox(companies);
			companyComboBox.setBounds(new java.awt.Rectangle(90, 243, 286, 22));
		}

		return companyComboBox;
	}

	private JComboBox getParticularComboBox() {
		if (particularComboBox == null) {
			Vector particulars = new ParticularListAdapter().load();
			particulars.insertElementAt(
				new TextItem(
					new Long(0),
					""
				),
				0
			);

			particularComboBox = new JComboBox(particulars);
			particularComboBox.setBounds(new java.awt.Rectangle(90, 300, 286, 22));
		}

		return particularComboBox;
	}

	private JComboBox getRoomComboBox() {
		if (roomComboBox == null) {
			Vector rooms = new RoomListAdapter().load();
			// Room, board and price type use a String "" id for their blank entry, because the
			// save action casts these combos' ids to String rather than Long.
			rooms.insertElementAt(
				new TextItem(
					new String(""),
					""
				),
				0
			);

			roomComboBox = new JComboBox(rooms);
			roomComboBox.setBounds(new java.awt.Rectangle(90, 331, 143, 22));
		}

		return roomComboBox;
	}

	private JComboBox getBoardComboBox() {
		if (boardComboBox == null) {
			Vector boards = new BoardListAdapter().load();
			boards.insertElementAt(
				new TextItem(
					new String(""),
					""
				),
				0
			);

			boardComboBox = new JComboBox(boards);
			boardComboBox.setBounds(new java.awt.Rectangle(90, 359, 143, 22));
		}

		return boardComboBox;
	}

	private JComboBox getPriceTypeComboBox() {
		if (priceTypeComboBox == null) {
			Vector priceTypes = new PriceTypeListAdapter().load();
			priceTypes.insertElementAt(
				new TextItem(
					new String(""),
					""
				),
				0
			);

			priceTypeComboBox = new JComboBox(priceTypes);
			priceTypeComboBox.setBounds(new java.awt.Rectangle(90, 386, 143, 22));
		}

		return priceTypeComboBox;
	}

	private JScrollPane getNotesScrollPane() {
		if (notesScrollPane == null) {
			notesScrollPane = new JScrollPane();
			notesScrollPane.setBounds(new java.awt.Rectangle(420, 244, 269, 138));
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

	private JTextField getPayerTextField() {
		if (payerTextField == null) {
			payerTextField = new JTextField();
			payerTextField.setBounds(new java.awt.Rectangle(90, 182, 286, 22));
			payerTextField.setEditable(false);
		}

		return payerTextField;
	}

	private JButton getPayerButton() {
		if (payerButton == null) {
			payerButton = new JButton();
			payerButton.setText(Locale.get("IndividualReservationWindow.payerButton"));
			payerButton.setBounds(new java.awt.Rectangle(385, 182, 27, 20));
			payerButton.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// A new PayerWindow is created on each click and given the shared instance as
					// its observer. That is the route by which a picker can pass a payer back,
					// since the payer text field itself is never editable.
					PayerWindow payerWindow = new PayerWindow();
					payerWindow.setObserver(IndividualReservationWindow.getInstance());
					payerWindow.setVisible(true);
				}
			});
		}

		return payerButton;
	}

	/**
	 * Writes both the visible payer text and the payerId that the save action sends. clean passes
	 * (null, null) to clear both.
	 */
	public void setPayer(Serializable payerId, String payerText) {
		getPayerTextField().setText(payerText);
		setPayerId(payerId);
	}

	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setText(Locale.get("IndividualReservationWindow.saveButton"));
			saveButton.setBounds(new java.awt.Rectangle(523, 397, 76, 17));
			saveButton.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Builds the reservation's attributes as a String-keyed map. Keys such as
					// "reservatorName" or "agency" are the names the adapter receives and that
					// ErrorsHandler items are compared against in inputErrors.
					HashMap<String,Serializable> attrs = new HashMap<String,Serializable>();

					// id is cast to Long, so whatever setId stored, from fill or from a previous
					// save, must be a Long or null.
					attrs.put("id",(Long)getId());
					attrs.put("reservatorName", getReservatorNameTextField().getText());
					attrs.put("reservatorCif", getReservatorCifTextField().getText());
					attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());
					attrs.put("reservatorAccount", getReservatorAccountTextField().getText());
					attrs.put("reservatorCard", getReservatorCardTextField().getText());
					// Maps the combo index to the stored status string: index 0 to "Pendente", 1
					// to "Rexistrada", 2 to "Anulada", 3 to "Finalizada". A selected index of -1
					// hits the default branch and leaves status null.
					int statusEnum = getStatusComboBox().getSelectedIndex();
					String status = null;

					switch(statusEnum) {
						case 0:	status = "Pendente";
								break;
						case 1: status = "Rexistrada";
								break;
						case 2: status = "Anulada";
								break;
						case 3: status = "Finalizada";
								break;
						default: break;
					}

					attrs.put("reservationStatus", status );
					attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()) );
					attrs.put("payer", IndividualReservationWindow.getInstance().getPayerId());
					// The agency is sent only when the selected item's Long id is non-zero. With
					// the blank row at index 0 selected, "agency" is put as null. The company
					// check below follows the same rule.
					if ((getAgencyComboBox().getItemCount() != 0 ) && (((Long)((TextItem)(getAgencyComboBox().getSelectedItem())).getId()).longValue() != 0 ))
						attrs.put("agency", ((TextItem)(getAgencyComboBox().getSelectedItem())).getId() );
					else
						attrs.put("agency", null );
					if ((getCompanyComboBox().getItemCount() != 0 ) && (((Long)((TextItem)(getCompanyComboBox().getSelectedItem())).getId()).longValue() != 0 ))
						attrs.put("company", ((TextItem)(getCompanyComboBox().getSelectedItem())).getId() );
					else
						attrs.put("company", null );
					attrs.put("notes", getNotesTextArea().getText() );
					attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()) );
					attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()) );
					// The "byHours" attribute is always sent as false from this individual
					// reservation form.
					attrs.put("byHours", new Boolean(false) );
					// The adapter receives a list of room requests. This form always sends exactly
					// one request, holding the particular, room, board and price type picked
					// below.
					Vector<HashMap> requests = new Vector<HashMap>();
					HashMap<String,Serializable> request = new HashMap<String,Serializable>();

					// Unlike agency and company, the particular id is passed as-is. Selecting the
					// blank row sends the Long 0 placeholder, not null.
					if (getParticularComboBox().getItemCount() != 0 )
						request.put("particular", (Long)((TextItem)(getParticularComboBox().getSelectedItem())).getId() );
					else
						request.put("particular", null );
					// The selected room id is cast to String. The Long 0 branch only runs for an
					// empty combo, and the inserted placeholder keeps the item count at one or
					// more.
					if (getRoomComboBox().getItemCount() != 0 )
						request.put("room", (String)((TextItem)(getRoomComboBox().getSelectedItem())).getId() );
					else
						request.put("room", new Long(0));
					if (getBoardComboBox().getItemCount() != 0 )
						request.put("board", (String)((TextItem)(getBoardComboBox().getSelectedItem())).getId() );
					else
						request.put("board", new Long(0));
					if (getPriceTypeComboBox().getItemCount() != 0 )
						request.put("priceType", (String)((TextItem)(getPriceTypeComboBox().getSelectedItem())).getId() );
					else
						request.put("priceType", new Long(0));

					requests.add(request);
					// The id returned by the adapter replaces the window's id before any error
					// check. A later save of the same form therefore sends that id back.
					setId(getAdapter().save(attrs,requests));

					// Errors are read from ErrorsHandler only after save returns. If the first
					// recorded item matches one of the keys inputErrors knows, it is highlighted
					// and the confirmation dialog is skipped.
					if (inputErrors() == false ) {

						setDialogMessage(Locale.get("JOptionPane.IndividualReservationWindow.saveButton.message"));
						setDialogTitle(Locale.get("JOptionPane.IndividualReservationWindow.saveButton.title"));
						Object[] options = { Locale.get("JOptionPane.Ok") };
						// The dialog offers only a single Ok option, so clicking it returns 0.
						// Closing the dialog without clicking returns JOptionPane.CLOSED_OPTION
						// (-1).
						int n = JOptionPane.showOptionDialog(IndividualReservationWindow.getInstance(),
										getDialogMessage(),
										getDialogTitle(),
										JOptionPane.YES_NO_OPTION,
										JOptionPane.INFORMATION_MESSAGE,
										null,
										options,
										options[0]);

						// Only an explicit Ok resets the form. Clearing, locking and calling
						// current on the tools panel happen in that order, so the emptied form
						// ends up read-only. If the dialog is just closed, the saved values stay
						// on screen and remain editable.
						if (n == 0) {
							clean();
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
			cancelButton.setText(Locale.get("IndividualReservationWindow.cancelButton"));
			cancelButton.setBounds(new java.awt.Rectangle(610, 397, 77, 17));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Cancel discards edits rather than saving. The form is cleared, locked and
					// the tools panel is reset before the frame is disposed.
					IndividualReservationWindow.getInstance().clean();
					IndividualReservationWindow.getInstance().lock();
					getToolsPanel().reset();
					IndividualReservationWindow.getInstance().dispose();
					// Dropping the static reference makes the next getInstance construct a new
					// window, and with it newly loaded agency, company, room and other lists.
					individualReservationWindow = null;
				}
			});
		}

		return cancelButton;
	}

	private JTextField getReservatorAccountTextField() {
		if (reservatorAccountTextField == null) {
			reservatorAccountTextField = new JTextField();
			reservatorAccountTextField.setHorizontalAlignment(11);
			reservatorAccountTextField.setBounds(new java.awt.Rectangle(90, 116, 286, 20));
		}

		return reservatorAccountTextField;
	}

	private JTextField getReservatorCardTextField() {
		if (reservatorCardTextField == null) {
			Document integerDocument = new IntegerDocument(16);
			reservatorCardTextField = new JTextField(integerDocument, "", 16);
			reservatorCardTextField.setHorizontalAlignment(11);
			reservatorCardTextField.setBounds(new java.awt.Rectangle(90, 141, 286, 20));
		}

		return reservatorCardTextField;
	}

	/**
	 * The four labels come from Locale, so only their positions carry meaning. The save switch and
	 * fill both depend on this order: pending, registered, cancelled, finished.
	 */
	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new java.awt.Rectangle(450, 66, 80, 20));
			statusComboBox.addItem(Locale.get("IndividualReservationWindow.statusCombo.item0"));
			statusComboBox.addItem(Locale.get("IndividualReservationWindow.statusCombo.item1"));
			statusComboBox.addItem(Locale.get("IndividualReservationWindow.statusCombo.item2"));
			statusComboBox.addItem(Locale.get("IndividualReservationWindow.statusCombo.item3"));
		}

		return statusComboBox;
	}

	/**
	 * Returns every input to its default. Text fields become empty, the incoming date becomes
	 * today, both outgoing dates become tomorrow, the status goes to index 0, every lookup combo
	 * goes to its blank placeholder, and error highlighting is removed. The id is not touched
	 * here.
	 */
	public void clean() {
		getReservatorNameTextField().setText("");
		getReservatorCifTextField().setText("");
		getReservatorPhoneTextField().setText("");
		getReservatorAccountTextField().setText("");
		getReservatorCardTextField().setText("");
		// The incoming date defaults to today, while the outgoing dates below default to today
		// plus one day. A cleared form therefore describes a one-night stay.
		getIncomingDateTextField().setText(
			DateOperations.calendarToText(
				Calendar.getInstance()
			)
		);
		if (getStatusComboBox().getItemCount() != 0 )
			getStatusComboBox().setSelectedIndex(0);
		// The same Calendar is formatted into both outgoing fields, so they start equal, matching
		// what the focus listener would produce.
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, 1);
		getExpectedOutgoingDateTextField().setText(
			DateOperations.calendarToText(date)
		);
		getTrueOutgoingDateTextField().setText(
			DateOperations.calendarToText(date)
		);
		getPayerTextField().setText("");
		// Clears the payer text, which the line above already emptied, and also sets payerId back
		// to null so the next save sends no payer.
		setPayer(null,null);
		// Selecting index 0 picks the blank placeholder entry. For agency and company, the save
		// action turns that choice into a null attribute.
		if(getAgencyComboBox().getItemCount() != 0 )
			getAgencyComboBox().setSelectedIndex(0);
		if(getCompanyComboBox().getItemCount() != 0 )
			getCompanyComboBox().setSelectedIndex(0);
		if(getParticularComboBox().getItemCount() != 0 )
			getParticularComboBox().setSelectedIndex(0);
		if (getRoomComboBox().getItemCount() != 0 )
			getRoomComboBox().setSelectedIndex(0);
		if (getBoardComboBox().getItemCount() != 0 )
			getBoardComboBox().setSelectedIndex(0);
		if (getPriceTypeComboBox().getItemCount() != 0 )
			getPriceTypeComboBox().setSelectedIndex(0);
		getNotesTextArea().setText("");
		// Removing the red borders last means a cleared form never keeps highlighting from an
		// earlier failed save.
		cleanErrors();
	}

	/**
	 * Loads a reservation into the form. "id" must be a Long, the name and contact keys Strings,
	 * and the date keys Calendars. "payer", "agency", "company", "particular", "room", "board" and
	 * "priceType" must each hold a TextItem, and "reservationStatus" must hold a String.
	 */
	public void fill(HashMap fields) {
		setId((Long)fields.get("id"));
		getReservatorNameTextField().setText((String)fields.get("reservatorName"));
		getReservatorCifTextField().setText((String)fields.get("reservatorCif"));
		getReservatorPhoneTextField().setText((String)fields.get("reservatorPhone"));
		getReservatorAccountTextField().setText((String)fields.get("reservatorAccount"));
		getReservatorCardTextField().setText((String)fields.get("reservatorCard"));
		getIncomingDateTextField().setText(
			DateOperations.calendarToText(
				(Calendar)fields.get("incomingDate")
			)
		);
		getExpectedOutgoingDateTextField().setText(
			DateOperations.calendarToText(
				(Calendar)fields.get("expectedOutgoingDate")
			)
		);
		getTrueOutgoingDateTextField().setText(
			DateOperations.calendarToText(
				(Calendar)fields.get("trueOutgoingDate")
			)
		);
		// The payer TextItem supplies both the visible text and the id stored as payerId. The
		// following setPayer call writes the same text again and sets the id.
		getPayerTextField().setText(((TextItem)fields.get("payer")).getText());
		setPayer(((TextItem)fields.get("payer")).getId(),((TextItem)fields.get("payer")).getText());
		// The status string is matched back to the combo index used by the save switch. A string
		// other than the four known ones leaves the current selection unchanged.
		if (((String)fields.get("reservationStatus")).equals("Pendente"))
			getStatusComboBox().setSelectedIndex(0);
		if (((String)fields.get("reservationStatus")).equals("Rexistrada"))
			getStatusComboBox().setSelectedIndex(1);
		if (((String)fields.get("reservationStatus")).equals("Anulada"))
			getStatusComboBox().setSelectedIndex(2);
		if (((String)fields.get("reservationStatus")).equals("Finalizada"))
			getStatusComboBox().setSelectedIndex(3);
		// Each loop scans every entry and selects each one whose id equals the field's TextItem
		// id. If none matches, the previous selection stays. If the stored agency id is Long 0,
		// the blank placeholder is selected.
		for (int i=0; i<getAgencyComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getAgencyComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("agency"))).getId()))
				getAgencyComboBox().setSelectedIndex(i);
		}
		for (int i=0; i<getCompanyComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getCompanyComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("company"))).getId()))
				getCompanyComboBox().setSelectedIndex(i);
		}
		for (int i=0; i<getParticularComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getParticularComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("particular"))).getId()))
				getParticularComboBox().setSelectedIndex(i);
		}
		for (int i=0; i<getRoomComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getRoomComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("room"))).getId()))
				getRoomComboBox().setSelectedIndex(i);
		}
		for (int i=0; i<getBoardComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getBoardComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("board"))).getId()))
				getBoardComboBox().setSelectedIndex(i);
		}
		for (int i=0; i<getPriceTypeComboBox().getItemCount(); i++ ) {
			TextItem option = (TextItem)getPriceTypeComboBox().getItemAt(i);

			if (option.getId().equals(((TextItem)(fields.get("priceType"))).getId()))
				getPriceTypeComboBox().setSelectedIndex(i);
		}
		getNotesTextArea().setText((String)fields.get("notes"));
	}

	/**
	 * The tools panel receives this window together with its own IndividualReservationListAdapter.
	 * Its reset and current methods are what this form calls after cancel, close and a confirmed
	 * save.
	 */
	private ToolsPanel getToolsPanel() {
		if (toolsPanel == null) {
			toolsPanel = new ToolsPanel(
				this,
				new IndividualReservationListAdapter()
			);
			// Placed at y 420 with height 50 and the window's width, which is 710 once initialize
			// has run setSize.
			toolsPanel.setBounds(new java.awt.Rectangle(0, 420, getWidth(), 50));
		}

		return toolsPanel;
	}

	/**
	 * Makes every input read-only or disabled and switches off the payer button and Save, so
	 * nothing can be edited or saved until unlock. The true outgoing date is left as it is, since
	 * it is never editable.
	 */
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
		getParticularComboBox().setEnabled(false);
		getRoomComboBox().setEnabled(false);
		getBoardComboBox().setEnabled(false);
		getPriceTypeComboBox().setEnabled(false);
		getNotesTextArea().setEditable(false);
		getSaveButton().setEnabled(false);
	}

	/**
	 * Re-enables editing of the form's inputs. The payer text field and true outgoing date stay
	 * read-only, so the payer changes only through the payer button, and the true outgoing date
	 * only by copying from the expected date.
	 */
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
		getParticularComboBox().setEnabled(true);
		getRoomComboBox().setEnabled(true);
		getBoardComboBox().setEnabled(true);
		getPriceTypeComboBox().setEnabled(true);
		getNotesTextArea().setEditable(true);
		getSaveButton().setEnabled(true);
	}

	/**
	 * Restores the look-and-feel default borders, taken from UIManager's "TextField.border" and
	 * "ComboBox.border", on every control that inputErrors can outline in red, and re-applies the
	 * info panel's own info text.
	 */
	public void cleanErrors() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getReservatorNameTextField().setBorder(UIManager.getBorder("TextField.border"));
		getIncomingDateTextField().setBorder(UIManager.getBorder("TextField.border"));
		getExpectedOutgoingDateTextField().setBorder(UIManager.getBorder("TextField.border"));
		getPayerTextField().setBorder(UIManager.getBorder("TextField.border"));
		getCompanyComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getParticularComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getRoomComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getBoardComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getPriceTypeComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getAgencyComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		getStatusComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
	}

	/**
	 * Looks only at the first error in ErrorsHandler. For each recognised item key it writes an
	 * HTML message built from two Locale strings into the info panel, draws a 2-pixel red border
	 * on the related control, beeps and returns true. For example, an "interval" error outlines
	 * both the incoming and expected outgoing dates.
	 */
	private boolean inputErrors() {
		if (ErrorsHandler.getErrors().isEmpty() == false) {
			// Only getErrorAt(0) is compared against each key, so any errors recorded after the
			// first are not shown by this method.
			if ((ErrorsHandler.getErrorAt(0)).getItem().equals("reservatorName")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                            Locale.get("IndividualReservationWindow.errors.reservatorName")
				                            + "</html>");
				// Set border of input error
				getReservatorNameTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("interval")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                            Locale.get("IndividualReservationWindow.errors.interval")
				                            + "</html>");
				// Set border of input error
				getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
				getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("company")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                            Locale.get("IndividualReservationWindow.errors.company")
				                            + "</html>");
				// Set border of input error
				getCompanyComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("particular")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                            Locale.get("IndividualReservationWindow.errors.particular")
				                            + "</html>");
				// Set border of input error
				getParticularComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("board")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.board")
				                             + "</html>");
				// Set border of input error
				getBoardComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("priceType")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.priceType")
				                             + "</html>");
				// Set border of input error
				getPriceTypeComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("payer")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.payer")
				                             + "</html>");
				// Set border of input error
				getPayerTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("agency")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.agency")
				                             + "</html>");
				// Set border of input error
				getAgencyComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("roomUnaceptable")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.roomUnaceptable")
				                             + "</html>");
				// Set border of input error
				getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("roomUnavailable")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.roomUnavailable")
				                             + "</html>");
				// Set border of input error
				getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("delete")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.delete")
				                             + "</html>");
				// Set border of input error
				getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			} else if ((ErrorsHandler.getErrorAt(0)).getItem().equals("reservationStatus")) {
				// Show info of the error
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
				                             Locale.get("IndividualReservationWindow.errors.status")
				                             + "</html>");
				// Set border of input error
				getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();

				return true;
			}
		}

		// Reached when the error list is empty or its first item matches none of the keys above.
		// The save action then shows its confirmation dialog.
		return false;
	}

	/**
	 * Public access to the same check used after saving. It marks the first recorded error on the
	 * form and reports whether one was shown.
	 */
	public boolean showErrors() {
		return inputErrors();
	}

	public void update(){}
}
