package gz.cyberbrain.cyberhotel.model.client.dao;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Vector;

import org.springframework.dao.DataAccessException;

/**
 * This is the Spring object in charge to perform the CRUD operations over the
 * Company database records. It extends from the AbstractSpringDao base class
 * in order to do so.
 * @see gz.cyberbrain.cyberhotel.model.client.to.CompanyTo
 * 
 */
public class CompanySpringDao extends AbstractSpringDao implements ClientDao {

	/**
	 * Default constructor for initiating the CompanySpringDao object
	 */
	public CompanySpringDao() {

		super(CompanyTo.class);
	}

	/**
	 * Creates a new Company in the database
	 * @param companyTo The new Company to be saved in the database
	 * @return The Company as it is after having been saved in the database. In
	 * order to assure consistency, it is recommended that this return parameter
	 * be used in the method caller and discarded the input parameter.
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public CompanyTo create(ClientTo companyTo) throws InternalErrorException {

		return ((CompanyTo) super.save(companyTo));
	}

	/**
	 * Finds a Company in the database
	 * @param clientId The unique identification of the Company to be found
	 * @return The object itself with all their attributes
	 * @throws InstanceNotFoundException Will be returned if the desired Company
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
	 * Updates a Company in the database
	 * @param companyTo The Company after being saved (with the new attribute values)
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void update(ClientTo companyTo) throws InternalErrorException {
		super.update(companyTo);
	}

	/**
	 * Deletes a Company from the database
	 * @param companyTo The Company to be deleted
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public void remove(ClientTo companyTo) throws InternalErrorException {
		super.delete(companyTo);
	}

	/**
	 * Finds all Company's in the database
	 * @return A collection of all the Company's in the database. Each item of
	 * the collection is a CompanyTo whith all their proper attributes
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAll() throws InternalErrorException {

		String queryName = "allCompanies";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Company's by their identification in the database
	 * @return A collection of the Company identifications in the database
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findAllIds() throws InternalErrorException {

		String queryName = "allCompanyIds";
		return super.findByQuery(queryName);
	}

	/**
	 * Finds all Company's in the database that fulfill all the desired keywords
	 * received in the input vector
	 * @param keys A vector with all the keywords to be 'AND'ed, each a like pattern bound as a
	 * query parameter
	 * @return A collection of all the Cmopany's in the database that fulfill the
	 * condition. Each item of the collection is a CompanyTo object with all it's
	 * own values
	 * @throws InternalErrorException Will be returned if an error occurs with
	 * the persistence layer
	 */
	public Collection findByKeys(Vector keys) throws InternalErrorException {

		String queryString = "from CompanyTo as company where";
		for (int i = 0; i < keys.size(); i++) {
			if (i == (keys.size() - 1))
				queryString += (" company.name like ?");
			else
				queryString += (" company.name like ? and");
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
		//Companies do not Owe anything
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
		//Companies are not related to Requests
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
		return  (!super.findByAttribute(queryName, clientId).isEmpty());

	}

	/**
	 * Checks if the given company takes part in some reservation
	 * @param clientId The identification code for the client
	 * @return true if exists or false otherwise
	 * @throws InternalErrorException Will be returned if an error occurs with 
	 * the persistence layer.
	 */
	public boolean takesPartInReservation(Long clientId)
			throws InternalErrorException {
		
		String queryName = "companyReservations";
		return (!super.findByAttribute(queryName, clientId).isEmpty());
	}
}
