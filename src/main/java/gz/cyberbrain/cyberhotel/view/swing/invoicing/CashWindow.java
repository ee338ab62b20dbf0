/*
 * Shows one cash record in a Swing internal frame. The user picks opened payments, adds them up by
 * pay mode into running counts and amounts, and then saves or closes the record. The list of
 * opened payments comes from OpenedPaymentListAdapter. fill loads a stored record into the fields
 * and remembers its totals, and unlock decides which controls the user may touch. The cash button
 * adds the selected payments onto the totals already shown. The save and close buttons build an
 * attribute map for the SaveAdapter, and inputErrors reads the first entry in ErrorsHandler to
 * decide whether the save succeeded. Only one instance exists at a time; closing the frame
 * discards it.
 */
package gz.cyberbrain.cyberhotel.view.swing.invoicing;

import gz.cyberbrain.cyberhotel.controller.CashListAdapter;
import gz.cyberbrain.cyberhotel.controller.OpenedPaymentListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.security.SecurityHandler;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateFormat;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payment;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.Position;

/**
 * Every component is created lazily by its getter and placed by absolute bounds. Several getters
 * therefore have side effects the first time they run, such as loading the payments list.
 */
public class CashWindow extends ToolsWindow {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the single shared window. The close listener sets it back to null so that the next
	 * getInstance builds a new window.
	 */
	private static CashWindow cashWindow = null;
	/**
	 * Cast to Long wherever it is used, so it must be a Long or null. Null means a new cash record
	 * that has not been saved yet.
	 */
	private Serializable id = null;
	private SaveAdapter saveAdapter = null;
	/**
	 * Used as scratch storage: each dialog in the save and close handlers sets the message and
	 * title just before it opens.
	 */
	private String dialogMessage = null;
	private String dialogTitle = null;
	
	private InfoPanel infoPanel = null;
	private JPanel jContentPane = null;
	private JPanel firstPanel = null;
	private JLabel searchLabel = null;
	private JTextField searchTextField = null;
	private JScrollPane listScrollPane = null;
	private JList paymentsList = null;
	private JButton cashButton = null;
	private JPanel secondPanel = null;
	private JLabel numLabel = null;
	private JTextField numTextField = null;
	private JLabel openDateLabel = null;
	private JFormattedTextField openDateTextField = null;
	private JLabel closeDateLabel = null;
	private JFormattedTextField closeDateTextField = null;
	private JLabel openUserLabel = null;
	private JTextField openUserTextField = null;
	private JLabel closeUserLabel = null;
	private JTextField closeUserTextField = null;
	private JPanel cashPanel = null;
	private JLabel paymentsTextLabel = null;
	private JLabel accountsTextLabel = null;
	private JLabel cardsTextLabel = null;
	private JLabel vouchersTextLabel = null;
	private JLabel totalTextLabel = null;
	private JButton closeButton = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private ToolsPanel toolsPanel = null;
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
	/**
	 * Holds the payments captured by the last press of the cash button. Each element is cast to
	 * Payment. clean and cancel set it back to an empty array.
	 */
	private Object[] payments = new Object[]{};
	private JLabel accountsAmountTextLabel = null;
	private JLabel cardsAmountTextLabel = null;
	private JLabel vouchersAmountTextLabel = null;
	private JLabel paymentsLabel = null;
	private JLabel accountsLabel = null;
	private JLabel cardsLabel = null;
	private JLabel vouchersLabel = null;
	private JLabel accountsAmountLabel = null;
	private JLabel cardsAmountLabel = null;
	private JLabel vouchersAmountLabel = null;
	private JLabel totalLabel = null;
	
	/**
	 * These eight fields remember the totals from the most recent fill so that resetCash can
	 * restore them. clean does not reset them.
	 */
	private long paymentsNumber = 0;
	private long accountsNumber = 0;
	private long cardsNumber = 0;
	private long vouchersNumber = 0;
	private double accountsTotal = 0;
	private double cardsTotal = 0;
	private double vouchersTotal = 0;
	private double cashTotal = 0;
	
	/**
	 * This is the default constructor
	 */
	private CashWindow() {
		// The constructor is private, so getInstance is the only way to get a window; initialize
		// builds every component.
		super("", false, true, false, true);
		
		initialize();
	}
	
	/**
	 * Returns the singleton instance of this class
	 * 
	 * @return The singleton instance of this class
	 */
	public static CashWindow getInstance() {
		// After the frame is closed, this builds a fresh window with new components and a newly
		// loaded payments list.
		if (cashWindow == null) cashWindow = new CashWindow();
		
		return cashWindow;
	}
	
	/**
	 * Sets the Adapter for the controller
	 * 
	 * @param saveAdapter - The SaveAdapter for the controller 
	 */
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	/**
	 * Returns the Adapter of the controller
	 * 
	 * @return The SaveAdapter for the controller
	 */
	public SaveAdapter getAdapter() {
		return saveAdapter;
	}
	
	/**
	 * Sets the id (primary key) for this window
	 * 
	 * @param id - The id for this window
	 */
	public void setId(Serializable id) {
		this.id = id;
	}
	
	/**
	 * Returns the id (primary key) for this window
	 * 
	 * @return The id for this window
	 */
	public Serializable getId() {
		return id;
	}
	
	/**
	 * Returns the message of the dialog
	 * 
	 * @return The message of the dialog
	 */
	public String getDialogMessage() {
		return dialogMessage;
	}

	/**
	 * Sets the message for the dialog
	 * 
	 * @param dialogMessage - The message for the dialog
	 */
	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}

	/**
	 * Returns the title of the dialog
	 * 
	 * @return The title of the dialog
	 */
	public String getDialogTitle() {
		return dialogTitle;
	}

	/**
	 * Sets the title for the dialog
	 * 
	 * @param dialogTitle - The title for the dialog
	 */
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	/**
	 * Returns the payments associated to the opened cash
	 * 
	 * @return The payments associated to the opened cash
	 */
	private Object[] getPayments() {
		return payments;
	}

	/**
	 * Sets the payments associated to the opened cash
	 * 
	 * @param payments - The payments associated to the opened cash
	 */
	private void setPayments(Object[] payments) {
		this.payments = payments;
	}

	/**
	 * Returns the InfoPanel of this window
	 * 
	 * @return The InfoPanel of this window
	 */
	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			// initialize calls setSize before it builds the content pane, so the width here is
			// 683.
			infoPanel.setBounds(new Rectangle(0, 0, this.getWidth(), 50));
		}
		return infoPanel;
	}
	
	/**
	 * Sets the InfoPanel for this window
	 * 
	 * @param ipanel - The InfoPanel for this window
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		// Needs the content pane that the constructor already built. The new panel's bounds are
		// not set here, and because the layout is null it keeps whatever bounds it already has.
		jContentPane.remove(infoPanel);
		this.infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setSize(683, 520);
        this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(javax.swing.JInternalFrame.DISPOSE_ON_CLOSE);
		// At this point the field still points to this window, so getInstance() returns this frame
		// for clean and lock. Only after that is the field set to null.
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			public void internalFrameClosed(javax.swing.event.InternalFrameEvent e) {
				getInstance().clean();
				getInstance().lock();
				getToolsPanel().reset();
				cashWindow = null;
			}
		});
		
		// Every editing control starts disabled, and only unlock or the buttons enable them again.
		lock();
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, every child appears only where its own setBounds puts it.
			jContentPane.setLayout(null);
			jContentPane.add(getFirstPanel(), null);
			jContentPane.add(getSecondPanel(), null);
			jContentPane.add(getInfoPanel(), null);
		}
		
		return jContentPane;
	}
	
	/**
	 * This method initializes firstPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getFirstPanel() {
		if (firstPanel == null) {
			searchLabel = new JLabel();
			searchLabel.setBounds(new Rectangle(7, 11, 38, 16));
			searchLabel.setText(Locale.get("CashWindow.searchLabel"));
			firstPanel = new JPanel();
			firstPanel.setLayout(null);
			firstPanel.setBounds(new Rectangle(0, 51, 220, 434));
			firstPanel.add(searchLabel, null);
			firstPanel.add(getSearchTextField(), null);
			firstPanel.add(getListScrollPane(), null);
			firstPanel.add(getCashButton(), null);
		}
		
		return firstPanel;
	}
	
	/**
	 * This method initializes searchTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getSearchTextField() {
		if (searchTextField == null) {
			searchTextField = new JTextField();
			searchTextField.setBounds(new Rectangle(55, 11, 157, 20));
			searchTextField.addKeyListener(new java.awt.event.KeyAdapter() {
				// keyPressed fires before the typed character reaches the field, so the handler
				// builds the text that will result from the key itself.
				public void keyPressed(java.awt.event.KeyEvent e) {
					String text = searchTextField.getText();
					
					// getNextMatch throws IllegalArgumentException when the list is empty, because
					// start index 0 is then out of range. Swallowing it makes typing in that case
					// do nothing.
					try {
						// Key code 8 is backspace. With "Abc" in the field, backspace searches for
						// "Ab"; typing "d" instead searches for "Abcd". Either search selects the
						// first element whose string starts with that prefix, ignoring case.
						if (e.getKeyCode() == 8 && text.length() != 0)
							getPaymentsList().setSelectedIndex(getPaymentsList().getNextMatch(text.substring(0, text.length() - 1), 0, Position.Bias.Forward));
						else
							getPaymentsList().setSelectedIndex(getPaymentsList().getNextMatch(text + e.getKeyChar(), 0, Position.Bias.Forward));
					}
					catch (java.lang.IllegalArgumentException f) {}
				}
			});
		}
		
		return searchTextField;
	}
	
	/**
	 * This method initializes listScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getListScrollPane() {
		if (listScrollPane == null) {
			listScrollPane = new JScrollPane();
			listScrollPane.setBounds(new Rectangle(5, 36, 207, 287));
			listScrollPane.setViewportView(getPaymentsList());
		}
		
		return listScrollPane;
	}
	
	/**
	 * Loads the JList with the opened payments
	 */
	private void loadList() {
		// A new model is built on every call, so any earlier rows and selection are dropped rather
		// than merged.
		DefaultListModel model = new DefaultListModel();
		Vector data = new OpenedPaymentListAdapter().load();
		
		for (int i = 0; i < data.size(); i++)
			model.add(i, data.elementAt(i));
		
		paymentsList.setModel(model);
		
		// The first row is selected only when something was loaded; an empty list is left with no
		// selection.
		if (paymentsList.getModel().getSize() != 0) paymentsList.setSelectedIndex(0);
	}
	
	/**
	 * This method initializes paymentsList
	 * 
	 * @return javax.swing.JList
	 */
	private JList getPaymentsList() {
		if (paymentsList == null) {
			paymentsList = new JList();
			// The list is filled as soon as it is created, so the adapter is queried while the
			// window is being constructed.
			loadList();
		}
		
		return paymentsList;
	}
	
	/**
	 * This method initializes cashButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCashButton() {
		if (cashButton == null) {
			cashButton = new JButton();
			cashButton.setBounds(new Rectangle(138, 342, 74, 17));
			cashButton.setText(Locale.get("CashWindow.cashButton"));
			cashButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// If nothing is selected, the previously captured payments are kept. After
					// clean or cancel that is an empty array, so only the displayed totals are
					// re-read.
					if (getPaymentsList().getSelectedValues().length != 0) setPayments(getPaymentsList().getSelectedValues());
					
					// The tally starts from whatever the labels show, which fill, resetCash or
					// clean wrote. The new payments are added on top of those values.
					long payments = new Long(paymentsLabel.getText());
					long accounts = new Long(accountsLabel.getText());
					long cards = new Long(cardsLabel.getText());
					long vouchers = new Long(vouchersLabel.getText());
					BigDecimal accountsAmount = new BigDecimal(accountsAmountLabel.getText());
					BigDecimal cardsAmount = new BigDecimal(cardsAmountLabel.getText());
					BigDecimal vouchersAmount = new BigDecimal(vouchersAmountLabel.getText());
					Payment payment;
					BigDecimal total = new BigDecimal(totalLabel.getText());
					
					// Each element must be a Payment, or the cast throws ClassCastException.
					for (int i = 0; i < getPayments().length; i++) {
						payment = (Payment)getPayments()[i];
						// Pay modes are matched by exact string. A payment with any other mode
						// still counts in the payment total but in none of the three categories.
						if (payment.getPayMode().equals("Contado")) {
							accounts++;
							// Example: accounts "1" and amount "30.00", plus one "Contado" payment
							// of 12.5, gives accounts 2 and amount 42.50. BigDecimal addition
							// keeps the larger scale.
							accountsAmount = accountsAmount.add(BigDecimal.valueOf(payment.getAmount().doubleValue()));
						}
						
						if (payment.getPayMode().equals("Tarxeta")) {
							cards++;
							cardsAmount = cardsAmount.add(BigDecimal.valueOf(payment.getAmount().doubleValue()));
						}
						
						if (payment.getPayMode().equals("Bono")) {
							vouchers++;
							vouchersAmount = vouchersAmount.add(BigDecimal.valueOf(payment.getAmount().doubleValue()));
						}
					}
					
					// The overall count grows by the number of payments captured, whatever their
					// modes.
					payments = payments + getPayments().length;
					
					paymentsLabel.setText("" + payments);
					accountsLabel.setText("" + accounts);
					cardsLabel.setText("" + cards);
					vouchersLabel.setText("" + vouchers);
					accountsAmountLabel.setText("" + accountsAmount);
					cardsAmountLabel.setText("" + cardsAmount);
					vouchersAmountLabel.setText("" + vouchersAmount);
					// The total is recomputed from the three category amounts, and only this sum
					// is written to the label.
					total = accountsAmount.add(cardsAmount).add(vouchersAmount);
					totalLabel.setText("" + MoneyOperations.getDecimalReduction(total));
					
					// Disabling the cash button stops the same payments from being added twice.
					// Only cancel enables it again.
					getSaveButton().setEnabled(true);
					getCancelButton().setEnabled(true);
					cashButton.setEnabled(false);
				}
			});
		}
		
		return cashButton;
	}
	
    /**
	 * This method initializes secondPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getSecondPanel() {
		if (secondPanel == null) {
			statusLabel = new JLabel();
			statusLabel.setBounds(new Rectangle(16, 41, 38, 16));
			statusLabel.setText(Locale.get("CashWindow.statusLabel"));
			closeUserLabel = new JLabel();
			closeUserLabel.setBounds(new Rectangle(285, 41, 67, 16));
			closeUserLabel.setText(Locale.get("CashWindow.closeUserLabel"));
			openUserLabel = new JLabel();
			openUserLabel.setBounds(new Rectangle(143, 41, 60, 16));
			openUserLabel.setText(Locale.get("CashWindow.openUserLabel"));
			closeDateLabel = new JLabel();
			closeDateLabel.setBounds(new Rectangle(285, 13, 67, 16));
			closeDateLabel.setText(Locale.get("CashWindow.closeDateLabel"));
			openDateLabel = new JLabel();
			openDateLabel.setBounds(new Rectangle(143, 13, 60, 16));
			openDateLabel.setText(Locale.get("CashWindow.openDateLabel"));
			numLabel = new JLabel();
			numLabel.setBounds(new Rectangle(16, 13, 38, 16));
			numLabel.setText(Locale.get("CashWindow.numLabel"));
			secondPanel = new JPanel();
			secondPanel.setLayout(null);
			secondPanel.setBounds(new Rectangle(221, 51, 450, 434));
			secondPanel.add(numLabel, null);
			secondPanel.add(getNumTextField(), null);
			secondPanel.add(openDateLabel, null);
			secondPanel.add(getOpenDateTextField(), null);
			secondPanel.add(closeDateLabel, null);
			secondPanel.add(getCloseDateTextField(), null);
			secondPanel.add(openUserLabel, null);
			secondPanel.add(getOpenUserTextField(), null);
			secondPanel.add(closeUserLabel, null);
			secondPanel.add(getCloseUserTextField(), null);
			secondPanel.add(getCashPanel(), null);
			secondPanel.add(getCloseButton(), null);
			secondPanel.add(getSaveButton(), null);
			secondPanel.add(getCancelButton(), null);
			secondPanel.add(getToolsPanel(), null);
			secondPanel.add(statusLabel, null);
			secondPanel.add(getStatusComboBox(), null);
		}
		
		return secondPanel;
	}
	
	/**
	 * This method initializes numTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getNumTextField() {
		if (numTextField == null) {
			numTextField = new JTextField();
			numTextField.setBounds(new Rectangle(57, 12, 82, 20));
			numTextField.setEnabled(false);
		}
		
		return numTextField;
	}
	
	/**
	 * This method initializes openDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getOpenDateTextField() {
		if (openDateTextField == null) {
			try {
				openDateTextField = new JFormattedTextField(new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			openDateTextField.setBounds(new Rectangle(207, 12, 74, 20));
			openDateTextField.setEditable(false);
		}
		
		return openDateTextField;
	}
	
	/**
	 * This method initializes closeDateTextField
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	private JFormattedTextField getCloseDateTextField() {
		if (closeDateTextField == null) {
			try {
				closeDateTextField = new JFormattedTextField(new DateFormat());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			closeDateTextField.setBounds(new Rectangle(356, 12, 74, 20));
			closeDateTextField.setEditable(false);
		}
		
		return closeDateTextField;
	}
	
	/**
	 * This method initializes statusComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new Rectangle(57, 40, 82, 20));
			statusComboBox.addItem(Locale.get("CashWindow.statusComboBox.item0"));
			statusComboBox.addItem(Locale.get("CashWindow.statusComboBox.item1"));
		}
		
		return statusComboBox;
	}
	
	/**
	 * This method initializes openUserTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getOpenUserTextField() {
		if (openUserTextField == null) {
			openUserTextField = new JTextField();
			openUserTextField.setBounds(new Rectangle(207, 40, 74, 20));
			openUserTextField.setEditable(false);
		}
		
		return openUserTextField;
	}
	
	/**
	 * This method initializes closeUserTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getCloseUserTextField() {
		if (closeUserTextField == null) {
			closeUserTextField = new JTextField();
			closeUserTextField.setBounds(new Rectangle(356, 40, 74, 20));
			closeUserTextField.setEditable(false);
		}
		
		return closeUserTextField;
	}

	/**
	 * This method initializes cashPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCashPanel() {
		if (cashPanel == null) {
			totalLabel = new JLabel();
			totalLabel.setBounds(new Rectangle(115, 224, 196, 16));
			totalLabel.setFont(new Font(totalLabel.getFont().getName(), Font.BOLD, totalLabel.getFont().getSize()));
			totalLabel.setText("0");
			vouchersAmountLabel = new JLabel();
			vouchersAmountLabel.setBounds(new Rectangle(115, 176, 196, 16));
			vouchersAmountLabel.setText("0");
			cardsAmountLabel = new JLabel();
			cardsAmountLabel.setBounds(new Rectangle(115, 154, 196, 16));
			cardsAmountLabel.setText("0");
			accountsAmountLabel = new JLabel();
			accountsAmountLabel.setBounds(new Rectangle(115, 132, 196, 16));
			accountsAmountLabel.setText("0");
			vouchersLabel = new JLabel();
			vouchersLabel.setBounds(new Rectangle(115, 93, 196, 16));
			vouchersLabel.setText("0");
			vouchersLabel.setForeground(Color.GRAY);
			cardsLabel = new JLabel();
			cardsLabel.setBounds(new Rectangle(115, 71, 196, 16));
			cardsLabel.setText("0");
			cardsLabel.setForeground(Color.GRAY);
			accountsLabel = new JLabel();
			accountsLabel.setBounds(new Rectangle(115, 49, 196, 16));
			accountsLabel.setText("0");
			accountsLabel.setForeground(Color.GRAY);
			paymentsLabel = new JLabel();
			paymentsLabel.setBounds(new Rectangle(115, 11, 196, 16));
			paymentsLabel.setText("0");
			paymentsLabel.setFont(new Font(paymentsLabel.getFont().getName(), Font.BOLD, paymentsLabel.getFont().getSize()));
			paymentsLabel.setForeground(Color.BLUE);
			vouchersAmountTextLabel = new JLabel();
			vouchersAmountTextLabel.setBounds(new Rectangle(10, 176, 88, 16));
			vouchersAmountTextLabel.setText(Locale.get("CashWindow.vouchersAmountTextLabel"));
			cardsAmountTextLabel = new JLabel();
			cardsAmountTextLabel.setBounds(new Rectangle(10, 154, 88, 16));
			cardsAmountTextLabel.setText(Locale.get("CashWindow.cardsAmountTextLabel"));
			accountsAmountTextLabel = new JLabel();
			accountsAmountTextLabel.setBounds(new Rectangle(10, 132, 88, 16));
			accountsAmountTextLabel.setText(Locale.get("CashWindow.accountsAmountTextLabel"));
			totalTextLabel = new JLabel();
			totalTextLabel.setBounds(new Rectangle(10, 224, 88, 16));
			totalTextLabel.setText(Locale.get("CashWindow.totalTextLabel"));
			totalTextLabel.setFont(new Font(totalTextLabel.getFont().getName(), Font.BOLD, totalTextLabel.getFont().getSize()));
			vouchersTextLabel = new JLabel();
			vouchersTextLabel.setBounds(new Rectangle(10, 93, 88, 16));
			vouchersTextLabel.setText(Locale.get("CashWindow.vouchersTextLabel"));
			vouchersTextLabel.setForeground(Color.GRAY);
			cardsTextLabel = new JLabel();
			cardsTextLabel.setBounds(new Rectangle(10, 71, 88, 16));
			cardsTextLabel.setText(Locale.get("CashWindow.cardsTextLabel"));
			cardsTextLabel.setForeground(Color.GRAY);
			accountsTextLabel = new JLabel();
			accountsTextLabel.setBounds(new Rectangle(10, 49, 88, 16));
			accountsTextLabel.setText(Locale.get("CashWindow.accountsTextLabel"));
			accountsTextLabel.setForeground(Color.GRAY);
			paymentsTextLabel = new JLabel();
			paymentsTextLabel.setBounds(new Rectangle(10, 11, 88, 16));
			paymentsTextLabel.setText(Locale.get("CashWindow.paymentsTextLabel"));
			paymentsTextLabel.setFont(new Font(paymentsTextLabel.getFont().getName(), Font.BOLD, paymentsTextLabel.getFont().getSize()));
			paymentsTextLabel.setForeground(Color.BLUE);
			cashPanel = new JPanel();
			cashPanel.setLayout(null);
			cashPanel.setBounds(new Rectangle(35, 71, 373, 250));
			cashPanel.add(paymentsTextLabel, null);
			cashPanel.add(accountsTextLabel, null);
			cashPanel.add(cardsTextLabel, null);
			cashPanel.add(vouchersTextLabel, null);
			cashPanel.add(totalTextLabel, null);
			cashPanel.setBackground(Color.WHITE);
			cashPanel.add(accountsAmountTextLabel, null);
			cashPanel.add(cardsAmountTextLabel, null);
			cashPanel.add(vouchersAmountTextLabel, null);
			cashPanel.add(paymentsLabel, null);
			cashPanel.add(accountsLabel, null);
			cashPanel.add(cardsLabel, null);
			cashPanel.add(vouchersLabel, null);
			cashPanel.add(accountsAmountLabel, null);
			cashPanel.add(cardsAmountLabel, null);
			cashPanel.add(vouchersAmountLabel, null);
			cashPanel.add(totalLabel, null);
		}
		
		return cashPanel;
	}
	
	/**
	 * This method initializes closeButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCloseButton() {
		if (closeButton == null) {
			closeButton = new JButton();
			closeButton.setBounds(new Rectangle(35, 342, 76, 17));
			closeButton.setText(Locale.get("CashWindow.closeButton"));
			closeButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					HashMap<String, Object> attrs = new HashMap<String, Object>();
					// The id is used as the cash number and must be a Long.
					attrs.put("cashNumber", (Long)getId());
					attrs.put("openDate", DateOperations.textToCalendar(getOpenDateTextField().getText()));
					attrs.put("closeDate", Calendar.getInstance());
					attrs.put("status", "Pechada");
					attrs.put("openUser", getOpenUserTextField().getText());
					attrs.put("closeUser", SecurityHandler.getAuthenticatedLogin());
					boolean save = false;
					
					// With no id, no dialog opens and save stays false, so nothing is sent to the
					// adapter.
					if (getId() != null) {
						setDialogMessage(Locale.get("JOptionPane.CashWindow.closeButton.questionMessage"));
						setDialogTitle(Locale.get("JOptionPane.CashWindow.closeButton.questionTitle"));
						Object[] options = {Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")};
						// The options are Yes at index 0 and No at index 1. The returned index is
						// compared with YES_OPTION, which is 0.
						int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(),
																			JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						if (n == JOptionPane.YES_OPTION) {
							save = true;
							// Only the references of the captured payments go to the adapter, not
							// the Payment objects themselves.
							Collection<Long> references = new ArrayList<Long>();
							for (int i = 0; i < getPayments().length; i++)
								references.add(((Payment)getPayments()[i]).getReference());
							
							attrs.put("payments", references);
						}
					}
					
					// The flag is set to true here, while the save button sets it to false; this
					// is the only entry that differs between the two maps by flag alone.
					attrs.put("closement", true);
					
					if (save) {
						// The id is replaced with whatever the adapter returns. Success is then
						// judged only by whether ErrorsHandler holds a recognised error.
						setId(getAdapter().save(attrs));
						if (!inputErrors()) {
							setDialogMessage(Locale.get("JOptionPane.CashWindow.closeButton.message"));
							setDialogTitle(Locale.get("JOptionPane.CashWindow.closeButton.title"));
							Object[] options = {Locale.get("JOptionPane.Ok")};
							int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(),
																				JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							// The single Ok option has index 0 and so equals YES_OPTION.
							// Dismissing the dialog returns CLOSED_OPTION (-1) instead, which
							// skips the reset and leaves the form as it is.
							if (n == JOptionPane.YES_OPTION) {
								clean();
								update();
								lock();
								getToolsPanel().reset();
							}
						}
					}
				}
			});
		}
		
		return closeButton;
	}
	
	/**
	 * This method initializes saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(234, 341, 82, 17));
			saveButton.setText(Locale.get("CashWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					HashMap<String, Object> attrs = new HashMap<String, Object>();
					// A new record is saved without a cash number, so the adapter receives no
					// "cashNumber" key.
					if (getId() != null)
						attrs.put("cashNumber", (Long)getId());
					
					// A new record is stamped with the current time. An existing record keeps its
					// open date, parsed back from the field's text.
					if (getId() == null) attrs.put("openDate", Calendar.getInstance());
					else attrs.put("openDate", DateOperations.textToCalendar(getOpenDateTextField().getText()));
					attrs.put("closeDate", null);
					String status = null;
					// Index 0 maps to "Aberta" and index 1 to "Pechada". Any other index leaves
					// the status null.
					switch (getStatusComboBox().getSelectedIndex()) {
						case 0:
							status = "Aberta";
							break;
						case 1:
							status = "Pechada";
					}
					attrs.put("status", status);
					// A new record takes the logged-in user as opener; an existing one keeps the
					// user shown in the field.
					if (getId() == null) attrs.put("openUser", SecurityHandler.getAuthenticatedLogin());
					else attrs.put("openUser", getOpenUserTextField().getText());
					attrs.put("closeUser", null);
					
					boolean save = false;
					// An existing record is saved only if the user confirms. That save sends the
					// captured payment references, an empty list if the cash button was never
					// pressed.
					if (getId() != null) {
						setDialogMessage(Locale.get("JOptionPane.CashWindow.saveButton.paymentsMessage"));
						setDialogTitle(Locale.get("JOptionPane.CashWindow.saveButton.paymentsTitle"));
						Object[] options = {Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")};
						int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(),
																			JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						if (n == JOptionPane.YES_OPTION) {
							save = true;
							Collection<Long> references = new ArrayList<Long>();
							for (int i = 0; i < getPayments().length; i++)
								references.add(((Payment)getPayments()[i]).getReference());
							
							attrs.put("payments", references);
						}
					}
					
					attrs.put("closement", false);
					
					// A new record is saved without asking. An existing one is saved only on a Yes
					// answer.
					if (getId() == null || (getId() != null && save)) {
						setId(getAdapter().save(attrs));
						if (!inputErrors()) {
							setDialogMessage(Locale.get("JOptionPane.CashWindow.saveButton.message"));
							setDialogTitle(Locale.get("JOptionPane.CashWindow.saveButton.title"));
							Object[] options = {Locale.get("JOptionPane.Ok")};
							int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(),
																				JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							if (n == JOptionPane.YES_OPTION) {
								clean();
								update();
								lock();
								getToolsPanel().reset();
							}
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
			cancelButton.setBounds(new Rectangle(326, 341, 82, 17));
			cancelButton.setText(Locale.get("CashWindow.cancelButton"));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// lock disables everything first. The lines after it enable the list, search,
					// cash and close controls again but leave save, cancel and the status combo
					// disabled.
					getInstance().lock();
					getPaymentsList().setEnabled(true);
					getSearchTextField().setEditable(true);
					getCashButton().setEnabled(true);
					loadList();
					getCloseButton().setEnabled(true);
					setPayments(new Object[]{});
					// This puts back the totals of the last fill and drops anything the cash
					// button added.
					resetCash();
				}
			});
		}
		
		return cancelButton;
	}
	
	/**
	 * Reset the cash calculation to the previous values
	 */
	private void resetCash() {
		// Amounts are shown as double strings here (e.g. 20.0), while fill shows BigDecimal text.
		// Both parse back through BigDecimal in the cash button.
		paymentsLabel.setText("" + paymentsNumber);
		accountsLabel.setText("" + accountsNumber);
		cardsLabel.setText("" + cardsNumber);
		vouchersLabel.setText("" + vouchersNumber);
		accountsAmountLabel.setText("" + accountsTotal);
		cardsAmountLabel.setText("" + cardsTotal);
		vouchersAmountLabel.setText("" + vouchersTotal);
		totalLabel.setText("" + cashTotal);
	}
	
	/**
	 * Returns the ToolsPanel of this window
	 * 
	 * @return The ToolsPanel of this window
	 */
	private ToolsPanel getToolsPanel() {
		if (toolsPanel == null) {
			// The tools panel gets this window and a cash list adapter. Its width comes from the
			// window, which is 683 when it is built.
			toolsPanel = new ToolsPanel(this, new CashListAdapter());
			toolsPanel.setBounds(new Rectangle(13, 371, this.getWidth(), 50));
		}
		
		return toolsPanel;
	}
	
	/**
	 * Replaces any error text of the InfoPanel with its info text
	 */
	public void cleanErrors() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
	}
	
	/**
	 * Disables the edition fields
	 */
	public void lock() {
		// Every editing control is disabled. unlock never enables the status combo again, so only
		// fill and clean change its selection.
		getSaveButton().setEnabled(false);
		getCancelButton().setEnabled(false);
		getCashButton().setEnabled(false);
		getPaymentsList().setEnabled(false);
		getSearchTextField().setEditable(false);
		getCloseButton().setEnabled(false);
		getStatusComboBox().setEnabled(false);
	}
	
	/**
	 * Checks for input errors.
	 * If there are errors shows them and returns true.
	 * 
	 * @return false if there are no errors, true otherwise
	 */
	public boolean showErrors() {
		// Only the first pending error is examined and shown.
		return inputErrors();
	}
	
	/**
	 * Enables the edition fields
	 */
	public void unlock() {
		// With no id, a new record is assumed: only save is enabled, and close stays disabled
		// because a record with no id cannot be closed.
		if (getId() == null) {
			getSaveButton().setEnabled(true);
			getCloseButton().setEnabled(false);
		}
		else {
			// Index 1 is the closed status. The error is shown and an
			// UnsupportedOperationException goes to the caller, so no control is enabled for a
			// closed record.
			if (getStatusComboBox().getSelectedIndex() == 1) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("CashWindow.errors.closedCash") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				throw new UnsupportedOperationException();
			}
			
			getSaveButton().setEnabled(true);
			getCashButton().setEnabled(true);
			getPaymentsList().setEnabled(true);
			getSearchTextField().setEditable(true);
			getCloseButton().setEnabled(true);
		}
	}
	
	/**
	 * Updates the payments list
	 */
	public void update() {
		// Reloading replaces the model, so the selection goes back to the first row.
		loadList();
	}
	
	/**
	 * Cleans the edition fields
	 */
	public void clean() {
		// This returns the form to a new, unsaved record: no id, no captured payments, and every
		// tally label at "0".
		setId(null);
		setPayments(new Object[]{});
		getSearchTextField().setText("");
		if (getPaymentsList().getModel().getSize() != 0) getPaymentsList().setSelectedIndex(0);
		getNumTextField().setText("");
		// The open date and opening user are preset to now and the logged-in user, which the save
		// button uses for a new record.
		getOpenDateTextField().setText(DateOperations.calendarToText(Calendar.getInstance()));
		getCloseDateTextField().setText("");
		getStatusComboBox().setSelectedIndex(0);
		getOpenUserTextField().setText(SecurityHandler.getAuthenticatedLogin());
		getCloseUserTextField().setText("");
		paymentsLabel.setText("0");
		accountsLabel.setText("0");
		cardsLabel.setText("0");
		vouchersLabel.setText("0");
		accountsAmountLabel.setText("0");
		cardsAmountLabel.setText("0");
		vouchersAmountLabel.setText("0");
		totalLabel.setText("0");
	}
	
	/**
	 * Fills the edition fields with the record
	 * 
	 * @param fields - The record for rendering
	 */
	public void fill(HashMap fields) {
		// Every key read here except "closeDate" and "closeUser" must be present with the cast
		// type. Otherwise this throws NullPointerException or ClassCastException.
		setId((Long)fields.get("id"));
		getNumTextField().setText(((Long)fields.get("cashNumber")).toString());
		getOpenDateTextField().setText(DateOperations.calendarToText((Calendar)fields.get("openDate")));
		// A missing close date or close user shows as an empty field, meaning the record is still
		// open.
		Calendar closeDate = (Calendar)fields.get("closeDate");
		if (closeDate != null)
			getCloseDateTextField().setText(DateOperations.calendarToText(closeDate));
		else
			getCloseDateTextField().setText("");
		// A status other than "Aberta" or "Pechada" leaves the combo at its previous selection.
		if (((String)fields.get("status")).equals("Aberta")) getStatusComboBox().setSelectedIndex(0);
		if (((String)fields.get("status")).equals("Pechada")) getStatusComboBox().setSelectedIndex(1);
		getOpenUserTextField().setText((String)fields.get("openUser"));
		String closeUser = (String)fields.get("closeUser");
		if (closeUser != null)
			getCloseUserTextField().setText(closeUser);
		else
			getCloseUserTextField().setText("");
		// Payments calculation
		paymentsLabel.setText(((Long)fields.get("paymentsNumber")).toString());
		// The labels show the stored totals, and the cash button later adds to these values.
		// Captured payments are not cleared here.
		accountsLabel.setText(((Long)fields.get("accountsNumber")).toString());
		cardsLabel.setText(((Long)fields.get("cardsNumber")).toString());
		vouchersLabel.setText(((Long)fields.get("vouchersNumber")).toString());
		accountsAmountLabel.setText(((BigDecimal)fields.get("accountsTotal")).toString());
		cardsAmountLabel.setText(((BigDecimal)fields.get("cardsTotal")).toString());
		vouchersAmountLabel.setText(((BigDecimal)fields.get("vouchersTotal")).toString());
		totalLabel.setText(((BigDecimal)fields.get("cashTotal")).toString());
		// The original values
		paymentsNumber = (Long)fields.get("paymentsNumber");
		accountsNumber = (Long)fields.get("accountsNumber");
		cardsNumber = (Long)fields.get("cardsNumber");
		vouchersNumber = (Long)fields.get("vouchersNumber");
		// Stored as double so resetCash can write them back as double strings, which the cash
		// button parses.
		accountsTotal = ((BigDecimal)fields.get("accountsTotal")).doubleValue();
		cardsTotal = ((BigDecimal)fields.get("cardsTotal")).doubleValue();
		vouchersTotal = ((BigDecimal)fields.get("vouchersTotal")).doubleValue();
		cashTotal = ((BigDecimal)fields.get("cashTotal")).doubleValue();
	}
	
	/**
	 * Verifies the fields error
	 * 
	 * @return boolean
	 */
	private boolean inputErrors() {
		// An empty error list means success.
		if (!ErrorsHandler.getErrors().isEmpty()) {
			// Only the first error decides the message; the list is not cleared here. Each of the
			// four known items shows its localised message, beeps, and returns true.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("unaceptablePayment")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("CashWindow.errors.unaceptablePayment") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("closedPayment")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("CashWindow.errors.closedPayment") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("closedCash")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("CashWindow.errors.closedCash") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			if (ErrorsHandler.getErrorAt(0).getItem().equals("delete")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("CashWindow.errors.delete") + "</html>");
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		
		// A first error with an unrecognised item also ends up here, so the caller treats it the
		// same as no error.
		return false;
	}
	
}
