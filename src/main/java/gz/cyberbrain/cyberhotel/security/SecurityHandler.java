package gz.cyberbrain.cyberhotel.security;

import java.util.ArrayList;
import java.util.Collection;

import org.acegisecurity.Authentication;
import org.acegisecurity.GrantedAuthority;
import org.acegisecurity.context.SecurityContextHolder;
import org.acegisecurity.context.SecurityContextImpl;
import org.acegisecurity.providers.AuthenticationProvider;
import org.acegisecurity.providers.UsernamePasswordAuthenticationToken;
import org.acegisecurity.userdetails.User;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SecurityHandler {

	
	@SuppressWarnings("unchecked")
	private static ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");

	@SuppressWarnings("unchecked")
	private SecurityHandler(){
		
	}
	
    /**
     * Sets Acegi secure context to a valid (username, password) Authentication,
     * using the "daoAuthenticationProvider" bean defined on applicationContext.xml
     *
     * @param username
     * @param password
     */
    @SuppressWarnings("unchecked")
	public static void setSecureContext(String username, String password){
		AuthenticationProvider provider = (AuthenticationProvider)context.getBean("daoAuthenticationProvider");
        Authentication auth = provider.authenticate( new UsernamePasswordAuthenticationToken( username, password ) );
        SecurityContextHolder.getContext().setAuthentication( auth );
		
	}

    /**
     * Returns current authentication context. There shouldn't be situations where this methods returns null
     * @return
     */
    private static Authentication getCurrentAuthentication(){
        if (SecurityContextHolder.getContext().getAuthentication()==null) {
            System.out.println("MERDA!!!");
        }
        return SecurityContextHolder.getContext().getAuthentication();
    }

    /**
     * Using Acegi granted authorities (from valid autehntication) to determine permissions for System
     * and so pass that to a collection in such a way that in Controller layer there is no coupling with Acegi.
     * @return The Controller oriented view of permissions
     */
    @SuppressWarnings("unchecked")
	public static Collection getAuthenticationCredentials(){
        Authentication auth = getCurrentAuthentication();
		if (auth != null){
			 GrantedAuthority[] auths = auth.getAuthorities();
			 Collection<String> roles = new ArrayList<String>();
			 for (int i=0; i<auths.length; i++){
				 roles.add(auths[i].getAuthority());
			 }
			 return roles;
		 }
		return null;
	}

    /**
     * Returns a String representing the current login to be used for display purposes
     * @return
     */
	public static String getAuthenticatedLogin (){
        Authentication auth = getCurrentAuthentication();
		if ( auth != null)
		{
			return((User) auth.getPrincipal()).getUsername();
		}
		return null;
	}

    /**
     * Clears the Acegi security context
     */
    public static void clearSecurityContext(){
        SecurityContextHolder.setContext(new SecurityContextImpl());
    }
	
}
