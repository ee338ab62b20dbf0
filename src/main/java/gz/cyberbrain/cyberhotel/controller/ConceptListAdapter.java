/*
 * Supplies the ListAdapter operations for concepts: new ConceptCreator and ConceptUpdater
 * instances for saving, plus load, delete and find routed through ConceptController, with ids cast
 * to String concept codes.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.ConceptInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class ConceptListAdapter extends ListAdapter {
    
    public SaveAdapter getCreator() {
        return new ConceptCreator();
    }
    
    public SaveAdapter getUpdater() {
        return new ConceptUpdater();
    }
    
    public Vector load() {
        Vector list = new Vector();
        // The fresh vector above is discarded. The caller gets the controller's list, which may be
        // empty after a facade error.
        list = ConceptController.conceptList();
        return list;
    }
    
    public void delete(Serializable id) {
        try {
            ConceptController.deleteConcept((String) id);
        } catch (ConceptInUseException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("delete"));
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
    }
    
    public HashMap find(Serializable id) {
        // The result is this empty map on any lookup failure. On success the caller gets
        // ConceptController's shared map.
        HashMap map = new HashMap();    
        try {
            map = ConceptController.findConcept((String) id);
        } catch (InstanceNotFoundException e) {
        } catch (InternalErrorException e) {
        }
        return map;
    }
}
