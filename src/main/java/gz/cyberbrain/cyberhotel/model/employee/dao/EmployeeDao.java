/*
 * Declares the persistence operations for employees, identified by a Long id: create, find,
 * update, remove, list all, and employeeWashes, which returns a collection for one employee id.
 */
package gz.cyberbrain.cyberhotel.model.employee.dao;

import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public interface EmployeeDao {

    public EmployeeTo create(EmployeeTo employeeTo) throws InternalErrorException;
    
    public EmployeeTo find(Long employeeId) throws InstanceNotFoundException, InternalErrorException;
    
    /**
     * update declares InstanceNotFoundException, which DayDao.update does not.
     */
    public void update(EmployeeTo employeeTo) throws InstanceNotFoundException, InternalErrorException;
    
    public void remove(EmployeeTo employeeTo) throws InternalErrorException;
    
    public Collection findAll() throws InternalErrorException;
    
    /**
     * Takes the employee's id rather than an EmployeeTo and returns an untyped Collection.
     */
    public Collection employeeWashes(Long employeeId) throws InternalErrorException;
    
}
