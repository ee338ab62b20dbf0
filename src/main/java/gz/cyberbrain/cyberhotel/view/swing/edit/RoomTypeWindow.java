/*
 * Provides one shared Swing internal frame for entering or editing a room type's code and
 * description. Callers configure the instance with a save adapter, an owner window, dialog text
 * and an id. They may call fill to load an existing record, which locks the code field. On save,
 * the field values go to the adapter in a map; the first error left in ErrorsHandler is then
 * flagged on its field, or else a confirmation is shown, the owner list reloads and the frame is
 * cleared and disposed.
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
import java.io.Serializable;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;

public class RoomTypeWindow extends FillableWindow
{
	private static final long serialVersionUID = 1L;
	/**
	 * Created lazily by getInstance; closing only disposes the frame, so this same object and its
	 * fields are reused by every later open.
	 */
	private static RoomTypeWindow roomTypeWindow = null;
	
	private Serializable id = null;   // entity id
	private JInternalFrame owner = null;
	private String dialogMessage = null;
	private String dialogTitle = null;
	private SaveAdapter saveAdapter = null;
	
	private JPanel jContentPane = null;
	private JLabel codeLabel = null;
	private JLabel descLabel = null;
	private JTextField codeTextField = null;
	private JTextField descTextField = null;
	private JButton saveButton = null;
	private JButton cancelButton = null;
	private InfoPanel infoPanel = null;
	
	private RoomTypeWindow()
	{
		super("", false, true, false, true);
		initialize();
	}
	
	public static RoomTypeWindow getInstance()
	{
		if (roomTypeWindow == null)
		{
			roomTypeWindow = new RoomTypeWindow();
		}

		return roomTypeWindow;
	}

	public void setAdapter(SaveAdapter saveAdapter)
	{
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter()
	{
		return saveAdapter;
	}
	
	public String getDialogMessage()
	{
		return dialogMessage;
	}
	
	public void setDialogMessage(String dialogMessage)
	{
		this.dialogMessage = dialogMessage;
	}
	
	public String getDialogTitle()
	{
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle)
	{
		this.dialogTitle = dialogTitle;
	}
	
	public JInternalFrame getOwner()
	{
		return owner;
	}

	public void setOwner(JInternalFrame owner)
	{
		this.owner = owner;
	}

	public Serializable getId()
	{
		return id;
	}

	public void setId(Serializable id)
	{
		this.id = id;
	}

	private void initialize()
	{
		this.setSize(632, 172);
		// The setSize must run before setContentPane below, because getInfoPanel sizes the info
		// panel from getWidth().
		this.setLocation(387, 0);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		// The closing listener below still runs clean before this dispose happens.
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		
		// reset the fields of the shared instance when the frame is closed
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter()
		{
			public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt)
			{
				// The singleton outlives the frame, so clearing here keeps the next open from
				// showing stale text, a locked code field or red error borders.
				getInstance().clean();
				getInstance().dispose();
			}
		});
	}
	
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			descLabel = new JLabel();
			descLabel.setBounds(new Rectangle(115, 79, 73, 16));
			descLabel.setText(Locale.get("RoomTypeWindow.descLabel"));
			codeLabel = new JLabel();
			codeLabel.setBounds(new Rectangle(13, 79, 38, 16));
			codeLabel.setText(Locale.get("RoomTypeWindow.codeLabel"));
			jContentPane = new JPanel();
			// With a null layout every child is placed by its own setBounds, so resizing the frame
			// means adjusting those rectangles by hand.
			jContentPane.setLayout(null);
			jContentPane.add(codeLabel, null);
			jContentPane.add(descLabel, null);
			jContentPane.add(getCodeTextField(), null);
			jContentPane.add(getDescTextField(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getInfoPanel(), null);
		}
		
		return jContentPane;
	}
	
	private JTextField getCodeTextField()
	{
		if (codeTextField == null)
		{
			codeTextField = new JTextField();
			codeTextField.setBounds(new Rectangle(61, 79, 43, 20));
		}
		
		return codeTextField;
	}
	
	private JTextField getDescTextField()
	{
		if (descTextField == null)
		{
			descTextField = new JTextField();
			descTextField.setBounds(new Rectangle(193, 79, 424, 20));
		}
		
		return descTextField;
	}
	
	private JButton getSaveButton()
	{
		if (saveButton == null)
		{
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(424, 108, 91, 18));
			saveButton.setText(Locale.get("RoomTypeWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The keys "code" and "description" match those read by fill and checked by
					// inputErrors.
					HashMap<String, Object> attrs = new HashMap<String, Object>();
					attrs.put("code", getInstance().getCodeTextField().getText());
					attrs.put("description", getInstance().getDescTextField().getText());
					String message = getInstance().getDialogMessage();
					String title = getInstance().getDialogTitle();
					
					// inputErrors reads whatever ErrorsHandler holds after this call, so the save
					// must come first for validation results to be seen.
					getInstance().getAdapter().save(attrs);
					if (!inputErrors())
					{
						Object[] options = {Locale.get("JOptionPane.Ok")};
						// With a single option, n is 0 when Ok is pressed and -1 when the dialog
						// is closed; in the latter case the frame stays open with its input.
						int n = JOptionPane.showOptionDialog(getInstance(), message, title, JOptionPane.YES_NO_OPTION, 
								JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
						if (n == 0)
						{
							// The owner must be a ListWindow or null; any other JInternalFrame
							// makes this cast throw ClassCastException.
							ListWindow owner = (ListWindow) getInstance().getOwner();
							if (owner != null)
							{
								owner.loadList();
							}
							getInstance().clean();
							getInstance().dispose();							
						}
					}
				}
			});
		}
		
		return saveButton;
	}
	
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(526, 108, 91, 18));
			cancelButton.setText(Locale.get("RoomTypeWindow.cancelButton"));
			cancelButton.addActionListener(new java.awt.event.ActionListener()
			{
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					getInstance().clean();
					getInstance().dispose();
				}
			});
		}
		
		return cancelButton;		
	}
	
	private InfoPanel getInfoPanel()
	{
		if (infoPanel == null)
		{
			infoPanel = new InfoPanel();
			// Called during construction after setSize, so getWidth() gives 632 and the panel
			// spans the full frame width, 50 pixels tall.
			infoPanel.setBounds(0, 0, getWidth(), 50);
		}
		
		return infoPanel;
	}
	
	public void setInfoPanel(InfoPanel panel)
	{
		// Relies on jContentPane already existing, which the constructor guarantees through
		// initialize.
		this.jContentPane.remove(infoPanel);
		this.infoPanel = panel;
		this.jContentPane.add(infoPanel);
	}
	
	@Override
	public void clean()
	{
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		// Undoes the lock that fill puts on the code field, so a reused frame can create a new
		// record.
		getCodeTextField().setEditable(true);
		getCodeTextField().setText("");
		getDescTextField().setText("");
		// Restores the look-and-feel border, replacing any red error border set by inputErrors.
		getCodeTextField().setBorder(UIManager.getBorder("TextField.border"));
		getDescTextField().setBorder(UIManager.getBorder("TextField.border"));
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public void fill(HashMap fields)
	{
		// Locking the code field keeps the key of an existing record from being edited. Both
		// values are cast to String, so the map must hold Strings or null under these keys.
		getCodeTextField().setEditable(false);
		getCodeTextField().setText((String) fields.get("code"));
		getDescTextField().setText((String) fields.get("description"));
	}
	
	private boolean inputErrors()
	{
		boolean errors = false;
		
		if (!ErrorsHandler.getErrors().isEmpty())
		{
			// Only the first recorded error is checked. An error for any other item leaves the
			// result false, so the success dialog still appears.
			if (ErrorsHandler.getErrorAt(0).getItem().equals("code"))
			{
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" +
						Locale.get("RoomTypeWindow.errors.code") + "</html>");
				// A 2-pixel red border marks the offending field until clean restores the default
				// border.
				getCodeTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				errors = true;
			}
			else if (ErrorsHandler.getErrorAt(0).getItem().equals("description"))
			{
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + 
						Locale.get("RoomTypeWindow.errors.description") + "</html>"); 
				getDescTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				errors = true;
			}
		}
		
		return errors;
	}
	
}
