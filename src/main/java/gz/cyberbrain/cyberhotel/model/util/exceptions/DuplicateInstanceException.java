package gz.cyberbrain.cyberhotel.model.util.exceptions;

/**
 * This exceptions is thrown when some piece of code is trying to save (create)
 * some business entity and another exists with the same key (specific for each business entity).
 */
public class DuplicateInstanceException extends InstanceException {

	////////////////////////////////////////////////////////////////
	// Constants -------------------------------------------------
	////////////////////////////////////////////////////////////////
    private static final long	serialVersionUID	= 4223470828214794689L;

	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
    public  DuplicateInstanceException(Object key, String className) {
        super("Duplicate instance", key, className);
    }
}
