/*
 * Creates a concept from form values. save validates the map with inputTesting, only then asks
 * ConceptController to create the concept, and returns the new code or null.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class ConceptCreator extends SaveAdapter {
    
    public Serializable save(HashMap map) {
        // Stays null when validation fails or the facade throws, so a null result means nothing
        // was created. On InternalErrorException no ErrorItem is added and ErrorsHandler stays
        // cleared.
        Serializable id=null;

        try {
            if(inputTesting(map)) {
                id = ConceptController.createConcept((String) map.get("code"), (String) map.get("denomination"), 
                        (BigDecimal) map.get("vat"));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return id;
    }
    
    /**
     * code is checked before denomination, and only the first one that is blank after trimming is
     * recorded. vat is not checked.
     */
    protected boolean inputTesting(HashMap map) {
        if(((String) map.get("code")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("code"));
            return false;
        }else if(((String) map.get("denomination")).trim().equals("")){
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("denomination"));
            return false;
        }
        ErrorsHandler.clear();
        return true;
    }
}
