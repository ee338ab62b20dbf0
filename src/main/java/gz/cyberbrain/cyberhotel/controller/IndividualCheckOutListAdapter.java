package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Manages the list where individual check out snapshots can be made save, find, delete and
 * search.
 * 
 */
public class IndividualCheckOutListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>CheckOutCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // The group check out list uses the same creator; only the request-count filter in load
        // differs.
        return new CheckOutCreator();
    }

    /**
     * Throws an <code>UnsupportedOperationException</code> because its elements cannot
     * be updated.
     * 
     */
    public SaveAdapter getUpdater() {
        // The refusal is recorded before the throw so the interface can explain why updating is
        // refused.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("update"));
        throw new UnsupportedOperationException();
    }

    /**
     * Recovers the elements of the check out list from the data dictionary.
     * <p/>
     * Only the entries with exactly one reservation request are kept.
     * <p/>
     * Returns a vector of elements of TextItem type that will be located inside the list of
     * the editorial interface.
     * 
     */
    public Vector load() {
        Vector aux = new Vector();
        Vector list = new Vector();
        try {
            // Each item id is cast to Long, so any other id type throws ClassCastException.
            aux = CheckOutController.checkOutList();
            for (int i = 0; i < aux.size(); i++) {
                // Exactly one request is required here. The group list requires more than one, so
                // a check out with no requests appears in neither list.
                if ((CheckOutController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() == 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // Items gathered before the failure are returned, so the list may be partial or empty.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Deletion is not supported: registers a delete error and throws an
     * <code>UnsupportedOperationException</code>.
     * 
     */
    public void delete(Serializable id) {
        // Clearing first makes the delete refusal the only error the interface sees.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("delete"));
        throw new UnsupportedOperationException();
    }

    /**
     * Recovers the data of a check out snapshot located in a row of the list of the
     * editorial interface, from the data dictionary.
     * <p/>
     * Returns a map with the data, or an empty map if it could not be recovered.
     * 
     */
    public HashMap find(Serializable id) {
        // An empty map signals either a missing check out or a failed lookup.
        HashMap map = new HashMap();
        try {
            map = CheckOutController.findCheckOut(((Long) id));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return map;
    }
}
