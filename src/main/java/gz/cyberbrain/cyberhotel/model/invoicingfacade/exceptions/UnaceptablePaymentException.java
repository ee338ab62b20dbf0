package gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions;

/**
 * Exception que generara en el caso de añadir unos pagos a una caja que no
 * existen.
 */
public class UnaceptablePaymentException extends Exception {

    private static final long serialVersionUID = 1L;

    private Long reference = null;

    /**
     * This extends Exception directly, not ModelException, so handlers that catch ModelException
     * do not catch it.
     */
    public UnaceptablePaymentException(Long reference) {
	super("Payment " + reference + " is not in database.");
	this.reference = reference;
    }

    public Long getReference() {
	return reference;
    }
}
