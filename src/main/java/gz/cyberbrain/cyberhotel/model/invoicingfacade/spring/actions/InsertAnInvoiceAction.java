/*
 * Creates one invoice and links a list of owes to it. First the payer id is checked against the
 * ids of agencies, companies and particulars; a null or unknown id stops the call before anything
 * is written. Then the invoice is created. After that each owe number is loaded, refused if
 * already "Facturado", and given the invoice's number and serial with status "Facturado". The owe
 * check runs inside the loop, after the invoice is created and after any earlier owes have been
 * updated.
 */
package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptableOweException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Acción: insertar unha factura.
 */
public class InsertAnInvoiceAction {

	private InvoiceDao invoiceDao;
	private OweDao oweDao;
	private ClientDao agencyDao;
	private ClientDao companyDao;
	private ClientDao particularDao;
	private InvoiceTo invoiceTo;
	private Collection owes;
	
	/**
	 * Constructor
	 */
	public InsertAnInvoiceAction(InvoiceDao invoiceDao, OweDao oweDao, ClientDao agencyDao, ClientDao companyDao,
								 ClientDao particularDao, InvoiceTo invoiceTo, Collection owes) {
		this.invoiceDao = invoiceDao;
		this.oweDao = oweDao;
		this.agencyDao = agencyDao;
		this.companyDao = companyDao;
		this.particularDao = particularDao;
		this.invoiceTo = invoiceTo;
		this.owes = owes;
	}
	
	/**
	 * Executa:
	 * - creación da factura
	 * - actualización dos débedos asociados
	 * @throws UnaceptablePayerException se o pagador non existe
	 * @throws UnaceptableOweException se a débeda está facturada
     * @throws InstanceNotFoundException se a entidade non existe.
	 * @throws InternalErrorException se se produce algún erro interno.
	 */
	public InvoiceTo execute()  throws UnaceptablePayerException, UnaceptableOweException, 
													InstanceNotFoundException, InternalErrorException {
		// Recollida dos identificadres dos pagadores
		Collection existentAgencies = agencyDao.findAllIds();
		// All ids of every payer kind are loaded up front so payer existence can be tested with
		// `contains`.
		Collection existentCompanies = companyDao.findAllIds();
		Collection existentParticulars = particularDao.findAllIds();

		// Creación da factura
		Long currentPayerId = invoiceTo.getPayer();
		// A null payer is rejected first, with null passed to the exception.
		if (currentPayerId == null) {
			throw new UnaceptablePayerException(currentPayerId);
		}
		// The payer only has to appear in any one of the three id collections.
		if (!existentParticulars.contains(currentPayerId) && !existentAgencies.contains(currentPayerId) &&
			!existentCompanies.contains(currentPayerId)) {
			throw new UnaceptablePayerException(currentPayerId);
		}
		// Created before the owe loop, which reads the number and serial from `invoiceTo` to stamp
		// on each owe.
		invoiceDao.create(invoiceTo);
		
		// Actualizar os débedos facturados
		Iterator iter = owes.iterator();
		int i = 0;
		while (iter.hasNext()) {
			// Each element must be a `Long` owe number; an unknown number makes the DAO throw
			// `InstanceNotFoundException`.
			OweTo owe = oweDao.find((Long) iter.next());
			if (owe.getStatus().equals("Facturado")) {
				throw new UnaceptableOweException(owe.getOweNumber());
			}
			owe.setInvoiceNumber(invoiceTo.getInvoiceNumber());
			owe.setInvoiceSerial(invoiceTo.getInvoiceSerial());
			owe.setStatus("Facturado");
			oweDao.update(owe);
			i++;
		}
		
		// Returns the same `InvoiceTo` instance that was passed in.
		return invoiceTo;
	}
	
}
