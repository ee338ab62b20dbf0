/*
 * Adapts check-ins to the ListAdapter operations but shows only group check-ins, those with more
 * than one reservation request. Creation goes through CheckInCreator and updating is refused.
 * delete and find pass Long ids to CheckInController, and reservation-state failures are reported
 * through ErrorsHandler.
 */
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

public class GroupCheckInListAdapter extends ListAdapter {
    
    public SaveAdapter getCreator() {
        return new CheckInCreator();
    }
    
    public SaveAdapter getUpdater() {
        // The "update" item is already in ErrorsHandler when the exception leaves, so a caller
        // that catches it finds the reason there.
        ErrorsHandler.clear();
        ErrorsHandler.add(new ErrorItem("update"));
        throw new UnsupportedOperationException();
    }
    
    public Vector load() {
        Vector aux = new Vector();
        Vector list = new Vector();
        try {
            aux = CheckInController.checkInList();
            // keep only check-ins with more than one reservation request
            for(int i=0; i<aux.size(); i++){
                // Each listed check-in costs one more reservationRequests call. For example,
                // check-ins with 1, 3 and 2 requests yield the second and third, in list order. An
                // InternalErrorException from the controller stops the loop and returns the items
                // kept so far.
                if(CheckInController.reservationRequests((Long)((TextItem)aux.elementAt(i)).getId()).size()>1)
                    list.add(aux.elementAt(i));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    public void delete(Serializable id) {
        try {
            // Cleared first so that a successful delete, or a not-found or internal error that is
            // only printed, leaves ErrorsHandler empty. Each reservation-state handler below
            // leaves a single item.
            ErrorsHandler.clear();
            CheckInController.deleteCheckIn((Long) id);
        } catch(InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        } catch (FinishedReservationException e) {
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
    
    public HashMap find(Serializable id) {
        // An empty map is returned when the check-in is missing or the facade fails, after the
        // trace is printed.
        HashMap map = new HashMap();
        try {
            map = CheckInController.findCheckIn((Long) id);
        } catch(InstanceNotFoundException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return map;
    }
}
