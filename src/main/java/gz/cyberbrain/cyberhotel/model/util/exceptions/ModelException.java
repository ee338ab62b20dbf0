package gz.cyberbrain.cyberhotel.model.util.exceptions;

/**
 * All custom exceptions in model layer extend from this Exception.
 */
public abstract class ModelException extends Exception {
    /**
     * Creates a model exception without message
     */
    protected ModelException(){
        
    }
	/**
	 * Creates a model exception with a message
	 * @param message Exception message
	 */
	protected ModelException(String message){
        super(message);
    }
}
