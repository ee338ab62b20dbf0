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
 * Manages the list where pending individual reservation snapshots can be made save, find, delete and
 * search.
 * 
 */
public class IndividualPendingReservationListAdapter extends ListAdapter {

    /**
     * Returns an adapter of subclass <code>ReservationCreator</code>.
     * 
     */
    public SaveAdapter getCreator() {

        // Pending and registered, group and individual reservation lists all share this creator.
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
            // Item ids are cast to Long below. Other id types throw ClassCastException.
            aux = ReservationController.unregisteredReservations();
            for (int i = 0; i < aux.size(); i++) {
                // Keeps only reservations with exactly one request. The group pending list takes
                // more than one, so a reservation with no requests is shown by neither list.
                if ((ReservationController.reservationRequests(((Long) ((TextItem) aux.elementAt(i))
                        .getId()))).size() == 1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            // Returns the items collected before the failure, possibly none, rather than passing
            // the exception on.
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
            // Cleared first so that after the call the handler holds an error only when the delete
            // was refused.
            ErrorsHandler.clear();
            ReservationController.deleteReservation((Long) id);
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (RegisteredReservationException e) {
            // Deleting a registered reservation is refused and reported. Not-found and internal
            // errors are only printed and leave no error for the interface.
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
