/*
 * Static gateway between the employee screens and the configuration facade. Lists become TextItems
 * keyed by employee id with a "surnames, name" label. create and update pack seventeen plain
 * arguments into an EmployeeTo, and findEmployee unpacks one EmployeeTo into a map keyed by field
 * name. Both fields are shared by all callers for the life of the class, and every lookup returns
 * the same attributes map instance.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.EmployeeWithWashesException;
import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class EmployeeController {
    
    /**
     * Fetched once when the class loads, and all facade calls in this class go through it.
     */
    private static ConfigurationFacadeDelegate confDelegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
    /**
     * Reused by findEmployee. Each call overwrites the same seventeen keys and returns this
     * instance, so earlier results held by callers change too.
     */
    private static HashMap<String, Object> attributes = new HashMap<String, Object>();
    
    private EmployeeController() {}
    
    /**
     * The label is the first surname, a space, the second surname, a comma and space, then the
     * name. For surnames "S1" and "S2" and name "N" it reads "S1 S2, N", and string concatenation
     * prints a null part as "null". An InternalErrorException from the facade is printed and an
     * empty vector is returned.
     */
    public static Vector employeeList() {
        Collection employees;
        Vector<TextItem> items = new Vector<TextItem>();
        try{
            employees = confDelegate.showEmployees();
            Iterator iter = employees.iterator();
            int i = 0;
            while(iter.hasNext()){
                EmployeeTo employee = (EmployeeTo) iter.next();                
                items.add(new TextItem(employee.getEmployeeId(), employee.getFirstSurname() + " " + 
                        employee.getSecondSurname() +", "+employee.getName()));
                i++;
            }
        }catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;
    }
    
    public static Serializable createEmployee(Long employeeId, String nif, String name, String firstSurname, 
            String secondSurname, Calendar bornDate, String sex, String maritalStatus, Long address, String street, 
            String dwellingPlace, String phone1, String phone2, String job, Calendar hireDate, BigDecimal salary, 
            String observations) throws InternalErrorException {
        // Returns the delegate's result unchanged, and EmployeeCreator hands it back to its caller
        // as the new id.
        return confDelegate.createEmployee(new EmployeeTo(employeeId, nif, name, firstSurname, secondSurname, 
                bornDate, sex, maritalStatus, address, street, dwellingPlace, phone1, phone2, job, hireDate, 
                salary, observations));
    }
    
    public static void updateEmployee(Long employeeId, String nif, String name, String firstSurname, 
            String secondSurname, Calendar bornDate, String sex, String maritalStatus, Long address, String street, 
            String dwellingPlace, String phone1, String phone2, String job, Calendar hireDate, BigDecimal salary, 
            String observations) 
            throws InternalErrorException {
        // The argument order mirrors createEmployee and the EmployeeTo constructor, so adding a
        // field means changing all three together.
        confDelegate.updateEmployee(new EmployeeTo(employeeId, nif, name, firstSurname, secondSurname, bornDate, sex, 
                maritalStatus, address, street, dwellingPlace, phone1, phone2, job, hireDate, salary, observations));
    }
    
    public static void deleteEmployee(Long employeeId) 
            throws EmployeeWithWashesException, InstanceNotFoundException, InternalErrorException {
        // Loading first means an unknown id fails with InstanceNotFoundException before
        // deleteEmployee is reached. EmployeeWithWashesException is passed up to the caller.
        EmployeeTo employee = confDelegate.findEmployee(employeeId);
        confDelegate.deleteEmployee(employee);
    }
    
    public static HashMap findEmployee(Long employeeId) 
            throws InstanceNotFoundException, InternalErrorException {
        EmployeeTo employee = confDelegate.findEmployee(employeeId);
        // id comes from the argument rather than the loaded record. The other keys copy EmployeeTo
        // getters and match the keys EmployeeCreator and EmployeeUpdater read, so a form can load
        // a record and save it back.
        attributes.put("id",employeeId);
        attributes.put("nif",employee.getNif());
        attributes.put("name",employee.getName());
        attributes.put("firstSurname",employee.getFirstSurname());
        attributes.put("secondSurname",employee.getSecondSurname());
        attributes.put("bornDate",employee.getBornDate());
        attributes.put("sex",employee.getSex());
        attributes.put("maritalStatus",employee.getMaritalStatus());
        attributes.put("address",employee.getAddress());
        attributes.put("street",employee.getStreet());
        attributes.put("dwellingPlace",employee.getDwellingPlace());
        attributes.put("phone1",employee.getPhone1());
        attributes.put("phone2",employee.getPhone2());
        attributes.put("job",employee.getJob());
        attributes.put("hireDate",employee.getHireDate());
        attributes.put("salary",employee.getSalary());
        attributes.put("observations",employee.getObservations());
        
        return attributes;
    }
}
