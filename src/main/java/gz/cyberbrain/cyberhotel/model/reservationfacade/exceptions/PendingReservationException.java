/*
 * Signals that an operation was refused because the reservation is still pending. The reservation
 * transfer object is kept for whoever catches the exception.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere realizar ciertas operaciones
 * sobre una reserva pendiente.
 *
 */
public class PendingReservationException extends ModelException {
	
	private static final long serialVersionUID = -7050485447471443040L;
	
	private ReservationTo reservationTo;
	
	public PendingReservationException(ReservationTo reservationTo) {
		// With reservation id 12 the message reads "Reservation 12 is pending.", and a null
		// argument throws before the field is set.
		super("Reservation "+reservationTo.getReservationId()+" is pending.");
		this.reservationTo = reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
	
	
	
}
