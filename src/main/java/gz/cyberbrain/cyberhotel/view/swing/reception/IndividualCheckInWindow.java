/*
 * Turns pending individual reservations into check-ins inside a single Swing internal frame. A
 * side list holds the pending reservations, the check-in button loads the selected one into a
 * read-only form, and save sends the form's values to the injected SaveAdapter. Every component is
 * built lazily by its getter, so each access goes through the getter, and the first access both
 * creates the widget and places it with absolute bounds. lock, unlock, clean and fill move the
 * form between its states, and loadList refills the side list whenever what is pending may have
 * changed. After a save, the first error held by ErrorsHandler decides between a red-bordered
 * error display and a success dialog that resets the form.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.IndividualCheckInListAdapter;
import gz.cyberbrain.cyberhotel.controller.IndividualPendingReservationListAdapter;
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
import javax.swing.text.Document;

/**
 * Built only through getInstance; the private constructor keeps other code from creating a second
 * window while one is open.
 */
public class IndividualCheckInWindow extends ToolsWindow implements Payable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared instance, set by getInstance and reset to null when the frame closes, so each open
     * and close cycle works on a fresh window.
     */
    private static IndividualCheckInWindow individualCheckInWindow = null;
    /**
     * Id of the reservation loaded by fill; the save handler casts it to Long and sends it under
     * the key id, so it holds a Long or null.
     */
    private Serializable id = null;
    private Serializable payerId = null;
    /**
     * Has to be set through setAdapter before save is pressed, since the save handler calls save
     * on it directly.
     */
    private SaveAdapter saveAdapter = null;
    private JInternalFrame owner = null;
    /**
     * Title and message for the success dialog; the save handler fills both from Locale just
     * before showing it.
     */
    private String dialogTitle = null;
    private String dialogMessage = null;
    private InfoPanel infoPanel = null;
    private JPanel firstPanel = null;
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
    private JComboBox statusComboBox = null;
    private ToolsPanel toolsPanel = null;
    private JPanel jContentPane = null;
    private JPanel secondPanel = null;
    private JScrollPane reservationsScrollPane = null;
    private JList reservationsList = null;
    private JLabel reservationsLabel = null;
    private JButton checkInButton = null;

    /**
     * The super arguments follow JInternalFrame's order: empty title, not resizable, closable, not
     * maximizable, iconifiable.
     */
    private IndividualCheckInWindow() {
        super("", false, true, false, true);
        initialize();
    }

    /**
     * Lazily creates the window; until the frame closes, every call returns the same object with
     * whatever form state it currently holds.
     */
    public static IndividualCheckInWindow getInstance() {
        if (individualCheckInWindow == null) {
            individualCheckInWindow = new IndividualCheckInWindow();
        }
        return individualCheckInWindow;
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

    /**
     * Keeps the shown payer text and the stored payer id together; clean passes null for both to
     * clear them.
     */
    public void setPayer(Serializable payerId, String payerText) {
        getPayerTextField().setText(payerText);
        setPayerId(payerId);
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

    private InfoPanel getInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new InfoPanel();
            // getWidth() reads the frame width, which initialize sets to 956 before the content
            // pane is built, so the panel spans the full frame.
            infoPanel.setBounds(new Rectangle(0, 0, getWidth(), 50));
        }
        return infoPanel;
    }

    /**
     * Swaps the info panel in place. firstPanel must already exist, which the constructor ensures,
     * and the new panel keeps whatever bounds the caller gave it.
     */
    public void setInfoPanel(InfoPanel ipanel) {
        firstPanel.remove(infoPanel);
        infoPanel = ipanel;
        firstPanel.add(infoPanel);
    }

    private void initialize() {
        // Size is set before the content pane because getInfoPanel and getToolsPanel size
        // themselves from getWidth() while that pane is being built.
        this.setSize(956, 508);
        this.setContentPane(getJContentPane());
        this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        // On close, the form is cleared, locked and the tools panel reset while the static field
        // still points here, so getInstance() inside this listener returns this window rather than
        // building a new one; only after that is the field nulled.
        this.addInternalFrameListener(new InternalFrameAdapter() {
            public void internalFrameClosed(InternalFrameEvent evt) {
                IndividualCheckInWindow.getInstance().clean();
                IndividualCheckInWindow.getInstance().lock();
                getToolsPanel().reset();
                individualCheckInWindow = null;
            }
        });
        // Start locked: fields read-only, list and buttons disabled, pending list loaded.
        lock();
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            // Null layout: every child is placed by its own setBounds call, so all sizes and
            // positions here are absolute pixels.
            jContentPane.setLayout(null);
            jContentPane.add(getFirstPanel());
            jContentPane.add(getSecondPanel());
        }
        return jContentPane;
    }

    private JPanel getSecondPanel() {
        if (secondPanel == null) {
            reservationsLabel = new JLabel();
            reservationsLabel.setBounds(new Rectangle(7, 28, 131, 16));
            reservationsLabel.setText(Locale.get("IndividualCheckInWindow.reservationsLabel"));
            secondPanel = new JPanel();
            secondPanel.setLayout(null);
            // Starts at x 707, just right of firstPanel's 706-pixel width, and ends at x 945,
            // inside the 956-wide frame.
            secondPanel.setBounds(new Rectangle(707, 0, 238, 474));
            secondPanel.setBackground(Color.LIGHT_GRAY);
            secondPanel.add(getReservationsScrollPane(), null);
            secondPanel.add(reservationsLabel, null);
            secondPanel.add(getCheckInButton(), null);
        }
        return secondPanel;
    }

    private JScrollPane getReservationsScrollPane() {
        if (reservationsScrollPane == null) {
            reservationsScrollPane = new JScrollPane();
            reservationsScrollPane.setBounds(new Rectangle(7, 50, 226, 331));
            reservationsScrollPane.setViewportView(getReservationsList());
        }
        return reservationsScrollPane;
    }

    private void loadList() {
        // A new model replaces the old one on every call, so the list mirrors what the adapter
        // returns now, in the same order; a row removed by check-in comes back if the reservation
        // is still pending.
        DefaultListModel model = new DefaultListModel<>();
        Vector data = new IndividualPendingReservationListAdapter().load();
        for (int i = 0; i < data.size(); i++) {
            model.add(i, data.elementAt(i));
        }
        reservationsList.setModel(model);
        // Selecting the first row gives the check-in button something to act on; an empty list is
        // left with no selection.
        if (reservationsList.getModel().getSize() != 0) {
            reservationsList.setSelectedIndex(0);
        }
    }

    private JList getReservationsList() {
        if (reservationsList == null) {
            // Disabled until unlock. loadList runs only after the field is assigned, because
            // loadList writes to reservationsList directly.
            reservationsList = new JList<>();
            reservationsList.setEnabled(false);
            loadList();
        }
        return reservationsList;
    }

    private JButton getCheckInButton() {
        if (checkInButton == null) {
            checkInButton = new JButton();
            checkInButton.setBounds(new Rectangle(7, 397, 76, 17));
            checkInButton.setText(Locale.get("IndividualCheckInWindow.checkInButton"));
            checkInButton.setEnabled(false);
            checkInButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // With nothing selected there is nothing to check in.
                    if (getReservationsList().getSelectedIndex() == -1) {
                        return;
                    }
                    // Rows are TextItems whose id is a Long reservation id; only the first
                    // selected value is used.
                    Long reservationId = (Long) ((TextItem) getReservationsList().getSelectedValues()[0]).getId();
                    // Loads the reservation into the form, then removes its row so it cannot be
                    // picked twice while the form is open. Example: with three rows and index 1
                    // chosen, two rows remain and index 0 is selected.
                    fill(new IndividualCheckInListAdapter().find(reservationId));
                    ((DefaultListModel) getReservationsList().getModel()).remove(getReservationsList().getSelectedIndex());
                    if (getReservationsList().getModel().getSize() != 0) {
                        getReservationsList().setSelectedIndex(0);
                    }
                    // Save and cancel now act on the loaded reservation; check-in stays disabled
                    // until cancel or unlock turns it back on.
                    getSaveButton().setEnabled(true);
                    getCancelButton().setEnabled(true);
                    checkInButton.setEnabled(false);
                }
            });

        }
        return checkInButton;
    }

    private JPanel getFirstPanel() {
        if (firstPanel == null) {

            firstPanel = new JPanel();
            firstPanel.setLayout(null);
            // Only a size is given, so the panel sits at the frame's left edge with secondPanel to
            // its right.
            firstPanel.setSize(new Dimension(706, 474));
            firstPanel.add(getInfoPanel(), null);

            // Labels are created directly rather than through getters; each one sits to the left
            // of the field whose getter is added below.
            statusLabel = new JLabel();
            statusLabel.setBounds(new Rectangle(395, 66, 49, 16));
            statusLabel.setText(Locale.get("IndividualCheckInWindow.statusLabel"));

            reservatorCardLabel = new JLabel();
            reservatorCardLabel.setBounds(new Rectangle(11, 141, 71, 16));
            reservatorCardLabel.setText(Locale.get("IndividualCheckInWindow.reservatorCardLabel"));

            reservatorAccountLabel = new JLabel();
            reservatorAccountLabel.setBounds(new Rectangle(11, 116, 71, 16));
            reservatorAccountLabel.setText(Locale.get("IndividualCheckInWindow.reservatorAccountLabel"));

            notesLabel = new JLabel();
            notesLabel.setBounds(new Rectangle(420, 223, 38, 16));
            notesLabel.setText(Locale.get("IndividualCheckInWindow.notesLabel"));

            priceTypeLabel = new JLabel();
            priceTypeLabel.setBounds(new Rectangle(11, 388, 54, 16));
            priceTypeLabel.setText(Locale.get("IndividualCheckInWindow.priceTypeLabel"));

            boardLabel = new JLabel();
            boardLabel.setBounds(new Rectangle(11, 361, 54, 16));
            boardLabel.setText(Locale.get("IndividualCheckInWindow.boardLabel"));

            roomLabel = new JLabel();
            roomLabel.setBounds(new Rectangle(11, 333, 54, 16));
            roomLabel.setText(Locale.get("IndividualCheckInWindow.roomLabel"));

            particularLabel = new JLabel();
            particularLabel.setBounds(new Rectangle(11, 301, 54, 16));
            particularLabel.setText(Locale.get("IndividualCheckInWindow.particularLabel"));

            companyLabel = new JLabel();
            companyLabel.setBounds(new Rectangle(11, 243, 54, 16));
            companyLabel.setText(Locale.get("IndividualCheckInWindow.companyLabel"));

            agencyLabel = new JLabel();
            agencyLabel.setBounds(new Rectangle(11, 214, 54, 16));
            agencyLabel.setText(Locale.get("IndividualCheckInWindow.agencyLabel"));

            payerLabel = new JLabel();
            payerLabel.setBounds(new Rectangle(11, 182, 54, 16));
            payerLabel.setText(Locale.get("IndividualCheckInWindow.payerLabel"));

            trueOutgoingDateLabel = new JLabel();
            trueOutgoingDateLabel.setBounds(new Rectangle(537, 66, 74, 16));
            trueOutgoingDateLabel.setText(Locale.get("IndividualCheckInWindow.trueOutgoingDateLabel"));

            expectedOutgoingDateLabel = new JLabel();
            expectedOutgoingDateLabel.setBounds(new Rectangle(537, 93, 74, 16));
            expectedOutgoingDateLabel.setText(Locale.get("IndividualCheckInWindow.expectedOutgoingDateLabel"));

            incomingDateLabel = new JLabel();
            incomingDateLabel.setBounds(new Rectangle(395, 93, 49, 16));
            incomingDateLabel.setText(Locale.get("IndividualCheckInWindow.incomingDateLabel"));

            reservatorPhoneLabel = new JLabel();
            reservatorPhoneLabel.setBounds(new Rectangle(192, 92, 35, 16));
            reservatorPhoneLabel.setText(Locale.get("IndividualCheckInWindow.reservatorPhoneLabel"));

            reservatorCifLabel = new JLabel();
            reservatorCifLabel.setBounds(new Rectangle(11, 92, 35, 16));
            reservatorCifLabel.setText(Locale.get("IndividualCheckInWindow.reservatorCifLabel"));

            reservatorNameLabel = new JLabel();
            reservatorNameLabel.setBounds(new Rectangle(11, 66, 71, 16));
            reservatorNameLabel.setText(Locale.get("IndividualCheckInWindow.reservatorNameLabel"));

            // Adding the children in this order also makes each getter build its component,
            // including the combo boxes that load their entries from the list adapters.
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
            // The tools panel goes last, at y 420, below the save and cancel buttons at y 397.
            firstPanel.add(getToolsPanel(), null);
        }
        return firstPanel;
    }

    private JTextField getReservatorNameTextField() {
        if (reservatorNameTextField == null) {
            reservatorNameTextField = new JTextField();
            reservatorNameTextField.setBounds(new Rectangle(90, 65, 286, 20));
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
            // Backed by an IntegerDocument built with 15, the same figure as the column count
            // passed next.
            Document integerDocument = new IntegerDocument(15);
            reservatorPhoneTextField = new JTextField(integerDocument, "", 15);
            reservatorPhoneTextField.setBounds(new Rectangle(235, 92, 141, 20));
            reservatorPhoneTextField.setHorizontalAlignment(11);
        }
        return reservatorPhoneTextField;
    }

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

    private JFormattedTextField getExpectedOutgoingDateTextField() {
        if (expectedOutgoingDateTextField == null) {
            try {
                // Defaults to tomorrow. Calendar.add rolls the month and year over, so on the last
                // day of a month this shows the first day of the next.
                Calendar date = Calendar.getInstance();
                date.add(Calendar.DATE, 1);
                expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat());
                expectedOutgoingDateTextField.setText(DateOperations.calendarToText(date));
                // When this field loses focus, its text is parsed and reformatted into the true
                // outgoing date field, keeping the two equal after each edit. Because that field
                // is read-only, clean, fill and this listener are the only code here that change
                // it.
                expectedOutgoingDateTextField.addFocusListener(new FocusAdapter() {
                    public void focusLost(FocusEvent e) {
                        getTrueOutgoingDateTextField().setText(
                                DateOperations.calendarToText(DateOperations
                                        .textToCalendar(expectedOutgoingDateTextField.getText())));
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
                date.add(Calendar.DATE, 1);
                trueOutgoingDateTextField = new JFormattedTextField(new DateFormat());
                trueOutgoingDateTextField.setText(DateOperations.calendarToText(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            trueOutgoingDateTextField.setBounds(new Rectangle(616, 66, 75, 20));
            // Read-only; its text comes from clean, fill and the expected outgoing date's focus
            // listener.
            trueOutgoingDateTextField.setEditable(false);
        }
        return trueOutgoingDateTextField;
    }

    private JComboBox getAgencyComboBox() {
        if (agencyComboBox == null) {
            Vector<TextItem> agencies = new AgencyListAdapter().load();
            // A blank entry with id Long 0 goes first, so index 0 means no agency; the save
            // handler turns id 0 into a null agency.
            agencies.insertElementAt(new TextItem(new Long(0), ""), 0);
            agencyComboBox = new JComboBox<>(agencies);
            agencyComboBox.setBounds(new Rectangle(90, 212, 286, 22));
        }
        return agencyComboBox;
    }

    private JComboBox getCompanyComboBox() {
        if (companyComboBox == null) {
            Vector<TextItem> companies = new CompanyListAdapter().load();
            // Same blank first entry with id 0 as the agencies; save sends null when it is
            // selected.
            companies.insertElementAt(new TextItem(new Long(0), ""), 0);
            companyComboBox = new JComboBox<>(companies);
            companyComboBox.setBounds(new Rectangle(90, 243, 286, 22));
        }
        return companyComboBox;
    }

    private JComboBox getParticularComboBox() {
        if (particularComboBox == null) {
            Vector<TextItem> particulars = new ParticularListAdapter().load();
            // Blank first entry with id Long 0, which clean selects.
            particulars.insertElementAt(new TextItem(new Long(0), ""), 0);
            particularComboBox = new JComboBox<>(particulars);
            particularComboBox.setBounds(new Rectangle(90, 300, 286, 22));
        }
        return particularComboBox;
    }

    private JComboBox getRoomComboBox() {
        if (roomComboBox == null) {
            Vector<TextItem> rooms = new RoomListAdapter().load();
            // The blank first entry here uses an empty String id, unlike the Long 0 of the agency,
            // company and particular lists. fill matches entries by equals on these ids, so the id
            // types have to agree.
            rooms.insertElementAt(new TextItem(new String(""), ""), 0);
            roomComboBox = new JComboBox<>(rooms);
            roomComboBox.setBounds(new Rectangle(90, 331, 143, 22));
        }
        return roomComboBox;
    }

    private JComboBox getBoardComboBox() {
        if (boardComboBox == null) {
            Vector<TextItem> boards = new BoardListAdapter().load();
            // Blank first entry with an empty String id, as for rooms.
            boards.insertElementAt(new TextItem(new String(""), ""), 0);
            boardComboBox = new JComboBox<>(boards);
            boardComboBox.setBounds(new Rectangle(90, 359, 143, 22));
        }
        return boardComboBox;
    }

    private JComboBox getPriceTypeComboBox() {
        if (priceTypeComboBox == null) {
            Vector<TextItem> priceTypes = new PriceTypeListAdapter().load();
            // Blank first entry with an empty String id, as for rooms and boards.
            priceTypes.insertElementAt(new TextItem(new String(""), ""), 0);
            priceTypeComboBox = new JComboBox<>(priceTypes);
            priceTypeComboBox.setBounds(new Rectangle(90, 386, 143, 22));
        }
        return priceTypeComboBox;
    }

    private JScrollPane getNotesScrollPane() {
        if (notesScrollPane == null) {
            notesScrollPane = new JScrollPane();
            notesScrollPane.setBounds(new Rectangle(420, 244, 269, 138));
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
            payerTextField.setBounds(new Rectangle(90, 182, 286, 22));
            // Not typed into; its text and the payer id arrive together through setPayer.
            payerTextField.setEditable(false);
        }
        return payerTextField;
    }

    private JButton getPayerButton() {
        if (payerButton == null) {
            payerButton = new JButton();
            payerButton.setBounds(new Rectangle(385, 182, 27, 20));
            payerButton.setText(Locale.get("IndividualCheckInWindow.payerButton"));
        }
        return payerButton;
    }

    private JButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new JButton();
            saveButton.setBounds(new Rectangle(523, 397, 76, 17));
            saveButton.setText(Locale.get("IndividualCheckInWindow.saveButton"));
            saveButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Collects the form into named attributes; each key is the name under which
                    // the SaveAdapter receives that value.
                    HashMap<String, Serializable> attrs = new HashMap<>();

                    attrs.put("id", (Long) getId());
                    attrs.put("reservatorName", getReservatorNameTextField().getText());
                    attrs.put("reservatorCif", getReservatorCifTextField().getText());
                    attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());
                    attrs.put("reservatorAccount", getReservatorAccountTextField().getText());
                    attrs.put("reservatorCard", getReservatorCardTextField().getText());
                    String status = null;
                    // This index-to-status mapping must match the order of the four items added in
                    // getStatusComboBox and the string checks in fill; with no selection (index
                    // -1), status stays null.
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
                    // Dates are sent as Calendar objects parsed by DateOperations from the
                    // displayed text.
                    attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()));
                    // The payer id is read from the shared instance, which is this window while it
                    // is open.
                    attrs.put("payer", getInstance().getPayerId());
                    // The item count check keeps getSelectedItem from being read on an empty
                    // combo. Example: the blank row has id 0 and sends null, while a row with id 7
                    // sends 7.
                    if (getAgencyComboBox().getItemCount() != 0
                            && ((Long) ((TextItem) getAgencyComboBox().getSelectedItem()).getId()).longValue() != 0) {
                        attrs.put("agency", ((TextItem) getAgencyComboBox().getSelectedItem()).getId());
                    } else
                        attrs.put("agency", null);
                    if (getCompanyComboBox().getItemCount() != 0
                            && ((Long) ((TextItem) getCompanyComboBox().getSelectedItem()).getId()).longValue() != 0) {
                        attrs.put("company", ((TextItem) getCompanyComboBox().getSelectedItem()).getId());
                    } else
                        attrs.put("company", null);
                    attrs.put("notes", getNotesTextArea().getText());
                    attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()));
                    attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));
                    // Check-ins saved from this window are always sent as not by hours.
                    attrs.put("byHours", new Boolean(false));

                    // save runs first and inputErrors then reads whatever ErrorsHandler holds
                    // after it returns, so the order of these two lines matters.
                    getAdapter().save(attrs);
                    if (!inputErrors()) {
                        setDialogMessage(Locale.get("JOptionPane.IndividualCheckInWindow.saveButton.message"));
                        setDialogTitle(Locale.get("JOptionPane.IndividualCheckInWindow.saveButton.title"));
                        // There is a single Ok option. showOptionDialog returns its index 0, which
                        // equals YES_OPTION, while closing the dialog returns CLOSED_OPTION (-1)
                        // and leaves the form as it is.
                        Object[] options = {Locale.get("JOptionPane.Ok")};
                        // The window is the dialog's parent component, so the dialog is placed
                        // relative to it.
                        int n = JOptionPane.showOptionDialog(getInstance(), getDialogMessage(), getDialogTitle(),
                                JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                        if (n == JOptionPane.YES_OPTION) {
                            // Back to list mode: clear the form, lock it (which disables save and
                            // also reloads the list), call the tools panel's current(), then
                            // reload the list.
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

    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setBounds(new Rectangle(610, 397, 77, 17));
            cancelButton.setText(Locale.get("IndividualCheckInWindow.cancelButton"));
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Drops the loaded reservation without saving; reloading the list brings back
                    // the row that check-in removed.
                    getInstance().clean();
                    loadList();
                    getSaveButton().setEnabled(false);
                    getCancelButton().setEnabled(false);
                    // Check-in is re-enabled only when there is a row to act on; the list keeps
                    // the enabled state it already had.
                    if (getReservationsList().getModel().getSize() != 0)
                        getCheckInButton().setEnabled(true);
                }
            });
        }
        return cancelButton;
    }

    private JTextField getReservatorAccountTextField() {
        if (reservatorAccountTextField == null) {
            reservatorAccountTextField = new JTextField();
            reservatorAccountTextField.setBounds(new Rectangle(90, 116, 286, 20));
            reservatorAccountTextField.setHorizontalAlignment(11);
        }
        return reservatorAccountTextField;
    }

    private JTextField getReservatorCardTextField() {
        if (reservatorCardTextField == null) {
            Document integerDocument = new IntegerDocument(16);
            // Backed by an IntegerDocument built with 16, the same figure as the column count.
            reservatorCardTextField = new JTextField(integerDocument, "", 16);
            reservatorCardTextField.setBounds(new Rectangle(90, 141, 286, 20));
            reservatorCardTextField.setHorizontalAlignment(11);
        }
        return reservatorCardTextField;
    }

    private JComboBox getStatusComboBox() {
        if (statusComboBox == null) {
            statusComboBox = new JComboBox<>();
            statusComboBox.setBounds(new Rectangle(450, 66, 80, 20));
            // Item order is fixed: indices 0 to 3 are the statuses mapped in the save handler and
            // in fill, so reordering these lines changes which status gets saved.
            statusComboBox.addItem(Locale.get("IndividualCheckInWindow.statusCombo.item0"));
            statusComboBox.addItem(Locale.get("IndividualCheckInWindow.statusCombo.item1"));
            statusComboBox.addItem(Locale.get("IndividualCheckInWindow.statusCombo.item2"));
            statusComboBox.addItem(Locale.get("IndividualCheckInWindow.statusCombo.item3"));
        }

        return statusComboBox;
    }

    private ToolsPanel getToolsPanel() {
        if (toolsPanel == null) {
            // The tools panel receives this window and its own list adapter; this class calls its
            // reset on close and its current after a successful save.
            toolsPanel = new ToolsPanel(this, new IndividualCheckInListAdapter());
            toolsPanel.setBounds(new Rectangle(0, 420, getWidth(), 50));
        }
        return toolsPanel;
    }

    public void cleanErrors() {
        // Writes the current info text back to the info panel after inputErrors may have set error
        // text, then restores the look and feel's default border on every field that inputErrors
        // can outline in red.
        getInfoPanel().setInfoText(getInfoPanel().getInfoText());
        getIncomingDateTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
        getExpectedOutgoingDateTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
        getPayerTextField().setBorder(javax.swing.UIManager.getBorder("TextField.border"));
        getCompanyComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getParticularComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getRoomComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getBoardComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getPriceTypeComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getAgencyComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
        getStatusComboBox().setBorder(javax.swing.UIManager.getBorder("ComboBox.border"));
    }

    /**
     * Makes every form field read-only, disables the list and all three buttons, then reloads the
     * list. unlock re-enables only the list and the check-in button, so in this class the form
     * fields stay read-only after a reservation is loaded.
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
        getCheckInButton().setEnabled(false);
        getSaveButton().setEnabled(false);
        getCancelButton().setEnabled(false);
        getSaveButton().setEnabled(false);
        // Reloading here means every lock also refreshes the pending list and reselects its first
        // row.
        loadList();
    }

    /**
     * Lets the user pick a reservation; with an empty list the check-in button stays disabled.
     */
    public void unlock() {
        getReservationsList().setEnabled(true);
        if (getReservationsList().getModel().getSize() != 0) {
            getCheckInButton().setEnabled(true);
        }
    }

    /**
     * Returns every field to its default: blank texts, today as the incoming date, tomorrow as
     * both outgoing dates, index 0 in each combo that has items (the blank entry in the six list
     * combos), no payer and no error marks.
     */
    public void clean() {
        getReservatorNameTextField().setText("");
        getReservatorCifTextField().setText("");
        getReservatorPhoneTextField().setText("");
        getReservatorAccountTextField().setText("");
        getReservatorCardTextField().setText("");
        getIncomingDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
        // Guarded because setSelectedIndex(0) on an empty combo throws IllegalArgumentException.
        if (getStatusComboBox().getItemCount() != 0) {
            getStatusComboBox().setSelectedIndex(0);
        }
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText(date));
        // Both outgoing dates get the same day, matching the focus listener that keeps them equal.
        getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(date));
        getPayerTextField().setText("");
        // Clears the stored payer id as well as the shown text.
        setPayer(null, null);
        if (getAgencyComboBox().getItemCount() != 0) {
            getAgencyComboBox().setSelectedIndex(0);
        }
        if (getCompanyComboBox().getItemCount() != 0) {
            getCompanyComboBox().setSelectedIndex(0);
        }
        if (getParticularComboBox().getItemCount() != 0) {
            getParticularComboBox().setSelectedIndex(0);
        }
        if (getRoomComboBox().getItemCount() != 0) {
            getRoomComboBox().setSelectedIndex(0);
        }
        if (getBoardComboBox().getItemCount() != 0) {
            getBoardComboBox().setSelectedIndex(0);
        }
        if (getPriceTypeComboBox().getItemCount() != 0) {
            getPriceTypeComboBox().setSelectedIndex(0);
        }
        getNotesTextArea().setText("");
        cleanErrors();
    }

    /**
     * Expects the map returned by IndividualCheckInListAdapter.find: id as Long, texts as Strings,
     * dates as Calendars, and payer, agency, company, particular, room, board and priceType as
     * TextItems whose ids are compared with the combo entries.
     */
    public void fill(HashMap fields) {
        setId((Long) fields.get("id"));
        getReservatorNameTextField().setText((String) fields.get("reservatorName"));
        getReservatorCifTextField().setText((String) fields.get("reservatorCif"));
        getReservatorPhoneTextField().setText((String) fields.get("reservatorPhone"));
        getReservatorAccountTextField().setText((String) fields.get("reservatorAccount"));
        getReservatorCardTextField().setText((String) fields.get("reservatorCard"));
        getIncomingDateTextField().setText(DateOperations.calendarToText((Calendar) fields.get("incomingDate")));
        getExpectedOutgoingDateTextField().setText(
                DateOperations.calendarToText((Calendar) fields.get("expectedOutgoingDate")));
        getTrueOutgoingDateTextField().setText(DateOperations.calendarToText((Calendar) fields.get("trueOutgoingDate")));
        getPayerTextField().setText(((TextItem) fields.get("payer")).getText());
        setPayer(((TextItem) fields.get("payer")).getId(), ((TextItem) fields.get("payer")).getText());
        // Status strings map to the same indices the save handler writes; a string matching none
        // of them leaves the current selection unchanged.
        if (((String) fields.get("reservationStatus")).equals("Pendente"))
            getStatusComboBox().setSelectedIndex(0);
        if (((String) fields.get("reservationStatus")).equals("Rexistrada"))
            getStatusComboBox().setSelectedIndex(1);
        if (((String) fields.get("reservationStatus")).equals("Anulada"))
            getStatusComboBox().setSelectedIndex(2);
        if (((String) fields.get("reservationStatus")).equals("Finalizada"))
            getStatusComboBox().setSelectedIndex(3);

        // Linear scan by id equality. A matching entry becomes selected; if none matches, the
        // combo keeps its previous selection, which is index 0 after clean. Ids must also share a
        // type, since Long 0 never equals an empty String.
        for (int i = 0; i < getAgencyComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getAgencyComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("agency")).getId()))
                getAgencyComboBox().setSelectedIndex(i);
        }
        for (int i = 0; i < getCompanyComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getCompanyComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("company")).getId()))
                getCompanyComboBox().setSelectedIndex(i);
        }
        for (int i = 0; i < getParticularComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getParticularComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("particular")).getId()))
                getParticularComboBox().setSelectedIndex(i);
        }
        for (int i = 0; i < getRoomComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getRoomComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("room")).getId()))
                getRoomComboBox().setSelectedIndex(i);
        }
        for (int i = 0; i < getBoardComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getBoardComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("board")).getId()))
                getBoardComboBox().setSelectedIndex(i);
        }
        for (int i = 0; i < getPriceTypeComboBox().getItemCount(); i++) {
            TextItem item = (TextItem) getPriceTypeComboBox().getItemAt(i);
            if (item.getId().equals(((TextItem) fields.get("priceType")).getId()))
                getPriceTypeComboBox().setSelectedIndex(i);
        }
        getNotesTextArea().setText((String) fields.get("notes"));
    }

    /**
     * Only the first error in ErrorsHandler is examined. Each known item key writes a titled HTML
     * error text to the info panel, outlines the related fields with a 2-pixel red border, beeps
     * and returns true. An empty list, or a first item that matches none of the keys, returns
     * false, which lets the success dialog appear.
     */
    private boolean inputErrors() {
        if (!ErrorsHandler.getErrors().isEmpty()) {
            // Date-related errors outline both the incoming and the expected outgoing date fields.
            if (ErrorsHandler.getErrorAt(0).getItem().equals("differentDay")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.differentDay") + "</html>"));
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("finishedReservation")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.finishedReservation") + "</html>"));
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("priceNotFound")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.priceNotFound") + "</html>"));
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("cancelledReservation")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.cancelledReservation") + "</html>"));
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("registeredReservation")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.registeredReservation") + "</html>"));
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("roomUnaceptable")) {
                // Room errors outline the room combo.
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.roomUnaceptable") + "</html>"));
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("concept")) {
                // This error outlines no field; only the info panel text shows it.
                getInfoPanel()
                        .setErrorText(
                                ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                        + Locale.get("IndividualCheckInWindow.errors.concept") + "</html>"));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("roomBusy")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.roomBusy") + "</html>"));
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("particular")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.particular") + "</html>"));
                getParticularComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("invoice")) {
                // No field is outlined for this error either.
                getInfoPanel()
                        .setErrorText(
                                ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                        + Locale.get("IndividualCheckInWindow.errors.invoice") + "</html>"));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("roomNotBusy")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.roomNotBusy") + "</html>"));
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("interval")) {
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.interval") + "</html>"));
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("update")) {
                // As with concept and invoice, nothing is outlined for this error.
                getInfoPanel().setErrorText(
                        ("<html>" + Locale.get("InfoPanel.errors.title") + "<br>"
                                + Locale.get("IndividualCheckInWindow.errors.update") + "</html>"));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
        }
        return false;
    }

    /**
     * Public entry to inputErrors, so other code can trigger the same error display.
     */
    public boolean showErrors() {
        return inputErrors();
    }

    /**
     * Refreshes the pending list without touching the loaded form.
     */
    public void update() {
        loadList();
    }
}
