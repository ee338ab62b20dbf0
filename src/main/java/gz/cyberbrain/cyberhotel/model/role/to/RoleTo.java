/*
 * Holds a role identified only by its privilege string, which getId returns and RoleSpringDao.find
 * uses as the lookup key.
 */
package gz.cyberbrain.cyberhotel.model.role.to;

import gz.cyberbrain.cyberhotel.model.identifiable.Identifiable;

import java.io.Serializable;

/**
 * Role <code>Identifiable</code> que define un role tipo Bean
 * atributos: privilegio
 */
public class RoleTo implements Identifiable{

	private static final long serialVersionUID = 6250914707953394410L;
	
	private String privilege;
	
	public RoleTo() {
		
	}
	
	/**
	 * The no-argument constructor above leaves privilege null, and getId then returns null.
	 */
	public RoleTo(String privilege) {
		this.privilege=privilege;
	}

	@Override
	public Serializable getId() {
		return privilege;
	}

	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}
	
	

}
