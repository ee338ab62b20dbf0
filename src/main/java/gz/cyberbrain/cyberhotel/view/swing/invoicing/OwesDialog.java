/*
 * Shows a modal dialog over the main window where owes are listed in a table, filtered by room, by
 * particular, or by both, and lets the user pick rows to pass back. Choosing a room or particular
 * reloads the rows from OweController and replaces the table model; with neither filter chosen the
 * table is empty. Each loaded row carries a ninth value, the stored id, beyond the eight titled
 * columns, and it is read back through getCustomValueAt. Accept copies the selected rows plus
 * their ids into the owes array and hands it to the observer, which must be set beforehand; exit
 * disposes the dialog.
 */
package gz.cyberbrain.cyberhotel.view.swing.invoicing;

import gz.cyberbrain.cyberhotel.controller.ConceptListAdapter;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.AutofitTableColumns;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateRenderer;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.NumberEditor;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.OwesList;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.OwesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.text.DateFormat;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.jdesktop.swingx.table.DatePickerCellEditor;

/**
 * Building/Checking the dialog dedicated to selecting/listing owes.
 */
public class OwesDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Receives the selected rows from the accept button, which does not check it for null, so it
	 * must be set before accept is pressed.
	 */
	private OwesList observer = null;
	
	private JPanel jContentPane = null;
	private JLabel roomLabel = null;
	private JComboBox roomComboBox = null;
	private JLabel particularLabel = null;
	private JComboBox particularComboBox = null;
	private JComboBox conceptComboBox = null;
	private JComboBox statusComboBox = null;
	private JScrollPane owesScrollPane = null;
	private JTable owesTable = null;
	private JButton acceptButton = null;
	private JButton exitButton = null;
	
	//The last column stores the database-stored id of the Owe at hand.
	private Object[][] owes = null;
	
	/**
	 * This is the default constructor
	 */
	public OwesDialog() {
		// Passing true makes the dialog modal, so showing it blocks input to MainWindow until it
		// is disposed.
		super(MainWindow.getInstance(), true);
		initialize();
	}
	
	public OwesList getObserver() {
		return observer;
	}
	
	public void setObserver(OwesList observer) {
		this.observer = observer;
	}
	
	/**
	 * Returns the array built by the last accept, or null if accept has not been pressed; the
	 * caller gets the array itself, not a copy.
	 */
	public Object[][] getOwes() {
		return owes;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.setSize(851, 677);
		this.setContentPane(getJContentPane());
		this.setTitle(Locale.get("OwesDialog.title"));
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The room and particular combos are built before the table, but their listeners only fire
		// on later user selections, and by then refreshOwesTable can rely on the table existing.
		if (jContentPane == null) {
			particularLabel = new JLabel();
			particularLabel.setBounds(new java.awt.Rectangle(182,58,61,16));
			particularLabel.setText(Locale.get("OwesDialog.particularLabel"));
			roomLabel = new JLabel();
			roomLabel.setBounds(new java.awt.Rectangle(17,58,62,16));
			roomLabel.setText(Locale.get("OwesDialog.roomLabel"));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(roomLabel, null);
			jContentPane.add(getRoomComboBox(), null);
			jContentPane.add(particularLabel, null);
			jContentPane.add(getParticularComboBox(), null);
			jContentPane.add(getOwesScrollPane(), null);
			jContentPane.add(getAcceptButton(), null);
			jContentPane.add(getCancelButton(), null);
		}
		return jContentPane;
	}
	
	private Vector getRooms() {
		// A blank TextItem goes in at index 0 so that index 0 means no room filter; loadData tests
		// the index, not the item. Each call reloads the list from RoomListAdapter.
		Vector rooms = new RoomListAdapter().load();
		rooms.insertElementAt((TextItem)new TextItem(new String(""), ""), 0);
		return rooms;
	}

	private JComboBox getRoomComboBox() {
		if (roomComboBox==null) {
			roomComboBox = new JComboBox(getRooms());
			roomComboBox.setBounds(new java.awt.Rectangle(84,57,90,19));
			roomComboBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					refreshOwesTable();
				}
			});
		}
		return roomComboBox;
	}
	
	private Vector getParticulars() {
		Vector particulars = new ParticularListAdapter().load();
		// Same placeholder rule as for rooms, but with id 0L, because loadData casts particular
		// ids to Long.
		particulars.insertElementAt((TextItem)new TextItem(new Long(0), ""), 0);
		return particulars;
	}

	private JComboBox getParticularComboBox() {
		if (particularComboBox==null) {
			particularComboBox = new JComboBox(getParticulars());
			particularComboBox.setBounds(new java.awt.Rectangle(252,57,259,19));
			particularComboBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					refreshOwesTable();
				}
			});
		}
		return particularComboBox;
	}
	
	private JComboBox getConceptComboBox() {
		if (conceptComboBox==null) {
			// Built once and shared, because refreshOwesTable keeps this column editor instead of
			// creating a new one.
			Vector concepts = new ConceptListAdapter().load();
			conceptComboBox = new JComboBox(concepts);
		}
		return conceptComboBox;
	}
	
	private JComboBox getStatusComboBox() {
		if (statusComboBox==null) {
			Vector<TextItem> status = new Vector<TextItem>();
			status.add(new TextItem("Pendente",Locale.get("OwesDialog.statusComboBox.outstanding")));
			status.add(new TextItem("Facturado", Locale.get("OwesDialog.statusComboBox.billed")));
			statusComboBox = new JComboBox(status);
			// Index 0 selects the outstanding status. The item ids are fixed strings that loadData
			// matches against column 7, while the shown text comes from Locale.
			statusComboBox.setSelectedIndex(0);
		}
		return statusComboBox;
	}

	private JScrollPane getOwesScrollPane() {
		if (owesScrollPane==null) {
			owesScrollPane = new JScrollPane();
			owesScrollPane.setBounds(new java.awt.Rectangle(17,88,807,517));
			owesScrollPane.setViewportView(getOwesTable());
		}
		return owesScrollPane;
	}
	
	private Object[][] loadData() {
		Object[][] data = null;
		Vector rows = new Vector();
		// The query depends on the filters: both set uses owesByRoomAndParticular, room alone uses
		// owesByRoom, and particular alone uses owesByParticular. With both at index 0, rows stays
		// empty and the table gets zero rows.
		if (getRoomComboBox().getSelectedIndex()!=0&& getParticularComboBox().getSelectedIndex()!=0) {
			rows = gz.cyberbrain.cyberhotel.controller.OweController.owesByRoomAndParticular((String)((TextItem)getRoomComboBox().getSelectedItem()).getId(), (Long)((TextItem)getParticularComboBox().getSelectedItem()).getId());
		}
		else if (getRoomComboBox().getSelectedIndex()!=0)
			rows = gz.cyberbrain.cyberhotel.controller.OweController.owesByRoom((String)((TextItem)getRoomComboBox().getSelectedItem()).getId());
		else if (getParticularComboBox().getSelectedIndex()!=0)
			rows = gz.cyberbrain.cyberhotel.controller.OweController.owesByParticular((Long)((TextItem)getParticularComboBox().getSelectedItem()).getId());
		// Each row has nine slots: date, room, particular, concept, three amounts, status and id.
		// For example, three rows give a 3x9 array whose column 8 holds each row's id as a Long.
		data = new Object[rows.size()][9];
		for (int i=0; i<rows.size(); i++) {
			TableItem item = (TableItem)rows.elementAt(i);
			// Column 0 arrives as a Calendar and is stored as its Date.
			data[i][0] = ((java.util.Calendar)item.getColumn(0)).getTime();
			data[i][1] = (TextItem)item.getColumn(1);
			data[i][2] = (TextItem)item.getColumn(2);
			data[i][3] = (TextItem)item.getColumn(3);
			data[i][4] = (java.math.BigDecimal)item.getColumn(4);
			data[i][5] = (java.math.BigDecimal)item.getColumn(5);
			data[i][6] = (java.math.BigDecimal)item.getColumn(6);
			// A status string other than the two known values leaves this slot null.
			if (((String)item.getColumn(7)).equals("Pendente"))
				data[i][7] = new TextItem("Pendente",Locale.get("OwesDialog.statusComboBox.outstanding"));
			if (((String)item.getColumn(7)).equals("Facturado"))
				data[i][7] = new TextItem("Facturado",Locale.get("OwesDialog.statusComboBox.billed"));
			// The first element of the item's id array is unboxed and then autoboxed back to a
			// Long, which the accept button later casts from getCustomValueAt.
			data[i][8] = ((Long)item.getId()[0]).longValue();
		}
		return data;
	}
	
	private String[] loadTitles() {
		// There are eight titles for nine data columns; the id in column 8 has no title.
		String[] titles = {	Locale.get("OwesDialog.owesTable.firstColumn.title"),
							Locale.get("OwesDialog.owesTable.secondColumn.title"),
							Locale.get("OwesDialog.owesTable.thirdColumn.title"),
							Locale.get("OwesDialog.owesTable.fourthColumn.title"),
							Locale.get("OwesDialog.owesTable.fifthColumn.title"),
							Locale.get("OwesDialog.owesTable.sixthColumn.title"),
							Locale.get("OwesDialog.owesTable.seventhColumn.title"),
							Locale.get("OwesDialog.owesTable.eighthColumn.title") };
		return titles;
	}

	private JTable getOwesTable() {
		if (owesTable==null) {
			owesTable = new JTable() {	
				private static final long serialVersionUID = 1L;
				// Every cell reports itself as not editable, so the table is used for viewing and
				// row selection.
				public boolean isCellEditable(int row, int col) {
					return false;
				}
			};
			owesTable.setModel(new OwesTableModel(loadData(),loadTitles()));
			// Selecting the first row means accept returns that row unless the user picks others;
			// the guard is needed because selecting row 0 in an empty table would throw.
			if (owesTable.getRowCount()>0)
				owesTable.setRowSelectionInterval(0,0);
			//Defining cell editors...
			//The first column stores the dates the owe has taken place.
			//For editing them, a DatePickerCellEditor object is employed.
			owesTable.getColumnModel().getColumn(0).setCellEditor(new DatePickerCellEditor(DateFormat.getDateInstance(DateFormat.SHORT)));
			//Creating a specific DateRenderer object.
			owesTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
			//The second column stores the Rooms where the owe relates with.
			//Editing as a JComboBox of TextItem objects.
			owesTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(getRooms())));
			//The third column stores the Particulars of each owe.
			//Also editing as JComboBox of TextItem objects.
			owesTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox(getParticulars())));
			//The fourth is for recording the concept of each owe, which can be selected from a list (JComboBox).
			owesTable.getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getConceptComboBox()));
			//The fifth, sixth and seventh columns store quantities.
			owesTable.getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
			owesTable.getColumnModel().getColumn(5).setCellEditor(new NumberEditor());
			owesTable.getColumnModel().getColumn(6).setCellEditor(new NumberEditor());
			//The eighth column is for recording the status of the Owe.
			owesTable.getColumnModel().getColumn(7).setCellEditor(new DefaultCellEditor(getStatusComboBox()));
			owesTable.getModel().addTableModelListener(new TableModelListener() {
				public void tableChanged(TableModelEvent e) {
				}
			});
			//Auto-resizing this table.
			AutofitTableColumns.autoResizeTable(owesTable, true);
		}
		return owesTable;
	}
	
	private void refreshOwesTable() {
		// setModel makes JTable rebuild its columns from the new model, which drops their editors
		// and renderers, so the two shared editors are saved first and put back below while the
		// others are recreated.
		javax.swing.table.TableCellEditor conceptEditor = owesTable.getColumnModel().getColumn(3).getCellEditor();
		javax.swing.table.TableCellEditor statusEditor = owesTable.getColumnModel().getColumn(7).getCellEditor();
		// Refers to the field directly, which works because getJContentPane builds the table
		// during construction.
		owesTable.setModel(new OwesTableModel(loadData(),loadTitles()));
		if (owesTable.getRowCount()>0)
			owesTable.setRowSelectionInterval(0,0);
		//Defining cell editors...
		//The first column stores the dates the owe has taken place.
		//For editing them, a DatePickerCellEditor object is employed.
		owesTable.getColumnModel().getColumn(0).setCellEditor(new DatePickerCellEditor(DateFormat.getDateInstance(DateFormat.SHORT)));
		//Creating a specific DateRenderer object.
		owesTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
		//The second column stores the Rooms where the owe relates with.
		//Editing as a JComboBox of TextItem objects.
		owesTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(getRooms())));
		//The third column stores the Particulars of each owe.
		//Also editing as JComboBox of TextItem objects.
		owesTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(new JComboBox(getParticulars())));
		//The fourth is for recording the concept of each owe, which can be selected from a list (JComboBox).
		owesTable.getColumnModel().getColumn(3).setCellEditor(conceptEditor);
		//The fifth, sixth and seventh columns store quantities.
		owesTable.getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
		owesTable.getColumnModel().getColumn(5).setCellEditor(new NumberEditor());
		owesTable.getColumnModel().getColumn(6).setCellEditor(new NumberEditor());
		//The eighth column is for recording the status of the Owe.
		owesTable.getColumnModel().getColumn(7).setCellEditor(statusEditor);
		owesTable.getModel().addTableModelListener(new TableModelListener() {
			public void tableChanged(TableModelEvent e) {
			}
		});
		//Auto-resizing this table.
		AutofitTableColumns.autoResizeTable(owesTable, true);
		owesTable.repaint();
	}
	
	private JButton getAcceptButton() {
		if (acceptButton==null) {
			acceptButton = new JButton();
			acceptButton.setBounds(new java.awt.Rectangle(656,613,77,17));
			acceptButton.setText(Locale.get("OwesDialog.acceptButton"));
			acceptButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					int[] indexes = getOwesTable().getSelectedRows();
					// Each row is one slot wider than the table's column count so that the id fits
					// at index 8; with eight columns each row holds eight cell values plus the id.
					owes = new Object[indexes.length][getOwesTable().getColumnCount()+1];
					for (int i=0; i<indexes.length; i++) {
						for (int j=0; j<getOwesTable().getColumnCount(); j++) {
							owes[i][j] = getOwesTable().getValueAt(indexes[i], j);
						}
						// The id is read through the model's custom accessor because it lies
						// beyond the titled columns that getValueAt covers here.
						owes[i][8] = (Long)((OwesTableModel)getOwesTable().getModel()).getCustomValueAt(indexes[i],8);
					}
					// The dialog stays open after accept; only the exit button or the close box
					// disposes it.
					getObserver().setOwesList(owes);
				}
			});
		}
		return acceptButton;
	}

	private JButton getCancelButton() {
		if (exitButton==null) {
			exitButton = new JButton();
			exitButton.setBounds(new java.awt.Rectangle(750,613,77,17));
			exitButton.setText(Locale.get("OwesDialog.exitButton"));
			exitButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Disposing leaves owes unchanged, so a caller reading getOwes afterwards sees
					// the last accepted selection, or null.
					dispose();
				}
			});
		}
		return exitButton;
	}

}
