/*
 * Declares the persistence operations for CardTo records keyed by a Long code: create, find,
 * update and remove, a full listing, and a boolean check on clients for a code.
 */
package gz.cyberbrain.cyberhotel.model.card.dao;

import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface CardDao {
	
	/***************** CRUD *********************/
	
	CardTo create(CardTo cardTo) throws InternalErrorException;
	
	CardTo find(Long cardCode) 
		throws InstanceNotFoundException, InternalErrorException;
	
	void update(CardTo cardTo) throws InternalErrorException;
	
	void remove(CardTo cardTo) throws InternalErrorException;
	
	Collection findAll() throws InternalErrorException;
	
	/**
	 * Returns only a boolean, leaving the matching rows out of the result.
	 */
	boolean existClients(Long cardCode) 
		throws InternalErrorException;
	
}
