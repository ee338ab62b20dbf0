/*
 * Implements OweDao on AbstractSpringDao bound to OweTo, and adds lookups by reservation and for
 * the next owe number, which the interface does not declare. Each query method names a query and
 * passes its parameters to the inherited findByAttribute, findByAttributes or findByQuery.
 * Single-result lookups check the size of the returned collection: more than one hit raises
 * InternalErrorException, and none raises InstanceNotFoundException.
 */
package gz.cyberbrain.cyberhotel.model.owe.dao;

import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;

public class OweSpringDao extends AbstractSpringDao implements OweDao {

	public OweSpringDao() {
		super(OweTo.class);
	}
	
    public OweTo create(OweTo oweTo) throws InternalErrorException {
    	return (OweTo)super.save(oweTo);
    }

    public OweTo find(Long oweNumber) throws
    InstanceNotFoundException,
    InternalErrorException {
                
        String queryName = "anOwe";
        Collection oweTo = new ArrayList();
        // The ArrayList assigned above is replaced by the query result.
        oweTo = super.findByAttribute(queryName, oweNumber);
        
        // The exception is created on every call but is thrown only as the cause when more than
        // one owe matches.
        Exception e = new Exception("Owe not unique!");
        if (oweTo.size() > 1)
        	throw new InternalErrorException(e);
        
        if (oweTo.isEmpty())
        	throw new InstanceNotFoundException(oweNumber, OweTo.class.getName());
        
        // Exactly one element remains at this point, so the first element is the owe.
        Iterator iter = oweTo.iterator();
        return (OweTo)iter.next();
    }

    public void update(OweTo oweTo) throws
            InternalErrorException {
                
    	super.update(oweTo);
    }

    public void remove(OweTo oweTo) throws
            InternalErrorException {
                
    	super.delete(oweTo);
    }
    
    public Collection findAll() throws InternalErrorException {
        
        String queryName = "allOwes";
        return super.findByQuery(queryName);
    }
    
    public Collection findByRoom(String roomCode) throws
    InternalErrorException {
                
        String queryName = "owesByRoom";
        return super.findByAttribute(queryName, roomCode);
    }
    
    public Collection findByParticular(Long particularId) 
    throws InternalErrorException {
                
        String queryName = "owesByParticular";
        return super.findByAttribute(queryName, particularId);
    }
    
    public Collection findByRoomAndParticular(String roomCode, Long particularId)
    throws InternalErrorException {
                
        String queryName = "owesByRoomAndParticular";
        // Room code and particular id are passed as the query's parameters in this order.
        Serializable[] attributes = {roomCode, particularId};
        return super.findByAttributes(queryName, attributes);
    }
        
    public Collection findByReservation(Long reservationId) 
    		throws InternalErrorException {
                
        String queryName = "owesByReservation";
        return super.findByAttribute(queryName, reservationId);
    }
        
    /**
     * Returns the query's single Integer result widened to Long, or null when that result is null.
     * More than one row raises InternalErrorException, and an empty result makes iter.next() throw
     * NoSuchElementException.
     */
    public Long nextOwe(Long reservationId) throws InternalErrorException {
        
    	String queryName = "nextOwe";
        Exception e = new Exception("Owe id generator fails!");
        
        Collection oweNumber = new ArrayList();
        oweNumber = super.findByAttribute(queryName, reservationId);
        
        if (oweNumber.size() > 1)
        	throw new InternalErrorException(e);
        
        Iterator iter = oweNumber.iterator();
        // The cast requires the query to produce an Integer, not a Long.
        Integer next = (Integer)iter.next();
        
    	return next != null ? 
    			Long.valueOf(next.longValue()) :
    				null;
    }
    
    public Collection findByDate(Calendar date)
    throws InternalErrorException {
                
        String queryName = "owesByDate";
        return super.findByAttribute(queryName, date);
    }
    
    public Long findOweReservation(Calendar owePosition, String owesRoom)
    		throws InstanceNotFoundException, InternalErrorException {
                
        String queryName = "oweReservation";
        // The same date fills the first two parameters, and the room code fills the third.
        Serializable[] attributes = {owePosition, owePosition, owesRoom};
        Collection reservationTo = new ArrayList();
        reservationTo = super.findByAttributes(queryName, attributes);
        
        Exception e = new Exception("Reservation not unique!");
        if (reservationTo.size() > 1)
        	throw new InternalErrorException(e);
        
        if (reservationTo.isEmpty())
        	throw new InstanceNotFoundException(owesRoom + "-" + owePosition, ReservationTo.class.getName());
        
        Iterator iter = reservationTo.iterator();
        // Elements are cast to Long, so the query must select the reservation id rather than a
        // ReservationTo.
        return (Long)iter.next();
    }
    
}
