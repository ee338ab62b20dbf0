package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Declared by the season delete; nothing throws it.
 */
public class SeasonInUseException extends ModelException {

	private static final long serialVersionUID = 2871905384519947715L;
}
