/*
 * Signals that a company cannot be removed while it still has reservations, and carries the
 * company's transfer object for the code that catches it.
 */
package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no puede eliminarse una compañia por
 * tener reservas
 *
 */
public class CompanyWithReservationsException extends ModelException{

	private static final long serialVersionUID = -2196987295017911336L;
	
	private CompanyTo company;
	
	public CompanyWithReservationsException(CompanyTo companyTo) {
		// The message embeds the company id: an id of 7 gives "Company 7 has got reservations." A
		// null argument fails at this step.
		super("Company " + companyTo.getId() + " has got reservations.");
		this.company= companyTo;
	}
	
	
	public CompanyTo getCompany(){
		return this.company;
	}
	
}
