/*
 * A toolbar panel that steps through a list of model entries loaded from a ListAdapter and drives
 * a ToolsWindow to show, create, edit or delete them. The constructor loads the list and places
 * six fixed-size buttons. reset, current and the button handlers reload the list and rewrite the
 * shared index current, the count numItems and currentItem. Navigation handlers move the index
 * with next() or previous(), then ask the adapter to find the full record by the ListItem id and
 * pass it to the window's fill. Add and edit unlock the window and disable every button except
 * cancel, which locks the window and restores the buttons.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import gz.cyberbrain.cyberhotel.controller.ListAdapter;
import gz.cyberbrain.cyberhotel.view.swing.ToolsWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Panell d'eines per navegar a través de les instàncies del model
 *
 */
public class ToolsPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Entries returned by adapter.load(); each element is cast to ListItem to read its id.
	 */
	private Vector items = new Vector();
	/**
	 * Index into items; next() and previous() only move it within 0 to size-1.
	 */
	private int current = 0;
	/**
	 * Size of the list at the last load; current() compares it with the new size to decide whether
	 * to keep the index or jump to the last entry.
	 */
	private int numItems = 0;
	/**
	 * Element at current, or null when there is nothing to show; the cancel handler branches on
	 * this null.
	 */
	private Object currentItem = null;
	private JButton previousButton = null;
	private JButton nextButton = null;
	private ToolsWindow observer = null;
	private ListAdapter adapter = null;
	private JButton addButton = null;
	private JButton editButton = null;
	private JButton delButton = null;
	private JButton cancelButton = null;

	public ToolsPanel(ToolsWindow observer, ListAdapter adapter) {
		this.observer = observer;
		this.adapter = adapter;
		// The list must be loaded before initialize(), which reads its size.
		this.items = adapter.load();
		initialize();
	}

	/**
	 * Inicialització de la classe
	 */
	private void initialize() {
		current = 0;
		numItems = items.size();
		// The null layout lets the setBounds calls in the button getters take effect: 50-pixel
		// buttons at x 0, 50, 100, 200, 250 and 350.
		this.setLayout(null);
		this.setSize(new Dimension(494, 50));
		// The getters build each button lazily, so these first calls create the buttons and attach
		// their listeners.
		this.add(this.getPreviousButton(), null);
		this.add(this.getNextButton(), null);
		this.add(this.getAddButton(), null);
		this.add(this.getEditButton(), null);
		this.add(this.getDelButton(), null);
		this.add(this.getCancelButton(), null);
		// Estat inicial dels botons
		this.getAddButton().setEnabled(true);
		this.getCancelButton().setEnabled(false);
		if (items.size() != 0) {
			// The first entry's id is used to fetch the full record, which the window displays.
			this.getObserver().fill(this.getAdapter().find(((ListItem)items.elementAt(0)).getId()));
			currentItem = items.elementAt(0);
			this.getEditButton().setEnabled(true);
			this.getDelButton().setEnabled(true);
			this.getPreviousButton().setEnabled(true);
			this.getNextButton().setEnabled(true);
		} else {
			currentItem = null;
			this.getObserver().clean();
			this.getEditButton().setEnabled(false);
			this.getDelButton().setEnabled(false);
			this.getPreviousButton().setEnabled(false);
			this.getNextButton().setEnabled(false);
		}
	}

	/**
	 * Prepara el panell al principi de la lista d'elements
	 */
	public void reset() {
		current = 0;
		// Same button states as initialize(), but the list is reloaded from the adapter first, and
		// the window's id is not set here.
		this.items = this.adapter.load();
		numItems = items.size();
		this.getAddButton().setEnabled(true);
		this.getCancelButton().setEnabled(false);
		if (items.size() != 0) {
			this.getObserver().fill(this.getAdapter().find(((ListItem)items.elementAt(0)).getId()));
			currentItem = items.elementAt(0);
			this.getEditButton().setEnabled(true);
			this.getDelButton().setEnabled(true);
			this.getPreviousButton().setEnabled(true);
			this.getNextButton().setEnabled(true);
		} else {
			currentItem = null;
			this.getObserver().clean();
			this.getEditButton().setEnabled(false);
			this.getDelButton().setEnabled(false);
			this.getPreviousButton().setEnabled(false);
			this.getNextButton().setEnabled(false);
		}
	}
	
	/**
	 * Mostra el registre actual de la instància
	 */	
	public void current() {
		// After a reload, an unchanged count keeps the current index; any change jumps to the last
		// entry. For example, a count going from 3 to 4 after an insert sets current to 3.
		items = adapter.load();
		this.getAddButton().setEnabled(true);
		this.getCancelButton().setEnabled(false);
		if (items.size() != 0) {
			// El nombre d'elements no ha canviat, es manté el registre actual
			if (items.size() == numItems) {
				this.getObserver().fill(getAdapter().find(((ListItem)items.elementAt(current)).getId()));
				// The record's "id" value is stored in the window; the delete handler later reads
				// it back through getId().
				this.getObserver().setId((Serializable)getAdapter().find(((ListItem)items.elementAt(current)).getId()).get("id"));
			} 
			// El nombre d'elements ha canviat, dibuixa l'últim
			else {
				this.getObserver().fill(getAdapter().find(((ListItem)items.elementAt(items.size() - 1)).getId()));
				this.getObserver().setId((Serializable)getAdapter().find(((ListItem)items.elementAt(items.size() - 1)).getId()).get("id"));
				current = items.size() - 1;
				numItems = items.size();
			}
			this.getEditButton().setEnabled(true);
			this.getDelButton().setEnabled(true);
			this.getPreviousButton().setEnabled(true);
			this.getNextButton().setEnabled(true);
			currentItem = items.elementAt(current);
		} else {
			// On an empty list only the index and count are reset; currentItem and the window's
			// contents are not touched here.
			current = 0;
			numItems = 0;
			this.getEditButton().setEnabled(false);
			this.getDelButton().setEnabled(false);
			this.getPreviousButton().setEnabled(false);
			this.getNextButton().setEnabled(false);
		}
	}

	/**
	 * Avança al registre següent a la instància actual
	 * 
	 * @return
	 * - true si hi ha un registre següent, false en cas contrari
	 */
	public boolean next() {
		boolean next = false;
		// At the last entry nothing changes and false is returned. With 3 items and current 2, 2 <
		// 2 fails; an empty list gives 0 < -1, which also fails.
		if (current < items.size() - 1) {
			current = current + 1;
			currentItem = items.elementAt(current);
			next = true;
		}
		return next;
	}

	/**
	 * Retrocedeix al registre anterior a la instància actual
	 * 
	 * @return
	 * - true si hi ha un registre anterior, false en cas contrari
	 */
	public boolean previous() {
		boolean previous = false;
		// At index 0 nothing changes and false is returned.
		if (current > 0) {
			current = current - 1;
			currentItem = items.elementAt(current);
			previous = true;
		}
		return previous;
	}

	/**
	 * Adaptador del model
	 * 
	 * @return Adaptador del model
	 */
	public ListAdapter getAdapter() { 
		return adapter;
	}

	/**
	 * Finestra d'eines
	 * 
	 * @return Finestra d'eines
	 */
	public ToolsWindow getObserver() {
		return observer;
	}

	/**
	 * Instància actual del model
	 * 
	 * @return Instància actual del model
	 */
	public Object getCurrentItem() {
		return currentItem;
	}

	/**
	 * Botó anterior
	 */
	private JButton getPreviousButton() {
		if (previousButton == null) {
			previousButton = new JButton("<");
			previousButton.setBounds(new Rectangle(200, 0, 50, 50));
			previousButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Errors are cleared before moving; a beep signals that the start of the list
					// was reached.
					getObserver().cleanErrors();
					if (previous()) {
						getObserver().fill(getAdapter().find(((ListItem)currentItem).getId()));
					} else {
						Toolkit.getDefaultToolkit().beep();
					}
				}
			});
		}
		return previousButton;
	}

	/**
	 * Botó següent
	 */
	private JButton getNextButton() {
		if (nextButton == null) {
			nextButton = new JButton(">");
			nextButton.setBounds(new Rectangle(250, 0, 50, 50));
			nextButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// A beep signals that the end of the list was reached.
					getObserver().cleanErrors();
					if (next()) {
						getObserver().fill(getAdapter().find(((ListItem)currentItem).getId()));
					} else {
						Toolkit.getDefaultToolkit().beep();
					}
				}
			});
		}
		return nextButton;
	}

	/**
	 * Botó afegir
	 */
	private JButton getAddButton() {
		if (addButton == null) {
			addButton = new JButton("+");
			addButton.setBounds(new Rectangle(0, 0, 50, 50));
			addButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getObserver().cleanErrors();
					getObserver().clean();
					getObserver().unlock();
					// Switching the window to the creator makes its next save create a new record
					// rather than update one.
					getObserver().setAdapter(getAdapter().getCreator());
					addButton.setEnabled(false);
					getEditButton().setEnabled(false);
					getDelButton().setEnabled(false);
					getPreviousButton().setEnabled(false);
					getNextButton().setEnabled(false);
					getCancelButton().setEnabled(true);
				}
			});
		}
		return addButton;
	}

	/**
	 * Botó editar
	 */
	private JButton getEditButton() {
		if (editButton == null) {
			editButton = new JButton("#");
			editButton.setBounds(new Rectangle(50, 0, 50, 50));
			editButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// getUpdater() runs first, so if it throws UnsupportedOperationException
						// no button state has changed before errors are shown.
						getObserver().setAdapter(getAdapter().getUpdater());
						getObserver().cleanErrors();
						getObserver().unlock();
						getAddButton().setEnabled(false);
						editButton.setEnabled(false);
						getDelButton().setEnabled(false);
						getPreviousButton().setEnabled(false);
						getNextButton().setEnabled(false);
						getCancelButton().setEnabled(true);
					} catch (UnsupportedOperationException uoe) {
						getObserver().showErrors();
					}
				}
			});
		}
		return editButton;
	}

	/**
	 * Botó esborrar
	 */
	private JButton getDelButton() {
		if (delButton == null) {
			delButton = new JButton("-");
			delButton.setBounds(new Rectangle(100, 0, 50, 50));
			delButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						Object[] options = {
							Locale.get("JOptionPane.Yes"), 
							Locale.get("JOptionPane.No")};
						// The dialog returns the index of the chosen option. "Yes" is options[0],
						// which matches YES_OPTION (0); closing the dialog returns -1, so nothing
						// is deleted.
						int n = JOptionPane.showOptionDialog(getObserver(), 
							Locale.get("JOptionPane.ToolsPanel.delButton.message"), 
							Locale.get("JOptionPane.ToolsPanel.delButton.title"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							null,
							options, 
							options[0]);
						if (n == JOptionPane.YES_OPTION) {
							getObserver().cleanErrors();
							// Deletes the record whose id the window currently holds.
							getAdapter().delete(getObserver().getId());
							// The list is reloaded and a neighbouring record shown only when
							// showErrors() reports no errors.
							if (!getObserver().showErrors()) {
								getObserver().clean();
								items = adapter.load();
								numItems = items.size();
								// With one entry left it is shown directly. Otherwise previous()
								// steps back from the old index: deleting index 2 of 4 leaves 3
								// entries, and index 1 is shown. At index 0 previous() fails, and
								// next() moves to index 1.
								if (items.size() == 1) {
									current = 0;
									currentItem = items.elementAt(0);
									getObserver().fill(
									getAdapter().find(((ListItem)items.elementAt(0)).getId()));
									getObserver().update();
								}	else if (previous()) {
									getObserver().fill(
									getAdapter().find(((ListItem)currentItem).getId()));
									getObserver().update();
								} else if (next()) {
									getObserver().fill(
									getAdapter().find(((ListItem)currentItem).getId()));
									getObserver().update();
								} else {
									// Nothing is left to show, so the window is switched to the
									// creator and only add stays usable.
									getObserver().update();
									getObserver().setAdapter(getAdapter().getCreator());
									getEditButton().setEnabled(false);
									getDelButton().setEnabled(false);
									getPreviousButton().setEnabled(false);
									getNextButton().setEnabled(false);
									current = 0;
									currentItem = null;
								}
							}
						}
					} catch (UnsupportedOperationException uoe) {
						// delete() or getCreator() may throw UnsupportedOperationException, which
						// is reported through the window's error display.
						getObserver().showErrors();
					}
				}
			});
		}
		return delButton;
	}

	/**
	 * Botó cancel·lar / tornar
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton("X");
			cancelButton.setBounds(new Rectangle(350, 0, 50, 50));
			// Cancel starts disabled, because it only applies once add or edit has been pressed.
			cancelButton.setEnabled(false);
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					getObserver().cleanErrors();
					// Locking the window ends editing before the last shown record is restored.
					getObserver().lock();
					// With no current record there is nothing to restore, so the window is cleared
					// and only add is re-enabled.
					if (currentItem != null) {
						getObserver().clean();
						getObserver().fill(getAdapter().find(((ListItem)currentItem).getId()));
						getAddButton().setEnabled(true);
						getEditButton().setEnabled(true);
						getDelButton().setEnabled(true);
						getPreviousButton().setEnabled(true);
						getNextButton().setEnabled(true);
						cancelButton.setEnabled(false);
					} else {
						getObserver().clean();						
						getAddButton().setEnabled(true);
						getEditButton().setEnabled(false);
						getDelButton().setEnabled(false);
						getPreviousButton().setEnabled(false);
						getNextButton().setEnabled(false);						
						cancelButton.setEnabled(false);
					}
				}
			});
		}
		return cancelButton;
	}

}
