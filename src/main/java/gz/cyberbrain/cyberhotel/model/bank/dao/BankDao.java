/*
 * Declares the persistence operations for BankTo records keyed by a Long code: create, find,
 * update and remove, a full listing, and a boolean check on clients for a code.
 */
package gz.cyberbrain.cyberhotel.model.bank.dao;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface BankDao {
	
	/***************** CRUD *********************/
	
	BankTo create(BankTo bankTo) throws InternalErrorException;
	BankTo find(Long bankCode) 
		throws InstanceNotFoundException, InternalErrorException;
	
	void update(BankTo bankTo) throws InternalErrorException;
	
	void remove(BankTo bankTo) throws InternalErrorException;
	
	Collection findAll() throws InternalErrorException;
	
	/**
	 * Returns only a boolean, not the rows behind it.
	 */
	boolean existClients(Long bankCode) 
		throws InternalErrorException;
	
}
