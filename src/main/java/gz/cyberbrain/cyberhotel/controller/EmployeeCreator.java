/*
 * Creates an employee from form values. save runs inputTesting and, only if it passes, casts the
 * seventeen map entries and passes them to EmployeeController.createEmployee. It returns the new
 * id, or null on any failure.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;

public class EmployeeCreator extends SaveAdapter {
    
    public Serializable save(HashMap map) {
        // null is returned when validation fails or the facade throws. In the second case nothing
        // is added to ErrorsHandler, which inputTesting already cleared.
        Serializable id=null;

        try {
            if(inputTesting(map)) {
                id = EmployeeController.createEmployee((Long) map.get("id"), (String) map.get("nif"), 
                        (String) map.get("name"), (String) map.get("firstSurname"), (String) map.get("secondSurname"), 
                        (Calendar) map.get("bornDate"), (String) map.get("sex"), (String) map.get("maritalStatus"), 
                        (Long) map.get("address"), (String) map.get("street"), (String) map.get("dwellingPlace"), 
                        (String) map.get("phone1"), (String) map.get("phone2"), (String) map.get("job"), 
                        (Calendar) map.get("hireDate"), (BigDecimal) map.get("salary"), 
                        (String) map.get("observations"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return id;
    }
    
    /**
     * Checks run in the order address, name, firstSurname, secondSurname, and only the first
     * failure is recorded. For example, a valid address with a blank name and a blank first
     * surname records just "name". The address must be non-null and the three names non-blank
     * after trimming, while nif, dates and salary are not checked.
     */
    protected boolean inputTesting(HashMap map) {
        if((Long) map.get("address") == null){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("address"));
            return false;
        }else if(((String) map.get("name")).trim().equals("")){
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
