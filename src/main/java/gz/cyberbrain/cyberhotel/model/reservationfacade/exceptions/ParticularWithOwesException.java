package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no se puede borrar un
 * particular porque tiene alojamientos con conceptos
 * que todavía no se han pagado
 *
 */
public class ParticularWithOwesException extends ModelException{
	
	private static final long serialVersionUID = 3513781583352789466L;
	
	private ParticularTo particular;
	
	
	/**
	 * particularTo must not be null: getId() runs inside the super call, so a null argument throws
	 * NullPointerException before the field is assigned.
	 */
	public ParticularWithOwesException(ParticularTo particularTo) {
		super("Particular " + particularTo.getId() + " has got some owes.");
		particular=particularTo;
	}
	
	public ParticularTo getParticular(){
		return this.particular;
	}

}
