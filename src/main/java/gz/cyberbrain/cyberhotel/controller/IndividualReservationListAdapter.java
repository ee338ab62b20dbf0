package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * Manages the list where individual reservation snapshots can be made save, find, delete and
 * search.
 * 
 */
public class IndividualReservationListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>ReservationCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // Shared with the group and pending reservation lists.
        return new ReservationCreator();
    }

    /**
     * Returns an <code>ReservationUpdater</code> adapter allowing the edition of a
     * reservation.
     * 
     */
    public SaveAdapter getUpdater() {
        return new ReservationUpdater();
    }

    /**
     * Recovers the elements of the reservation list from the data dictionary.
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
            // Each item id must be a Long for the request lookup, or the cast throws
            // ClassCastException.
            aux = ReservationController.reservationList();
            for (int i = 0; i < aux.size(); i++) {
                // Only reservations with exactly one request are kept. The group list keeps more
                // than one, so a reservation with no requests is in neither list.
                if ((ReservationController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() == 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // A failure midway returns the entries gathered so far, possibly none.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Deletes both the data of a reservation snapshot located in a row of the list of the
     * editorial interface, and the entry provided included in the reservation list.
     * 
     */
    public void delete(Serializable id) {
        try {
            // Cleared before the call so any error present afterwards comes from this delete.
            ErrorsHandler.clear();
            ReservationController.deleteReservation((Long) id);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (RegisteredReservationException e) {
            // Only the registered-reservation refusal is reported. Not-found and internal errors
            // are printed and leave the handler empty.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recovers the data of a reservation snapshot located in a row of the list of the
     * editorial interface, from the data dictionary.
     * <p/>
     * Returns a map with the data, or an empty map if it could not be recovered.
     * 
     */
    public HashMap find(Serializable id) {
        // An empty map is returned for both a missing reservation and an internal error.
        HashMap map = new HashMap();
        try {
            map = ReservationController.findReservation(((Long) id));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return map;
    }
}
