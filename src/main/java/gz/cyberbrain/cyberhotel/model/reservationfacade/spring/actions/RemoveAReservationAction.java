/*
 * Deletes a reservation together with its requests. Reservations in status "Pendente",
 * "Rexistrada" or "Finalizada" are rejected with RegisteredReservationException. For any other
 * status, each request returned by findRequests is removed through RequestDao, and only then is
 * the reservation itself removed. Deleting the requests first leaves no request pointing at a
 * reservation that no longer exists.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.request.dao.RequestDao;
import gz.cyberbrain.cyberhotel.model.request.to.RequestTo;
import gz.cyberbrain.cyberhotel.model.reservation.dao.ReservationDao;
import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;
import java.util.Iterator;

/**
 * Built with the reservation and its two DAOs, then run through execute.
 */
public class RemoveAReservationAction {

// Private attributes

    private ReservationTo reservationTo;

    private ReservationDao reservationDao;

    private RequestDao requestDao;

// Constructor

    public RemoveAReservationAction(ReservationTo reservationTo,
            ReservationDao reservationDao, RequestDao requestDao) {
        this.reservationTo = reservationTo;
        this.requestDao = requestDao;
        this.reservationDao = reservationDao;
    }

// Methods

    public void execute() throws RegisteredReservationException,
            InternalErrorException {

    	// ------------------------------------------------------------------
    	// Non se poden borrar reservas pendentes, rexistradas
    	// (RESERVA+FICHA) nin finalizadas.
    	// ------------------------------------------------------------------
        
        if(reservationTo.getReservationStatus().equals("Pendente")) 
        {
            // All three rejected statuses raise the same exception type, so callers cannot tell
            // them apart by type alone; the status is still available from the reservation passed
            // into it.
            throw new RegisteredReservationException(reservationTo);
        }
        
        if(reservationTo.getReservationStatus().equals("Rexistrada")) 
        {
            throw new RegisteredReservationException(reservationTo);
        }

        if(reservationTo.getReservationStatus().equals("Finalizada")) 
        {
            throw new RegisteredReservationException(reservationTo);
        }

        // ------------------------------------------------------------------
        // Eliminamos os requests da reserva.
        // ------------------------------------------------------------------
         
        Collection requests = reservationDao.findRequests(reservationTo.getReservationId());
        
        // The requests are fetched once, before any removal, so the loop works on that snapshot.
        Iterator iter = requests.iterator();
        
        int removedRequests = 0;
        
        // ------------------------------------------------------------------
		// Se queremos borrar unha reserva temos que primeiro borrar os
		// requests que teña asociados.
        // ------------------------------------------------------------------
        
        while(iter.hasNext()) 
        {
            // Each element is cast to RequestTo and passed whole to the DAO.
            requestDao.remove(((RequestTo) iter.next()));
            removedRequests++;
		}
        
        // Runs only after every request has been removed; if a removal throws, the reservation
        // stays.
        reservationDao.remove(reservationTo);
    }
}
