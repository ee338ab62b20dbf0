package gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Exception que genera en el caso de una operación a hacer sobre una
 * recepción, pero la recepción estar cerrada
 */
@SuppressWarnings("serial")
public class ClosedPaymentException extends ModelException {

    private static final long serialVersionUID = 1L;
    private Long reference = null;

    /**
     * Keeps the payment reference for callers and also embeds it in the message. A missing
     * reference shows as "null".
     */
    public ClosedPaymentException(Long reference) {
	super("Payment " + reference + " is closed.");
	this.reference = reference;
    }

    public Long getReference() {
	return reference;
    }
}
