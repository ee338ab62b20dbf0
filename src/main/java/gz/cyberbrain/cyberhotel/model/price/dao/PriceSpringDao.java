/*
 * Implements PriceDao on top of AbstractSpringDao, passing PriceTo.class to the parent so that its
 * save, update, delete and query helpers work on prices. Each lookup picks a named query by
 * string. find sends its four keys as an ordered array to aPrice and requires exactly one result.
 * findAll, findBySeason and maxId return what allPrices, findBySeason and nextId give back.
 */
package gz.cyberbrain.cyberhotel.model.price.dao;

import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A <a href="http://www.springframework.org/" target="_blank">Spring</a> implementation of <em>PriceDao</em>.
 */
public class PriceSpringDao extends AbstractSpringDao implements PriceDao {

	public PriceSpringDao() {
		super(PriceTo.class);
	}

	@Override
	public void create(PriceTo priceMt) throws InternalErrorException{
		super.save(priceMt);
	}

	@Override
	public PriceTo find(Long priceId, String board, String priceType, Long season) throws InstanceNotFoundException, InternalErrorException{
		final String queryName = "aPrice";
		// The order id, board, price type, season must match the parameters of the aPrice query.
		// The same array goes into InstanceNotFoundException so the missing keys can be seen.
		final Serializable[] attributes = new Serializable[]{priceId, board, priceType, season};
		
		Collection priceMt = super.findByAttributes(queryName, attributes);
		Exception e = new Exception("Price must be unique");
		// Duplicates are checked before emptiness. For example, two rows raise
		// InternalErrorException and zero rows raise InstanceNotFoundException.
		if (priceMt.size() > 1) throw new InternalErrorException(e);
		
		if (priceMt.isEmpty()) throw new InstanceNotFoundException(attributes, PriceTo.class.getName());
		
		Iterator iter = priceMt.iterator(); 
		return (PriceTo)iter.next();			
	}
	
	@Override
	public void update(PriceTo priceMt) throws InternalErrorException {
		super.update(priceMt);
	}

	@Override
	public void remove(PriceTo priceMt) throws InternalErrorException  {
		super.delete(priceMt);	
	}

	@Override
	public Collection findAll() throws InternalErrorException {
		final String queryName = "allPrices";
		return super.findByQuery(queryName);
	}

	@Override
	public Collection findBySeason(Long idSeason) throws InternalErrorException{
		final String queryName = "findBySeason";
		return super.findByAttribute(queryName, idSeason);		
	}

	@Override
	public long maxId()throws InternalErrorException {
		final String queryName = "nextId";
		
		Collection id = super.findByQuery(queryName);
		// More than one row counts as an internal error.
		if (id.size() > 1) throw new InternalErrorException(new Exception());
		
		Iterator iter = id.iterator(); 
		// The single row is cast to Long and unboxed to the primitive return value.
		return ((Long)iter.next()).longValue();		
	}

}
