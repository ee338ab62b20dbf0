/*
 * Declares the persistence operations for AddressTo records: create, find by Long code, update and
 * remove, plus lookups narrowed by country, province and locality. Methods that return a single
 * AddressTo may throw InstanceNotFoundException, and every method may throw
 * InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.address.dao;

import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface AddressDao {
	
	/***************** CRUD *********************/
	
	AddressTo create(AddressTo addressTo) throws InternalErrorException;
	
	AddressTo find(Long addressCode) 
		throws InstanceNotFoundException, InternalErrorException;
	
	void update(AddressTo addressTo) throws InternalErrorException;
	
	void remove(AddressTo addressTo) throws InternalErrorException;
	
	Collection findAll() throws InternalErrorException;
	Collection findCountries() throws InternalErrorException;
	
	Collection findProvincesByCountry(String country) throws InternalErrorException;
	Collection findLocalitiesByProvince(String country, String province) throws InternalErrorException;
	
	Collection findByCountry(String country) throws InternalErrorException;
	Collection findByProvince(String country, String province) 
		throws InternalErrorException;
	
	/**
	 * Returns one address for the country, province and locality triple rather than a collection,
	 * so a match count other than one has to be reported by an exception.
	 */
	AddressTo findByLocality(String country, String province, String locality) 
		throws InstanceNotFoundException, InternalErrorException;
	AddressTo findByCompleteAddress(String country, String province, String locality) 
		throws InstanceNotFoundException, InternalErrorException;
	
	/**
	 * Returns only a yes/no answer for the code and country, not the matching rows.
	 */
	boolean existClients(Long addressCode, String country) 
		throws InternalErrorException;
	
}
