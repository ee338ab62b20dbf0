package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when a user named by some payment or cash is to be deleted.
 */
public class UserInUseException extends ModelException {

	private static final long serialVersionUID = 7673529897916759068L;

	private UserTo userTo;

	public UserInUseException(UserTo userTo) {
		super("User "+userTo.getLogin()+" has got some payments or cashes.");
		this.userTo = userTo;
	}

	public UserTo getUserTo() {
		return this.userTo;
	}
}
