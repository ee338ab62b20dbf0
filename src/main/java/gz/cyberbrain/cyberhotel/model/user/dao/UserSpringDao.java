/*
 * Adapts the generic AbstractSpringDao to user records: each method casts or forwards to the
 * matching superclass call, and the two lookups that need queries refer to them by name.
 */
package gz.cyberbrain.cyberhotel.model.user.dao;

import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Each method delegates to AbstractSpringDao, which the constructor binds to UserTo.
 */
public class UserSpringDao extends AbstractSpringDao implements UserDao {

	public UserSpringDao() {
		super(UserTo.class);
	}

	public UserTo create(UserTo userTo) throws InternalErrorException {
		return (UserTo) super.save(userTo);
	}

	public UserTo find(String login)
	throws InstanceNotFoundException, InternalErrorException {
		UserTo userTo = (UserTo) super.find(login);
		return userTo;
	}

	public void update(UserTo userTo) throws InternalErrorException {
		super.update(userTo);
	}

	public void remove(UserTo userTo) throws InternalErrorException {
		super.delete(userTo);
	}

	public Collection findAll() throws InternalErrorException {
		// Runs the query registered as allUsers and returns its result without conversion.
		String queryName = "allUsers";
		return super.findByQuery(queryName);
	}

	public boolean hasAssociatedItems(String login) throws InternalErrorException {
		// The login is bound as the single parameter of the userItems query; only whether the
		// result is empty matters, not its content.
		String queryName = "userItems";
		// True whenever a payment or a cash names the login.
		return !super.findByAttribute(queryName, login).isEmpty();
	}
}
