/*
 * Persists and queries invoices by passing every operation to the inherited AbstractSpringDao
 * helpers, bound to InvoiceTo through the constructor. Lookups by invoice number and serial pass
 * both values as an ordered parameter array to a named query, and find and payedInvoice read their
 * answer from the size of the returned collection. Create, update and remove hand the object
 * straight to the base class, while the list methods run named queries without parameters.
 */
package gz.cyberbrain.cyberhotel.model.invoice.dao;

import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class InvoiceSpringDao extends AbstractSpringDao implements InvoiceDao {

    public InvoiceSpringDao() {
	// Passes InvoiceTo.class to the base constructor, the only type information this DAO gives it.
	super(InvoiceTo.class);
    }

    @Override
    public InvoiceTo create(InvoiceTo invoiceTo) throws InternalErrorException {
	return (InvoiceTo) super.save(invoiceTo);
    }

    @Override
    public InvoiceTo find(Long invoiceNumber, String invoiceSerial)
	    throws InstanceNotFoundException, InternalErrorException {

	// Request
	final String queryName = "anInvoice";
	// Number first, then serial: this order must match the parameters of the named query
	// anInvoice.
	Serializable[] attributes = { invoiceNumber, invoiceSerial };
	Collection invoiceTo = new ArrayList();
	invoiceTo = super.findByAttributes(queryName, attributes);

	// Responds
	final Exception e = new Exception("Invoice not unique!");
	// The duplicate check runs before the empty check, so two or more matches raise
	// InternalErrorException wrapping the not-unique message, zero matches raise
	// InstanceNotFoundException carrying the key array, and exactly one match is returned.
	if (invoiceTo.size() > 1)
	    throw new InternalErrorException(e);
	if (invoiceTo.size() == 0)
	    throw new InstanceNotFoundException(attributes, InvoiceTo.class
		    .getName());
	final Iterator iter = invoiceTo.iterator();
	return (InvoiceTo) iter.next();
    }

    @Override
    public void update(InvoiceTo invoiceTo) throws InternalErrorException {
	super.update(invoiceTo);
    }

    @Override
    public void remove(InvoiceTo invoiceTo) throws InternalErrorException {
	// Request
	super.delete(invoiceTo);
    }

    @Override
    public Collection findAll() throws InternalErrorException {
	// Request
	final String queryName = "allInvoices";
	return super.findByQuery(queryName);
    }

    @Override
    public Collection findInvoiceOwes(Long invoiceNumber, String invoiceSerial)
	    throws InternalErrorException {
	// Request
	final String queryName = "invoiceOwes";
	final Serializable[] attributes = { invoiceNumber, invoiceSerial };

	// Responds
	return super.findByAttributes(queryName, attributes);
    }

    @Override
    public Collection findOutstanding() throws InternalErrorException {
	// Request
	final String queryName = "outstandingInvoices";

	// Responds
	return super.findByQuery(queryName);
    }

    @Override
    public Collection findIssued() throws InternalErrorException {
	// Request
	final String queryName = "issuedInvoices";

	// Responds
	return super.findByQuery(queryName);
    }

    @Override
    public boolean payedInvoice(Long invoiceNumber, String invoiceSerial)
	    throws InternalErrorException {
	// Request
	final String queryName = "payedInvoice";
	Serializable[] attributes = { invoiceNumber, invoiceSerial };
	// Any row from the payedInvoice query counts as paid: one or more rows give true, an empty
	// result gives false.
	Collection payments = super.findByAttributes(queryName, attributes);

	// Responds
	return (payments.size() != 0);
    }
}
