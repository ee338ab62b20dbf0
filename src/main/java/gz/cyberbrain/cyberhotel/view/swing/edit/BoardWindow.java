/*
 * Shows a single shared frame for entering or editing a record made of a code and a description,
 * with fields placed at fixed pixel positions. Callers set the save adapter, the owner list window
 * and the success dialog's message and title, and call fill() with a record's values before
 * editing one. Save puts both texts into a map and passes it to the adapter, then checks the first
 * error held by ErrorsHandler. With no recognised error it shows the message, refreshes the owner
 * list, clears the fields and disposes the frame; with one it marks the bad field and keeps the
 * frame open.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Board window which manages Board objects.
 */
public class BoardWindow extends FillableWindow {
	private static final long serialVersionUID = 1L;
	/**
	 * Assigned only in getInstance, so after dispose the same frame and its fields are reused;
	 * that is why clean() runs before every dispose.
	 */
	private static BoardWindow boardWindow = null;	
    private SaveAdapter saveAdapter = null;
    private Serializable id = null;
    /**
     * Must be a ListWindow when a save succeeds, because the save handler casts it to reload the
     * list; any other frame type throws ClassCastException there.
     */
    private JInternalFrame owner = null;
    /**
     * Text of the information dialog after a successful save; the adapter is expected to have been
     * set before saving too, since save() is called on it without a null check.
     */
    private String dialogMessage = null;
    private String dialogTitle = null;
    private JPanel jContentPane = null;
    private JLabel codeLabel = null;
    private JTextField codeTextField = null;
    private JLabel descLabel = null;
    private JTextField descTextField = null;
    private JButton saveButton = null;
    private JButton cancelButton = null;
    private InfoPanel infoPanel = null;

    private BoardWindow() {
        super("", false, true, false, true);
        initialize();
    }

    /**
     * Instance getter. Creates window if does not already exist.
     * @return BoardWindow instance
     */
    public static BoardWindow getInstance() {
        // Created lazily on the first call; every later call returns the same frame, including
        // after it has been disposed.
        if (boardWindow == null) {
            boardWindow = new BoardWindow();
        }
        return boardWindow;
    }

    /**
     * Sets adapter used to save changes.
     * @param saveAdapter
     */
    public void setAdapter(SaveAdapter saveAdapter) {
        this.saveAdapter = saveAdapter;
    }

    /**
     * Adapter getter.
     * @return Adapter used to save changes
     */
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

    public void setId(Serializable id) {
        this.id = id;
    }

    public Serializable getId() {
        return id;
    }

    /**
     * Sets owner window which calls the Board window.
     * @param owner
     */
    public void setOwner(JInternalFrame owner) {
        this.owner = owner;
    }

    /**
     * Owner window getter.
     * @return owner window which calls the Board window
     */
    public JInternalFrame getOwner() {
        return owner;
    }

    /**
     * Initializes window.
     */
    private void initialize() {
        this.setSize(629, 184);
        this.setLocation(387, 0);
        // getJContentPane builds the info panel with this.getWidth(), so setSize must run first;
        // otherwise the panel would be created zero pixels wide.
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Closing from the title bar clears the fields as the buttons do, so the reused frame
        // opens empty next time.
        this.addInternalFrameListener(new InternalFrameAdapter() {
            @Override
            public void internalFrameClosing(InternalFrameEvent evt) {
                BoardWindow.getInstance().clean();
                BoardWindow.getInstance().dispose();
            }
        });
    }

    /**
     * Content pane getter.
     * @return content pane with window elements
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            descLabel = new JLabel();
            descLabel.setBounds(new Rectangle(135, 70, 58, 16));
            descLabel.setText(Locale.get("BoardWindow.descLabel"));
            codeLabel = new JLabel();
            codeLabel.setBounds(new Rectangle(14, 70, 52, 16));
            codeLabel.setText(Locale.get("BoardWindow.codeLabel"));
            jContentPane = new JPanel();
            // With no layout manager every component is placed by its own setBounds: the row at y
            // 70 runs code label 14–66, code field 73–130, description label 135–193, description
            // field 198–613, and the buttons at y 107 end at 613, inside the 629-pixel width.
            jContentPane.setLayout(null);
            jContentPane.add(codeLabel, null);
            jContentPane.add(getCodeTextField(), null);
            jContentPane.add(descLabel, null);
            jContentPane.add(getDescTextField(), null);
            jContentPane.add(getSaveButton(), null);
            jContentPane.add(getCancelButton(), null);
            jContentPane.add(getInfoPanel(), null);
        }
        return jContentPane;
    }

    /**
     * Code text field getter.
     * @return code text field
     */
    private JTextField getCodeTextField() {
        if (codeTextField == null) {
            codeTextField = new JTextField();
            codeTextField.setBounds(new Rectangle(73, 70, 57, 19));
        }
        return codeTextField;
    }

    /**
     * Description text field getter.
     * @return description text field
     */
    private JTextField getDescTextField() {
        if (descTextField == null) {
            descTextField = new JTextField();
            descTextField.setBounds(new Rectangle(198, 70, 415, 19));
        }
        return descTextField;
    }

    /**
     * Save button getter.
     * @return save button
     */
    private JButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new JButton();
            saveButton.setBounds(new Rectangle(413, 107, 93, 19));
            saveButton.setText(Locale.get("BoardWindow.saveButton"));
            saveButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The keys "code" and "description" match those read by fill() and the error
                    // items tested in inputErrors().
                    HashMap<String, Object> attrs = new HashMap<String, Object>();
                    attrs.put("code", getCodeTextField().getText());
                    attrs.put("description", getDescTextField().getText());
                    String message = BoardWindow.this.getDialogMessage();
                    String title = BoardWindow.this.getDialogTitle();

                    // The save comes first because inputErrors() reads the errors ErrorsHandler
                    // holds after it.
                    BoardWindow.this.getAdapter().save(attrs);

                    // On a recognised error nothing is closed or cleared, so the user can correct
                    // the marked field and press save again.
                    if (!inputErrors()) {
                        int n;
                        Object[] options = {Locale.get("JOptionPane.Ok")};

                        // The single button returns index 0, which equals OK_OPTION. Closing the
                        // dialog instead returns CLOSED_OPTION, which is handled the same way.
                        n = JOptionPane.showOptionDialog(BoardWindow.getInstance(),
                                                         message,
                                                         title,
                                                         JOptionPane.YES_NO_OPTION,
                                                         JOptionPane.INFORMATION_MESSAGE,
                                                         null,     // no custom icon
                                                         options,  // the titles of buttons
                                                         options[0]);

                        if (n == JOptionPane.OK_OPTION || n == JOptionPane.CLOSED_OPTION) {
                            // The list is reloaded before the frame is cleared and disposed, so
                            // the owner shows the saved record.
                            ListWindow listWindow = (ListWindow) BoardWindow.this.getOwner();
                            listWindow.loadList();
                            BoardWindow.this.clean();
                            BoardWindow.this.dispose();
                        }
                    }
                }
            });
        }
        return saveButton;
    }

    /**
     * Cancel button getter.
     * @return cancel button
     */
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setBounds(new Rectangle(520, 107, 93, 19));
            cancelButton.setText(Locale.get("BoardWindow.cancelButton"));
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Discards the typed values without calling the adapter.
                    BoardWindow.getInstance().clean();
                    BoardWindow.getInstance().dispose();
                }
            });
        }
        return cancelButton;
    }

    /**
     * Information panel getter.
     * Creates new panel if does not already exist.
     * @return information panel
     */
    private InfoPanel getInfoPanel() {
        if (infoPanel == null) {
            infoPanel = new InfoPanel();
            // Spans the full frame width, 629 at this point, in a 50-pixel band above the fields
            // at y 70.
            infoPanel.setBounds(0, 0, this.getWidth(), 50);
        }
        return infoPanel;
    }

    /**
     * Sets information panel.
     * @param ipanel
     */
    public void setInfoPanel(InfoPanel ipanel) {
        // Relies on the content pane built in the constructor; the replacement keeps whatever
        // bounds it already has, as this method does not set them.
        jContentPane.remove(infoPanel);
        infoPanel = ipanel;
        jContentPane.add(infoPanel);
    }

    /**
     * Cleans the Board window.
     */
    public void clean() {
        // Reapplies the panel's own info text, the same call the calendar window makes after a
        // successful action to replace an earlier error message.
        getInfoPanel().setInfoText(getInfoPanel().getInfoText());
        // fill() makes the code read-only, so it is unlocked here for a new record, and both
        // borders drop the red error border set by inputErrors().
        getCodeTextField().setEditable(true);
        getCodeTextField().setText("");
        getDescTextField().setText("");
        getCodeTextField().setBorder( UIManager.getBorder ("TextField.border"));
        getDescTextField().setBorder( UIManager.getBorder ("TextField.border"));
    }

    /**
     * Fill the Board window.
     */
    public void fill(HashMap fields) {
        // The code is locked so an existing record's key cannot be changed while editing; both
        // values are cast to String, so a value of another type throws ClassCastException.
        getCodeTextField().setEditable(false);
        getCodeTextField().setText((String) fields.get("code"));
        getDescTextField().setText((String) fields.get("description"));
    }

    /**
	 * Check for input errors and warn the user.
	 * @return true if errors, false if no errors
	 */
	private boolean inputErrors() {
        // Only the first error is examined: with errors for description then code, only the
        // description field is marked. A first error on any other item returns false, which the
        // save handler treats as success.
        if (!ErrorsHandler.getErrors().isEmpty()) {
            if (ErrorsHandler.getErrorAt(0).getItem().equals("code")) {
                getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") 
                		 + "<br>" + Locale.get("BoardWindow.errors.code") + "</html>");
                // The red border stays until clean() resets it, even after the value is corrected.
                getCodeTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            } else if (ErrorsHandler.getErrorAt(0).getItem().equals("description")) {
                getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") 
                		 + "<br>" + Locale.get("BoardWindow.errors.description") + "</html>");
                getDescTextField().setBorder(new LineBorder(Color.red, 2));
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
        }
        return false;
    }

}
