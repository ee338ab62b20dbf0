/*
 * Keeps a user's login, stored password, enabled flag and role names in a mutable bean, with the
 * login serving as the key returned by getId.
 */
package gz.cyberbrain.cyberhotel.model.user.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;
import java.util.Set;

/**
 * A user of the program. The password is stored encrypted (PasswordEncrypter, the login as salt);
 * roles holds the privileges of the user's roles.
 */
public class UserTo implements Identifiable {

	private static final long serialVersionUID = 2689522640310205170L;

	private String login;
	/**
	 * Holds whatever string is passed in; this bean neither encrypts nor checks it.
	 */
	private String password;
	private boolean enabled;
	/**
	 * The constructor and setter keep the reference passed in, so later changes the caller makes
	 * to that set show here too.
	 */
	private Set<String> roles;

	public UserTo() {
	}

	public UserTo(String login, String password, boolean enabled, Set<String> roles) {
		this.login = login;
		this.password = password;
		this.enabled = enabled;
		this.roles = roles;
	}

	public Serializable getId() {
		return login;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Set<String> getRoles() {
		return roles;
	}

	public void setRoles(Set<String> roles) {
		this.roles = roles;
	}
}
