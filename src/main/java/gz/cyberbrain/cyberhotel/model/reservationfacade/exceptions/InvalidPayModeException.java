package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando se quiere crear o editar un cliente
 * con un modo de pago no válido
 *
 */
public class InvalidPayModeException extends ModelException {
	
	private static final long serialVersionUID = -8886081499670203286L;
	
	private String payMode;
	
	/**
	 * The value is quoted in the message, e.g. "X" gives "Pay mode 'X' is not valid."; null
	 * appears as 'null'.
	 */
	public InvalidPayModeException(String payMode) {
		super("Pay mode '"+payMode+"' is not valid.");
		this.payMode=payMode;
	}
	
	/**
	 * Returns the payMode.
	 * @return El payMode no válido
	 */
	public String getPayMode() {
		return payMode;
	}

}
