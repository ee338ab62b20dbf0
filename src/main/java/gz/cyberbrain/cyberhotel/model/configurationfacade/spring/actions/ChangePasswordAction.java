/*
 * Overwrites a user's stored password. The constructor prepares the new value once; execute then
 * loads the user by login, sets that value and writes the user back through the same UserDao.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.user.dao.UserDao;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.model.util.encrypt.PasswordEncrypter;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class ChangePasswordAction {

	private String login;
    private String newPassword;

    private UserDao userDao;

    public ChangePasswordAction(String login, String newPassword,
                                UserDao userDao) {
        this.login = login;
        // The plain password is passed through PasswordEncrypter.encrypt, with the login as the
        // second argument. Only the returned value is kept, so execute never stores the text the
        // caller supplied.
        this.newPassword = PasswordEncrypter.encrypt(newPassword, login);
        this.userDao = userDao;
    }

    public void execute()
        throws InstanceNotFoundException,
               InternalErrorException {

        UserTo user = userDao.find(login);
        user.setPassword(newPassword);
        userDao.update(user);

    }
}
