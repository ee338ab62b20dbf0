/*
 * Shows the hotel's rooms as a scrollable grid of RoomPanel tiles in one internal frame, with an
 * icon legend and an occupancy colour key below it. The room list is loaded once through
 * RoomListAdapter.load and cached. Each move of the vertical scroll bar makes repaintRoomsPanel
 * discard the tiles and rebuild one page of numCols by visRows tiles, fetching each room's
 * properties with RoomListAdapter.find. Every child uses absolute bounds, and several bounds come
 * from the frame width, so the frame size must be set before the content pane is built.
 * getInstance keeps one window at a time; closing it drops that instance, so the next call builds
 * a new window with a freshly loaded room list.
 */
package gz.cyberbrain.cyberhotel.view.swing.reception;

import gz.cyberbrain.cyberhotel.controller.RoomListAdapter;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.dates.DateOperations;
import gz.cyberbrain.cyberhotel.model.util.dates.Interval;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.InfoPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.PathHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.RoomPanel;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import org.jdesktop.swingx.border.DropShadowBorder;

public class RoomPlanningWindow extends JInternalFrame {

	private static final long serialVersionUID = 1L;
	/**
	 * Shared instance returned by getInstance; the closing listener resets it to null so a closed
	 * window is not handed out again.
	 */
	private static RoomPlanningWindow roomPlanningWindow = null;
	private InfoPanel infoPanel = null;
	private JPanel jContentPane = null;
	private JPanel roomsScrollPane = null;
	private JPanel roomsPanel = null;
	private JScrollBar roomsBar = null;
	/**
	 * Cached TextItem list of rooms, filled on the first getRooms call and kept for the instance's
	 * life; paging and the scroll range are computed from its size.
	 */
	private Vector rooms = null;
	/**
	 * numCols tiles per row and visRows rows per page, so a page holds 40 tiles and the scroll
	 * pane is 120 * 4 = 480 pixels high.
	 */
	private int numCols = 10;
	private int visRows = 4;
	private JPanel keysPanel = null;
	private JLabel keysLabel = null;
	private JLabel nonSmokersLabel = null;
	private JLabel smokersLabel = null;
	private JLabel dirtyLabel = null;
	private JLabel bioLabel = null;
	private String imgPath = PathHandler.getImagesPath();
	private JPanel statusPanel = null;
	private JLabel statusLabel = null;
	private JLabel freeLabel = null;
	private JLabel occupatedLabel = null;
	private JLabel lockedLabel = null;
	private JLabel whiteLabel = null;
	private JLabel orangeLabel = null;
	private JLabel grayLabel = null;

	/**
	 * This is the singleton pattern constructor for the Room Planning window.
	 */
	private RoomPlanningWindow(){
		// The arguments are an empty title, not resizable, closable, not maximizable, iconifiable.
		super("",false,true,false,true);
		initialize();
	}

	public static RoomPlanningWindow getInstance(){
		if(roomPlanningWindow == null){
			roomPlanningWindow = new RoomPlanningWindow();
		}
		return roomPlanningWindow;
	}

	public InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
			// The width is read from the frame at the first call; inside initialize that is 920,
			// because setSize runs first, giving a 920x50 strip across the top.
			infoPanel.setBounds(new Rectangle(0, 0, getWidth(), 50));
		}
		return infoPanel;
	}
	
	/**
	 * The new panel keeps whatever bounds it already has, since the content pane has no layout
	 * manager.
	 */
	public void setInfoPanel(InfoPanel ipanel){
		jContentPane.remove(infoPanel);
		infoPanel = ipanel;
		jContentPane.add(infoPanel);
	}

	private void initialize() { 
		// The size must be set before getJContentPane, because the info panel, scroll pane and
		// scroll bar read getWidth() when first built; at width 0 the scroll pane would get a
		// width of -10.
		this.setSize(920, 683);
		this.setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		this.setContentPane(getJContentPane());
		// On closing, clears the cached panels and the static instance so that getInstance builds
		// a new window; DISPOSE_ON_CLOSE then disposes this one.
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent e) {
				clean();
				roomPlanningWindow = null;
			}
		});
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// With a null layout, each child is placed by the bounds it sets on itself.
			jContentPane.setLayout(null);
			jContentPane.add(getInfoPanel(), null);
			jContentPane.add(getRoomsScrollPane(), null);
			jContentPane.add(getKeysPanel(), null);
			jContentPane.add(getStatusPanel(), null);
		}
		return jContentPane;
	}

	/**
	 * Loads only once; later calls return the same Vector until a new window is built.
	 */
	private Vector getRooms() {
		if (rooms == null){
			RoomListAdapter rla = new RoomListAdapter();
			rooms = rla.load();
		}
		return rooms;
	}
	
	private int numOfRooms(){
		return getRooms().size();
	}

	private JPanel getRoomsPanel() {
		if (roomsPanel == null) {
			roomsPanel = new JPanel();
			roomsPanel.setLayout(null);
			// The height uses integer division, e.g. 45 rooms gives 120 * (45/10) = 480.
			roomsPanel.setBounds(new Rectangle(0, 0, 178 , 120*(numOfRooms()/numCols)));
		}
		return roomsPanel;
	}

	/**
	 * indexA is the first visible row, taken from the scroll bar value. Tiles run from
	 * numCols*indexA up to numCols*(indexA+visRows), clamped to the room count; with 45 rooms and
	 * indexA 1 this gives indices 10..44, laid out in rows of 10, 10, 10 and 5.
	 */
	private void repaintRoomsPanel(int indexA){
		RoomListAdapter room = new RoomListAdapter();
		TextItem roomTI = null;
		HashMap roomProp = null;

		int coordX = 0;
		int coordY = 0;
		
		int max = numCols * visRows + numCols * indexA; 
		getRoomsPanel().removeAll();	

		// The clamp keeps the last page from reading past the end of the Vector when fewer rooms
		// remain than a full page.
		if(max > getRooms().size()){
			max = getRooms().size();
		}
		
		for(int i = numCols * indexA; i < max; i++){
			
			RoomPanel rm = new RoomPanel();
			roomTI = (TextItem) getRooms().elementAt(i);
			
			// Each tile does its own find by room id, so properties are re-read on every scroll
			// even though the list itself is cached; each key must hold the type cast below or a
			// ClassCastException is thrown.
			roomProp = room.find(roomTI.getId());
			
			rm.setRoomCode((String) roomProp.get("code"));
			rm.setNumber((String) roomProp.get("number"));
			rm.setSmokers((Boolean) roomProp.get("smokers"));
			rm.setClean(isClean((String) roomProp.get("cleaningStatus")));			
			rm.setInfected(isInfected((Calendar) roomProp.get("checkingDate")));			
			rm.setOccupancyStatus((String) roomProp.get("occupancyStatus"));
			// The position is the column and row multiplied by the tile's own size, so tiles touch
			// edge to edge.
			rm.setLocation(coordX * rm.getWidth(), coordY * rm.getHeight());
			rm.showStatus();
			getRoomsPanel().add(rm,null);

			coordX++;

			// After numCols tiles the column wraps to 0 on the next row; for example, the 11th
			// tile goes to column 0, row 1.
			if(coordX % numCols == 0){
				coordY++;
				coordX = 0;
			}
		}

		getRoomsPanel().repaint();
		// Toggling visibility makes Swing redraw the panel with its new children.
		getRoomsPanel().setVisible(false);
		getRoomsPanel().setVisible(true);
	}
	
	private JScrollBar getRoomsBar() {
		if (roomsBar == null) {
			// maxIt is the row count rounded up: 45 rooms gives ceil(4.5) = 5. With an extent of
			// visRows = 4, the bar's value runs 0..1 and gives the first row shown.
			int maxIt = (int) Math.ceil((double) numOfRooms()/numCols);
			roomsBar = new JScrollBar(JScrollBar.VERTICAL, 0, visRows, 0, maxIt);
			roomsBar.setLocation(new Point(getWidth() - 20, 0));
			roomsBar.addAdjustmentListener(new AdjustmentListener(){
				public void adjustmentValueChanged(AdjustmentEvent e) {
					// Every adjustment, including each step of a drag, rebuilds the visible page
					// from the new first row.
					repaintRoomsPanel(e.getValue());
				}
			});
		}
		return roomsBar;
	}

	private void addRoomsBar(){
		int maxIt = (int) Math.ceil((double) numOfRooms()/numCols);
		// The bar is added only when the rows exceed one page, so 40 or fewer rooms get no
		// scrolling. This reads the roomsScrollPane field directly, so it must run after that
		// field is assigned.
		if(maxIt > visRows){
			roomsScrollPane.add(getRoomsBar(),BorderLayout.EAST);
		}		
	}
	
	/**
	 * Compares the status with the literal "Limpa" exactly and case-sensitively; any other value
	 * counts as not clean.
	 */
	private boolean isClean(String s){
		if(s.equals("Limpa")) return true;
		return false;
	}

	/**
	 * Flags the room when DateOperations.getIntervalDifference from checkingDate to now is above
	 * 7; exactly 7 is not flagged. If InvalidIntervalException is thrown, the trace is printed and
	 * false is returned.
	 */
	private boolean isInfected(Calendar checkingDate){
		boolean response = false;
		Calendar today = Calendar.getInstance();

		try {
			if(DateOperations.getIntervalDifference(new Interval(checkingDate,today)) > 7)
				response = true;
			else response = false;
		} catch (InvalidIntervalException e) {
			e.printStackTrace();
		}

		return response;
	}
	
	private JPanel getRoomsScrollPane(){
		if(roomsScrollPane == null){
			roomsScrollPane = new JPanel();	
			roomsScrollPane.setLayout(new BorderLayout());
			// Placed at y 51, just under the 50-pixel info panel.
			roomsScrollPane.setBounds(new Rectangle(0, 51, getWidth() - 10, 120 * visRows));
			// A null constraint in BorderLayout puts the rooms panel in the centre, leaving east
			// for the bar.
			roomsScrollPane.add(getRoomsPanel(),null);
			addRoomsBar();
			// Fills the first page before the window is shown.
			repaintRoomsPanel(0);
		}
		return roomsScrollPane;
	}
	
	private void clean(){
		jContentPane = null;
		roomsScrollPane = null;
	}

	/**
	 * Legend with four icon labels in a 2x2 grid under a bold title: non-smokers and smokers at y
	 * 27, dirty and bio at y 66.
	 */
	private JPanel getKeysPanel() {
		if(keysPanel == null){

			bioLabel = new JLabel(Locale.get("RoomPlanningWindow.bioLabel"),getHealthIcon(),SwingConstants.LEFT);
			bioLabel.setBounds(new Rectangle(93, 66, 85, 34));

			dirtyLabel = new JLabel(Locale.get("RoomPlanningWindow.dirtyLabel"),getTrashIcon(),SwingConstants.LEFT);
			dirtyLabel.setBounds(new Rectangle(8, 66, 85, 34));			

			smokersLabel = new JLabel(Locale.get("RoomPlanningWindow.smokersLabel"),getSmokingIcon(),SwingConstants.LEFT);
			smokersLabel.setBounds(new Rectangle(93, 27, 85, 34));

			nonSmokersLabel = new JLabel(Locale.get("RoomPlanningWindow.nonSmokersLabel"),getNonSmokingIcon(),SwingConstants.LEFT);
			nonSmokersLabel.setBounds(new Rectangle(8, 27, 85, 34));

			keysLabel = new JLabel();
			keysLabel.setText("<html> <b>" + Locale.get("RoomPlanningWindow.keysLabel") + "</html>");
			keysLabel.setBounds(new Rectangle(7, 7, 54, 16));		

			keysPanel = new JPanel();
			keysPanel.setLayout(null);
			keysPanel.setBounds(new Rectangle(7, 538, 186, 110));
			
			DropShadowBorder dsb = new DropShadowBorder();
			// Copies the default shadow colour, size, opacity and corner size from a throwaway
			// DropShadowBorder and turns on shadows on all four sides.
			keysPanel.setBorder(new DropShadowBorder(dsb.getShadowColor(),dsb.getShadowSize(),dsb.getShadowOpacity(),dsb.getCornerSize(), true, true, true, true));
			
			keysPanel.add(keysLabel,null);
			keysPanel.add(nonSmokersLabel,null);
			keysPanel.add(smokersLabel,null);		
			keysPanel.add(dirtyLabel,null);
			keysPanel.add(bioLabel,null);
		}
		return keysPanel;
	}
	
	/**
	 * Each call loads the image from imgPath and returns a smoothly scaled 25x25 copy; nothing is
	 * cached.
	 */
	private ImageIcon getNonSmokingIcon(){
		ImageIcon ns = new ImageIcon(imgPath + "nosmoking.png");
		return new ImageIcon(ns.getImage().getScaledInstance(25, 25, Image.SCALE_SMOOTH));
	}

	private ImageIcon getSmokingIcon(){
		ImageIcon s = new ImageIcon(imgPath + "smoking.png");
		return new ImageIcon(s.getImage().getScaledInstance(25, 25, Image.SCALE_SMOOTH));
	}

	private ImageIcon getTrashIcon(){
		ImageIcon s = new ImageIcon(imgPath + "vacuum.png");
		return new ImageIcon(s.getImage().getScaledInstance(25, 25, Image.SCALE_SMOOTH));
	}

	private ImageIcon getHealthIcon(){
		ImageIcon s = new ImageIcon(imgPath + "biohazard.png");
		return new ImageIcon(s.getImage().getScaledInstance(25, 25, Image.SCALE_SMOOTH));
	}
	
	/**
	 * Colour key: green, red and blue swatches at y 29, 53 and 78 sit beside the free, occupied
	 * and locked texts at y 33, 58 and 82, each text set lower so it lines up with its 22-pixel
	 * swatch.
	 */
	private JPanel getStatusPanel(){
		if(statusPanel == null){
		
			grayLabel = new JLabel();
			grayLabel.setBounds(new Rectangle(11, 78, 52, 22));
			grayLabel.setOpaque(true);
			grayLabel.setBackground(Color.BLUE);
			grayLabel.setBorder(new LineBorder(Color.BLACK));
			
			orangeLabel = new JLabel();
			orangeLabel.setBounds(new Rectangle(11, 53, 52, 22));
			orangeLabel.setOpaque(true);
			orangeLabel.setBackground(Color.RED);
			orangeLabel.setBorder(new LineBorder(Color.BLACK));
			
			whiteLabel = new JLabel();
			whiteLabel.setBounds(new Rectangle(11, 29, 52, 22));
			whiteLabel.setOpaque(true);
			whiteLabel.setBackground(Color.GREEN);
			whiteLabel.setBorder(new LineBorder(Color.BLACK));
			
			lockedLabel = new JLabel();
			lockedLabel.setBounds(new Rectangle(67, 82, 56, 16));
			lockedLabel.setText(Locale.get("RoomPlanningWindow.lockedLabel"));
			
			occupatedLabel = new JLabel();
			occupatedLabel.setBounds(new Rectangle(67, 58, 56, 16));
			occupatedLabel.setText(Locale.get("RoomPlanningWindow.occupatedLabel"));
			
			freeLabel = new JLabel();
			freeLabel.setBounds(new Rectangle(67, 33, 56, 16));
			freeLabel.setText(Locale.get("RoomPlanningWindow.freeLabel"));
			
			statusLabel = new JLabel();
			statusLabel.setText("<html> <b>" + Locale.get("RoomPlanningWindow.statusLabel") + "</html>");
			statusLabel.setBounds(new Rectangle(7, 7, 52, 16));	
			
			statusPanel = new JPanel();
			statusPanel.setLayout(null);
			statusPanel.setBounds(new Rectangle(194, 538, 131, 110));
			
			DropShadowBorder dsb = new DropShadowBorder();
			statusPanel.setBorder(new DropShadowBorder(dsb.getShadowColor(),dsb.getShadowSize(),dsb.getShadowOpacity(),dsb.getCornerSize(), true, true, true, true));
			
			statusPanel.add(statusLabel,null);
			statusPanel.add(freeLabel,null);
			statusPanel.add(occupatedLabel,null);
			statusPanel.add(lockedLabel,null);
			statusPanel.add(whiteLabel,null);
			statusPanel.add(orangeLabel,null);
			statusPanel.add(grayLabel,null);
			
		}
		return statusPanel;
	}
	
	public void showErrors(){
		// Checks only the first queued error, and only the "roomBusy" item produces a message. It
		// writes through getInstance, so it targets the current window and builds one if none
		// exists.
		if(!ErrorsHandler.getErrors().isEmpty() && ErrorsHandler.getErrorAt(0).getItem().equals("roomBusy")){
			RoomPlanningWindow.getInstance().getInfoPanel().setErrorText("<html>" + Locale.get("InfoPanel.errors.title") 
					+ "<br>" + Locale.get("RoomPlanningWindow.errors.roomBusy") + "</html>");
			Toolkit.getDefaultToolkit().beep();
		}
	}
	
	public void cleanErrors(){
		// Re-applies the info panel's current info text through setInfoText, the counterpart of
		// the setErrorText call in showErrors.
		getInfoPanel().setInfoText(getInfoPanel().getInfoText());
	}

}
