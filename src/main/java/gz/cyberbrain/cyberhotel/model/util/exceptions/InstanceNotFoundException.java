package gz.cyberbrain.cyberhotel.model.util.exceptions;

/**
 * This exception is thrown while some code try to recover some business entity by
 * it's unique key and there are no instances to that key.
 */
public class InstanceNotFoundException extends InstanceException {

	////////////////////////////////////////////////////////////////
	// Constants -------------------------------------------------
	////////////////////////////////////////////////////////////////
    private static final long	serialVersionUID	= 5495119637839144171L;

	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
    public  InstanceNotFoundException(Object key, String className) {
        super("Instance not found", key, className);
    }
}
