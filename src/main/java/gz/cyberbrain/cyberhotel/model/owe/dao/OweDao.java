/*
 * Declares the persistence operations for owes: create, lookup by owe number, update and remove,
 * plus queries by room, by particular client, by both together, or by date. It also resolves which
 * reservation covers a given date and room. The returned collections are untyped.
 */
package gz.cyberbrain.cyberhotel.model.owe.dao;

import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Calendar;
import java.util.Collection;

public interface OweDao {

    public OweTo create(OweTo oweTo) throws InternalErrorException;

    public OweTo find(Long oweNumber) throws
    InstanceNotFoundException,
    InternalErrorException;

    public void update(OweTo oweTo) throws InternalErrorException;

    public void remove(OweTo oweTo) throws
    InternalErrorException;

    public Collection findAll() throws InternalErrorException;
    
    public Collection findByRoom(String roomCode)
    throws InternalErrorException;
    
    public Collection findByParticular(Long particularId)
    throws InternalErrorException;
    
    public Collection findByRoomAndParticular(String roomCode, Long particularId)
    throws InternalErrorException;
    
    public Collection findByDate(Calendar date)
    throws InternalErrorException;
    
    /**
     * Returns the id of the reservation holding the room at that date, and throws
     * InstanceNotFoundException when none matches.
     */
    public Long findOweReservation(Calendar owePosition, String owesRoom)
    throws InstanceNotFoundException, InternalErrorException;
    
}
