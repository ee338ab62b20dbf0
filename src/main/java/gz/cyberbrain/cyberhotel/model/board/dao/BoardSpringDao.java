/*
 * Implements BoardDao over AbstractSpringDao bound to BoardTo. CRUD is forwarded to the base save,
 * find, update and delete, and named queries serve the listings and checks. The two boolean
 * methods share one pattern: run a one-value query with the board code and report whether anything
 * came back.
 */
package gz.cyberbrain.cyberhotel.model.board.dao;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class BoardSpringDao extends AbstractSpringDao implements BoardDao {

	public BoardSpringDao() {
		super(BoardTo.class);
	}
		
	public BoardTo create(BoardTo boardTo) throws InternalErrorException {
		
		return (BoardTo) super.save(boardTo);

	} 	

	/**
	 * Takes the String board code, the same value BoardTo.getId returns.
	 */
	public BoardTo find(String boardCode) 
	throws InstanceNotFoundException, InternalErrorException {

		BoardTo boardTo = (BoardTo) super.find(boardCode);

		return boardTo;

	}

	public void update(BoardTo boardTo) throws InternalErrorException {

		super.update(boardTo);

	}

	public void remove(BoardTo boardTo) throws InternalErrorException {

		super.delete(boardTo);

	}

	
	public Collection findAll() throws InternalErrorException {
		
		String queryName = "allBoards";
		
		return super.findByQuery(queryName);
		
	}

	
	public Collection findAllCodes() throws InternalErrorException {
		
		String queryName = "allBoardCodes";
		
		return super.findByQuery(queryName);
		
	}
	
	public boolean existRequests(String boardCode) 
		throws InternalErrorException {
		
		String queryName = "boardRequests";
		
		// Any returned row makes this true; an empty collection makes it false.
		return !super.findByAttribute(queryName, boardCode).isEmpty();
		
	}

	
	public boolean isTariffied(String boardCode) 
		throws InternalErrorException {
		
		String queryName = "boardPrices";
		
		// Works like existRequests but runs the boardPrices query, so a single price row is enough
		// for the board to count as tariffied.
		return !super.findByAttribute(queryName, boardCode).isEmpty();
		
	}
	
}
