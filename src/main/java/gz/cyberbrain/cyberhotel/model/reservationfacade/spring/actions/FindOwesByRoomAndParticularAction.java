package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Lists the owes that match both a room and a particular, after checking that each one exists.
 */
public class FindOwesByRoomAndParticularAction {
	
	
	/**
	 * The current room.
	 */
	private String roomCode;
	
	
	/**
	 * The current particular.
	 */
	private Long particularId;
	
	
	

	/**
	 * The room dao.
	 */
	private RoomDao roomDao;
	
	
	
	/**
	 * The particular dao.
	 */
	private ClientDao particularDao;
	
	
	
	/**
	 * The owe dao.
	 */
	private OweDao oweDao;
	
	
	/**
	 * Builds the action for a particular room and particular.
	 * 
	 * @param roomCode the room to search.
	 * @param particularId the particular to search.
	 * @param roomDao the room dao. Must be instantiated.
	 * @param particularDao the particular dao. Must be instantiated.
	 * @param oweDao the owe dao. Must be instantiated.
	 */
	public FindOwesByRoomAndParticularAction(
			String roomCode, Long particularId, 
			RoomDao roomDao, ClientDao particularDao, OweDao oweDao) {
		this.particularId = particularId;
		this.roomCode = roomCode;
		this.roomDao = roomDao;
		this.particularDao = particularDao;
		this.oweDao = oweDao;
	}
	
	
	
	/**
	 * Executes the search.
	 * 
	 * @return a collection of found owes.
	 * @throws UnaceptableRoomException if current room
	 * doesn't exists.
	 * @throws InternalErrorException if there is a persistence 
	 * error.
	 * @throws UnaceptableParticularException if current particular
	 * doesn't exist.
	 */
	public Collection execute() 
	throws UnaceptableRoomException, InternalErrorException, 
	UnaceptableParticularException {
		// Get current rooms for validation		
		try {
			// The room is checked first, so when both the room and the particular are missing,
			// only UnaceptableRoomException is thrown.
			roomDao.find(roomCode);
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableRoomException(roomCode);
		}
		
		// Get current particulars for validation
		try {
			// The lookup result is discarded; only its not-found outcome matters.
			particularDao.find(particularId);
		}
		catch (InstanceNotFoundException e) {
			throw new UnaceptableParticularException(particularId);
		}
		
		// Reached only when both lookups succeed.
		return oweDao.findByRoomAndParticular(roomCode, particularId);
	}
}
