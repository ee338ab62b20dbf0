/*
 * Implements CardDao on top of AbstractSpringDao bound to CardTo. CRUD calls forward to the base
 * save, find, update and delete, and the listing and client check run queries by fixed name.
 */
package gz.cyberbrain.cyberhotel.model.card.dao;

import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class CardSpringDao extends AbstractSpringDao implements CardDao {
	
	public CardSpringDao() {
		super(CardTo.class);
	}
		
	public CardTo create(CardTo cardTo) throws InternalErrorException {
		
	    return (CardTo) super.save(cardTo);

	} 	
	
	public CardTo find(Long cardCode) 
	throws InstanceNotFoundException, InternalErrorException {
		
		// No check is made here, so any not-found or internal error is the one raised by the base
		// find.
		CardTo cardTo = (CardTo) super.find(cardCode);
		
		return cardTo;

	}

	public void update(CardTo cardTo) throws InternalErrorException {
		
		super.update(cardTo);
		
	}

	public void remove(CardTo cardTo) throws InternalErrorException {
		
		super.delete(cardTo);
		
	}
	
	public Collection findAll() throws InternalErrorException {
		
		String queryName = "allCards";
		
		return super.findByQuery(queryName);
		
	}

	public boolean existClients(Long cardCode) 
		throws InternalErrorException {
		
		String queryName = "cardClients";
		
		// The card code is the single query value; at least one returned row gives true, and none
		// gives false.
		return !super.findByAttribute(queryName, cardCode).isEmpty();
		
	}
	
}
