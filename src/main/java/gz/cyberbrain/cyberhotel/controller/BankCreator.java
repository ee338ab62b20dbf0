/*
 * Validates a bank form map and, when the name is not blank, asks BankController to create the
 * bank and returns its new id. Otherwise it returns null with a "name" error recorded in
 * ErrorsHandler.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class BankCreator extends SaveAdapter {
	

	public Serializable save(HashMap attributes) {
		Serializable id = null;
		try {
			if (inputTesting(attributes)) {
				id = BankController.createBank((String)attributes.get("name"), (String)attributes.get("logo"));
			}
		} catch (InternalErrorException e) {
			// An internal error is only printed, so id stays null and the caller receives null.
			e.printStackTrace();
		}
		return id;
	}


    protected boolean inputTesting(HashMap attributes) {
        if (((String)attributes.get("name")).trim().equals("")) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("name"));
			return false;
		}
		ErrorsHandler.clear();
		return true;
	}

}
