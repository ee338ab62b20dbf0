/*
 * Frees a blocked room. If the room's occupancy status is "Bloqueada", it becomes "Libre" and is
 * stored through RoomDao. Any other status leaves the room untouched, and no update is issued.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class UnblockARoomAction {

// Attributes

    private RoomTo roomTo;

    private RoomDao roomDao;

// Constructor

    public UnblockARoomAction(RoomTo roomTo, RoomDao roomDao) {
        this.roomTo = roomTo;
        this.roomDao = roomDao;
    }

// Methods

    public void execute() throws InternalErrorException {

        if (roomTo.getOccupancyStatus().equals("Bloqueada")) {
                roomTo.setOccupancyStatus("Libre");
                roomDao.update(roomTo);
        }
    }
}
