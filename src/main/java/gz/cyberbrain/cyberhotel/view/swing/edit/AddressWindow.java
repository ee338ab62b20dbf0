/*
 * Shows an internal frame for editing a three-level address hierarchy of countries, provinces and
 * localities, reading and changing the data only through AddressController's static methods. The
 * three lists are chained by selection listeners: choosing a country reloads the provinces and
 * selects the first one, which reloads the localities in turn. The search fields above each list
 * move the selection as the user types. The "add" links enable one entry field, and pressing Enter
 * in it creates the entry unless it already exists. The "delete" links ask for confirmation,
 * remove the selected entry and refresh its list, and delete failures collected by ErrorsHandler
 * are then shown in the InfoPanel.
 */
package gz.cyberbrain.cyberhotel.view.swing.edit;

import gz.cyberbrain.cyberhotel.controller.AddressController;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PathHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Position;

/**
 * <b>edit.AddressWindow</b> is a JInternalFrame where user can add/remove
 * items to/from address database.
 */
public class AddressWindow extends JInternalFrame {
  
  /** The serialVersion UID (as <code>long</code>, default value: 1L). */
  private static final long serialVersionUID = 1L;
  /**
   * Holds the single open window for getInstance; the closing listener sets it back to null so the
   * next call builds a new frame.
   */
  private static AddressWindow addressWindow = null;
  private JPanel jContentPane = null;
  private JList countriesList = null;
  private JList provincesList = null;
  private JList localitiesList = null;
  private JLabel countriesLabel = null;
  private JLabel provincesLabel = null;
  private JLabel localitiesLabel = null;
  private JLabel addCountryLabel = null;
  private JLabel delCountryLabel = null;
  private JLabel addProvinceLabel = null;
  private JLabel delProvinceLabel = null;
  private JLabel addLocalityLabel = null;
  private JLabel delLocalityLabel = null;
  private InfoPanel infoPanel = null;
  private JScrollPane countriesScrollPane = null;
  private JScrollPane provincesScrollPane = null;
  private JScrollPane localitiesScrollPane = null;
  private JTextField searchCountryTextField = null;
  private JTextField searchProvinceTextField = null;
  private JTextField searchLocalityTextField = null;
  private JTextField addCountryTextField = null;
  private JTextField addProvinceTextField = null;
  private JTextField addLocalityTextField = null;
  private JLabel searchCountryLabel = null;
  private JLabel searchProvinceLabel = null;
  private JLabel searchLocalityLabel = null;
  /**
   * Field initializers run after the superclass constructor and before the constructor body, so
   * the path is already set when initialize builds the search icons from it.
   */
  private String imgPath = PathHandler.getImagesPath();

  /** This is the default constructor. */
  private AddressWindow() {
    // JInternalFrame arguments in order are title, resizable, closable, maximizable and
    // iconifiable, giving an empty-titled frame that can be closed and iconified but not resized
    // or maximized.
    super("", false, true, false, true);
    initialize();
  }
  
  /**
   * Return the unique instance of this class.
   * 
   * @return the instance of this class
   */
  public static AddressWindow getInstance() {
    // The frame is built on the first call and again on the first call after a close, so every
    // caller shares one instance while it is open.
    if (addressWindow == null) {
      addressWindow = new AddressWindow();
    }
    return addressWindow;
  }

  /** This method initializes this */
  private void initialize() {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    Dimension dim = toolkit.getScreenSize();
    // The size has to be set before setLocation, because the centering reads getWidth and
    // getHeight, and getInfoPanel reads getWidth through getJContentPane further down.
    this.setSize(612, 459);
    this.setMaximumSize(new java.awt.Dimension(612,459));
    // Centers the frame using the screen size; on a 1280x1024 screen x = 640 - 306 = 334 and y =
    // 512 - 229 = 283, with integer division dropping the half pixel.
    this.setLocation(dim.width / 2 - this.getWidth() / 2, dim.height / 2 - this.getHeight() / 2);
    this.setResizable(false);
    this.setContentPane(getJContentPane());
    this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    // Clearing the static reference when closing starts, together with DISPOSE_ON_CLOSE, means a
    // reopened window reloads all three lists from the controller instead of reusing the old
    // disposed frame.
    this.addInternalFrameListener(new InternalFrameAdapter() {
      public void internalFrameClosing(InternalFrameEvent evt) {
        addressWindow = null;
      }
    });
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
    // Builds the whole content pane once and returns the same panel on later calls, which
    // setInfoPanel relies on when it swaps the panel inside it.
    if (jContentPane == null) {
      searchLocalityLabel = new JLabel();
      searchLocalityLabel.setBounds(new java.awt.Rectangle(540,79,22,19));
      searchLocalityLabel.setIcon(new javax.swing.ImageIcon(imgPath + "search16x16.png"));
      searchProvinceLabel = new JLabel();
      searchProvinceLabel.setBounds(new java.awt.Rectangle(347,79,22,19));
      searchProvinceLabel.setIcon(new javax.swing.ImageIcon(imgPath + "search16x16.png"));
      searchCountryLabel = new JLabel();
      searchCountryLabel.setBounds(new java.awt.Rectangle(156,79,22,19));
      searchCountryLabel.setIcon(new javax.swing.ImageIcon(imgPath + "search16x16.png"));
      localitiesLabel = new JLabel();
      localitiesLabel.setBounds(new Rectangle(456, 55, 79, 16));
      localitiesLabel.setText("<html><font> " + "<b>" + Locale.get("AddressWindow." 
          + "localitiesLabel") + "</b>" + "</font></html>");
      localitiesLabel.setForeground(Color.BLACK);
      provincesLabel = new JLabel();
      provincesLabel.setBounds(new Rectangle(266, 55, 78, 16));
      provincesLabel.setText("<html><font> " + "<b>" + Locale.get("AddressWindow."
          + "provincesLabel") + "</b>" + "</font></html>");
      provincesLabel.setForeground(Color.BLACK);
      countriesLabel = new JLabel();
      countriesLabel.setBounds(new Rectangle(85, 55, 45, 16));
      countriesLabel.setText("<html><font> " + "<b>" + Locale.get("AddressWindow."
          + "countriesLabel") + "</b>" + "</font></html>");
      countriesLabel.setForeground(Color.BLACK);
      // With a null layout no layout manager positions anything, so each component needs the
      // explicit bounds set in its getter or it is not visible.
      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.add(getInfoPanel());
      // The three lists must be created in this order, because getProvincesList reads the
      // countriesList field directly and getLocalitiesList reads both countriesList and
      // provincesList when they first build their data.
      jContentPane.add(getCountriesList(), null);
      jContentPane.add(getProvincesList(), null);
      jContentPane.add(getLocalitiesList(), null);
      jContentPane.add(countriesLabel, null);
      jContentPane.add(provincesLabel, null);
      jContentPane.add(localitiesLabel, null);
      jContentPane.add(getAddCountryLabel(), null);
      jContentPane.add(getDelCountryLabel(), null);
      jContentPane.add(getAddProvinceLabel(), null);
      jContentPane.add(getDelProvinceLabel(), null);
      jContentPane.add(getAddLocalityLabel(), null);
      jContentPane.add(getDelLocalityLabel(), null);
      // A Swing component can have only one parent, so when each scroll pane sets its list as the
      // viewport view, the list is moved out of the content pane and shown inside the scroll pane.
      jContentPane.add(getCountriesScrollPane(), null);
      jContentPane.add(getProvincesScrollPane(), null);
      jContentPane.add(getLocalitiesScrollPane(), null);
      jContentPane.add(getSearchCountryTextField(), null);
      jContentPane.add(getSearchProvinceTextField(), null);
      jContentPane.add(getSearchLocalityTextField(), null);
      jContentPane.add(getAddCountryTextField(), null);
      jContentPane.add(getAddProvinceTextField(), null);
      jContentPane.add(getAddLocalityTextField(), null);
      jContentPane.add(searchCountryLabel, null);
      jContentPane.add(searchProvinceLabel, null);
      jContentPane.add(searchLocalityLabel, null);
    }
    return jContentPane;
  }
  
  /**
   * This method initializes infoPanel
   * 
   * @return the InfoPanel
   */
  private InfoPanel getInfoPanel() {
    if (infoPanel == null) {
      infoPanel = new InfoPanel();
      // Takes the frame's width, 612 once initialize has called setSize, so the panel spans the
      // full top strip 50 pixels high.
      infoPanel.setBounds(0, 0, this.getWidth(), 50);
    }
    return infoPanel;
  }
  
  /**
   * Replaces the InfoPanel shown in this window.
   * 
   * @param ipanel the InfoPanel
   */
  public void setInfoPanel(InfoPanel ipanel) {
    // The content pane must already exist, which the constructor ensures. With the null layout the
    // new panel is shown at whatever bounds it already carries, because none are set here.
    jContentPane.remove(infoPanel);
    infoPanel = ipanel;
    jContentPane.add(infoPanel);
  }

  /**
   * This method initializes countriesList
   * 
   * @return javax.swing.JList
   */
  private JList getCountriesList() {
    if (countriesList == null) {
      countriesList = new JList();
      // Loads every country from the controller and preselects the first one, so the provinces
      // list built next has a country to query.
      countriesList.setListData(AddressController.countriesList().toArray());
      countriesList.setSelectedIndex(0);
      // Selecting index 0 in the provinces list fires that list's own listener, so a country
      // change reloads both provinces and localities in one chain.
      countriesList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent evt) {
          getProvincesList().setListData(
              AddressController.countryProvincesList(
                  (String) countriesList.getSelectedValue()).toArray());
          getProvincesList().setSelectedIndex(0);
        }
      });
    }
    return countriesList;
  }

  /**
   * This method initializes provincesList
   * 
   * @return javax.swing.JList
   */
  private JList getProvincesList() {
    if (provincesList == null) {
      provincesList = new JList();
      // Reads the countriesList field rather than calling getCountriesList, so this builder only
      // works after the countries list has been created.
      provincesList.setListData(AddressController.countryProvincesList(
          (String) countriesList.getSelectedValue()).toArray());
      provincesList.setSelectedIndex(0);
      provincesList.addListSelectionListener(new ListSelectionListener() {
        public void valueChanged(ListSelectionEvent evt) {
          // Localities are looked up by the country and province pair, so both current selections
          // are passed rather than the province alone.
          getLocalitiesList().setListData(
              AddressController.provinceLocalitiesList(
                  (String) countriesList.getSelectedValue(),
                  (String) provincesList.getSelectedValue()).toArray());
          getLocalitiesList().setSelectedIndex(0);
        }
      });
    }
    return provincesList;
  }

  /**
   * This method initializes localitiesList
   * 
   * @return javax.swing.JList
   */
  private JList getLocalitiesList() {
    if (localitiesList == null) {
      localitiesList = new JList();
      // Like the provinces builder, this reads the countriesList and provincesList fields directly
      // and depends on both already having a selection set by their builders.
      localitiesList.setListData(AddressController.provinceLocalitiesList(
          (String) countriesList.getSelectedValue(),
          (String) provincesList.getSelectedValue()).toArray());
      localitiesList.setSelectedIndex(0);
    }
    return localitiesList;
  }
  
  /**
   * This method initializes delLocalityLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getDelLocalityLabel() {
    if (delLocalityLabel == null) {
      delLocalityLabel = new JLabel();
      delLocalityLabel.setBounds(new Rectangle(507, 397, 53, 16));
      delLocalityLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.delLabel") + "</u> </html>");
      delLocalityLabel.setForeground(java.awt.Color.BLUE);
      // Uses mouseClicked, which fires only for a press and release on the label, and does nothing
      // unless a locality is selected.
      delLocalityLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent event) {
          if (getLocalitiesList().getSelectedValue() != null) {
            Object[] options = { Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No") };
            // The dialog returns the index of the chosen button, so 0 means the localized Yes and
            // 1 means No. Closing the dialog returns -1. Passing options[1] as the initial value
            // makes No the default button.
            int n = JOptionPane.showOptionDialog(AddressWindow.getInstance(), Locale
                .get("JOptionPane.AddressWindow.delLocalityLabel.question"), Locale
                .get("JOptionPane.AddressWindow.delLocalityLabel.title"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
                options[1]);
            // Only Yes removes the entry; the removal is keyed by the full country, province and
            // locality triple taken from the three current selections.
            if (n == 0) {
              AddressController.removeByLocality((String) getCountriesList()
                  .getSelectedValue(), (String) getProvincesList().getSelectedValue(),
                  (String) getLocalitiesList().getSelectedValue());
              // Reloads the localities for the same country and province so the removed entry
              // disappears, then selects the first remaining one.
              getLocalitiesList().setListData(
                  AddressController.provinceLocalitiesList(
                      (String) countriesList.getSelectedValue(),
                      (String) getProvincesList().getSelectedValue()).toArray());
              getLocalitiesList().setSelectedIndex(0);
            }
            // Runs whenever a locality was selected, even after the user answers No, so any error
            // already waiting in ErrorsHandler is still reported.
            showErrors();
          }
        }
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          delLocalityLabel.setForeground(Color.RED);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          delLocalityLabel.setForeground(Color.BLUE);
        }
      });
    }
    return delLocalityLabel;
  }
  
  /**
   * This method initializes addLocalityLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getAddLocalityLabel() {
    if (addLocalityLabel == null) {
      addLocalityLabel = new JLabel();
      addLocalityLabel.setBounds(new Rectangle(434, 397, 53, 16));
      addLocalityLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.addLabel") + "</u> </html>");
      addLocalityLabel.setForeground(java.awt.Color.BLUE);
      addLocalityLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        // Switches the entry row to locality mode: the other two add fields are disabled, greyed
        // and cleared, and only the locality field is enabled and styled green on black.
        public void mousePressed(java.awt.event.MouseEvent event) {
          // A locality needs a province to belong to, so nothing changes when no province is
          // selected.
          if (getProvincesList().getSelectedValue() != null) {
            getAddCountryTextField().setEnabled(false);
            getAddProvinceTextField().setEnabled(false);
            getAddCountryTextField().setBackground(Color.LIGHT_GRAY);
            getAddProvinceTextField().setBackground(Color.LIGHT_GRAY);
            getAddCountryTextField().setText("");
            getAddProvinceTextField().setText("");
            // The field is enabled before requestFocusInWindow is called, because a disabled
            // component cannot take focus and the request would fail.
            getAddLocalityTextField().setEnabled(true);
            getAddLocalityTextField().setBackground(Color.BLACK);
            getAddLocalityTextField().setForeground(Color.GREEN);
            getAddLocalityTextField().requestFocusInWindow();
          }
        }
        // The hover handlers only restyle the label and the frame's cursor; they do not change any
        // data.
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          addLocalityLabel.setForeground(Color.GREEN);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          addLocalityLabel.setForeground(Color.BLUE);
        }
      });
    }
    return addLocalityLabel;
  }
  
  /**
   * This method initializes delProvinceLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getDelProvinceLabel() {
    if (delProvinceLabel == null) {
      delProvinceLabel = new JLabel();
      delProvinceLabel.setBounds(new Rectangle(312, 397, 53, 16));
      delProvinceLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.delLabel") + "</u> </html>");
      delProvinceLabel.setForeground(java.awt.Color.BLUE);
      delProvinceLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent event) {
          if (getProvincesList().getSelectedValue() != null) {
            Object[] options = { Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No") };
            int n = JOptionPane.showOptionDialog(AddressWindow.getInstance(), Locale
                .get("JOptionPane.AddressWindow.delProvinceLabel.question"), Locale
                .get("JOptionPane.AddressWindow.delProvinceLabel.title"), 
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
                options[1]);
            if (n == 0) {
              // Removes the selected province of the selected country. Whatever removeByProvince
              // does to that province's localities, the lists are refreshed from the controller
              // afterwards.
              AddressController.removeByProvince((String) getCountriesList()
                  .getSelectedValue(), (String) getProvincesList()
                  .getSelectedValue());
              // Selecting the first province after the reload fires the provinces listener, so the
              // localities list is reloaded for the new selection as well.
              getProvincesList().setListData(
                  AddressController.countryProvincesList(
                  (String) getCountriesList().getSelectedValue()).toArray());
              getProvincesList().setSelectedIndex(0);
            }
            showErrors();
          }
        }
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          delProvinceLabel.setForeground(Color.RED);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          delProvinceLabel.setForeground(Color.BLUE);
        }
      });
    }
    return delProvinceLabel;
  }
  
  /**
   * This method initializes addProvinceLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getAddProvinceLabel() {
    if (addProvinceLabel == null) {
      addProvinceLabel = new JLabel();
      addProvinceLabel.setBounds(new Rectangle(241, 397, 53, 16));
      addProvinceLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.addLabel") + "</u> </html>");
      addProvinceLabel.setForeground(java.awt.Color.BLUE);
      addProvinceLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mousePressed(java.awt.event.MouseEvent event) {
          // Provinces are created under the selected country, so the province entry field stays
          // disabled when no country is selected.
          if (getCountriesList().getSelectedValue() != null) {
            getAddCountryTextField().setEnabled(false);
            getAddLocalityTextField().setEnabled(false);
            getAddCountryTextField().setBackground(Color.LIGHT_GRAY);
            getAddLocalityTextField().setBackground(Color.LIGHT_GRAY);
            getAddCountryTextField().setText("");
            getAddLocalityTextField().setText("");
            getAddProvinceTextField().setEnabled(true);
            getAddProvinceTextField().setBackground(Color.BLACK);
            getAddProvinceTextField().setForeground(Color.GREEN);
            getAddProvinceTextField().requestFocusInWindow();            
          }
        }
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          addProvinceLabel.setForeground(Color.GREEN);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          addProvinceLabel.setForeground(Color.BLUE);
        }
      });
    }
    return addProvinceLabel;
  }
  
  /**
   * This method initializes delCountryLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getDelCountryLabel() {
    if (delCountryLabel == null) {
      delCountryLabel = new JLabel();
      delCountryLabel.setBounds(new Rectangle(114, 397, 53, 16));
      delCountryLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.delLabel") + "</u> </html>");
      delCountryLabel.setForeground(java.awt.Color.BLUE);
      delCountryLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(java.awt.event.MouseEvent event) {
          if (getCountriesList().getSelectedValue() != null) {
            Object[] options = { Locale.get("JOptionPane.Yes"), Locale.get("JOptionPane.No") };
            int n = JOptionPane.showOptionDialog(AddressWindow.getInstance(), Locale
                .get("JOptionPane.AddressWindow.delCountryLabel.question"), Locale
                .get("JOptionPane.AddressWindow.delCountryLabel.title"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options,
                options[1]);
            if (n == 0) {
              // Removes the whole country by name; any errors the controller records are picked up
              // by showErrors below.
              AddressController.removeByCountry((String) getCountriesList()
                  .getSelectedValue());
              // Reloading the countries and selecting index 0 sets off the full cascade through
              // provinces and localities, so none of the lists keep showing data from the removed
              // country.
              getCountriesList().setListData(
                  AddressController.countriesList().toArray());
              getCountriesList().setSelectedIndex(0);
            }
            showErrors();
          }
        }
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          delCountryLabel.setForeground(Color.RED);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          delCountryLabel.setForeground(Color.BLUE);
        }
      });
    }
    return delCountryLabel;
  }
  
  /**
   * This method initializes addCountryLabel
   * 
   * @return javax.swing.JLabel
   */
  private JLabel getAddCountryLabel() {
    if (addCountryLabel == null) {
      addCountryLabel = new JLabel();
      addCountryLabel.setBounds(new Rectangle(45, 397, 53, 16));
      addCountryLabel.setText("<html> <u>"
          + Locale.get("AddressWindow.addLabel") + "</u> </html>");
      addCountryLabel.setForeground(java.awt.Color.BLUE);
      addCountryLabel.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mousePressed(java.awt.event.MouseEvent event) {
          // Unlike the province and locality links, adding a country needs no selection, so this
          // handler has no guard.
          getAddProvinceTextField().setEnabled(false);
          getAddLocalityTextField().setEnabled(false);
          getAddProvinceTextField().setBackground(Color.LIGHT_GRAY);
          getAddLocalityTextField().setBackground(Color.LIGHT_GRAY);
          getAddProvinceTextField().setText("");
          getAddLocalityTextField().setText("");
          getAddCountryTextField().setEnabled(true);
          getAddCountryTextField().setBackground(Color.BLACK);
          getAddCountryTextField().setForeground(Color.GREEN);
          getAddCountryTextField().requestFocusInWindow();
        }
        public void mouseEntered(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor
              .getPredefinedCursor(Cursor.HAND_CURSOR));
          addCountryLabel.setForeground(Color.GREEN);
        }
        public void mouseExited(java.awt.event.MouseEvent event) {
          AddressWindow.this.setCursor(Cursor.getDefaultCursor());
          addCountryLabel.setForeground(Color.BLUE);
        }
      });
    }
    return addCountryLabel;
  }

  /**
   * This method initializes countriesScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getCountriesScrollPane() {
    if (countriesScrollPane == null) {
      countriesScrollPane = new JScrollPane();
      // The three scroll panes are about 145 pixels wide and about 194 pixels apart (x = 35, 229,
      // 423), lining up each list under its heading and search field.
      countriesScrollPane.setBounds(new Rectangle(35, 105, 145, 236));
      countriesScrollPane.setViewportView(getCountriesList());
    }
    return countriesScrollPane;
  }

  /**
   * This method initializes provincesScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getProvincesScrollPane() {
    if (provincesScrollPane == null) {
      provincesScrollPane = new JScrollPane();
      provincesScrollPane.setBounds(new Rectangle(229, 105, 145, 235));
      provincesScrollPane.setViewportView(getProvincesList());
    }
    return provincesScrollPane;
  }

  /**
   * This method initializes localitiesScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getLocalitiesScrollPane() {
    if (localitiesScrollPane == null) {
      localitiesScrollPane = new JScrollPane();
      localitiesScrollPane.setBounds(new Rectangle(423, 105, 145, 238));
      localitiesScrollPane.setViewportView(getLocalitiesList());
    }
    return localitiesScrollPane;
  }

  /**
   * This method initializes searchCountryTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getSearchCountryTextField() {
    if (searchCountryTextField == null) {
      searchCountryTextField = new JTextField();
      searchCountryTextField.setBounds(new java.awt.Rectangle(36,79,112,19));
      searchCountryTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        // keyPressed runs before the typed character is inserted, so the text read here is the
        // contents before this key. The search text is rebuilt by hand from that old text and the
        // key.
        public void keyPressed(java.awt.event.KeyEvent e) {
          String text = searchCountryTextField.getText();
          try {
            // Key code 8 is the backspace key, so the last character is dropped before searching.
            // For example, "Fra" becomes "Fr". Any other key appends its character, so typing 'n'
            // after "Fra" searches "Fran". getNextMatch is a case-insensitive prefix search from
            // index 0. An IllegalArgumentException, which it throws for instance on an empty list,
            // is caught and ignored so typing continues.
            if ((e.getKeyCode() == 8) && (text.length() != 0))
              getCountriesList().setSelectedIndex(getCountriesList().getNextMatch(text.substring(0,text.length() - 1),0,Position.Bias.Forward));
            else
              getCountriesList().setSelectedIndex(getCountriesList().getNextMatch(text + e.getKeyChar(),0,Position.Bias.Forward));
          }
          catch (IllegalArgumentException ex) {}
        }
      });
    }
    return searchCountryTextField;
  }

  /**
   * This method initializes searchProvinceTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getSearchProvinceTextField() {
    if (searchProvinceTextField == null) {
      searchProvinceTextField = new JTextField();
      searchProvinceTextField.setBounds(new java.awt.Rectangle(230,79,112,20));
      searchProvinceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent e) {
          String text = searchProvinceTextField.getText();
          try {
            // Same backspace-or-append logic as the country search, applied to the provinces
            // currently loaded for the selected country.
            if ((e.getKeyCode() == 8) && (text.length() != 0))
              getProvincesList().setSelectedIndex(getProvincesList().getNextMatch(text.substring(0,text.length() - 1),0,Position.Bias.Forward));
            else
              getProvincesList().setSelectedIndex(getProvincesList().getNextMatch(text+ e.getKeyChar(),0,Position.Bias.Forward));
          }
          catch (IllegalArgumentException ex) {}
        }
      });
    }
    return searchProvinceTextField;
  }

  /**
   * This method initializes searchLocalityTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getSearchLocalityTextField() {
    if (searchLocalityTextField == null) {
      searchLocalityTextField = new JTextField();
      searchLocalityTextField.setBounds(new java.awt.Rectangle(423,79,112,20));
      searchLocalityTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent e) {
          String text = searchLocalityTextField.getText();
          try {
            // Same logic again, searching only the localities loaded for the current country and
            // province.
            if ((e.getKeyCode() == 8) && (text.length() != 0))
              getLocalitiesList().setSelectedIndex(getLocalitiesList().getNextMatch(text.substring(0,text.length() - 1),0,Position.Bias.Forward));
            else
              getLocalitiesList().setSelectedIndex(getLocalitiesList().getNextMatch(text + e.getKeyChar(),0,Position.Bias.Forward));
          }
          catch (IllegalArgumentException ex) {}
        }
      });
    }
    return searchLocalityTextField;
  }

  /**
   * This method initializes addCountryTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getAddCountryTextField() {
    if (addCountryTextField == null) {
      addCountryTextField = new JTextField();
      addCountryTextField.setBounds(new java.awt.Rectangle(36,366,143,19));
      // Starts disabled; only the country add link enables it, and focusLost disables it again.
      addCountryTextField.setEnabled(false);
      addCountryTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent e) {
          // Key code 10 is Enter; blank input is ignored, so pressing Enter in an empty field does
          // nothing.
          if ((e.getKeyCode() == 10) && (!getAddCountryTextField().getText().equals(""))) {
            Collection countries = AddressController.countriesList();
            // Uppercases a copy of the names so that the duplicate check ignores case. The
            // controller's collection is only read, never changed.
            ArrayList iter = new ArrayList(countries);
            for (int i=0; i<iter.size(); i++) {
            	iter.set(i, ((String) iter.get(i)).toUpperCase());
            }
            // For example, with "France" stored, the input "france" becomes "FRANCE", matches, and
            // only selects the existing entry, so no duplicate is created.
            if(iter.contains(getAddCountryTextField().getText().toUpperCase())) {
              // getNextMatch selects the first entry that starts with the text, ignoring case,
              // which for an exact duplicate lands on that entry unless a longer name with the
              // same start comes earlier in the list.
              getCountriesList().setSelectedIndex(getCountriesList().getNextMatch(getAddCountryTextField().getText(),0,Position.Bias.Forward));
              addCountryTextField.setText("");
            }
            else {
              // A country is created as an address whose province and locality are empty strings.
              AddressController.createAddress(getAddCountryTextField().getText(),"","");
              // The list is reloaded before the new name is searched, because the new entry is not
              // in the old model.
              getCountriesList().setListData(AddressController.countriesList().toArray());
              getCountriesList().setSelectedIndex(getCountriesList().getNextMatch(getAddCountryTextField().getText(),0,Position.Bias.Forward));
              addCountryTextField.setText("");
            }
          }
        }
      });
      // Leaving the field resets it to cleared, grey and disabled, so only one add field is active
      // at a time. Pressing another add link moves the focus away and takes this path.
      addCountryTextField.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent e) {
          addCountryTextField.setBackground(Color.LIGHT_GRAY);
          addCountryTextField.setText("");
          addCountryTextField.setEnabled(false);
        }        
      });
    }
    return addCountryTextField;
  }

  /**
   * This method initializes addProvinceTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getAddProvinceTextField() {
    if (addProvinceTextField == null) {
      addProvinceTextField = new JTextField();
      addProvinceTextField.setBounds(new java.awt.Rectangle(231,366,143,19));
      addProvinceTextField.setEnabled(false);
      addProvinceTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent e) {
          if ((e.getKeyCode() == 10) && (!getAddProvinceTextField().getText().equals(""))) {
            // The duplicate check covers only provinces of the selected country, so the same
            // province name can exist under different countries.
            Collection provinces = AddressController.countryProvincesList((String) getCountriesList().getSelectedValue());
            ArrayList iter = new ArrayList(provinces);
            for (int i=0; i<iter.size(); i++) {
            	iter.set(i, ((String) iter.get(i)).toUpperCase());
            }
            if(iter.contains(getAddProvinceTextField().getText().toUpperCase())) {
              getProvincesList().setSelectedIndex(getProvincesList().getNextMatch(getAddProvinceTextField().getText(),0,Position.Bias.Forward));
              addProvinceTextField.setText("");
            }
            else {
              // Creates the province under the selected country with an empty locality, then
              // reloads and selects it as the country handler does.
              AddressController.createAddress((String) getCountriesList().getSelectedValue(),getAddProvinceTextField().getText(),"");
              getProvincesList().setListData(AddressController.countryProvincesList((String) getCountriesList().getSelectedValue()).toArray());
              getProvincesList().setSelectedIndex(getProvincesList().getNextMatch(getAddProvinceTextField().getText(),0,Position.Bias.Forward));
              addProvinceTextField.setText("");
            }
          }
        }        
      });
      addProvinceTextField.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent e) {
          addProvinceTextField.setBackground(Color.LIGHT_GRAY);
          addProvinceTextField.setText("");
          addProvinceTextField.setEnabled(false);
        }        
      });
    }
    return addProvinceTextField;
  }

  /**
   * This method initializes addLocalityTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getAddLocalityTextField() {
    if (addLocalityTextField == null) {
      addLocalityTextField = new JTextField();
      addLocalityTextField.setBounds(new java.awt.Rectangle(426,366,143,19));
      addLocalityTextField.setEnabled(false);
      addLocalityTextField.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent e) {
          if ((e.getKeyCode() == 10) && (!getAddLocalityTextField().getText().equals(""))) {
            // Duplicates are checked only among localities of the selected country and province
            // pair.
            Collection localities = AddressController.provinceLocalitiesList((String) countriesList.getSelectedValue(), (String) getProvincesList().getSelectedValue());
            ArrayList iter = new ArrayList(localities);
            for (int i=0; i<iter.size(); i++) {
            	iter.set(i, ((String) iter.get(i)).toUpperCase());
            }
            if(iter.contains(getAddLocalityTextField().getText().toUpperCase())) {
              getLocalitiesList().setSelectedIndex(getLocalitiesList().getNextMatch(getAddLocalityTextField().getText(),0,Position.Bias.Forward));
              addLocalityTextField.setText("");
            }
            else {
              // The new locality is stored with the full country and province pair taken from the
              // current selections.
              AddressController.createAddress((String) getCountriesList().getSelectedValue(), (String) getProvincesList().getSelectedValue(), getAddLocalityTextField().getText());
              getLocalitiesList().setListData(AddressController.provinceLocalitiesList((String) countriesList.getSelectedValue(),(String) getProvincesList().getSelectedValue()).toArray());
              getLocalitiesList().setSelectedIndex(getLocalitiesList().getNextMatch(getAddLocalityTextField().getText(),0,Position.Bias.Forward));
              addLocalityTextField.setText("");
            }
          }
        }
      });
      addLocalityTextField.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent e) {
          addLocalityTextField.setBackground(Color.LIGHT_GRAY);
          addLocalityTextField.setText("");
          addLocalityTextField.setEnabled(false);
        }        
      });
    }
    return addLocalityTextField;
  }
  
  /**
   * This method extracts errors from an ErrorsHandler buffer 
   * and shows them in the InfoPanel.
   */
  private void showErrors() {
    // Reads the shared ErrorsHandler buffer, which other code fills. Only the first entry is
    // examined.
    if (!ErrorsHandler.getErrors().isEmpty()) {
      // Only an error whose item is "delete" is reported here; it is shown as a localized title
      // and message, the frame beeps, and the whole buffer is cleared. A first error with another
      // item leaves the buffer and the panel unchanged.
      if (ErrorsHandler.getErrorAt(0).getItem().equals("delete")) {
        getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors."
            + "title") + "<br>" + Locale.get("AddressWindow.errors.delete") 
            + "</html>");     
        java.awt.Toolkit.getDefaultToolkit().beep();
        // Clearing the buffer keeps the same delete error from being shown again on the next
        // showErrors call.
        ErrorsHandler.clear();
      }
    }
    else {
      // With an empty buffer, the panel's current info text is passed back to setInfoText rather
      // than being replaced by new text.
      getInfoPanel().setInfoText((getInfoPanel().getInfoText()));
    }
  }
}
