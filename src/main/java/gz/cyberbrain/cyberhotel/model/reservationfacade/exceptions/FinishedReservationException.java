package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere modificar algún
 * dato de una reserva terminada o se intenta realizar
 * alguna operación que no proceda con ella
 *
 */
public class FinishedReservationException extends ModelException {

	private static final long serialVersionUID = -2289177726915446116L;
	
	private ReservationTo reservationTo;
	
	/**
	 * Example: reservation id 42 gives "Reservation 42 is finished." The id is read immediately,
	 * so passing null throws NullPointerException here.
	 */
	public FinishedReservationException(ReservationTo reservationTo) {
		super("Reservation "+reservationTo.getReservationId()+" is finished.");
		this.reservationTo = reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
	
	
	
}
