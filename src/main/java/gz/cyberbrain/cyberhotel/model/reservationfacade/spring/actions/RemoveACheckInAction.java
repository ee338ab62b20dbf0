/*
 * Undoes a reservation's check-in. Reservations whose status is "Pendente", "Anulada" or
 * "Finalizada" are rejected first. Otherwise every owe linked to the reservation is deleted, each
 * room named by its requests is set to "Libre", and the reservation is stored again with status
 * "Pendente". The status checks must run first, because the later steps write through the DAOs one
 * by one and nothing here reverses them. The reservation transfer object is changed in place, so
 * the caller's instance also ends up "Pendente".
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.owe.dao.OweDao;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnregisteredReservationException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

/**
 * A command object: it is built with the reservation and three DAOs, then run through execute. A
 * second execute on the same instance throws UnregisteredReservationException, because the first
 * run leaves the status at "Pendente".
 */
public class RemoveACheckInAction {

// Attributes

    private ReservationTo reservationTo;

    private ReservationDao reservationDao;

    private OweDao oweDao;

    private RoomDao roomDao;

// Constructor

    public RemoveACheckInAction(ReservationTo reservationTo,
            ReservationDao reservationDao, OweDao oweDao, RoomDao roomDao) {
        this.reservationTo = reservationTo;
        this.reservationDao = reservationDao;
        this.oweDao = oweDao;
        this.roomDao = roomDao;
    }

// Methods

    public void execute() throws FinishedReservationException,
            CancelledReservationException, UnregisteredReservationException,
            InstanceNotFoundException, InternalErrorException {

    	// ------------------------------------------------------------------
    	// Se a reservation está pendente enton non se pode facer un check in.
    	// ------------------------------------------------------------------
        
        if(reservationTo.getReservationStatus().equals("Pendente")) 
        {
                // "Pendente" is the status this action writes at the end, so a reservation whose
                // check-in was already removed is rejected here. The status must be non-null,
                // since equals is called on it.
                throw new UnregisteredReservationException(reservationTo);
        }

    	// ------------------------------------------------------------------
    	// Se a reservation está anulada, enton non fai falla borrar check in
    	// pois amosarase o non check in e non procede.
    	// ------------------------------------------------------------------
        
        if(reservationTo.getReservationStatus().equals("Anulada")) 
        {
            throw new CancelledReservationException(reservationTo);
        }

    	// ------------------------------------------------------------------
    	// Se a reservation está finalizada obviamente tamén se borrase o
    	// check in fariase cometendo unha inconsistencia.
    	// ------------------------------------------------------------------

        if(reservationTo.getReservationStatus().equals("Finalizada")) 
        {
            throw new FinishedReservationException(reservationTo);
        }
            
    	// ------------------------------------------------------------------
    	// Eliminamos deudas relacionadas coa reserva.
    	// ------------------------------------------------------------------

        Collection owes = reservationDao.findReservationOwes(reservationTo.getReservationId());

        // The owes collection is read before any deletion, so the loop walks a fixed list of
        // identifiers.
        Iterator iter = owes.iterator();
        
        int removedOwes = 0;
        
        while(iter.hasNext()) 
        {
            // Each element is cast to Short and widened to a Long before lookup; for example,
            // Short 12 becomes Long 12, and the owe found under that id is then removed. Any other
            // element type makes the cast throw ClassCastException.
            oweDao.remove(oweDao.find(new Long(((Short) iter.next()).shortValue())));
            removedOwes++;
        }	
        		
        // ------------------------------------------------------------------
        // Desasignamos as habitacions relacionadas coa reserva, cambiandolle
        // o estado a libre.
        // ------------------------------------------------------------------

        Collection requests = reservationDao.findRequests(reservationTo.getReservationId());
        
        // The same iterator variable is reused for the reservation's requests.
        iter = requests.iterator();
        
        RoomTo updatedRoom = null;
        
        int updatedRooms = 0;
        
        while(iter.hasNext()) 
        {
                // Each request carries a room code, which is looked up to load the full room; a
                // code with no room propagates InstanceNotFoundException.
                updatedRoom = roomDao.find(
                        (((RequestTo) iter.next()).getRoom()));
                // The room becomes "Libre" whatever its previous occupancy status was.
                updatedRoom.setOccupancyStatus("Libre");
                roomDao.update(updatedRoom);
                updatedRooms++;
        }
        	
        // ------------------------------------------------------------------
        // Pasamos a reservation a estado "Pendente".
        // ------------------------------------------------------------------

        reservationTo.setReservationStatus("Pendente");
        
        // Persists the status set just above; without this call only the in-memory object would
        // change.
        reservationDao.update(reservationTo);
    }
}
