/*
 * Validates and stores changes to one payment: it rejects a payment whose status is "Pechado",
 * checks that the invoice the payment refers to exists, and only then passes the payment to the
 * payment DAO for update. The DAOs and the payment are fixed at construction, so each instance
 * acts on the single payment it was built with.
 */
package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.payment.dao.PaymentDao;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class UpdateAPaymentAction {

    private InvoiceDao invoiceDao;
    private PaymentDao paymentDao;
    private PaymentTo paymentTo;

	public UpdateAPaymentAction(InvoiceDao invoiceDao, PaymentDao paymentDao,
			PaymentTo paymentTo) {
		
		this.invoiceDao = invoiceDao;
		this.paymentDao = paymentDao;
		this.paymentTo = paymentTo;
	}
	
    public void execute() throws
        ClosedPaymentException,
        UnaceptableInvoiceException,
        IssuedInvoiceException,
        InstanceNotFoundException,
        InternalErrorException {
    	
    	// The closed check runs before any lookup, so a closed payment fails without touching the
    	// DAOs; a null status would raise NullPointerException here.
    	if (paymentTo.getStatus().equals("Pechado")) {
    		throw new ClosedPaymentException(paymentTo.getReference());
    	}
        
        try {
        	// The returned invoice is discarded, so the call acts only as an existence check; a
        	// missing invoice is reported as UnaceptableInvoiceException carrying the payment's
        	// invoice number and serial.
        	this.invoiceDao.find(paymentTo.getInvoiceNumber(), paymentTo.getInvoiceSerial());
        } catch (InstanceNotFoundException e) {
        	throw new UnaceptableInvoiceException(paymentTo.getInvoiceNumber(), paymentTo.getInvoiceSerial());
        } catch (InternalErrorException e) {
        	throw e;
        }        

    	// Reached only when the payment is not closed and its invoice was found.
    	this.paymentDao.update(paymentTo);
    }
        
}
