/*
 * Connects the payment list screen to PaymentController: it loads the rows, deletes and finds
 * payments by their Long id, and hands out PaymentCreator and PaymentUpdater for the save forms.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class PaymentListAdapter extends ListAdapter {

	public PaymentListAdapter() {
		super();
	}

	@Override
	public SaveAdapter getCreator() {
		return new PaymentCreator();
	}

	@Override
	public SaveAdapter getUpdater() {
		return new PaymentUpdater();
	}

	@Override
	public Vector load() {
		Vector items = new Vector();
		items = PaymentController.paymentList();
		return items;
	}

	@Override
	public void delete(Serializable id) {
		try {
			ErrorsHandler.clear();
			// Errors are cleared first. Not-found and internal failures are only printed, so a
			// failed delete leaves no error item.
			PaymentController.deletePayment( (Long) id );
		}
		catch (InstanceNotFoundException e) { e.printStackTrace(); }
		catch (InternalErrorException e) { e.printStackTrace(); }
	}

	@Override
	public HashMap find(Serializable id) {
		HashMap map = new HashMap();
		try {
			map = PaymentController.findPayment( (Long) id);
		} 
		catch (InstanceNotFoundException e) { e.printStackTrace(); }
		catch (InternalErrorException e) { e.printStackTrace(); }
		
		// Stays the empty map when the lookup throws.
		return map;		
	}

}
