package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.address.to.AddressTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when an address still used by a client or an employee is to be deleted.
 */
public class AddressInUseException extends ModelException {

	private static final long serialVersionUID = 8285807602972188364L;

	private AddressTo addressTo;

	public AddressInUseException(AddressTo addressTo) {
		super("Address "+addressTo.getAddressId()+" is used by some client or employee.");
		this.addressTo = addressTo;
	}

	public AddressTo getAddressTo() {
		return this.addressTo;
	}
}
