/*
 * Plugs particulars into the generic list screen. It supplies the creator and updater used for
 * saving, loads the list from ParticularController, and wraps delete and find so that facade
 * exceptions become ErrorsHandler entries or silent fallbacks.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithOwesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithReservationsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Particular list adapter.
 *
 */
public class ParticularListAdapter extends ListAdapter {

	public SaveAdapter getCreator() {
		return new ParticularCreator();
	}

	public SaveAdapter getUpdater() {
		return new ParticularUpdater();
	}

	public Vector load() {
		Vector list = new Vector();
		// The result is the TextItem vector from particularList, which is empty if the facade
		// failed.
		list = ParticularController.particularList();
		return list;
	}

	/**
	 * All four refusal reasons produce the same "delete" error item. An internal error produces the
	 * same "delete" error item as well; a not-found error leaves ErrorsHandler untouched.
	 */
	public void delete(Serializable id) {
		try {
			// The id must be a Long; refusals from the facade are reported as described above.
			ParticularController.deleteParticular((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ParticularWithOwesException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ParticularWithReservationsException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ClientPayerException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ClientWithInvoicesException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		}
	}

	public HashMap find(Serializable id) {
		HashMap map = new HashMap();
		try {
			// If the lookup fails, the empty map made above is returned, so callers get no fields
			// instead of an exception. On success the map is the controller's shared instance.
			map = ParticularController.findParticular((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
		}
		return map;
	}
}
