/*
 * A Swing tile for one hotel room in the planning view. It shows a blue number strip over a grid
 * of status icons, with a background image chosen by occupancy. Callers set the code, number,
 * flags and occupancy, then call showStatus, which reads the flags to fill the icon cells. A
 * right-click popup locks or unlocks the room through RoomController, or opens the washing window,
 * and updates the tile and the error area of RoomPlanningWindow. Hovering thickens the border and
 * moves the number strip and background inward.
 */
package gz.cyberbrain.cyberhotel.view.swing.util.gui;

import gz.cyberbrain.cyberhotel.controller.RoomController;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.reception.RoomPlanningWindow;
import gz.cyberbrain.cyberhotel.view.swing.reception.WashWindow;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class RoomPanel extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;
	private String roomCode = null;
	private JPanel bedPanel = null;
	private JPanel smokingPanel = null;
	private JPanel healthPanel = null;
	private JPanel trashPanel = null;
	private JPanel voidPanel = null;
	/**
	 * Resolved once per tile. Each icon and background file name is appended to it directly, so it
	 * must end with a path separator.
	 */
	private String imgPath = PathHandler.getImagesPath();
	private JPanel firstPanel = null;
	private JPanel numPanel = null;
	private JLabel numLabel = null;
	private boolean smokers = false;
	/**
	 * Starts true, so the vacuum icon appears only if setClean(false) runs before showStatus.
	 */
	private boolean clean = true;
	private boolean infected = false;
	/**
	 * Only "Libre", "Ocupada" and "Bloqueada" change the background, and the menu actions compare
	 * against the first and last of these.
	 */
	private String occupancyStatus = null;
	private JPopupMenu roomMenu = null;
	private JLabel backLabel = null;

	public RoomPanel() {
		initialize();
	}

	public void setRoomCode(String roomCode) {
		this.roomCode = roomCode;
	}

	public String getRoomCode() {
		return roomCode;
	}

	public JLabel getBackLabel() {
		return backLabel;
	}

	public void setBackLabel(JLabel backLabel) {
		this.backLabel = backLabel;
		// Inset by the 1-pixel starting border; at the 89x120 size this gives (1,1,87,118).
		this.backLabel.setBounds(1, 1, this.getWidth() - 2, this.getHeight() - 2);
	}

	public void repaintBackground() {
		// removeAll also drops the back label. initialize re-adds only the strip and the icon
		// grid, which the lazy getters return unchanged with their icons, so a later
		// setOccupancyStatus call is needed to show a background again.
		this.removeAll();
		initialize();
	}

	private void initialize() {
		this.setLayout(null);

		// The size is set before the strip is built because getNumPanel and getNumLabel take their
		// widths from it: 89-6=83 and 89-4=85.
		this.setSize(89, 120);
		this.add(getNumPanel(), null);
		this.add(getFirstPanel(), null);
		this.setBorder(new LineBorder(Color.BLACK, 1));
		this.add(getRoomMenu());
		// Needed so processMouseEvent receives mouse events and can intercept popup triggers.
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK);

		this.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseEntered(java.awt.event.MouseEvent e) {
				// The 5-pixel border would cover the strip's usual 3-pixel inset, so the strip
				// moves to (5,5,79,10) and the background to the inner area. This expects
				// setOccupancyStatus to have set a back label already.
				RoomPanel.this.setBorder(new LineBorder(Color.GREEN, 5));
				RoomPanel.this.getNumPanel().setBounds(5, 5, RoomPanel.this.getWidth() - 10, 10);
				RoomPanel.this.getNumLabel().setBounds(0, 0, RoomPanel.this.getWidth() - 10, 10);
				RoomPanel.this.getBackLabel().setBounds(5, 5, RoomPanel.this.getWidth() - 10,
						RoomPanel.this.getHeight() - 10);
			}

			@Override
			public void mouseExited(java.awt.event.MouseEvent e) {
				// Restores the strip to (3,3,83,14). The border becomes 3 pixels rather than the 1
				// pixel set in initialize.
				RoomPanel.this.setBorder(new LineBorder(Color.BLACK, 3));
				RoomPanel.this.getNumPanel().setBounds(3, 3, RoomPanel.this.getWidth() - 6, 14);
				RoomPanel.this.getNumLabel().setBounds(0, 0, RoomPanel.this.getWidth() - 6, 14);
				RoomPanel.this.getBackLabel().setBounds(1, 1, RoomPanel.this.getWidth() - 2, RoomPanel.this.getHeight() - 1);
			}
		});

	}

	private JPopupMenu getRoomMenu() {
		if (roomMenu == null) {
			roomMenu = new JPopupMenu();

			JMenuItem lockItem = new JMenuItem(Locale.get("RoomPanel.lockItem"));
			lockItem.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// Cleared first so that the emptiness check below reflects only this lock
					// call.
					ErrorsHandler.clear();
					RoomController.lock(RoomPanel.this.getRoomCode());

					// The lock is always requested, but the tile only changes from "Libre", and
					// only when the lock left no error. Any error is still shown below.
					if (RoomPanel.this.getOccupancyStatus().equals("Libre") && ErrorsHandler.getErrors().isEmpty()) {
						// The old label is removed before setOccupancyStatus replaces the field,
						// because that method only adds a new label and the previous image would
						// stay underneath.
						RoomPanel.this.remove(RoomPanel.this.getBackLabel());
						RoomPanel.this.setOccupancyStatus("Bloqueada");
						RoomPanel.this.repaint();
						ErrorsHandler.clear();
						RoomPlanningWindow.getInstance().cleanErrors();
					}

					RoomPlanningWindow.getInstance().showErrors();

				}
			});

			JMenuItem unlockItem = new JMenuItem(Locale.get("RoomPanel.unlockItem"));
			unlockItem.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// Unlike lock, the result is not checked here: a "Bloqueada" tile becomes
					// "Libre" whatever the controller recorded, and errors are then cleared rather
					// than shown.
					RoomController.unlock(RoomPanel.this.getRoomCode());

					if (RoomPanel.this.getOccupancyStatus().equals("Bloqueada")) {
						RoomPanel.this.remove(RoomPanel.this.getBackLabel());
						RoomPanel.this.setOccupancyStatus("Libre");
						RoomPanel.this.repaint();
					}

					ErrorsHandler.clear();
					RoomPlanningWindow.getInstance().cleanErrors();

				}
			});

			JMenuItem cleanItem = new JMenuItem(Locale.get("RoomPanel.cleanItem"));
			cleanItem.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// The wash window is a single shared instance, so it is pointed at this tile's
					// room before it is shown.
					WashWindow washWindow = WashWindow.getInstance();
					washWindow.setRoomCode(RoomPanel.this.getRoomCode());
					washWindow.setVisible(true);

					RoomPanel.this.repaint();
				}
			});

			// No action is attached to this item
			JMenuItem healthItem = new JMenuItem(Locale.get("RoomPanel.healthItem"));

			roomMenu.add(lockItem);
			roomMenu.add(unlockItem);
			roomMenu.add(cleanItem);
			roomMenu.add(healthItem);
		}
		return roomMenu;
	}

	private JPanel getBedPanel() {
		if (bedPanel == null) {
			bedPanel = new JPanel();
			bedPanel.setLayout(new GridBagLayout());
			// The cells split firstPanel (89x105) into thirds of 35 pixels and halves of 44. The
			// bed takes the full-width bottom row at y=70 (35*2), so firstPanel's bounds must
			// already be set when these getters first run.
			bedPanel.setBounds(new Rectangle(0, firstPanel.getHeight() / 3 * 2, firstPanel.getWidth(), firstPanel
					.getHeight() / 3));
			bedPanel.setOpaque(false);
		}
		return bedPanel;
	}

	private JPanel getSmokingPanel() {
		if (smokingPanel == null) {
			smokingPanel = new JPanel();
			smokingPanel.setLayout(new GridBagLayout());
			// Top-right cell: (44,0,44,35).
			smokingPanel.setBounds(new Rectangle(firstPanel.getWidth() / 2, 0, firstPanel.getWidth() / 2, firstPanel
					.getHeight() / 3));
			smokingPanel.setOpaque(false);
		}
		return smokingPanel;
	}

	private JPanel getHealthPanel() {
		if (healthPanel == null) {
			healthPanel = new JPanel();
			healthPanel.setLayout(new GridBagLayout());
			// Middle-right cell: (44,35,44,35).
			healthPanel.setBounds(new Rectangle(firstPanel.getWidth() / 2, firstPanel.getHeight() / 3, firstPanel
					.getWidth() / 2, firstPanel.getHeight() / 3));
			healthPanel.setOpaque(false);
		}
		return healthPanel;
	}

	private JPanel getTrashPanel() {
		if (trashPanel == null) {
			trashPanel = new JPanel();
			trashPanel.setLayout(new GridBagLayout());
			// Middle-left cell: (0,35,44,35).
			trashPanel.setBounds(new Rectangle(0, firstPanel.getHeight() / 3, firstPanel.getWidth() / 2, firstPanel
					.getHeight() / 3));
			trashPanel.setOpaque(false);
		}
		return trashPanel;
	}

	private JPanel getVoidPanel() {
		if (voidPanel == null) {
			voidPanel = new JPanel();
			voidPanel.setLayout(new GridBagLayout());
			// Top-left cell: (0,0,44,35). showStatus adds nothing to it.
			voidPanel.setBounds(new Rectangle(0, 0, firstPanel.getWidth() / 2, firstPanel.getHeight() / 3));
			voidPanel.setOpaque(false);
		}
		return voidPanel;
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		// Popup triggers open the menu at the click point and are not passed on, so listeners
		// never see them. All other events go through normal dispatch, which drives the hover
		// listener. Whether a press or a release counts as the trigger depends on the platform.
		if (e.isPopupTrigger()) {
			getRoomMenu().show(e.getComponent(), e.getX(), e.getY());
		}
		else {
			super.processMouseEvent(e);
		}
	}

	private ImageIcon getSmokingIcon() {
		ImageIcon smoking;
		if (!smokers) {
			smoking = new ImageIcon(imgPath + "nosmoking.png");
		}
		else {
			smoking = new ImageIcon(imgPath + "smoking.png");
		}
		// Scaled to the cell size minus 10 pixels: 34x25 for a 44x35 cell.
		return new ImageIcon(smoking.getImage().getScaledInstance(
				this.getSmokingPanel().getWidth() - 10,
				this.getSmokingPanel().getHeight() - 10,
				java.awt.Image.SCALE_SMOOTH));
	}

	private ImageIcon getTrashIcon() {
		ImageIcon trash = new ImageIcon(imgPath + "vacuum.png");
		// The height comes from the smoking cell; every cell is 35 high, so it matches the trash
		// cell.
		return new ImageIcon(trash.getImage().getScaledInstance(
				this.getTrashPanel().getWidth() - 10,
				this.getSmokingPanel().getHeight() - 10,
				java.awt.Image.SCALE_SMOOTH));
	}

	private ImageIcon getHealthIcon() {
		ImageIcon health = new ImageIcon(imgPath + "biohazard.png");
		return new ImageIcon(health.getImage().getScaledInstance(
				this.getHealthPanel().getWidth() - 10,
				this.getSmokingPanel().getHeight() - 10,
				java.awt.Image.SCALE_SMOOTH));
	}

	private ImageIcon getBedIcon() {
		ImageIcon bed = new ImageIcon(imgPath + "cama.png");
		// Gives 79x25 across the full-width bed row.
		return new ImageIcon(bed.getImage().getScaledInstance(
				this.getBedPanel().getWidth() - 10,
				this.getSmokingPanel().getHeight() - 10,
				java.awt.Image.SCALE_SMOOTH));
	}

	/**
	 * Reads the flags at call time, so the setters must run first. Each call adds new labels
	 * without removing earlier ones, and the smoking and bed icons are added every time.
	 */
	public void showStatus() {
		this.getSmokingPanel().add(new JLabel(getSmokingIcon()));

		if (!clean) {
			this.getTrashPanel().add(new JLabel(getTrashIcon()));
		}
		if (infected) {
			this.getHealthPanel().add(new JLabel(getHealthIcon()));
		}

		this.getBedPanel().add(new JLabel(getBedIcon()));
	}

	private JPanel getFirstPanel() {
		if (firstPanel == null) {
			firstPanel = new JPanel();
			firstPanel.setLayout(null);
			// Sits below the 15-pixel number strip and fills the rest of the 120-pixel height. Its
			// bounds are set before the cells are created because their getters size themselves
			// from it.
			firstPanel.setBounds(0, 15, 89, 105);
			firstPanel.add(getVoidPanel(), null);
			firstPanel.add(getSmokingPanel(), null);
			firstPanel.add(getTrashPanel(), null);
			firstPanel.add(getHealthPanel(), null);
			firstPanel.add(getBedPanel(), null);
			firstPanel.setOpaque(false);
		}
		return firstPanel;
	}

	private JPanel getNumPanel() {
		if (numPanel == null) {
			numPanel = new JPanel();
			numPanel.setLayout(new GridBagLayout());
			numPanel.setBounds(3, 3, this.getWidth() - 6, 14);
			numPanel.add(getNumLabel(), null);
			numPanel.setBackground(java.awt.Color.BLUE);
		}
		return numPanel;
	}

	private JLabel getNumLabel() {
		if (numLabel == null) {
			numLabel = new JLabel("", SwingConstants.CENTER);
			numLabel.setBounds(0, 0, this.getWidth() - 4, 14);
			numLabel.setForeground(java.awt.Color.WHITE);
		}
		return numLabel;
	}

	public void setNumber(String number) {
		// Wrapped in HTML to make the text bold, so setNumber("101") makes getNumber return
		// "<html><font> <b>101</b></font></html>".
		this.getNumLabel().setText(
				"<html>" + "<font>" + " <b>" + number + "</b></font>" + "</html>");
	}

	public void setSmokers(boolean smokers) {
		this.smokers = smokers;
	}

	public void setClean(boolean clean) {
		this.clean = clean;
	}

	public void setInfected(boolean infected) {
		this.infected = infected;
	}

	public void setOccupancyStatus(String occupancyStatus) {
		this.occupancyStatus = occupancyStatus;

		// Each recognised value adds a new background label without removing the current one, so
		// callers remove the old label first. The label is added after the strip and grid, so it
		// gets a higher child index and Swing paints it beneath them.
		if (occupancyStatus.equals("Libre")) {
			setBackLabel(new JLabel(new ImageIcon(imgPath + "free.png")));
			this.add(getBackLabel());
		}
		if (occupancyStatus.equals("Ocupada")) {
			setBackLabel(new JLabel(new ImageIcon(imgPath + "occupated.png")));
			this.add(getBackLabel());
		}
		if (occupancyStatus.equals("Bloqueada")) {
			setBackLabel(new JLabel(new ImageIcon(imgPath + "locked.png")));
			this.add(getBackLabel());
		}
	}

	public String getNumber() {
		// Returns the HTML text set by setNumber, not the bare number.
		return this.getNumLabel().getText();
	}

	public boolean isSmokers() {
		return smokers;
	}

	public boolean isClean() {
		return clean;
	}

	public boolean isInfected() {
		return infected;
	}

	public String getOccupancyStatus() {
		return occupancyStatus;
	}

}
