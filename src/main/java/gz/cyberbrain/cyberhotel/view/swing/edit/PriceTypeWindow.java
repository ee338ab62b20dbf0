/*
 * Provides one shared internal frame for entering or editing a price type's code and description.
 * Callers get it from getInstance, then set the save adapter, the owner list window and the dialog
 * message and title, and call fill when editing an existing record. Save collects both fields into
 * a map keyed "code" and "description" and passes it to the adapter. It then checks ErrorsHandler:
 * an error on a field marks that field in the info panel, and otherwise a confirmation dialog
 * appears, after which the owner list reloads and the window is cleared and disposed.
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

public class PriceTypeWindow extends FillableWindow
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Created on the first getInstance call and never set back to null here, so field contents
	 * carry over between uses unless clean runs.
	 */
	private static PriceTypeWindow priceTypeWindow = null;
	
	private SaveAdapter saveAdapter = null;
	/**
	 * Record identifier read and written only through the FillableWindow overrides below; no other
	 * method in this class uses it.
	 */
	private Serializable id = null;
	
	private JInternalFrame owner = null;

	/**
	 * Message and title for the confirmation dialog, read when save is clicked, so they must be
	 * set before then.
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

	private PriceTypeWindow()
	{
		// Arguments are title, resizable, closable, maximizable, iconifiable: an untitled,
		// fixed-size, closable, iconifiable frame.
		super("", false, true, false, true);
		initialize();
	}

	public static PriceTypeWindow getInstance()
	{
		if (priceTypeWindow == null)
		{
			priceTypeWindow = new PriceTypeWindow();
		}
		return priceTypeWindow;
	}

	@Override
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

	@Override
	public void setId(Serializable id)
	{
		this.id = id;
	}

	@Override
	public Serializable getId()
	{
		return id;
	}

	private void initialize()
	{
		this.setSize(628, 173);
		this.setLocation(387, 0);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Closing from the title bar clears the fields before disposing, as the cancel button
		// does, so the reused instance reopens empty.
		addInternalFrameListener(new InternalFrameAdapter()
								 {
									@Override
									public void internalFrameClosing(InternalFrameEvent evt)
									{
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
			descLabel.setBounds(new Rectangle(135, 70, 58, 16));
			descLabel.setText(Locale.get("PriceTypeWindow.descLabel"));
			codeLabel = new JLabel();
			codeLabel.setBounds(new Rectangle(14, 70, 52, 16));
			codeLabel.setText(Locale.get("PriceTypeWindow.codeLabel"));
			jContentPane = new JPanel();
			// With a null layout every component sits at its fixed bounds; for example, the code
			// field spans x 73 to 130, and the description label starts at 135.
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

	private JTextField getCodeTextField()
	{
		if (codeTextField == null)
		{
			codeTextField = new JTextField();
			codeTextField.setBounds(new Rectangle(73, 70, 57, 19));
		}
		return codeTextField;
	}

	private JTextField getDescTextField()
	{
		if (descTextField == null)
		{
			descTextField = new JTextField();
			descTextField.setBounds(new Rectangle(198, 70, 415, 19));
		}
		return descTextField;
	}

	private JButton getSaveButton()
	{
		if (saveButton == null)
		{
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(413, 107, 93, 19));
			saveButton.setText(Locale.get("PriceTypeWindow.saveButton"));
			saveButton.addActionListener(new ActionListener()
										 {
											@Override
											public void actionPerformed(ActionEvent e)
	   										{
				   								HashMap<String, Object> attrs = new HashMap<String, Object>();
				   								
				   								attrs.put("code", getCodeTextField().getText());
				   								attrs.put("description", getDescTextField().getText());
				   								
				   								String message = getDialogMessage();
				   								String title = getDialogTitle();

												// inputErrors is checked only after this call and
												// reads ErrorsHandler, so the outcome depends on the
												// errors recorded there at that point.
												getAdapter().save(attrs);
			 									
			 									if (!inputErrors())
												{
													Object[] options = {Locale.get("JOptionPane.Ok")};
													int n = JOptionPane.showOptionDialog(getInstance(), message, title, JOptionPane.OK_OPTION,
																						 JOptionPane.INFORMATION_MESSAGE, null, options,
																						 options[0]);
													// With a single option button, choosing it returns
													// index 0, which equals OK_OPTION. Closing the
													// dialog returns CLOSED_OPTION (-1) instead, so the
													// window stays open with the entered values.
													if (n == JOptionPane.OK_OPTION)
													{
														// The owner must be a ListWindow, or this cast
														// throws a ClassCastException.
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

	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(520, 107, 93, 19));
			cancelButton.setText(Locale.get("PriceTypeWindow.cancelButton"));
			cancelButton.addActionListener(new ActionListener()
										   {
												@Override
												public void actionPerformed(ActionEvent e)
												{
													clean();
													dispose();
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
			// getWidth reads the frame width set in initialize before the content pane is built,
			// so the panel spans the full 628 pixels.
			infoPanel.setBounds(0, 0, getWidth(), 50);
		}
		return infoPanel;
	}

	/**
	 * Relies on the content pane already existing, which the constructor guarantees. The new panel
	 * keeps whatever bounds it already has.
	 */
	public void setInfoPanel(InfoPanel ipanel)
	{
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}
	
	@Override
	public void clean()
	{
		// fill locks the code field for edits, so it is unlocked here so the next new entry can
		// type a code.
		getCodeTextField().setEditable(true);
		getCodeTextField().setText("");
		getDescTextField().setText("");
	}

	@Override
	public void fill(HashMap fields)
	{
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
		// The code can't be changed when editing an existing record.
		getCodeTextField().setEditable(false);
		getCodeTextField().setText((String) fields.get("code"));
		getDescTextField().setText((String) fields.get("description"));
		// Resets the borders in case an earlier failed save left a red error border. clean does
		// not reset borders.
		getCodeTextField().setBorder(UIManager.getBorder("TextField.border"));
		getDescTextField().setBorder(UIManager.getBorder("TextField.border"));
	}
	
	/**
	 * Only the first recorded error is examined, and "code" is checked before "description". It
	 * returns true when that error names one of these fields; any other item, or an empty error
	 * list, returns false and lets save show the confirmation.
	 */
	private boolean inputErrors()
	{
		if (!ErrorsHandler.getErrors().isEmpty())
		{
			if (ErrorsHandler.getErrorAt(0).getItem().equals("code"))
			{
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PriceTypeWindow.errors.code") + "</html>");
				getCodeTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
			
			if (ErrorsHandler.getErrorAt(0).getItem().equals("description"))
			{
				getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") + "<br>" + Locale.get("PriceTypeWindow.errors.description") + "</html>");
				getDescTextField().setBorder(new LineBorder(Color.red, 2));
				Toolkit.getDefaultToolkit().beep();
				return true;
			}
		}
		return false;
	}
}
