/*
 * Declares the persistence operations for days, each identified by its date: create, find by date,
 * update, remove, list all, and list the days of one season by its id.
 */
package gz.cyberbrain.cyberhotel.model.day.dao;

import gz.cyberbrain.cyberhotel.model.day.to.DayTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public interface DayDao {

    public DayTo create(DayTo dayTo) throws InternalErrorException;
    
    /**
     * Lookup is by the date itself, which is the day's identifier. InstanceNotFoundException is
     * declared for a date with no stored day.
     */
    public DayTo find(Calendar dayDate) throws InstanceNotFoundException, InternalErrorException;
    
    public void update(DayTo dayTo) throws InternalErrorException;
    
    public void remove(DayTo dayTo) throws InternalErrorException;
    
    public Collection findAll() throws InternalErrorException;
    
    public Collection findBySeason(Long seasonId) throws InternalErrorException;
    
}
