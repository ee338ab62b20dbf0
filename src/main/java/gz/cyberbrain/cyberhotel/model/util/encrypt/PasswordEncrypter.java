package gz.cyberbrain.cyberhotel.model.util.encrypt;

import org.acegisecurity.providers.encoding.Md5PasswordEncoder;

/**
 * Utility class to encrypt passwords for users
 */
public class PasswordEncrypter {
	
	/**
	 * Empty private constructor to ensure utility class should not be instanciated
	 */
	private PasswordEncrypter(){
		
	}
	/**
	 * Encrypts a password with Acegi Md5PasswordEncoder
	 * @param password
	 * @param salt
	 * @return
	 */
	public static String encrypt(String password, Object salt){
		Md5PasswordEncoder passwordEncoder = new Md5PasswordEncoder();
		String encoded = passwordEncoder.encodePassword(password, salt);
		return encoded;
	}
}
