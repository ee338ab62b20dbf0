package gz.cyberbrain.cyberhotel.model.role.dao;

import gz.cyberbrain.cyberhotel.model.role.to.RoleTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

/**
 * Implementa las operaciones que sirven para consultar y leer los roles
 */
public class RoleSpringDao
		extends AbstractSpringDao
		implements RoleDao{

	/**
	 * Crea un DAO para roles
	 */
	public RoleSpringDao(){
		// Binds the generic DAO to RoleTo, so inherited lookups and the cast below work on roles.
		super(RoleTo.class);
	}

	/**
	 * Sentencia el motivo y modo por el cual queremos hacer un find <code>super.find</code>
	 * y se obtiene un role
	 */

	@Override
	public RoleTo find(String privilege) throws InstanceNotFoundException, InternalErrorException{

		// The privilege string is the id that RoleTo.getId returns.
		RoleTo roleTo = (RoleTo)super.find(privilege);
		return roleTo;
	}

	/**
	 * Sentencia el motivo y modo por el cual queremos hacer un findAll <code>super.findByQuery</code>
	 * y se obtiene una colección de RoleTo
	 */



	@Override

	public Collection findAll()
			throws InternalErrorException{

		// The query is looked up by this name, so the string must match its definition exactly.
		String queryName = "allRoles";
		return super.findByQuery(queryName);
	}



}
