package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.reservation.to.ReservationTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se ha querido realizar cierta operación
 * sobre una reservas pero algunas de ellas no tienen
 * la misma hora de entrada o de salida.
 *
 */
public class DifferentDayException extends ModelException {
	
	/**
	 * Changing this value stops previously serialized instances from deserializing.
	 */
	private static final long serialVersionUID = -8213587537086221348L;
	
	private ReservationTo reservationTo;
	
	/**
	 * Needs a non-null reservation, whose id is read into the message. The getter returns that
	 * same object.
	 */
	public DifferentDayException(ReservationTo reservationTo) {
		super("Days of reservation "+reservationTo.getReservationId()+" are different.");
		this.reservationTo = reservationTo;
	}
	
	public ReservationTo getReservation(){
		return this.reservationTo;
	}
	
	
	
	
}
