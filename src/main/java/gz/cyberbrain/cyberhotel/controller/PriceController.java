/*
 * Static helpers between the price screens and the configuration facade delegate, which is fetched
 * once from SpringFacadeFactory. A price is addressed by four values: season, price type, board
 * and id. priceList stores exactly those in each row's key, so find and delete can be fed from a
 * selected row. Delegate exceptions propagate to the caller except in maxPriceId.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.board.to.BoardTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.price.to.PriceTo;
import gz.cyberbrain.cyberhotel.model.pricetype.to.PriceTypeTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class PriceController {

	private static ConfigurationFacadeDelegate delegate;
	/**
	 * One map shared by every findPrice call. Each call overwrites the same keys and returns this
	 * instance, so a caller holding an earlier result sees it change.
	 */
	private static HashMap<String, Object> attributes;
	
	private PriceController() {}
	
	
	static {
		delegate = SpringFacadeFactory.getConfigurationFacadeDelegate();
		attributes = new HashMap<String, Object>();
	}

	
	/**
	 * Each price costs two extra delegate lookups, one for its price type and one for its board,
	 * to fill the description columns. A failed lookup aborts the whole list with its exception.
	 */
	public static Vector priceList(Long season) throws InstanceNotFoundException, InternalErrorException {
		Vector<TableItem> items = new Vector<TableItem>();
		Collection prices = delegate.showSeasonPrices(season);		
		Iterator iter = prices.iterator();
		
		Object[] columns  = new Object[5];
    	Serializable[] id = new Serializable[4];
		
		int i=0;
		while( iter.hasNext() ) {
			// Fresh arrays are allocated for each row, so no two TableItems are given the same
			// arrays.
			columns  = new Object[5];
			id = new Serializable[4];
	    	PriceTo price = (PriceTo) iter.next();
		    	PriceTypeTo priceType = delegate.findPriceType( price.getPriceType() );
		    	BoardTo board = delegate.findBoard( price.getBoard() );
		    	columns[0] = priceType.getPriceTypeCode();
		    	columns[1] = priceType.getDescription();
		    	columns[2] = price.getBoard();
		    	columns[3] = board.getDescription();
		    	columns[4] = MoneyOperations.getDecimalReduction( price.getValue() );
		    	id[0] = price.getSeason();
		    	id[1] = price.getPriceType();
		    	id[2] = price.getBoard();
		    	id[3] = price.getId();
	    	items.add( new TableItem( id, columns ) );
	    	i++;
		}
		
		return items;
	}

	public static void createPrice(Long season, String priceType, String board, Long priceId, BigDecimal value) throws InternalErrorException {
		// PriceTo takes id, value, board, price type and season, which is a different order from
		// this method's parameters.
		delegate.createPrice( new PriceTo(priceId, value, board, priceType, season) );
	}

	public static void updatePrice	(Long season, String priceType, String board, Long priceId, BigDecimal value) throws InternalErrorException {
		delegate.updatePrice( new PriceTo(priceId, value, board, priceType, season) );
	}

	public static void deletePrice(Long season, String priceType, String board, Long priceId) throws InstanceNotFoundException, InternalErrorException {
		// The stored price is looked up first and that instance is passed to the delete
		PriceTo price = delegate.findPrice(priceId, board, priceType, season);
		delegate.deletePrice( price );
	}
	
	public static HashMap findPrice(Long season, String priceType, String board, Long priceId) throws InstanceNotFoundException, InternalErrorException {
		PriceTo price = delegate.findPrice(priceId, board, priceType, season);
		// The id stored is the argument, while board, price type and season come from the fetched
		// price. The price value is not put in the map.
		attributes.put("id", priceId);
		attributes.put("board", price.getBoard());
		attributes.put("priceType", price.getPriceType());
		attributes.put("season", price.getSeason());
		return attributes;
	}
	
	/**
	 * @return el id més gran (no ha de coincidir amb el nombre total +1)
	 *
	 */
	public static long maxPriceId() {
		long maxId = 0;

		try {
			// An InternalErrorException leaves maxId at 0, so callers cannot tell an error from a
			// real result of 0.
			maxId =  delegate.maxPriceId();
		} 
		catch (InternalErrorException e) { }
		return maxId;
	}
}
