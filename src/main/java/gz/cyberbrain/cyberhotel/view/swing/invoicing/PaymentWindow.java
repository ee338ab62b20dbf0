/*
 * Builds and runs a Swing internal window for recording a payment against an outstanding invoice
 * and for editing a saved payment, kept as one shared instance that getInstance creates and a
 * frame-close listener discards. For a new payment, the invoice list is filled from
 * OutstandingInvoiceListAdapter, and the pay button copies the chosen row's number and serial into
 * the form and unlocks the payment fields. The save button packs the form into an attribute map
 * for the SaveAdapter given through setAdapter, then reads the shared ErrorsHandler to either mark
 * bad fields or reset the window. A saved payment is loaded with fill and made editable with
 * unlock, which refuses closed ones; the window starts locked and returns to that state after a
 * save or close.
 */
package gz.cyberbrain.cyberhotel.view.swing.invoicing;

import gz.cyberbrain.cyberhotel.controller.OutstandingInvoiceListAdapter;
import gz.cyberbrain.cyberhotel.controller.PaymentListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.security.SecurityHandler;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.FloatDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.text.Position;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Every component is created lazily by its own getter, so each getter both builds and returns the
 * component and is safe to call many times.
 */
public class PaymentWindow extends ToolsWindow {
	private static final long serialVersionUID = 1L;
	/**
	 * Shared instance; the close listener sets it back to null so the next getInstance call builds
	 * a fresh window.
	 */
	private static PaymentWindow paymentWindow = null;
	/**
	 * Null means the form holds a new payment; fill sets it from the stored record, a save
	 * replaces it with the adapter's return value, and clean resets it to null.
	 */
	private Serializable id = null;
	private SaveAdapter saveAdapter = null;
	/**
	 * Dialog message and title are stored here just before each JOptionPane call, which reads them
	 * back through the getters.
	 */
	private String dialogMessage = null;
	private String dialogTitle = null;
	private JPanel jContentPane = null;
	private InfoPanel infoPanel = null;
	private JPanel firstPanel = null;
	private JLabel searchLabel = null;
	private JTextField searchTextField = null;
	private JScrollPane listScrollPane = null;
	private JList invoicesList = null;
	private JLabel referenceLabel = null;
	private JTextField referenceTextField = null;
	private JLabel dateLabel = null;
	private JXDatePicker dateTextField = null;
	private JLabel invoiceNumberLabel = null;
	private JTextField invoiceNumberTextField = null;
	private JLabel invoiceSerialLabel = null;
	private JTextField invoiceSerialTextField = null;
	private JLabel amountLabel = null;
	private JTextField amountTextField = null;
	private JLabel payModeLabel = null;
	private JComboBox payModeComboBox = null;
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
        private JLabel notesLabel = null;
	private JScrollPane notesScrollPane = null;
	private JTextArea notesTextArea = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private ToolsPanel toolsPanel = null;
	private JButton payButton = null;
        
	/**
	 * Private so windows come only from getInstance; initialize ends by locking every input.
	 */
	private PaymentWindow() {
		super("", false, true, false, true);

		initialize();
	}
	
	/**
	 * Lazily creates the window on first use and again after each close.
	 */
	public static PaymentWindow getInstance() {
		if (paymentWindow == null) 
			paymentWindow = new PaymentWindow();
		
		return paymentWindow;
	}
	
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter() {
		return this.saveAdapter;
	}
	
	public void setId(Serializable id) {
		this.id = id;
	}
	
	public Serializable getId() {
		return this.id;
	}
	
	public String getDialogMessage() {
		return this.dialogMessage;
	}
	
	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}
	
	public String getDialogTitle() {
		return this.dialogTitle;
	}
	
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(new Rectangle(0, 0, getWidth(), 50));
		}
		
		return infoPanel;
	}
	
	/**
	 * The content pane must already exist, which the constructor guarantees; the new panel is
	 * added with whatever bounds it already has.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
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
        	// The size is set before the content pane is built because getInfoPanel and
        	// getToolsPanel size themselves from getWidth, giving a width of 638 here.
        	this.setSize(638, 495);
                this.setContentPane(getJContentPane());
                this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
                
                // On close, the form is emptied and locked before the static reference is cleared;
                // getInstance still returns this window at that point because the field is reset
                // only afterwards.
                this.addInternalFrameListener(new InternalFrameAdapter() {
        			public void internalFrameClosed(InternalFrameEvent evt) {
        				getInstance().clean();
        				getInstance().lock();
        				getToolsPanel().reset();
					paymentWindow = null;
        			}
        		});
                
                // Everything starts disabled; unlock, fill or the cancel button open parts of it.
                lock();
        }

        /**
         * This method initializes jContentPane
         *
         * @return javax.swing.JPanel
         */
        private JPanel getJContentPane() {
                if (jContentPane == null) {
                	notesLabel = new JLabel();
                	notesLabel.setBounds(new Rectangle(224, 266, 38, 16));
                	notesLabel.setText(Locale.get("PaymentWindow.notesLabel"));
                	statusLabel = new JLabel();
                	statusLabel.setBounds(new Rectangle(464, 86, 46, 16));
                	statusLabel.setText(Locale.get("PaymentWindow.statusLabel"));
                	payModeLabel = new JLabel();
                	payModeLabel.setBounds(new Rectangle(464, 160, 45, 16));
                	payModeLabel.setText(Locale.get("PaymentWindow.payModeLabel"));
                	amountLabel = new JLabel();
                	amountLabel.setBounds(new Rectangle(223, 188, 54, 16));
                	amountLabel.setText(Locale.get("PaymentWindow.amountLabel"));
                	invoiceSerialLabel = new JLabel();
                	invoiceSerialLabel.setBounds(new Rectangle(383, 160, 35, 16));
                	invoiceSerialLabel.setText(Locale.get("PaymentWindow.invoiceSerialLabel"));
                	invoiceNumberLabel = new JLabel();
                	invoiceNumberLabel.setBounds(new Rectangle(223, 160, 45, 16));
                	invoiceNumberLabel.setText(Locale.get("PaymentWindow.invoiceNumberLabel"));
                	dateLabel = new JLabel();
                	dateLabel.setBounds(new Rectangle(464, 61, 46, 16));
                	dateLabel.setText(Locale.get("PaymentWindow.dateLabel"));
                	referenceLabel = new JLabel();
                	referenceLabel.setBounds(new Rectangle(224, 63, 38, 16));
                	referenceLabel.setText(Locale.get("PaymentWindow.referenceLabel"));
                	jContentPane = new JPanel();
                	// Null layout, so each component relies on the absolute bounds given by
                	// setBounds.
                	jContentPane.setLayout(null);
                	jContentPane.add(getFirstPanel(), null);
                	jContentPane.add(referenceLabel, null);
                	jContentPane.add(getReferenceTextField(), null);
                	jContentPane.add(dateLabel, null);
                	jContentPane.add(getDateTextField(), null);
                	jContentPane.add(invoiceNumberLabel, null);
                	jContentPane.add(getInvoiceNumberTextField(), null);
                	jContentPane.add(invoiceSerialLabel, null);
                	jContentPane.add(getInvoiceSerialTextField(), null);
                	jContentPane.add(amountLabel, null);
                	jContentPane.add(getAmountTextField(), null);
                	jContentPane.add(payModeLabel, null);
                	jContentPane.add(getPayModeComboBox(), null);
                	jContentPane.add(statusLabel, null);
                	jContentPane.add(getStatusComboBox(), null);
                	jContentPane.add(notesLabel, null);
                	jContentPane.add(getNotesScrollPane(), null);
                	jContentPane.add(getSaveButton(), null);
                	jContentPane.add(getCancelButton(), null);
                	jContentPane.add(getToolsPanel(), null);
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
				searchLabel.setText(Locale.get("PaymentWindow.searchLabel"));
				firstPanel = new JPanel();
				firstPanel.setLayout(null);
				// Left column holding the search box, the outstanding invoice list and the pay
				// button.
				firstPanel.setBounds(new Rectangle(0, 51, 220, 410));
				firstPanel.add(searchLabel, null);
				firstPanel.add(getSearchTextField(), null);
				firstPanel.add(getListScrollPane(), null);
				firstPanel.add(getPayButton(), null);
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
				// Typing selects the first list row whose text starts with what is being typed.
				searchTextField.addKeyListener(new KeyAdapter() {
					public void keyPressed(KeyEvent e) {
						// keyPressed runs before the key changes the document, so the new text is
						// rebuilt by hand: with "ab" typed, pressing c searches "abc" and
						// backspace searches "a".
						String text = searchTextField.getText();
						
						// getNextMatch throws IllegalArgumentException when start index 0 is out
						// of range, as with an empty list; that case is ignored and the selection
						// is left alone.
						try {
							if(e.getKeyCode() == KeyEvent.VK_BACK_SPACE && text.length() != 0)
								getInvoicesList().setSelectedIndex(getInvoicesList().getNextMatch(text.substring(0 , text.length() - 1), 0 , Position.Bias.Forward));
							else
								getInvoicesList().setSelectedIndex(getInvoicesList().getNextMatch(text + e.getKeyChar(), 0, Position.Bias.Forward));
						} catch (IllegalArgumentException ex) {}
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
				listScrollPane.setBounds(new Rectangle(5, 36, 207, 279));
				listScrollPane.setViewportView(getInvoicesList());
			}
			return listScrollPane;
		}
		
		/**
		 * Builds a new model on every call, so rows removed by the pay button come back whenever
		 * the list is reloaded.
		 */
		private void loadList() {
			DefaultListModel model = new DefaultListModel();
			// Rows are added as the adapter returns them; the pay button later casts each selected
			// row to TextItem whose id is a "number/serial" string.
			Vector data = new OutstandingInvoiceListAdapter().load();
			
			for (int i = 0 ; i < data.size() ; i++)
				model.add(i , data.elementAt(i));
			
			invoicesList.setModel(model);
			
			// Preselects the first row only when there is at least one, since index 0 would not
			// exist on an empty list.
			if (invoicesList.getModel().getSize() != 0)
				invoicesList.setSelectedIndex(0);
		}
		
		/**
		 * This method initializes invoicesList	
		 * 	
		 * @return javax.swing.JList	
		 */
		private JList getInvoicesList() {
			// The field is assigned before loadList runs because loadList writes the model
			// straight into invoicesList.
			if (invoicesList == null) {
				invoicesList = new JList();
				// Disabled until unlock or the cancel button enables it.
				invoicesList.setEnabled(false);
				
				loadList();
			}
			return invoicesList;
		}

		/**
		 * This method initializes referenceTextField	
		 * 	
		 * @return javax.swing.JTextField	
		 */
		private JTextField getReferenceTextField() {
			if (referenceTextField == null) {
				referenceTextField = new JTextField();
				referenceTextField.setBounds(new Rectangle(284, 61, 94, 20));
				referenceTextField.setEnabled(false);
			}
			return referenceTextField;
		}

		/**
		 * This method initializes dateTextField	
		 * 	
		 * @return org.jdesktop.swingx.JXDatePicker	
		 */
		private JXDatePicker getDateTextField() {
			if (dateTextField == null) {
				dateTextField = new JXDatePicker();
				dateTextField.setBounds(new Rectangle(513, 59, 94, 20));
				// Date shown and parsed in the default locale's short style.
				DateFormat[] df = {DateFormat.getDateInstance(DateFormat.SHORT)};
				dateTextField.setFormats(df);
			}
			return dateTextField;
		}

		/**
		 * This method initializes invoiceNumberTextField	
		 * 	
		 * @return javax.swing.JTextField	
		 */
		private JTextField getInvoiceNumberTextField() {
			if (invoiceNumberTextField == null) {
				invoiceNumberTextField = new JTextField();
				invoiceNumberTextField.setBounds(new Rectangle(283, 158, 94, 20));
				invoiceNumberTextField.setEnabled(false);
			}
			return invoiceNumberTextField;
		}

		/**
		 * This method initializes invoiceSerialTextField	
		 * 	
		 * @return javax.swing.JTextField	
		 */
		private JTextField getInvoiceSerialTextField() {
			if (invoiceSerialTextField == null) {
				invoiceSerialTextField = new JTextField();
				invoiceSerialTextField.setBounds(new Rectangle(420, 158, 40, 20));
				invoiceSerialTextField.setEnabled(false);
			}
			return invoiceSerialTextField;
		}

		/**
		 * This method initializes amountTextField	
		 * 	
		 * @return javax.swing.JTextField	
		 */
		private JTextField getAmountTextField() {
			if (amountTextField == null) {
				Document floatDocument = new FloatDocument();	
				// The text model is a FloatDocument, so what the field accepts is decided there.
				amountTextField = new JTextField(floatDocument, "", 16);
				amountTextField.setBounds(new Rectangle(283, 187, 94, 20));
				amountTextField.setText("0");
				// A field left blank reads "0" again on losing focus, so save sends a number
				// string rather than an empty one.
				amountTextField.addFocusListener(new FocusListener() {
					public void focusLost(FocusEvent e) {
						if (amountTextField.getText().trim().equals(""))
							amountTextField.setText("0");
					}
					
					public void focusGained(FocusEvent e) {}
				});
			}
			return amountTextField;
		}

		/**
		 * This method initializes payModeComboBox	
		 * 	
		 * @return javax.swing.JComboBox	
		 */
		private JComboBox getPayModeComboBox() {
			if (payModeComboBox == null) {
				payModeComboBox = new JComboBox();
				payModeComboBox.setBounds(new Rectangle(513, 159, 94, 19));
				// Item order matters: save maps indexes 0, 1 and 2 to stored codes and fill
				// selects by the same indexes.
				payModeComboBox.addItem(Locale.get("PaymentWindow.payModeComboBox.item0"));
				payModeComboBox.addItem(Locale.get("PaymentWindow.payModeComboBox.item1"));
				payModeComboBox.addItem(Locale.get("PaymentWindow.payModeComboBox.item2"));
			}
			return payModeComboBox;
		}

		/**
		 * This method initializes statusComboBox	
		 * 	
		 * @return javax.swing.JComboBox	
		 */
		private JComboBox getStatusComboBox() {
			if (statusComboBox == null) {
				statusComboBox = new JComboBox();
				statusComboBox.setBounds(new Rectangle(513, 86, 94, 19));
				// Index 0 and 1 map to the two status codes used by save, fill and unlock; the box
				// stays disabled until the pay button enables it.
				statusComboBox.addItem(Locale.get("PaymentWindow.statusComboBox.item0"));
				statusComboBox.addItem(Locale.get("PaymentWindow.statusComboBox.item1"));
				statusComboBox.setEnabled(false);
			}
			return statusComboBox;
		}
        
		/**
		 * This method initializes notesScrollPane	
		 * 	
		 * @return javax.swing.JScrollPane	
		 */
		private JScrollPane getNotesScrollPane() {
			if (notesScrollPane == null) {
				notesScrollPane = new JScrollPane();
				notesScrollPane.setBounds(new Rectangle(225, 288, 392, 76));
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
			if (notesTextArea == null) {
				notesTextArea = new JTextArea();
			}
			return notesTextArea;
		}

		/**
		 * This method initializes saveButton	
		 * 	
		 * @return javax.swing.JButton	
		 */
		private JButton getSaveButton() {
			if (saveButton == null) {
				saveButton = new JButton();
				saveButton.setBounds(new Rectangle(442, 372, 81, 17));
				saveButton.setText(Locale.get("PaymentWindow.saveButton"));
				saveButton.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent e) {
						// Collects the form into named attributes for the SaveAdapter; keys and
						// value types must match what the adapter reads.
						HashMap<String , Serializable> attrs = new HashMap<String , Serializable>();
						
						// Only an edited payment carries its reference; the id is cast to Long, so
						// it must have been set as one.
						if (getId() != null)
							attrs.put("reference" , (java.lang.Long) getId());
						
						Calendar date = Calendar.getInstance();
						// The picker must hold a date, since Calendar.setTime rejects null; clean
						// fills it with the current date.
						date.setTime(getDateTextField().getDate());
						attrs.put("paymentDate" , date);
						
						String status = null;
						
						// Converts the visible choice to the stored status code that fill reads
						// back; with no selection (index -1) status stays null.
						switch (getStatusComboBox().getSelectedIndex()) {
							case 0:
								status = "Aberto";
								break;
							case 1:
								status = "Pechado";
								break;
						}
						
						attrs.put("status" , status);
						attrs.put("invoiceNumber" , getInvoiceNumberTextField().getText());
						attrs.put("invoiceSerial" , getInvoiceSerialTextField().getText());
						
						String payMode = null;
						
						// Same index-to-code mapping as fill uses in reverse; an index outside 0
						// to 2 leaves payMode null.
						switch (getPayModeComboBox().getSelectedIndex()) {
							case 0:
								payMode = "Contado";
								break;
							case 1:
								payMode = "Tarxeta";
								break;
							case 2:
								payMode = "Bono";
								break;
						}
						
						attrs.put("payMode" , payMode);
						// Comma becomes a point so a locale-style entry such as "12,50" is sent as
						// "12.50".
						attrs.put("amount" , getAmountTextField().getText().replace(',' , '.'));
						attrs.put("notes" , getNotesTextArea().getText());
						
						// The payment is attributed to the login currently authenticated through
						// SecurityHandler.
						attrs.put("user" , SecurityHandler.getAuthenticatedLogin());
						
						attrs.put("cash" , null);
						
						// Only new payments ask whether to issue; edits never put an issue
						// attribute.
						if (getId() == null) {
							setDialogMessage(Locale.get("JOptionPane.PaymentWindow.saveButton.issueMessage"));
							setDialogTitle(Locale.get("JOptionPane.PaymentWindow.saveButton.issueTitle"));
							
							Object[] options = {Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")};
							int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							
							// Any answer other than the first button, including closing the
							// dialog, gives issue false.
							if (n == JOptionPane.YES_OPTION)
								attrs.put("issue" , true);
							else
								attrs.put("issue" , false);
						}
						
						// setAdapter must have been called beforehand; whatever save returns
						// becomes the id even when errors are reported next.
						setId(getAdapter().save(attrs));
						
						// Success is judged only by the errors ErrorsHandler holds after the save
						// call; on errors inputErrors has already marked the fields and the form
						// keeps its contents.
						if (!inputErrors()) {
							setDialogMessage(Locale.get("JOptionPane.PaymentWindow.saveButton.message"));
							setDialogTitle(Locale.get("JOptionPane.PaymentWindow.saveButton.title"));
							Object[] options = {Locale.get("JOptionPane.Ok")};
							
							// With a single option, pressing it returns 0, which equals OK_OPTION;
							// closing the dialog returns CLOSED_OPTION and leaves the form as it
							// is.
							int n = JOptionPane.showOptionDialog(InvoiceWindow.getInstance(), getDialogMessage(), getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							
							if (n == JOptionPane.OK_OPTION) {
								// clean drops the id and fields first, update reloads the
								// outstanding list, then everything is locked and the tools panel
								// reset.
								clean();
								update();
								lock();
								getToolsPanel().reset();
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
				cancelButton.setBounds(new Rectangle(535, 372, 81, 17));
				cancelButton.setText(Locale.get("PaymentWindow.cancelButton"));
				cancelButton.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent e) {
						// Returns to the invoice-choosing state: the form is emptied and locked,
						// then the list, search box and pay button are reopened, and the list is
						// reloaded so a row taken by the pay button reappears.
						getInstance().clean();
						getInstance().lock();
						getInvoicesList().setEnabled(true);
						getSearchTextField().setEditable(true);
						loadList();
						getPayButton().setEnabled(true);
					}
				});
			}
			return cancelButton;
		}

		/**
		 * This method initializes payButton	
		 * 	
		 * @return javax.swing.JButton	
		 */
		private JButton getPayButton() {
			if (payButton == null) {
				payButton = new JButton();
				payButton.setBounds(new Rectangle(137, 320, 74, 17));
				payButton.setText(Locale.get("PaymentWindow.payButton"));
				payButton.addActionListener(new ActionListener () {
					public void actionPerformed(ActionEvent e) {
						// The invoice id must have the form "number/serial" and is split at the
						// last slash, so "123/A" gives "123" and "A". It needs a selected row;
						// with none, the action does nothing.
						if (getInvoicesList().getSelectedIndex() == -1)
							return;
						
						// Only the first selected value is used.
						String invoiceId = (String) ((TextItem) getInvoicesList().getSelectedValues()[0]).getId();
						// Without a slash, lastIndexOf gives -1 and substring(0, -1) throws
						// StringIndexOutOfBoundsException.
						int separator = invoiceId.lastIndexOf("/");
						String invoiceNumber = invoiceId.substring(0 , separator);
						String invoiceSerial = invoiceId.substring(separator + 1 , invoiceId.length());
						
						getInvoiceNumberTextField().setText(invoiceNumber);
						getInvoiceSerialTextField().setText(invoiceSerial);
						
						((DefaultListModel) getInvoicesList().getModel()).remove(getInvoicesList().getSelectedIndex());
						
						if (getInvoicesList().getComponentCount() != 0)
							getInvoicesList().setSelectedIndex(0);
						
						// Opens the payment fields, including status, which unlock never enables
						// for an existing payment.
						getDateTextField().setEnabled(true);
						getStatusComboBox().setEnabled(true);
						getPayModeComboBox().setEnabled(true);
						getAmountTextField().setEditable(true);
						getNotesTextArea().setEditable(true);
						getSaveButton().setEnabled(true);
						getCancelButton().setEnabled(true);
						// The pay button stays off so only one invoice is taken until save or
						// cancel reloads the window.
						payButton.setEnabled(false);
					}
				});
			}
			return payButton;
		}

		/**
		 * This method initializes toolsPanel	
		 * 	
		 * @return gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel	
		 */
		private ToolsPanel getToolsPanel() {
			if (toolsPanel == null) {
				// The tools panel gets this window and a PaymentListAdapter; its width comes from
				// getWidth, 638 after setSize.
				toolsPanel = new ToolsPanel(this , new PaymentListAdapter());
				toolsPanel.setBounds(new Rectangle(225 , 400 , getWidth() , 50));
			}
			return toolsPanel;
		}

		/**
		 * Undoes inputErrors' markings: re-applies the info panel's current text and restores the
		 * look-and-feel default borders on the three fields that can be marked red.
		 */
		public void cleanErrors() {
			getInfoPanel().setInfoText(getInfoPanel().getInfoText());
			getInvoiceNumberTextField().setBorder(UIManager.getBorder("TextField.border"));
			getInvoiceSerialTextField().setBorder(UIManager.getBorder("TextField.border"));
			getStatusComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
		}

		/**
		 * Disables every input, including the list and search box; the constructor, the close
		 * listener, save and cancel all call it.
		 */
		public void lock() {
			getDateTextField().setEnabled(false);
			getStatusComboBox().setEnabled(false);
			getPayModeComboBox().setEnabled(false);
			getAmountTextField().setEditable(false);
			getNotesTextArea().setEditable(false);
			getSaveButton().setEnabled(false);
			getCancelButton().setEnabled(false);
			getPayButton().setEnabled(false);
			getInvoicesList().setEnabled(false);
			getSearchTextField().setEditable(false);
		}

		/**
		 * Public entry to inputErrors: true when the first recorded error was shown on the form.
		 */
		public boolean showErrors() {
			return inputErrors();
		}

		/**
		 * With no id, only invoice choosing is opened; with an id, the payment fields are opened
		 * for editing.
		 */
		public void unlock() {
			if (getId() == null) {
				getSearchTextField().setEditable(true);
				getPayButton().setEnabled(true);
				getInvoicesList().setEnabled(true);
			} else {
				// Index 1 is the closed status, as fill sets it; such a payment is reported in the
				// info panel and refused by throwing UnsupportedOperationException to the caller.
				if (getStatusComboBox().getSelectedIndex() == 1) {
					getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PaymentWindow.errors.update") + "</html>");
					Toolkit.getDefaultToolkit().beep();
					throw new UnsupportedOperationException();
				}
				
				// Status and the invoice fields stay disabled while editing, so only date, mode,
				// amount and notes can change.
				getDateTextField().setEnabled(true);
				getPayModeComboBox().setEnabled(true);
				getAmountTextField().setEditable(true);
				getNotesTextArea().setEditable(true);
				getSaveButton().setEnabled(true);
			}
		}

		/**
		 * Refreshing reloads the outstanding invoice list; the form fields are left untouched.
		 */
		public void update() {
			loadList();
		}

		/**
		 * Resets the form to a new-payment state: no id, today's date, first status and mode,
		 * amount "0".
		 */
		public void clean() {
			setId(null);
			getReferenceTextField().setText("");
			getDateTextField().setDate(Calendar.getInstance().getTime());
			getStatusComboBox().setSelectedIndex(0);
			getInvoiceNumberTextField().setText("");
			getInvoiceSerialTextField().setText("");
			getPayModeComboBox().setSelectedIndex(0);
			getAmountTextField().setText("0");
			getNotesTextArea().setText("");
			getSearchTextField().setText("");
			cleanErrors();
		}

		/**
		 * Expects id, reference and invoiceNumber as Long, paymentDate as Calendar, amount as
		 * BigDecimal and strings for the rest; a wrong type throws ClassCastException, and a
		 * missing reference, date, status, invoiceNumber, payMode or amount throws
		 * NullPointerException.
		 */
		public void fill(HashMap fields) {
			setId((java.lang.Long) fields.get("id"));
			getReferenceTextField().setText(((java.lang.Long) fields.get("reference")).toString());
			getDateTextField().setDate(((Calendar) fields.get("paymentDate")).getTime());
			
			// A status matching neither code leaves the previous selection in place, as do
			// unmatched pay modes below.
			if (((String) fields.get("status")).equals("Aberto"))
				getStatusComboBox().setSelectedIndex(0);
			
			if (((String) fields.get("status")).equals("Pechado"))
				getStatusComboBox().setSelectedIndex(1);
			
			// The number arrives as Long here, while save sends it back as the field's text.
			getInvoiceNumberTextField().setText(((java.lang.Long) fields.get("invoiceNumber")).toString());
			getInvoiceSerialTextField().setText((String) fields.get("invoiceSerial"));
			
			if (((String) fields.get("payMode")).equals("Contado"))
				getPayModeComboBox().setSelectedIndex(0);
		
			if (((String) fields.get("payMode")).equals("Tarxeta"))
				getPayModeComboBox().setSelectedIndex(1);
			
			if (((String) fields.get("payMode")).equals("Bono"))
				getPayModeComboBox().setSelectedIndex(2);
			
			getAmountTextField().setText(((BigDecimal) fields.get("amount")).toString());
			getNotesTextArea().setText((String) fields.get("notes"));
		}
		
		/**
		 * Only the first recorded error is examined; it is shown for four known items, and any
		 * other item returns false even though errors exist.
		 */
		private boolean inputErrors() {
			if (!ErrorsHandler.getErrors().isEmpty()) {
				if (ErrorsHandler.getErrorAt(0).getItem().equals("unaceptableInvoice")) {
					getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PaymentWindow.errors.unaceptableInvoice") + "</html>");
					// Invoice errors mark both number and serial, since the invoice is identified
					// by the pair.
					getInvoiceNumberTextField().setBorder(new LineBorder(Color.red, 2));
					getInvoiceSerialTextField().setBorder(new LineBorder(Color.red, 2));
					Toolkit.getDefaultToolkit().beep();
					
					return true;
				} 
				
				if (ErrorsHandler.getErrorAt(0).getItem().equals("issuedInvoice")) {
					getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PaymentWindow.errors.issuedInvoice") + "</html>");
					getInvoiceNumberTextField().setBorder(new LineBorder(Color.red, 2));
					getInvoiceSerialTextField().setBorder(new LineBorder(Color.red, 2));
					Toolkit.getDefaultToolkit().beep();
					
					return true;
				}
				
				
				if (ErrorsHandler.getErrorAt(0).getItem().equals("status")) {
					getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PaymentWindow.errors.status") + "</html>");
					getStatusComboBox().setBorder(new LineBorder(Color.red, 2));
					Toolkit.getDefaultToolkit().beep();
					
					return true;
				}
		        
				// An update error has no field to mark, so only the message and beep are given.
				if (ErrorsHandler.getErrorAt(0).getItem().equals("update")) {
					getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PaymentWindow.errors.update") + "</html>");
					Toolkit.getDefaultToolkit().beep();
							
					return true;
				}
			}
			
			return false;
		}
}
