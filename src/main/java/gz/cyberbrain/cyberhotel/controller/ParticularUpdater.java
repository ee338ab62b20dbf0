/*
 * Validates the edit-particular form and, if it passes, updates the existing particular through
 * ParticularController. As in creation, the outcome goes to ErrorsHandler as a single ErrorItem
 * for the first problem found, and an unknown id is also caught and reported. save returns the
 * form's own id whatever happened, so callers must check ErrorsHandler to learn whether the update
 * succeeded.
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
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Particular update controller. 
 *
 */
public class ParticularUpdater extends SaveAdapter {
	
	@SuppressWarnings("unchecked")
	public Serializable save (HashMap map) {
		try {
			if (inputTesting(map)) {
				// The "id" key must hold the Long of the record being edited; the other keys are
				// cast as in ParticularCreator.
				ParticularController.updateParticular((Long) map.get("id"), 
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
			// TODO Invalid sex.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("sex"));
		} catch (InvalidDocumentTypeException e) {
			// TODO Invalid document type.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("documentType"));
		} catch (InvalidPayModeException e) {
			// TODO Invalid payment mode.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("payMode"));
		} catch (UnaceptableAddressException e) {
			// Rejected references and a bad date interval only record the ErrorItem, without a
			// trace.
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
		} catch (InstanceNotFoundException e) {
			// TODO Instance not found.
			e.printStackTrace();
			// An id that no longer matches a particular is reported under the "id" key.
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("id"));
		} catch (InternalErrorException e) {
			// TODO Internal error.
			e.printStackTrace();
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("internalError"));
		}
		// Returned even when validation or the update failed; if the map has no "id" key this is
		// null.
		return (Long) map.get("id");
	}
	
	/**
	 * Same checks as ParticularCreator.inputTesting except that address is not required. Name,
	 * first surname, second surname and document number must be non-blank after trimming, checked
	 * in that order, and only the first failure is reported. Name "N" with first surname ""
	 * reports "firstSurname" and returns false.
	 */
	@SuppressWarnings("unchecked")
	protected boolean inputTesting (HashMap map) {
		if (((String) map.get("name")).trim().equals("")) {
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
		
		// Success clears the list so errors from an earlier attempt are not shown.
		ErrorsHandler.clear();
		return true;
	}
}
