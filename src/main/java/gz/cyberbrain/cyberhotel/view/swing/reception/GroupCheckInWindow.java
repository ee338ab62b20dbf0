/*
 * A single shared Swing internal frame for checking in group reservations. A grey side panel lists
 * pending group reservations from GroupPendingReservationListAdapter, and the check-in button
 * loads the selected one into the form through GroupCheckInListAdapter and fill(). Every component
 * is built lazily by its own getter on first call. lock(), unlock() and clean() switch the window
 * between its idle and loaded states. The save handler gathers the shown values into a map for the
 * SaveAdapter, then reads the first ErrorsHandler error through inputErrors(). The reservation id,
 * payer id and adapter live in fields that these paths share, and setAdapter must be called before
 * Save is pressed.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CheckInController;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.GroupCheckInListAdapter;
import gz.cyberbrain.cyberhotel.controller.GroupPendingReservationListAdapter;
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
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.Document;

public class GroupCheckInWindow extends ToolsWindow implements Payable {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the reservation shown in the form. fill() sets it and clean() clears it to null; it is
     * sent as "id" on save, and loadData() reads it to fetch the reservation's requests.
     */
    private Serializable id;
    /**
     * Supplied from outside through setAdapter. The save handler calls getAdapter().save without a
     * null check, so an adapter has to be set before Save can work.
     */
    private SaveAdapter saveAdapter;
    /**
     * The payer's id, kept apart from the payer text shown in payerTextField. setPayer() updates
     * both together, and the save handler sends this id under "payer".
     */
    private Serializable payerId;
    private JPanel jContentPane;
    private JPanel firstPanel;
    private InfoPanel infoPanel;
    /**
     * The save handler fills this field and dialogMessage just before it shows the confirmation
     * dialog, then reads them back through their getters.
     */
    private String dialogTitle;
    private String dialogMessage;
    private JLabel reservatorNameLabel;
    private JTextField reservatorNameTextField;
    private JLabel reservatorCifLabel;
    private JTextField reservatorCifTextField;
    private JLabel reservatorPhoneLabel;
    private JTextField reservatorPhoneTextField;
    private JLabel incomingDateLabel;
    private JFormattedTextField incomingDateTextField;
    private JLabel expectedOutgoingDateLabel;
    private JFormattedTextField expectedOutgoingDateTextField;
    private JLabel trueOutgoingDateLabel;
    private JFormattedTextField trueOutgoingDateTextField;
    private JLabel payerLabel;
    private JLabel agencyLabel;
    private JComboBox agencyComboBox;
    private JLabel companyLabel;
    private JComboBox companyComboBox;
    private JComboBox particularComboBox;
    private JComboBox roomComboBox;
    private JComboBox boardComboBox;
    private JComboBox priceTypeComboBox;
    private JLabel notesLabel;
    private JScrollPane notesScrollPane;
    private JTextArea notesTextArea;
    private JTextField payerTextField;
    private JButton payerButton;
    private JButton saveButton;
    private JButton cancelButton;
    private JLabel reservatorAccountLabel;
    private JTextField reservatorAccountTextField;
    private JLabel reservatorCardLabel;
    private JTextField reservatorCardTextField;
    private JLabel statusLabel;
    private JComboBox statusComboBox;
    private ToolsPanel toolsPanel;
    private JScrollPane particularsScrollPane;
    private JTable particularsTable;
    private JLabel particularsLabel;
    private JButton addParticularButton;
    private JPanel secondPanel;
    private JList reservationsList;
    private JLabel reservationsLabel;
    private JScrollPane reservationsScrollPane;
    private JButton checkInButton;
    /**
     * Holds the single instance that getInstance() hands out. The close listener sets it back to
     * null, so the next getInstance() call builds a fresh window instead of reusing the disposed
     * one.
     */
    private static GroupCheckInWindow groupCheckInWindow = null;

    /**
     * The constructor is private, so instances come only from getInstance(). Every component field
     * starts as null so that each lazy getter builds its component on first call. initialize()
     * runs last, once all fields are in that state.
     */
    private GroupCheckInWindow() {
        super("", false, true, false, true);
        id = null;
        saveAdapter = null;
        payerId = null;
        jContentPane = null;
        firstPanel = null;
        infoPanel = null;
        dialogTitle = null;
        dialogMessage = null;
        reservatorNameLabel = null;
        reservatorNameTextField = null;
        reservatorCifLabel = null;
        reservatorCifTextField = null;
        reservatorPhoneLabel = null;
        reservatorPhoneTextField = null;
        incomingDateLabel = null;
        incomingDateTextField = null;
        expectedOutgoingDateLabel = null;
        expectedOutgoingDateTextField = null;
        trueOutgoingDateLabel = null;
        trueOutgoingDateTextField = null;
        payerLabel = null;
        agencyLabel = null;
        agencyComboBox = null;
        companyLabel = null;
        companyComboBox = null;
        particularComboBox = null;
        roomComboBox = null;
        boardComboBox = null;
        priceTypeComboBox = null;
        notesLabel = null;
        notesScrollPane = null;
        notesTextArea = null;
        payerTextField = null;
        payerButton = null;
        saveButton = null;
        cancelButton = null;
        reservatorAccountLabel = null;
        reservatorAccountTextField = null;
        reservatorCardLabel = null;
        reservatorCardTextField = null;
        statusLabel = null;
        statusComboBox = null;
        toolsPanel = null;
        particularsScrollPane = null;
        particularsTable = null;
        particularsLabel = null;
        addParticularButton = null;
        secondPanel = null;
        reservationsList = null;
        reservationsLabel = null;
        reservationsScrollPane = null;
        checkInButton = null;
        initialize();
    }

    /**
     * Returns the id loaded by fill(), or null after clean() or before any check-in.
     */
    public Serializable getId() {
        return id;
    }

    public void setId(Serializable id) {
        this.id = id;
    }

    public SaveAdapter getAdapter() {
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
     * Writes the shown payer text first and then stores the id, so the two never go out of step.
     * clean() calls this with two nulls, which blanks both the text and the id.
     */
    public void setPayer(Serializable payerId, String payerText) {
        getPayerTextField().setText(payerText);
        setPayerId(payerId);
    }

    /**
     * setSize must come before getJContentPane() because the info and tools panels take their
     * width from getWidth(). With the size set first they get 956 pixels; otherwise they would get
     * the frame's earlier width.
     */
    private void initialize() {
        setSize(956, 660);
        setContentPane(getJContentPane());
        // Close operation 2 is WindowConstants.DISPOSE_ON_CLOSE. Disposing the frame fires
        // internalFrameClosed on the listener added below.
        setDefaultCloseOperation(2);
        addInternalFrameListener(new InternalFrameAdapter() {

            // Closing this frame clears and locks it, then resets the tools panel.
            public void internalFrameClosed(InternalFrameEvent evt) {
                // getInstance() still returns this same frame here because the static field is
                // only cleared afterwards, on the last line of this method. If that reset ran
                // first, these calls would construct and clean a new window instead.
                GroupCheckInWindow.getInstance().clean();
                GroupCheckInWindow.getInstance().lock();
                getToolsPanel().reset();
                // Dropping the reference means the disposed frame is never handed out again.
                groupCheckInWindow = null;
            }
        });
        // By this point every component exists, because getJContentPane() built both panels.
        // lock() then makes the form read-only, disables the list and the buttons, and loads the
        // pending reservations.
        lock();
    }

    /**
     * A null layout means each child is placed only by the bounds set in its getter.
     */
    private JPanel getJContentPane() {
        if(jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            jContentPane.add(getFirstPanel());
            jContentPane.add(getSecondPanel());
        }
        return jContentPane;
    }

    /**
     * The labels are created and positioned here, while each input component comes from its own
     * getter. Adding a getter's result to the panel is what first builds that component. The
     * labels' text comes from the GroupReservationWindow locale keys.
     */
    private JPanel getFirstPanel() {
        if(firstPanel == null) {
            firstPanel = new JPanel();
            firstPanel.setLayout(null);
            // Only the size is set, so the panel sits at the content pane's origin, 706 pixels
            // wide.
            firstPanel.setSize(new Dimension(706, 660));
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
            // getInfoPanel() sizes the panel from getWidth(). Because initialize() has already set
            // the size, the panel spans the full 956 pixels.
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
            firstPanel.add(getParticularsScrollPane(), null);
            firstPanel.add(particularsLabel, null);
            firstPanel.add(getAddParticularButton(), null);
        }
        return firstPanel;
    }

    /**
     * Placed at x = 707, just past the first panel's 706-pixel width, and 238 pixels wide, so it
     * ends at x = 945.
     */
    private JPanel getSecondPanel() {
        if(secondPanel == null) {
            reservationsLabel = new JLabel();
            reservationsLabel.setBounds(new Rectangle(7, 28, 131, 16));
            reservationsLabel.setText(Locale.get("GroupCheckInWindow.reservationsLabel"));
            secondPanel = new JPanel();
            secondPanel.setLayout(null);
            // The second panel is given full bounds, unlike the first panel, which only gets a
            // size.
            secondPanel.setBounds(new Rectangle(707, 0, 238, 627));
            secondPanel.setBackground(Color.LIGHT_GRAY);
            secondPanel.add(getReservationsScrollPane(), null);
            secondPanel.add(reservationsLabel, null);
            secondPanel.add(getCheckInButton(), null);
        }
        return secondPanel;
    }

    /**
     * Builds a new list model from the adapter on every call, replacing the old model outright.
     * Entries removed from the list by a check-in therefore come back if the reservation is still
     * pending.
     */
    private void loadList() {
        DefaultListModel model = new DefaultListModel();
        Vector data = (new GroupPendingReservationListAdapter()).load();
        // Copies the adapter's entries in their original order. If the adapter returns no entries,
        // the model stays empty.
        for(int i = 0; i < data.size(); i++)
            model.add(i, data.elementAt(i));

        // Uses the field directly rather than the getter. The constructor creates the list through
        // getSecondPanel() before any other caller reaches this method, and getReservationsList()
        // assigns the field before it calls here.
        reservationsList.setModel(model);
        // Selects the first entry whenever the list is not empty, even while the list is disabled.
        // The check-in handler relies on there being a selection.
        if(getReservationsList().getModel().getSize() != 0)
            getReservationsList().setSelectedIndex(0);
    }

    /**
     * The list starts disabled. Only unlock() enables it; lock() disables it again.
     */
    private JList getReservationsList() {
        if(reservationsList == null) {
            reservationsList = new JList();
            reservationsList.setEnabled(false);
            loadList();
        }
        return reservationsList;
    }

    private JScrollPane getReservationsScrollPane() {
        if(reservationsScrollPane == null) {
            reservationsScrollPane = new JScrollPane();
            reservationsScrollPane.setBounds(new Rectangle(7, 50, 226, 489));
            reservationsScrollPane.setViewportView(getReservationsList());
        }
        return reservationsScrollPane;
    }

    /**
     * The button starts disabled. unlock() and the cancel handler enable it only when the list has
     * at least one entry, and check-in, lock() and cancel with an empty list leave it disabled.
     */
    private JButton getCheckInButton() {
        if(checkInButton == null) {
            checkInButton = new JButton();
            checkInButton.setBounds(new Rectangle(7, 549, 76, 17));
            checkInButton.setText(Locale.get("GroupCheckInWindow.checkInButton"));
            checkInButton.setEnabled(false);
            checkInButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // The button is only enabled while the list has entries, and loadList() then
                    // selects index 0; a cleared selection does nothing. The first selected value
                    // must be a TextItem whose id is a Long.
                    if (getReservationsList().getSelectedIndex() == -1) {
                        return;
                    }
                    // Reads the id from the first selected entry and fetches the full reservation
                    // map, which fill() copies into the form and uses to reload the requests
                    // table.
                    Long reservationId = (Long)((TextItem)getReservationsList().getSelectedValues()[0]).getId();
                    fill((new GroupCheckInListAdapter()).find(reservationId));
                    ((DefaultListModel)getReservationsList().getModel()).remove(getReservationsList().getSelectedIndex());
                    if(getReservationsList().getModel().getSize() != 0)
                        getReservationsList().setSelectedIndex(0);
                    // Only one reservation is in the form at a time. Save and Cancel become
                    // available, and check-in stays off until one of them finishes.
                    getSaveButton().setEnabled(true);
                    getCancelButton().setEnabled(true);
                    checkInButton.setEnabled(false);
                }

            });
        }
        return checkInButton;
    }

    /**
     * The width comes from getWidth(), which is 956 once initialize() has set the size. The panel
     * is 50 pixels tall at the top of the first panel.
     */
    private InfoPanel getInfoPanel() {
        if(infoPanel == null) {
            infoPanel = new InfoPanel();
            infoPanel.setBounds(new Rectangle(0, 0, getWidth(), 50));
        }
        return infoPanel;
    }

    /**
     * Swaps the info panel in place and needs the first panel to exist already, which the
     * constructor ensures. The new panel keeps whatever bounds the caller gave it.
     */
    public void setInfoPanel(InfoPanel ipanel) {
        firstPanel.remove(infoPanel);
        infoPanel = ipanel;
        firstPanel.add(infoPanel);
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
     * Creates the window on first call, or again after the close listener has cleared the field.
     * Otherwise it returns the same instance.
     */
    public static GroupCheckInWindow getInstance() {
        if(groupCheckInWindow == null)
            groupCheckInWindow = new GroupCheckInWindow();
        return groupCheckInWindow;
    }

    private JTextField getReservatorNameTextField() {
        if(reservatorNameTextField == null) {
            reservatorNameTextField = new JTextField();
            reservatorNameTextField.setBounds(new Rectangle(90, 65, 286, 20));
            reservatorNameTextField.setBackground(Color.PINK);
        }
        return reservatorNameTextField;
    }

    private JTextField getReservatorCifTextField() {
        if(reservatorCifTextField == null) {
            reservatorCifTextField = new JTextField();
            reservatorCifTextField.setBounds(new Rectangle(90, 92, 98, 20));
        }
        return reservatorCifTextField;
    }

    private JTextField getReservatorPhoneTextField() {
        if(reservatorPhoneTextField == null) {
            // Uses an IntegerDocument of 15 with 15 columns. Alignment 11 is
            // SwingConstants.TRAILING, which right-aligns the text in a left-to-right layout.
            reservatorPhoneTextField = new JTextField(new IntegerDocument(15), "", 15);
            reservatorPhoneTextField.setBounds(new Rectangle(235, 92, 141, 20));
            reservatorPhoneTextField.setHorizontalAlignment(11);
        }
        return reservatorPhoneTextField;
    }

    /**
     * The try block is needed because the DateFormat constructor declares ParseException. The
     * exception is only printed.
     */
    private JFormattedTextField getIncomingDateTextField() {
        if(incomingDateTextField == null) {
            try {
                incomingDateTextField = new JFormattedTextField(new DateFormat());
            }
            catch(ParseException e) {
                e.printStackTrace();
            }
            incomingDateTextField.setBounds(new Rectangle(451, 93, 80, 20));
        }
        return incomingDateTextField;
    }

    /**
     * The initial text is tomorrow: field 5 is Calendar.DATE, so adding 1 rolls over month ends.
     * For example, 31 January becomes 1 February.
     */
    private JFormattedTextField getExpectedOutgoingDateTextField() {
        if(expectedOutgoingDateTextField == null) {
            try {
                Calendar date = Calendar.getInstance();
                date.add(5, 1);
                expectedOutgoingDateTextField = new JFormattedTextField(new DateFormat());
                expectedOutgoingDateTextField.setText(DateOperations.calendarToText(date));
                expectedOutgoingDateTextField.addFocusListener(new FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        // Copies the expected departure date into the true departure date whenever
                        // this field loses focus. The text is parsed and reformatted on the way,
                        // so the read-only true-date field shows the formatted date and not the
                        // raw input.
                        getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(DateOperations.textToCalendar(expectedOutgoingDateTextField.getText())));
                    }

                });
            }
            catch(ParseException e) {
                e.printStackTrace();
            }
            expectedOutgoingDateTextField.setBounds(new Rectangle(616, 93, 75, 20));
        }
        return expectedOutgoingDateTextField;
    }

    /**
     * Starts at tomorrow, like the expected date. It is not editable, so only the focus listener,
     * clean() and fill() change its text.
     */
    private JFormattedTextField getTrueOutgoingDateTextField() {
        if(trueOutgoingDateTextField == null) {
            try {
                Calendar date = Calendar.getInstance();
                date.add(5, 1);
                trueOutgoingDateTextField = new JFormattedTextField(new DateFormat());
                trueOutgoingDateTextField.setText(DateOperations.calendarToText(date));
            }
            catch(ParseException e) {
                e.printStackTrace();
            }
            trueOutgoingDateTextField.setBounds(new Rectangle(616, 66, 75, 20));
            trueOutgoingDateTextField.setEditable(false);
        }
        return trueOutgoingDateTextField;
    }

    /**
     * Puts a blank entry with id Long 0 at index 0 to mean "no agency". The save handler turns id
     * 0 into a null agency, and clean() selects this entry.
     */
    private JComboBox getAgencyComboBox() {
        if(agencyComboBox == null) {
            Vector agencies = (new AgencyListAdapter()).load();
            agencies.insertElementAt(new TextItem(new Long(0L), ""), 0);
            agencyComboBox = new JComboBox(agencies);
            agencyComboBox.setBounds(new Rectangle(90, 212, 286, 22));
        }
        return agencyComboBox;
    }

    /**
     * Company list with the same blank Long 0 entry at index 0. The save handler maps that entry
     * to a null company in the same way as for agencies.
     */
    private JComboBox getCompanyComboBox() {
        if(companyComboBox == null) {
            Vector companies = (new CompanyListAdapter()).load();
            companies.insertElementAt(new TextItem(new Long(0L), ""), 0);
            companyComboBox = new JComboBox(companies);
            companyComboBox.setBounds(new Rectangle(90, 243, 286, 22));
        }
        return companyComboBox;
    }

    /**
     * Particular choices with a blank Long 0 entry first. This combo is the cell editor for the
     * table's first column.
     */
    private JComboBox getParticularComboBox() {
        if(particularComboBox == null) {
            Vector particulars = (new ParticularListAdapter()).load();
            particulars.insertElementAt(new TextItem(new Long(0L), ""), 0);
            particularComboBox = new JComboBox(particulars);
            particularComboBox.setBounds(new Rectangle(90, 300, 286, 22));
        }
        return particularComboBox;
    }

    /**
     * Unlike the agency, company and particular lists, this blank entry has an empty String id and
     * not a Long 0. The combo is the editor for the table's room column.
     */
    private JComboBox getRoomComboBox() {
        if(roomComboBox == null) {
            Vector rooms = (new RoomListAdapter()).load();
            rooms.insertElementAt(new TextItem(new String(""), ""), 0);
            roomComboBox = new JComboBox(rooms);
            roomComboBox.setBounds(new Rectangle(90, 331, 143, 22));
        }
        return roomComboBox;
    }

    /**
     * The board list's blank entry also uses an empty String id. The combo edits the table's third
     * column.
     */
    private JComboBox getBoardComboBox() {
        if(boardComboBox == null) {
            Vector boards = (new BoardListAdapter()).load();
            boards.insertElementAt(new TextItem(new String(""), ""), 0);
            boardComboBox = new JComboBox(boards);
            boardComboBox.setBounds(new Rectangle(90, 359, 143, 22));
        }
        return boardComboBox;
    }

    /**
     * The price type list's blank entry uses an empty String id as well. The combo edits the
     * table's fourth column.
     */
    private JComboBox getPriceTypeComboBox() {
        if(priceTypeComboBox == null) {
            Vector priceTypes = (new PriceTypeListAdapter()).load();
            priceTypes.insertElementAt(new TextItem(new String(""), ""), 0);
            priceTypeComboBox = new JComboBox(priceTypes);
            priceTypeComboBox.setBounds(new Rectangle(90, 386, 143, 22));
        }
        return priceTypeComboBox;
    }

    private JScrollPane getNotesScrollPane() {
        if(notesScrollPane == null) {
            notesScrollPane = new JScrollPane();
            notesScrollPane.setBounds(new Rectangle(55, 483, 634, 58));
            notesScrollPane.setViewportView(getNotesTextArea());
        }
        return notesScrollPane;
    }

    private JTextArea getNotesTextArea() {
        if(notesTextArea == null)
            notesTextArea = new JTextArea();
        return notesTextArea;
    }

    /**
     * Not editable, so the payer text changes only through setPayer(), fill() and clean().
     */
    private JTextField getPayerTextField() {
        if(payerTextField == null) {
            payerTextField = new JTextField();
            payerTextField.setBounds(new Rectangle(90, 182, 286, 22));
            payerTextField.setEditable(false);
        }
        return payerTextField;
    }

    private JButton getPayerButton() {
        if(payerButton == null) {
            payerButton = new JButton();
            payerButton.setBounds(new Rectangle(385, 182, 27, 20));
            payerButton.setText(Locale.get("GroupReservationWindow.payerButton"));
        }
        return payerButton;
    }

    private JButton getSaveButton() {
        if(saveButton == null) {
            saveButton = new JButton();
            saveButton.setBounds(new Rectangle(525, 548, 76, 17));
            saveButton.setText(Locale.get("GroupReservationWindow.saveButton"));
            saveButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // Every value shown in the form goes into one map. Its keys are the names the
                    // SaveAdapter receives.
                    HashMap<String,Serializable> attrs = new HashMap();
                    // The id is null when no reservation has been loaded, and a null passes the
                    // Long cast unchanged.
                    attrs.put("id", (Long)getId());
                    attrs.put("reservatorName", getReservatorNameTextField().getText());
                    attrs.put("reservatorCif", getReservatorCifTextField().getText());
                    attrs.put("reservatorPhone", getReservatorPhoneTextField().getText());
                    attrs.put("reservatorAccount", getReservatorAccountTextField().getText());
                    attrs.put("reservatorCard", getReservatorCardTextField().getText());
                    String status = null;
                    // The selected status index is turned into one of the fixed status strings.
                    // The index order must match the items added in getStatusComboBox() and the
                    // strings that fill() compares against. With no selection (index -1), status
                    // stays null.
                    switch(getStatusComboBox().getSelectedIndex()) {
                    /*
                     * 0         : Pendente
                     */
                    case 0:
                        status = "Pendente";
                        break;
                    /*
                     * 1         : Rexistrada
                     */
                    case 1:
                        status = "Rexistrada";
                        break;
                    /*
                     * 2         : Anulada
                     */
                    case 2:
                        status = "Anulada";
                        break;
                    /*
                     * 3         : Finalizada
                     */
                    case 3:
                        status = "Finalizada";
                        break;
                    }
                    attrs.put("reservationStatus", status);
                    // Dates are parsed from the current field text, not from stored Calendar
                    // objects.
                    attrs.put("incomingDate", DateOperations.textToCalendar(getIncomingDateTextField().getText()));
                    // Goes through getInstance(), which here returns this same window, to read the
                    // payer id stored by setPayer().
                    attrs.put("payer", GroupCheckInWindow.getInstance().getPayerId());
                    // A selected blank entry (id 0) is sent as null. For example, choosing the
                    // agency with id 7 sends 7, while the blank first row sends null.
                    if(getAgencyComboBox().getItemCount() != 0 && (Long)((TextItem)getAgencyComboBox().getSelectedItem()).getId() != 0L)
                        attrs.put("agency", ((TextItem)getAgencyComboBox().getSelectedItem()).getId());
                    else
                        attrs.put("agency", null);
                    if(getCompanyComboBox().getItemCount() != 0 && (Long)((TextItem)getCompanyComboBox().getSelectedItem()).getId() != 0L)
                        attrs.put("company", ((TextItem)getCompanyComboBox().getSelectedItem()).getId());
                    else
                        attrs.put("company", null);
                    attrs.put("notes", getNotesTextArea().getText());
                    attrs.put("expectedOutgoingDate", DateOperations.textToCalendar(getExpectedOutgoingDateTextField().getText()));
                    attrs.put("trueOutgoingDate", DateOperations.textToCalendar(getTrueOutgoingDateTextField().getText()));
                    // Check-ins from this window are always sent with byHours set to false.
                    attrs.put("byHours", new Boolean(false));
                    getAdapter().save(attrs);
                    // save() runs first, then inputErrors() inspects ErrorsHandler. The
                    // confirmation appears only when the first error is not one of the keys
                    // inputErrors() recognises.
                    if(!inputErrors()) {
                        setDialogMessage(Locale.get("JOptionPane.GroupCheckInWindow.saveButton.message"));
                        setDialogTitle(Locale.get("JOptionPane.GroupCheckInWindow.saveButton.title"));
                        Object options[] = {
                            Locale.get("JOptionPane.Ok")
                        };
                        // There is a single OK option. The call returns 0 when it is pressed and
                        // -1 (CLOSED_OPTION) when the dialog is closed. In the -1 case the form is
                        // left loaded and Save stays enabled.
                        int n = JOptionPane.showOptionDialog(GroupCheckInWindow.getInstance(), getDialogMessage(), getDialogTitle(), 0, 1, null, options, options[0]);
                        if(n == 0) {
                            // Resets the form, makes it read-only, tells the tools panel to show
                            // its current state and reloads the pending list. The saved
                            // reservation drops out of the list if the adapter no longer reports
                            // it.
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
        if(cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setBounds(new Rectangle(612, 548, 77, 17));
            cancelButton.setText(Locale.get("GroupReservationWindow.cancelButton"));
            cancelButton.addActionListener(new ActionListener() {

                // Abandons the loaded reservation without saving. The list is rebuilt from the
                // adapter, so the entry removed at check-in returns. Check-in is re-enabled only
                // if there is something to pick.
                public void actionPerformed(ActionEvent e) {
                    GroupCheckInWindow.getInstance().clean();
                    loadList();
                    getSaveButton().setEnabled(false);
                    getCancelButton().setEnabled(false);
                    if(getReservationsList().getModel().getSize() != 0)
                        getCheckInButton().setEnabled(true);
                }

            });
        }
        return cancelButton;
    }

    private JTextField getReservatorAccountTextField() {
        if(reservatorAccountTextField == null) {
            reservatorAccountTextField = new JTextField();
            reservatorAccountTextField.setBounds(new Rectangle(90, 116, 286, 20));
            reservatorAccountTextField.setHorizontalAlignment(11);
        }
        return reservatorAccountTextField;
    }

    /**
     * Uses an IntegerDocument of 16 with 16 columns, right-aligned like the account field.
     */
    private JTextField getReservatorCardTextField() {
        if(reservatorCardTextField == null) {
            Document integerDocument = new IntegerDocument(16);
            reservatorCardTextField = new JTextField(integerDocument, "", 16);
            reservatorCardTextField.setBounds(new Rectangle(90, 141, 286, 20));
            reservatorCardTextField.setHorizontalAlignment(11);
        }
        return reservatorCardTextField;
    }

    /**
     * The four items must stay in this order, because the save handler and fill() map the indexes
     * 0 to 3 to fixed status strings.
     */
    private JComboBox getStatusComboBox() {
        if(statusComboBox == null) {
            statusComboBox = new JComboBox();
            statusComboBox.setBounds(new Rectangle(450, 66, 80, 20));
            statusComboBox.addItem(Locale.get("GroupCheckInWindow.statusCombo.item0"));
            statusComboBox.addItem(Locale.get("GroupCheckInWindow.statusCombo.item1"));
            statusComboBox.addItem(Locale.get("GroupCheckInWindow.statusCombo.item2"));
            statusComboBox.addItem(Locale.get("GroupCheckInWindow.statusCombo.item3"));
        }
        return statusComboBox;
    }

    private ToolsPanel getToolsPanel() {
        if(toolsPanel == null) {
            // The tools panel gets this window and its own GroupCheckInListAdapter. It sits at y =
            // 570 and spans the 956-pixel frame width.
            toolsPanel = new ToolsPanel(this, new GroupCheckInListAdapter());
            toolsPanel.setBounds(new Rectangle(0, 570, getWidth(), 50));
        }
        return toolsPanel;
    }

    private JScrollPane getParticularsScrollPane() {
        if(particularsScrollPane == null) {
            particularsScrollPane = new JScrollPane();
            particularsScrollPane.setBounds(new Rectangle(11, 291, 677, 187));
            particularsScrollPane.setViewportView(getParticularsTable());
        }
        return particularsScrollPane;
    }

    /**
     * Four titles, one for each column that loadData() fills: particular, room, board and price
     * type.
     */
    private String[] loadTitles() {
        String titles[] = {
            Locale.get("GroupReservationWindow.particularsTable.firstColumn.title"), Locale.get("GroupReservationWindow.particularsTable.secondColumn.title"), Locale.get("GroupReservationWindow.particularsTable.thirdColumn.title"), Locale.get("GroupReservationWindow.particularsTable.fourthColumn.title")
        };
        return titles;
    }

    /**
     * Fetches the requests for the current reservation id. When the id is null, as right after
     * clean(), the table gets no rows.
     */
    private Object[][] loadData() {
        Object data[][] = (Object[][])null;
        Vector rows = new Vector();
        if(getId() != null) {
            // findRequests returns a Vector of maps. Each map must hold TextItems under
            // particular, room, board and priceType.
            rows = CheckInController.findRequests((Long)getId());
        }
        // One row per request with four fixed columns. For example, three requests give a 3 by 4
        // array, and no id gives a 0 by 4 array.
        data = new Object[rows.size()][4];
        for(int i = 0; i < rows.size(); i++) {
            data[i][0] = (TextItem)((HashMap)rows.elementAt(i)).get("particular");
            data[i][1] = (TextItem)((HashMap)rows.elementAt(i)).get("room");
            data[i][2] = (TextItem)((HashMap)rows.elementAt(i)).get("board");
            data[i][3] = (TextItem)((HashMap)rows.elementAt(i)).get("priceType");
        }
        return data;
    }

    /**
     * The first row is selected when there is one. Each column is edited with the shared lazily
     * built combo of its kind, so every row of a column uses the same combo instance.
     */
    private JTable getParticularsTable() {
        if(particularsTable == null) {
            particularsTable = new JTable();
            particularsTable.setModel(new PricesTableModel(loadData(), loadTitles()));
            if(particularsTable.getRowCount() > 0)
                particularsTable.setRowSelectionInterval(0, 0);
            particularsTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getParticularComboBox()));
            particularsTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(getRoomComboBox()));
            particularsTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardComboBox()));
            particularsTable.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getPriceTypeComboBox()));
            particularsTable.getModel().addTableModelListener(new TableModelListener() {

                public void tableChanged(TableModelEvent e) {
                }

            });
        }
        return particularsTable;
    }

    private JButton getAddParticularButton() {
        if(addParticularButton == null) {
            addParticularButton = new JButton();
            addParticularButton.setBounds(new Rectangle(614, 267, 75, 20));
            addParticularButton.setText(Locale.get("GroupReservationWindow.addParticularButton"));
        }
        return addParticularButton;
    }

    /**
     * Replacing the model makes JTable rebuild its columns from the new model, because automatic
     * column creation is on by default. That drops the editors set on the old columns, so the four
     * combo editors are attached again here. fill() and clean() call this after setting or
     * clearing the id, so the table matches the reservation being shown.
     */
    private void cleanTable() {
        getParticularsTable().setModel(new PricesTableModel(loadData(), loadTitles()));
        if(getParticularsTable().getRowCount() > 0)
            getParticularsTable().setRowSelectionInterval(0, 0);
        getParticularsTable().getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getParticularComboBox()));
        getParticularsTable().getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(getRoomComboBox()));
        getParticularsTable().getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardComboBox()));
        getParticularsTable().getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getPriceTypeComboBox()));
        getParticularsTable().getModel().addTableModelListener(new TableModelListener() {

            public void tableChanged(TableModelEvent e) {
            }

        });
    }

    /**
     * Passes the info panel's own info text back into it, then puts the default look-and-feel
     * border back on every component that inputErrors() can outline in red, and on a few others.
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
     * Makes the form read-only, disables the list and every button, and finally reloads the
     * pending list. initialize(), the close listener and the save handler all call it.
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
        getAddParticularButton().setEnabled(false);
        getParticularsTable().setEnabled(false);
        getNotesTextArea().setEditable(false);
        getReservationsList().setEnabled(false);
        getCheckInButton().setEnabled(false);
        getSaveButton().setEnabled(false);
        getCancelButton().setEnabled(false);
        getSaveButton().setEnabled(false);
        loadList();
    }

    /**
     * A public entry point to the error display. It returns true only when the first ErrorsHandler
     * error has a recognised key and has been shown.
     */
    public boolean showErrors() {
        return inputErrors();
    }

    /**
     * Only the list and the check-in button are enabled. The form fields keep the read-only state
     * that lock() gave them, and check-in stays off when the list is empty.
     */
    public void unlock() {
        getReservationsList().setEnabled(true);
        if(getReservationsList().getModel().getSize() != 0)
            getCheckInButton().setEnabled(true);
    }

    /**
     * Reloads only the pending list; the form is left untouched.
     */
    public void update() {
        loadList();
    }

    /**
     * The id is cleared first so that cleanTable(), further down, loads an empty table. The
     * incoming date becomes today and both departure dates become tomorrow.
     */
    public void clean() {
        setId(null);
        getReservatorNameTextField().setText("");
        getReservatorCifTextField().setText("");
        getReservatorPhoneTextField().setText("");
        getReservatorAccountTextField().setText("");
        getReservatorCardTextField().setText("");
        getIncomingDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
        if(getStatusComboBox().getItemCount() != 0)
            getStatusComboBox().setSelectedIndex(0);
        Calendar date = Calendar.getInstance();
        date.add(5, 1);
        getExpectedOutgoingDateTextField().setText(DateOperations.calendarToText(date));
        getTrueOutgoingDateTextField().setText(DateOperations.calendarToText(date));
        getPayerTextField().setText("");
        // Clears the payer id along with the text. The text field ends up set to null after the
        // blank set just above.
        setPayer(null, null);
        // Index 0 of each list combo is its blank entry, so this selects "none". The item count
        // check skips a combo that has no items.
        if(getAgencyComboBox().getItemCount() != 0)
            getAgencyComboBox().setSelectedIndex(0);
        if(getCompanyComboBox().getItemCount() != 0)
            getCompanyComboBox().setSelectedIndex(0);
        if(getParticularComboBox().getItemCount() != 0)
            getParticularComboBox().setSelectedIndex(0);
        if(getRoomComboBox().getItemCount() != 0)
            getRoomComboBox().setSelectedIndex(0);
        if(getBoardComboBox().getItemCount() != 0)
            getBoardComboBox().setSelectedIndex(0);
        if(getPriceTypeComboBox().getItemCount() != 0)
            getPriceTypeComboBox().setSelectedIndex(0);
        cleanTable();
        getNotesTextArea().setText("");
        // Runs last so that no red borders or error text from an earlier save remain on the reset
        // form.
        cleanErrors();
    }

    /**
     * The map must hold non-null values under reservationStatus, payer, agency and company,
     * because those entries are cast and dereferenced without checks. The id is stored before
     * cleanTable() runs so that the table loads this reservation's requests.
     */
    public void fill(HashMap fields) {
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
        // Maps the stored status string back to a combo index, the reverse of the save handler. A
        // string that matches none of the four leaves the current selection unchanged.
        if(((String)fields.get("reservationStatus")).equals("Pendente"))
            getStatusComboBox().setSelectedIndex(0);
        if(((String)fields.get("reservationStatus")).equals("Rexistrada"))
            getStatusComboBox().setSelectedIndex(1);
        if(((String)fields.get("reservationStatus")).equals("Anulada"))
            getStatusComboBox().setSelectedIndex(2);
        if(((String)fields.get("reservationStatus")).equals("Finalizada"))
            getStatusComboBox().setSelectedIndex(3);
        // Selects the agency whose id equals the stored one, and the last match wins. A stored id
        // of Long 0 selects the blank entry, and an id found nowhere leaves the selection as it
        // was.
        for(int i = 0; i < getAgencyComboBox().getItemCount(); i++) {
            TextItem item = (TextItem)getAgencyComboBox().getItemAt(i);
            if(item.getId().equals(((TextItem)fields.get("agency")).getId()))
                getAgencyComboBox().setSelectedIndex(i);
        }
        // Company selection works the same way as the agency selection above.
        for(int i = 0; i < getCompanyComboBox().getItemCount(); i++) {
            TextItem item = (TextItem)getCompanyComboBox().getItemAt(i);
            if(item.getId().equals(((TextItem)fields.get("company")).getId()))
                getCompanyComboBox().setSelectedIndex(i);
        }
        cleanTable();
        getNotesTextArea().setText((String)fields.get("notes"));
    }

    /**
     * Only the first ErrorsHandler error is examined. When its key matches a known case, the info
     * panel shows an HTML message (a title, a line break, then the localised text), the related
     * fields get a 2-pixel red border, the toolkit beeps, and the method returns true.
     */
    private boolean inputErrors() {
        if(!ErrorsHandler.getErrors().isEmpty()) {
            // differentDay marks both the arrival and the expected departure date fields.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("differentDay")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.differentDay")).append("</html>").toString());
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // finishedReservation, and the two status cases that follow, outline the status combo
            // and no other field.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("finishedReservation")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.finishedReservation")).append("</html>").toString());
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // priceNotFound is also shown on the two date fields, like differentDay and interval.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("priceNotFound")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.priceNotFound")).append("</html>").toString());
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // cancelledReservation outlines the status combo.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("cancelledReservation")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.cancelledReservation")).append("</html>").toString());
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // registeredReservation outlines the status combo as well.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("registeredReservation")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.registeredReservation")).append("</html>").toString());
                getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // Room errors outline the combo that serves as the room column's cell editor, not a
            // table cell.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("roomUnaceptable")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.roomUnaceptable")).append("</html>").toString());
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // concept shows only the message and outlines no field.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("concept")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.concept")).append("</html>").toString());
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // roomBusy outlines the room combo, like roomUnaceptable and roomNotBusy.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("roomBusy")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.roomBusy")).append("</html>").toString());
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // particular outlines the combo used to edit the table's first column.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("particular")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.particular")).append("</html>").toString());
                getParticularComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // invoice only shows the message and beeps.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("invoice")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.invoice")).append("</html>").toString());
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // roomNotBusy outlines the room combo.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("roomNotBusy")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.roomNotBusy")).append("</html>").toString());
                getRoomComboBox().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // interval marks both date fields, the same as differentDay.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("interval")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.interval")).append("</html>").toString());
                getIncomingDateTextField().setBorder(new LineBorder(Color.red, 2));
                getExpectedOutgoingDateTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
            // update shows only the message and beeps, with no field outlined.
            if(ErrorsHandler.getErrorAt(0).getItem().equals("update")) {
                getInfoPanel().setErrorText((new StringBuilder("<html>")).append(Locale.get("InfoPanel.errors.title")).append("<br>").append(Locale.get("GroupCheckInWindow.errors.update")).append("</html>").toString());
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
        }
        // Returned when the error list is empty and also when the first key matches none of the
        // cases above. The save handler treats both as success and shows its confirmation.
        return false;
    }
}
