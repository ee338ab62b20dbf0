/*
 * List adapter that plugs agencies into the generic list handling: it supplies AgencyCreator and
 * AgencyUpdater as save strategies and maps load, delete and find onto AgencyController.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.AgencyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Controlador para acceder a la lista de agencias. 
 */

public class AgencyListAdapter extends ListAdapter {

	@Override
	public SaveAdapter getCreator() {
		// A new creator is built on each call; it has no fields, so no state carries over between
		// saves.
		return new AgencyCreator();
	}

	@Override
	public SaveAdapter getUpdater() {
		return new AgencyUpdater();
	}

	@Override
	public Vector load() {
		// Starts empty, so an internal error gives an empty list rather than null.
		Vector list = new Vector();
		try {
			list = AgencyController.agencyList();
		} catch (InternalErrorException e) {
		}
		return list;
	}

	/**
	 * The id must be a Long. Reservations, payer status and invoices all produce the same "delete"
	 * error item, as do internal errors. Not-found errors add no error item.
	 */
	@Override
	public void delete(Serializable id) {
		try {
			AgencyController.deleteAgency((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (AgencyWithReservationsException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ClientPayerException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (ClientWithInvoicesException ex) {
			ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		}
	}

	@Override
	public HashMap find(Serializable id) {
		// An empty map is returned when the agency is missing or an internal error occurs; on
		// success the result is the controller's shared attribute map, which later lookups
		// overwrite.
		HashMap map = new HashMap();
		try {
			map = AgencyController.findAgency((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
		}
		return map;
	}

}
