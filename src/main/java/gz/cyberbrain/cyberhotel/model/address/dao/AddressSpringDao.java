/*
 * Stores and looks up AddressTo records by delegating to AbstractSpringDao, which the constructor
 * binds to AddressTo. CRUD calls map directly onto the base save, find, update and delete. Lookups
 * pass a fixed query name plus zero, one or several values to findByQuery, findByAttribute or
 * findByAttributes. The two single-result lookups add a count check on the returned collection,
 * and existClients turns a query result into a boolean.
 */
package gz.cyberbrain.cyberhotel.model.address.dao;

import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class AddressSpringDao extends AbstractSpringDao implements AddressDao {

	public AddressSpringDao() {
		// Binds the base class to AddressTo, the type that the casts below expect back.
		super(AddressTo.class);
	}
		
	public AddressTo create(AddressTo addressTo) throws InternalErrorException {
	
	    return (AddressTo) super.save(addressTo);

	} 	
	
	public AddressTo find(Long addressCode) 
		throws InstanceNotFoundException, InternalErrorException {
	
		AddressTo addressTo = (AddressTo) super.find(addressCode);
	
		return addressTo;

	}

	public void update(AddressTo addressTo) throws InternalErrorException {
	
		super.update(addressTo);
	
	}

	public void remove(AddressTo addressTo) throws InternalErrorException {
	
		super.delete(addressTo);
	
	}

	public Collection findAll() throws InternalErrorException {
	
		String queryName = "allAddresses";
		
		return super.findByQuery(queryName);

	}

	public Collection findCountries() throws InternalErrorException {

		String queryName = "allCountries";
		
		return super.findByQuery(queryName);

	}


	public Collection findProvincesByCountry(String country) 
		throws InternalErrorException {
		
		String queryName = "provincesByCountry";
		
		return super.findByAttribute(queryName, country);
		
	}	
	
	public Collection findLocalitiesByProvince(String country, String province) 
		throws InternalErrorException {
		
		String queryName = "localitiesByProvince";
		// The values reach the query in array order: country, then province.
		Serializable[] attributes = {country, province};
		
		return super.findByAttributes(queryName, attributes);
		
	}	

	public Collection findByCountry(String country) 
		throws InternalErrorException {

		String queryName = "findByCountry";
		
		return super.findByAttribute(queryName, country);
		
	}
		
	public Collection findByProvince(String country, String province) 
			throws InternalErrorException {
		
		String queryName = "findByProvince";
		Serializable[] attributes = {country, province};
		
		return super.findByAttributes(queryName, attributes);
		
	}
	
	public AddressTo findByLocality(String country, String province, String locality) 
		throws InstanceNotFoundException, InternalErrorException {
		
		String queryName = "findByLocality";
		Serializable[] attributes = {country, province, locality};
		
		// The query can return any number of rows, and the checks below narrow that to exactly
		// one.
		Collection addressTo = super.findByAttributes(queryName, attributes);
		
		// Built on every call, but thrown (wrapped) only when more than one address matches.
		Exception e = new Exception("Address must be unique");
		
		// Runs before the empty check, so two rows for the same country, province and locality
		// give InternalErrorException, while zero rows fall through to the next check.
		if (addressTo.size() > 1) 
			throw new InternalErrorException(e);
		
		// No match throws InstanceNotFoundException carrying the three search values and the
		// AddressTo class name.
		if (addressTo.isEmpty())
			throw new InstanceNotFoundException(attributes, AddressTo.class.getName());
		
		// Exactly one row is left at this point, so the first element is the result.
		Iterator iter = addressTo.iterator();
		
		return (AddressTo) iter.next();
		
	}
	
	/**
	 * Follows the same count rules as findByLocality, but runs the findByCompleteAddress query.
	 */
	public AddressTo findByCompleteAddress(String country, String province, String locality) 
		throws InstanceNotFoundException, InternalErrorException {
			
		
		String queryName = "findByCompleteAddress";
		Serializable[] attributes = {country, province, locality};
		
		Collection addressTo = super.findByAttributes(queryName, attributes);
		
		Exception e = new Exception("Address must be unique");
		
		if (addressTo.size() > 1) 
			throw new InternalErrorException(e);
		
		if (addressTo.isEmpty())
			throw new InstanceNotFoundException(attributes, AddressTo.class.getName());
		
		Iterator iter = addressTo.iterator();
		
		return (AddressTo) iter.next();
		
		
	}
	
	public boolean existClients(Long addressCode, String country) 
		throws InternalErrorException {
		
		String queryName = "addressClients";
		// The code comes first and the country second in the array passed to the query.
		Serializable[] attributes = {addressCode, country};
		
		// Returns true when the query returns at least one row for this code and country; an empty
		// collection gives false.
		return !super.findByAttributes(queryName, attributes).isEmpty();
		
	}

}
