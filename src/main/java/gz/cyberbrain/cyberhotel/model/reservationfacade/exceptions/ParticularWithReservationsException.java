/*
 * Signals that a particular client cannot be removed because reservations exist for it. The
 * transfer object is stored as passed and returned by getParticular.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no puede eliminarse un particular por
 * tener reservas
 *
 */
public class ParticularWithReservationsException extends ModelException{
	
	private static final long serialVersionUID = -2330643831815023020L;
	
	private ParticularTo particular;

	public ParticularWithReservationsException(ParticularTo particularTo) {
		// The id is read to build the message, so the argument must not be null.
		super("Particular " +particularTo.getId() + " has got reservations.");
		particular=particularTo;
	}
	
	public ParticularTo getParticular(){
		return this.particular;
	}

}
