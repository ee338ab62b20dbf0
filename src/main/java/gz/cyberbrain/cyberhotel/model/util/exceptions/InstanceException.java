package gz.cyberbrain.cyberhotel.model.util.exceptions;

/**
 * Common part of the exceptions about one business entity instance, told by its key and its
 * class name.
 */
public abstract class InstanceException extends ModelException {

	////////////////////////////////////////////////////////////////
	// Constructors ----------------------------------------------
	////////////////////////////////////////////////////////////////
    protected InstanceException(String specificMessage, Object key, String className) {
        super(specificMessage + " (key = '" + key + "' - className = '" + className + "')");
    }
}
