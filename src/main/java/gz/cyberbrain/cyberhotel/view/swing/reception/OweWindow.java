/*
 * Shows, filters, edits, adds, deletes and saves owe rows for a chosen room and/or particular, in
 * one internal frame laid out by absolute bounds. Choosing a room or particular drops the content
 * pane, scroll pane and table and rebuilds them, so loadData queries OweController again with the
 * new filter, while the combo boxes, buttons and info panel are kept and re-added. Table rows
 * below the model's data row count are stored owes, identified by the hidden owe number in column
 * 8; rows past it are new. Save walks every row, creating new owes and updating stored ones, and
 * reloads the table only when every row passes checkRowValues. The window lives in a static field
 * until it is closed or the exit button is pressed.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.ConceptController;
import gz.cyberbrain.cyberhotel.controller.ConceptListAdapter;
import gz.cyberbrain.cyberhotel.controller.OweController;
import gz.cyberbrain.cyberhotel.controller.ParticularController;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.RoomController;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.AutofitTableColumns;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.DateRenderer;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.NumberEditor;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.OwesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Rectangle;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Only one window exists at a time: the constructor is private and getInstance hands out the
 * static instance.
 */
public class OweWindow extends JInternalFrame {

	private static final long serialVersionUID = 1L;

	/**
	 * Cleared when the frame closes and by the exit button, so the next getInstance call builds a
	 * new window with fresh filters and data.
	 */
	private static OweWindow oweWindow = null;

	/**
	 * Uses a null layout, so every child is placed by setBounds. Replaced whenever a filter
	 * changes or a save succeeds.
	 */
	private javax.swing.JPanel jContentPane = null;
	
	private InfoPanel infoPanel = null;
	
	private SaveAdapter saveAdapter = null;
	
	/**
	 * Shared by every dialog: each button sets both through the setters just before JOptionPane
	 * shows them.
	 */
	private String dialogMessage = null;
	private String dialogTitle = null;
	
	private javax.swing.JLabel roomLabel = null;
	private javax.swing.JComboBox roomComboBox = null;

	private javax.swing.JLabel particularLabel = null;
	private javax.swing.JComboBox particularComboBox = null;
	
	/**
	 * Built once and shared by the editor of table column 3.
	 */
	private javax.swing.JComboBox conceptComboBox = null;
	
	/**
	 * Holds the two status entries with index 0 selected, so the add button gives new rows the
	 * first entry.
	 */
	private javax.swing.JComboBox statusComboBox = null;
	
	private javax.swing.JScrollPane owesScrollPane = null;

	private javax.swing.JTable owesTable = null;
	
	private javax.swing.JButton addButton = null;
	private javax.swing.JButton saveButton = null;
	private javax.swing.JButton exitButton = null;
	private javax.swing.JButton delButton = null;
	
	private OweWindow() {
		super("", 
				false, //resizable
				true, //closable
				false, //maximizable
				true); //iconifiable
		initialize();
	}
	
	/**
	 * Creates the window on the first call, or after the field was cleared by closing; later calls
	 * return the same frame.
	 */
	public static OweWindow getInstance() {
        if (oweWindow == null) {
        	oweWindow = new OweWindow();
        }
        return oweWindow;
    }
	
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter() {
		return this.saveAdapter;
	}
	
	public String getDialogMessage(){
		return this.dialogMessage;
	}
	
	public void setDialogMessage(String dialogMessage){
		this.dialogMessage = dialogMessage;
	}
	
	public String getDialogTitle(){
		return this.dialogTitle;
	}
	
	public void setDialogTitle(String dialogTitle){
		this.dialogTitle = dialogTitle;
	}
	
	/**
	 * Width comes from getWidth, which is 851 on the first build because initialize calls setSize
	 * before the content pane is built.
	 */
	private InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(new Rectangle(0, 0, 
											  this.getWidth(), 50));
		}
		return infoPanel;
	}

	/**
	 * Needs the content pane to exist already. The new panel stays in the field, so later rebuilds
	 * of the content pane add it instead of a fresh InfoPanel.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		this.jContentPane.remove(this.infoPanel);
		this.infoPanel = ipanel;
		this.jContentPane.add(this.infoPanel);
	}
	
	private void initialize() {
		// Must run before getJContentPane, since getInfoPanel reads the frame width for the
		// panel's bounds.
		this.setSize(851, 677);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setDefaultCloseOperation(javax.swing.JInternalFrame.DISPOSE_ON_CLOSE);
		// Closing through the frame's close control clears the singleton, so a later getInstance
		// builds a new window.
		this.addInternalFrameListener(new javax.swing.event.InternalFrameAdapter() {
			public void internalFrameClosing(javax.swing.event.InternalFrameEvent evt) {
				oweWindow = null;
			}
		});
	}

	/**
	 * Labels are recreated on each rebuild, while combo boxes, buttons and the info panel come
	 * from their fields and are only re-added; adding a Swing component to the new panel takes it
	 * out of the old one, so selections and enabled states carry over.
	 */
	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {
			particularLabel = new JLabel();
			particularLabel.setBounds(new Rectangle(182, 58, 61, 16));
			particularLabel.setText(Locale.get("OweWindow.particularLabel"));
			roomLabel = new JLabel();
			roomLabel.setBounds(new Rectangle(17, 58, 62, 16));
			roomLabel.setText(Locale.get("OweWindow.roomLabel"));
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(roomLabel, null);
			jContentPane.add(getRoomComboBox(), null);
			jContentPane.add(particularLabel, null);
			jContentPane.add(getParticularComboBox(), null);
			
			// Building the scroll pane builds the table, whose loadData reads both combo boxes, so
			// they must be created above first.
			jContentPane.add(getOwesScrollPane(), null);
					
			jContentPane.add(getAddButton(), null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(getDelButton(), null);
		}
		return jContentPane;
	}
	
	/**
	 * Puts a blank entry with id "" at index 0, meaning no room filter; the listeners and loadData
	 * test index 0, not the id.
	 */
	private Vector getRooms() {
		Vector rooms = new RoomListAdapter().load();
		rooms.insertElementAt(new TextItem(new String(""), ""), 0);
		return rooms;
	}

	private javax.swing.JComboBox getRoomComboBox() {
		if (roomComboBox == null) {
			roomComboBox = new javax.swing.JComboBox(this.getRooms());
			roomComboBox.setBounds(new Rectangle(84, 57, 90, 19));
			roomComboBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// rebuild the content pane so the table reloads for the new filter
					jContentPane = null;
					owesScrollPane = null;
					owesTable = null; 
					OweWindow.getInstance().setContentPane(getJContentPane());
					// Add and delete stay disabled only while both filters sit on their blank
					// entry; choosing a room alone, for example, enables both.
					if ((roomComboBox.getSelectedIndex() == 0) && (getParticularComboBox().getSelectedIndex() == 0)) {
						getAddButton().setEnabled(false);
						getDelButton().setEnabled(false);
					}
					else {
						getAddButton().setEnabled(true);
						getDelButton().setEnabled(true);
					}
				}
			});
		}
		return roomComboBox;
	}
	
	/**
	 * Puts a blank entry with id Long 0 at index 0, meaning no particular filter.
	 */
	private Vector getParticulars() {
		Vector particulars = new ParticularListAdapter().load();
		particulars.insertElementAt(new TextItem(new Long(0), ""), 0);
		return particulars;
	}

	private javax.swing.JComboBox getParticularComboBox() {
		if (particularComboBox == null) {
			particularComboBox = new javax.swing.JComboBox(this.getParticulars());
			particularComboBox.setBounds(new Rectangle(252, 57, 259, 19));
			particularComboBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					jContentPane = null;
					owesScrollPane = null;
					owesTable = null; 
					OweWindow.getInstance().setContentPane(getJContentPane());
					// Same rule as the room listener: both filters blank disables add and delete,
					// any choice enables them.
					if ((getRoomComboBox().getSelectedIndex() == 0) && ((particularComboBox.getSelectedIndex() == 0))) {
						getAddButton().setEnabled(false);
						getDelButton().setEnabled(false);
					}
					else {
						getAddButton().setEnabled(true);
						getDelButton().setEnabled(true);
					}
				}
			});
		}
		return particularComboBox;
	}
	
	private javax.swing.JComboBox getConceptComboBox(){
		if (conceptComboBox == null) {
			Vector concepts = new ConceptListAdapter().load();
			conceptComboBox = new javax.swing.JComboBox(concepts);
		}
		return conceptComboBox;
	}
	
	private javax.swing.JComboBox getStatusComboBox(){
		if (statusComboBox == null) {
			Vector<TextItem> status = new Vector<TextItem>();
			status.add(new TextItem("Pendente", Locale.get("OweWindow.statusComboBox.outstanding")));
			status.add(new TextItem("Facturado", Locale.get("OweWindow.statusComboBox.billed")));
			statusComboBox = new javax.swing.JComboBox(status);
			statusComboBox.setSelectedIndex(0);
		}
		return statusComboBox;
	}

	private javax.swing.JScrollPane getOwesScrollPane() {
		if (owesScrollPane == null) {
			owesScrollPane = new javax.swing.JScrollPane();
			owesScrollPane.setBounds(new Rectangle(17, 88, 807, 517));
			owesScrollPane.setViewportView(getOwesTable());
		}
		return owesScrollPane;
	}

	/**
	 * Picks the query by which filters are set: both gives owes for that room and particular, room
	 * alone by room, particular alone by particular. With neither set, rows stays empty and the
	 * table has no rows.
	 */
	private Object[][] loadData() {
		Object[][] data = null;

		Vector rows = new Vector();
		if (getRoomComboBox().getSelectedIndex() != 0 && getParticularComboBox().getSelectedIndex() != 0) {
			rows = OweController.owesByRoomAndParticular(
					(String) ((TextItem) getRoomComboBox().getSelectedItem()).getId(),
					(Long) ((TextItem) getParticularComboBox().getSelectedItem()).getId());
		}
		else if (getRoomComboBox().getSelectedIndex() != 0) {
			rows = OweController.owesByRoom((String) ((TextItem) getRoomComboBox().getSelectedItem()).getId());
		}
		else if (getParticularComboBox().getSelectedIndex() != 0) {
			rows = OweController.owesByParticular((Long) ((TextItem) getParticularComboBox().getSelectedItem()).getId());
		}
		
		// the ninth column holds the owe number and is not shown
		data = new Object[rows.size()][9];
		
		for (int i = 0; i < rows.size(); i++) {
			TableItem item = (TableItem) rows.elementAt(i);
            // The stored Calendar is turned into a Date, the type the date picker editor and
            // DateRenderer in column 0 work with.
            data[i][0] = ((Calendar) item.getColumn(0)).getTime();
            data[i][1] = (TextItem) item.getColumn(1);
            data[i][2] = (TextItem) item.getColumn(2);
            data[i][3] = (TextItem) item.getColumn(3);
            data[i][4] = (BigDecimal) item.getColumn(4);
            data[i][5] = (BigDecimal) item.getColumn(5);
            data[i][6] = (BigDecimal) item.getColumn(6);
            // The stored status string becomes a TextItem with localized text; a string other than
            // the two known ones leaves the cell null.
            if (((String) item.getColumn(7)).equals("Pendente")) {
            	data[i][7] = new TextItem("Pendente", Locale.get("OweWindow.statusComboBox.outstanding"));
            }
            if (((String) item.getColumn(7)).equals("Facturado")) {
            	data[i][7] = new TextItem("Facturado", Locale.get("OweWindow.statusComboBox.billed"));
            }
            // The owe number is the first id element, boxed to Long, which the delete and save
            // code cast back from column 8.
            data[i][8] = ((Long) item.getId()[0]).longValue();
        }
		return data;
	}
	
	/**
	 * Eight titles, one per column from 0 to 7; data column 8 gets no title.
	 */
	private String[] loadTitles() {
		String[] titles = {
				Locale.get("OweWindow.owesTable.firstColumn.title"),
				Locale.get("OweWindow.owesTable.secondColumn.title"),
				Locale.get("OweWindow.owesTable.thirdColumn.title"),
				Locale.get("OweWindow.owesTable.fourthColumn.title"),
				Locale.get("OweWindow.owesTable.fifthColumn.title"),
				Locale.get("OweWindow.owesTable.sixthColumn.title"),
				Locale.get("OweWindow.owesTable.seventhColumn.title"),
				Locale.get("OweWindow.owesTable.eighthColumn.title")
		};
		return titles;
	}
	
	private javax.swing.JTable getOwesTable() {
		if (owesTable == null) {
			owesTable = new javax.swing.JTable() {
				private static final long serialVersionUID = 1L;
				// The status column 7 is read-only; every other cell can be edited.
				public boolean isCellEditable(int row, int col) {
					if (col == 7) {
						return false;
					}
					else {
						return true;
					}
				}
			};
			owesTable.setModel(new OwesTableModel(loadData(), loadTitles()));
			// Selecting the first loaded row gives the delete button a target without a click.
			if (owesTable.getRowCount() > 0){owesTable.setRowSelectionInterval(0, 0);}
			owesTable.getColumnModel().getColumn(0).setCellEditor(new org.jdesktop.swingx.table.DatePickerCellEditor(DateFormat.getDateInstance(DateFormat.SHORT)));
			owesTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
			// Each of these editors gets its own freshly loaded list, with the blank entry at
			// index 0.
			owesTable.getColumnModel().getColumn(1).setCellEditor(new javax.swing.DefaultCellEditor(new javax.swing.JComboBox(getRooms())));
			owesTable.getColumnModel().getColumn(2).setCellEditor(new javax.swing.DefaultCellEditor(new javax.swing.JComboBox(getParticulars())));
			owesTable.getColumnModel().getColumn(3).setCellEditor(new javax.swing.DefaultCellEditor(this.getConceptComboBox()));
			// Price, VAT and amount in columns 4 to 6 are edited as numbers.
			owesTable.getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
			owesTable.getColumnModel().getColumn(5).setCellEditor(new NumberEditor());
			owesTable.getColumnModel().getColumn(6).setCellEditor(new NumberEditor());
			owesTable.getColumnModel().getColumn(7).setCellEditor(new javax.swing.DefaultCellEditor(this.getStatusComboBox()));
			owesTable.getModel().addTableModelListener(new javax.swing.event.TableModelListener() {
				public void tableChanged(javax.swing.event.TableModelEvent e) {
					
				}
			});
			AutofitTableColumns.autoResizeTable(owesTable, true);
			
		}
		return owesTable;
	}
	
	/**
	 * Stays disabled until a filter is chosen, because the combo listeners enable it.
	 */
	private javax.swing.JButton getAddButton() {
		if (addButton == null) {
			addButton = new javax.swing.JButton();
			addButton.setBounds(new Rectangle(667, 58, 72, 16));
			addButton.setText(Locale.get("OweWindow.addButton"));
			addButton.setEnabled(false);
			addButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					OwesTableModel tableModel = (OwesTableModel) getOwesTable().getModel();
					
					Vector<Object> row = new Vector<Object>();
					
					// A new row gets today's date, the filter's current room and particular items
					// (the blank entry if that filter is unset), no concept or amounts, and the
					// first status. It is kept only in the table until Save, and checkRowValues
					// rejects it until concept and the three numbers are filled in.
					row.add(0, Calendar.getInstance().getTime());
					row.add(1, getRoomComboBox().getSelectedItem());
					row.add(2, getParticularComboBox().getSelectedItem());
					row.add(3, null);
					row.add(4, null);
					row.add(5, null);
					row.add(6, null);
					row.add(7, getStatusComboBox().getSelectedItem());
					
					tableModel.addRow(row);
					
					// Selects the new last row so it can be edited or deleted right away.
					getOwesTable().setRowSelectionInterval(getOwesTable().getRowCount() - 1, getOwesTable().getRowCount() - 1);
				}
			});
		}
		return addButton;
	}

	private javax.swing.JButton getDelButton() {
		if (delButton == null) {
			delButton = new javax.swing.JButton();
			delButton.setBounds(new Rectangle(750, 58, 72, 16));
			delButton.setText(Locale.get("OweWindow.delButton"));
			delButton.setEnabled(false);
			
			delButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					setDialogMessage(Locale.get("JOptionPane.OweWindow.delButton.message"));
					setDialogTitle(Locale.get("JOptionPane.OweWindow.delButton.title"));
					
					Object[] options = {Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")};
					int n = JOptionPane.showOptionDialog(OweWindow.getInstance(), getDialogMessage(), getDialogTitle(), 
							JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);

					// Nothing happens unless Yes is chosen and a row is selected; getSelectedRow
					// returns -1 when none is.
					if (n == JOptionPane.YES_OPTION && getOwesTable().getSelectedRow() != -1) { //Sim
						// Only a row loaded from storage is deleted from storage, by its hidden
						// owe number in column 8.
						if (getOwesTable().getSelectedRow() < ((OwesTableModel) getOwesTable().getModel()).getDataRowCount()) {
							Long oweNumber = (Long) ((OwesTableModel) getOwesTable().getModel()).getCustomValueAt(getOwesTable().getSelectedRow(), 8);
													
							// The owe is deleted in storage first; then its data row and table row
							// are removed and the selection moves to the first row, if any rows
							// remain.
							OweController.deleteOwe(oweNumber);
							OwesTableModel tableModel = (OwesTableModel) getOwesTable().getModel();
							tableModel.removeDataRow(getOwesTable().getSelectedRow());
							tableModel.removeRow(getOwesTable().getSelectedRow());
							
							getOwesTable().setModel(tableModel);
							if (getOwesTable().getRowCount() != 0) {
								getOwesTable().setRowSelectionInterval(0, 0);
							}
						}
						else {
							// new rows are not stored yet, so they are only removed from the table
							OwesTableModel tableModel = (OwesTableModel) getOwesTable().getModel();
							tableModel.removeRow(getOwesTable().getSelectedRow());
							
							getOwesTable().setModel(tableModel);
							if (getOwesTable().getRowCount() != 0) {
								// After removing a new row, the last remaining row is selected.
								getOwesTable().setRowSelectionInterval(getOwesTable().getRowCount()-1, getOwesTable().getRowCount()-1);
							}
						}
					}
				}
			});
		}
		return delButton;
	}

	private javax.swing.JButton getSaveButton() {
		if (saveButton == null) {
			
			saveButton = new javax.swing.JButton();
			saveButton.setBounds(new Rectangle(656, 613, 77, 17));
			saveButton.setText(Locale.get("OweWindow.saveButton"));
			saveButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					boolean saveOk = true;
					// With 3 loaded rows and 5 table rows, for example, rows 0 to 2 are updated
					// and rows 3 and 4 are created. The row count is read again on every pass.
					for (int i = 0; i < getOwesTable().getModel().getRowCount(); i++) {
						OwesTableModel tModel = (OwesTableModel) getOwesTable().getModel();
						// rows past the loaded data are new and get created, the others updated
						if (i > tModel.getDataRowCount() - 1 && checkRowValues(i)) {
							Object[] row = {
									((Date)getOwesTable().getValueAt(i, 0)),
									((String)((TextItem)getOwesTable().getValueAt(i, 1)).getId()),
									((Long)((TextItem)getOwesTable().getValueAt(i, 2)).getId()),
									((String)((TextItem)getOwesTable().getValueAt(i, 3)).getId()), 
									new BigDecimal(getOwesTable().getValueAt(i, 4).toString()),
									new BigDecimal(getOwesTable().getValueAt(i, 5).toString()),
									new BigDecimal(getOwesTable().getValueAt(i, 6).toString()),
									((String)((TextItem)getOwesTable().getValueAt(i, 7)).getId()),
									new Long(0)
							};
							
							// Appending the row with owe number 0 grows the data row count by one.
							// The next new row then still tests as new. Once the owe is created, its
							// stored number replaces the 0, so a later save or delete reaches it.
							tModel.addDataRow(row);
							getOwesTable().setModel(tModel);							
							
							// These values are read again from the table and sent to OweController
							// to create the owe.
							Calendar oweDate = Calendar.getInstance();
							oweDate.setTime((Date)getOwesTable().getValueAt(i, 0));
							String room = (String)((TextItem)getOwesTable().getValueAt(i, 1)).getId();
							Long particular = (Long)((TextItem)getOwesTable().getValueAt(i, 2)).getId();
							String concept = (String)((TextItem)getOwesTable().getValueAt(i, 3)).getId();
							BigDecimal price = new BigDecimal(getOwesTable().getValueAt(i, 4).toString());
							BigDecimal vat = new BigDecimal (getOwesTable().getValueAt(i, 5).toString());
							BigDecimal amount = new BigDecimal(getOwesTable().getValueAt(i, 6).toString());
							
							String status = (String)((TextItem)getOwesTable().getValueAt(i, 7)).getId();
							// A new owe is sent with no invoice number, invoice serial or discount.
							Long invoiceNumber = null;
							String invoiceSerial = null;
							BigDecimal discount = null;
							
							Long oweNumber = (Long) ((OwesTableModel) getOwesTable().getModel()).getCustomValueAt(i, 8);
													
							row[8] = OweController.createOwe(
									oweNumber, oweDate, price, 
									vat, amount, discount, 
									status, particular, room, 
									invoiceNumber, invoiceSerial, concept);
						}
						else {
							// A new row that fails checkRowValues also lands in this branch, where
							// the same check fails again, so nothing is written and the check
							// after the branches stops the loop.
							if (checkRowValues(i)) {
								Calendar oweDate = Calendar.getInstance();
								oweDate.setTime((Date)getOwesTable().getValueAt(i, 0));
								String room = (String)((TextItem)getOwesTable().getValueAt(i, 1)).getId();
								Long particular = (Long)((TextItem)getOwesTable().getValueAt(i, 2)).getId();
								String concept = (String)((TextItem)getOwesTable().getValueAt(i, 3)).getId();
								BigDecimal price = new BigDecimal (getOwesTable().getValueAt(i, 4).toString());
								BigDecimal vat = new BigDecimal (getOwesTable().getValueAt(i, 5).toString());
								BigDecimal amount = new BigDecimal(getOwesTable().getValueAt(i, 6).toString());
								
								String status = (String)((TextItem)getOwesTable().getValueAt(i, 7)).getId();
								Long oweNumber = (Long) ((OwesTableModel) getOwesTable().getModel()).getCustomValueAt(i, 8);
								
								// invoice number, invoice serial and discount stay as stored
								Long invoiceNumber = null;
								String invoiceSerial = null;
								BigDecimal discount = null;
								try {
									// The stored owe is looked up by number; its map yields the
									// invoiceNumber, invoiceSerial and discount entries.
									HashMap storedOwe = OweController.findOwe(oweNumber);
									invoiceNumber = (Long) storedOwe.get("invoiceNumber");
									invoiceSerial = (String) storedOwe.get("invoiceSerial");
									discount = (BigDecimal) storedOwe.get("discount");
									
									OweController.updateOwe(
											oweNumber, oweDate, price, 
											vat, amount, discount, 
											status, particular, room, 
											invoiceNumber, invoiceSerial, concept);
								}
								catch (InstanceNotFoundException e1) {
									e1.printStackTrace();
								}
								catch (InternalErrorException e1) {
									e1.printStackTrace();
								}
							}
						}
						
						// The first invalid row shows the error dialog and ends the loop; rows
						// before it have already been written, and the table is not reloaded.
						if (!checkRowValues(i)) {
							setDialogTitle(Locale.get("JOptionPane.OweWindow.saveButton.title.wrong"));
							setDialogMessage(Locale.get("JOptionPane.OweWindow.saveButton.message.wrong"));
							Object[] options = {Locale.get("JOptionPane.Ok")};
							JOptionPane.showOptionDialog(OweWindow.getInstance(), getDialogMessage(), getDialogTitle(), 
									JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
							saveOk = false;
							break;
						}
					}
					if (saveOk) {
						// reload the table so the saved rows carry their owe numbers
						jContentPane = null;
						owesScrollPane = null;
						owesTable = null;
						OweWindow.getInstance().setContentPane(getJContentPane());
						// The success dialog shows only after the table has been rebuilt from
						// storage.
						setDialogTitle(Locale.get("JOptionPane.OweWindow.saveButton.title.ok"));
						setDialogMessage(Locale.get("JOptionPane.OweWindow.saveButton.message.ok"));
						Object[] options = {Locale.get("JOptionPane.Ok")};
						JOptionPane.showOptionDialog(OweWindow.getInstance(), getDialogMessage(), getDialogTitle(), 
								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
					}
				}
			});
		}
		return saveButton;
	}
	
	/**
	 * Closes the window through its exit button.
	 */
	private javax.swing.JButton getCancelButton() {
		if (exitButton == null) {
			exitButton = new javax.swing.JButton();
			exitButton.setBounds(new Rectangle(750, 613, 77, 17));
			exitButton.setText(Locale.get("OweWindow.exitButton"));
			exitButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// dispose fires a closed event, not a closing one, so the listener set in
					// initialize does not run and the field is cleared here instead.
					OweWindow.getInstance().dispose();
					oweWindow = null;
				}
			});
		}
		return exitButton;
	}
	
	/**
	 * A row is valid when the ids in columns 1 to 3 each match an id in the room, particular and
	 * concept lists from the controllers, and the price, VAT and amount cells are non-null. Each
	 * call fetches all three lists again.
	 */
	private boolean checkRowValues(int row) {
		boolean validRoom = false;
		boolean validParticular = false;
		boolean validConcept = false;
		boolean validPrice = false;
		boolean validVat = false;
		boolean validAmount = false;
		
		boolean validRow = false;
		
		try {
			Vector rooms = RoomController.roomList();
			for (int i=0; i < rooms.size(); i++) {
				if ((((TextItem)rooms.elementAt(i)).getId()).equals(((TextItem)getOwesTable().getValueAt(row, 1)).getId())) {
					validRoom = true;
					break;
				}
			}
			
			Vector particulars = ParticularController.particularList();
			for (int i=0; i < particulars.size(); i++) {
				if ((((TextItem)particulars.elementAt(i)).getId()).equals(((TextItem)getOwesTable().getValueAt(row, 2)).getId())) {
					validParticular = true;
					break;
				}
			}
			
			Vector concepts = ConceptController.conceptList();
			for (int i=0; i < concepts.size(); i++) {
				if ((((TextItem)concepts.elementAt(i)).getId()).equals(((TextItem)getOwesTable().getValueAt(row, 3)).getId())) {
					validConcept = true;
					break;
				}
			}
			
			// A null numeric cell throws NullPointerException on toString and counts as invalid.
			try {
				new BigDecimal(getOwesTable().getValueAt(row, 4).toString());
				validPrice = true;
			}
			catch (NullPointerException e) {
				validPrice = false;
			}
			
			try {
				new BigDecimal(getOwesTable().getValueAt(row, 5).toString());
				validVat = true;
			}
			catch (NullPointerException e) {
				validVat = false;
			}
			
			try {
				new BigDecimal(getOwesTable().getValueAt(row, 6).toString());
				validAmount = true;
			}
			catch (NullPointerException e) {
				validAmount = false;
			}

			// All six checks must hold for the row to be valid.
			validRow = validRoom && validParticular && validConcept && validPrice && validVat && validAmount; 
						
			return validRow;
		}
		catch (NullPointerException e) {
			validRow = false;
		}

		return validRow;
	}
}
