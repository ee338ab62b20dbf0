package gz.cyberbrain.cyberhotel.model.client.dao;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Vector;

import org.springframework.dao.DataAccessException;

/**
 * This is the Spring object in charge to perform the CRUD operations over the
 * Particular database records. It extends from the AbstractSpringDao base class
 * in order to do so.
 * @see gz.cyberbrain.cyberhotel.model.client.to.ParticularTo
 * 
 */
public class ParticularSpringDao extends AbstractSpringDao implements ClientDao {

	/**
	 * Default constructor for initiating the ParticularSpringDao object
	 */
	public ParticularSpringDao() {

		super(ParticularTo.class);
	}

	/**
	 * Creates a new Particular in the database
	 * @param particularTo The new Particular to be saved in the database
	 * @return The Particular as it is after having been saved in the database. In
	 * order to assure consistency, it is recommended that this return parameter
	 * be used in the method caller and discarded the input parameter.
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public ParticularTo create(ClientTo particularTo)
			throws InternalErrorException {

		return ((ParticularTo) super.save(particularTo));
	}

	/**
	 * Finds a Particular in the database
	 * @param clientId The unique identification of the Particular to be found
	 * @return The object itself with all their attributes
	 * @throws InstanceNotFoundException Will be returned if the desired Particular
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
	 * Updates a Particular in the database
	 * @param particularTo The Particular after being saved (with the new attribute values)
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void update(ClientTo particularTo) throws InternalErrorException {
		super.update(particularTo);
	}

	/**
	 * Deletes a Particular from the database
	 * @param particularTo The Particular to be deleted
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void remove(ClientTo particularTo) throws InternalErrorException {
		super.delete(particularTo);
	}

	/**
	 * Finds all Particular's in the database
	 * @return A collection of all the Particular's in the database. Each item of
	 * the collection is a PartiuclarTo whith all their proper attributes
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAll() throws InternalErrorException {

		String queryName = "allParticulars";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Particular's by their identification in the database
	 * @return A collection of the Particular identifications in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAllIds() throws InternalErrorException {

		String queryName = "allParticularIds";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Particular's in the database that fulfill all the desired
	 * keywords received in the input vector
	 * @param keys A vector with all the keywords to be 'AND'ed, each a like pattern bound as a
	 * query parameter
	 * @return A collection of all the Particular's in the database that fulfill
	 * the condition. Each item of the collection is a ParticularTo object with
	 * all it's own values
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findByKeys(Vector keys) throws InternalErrorException {

		String queryString = "from ParticularTo as particular where";
		for (int i = 0; i < keys.size(); i++) {
			if (i == (keys.size() - 1))
				queryString += (" particular.name like ?");
			else
				queryString += (" particular.name like ? and");
		}
		try {
			return getHibernateTemplate().find(queryString, keys.toArray());
		} catch (DataAccessException ex) {
			throw new InternalErrorException(ex);
		}
	}

	/**
	 * Checks if there are any Owe associated  to Particular client given his
	 * unique identification code
	 * @return True if his exists at least one Owe associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existOwes(Long clientId) throws InternalErrorException {

		String queryName = "clientOwes";
		return  (!super.findByAttribute(queryName, clientId).isEmpty());

	}

	/**
	 * Checks if there are any Request associated  to Particular client given his
	 * unique identification code
	 * @return True if his exists at least one Request associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existRequests(Long clientId) throws InternalErrorException {

		String queryName = "clientRequests";
		return  (!super.findByAttribute(queryName, clientId).isEmpty());

	}

	/**
	 * Checks if there are any Payment associated  to Particular client given his
	 * unique identification code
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
	 * Checks if there are any Invoice associated  to Particular client given his
	 * unique identification code
	 * @return True if his exists at least one Invoice associted to this client or
	 *  false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean existInvoices(Long clientId) throws InternalErrorException{
		
		String queryName = "clientInvoices";
		return  (!super.findByAttribute(queryName, clientId).isEmpty());

	}

	public boolean takesPartInReservation(Long clientId)
			throws InternalErrorException {
		//Particulars are not related to this
		return false;
	}
}
