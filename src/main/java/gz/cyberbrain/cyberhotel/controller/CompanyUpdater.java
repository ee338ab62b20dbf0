/*
 * Saves edits to an existing company from a map of form values keyed by field name. save first
 * runs inputTesting, which leaves at most one ErrorItem in ErrorsHandler naming the first bad
 * field. Only if that passes does save cast the map entries and forward them to
 * CompanyController.updateCompany. Failures from the update are also turned into a single
 * ErrorItem, so callers read ErrorsHandler after save to learn the outcome.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;

public class CompanyUpdater extends SaveAdapter {
    
    /**
     * Returns the map's "id" entry in every case, whether validation failed, the update threw or
     * it succeeded, so the result alone does not show success. Each entry is cast to the type
     * updateCompany expects, and a value of another type raises ClassCastException, which is not
     * caught here.
     */
    public Serializable save(HashMap map) {
        try {
            if(inputTesting(map)){
                CompanyController.updateCompany((Long) map.get("id"), (Long) map.get("address"), (String) map.get("street"), 
                        (String) map.get("dwellingPlace"), (String) map.get("phone1"), (String) map.get("phone2"), 
                        (String) map.get("fax"), (String) map.get("email"), (String) map.get("web"), (Long) map.get("bank"), 
                        (Long) map.get("card"), (String) map.get("notes"), (String) map.get("cif"), (String) map.get("name"),
                        (String) map.get("representative"), (String) map.get("accountNumber"));
            }
        } catch (InvalidPayModeException e) {
            e.printStackTrace();
            // Each handler clears before adding, so after a failed update ErrorsHandler holds
            // exactly one item naming the failing field or "internalError".
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("payMode"));
        } catch (UnaceptableAddressException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("address"));
        } catch (UnaceptableBankException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("bank"));
        } catch (InstanceNotFoundException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("id"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("internalError"));
        }
        return (Long) map.get("id");
    }
    
    /**
     * Checks run in the order address, name, cif and stop at the first failure. For example, a map
     * with a null address and a blank name records only "address". name and cif count as empty
     * when they hold only whitespace.
     */
    protected boolean inputTesting(HashMap map) {
        if((Long) map.get("address")==null){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("address"));
            return false;
        }else if(((String) map.get("name")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("name"));
            return false;
        }else if(((String) map.get("cif")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("cif"));
            return false;
        }
        // Clearing on success removes items left by an earlier attempt, so ErrorsHandler is empty
        // before the update runs.
        ErrorsHandler.clear();
        return true;
    }
}
