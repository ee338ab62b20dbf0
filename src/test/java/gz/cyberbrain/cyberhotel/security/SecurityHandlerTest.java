/*
 * Checks SecurityHandler.setSecureContext against the stored credentials. The seeded admin logs in
 * and becomes the authenticated login. A wrong password and an unknown user both fail with the
 * same BadCredentialsException.
 */
package gz.cyberbrain.cyberhotel.security;

import static org.junit.Assert.assertEquals;

import org.acegisecurity.BadCredentialsException;
import org.junit.Test;

public class SecurityHandlerTest {

	@Test
	public void adminLogsInWithItsSeededPassword() {
		SecurityHandler.setSecureContext("admin", "admin");
		assertEquals("admin", SecurityHandler.getAuthenticatedLogin());
	}

	@Test(expected = BadCredentialsException.class)
	public void aWrongPasswordIsRefused() {
		SecurityHandler.setSecureContext("admin", "nimda");
	}

	@Test(expected = BadCredentialsException.class)
	public void anUnknownUserIsRefusedLikeAWrongPassword() {
		SecurityHandler.setSecureContext("nobody", "admin");
	}
}
