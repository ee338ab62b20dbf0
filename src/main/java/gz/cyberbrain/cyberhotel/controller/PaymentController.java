/*
 * Static façade between the payment screens and the invoicing facade. It lists payments as
 * TextItems labelled by reference, packs form values into a PaymentTo for insert and update, looks
 * a payment up before deleting it, flattens one payment into a shared attribute map, and lists
 * opened payments as Payment items. Facade exceptions pass up to the caller, except in
 * paymentList, which catches internal errors.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.Payment;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Payment controller. 
 *
 */
public class PaymentController {

	private static InvoicingFacadeDelegate delegate =
		SpringFacadeFactory.getInvoicingFacadeDelegate();
	
	/**
	 * Shared by every findPayment call; each call overwrites the same keys and returns this
	 * instance.
	 */
	private static HashMap<String, Object> attributes = 
			new HashMap<String, Object>();

	private PaymentController () {
		
	}
	
	public static Vector paymentList() {
		Vector<TextItem> items = new Vector<TextItem>();
		
		try {
			// Items are keyed by payment id but labelled with the reference's string form. On an
			// internal error the trace is printed and an empty vector is returned.
			Collection payments = delegate.showPayments();
			Iterator iter = payments.iterator();
			int i = 0;
			while (iter.hasNext()) {
				PaymentTo payment = (PaymentTo) iter.next();
				items.add(new TextItem(payment.getId(),
						payment.getReference().toString()));
				i++;
			}
		} catch (InternalErrorException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	public static Serializable createPayment(Calendar paymentDate, 
			BigDecimal amount, String payMode, String status, String notes,
			Long invoiceNumber, String invoiceSerial, String user, 
			Long cash, boolean issue) 
			throws UnaceptableInvoiceException, 
				IssuedInvoiceException,	InstanceNotFoundException,
				InternalErrorException {
		// The null id lets the facade assign one. The issue flag is passed to the facade
		// unchanged, and whatever the facade returns is handed back to the caller.
		return delegate.insertAPayment(new PaymentTo(null, paymentDate, amount,
				payMode, status, notes, invoiceNumber, invoiceSerial, user, 
				cash), issue);
	}
	
	public static void updatePayment(Long paymentNumber, Calendar paymentDate, 
			BigDecimal amount, String payMode, String status, String notes,
			Long invoiceNumber, String invoiceSerial, String user, 
			Long cash) throws ClosedPaymentException,
				UnaceptableInvoiceException, IssuedInvoiceException,
				InstanceNotFoundException, InternalErrorException {
		// Carries the existing paymentNumber so the facade updates that payment instead of
		// inserting one.
		delegate.updateAPayment(new PaymentTo(paymentNumber, paymentDate, 
				amount, payMode, status, notes, invoiceNumber, invoiceSerial, 
				user, cash));
	}
	
	public static void deletePayment(Long reference) 
		throws InstanceNotFoundException, InternalErrorException {
		// Looking up first makes an unknown reference fail with InstanceNotFoundException before
		// any deletion.
		PaymentTo payment = delegate.findAPayment(reference);
		delegate.deleteAPayment(payment);
	}
	
	public static HashMap findPayment(Long reference) 
			throws InstanceNotFoundException, InternalErrorException {
		PaymentTo payment = delegate.findAPayment(reference);
		// "id" is the reference passed in, while "reference" is the value read from the payment
		// itself.
		attributes.put("id", reference);
		attributes.put("reference", payment.getReference());
		attributes.put("paymentDate", payment.getPaymentDate());
		// The amount is stored after MoneyOperations.getDecimalReduction, not as the raw
		// BigDecimal.
		attributes.put("amount", MoneyOperations.getDecimalReduction(
				payment.getAmount()));
		attributes.put("payMode", payment.getPayMode());
		attributes.put("status", payment.getStatus());
		attributes.put("notes", payment.getNotes());
		attributes.put("invoiceNumber", payment.getInvoiceNumber());
		attributes.put("invoiceSerial", payment.getInvoiceSerial());
		attributes.put("user", payment.getUser());
		attributes.put("cash", payment.getCash());
		return attributes;
	}
	
	public static Vector openedPayments() throws InternalErrorException {
		Vector<Payment> items = new Vector<Payment>();
		
		// Unlike paymentList, an internal error here is not caught and reaches the caller. Each
		// opened payment becomes a Payment built from reference, pay mode and raw amount.
		Collection payments = delegate.findOpenedPayments();
		Iterator iter = payments.iterator();
		int i = 0;
		while (iter.hasNext()) {
			PaymentTo payment = (PaymentTo) iter.next();
			items.add(new Payment(payment.getReference(),payment.getPayMode(),
					payment.getAmount()));
			i++;
		}
		return items;
	}
}
