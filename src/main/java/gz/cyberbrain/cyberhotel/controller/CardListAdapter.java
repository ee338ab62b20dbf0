/*
 * Supplies the generic list screen with card data through CardController: CardCreator and
 * CardUpdater for saves, the card panel list, and find and delete by a Long card id.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.CardWithClientsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class CardListAdapter extends ListAdapter {
	
	public SaveAdapter getCreator(){
		return new CardCreator();
	}
	
	public SaveAdapter getUpdater(){
		return new CardUpdater();
	}
	
	public Vector load(){
		Vector list=new Vector();
		try{
            list=CardController.cardList();
        }catch(InternalErrorException e){}
		return list;
	}
	
	/**
	 * A card still held by clients and an internal error are each reported as a "delete" error. A
	 * missing card leaves no error entry.
	 */
	public void delete(Serializable id){
		try {
			CardController.deleteCard((Long) id);
		} catch (InstanceNotFoundException e) {
		}catch (CardWithClientsException e) {
            ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (InternalErrorException e) {
            ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		}
	}
	
	public HashMap find(Serializable id) {
		HashMap map=new HashMap();
		try {
			// Not-found and internal errors are swallowed, so the caller receives the new empty
			// map. On success it receives CardController's shared map instead.
			map=CardController.findCard((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
		}
		return map;
	}
}
