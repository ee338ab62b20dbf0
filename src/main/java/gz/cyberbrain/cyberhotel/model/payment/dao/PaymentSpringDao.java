/*
 * Implements PaymentDao on AbstractSpringDao bound to PaymentTo. Create, find, update and remove
 * delegate to the inherited save, find, update and delete, while findAll and findOpened run the
 * named queries "allPayments" and "openedPayments".
 */
package gz.cyberbrain.cyberhotel.model.payment.dao;

import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class PaymentSpringDao extends AbstractSpringDao implements PaymentDao {

	public PaymentSpringDao() {
		super(PaymentTo.class);
	}

	public PaymentTo create(PaymentTo paymentTo)
	throws InternalErrorException {

		return (PaymentTo)super.save(paymentTo);
	}

	public PaymentTo find(Long paymentId)
	throws
	InstanceNotFoundException,
	InternalErrorException {
        
		// Unlike OweSpringDao.find, this uses the inherited find by id with no named query or
		// uniqueness check, so not-found handling is left to that inherited method.
		PaymentTo paymentTo = (PaymentTo)super.find(paymentId);
	    return paymentTo;
	}

	public void update(PaymentTo paymentTo)
	throws
	InstanceNotFoundException,
	InternalErrorException {

		super.update(paymentTo);
	}

	public void remove(PaymentTo paymentTo)
	throws
	InstanceNotFoundException,
	InternalErrorException {

		super.delete(paymentTo);
	}

	public Collection findAll() throws InternalErrorException {
		String queryName = "allPayments";
		return super.findByQuery(queryName);
	}
	
	public Collection findOpened()
	throws
	InternalErrorException {

		String queryName = "openedPayments";
		// The query's collection is returned as is, with no filtering here.
		return super.findByQuery(queryName);
	}
}
