package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a bank that some client uses is to be deleted.
 */
public class BankWithClientsException extends ModelException {

	private static final long serialVersionUID = 6732514409114822103L;

	private BankTo bankTo;

	public BankWithClientsException(BankTo bankTo) {
		super("Bank "+bankTo.getBankId()+" has got some clients.");
		this.bankTo = bankTo;
	}

	public BankTo getBankTo() {
		return this.bankTo;
	}
}
