/*
 * Declares the data access operations for prices. It covers creating, updating and removing one
 * price, looking one up by id, board, price type and season, and listing all prices or one
 * season's prices. maxId returns a single id value.
 */
package gz.cyberbrain.cyberhotel.model.price.dao;

import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface PriceDao {

	public void create(PriceTo priceMt) throws InternalErrorException;
	
	/**
	 * In PriceSpringDao, no match raises InstanceNotFoundException and more than one match raises
	 * InternalErrorException.
	 */
	public PriceTo find(Long priceId, String board, String priceType, Long season) throws InstanceNotFoundException, InternalErrorException;
	
	public void update(PriceTo priceMt) throws InstanceNotFoundException, InternalErrorException;
	
	public void remove(PriceTo priceMt) throws InstanceNotFoundException, InternalErrorException;

	public Collection findAll() throws InternalErrorException;
	
	public Collection findBySeason(Long idSeason)throws InternalErrorException;
	
	public long maxId() throws InternalErrorException;
}
