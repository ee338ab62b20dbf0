package gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Exception que generara en el caso de usar una anotación que ya está
 * facturada.
 */
@SuppressWarnings("serial")
public class UnaceptableOweException extends ModelException {

    private static final long serialVersionUID = 1L;

    private Long oweNumber = null;

    /**
     * Carries the number of the owe that is already billed. The number is kept for callers and
     * also embedded in the message.
     */
    public UnaceptableOweException(Long oweNumber) {
	super("Owe " + oweNumber + " is billed.");
	this.oweNumber = oweNumber;
    }

    public Long getOweNumber() {
	return oweNumber;
    }
}
