/*
 * Modal dialog that records one cleaning of a room. The user picks a date and an employee, ticks
 * any of six task boxes and may type observations; accept then passes everything, with the room
 * code, to WashController.createWash. The room code is supplied from outside through setRoomCode,
 * and the employee list is loaded once when the dialog is built. getInstance keeps one dialog at a
 * time; the window close, cancel and post-confirmation paths each dispose it and clear the static
 * reference, so the next getInstance starts with empty fields.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.EmployeeListAdapter;
import gz.cyberbrain.cyberhotel.controller.WashController;
import gz.cyberbrain.cyberhotel.view.swing.edit.RoomWindow;
import gz.cyberbrain.cyberhotel.view.swing.start.MainWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.swingx.JXDatePicker;

public class WashWindow extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared dialog; the dialog's own close handlers null it, so the next getInstance builds a new
	 * one with unticked boxes and a reloaded employee list.
	 */
	private static WashWindow washWindow = null;
	private JPanel jContentPane = null;
	private JXDatePicker dateComboBox = null;
	private JComboBox employeeComboBox = null;
	private JCheckBox inCheckBox = null;
	private JCheckBox outCheckBox = null;
	private JCheckBox towelsCheckBox = null;
	private JCheckBox sheetsCheckBox = null;
	private JCheckBox disinfectionCheckBox = null;
	private JCheckBox otherCheckBox = null;
	private JScrollPane obsScrollPane = null;
	private JTextArea obsTextArea = null;
	private JButton acceptButton = null;
	private JButton cancelButton = null;
	private JLabel obsLabel = null;
	private JLabel dateLabel = null;
	private JLabel employeeLabel = null;
	/**
	 * Room the wash is recorded for; accept passes whatever was last set, which is null if
	 * setRoomCode was never called.
	 */
	private String roomCode = null;
	private Long employeeId = null;

	/**
	 * This is the singleton pattern constructor of this class.
	 */
	private WashWindow(){
		// Owned by the MainWindow singleton, so the dialog is tied to the main frame.
		super(MainWindow.getInstance());
		initialize();
	}

	public static WashWindow getInstance(){
		if(washWindow == null){
			washWindow = new WashWindow();
		}
		return washWindow;
	}

	public Long getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Long employeeId) {
		this.employeeId = employeeId;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	private void initialize() {
		this.setSize(507, 283);
		this.setTitle(Locale.get("WashWindow.title"));
		this.setContentPane(getJContentPane());
		// Being modal, setVisible(true) blocks the caller and input to other windows until the
		// dialog is disposed.
		this.setModal(true);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Closing from the title bar also clears the static instance; otherwise getInstance would
		// keep returning this disposed dialog with its old entries.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				dispose();
				washWindow = null;
			}
		});
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {

			employeeLabel = new JLabel();
			employeeLabel.setBounds(new Rectangle(154, 15, 53, 16));
			employeeLabel.setText(Locale.get("WashWindow.employeeLabel"));

			dateLabel = new JLabel();
			dateLabel.setBounds(new Rectangle(6, 15, 38, 16));
			dateLabel.setText(Locale.get("WashWindow.dateLabel"));

			obsLabel = new JLabel();
			obsLabel.setBounds(new Rectangle(20, 115, 79, 16));
			obsLabel.setText(Locale.get("WashWindow.obsLabel"));

			jContentPane = new JPanel();
			// With a null layout, each control is placed by fixed bounds inside the 507x283
			// dialog.
			jContentPane.setLayout(null);

			jContentPane.add(getDateComboBox(), null);
			jContentPane.add(getEmployeeComboBox(), null);
			jContentPane.add(getInCheckBox(), null);
			jContentPane.add(getOutCheckBox(), null);
			jContentPane.add(getTowelsCheckBox(), null);
			jContentPane.add(getSheetsCheckBox(), null);
			jContentPane.add(getDisinfectionCheckBox(), null);
			jContentPane.add(getOtherCheckBox(), null);
			jContentPane.add(getObsScrollPane(), null);
			jContentPane.add(getAcceptButton(), null);
			jContentPane.add(getCancelButton(), null);
			jContentPane.add(obsLabel, null);
			jContentPane.add(dateLabel, null);
			jContentPane.add(employeeLabel, null);
		}
		return jContentPane;
	}

	private JXDatePicker getDateComboBox() {
		if (dateComboBox == null) {
			dateComboBox = new JXDatePicker();
			dateComboBox.setBounds(new Rectangle(49, 13, 98, 19));
			// A single short date format in the default locale is used both to show the date and
			// to read a typed date.
			DateFormat[] df = {DateFormat.getDateInstance(DateFormat.SHORT)};
			dateComboBox.setFormats(df);
		}
		return dateComboBox;
	}

	private JComboBox getEmployeeComboBox() {
		if (employeeComboBox == null) {
			EmployeeListAdapter ela = new EmployeeListAdapter();
			// Items come from EmployeeListAdapter.load and are cast to TextItem in accept; a
			// non-empty JComboBox selects its first item by default.
			employeeComboBox = new JComboBox(ela.load());
			employeeComboBox.setBounds(new Rectangle(213, 13, 281, 19));
		}
		return employeeComboBox;
	}

	private JCheckBox getInCheckBox() {
		if (inCheckBox == null) {
			inCheckBox = new JCheckBox();
			// The task boxes form three columns at x 97, 215 and 333 and two rows at y 54 and 87.
			inCheckBox.setBounds(new Rectangle(97, 54, 74, 21));
			inCheckBox.setText(Locale.get("WashWindow.inCheckBox"));
		}
		return inCheckBox;
	}

	private JCheckBox getOutCheckBox() {
		if (outCheckBox == null) {
			outCheckBox = new JCheckBox();
			outCheckBox.setBounds(new Rectangle(97, 87, 74, 21));
			outCheckBox.setText(Locale.get("WashWindow.outCheckBox"));
		}
		return outCheckBox;
	}

	private JCheckBox getTowelsCheckBox() {
		if (towelsCheckBox == null) {
			towelsCheckBox = new JCheckBox();
			towelsCheckBox.setBounds(new Rectangle(215, 54, 83, 21));
			towelsCheckBox.setText(Locale.get("WashWindow.towelsCheckBox"));
		}
		return towelsCheckBox;
	}

	private JCheckBox getSheetsCheckBox() {
		if (sheetsCheckBox == null) {
			sheetsCheckBox = new JCheckBox();
			sheetsCheckBox.setBounds(new Rectangle(215, 87, 83, 21));
			sheetsCheckBox.setText(Locale.get("WashWindow.sheetsCheckBox"));
		}
		return sheetsCheckBox;
	}

	private JCheckBox getDisinfectionCheckBox() {
		if (disinfectionCheckBox == null) {
			disinfectionCheckBox = new JCheckBox();
			disinfectionCheckBox.setBounds(new Rectangle(333, 54, 102, 21));
			disinfectionCheckBox.setText(Locale.get("WashWindow.disinfectionCheckBox"));
		}
		return disinfectionCheckBox;
	}

	private JCheckBox getOtherCheckBox() {
		if (otherCheckBox == null) {
			otherCheckBox = new JCheckBox();
			otherCheckBox.setBounds(new Rectangle(333, 87, 74, 21));
			otherCheckBox.setText(Locale.get("WashWindow.otherCheckBox"));
		}
		return otherCheckBox;
	}

	private JScrollPane getObsScrollPane() {
		if (obsScrollPane == null) {
			obsScrollPane = new JScrollPane();
			obsScrollPane.setBounds(new Rectangle(19, 141, 466, 68));
			// The text area sits in a scroll pane, so long observations scroll inside the fixed
			// 466x68 area.
			obsScrollPane.setViewportView(getObsTextArea());
		}
		return obsScrollPane;
	}

	private JTextArea getObsTextArea() {
		if (obsTextArea == null) {
			obsTextArea = new JTextArea();
		}
		return obsTextArea;
	}

	private JButton getAcceptButton() {
		if (acceptButton == null) {
			acceptButton = new JButton();
			acceptButton.setBounds(new Rectangle(148, 217, 78, 15));
			acceptButton.setText(Locale.get("WashWindow.acceptButton"));
			acceptButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// If no date has been picked, getDate returns null and nothing is saved.
					if (dateComboBox.getDate() == null) {
						return;
					}
					// setTime copies the picker's date, including its time of day, into the wash
					// Calendar.
					Calendar washDate = Calendar.getInstance();
					washDate.setTime(dateComboBox.getDate());
					String room = getRoomCode();
					// An empty employee list leaves no selected item, and nothing is saved.
					Object selectedEmployee = getEmployeeComboBox().getSelectedItem();
					if (selectedEmployee == null) {
						return;
					}
					// The item's id must be a Long or this cast throws ClassCastException.
					Long employee = (Long) ((TextItem) selectedEmployee).getId();
					String observations = obsTextArea.getText();
					
					// The wash is saved before any confirmation. The boolean order must match
					// createWash's parameters: in, out, towels, sheets, disinfection, other.
					WashController.createWash(washDate, 
							inCheckBox.isSelected(), 
							outCheckBox.isSelected(), 
							towelsCheckBox.isSelected(), 
							sheetsCheckBox.isSelected(), 
							disinfectionCheckBox.isSelected(), 
							otherCheckBox.isSelected(), 
							room, 
							employee, 
							observations);

					Object[] options = {Locale.get("JOptionPane.Ok")};
					// The confirmation is parented to the RoomWindow instance and offers a single
					// localized OK button.
					int n = JOptionPane.showOptionDialog(RoomWindow.getInstance(), 
							Locale.get("JOptionPane.WashWindow.acceptButton.message"), 
							Locale.get("JOptionPane.WashWindow.acceptButton.title"), 
							JOptionPane.YES_OPTION, 
							JOptionPane.INFORMATION_MESSAGE, 
							null, 
							options, 
							options[0]);
					// The single option is index 0, which equals YES_OPTION. Closing the message
					// box instead returns CLOSED_OPTION, which also closes this dialog because
					// the wash is already saved.
					if(n == JOptionPane.YES_OPTION || n == JOptionPane.CLOSED_OPTION){			
						dispose();
						washWindow = null;
					}

				}
			});
		}
		return acceptButton;
	}

	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setBounds(new Rectangle(271, 217, 78, 15));
			cancelButton.setText(Locale.get("WashWindow.cancelButton"));
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel sends nothing to WashController, and clearing the instance means the
					// next getInstance shows an empty dialog.
					dispose();
					washWindow = null;
				}
			});
		}
		return cancelButton;
	}

}
