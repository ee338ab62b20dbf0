/*
 * Implements PriceTypeDao on top of AbstractSpringDao, set up with PriceTypeTo.class so its
 * generic helpers work on price types. A single record is found by its code through the parent's
 * find. Lists come from the allPriceTypes and allPriceTypeCodes named queries. existRequests and
 * isTariffied return a yes or no answer by checking whether the priceTypeRequests or
 * priceTypePrices query gives any row for a code.
 */
package gz.cyberbrain.cyberhotel.model.pricetype.dao;

import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * A <a href="http://www.springframework.org/" target="_blank">Spring</a> implementation of <em>PriceTypeDao</em>.
 */
public class PriceTypeSpringDao extends AbstractSpringDao implements PriceTypeDao {

	public PriceTypeSpringDao() {
		super(PriceTypeTo.class);
	}

	@Override
	public PriceTypeTo create(PriceTypeTo prizeTypeTo) throws InternalErrorException{
		// Returns the object the parent's save hands back, cast to PriceTypeTo.
		return (PriceTypeTo)super.save(prizeTypeTo);
	}

	@Override
	public PriceTypeTo find(String priceTypeCode) throws InstanceNotFoundException, InternalErrorException{
		// Passes the code as the key to the parent's find. This method adds no check of its own on
		// the result.
		PriceTypeTo priceTypeTo = (PriceTypeTo)super.find(priceTypeCode);
		return priceTypeTo;			
	}
	
	@Override
	public void update(PriceTypeTo prizeTypeTo) throws InternalErrorException {
		super.update(prizeTypeTo);
	}

	@Override
	public void remove(PriceTypeTo prizeTypeTo) throws InternalErrorException  {
		super.delete(prizeTypeTo);	
	}

	@Override
	public Collection findAll() throws InternalErrorException {
		final String queryName = "allPriceTypes";
		return super.findByQuery(queryName);
	}

	@Override
	public Collection findAllCodes() throws InternalErrorException {
		final String queryName = "allPriceTypeCodes";
		return super.findByQuery(queryName);
	}
	
	@Override
	public boolean existRequests(String priceTypeCode) throws InternalErrorException {
		final String queryName = "priceTypeRequests";
		// True when at least one row matches. For example, a code used in two requests gives a
		// two-element collection, which is not empty, so the result is true.
		return !super.findByAttribute(queryName, priceTypeCode).isEmpty();
	}
	
	@Override
	public boolean isTariffied(String priceTypeCode)throws InternalErrorException {
		final String queryName = "priceTypePrices";
		// Same test against priceTypePrices, so a code with any stored price counts as tariffied.
		return !super.findByAttribute(queryName, priceTypeCode).isEmpty();
	}
}
