/*
 * Implements ConceptDao by handing each operation to the generic AbstractSpringDao, which receives
 * ConceptTo as its entity class in the constructor. Listing and the owes check run named queries
 * instead of lookups by id.
 */
package gz.cyberbrain.cyberhotel.model.concept.dao;

import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class ConceptSpringDao extends AbstractSpringDao implements ConceptDao {

	public ConceptSpringDao() {
		super(ConceptTo.class);
	}

	public ConceptTo create(ConceptTo conceptTo) throws InternalErrorException {
		return (ConceptTo) super.save(conceptTo);
	}

	/**
	 * The inherited lookup goes by id, and ConceptTo's id is its concept code, so the argument
	 * must be that code.
	 */
	public ConceptTo find(String conceptCode) throws InstanceNotFoundException, InternalErrorException {
		ConceptTo conceptTo = (ConceptTo) super.find(conceptCode);
		return conceptTo;
	}

	public void update(ConceptTo conceptTo) throws InternalErrorException {
		super.update(conceptTo);
	}

	public void remove(ConceptTo conceptTo) throws InternalErrorException {
		super.delete(conceptTo);
	}

    public Collection findAll() throws InternalErrorException {
	    final String queryName = "allConcepts";
	    return super.findByQuery(queryName);
	}
    
    public boolean existOwes(String conceptCode) throws InternalErrorException {
    	final String queryName = "conceptOwes";
		// Only whether the "conceptOwes" result is empty matters: any row for the code gives true,
		// none gives false.
		return !super.findByAttribute(queryName, conceptCode).isEmpty();
	}

}
