package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere realizar una operación con
 * una reserva que está "registrada", es decir un alojamiento
 *
 */
public class RegisteredReservationException extends ModelException {

	private static final long serialVersionUID = -2905435456492280724L;

	private ReservationTo reservationTo;
	
	/**
	 * reservationTo must be non-null because its id is read for the message. getReservation()
	 * returns the same object, not a copy.
	 */
	public RegisteredReservationException(ReservationTo reservationTo) {
		super("Reservation "+reservationTo.getReservationId()+" is registered.");
		this.reservationTo = reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
	
}
