package gz.cyberbrain.cyberhotel.model.user.dao;

import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Lookups and updates for UserTo, keyed by the login.
 */
public interface UserDao {

	UserTo create(UserTo userTo) throws InternalErrorException;

	UserTo find(String login)
		throws InstanceNotFoundException, InternalErrorException;

	void update(UserTo userTo) throws InternalErrorException;

	void remove(UserTo userTo) throws InternalErrorException;

	Collection findAll() throws InternalErrorException;

	/**
	 * True when a payment or a cash names this login.
	 */
	boolean hasAssociatedItems(String login) throws InternalErrorException;
}
