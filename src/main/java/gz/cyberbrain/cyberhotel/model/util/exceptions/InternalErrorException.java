package gz.cyberbrain.cyberhotel.model.util.exceptions;

/**
 * This exception wraps any unexpected error (data access, configuration...) so that callers only
 * see this project's exceptions. The original exception is kept as the cause.
 */
public class InternalErrorException extends ModelException {

	////////////////////////////////////////////////////////////////
	// Constants -------------------------------------------------
	////////////////////////////////////////////////////////////////
    private static final long	serialVersionUID	= -4476528396412095517L;

	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
    public InternalErrorException(Exception cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
