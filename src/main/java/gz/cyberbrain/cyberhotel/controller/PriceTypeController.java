/*
 * Static helpers that let the price type screens list, create, update, delete and look up price
 * types by their String code, through the configuration facade delegate obtained once at class
 * load. All methods except findPriceType let delegate exceptions propagate; findPriceType records
 * them in ErrorsHandler instead.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeInUseException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.PriceTypeTariffiedException;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PriceTypeController {

	private static ConfigurationFacadeDelegate delegate;
	/**
	 * Shared by all findPriceType calls, which overwrite its "code" and "description" entries and
	 * return this same instance.
	 */
	private static HashMap<String, String> attributes;
	
	private PriceTypeController() {}
	
	
	static {
		delegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
		attributes = new HashMap<String, String>();
	}

	
	public static Vector priceTypeList() throws InternalErrorException {
		Vector<TextItem> items = new Vector<TextItem>();
		Collection priceTypes = delegate.showPriceTypes();		
		Iterator iter = priceTypes.iterator();
		int i=0;
		while( iter.hasNext() ) {
	    	PriceTypeTo priceType = (PriceTypeTo) iter.next();
	    	// Each TextItem pairs the code with its description.
	    	items.add( new TextItem( priceType.getPriceTypeCode(), priceType.getDescription() ) );	    	
	    	i++;
		}
		
		return items;
	}

	public static Serializable createPriceType(String priceTypeCode, String description) throws InternalErrorException {
		// Returns the code from the PriceTypeTo the delegate gives back, which PriceTypeCreator
		// hands on as the new id.
		return delegate.createPriceType( new PriceTypeTo(priceTypeCode, description) ).getPriceTypeCode();
	}

	public static void updatePriceType(String priceTypeCode, String description)
		throws InternalErrorException {
		
		delegate.updatePriceType( new PriceTypeTo(priceTypeCode, description) );
	}

	public static void deletePriceType(String priceTypeCode) throws PriceTypeInUseException, PriceTypeTariffiedException, InstanceNotFoundException, InternalErrorException {
		// Fetching first means a missing code fails with InstanceNotFoundException before any
		// delete is tried. The in-use and tariffied refusals can only come from the delete call.
		PriceTypeTo priceType = delegate.findPriceType(priceTypeCode);
		delegate.deletePriceType( priceType );
	}

	public static HashMap findPriceType(String priceTypeCode)  {
		PriceTypeTo priceType;
		try {
			priceType = delegate.findPriceType(priceTypeCode);
			attributes.put("code", priceTypeCode);
			attributes.put("description", priceType.getDescription() );
		} 
		catch (InstanceNotFoundException e) { ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("instanceNotFound") );  }
		catch (InternalErrorException e) { e.printStackTrace(); ErrorsHandler.clear(); ErrorsHandler.add( new ErrorItem("internalError") ); }
		// On a failed lookup the map is still returned, holding whatever the previous successful
		// lookup put there, or nothing on the first call.
		return attributes;
	}
}
