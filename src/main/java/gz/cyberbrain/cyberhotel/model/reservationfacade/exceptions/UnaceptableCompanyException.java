package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eliminar
 * una empresa de la base de datos, pero no existe
 *
 */
public class UnaceptableCompanyException extends ModelException {
	
	private static final long serialVersionUID = 5536384221489383534L;
	
	private Long companyId;
	
	/**
	 * companyId is only concatenated, never dereferenced, so null yields "Company null is not in
	 * database." rather than NullPointerException.
	 */
	public UnaceptableCompanyException(Long companyId){
		super("Company "+companyId+" is not in database.");
		this.companyId=companyId;
	}
	
	/**
	 * Returns the companyId.
	 */
	public Long getCompanyId() {
		return companyId;
	}

}
