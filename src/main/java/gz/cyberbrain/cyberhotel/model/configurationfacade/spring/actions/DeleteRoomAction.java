/*
 * Removes a room unless boarders are still recorded for its room code. In that case
 * RoomWithBoardersException carrying the room is thrown.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class DeleteRoomAction {

	private RoomTo roomTo;
    private RoomDao roomDao;

    public DeleteRoomAction(RoomTo roomTo, RoomDao roomDao) {
        this.roomTo = roomTo;
        this.roomDao = roomDao;
    }

    public void execute()
    throws RoomWithBoardersException, InternalErrorException {

        // This guard must run before remove. The room code is taken from the supplied RoomTo as
        // given.
        if (roomDao.existBoarders(roomTo.getRoomCode())) {
            throw new RoomWithBoardersException(roomTo);
        }
        roomDao.remove(roomTo);
    }
}
