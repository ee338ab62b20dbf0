package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no puede borrarse un cliente por tener
 * reservas en las que es pagador
 *
 */
public class ClientPayerException extends ModelException{
	
	private static final long serialVersionUID = -5759241761136329174L;
	
	private ClientTo client;

	/**
	 * clientTo must be non-null, because getId() runs before the field is set. getClient() returns
	 * the same instance that was passed in.
	 */
	public ClientPayerException(ClientTo clientTo) {
		super("Client " + clientTo.getId() + " has got some reservations for pay.");
		this.client=clientTo;
	}
	
	public ClientTo getClient(){
		return this.client;
	}

}
