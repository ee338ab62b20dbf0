/*
 * Creates a room only if its room type exists, and hands back whatever RoomDao.create returns.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableRoomTypeException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.roomtype.dao.RoomTypeDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class CreateRoomAction {

	private RoomTo roomTo;
    private RoomTypeDao roomTypeDao;
    private RoomDao roomDao;

    public CreateRoomAction(RoomTo roomTo, RoomTypeDao roomTypeDao,
                            RoomDao roomDao) {
        this.roomTo = roomTo;
        this.roomTypeDao = roomTypeDao;
        this.roomDao = roomDao;
    }

    public RoomTo execute()
    throws UnaceptableRoomTypeException,
           InternalErrorException {

       // A room type that find cannot locate becomes UnaceptableRoomTypeException carrying the
       // type value. Callers therefore see a configuration rejection instead of
       // InstanceNotFoundException. The found record itself is not used.
       try {
           roomTypeDao.find(roomTo.getType());
       } catch (InstanceNotFoundException ex) {
           throw new UnaceptableRoomTypeException(roomTo.getType());
       }
       // Runs only when the type lookup succeeded. The caller receives the return value of create.
       return roomDao.create(roomTo);
    }
}
