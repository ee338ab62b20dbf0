package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.RoomTypeListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.IntegerDocument;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Toolkit;
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;

/**
 * This class is declared as a singleton. Singleton pattern is used for giving a global access point
 * to the class and ensure only one instance of the class remains in the system. Unlike the so
 * called static classes, it can be easily extended and modified to use inheritance and polymorphism.
 * For these reasons constructor of the class will be private. Every other object wishing to interact
 * with this class must call its getInstance static method, which will return an instance.
 * 
 */
public class RoomWindow extends FillableWindow {

	private static final long serialVersionUID = 1L;

	/** Holds the unique instance of this class (singleton). */
	private static RoomWindow roomWindow = null;
	/** Adapter for saving the current information of the form. */
	private SaveAdapter saveAdapter = null;
	/** Reference to the internal frame parent (usually a ListWindow). */
	private JInternalFrame owner = null;
	/** Holds the id of the current edited object, if it exists. */
	private Serializable id = null;
	/** Holds the message to show in the saving dialog. */
	private String dialogMessage = null;
	/** Title of the saving dialog. */
	private String dialogTitle = null;
	/** Panel in internal frame. */
	private JPanel jContentPane = null;
	/** Label for code field. */
	private JLabel codeLabel = null;
	/** Where user writes the code of the room. */
	private JTextField codeTextField = null;
	/** Label for number field. */
	private JLabel numLabel = null;
	/** Where user writes the number of the room. */
	private JTextField numTextField = null;
	/** Where user selects the type of the room. */
	private JComboBox typeComboBox = null;
	/** Label of the room type combo box. */
	private JLabel typeLabel = null;
	/** Button for showing the room type window. */
	private JButton typeButton = null;
	/** Radio button for smokers. */
	private JRadioButton smokeRadioButton = null;
	/** Radio button for non smokers. */
	private JRadioButton nonSmokeRadioButton = null;
	/** Label for pax field. */
	private JLabel paxLabel = null;
	/** Maximum number of adults of the room. */
	private JTextField paxTextField = null;
	/** Label for floor field. */
	private JLabel floorLabel = null;
	/** Floor where the room is located. */
	private JTextField floorTextField = null;
	/** Label for notes field. */
	private JLabel notesLabel = null;
	/** Where the user writes remarks of the room. */
	private JTextArea notesTextArea = null;
	/** Buttons group for smoke and non smokes. */
	private javax.swing.ButtonGroup buttonGroup = null;
	/** Panel where to show information to the user. */
	private InfoPanel infoPanel = null;
	/** Button for saving the form contents to the database. */
	private JButton saveButton = null;
	/** Button to cancel the form without doing anything. */
	private JButton cancelButton = null;
	/** Scroll pane for notes field. */
	private JScrollPane jScrollPane = null;

	/**
	 * This is the default constructor. It's private, so the class only can call it from inside.
	 * Other objects must call the getInstance method to obtain a reference to the unique instance.
	 */
	private RoomWindow() {
		// The arguments are title, resizable, closable, maximizable and iconifiable. The title
		// stays empty until the caller sets it.
		super("", false, true, false, true);
		initialize();
	}

	/**
	 * Gets the unique instance of this class.
	 * @return the RoomWindow reference.
	 */
	public static RoomWindow getInstance() {
		if (roomWindow == null) {
			// The instance is created lazily on first request.
			roomWindow = new RoomWindow();
		}
		return roomWindow;
	}

	/**
	 * Sets the adapter of the internal frame.
	 * @param saveAdapter the save adapter reference.
	 */
	@Override
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}

	/**
	 * Gets the adapter of the internal frame.
	 * @return the adapter of the internal frame.
	 */
	public SaveAdapter getAdapter() {
		return saveAdapter;
	}
	
	/**
	 * Gets the string message for the save dialog.
	 * @return the string message.
	 */
	public String getDialogMessage() {
		return dialogMessage;
	}
	
	/**
	 * Sets the string message to show when saving contents of the form.
	 * @param dialogMessage the string message.
	 */
	public void setDialogMessage(String dialogMessage) {
		this.dialogMessage = dialogMessage;
	}
	
	/**
	 * Gets the title of the dialog.
	 * @return the title of the dialog.
	 */
	public String getDialogTitle() {
		return dialogTitle;
	}
	
	/**
	 * Sets the title for the dialog.
	 * @param dialogTitle the title for the dialog.
	 */
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}
	
	/**
	 * Gets the window that called this RoomWindow.
	 * @return the window that called this RoomWindow.
	 */
	public JInternalFrame getOwner() {
		return owner;
	}

	/**
	 * Sets the parent window of this RoomWindow.
	 * @param owner the parent window.
	 */
	public void setOwner(JInternalFrame owner) {
		this.owner = owner;
	}

	/**
	 * Sets the current id of this object.
	 * @param id the current id.
	 */
	@Override
	public void setId(Serializable id) {
		this.id = id;
	}

	/**
	 * Gets the current id of this object.
	 * @return the current id.
	 */
	@Override
	public Serializable getId() {
		return id;
	}

	/**
	 * This method initializes this.
	 * @return void
	 */
	private void initialize() {
		// The size must be set before the content pane is built. getInfoPanel reads getWidth() for
		// its bounds, so the panel is 468 pixels wide here and would be 0 wide if the order were
		// swapped.
		this.setSize(468, 256);
		this.setLocation(387, 0);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
				RoomWindow.getInstance().clean();
				RoomWindow.getInstance().dispose();
			}

			@Override
			public void internalFrameActivated(javax.swing.event.InternalFrameEvent evt) {
				// Every activation rebuilds the content pane with a new combo box, so the room
				// types are read again from RoomTypeListAdapter and any types saved meanwhile in
				// RoomTypeWindow appear. The other fields keep their components and their text, and
				// the new combo box keeps the type that was selected.
				Object type = getTypeComboBox().getSelectedItem();
				jContentPane = null;
				typeComboBox = null;
				RoomWindow.this.setContentPane(getJContentPane());
				getTypeComboBox().setSelectedItem(type);
			}
		});
	}

	/**
	 * This method initializes jContentPane.
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The radio buttons are grouped so that only one is selected. Rebuilding the pane
			// creates a new group for the same two buttons.
			buttonGroup = new javax.swing.ButtonGroup();
			buttonGroup.add(getNonSmokeRadioButton());
			buttonGroup.add(getSmokeRadioButton());
			notesLabel = new JLabel();
			notesLabel.setBounds(new java.awt.Rectangle(17, 134, 47, 16));
			notesLabel.setText(Locale.get("RoomWindow.notesLabel"));
			floorLabel = new JLabel();
			floorLabel.setBounds(new java.awt.Rectangle(342, 103, 36, 16));
			floorLabel.setText(Locale.get("RoomWindow.floorLabel"));
			paxLabel = new JLabel();
			paxLabel.setBounds(new java.awt.Rectangle(261, 103, 33, 16));
			paxLabel.setText(Locale.get("RoomWindow.paxLabel"));
			typeLabel = new JLabel();
			typeLabel.setBounds(new java.awt.Rectangle(17, 73, 44, 16));
			typeLabel.setText(Locale.get("RoomWindow.typeLabel"));
			numLabel = new JLabel();
			numLabel.setBounds(new java.awt.Rectangle(138, 103, 52, 16));
			numLabel.setText(Locale.get("RoomWindow.numLabel"));
			codeLabel = new JLabel();
			codeLabel.setBounds(new java.awt.Rectangle(17, 103, 47, 16));
			codeLabel.setText(Locale.get("RoomWindow.codeLabel"));
			jContentPane = new JPanel();
			// With a null layout, every component is placed by its own setBounds rectangle.
			jContentPane.setLayout(null);
			jContentPane.add(codeLabel, null);
			jContentPane.add(getCodeTextField(), null);
			jContentPane.add(numLabel, null);
			jContentPane.add(getNumTextField(), null);
			jContentPane.add(getTypeComboBox(), null);
			jContentPane.add(typeLabel, null);
			jContentPane.add(getTypeButton(), null);
			jContentPane.add(getSmokeRadioButton(), null);
			jContentPane.add(getNonSmokeRadioButton(), null);
			jContentPane.add(paxLabel, null);
			jContentPane.add(getPaxTextField(), null);
			jContentPane.add(floorLabel, null);
			jContentPane.add(getFloorTextField(), null);
			jContentPane.add(notesLabel, null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getJScrollPane(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes codeTextField.
	 * @return javax.swing.JTextField
	 */
	private JTextField getCodeTextField() {
		if (codeTextField == null) {
			codeTextField = new JTextField();
			codeTextField.setBounds(new java.awt.Rectangle(69, 103, 63, 19));
		}
		return codeTextField;
	}

	/**
	 * This method initializes numTextField.
	 * @return javax.swing.JTextField	
	 */
	private JTextField getNumTextField() {
		if (numTextField == null) {
			numTextField = new JTextField();
			numTextField.setBounds(new java.awt.Rectangle(194, 103, 56, 19));
		}
		return numTextField;
	}

	/**
	 * This method initializes typeComboBox.
	 * @return javax.swing.JComboBox	
	 */
	private JComboBox getTypeComboBox() {
		if (typeComboBox == null) {
			// Load the room types list.
			typeComboBox = new JComboBox(new RoomTypeListAdapter().load());
			typeComboBox.setBounds(new java.awt.Rectangle(69, 73, 75, 18));
		}
		return typeComboBox;
	}

	/**
	 * This method initializes typeButton.
	 * @return javax.swing.JButton	
	 */
	private JButton getTypeButton() {
		if (typeButton == null) {
			typeButton = new JButton();
			typeButton.setText(Locale.get("RoomWindow.typeButton"));
			typeButton.setBounds(new java.awt.Rectangle(154, 73, 96, 18));
			// Prepares the RoomTypeWindow singleton with its info panel, title, dialog texts and a
			// new adapter before showing it. The room types it saves reach this combo box when
			// this window is activated again.
			typeButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Create a new info panel.
					InfoPanel ipanel = new InfoPanel();
					// Get an instance of the window.
					RoomTypeWindow roomTypeWindow = RoomTypeWindow.getInstance();
					// Set the bounds of the info panel.
					ipanel.setBounds(0, 0, roomTypeWindow.getWidth(), 50);
					// No error, so set the info message and update the panel.
					ipanel.setInfoText(Locale.get("RoomTypeWindow.infoText"));
					// Utilize that info panel.
					roomTypeWindow.setInfoPanel(ipanel);
					// Put the current language title in the editing window.
					roomTypeWindow.setTitle(Locale.get("RoomTypeWindow.title"));
					// Set the message to show in the saving dialog.
					roomTypeWindow.setDialogMessage(Locale.get("JOptionPane.RoomTypeWindow.saveButton.message"));
					// Set the title of the saving dialog.
					roomTypeWindow.setDialogTitle(Locale.get("JOptionPane.RoomTypeWindow.saveButton.title"));
					// Set an adapter that loads the list of room types
					// and will be used to reload the list again when the user
					// saves or deletes an item from the list.
					roomTypeWindow.setAdapter(new RoomTypeListAdapter().getCreator());
					// This class is singleton.
					MainWindow.getInstance().showInDesktopPane(roomTypeWindow);
				}
			});
		}
		return typeButton;
	}

	/**
	 * This method initializes smokeRadioButton	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getSmokeRadioButton() {
		if (smokeRadioButton == null) {
			smokeRadioButton = new JRadioButton();
			smokeRadioButton.setText(Locale.get("RoomWindow.smokeRadioButton"));
			smokeRadioButton.setBounds(new java.awt.Rectangle(361, 73, 85, 21));
		}
		return smokeRadioButton;
	}

	/**
	 * This method initializes nonSmokeRadioButton	
	 * @return javax.swing.JRadioButton	
	 */
	private JRadioButton getNonSmokeRadioButton() {
		if (nonSmokeRadioButton == null) {
			nonSmokeRadioButton = new JRadioButton();
			nonSmokeRadioButton.setText(Locale.get("RoomWindow.nonSmokeRadioButton"));
			nonSmokeRadioButton.setBounds(new java.awt.Rectangle(260, 73, 94, 21));
			// Non-smoking is the default choice of a new form.
			nonSmokeRadioButton.doClick();
		}
		return nonSmokeRadioButton;
	}

	/**
	 * This method initializes paxTextField	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getPaxTextField() {
		if (paxTextField == null) {
			Document integerDocument = new IntegerDocument(3);
			paxTextField = new JTextField(integerDocument, "", 3);
			paxTextField.setBounds(new java.awt.Rectangle(299, 103, 30, 19));
			// The field starts at "0". clean() later sets it to "", which save turns into 0.
			paxTextField.setText("0");
		}
		return paxTextField;
	}

	/**
	 * This method initializes floorTextField	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getFloorTextField() {
		if (floorTextField == null) {
			Document integerDocument = new IntegerDocument(3);
			floorTextField = new JTextField(integerDocument, "", 3);
			floorTextField.setBounds(new java.awt.Rectangle(390, 103, 30, 19));
			floorTextField.setText("0");
		}
		return floorTextField;
	}

	/**
	 * This method initializes notesTextArea	
	 * @return javax.swing.JTextArea	
	 */
	private JTextArea getNotesTextArea() {
		if (notesTextArea == null) {
			notesTextArea = new JTextArea();
		}
		return notesTextArea;
	}

	/**
	 * This method initializes infoPanel.
	 * @return the info panel.
	 */
	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(0, 0, getWidth(), 50);
		}
		return infoPanel;
	}

	/**
	 * Sets an error panel to show information to the user.
	 * @param ipanel the panel.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		// Remove the current panel.
		jContentPane.remove(infoPanel);
		// jContentPane must already exist, which the constructor ensures. The old panel is removed
		// first so only the new one remains in the pane.
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	/**
	 * This method initializes saveButton.
	 * @return javax.swing.JButton
	 */
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setText(Locale.get("RoomWindow.saveButton"));
			saveButton.setBounds(new java.awt.Rectangle(240, 197, 90, 17));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Map with all the data to be persistent.
					HashMap<String, Object> attrs = new HashMap<String, Object>();
					// Get the data of the fields. Keep in mind that
					// keys and values contained in the hash map must have the
					// same name that the attributes of the entity class.
					attrs.put("code", getCodeTextField().getText());
					attrs.put("number", getNumTextField().getText());
					try {
						// Empty or non-numeric text stores 0. For example, after clean() sets the
						// field to "", the room is saved with floor 0.
						attrs.put("floor", new Long(getFloorTextField().getText()));
					} catch (NumberFormatException e1) {
						attrs.put("floor", new Long("0"));
					}
					// With no room types loaded there is no selected item, so an empty string is
					// sent as the type id instead. Otherwise the selected item must be a TextItem
					// whose id is a String.
					if (getTypeComboBox().getItemCount() != 0) {
						attrs.put("type", (String) ((TextItem) getTypeComboBox().getSelectedItem()).getId());
					} else {
						attrs.put("type", "");
					}
					attrs.put("smokers", new Boolean(getSmokeRadioButton().isSelected()));
					try {
						attrs.put("maxPax", new Long(getPaxTextField().getText()));
					} catch (NumberFormatException e1) {
						attrs.put("maxPax", new Long("0"));
					}
					attrs.put("notes", getNotesTextArea().getText());
					// Get the saving dialog attributes.
					String message = getDialogMessage();
					String title = getDialogTitle();
					// Save data to the database for real.
					getAdapter().save(attrs);
					if (!inputErrors()) {
						// Show a confirmation dialog box to the user and select the Ok
						// button. This window will be modal. The user cannot do
						// anything but this button.
						// Internationalize the button text.
						Object[] options = { Locale.get("JOptionPane.Ok") };
						int choice = JOptionPane.showOptionDialog(
								RoomWindow.getInstance(), // with dialog parent
								message, // the message string
								title,
								JOptionPane.YES_NO_OPTION, // yes/no button types
								JOptionPane.INFORMATION_MESSAGE, // dialog is just informative
								null, // default icon
								options, // the titles of buttons
								options[0]); // default button title
						// With a single custom option the dialog returns its index, 0, which
						// equals OK_OPTION. Closing the dialog returns CLOSED_OPTION (-1), so the
						// window then stays open with its contents.
						if (choice == JOptionPane.OK_OPTION) {
							// Reload the list in the owner window.
							ListWindow listWindow = (ListWindow) getOwner();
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

	/**
	 * This method initializes cancelButton.
	 * @return javax.swing.JButton
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText(Locale.get("RoomWindow.cancelButton"));
			cancelButton.setBounds(new java.awt.Rectangle(349, 197, 90, 17));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Same cleanup as closing the frame: the fields are reset before the frame is
					// disposed.
					RoomWindow.getInstance().clean();
					RoomWindow.getInstance().dispose();
				}
			});
		}
		return cancelButton;
	}

	/**
	 * This method initializes jScrollPane	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new java.awt.Rectangle(69, 134, 347, 56));
			jScrollPane.setViewportView(getNotesTextArea());
		}
		return jScrollPane;
	}

	/**
	 * Cleans all the fields and messages of the window.
	 */
	@Override
	public void clean() {
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		if (getTypeComboBox().getItemCount() != 0) {
			getTypeComboBox().setSelectedIndex(0);
		}
		getCodeTextField().setEditable(true);
		getCodeTextField().setText("");
		getNumTextField().setText("");
		getFloorTextField().setText("");
		// Restores the default non-smoking choice set in getNonSmokeRadioButton.
		getNonSmokeRadioButton().setSelected(true);
		getPaxTextField().setText("");
		getNotesTextArea().setText("");
		// Clean border color if it existed.
		getCodeTextField().setBorder(UIManager.getBorder("TextField.border"));
		getNumTextField().setBorder(UIManager.getBorder("TextField.border"));
		getTypeComboBox().setBorder(UIManager.getBorder("ComboBox.border"));
	}

	/**
	 * Fills all the fields of the window, using data from the room object.
	 * @param fields a hash map with the values and keys of the room object.
	 */
	@Override
	public void fill(HashMap fields) {
		// An existing room is being edited, so its code cannot be changed. clean() makes the field
		// editable again.
		getCodeTextField().setEditable(false);
		getCodeTextField().setText((String)fields.get("code"));
		getNumTextField().setText((String)fields.get("number"));
		// The map must hold a Long under "floor" and "maxPax", a Boolean under "smokers", a
		// TextItem under "type" and Strings for code, number and notes. A missing floor, maxPax,
		// smokers or type throws NullPointerException.
		getFloorTextField().setText(((Long)fields.get("floor")).toString());
		// Iterate all the items of the combo box.
		// The Combo Box contains items as instances of TextItem, which has
		// two properties: an object and a string representing it. To fill
		// correctly this field, is necessary to recover an instance of type.
		for (int i = 0; i < getTypeComboBox().getItemCount(); i++) {
			TextItem item = (TextItem) getTypeComboBox().getItemAt(i);
			// Compare with the identifier of the desired type.
			if (item.getId().equals(((TextItem)fields.get("type")).getId())) {
				getTypeComboBox().setSelectedIndex(i);
			}
		}
		boolean smokers = ((Boolean) fields.get("smokers")).booleanValue();
		getSmokeRadioButton().setSelected(smokers);
		getNonSmokeRadioButton().setSelected(!smokers);
		getPaxTextField().setText(((Long)fields.get("maxPax")).toString());
		getNotesTextArea().setText((String)fields.get("notes"));
	}

	/**
	 * Handles all errors that ocurred when trying to save a room to the database.
	 * @return true if there were any error, false in other case.
	 */
	private boolean inputErrors() {
		// Only the first error is examined. When it names an item other than type, code or number,
		// the list is cleared and false is returned, so the confirmation dialog is shown.
		if (! ErrorsHandler.getErrors().isEmpty()) {
			if (ErrorsHandler.getErrorAt(0).getItem().equals("type")) {
				// The error text is HTML so the title and the message show on two lines.
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")
						+ "<br>" + Locale.get("RoomWindow.errors.type") + "</html>");
				// Paint the border of this object in red.
				getTypeComboBox().setBorder(new LineBorder(Color.red, 2));
				// Pulsate the keyboard beep.
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else if (ErrorsHandler.getErrorAt(0).getItem().equals("code")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")
						+ "<br>" + Locale.get("RoomWindow.errors.code") + "</html>");
				// Paint the border of this object in red.
				getCodeTextField().setBorder(new LineBorder(Color.red, 2));
				// Pulsate the keyboard beep.
				Toolkit.getDefaultToolkit().beep();
				return true;
			} else if (ErrorsHandler.getErrorAt(0).getItem().equals("number")) {
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")
						+ "<br>" + Locale.get("RoomWindow.errors.number") + "</html>");
				// Paint the border of this object in red.
				getNumTextField().setBorder(new LineBorder(Color.red, 2));
				// Pulsate the keyboard beep.
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		// Reached when no error was reported or the first error was for another item. Errors for
		// type, code or number are left in the list.
		ErrorsHandler.clear();
		return false;
	}

}  //  @jve:decl-index=0:visual-constraint="8,2"
