/*
 * Manages a generic list of records through a ListAdapter, which loads items, deletes and finds
 * them by id, and supplies creator and updater adapters for a child FillableWindow form. Add shows
 * the child cleared with the creator adapter; Edit shows it filled from find, with the updater
 * adapter and the selected id. Delete asks for confirmation, deletes and reloads, then reports a
 * "delete" error from ErrorsHandler in the info panel. Typing in the search field selects the
 * first item that starts with the text. setAdapter and setChild must be called before the buttons
 * are used, and loadList fills the list.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.ListAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.FillableWindow;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ListItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PathHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Toolkit;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.text.Position;

/**
 * JList, ListItem and ListCellRenderer are used without type arguments throughout.
 */
@SuppressWarnings("rawtypes")
public class ListWindow extends JInternalFrame
{
	private static final long serialVersionUID = 1L;

	/*
	 * Este módulo recibe como entrada un adaptador con los comportamientos
	 * básicos para rellenar una lista, borrar elementos de la misma, cargar
	 * una nueva ventana y rellenarla con los datos del objeto seleccionado en
	 * la lista o crear otra donde introducir un nuevo elemento. Por tanto,
	 * este módulo es iniciado con una clase cualquiera que herede de
	 * FillableWindow como ventana hijo. El clic en "Nuevo" abre esta ventana
	 * hija pero vacía.
	 * */

	private ListAdapter listAdapter = null;
	/**
	 * Edit form shared by the Add and Edit buttons; which adapter it holds decides whether its
	 * save creates or updates.
	 */
	private FillableWindow addFrame = null;
	private JPanel jContentPane = null;
	private JList jList = null;
	private JLabel searchLabel = null;
	private JTextField searchTextField = null;
	private JButton searchButton = null;
	private JButton addButton = null;
	private JButton delButton = null;
	private InfoPanel infoPanel = null;
	private JScrollPane jScrollPane = null;
	private JButton editButton = null;
	
	public ListWindow()
	{
		// Arguments are title, resizable, closable, maximizable and iconifiable.
		super("",false,true,false,true);
		initialize();
	}
	
	public void setChild(FillableWindow addFrame) {
		this.addFrame = addFrame;
	}

	public FillableWindow getChild() {
		return addFrame;
	}

	public void loadList()
	{
		getJList().setListData(getAdapter().load());
		// Edit depends on a selected item, so it is disabled when the list is empty. Delete stays
		// enabled and checks the selection itself.
		getEditButton().setEnabled(getJList().getModel().getSize() != 0);
		// On an empty list JList ignores an index at or beyond the size, so this does nothing
		// there.
		getJList().setSelectedIndex(0);
		getInfoPanel().setInfoText(getInfoPanel().getInfoText()); // Solo borrar info de errores
	}
	
	public void setCellRenderer(javax.swing.ListCellRenderer renderer)
	{
		getJList().setCellRenderer(renderer);
	}	
	
	public void setAdapter(ListAdapter listAdapter)
	{
		this.listAdapter = listAdapter;
	}

	public ListAdapter getAdapter()
	{
		return this.listAdapter;
	}
	
	private void initialize() {
		this.setSize(386, 600);
		this.setLocation(0, 0);
		this.setResizable(false);
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		this.setContentPane(getJContentPane());
		
		addInternalFrameListener(new InternalFrameAdapter()
		{
			@Override
			public void internalFrameClosing(InternalFrameEvent evt)
			{
				// Only the search text is reset; the loaded items and the selection stay.
				clean();
			}
		});
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			searchLabel = new JLabel();
			searchLabel.setBounds(new java.awt.Rectangle(16, 76, 49, 17));
			searchLabel.setText(Locale.get("ListWindow.searchLabel"));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(searchLabel, null);
			jContentPane.add(getSearchTextField(), null);
			jContentPane.add(getSearchButton(), null);
			jContentPane.add(getAddButton(), null);
			jContentPane.add(getDelButton(), null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(getJScrollPane(), null);
			jContentPane.add(getEditButton(), null);
		}
		return jContentPane;
	}

	private JList getJList() {
		if (jList == null) {
			jList = new JList();
			jList.setBounds(new java.awt.Rectangle(16, 106, 270, 400));
		}
		return jList;
	}

	private JTextField getSearchTextField() {
		if (searchTextField == null) {
			searchTextField = new JTextField();
			searchTextField.setBounds(new java.awt.Rectangle(77, 76, 181, 16));
			searchTextField.addKeyListener(new java.awt.event.KeyAdapter() {
				// keyReleased is used because by then the document already includes the typed
				// character, whereas keyTyped fires before the text changes.
				public void keyReleased(java.awt.event.KeyEvent e) {
					selectMatch(searchTextField.getText());
				}
			});
		}
		return searchTextField;
	}

	private JButton getSearchButton() {
		if (searchButton == null) {
			searchButton = new JButton();
			searchButton.setBounds(new java.awt.Rectangle(266, 76, 20, 18));
			searchButton.setIcon(new javax.swing.ImageIcon(PathHandler.getImagesPath() + "search16x16.png"));
			searchButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					selectMatch(getSearchTextField().getText());
				}
			});
		}
		return searchButton;
	}

	/**
	 * Selects the first item that starts with the text. With no match the selection stays.
	 */
	private void selectMatch(String text) {
		try {
			// JList matches a case-insensitive prefix from index 0 forwards. With items
			// "Breakfast" and "Bar", typing "ba" selects index 1. Empty text matches index 0, and
			// on an empty list the start index is out of range, which throws the exception caught
			// below.
			int index = getJList().getNextMatch(text, 0, Position.Bias.Forward);
			if (index != -1) {
				getJList().setSelectedIndex(index);
				getJList().ensureIndexIsVisible(index);
			}
		}
		catch (IllegalArgumentException ex) {} // empty list
	}

	private JButton getAddButton() {
		if (addButton == null) {
			addButton = new JButton();
			addButton.setBounds(new java.awt.Rectangle(291, 106, 78, 19));
			addButton.setText(Locale.get("ListWindow.addButton"));
			addButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Shows the child, clears it, then swaps in the creator adapter, so a form
					// last used for editing saves a new record instead.
					MainWindow.getInstance().showInDesktopPane(getChild());
					getChild().clean();
					getChild().setAdapter(getAdapter().getCreator());
				}
			});
		}
		return addButton;
	}

	private JButton getDelButton() {
		if (delButton == null) {
			delButton = new JButton();
			delButton.setBounds(new java.awt.Rectangle(291, 135, 78, 19));
			delButton.setText(Locale.get("ListWindow.delButton"));
			delButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					Toolkit.getDefaultToolkit().beep();
					Object[] options = {Locale.get("JOptionPane.Yes"),Locale.get("JOptionPane.No")};
					// "No" is the preselected default. Choosing "Yes" (index 0) equals OK_OPTION,
					// while closing the dialog returns -1 and skips the delete.
					int n = JOptionPane.showOptionDialog(null, Locale.get("JOptionPane.ListWindow.delButton.question"),
							Locale.get("JOptionPane.ListWindow.delButton.title"),JOptionPane.YES_NO_OPTION,
							JOptionPane.QUESTION_MESSAGE,null,options,options[1]);
					// Without a selection nothing is deleted, but showErrors below still runs.
					if (n == JOptionPane.OK_OPTION && getJList().getSelectedValue() != null)
					{
						@SuppressWarnings("unchecked")
						Serializable id = ((ListItem<Serializable>)getJList().getSelectedValue()).getId();
						getAdapter().delete(id);
						getJList().setListData(getAdapter().load());
						getEditButton().setEnabled(getJList().getModel().getSize() != 0);
						// After the reload the first item is selected again, because the deleted
						// row's index no longer applies.
						if (getJList().getModel().getSize() != 0)
						{
							getJList().setSelectedIndex(0);
						}
					}
					// Runs whatever the answer was: it either shows a delete error or resets the
					// info panel.
					showErrors();
				}
			});
		}
		return delButton;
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
		this.jContentPane.remove(this.infoPanel);
		this.infoPanel = infoPanel;
		this.jContentPane.add(this.infoPanel);
	}

	public void clean()
	{
		// Limpiar el campo de búsqueda
		getSearchTextField().setText("");
	}
	
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setBounds(new java.awt.Rectangle(16, 106, 270, 376));
			jScrollPane.setViewportView(getJList());
		}
		return jScrollPane;
	}

	private JButton getEditButton() {
		if (editButton == null) {
			editButton = new JButton();
			editButton.setBounds(new java.awt.Rectangle(291, 164, 78, 19));
			editButton.setText(Locale.get("ListWindow.editButton"));
			editButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Assumes an item is selected; if the selection is null, listItem.getId()
					// throws after the child has already been shown.
					MainWindow.getInstance().showInDesktopPane(getChild());
					// Rellenar la ventana hija con los datos de la fila seleccionada
					@SuppressWarnings("unchecked")
					ListItem listItem = (ListItem)getJList().getSelectedValue();
					// Fill comes first, then the updater adapter, then the id, all taken from the
					// same selected item.
					getChild().fill(getAdapter().find(listItem.getId()));
					// Hay que cambiar el adaptador de la ventana hija por el de actualización
					getChild().setAdapter(getAdapter().getUpdater());
					// Hay que indicar el ID del registro a modificar
					@SuppressWarnings("unchecked")
					ListItem item = (ListItem)getJList().getSelectedValue();
					((FillableWindow)getChild()).setId(((ListItem<Serializable>)item).getId());
				}
			});
		}
		return editButton;
	}

	private void showErrors()
	{
		// Only the first error is checked, and ErrorsHandler is cleared only when that error is
		// "delete"; errors with other items stay in the handler.
		if (!ErrorsHandler.getErrors().isEmpty())
		{
			if (ErrorsHandler.getErrorAt(0).getItem().equals("delete"))
			{
				getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"
						+Locale.get("ListWindow.errors.delete")+"</html>");
				Toolkit.getDefaultToolkit().beep();	
				ErrorsHandler.clear();
			}
		}
		else
			getInfoPanel().setInfoText(getInfoPanel().getInfoText());
	}
}
