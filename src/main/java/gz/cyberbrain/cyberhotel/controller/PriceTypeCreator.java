/*
 * Validates a price type form and creates the price type through PriceTypeController, returning
 * its code as the id.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class PriceTypeCreator extends SaveAdapter {


	public PriceTypeCreator() {
		super();
	}

	public Serializable save(HashMap fillInputs) {
		Serializable id = null;
		
		try {
			if( inputTesting(fillInputs) )
				id = PriceTypeController.createPriceType( (String) fillInputs.get("code"),(String) fillInputs.get("description") );
		} 
		catch (InternalErrorException e) { e.printStackTrace(); }

		// Null when validation fails or an internal error is caught. The internal error is only
		// printed and leaves the list as inputTesting cleared it.
		return id;
	}

	@Override
	protected boolean inputTesting(HashMap fillInputs) {
		// Code is checked before description, so when both are blank only "code" is reported. Text
		// made only of spaces counts as blank.
		if ( ((String) fillInputs.get("code")).trim().equals("") ) {
			ErrorsHandler.clear();
			ErrorsHandler.add( new ErrorItem("code") );
			return false;
		}
		else if ( ((String) fillInputs.get("description")).trim().equals("") ){
			ErrorsHandler.clear();
			ErrorsHandler.add( new ErrorItem("description") );
			return false;

		}
		
		else {
			ErrorsHandler.clear();
			return true;
		}
	}



}
