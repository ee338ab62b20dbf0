/*
 * Rewrites an invoice together with the owes it charges. It first checks that the payer id belongs
 * to an existing agency, company or particular client. It then detaches every owe currently linked
 * to the invoice by clearing its number and serial and setting it to "Pendente", and saves the
 * invoice. Finally it links each owe number in the given collection to the invoice as "Facturado".
 * Old owes are released before new ones are checked, so an owe already on this invoice can be kept
 * rather than rejected as already invoiced.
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

public class UpdateAnInvoiceAction {

    private InvoiceDao invoiceDao;
    private OweDao oweDao;
    private ClientDao agencyDao;
    private ClientDao companyDao;
    private ClientDao particularDao;
    private InvoiceTo invoiceTo;
    /**
     * Owe numbers as Long values; each is looked up with OweDao.find during execute.
     */
    private Collection owes;

	public UpdateAnInvoiceAction(InvoiceDao invoiceDao, OweDao oweDao,
			ClientDao agencyDao, ClientDao companyDao,
			ClientDao particularDao, InvoiceTo invoiceTo, Collection owes) {
		
		this.invoiceDao = invoiceDao;
		this.oweDao = oweDao;
		this.agencyDao = agencyDao;
		this.companyDao = companyDao;
		this.particularDao = particularDao;
		this.invoiceTo = invoiceTo;
		this.owes = owes;
	}
	
    public InvoiceTo execute() throws
        UnaceptablePayerException,
        UnaceptableOweException,
        InstanceNotFoundException,
        InternalErrorException {
    	
    	// All three id lists are loaded in full, and the payer is accepted if it appears in any
    	// one of them.
    	Collection existentAgencies = this.agencyDao.findAllIds();
    	Collection existentCompanies = this.companyDao.findAllIds();
    	Collection existentParticulars = this.particularDao.findAllIds();
    	Long currentPayerId = invoiceTo.getPayer();
    	
    	// A null payer is rejected outright, and the exception then carries null.
    	if (currentPayerId == null 
    			|| (!existentParticulars.contains(currentPayerId)
    					&& !existentAgencies.contains(currentPayerId)
    					&& !existentCompanies.contains(currentPayerId))) {
    		throw new UnaceptablePayerException(currentPayerId);
    	}
    	
    	// Remove invoice from old owes
    	
    	Collection oldOwes = invoiceDao.findInvoiceOwes(
    			invoiceTo.getInvoiceNumber(),
    			invoiceTo.getInvoiceSerial());
    	
    	OweTo owe;
    	
    	Iterator iter = oldOwes.iterator();
    	int i = 0;
    	while (iter.hasNext()) {
    		owe = (OweTo)iter.next();
    		owe.setInvoiceNumber(null);
    		owe.setInvoiceSerial(null);
    		owe.setStatus("Pendente");
    		oweDao.update(owe);
    		i++;
    	}
    	
    	// The invoice is saved after the old owes are released and before the new ones are
    	// checked. If a later owe fails, the owes updated before it have already been written by
    	// the time the exception is thrown.
    	invoiceDao.update(invoiceTo);
    	
    	// Invoice new owes
    	
    	iter = owes.iterator();
    	i = 0;
    	while (iter.hasNext()) {
    		// Each id must exist, or InstanceNotFoundException propagates. An owe that is still
    		// "Facturado" at this point belongs to another invoice, because this invoice's own
    		// owes were reset to "Pendente" above.
    		owe = oweDao.find((Long)iter.next());
    		if (owe.getStatus().equals("Facturado")) {
    			throw new UnaceptableOweException(owe.getOweNumber());
    		}
    		owe.setInvoiceNumber(invoiceTo.getInvoiceNumber());
    		owe.setInvoiceSerial(invoiceTo.getInvoiceSerial());
    		owe.setStatus("Facturado");
    		oweDao.update(owe);
    		i++;
    	}
 
    	return invoiceTo;
    }
    
}
