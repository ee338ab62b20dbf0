package gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Exception que generara en el caso de que el cliente de una factura no esté
 * en la persistencia.
 */
@SuppressWarnings("serial")
public class UnaceptablePayerException extends ModelException {

    private static final long serialVersionUID = 1L;

    private Long payerId = null;

    /**
     * Carries the payer id that had no client record, so the caller can report it. The id also
     * appears in the message.
     */
    public UnaceptablePayerException(Long payerId) {
	super("Payer " + payerId + " is not in database.");
	this.payerId = payerId;
    }

    public Long getPayerId() {
	return payerId;
    }
}
