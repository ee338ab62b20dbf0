/*
 * Provides a single shared form for entering a season's name and description and passing them to a
 * save adapter. Callers get the instance through getInstance, set the adapter, id, owner, dialog
 * title and message, and may call fill before showing it. Pressing save packs id, name and
 * description into a map for the adapter, then checks the shared error list. A name error marks
 * the field and keeps the form open; otherwise a confirmation dialog leads to reloading the
 * owner's list, clearing the fields and disposing. Cancel and the close box both clear the fields
 * and dispose.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * Building/Checking the dialog dedicated to season management.
 */
public class SeasonWindow extends FillableWindow {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Lazily created shared instance; disposing the window does not reset it, so getInstance keeps
	 * returning the same object with whatever field values it still holds.
	 */
	private static SeasonWindow seasonWindow = null;
	/**
	 * Passed to the adapter under the key "id"; clean does not reset it, so each new use of the
	 * shared window should set it again.
	 */
	private Serializable id = null;
	/**
	 * Must actually be a ListWindow, because the save handler casts it so it can reload the list
	 * after a successful save.
	 */
	private JInternalFrame owner = null;
	private String dialogMessage = null;
	private String dialogTitle = null;
	private SaveAdapter saveAdapter = null;
	
	private JPanel jContentPane = null;
	private JLabel nameLabel = null;
	private JTextField nameTextField = null;
	private JLabel descLabel = null;
	private JTextField descTextField = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private InfoPanel infoPanel = null;
	
	private SeasonWindow() {
		super("", false, true, false, true);
		initialize();
	}
	
	public static SeasonWindow getInstance() {
		if (seasonWindow==null)
			seasonWindow = new SeasonWindow();
		return seasonWindow;
	}

	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter() {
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
	
	public JInternalFrame getOwner() {
		return owner;
	}
	
	public void setOwner(JInternalFrame owner) {
		this.owner = owner;
	}
	
	public void setId(Serializable id) {
		this.id = id;
	}
	
	public Serializable getId() {
		return id;
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The size is set before the content pane is built because getInfoPanel reads getWidth,
		// which gives the info panel a width of 630.
		this.setSize(630, 172);
		this.setLocation(387, 0);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// getInstance reaches this same object, since the constructor is private and only
		// getInstance creates it; clearing before disposing leaves the form empty for its next
		// use.
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
				SeasonWindow.getInstance().clean();
				SeasonWindow.getInstance().dispose();
			}
		});
	}
	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			descLabel = new JLabel();
			descLabel.setBounds(new java.awt.Rectangle(135,70,58,16));
			descLabel.setText(Locale.get("SeasonWindow.descLabel"));
			nameLabel = new JLabel();
			nameLabel.setBounds(new java.awt.Rectangle(14,70,52,16));
			nameLabel.setText(Locale.get("SeasonWindow.nameLabel"));
			jContentPane = new JPanel();
			// With no layout manager each component is placed by its own setBounds: labels and
			// fields share the row at y=70, the buttons sit at y=107, and the info panel spans the
			// top 50 pixels.
			jContentPane.setLayout(null);
			jContentPane.add(nameLabel, null);
			jContentPane.add(getNameTextField(), null);
			jContentPane.add(descLabel, null);
			jContentPane.add(getDescTextField(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getInfoPanel(), null);
		}
		return jContentPane;
	}
	
	private JTextField getNameTextField() {
		if (nameTextField==null) {
			nameTextField = new JTextField();
			nameTextField.setBounds(new java.awt.Rectangle(73,70,57,19));
		}
		return nameTextField;
	}
	
	private JTextField getDescTextField() {
		if (descTextField==null) {
			descTextField = new JTextField();
			descTextField.setBounds(new java.awt.Rectangle(198,70,415,19));
		}
		return descTextField;
	}
	
	private JButton getSaveButton() {
		if (saveButton==null) {
			saveButton = new JButton();
			saveButton.setBounds(new java.awt.Rectangle(413,107,93,19));
			saveButton.setText(Locale.get("SeasonWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The adapter receives exactly these three keys, with the fields' text passed
					// as typed, empty strings included.
					HashMap<String,Object> attrs = new HashMap<String,Object>();
					attrs.put("id",getId());
					attrs.put("name",getNameTextField().getText());
					attrs.put("description",getDescTextField().getText());
					// Title and message are read before the adapter runs, so the confirmation uses
					// the values the caller set before save was pressed.
					String message = getDialogMessage();
					String title = getDialogTitle();;
					// The save is attempted first and its outcome is read afterwards from
					// ErrorsHandler, so a name error leaves the form open with the typed values
					// intact.
					getAdapter().save(attrs);
					//If all data is being saved properly, display info dialog, return to list window and...
					if (!inputErrors()) {
						Object[] options = {Locale.get("JOptionPane.Ok")};
						int n = JOptionPane.showOptionDialog(SeasonWindow.getInstance(),
											message,
											title,
											JOptionPane.YES_NO_OPTION,
											JOptionPane.INFORMATION_MESSAGE,
											null,
											options,
											options[0]);
						// The dialog offers a single option, so choosing it returns index 0, which
						// equals OK_OPTION; closing the dialog from its frame returns
						// CLOSED_OPTION (-1) and leaves the form open without reloading the list.
						if (n==JOptionPane.OK_OPTION) {
							//...trigger a refreshing of the list window,
							ListWindow listWindow = (ListWindow)getOwner();
							listWindow.loadList();
							//...clean up the input window 
							clean();
							//and close.
							dispose();
						}
					}
				}
			});
		}
		return saveButton;
	}
	
	private JButton getCancelButton() {
		if (cancelButton==null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new java.awt.Rectangle(520,107,93,19));
			cancelButton.setText(Locale.get("SeasonWindow.cancelButton"));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					SeasonWindow.getInstance().clean();
					SeasonWindow.getInstance().dispose();
				}
			});
		}
		return cancelButton;
	}
	
	/**
	 * This method returns an information panel (<tt>InfoPanel</tt>) object.
	 */
	private InfoPanel getInfoPanel() {
		if (infoPanel==null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(0, 0, this.getWidth(),50);
		}
		return infoPanel;
	}
	
	/**
	 * This method allows to set an information panel (<tt>InfoPanel</tt>) object for this window.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		// Needs the content pane to exist, which the constructor guarantees; the new panel keeps
		// whatever bounds the caller gave it.
		jContentPane.remove(this.infoPanel);
		this.infoPanel = ipanel;
		jContentPane.add(this.infoPanel);
	}
	
	/**
	 * Clean an input window properly.
	 */
	public void clean() {
		// The last step restores the look-and-feel default border, undoing the red border that
		// inputErrors puts on the name field; the id is not cleared here.
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		getNameTextField().setText("");
		getDescTextField().setText("");
		getNameTextField().setBorder(UIManager.getBorder("TextField.border"));
	}
	
	/**
	 * Receive an HashMap with data and fill its fields properly.<br><br>
	 * <b>fields</b>:the HashMap object with the data required to fill the fields properly.
	 */
	public void fill(HashMap fields) {
		// Only the name and description entries are read; their values must be Strings or the
		// casts throw, and the id must be set separately through setId.
		getNameTextField().setText((String)fields.get("name"));
		getDescTextField().setText((String)fields.get("description"));
	}
	
	/**
	 * This method verifies if there are any issues with the data entered as input.
	 */
	private boolean inputErrors() {
		// Only the first recorded error is examined, and the input counts as failed only when that
		// error's item is "name"; an empty error list returns false at once.
		if (!ErrorsHandler.getErrors().isEmpty() && ErrorsHandler.getErrorAt(0).getItem().equals("name")) {
			getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+
										Locale.get("SeasonWindow.errors.name")+"</html>");
			getNameTextField().setBorder(new LineBorder(Color.red, 2));
			java.awt.Toolkit.getDefaultToolkit().beep();
			return true;
		}
		return false;
	}

}
