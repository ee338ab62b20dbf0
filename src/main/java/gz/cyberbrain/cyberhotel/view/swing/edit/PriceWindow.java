/*
 * Lets a user edit the prices of one season in a Swing internal frame. Picking a season in the
 * left list refills the right table with rows from PriceController.priceList. Two combo boxes,
 * filled with price type and board ids, act as the editors for columns 0 and 2, and when one is
 * used the matching description is written into column 1 or 3. The save, add and delete buttons
 * change table rows and send them to PriceController, with checkRowValues deciding which rows are
 * stored or deleted there. One instance lives in a static field that getInstance fills and that
 * closing or the exit button clears, while the loadingCombos flag is shared by loadCombos and both
 * combo listeners.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.BoardController;
import gz.cyberbrain.cyberhotel.controller.PriceController;
import gz.cyberbrain.cyberhotel.controller.PriceTypeController;
import gz.cyberbrain.cyberhotel.controller.SaveAdapter;
import gz.cyberbrain.cyberhotel.controller.SeasonListAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.NumberEditor;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PricesTableModel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Price Window Class<BR>
 * Implements all construction and functionality to modify Prices
 *  
 */

public class PriceWindow extends JInternalFrame {

    private static final long serialVersionUID = 1L;
    /**
     * Filled lazily by getInstance and set back to null by the closing listener and the exit
     * button, so the next getInstance call builds a new window.
     */
    private static PriceWindow priceWindow = null;
	private SaveAdapter saveAdapter = null;
	private Serializable id = null;
	private String dialogMessage;
	private String dialogTitle;
	private JPanel jContentPane = null;
	private JScrollPane seasonsScrollPane = null;
	private JList seasonsList = null;
	private JLabel seasonsLabel = null;
	private JScrollPane pricesScrollPane = null;
	private JTable pricesTable = null;
	private JLabel pricesLabel = null;
	private JButton saveButton = null;
	private JButton exitButton = null;
	private InfoPanel infoPanel = null;
	private JComboBox priceTypesComboBox = null;
	private JComboBox boardsComboBox = null;
	private JButton addButton = null;
	private JButton delButton = null;
	/**
	 * Set to true only while loadCombos selects index 0 in each combo, so the combo listeners can
	 * tell those selections from a user's.
	 */
	private boolean loadingCombos = false;

	/**
	 * This is the default constructor
	 */
	private PriceWindow() {
		// The JInternalFrame flags give an empty title, a fixed size, a close control, no maximize
		// control and an iconify control.
		super("", false, true, false, true);
		initialize();
	}
	
	/**
	 * The first call, or the first call after the field was cleared, builds the frame, and
	 * initialize fills the combos and the table. Later calls return the same frame, so unsaved
	 * table rows remain until the frame is closed.
	 */
	public static PriceWindow getInstance() {
		if(priceWindow == null)
			priceWindow = new PriceWindow();
		return priceWindow;
	}
	
	public void setAdapter(SaveAdapter saveAdapter) {
		this.saveAdapter = saveAdapter;
	}
	
	public SaveAdapter getAdapter() {
		return saveAdapter;
	}
	
	public void setId(Serializable id) {
		this.id = id;
	}
	
	public Serializable getId() {
		return id;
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

	private JComboBox getPriceTypesComboBox() {
		if(priceTypesComboBox == null) {
			priceTypesComboBox = new JComboBox();
			priceTypesComboBox.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( java.awt.event.ActionEvent e ) {
							HashMap priceType = new HashMap();
							// The lookup runs before inputErrors. The description is copied into
							// column 1 only when the first recorded error is not instanceNotFound
							// and a row is selected. Selections made by loadCombos are ignored. The
							// editor of an empty cell selects null, which is not looked up.
							if(loadingCombos || priceTypesComboBox.getSelectedItem() == null)
								return;
							priceType = PriceTypeController.findPriceType((String)priceTypesComboBox.getSelectedItem());
							if(!inputErrors() && getPricesTable().getSelectedRow() != -1)
								getPricesTable().setValueAt(priceType.get("description"),getPricesTable().getSelectedRow(),1);
						}
					});
		}
		return priceTypesComboBox;
	}
	
	private JComboBox getBoardsComboBox() {
		if(boardsComboBox == null) {
			boardsComboBox = new JComboBox();
			boardsComboBox.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( java.awt.event.ActionEvent e ) {
							HashMap board = new HashMap();
							// Selections made by loadCombos are ignored.
							if(loadingCombos)
								return;
							// The lookup runs only when there is no input error and a board is
							// selected (the editor of an empty cell selects null). Otherwise board
							// stays an empty map, and column 3 of the selected row, if any, receives
							// its "description" entry.
							if(!inputErrors() && boardsComboBox.getSelectedItem() != null)
								board = BoardController.findBoard((String)boardsComboBox.getSelectedItem());
							if(getPricesTable().getSelectedRow() != -1)
								getPricesTable().setValueAt(board.get("description"),getPricesTable().getSelectedRow(),3);
						}
					});
		}
		return boardsComboBox;
	}
	
	/**
	 * The combo models hold only the ids of the TextItems that the controllers return, not their
	 * descriptions. Those ids are the values that end up in columns 0 and 2 and that
	 * checkRowValues compares against. Both list calls run before any model is replaced, so an
	 * InternalErrorException from either one leaves the combos and loadingCombos as they were.
	 */
	private void loadCombos() {
		Vector priceTypes;
		Vector priceTypeIds = new Vector();
		Vector boards;
		Vector boardIds = new Vector();
		try {
			priceTypes = PriceTypeController.priceTypeList();
			boards = BoardController.boardList();
			for(int i=0;i<priceTypes.size();i++)
				priceTypeIds.addElement(((TextItem)priceTypes.elementAt(i)).getId());
			for(int i=0;i<boards.size();i++)
				boardIds.addElement(((TextItem)boards.elementAt(i)).getId());
			getPriceTypesComboBox().setModel(new DefaultComboBoxModel(priceTypeIds));
			getBoardsComboBox().setModel(new DefaultComboBoxModel(boardIds));
			// Selecting an index fires the combo's action listener, which ignores it while
			// loadingCombos is set, so the table's selected row is left as it is.
			loadingCombos = true;
			if(getPriceTypesComboBox().getItemCount() != 0)
				getPriceTypesComboBox().setSelectedIndex(0);
			if(getBoardsComboBox().getItemCount() != 0)
				getBoardsComboBox().setSelectedIndex(0);
			loadingCombos = false;
		}
		catch(InternalErrorException e) {

		}
	}
	
	/**
	 * Returns null when the season list is empty or a lookup throws, and otherwise one row of six
	 * cells per TableItem. Cells 0 to 3 are strings, cell 4 is the BigDecimal value and cell 5 is
	 * the price id taken from the item's id array at index 3. loadTitles names only five columns,
	 * and the save and delete handlers read cell 5 through getCustomValueAt(row,5).
	 */
	private Object[][] loadData() {
		Object[][] data = (Object[][])null;
		Vector model;
		if(getSeasonsList().getModel().getSize() != 0)
		try {
			// The season key is the Long id of the TextItem selected in the season list.
			model = PriceController.priceList((Long)((TextItem)getSeasonsList().getSelectedValue()).getId());
			data = new Object[model.size()][6];
			for(int i=0;i<model.size();i++) {
				TableItem item = (TableItem)model.elementAt(i); 
				data[i][0] = (String)item.getColumn(0);
				data[i][1] = (String)item.getColumn(1);
				data[i][2] = (String)item.getColumn(2);
				data[i][3] = (String)item.getColumn(3);
				data[i][4] = (BigDecimal)item.getColumn(4);
				data[i][5] = (Long)item.getId()[3];
			}
		}  
		catch(InstanceNotFoundException e) {
			e.printStackTrace();
		}
		catch (InternalErrorException e) {
			e.printStackTrace();
		}
		
		return data;
	}
	
	/**
	 * Gives one localized title for each of the columns 0 to 4, in table order.
	 */
	private String[] loadTitles() {
		String[] titles = {
				Locale.get("PriceWindow.pricesTable.firstColumn.title"),
				Locale.get("PriceWindow.pricesTable.secondColumn.title"),
				Locale.get("PriceWindow.pricesTable.thirdColumn.title"),
				Locale.get("PriceWindow.pricesTable.fourthColumn.title"),
				Locale.get("PriceWindow.pricesTable.fifthColumn.title")
		};
		return titles;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(798, 474);
		// Centres the frame on the screen. A 1280x1024 screen gives ((1280-798)/2, (1024-474)/2),
		// which is (241, 275).
		this.setLocation((dimension.width - this.getWidth())/2, (dimension.height - this.getHeight())/2);
		this.setResizable(false);
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		// This creates and fills both combos before getJContentPane builds the table, which wraps
		// these same combo objects as its column editors.
		loadCombos();
		this.setContentPane(getJContentPane());
		// Closing clears the table and the singleton field. Each activation reloads the combos, so
		// price types and boards saved meanwhile appear.
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent evt) {
				// The static field still holds this frame at this point, so getInstance returns it
				// and clean rebuilds its table from stored data, dropping unsaved rows. The field
				// is cleared only after that.
				PriceWindow.getInstance().clean();
				priceWindow = null;
			}
			public void internalFrameActivated(InternalFrameEvent evt) {
				loadCombos();
			}
		});
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The panel uses a null layout, so every component is placed by its own setBounds.
		if (jContentPane == null) {
			pricesLabel = new JLabel();
			pricesLabel.setBounds(new Rectangle(402, 61, 200, 19));
			pricesLabel.setText(Locale.get("PriceWindow.pricesLabel"));
			seasonsLabel = new JLabel();
			seasonsLabel.setBounds(new Rectangle(49, 61, 113, 19));
			seasonsLabel.setText(Locale.get("PriceWindow.seasonsLabel"));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getSeasonsScrollPane(), null);
			jContentPane.add(seasonsLabel, null);
			jContentPane.add(getPricesScrollPane(), null);
			jContentPane.add(pricesLabel, null);
			jContentPane.add(getSaveButton(), null);
			jContentPane.add(getExitButton(), null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(getAddButton(), null);
			jContentPane.add(getDelButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes seasonsScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getSeasonsScrollPane() {
		if (seasonsScrollPane == null) {
			seasonsScrollPane = new JScrollPane();
			seasonsScrollPane.setBounds(new Rectangle(16, 94, 180, 312));
			seasonsScrollPane.setViewportView(getSeasonsList());
		}
		return seasonsScrollPane;
	}

	/**
	 * This method initializes seasonsList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList getSeasonsList() {
		if (seasonsList == null) {
			seasonsList = new JList();
			seasonsList.setListData(new SeasonListAdapter().load());
			if(seasonsList.getComponentCount() != 0)
				seasonsList.setSelectedIndex(0);
			// setSelectedIndex above runs before this listener is attached, so building the list
			// never calls reloadTable before pricesTable exists. After that, every selection event
			// rebuilds the table for the new season.
			seasonsList.addListSelectionListener(
					new javax.swing.event.ListSelectionListener() {
						public void valueChanged( javax.swing.event.ListSelectionEvent evt ) {
							reloadTable();
						}
					});
		}
		return seasonsList;
	}

	/**
	 * This method initializes pricesScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getPricesScrollPane() {
		if (pricesScrollPane == null) {
			pricesScrollPane = new JScrollPane();
			pricesScrollPane.setBounds(new Rectangle(241, 93, 516, 310));
			pricesScrollPane.setViewportView(getPricesTable());
		}
		return pricesScrollPane;
	}

	/**
	 * This method initializes pricesTable	
	 * 	
	 * @return javax.swing.JTable	
	 */
	private JTable getPricesTable() {
		if (pricesTable == null) {
			pricesTable = new JTable() {
				    private static final long serialVersionUID = 1L;
				    // Columns 1 and 3 are read-only because the combo listeners write the
				    // descriptions there. Every other column, including 0, 2 and 4, can be edited.
				    public boolean isCellEditable(int row, int col) {
						if((col != 1) && (col != 3))
							return true;
						else
							return false;
				    }
			};
			// loadData can return null here, for example when there are no seasons.
			pricesTable.setModel(new PricesTableModel(loadData(), loadTitles()));
			if(pricesTable.getRowCount() > 0)
				pricesTable.setRowSelectionInterval(0,0);
			// The price type and board columns are edited through the shared combos, and the value
			// column through NumberEditor.
			pricesTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getPriceTypesComboBox()));
			pricesTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardsComboBox()));
			pricesTable.getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
			pricesTable.getModel().addTableModelListener(
					new TableModelListener() {
						public void tableChanged(TableModelEvent e) {
						}
					});
		}
		return pricesTable;
	}
	
	/**
	 * setModel rebuilds the column model by default, which drops the cell editors set earlier, so
	 * they are attached again after each reload. This reads the pricesTable field directly and is
	 * reached only from the season list listener, after the table exists.
	 */
	private void reloadTable() {
		pricesTable.setModel(new PricesTableModel(loadData(), loadTitles()));
		if(pricesTable.getRowCount() > 0)
			pricesTable.setRowSelectionInterval(0,0);
		pricesTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getPriceTypesComboBox()));
		pricesTable.getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardsComboBox()));
		pricesTable.getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
		pricesTable.repaint();
	}

	/**
	 * This method initializes saveButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getSaveButton() {
		if (saveButton == null) {
			saveButton = new JButton();
			saveButton.setBounds(new Rectangle(591, 414, 76, 16));
			saveButton.setText(Locale.get("PriceWindow.saveButton"));
			saveButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( ActionEvent e ) {
							boolean saveOk = true;
							// Rows at or past getDataRowCount were appended by the add button.
							// Valid ones are first stored as data rows with price id 1, then
							// looked up, created if missing and updated. Other rows are only
							// updated. An invalid row is not saved, and the check after it stops the
							// loop with the rows before it saved.
							for(int i = 0; i < getPricesTable().getModel().getRowCount();i++) {
								PricesTableModel tableModel = (PricesTableModel)getPricesTable().getModel();
								if((i > tableModel.getDataRowCount()-1) && (checkRowValues(i))) {
									Object[] row = {(String)getPricesTable().getValueAt(i,0),
											(String)getPricesTable().getValueAt(i,1),
											(String)getPricesTable().getValueAt(i,2),
											(String)getPricesTable().getValueAt(i,3),
											new BigDecimal(getPricesTable().getValueAt(i,4).toString()),
											new Long(1)};
									// The new row is added to the model's data rows with price id
									// 1, which makes it a data row for later saves.
									tableModel.addDataRow(row);
									getPricesTable().setModel(tableModel);
									Long season = (Long)((TextItem)getSeasonsList().getSelectedValue()).getId();
									String priceType = (String)getPricesTable().getValueAt(i,0);
									String board = (String)getPricesTable().getValueAt(i,2);
									BigDecimal value = new BigDecimal(getPricesTable().getValueAt(i,4).toString());
									Long priceId = (Long)((PricesTableModel)getPricesTable().getModel()).getCustomValueAt(i,5);
									try {
										// The lookup decides whether to create. A missing price is
										// created, and an InternalErrorException from the lookup
										// is ignored. updatePrice then runs in every case,
										// including just after a create, and writes the value.
										PriceController.findPrice(season,priceType,board,priceId);
									}
									catch (InstanceNotFoundException e1) {
										try {
											PriceController.createPrice(season,priceType,board,priceId,value);
										}
										catch (InternalErrorException e2) {
											saveOk = false;
										}
									}
									catch (InternalErrorException e1) {
									}
									try {
										PriceController.updatePrice(season,priceType,board,priceId,value);
									}
									catch (InternalErrorException e1) {
										saveOk = false;
									}
								}
								else if (checkRowValues(i)) {
									Long season = (Long)((TextItem)getSeasonsList().getSelectedValue()).getId();
									String priceType = (String)getPricesTable().getValueAt(i,0);
									String board = (String)getPricesTable().getValueAt(i,2);
									BigDecimal value = new BigDecimal(getPricesTable().getValueAt(i,4).toString());
									Long priceId = (Long)((PricesTableModel)getPricesTable().getModel()).getCustomValueAt(i,5);
									try {
										PriceController.updatePrice(season,priceType,board,priceId,value);
									}
									catch (InternalErrorException e1) {
										saveOk = false;
									}
								}
								// This check runs for every row, whichever branch came before it.
								// The first invalid row shows the warning, marks the save as
								// failed and stops the loop, so the success dialog does not
								// appear.
								if(!checkRowValues(i)) {
									setDialogTitle(Locale.get("JOptionPane.PriceWindow.saveButton.title.wrong"));
									setDialogMessage(Locale.get("JOptionPane.PriceWindow.saveButton.message.wrong"));
									Object[] options = {Locale.get("JOptionPane.Ok")};
									// Because an options array is given, the only button shown is
									// the localized Ok.
									JOptionPane.showOptionDialog(PriceWindow.this, 
									    	getDialogMessage(), 
									    	getDialogTitle(), 
									    	JOptionPane.YES_NO_OPTION,
									    	JOptionPane.INFORMATION_MESSAGE,
									    	null,
									        options,
									        options[0]);
									saveOk = false;
									break;
								}
							}
							// The success message appears only when no row failed validation and
							// no create or update threw InternalErrorException.
							if(saveOk) {
								setDialogTitle(Locale.get("JOptionPane.PriceWindow.saveButton.title.ok"));
								setDialogMessage(Locale.get("JOptionPane.PriceWindow.saveButton.message.ok"));
								Object[] options = {Locale.get("JOptionPane.Ok")};
								JOptionPane.showOptionDialog(PriceWindow.this, 
							    	getDialogMessage(), 
							    	getDialogTitle(), 
							    	JOptionPane.YES_NO_OPTION,
							    	JOptionPane.INFORMATION_MESSAGE,
							    	null,
							        options,
							        options[0]);
							}
						}
					});
		}
		return saveButton;
	}

	/**
	 * This method initializes exitButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getExitButton() {
		if (exitButton == null) {
			exitButton = new JButton();
			exitButton.setBounds(new Rectangle(680, 414, 76, 16));
			exitButton.setText(Locale.get("PriceWindow.exitButton"));
			exitButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( ActionEvent e ) {
							// dispose does not fire internalFrameClosing, so clean is not called
							// on this path and the static field is cleared here instead.
							PriceWindow.getInstance().dispose();
							priceWindow = null;
						}
					});
		}
		return exitButton;
	}
	
	private InfoPanel getInfoPanel() {
		if(infoPanel == null) {
			infoPanel = new InfoPanel();
			// The panel spans the full frame width of 798, already set by initialize, and the top
			// 50 pixels. The labels start lower, at y=61.
			infoPanel.setBounds(0,0,this.getWidth(),50);
		}
		return infoPanel;
	}
	
	/**
	 * This must be called after the content pane exists, which the constructor ensures. With the
	 * null layout, the new panel appears at whatever bounds it already has.
	 */
	public void setInfoPanel(InfoPanel ipanel) {
		jContentPane.remove(this.infoPanel);
		this.infoPanel = ipanel;
		jContentPane.add(this.infoPanel);
	}
	
	/**
	 * Drops unsaved edits and added rows by rebuilding the model from stored data for the selected
	 * season. The editors are attached again because setModel replaces the columns.
	 */
	private void cleanTable() {
    	getPricesTable().setModel(new PricesTableModel(loadData(), loadTitles()));
		if(getPricesTable().getRowCount() > 0)
			getPricesTable().setRowSelectionInterval(0,0);
		getPricesTable().getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(getPriceTypesComboBox()));
		getPricesTable().getColumnModel().getColumn(2).setCellEditor(new DefaultCellEditor(getBoardsComboBox()));
		getPricesTable().getColumnModel().getColumn(4).setCellEditor(new NumberEditor());
		getPricesTable().getModel().addTableModelListener(
				new TableModelListener() {
					public void tableChanged(TableModelEvent e) {
					}
		});
	}
	
    /**
     * Called by the closing listener before the singleton field is cleared.
     */
    public void clean() {
    	cleanTable();
    }

	/**
	 * This method initializes addButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getAddButton() {
		if (addButton == null) {
			addButton = new JButton();
			addButton.setBounds(new Rectangle(244, 414, 76, 16));
			addButton.setText(Locale.get("PriceWindow.addButton"));
			addButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( ActionEvent e ) {
							PricesTableModel tableModel = (PricesTableModel)getPricesTable().getModel();
							// The empty Vector gives a row of null cells after the existing rows.
							// For example, with three rows the new row gets index 3 and is
							// selected, so the combo listeners write into it.
							tableModel.addRow(new Vector());
							getPricesTable().setRowSelectionInterval(getPricesTable().getRowCount()-1,getPricesTable().getRowCount()-1);
						}
					});
		}
		return addButton;
	}

	/**
	 * This method initializes delButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getDelButton() {
		if (delButton == null) {
			delButton = new JButton();
			delButton.setBounds(new Rectangle(333, 414, 76, 16));
			delButton.setText(Locale.get("PriceWindow.delButton"));
			delButton.addActionListener(
					new java.awt.event.ActionListener() {
						public void actionPerformed( ActionEvent e ) {
							setDialogMessage(Locale.get("JOptionPane.PriceWindow.delButton.message"));
							setDialogTitle(Locale.get("JOptionPane.PriceWindow.delButton.title"));
							Object[] options = {Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")};
							// The confirmation dialog appears before the selection is checked. n
							// is 0 when the first option, the localized Yes, is chosen.
							int n = JOptionPane.showOptionDialog(PriceWindow.this, 
							    	getDialogMessage(), 
							    	getDialogTitle(), 
							    	JOptionPane.YES_NO_OPTION,
							    	JOptionPane.INFORMATION_MESSAGE,
							    	null,
							        options,
							        options[0]);
							if(getPricesTable().getSelectedRow() == -1)
								return;
							// A valid row is deleted through PriceController. A price that is
							// already missing is still removed from the table, but an
							// InternalErrorException leaves the row in place. The row is removed
							// from both the data rows and the table rows, and the selection
							// returns to row 0.
							if((n == 0) && (checkRowValues(getPricesTable().getSelectedRow()))) {
								Long season = (Long)((TextItem)getSeasonsList().getSelectedValue()).getId();
								String priceType = (String)getPricesTable().getValueAt(getPricesTable().getSelectedRow(),0);
								String board = (String)getPricesTable().getValueAt(getPricesTable().getSelectedRow(),2);
								Long priceId = (Long)((PricesTableModel)getPricesTable().getModel()).getCustomValueAt(getPricesTable().getSelectedRow(),5);
								try {
									PriceController.deletePrice(season,priceType,board,priceId);
								}
								catch (InstanceNotFoundException e1) {
								}
								catch (InternalErrorException e1) {
									return;
								}
								
					    		PricesTableModel tableModel = (PricesTableModel)getPricesTable().getModel();
					    		tableModel.removeDataRow(getPricesTable().getSelectedRow());
					    		tableModel.removeRow(getPricesTable().getSelectedRow());
					    		getPricesTable().setModel(tableModel);
					    		if(getPricesTable().getRowCount() != 0)
					    			getPricesTable().setRowSelectionInterval(0,0);
							}							
							else if((n == 0) && (!checkRowValues(getPricesTable().getSelectedRow()))) {
					    		PricesTableModel tableModel = (PricesTableModel)getPricesTable().getModel();
					    		tableModel.removeRow(getPricesTable().getSelectedRow());
					    		getPricesTable().setModel(tableModel);
					    		if(getPricesTable().getRowCount() != 0)
					    			getPricesTable().setRowSelectionInterval(getPricesTable().getRowCount()-1,getPricesTable().getRowCount()-1);
							}
						}
					});
		}
		return delButton;
	}
	
	/**
	 * A row is valid only when column 0 equals a current price type id, column 2 equals a current
	 * board id and column 4 converts to a BigDecimal through toString. A null value cell raises
	 * NullPointerException and counts as invalid. A null id cell fails the equals test. An
	 * InternalErrorException from either list call makes the result false.
	 */
	private boolean checkRowValues(int row) {
		boolean validPriceType=false, validBoard=false, validValue=false, validRow=false;
	    Vector priceTypes;
	    Vector boards;
	    
		try {
			priceTypes = PriceTypeController.priceTypeList();
			boards = BoardController.boardList();
		    
			for(int i=0;i<priceTypes.size();i++) {
		    	if(((TextItem)priceTypes.elementAt(i)).getId().equals((String)getPricesTable().getValueAt(row,0))) {
		    		validPriceType = true;
		    		break;
		    	}
		    }
			
			for(int i=0;i<boards.size();i++) {
		    	if(((TextItem)boards.elementAt(i)).getId().equals((String)getPricesTable().getValueAt(row,2))) {
		    			validBoard = true;
		    			break;
		    	}
		    }
			
			try {
				new BigDecimal(getPricesTable().getValueAt(row,4).toString());
				validValue = true;
			}
			catch(NullPointerException e) {
				validValue = false;
			}
			
	    	validRow = (validPriceType && validBoard && validValue);
		}
		catch (InternalErrorException e) {
		}
		
		return validRow;
	}

    /**
     * Reports an error only when the first entry in ErrorsHandler has the item "instanceNotFound".
     * In that case it writes the localized message to the info panel, beeps and returns true. Any
     * other first error, or an empty list, returns false without touching the panel, and the error
     * list itself is never cleared here.
     */
    private boolean inputErrors() {
    	if((!ErrorsHandler.getErrors().isEmpty()) && (ErrorsHandler.getErrorAt(0).getItem().equals("instanceNotFound"))) {
    		getInfoPanel().setErrorText("<html>"+Locale.get("InfoPanel.errors.title")+"<br>"+Locale.get("PriceWindow.errors.instanceNotFound")+"</html>");
    		Toolkit.getDefaultToolkit().beep();
    		return true;
    	}
    	else
    		return false;
    }

}
