package gz.cyberbrain.cyberhotel.model.room.dao;

import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Room DAO built on the generic Spring DAO. Each finder maps to a named query with one or more
 * positional parameters.
 */
public class RoomSpringDao 
	extends AbstractSpringDao 
	implements RoomDao {
	
	/**
	 * Crea un DAO para habitaciones
	 */
	public RoomSpringDao(){
		// Binds the generic DAO to RoomTo, so find and the casts below return rooms.
		super(RoomTo.class);
	}

	/**
	 * Sentencia el motivo y modo por el cual queremos hacer un create <code>super.save</code>
	 * y se obtiene un RoomTo
	 */
	@Override
	public RoomTo create(RoomTo roomTo) throws InternalErrorException {
		// The cast relies on save returning the stored RoomTo.
		return (RoomTo)super.save(roomTo);
	}

	/**
	 * Encuentra en la base de datos un RoomTo a partir del código correspondiente
	 * 
	 * @param roomCode
	 * @return the found RoomTo instance.
	 * @throws InstanceNotFoundException
	 * @throws InternalErrorException
	 */
	@Override
	public RoomTo find(String roomCode) throws InstanceNotFoundException, InternalErrorException{
		
		RoomTo roomTo = (RoomTo)super.find(roomCode);
		return roomTo;
	}
	
	/**
	 * Sentencia el motivo y modo por el cual queremos hacer un update <code>super.update</code>
	 *
	 */
	@Override
	public void update(RoomTo roomTo) throws InternalErrorException {
		super.update(roomTo);
		
	}
	
	/**
	 * Remove de un bean RoomTo
	 *  
	 */
	@Override
	public void remove(RoomTo roomTo) throws InternalErrorException {
		super.delete(roomTo);
		
	}
	
	
	/**
	 * Sentencia el motivo y modo por el cual queremos hacer un findAll <code>super.findByQuery</code>
	 * y se obtiene una colección de RoomTo
	 */


	@Override

	public Collection findAll()
			throws InternalErrorException{

		String queryName = "allRooms";
		return super.findByQuery(queryName);
	}
	
	/**
	 * Encuentra los RoomTo con un tipo a partir del tipo correspondiente
	 *@param type
	 */

	@Override
	public Collection findByType(String type) throws InternalErrorException {
		
		String queryName = "roomByType";
		return super.findByAttribute(queryName, type);
	}
	/**
	 * Encuentra los RoomTo con un tipo de ocupación a partir del tipo correspondiente
	 *@param occupancyStatus
	 */

	@Override
	public Collection findByOccupancyStatus(String occupancyStatus)
			throws InternalErrorException {
		String queryName = "roomByOccupancyStatus";
		return super.findByAttribute(queryName, occupancyStatus);
	}
	/**
	 * Encuentra los RoomTo con un tipo de limpieza a partir del tipo correspondiente
	 *@param cleaningStatus
	 */

	@Override
	public Collection findByCleaningStatus(String cleaningStatus)
			throws InternalErrorException {
		String queryName = "roomByCleaningStatus";
		return super.findByAttribute(queryName, cleaningStatus);
	}
	/**
	 * Encuentra los RoomTo con un tipo y un tipo de ocupación a partir del correspondiente
	 *@param attributes
	 */

	@Override
	public Collection findByTypeAndOccupancy(String[] attributes)
			throws InternalErrorException {
		String queryName="roomByTypeAndOccupancy";
		return super.findByAttributes(queryName, attributes);
	}
	/**
	 * Encuentra si una habitación tiene clientes hospedados actualmente
	 *@param roomCode
	 */

	@Override
	public boolean existBoarders(String roomCode) throws InternalErrorException {
		String queryName="roomBoarders";
		// Any matching row counts. Only an empty result gives false.
		return !super.findByAttribute(queryName, roomCode).isEmpty();
	}
	/**
	 * Encuentra las habitaciones que no han sido reservadas entre dos fechas determinadas
	 * @param attributes
	 */

	@Override
	public Collection freeBetweenDates(Calendar[] attributes)
			throws InternalErrorException {
		String queryName="freeBetweenDates";
		// The Calendars are passed by position, so the start date must come before the end date in
		// the array.
		return super.findByAttributes(queryName, attributes);
	}
	
	@Override
	public Collection findAllIds() throws InternalErrorException {

		String queryName = "allRoomIds";
		return super.findByQuery(queryName);
	}
	
	@Override
	public Long findCurrentCheckIn(String roomCode) throws InternalErrorException {

		String queryName = "roomCheckIn";
		Collection checkIn = new HashSet() ;
		checkIn= super.findByAttribute(queryName, roomCode);
		Exception e= new Exception ("Multiple room check-ins!!!");
		// More than one current check-in for a room breaks the one-stay-per-room rule, and it is
		// reported as an internal error.
		if (checkIn.size()>1) throw new InternalErrorException(e);
		// An empty result means the room has no current check-in, and null is returned.
		if (checkIn.isEmpty()) return null;
		Iterator iter = checkIn.iterator();
		// The query returns the id as an Integer. It is widened for the caller, for example 42
		// becomes 42L.
		Integer reservationId = (Integer)iter.next();
		return reservationId.longValue();
	}

}
