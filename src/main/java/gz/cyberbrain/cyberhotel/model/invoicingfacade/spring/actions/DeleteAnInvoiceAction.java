package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Acción: borrar unha factura.
 */
public class DeleteAnInvoiceAction {

	private InvoiceDao invoiceDao;
	private OweDao oweDao;
	private InvoiceTo invoiceTo;
	
	/**
	 * Constructor
	 */
	public DeleteAnInvoiceAction(InvoiceDao invoiceDao, OweDao oweDao, InvoiceTo invoiceTo) {
		this.invoiceDao = invoiceDao;
		this.oweDao = oweDao;
		this.invoiceTo = invoiceTo;
	}
	
	/**
	 * Executa:
	 * - borra a factura
	 * - actualiza os débedos asociados
	 * @throws PayedInvoiceException se a factura está pagada
     * @throws InstanceNotFoundException se a entidade non existe.
	 * @throws InternalErrorException se se produce algún erro interno.
	 */
	public InvoiceTo execute() throws PayedInvoiceException, InstanceNotFoundException, InternalErrorException {

		// A factura non pode estar pagada
		if (invoiceDao.payedInvoice(invoiceTo.getInvoiceNumber(),invoiceTo.getInvoiceSerial()))	{
			// Checked before anything is touched, so a paid invoice and its owes stay unchanged.
			throw new PayedInvoiceException(invoiceTo.getInvoiceNumber(),invoiceTo.getInvoiceSerial());
		}
		
		Collection oldOwes = invoiceDao.findInvoiceOwes(invoiceTo.getInvoiceNumber(),invoiceTo.getInvoiceSerial());
		Iterator iter = oldOwes.iterator();
		int i = 0;
		while (iter.hasNext()) {
			// Each owe is detached from the invoice and set back to "Pendente", which makes it
			// selectable for a new invoice.
			OweTo owe = (OweTo) iter.next();
			owe.setInvoiceNumber(null);
			owe.setInvoiceSerial(null);
			owe.setStatus("Pendente");
			oweDao.update(owe);
			i++;
		}
		
		// The invoice is removed only after its owes are detached, so no owe is left pointing at a
		// deleted invoice.
		invoiceDao.remove(invoiceTo);
		
		return invoiceTo;
	}
	
}
