/*
 * Supplies the generic list screen with bank data through BankController: creator and updater
 * instances for saving, the list of bank panels, deletion by id and lookup by id. Ids are cast to
 * Long, so callers must pass the bank's Long id.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class BankListAdapter extends ListAdapter {
	
	public SaveAdapter getCreator(){
		return new BankCreator();
	}
	
	public SaveAdapter getUpdater(){
		return new BankUpdater();
	}
	
	public Vector load(){
		Vector list=new Vector();
		try{
            // On an internal error the fresh empty Vector is returned and no error is recorded.
            list=BankController.bankList();
        }catch(InternalErrorException e){
        }
		return list;
	}
	
	public void delete(Serializable id){
		try {
			// Only a bank still linked to clients reports a "delete" error. A missing bank or an
			// internal error leaves ErrorsHandler untouched.
			BankController.deleteBank((Long) id);
		} catch (InstanceNotFoundException e) {
		}catch (BankWithClientsException e) {
            ErrorsHandler.clear();
			ErrorsHandler.add(new ErrorItem("delete"));
		} catch (InternalErrorException e) {
		}
	}
	
	public HashMap find(Serializable id) {
		HashMap map=new HashMap();
		try {
			map=BankController.findBank((Long) id);
		} catch (InstanceNotFoundException e) {
		} catch (InternalErrorException e) {
		}
		return map;
	}
}
