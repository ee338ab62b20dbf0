package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.payment.dao.PaymentDao;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Acción: insertar un pago.
 */
public class InsertAPaymentAction {

	private InvoiceDao invoiceDao;
	private PaymentDao paymentDao;
	private PaymentTo paymentTo;
	boolean issue;
	
	/**
	 * Constructor
	 */
	public InsertAPaymentAction(InvoiceDao invoiceDao, PaymentDao paymentDao, PaymentTo paymentTo, boolean issue) {
		this.invoiceDao = invoiceDao;
		this.paymentDao = paymentDao;
		this.paymentTo = paymentTo;
		this.issue = issue;
	}
	
	/**
	 * Executa:
	 * - recolemos a factura localizada
	 * - creamos o pago
	 * @throws UnaceptableInvoiceException se non se localiza a factura.
	 * @throws IssuedInvoiceException se a factura ja está emitida
	 * @throws InstanceNotFoundException se a entidade non existe.
	 * @throws InternalErrorException se se produce algún erro interno.
	 */
	public PaymentTo execute() throws UnaceptableInvoiceException, IssuedInvoiceException,
									  InstanceNotFoundException, InternalErrorException {	
		// Recollemos os datos da factura
		InvoiceTo invoice = null;
		try {
			invoice = invoiceDao.find(paymentTo.getInvoiceNumber(),paymentTo.getInvoiceSerial());
		}
		catch (InstanceNotFoundException e) {
			// A missing invoice becomes UnaceptableInvoiceException, so the caller sees it as bad
			// input rather than as a missing entity.
			throw new UnaceptableInvoiceException(paymentTo.getInvoiceNumber(),paymentTo.getInvoiceSerial());
		}
		catch (InternalErrorException e){
			throw e;
		}
		// An invoice already marked "Emitida" accepts no further payments.
		if (invoice.getStatus().equals("Emitida")) {
			throw new IssuedInvoiceException(invoice.getInvoiceNumber(),invoice.getInvoiceSerial());
		}
		
		// Actualizamos e emitimos a factura
		if (issue) {
			invoice.setStatus("Emitida");
		}
		// The invoice is saved even when issue is false. This happens before the payment is
		// created, so if create fails the invoice may already be stored as "Emitida".
		invoiceDao.update(invoice);

		// Creamos o pago
		return (paymentDao.create(paymentTo));
	}
	
}
