/*
 * Declares the persistence operations for payments: create, find by reference, update and remove,
 * plus queries for all payments or only the opened ones. Update and remove declare
 * InstanceNotFoundException as well as InternalErrorException.
 */
package gz.cyberbrain.cyberhotel.model.payment.dao;

import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface PaymentDao {

    public PaymentTo create(PaymentTo paymentTo) throws InternalErrorException;

    /**
     * Payments are keyed by a Long reference.
     */
    public PaymentTo find(Long reference) throws 
            InstanceNotFoundException,
            InternalErrorException;

    public void update(PaymentTo paymentTo) throws
            InstanceNotFoundException,
            InternalErrorException;

    public void remove(PaymentTo paymentTo) throws
            InstanceNotFoundException, 
            InternalErrorException;

    public Collection findOpened() throws InternalErrorException;
    
    public Collection findAll() throws InternalErrorException;
    
}
