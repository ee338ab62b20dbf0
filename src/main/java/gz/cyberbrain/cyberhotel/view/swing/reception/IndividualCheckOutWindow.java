/*
 * Swing internal window for checking guests out one stay at a time. The right-hand panel lists
 * stays loaded by IndividualCheckInListAdapter. The check-out button pulls the selected stay's
 * details through IndividualCheckOutListAdapter into the left-hand form, and the save button packs
 * the form into an attribute map for the SaveAdapter. getInstance builds the single window lazily,
 * and the close listener discards it. After a save, errors are read back from the shared
 * ErrorsHandler and shown in the info panel, with red borders on the related fields, while lock,
 * unlock, clean and fill move the window between idle, picking and open-record states.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.IndividualCheckInListAdapter;
import gz.cyberbrain.cyberhotel.controller.IndividualCheckOutListAdapter;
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
import java.awt.Dimension;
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

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Implements Payable so code holding a Payable can push a chosen payer back through setPayer,
 * which stores the id in payerId and shows the text in a read-only field.
 */
public class IndividualCheckOutWindow extends ToolsWindow implements Payable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The single shared window. It is null until getInstance first runs, and the close listener
	 * resets it to null so the next getInstance builds a fresh window with freshly loaded lists.
	 */
	private static IndividualCheckOutWindow individualCheckOutWindow = null;
	/**
	 * Key of the stay shown in the form. fill sets it from the found record's id, and the save
	 * handler sends it back as the id attribute, cast to Long.
	 */
	private Serializable id = null;
	/**
	 * Receives the attribute map on save. It must be set through setAdapter before the save button
	 * is pressed, because the save handler calls save on it directly.
	 */
	private SaveAdapter saveAdapter = null;
	/**
	 * Id of the paying party, kept apart from the shown payer text. setPayer writes it and the
	 * save handler sends it as the payer attribute.
	 */
	private Serializable payerId = null;
	/**
	 * Title and message are staged here before each option dialog in the save handler, which then
	 * reads them back through their getters.
	 */
	private String dialogTitle = null;
	private String dialogMessage = null;
	private JPanel firstPanel = null;
	private InfoPanel infoPanel = null;
	private JPanel jContentPane = null;
	private JPanel secondPanel = null;
	private JScrollPane reservationsScrollPane = null;
	private JList reservationsList = null;
	private JLabel reservationsLabel = null;
	private JButton checkOutButton = null;
	private JLabel reservatorNameLabel = null;
	private JTextField reservatorNameTextField = null;
	private JLabel reservatorCifLabel = null;
	private JTextField reservatorCifTextField = null;
	private JLabel reservatorPhoneLabel = null;
	private JTextField reservatorPhoneTextField = null;
	/**
	 * Document for the phone field, built with 15. integerDocument1 plays the same role for the
	 * card field, built with 16.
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
	private IntegerDocument integerDocument1 = null;
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
	/**
	 * Bottom strip built with this window and an IndividualCheckOutListAdapter. It is reset when
	 * the frame closes and told current after a successful save.
	 */
	private ToolsPanel toolsPanel = null;

	
	/**
	 * This is the default constructor
	 */
	
	private IndividualCheckOutWindow() {
		// Passes an empty title and four flags to ToolsWindow. initialize then builds every
		// component, which also loads the reservation list and each combo box from its adapter.
		super("", false, true, false, true);
		initialize();
	}
	
	
	/**
	 * Crea y devuelve el objeto unitario <code>individualCheckOutWindow</code>
	 * (sólo si el objeto no ha sido creado con anterioridad).
	 * @return <code>individualCheckOutWindow</code>
	 */
	
	public static IndividualCheckOutWindow getInstance() {
		// Lazy creation without locking. The first call builds and locks the window, and later
		// calls return the same object until the frame is closed.
		if (individualCheckOutWindow == null)
			individualCheckOutWindow = new IndividualCheckOutWindow();
		return individualCheckOutWindow;
	}

	
	/**
	 * Devuelve el id correspondiente al registro que se debe mostrar.
	 * @return Objeto dependiente de la base de datos.
	 */
	
	public Serializable getId() {
		return id;
	}
	
	
	/**
	 * Establece el id correspondiente al registro que se debe mostrar.
	 * @param id Objeto dependiente de la base de datos.
	 */
	
	public void setId(Serializable id) {
		// Set by fill when a stay is opened; clean leaves it unchanged.
		this.id = id;
	}
	
	
	/**
	 * Establece el adaptador correspondiente.
	 * @param saveAdapter SaveAdapter.
	 */
	
	public void setAdapter(SaveAdapter saveAdapter) {
		// Must be called before any save, since the save handler reaches the adapter only through
		// getAdapter.
		this.saveAdapter = saveAdapter;
	}
	
	
	/**
	 * Devuelve el adaptador correspondiente.
	 */
	
	public SaveAdapter getAdapter() {
		return saveAdapter;
	}
	
	
	/**
	 * Establece el id correspondiente al pagador.
	 * @param payerId Objeto dependiente de la base de datos.
	 */
	
	public void setPayerId(Serializable payerId) {
		this.payerId = payerId;
	}
	

	/**
	 * Devuelve el id correspondiente al pagador.
	 * @return Objeto dependiente de la base de datos.
	 */
	
	public Serializable getPayerId() {
		return payerId;
	}
	
	
	/**
	 * @see gz.cyberbrain.cyberhotel.view.swing.util.gui.Payable#setPayer(java.io.Serializable, java.lang.String)
	 */
	
	public void setPayer(Serializable payerId, String payerText) {
		// Text and id are set together so the shown payer and the id sent on save stay in step.
		// clean passes nulls here to clear both.
		getPayerTextField().setText(payerText);
		setPayerId(payerId);
	}
	
	
	/**
	 * Devuelve el mensaje informativo del MessageDialog.
	 * @return Mensaje del MessageDialog.
	 */
	
	public String getDialogMessage() {
		return dialogMessage;
	}
	
	
	/**
	 * Establece mediante un String detalles sobre el mensaje informativo del MessageDialog.
	 * @param dialogMessage Mensaje del MessageDialog.
	 */
	
	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}
	
	
	/**
	 * Devuelve el titulo del DialogPanel del IndividualCheckOutWindow.
	 * @return Titulo del MessageDialog.
	 */
	
	public String getDialogTitle() {
		return dialogTitle;
	}
	
	
	/**
	 * Establece el titulo del DialogPanel del IndividualCheckOutWindow.
	 * @param dialogTitle Titulo del MessageDialog.
	 */
	
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	
	private void initialize() {
		// Size must be set before the content pane is built, because the info and tools panels
		// take their width from getWidth() when created. In this order they are 957 wide; in the
		// other order they would be 0.
		this.setSize(957, 509);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		// On close the window is cleared, locked and its tools panel reset. The static reference
		// is then dropped so the next getInstance starts over.
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosed(InternalFrameEvent evt) {
				getInstance().clean();
				getInstance().lock();
				getToolsPanel().reset();
				individualCheckOutWindow = null;
			}	
		});
		// Starts locked: every field read-only, list and buttons disabled, list reloaded. unlock
		// is needed before a stay can be picked.
		lock();
	}

	
	/**
	 * This method initializes firstPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	
	private JPanel getFirstPanel() {
		// Null layout, so every component is placed by explicit pixel bounds and moving one means
		// editing its Rectangle and checking neighbours by hand. The panel is 706 wide, and
		// secondPanel starts at x=707.
		if (firstPanel == null) {
			firstPanel = new JPanel();
			firstPanel.setLayout(null);
			firstPanel.setSize(new Dimension(706, 474));
			statusLabel = new JLabel();
			statusLabel.setBounds(new Rectangle(395, 66, 49, 16));
			statusLabel.setText(Locale.get("IndividualCheckOutWindow.statusLabel"));
			reservatorCardLabel = new JLabel();
			reservatorCardLabel.setBounds(new Rectangle(11, 141, 71, 16));
			reservatorCardLabel.setText(Locale.get("IndividualCheckOutWindow.reservatorCardLabel"));
			reservatorAccountLabel = new JLabel();
			reservatorAccountLabel.setBounds(new Rectangle(11, 116, 71, 16));
			reservatorAccountLabel.setText(Locale.get("IndividualCheckOutWindow.reservatorAccountLabel"));
			notesLabel = new JLabel();
			notesLabel.setBounds(new Rectangle(420, 223, 38, 16));
			notesLabel.setText(Locale.get("IndividualCheckOutWindow.notesLabel"));
			priceTypeLabel = new JLabel();
			priceTypeLabel.setBounds(new Rectangle(11, 388, 54, 16));
			priceTypeLabel.setText(Locale.get("IndividualCheckOutWindow.priceTypeLabel"));
			boardLabel = new JLabel();
			boardLabel.setBounds(new Rectangle(11, 361, 54, 16));
			boardLabel.setText(Locale.get("IndividualCheckOutWindow.boardLabel"));
			roomLabel = new JLabel();
			roomLabel.setBounds(new Rectangle(11, 333, 54, 16));
			roomLabel.setText(Locale.get("IndividualCheckOutWindow.roomLabel"));
			particularLabel = new JLabel();
			particularLabel.setBounds(new Rectangle(11, 301, 54, 16));
			particularLabel.setText(Locale.get("IndividualCheckOutWindow.particularLabel"));
			companyLabel = new JLabel();
			companyLabel.setBounds(new Rectangle(11, 243, 54, 16));
			companyLabel.setText(Locale.get("IndividualCheckOutWindow.companyLabel"));
			agencyLabel = new JLabel();
			agencyLabel.setBounds(new Rectangle(11, 214, 54, 16));
			agencyLabel.setText(Locale.get("IndividualCheckOutWindow.agencyLabel"));
			payerLabel = new JLabel();
			payerLabel.setBounds(new Rectangle(11, 182, 54, 16));
			payerLabel.setText(Locale.get("IndividualCheckOutWindow.payerLabel"));
			trueOutgoingDateLabel = new JLabel();
			trueOutgoingDateLabel.setBounds(new Rectangle(537, 66, 74, 16));
			trueOutgoingDateLabel.setText(Locale.get("IndividualCheckOutWindow.trueOutgoingDateLabel"));
			expectedOutgoingDateLabel = new JLabel();
			expectedOutgoingDateLabel.setBounds(new Rectangle(537, 93, 74, 16));
			expectedOutgoingDateLabel.setText(Locale.get("IndividualCheckOutWindow.expectedOutgoingDateLabel"));
			incomingDateLabel = new JLabel();
			incomingDateLabel.setBounds(new Rectangle(395, 93, 49, 16));
			incomingDateLabel.setText(Locale.get("IndividualCheckOutWindow.incomingDateLabel"));
			reservatorPhoneLabel = new JLabel();
			reservatorPhoneLabel.setBounds(new Rectangle(192, 92, 35, 16));
			reservatorPhoneLabel.setText(Locale.get("IndividualCheckOutWindow.reservatorPhoneLabel"));
			reservatorCifLabel = new JLabel();
			reservatorCifLabel.setBounds(new Rectangle(11, 92, 35, 16));
			reservatorCifLabel.setText(Locale.get("IndividualCheckOutWindow.reservatorCifLabel"));
			reservatorNameLabel = new JLabel();
			reservatorNameLabel.setBounds(new Rectangle(11, 66, 71, 16));
			reservatorNameLabel.setText(Locale.get("IndividualCheckOutWindow.reservatorNameLabel"));
			firstPanel.add(getInfoPanel(), null);
			firstPanel.add(reservatorNameLabel, null);
			firstPanel.add(getReservatorNameTextField(), null);
			firstPanel.add(reservatorCifLabel, null);
			firstPanel.add(getReservatorCifTextField(), null);
			firstPanel.add(reservatorPhoneLabel, null);
			firstPanel.add(getReservatorPhoneTextField(), null);
			firstPanel.add(incomingDateLabel, null);
			firstPanel.add(getIncomingDateTextField(), null);
			firstPanel.add(expectedOutgoingDateLabel, null);
			firstPanel.add(getExpectedOutgoingDateTextField(), null);
			firstPanel.add(trueOutgoingDateLabel, null);
			firstPanel.add(getTrueOutgoingDateTextField(), null);
			firstPanel.add(payerLabel, null);
			firstPanel.add(agencyLabel, null);
			firstPanel.add(getAgencyComboBox(), null);
			firstPanel.add(companyLabel, null);
			firstPanel.add(getCompanyComboBox(), null);
			firstPanel.add(particularLabel, null);
			firstPanel.add(getParticularComboBox(), null);
			firstPanel.add(roomLabel, null);
			firstPanel.add(getRoomComboBox(), null);
			firstPanel.add(boardLabel, null);
			firstPanel.add(getBoardComboBox(), null);
			firstPanel.add(priceTypeLabel, null);
			firstPanel.add(getPriceTypeComboBox(), null);
			firstPanel.add(notesLabel, null);
			firstPanel.add(getNotesScrollPane(), null);
			firstPanel.add(getPayerTextField(), null);
			firstPanel.add(getPayerButton(), null);
			firstPanel.add(getSaveButton(), null);
			firstPanel.add(getCancelButton(), null);
			firstPanel.add(reservatorAccountLabel, null);
			firstPanel.add(getReservatorAccountTextField(), null);
			firstPanel.add(reservatorCardLabel, null);
			firstPanel.add(getReservatorCardTextField(), null);
			firstPanel.add(statusLabel, null);
			firstPanel.add(getStatusComboBox(), null);
			firstPanel.add(getToolsPanel(), null);
		}
		return firstPanel;
	}

	
	/**
	 * This method initializes infoPanel
	 * 
	 * @return gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel
	 */
	
	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			// Width comes from the frame at the moment of creation, 957 when reached from
			// initialize. Height is fixed at 50 and the panel is pinned to the top-left corner.
			infoPanel.setBounds(new Rectangle(0,0,getWidth(),50));
		}
		return infoPanel;
	}

	
	public void setInfoPanel(InfoPanel ipanel) {
		// Swaps the info panel in place on firstPanel, which already exists because the
		// constructor builds it. The new panel keeps whatever bounds the caller gave it, since
		// none are set here.
		this.firstPanel.remove(infoPanel);
		this.infoPanel = ipanel;
		this.firstPanel.add(infoPanel);
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	
	private JPanel getJContentPane() {
		if(jContentPane == null) {
			jContentPane = new JPanel();
			// Under this null layout the two side-by-side panels are positioned only by their own
			// bounds or size.
			jContentPane.setLayout(null);
			jContentPane.add(getFirstPanel());
			jContentPane.add(getSecondPanel());
		}
		return jContentPane;
	}

	
	/**
	 * This method initializes secondPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	
	private JPanel getSecondPanel() {
		if (secondPanel == null) {
			secondPanel = new JPanel();
			secondPanel.setLayout(null);
			// Sits right of firstPanel (706 wide, so x=707 leaves a one-pixel gap) and is 238
			// wide. That ends at 707+238 = 945, inside the 957-wide frame.
			secondPanel.setBounds(new Rectangle(707, 0, 238, 474));
			reservationsLabel = new JLabel();
			reservationsLabel.setBounds(new Rectangle(7, 28, 131, 16));
			reservationsLabel.setText(Locale.get("IndividualCheckOutWindow.reservationsLabel"));
			secondPanel.setBackground(Color.LIGHT_GRAY);
			secondPanel.add(getReservationsScrollPane(), null);
			secondPanel.add(reservationsLabel, null);
			secondPanel.add(getCheckOutButton(), null);
		}
		return secondPanel;
	}

	
	/**
	 * This method initializes reservationsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	
	private JScrollPane getReservationsScrollPane() {
		if (reservationsScrollPane == null) {
			reservationsScrollPane = new JScrollPane();
			reservationsScrollPane.setBounds(new Rectangle(7, 50, 226, 331));
			// Building the viewport view calls getReservationsList and therefore the first
			// loadList.
			reservationsScrollPane.setViewportView(getReservationsList());
		}
		return reservationsScrollPane;
	}

	
	/**
	 * Rebuilds the list model from scratch, in the order the adapter returns. Because the model is
	 * replaced rather than edited, a stay removed by the check-out handler comes back if the
	 * adapter still returns it, which is what cancel relies on.
	 */
	private void loadList() {
		DefaultListModel model = new DefaultListModel();
		Vector data = (new IndividualCheckInListAdapter()).load();
		for (int i = 0; i < data.size(); i++)
			model.add(i,data.elementAt(i));
		reservationsList.setModel(model);
		// Selecting the first entry gives the check-out button something to act on right after a
		// reload. An empty model leaves the selection at -1, which the check-out handler treats as
		// nothing to do.
		if (reservationsList.getModel().getSize() != 0)
			reservationsList.setSelectedIndex(0);
	}

	
	/**
	 * This method initializes reservationsList
	 * 
	 * @return javax.swing.JList
	 */
	
	private JList getReservationsList() {
		if (reservationsList == null) {
			reservationsList = new JList();
			// Starts disabled; unlock enables it and lock disables it again.
			reservationsList.setEnabled(false);
			// loadList writes to the reservationsList field directly, so the field must be
			// assigned before this call.
			loadList();
		}
		return reservationsList;
	}

	
	/**
	 * This method initializes checkOutButton
	 * 
	 * @return javax.swing.JButton
	 */
	
	private JButton getCheckOutButton() {
		if (checkOutButton == null) {
			checkOutButton = new JButton();
			checkOutButton.setBounds(new Rectangle(7, 397, 85, 17));
			checkOutButton.setText(Locale.get("IndividualCheckOutWindow.checkOutButton"));
			// Enabled only by unlock or cancel, and only when the list is not empty.
			checkOutButton.setEnabled(false);
			checkOutButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Guarda en fields los atributos de la estancia seleccionada en la lista
					if (getReservationsList().getSelectedIndex() == -1) {
						return;
					}
					// The selected entry must be a TextItem whose id is a Long, and only the first
					// selected value is used. The returned map feeds fill, so its keys must match
					// the ones fill reads.
					HashMap fields = new IndividualCheckOutListAdapter().find((Long)((TextItem)getReservationsList().getSelectedValues()[0]).getId());
					// Rellena el IndividualCheckOutWindow con los atributos de fields
					fill(fields);
					// Del DefaultListModel eliminamos la reserva seleccionada
					((DefaultListModel)getReservationsList().getModel()).remove(getReservationsList().getSelectedIndex());
					if (getReservationsList().getModel().getSize() != 0)
						// Seleccionamos el primer elemento del JList
						getReservationsList().setSelectedIndex(0);
					// Moves the window into the open-record state: save and cancel on, check-out
					// off until cancel or another unlock.
					getSaveButton().setEnabled(true);
					getCancelButton().setEnabled(true);
					checkOutButton.setEnabled(false);
				}
			});
		}
		return checkOutButton;
	}

	
	/**
	 * This method initializes reservatorNameTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getReservatorNameTextField() {
		if (reservatorNameTextField == null) {
			reservatorNameTextField = new JTextField();
			reservatorNameTextField.setBounds(new Rectangle(90, 65, 286, 20));
		}
		return reservatorNameTextField;
	}

	
	/**
	 * This method initializes reservatorCifTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getReservatorCifTextField() {
		if (reservatorCifTextField == null) {
			reservatorCifTextField = new JTextField();
			reservatorCifTextField.setBounds(new Rectangle(90, 92, 98, 20));
		}
		return reservatorCifTextField;
	}

	
	/**
	 * This method initializes integerDocument
	 * 
	 * @return gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument
	 */
	
	private IntegerDocument getIntegerDocument() {
		if (integerDocument == null)
			integerDocument = new IntegerDocument(15);
		return integerDocument;
	}

	
	/**
	 * This method initializes reservatorPhoneTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getReservatorPhoneTextField() {
		if (reservatorPhoneTextField == null) {
			// Phone field uses the integer document and 15 columns. Alignment 11 is
			// SwingConstants.TRAILING, so the text lines up on the trailing edge.
			reservatorPhoneTextField = new JTextField(getIntegerDocument(),"",15);
			reservatorPhoneTextField.setBounds(new Rectangle(235, 92, 141, 20));
			reservatorPhoneTextField.setHorizontalAlignment(11);
		}
		return reservatorPhoneTextField;
	}

	
	/**
	 * This method initializes incomingDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	
	private JFormattedTextField getIncomingDateTextField() {
		if (incomingDateTextField == null) {
			try {
				// DateFormat's constructor can throw ParseException; the exception is only
				// printed.
				incomingDateTextField = new JFormattedTextField(new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			incomingDateTextField.setBounds(new Rectangle(451, 93, 80, 20));
		}
		return incomingDateTextField;
	}

	
	/**
	 * This method initializes expectedOutgoingDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	
	private JFormattedTextField getExpectedOutgoingDateTextField() {
		if (expectedOutgoingDateTextField == null) {
			try {
				// Default expected departure is tomorrow. Calendar.add rolls over month and year
				// ends, so 31 January gives 1 February.
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE,1);
				expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				expectedOutgoingDateTextField.setText(DateOperations.calendarToText(date));
				expectedOutgoingDateTextField.addFocusListener(new FocusAdapter() {
					public void focusLost(FocusEvent e) {
						// When the expected date loses focus, the read-only true-departure field
						// gets the same date, parsed and reformatted through DateOperations. The
						// two fields therefore agree unless changed elsewhere.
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
	 * This method initializes trueOutgoingDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	
	private JFormattedTextField getTrueOutgoingDateTextField() {
		if (trueOutgoingDateTextField == null) {
			try {
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DATE,1);
				trueOutgoingDateTextField = new JFormattedTextField(new DateFormat());
				trueOutgoingDateTextField.setText(DateOperations.calendarToText(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			trueOutgoingDateTextField.setBounds(new Rectangle(616, 66, 75, 20));
			// Read-only; it changes only through the expected date's focus listener, fill and
			// clean.
			trueOutgoingDateTextField.setEditable(false);
		}
		return trueOutgoingDateTextField;
	}

	
	/**
	 * This method initializes agencyComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getAgencyComboBox() {
		if (agencyComboBox == null) {
			Vector agencies = new AgencyListAdapter().load();
			// Placeholder at index 0 with id Long 0 and empty text. The save handler maps id 0 to
			// a null agency, and clean selects it to mean no agency.
			agencies.insertElementAt(new TextItem(new Long(0),""),0);
			agencyComboBox = new JComboBox(agencies);
			agencyComboBox.setBounds(new Rectangle(90, 212, 286, 22));
		}
		return agencyComboBox;
	}

	
	/**
	 * This method initializes companyComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getCompanyComboBox() {
		if (companyComboBox == null) {
			Vector companies = new CompanyListAdapter().load();
			// Same id-0 placeholder as the agency box; the save handler maps it to a null company.
			companies.insertElementAt(new TextItem(new Long(0),""),0);
			companyComboBox = new JComboBox(companies);
			companyComboBox.setBounds(new Rectangle(90, 243, 286, 22));
		}
		return companyComboBox;
	}

	
	/**
	 * This method initializes particularComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getParticularComboBox() {
		if (particularComboBox == null) {
			Vector particulars = new ParticularListAdapter().load();
			// Same id-0 placeholder at index 0, which clean selects.
			particulars.insertElementAt(new TextItem(new Long(0),""),0);
			particularComboBox = new JComboBox(particulars);
			particularComboBox.setBounds(new Rectangle(90, 300, 286, 22));
		}
		return particularComboBox;
	}

	
	/**
	 * This method initializes roomComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getRoomComboBox() {
		if (roomComboBox == null) {
			Vector rooms = new RoomListAdapter().load();
			// Room, board and price-type placeholders use an empty String id rather than Long 0.
			// fill compares ids with equals, so the ids in a found record must have the same type
			// as the items here to be selected.
			rooms.insertElementAt(new TextItem(new String(""),""),0);
			roomComboBox = new JComboBox(rooms);
			roomComboBox.setBounds(new Rectangle(90, 331, 143, 22));
		}
		return roomComboBox;
	}

	
	/**
	 * This method initializes boardComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getBoardComboBox() {
		if (boardComboBox == null) {
			Vector boards = new BoardListAdapter().load();
			// Empty-String-id placeholder, like the room box.
			boards.insertElementAt(new TextItem(new String(""),""),0);
			boardComboBox = new JComboBox(boards);
			boardComboBox.setBounds(new Rectangle(90, 359, 143, 22));
		}
		return boardComboBox;
	}

	
	/**
	 * This method initializes priceTypeComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getPriceTypeComboBox() {
		if (priceTypeComboBox == null) {
			Vector priceTypes = new PriceTypeListAdapter().load();
			// Empty-String-id placeholder, like the room box.
			priceTypes.insertElementAt(new TextItem(new String(""),""),0);
			priceTypeComboBox = new JComboBox(priceTypes);
			priceTypeComboBox.setBounds(new Rectangle(90, 386, 143, 22));
		}
		return priceTypeComboBox;
	}

	
	/**
	 * This method initializes notesScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	
	private JScrollPane getNotesScrollPane() {
		if (notesScrollPane == null) {
			notesScrollPane = new JScrollPane();
			notesScrollPane.setBounds(new Rectangle(420, 244, 269, 138));
			notesScrollPane.setViewportView(getNotesTextArea());
		}
		return notesScrollPane;
	}

	
	/**
	 * This method initializes notesTextArea	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	
	private JTextArea getNotesTextArea() {
		if (notesTextArea == null)
			notesTextArea = new JTextArea();
		return notesTextArea;
	}

	
	/**
	 * This method initializes payerTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getPayerTextField() {
		if (payerTextField == null) {
			payerTextField = new JTextField();
			payerTextField.setBounds(new Rectangle(90, 182, 286, 22));
			// Payer text is never typed; it changes only through setPayer, fill and clean.
			payerTextField.setEditable(false);
		}
		return payerTextField;
	}

	
	/**
	 * This method initializes payerButton
	 * 
	 * @return javax.swing.JButton
	 */
	
	private JButton getPayerButton() {
		if (payerButton == null) {
			payerButton = new JButton();
			payerButton.setBounds(new Rectangle(385, 182, 27, 20));
			payerButton.setText(Locale.get("IndividualCheckOutWindow.payerButton"));
		}
		return payerButton;
	}

	
	/**
	 * This method initializes saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(523, 397, 76, 17));
			saveButton.setText(Locale.get("IndividualCheckOutWindow.saveButton"));
			saveButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Collects the form into a map keyed by attribute name for SaveAdapter.save;
					// these keys are the contract with the adapter.
					HashMap attrs = new HashMap();
					// Dates are compared at day precision: today's clock is stripped and sameDay
					// decides, so any time of day counts as today.
					Calendar expectedOutgoingDate = DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText());
					Calendar today = DateOperations.getDateWithoutClock(Calendar.getInstance());				
					
					// When check-out happens on a day other than the expected one, the user
					// chooses which date to record. For example, with today the 5th and expected
					// the 7th, the after message is shown; Today records the 5th, and Expected
					// records the true-departure field's date, normally the 7th.
					if (!DateOperations.sameDay(expectedOutgoingDate,today)) {
						setDialogTitle(Locale.get("JOptionPane.IndividualCheckOutWindow.saveButton.dateTitle"));
						if (expectedOutgoingDate.before(today))
							setDialogMessage(Locale.get("JOptionPane.IndividualCheckOutWindow.saveButton.dateBeforeMessage"));
						if (expectedOutgoingDate.after(today))
							setDialogMessage(Locale.get("JOptionPane.IndividualCheckOutWindow.saveButton.dateAfterMessage"));
					
						// Option 0 is Today, so YES_OPTION (0) means today. Option 1 or closing
						// the dialog (CLOSED_OPTION, -1) both fall to the else branch and keep the
						// true-departure field's date.
						Object[] options = {Locale.get("JOptionPane.Today"), Locale.get("JOptionPane.Expected")};
						int n = JOptionPane.showOptionDialog (
							getInstance(),
							getDialogMessage(),
							getDialogTitle(),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							null,
							options,
							options[0]
						);
					
						if (n == JOptionPane.YES_OPTION)
							attrs.put("trueOutgoingDate", today);
						else
							attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));
					} else	
						attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));
					
					// The id set by fill must be a Long for this cast.
					attrs.put("id", (Long)getId());
					attrs.put("reservatorName", getReservatorNameTextField().getText());
					attrs.put("reservatorCif", getReservatorCifTextField().getText());
					attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());
					attrs.put("reservatorAccount", getReservatorAccountTextField().getText());
					attrs.put("reservatorCard", getReservatorCardTextField().getText());
					String status = null;
					// This index-to-status mapping must stay in step with fill's string checks and
					// with the order of the four items added in getStatusComboBox. An index
					// outside 0 to 3 leaves status null.
					switch (getStatusComboBox().getSelectedIndex()) {
						case 0:
							status = "Pendente";
							break;
						case 1:
							status = "Rexistrada";
							break;
						case 2:
							status = "Anulada";
							break;
						case 3:
							status = "Finalizada";
							break;
					}
					attrs.put("reservationStatus", status);
					attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()));
					// payerId comes from the last setPayer call and is null after clean.
					attrs.put("payer", getInstance().getPayerId());
					// An agency is sent only when the box has items and the selected id is not the
					// 0 placeholder. Otherwise the key is present with a null value; the company
					// below follows the same rule.
					if (getAgencyComboBox().getItemCount() != 0  &&  ((Long)((TextItem)getAgencyComboBox().getSelectedItem()).getId()).longValue() != 0) 
						attrs.put("agency", (Long)((TextItem)getAgencyComboBox().getSelectedItem()).getId());
					else
						attrs.put("agency", null);
					if (getCompanyComboBox().getItemCount() != 0  &&  ((Long)((TextItem)getCompanyComboBox().getSelectedItem()).getId()).longValue() != 0)
						attrs.put("company", (Long)((TextItem)getCompanyComboBox().getSelectedItem()).getId());
					else
						attrs.put("company", null);
					attrs.put("notes", getNotesTextArea().getText());
					attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()));
					// byHours is sent as false on every save from this window.
					attrs.put("byHours", new Boolean(false));
					
					// inputErrors then reads ErrorsHandler to decide whether the save went
					// through. The confirmation dialog appears only when it finds no known error.
					getAdapter().save(attrs);
					
					if (!inputErrors()) {
						setDialogMessage(Locale.get("JOptionPane.IndividualCheckOutWindow.saveButton.message"));
						setDialogTitle(Locale.get("JOptionPane.IndividualCheckOutWindow.saveButton.title"));
						Object[] options = {Locale.get("JOptionPane.Ok")};
						int n = JOptionPane.showOptionDialog (
							getInstance(),
							getDialogMessage(),
							getDialogTitle(),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							null,
							options,
							options[0]
						);
						// The single option Ok sits at index 0, equal to OK_OPTION. Closing the
						// dialog returns -1 and skips the reset, leaving the form as it is.
						if (n == JOptionPane.OK_OPTION) {
							// Reset order: clear fields and error borders, lock (which also
							// reloads the list), move the tools panel to its current record, then
							// reload the list once more.
							clean();
							lock();
							getToolsPanel().current();
							loadList(); // Recarga la lista con los registros pendientes
						}
					}
				}
			});
		}
		return saveButton;
	}

	
	/**
	 * This method initializes cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(610, 397, 77, 17));
			cancelButton.setText(Locale.get("IndividualCheckOutWindow.cancelButton"));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Drops the open record without saving. Reloading the list brings back the
					// stay removed by the check-out handler.
					getInstance().clean();
					loadList(); // Recarga la lista con los registros pendientes
					getSaveButton().setEnabled(false);
					getCancelButton().setEnabled(false);
					// Check-out is re-enabled only if there is something to pick.
					if (getReservationsList().getModel().getSize() != 0)
						getCheckOutButton().setEnabled(true);
				}
			});
		}
		return cancelButton;
	}

	
	/**
	 * This method initializes reservatorAccountTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getReservatorAccountTextField() {
		if (reservatorAccountTextField == null) {
			reservatorAccountTextField = new JTextField();
			reservatorAccountTextField.setBounds(new Rectangle(90, 116, 286, 20));
			// Account field keeps the default document but uses the same trailing alignment as the
			// phone and card fields.
			reservatorAccountTextField.setHorizontalAlignment(11);
		}
		return reservatorAccountTextField;
	}

	
	/**
	 * This method initializes integerDocument1
	 * 
	 * @return gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument
	 */
	
	private IntegerDocument getIntegerDocument1() {
		if (integerDocument1 == null) 
			integerDocument1 = new IntegerDocument(16);
		return integerDocument1;
	}

	
	/**
	 * This method initializes reservatorCardTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	
	private JTextField getReservatorCardTextField() {
		if (reservatorCardTextField == null) {
			// Card field uses integerDocument1 and 16 columns, with trailing alignment like the
			// phone field.
			reservatorCardTextField = new JTextField(getIntegerDocument1(),"",16);
			reservatorCardTextField.setBounds(new Rectangle(90, 141, 286, 20));
			reservatorCardTextField.setHorizontalAlignment(11);
		}
		return reservatorCardTextField;
	}

	
	/**
	 * This method initializes statusComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	
	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new Rectangle(450, 66, 80, 20));
			// Item order is the index order used by save (0 Pendente, 1 Rexistrada, 2 Anulada, 3
			// Finalizada) and by fill. Reordering these lines changes what is saved for a given
			// selection.
			statusComboBox.addItem(Locale.get("IndividualCheckOutWindow.statusCombo.item0"));
			statusComboBox.addItem(Locale.get("IndividualCheckOutWindow.statusCombo.item1"));
			statusComboBox.addItem(Locale.get("IndividualCheckOutWindow.statusCombo.item2"));
			statusComboBox.addItem(Locale.get("IndividualCheckOutWindow.statusCombo.item3"));
		}
		return statusComboBox;
	}

	
	private ToolsPanel getToolsPanel() {
		if (toolsPanel == null) {
			// Width is the frame width at creation (957), placed at y=420 below the form fields.
			toolsPanel = new ToolsPanel(this,new IndividualCheckOutListAdapter());
			toolsPanel.setBounds(new Rectangle(0,420,getWidth(),50));
		}
		return toolsPanel;
	}
	
	
	/**
	 * Undoes inputErrors. It re-sets the info panel's current info text, and each field that
	 * inputErrors can mark gets back the look-and-feel default border from UIManager.
	 */
	public void cleanErrors() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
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
	 * Puts the window in its idle state: detail fields read-only, pickers, list and buttons
	 * disabled. unlock undoes only the list and the check-out button.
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
		getReservationsList().setEnabled(false);
		getCheckOutButton().setEnabled(false);
		getSaveButton().setEnabled(false);
		getCancelButton().setEnabled(false);
		getSaveButton().setEnabled(false);
		// Every lock refreshes the list, including the one run from initialize and the one after a
		// successful save.
		loadList();
	}


	/**
	 * Lets the user pick a stay. The detail fields stay read-only, and check-out is enabled only
	 * when the list has entries.
	 */
	public void unlock() {
		getReservationsList().setEnabled(true);
		if (getReservationsList().getModel().getSize() != 0)
			getCheckOutButton().setEnabled(true);
	}
	
	
	/**
	 * Returns the form to defaults: empty text, incoming date today, both departure dates
	 * tomorrow, status and each combo box at index 0, payer cleared, error marks removed. The id
	 * field is left as it was.
	 */
	public void clean() {
		getReservatorNameTextField().setText("");
		getReservatorCifTextField().setText("");
		getReservatorPhoneTextField().setText("");
		getReservatorAccountTextField().setText("");
		getReservatorCardTextField().setText("");
		getIncomingDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		// These guards keep setSelectedIndex(0) from being called on an empty box, where JComboBox
		// rejects the index.
		if (getStatusComboBox().getItemCount() != 0)
			getStatusComboBox().setSelectedIndex(0);
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE,1);
		// Same tomorrow default as the date field getters, so a cleaned form matches a freshly
		// built one.
		getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(date));
		getPayerTextField().setText("");
		// Also clears payerId, so a later save sends a null payer unless one is set again.
		setPayer(null,null);
		if (getAgencyComboBox().getItemCount() != 0)
			getAgencyComboBox().setSelectedIndex(0);
		if (getCompanyComboBox().getItemCount() != 0)
			getCompanyComboBox().setSelectedIndex(0);
		if (getParticularComboBox().getItemCount() != 0)
			getParticularComboBox().setSelectedIndex(0);
		if (getRoomComboBox().getItemCount() != 0)
			getRoomComboBox().setSelectedIndex(0);
		if (getBoardComboBox().getItemCount() != 0)
			getBoardComboBox().setSelectedIndex(0);
		if (getPriceTypeComboBox().getItemCount() != 0)
			getPriceTypeComboBox().setSelectedIndex(0);
		getNotesTextArea().setText("");
		cleanErrors();
	}


	/**
	 * Copies a found record into the form. The three dates must be Calendars, the text fields
	 * Strings, and payer, agency, company, particular, room, board and priceType TextItems, each
	 * key present.
	 */
	public void fill(HashMap fields) {
		// Cast to Long, matching the cast applied again on save.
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
		setPayer(((TextItem)fields.get("payer")).getId(),((TextItem)fields.get("payer")).getText());
		// Status strings map to the indices used by save; a value matching none of the four leaves
		// the previous selection.
		if (((String)fields.get("reservationStatus")).equals("Pendente"))
			getStatusComboBox().setSelectedIndex(0);
		if (((String)fields.get("reservationStatus")).equals("Rexistrada"))
			getStatusComboBox().setSelectedIndex(1);
		if (((String)fields.get("reservationStatus")).equals("Anulada"))
			getStatusComboBox().setSelectedIndex(2);
		if (((String)fields.get("reservationStatus")).equals("Finalizada"))
			getStatusComboBox().setSelectedIndex(3);
		// Each combo box is matched by id with equals, not by text. The loop does not stop at a
		// match, so the last matching item wins, and no match leaves the current selection
		// unchanged.
		for (int i = 0; i < getAgencyComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getAgencyComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("agency")).getId()))
				getAgencyComboBox().setSelectedIndex(i);
		}
		for (int i = 0; i < getCompanyComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getCompanyComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("company")).getId()))
				getCompanyComboBox().setSelectedIndex(i);
		}
		for (int i = 0; i < getParticularComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getParticularComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("particular")).getId()))
				getParticularComboBox().setSelectedIndex(i);
		}
		for (int i = 0; i < getRoomComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getRoomComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("room")).getId()))
				getRoomComboBox().setSelectedIndex(i);
		}
		for (int i = 0; i < getBoardComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getBoardComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("board")).getId()))
				getBoardComboBox().setSelectedIndex(i);
		}
		for (int i = 0; i < getPriceTypeComboBox().getItemCount(); i++) {
			TextItem item = (TextItem)getPriceTypeComboBox().getItemAt(i);
			if (item.getId().equals(((TextItem)fields.get("priceType")).getId()))
				getPriceTypeComboBox().setSelectedIndex(i);
		}
		getNotesTextArea().setText((String)fields.get("notes"));
	}
	
	
	/**
	 * Reads only the first entry of the shared ErrorsHandler list. Each known code writes an HTML
	 * error into the info panel, outlines related fields with a 2-pixel red border, beeps and
	 * returns true. An empty list or an unknown first code returns false, which the save handler
	 * treats as success.
	 */
	private boolean inputErrors() {
		if (!ErrorsHandler.getErrors().isEmpty()) {
			// Date-related codes (differentDay, priceNotFound, interval) mark both the incoming
			// and the expected date fields.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("differentDay")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.differentDay") + "</html>");
				getIncomingDateTextField().setBorder(new LineBorder(Color.red,2));
				getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// Reservation-state codes (finishedReservation, cancelledReservation,
			// pendingReservation) mark the status box.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("finishedReservation")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.finishedReservation") + "</html>");
				getStatusComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("priceNotFound")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.priceNotFound") + "</html>");
				getIncomingDateTextField().setBorder(new LineBorder(Color.red,2));
				getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("cancelledReservation")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.cancelledReservation") + "</html>");
				getStatusComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("pendingReservation")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.pendingReservation") + "</html>");
				getStatusComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// Room codes (roomUnaceptable, roomNotBusy) mark the room box.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("roomUnaceptable")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.roomUnaceptable") + "</html>");
				getRoomComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			// concept, invoice, update and delete show a message without marking any field.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("concept")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.concept") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("particular")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.particular") + "</html>");
				getParticularComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("invoice")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.invoice") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("roomNotBusy")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.roomNotBusy") + "</html>");
				getRoomComboBox().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("interval")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.interval") + "</html>");
				getIncomingDateTextField().setBorder(new LineBorder(Color.red,2));
				getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("update")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.update") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("delete")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("IndividualCheckOutWindow.errors.delete") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Public entry to the same check, returning true when an error was shown.
	 */
	public boolean showErrors() {
		return inputErrors();
	}
	
	
	/**
	 * Refreshes only the reservation list; the form and combo boxes keep their current contents.
	 */
	public void update() {
		loadList();
	}
	
}
