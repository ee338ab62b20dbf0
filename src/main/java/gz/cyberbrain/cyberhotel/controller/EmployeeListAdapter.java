/*
 * Supplies the ListAdapter operations for employees: EmployeeCreator and EmployeeUpdater instances
 * for saving, plus load, delete and find routed through EmployeeController, with ids cast to Long.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.EmployeeWithWashesException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class EmployeeListAdapter extends ListAdapter {
    
    public SaveAdapter getCreator() {
        return new EmployeeCreator();
    }
    
    public SaveAdapter getUpdater() {
        return new EmployeeUpdater();
    }
    
    public Vector load() {
        Vector list = new Vector();
        // The empty vector created above is replaced by the controller's list, which is empty if
        // the facade failed.
        list = EmployeeController.employeeList();
        return list;
    }
    
    /**
     * Only EmployeeWithWashesException is reported, as "delete"; not-found and
     * internal errors leave ErrorsHandler unchanged.
     */
    public void delete(Serializable id) {
        try {
            EmployeeController.deleteEmployee((Long) id);
        } catch (EmployeeWithWashesException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
    }
    
    public HashMap find(Serializable id) {
        // Stays an empty map when the employee is missing or the facade fails. On success it is
        // EmployeeController's shared attributes map, which later lookups overwrite.
        HashMap map = new HashMap();    
        try {
            map = EmployeeController.findEmployee((Long) id);
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
        return map;
    }
}
