/*
 * Handles invoice, payment and cash operations by passing each call either straight to one DAO
 * (lookups, listings, cash creation) or to a new action object. The action object is built from
 * the injected DAOs plus the call's arguments and executed at once. Seven DAOs arrive through the
 * setters and are kept for the object's lifetime, so every setter must run before any operation
 * uses that DAO. No operation keeps state between calls apart from those DAO references. Each
 * action instance holds one call's arguments and is dropped after `execute`.
 */
package gz.cyberbrain.cyberhotel.model.invoicingfacade.spring;

import gz.cyberbrain.cyberhotel.model.cash.dao.CashDao;
import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.client.dao.ClientDao;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.invoice.dao.InvoiceDao;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptableOweException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.ClosedCashException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.DeleteAPaymentAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.DeleteAnInvoiceAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.InsertAPaymentAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.InsertAnInvoiceAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.PayedInvoiceException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.UpdateACashAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.UpdateAPaymentAction;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.UpdateAnInvoiceAction;
import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.payment.dao.PaymentDao;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class InvoicingSpringFacadeDelegate implements InvoicingFacadeDelegate {

	private static final long serialVersionUID = 1L;
	
	// Declaramos os distintos DAOs
	private InvoiceDao invoiceDao;
	private OweDao oweDao;
	/**
	 * The three `ClientDao` fields, one per payer kind, go together to both invoice actions and
	 * are also probed in turn by `findAPayer`.
	 */
	private ClientDao agencyDao;
	private ClientDao companyDao;
	private ClientDao particularDao;
	private PaymentDao paymentDao;
	private CashDao cashDao;
	
	/**
	 * Seters para a inxección
	 */
	public void setInvoiceDao(InvoiceDao invoiceDao) {
		this.invoiceDao = invoiceDao;
	}

	public void setOweDao(OweDao oweDao) {
		this.oweDao = oweDao;
	}

	public void setAgencyDao(ClientDao agencyDao) {
		this.agencyDao = agencyDao;
	}

	public void setCompanyDao(ClientDao companyDao) {
		this.companyDao = companyDao;
	}

	public void setParticularDao(ClientDao particularDao) {
		this.particularDao = particularDao;
	}

	public void setPaymentDao(PaymentDao paymentDao) {
		this.paymentDao = paymentDao;
	}

	public void setCashDao(CashDao cashDao) {
		this.cashDao = cashDao;
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#insertAnInvoice(gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo, java.util.Collection)
	 */
	public InvoiceTo insertAnInvoice(InvoiceTo invoiceTo, Collection oweNumbers)
			throws UnaceptablePayerException, UnaceptableOweException, InstanceNotFoundException, InternalErrorException {
		// `InsertAnInvoiceAction` checks that the payer id is among the ids of the three client
		// DAOs and then creates the invoice. It then casts each element of `oweNumbers` to `Long`
		// and marks that owe as invoiced. An owe already in "Facturado" status raises
		// `UnaceptableOweException` when the loop reaches it.
		InsertAnInvoiceAction action = new InsertAnInvoiceAction(invoiceDao,oweDao,agencyDao,
						  companyDao,particularDao,invoiceTo,oweNumbers);
		return action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findAnInvoice(java.lang.Long, java.lang.String)
	 */
	public InvoiceTo findAnInvoice(Long invoiceNumber, String invoiceSerial)
			throws InstanceNotFoundException, InternalErrorException {
		// An unknown number/serial pair surfaces as the DAO's `InstanceNotFoundException`; it is
		// not wrapped here.
		return invoiceDao.find(invoiceNumber,invoiceSerial);
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#updateAnInvoice(gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo, java.util.Collection)
	 */
	public void updateAnInvoice(InvoiceTo invoiceTo, Collection oweNumbers)
			throws UnaceptablePayerException, UnaceptableOweException, InstanceNotFoundException, InternalErrorException {
		// Receives the same DAO set as the insert action, so the same payer and owe checks can be
		// applied on update.
		UpdateAnInvoiceAction action = new UpdateAnInvoiceAction(invoiceDao, oweDao, agencyDao, companyDao, 
				particularDao, invoiceTo, oweNumbers);
		action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#deleteAnInvoice(gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo)
	 */
	public void deleteAnInvoice(InvoiceTo invoiceTo) throws 
										PayedInvoiceException, InstanceNotFoundException, InternalErrorException {
		// The action refuses invoices the DAO reports as paid. It resets every linked owe to
		// "Pendente" with no invoice number or serial, then removes the invoice. The action's
		// return value is discarded here.
		DeleteAnInvoiceAction action = new DeleteAnInvoiceAction(invoiceDao, oweDao, invoiceTo);
		action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#showInvoices()
	 */
	public Collection showInvoices() throws InternalErrorException {
		return (invoiceDao.findAll());
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findAPayer(java.lang.Long)
	 */
	public ClientTo findAPayer(Long clientId) throws InstanceNotFoundException, InternalErrorException {
		ClientTo clientTo = null;
		try {
			// The three lookups run in sequence and each not-found is swallowed, so a later hit
			// overwrites an earlier one. For example, an id found by both the particular and the
			// company DAO returns the company record. An `InternalErrorException` from any lookup
			// still escapes at once.
			clientTo = particularDao.find(clientId);
		}
		catch (InstanceNotFoundException e){}
		try {
			clientTo = agencyDao.find(clientId);
		}
		catch (InstanceNotFoundException e){}
		try {
			clientTo = companyDao.find(clientId);
		}
		catch (InstanceNotFoundException e){}
		// Only when all three lookups missed does `clientTo` stay null, which then becomes a
		// single "Payer not found." exception.
		if (clientTo != null)
			return (clientTo);
		else
			throw new InstanceNotFoundException(clientTo, "Payer not found.");
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findInvoiceOwes(java.lang.Long, java.lang.String)
	 */
	public Collection findInvoiceOwes(Long invoiceNumber, String invoiceSerial) throws InternalErrorException {
		return (invoiceDao.findInvoiceOwes(invoiceNumber,invoiceSerial));
	}
	
	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findOutstandingInvoices()
	 */
	public Collection findOutstandingInvoices() throws InternalErrorException {
		return (invoiceDao.findOutstanding());
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findIssuedInvoices()
	 */
	public Collection findIssuedInvoices() throws InternalErrorException {
		return (invoiceDao.findIssued());
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#showPayments()
	 */
	public Collection showPayments() throws InternalErrorException {
		return (paymentDao.findAll());
	}
	
	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#insertAPayment(gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo, boolean)
	 */
	public PaymentTo insertAPayment(PaymentTo paymentTo, boolean issue)	throws UnaceptableInvoiceException, IssuedInvoiceException,
																		InstanceNotFoundException, InternalErrorException {
		// The action maps a missing invoice to `UnaceptableInvoiceException` and rejects an
		// invoice already in "Emitida" status. When `issue` is true it sets the status to
		// "Emitida". It always writes the invoice back before creating the payment.
		InsertAPaymentAction action = new InsertAPaymentAction(invoiceDao, paymentDao, paymentTo, issue);
		return (action.execute());
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findAPayment(java.lang.Long)
	 */
	public PaymentTo findAPayment(Long reference)
			throws InstanceNotFoundException, InternalErrorException {
		return (paymentDao.find(reference));
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#updateAPayment(gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo)
	 */
	public void updateAPayment(PaymentTo paymentTo) throws ClosedPaymentException, UnaceptableInvoiceException,
			IssuedInvoiceException, InstanceNotFoundException, InternalErrorException {
		// Built from the invoice and payment DAOs, with no cash DAO; the payment status rules live
		// in the action.
		UpdateAPaymentAction action = new UpdateAPaymentAction(invoiceDao, paymentDao, paymentTo);
		action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#deleteAPayment(gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo)
	 */
	public void deleteAPayment(PaymentTo paymentTo) throws InstanceNotFoundException, InternalErrorException {
		// The action first looks up the payment's invoice. A missing invoice is rethrown as
		// `InternalErrorException` rather than not-found, and the payment is not removed.
		DeleteAPaymentAction action = new DeleteAPaymentAction(invoiceDao, paymentDao, paymentTo);
		action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#insertACash(gz.cyberbrain.cyberhotel.model.cash.to.CashTo)
	 */
	public CashTo insertACash(CashTo cashTo) throws InstanceNotFoundException,
			InternalErrorException {
		// Goes straight to the DAO; no open/closed status check is applied on creation.
		return (cashDao.create(cashTo));
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findACash(java.lang.Long)
	 */
	public CashTo findACash(Long cashNumber) throws InstanceNotFoundException, InternalErrorException {
		return (cashDao.find(cashNumber));
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#updateACash(gz.cyberbrain.cyberhotel.model.cash.to.CashTo, java.util.Collection, boolean)
	 */
	public void updateACash(CashTo cashTo, Collection payments, boolean closement) throws ClosedCashException,
			UnaceptablePaymentException, ClosedPaymentException,
			InstanceNotFoundException, InternalErrorException {
		// When `closement` is false, a cash in "Pechada" status is refused. Counters and totals
		// start from the cash's stored values, and each listed payment reference is added by pay
		// mode, marked "Pechado" and tied to this cash. For example, stored accounts 2 / 100.0
		// plus one "Contado" payment of 50.0 gives 3 / 150.0. The cash total is recomputed as
		// accounts + cards + vouchers only inside the loop, so an empty list leaves it as stored.
		UpdateACashAction action = new UpdateACashAction(cashDao, paymentDao, cashTo, payments, closement);
		action.execute();
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#showCashes()
	 */
	public Collection showCashes() throws InternalErrorException {
		return (cashDao.findAll());
	}

	/**
	 * @see gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate#findOpenedPayments()
	 */
	public Collection findOpenedPayments() throws InternalErrorException {
		// Lists the payments the DAO treats as opened, which are the ones `updateACash` accepts
		// without a `ClosedPaymentException`.
		return (paymentDao.findOpened());
	}
	
}
