package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eleminar una
 * agencia de la base de datos, pero no existe.
 *
 */
public class UnaceptableAgencyException extends ModelException {
	
	private static final long serialVersionUID = 6787282224184242931L;
	
	private Long agencyId;
	
	/**
	 * Example: agencyId 3 gives "Agency 3 is not in database." A null id is accepted and printed
	 * as "null".
	 */
	public UnaceptableAgencyException(Long agencyId){
		super("Agency "+agencyId+" is not in database.");
		this.agencyId=agencyId;
	}
	
	/**
	 * Returns the agencyId.
	 */
	public Long getAgencyId() {
		return agencyId;
	}

}
