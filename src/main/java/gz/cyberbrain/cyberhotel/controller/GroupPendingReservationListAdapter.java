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
 * Manages the list where pending group reservation snapshots can be made save, find, delete and
 * search.
 * 
 */
public class GroupPendingReservationListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>ReservationCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // Pending and registered reservation lists, group and individual, all use this same
        // creator.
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
     * Recovers the elements of the unregistered reservation list from the data dictionary.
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
            // Item ids must be Long values, or the cast in the loop throws ClassCastException.
            aux = ReservationController.unregisteredReservations();
            for (int i = 0; i < aux.size(); i++) {
                // Keeps entries with two or more requests. The individual pending list keeps
                // exactly one, so an entry with no requests is in neither list.
                if ((ReservationController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() > 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // Items collected before the failure are returned, so the list may be partial or
            // empty.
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
            // Cleared first so that an empty handler after this call means no refusal was
            // recorded.
            ErrorsHandler.clear();
            ReservationController.deleteReservation((Long) id);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (RegisteredReservationException e) {
            // A registered reservation cannot be deleted here. Only this case leaves an error for
            // the interface; not-found and internal errors are only printed.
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
        // Stays empty when the reservation is missing or the lookup fails.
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
