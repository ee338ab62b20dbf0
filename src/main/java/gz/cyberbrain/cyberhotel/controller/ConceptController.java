/*
 * Static gateway between the concept screens and the configuration facade. It turns facade
 * ConceptTo objects into TextItem lists or plain maps, and turns plain arguments into ConceptTo
 * objects for create and update. Both fields are set once when the class loads and are shared by
 * all callers, and every findConcept call reuses the same attributes map. The private constructor
 * prevents instances.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.ConceptInUseException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class ConceptController {
    
    /**
     * Obtained once when the class loads, and every method goes through this single delegate.
     */
    private static ConfigurationFacadeDelegate delegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
    /**
     * Shared result map for findConcept. Each call overwrites the same three keys and returns this
     * same instance, so a map kept from an earlier call changes when another concept is looked up.
     */
    private static HashMap<String, Object> attributes = new HashMap<String, Object>();
    
    private ConceptController() {}
    
    /**
     * Builds one TextItem per concept, pairing its code as the id with its denomination as the
     * label, in the order the facade's collection iterates. If showConcepts throws
     * InternalErrorException, the trace is printed and the empty vector is returned.
     */
    public static Vector conceptList() {
        Collection concepts;
        Vector<TextItem> items = new Vector<TextItem>();
        try{
            concepts = delegate.showConcepts();
            Iterator iter = concepts.iterator();
            int i = 0;
            while(iter.hasNext()){
                ConceptTo concept = (ConceptTo) iter.next();
                items.add(new TextItem(concept.getConceptCode(), concept.getDenomination()));
                i++;
            }
        }catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;
    }
    
    public static Serializable createConcept(String conceptCode, String denomination, BigDecimal vat) 
            throws InternalErrorException {
        // The returned code is read from the ConceptTo the facade hands back, not from the
        // argument.
        return delegate.createConcept(new ConceptTo(conceptCode, denomination, vat)).getConceptCode();
    }
    
    public static void updateConcept(String conceptCode, String denomination, BigDecimal vat) 
            throws InternalErrorException {
        delegate.updateConcept(new ConceptTo(conceptCode, denomination, vat));
    }
    
    public static void deleteConcept(String conceptCode) 
            throws InstanceNotFoundException, ConceptInUseException, InternalErrorException {
        // Loading first means an unknown code fails here with InstanceNotFoundException before
        // deleteConcept is reached.
        ConceptTo concept = delegate.findConcept(conceptCode);
        delegate.deleteConcept(concept);
    }
    
    public static HashMap findConcept(String conceptCode) 
            throws InstanceNotFoundException, InternalErrorException {
        ConceptTo concept = delegate.findConcept(conceptCode);
        attributes.put("code", concept.getConceptCode());
        attributes.put("denomination", concept.getDenomination());
        // vat is stored after passing through MoneyOperations.getDecimalReduction, not as the raw
        // BigDecimal from the record.
        attributes.put("vat", MoneyOperations.getDecimalReduction(concept.getVat()));
        return attributes;
    }
}
