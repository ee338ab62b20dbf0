/*
 * Persists washes through the inherited Spring DAO helper: create, update and remove delegate
 * straight to it, while lookups run named queries with positional parameters. find and nextWash
 * both treat more than one returned row as an internal error. find also maps an empty result to
 * InstanceNotFoundException and otherwise returns the single row. nextWash reads one Integer from
 * its query and widens it to Long.
 */
package gz.cyberbrain.cyberhotel.model.wash.dao;

import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Spring oriented implementation for a WashDao, making this way the link with customized Spring DAO
 * to acces database OR model in a centrialized way.
 *
 */
public class WashSpringDao extends AbstractSpringDao
    implements WashDao {

    public WashSpringDao(){
        // Registers WashTo as the entity class that the inherited save, update, delete and query
        // helpers work on.
        super(WashTo.class);
    }
    /**
     * Implementation for DAO save (or create) of a Wash instance.
     * 
     * @param washTo Wash instance to save.
     * @return Then new wash instance or exception
     */
    public WashTo create(WashTo washTo)
            throws InternalErrorException
    {
        return (WashTo)super.save(washTo);
    }

    public WashTo find(String room, Long employee, Long number)

            throws InstanceNotFoundException, InternalErrorException{
        String queryName = "aWash";
        // The order must match the parameters of the named query aWash: room, employee, then
        // number.
        Serializable [] attributes = new Serializable [] {room, employee, number}; 
        Collection washTo = new ArrayList();
        washTo = super.findByAttributes(queryName, attributes);
        Exception e = new Exception("Wash not unique!");
        if (washTo.size() > 1){
            throw new InternalErrorException(e);
        }
        if (washTo.isEmpty()){
            // The whole key array is reported as the missing key.
            throw  new InstanceNotFoundException(attributes, WashTo.class.getName());
        }
        Iterator iter = washTo.iterator();
        return (WashTo)iter.next();
    }

    public void update(WashTo washTo)
            throws InternalErrorException{
        super.update(washTo);
    }
    
    public void remove(WashTo washTo)
    throws InternalErrorException {
    	super.delete(washTo);
    }
    public Collection findAll() throws InternalErrorException{
    	String queryName = "allWashes";
    	
    	return super.findByQuery(queryName);
    }

    
    public Long nextWash(String roomCode, Long employee) throws InternalErrorException{
    	String queryName = "nextWash";
        Exception e = new Exception("Wash id generator fails!");
    	java.util.Collection washNumber = new ArrayList();
        Serializable [] attributes = new Serializable[]{roomCode, employee};

        // Parameter order for nextWash is room code, then employee.
        washNumber = super.findByAttributes(queryName, attributes);
        if (washNumber.size() > 1){
            throw new InternalErrorException(e);
        }
        Iterator iter = washNumber.iterator();
        // The single row is cast to Integer, so the query must yield an integer column.
        Integer next = (Integer)iter.next();
        // A null value in the row is returned as null rather than a number.
        return next != null ? Long.valueOf(next.longValue()): null;
    }


}
