/*
 * Manages users and roles through the configuration facade from SpringFacadeFactory, while
 * SecurityHandler authenticates against the stored passwords. One user is registered, logs in, and
 * changes its password, after which the old password is refused. That user cannot be removed while
 * a cash names it as its opening user. A second, unreferenced user is removed. The test ends by
 * logging back in as admin.
 */
package gz.cyberbrain.cyberhotel.controller;

import static gz.cyberbrain.cyberhotel.controller.EditJobsTest.map;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UserInUseException;
import gz.cyberbrain.cyberhotel.model.role.to.RoleTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.user.to.UserTo;
import gz.cyberbrain.cyberhotel.security.SecurityHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.acegisecurity.BadCredentialsException;
import org.junit.Test;

/**
 * Users and roles, which no screen offers: only the configuration facade reaches them.
 */
public class UsersFacadeTest {

	/**
	 * One delegate serves both the lookup helper and the test.
	 */
	private final ConfigurationFacadeDelegate facade = SpringFacadeFactory.getConfigurationFacadeDelegate();

	/**
	 * Scans usersList linearly for a matching login. It returns null when there is none, which the
	 * final assertions use to check removal.
	 */
	private UserTo user(String login) throws Exception {
		for (Object user : facade.usersList()) {
			if (((UserTo) user).getLogin().equals(login)) {
				return (UserTo) user;
			}
		}
		return null;
	}

	@Test
	public void usersLogInWithTheirPasswordAndAreRemovedOnlyWhileNothingNamesThem() throws Exception {
		Set<String> roles = new HashSet<String>();
		roles.add("ROLE_USER");
		facade.registerUser(new UserTo("uf_caixa", "clave", true, roles));
		// The second user gets its own copy of the role set.
		facade.registerUser(new UserTo("uf_libre", "clave", true, new HashSet<String>(roles)));
		SecurityHandler.setSecureContext("uf_caixa", "clave");
		facade.changePassword("uf_caixa", "nova");
		try {
			// After the change, the old password must fail with BadCredentialsException.
			SecurityHandler.setSecureContext("uf_caixa", "clave");
			fail();
		} catch (BadCredentialsException e) {
		}
		// Logging in with the new password makes uf_caixa the authenticated login, and the cash
		// below stores that login.
		SecurityHandler.setSecureContext("uf_caixa", "nova");
		List<String> privileges = new ArrayList<String>();
		for (Object role : facade.rolesList()) {
			privileges.add(((RoleTo) role).getPrivilege());
		}
		// The stored roles must include both the admin and the user privilege.
		assertTrue(privileges.contains("ROLE_ADMIN") && privileges.contains("ROLE_USER"));

		// a cash opened as CashWindow opens it names the logged-in user
		new CashListAdapter().getCreator().save(map("openDate", Calendar.getInstance(), "closeDate", null, "status",
				"Aberta", "openUser", SecurityHandler.getAuthenticatedLogin(), "closeUser", null));
		try {
			// The open cash names uf_caixa, so removing it must throw UserInUseException.
			facade.removeUser(user("uf_caixa"));
			fail();
		} catch (UserInUseException e) {
		}
		facade.removeUser(user("uf_libre"));
		assertTrue(user("uf_caixa") != null);
		assertFalse(user("uf_libre") != null);
		// This switches the context back to admin, so later code does not run as uf_caixa.
		SecurityHandler.setSecureContext("admin", "admin");
	}
}
