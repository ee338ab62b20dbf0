package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere actualizar, registrar o eliminar
 * un banco de la base de datos, pero no existe.
 *
 */
public class UnaceptableBankException extends ModelException {
	
	/**
	 * Changing this value makes instances serialized under the current value fail to deserialize.
	 */
	private static final long serialVersionUID = -5807471869266384388L;
	
	private Long bankId;
	
	/**
	 * A null bankId is accepted.
	 */
	public UnaceptableBankException(Long bankId){
		super("Bank "+bankId+" is not in database.");
		this.bankId=bankId;
	}
	
	/**
	 * Returns the bankId.
	 */
	public Long getBankId() {
		return bankId;
	}

}
