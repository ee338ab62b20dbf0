package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Static facade for room maintenance and locking. It uses the configuration delegate for room data
 * and the reservation delegate for locks.
 */
public class RoomController {

    private static ConfigurationFacadeDelegate confDelegate =
        SpringFacadeFactory.getConfigurationFacadeDelegate();

    private static ReservationFacadeDelegate resDelegate =
        SpringFacadeFactory.getReservationFacadeDelegate();

    /**
     * Shared map that findRoom fills and returns. Every call returns this same instance and
     * overwrites its values.
     */
    private static HashMap<String, Object> attributes =
        new HashMap<String, Object>();

    /**
     * All instance methods are static and thus calling directly by the class
     * name.
     */
    private RoomController() {
    }

    /**
     * Builds the list of rooms.
     *
     * @return the list used by the combo box.
     */
    public static Vector roomList() {

        Vector<TextItem> items = new Vector<TextItem>();
        try {
            // When the query fails, the error is printed and an empty list is returned.
            Collection rooms = confDelegate.showRooms();

            Iterator iter = rooms.iterator();
            RoomTo room;
            int i = 0;
            while (iter.hasNext()) {
                room = (RoomTo) iter.next();
                // text: id + num + ...
                items.add(new TextItem(room.getRoomCode(), room.getNumber()));
                i++;
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * Creates a room.
     *
     * @param roomCode is the internal code of the room.
     * @param number contains the number for the room.
     * @param floor contains the floor for the room.
     * @param type is the room type.
     * @param smokers indicates if the room can be used for smokers.
     * @param maxPax indicates the maximum number of pax that can live there.
     * @param notes contains the notes.
     * @return the internal code of the new room added to the data base.
     */
    public static Serializable createRoom(String roomCode, String number,
            long floor, String type, boolean smokers, long maxPax, String notes)
            throws UnaceptableRoomTypeException, InternalErrorException {

        // New rooms always start as "Libre" and "Limpa", with the checking date set to the current
        // time. The caller cannot choose these values.
        return confDelegate.createRoom(new RoomTo(roomCode, number, floor, type,
            "Libre", "Limpa", Calendar.getInstance(), smokers, maxPax, notes));

    }

    /**
     * Updates a room.
     *
     * @param roomCode is the internal code of the room.
     * @param number contains the number for the room.
     * @param floor contains the floor for the room.
     * @param type is the room type.
     * @param smokers indicates if the room can be used for smokers.
     * @param maxPax indicates the maximum number of pax that can live there.
     * @param notes contains the notes.
     */
    public static void updateRoom(String roomCode, String number, long floor,
            String type, boolean smokers, long maxPax, String notes)
            throws UnaceptableRoomTypeException, InstanceNotFoundException,
            InternalErrorException {

        // The stored room is read first so occupancy, cleaning status and checking date are
        // carried over unchanged. A missing code throws before any update.
        RoomTo room = confDelegate.findRoom(roomCode);

        confDelegate.updateRoom(new RoomTo(roomCode, number, floor, type,
            room.getOccupancyStatus(), room.getCleaningStatus(), room
                    .getCheckingDate(), smokers, maxPax, notes));
    }

    /**
     * Deletes a room.
     *
     * @param roomCode is the internal code of the room.
     */
    public static void deleteRoom(String roomCode)
            throws InstanceNotFoundException, RoomWithBoardersException, 
            InternalErrorException {

        // Deletion needs the stored room, so an unknown code throws InstanceNotFoundException
        // before deleteRoom is called.
        RoomTo room = confDelegate.findRoom(roomCode);

        confDelegate.deleteRoom(room);
    }

    /**
     * Search for a room in the data base.
     *
     * @param roomCode is the code of the room id.
     * @return the searched room.
     */
    public static HashMap findRoom(String roomCode)
            throws InstanceNotFoundException, InternalErrorException {

        // The lookup comes first, so a missing code throws before the shared map is touched.
        RoomTo room = confDelegate.findRoom(roomCode);

        attributes.put("code", roomCode);
        attributes.put("number", room.getNumber());
        attributes.put("floor", room.getFloor());

        // The type is stored as a TextItem of code and description, which takes a second lookup by
        // the room's type code.
        RoomTypeTo roomType = confDelegate.findRoomType(room.getType());
        attributes.put("type", new TextItem(roomType.getRoomTypeCode(),
                roomType.getDescription()));

        attributes.put("occupancyStatus", room.getOccupancyStatus());
        attributes.put("cleaningStatus", room.getCleaningStatus());
        attributes.put("checkingDate", room.getCheckingDate());
        attributes.put("smokers", room.getSmokers());
        attributes.put("maxPax", room.getMaxPax());
        attributes.put("notes", room.getNotes());

        return attributes;
    }

    /**
     * Locks a room.
     *
     * @param roomCode contains the code of the room.
     */
    public static void lock(String roomCode) {
        // A busy room adds "roomBusy" without clearing ErrorsHandler, so it joins any items
        // already there. Other failures are printed and also add "roomBusy", as the room is not locked.
        try {
            RoomTo room = confDelegate.findRoom(roomCode);
            resDelegate.blockARoom(room);
        } catch (RoomBusyException e) {
            ErrorsHandler.add(new ErrorItem("roomBusy"));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
            ErrorsHandler.add(new ErrorItem("roomBusy"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.add(new ErrorItem("roomBusy"));
        }
    }

    /**
     * Unlocks a room.
     *
     * @param roomCode contains the code of the room.
     */
    public static void unlock(String roomCode) {

        // Failures are only printed and no error item is added, so the caller gets no sign that
        // unlocking failed.
        try {
            RoomTo room = confDelegate.findRoom(roomCode);
            resDelegate.unblockARoom(room);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

    }

}
