/*
 * Provides one shared internal frame for entering or editing a concept's code, description and VAT
 * percentage. A list window shows it and then either clears it and gives it a creating adapter, or
 * fills it from a record and gives it an updating adapter and the record id. Save collects the
 * three fields into a map and passes it to the current SaveAdapter. It then checks the first error
 * in ErrorsHandler to either mark the faulty field or confirm and reload the owner's list. Cancel
 * and the title-bar close both clear the fields and dispose the frame, and getInstance keeps
 * returning that same object for the next use.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.LimitDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class ConceptWindow extends FillableWindow
{
	private static final long serialVersionUID = 1L;

	/**
	 * Created on the first getInstance call and reused afterwards, so field contents and adapters
	 * carry over between openings unless clean runs.
	 */
	private static ConceptWindow conceptWindow = null;
	
	private SaveAdapter saveAdapter = null;
	/**
	 * Record id stored for callers through getId; the save handler does not put it into the
	 * attribute map.
	 */
	private Serializable id = null;
	/**
	 * Must be a ListWindow: the save handler casts it to one to reload the list, and any other
	 * frame there makes that cast throw.
	 */
	private JInternalFrame owner = null;
	/**
	 * Set just before save() and read just after it, so whatever changes these two values during
	 * save decides what the confirmation dialog shows.
	 */
	private String dialogMessage = null;
	private String dialogTitle = null;
	
	private JPanel jContentPane = null;
	private JLabel codeLabel = null;
	private JTextField codeTextField = null;
	private JLabel descLabel = null;
	private JTextField descTextField = null;
	private JLabel vatLabel = null;
	private JTextField vatTextField = null;
	private JLabel percentLabel = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private InfoPanel infoPanel = null;
	
	private ConceptWindow() {
		// Arguments are title, resizable, closable, maximizable and iconifiable: an untitled,
		// fixed-size frame that can be closed and iconified but not maximized.
		super("",false,true,false,true);
		initialize();
	}

	public static ConceptWindow getInstance() {
		if (conceptWindow == null)
			conceptWindow = new ConceptWindow();
		return conceptWindow;
	}
	
	public void setAdapter(SaveAdapter saveAdapter)
	{
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter()
	{
		return saveAdapter;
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

	public void setId(Serializable id)
	{
		this.id = id;
	}
	
	public Serializable getId()
	{
		return id;
	}

	public JInternalFrame getOwner()
	{
		return owner;
	}
	
	public void setOwner(JInternalFrame owner)
	{
		this.owner = owner;
	}

	private void initialize() {
		this.setSize(719, 173);
		this.setLocation(387, 0);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		
		// Clearing on close means the reused instance opens empty next time instead of showing the
		// last record.
		addInternalFrameListener(new InternalFrameAdapter()
		{
			@Override
			public void internalFrameClosing(InternalFrameEvent evt)
			{
				ConceptWindow.getInstance().clean();
				ConceptWindow.getInstance().dispose();
			}
		});
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			percentLabel = new JLabel();
			percentLabel.setBounds(new Rectangle(687, 72, 16, 19));
			percentLabel.setText("%");
			vatLabel = new JLabel();
			vatLabel.setBounds(new Rectangle(602, 72, 27, 16));
			vatLabel.setText(Locale.get("ConceptWindow.vatLabel"));
			descLabel = new JLabel();
			descLabel.setBounds(new Rectangle(137, 72, 62, 17));
			descLabel.setText(Locale.get("ConceptWindow.descLabel"));
			codeLabel = new JLabel();
			codeLabel.setBounds(new Rectangle(19, 72, 48, 16));
			codeLabel.setText(Locale.get("ConceptWindow.codeLabel"));
			jContentPane = new JPanel();
			// With no layout manager, every component's place comes only from its setBounds
			// rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(codeLabel, null);
			jContentPane.add(getCodeTextField(), null);
			jContentPane.add(descLabel, null);
			jContentPane.add(getDescTextField(), null);
			jContentPane.add(vatLabel, null);
			jContentPane.add(getVatTextField(), null);
			jContentPane.add(percentLabel, null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getInfoPanel(), null);
		}
		return jContentPane;
	}

	private JTextField getCodeTextField() {
		if (codeTextField == null) {
			codeTextField = new JTextField();
			codeTextField.setBounds(new Rectangle(77, 72, 48, 17));
		}
		return codeTextField;
	}

	private JTextField getDescTextField() {
		if (descTextField == null) {
			descTextField = new JTextField();
			descTextField.setBounds(new Rectangle(202, 72, 395, 19));
		}
		return descTextField;
	}

	private JTextField getVatTextField() {
		if (vatTextField == null) {
			vatTextField = new JTextField();
			vatTextField.setBounds(new Rectangle(633, 72, 50, 20));
			vatTextField.setDocument(new LimitDocument(6));
			// Filters typed characters: a comma becomes a dot, any other non-digit apart from a
			// dot is dropped, and a second dot is dropped. For example, typing "21,5,0" leaves
			// "21.50".
			vatTextField.addKeyListener(new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent e)
				{
					if (e.getKeyChar() == ',')
						e.setKeyChar('.');
					if (!Character.isDigit(e.getKeyChar()) && e.getKeyChar() != '.')
						e.consume();
					if (e.getKeyChar() == '.' && vatTextField.getText().contains("."))
						e.consume();
				}
			});			
		}
		return vatTextField;
	}

	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setText(Locale.get("ConceptWindow.saveButton"));
			saveButton.setBounds(new Rectangle(524, 105, 83, 18));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// These keys are the same ones fill reads, so one map shape serves both
					// loading and saving.
					HashMap<String,Object> attrs = new HashMap<String, Object>();
					attrs.put("code", getCodeTextField().getText());
					attrs.put("denomination", getDescTextField().getText());
					try
					{
						// Empty or unparseable text, such as "" or ".", throws here and falls
						// through to the zero default.
						attrs.put("vat", new BigDecimal(getVatTextField().getText()));
					}
					catch (java.lang.NumberFormatException ex)
					{
						// Por defecto empleo cero como valor de IVA
						attrs.put("vat", new BigDecimal("0"));
					}
					
					setDialogMessage(Locale.get("JOptionPane.ConceptWindow.saveButton.message"));
					setDialogTitle(Locale.get("JOptionPane.ConceptWindow.saveButton.title"));
					// The adapter must already be set (ListWindow sets a creator or updater), or
					// this call throws a NullPointerException.
					getAdapter().save(attrs);
					if (!inputErrors())
					{
						Object[] options = {Locale.get("JOptionPane.Ok")};
						// With a single option, pressing it returns index 0, which equals
						// OK_OPTION. Closing the dialog instead returns CLOSED_OPTION, so the form
						// stays open with its data.
						int n = JOptionPane.showOptionDialog( ConceptWindow.this, getDialogMessage(),
								getDialogTitle(), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE,
								null, options, options[0]);
						if (n == JOptionPane.OK_OPTION)
						{
							// Actualizar la lista de la ventana propietaria porque se ha añadido o
							// editado un concepto
							ListWindow listWindow = (ListWindow)getOwner();
							listWindow.loadList();
							clean();
							dispose();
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
			cancelButton.setText(Locale.get("ConceptWindow.cancelButton"));
			cancelButton.setBounds(new Rectangle(617, 105, 83, 18));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					ConceptWindow.getInstance().clean();
					ConceptWindow.getInstance().dispose();
				}
			});
		}
		return cancelButton;
	}

	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(0, 0, this.getWidth(), 50);
		}
		return infoPanel;
	}

	public void setInfoPanel (InfoPanel infoPanel)
	{
		// The content pane is already built by the constructor. The new panel is added without
		// setBounds, so it keeps whatever bounds it already has.
		this.jContentPane.remove(this.infoPanel);
		this.infoPanel = infoPanel;
		this.jContentPane.add(this.infoPanel);
	}
	
	public void clean()
	{
		getInfoPanel().setInfoText(getInfoPanel().getInfoText()); // Solo borrar info de errores
		// fill locks the code field for editing, so clean unlocks it so the next opening can
		// create a new record.
		getCodeTextField().setEditable(true);
		getCodeTextField().setText("");
		getDescTextField().setText("");
		getVatTextField().setText("");
		// Restores the look-and-feel border in place of the red error border set by inputErrors.
		getCodeTextField().setBorder((UIManager.getBorder("TextField.border")));
		getDescTextField().setBorder((UIManager.getBorder("TextField.border")));
	}
	
	/**
	 * Takes values by the keys "code", "denomination" and "vat". The code is read-only from here
	 * until clean runs, and a missing "vat" entry makes toString throw.
	 */
	public void fill (HashMap fields)
	{
		// Rellenar los campos con los datos correspondientes.
		getCodeTextField().setEditable(false);
		getCodeTextField().setText((String)fields.get("code"));
		getDescTextField().setText((String)fields.get("denomination"));
		getVatTextField().setText(fields.get("vat").toString());
	}

	/**
	 * Looks only at the first error. It returns true only when that error names "code" or
	 * "denomination", so any other first error is treated as no error and the save is confirmed.
	 * The error list is not cleared here.
	 */
	private boolean inputErrors()
	{
		if (!ErrorsHandler.getErrors().isEmpty())
		{
			if (ErrorsHandler.getErrorAt(0).getItem().equals("code"))
			{
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"
						+Locale.get("ConceptWindow.errors.code")+"</html>");
				getCodeTextField().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();	
				return true;
			}
			else if (ErrorsHandler.getErrorAt(0).getItem().equals("denomination"))
			{
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"
						+Locale.get("ConceptWindow.errors.denomination")+"</html>");
				getDescTextField().setBorder(new LineBorder(Color.red,2));
				Toolkit.getDefaultToolkit().beep();	
				return true;
			}
		}
		return false;
	}
}
