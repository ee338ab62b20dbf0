/*
 * Save strategy that creates a new agency from a map of form values keyed by field name. save
 * validates the map through inputTesting, then casts each value for AgencyController.createAgency
 * and returns the new client id. A validation failure or a rejected address, bank or card leaves
 * one ErrorItem in ErrorsHandler and a null result.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Estrategia adoptada para guardar creando una agencia.
 */
public class AgencyCreator extends SaveAdapter {

	@Override
	public Serializable save(HashMap map) {
		// Stays null when validation fails or any exception is caught, so a null result means no
		// agency was created.
		Serializable id = null;
		try {
			if (inputTesting(map)) {
				id = AgencyController.createAgency((Long) map.get("address"),
						(String) map.get("street"), (String) map
								.get("dwellingPlace"), (String) map
								.get("phone1"), (String) map.get("phone2"),
						(String) map.get("fax"),
						(String) map.get("email"), (String) map.get("web"),
						(Long) map.get("bank"),
						(Long) map.get("card"), (String) map.get("notes"),
						(String) map.get("cif"), (String) map.get("name"),
						(String) map.get("contact"), (String) map
								.get("payMode"), (String) map
								.get("accountNumber"),
						(String) map.get("cardNumber"));
			}
		} catch (InvalidPayModeException ex) {
			// A pay-mode rejection is only printed and adds no error item, so ErrorsHandler stays
			// as inputTesting left it after passing, which is empty.
			ex.printStackTrace();
		} catch (UnaceptableAddressException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
		} catch (UnaceptableBankException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("bank"));
		} catch (UnaceptableCardException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("card"));
		} catch (InternalErrorException ex) {
			ex.printStackTrace();
		}
		return id;
	}

	/**
	 * Verificación de los datos de una agencia.
	 */
	@Override
	protected boolean inputTesting(HashMap map) {
		// Checks run in the order address, name, cif and stop at the first failure; for example, a
		// blank name together with a blank cif reports only "name". Values are trimmed first, so "
		// " counts as blank.
		if ((Long) map.get("address") == null) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("address"));
			return false;
		} else if (((String) map.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		} else if (((String) map.get("cif")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("cif"));
			return false;
		} else {
			// Clearing on success removes errors left from an earlier attempt.
			ErrorsHandler.clear();
			return true;
		}
	}

}
