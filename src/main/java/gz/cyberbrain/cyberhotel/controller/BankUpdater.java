/*
 * Validates a bank form map and, if the name is not blank, updates the bank identified by its "id"
 * entry. The id from the map is returned whether or not the update ran.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class BankUpdater extends SaveAdapter {
	

	public Serializable save(HashMap attributes) {
		try {
			if (inputTesting(attributes)) {
				BankController.updateBank((Long)attributes.get("id"), (String)attributes.get("name"), (String)attributes.get("logo"));
			}	
		} catch (InternalErrorException e) {
			e.printStackTrace();
			// Added without clearing, so this "id" error joins what inputTesting left, and on this
			// path that is an empty list because validation had just passed.
			ErrorsHandler.add(new ErrorItem("id"));
		}
		return (Long)attributes.get("id");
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
