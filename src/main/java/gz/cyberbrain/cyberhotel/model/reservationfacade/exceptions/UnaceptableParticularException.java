package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eliminar
 * un particular de la base de datos, pero no existe.
 *
 */
public class UnaceptableParticularException extends ModelException {
	
	private static final long serialVersionUID = 4156000317164301048L;
	
	private Long particularId;
	
	/**
	 * This takes a bare id rather than a ParticularTo, so nothing is dereferenced and a null id
	 * prints as "null".
	 */
	public UnaceptableParticularException(Long particularId){
		super("Particular "+particularId+" is not in database.");
		this.particularId=particularId;
	}
	
	/**
	 * Returns the particularId.
	 */
	public Long getParticularId() {
		return particularId;
	}

}
