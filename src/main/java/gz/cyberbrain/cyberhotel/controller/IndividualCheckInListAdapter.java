package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnregisteredReservationException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Manages the list where individual check in snapshots can be made save, find, delete and
 * search.
 * 
 */
public class IndividualCheckInListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>CheckInCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // Only check in creation is offered for this list; updating is refused.
        return new CheckInCreator();
    }

    /**
     * Throws an <code>UnsupportedOperationException</code> because its elements cannot
     * be updated.
     * 
     */
    public SaveAdapter getUpdater() {
        // Clearing first makes the update refusal the only recorded error, so no earlier message
        // is shown with it.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("update"));
        throw new UnsupportedOperationException();
    }

    /**
     * Recovers the elements of the check in list from the data dictionary.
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
            // Item ids must be Long values, or the cast below throws ClassCastException.
            aux = CheckInController.checkInList();
            for (int i = 0; i < aux.size(); i++) {
                // Only check ins with exactly one reservation request are kept, so a check in with
                // no requests is left out here.
                if ((CheckInController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() == 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // On failure the items collected so far are returned, possibly none, instead of an
            // exception.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Deletes both the data of a check in snapshot located in a row of the list of the
     * editorial interface, and the entry provided included in the check in list.
     * 
     */
    public void delete(Serializable id) {
        try {
            // Cleared first so that an empty handler afterwards means the delete was not refused
            // for a reservation state.
            ErrorsHandler.clear();
            CheckInController.deleteCheckIn((Long) id);
        } catch (InstanceNotFoundException e) {
            // A missing check in or an internal error is only printed. The handler stays empty, so
            // the interface shows no message for these cases.
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        } catch (FinishedReservationException e) {
            // Each reservation state that blocks the delete maps to its own error key. The handler
            // is cleared again so that key is the only error recorded.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("finishedReservation"));
        } catch (CancelledReservationException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("cancelledReservation"));
        } catch (UnregisteredReservationException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("unregisteredReservation"));
        }
    }

    /**
     * Recovers the data of a check in snapshot located in a row of the list of the
     * editorial interface, from the data dictionary.
     * <p/>
     * Returns a map with the data, or an empty map if it could not be recovered.
     * 
     */
    public HashMap find(Serializable id) {
        // Stays empty when the check in is not found or the lookup fails.
        HashMap map = new HashMap();
        try {
            map = CheckInController.findCheckIn(((Long) id));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return map;
    }
}
