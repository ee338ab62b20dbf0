package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere realizar una operación con
 * una reserva que no está "registrada", es decir que no es un checkin
 *
 */
public class UnregisteredReservationException extends ModelException {

	private static final long serialVersionUID = 8135590621763341372L;

	private ReservationTo reservationTo;
	
	public UnregisteredReservationException(ReservationTo reservationTo) {
		// The message uses the reservation's string form, not its id, so it depends on
		// ReservationTo.toString(). A null argument gives "Reservation null is not a check-in."
		// without throwing.
		super("Reservation "+reservationTo+" is not a check-in.");
		this.reservationTo=reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
}
