package gz.cyberbrain.cyberhotel.model.client.dao;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Vector;

/**
 * This is the generic interface for the Data Acces Object corresponding to
 * ClientTo hierarchy. The objects implementing this DAO inteface should be able
 * to perform de CRUD functions over the persistence layer for the correponding
 * ClientTo child object.
 * @see gz.cyberbrain.cyberhotel.model.client.to.ClientTo
 * 
 */
public interface ClientDao {

	/**
	 * Creates a new Client in the database
	 * @param clientTo The new Client to be saved in the database
	 * @return The Client as it is after having been saved in the database. In
	 * order to assure consistency, it is recommended that this return parameter
	 * be used in the method caller and discarded the input parameter.
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public ClientTo create(ClientTo clientTo) throws InternalErrorException;

	/**
	 * Finds a Client in the database
	 * @param clientId The unique identification of the Client to be found
	 * @return The object itself with all their attributes
	 * @throws InstanceNotFoundException Will be returned if the desired Client
	 * doesn't exit in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public ClientTo find(Long clientId) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Updates a Client in the database
	 * @param clientTo The Client after being saved (with the new attribute values)
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void update(ClientTo clientTo) throws InternalErrorException;

	/**
	 * Deletes a Client from the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void remove(ClientTo clientTo) throws InternalErrorException;

	/**
	 * Finds all Client's in the database
	 * @return A collection of all the Client's in the database. Each item of
	 * the collection is a ClientTo whith all their proper attributes
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAll() throws InternalErrorException;

	/**
	 * Finds all Client's by their identification in the database
	 * @return A collection of the Client identifications in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAllIds() throws InternalErrorException;

	/**
	 * Finds all Client's in the database that fulfill all the desired keywords
	 * received in the input vector
	 * @param keys A vector with all the keywords to be 'AND'ed
	 * @return A collection of all the Client's in the database that fulfill the
	 * condition. Each item of the collection is a ClientTo object with all it's
	 * own values
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findByKeys(Vector keys) throws InternalErrorException;

	/**
	 * Checks if there are any Owe associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Owe associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existOwes(Long clientId) throws InternalErrorException;
	
	/**
	 * Evaluates the client identifier and checks against the Reservation table
	 * records finding any that may have it related
	 * @param clientId The numeric identification of the supposed client in this
	 * Reservation
	 * @return true if exists or false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean takesPartInReservation(Long clientId) throws InternalErrorException;

	/**
	 * Checks if there are any Request associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Request associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existRequests(Long clientId) throws InternalErrorException;

	/**
	 * Checks if there are any Payment associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Payment associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean isPayer(Long clientId) throws InternalErrorException;

	/**
	 * Checks if there are any Invoice associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Invoice associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existInvoices(Long clientId) throws InternalErrorException;

}
