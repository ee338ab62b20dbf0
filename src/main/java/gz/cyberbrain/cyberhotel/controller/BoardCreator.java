/*
 * Validates a board form map and creates the board through BoardController when both "code" and
 * "description" are non-blank, returning the new code. Otherwise it returns null.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class BoardCreator extends SaveAdapter {
	

	 public Serializable save(HashMap attributes) {
			Serializable id = null;
			try {
				if (inputTesting(attributes)) {
					id = BoardController.createBoard((String)attributes.get("code"), (String)attributes.get("description"));
				}	
			} catch (InternalErrorException e) {
				e.printStackTrace();
			}
			return id;
		}


	 protected boolean inputTesting(HashMap attributes) {
			// Checks run in order and each clears earlier errors, so only the first blank field is
			// reported. For example, code "" with description "" yields just a "code" error.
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
