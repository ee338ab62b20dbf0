package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eliminar
 * un empleado de la base de datos, pero no existe.
 *
 */
public class UnaceptableEmployeeException extends ModelException {
	
	/**
	 * Keep this value fixed so previously serialized instances still deserialize.
	 */
	private static final long serialVersionUID = 4640332031152173793L;
	
	private Long employeeId;
	
	/**
	 * A null employeeId is stored as is and printed as "null".
	 */
	public UnaceptableEmployeeException(Long employeeId){
		super("Employee "+employeeId+" is not in database.");
		this.employeeId=employeeId;
	}
	
	/**
	 * Returns the employeeId.
	 */
	public Long getEmployeeId() {
		return employeeId;
	}

}
