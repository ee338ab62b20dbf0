package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.SeasonController;
import gz.cyberbrain.cyberhotel.controller.SeasonListAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.LongItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.SortedSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.calendar.JXMonthView;

public class CalendarWindow extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Unlike the board window, closing sets this field to null. The next getInstance call then
	 * builds a new window and reloads the season list.
	 */
	private static CalendarWindow calendarWindow = null;
	private JPanel jContentPane = null;
	private JXMonthView calendar = null;
	private JPopupMenu seasonsMenu = null;
	private InfoPanel infoPanel = null;
	private JPanel firstPanel = null;
	private JPanel seasonsPanel = null;
	private JLabel seasonsLabel = null;
	private JComboBox seasonsComboBox = null;
	private JButton addButton = null;
	private SeasonListAdapter adapter = null;
	private JButton delButton = null;

	/**
	 * Calendar window constructor.
	 */
	private CalendarWindow() {
		// Untitled, not resizable, closable, not maximizable, iconifiable.
		super("", false, true, false, true);
		initialize();
	}

	/**
	 * Returns an instance of a calendar window.
	 * @return CalendarWindow calendarWindow
	 */
	public static CalendarWindow getInstance() {
		if (calendarWindow == null) {
			calendarWindow = new CalendarWindow();
		}
		return calendarWindow;
	}
	
	/**
	 * Sets a SeasonListAdapter.
	 * @param adapter
	 */
	public void setAdapter(SeasonListAdapter adapter) {
		this.adapter = adapter;
	}
	
	/**
	 * Returns the SeasonListAdapter.
	 * @return SeasonListAdapter
	 */
	public SeasonListAdapter getAdapter() {
		return this.adapter;
	}
	/**
	 * Returns an InfoPanel for the calendar window.
	 * @return the InfoPanel
	 */
	public InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			infoPanel.setBounds(0, 0, this.getWidth(), 50);
			infoPanel.setInfoText(Locale.get("CalendarWindow.infoText"));
		}
		return infoPanel;
	}

	/**
	 * Returns the upper panel where the calendar and a popup menu are placed.
	 * @return JPanel firstPanel
	 */
	private JPanel getFirstPanel() {
		if (firstPanel == null) {
			firstPanel = new JPanel();
			// This panel keeps JPanel's default flow layout, which positions and sizes the
			// calendar from its preferred size.
			firstPanel.setBounds(0, 50, this.getWidth(),
					this.getHeight() - 145);
			firstPanel.add(getCalendar());
			firstPanel.add(getSeasonsMenu());
		}
		return firstPanel;
	}

	/**
	 * Sets the InfoPanel for the calendar window, in place of the one shown, so that errors are
	 * written where they are seen.
	 */
	public void setInfoPanel(InfoPanel infoPanel) {
		getJContentPane().remove(this.infoPanel);
		this.infoPanel = infoPanel;
		infoPanel.setInfoText(Locale.get("CalendarWindow.infoText"));
		getJContentPane().add(infoPanel);
	}
	
	/**
	 *  Initialization of the calendar window.
	 */
	private void initialize() {
		// Size comes first because child bounds derive from it. The info panel is 925x50, the
		// upper panel starts at y 50 with height 682 - 145 = 537, and the calendar height is 682 -
		// 150 = 532.
		this.setSize(925, 682);
		this.setResizable(false);
		this.setContentPane(getJContentPane());
		// The adapter must be set, and the combo box built by the content pane, before
		// selectDays() reads both.
		this.setAdapter(new SeasonListAdapter());
		this.selectDays();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		//Listener for CalendarWindow
		this.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent evt) {
				calendarWindow = null;
			}

		});
	}

	/**
	 * Returns the content panel of the calendar window.
	 * @return JPanel jContentPane
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getInfoPanel());
			jContentPane.add(getFirstPanel());
			jContentPane.add(getSeasonsPanel(), null);
		}
		return jContentPane;
	}

	/**
	 * Returns the calendar.
	 * @return JXMonthView calendar
	 */
	public JXMonthView getCalendar() {
		if (calendar == null) {
			calendar = new JXMonthView();
			calendar.setBounds(0, 0, this.getWidth(), this.getHeight() - 150);
			// Four columns by three rows show twelve months at once. First day 2 is
			// Calendar.MONDAY.
			calendar.setPreferredCols(4);
			calendar.setPreferredRows(3);
			calendar.setFirstDayOfWeek(2);
			// Multiple intervals allow each season day to be selected as its own one-day interval.
			calendar.setSelectionMode(JXMonthView.SelectionMode.MULTIPLE_INTERVAL_SELECTION);
			calendar.setTraversable(true);
			calendar.setSelectedBackground(Color.PINK);
		}
		return calendar;
	}

	/**
	 * Sets the calendar.
	 * @param calendar
	 */
	public void setCalendar(JXMonthView calendar) {
		this.calendar = calendar;
	}

	/**
	 * Returns a seasons menu.
	 * @return JPopupMenu seasonsMenu
	 */
	private JPopupMenu getSeasonsMenu() {
		if (seasonsMenu == null) {
			seasonsMenu = new JPopupMenu();
			// Built once from the season list; every element must be a TextItem.
			Vector seasons = SeasonController.seasonList();
			for (int i=0; i<seasons.size(); i++) {
				JMenuItem item = new JMenuItem(((TextItem) seasons.elementAt(i)).getText());	
				seasonsMenu.add(item);
			}
		}
		return seasonsMenu;
	}

	/**
	 * Returns a panel with a seasons label, comboBox, buttons on it.
	 * @return JPanel seasonsPanel
	 */
	private JPanel getSeasonsPanel() {
		if (seasonsPanel == null) {
			seasonsLabel = new JLabel();
			seasonsLabel.setBounds(new Rectangle(8, 7, 67, 16));
			seasonsLabel.setText(Locale.get("CalendarWindow.seasonsLabel"));
			seasonsPanel = new JPanel();
			seasonsPanel.setLayout(null);
			seasonsPanel.setBounds(new Rectangle(10, 593, 317, 50));
			seasonsPanel.setBorder(new LineBorder(Color.BLACK));
			seasonsPanel.add(seasonsLabel, null);
			seasonsPanel.add(getSeasonsComboBox(), null);
			seasonsPanel.add(getAddButton(), null);
			seasonsPanel.add(getDelButton(), null);
		}
		return seasonsPanel;
	}

	/**
	 * Returns a comboBox.
	 * @return JComboBox seasonsComboBox
	 */
	private JComboBox getSeasonsComboBox() {
		if (seasonsComboBox == null) {
			// The first season is selected by default. An empty list leaves no selection, and
			// selectDays() then selects no days.
			seasonsComboBox = new JComboBox(SeasonController.seasonList());
			seasonsComboBox.setBounds(new Rectangle(85, 9, 136, 17));

			seasonsComboBox.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The selection is cleared first because selectDays() only adds to it. Without
					// this, the previous season's days would stay highlighted.
					unselectDays();
					selectDays();
				}
			});

		}
		return seasonsComboBox;
	}

	/**
	 * Returns a button for adding the selected days to a season.
	 * @return JButton addButton
	 */
	private JButton getAddButton() {
		if (addButton == null) {
			addButton = new JButton();
			addButton.setBounds(new Rectangle(234, 6, 74, 17));
			addButton.setText(Locale.get("CalendarWindow.addButton"));
			addButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					//Button for adding days

					SortedSet dates = getCalendar().getSelection();
					System.out.println("dates size = " + dates.size());
					getAdapter().updateDays(dates, (Long) ((TextItem) getSeasonsComboBox().getSelectedItem()).getId());

					//Reporting an adding success
					Object [] options = { Locale.get("JOptionPane.Ok") };
					JOptionPane.showOptionDialog(CalendarWindow.getInstance(), 
							Locale.get("JOptionPane.CalendarWindow.addButton.message"),
							Locale.get("JOptionPane.CalendarWindow.addButton.title"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, 
							null,                                // no custom icon
							options,                             // the titles of buttons
							options[0]); 
				}
			});
		}
		return addButton;
	}

	/**
	 * Selects in the calendar the days of the season chosen in the comboBox.
	 */
	private void selectDays() {
		// This reads the field directly, so the combo box must already exist. Each LongItem's id
		// must be a Calendar.
		TextItem season = (TextItem) seasonsComboBox.getSelectedItem();
		if (season == null) {
			return;
		}
		Vector days = this.getAdapter().seasonDays((Long) season.getId());

		Date day;
		for (int i=0; i<days.size(); i++) {
			day = ((Calendar) ((LongItem) days.elementAt(i)).getId()).getTime();
			this.getCalendar().addSelectionInterval(day, day);
		}
		
		this.getCalendar().repaint();
	}
	
	private void unselectDays() {
		if (!getCalendar().getSelection().isEmpty()) {
			// The set is sorted, so one interval from the first to the last date covers every
			// selected day.
			this.getCalendar().removeSelectionInterval((Date) getCalendar().getSelection().first(), (Date) getCalendar().getSelection().last());
		}
		this.getCalendar().repaint();
	}
	
	/**
	 * Returns a button for removing the selected days from their seasons.
	 * @return JButton delButton
	 */
	private JButton getDelButton() {
		if (delButton == null) {
			delButton = new JButton();
			delButton.setBounds(new Rectangle(234, 28, 74, 17));
			delButton.setText(Locale.get("CalendarWindow.delButton"));
			delButton.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {
					//Confirmation window
					int n;
					Object [] options = { Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No")  };
					n = JOptionPane.showOptionDialog(CalendarWindow.getInstance(), 
							Locale.get("JOptionPane.CalendarWindow.delButton.message"), 
							Locale.get("JOptionPane.CalendarWindow.delButton.title"),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.INFORMATION_MESSAGE, 
							null,
							options,  
							options[0]); 
					// OK_OPTION is 0, which matches the first option, Yes. No returns 1 and
					// closing returns CLOSED_OPTION; both do nothing.
					if (n == JOptionPane.OK_OPTION) {
						SortedSet dates = getCalendar().getSelection();
						
						getAdapter().removeSeasons(dates);
                        // The display is refreshed from the stored seasons only when there are no
                        // errors. On error, the selection stays as the user left it.
                        if (!inputErrors()) {
                        	unselectDays();
                        	selectDays();
                        }
					}
				}
			});
		}
		return delButton;
	}
	
	/**
	 * Check for input errors and warn the user.
	 * @return true if errors, false if no errors
	 */
    private boolean inputErrors() {
        if (!ErrorsHandler.getErrors().isEmpty()) {
            // Only the first recorded error is inspected, and only the seasonTariffied item
            // counts. Any other item makes this return false.
            if (ErrorsHandler.getErrorAt(0).getItem().equals("seasonTariffied")) {
                getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title")
                		 + "<br>" + Locale.get("CalendarWindow.errors.seasonTariffied") + "</html>");
                Toolkit.getDefaultToolkit().beep();
                return true;
            }
        }
        getInfoPanel().setInfoText(getInfoPanel().getInfoText()); // a good removal clears an old error
        return false;
    }
	
}
