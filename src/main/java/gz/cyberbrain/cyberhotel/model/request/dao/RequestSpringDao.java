package gz.cyberbrain.cyberhotel.model.request.dao;

import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A <a href="http://www.springframework.org/" target="_blank">Spring</a> implementation of <em>RequestDao</em>.
 */
public class RequestSpringDao extends AbstractSpringDao implements RequestDao {

	/**
	 * Binds the generic base DAO to RequestTo.
	 */
	public RequestSpringDao() {
		super(RequestTo.class);
	}

	@Override
	public RequestTo create(RequestTo requestTo) throws InternalErrorException{
		// Returns the object the base save hands back, cast to RequestTo.
		return (RequestTo)super.save(requestTo);
	}

	@Override
	public RequestTo find(Long idReservation, Long idClient, String room) throws InstanceNotFoundException, InternalErrorException{
		final String queryName = "aRequest";
		// This order must match the aRequest query: reservation first, then client, then room.
		final Serializable[] attributes = new Serializable[]{idReservation, idClient, room};
		
		Collection requestTo = super.findByAttributes(queryName, attributes);
		Exception e = new Exception("Request must be unique");
		// Duplicates are checked before emptiness and reported as an internal error, since the
		// three keys identify one request.
		if (requestTo.size() > 1) throw new InternalErrorException(e);
		
		// The keys go into the exception so the caller can see which request was missing.
		if (requestTo.isEmpty()) throw new InstanceNotFoundException(attributes, RequestTo.class.getName());
		
		Iterator iter = requestTo.iterator(); 
		return (RequestTo)iter.next();			
	}
	
	@Override
	public void update(RequestTo requestTo) throws InternalErrorException {
		super.update(requestTo);
	}

	@Override
	public void remove(RequestTo requestTo) throws InternalErrorException  {
		super.delete(requestTo);	
	}

	@Override
	public Collection findAll() throws InternalErrorException {
		final String queryName = "allRequests";
		return super.findByQuery(queryName);
	}
}
