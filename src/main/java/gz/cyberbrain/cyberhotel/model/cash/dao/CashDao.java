package gz.cyberbrain.cyberhotel.model.cash.dao;

import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * This is the interfaz for the Data Access Object corresponding to the CashTo
 * class.
 * @see gz.cyberbrain.cyberhotel.model.cash.to.CashTo
 *
 */
public interface CashDao {

	/**
	 * Creates a new Cash in the database
	 * @param cashTo The new Cash to be saved in the database
	 * @return The Cash as it is after having been saved in the database. In
	 * order to assure consistency, it is recommended that this return parameter
	 * be used in the method caller and discarded the input parameter.
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public CashTo create(CashTo cashTo) throws InternalErrorException;

	/**
	 * Finds a Cash in the database
	 * @param cashNumber The unique identification of the Cash to be found
	 * @return The object itself with all their attributes
	 * @throws InstanceNotFoundException Will be returned if the desired Cash
	 * doesn't exit in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public CashTo find(Long cashNumber) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Updates a Cash in the database
	 * @param cashTo The Cash after being saved (with the new attribute values)
	 * @throws InstanceNotFoundException Will be returned if the Cash to be
	 * updated doesn't exist in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void update(CashTo cashTo) throws InstanceNotFoundException,
			InternalErrorException;

	/**
	 * Finds all Cash's in the database
	 * @return A collection of all the Cash's in the database. Each item of the
	 * collection is a CashTo whith all their proper values
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAll() throws InternalErrorException;
}
