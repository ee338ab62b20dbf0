/*
 * Saves edits to an existing employee. inputTesting checks the names, then the seventeen cast map
 * entries go to EmployeeController.updateEmployee. ErrorsHandler carries the outcome, since the
 * returned id does not.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

public class EmployeeUpdater extends SaveAdapter {
    
    /**
     * Returns the "id" entry whatever happens; validation failures show in ErrorsHandler, and an
     * InternalErrorException is printed and leaves "internalError" there.
     */
    public Serializable save(HashMap map) {
        try {
            // The update runs only after inputTesting has cleared ErrorsHandler, so an
            // "internalError" item added below is the only one present.
            if(inputTesting(map)) {
                EmployeeController.updateEmployee((Long) map.get("id"), (String) map.get("nif"), (String) map.get("name"), 
                        (String) map.get("firstSurname"), (String) map.get("secondSurname"), (Calendar) map.get("bornDate"), 
                        (String) map.get("sex"), (String) map.get("maritalStatus"), (Long) map.get("address"), 
                        (String) map.get("street"), (String) map.get("dwellingPlace"), (String) map.get("phone1"), 
                        (String) map.get("phone2"), (String) map.get("job"), (Calendar) map.get("hireDate"), 
                        (BigDecimal) map.get("salary"), (String) map.get("observations"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("internalError"));
        }
        return (Long) map.get("id");
    }
    
    /**
     * Checks name, firstSurname and secondSurname in that order, recording only the first that is
     * blank after trimming. For example, name "N" with firstSurname " " records "firstSurname" and
     * returns false. Unlike EmployeeCreator, this method does not check the address, so an update
     * may carry a null address.
     */
    protected boolean inputTesting(HashMap map) {
        if(((String) map.get("name")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("name"));
            return false;
        }else if(((String) map.get("firstSurname")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("firstSurname"));
            return false;
        }else if(((String) map.get("secondSurname")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("secondSurname"));
            return false;
        }
        ErrorsHandler.clear();
        return true;
    }
}
