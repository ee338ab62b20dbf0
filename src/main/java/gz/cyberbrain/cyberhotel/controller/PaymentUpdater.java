/*
 * Applies an edited payment form to the stored payment whose Long key is under "reference", using
 * the same status check as PaymentCreator. Unlike creation it passes no "issue" flag. Every
 * failure is reported through ErrorsHandler rather than through the return value.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

public class PaymentUpdater extends SaveAdapter {


	public PaymentUpdater() {
		super();
	}

	/**
	 * Closed-payment, not-found and internal errors all become one "update" item, while invoice
	 * refusals get their own items. Each catch clears the list first, so only that item remains.
	 */
	public Serializable save(HashMap fillInputs) {		
		try {
			if( inputTesting(fillInputs) )
				PaymentController.updatePayment(
						(Long) fillInputs.get("reference"),
						(Calendar) fillInputs.get("paymentDate"),
						new BigDecimal( (String) fillInputs.get("amount") ), 
						(String) fillInputs.get("payMode"), 
						(String) fillInputs.get("status"), 
						(String) fillInputs.get("notes"), 
						new Long( (String) fillInputs.get("invoiceNumber") ),
						(String) fillInputs.get("invoiceSerial"), 
						(String) fillInputs.get("user"),
						(Long) fillInputs.get("cash") );
		} 
		catch (ClosedPaymentException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("update") ); }
		catch (UnaceptableInvoiceException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("unaceptableInvoice") ); }
		catch (IssuedInvoiceException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("issuedInvoice") ); }
		catch (InstanceNotFoundException e) { e.printStackTrace(); ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("update") ); }
		catch (InternalErrorException e) { e.printStackTrace(); ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("update") ); }
		
		// The reference is returned whether or not the update ran, so callers must check
		// ErrorsHandler to know the outcome. For example, a "Pechado" status still returns the
		// reference, with a "status" item listed.
		return (Long) fillInputs.get("reference");		
	}

	@Override
	protected boolean inputTesting(HashMap fillInputs) {
		if (fillInputs.get("status").equals("Pechado")) {
			ErrorsHandler.clear();
			ErrorsHandler.add( new ErrorItem("status") );
			return false;
		}
		else {
			ErrorsHandler.clear();
			return true;
		}
	}



}
