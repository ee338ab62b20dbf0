package gz.cyberbrain.cyberhotel.model.request.dao;

import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Data access for requests. A request is identified by its reservation, client and room. create
 * returns the instance handed back by the store, while update and remove return nothing.
 */
public interface RequestDao {

	/**
	 * Used to create request.
	 * @param requestTo A fully initialized RequestTo instance.
	 * @throws InternalErrorException 
	 */
	public RequestTo create(RequestTo requestTo) throws InternalErrorException;
	
	/**
	 * Finds a request by its compound identifier.
	 * @param idReservation The reservation code
	 * @param idClient The client code.
	 * @param room The room code.
	 * @return The found request. 
	 * @throws InstanceNotFoundException If the request doesn't exist. 
	 * @throws InternalErrorException If more than one request matches or the query fails.
	 */
	public RequestTo find(Long idReservation, Long idClient, String room) throws InstanceNotFoundException, InternalErrorException;

	/**
	 * Used to update requests.
	 * @param requestTo A fully initialized RequestTo instance.
	 * @throws InternalErrorException
	 */	
	public void update(RequestTo requestTo) throws InternalErrorException;
	
	/**
	 * Deletes <code>requestTo</code>.
	 */
	public void remove(RequestTo requestTo) throws InternalErrorException;

	/**
	 * Gets the whole Request list.
	 * @return The request list. 
	 */
	public Collection findAll() throws InternalErrorException;
}
