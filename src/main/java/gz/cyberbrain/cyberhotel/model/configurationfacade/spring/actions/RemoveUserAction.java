/*
 * Removes a user account unless items are still associated with its login. In that case
 * UserInUseException carrying the user is thrown.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UserInUseException;
import gz.cyberbrain.cyberhotel.model.user.dao.UserDao;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class RemoveUserAction {

	private UserTo userTo;
    private UserDao userDao;

    public RemoveUserAction(UserTo userTo, UserDao userDao) {
        this.userTo = userTo;
        this.userDao = userDao;
    }

    public void execute()
    throws UserInUseException, InternalErrorException {

        // The login drives the check; it is the same key ChangePasswordAction uses to find a user.
        // remove receives the whole UserTo.
        if (userDao.hasAssociatedItems(userTo.getLogin())) {
            throw new UserInUseException(userTo);
        }
        userDao.remove(userTo);
    }
}
