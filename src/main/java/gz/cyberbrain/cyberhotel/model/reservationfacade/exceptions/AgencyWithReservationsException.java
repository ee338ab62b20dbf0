package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no se puede donar de baja
 * una agendia porque tiene reservas
 *
 */
public class AgencyWithReservationsException extends ModelException {
	
	private static final long serialVersionUID = 5379945210601887822L;
	
	private AgencyTo agency;
	
	/**
	 * agencyTo must not be null: its id is read here, so a null argument throws
	 * NullPointerException instead of building this exception.
	 */
	public AgencyWithReservationsException(AgencyTo agencyTo) {
		super("Agency " +agencyTo.getId()+ " has got reservations.");
		agency=agencyTo;
	}
	
	
	public AgencyTo getAgency(){
		return this.agency;
	}
}
