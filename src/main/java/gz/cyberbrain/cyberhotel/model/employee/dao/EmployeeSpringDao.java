/*
 * Implements EmployeeDao on AbstractSpringDao, which the constructor binds to EmployeeTo. Create,
 * find, update and remove delegate to inherited generic operations, and findAll and employeeWashes
 * each run a named query.
 */
package gz.cyberbrain.cyberhotel.model.employee.dao;

import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.AbstractSpringDao;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class EmployeeSpringDao extends AbstractSpringDao implements
		EmployeeDao {

	public EmployeeSpringDao() {
		super(EmployeeTo.class);
	}

	public EmployeeTo create(EmployeeTo employeeTo) throws InternalErrorException {
		return (EmployeeTo) super.save(employeeTo);
	}


	public EmployeeTo find(Long employeeId) throws InstanceNotFoundException,
			InternalErrorException {
		// The inherited generic result is cast to EmployeeTo, the class passed to the base
		// constructor.
		EmployeeTo employeeTo = (EmployeeTo) super.find(employeeId);
		return employeeTo;
	}
	
	public void update(EmployeeTo employeeTo) throws InternalErrorException {
		// Calls the inherited update rather than saveOrUpdate as DaySpringDao does. The signature
		// leaves out the InstanceNotFoundException that the interface allows.
		super.update(employeeTo);
	}


	public void remove(EmployeeTo employeeTo) throws InternalErrorException {
		super.delete(employeeTo);
	}

	public Collection findAll() throws InternalErrorException {
		String queryName = "allEmployees";
		return super.findByQuery(queryName);
	}
    
    public Collection employeeWashes(Long employeeId) throws InternalErrorException {
		String queryName = "employeeWashes";
		// Runs the named query employeeWashes with the employee id as its one parameter.
		return super.findByAttribute(queryName, employeeId);
    }
	
}
