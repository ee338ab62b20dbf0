/*
 * Removes a room type only when no room is of that type, judged by room type code.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomTypeInUseException;
import gz.cyberbrain.cyberhotel.model.roomtype.dao.RoomTypeDao;
import gz.cyberbrain.cyberhotel.model.roomtype.to.RoomTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class DeleteRoomTypeAction {

	private RoomTypeTo roomTypeTo;
    private RoomTypeDao roomTypeDao;

    public DeleteRoomTypeAction(RoomTypeTo roomTypeTo,
                                RoomTypeDao roomTypeDao) {
        this.roomTypeTo = roomTypeTo;
        this.roomTypeDao = roomTypeDao;
    }

    public void execute()
    throws RoomTypeInUseException, InternalErrorException {

        // CreateRoomAction requires a room's type to exist. Refusing to delete a type that rooms
        // still use keeps those rooms pointing at an existing type.
        if (roomTypeDao.existRooms(roomTypeTo.getRoomTypeCode())) {
            throw new RoomTypeInUseException(roomTypeTo);
        }
        roomTypeDao.remove(roomTypeTo);
    }
}
