package gz.cyberbrain.cyberhotel.model.wash.dao;

import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.util.Collection;

/**
 * DAO responsability is to admin (save, delete and search) Wash instances to database.
 */
public interface WashDao {
    
	/**
     * Crated a new instance of a Wash into database
     * 
     * @param washTo Wash instance to create
     * @return The created Wash instance
     * @throws InternalErrorException
     */
    public WashTo create(WashTo washTo)
         throws InternalErrorException;

    /**
     * Find a Wash  by it's key (room, employee and number)
     * 
     * @param roomcode Wash's room
     * @param employee Wash's employee
     * @param number Wash's number
     * @return The Wash isntance asked
     * @throws InstanceNotFoundException If any Wash for that key
     */
    public WashTo find(String roomcode, Long employee, Long number)
         throws InstanceNotFoundException, InternalErrorException;

    /**
     * Updates some instance of Wash, persisting changes to database
     * 
     * @param washTo Modified Wash
     * @throws InternalErrorException
     */
    public void update(WashTo washTo)
         throws InternalErrorException;
    
    /**
     * Removes some Wash from database
     * 
     * @param washTo Wash to remove from database
     * @throws InternalErrorException
     */
    public void remove(WashTo washTo)
        throws InternalErrorException ;
    /**
     * Finds all washes from system.
     * @return List of all Washes
     * @throws InternalErrorException
     */
    public Collection findAll()
         throws InternalErrorException;
    /**
     * Calculates the next wash number for the given room and employee.
     * If the query returns more than one row there is an error.
     * @param roomCode The room 
     * @param employee Who is creating the instance
     * @return
     * @throws InternalErrorException
     */
    public Long nextWash(String roomCode, Long employee)throws InternalErrorException;
    
    
}
