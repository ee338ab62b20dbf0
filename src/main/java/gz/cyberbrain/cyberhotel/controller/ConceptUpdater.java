/*
 * Saves edits to an existing concept. inputTesting must pass before
 * ConceptController.updateConcept runs, and the map's "code" entry is returned in every case.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;

public class ConceptUpdater extends SaveAdapter {
    
    public Serializable save(HashMap map) {
        try {
            if(inputTesting(map)) {
                ConceptController.updateConcept((String) map.get("code"), (String) map.get("denomination"), 
                        (BigDecimal) map.get("vat"));
            }
        } catch (InternalErrorException e) {
            // An internal error is only printed. Because inputTesting already cleared
            // ErrorsHandler, the caller sees no error item even though the update did not happen.
            e.printStackTrace();
        }
        return (String) map.get("code");
    }
    
    /**
     * Same checks as ConceptCreator: code, then denomination, with the first whitespace-only value
     * recorded and vat left unchecked.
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
