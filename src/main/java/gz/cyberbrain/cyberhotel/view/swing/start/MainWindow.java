/*
 * Builds the main window of a Swing desktop application and opens all other windows from its
 * menus. The window fills the usable screen area, and its content pane is a JDesktopPane, so every
 * window opened from a menu is an internal frame on that desktop. Each component getter builds its
 * component on the first call, caches it in a field and returns that same object afterwards. Menu
 * listeners do one of two things. Some build a ListWindow linked to an edit window the first time,
 * cache it in a static field and only reload and reshow it later. Others configure a window
 * obtained through getInstance and show it. All visible text comes from Locale.get keys, and
 * showInDesktopPane is the shared step that brings any of these frames to the front.
 */
package gz.cyberbrain.cyberhotel.view.swing.start;

import gz.cyberbrain.cyberhotel.controller.AgencyListAdapter;
import gz.cyberbrain.cyberhotel.controller.BankListAdapter;
import gz.cyberbrain.cyberhotel.controller.BoardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CardListAdapter;
import gz.cyberbrain.cyberhotel.controller.CheckInCreator;
import gz.cyberbrain.cyberhotel.controller.CheckOutCreator;
import gz.cyberbrain.cyberhotel.controller.CompanyListAdapter;
import gz.cyberbrain.cyberhotel.controller.ConceptListAdapter;
import gz.cyberbrain.cyberhotel.controller.EmployeeListAdapter;
import gz.cyberbrain.cyberhotel.controller.InvoiceCreator;
import gz.cyberbrain.cyberhotel.controller.ParticularListAdapter;
import gz.cyberbrain.cyberhotel.controller.PaymentCreator;
import gz.cyberbrain.cyberhotel.controller.PriceTypeListAdapter;
import gz.cyberbrain.cyberhotel.controller.ReservationCreator;
import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.RoomTypeListAdapter;
import gz.cyberbrain.cyberhotel.controller.SeasonListAdapter;
import gz.cyberbrain.cyberhotel.view.swing.edit.AddressWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.BankingWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.BoardWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.CalendarWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.ConceptWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.EmployeeWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.PriceTypeWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.PriceWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.RoomTypeWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.RoomWindow;
import gz.cyberbrain.cyberhotel.view.swing.edit.SeasonWindow;
import gz.cyberbrain.cyberhotel.view.swing.invoicing.CashWindow;
import gz.cyberbrain.cyberhotel.view.swing.invoicing.InvoiceWindow;
import gz.cyberbrain.cyberhotel.view.swing.invoicing.PaymentWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.AgencyWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.CompanyWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.GroupCheckInWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.GroupCheckOutWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.GroupReservationWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.IndividualCheckInWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.IndividualCheckOutWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.IndividualReservationWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.OweWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.ParticularWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.RoomPlanningWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.CustomCellRenderer;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.InputEvent;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * A JFrame subclass whose constructor is private, so the only way to get a frame is getInstance.
 * Code that opens an internal frame relies on getContentPane() returning the desktop pane set in
 * initialize.
 */
public class MainWindow extends JFrame
{
  /**
   * JFrame is Serializable, so the class declares a fixed stream version id.
   */
  private static final long serialVersionUID = 1L;

  private static MainWindow mainWindow = null; // Instance unique de la fenêtre

  /**
   * Each of these static fields caches the ListWindow built on the first click of its menu item,
   * and null means that list has not been built yet. Nothing in this class sets one back to null.
   * Later clicks therefore reload and reshow the same list window, and the edit window linked to
   * it, instead of building a new pair.
   */
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow banksList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow cardsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow roomTypesList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow roomsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow boardsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow priceTypesList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow seasonsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow conceptsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow particularsList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow agenciesList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow companiesList = null;
  private static gz.cyberbrain.cyberhotel.view.swing.edit.ListWindow employeesList = null;

  /**
   * Component fields start null and are filled only by their own getter, which checks for null
   * first. As a result each component is built at most once and its action listener is registered
   * only once, however often the getter is called.
   */
  private JDesktopPane jDesktopPane = null;
  private JMenuBar hotelMenuBar = null;
  private JMenu hotelMenu = null;
  private JMenu editMenu = null;
  private JMenu receptionMenu = null;
  private JMenu invoicingMenu = null;
  private JMenuItem exitMenuItem = null;
  private JMenuItem addressMenuItem = null;
  private JMenu bankingMenu = null;
  private JMenuItem banksMenuItem = null;
  private JMenuItem cardsMenuItem = null;
  private JMenu roomsMenu = null;
  private JMenuItem roomTypesMenuItem = null;
  private JMenuItem roomsMenuItem = null;
  private JMenu pricesMenu = null;
  private JMenuItem boardsMenuItem = null;
  private JMenuItem priceTypesMenuItem = null;
  private JMenuItem pricesMenuItem = null;
  private JMenuItem seasonsMenuItem = null;
  private JMenuItem conceptsMenuItem = null;
  private JMenuItem calendarMenuItem = null;
  private JMenu clientsMenu = null;
  private JMenuItem particularsMenuItem = null;
  private JMenuItem agenciesMenuItem = null;
  private JMenuItem companiesMenuItem = null;
  private JMenu reservationsMenu = null;
  private JMenuItem singlesMenuItem = null;
  private JMenuItem groupsMenuItem = null;
  private JMenuItem reservationsPlanningMenuItem = null;
  private JMenu inMenu = null;
  private JMenuItem singlesCheckInMenuItem = null;
  private JMenuItem groupsCheckInMenuItem = null;
  private JMenu outMenu = null;
  private JMenuItem singlesCheckOutMenuItem = null;
  private JMenuItem groupsCheckOutMenuItem = null;
  private JMenuItem owesMenuItem = null;
  private JMenuItem roomPlanningMenuItem = null;
  private JMenuItem employeesMenuItem = null;
  private JMenuItem invoicesMenuItem = null;
  private JMenuItem paymentsMenuItem = null;
  private JMenuItem cashMenuItem = null;
  /**
   * Constructor
   */
  private MainWindow() {
    // The whole interface, menu bar included, is built during construction, so the instance
    // returned by getInstance is complete.
    initialize();
  }
  /**
   * Retourne l'instance unique de la classe MainWindow.
   * @return  Instance unique
   */
  public static MainWindow getInstance() {
    // Creates the frame on the first call and returns the same object on every later call. The
    // exit handler depends on this, because it reaches the frame through this method rather than
    // through a field.
    if ( mainWindow == null ) {
      mainWindow = new MainWindow();
    }
    return mainWindow;
  }
  /**
   * Construction de l'interface graphique
   */
  private void initialize() { 
    // The maximum window bounds are the screen area left free by system elements such as a
    // taskbar. For example, a 1920×1080 screen with a 40-pixel taskbar at the bottom gives
    // 1920×1040, and that becomes the frame size, with the frame placed at (0,0).
    GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    Rectangle maximumWindowBounds = graphicsEnvironment.getMaximumWindowBounds();
    setLocation(0, 0);
    setSize(maximumWindowBounds.width, maximumWindowBounds.height);
    // The maximized bounds keep a maximize action inside that same rectangle. The NORMAL state
    // leaves the frame neither iconified nor flagged as maximized; it is simply sized by hand to
    // fill the area.
    setMaximizedBounds(maximumWindowBounds);
    setState(Frame.NORMAL);
    setTitle(Locale.get("MainWindow.title"));
    // This must run before any menu handler does. The handlers add frames through getContentPane()
    // and showInDesktopPane, and those calls reach the desktop only because the desktop is the
    // content pane.
    setContentPane(getJDesktopPane());
    // Closing the frame ends the JVM, which is the same end result as the exit menu item.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // Building the menu bar calls every menu getter, and through them every item getter. All items
    // and listeners therefore exist from the start, while no internal window is created until an
    // item is clicked.
    setJMenuBar(getJJMenuBar());
  }
  /**
   * Built once. LIVE_DRAG_MODE redraws an internal frame's contents continuously while it is
   * dragged, instead of dragging only an outline. The light gray background shows wherever no
   * frame covers the desktop.
   */
  private JDesktopPane getJDesktopPane() {
    if ( jDesktopPane == null ) {
      jDesktopPane = new JDesktopPane();
      jDesktopPane.setDragMode(JDesktopPane.LIVE_DRAG_MODE);
      jDesktopPane.setBackground(Color.LIGHT_GRAY);
    }
    return jDesktopPane;
  }
  /**
   * The order of these add calls is the left-to-right order of the menus on the bar.
   */
  private JMenuBar getJJMenuBar() {
    if ( hotelMenuBar == null ) {
      hotelMenuBar = new JMenuBar();
      hotelMenuBar.add(getHotelMenu());
      hotelMenuBar.add(getEditMenu());
      hotelMenuBar.add(getReceptionMenu());
      hotelMenuBar.add(getInvoicingMenu());
    }
    return hotelMenuBar;
  }
  /**
   * The mnemonic lets Alt+H open this menu, which holds only the exit item.
   */
  private JMenu getHotelMenu() {
    if ( hotelMenu == null ) {
      hotelMenu = new JMenu();
      hotelMenu.setText(Locale.get("MainWindow.hotelMenu"));
      hotelMenu.setMnemonic(KeyEvent.VK_H);
      hotelMenu.add(getExitMenuItem());
    }
    return hotelMenu;
  }
  /**
   * Groups the master-data editors. The separator sets the calendar item apart from the list-based
   * entries above it.
   */
  private JMenu getEditMenu() {
    if ( editMenu == null ) {
      editMenu = new JMenu();
      editMenu.setText(Locale.get("MainWindow.editMenu"));
      editMenu.setMnemonic(KeyEvent.VK_E);
      editMenu.add(getAddressMenuItem());
      editMenu.add(getBankingMenu());
      editMenu.add(getRoomsMenu());
      editMenu.add(getPricesMenu());
      editMenu.add(getConceptsMenuItem());
      editMenu.add(getEmloyeesMenuItem());
      editMenu.addSeparator();
      editMenu.add(getCalendarMenuItem());
    }
    return editMenu;
  }

  /**
   * Builds the employees item. Its listener keeps one list window and one edit window for
   * employees for the whole session, through the static employeesList field.
   */
  private JMenuItem getEmloyeesMenuItem() {
    if ( employeesMenuItem == null ) {
      employeesMenuItem = new JMenuItem();
      employeesMenuItem.setText(Locale.get("MainWindow.employeesMenuItem"));
      employeesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {    
          // employeesList is null only before the first successful click, so this branch runs once
          // and builds, links, shows and caches the pair.
          if ( employeesList == null ) {
            // There are two info panels: ipanel goes on the list window and ipanel2 on the edit
            // window. Each is placed at the top-left corner, as wide as its window is at this
            // moment and 50 pixels high. For example, a 500-pixel-wide editor gets a 500×50 band.
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            EmployeeWindow employeeWindow = EmployeeWindow.getInstance();
            ipanel2.setBounds(0, 0, employeeWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("EmployeeWindow.infoText"));
            employeeWindow.setInfoPanel(ipanel2);
            employeeWindow.setTitle(Locale.get("EmployeeWindow.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new EmployeeListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            // loadList is called only once the adapter and renderer are in place. Every list
            // handler in this class keeps that order.
            listWindow.loadList();
            // Links the pair both ways: the list window gets the editor as its child, and the
            // editor gets the list as its owner. Both links are made before the list is shown, so
            // the user cannot act on a half-wired pair.
            listWindow.setChild(employeeWindow);
            employeeWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Employees.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Employees.title"));
            // getContentPane() returns the desktop pane, so this makes the list an internal frame
            // on the desktop. Only the list window is added here; the editor is only linked to it.
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            // The field is assigned last. If any earlier step throws, employeesList stays null and
            // the next click rebuilds the pair from scratch.
            employeesList = listWindow;
          } else {
            // On later clicks the cached list reuses its first adapter, reloads its contents and
            // is brought forward. The editor is not reconfigured and keeps the title and info
            // panel set on the first click.
            employeesList.loadList();
            showInDesktopPane(employeesList);
          }
        }
      });
    }
    return employeesMenuItem;
  }
  private JMenu getReceptionMenu() {
    if ( receptionMenu == null ) {
      receptionMenu = new JMenu();
      receptionMenu.setText(Locale.get("MainWindow.receptionMenu"));
      receptionMenu.setMnemonic(KeyEvent.VK_R);
      receptionMenu.add(getClientsMenu());
      receptionMenu.add(getReservationsMenu());
      receptionMenu.add(getInMenu());
      receptionMenu.add(getOutMenu());
      receptionMenu.add(getOwesMenuItem());
      receptionMenu.addSeparator();
      receptionMenu.add(getRoomPlanningMenuItem());
    }
    return receptionMenu;
  }
  private JMenu getInvoicingMenu() {
    if ( invoicingMenu == null ) {
      invoicingMenu = new JMenu();
      invoicingMenu.setText(Locale.get("MainWindow.invoicingMenu"));
      invoicingMenu.setMnemonic(KeyEvent.VK_F);
      invoicingMenu.add(getInvoicesMenuItem());
      invoicingMenu.add(getPaymentsMenuItem());
      invoicingMenu.add(getCashMenuItem());
    }
    return invoicingMenu;
  }
  /**
   * The item shows a mnemonic S inside the menu, and Alt+F4 triggers it from anywhere in the
   * frame.
   */
  private JMenuItem getExitMenuItem() {
    if ( exitMenuItem == null ) {
      exitMenuItem = new JMenuItem();
      exitMenuItem.setText(Locale.get("MainWindow.exitMenuItem"));
      exitMenuItem.setMnemonic(KeyEvent.VK_S);
      exitMenuItem.setAccelerator(KeyStroke.getKeyStroke( KeyEvent.VK_F4, InputEvent.ALT_MASK));
      exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {    
          // Hides and disposes the frame before calling System.exit(0), which ends the JVM with
          // status 0 whatever internal frames are still open.
          MainWindow mainWindow = MainWindow.getInstance();
          mainWindow.setVisible(false);
          mainWindow.dispose();
          System.exit(0);
        }
      });
    }
    return exitMenuItem;
  }
  /**
   * Address editing has no list window. Each click builds a new info panel and hands it, with the
   * title, to the AddressWindow returned by getInstance, then shows that window.
   */
  private JMenuItem getAddressMenuItem() {
    if ( addressMenuItem == null ) {
      addressMenuItem = new JMenuItem();
      addressMenuItem.setText(Locale.get("MainWindow.addressMenuItem"));
      addressMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {    
          InfoPanel ipanel = new InfoPanel();
          ipanel.setInfoText(Locale.get("AddressWindow.infoText"));
          AddressWindow addressWindow = AddressWindow.getInstance();
          addressWindow.setTitle(Locale.get("AddressWindow.title"));
          ipanel.setBounds(0, 0, addressWindow.getWidth(), 50);
          addressWindow.setInfoPanel(ipanel);
          showInDesktopPane(addressWindow);
        }
      });
    }
    return addressMenuItem;
  }
  /**
   * A submenu under Edit holding the banks and cards items, which share the BankingWindow type for
   * editing.
   */
  private JMenu getBankingMenu() {
    if ( bankingMenu == null ) {
      bankingMenu = new JMenu();
      bankingMenu.setText(Locale.get("MainWindow.bankingMenu"));
      bankingMenu.add(getBanksMenuItem());
      bankingMenu.add(getCardsMenuItem());
    }
    return bankingMenu;
  }
  /**
   * Unlike most list handlers, the banks handler creates its editor with new BankingWindow()
   * instead of getInstance. The banks and cards lists therefore each own a separate BankingWindow,
   * differing only in the strings set here.
   */
  private JMenuItem getBanksMenuItem() {
    if ( banksMenuItem == null ) {
      banksMenuItem = new JMenuItem();
      banksMenuItem.setText(Locale.get("MainWindow.banksMenuItem"));
      banksMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( banksList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            BankingWindow bankingWindow = new BankingWindow();
            bankingWindow.setTitle(Locale.get("BankingWindow.Banks.title"));
            ipanel2.setBounds(0, 0, bankingWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("BankingWindow.Banks.infoText"));
            bankingWindow.setInfoPanel(ipanel2);
            // The dialog message and title given to the editor come from the bank-specific
            // save-button keys; the cards handler passes the card keys instead.
            bankingWindow.setDialogMessage(Locale.get("JOptionPane.BankingWindow.saveButton.bankMessage.ok"));
            bankingWindow.setDialogTitle(Locale.get("JOptionPane.BankingWindow.saveButton.bankTitle.ok"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new BankListAdapter());
            // Banks and cards are the only lists drawn with CustomCellRenderer; every other list
            // uses the stock DefaultListCellRenderer.
            listWindow.setCellRenderer(new CustomCellRenderer());
            listWindow.loadList();
            listWindow.setChild(bankingWindow);
            bankingWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Banks.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Banks.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            banksList = listWindow;
          } else {
            // On later clicks the banks list gets a fresh BankListAdapter before reloading. Only
            // the banks and cards handlers do this; the other lists keep the adapter from their
            // first click.
            banksList.setAdapter( new BankListAdapter());
            banksList.loadList();
            showInDesktopPane(banksList);
          }
        }
      });
    }
    return banksMenuItem;
  }
  /**
   * Same flow as the banks item, with the Cards keys, CardListAdapter and a second BankingWindow
   * of its own.
   */
  private JMenuItem getCardsMenuItem() {
    if ( cardsMenuItem == null ) {
      cardsMenuItem = new JMenuItem();
      cardsMenuItem.setText(Locale.get("MainWindow.cardsMenuItem"));
      cardsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( cardsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            BankingWindow bankingWindow = new BankingWindow();
            bankingWindow.setTitle(Locale.get("BankingWindow.Cards.title"));
            ipanel2.setBounds(0, 0, bankingWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("BankingWindow.Cards.infoText"));
            bankingWindow.setInfoPanel(ipanel2);
            bankingWindow.setDialogMessage(Locale.get("JOptionPane.BankingWindow.saveButton.cardMessage"));
            bankingWindow.setDialogTitle(Locale.get("JOptionPane.BankingWindow.saveButton.cardTitle"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new CardListAdapter());
            listWindow.setCellRenderer(new CustomCellRenderer());
            listWindow.loadList();
            listWindow.setChild(bankingWindow);
            bankingWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Cards.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Cards.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            cardsList = listWindow;
          } else {
            // As for banks, a new CardListAdapter replaces the previous one each time the list is
            // reopened.
            cardsList.setAdapter( new CardListAdapter());
            cardsList.loadList();
            showInDesktopPane(cardsList);
          }
        }
      });
    }
    return cardsMenuItem;
  }

  /**
   * A submenu under Edit with the room types item first, then the rooms item.
   */
  private JMenu getRoomsMenu() {
    if ( roomsMenu == null ) {
      roomsMenu = new JMenu();
      roomsMenu.setText(Locale.get("MainWindow.roomsMenu"));
      roomsMenu.add(getRoomTypesMenuItem());
      roomsMenu.add(getRoomsMenuItem());
    }
    return roomsMenu;
  }
  /**
   * Room types follow the employees flow. The editor is taken from RoomTypeWindow.getInstance and,
   * unlike the employees editor, is also given the dialog message and title from the save-button
   * keys.
   */
  private JMenuItem getRoomTypesMenuItem() {
    if ( roomTypesMenuItem == null ) {
      roomTypesMenuItem = new JMenuItem();
      roomTypesMenuItem.setText(Locale.get("MainWindow.roomTypesMenuItem"));
      roomTypesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( roomTypesList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            RoomTypeWindow roomTypeWindow = RoomTypeWindow.getInstance();
            ipanel2.setBounds(0, 0, roomTypeWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("RoomTypeWindow.infoText"));
            roomTypeWindow.setInfoPanel(ipanel2);
            roomTypeWindow.setTitle(Locale.get("RoomTypeWindow.title"));
            roomTypeWindow.setDialogMessage(Locale.get("JOptionPane.RoomTypeWindow.saveButton.message"));
            roomTypeWindow.setDialogTitle(Locale.get("JOptionPane.RoomTypeWindow.saveButton.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new RoomTypeListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(roomTypeWindow);
            roomTypeWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.RoomTypes.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.RoomTypes.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            roomTypesList = listWindow;
          } else {
            // The reopen path only reloads and reshows; the RoomTypeListAdapter created on the
            // first click stays in use.
            roomTypesList.loadList();
            showInDesktopPane(roomTypesList);
          }
        }
      });
    }
    return roomTypesMenuItem;
  }
  /**
   * Rooms follow the same list-and-editor flow as room types, with RoomWindow, RoomListAdapter and
   * the Rooms locale keys.
   */
  private JMenuItem getRoomsMenuItem() {
    if ( roomsMenuItem == null ) {
      roomsMenuItem = new JMenuItem();
      roomsMenuItem.setText(Locale.get("MainWindow.roomsMenuItem"));
      roomsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( roomsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            RoomWindow roomWindow = RoomWindow.getInstance();
            ipanel2.setBounds(0, 0, roomWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("RoomWindow.infoText"));
            roomWindow.setInfoPanel(ipanel2);
            roomWindow.setTitle(Locale.get("RoomWindow.title"));
            roomWindow.setDialogMessage(Locale.get("JOptionPane.RoomWindow.saveButton.message"));
            roomWindow.setDialogTitle(Locale.get("JOptionPane.RoomWindow.saveButton.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new RoomListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(roomWindow);
            roomWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Rooms.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Rooms.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            roomsList = listWindow;
          } else {
            roomsList.loadList();
            showInDesktopPane(roomsList);
          }
        }
      });
    }
    return roomsMenuItem;
  }
  /**
   * The boards, price types and seasons items come first. The separator then sets apart the prices
   * item, which opens a single window instead of a list.
   */
  private JMenu getPricesMenu() {
    if ( pricesMenu == null ) {
      pricesMenu = new JMenu();
      pricesMenu.setText(Locale.get("MainWindow.pricesMenu"));
      pricesMenu.add(getBoardsMenuItem());
      pricesMenu.add(getPriceTypesMenuItem());
      pricesMenu.add(getSeasonsMenuItem());
      pricesMenu.addSeparator();
      pricesMenu.add(getPricesMenuItem());
    }
    return pricesMenu;
  }
  /**
   * Boards follow the list-and-editor flow with BoardWindow, BoardListAdapter and the board
   * save-button dialog strings.
   */
  private JMenuItem getBoardsMenuItem() {
    if ( boardsMenuItem == null ) {
      boardsMenuItem = new JMenuItem();
      boardsMenuItem.setText(Locale.get("MainWindow.boardsMenuItem"));
      boardsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( boardsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            BoardWindow boardWindow = BoardWindow.getInstance();
            ipanel2.setBounds(0, 0, boardWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("BoardWindow.infoText"));
            boardWindow.setInfoPanel(ipanel2);
            boardWindow.setTitle(Locale.get("BoardWindow.title"));
            boardWindow.setDialogMessage(Locale.get("JOptionPane.BoardWindow.saveButton.message"));
            boardWindow.setDialogTitle(Locale.get("JOptionPane.BoardWindow.saveButton.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new BoardListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(boardWindow);
            boardWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Boards.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Boards.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            boardsList = listWindow;
          } else {
            boardsList.loadList();
            showInDesktopPane(boardsList);
          }
        }
      });
    }
    return boardsMenuItem;
  }
  /**
   * Price types follow the list-and-editor flow with PriceTypeWindow, PriceTypeListAdapter and the
   * price type save-button dialog strings.
   */
  private JMenuItem getPriceTypesMenuItem() {
    if ( priceTypesMenuItem == null ) {
      priceTypesMenuItem = new JMenuItem();
      priceTypesMenuItem.setText(Locale.get("MainWindow.priceTypesMenuItem"));
      priceTypesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( priceTypesList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            PriceTypeWindow priceTypeWindow = PriceTypeWindow.getInstance();
            ipanel2.setBounds(0, 0, priceTypeWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("PriceTypeWindow.infoText"));
            priceTypeWindow.setInfoPanel(ipanel2);
            priceTypeWindow.setTitle(Locale.get("PriceTypeWindow.title"));
            priceTypeWindow.setDialogMessage(Locale.get("JOptionPane.PriceTypeWindow.saveButton.message"));
            priceTypeWindow.setDialogTitle(Locale.get("JOptionPane.PriceTypeWindow.saveButton.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new PriceTypeListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(priceTypeWindow);
            priceTypeWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.PriceTypes.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.PriceTypes.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            priceTypesList = listWindow;
          } else {
            priceTypesList.loadList();
            showInDesktopPane(priceTypesList);
          }
        }
      });
    }
    return priceTypesMenuItem;
  }
  /**
   * Prices have no cached list. Every click builds a new info panel and passes it to the
   * PriceWindow from getInstance, together with the same title and dialog strings, then shows the
   * window.
   */
  private JMenuItem getPricesMenuItem() {
    if ( pricesMenuItem == null ) {
      pricesMenuItem = new JMenuItem();
      pricesMenuItem.setText(Locale.get("MainWindow.pricesMenuItem"));
      pricesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          PriceWindow priceWindow = PriceWindow.getInstance();
          ipanel.setBounds(0, 0, priceWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("PriceWindow.infoText"));
          priceWindow.setInfoPanel(ipanel);
          priceWindow.setTitle(Locale.get("PriceWindow.title"));
          // The dialog strings here come from the delete-button keys, whereas the other editors in
          // this class are given save-button keys.
          priceWindow.setDialogMessage(Locale.get("JOptionPane.PriceWindow.delButton.message"));
          priceWindow.setDialogTitle(Locale.get("JOptionPane.PriceWindow.delButton.title"));
          showInDesktopPane(priceWindow);
        }
      });
    }
    return pricesMenuItem;
  }
  /**
   * Seasons follow the list-and-editor flow with SeasonWindow, SeasonListAdapter and the season
   * save-button dialog strings.
   */
  private JMenuItem getSeasonsMenuItem() {
    if ( seasonsMenuItem == null ) {
      seasonsMenuItem = new JMenuItem();
      seasonsMenuItem.setText(Locale.get("MainWindow.seasonsMenuItem"));
      seasonsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( seasonsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            SeasonWindow seasonWindow = SeasonWindow.getInstance();
            ipanel2.setBounds(0, 0, seasonWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("SeasonWindow.infoText"));
            seasonWindow.setInfoPanel(ipanel2);
            seasonWindow.setTitle(Locale.get("SeasonWindow.title"));
            seasonWindow.setDialogMessage(Locale.get("JOptionPane.SeasonWindow.saveButton.message"));
            seasonWindow.setDialogTitle(Locale.get("JOptionPane.SeasonWindow.saveButton.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new SeasonListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(seasonWindow);
            seasonWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Seasons.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Seasons.title"));
            listWindow.setVisible(true);
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            seasonsList = listWindow;
          } else {
            seasonsList.loadList();
            showInDesktopPane(seasonsList);
          }
        }
      });
    }
    return seasonsMenuItem;
  }
  /**
   * Concepts follow the list-and-editor flow, but no dialog message or title is given to the
   * ConceptWindow.
   */
  private JMenuItem getConceptsMenuItem() {
    if ( conceptsMenuItem == null ) {
      conceptsMenuItem = new JMenuItem();
      conceptsMenuItem.setText(Locale.get("MainWindow.conceptsMenuItem"));
      conceptsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( conceptsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            ConceptWindow conceptWindow = ConceptWindow.getInstance();
            ipanel2.setBounds(0, 0, conceptWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("ConceptWindow.infoText"));
            conceptWindow.setInfoPanel(ipanel2);
            conceptWindow.setTitle(Locale.get("ConceptWindow.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setAdapter(new ConceptListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            listWindow.setChild(conceptWindow);
            conceptWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Concepts.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Concepts.title"));
            getContentPane().add(listWindow);
            listWindow.setVisible(true);
            conceptsList = listWindow;
          } else {
            conceptsList.loadList();
            showInDesktopPane(conceptsList);
          }
        }
      });
    }
    return conceptsMenuItem;
  }
  /**
   * The only public item getter. Each click gives the CalendarWindow a new info panel on which no
   * info text is set; the panel is passed in first and sized to the window's width afterwards.
   */
  public JMenuItem getCalendarMenuItem() {
    if ( calendarMenuItem == null ) {
      calendarMenuItem = new JMenuItem();
      calendarMenuItem.setText(Locale.get("MainWindow.calendarMenuItem"));
      calendarMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          CalendarWindow calendarWindow = CalendarWindow.getInstance();
          calendarWindow.setInfoPanel(ipanel);
          calendarWindow.setTitle(Locale.get("CalendarWindow.title"));
          ipanel.setBounds(0, 0, calendarWindow.getWidth(), 50);
          showInDesktopPane(calendarWindow);
        }
      });
    }
    return calendarMenuItem;
  }
  /**
   * A submenu under Reception for the three client kinds: particulars, agencies and companies,
   * each with its own list and editor.
   */
  private JMenu getClientsMenu() {
    if ( clientsMenu == null ) {
      clientsMenu = new JMenu();
      clientsMenu.setText(Locale.get("MainWindow.clientsMenu"));
      clientsMenu.add(getParticularsMenuItem());
      clientsMenu.add(getAgenciesMenuItem());
      clientsMenu.add(getCompaniesMenuItem());
    }
    return clientsMenu;
  }
  /**
   * Particulars follow the list-and-editor flow.
   */
  private JMenuItem getParticularsMenuItem() {
    if ( particularsMenuItem == null ) {
      particularsMenuItem = new JMenuItem();
      particularsMenuItem.setText(Locale.get("MainWindow.particularsMenuItem"));
      particularsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( particularsList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            ParticularWindow particularWindow = ParticularWindow.getInstance();
            ipanel2.setBounds(0, 0, particularWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("ParticularWindow.infoText"));
            particularWindow.setInfoPanel(ipanel2);
            particularWindow.setTitle(Locale.get("ParticularWindow.title"));
            ListWindow listWindow = new ListWindow();
            // Here the list gets its child before its adapter, and later it is made visible before
            // being added to the desktop. The agencies and companies handlers use this same order.
            listWindow.setChild(particularWindow);
            listWindow.setAdapter(new ParticularListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            particularWindow.setOwner(listWindow);  
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Particulars.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Particulars.title"));
            listWindow.setVisible(true);
            getContentPane().add(listWindow);
            particularsList = listWindow;
          } else {
            particularsList.loadList();
            showInDesktopPane(particularsList);
          }
        }
      });
    }
    return particularsMenuItem;
  }
  /**
   * Agencies follow the same order as particulars, with AgencyWindow, AgencyListAdapter and the
   * Agencies locale keys.
   */
  private JMenuItem getAgenciesMenuItem() {
    if ( agenciesMenuItem == null ) {
      agenciesMenuItem = new JMenuItem();
      agenciesMenuItem.setText(Locale.get("MainWindow.agenciesMenuItem"));
      agenciesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( agenciesList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            AgencyWindow agencyWindow = AgencyWindow.getInstance();
            ipanel2.setBounds(0, 0, agencyWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("AgencyWindow.infoText"));
            agencyWindow.setInfoPanel(ipanel2);
            agencyWindow.setTitle(Locale.get("AgencyWindow.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setChild(agencyWindow);
            listWindow.setAdapter(new AgencyListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            agencyWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Agencies.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Agencies.title"));
            listWindow.setVisible(true);
            getContentPane().add(listWindow);
            agenciesList = listWindow;
          } else {
            agenciesList.loadList();
            showInDesktopPane(agenciesList);
          }
        }
      });
    }
    return agenciesMenuItem;
  }
  /**
   * Companies follow the same order as particulars, with CompanyWindow, CompanyListAdapter and the
   * Companies locale keys.
   */
  private JMenuItem getCompaniesMenuItem() {
    if ( companiesMenuItem == null ) {
      companiesMenuItem = new JMenuItem();
      companiesMenuItem.setText(Locale.get("MainWindow.companiesMenuItem"));
      companiesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          if ( companiesList == null ) {
            InfoPanel ipanel = new InfoPanel();
            InfoPanel ipanel2 = new InfoPanel();
            CompanyWindow companyWindow = CompanyWindow.getInstance();
            ipanel2.setBounds(0, 0, companyWindow.getWidth(), 50);
            ipanel2.setInfoText(Locale.get("CompanyWindow.infoText"));
            companyWindow.setInfoPanel(ipanel2);
            companyWindow.setTitle(Locale.get("CompanyWindow.title"));
            ListWindow listWindow = new ListWindow();
            listWindow.setChild(companyWindow);
            listWindow.setAdapter(new CompanyListAdapter());
            listWindow.setCellRenderer(new DefaultListCellRenderer());
            listWindow.loadList();
            companyWindow.setOwner(listWindow);
            ipanel.setBounds(0, 0, listWindow.getWidth(), 50);
            ipanel.setInfoText(Locale.get("ListWindow.Companies.infoText"));
            listWindow.setInfoPanel(ipanel);
            listWindow.setTitle(Locale.get("ListWindow.Companies.title"));
            listWindow.setVisible(true);
            getContentPane().add(listWindow);
            companiesList = listWindow;
          } else {
            companiesList.loadList();
            showInDesktopPane(companiesList);
          }
        }
      });
    }
    return companiesMenuItem;
  }
  /**
   * Holds the single and group reservation items; the separator sets the planning item apart.
   */
  private JMenu getReservationsMenu() {
    if ( reservationsMenu == null ) {
      reservationsMenu = new JMenu();
      reservationsMenu.setText(Locale.get("MainWindow.reservationsMenu"));
      reservationsMenu.add(getSinglesMenuItem());
      reservationsMenu.add(getGroupsMenuItem());
      reservationsMenu.addSeparator();
      reservationsMenu.add(getReservationsPlanningMenuItem());
    }
    return reservationsMenu;
  }
  /**
   * Each click reconfigures the IndividualReservationWindow from getInstance with a new info
   * panel, the title and the save-button dialog strings. It also passes a new ReservationCreator,
   * so the window gets a fresh creator every time it is opened.
   */
  private JMenuItem getSinglesMenuItem() {
    if ( singlesMenuItem == null ) {
      singlesMenuItem = new JMenuItem();
      singlesMenuItem.setText(Locale.get("MainWindow.singlesMenuItem"));
      singlesMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          IndividualReservationWindow individualReservationWindow = IndividualReservationWindow.getInstance();
          ipanel.setBounds(0, 0, individualReservationWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("IndividualReservationWindow.infoText"));
          individualReservationWindow.setInfoPanel(ipanel);
          individualReservationWindow.setTitle(Locale.get("IndividualReservationWindow.title"));
          individualReservationWindow.setDialogMessage(Locale.get("JOptionPane.IndividualReservationWindow.saveButton.message"));
          individualReservationWindow.setDialogTitle(Locale.get("JOptionPane.IndividualReservationWindow.saveButton.title"));
          individualReservationWindow.setAdapter(new ReservationCreator());
          showInDesktopPane(individualReservationWindow);
        }
      });
    }
    return singlesMenuItem;
  }
  /**
   * Mirrors the single reservation item for GroupReservationWindow. It uses the group locale keys
   * and passes another new ReservationCreator on every click.
   */
  private JMenuItem getGroupsMenuItem() {
    if ( groupsMenuItem == null ) {
      groupsMenuItem = new JMenuItem();
      groupsMenuItem.setText(Locale.get("MainWindow.groupsMenuItem"));
      groupsMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          GroupReservationWindow groupReservationWindow = GroupReservationWindow.getInstance();
          ipanel.setBounds(0, 0, groupReservationWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("GroupReservationWindow.infoText"));
          groupReservationWindow.setInfoPanel(ipanel);
          groupReservationWindow.setTitle(Locale.get("GroupReservationWindow.title"));
          groupReservationWindow.setDialogMessage(Locale.get("JOptionPane.GroupReservationWindow.saveButton.message"));
          groupReservationWindow.setDialogTitle(Locale.get("JOptionPane.GroupReservationWindow.saveButton.title"));
          groupReservationWindow.setAdapter(new ReservationCreator());
          showInDesktopPane(groupReservationWindow);
        }
      });
    }
    return groupsMenuItem;
  }
  private JMenuItem getReservationsPlanningMenuItem() {
    if ( reservationsPlanningMenuItem == null ) {
      reservationsPlanningMenuItem = new JMenuItem();
      reservationsPlanningMenuItem.setText(Locale.get("MainWindow.reservationsPlanningMenuItem"));
    }
    return reservationsPlanningMenuItem;
  }
  /**
   * A submenu under Reception holding the individual and group check-in items.
   */
  private JMenu getInMenu() {
    if ( inMenu == null ) {
      inMenu = new JMenu();
      inMenu.setText(Locale.get("MainWindow.inMenu"));
      inMenu.add(getSinglesCheckInMenuItem());
      inMenu.add(getGroupsCheckInMenuItem());
    }
    return inMenu;
  }
  /**
   * Each click passes a new CheckInCreator and a new info panel to the IndividualCheckInWindow
   * from getInstance, then shows it. No dialog strings are set for check-in windows.
   */
  private JMenuItem getSinglesCheckInMenuItem() {
    if ( singlesCheckInMenuItem == null ) {
      singlesCheckInMenuItem = new JMenuItem();
      singlesCheckInMenuItem.setText(Locale.get("MainWindow.singlesCheckInMenuItem"));
      singlesCheckInMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          IndividualCheckInWindow individualCheckInWindow = IndividualCheckInWindow.getInstance();
          ipanel.setBounds(0, 0, individualCheckInWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("IndividualCheckInWindow.infoText"));
          individualCheckInWindow.setInfoPanel(ipanel);
          individualCheckInWindow.setTitle(Locale.get("IndividualCheckInWindow.title"));
          individualCheckInWindow.setAdapter(new CheckInCreator());
          showInDesktopPane(individualCheckInWindow);
        }
      });
    }
    return singlesCheckInMenuItem;
  }
  /**
   * Same as individual check-in, for GroupCheckInWindow, again with a new CheckInCreator on each
   * click.
   */
  private JMenuItem getGroupsCheckInMenuItem() {
    if ( groupsCheckInMenuItem == null ) {
      groupsCheckInMenuItem = new JMenuItem();
      groupsCheckInMenuItem.setText(Locale.get("MainWindow.groupsCheckInMenuItem"));
      groupsCheckInMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          GroupCheckInWindow groupCheckInWindow = GroupCheckInWindow.getInstance();
          ipanel.setBounds(0, 0, groupCheckInWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("GroupCheckInWindow.infoText"));
          groupCheckInWindow.setInfoPanel(ipanel);
          groupCheckInWindow.setTitle(Locale.get("GroupCheckInWindow.title"));
          groupCheckInWindow.setAdapter(new CheckInCreator());
          showInDesktopPane(groupCheckInWindow);
        }
      });
    }
    return groupsCheckInMenuItem;
  }
  /**
   * A submenu under Reception holding the individual and group check-out items.
   */
  private JMenu getOutMenu() {
    if ( outMenu == null ) {
      outMenu = new JMenu();
      outMenu.setText(Locale.get("MainWindow.outMenu"));
      outMenu.add(getSinglesCheckOutMenuItem());
      outMenu.add(getGroupsCheckOutMenuItem());
    }
    return outMenu;
  }
  /**
   * Each click passes a new CheckOutCreator and a new info panel to the IndividualCheckOutWindow
   * from getInstance before showing it.
   */
  private JMenuItem getSinglesCheckOutMenuItem() {
    if ( singlesCheckOutMenuItem == null ) {
      singlesCheckOutMenuItem = new JMenuItem();
      singlesCheckOutMenuItem.setText(Locale.get("MainWindow.singlesCheckOutMenuItem"));
      singlesCheckOutMenuItem.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          InfoPanel ipanel = new InfoPanel();
          IndividualCheckOutWindow individualCheckOutWindow = IndividualCheckOutWindow.getInstance();
          ipanel.setBounds(0, 0, individualCheckOutWindow.getWidth(), 50);
          ipanel.setInfoText(Locale.get("IndividualCheckOutWindow.infoText"));
          individualCheckOutWindow.setInfoPanel(ipanel);
          individualCheckOutWindow.setTitle(Locale.get("IndividualCheckOutWindow.title"));
          individualCheckOutWindow.setAdapter(new CheckOutCreator());
          showInDesktopPane(individualCheckOutWindow);
        }
      });
    }
    return singlesCheckOutMenuItem;
  }
/**
 * Same as individual check-out, for GroupCheckOutWindow, with a new CheckOutCreator on every
 * click.
 */
private JMenuItem getGroupsCheckOutMenuItem() {
	if (groupsCheckOutMenuItem == null) {
		groupsCheckOutMenuItem = new JMenuItem();
		groupsCheckOutMenuItem
				.setText(Locale
						.get("MainWindow.groupsCheckOutMenuItem"));
		groupsCheckOutMenuItem
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						InfoPanel ipanel = new InfoPanel();
						GroupCheckOutWindow groupCheckOutWindow = GroupCheckOutWindow
								.getInstance();
						ipanel
								.setBounds(0, 0, groupCheckOutWindow.getWidth(),
										50);
						ipanel
								.setInfoText(Locale
										.get("GroupCheckOutWindow.infoText"));
						groupCheckOutWindow.setInfoPanel(ipanel);
						groupCheckOutWindow
								.setTitle(Locale
										.get("GroupCheckOutWindow.title"));
						groupCheckOutWindow
								.setAdapter(new CheckOutCreator());
						showInDesktopPane(groupCheckOutWindow);
					}
				});
	}
	return groupsCheckOutMenuItem;
}
/**
 * The owes window gets an info panel and a title on each click, but no adapter.
 */
private JMenuItem getOwesMenuItem() {
	if (owesMenuItem == null) {
		owesMenuItem = new JMenuItem();
		owesMenuItem.setText(Locale
				.get("MainWindow.owesMenuItem"));
		owesMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				InfoPanel ipanel = new InfoPanel();
				OweWindow oweWindow = OweWindow.getInstance();
				ipanel.setBounds(0, 0, oweWindow.getWidth(), 50);
				ipanel.setInfoText(Locale
						.get("OweWindow.infoText"));
				oweWindow.setInfoPanel(ipanel);
				oweWindow.setTitle(Locale
						.get("OweWindow.title"));
				showInDesktopPane(oweWindow);
			}
		});
	}
	return owesMenuItem;
}
/**
 * The room planning window is given its title before the info panel is built and sized; then it is
 * shown.
 */
private JMenuItem getRoomPlanningMenuItem() {
	if (roomPlanningMenuItem == null) {
		roomPlanningMenuItem = new JMenuItem();
		roomPlanningMenuItem
				.setText(Locale
						.get("MainWindow.roomPlanningMenuItem"));
		roomPlanningMenuItem
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent e) {
						InfoPanel ipanel = new InfoPanel();
						RoomPlanningWindow roomPlanningWindow = RoomPlanningWindow
								.getInstance();
						roomPlanningWindow
								.setTitle(Locale
										.get("RoomPlanningWindow.title"));
						ipanel
								.setBounds(0, 0, roomPlanningWindow.getWidth(),
										50);
						ipanel
								.setInfoText(Locale
										.get("RoomPlanningWindow.infoText"));
						roomPlanningWindow.setInfoPanel(ipanel);
						showInDesktopPane(roomPlanningWindow);
					}
				});
	}
	return roomPlanningMenuItem;
}
/**
 * Each click passes a new InvoiceCreator and a new info panel to the InvoiceWindow from
 * getInstance, then shows it.
 */
private JMenuItem getInvoicesMenuItem() {
	if (invoicesMenuItem == null) {
		invoicesMenuItem = new JMenuItem();
		invoicesMenuItem.setText(Locale
				.get("MainWindow.invoicesMenuItem"));
		invoicesMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				InfoPanel ipanel = new InfoPanel();
				InvoiceWindow invoiceWindow = InvoiceWindow
						.getInstance();
				ipanel.setBounds(0, 0, invoiceWindow.getWidth(), 50);
				ipanel.setInfoText(Locale
						.get("InvoiceWindow.infoText"));
				invoiceWindow.setInfoPanel(ipanel);
				invoiceWindow.setTitle(Locale
						.get("InvoiceWindow.title"));
				invoiceWindow.setAdapter(new InvoiceCreator());
				showInDesktopPane(invoiceWindow);
			}
		});
	}
	return invoicesMenuItem;
}
/**
 * The payments window receives a new PaymentCreator on every click.
 */
private JMenuItem getPaymentsMenuItem() {
	if (paymentsMenuItem == null) {
		paymentsMenuItem = new JMenuItem();
		paymentsMenuItem.setText(Locale
				.get("MainWindow.paymentsMenuItem"));
		paymentsMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				InfoPanel ipanel = new InfoPanel();
				PaymentWindow paymentWindow = PaymentWindow.getInstance();
				ipanel.setBounds(0, 0, paymentWindow.getWidth(), 50);
				ipanel.setInfoText(Locale
						.get("PaymentWindow.infoText"));
				paymentWindow.setInfoPanel(ipanel);
				paymentWindow.setTitle(Locale
						.get("PaymentWindow.title"));
				paymentWindow.setAdapter(new PaymentCreator());
				showInDesktopPane(paymentWindow);
			}
		});
	}
	return paymentsMenuItem;
}
/**
 * The cash window is also given a PaymentCreator, the same type the payments item uses, but a
 * separate new instance on each click.
 */
private JMenuItem getCashMenuItem() {
	if (cashMenuItem == null) {
		cashMenuItem = new JMenuItem();
		cashMenuItem.setText(Locale
				.get("MainWindow.cashMenuItem"));
		cashMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				InfoPanel ipanel = new InfoPanel();
				CashWindow cashWindow = CashWindow.getInstance();
				ipanel.setBounds(0, 0, cashWindow.getWidth(), 50);
				ipanel.setInfoText(Locale
						.get("CashWindow.infoText"));
				cashWindow.setInfoPanel(ipanel);
				cashWindow.setTitle(Locale
						.get("CashWindow.title"));
				cashWindow.setAdapter(new PaymentCreator());
				showInDesktopPane(cashWindow);
			}
		});
	}
	return cashMenuItem;
}
  /**
   * Every menu handler shows its window through this method, which handles three cases. An
   * iconified frame is restored in place. A hidden frame is removed and added again to the
   * desktop, then made visible. A frame that is already showing is left where it is. In all three
   * cases it ends by trying to select the frame, so the frame becomes the active one on the
   * desktop.
   */
  public void showInDesktopPane(javax.swing.JInternalFrame frame) {
    if (frame.isIcon()) {
      try { 
        // If a listener vetoes de-iconifying, the exception is ignored and the frame stays
        // iconified, but the method still goes on to select it.
        frame.setIcon(false);
      } catch (PropertyVetoException e) {
      }
    } else if (!frame.isVisible()) {
      // Removing a component that is not a child of the container has no effect. The following add
      // therefore attaches the frame to the desktop exactly once, whether or not it was still a
      // child, and puts it at the end of the child list.
      getContentPane().remove(frame);
      getContentPane().add(frame);
      frame.setVisible(true);
    }
    try {
      // Selecting the frame brings it to the front and gives it focus. A vetoed selection is
      // ignored, and the frame is then left shown but not selected.
      frame.setSelected(true);
    } catch (PropertyVetoException e) {
    }
  }
}
