/*
 * Implements DayDao on AbstractSpringDao, which the constructor binds to DayTo. Each method
 * delegates to an inherited generic operation and casts results back to DayTo, and the two list
 * methods run named queries.
 */
package gz.cyberbrain.cyberhotel.model.day.dao;

import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public class DaySpringDao extends AbstractSpringDao implements DayDao {

	public DaySpringDao() {
		super(DayTo.class);
	}

	public DayTo create(DayTo dayTo) throws InternalErrorException {
		return (DayTo) super.save(dayTo);
	}


	public DayTo find(Calendar dayDate) throws InstanceNotFoundException,
			InternalErrorException {
		// The date passed in is the key, the same value DayTo.getId returns.
		DayTo dayTo = (DayTo) super.find(dayDate);
		return dayTo;
	}
	
    public void update(DayTo dayTo) throws InternalErrorException {
    	// Goes through saveOrUpdate, whereas EmployeeSpringDao.update calls the inherited update.
    	super.saveOrUpdate(dayTo);
	}


	public void remove(DayTo dayTo) throws InternalErrorException {
		super.delete(dayTo);
	}

	public Collection findAll() throws InternalErrorException {
		String queryName = "allDays";
		return super.findByQuery(queryName);
	}

    public Collection findBySeason(Long seasonId) throws InternalErrorException {
		String queryName = "seasonDays";
		// The season id is the single parameter of the named query seasonDays.
		return super.findByAttribute(queryName, seasonId);
    }
	
}
