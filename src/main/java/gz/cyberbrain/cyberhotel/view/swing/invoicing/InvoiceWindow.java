package gz.cyberbrain.cyberhotel.view.swing.invoicing;

import gz.cyberbrain.cyberhotel.controller.ConceptListAdapter;
import gz.cyberbrain.cyberhotel.controller.InvoiceListAdapter;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.PayerWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.AutofitTableColumns;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateRenderer;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.FloatDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.NumberEditor;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.OwesList;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.OwesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payable;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ToolsPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.text.Document;
import javax.swing.text.Position;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.table.DatePickerCellEditor;

/**
 * Interficie principal de facturas.
 */

public class InvoiceWindow extends ToolsWindow implements Payable, OwesList {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared instance returned by getInstance(). It is set back to null when the window closes.
	 */
	private static InvoiceWindow invoiceWindow = null;

	private JPanel jContentPane = null;
	private Serializable id = null;
	private Serializable payerId = null;

	private SaveAdapter saveAdapter = null;
	private javax.swing.JInternalFrame owner = null;

	private String dialogTitle = null;
	private String dialogMessage = null;

	private JPanel listPanel = null;
	private InfoPanel infoPanel = null;
	private JLabel findLabel = null;
	private JTextField findTextField = null;
	private JScrollPane listScrollPane = null;
	private JList invoicesList = null;
	private JLabel numLabel = null;
	private JTextField numTextField = null;
	private JLabel serialLabel = null;
	private JTextField serialTextField = null;
	private JLabel dateLabel = null;
	private JXDatePicker dateTextField = null;
	private JLabel shipperCifLabel = null;
	private JTextField shipperCifTextField = null;
	private JLabel shipperNameLabel = null;
	private JTextField shipperNameTextField = null;
	private JLabel shipperStreetLabel = null;
	private JTextField shipperStreetTextField = null;
	private JLabel payerLabel = null;
	private JLabel payModeLabel = null;
	private JComboBox payModeComboBox = null;
	private JLabel subtotalLabel = null;
	private JTextField subtotalTextField = null;
	private JLabel vatLabel = null;
	private JTextField vatTextField = null;
	private JLabel totalLabel = null;
	private JTextField totalTextField = null;
	private JLabel statusLabel = null;
	private JComboBox statusComboBox = null;
	private JLabel observationsLabel = null;
	private JScrollPane observationsScrollPane = null;
	private JTextArea observationsTextArea = null;
	private JScrollPane owesScrollPane = null;
	private JLabel owesLabel = null;
	private JButton saveButton = null;
	private JButton exitButton = null;
	private JTable owesTable = null;
	private JTextField payerTextField = null;
	private JButton payerButton = null;

	private ToolsPanel toolsPanel = null;
	private JButton addButton = null;

	/**
	 * Owe rows shown in the table. Each row holds eight visible cells plus the owe id at index 8.
	 */
	private Object[][] owes = new Object[0][0];
	/**
	 * Index of the list row last mirrored to the tools panel, used to work out how many steps to
	 * take.
	 */
	private int current = 0;
	/**
	 * While true, a change in the list selection also steps the tools panel. fill() clears it so
	 * that a selection made by code does not step the panel.
	 */
	private boolean callNextOrPrevious = true;

	public InvoiceWindow() {
		// Arguments in JInternalFrame order: empty title, not resizable, closable, not
		// maximizable, iconifiable.
		super("", false, true, false, true);
		initialize();
		callNextOrPrevious = true;
	}
	
	/**
	 * Retorna a instancia da xanela de facturas e inicia-la en caso sexa nula.
	 * 
	 * @return instancia da xanela de facturas
	 */
	
	public static InvoiceWindow getInstance() {
		if (invoiceWindow == null) {
			invoiceWindow = new InvoiceWindow();
		}
		return invoiceWindow;
	}

	/**
	 * Establece o identificador da factura.
	 * 
	 * @param id
	 *            identificador da factura
	 */

	public void setId(Serializable id) {
		this.id = id;
	}

	/**
	 * Retorna o identificador da factura.
	 * 
	 * @return identificador da factura
	 */

	public Serializable getId() {
		return id;
	}

	/**
	 * Establece o identificador do cliente que paga a factura.
	 * 
	 * @param payerId
	 *            identificador do cliente
	 */

	public void setPayerId(Serializable payerId) {
		this.payerId = payerId;
	}

	/**
	 * Retorna o identificador do cliente que paga a factura.
	 * 
	 * @return identificador do cliente
	 */

	public Serializable getPayerId() {
		return payerId;
	}

	/**
	 * Establece información sobre o cliente que paga a factura.
	 * 
	 * @param payerId
	 *            identificador do cliente.
	 * @param payerText
	 *            texto identificativo.
	 */

	public void setPayer(Serializable payerId, String payerText) {
		getPayerTextField().setText(payerText);
		setPayerId(payerId);
	}

	/**
	 * Asigna o controlador para as accións de alta, baixa, lectura, actualización e
	 * busca.
	 * 
	 * @param saveAdapter
	 *            controlador para as accións.
	 */

	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}

	/**
	 * Retorna o controlador para as accións de alta, baixa, lectura,
	 * actualización e busca.
	 * 
	 * @return controlador para as accións.
	 */

	public SaveAdapter getAdapter() {
		return saveAdapter;
	}

	/**
	 * Retorna ao gestor de frames internos.
	 * 
	 * @return xestor de frames internos
	 */

	public javax.swing.JInternalFrame getOwner() {
		return owner;
	}

	/**
	 * Asigna o xestor de frames internos.
	 * 
	 * @param owner
	 *            xestor de frames internos
	 */

	public void setOwner(javax.swing.JInternalFrame owner) {
		this.owner = owner;
	}

	/**
	 * Retorna o texto do dialogMessage de advertencia.
	 * 
	 * @return mensaxe de dialogMessage
	 */

	public String getDialogMessage() {
		return dialogMessage;
	}

	/**
	 * Establece o texto do dialogMessage de advertencia.
	 * 
	 * @param dialogMessage
	 *            mensaxe de dialogMessage
	 */

	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}

	/**
	 * Retorna o texto da barra de título do dialogMessage de advertencia.
	 * 
	 * @return título do dialogMessage
	 */

	public String getDialogTitle() {
		return dialogTitle;
	}

	/**
	 * Establece o texto da barra de título do dialogMessage de advertencia.
	 * 
	 * @param dialogTitle
	 *            título do dialogMessage
	 */

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	/**
	 * Retorna o panel de ferramentas.
	 * 
	 * @return panel de ferramentas
	 */

	private ToolsPanel getToolsPanel() {
		if (toolsPanel == null) {
			toolsPanel = new ToolsPanel(this, new InvoiceListAdapter());
			toolsPanel.setBounds(new java.awt.Rectangle(226, 535,
					getWidth(), 50));
		}
		return toolsPanel;
	}

	/**
	 * Inicializa a xanela principal.
	 */

	private void initialize() {
		this.setSize(866, 625);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setDefaultCloseOperation(javax.swing.JInternalFrame.DISPOSE_ON_CLOSE);
		// When the frame closes, the form is emptied and locked, the tools panel is reset, and the
		// shared instance is dropped so that the next getInstance() builds a new window.
		addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			public void internalFrameClosed(
					javax.swing.event.InternalFrameEvent evt) {
				InvoiceWindow.getInstance().clean();
				InvoiceWindow.getInstance().lock();
				getToolsPanel().reset();
				invoiceWindow = null;
			}
		});
		// The window starts in read-only mode.
		lock();
	}

	/**
	 * Retonra o panel principal.
	 * 
	 * @return panel principal
	 */

	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {
			owesLabel = new javax.swing.JLabel();
			owesLabel.setBounds(new java.awt.Rectangle(227,
					306, 49, 16));
			owesLabel.setText(Locale.get("InvoiceWindow.owesLabel"));
			observationsLabel = new javax.swing.JLabel();
			observationsLabel.setText(Locale
					.get("InvoiceWindow.observationsLabel"));
			observationsLabel.setBounds(new java.awt.Rectangle(227,
					213, 97, 16));
			statusLabel = new javax.swing.JLabel();
			statusLabel.setBounds(new java.awt.Rectangle(670,
					188, 62, 16));
			statusLabel.setText(Locale.get("InvoiceWindow.statusLabel"));
			totalLabel = new javax.swing.JLabel();
			totalLabel.setBounds(new java.awt.Rectangle(478,
					188, 43, 16));
			totalLabel.setText(Locale.get("InvoiceWindow.totalLabel"));
			vatLabel = new javax.swing.JLabel();
			vatLabel.setBounds(new java.awt.Rectangle(370, 188,
					38, 16));
			vatLabel.setText(Locale.get("InvoiceWindow.vatLabel"));
			subtotalLabel = new javax.swing.JLabel();
			subtotalLabel.setBounds(new java.awt.Rectangle(228,
					188, 49, 16));
			subtotalLabel.setText(Locale.get("InvoiceWindow.subtotalLabel"));
			payModeLabel = new javax.swing.JLabel();
			payModeLabel.setBounds(new java.awt.Rectangle(670,
					160, 62, 16));
			payModeLabel.setText(Locale.get("InvoiceWindow.payModeLabel"));
			payerLabel = new javax.swing.JLabel();
			payerLabel.setBounds(new java.awt.Rectangle(228,
					160, 49, 16));
			payerLabel.setText(Locale.get("InvoiceWindow.payerLabel"));
			shipperStreetLabel = new javax.swing.JLabel();
			shipperStreetLabel.setBounds(new java.awt.Rectangle(369,
					116, 49, 16));
			shipperStreetLabel.setText(Locale.get("InvoiceWindow.shipperStreetLabel"));
			shipperNameLabel = new javax.swing.JLabel();
			shipperNameLabel.setBounds(new java.awt.Rectangle(369,
					86, 49, 16));
			shipperNameLabel.setText(Locale.get("InvoiceWindow.shipperNameLabel"));
			shipperCifLabel = new javax.swing.JLabel();
			shipperCifLabel.setBounds(new java.awt.Rectangle(227,
					88, 49, 16));
			shipperCifLabel.setText(Locale.get("InvoiceWindow.shipperCifLabel"));
			dateLabel = new javax.swing.JLabel();
			dateLabel.setBounds(new java.awt.Rectangle(721, 61,
					38, 16));
			dateLabel.setText(Locale.get("InvoiceWindow.dateLabel"));
			serialLabel = new javax.swing.JLabel();
			serialLabel.setBounds(new java.awt.Rectangle(369,
					61, 49, 16));
			serialLabel.setText(Locale.get("InvoiceWindow.serialLabel"));
			numLabel = new javax.swing.JLabel();
			numLabel.setBounds(new java.awt.Rectangle(227, 61,
					49, 16));
			numLabel.setText(Locale.get("InvoiceWindow.numLabel"));
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getListPanel(), null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(numLabel, null);
			jContentPane.add(getNumTextField(), null);
			jContentPane.add(serialLabel, null);
			jContentPane.add(getSerialTextField(), null);
			jContentPane.add(dateLabel, null);
			jContentPane.add(getDateTextField(), null);
			jContentPane.add(shipperCifLabel, null);
			jContentPane.add(getShipperCifTextField(), null);
			jContentPane.add(shipperNameLabel, null);
			jContentPane.add(getShipperNameTextField(), null);
			jContentPane.add(shipperStreetLabel, null);
			jContentPane.add(getShipperStreetTextField(), null);
			jContentPane.add(payerLabel, null);
			jContentPane.add(payModeLabel, null);
			jContentPane.add(getPayModeComboBox(), null);
			jContentPane.add(subtotalLabel, null);
			jContentPane.add(getSubtotalTextField(), null);
			jContentPane.add(vatLabel, null);
			jContentPane.add(getVatTextField(), null);
			jContentPane.add(totalLabel, null);
			jContentPane.add(getTotalTextField(), null);
			jContentPane.add(statusLabel, null);
			jContentPane.add(getStatusComboBox(), null);
			jContentPane.add(getObservationsScrollPane(), null);
			jContentPane.add(getOwesScrollPane(), null);
			jContentPane.add(owesLabel, null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getExitButton(), null);
			jContentPane.add(getPayerTextField(), null);
			jContentPane.add(getPayerButton(), null);
			jContentPane.add(observationsLabel, null);
			jContentPane.add(getToolsPanel(), null);
			jContentPane.add(getAddButton(), null);
		}
		return jContentPane;
	}

	/**
	 * Retorna o panel de facturas.
	 * 
	 * @return panel de facturas
	 */

	private JPanel getListPanel() {
		if (listPanel == null) {
			findLabel = new JLabel();
			findLabel.setBounds(new java.awt.Rectangle(8, 10, 46, 16));
			findLabel.setText(Locale.get("InvoiceWindow.findLabel"));
			listPanel = new JPanel();
			listPanel.setLayout(null);
			listPanel.setBounds(new java.awt.Rectangle(0, 50, 218,
					543));
			listPanel.add(findLabel, null);
			listPanel.add(getFindTextField(), null);
			listPanel.add(getListScrollPane(), null);
		}
		return listPanel;
	}

	/**
	 * Retorna o panel de información.
	 * 
	 * @return panel de información
	 */

	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(new java.awt.Rectangle(0, 0, getWidth(), 50));
		}
		return infoPanel;
	}

	/**
	 * Reemplaza o panel de información.
	 * 
	 * @param ipanel
	 *            panel de información
	 */

	public void setInfoPanel(InfoPanel ipanel) {
		// jContentPane must already exist, which the constructor ensures through initialize().
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	/**
	 * Retorna a caixa de texto no que se realiza a busca.
	 * 
	 * @return caixa de texto de busca
	 */

	private JTextField getFindTextField() {
		if (findTextField == null) {
			findTextField = new JTextField();
			findTextField.setBounds(new java.awt.Rectangle(72, 9,
					138, 20));
			findTextField
					.addKeyListener(new java.awt.event.KeyAdapter() {
						public void keyPressed(java.awt.event.KeyEvent e) {
							String text = findTextField.getText();
							try {
								// keyPressed runs before the typed key reaches the field, so the
								// text read above does not yet include it. Backspace therefore
								// searches for the text minus its last character, and any other
								// key searches for the text plus the typed character.
								if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE
										&& text.length() != 0) {
									getInvoicesList()
											.setSelectedIndex(
													getInvoicesList()
															.getNextMatch(
																	text
																			.substring(
																					0,
																					text
																							.length() - 1),
																	0,
																	Position.Bias.Forward));
								} else {
									getInvoicesList()
											.setSelectedIndex(
													getInvoicesList()
															.getNextMatch(
																	text
																			+ e.getKeyChar(),
																	0,
																	Position.Bias.Forward));
								}
							} catch (IllegalArgumentException f) {
								// nothing to do
							}
						}
					});
		}
		return findTextField;
	}

	/**
	 * Retorna o panel de desprazamento para a lista de facturas.
	 * Crea-la se non existe.
	 * 
	 * @return panel de desprazamento
	 */

	private JScrollPane getListScrollPane() {
		if (listScrollPane == null) {
			listScrollPane = new JScrollPane();
			listScrollPane.setBounds(new java.awt.Rectangle(8, 34,
					202, 500));
			listScrollPane.setViewportView(getInvoicesList());
		}
		return listScrollPane;
	}

	/**
	 * Carga a lista de facturas.
	 */

	private void loadList() {
		// A new model replaces the old one, which clears the selection and makes the list listener
		// select the first row.
		DefaultListModel model = new DefaultListModel();
		Vector data = new InvoiceListAdapter().load();
		for (int i = 0; i < data.size(); i++) {
			model.add(i, data.elementAt(i));
		}
		invoicesList.setModel(model);
	}

	/**
	 * Retorna a lista de facturas.
	 * 
	 * @return lista de facturas
	 */

	private JList getInvoicesList() {
		if (invoicesList == null) {
			invoicesList = new JList();
			loadList();
			invoicesList
					.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
						public void valueChanged(
								javax.swing.event.ListSelectionEvent evt) {
							// When the user picks a row directly, the tools panel is stepped next
							// or previous once per row moved so that it tracks the list. For
							// example, moving from row 2 to row 5 calls next() three times. When
							// the selection was changed by fill(), the flag is false and no
							// stepping is done.
							if (callNextOrPrevious) {
								for (int i = 0; i < Math
										.abs(invoicesList
												.getSelectedIndex()
												- current); i++) {
									if (current < invoicesList
											.getSelectedIndex()) {
										getToolsPanel().next();
									} else {
										getToolsPanel().previous();
									}
								}
							}
							current = invoicesList.getSelectedIndex();
							// A selection of -1 means nothing is selected, for example right after
							// loadList replaces the model. In that case the first row is selected.
							if (current == -1) {
								invoicesList.setSelectedIndex(0);
								current = 0;
							}
							// owes is emptied before fill() runs, because fill() calls
							// setOwesList, which appends. Without this, the previous invoice's
							// rows would stay in the table.
							owes = null;
							owes = new Object[0][0];
							fill(new InvoiceListAdapter()
									.find(((TextItem) invoicesList
											.getSelectedValue()).getId()));
							setId(((TextItem) invoicesList.getSelectedValue())
									.getId());
							callNextOrPrevious = true;
						}
					});
		}
		return invoicesList;
	}

	/**
	 * Retorna a caixa de texto para o número da factura. Crea-la se ste non
	 * existe.
	 * 
	 * @return caixa de texto para o número da factura
	 */

	private JTextField getNumTextField() {
		if (numTextField == null) {
			javax.swing.text.Document integerDocument = new IntegerDocument(16);
			numTextField = new JTextField(integerDocument, "", 16);
			numTextField.setBounds(new java.awt.Rectangle(281, 59,
					82, 20));
		}
		return numTextField;
	}

	/**
	 * Retorna a caixa de texto para a serie da factura. Crea-la se ste non
	 * existe.
	 * 
	 * @return caixa de texto para a serie
	 */

	private JTextField getSerialTextField() {
		if (serialTextField == null) {
			serialTextField = new JTextField();
			serialTextField.setBounds(new java.awt.Rectangle(424,
					59, 39, 20));
		}
		return serialTextField;
	}

	/**
	 * Retorna a caixa de texto para a fecha de emisión da factura. Crea-la se ste
	 * non existe.
	 * 
	 * @return caixa de texto para a fecha
	 */

	private JXDatePicker getDateTextField() {
		if (dateTextField == null) {
			dateTextField = new JXDatePicker();
			dateTextField.setBounds(new java.awt.Rectangle(763,
					59, 84, 20));
			// The date is shown and parsed in the short date format of the default locale.
			DateFormat[] df = { DateFormat.getDateInstance(DateFormat.SHORT) };
			dateTextField.setFormats(df);
		}
		return dateTextField;
	}

	/**
	 * Retorna a caixa de texto para o CIF ou NIF do remitente. Crea-la se ste
	 * non existe.
	 * 
	 * @return caixa de texto para o CIF ou NIF
	 */

	private JTextField getShipperCifTextField() {
		if (shipperCifTextField == null) {
			shipperCifTextField = new JTextField();
			shipperCifTextField.setBounds(new java.awt.Rectangle(281,
					87, 82, 20));
		}
		return shipperCifTextField;
	}

	/**
	 * Retorna a caixa de texto para o nome do remitente. Crea-la se ste non
	 * existe.
	 * 
	 * @return caixa de texto para o nome
	 */

	private JTextField getShipperNameTextField() {
		if (shipperNameTextField == null) {
			shipperNameTextField = new JTextField();
			shipperNameTextField.setBounds(new java.awt.Rectangle(424,
					87, 422, 20));
		}
		return shipperNameTextField;
	}

	/**
	 * Retorna a caixa de texto para o dirección do remitente. Crea-la se ste
	 * non existe.
	 * 
	 * @return caixa de texto para o dirección
	 */

	private JTextField getShipperStreetTextField() {
		if (shipperStreetTextField == null) {
			shipperStreetTextField = new JTextField();
			shipperStreetTextField.setBounds(new java.awt.Rectangle(424, 115,
					422, 20));
		}
		return shipperStreetTextField;
	}

	/**
	 * Retorna a lista de tipos de pagamento. Crea-la se ste non existe.
	 * 
	 * @return lista de tipos de pagamento
	 */

	private JComboBox getPayModeComboBox() {
		if (payModeComboBox == null) {
			payModeComboBox = new JComboBox();
			payModeComboBox.setBounds(new java.awt.Rectangle(739,
					159, 108, 19));
			payModeComboBox.addItem(Locale.get("InvoiceWindow.payModeComboBox.item0"));
			payModeComboBox.addItem(Locale.get("InvoiceWindow.payModeComboBox.item1"));
			payModeComboBox.addItem(Locale.get("InvoiceWindow.payModeComboBox.item2"));
		}
		return payModeComboBox;
	}

	/**
	 * Retorna a caixa de texto para o importe antes de taxas. Crea-la se ste
	 * non existe.
	 * 
	 * @return caixa de texto para o importe
	 */

	private JTextField getSubtotalTextField() {
		if (subtotalTextField == null) {
			Document floatDocument = new FloatDocument();
			subtotalTextField = new JTextField(floatDocument, "", 16);
			subtotalTextField.setBounds(new java.awt.Rectangle(282,
					185, 81, 20));
			subtotalTextField.setText("0");
			subtotalTextField
					.addFocusListener(new java.awt.event.FocusListener() {
						public void focusLost(FocusEvent e) {
							// An empty amount is restored to "0" when the field loses focus, so
							// the save button does not send empty text for it.
							if (subtotalTextField.getText().trim().equals("")) {
								subtotalTextField.setText("0");
							}
						}

						public void focusGained(
								java.awt.event.FocusEvent evt) {
						}
					});
		}
		return subtotalTextField;
	}

	/**
	 * Retorna a caixa de texto para o importe dos taxas. Crea-la se ste non
	 * existe.
	 * 
	 * @return caixa de texto para o importe
	 */

	private JTextField getVatTextField() {
		if (vatTextField == null) {
			Document floatDocument = new FloatDocument();
			vatTextField = new JTextField(floatDocument, "", 16);
			vatTextField.setBounds(new java.awt.Rectangle(425,
					185, 50, 20));
			vatTextField.setText("0");
			vatTextField.addFocusListener(new java.awt.event.FocusListener() {
				public void focusLost(FocusEvent e) {
					if (vatTextField.getText().trim().equals("")) {
						vatTextField.setText("0");
					}
				}

				public void focusGained(java.awt.event.FocusEvent evt) {
				}
			});
		}
		return vatTextField;
	}

	/**
	 * Retorna a caixa de texto para o importe total. Crea-la se ste non
	 * existe.
	 * 
	 * @return caixa de texto para o importe
	 */

	private JTextField getTotalTextField() {
		if (totalTextField == null) {
			Document floatDocument = new FloatDocument();
			totalTextField = new JTextField(floatDocument, "", 16);
			totalTextField.setBounds(new java.awt.Rectangle(530,
					185, 85, 20));
			totalTextField.setText("0");
			totalTextField.addFocusListener(new java.awt.event.FocusListener() {
				public void focusLost(FocusEvent e) {
					if (totalTextField.getText().trim().equals("")) {
						totalTextField.setText("0");
					}
				}

				public void focusGained(java.awt.event.FocusEvent evt) {
				}
			});
		}
		return totalTextField;
	}

	/**
	 * Retorna a lista de estados de pagamento. Crea-la se ste non existe.
	 * 
	 * @return lista de estados de pagamento
	 */

	private JComboBox getStatusComboBox() {
		if (statusComboBox == null) {
			statusComboBox = new JComboBox();
			statusComboBox.setBounds(new java.awt.Rectangle(739,
					185, 108, 19));
			// Each TextItem pairs a fixed stored word with its translated display text.
			statusComboBox.addItem(new TextItem("Pendente", Locale.get("InvoiceWindow.statusComboBox.outstanding")));
			statusComboBox.addItem(new TextItem("Emitida", Locale.get("InvoiceWindow.statusComboBox.issued")));
		}
		return statusComboBox;
	}

	/**
	 * Retorna o panel de desprazamento para a caixa de texto de
	 * observaciones. Crear-lo se non existe.
	 * 
	 * @return panel de desprazamento para observaciones
	 */

	private JScrollPane getObservationsScrollPane() {
		if (observationsScrollPane == null) {
			observationsScrollPane = new JScrollPane();
			observationsScrollPane.setBounds(new java.awt.Rectangle(226,
					238, 623, 57));
			observationsScrollPane
					.setViewportView(getObservationsTextArea());
		}
		return observationsScrollPane;
	}

	/**
	 * Retorna a caixa de texto para observaciones. Crear-la se non existe.
	 * 
	 * @return caixa de testo para observaciones
	 */

	private JTextArea getObservationsTextArea() {
		if (observationsTextArea == null) {
			observationsTextArea = new JTextArea();
		}
		return observationsTextArea;
	}

	/**
	 * Retorna o panel de desprazamento para a tabela de debes. Crear-lo se non
	 * existe.
	 * 
	 * @return panel de desprazamento para debes
	 */

	private JScrollPane getOwesScrollPane() {
		if (owesScrollPane == null) {
			owesScrollPane = new JScrollPane();
			owesScrollPane.setBounds(new java.awt.Rectangle(226,
					330, 623, 200));
			owesScrollPane.setViewportView(getOwesTable());
		}
		return owesScrollPane;
	}

	/**
	 * Retorna o elemento con o nome de "Gardar".
	 * 
	 * @return elemento de "Gardar"
	 */

	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new javax.swing.JButton();
			saveButton.setBounds(new java.awt.Rectangle(693, 552,
					71, 16));
			saveButton.setText(Locale.get("InvoiceWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					HashMap<String, Serializable> attrs = new HashMap<String, Serializable>();

					// The id is expected to be a String or null. A new, unsaved invoice sends
					// null.
					attrs.put("id", (String) getId());
					attrs.put("invoiceNumber", getNumTextField().getText());
					attrs.put("invoiceSerial", getSerialTextField().getText());
					Calendar date = Calendar.getInstance();
					date.setTime(getDateTextField().getDate());
					attrs.put("invoiceDate", date);
					attrs.put("shipperName", getShipperNameTextField().getText());
					attrs.put("shipperCif", getShipperCifTextField().getText());
					attrs.put("shipperStreet", getShipperStreetTextField().getText());
					attrs.put("payer", InvoiceWindow.getInstance().getPayerId());
					String payMode = null;
					// The indexes must match the order of the items added in getPayModeComboBox
					// and the reverse mapping in fill(). If nothing is selected (index -1),
					// payMode is sent as null.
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
					attrs.put("payMode", payMode);
					// A comma is turned into a dot so that a decimal typed with a comma reaches
					// the adapter in dot form. For example, "12,50" is sent as "12.50".
					attrs.put("subtotal", getSubtotalTextField().getText().replace(',', '.'));
					attrs.put("quotaVat", getVatTextField().getText().replace(',', '.'));
					attrs.put("total", getTotalTextField().getText().replace(',', '.'));
					String status = null;
					// Index 0 and 1 follow the order of the items in getStatusComboBox. The stored
					// value is this fixed word, not the displayed text.
					switch (getStatusComboBox().getSelectedIndex()) {
					case 0:
						status = "Pendente";
						break;
					case 1:
						status = "Emitida";
						break;
					}
					attrs.put("status", status);
					attrs.put("observations", getObservationsTextArea().getText());

					Vector<Long> oweNumbers = new Vector<Long>();
					for (int i = 0; i < getOwesTable().getRowCount(); i++) {
						// Column 8 of the model holds each owe's id as a Long. The ids are read in
						// table row order and sent with the invoice attributes.
						oweNumbers.add((Long) ((OwesTableModel) getOwesTable()
								.getModel()).getCustomValueAt(i, 8));
					}
					// save() runs first because inputErrors() reads the errors that save() leaves
					// in ErrorsHandler. The id is replaced by whatever save returns.
					setId(getAdapter().save(attrs, oweNumbers));

					if (!inputErrors()) {
						setDialogMessage(Locale
								.get("JOptionPane.InvoiceWindow.saveButton.message"));
						setDialogTitle(Locale
								.get("JOptionPane.InvoiceWindow.saveButton.title"));
						Object[] options = { Locale
								.get("JOptionPane.Ok") };
						// The dialog has a single option, so pressing it returns 0, which equals
						// YES_OPTION. Closing the dialog without pressing returns CLOSED_OPTION,
						// and the form is then left as it is.
						int n = JOptionPane.showOptionDialog(
								InvoiceWindow.getInstance(),
								getDialogMessage(), getDialogTitle(),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.INFORMATION_MESSAGE, null, options,
								options[0]);
						if (n == JOptionPane.YES_OPTION) {
							// Order after a successful save: empty the form, reload the invoice
							// list, return to read-only mode, and reset the tools panel.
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
	 * Retorna o elemento con o nome de "Saida".
	 * 
	 * @return elemento de "Saida"
	 */

	private JButton getExitButton() {
		if (exitButton == null) {
			exitButton = new javax.swing.JButton();
			exitButton.setBounds(new java.awt.Rectangle(778, 552,
					71, 16));
			exitButton.setText(Locale.get("InvoiceWindow.exitButton"));
			exitButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// dispose() fires the closed listener while the shared instance is still set.
					// The instance is then cleared.
					InvoiceWindow.getInstance().dispose();
					invoiceWindow = null;
				}
			});
		}
		return exitButton;
	}

	/**
	 * Cargar os datos da tabela dos debes.
	 * 
	 * @return datos para a tabela dos debes
	 */

	private Object[][] loadData() {
		return owes;
	}

	/**
	 * Cargar os nombres das columnas da tabela de debes.
	 * 
	 * @return nombres para os columnas da tabela de debes
	 */

	private String[] loadTitles() {
		String[] titles = {
				Locale.get("InvoiceWindow.owesTable.firstColumn.title"),
				Locale.get("InvoiceWindow.owesTable.secondColumn.title"),
				Locale.get("InvoiceWindow.owesTable.thirdColumn.title"),
				Locale.get("InvoiceWindow.owesTable.fourthColumn.title"),
				Locale.get("InvoiceWindow.owesTable.fifthColumn.title"),
				Locale.get("InvoiceWindow.owesTable.sixthColumn.title"),
				Locale.get("InvoiceWindow.owesTable.seventhColumn.title"),
				Locale.get("InvoiceWindow.owesTable.eighthColumn.title") };
		return titles;
	}

	/**
	 * Recibe a tabla de conceptos e ponlle unha fila baleira, a anterior ao
	 * atopado.
	 * 
	 * @return conceptos
	 */

	private Vector getConcepts() {
		// A new copy is loaded on every call, so each table refresh picks up the current concepts.
		Vector concepts = (Vector) (new ConceptListAdapter().load());
		// A blank first entry lets the combo box show no concept selected.
		concepts.insertElementAt(new TextItem(new String(""), ""), 0);
		return concepts;
	}

	/**
	 * Recibe a tabla de habitacions e ponlle unha fila baleira, a anterior ao
	 * atopado.
	 * 
	 * @return habitacions
	 */

	private Vector getRooms() {
		Vector rooms = (Vector) (new RoomListAdapter().load());
		rooms.insertElementAt(new TextItem(new String(""), ""), 0);
		return rooms;
	}

	/**
	 * Recibe a tabla de particulares e ponlle unha fila baleira, a anterior ao
	 * atopado.
	 * 
	 * @return particulares
	 */

	private Vector getParticulars() {
		Vector particulars = (Vector) (new ParticularListAdapter().load());
		// Unlike the rooms and concepts lists, the blank first entry here uses a Long 0 as its id
		// instead of an empty string.
		particulars.insertElementAt(new TextItem(new Long(0), ""), 0);
		return particulars;
	}

	/**
	 * Recibe os tipos de estados posibles para os debes.
	 * 
	 * @return tipos de estados posibles
	 */

	private Vector getOwesStatus() {
		Vector<TextItem> status = new Vector<TextItem>();
		status.add(new TextItem("Pendente", Locale
				.get("OwesDialog.statusComboBox.outstanding")));
		status.add(new TextItem("Facturado", Locale
				.get("OwesDialog.statusComboBox.billed")));
		return status;
	}

	/**
	 * Retorna a tabla de debes. Crea-la se ste non existe.
	 * 
	 * @return tabla de debes
	 */

	private JTable getOwesTable() {
		if (owesTable == null) {
			owesTable = new JTable() {
				private static final long serialVersionUID = 1L;
				// No cell can be edited while this returns false, so the column editors set below
				// only take effect if this rule changes.
				public boolean isCellEditable(int row, int col) {
					return false;
				}
			};
			// setModel rebuilds the column model when columns are created from the model. Editors
			// and renderers are lost at that point, so they must be set after every model change.
			owesTable.setModel(new OwesTableModel(loadData(), loadTitles()));
			owesTable.getColumnModel().getColumn(0).setCellEditor(
					new DatePickerCellEditor(DateFormat
							.getDateInstance(DateFormat.SHORT)));
			owesTable.getColumnModel().getColumn(0).setCellRenderer(
					new DateRenderer());
			owesTable.getColumnModel().getColumn(1).setCellEditor(
					new DefaultCellEditor(new JComboBox(getRooms())));
			owesTable.getColumnModel().getColumn(2).setCellEditor(
					new DefaultCellEditor(new JComboBox(getParticulars())));
			owesTable.getColumnModel().getColumn(3).setCellEditor(
					new DefaultCellEditor(new JComboBox(getConcepts())));
			owesTable.getColumnModel().getColumn(4).setCellEditor(
					new NumberEditor());
			owesTable.getColumnModel().getColumn(5).setCellEditor(
					new NumberEditor());
			owesTable.getColumnModel().getColumn(6).setCellEditor(
					new NumberEditor());
			owesTable.getColumnModel().getColumn(7).setCellEditor(
					new DefaultCellEditor(new JComboBox(getOwesStatus())));
			owesTable.getModel().addTableModelListener(
					new TableModelListener() {
						public void tableChanged(TableModelEvent e) {
						}
					});
			// Column widths are fitted again after the model is set. refreshOwesTable repeats this
			// for every new model.
			AutofitTableColumns.autoResizeTable(owesTable, true);
		}
		return owesTable;
	}

	/**
	 * Retorna a caixa de texto con o nome do cliente que paga. Crea-la se ste
	 * non existe.
	 * 
	 * @return caixa de texto para o pagador
	 */

	private JTextField getPayerTextField() {
		if (payerTextField == null) {
			payerTextField = new JTextField();
			payerTextField.setBounds(new java.awt.Rectangle(282,
					160, 333, 20));
			payerTextField.setEditable(false);
		}
		return payerTextField;
	}

	/**
	 * Retorna o botom que lanza unha ventá de selección do pagador. Crea-la se
	 * ste non existe.
	 * 
	 * @return botom de busca do pagador
	 */

	private JButton getPayerButton() {
		if (payerButton == null) {
			payerButton = new javax.swing.JButton();
			payerButton.setBounds(new java.awt.Rectangle(619,
					160, 34, 20));
			payerButton.setText(Locale.get("InvoiceWindow.payerButton"));
			payerButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// This window is passed to the payer window as its observer.
					PayerWindow payerWindow = new PayerWindow();
					payerWindow.setObserver(InvoiceWindow.getInstance());
					payerWindow.setVisible(true);
				}
			});
		}
		return payerButton;
	}

	/**
	 * Limpa as marcas de erro dos campos.
	 */

	public void cleanErrors() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getNumTextField().setBorder(UIManager.getBorder("TextField.border"));
		getSerialTextField().setBorder(
				UIManager.getBorder("TextField.border"));
		getPayerTextField().setBorder(
				UIManager.getBorder("TextField.border"));
		getOwesTable().setBorder(UIManager.getBorder("Table.border"));
	}

	/**
	 * Pasa ao modo de só lectura.
	 */

	public void lock() {
		getNumTextField().setEditable(false);
		getSerialTextField().setEditable(false);
		getDateTextField().setEditable(false);
		getShipperCifTextField().setEditable(false);
		getShipperNameTextField().setEditable(false);
		getShipperStreetTextField().setEditable(false);
		getPayerButton().setEnabled(false);
		getPayModeComboBox().setEnabled(false);
		getSubtotalTextField().setEditable(false);
		getVatTextField().setEditable(false);
		getTotalTextField().setEditable(false);
		getStatusComboBox().setEnabled(false);
		getObservationsTextArea().setEditable(false);
		getAddButton().setEnabled(false);
		getSaveButton().setEnabled(false);
	}

	/**
	 * Mostra as posibles mensaxes de error.
	 */

	public boolean showErrors() {
		// Returns true when an error was found and shown on the form.
		return inputErrors();
	}

	/**
	 * Pasa ao modo de edición.
	 */

	public void unlock() {
		getNumTextField().setEditable(true);
		getSerialTextField().setEditable(true);
		getDateTextField().setEditable(true);
		getShipperCifTextField().setEditable(true);
		getShipperNameTextField().setEditable(true);
		getShipperStreetTextField().setEditable(true);
		getPayerButton().setEnabled(true);
		getPayModeComboBox().setEnabled(true);
		getSubtotalTextField().setEditable(true);
		getVatTextField().setEditable(true);
		getTotalTextField().setEditable(true);
		getStatusComboBox().setEnabled(true);
		getObservationsTextArea().setEditable(true);
		getAddButton().setEnabled(true);
		getSaveButton().setEnabled(true);
	}

	/**
	 * Actualiza a lista de facturas
	 */

	public void update() {
		loadList();
	}

	/**
	 * Limpa os formularios.
	 */

	public void clean() {
		getNumTextField().setText("");
		getSerialTextField().setText("");
		// A cleaned form defaults to today's date, not an empty date.
		getDateTextField().setDate(Calendar.getInstance().getTime());
		getShipperCifTextField().setText("");
		getShipperNameTextField().setText("");
		getShipperStreetTextField().setText("");
		getPayerTextField().setText("");
		// Besides clearing the text, this sets payerId to null, so a cleaned form sends no payer.
		setPayer(null, null);
		getPayModeComboBox().setSelectedIndex(0);
		getStatusComboBox().setSelectedIndex(0);
		getSubtotalTextField().setText("0");
		getVatTextField().setText("0");
		getTotalTextField().setText("0");
		getObservationsTextArea().setText("");
		// The owes rows are emptied and the table is rebuilt so that the next setOwesList starts
		// from nothing.
		owes = new Object[0][0];
		refreshOwesTable();
	}

	/**
	 * Enche os campos co conxunto de datos.
	 * 
	 * @param fields
	 *            conxunto de datos
	 */

	public void fill(java.util.HashMap fields) {
		setId((String) fields.get("id"));
		// The flag is cleared so that the selection change below does not step the tools panel a
		// second time. The list listener sets it back to true once it has run.
		callNextOrPrevious = false;
		// getNextMatch compares by prefix against each item's string form, so the row selected is
		// the first whose text starts with the id. If the id is already the selected row, the
		// selection does not change and the listener does not fire again.
		getInvoicesList().setSelectedIndex(
				getInvoicesList().getNextMatch((String) getId(), 0,
						Position.Bias.Forward));
		setOwesList((Object[][]) fields.get("invoiceOwes"));
		refreshOwesTable();
		// invoiceNumber arrives as a Long, and the amounts arrive as BigDecimal, so their toString
		// values fill the text fields.
		getNumTextField().setText(((Long) fields.get("invoiceNumber")).toString());
		getSerialTextField().setText((String) fields.get("invoiceSerial"));
		getDateTextField().setDate(((Calendar) fields.get("invoiceDate")).getTime());
		getShipperNameTextField().setText((String) fields.get("shipperName"));
		getShipperCifTextField().setText((String) fields.get("shipperCif"));
		getShipperStreetTextField().setText((String) fields.get("shipperStreet"));
		getPayerTextField().setText(((TextItem) fields.get("payer")).getText());
		// Both the visible text and payerId come from the same TextItem, so the pair stays
		// consistent.
		setPayer(((TextItem) fields.get("payer")).getId(),
				((TextItem) fields.get("payer")).getText());
		// payMode and status are matched against the same fixed words used by the save button. A
		// value matching none of them leaves the current selection unchanged.
		if (((String) fields.get("payMode")).equals("Contado"))
			getPayModeComboBox().setSelectedIndex(0);
		if (((String) fields.get("payMode")).equals("Tarxeta"))
			getPayModeComboBox().setSelectedIndex(1);
		if (((String) fields.get("payMode")).equals("Bono"))
			getPayModeComboBox().setSelectedIndex(2);
		getSubtotalTextField().setText(((BigDecimal) fields.get("subtotal")).toString());
		getVatTextField().setText(((BigDecimal) fields.get("quotaVat")).toString());
		getTotalTextField().setText(((BigDecimal) fields.get("total")).toString());
		if (((String) fields.get("status")).equals("Pendente"))
			getStatusComboBox().setSelectedIndex(0);
		if (((String) fields.get("status")).equals("Emitida"))
			getStatusComboBox().setSelectedIndex(1);
		getObservationsTextArea().setText((String) fields.get("observations"));
	}

	/**
	 * Retorna o elemento con o nome de "Engadir".
	 * 
	 * @return elemento de "Engadir"
	 */

	private JButton getAddButton() {
		if (addButton == null) {
			addButton = new javax.swing.JButton();
			addButton.setBounds(new java.awt.Rectangle(766, 306,
					81, 16));
			addButton.setText(Locale.get("InvoiceWindow.addButton"));
			addButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// This window is passed to the owe dialog as its observer.
					OwesDialog owesDialog = new OwesDialog();
					owesDialog.setObserver(InvoiceWindow.getInstance());
					owesDialog.setVisible(true);
				}
			});
		}
		return addButton;
	}

	/**
	 * Refresca a interface da tabla de debes.
	 */

	private void refreshOwesTable() {
		// Same sequence as in getOwesTable. Column editors and the renderer must follow setModel,
		// because a new model replaces the columns that carried them.
		owesTable.setModel(new OwesTableModel(loadData(), loadTitles()));
		owesTable.getColumnModel().getColumn(0).setCellEditor(
				new DatePickerCellEditor(DateFormat
						.getDateInstance(DateFormat.SHORT)));
		owesTable.getColumnModel().getColumn(0).setCellRenderer(
				new DateRenderer());
		owesTable.getColumnModel().getColumn(1).setCellEditor(
				new DefaultCellEditor(new JComboBox(getRooms())));
		owesTable.getColumnModel().getColumn(2).setCellEditor(
				new DefaultCellEditor(new JComboBox(getParticulars())));
		owesTable.getColumnModel().getColumn(3).setCellEditor(
				new DefaultCellEditor(new JComboBox(getConcepts())));
		owesTable.getColumnModel().getColumn(4).setCellEditor(
				new NumberEditor());
		owesTable.getColumnModel().getColumn(5).setCellEditor(
				new NumberEditor());
		owesTable.getColumnModel().getColumn(6).setCellEditor(
				new NumberEditor());
		owesTable.getColumnModel().getColumn(7).setCellEditor(
				new DefaultCellEditor(new JComboBox(getOwesStatus())));
		owesTable.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
			}
		});
		AutofitTableColumns.autoResizeTable(owesTable, true);
		owesTable.repaint();
	}

	/**
	 * Engade á lista de cargos os que aínda non estean nela.
	 */

	public void setOwesList(Object[][] owes) {
		Object[][] newOwes;

		int newLength = 0;
		for (int i = 0; i < owes.length; i++) {
			// Duplicates are checked only against the rows held before this call. Two rows with
			// the same id in the same incoming array are therefore both added.
			if (!repeatedOwe((Long) owes[i][8])) {
				newLength++;
			}
		}

		// Each row is one column wider than the table: the eight visible columns plus a ninth
		// cell, index 8, that holds the owe id. For example, 3 held rows plus 2 incoming rows, one
		// of them already held, gives a 4 by 9 array.
		newOwes = new Object[this.owes.length + newLength][this
				.getOwesTable().getColumnCount() + 1];

		int oldSize = this.owes.length;
		for (int i = 0; i < oldSize; i++) {
			for (int j = 0; j < this.getOwesTable().getColumnCount() + 1; j++) {
				newOwes[i][j] = this.owes[i][j];
			}
		}
		int k = 0;
		for (int i = 0; i < owes.length; i++) {
			if (!repeatedOwe((Long) owes[i][8])) {
				for (int j = 0; j < this.getOwesTable().getColumnCount() + 1; j++) {
					newOwes[oldSize + k][j] = owes[i][j];
				}
				k++;
			}
		}

		this.owes = null;
		this.owes = newOwes;
		refreshOwesTable();
	}

	/**
	 * Informa se un cargo xa se atopa na lista de cargos.
	 */

	private boolean repeatedOwe(Long id) {
		for (int i = 0; i < owes.length; i++) {
			// The == test matches a null id against a null cell. The equals test compares Long
			// values, because two Long objects with the same value need not be the same object.
			if (owes[i][8] == id || (id != null && id.equals(owes[i][8]))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Comproba o primeiro erro rexistrado e marca o campo correspondente.
	 * Retorna true se houbo algún erro.
	 */

	private boolean inputErrors() {
		// Only the first recorded error is examined. Its field is marked in red, a message is
		// shown and a beep is sounded. If the first error's item matches none of the names below,
		// false is returned even though errors exist.
		if (!ErrorsHandler.getErrors().isEmpty()) {
			if ((ErrorsHandler.getErrorAt(0)).getItem().equals(
					"invoiceNumber")) {
				getInfoPanel()
						.setErrorText(
								"<html>"										+ Locale
												.get("InfoPanel.errors.title")
										+ "<br>"
										+ Locale
												.get("InvoiceWindow.errors.invoiceNumber")
										+ "</html>");
				getNumTextField().setBorder(
						new javax.swing.border.LineBorder(
								java.awt.Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else {
				if ((ErrorsHandler.getErrorAt(0)).getItem().equals(
						"invoiceSerial")) {
					getInfoPanel()
							.setErrorText(
									"<html>"											+ Locale
													.get("InfoPanel.errors.title")
											+ "<br>"
											+ Locale
													.get("InvoiceWindow.errors.invoiceSerial")
											+ "</html>");
					getSerialTextField()
							.setBorder(
									new javax.swing.border.LineBorder(
											java.awt.Color.red, 2));
					Toolkit.getDefaultToolkit().beep();
					return true;
				} else {
					if ((ErrorsHandler.getErrorAt(0)).getItem().equals(
							"unaceptablePayer")) {
						getInfoPanel()
								.setErrorText(
										"<html>"												+ Locale
														.get("InfoPanel.errors.title")
												+ "<br>"
												+ Locale
														.get("InvoiceWindow.errors.unaceptablePayer")
												+ "</html>");
						getPayerTextField()
								.setBorder(
										new javax.swing.border.LineBorder(
												java.awt.Color.red, 2));
						Toolkit.getDefaultToolkit().beep();
						return true;
					} else {
						if ((ErrorsHandler.getErrorAt(0)).getItem().equals(
								"inexistentOwes")) {
							getInfoPanel()
									.setErrorText(
											"<html>"													+ Locale
															.get("InfoPanel.errors.title")
													+ "<br>"
													+ Locale
															.get("InvoiceWindow.errors.inexistentOwes")
													+ "</html>");
							getOwesTable()
									.setBorder(
											new javax.swing.border.LineBorder(
													java.awt.Color.red, 2));
							Toolkit.getDefaultToolkit().beep();
							return true;
						} else {
							if ((ErrorsHandler.getErrorAt(0)).getItem().equals(
									"billedOwes")) {
								getInfoPanel().setErrorText(
										"<html>"
										+ Locale
										.get("InfoPanel.errors.title")
										+ "<br>"
										+ Locale
										.get("InvoiceWindow.errors.billedOwes")
										+ "</html>");
								getOwesTable()
										.setBorder(
												new javax.swing.border.LineBorder(
														java.awt.Color.red, 2));
								Toolkit.getDefaultToolkit().beep();
								return true;
							} else {
								// This error marks no field, only the message and the beep.
								if ((ErrorsHandler.getErrorAt(0)).getItem()
										.equals("payedInvoice")) {
									getInfoPanel().setErrorText(
													"<html>"
													+ Locale
													.get("InfoPanel.errors.title")
													+ "<br>"
													+ Locale
													.get("InvoiceWindow.errors.payedInvoice")
													+ "</html>");
									Toolkit.getDefaultToolkit().beep();
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}
}
