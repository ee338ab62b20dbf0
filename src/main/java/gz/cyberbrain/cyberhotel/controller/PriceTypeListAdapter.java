/*
 * Connects the price type list screen to PriceTypeController, using the String code as each item's
 * id and handing out PriceTypeCreator and PriceTypeUpdater for the edit forms. Loading and
 * deleting translate controller exceptions here, while find leaves error reporting to the
 * controller.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeTariffiedException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class PriceTypeListAdapter extends ListAdapter {



	@Override
	public SaveAdapter getCreator() {
		return new PriceTypeCreator();
	}

	@Override
	public SaveAdapter getUpdater() {
		return new PriceTypeUpdater();
	}

	@Override
	public Vector load() {
		Vector list = new Vector();
		try {
			// An internal error is swallowed and the empty Vector made above is returned, so the
			// screen shows no rows and no error item.
			list = PriceTypeController.priceTypeList();
		} 
		catch (InternalErrorException e) { }
		return list;
	}

	@Override
	public void delete(Serializable id) {
		// Tariffied and in-use refusals both map to the same "delete" item. Internal errors also map
		// to it; not-found errors are swallowed. Errors are not cleared on success here.
		try {
			PriceTypeController.deletePriceType( (String) id );
		} 
		catch (PriceTypeTariffiedException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("delete") ); }
		catch (PriceTypeInUseException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("delete") ); }
		catch (InstanceNotFoundException e) { }
		catch (InternalErrorException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("delete") ); }
	}

	@Override
	public HashMap find(Serializable id) {
		HashMap map = new HashMap();
		// Any lookup failure is already recorded in ErrorsHandler by the controller, which also
		// returns its shared map rather than a new one.
		map = PriceTypeController.findPriceType( (String) id);
		return map;
	}

}
