package gz.cyberbrain.cyberhotel.model.client.dao;

import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Vector;

import org.springframework.dao.DataAccessException;

/**
 * This is the Spring object in charge to perform the CRUD operations over the
 * Agency database records. It extends from the AbstractSpringDao base class in
 * order to do so.
 * @see gz.cyberbrain.cyberhotel.model.client.to.AgencyTo
 * 
 */
public class AgencySpringDao extends AbstractSpringDao implements ClientDao {

	/**
	 * Default constructor for initiating the AgencySpringDao object
	 */
	public AgencySpringDao() {

		super(AgencyTo.class);
	}

	/**
	 * Creates a new Agency in the database
	 * @param agencyTo The new Agency to be saved in the database
	 * @return The Agency as it is after having been saved in the database. In
	 * order to assure consistency, it is recommended that this return parameter
	 * be used in the method caller and discarded the input parameter.
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public AgencyTo create(ClientTo agencyTo) throws InternalErrorException {

		return ((AgencyTo) super.save(agencyTo));
	}

	/**
	 * Finds a Agency in the database
	 * @param clientId The unique identification of the Agency to be found
	 * @return The object itself with all their attributes
	 * @throws InstanceNotFoundException Will be returned if the desired Agency
	 * doesn't exit in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public ClientTo find(Long clientId) throws InstanceNotFoundException,
			InternalErrorException {

		ClientTo clientTo = null;
		clientTo = (ClientTo) super.find(clientId);
		return clientTo;
	}

	/**
	 * Updates a Agency in the database
	 * @param agencyTo The Agency after being saved (with the new attribute values)
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void update(ClientTo agencyTo) throws InternalErrorException {

		super.update(agencyTo);
	}

	/**
	 * Deletes a Agency from the database
	 * @param agencyTo The Agency to be deleted
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void remove(ClientTo agencyTo) throws InternalErrorException {

		super.delete(agencyTo);
	}

	/**
	 * Finds all Agency's in the database
	 * @return A collection of all the Agency's in the database. Each item of the
	 * collection is a AgencyTo whith all their proper attributes
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAll() throws InternalErrorException {

		String queryName = "allAgencies";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Agency's by their identification in the database
	 * @return A collection of the Agency identifications in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAllIds() throws InternalErrorException {

		String queryName = "allAgencyIds";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Agency's in the database that fulfill all the desired keywords
	 * received in the input vector
	 * @param keys A vector with all the keywords to be 'AND'ed, each a like pattern bound as a
	 * query parameter
	 * @return A collection of all the Agency's in the database that fulfill the
	 * condition. Each item of the collection is a AgencyTo object with all it's
	 * own values
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findByKeys(Vector keys) throws InternalErrorException {

		String queryString = "from AgencyTo as agency where";
		for (int i = 0; i < keys.size(); i++) {
			if (i == (keys.size() - 1))
				queryString += (" agency.name like ?");
			else
				queryString += (" agency.name like ? and");
		}
		try {
			return getHibernateTemplate().find(queryString, keys.toArray());
		} catch (DataAccessException ex) {
			throw new InternalErrorException(ex);
		}
	}

	/**
	 * Checks if there are any Owe associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Owe associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer.
	 */
	public boolean existOwes(Long clientId) throws InternalErrorException {
		//Agencies do not Owe anything
		return false;
	}

	/**
	 * Checks if there are any Request associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Request associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existRequests(Long clientId) throws InternalErrorException {
		//Agencies are not related to Requests
		return false;
	}

	/**
	 * Checks if there are any Payment associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Payment associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean isPayer(Long clientId) throws InternalErrorException {

		String queryName = "clientPayments";
		return (!super.findByAttribute(queryName, clientId).isEmpty());
	}

	/**
	 * Checks if there are any Invoice associated to a client given his unique
	 * identification code
	 * @return True if his exists at least one Invoice associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer.
	 */
	public boolean existInvoices(Long clientId) throws InternalErrorException {

		String queryName = "clientInvoices";
		return (!super.findByAttribute(queryName, clientId).isEmpty());

	}
	
	/**
	 * Evalues the client identifier and checks if it takes part in some
	 * reservation
	 * @param clientId The identification code for the client
	 * @return true if exists or false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean takesPartInReservation(Long clientId)
			throws InternalErrorException {

		String queryName = "agencyReservations";
		return (!super.findByAttribute(queryName, clientId).isEmpty());
	}

}
