/*
 * Declares persistence operations for BoardTo records, which are keyed by a String code instead of
 * the Long codes the other DAOs use. Besides CRUD, it lists whole boards or just their codes and
 * answers two existence checks for a code.
 */
package gz.cyberbrain.cyberhotel.model.board.dao;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface BoardDao {
	
	/***************** CRUD *********************/
	
	BoardTo create(BoardTo boardTo) throws InternalErrorException;
	
	BoardTo find(String boardCode) 
		throws InstanceNotFoundException, InternalErrorException;
	
	void update(BoardTo boardTo) throws InternalErrorException;
	
	void remove(BoardTo boardTo) throws InternalErrorException;
	
	
	Collection findAll() throws InternalErrorException;
	Collection findAllCodes() throws InternalErrorException;
	boolean existRequests(String boardCode) throws InternalErrorException;
	
	/**
	 * Like existRequests, this reports whether related rows exist for the code without returning
	 * them.
	 */
	boolean isTariffied(String boardCode) throws InternalErrorException;

	
}
