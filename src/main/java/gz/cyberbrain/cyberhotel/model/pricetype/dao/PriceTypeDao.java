package gz.cyberbrain.cyberhotel.model.pricetype.dao;

import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Data access for price types, keyed by their code string. The two boolean queries tell whether a
 * code is still referenced.
 */
public interface PriceTypeDao {

	public PriceTypeTo create(PriceTypeTo priceTypeMt) throws InternalErrorException;
	
	public PriceTypeTo find(String idPriceType) throws InstanceNotFoundException, InternalErrorException;
	
	public void update(PriceTypeTo priceTypeMt) throws InternalErrorException;
	
	public void remove(PriceTypeTo priceTypeMt) throws InternalErrorException;

	public Collection findAll() throws InternalErrorException;
	
	/**
	 * Returns only the codes, not full PriceTypeTo objects.
	 */
	public Collection findAllCodes() throws InternalErrorException;
	
	/**
	 * Determines if there is any request with the given <code>priceTypeCode</code>.
	 * @param priceTypeCode The pricetype code to search.
	 * @return <code>true</code> if there is any existing request with the given <code>priceTypeCode</code>.
	 * @throws InternalErrorException 
	 */
	public boolean existRequests(String priceTypeCode) throws InternalErrorException;
	
	/**
	 * True when at least one price uses the given price type code.
	 */
	public boolean isTariffied(String priceTypeCode)throws InternalErrorException; 
	
}
