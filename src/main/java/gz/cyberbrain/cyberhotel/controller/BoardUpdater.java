/*
 * Validates a board form map and, when code and description are non-blank, updates the description
 * stored for that code. The code from the map is returned in every case, even when validation or
 * the update failed.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class BoardUpdater extends SaveAdapter {
	

	 public Serializable save(HashMap attributes) {
			try {
				if (inputTesting(attributes)) {
					BoardController.updateBoard((String)attributes.get("code"), (String)attributes.get("description"));
				}	
			} catch (InstanceNotFoundException e) {
				e.printStackTrace();
			} catch (InternalErrorException e) {
				e.printStackTrace();
			}
			// Success is not signalled by the return value. Validation failures leave an error in
			// ErrorsHandler, while update exceptions are only printed.
			return (String)attributes.get("code");
		}


	 protected boolean inputTesting(HashMap attributes) {
			if (((String)attributes.get("code")).trim().equals("")) {
				ErrorsHandler.clear();
				ErrorsHandler.add(new ErrorItem("code"));
				return false;
			}
			if (((String)attributes.get("description")).trim().equals("")) {
				ErrorsHandler.clear();
				ErrorsHandler.add(new ErrorItem("description"));
				return false;
			}
			ErrorsHandler.clear();
			return true;
		}

}
