/*
 * Updates a room only after confirming that its type exists. execute looks the type up through
 * RoomTypeDao, and if that lookup reports the type as not found, it throws
 * UnaceptableRoomTypeException carrying the type and does not save. Otherwise the room goes to
 * RoomDao.update.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.roomtype.dao.RoomTypeDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class UpdateRoomAction {

	
    private RoomTo roomTo;
    
    private RoomTypeDao roomTypeDao;
    
    private RoomDao roomDao;


    public UpdateRoomAction(RoomTo roomTo, RoomTypeDao roomTypeDao, RoomDao roomDao) {
        this.roomTo = roomTo;
        this.roomTypeDao = roomTypeDao;
        this.roomDao = roomDao;
    }

    
    public void execute() throws UnaceptableRoomTypeException, InternalErrorException {
        try {
            // check that the room type chosen is an acceptable one
            roomTypeDao.find(roomTo.getType());
        }
        catch (InstanceNotFoundException e) {
            // The lookup's not-found error is turned into a room-type error for the caller, and
            // the roomDao.update below is never reached.
            throw new UnaceptableRoomTypeException(roomTo.getType());
        }
        roomDao.update(roomTo);
    }

}
