package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere indicar a una reserva un pagador
 * que no está en la base de datos.
 *
 */
public class UnaceptablePayerException extends ModelException{

	private static final long serialVersionUID = 910310718240512828L;

	private Long payerId;
	
	/**
	 * payerId is not checked; e.g. 8 gives "Payer 8 is not in database." and null gives "Payer
	 * null is not in database."
	 */
	public UnaceptablePayerException(Long payerId){
		super("Payer "+payerId+" is not in database.");
		this.payerId=payerId;
	}
	
	/**
	 * Returns the payerId.
	 */
	public Long getPayerId() {
		return payerId;
	}

}
