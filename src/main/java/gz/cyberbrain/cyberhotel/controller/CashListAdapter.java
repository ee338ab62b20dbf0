/*
 * Supplies the cash list screen with its data and editors. Loading and finding go through
 * CashController, and new and edited records go through a CashCreator or CashUpdater. Deleting is
 * refused.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class CashListAdapter extends ListAdapter {
    @Override
    public SaveAdapter getCreator() {
        return new CashCreator();
    }

    @Override
    public SaveAdapter getUpdater() {
        return new CashUpdater();
    }

    @Override
    public Vector load() {
        // The empty Vector is replaced at once by the controller's list, so the result is whatever
        // cashList returns.
        Vector items = new Vector();
        items = CashController.cashList();
        return items;
    }

    @Override
    public void delete(Serializable id) {
        // The "delete" error item is recorded before the exception, so a caller that catches it
        // can still show a message.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("delete"));
        throw new UnsupportedOperationException();
    }

    @Override
    public HashMap find(Serializable id) {
        HashMap map = new HashMap();

        try {
            // The id must be a Long or the cast throws; if the lookup fails, the empty map created
            // above is returned.
            map = CashController.findCash((Long) id);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

        return map;
    }
}
