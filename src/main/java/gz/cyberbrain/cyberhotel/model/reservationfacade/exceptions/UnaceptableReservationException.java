package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere eliminar una reserva
 * pero ésta no es accesible desde la base de datos
 *
 */
public class UnaceptableReservationException extends ModelException {
	
	private static final long serialVersionUID = -1270774773024164666L;
	
	private Long reservationId;
	
	/**
	 * Unlike the ReservationTo-based exceptions, this takes a Long id, so a null argument does not
	 * throw and prints as "null".
	 */
	public UnaceptableReservationException(Long reservationId){
		super("Reservation "+reservationId+" is not in database.");
		this.reservationId=reservationId;
	}
	
	/**
	 * Returns the reservationId.
	 */
	public Long getReservationId() {
		return reservationId;
	}

}
