/*
 * Validates an edited price type form with the same blank-field checks as PriceTypeCreator and
 * saves it through PriceTypeController.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class PriceTypeUpdater extends SaveAdapter {


	public PriceTypeUpdater() {
		super();
	}

	public Serializable save(HashMap fillInputs) {		
		try {
			if( inputTesting(fillInputs) )
				PriceTypeController.updatePriceType( (String) fillInputs.get("code"), (String) fillInputs.get("description") );
		} 
		catch (InternalErrorException e) { e.printStackTrace(); ErrorsHandler.add( new ErrorItem("code") ); }
		
		// The code is returned whatever happened. After an internal error the list holds just a
		// "code" item, because validation had passed and cleared it.
		return (String) fillInputs.get("code");		
	}

	@Override
	protected boolean inputTesting(HashMap fillInputs) {
		// A blank code fails before the description is looked at.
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
