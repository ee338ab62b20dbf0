package gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Excepción lanzada cuando no puede darse de baja un cliente
 * por tener facturas emitidas 
 *
 */
public class ClientWithInvoicesException extends ModelException {

	/**
	 * Keep this value unchanged so instances serialized earlier still deserialize with this class.
	 */
	private static final long serialVersionUID = -2292299831448529634L;

	private ClientTo client;
	

	/**
	 * A null clientTo throws NullPointerException on getId().
	 */
	public ClientWithInvoicesException(ClientTo clientTo) {
		super("Client "+clientTo.getId()+" has got some invoices.");
		client=clientTo;
	}
	
	public ClientTo getClient(){
		return this.client;
	}

}
