/*
 * Turns a payment form's field map into a new payment through PaymentController.createPayment,
 * after inputTesting has rejected a "Pechado" status. Results reach the caller in two ways: the
 * returned id, and items left in ErrorsHandler. Each step clears that list before adding its one
 * item, so only the latest problem is shown.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.IssuedInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

public class PaymentCreator extends SaveAdapter {


	public PaymentCreator() {
		super();
	}

	/**
	 * Returns the new payment's id, or null when validation fails or a checked exception is
	 * caught. "amount" and "invoiceNumber" arrive as text and are parsed here, so non-numeric text
	 * throws NumberFormatException out of this method.
	 */
	public Serializable save(HashMap fillInputs) {
		Serializable id = null;
		
		try {
			if( inputTesting(fillInputs) )
				id = PaymentController.createPayment(	
						(Calendar) fillInputs.get("paymentDate"),
						new BigDecimal( (String) fillInputs.get("amount") ), 
						(String) fillInputs.get("payMode"), 
						(String) fillInputs.get("status"), 
						(String) fillInputs.get("notes"), 
						new Long( (String) fillInputs.get("invoiceNumber") ),
						(String) fillInputs.get("invoiceSerial"), 
						(String) fillInputs.get("user"), 
						(Long) fillInputs.get("cash"), 
						(Boolean) fillInputs.get("issue") );
		} 
		catch (UnaceptableInvoiceException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("unaceptableInvoice") ); }
		catch (IssuedInvoiceException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("issuedInvoice") ); }
		catch (InstanceNotFoundException e) { e.printStackTrace(); }
		catch (InternalErrorException e) { e.printStackTrace(); }

		// For not-found and internal errors the list stays as inputTesting cleared it, so a null
		// id with no error item marks those cases.
		return id;		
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
