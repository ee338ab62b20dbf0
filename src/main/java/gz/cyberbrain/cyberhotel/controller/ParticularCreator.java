/*
 * Validates the create-particular form and, if it passes, creates the particular through
 * ParticularController. Each outcome is reported through the shared ErrorsHandler: a failed check
 * or a caught facade exception leaves one ErrorItem naming the field or cause, and success leaves
 * it empty. save returns the new client id, or null when nothing was created.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Particular creation controller. 
 *
 */
public class ParticularCreator extends SaveAdapter {

	@SuppressWarnings("unchecked")
	public Serializable save (HashMap map) {
		// Stays null unless createParticular returns, so a failed check and any caught exception
		// both yield null.
		Serializable id = null;
		try {
			// Values are cast straight from the form map, so each key must hold the type shown
			// (Long, String or Calendar); absent keys arrive as null.
			if (inputTesting(map)) {
				id = ParticularController.createParticular(
						(Long) map.get("address"), (String) map.get("street"), 
						(String) map.get("dwellingPlace"), 
						(String) map.get("phone1"), (String) map.get("phone2"), 
						(String) map.get("fax"), (String) map.get("email"), 
						(String) map.get("web"), (Long) map.get("bank"), 
						(Long) map.get("card"), (String) map.get("notes"), 
						(String) map.get("name"), 
						(String) map.get("firstSurname"), 
						(String) map.get("secondSurname"), 
						(Calendar) map.get("bornDate"), 
						(String) map.get("documentType"), 
						(String) map.get("documentNumber"), 
						(Calendar) map.get("expeditionDate"), 
						(Calendar) map.get("expirationDate"), 
						(String) map.get("sex"), 
						(String) map.get("nationality"), 
						(String) map.get("job"), 
						(Long) map.get("company"), 
						(String) map.get("payMode"),
						(String) map.get("accountNumber"), 
						(String) map.get("cardNumber"), 
						(String) map.get("voucherCode"), 
						(String) map.get("clientType"));
			}
		} catch (InvalidSexException e) {
			// These three print the trace and replace any earlier errors with a single
			// ErrorItem naming the invalid field.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("sex"));
		} catch (InvalidDocumentTypeException e) {
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("documentType"));
		} catch (InvalidPayModeException e) {
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("payMode"));
		} catch (UnaceptableAddressException e) {
			// Rejections of the referenced address, company, bank or card, and a bad date
			// interval, only record the ErrorItem without printing a trace.
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
		} catch (UnaceptableCompanyException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("company"));;
		} catch (UnaceptableBankException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("bank"));
		} catch (UnaceptableCardException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("card"));
		} catch (InvalidIntervalException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("interval"));
		} catch (InternalErrorException e) {
			// An internal error is reported under "internalError" instead of a field name.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("internalError"));
		}
		return id;
	}
	
	/**
	 * Checks required fields in a fixed order and stops at the first failure, so only one error is
	 * reported. Address must be non-null; then name, first surname, second surname and document
	 * number must be non-blank after trimming. An address id with name "   " reports "name" and
	 * returns false.
	 */
	@SuppressWarnings("unchecked")
	protected boolean inputTesting (HashMap map) {
		if ((Long) map.get("address") == null) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
			return false;
		} else if (((String) map.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		} else if (((String) map.get("firstSurname")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("firstSurname"));
			return false;
		} else if (((String) map.get("secondSurname")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("secondSurname"));
			return false;
		} else if (((String) map.get("documentNumber")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("documentNumber"));
			return false;
		}
		
		// Clearing on success drops errors left by an earlier attempt, so the form shows none
		// after a valid save.
		ErrorsHandler.clear();
		return true;
	}
}
