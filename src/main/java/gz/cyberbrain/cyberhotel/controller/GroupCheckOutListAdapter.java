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
 * Manages the list where group check out snapshots can be made save, find, delete and
 * search.
 * 
 */
public class GroupCheckOutListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>CheckOutCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // Group and individual check out lists share this creator; only load decides which list an
        // entry appears in.
        return new CheckOutCreator();
    }

    /**
     * Throws an <code>UnsupportedOperationException</code> because its elements cannot
     * be updated.
     * 
     */
    public SaveAdapter getUpdater() {
        // Clearing first leaves the update refusal as the only recorded error, so the interface
        // does not show a stale message from an earlier action.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("update"));
        throw new UnsupportedOperationException();
    }

    /**
     * Recovers the elements of the check out list from the data dictionary.
     * <p/>
     * Only the entries with more than one reservation request are kept.
     * <p/>
     * Returns a vector of elements of TextItem type that will be located inside the list of
     * the editorial interface.
     * 
     */
    public Vector load() {
        Vector aux = new Vector();
        Vector list = new Vector();
        try {
            // Each item id must be a Long, or the cast throws ClassCastException.
            aux = CheckOutController.checkOutList();
            for (int i = 0; i < aux.size(); i++) {
                // Only entries with two or more reservation requests are kept. The individual list
                // keeps exactly one, so an entry with no requests appears in neither list.
                if ((CheckOutController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() > 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // The entries gathered before the failure are still returned, so the caller gets a
            // partial or empty list instead of an exception.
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
        // The error is recorded before the throw so the caller can report why the delete was
        // refused.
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
        // Stays empty when the check out is not found or the lookup fails. Callers cannot tell
        // these cases apart.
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
