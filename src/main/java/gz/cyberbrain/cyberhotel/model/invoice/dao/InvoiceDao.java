package gz.cyberbrain.cyberhotel.model.invoice.dao;

import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Persistence contract for invoices. An invoice is addressed only by the pair of invoice number
 * and invoice serial, never by either alone. The Collection results are untyped, so callers cast
 * the elements themselves. update and remove declare InstanceNotFoundException, but
 * InvoiceSpringDao narrows both to InternalErrorException alone. Callers that hold the
 * implementation type therefore cannot catch not-found on those two methods.
 */
public interface InvoiceDao {
    /**
     * Creates on persistence an invoice
     * 
     * @param invoiceTo
     * @return Created invoice
     * @throws InternalErrorException
     */
    public InvoiceTo create(InvoiceTo invoiceTo) throws InternalErrorException;

    /**
     * Find an invoice
     * 
     * @param invoiceNumber
     * @param invoiceSerial
     * @return Invoice
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public InvoiceTo find(Long invoiceNumber, String invoiceSerial)
	    throws InstanceNotFoundException, InternalErrorException;

    /**
     * Update an invoice
     * 
     * @param invoiceTo
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public void update(InvoiceTo invoiceTo) throws InstanceNotFoundException,
	    InternalErrorException;

    /**
     * Remove an invoice
     * 
     * @param invoiceTo
     * @throws InstanceNotFoundException
     * @throws InternalErrorException
     */
    public void remove(InvoiceTo invoiceTo) throws InstanceNotFoundException,
	    InternalErrorException;

    /**
     * List all invoices
     * 
     * @return Invoice list
     * @throws InternalErrorException
     */
    public Collection findAll() throws InternalErrorException;

    /**
     * Find owes that an invoice have
     * 
     * @param invoiceNumber
     * @param invoiceSerial
     * @return Owes list
     * @throws InternalErrorException
     */
    public Collection findInvoiceOwes(Long invoiceNumber, String invoiceSerial)
	    throws InternalErrorException;

    /**
     * List opened invoices
     * 
     * @return Opened invoice list
     * @throws InternalErrorException
     */
    public Collection findOutstanding() throws InternalErrorException;

    /**
     * List issued invoices
     * 
     * @return Issued invoice list
     * @throws InternalErrorException
     */
    public Collection findIssued() throws InternalErrorException;

    /**
     * Find if an invoice is payed
     * 
     * @param invoiceNumber
     * @param invoiceSerial
     * @return Found value
     * @throws InternalErrorException
     */
    public boolean payedInvoice(Long invoiceNumber, String invoiceSerial)
	    throws InternalErrorException;
}
