package gz.cyberbrain.cyberhotel.model.role.dao;

import gz.cyberbrain.cyberhotel.model.role.to.RoleTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Define las operaciones que se podran realizar
 * con los objetos <code>Role</code>
 */
public interface RoleDao {

	/**
	 * The privilege is the role's id, so this is a lookup by id.
	 */
	public RoleTo find(String privilege)throws InstanceNotFoundException, InternalErrorException;
	
	/**
	 * Returns a raw Collection of roles.
	 */
	public Collection findAll() throws InternalErrorException;

}
