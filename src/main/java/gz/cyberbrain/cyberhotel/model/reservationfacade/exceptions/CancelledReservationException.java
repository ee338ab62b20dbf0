/*
 * Signals that an operation was refused because the given reservation is cancelled. The message is
 * built from the reservation's id, and the transfer object is kept so a handler can read it back
 * through getReservation.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere realizar ciertas operaciones
 * sobre una reserva cancelalada
 *
 */
public class CancelledReservationException extends ModelException {
	
	private static final long serialVersionUID = -3489947087917263210L;
	
	private ReservationTo reservationTo;
	
	public CancelledReservationException(ReservationTo reservationTo) {
		// The id is read before the field is assigned, so a null argument fails here with a
		// NullPointerException.
		super("Reservation "+reservationTo.getReservationId()+" is cancelled.");
		this.reservationTo = reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
	
	
	
}
