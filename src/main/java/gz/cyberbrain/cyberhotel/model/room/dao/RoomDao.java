/*
 * Declares room persistence: create, find, update and remove by room code, and lookups by type,
 * occupancy or cleaning status. It also declares checks for current boarders, rooms free between
 * dates and a room's current check-in, which RoomSpringDao answers with named queries.
 */
package gz.cyberbrain.cyberhotel.model.room.dao;

import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

/**
 * Define las operaciones que se podran realizar
 * con los objetos <code>RoomTo</code>
 */
public interface RoomDao {
	
	
	public RoomTo create(RoomTo agencyTo)throws InternalErrorException;

	public RoomTo find(String roomCode)throws InstanceNotFoundException, InternalErrorException;

	public void update(RoomTo agencyTo)throws InternalErrorException;

	public void remove(RoomTo agencyTo)throws InternalErrorException;
	
	public Collection findAll() throws InternalErrorException;
	
	public Collection findAllIds() throws InternalErrorException;
	
	public Collection findByType(String type) throws InternalErrorException;
	
	public Collection findByOccupancyStatus(String occupancyStatus)throws InternalErrorException;
	
	public Collection findByCleaningStatus(String cleaningStatus)throws InternalErrorException;
	
	/**
	 * RoomSpringDao passes the array unchanged to a named query, so the type and occupancy values
	 * must be in the order that query expects.
	 */
	public Collection findByTypeAndOccupancy(String[] attributes)throws InternalErrorException;
	
	/**
	 * True when the boarders query returns at least one row for the room code.
	 */
	public boolean existBoarders(String roomCode)throws InternalErrorException;
	
	public Collection freeBetweenDates(Calendar[] attributes)throws InternalErrorException;

	/**
	 * Returns null when the room has no current check-in and throws InternalErrorException when
	 * the query finds more than one. Otherwise the single Integer result is widened to Long.
	 */
	public Long findCurrentCheckIn(String roomCode) throws InternalErrorException;


}
