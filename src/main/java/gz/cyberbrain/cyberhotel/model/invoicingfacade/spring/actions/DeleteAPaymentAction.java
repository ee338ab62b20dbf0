package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.payment.dao.PaymentDao;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

/**
 * Acción: borrar un pago.
 */
public class DeleteAPaymentAction {

	private InvoiceDao invoiceDao;
	private PaymentDao paymentDao;
	private PaymentTo paymentTo;
	
	/**
	 * Constructor
	 */
	public DeleteAPaymentAction(InvoiceDao invoiceDao, PaymentDao paymentDao, PaymentTo paymentTo) {
		this.invoiceDao = invoiceDao;
		this.paymentDao = paymentDao;
		this.paymentTo = paymentTo;
	}
	
	/**
	 * Executa:
	 * - borra o pagamento
	 * @throws InstanceNotFoundException se a entidade non existe.
	 * @throws InternalErrorException se se produce algún erro interno.
	 */
	public void execute() throws InstanceNotFoundException, InternalErrorException {
		try {
			// The result is unused. The lookup only proves that the payment's invoice still
			// exists. A missing invoice is reported as InternalErrorException and the payment is
			// left in place.
			this.invoiceDao.find(paymentTo.getInvoiceNumber(),paymentTo.getInvoiceSerial());
		}
		catch (InstanceNotFoundException e) {
			throw new InternalErrorException(e);
		}
		paymentDao.remove(paymentTo);
	}
	
}
