package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Lists the owes of one room after first confirming the room exists. Each instance is bound to a
 * single room code and its DAOs.
 */
public class FindOwesByRoomAction {
	
	
	/**
	 * The current room.
	 */
	private String roomCode;
	
	
	
	/**
	 * The room dao.
	 */
	private RoomDao roomDao;
	
	
	
	/**
	 * The owe dao.
	 */
	private OweDao oweDao;
	
	
	
	/**
	 * Builds the action for a particular room.
	 * 
	 * @param roomCode the room to search.
	 * @param roomDao the room dao. Must be instantiated.
	 * @param oweDao the owe dao. Must be instantiated.
	 */
	public FindOwesByRoomAction(String roomCode, RoomDao roomDao, OweDao oweDao) {
		this.roomCode = roomCode;
		this.roomDao = roomDao;
		this.oweDao = oweDao;
	}
	
	
	
	/**
	 * Executes the search.
	 * 
	 * @return a collection of found owes.
	 * @throws UnaceptableRoomException if the room doesn't exist.
	 * @throws InternalErrorException if there is a persistence 
	 * error.
	 */
	public Collection execute() 
	throws UnaceptableRoomException, InternalErrorException {
		// Get current rooms for validation		
		try {
			roomDao.find(roomCode);
		}
		catch (InstanceNotFoundException e) {
			// The DAO's not-found becomes the facade's exception, so a missing room is reported as
			// an error rather than as an empty collection.
			throw new UnaceptableRoomException(roomCode);
		}
		
		return oweDao.findByRoom(roomCode);
	}
}
