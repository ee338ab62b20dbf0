/*
 * Static bridge between the Swing cash screens and the invoicing facade. cashList turns each cash
 * into a text item, and createCash inserts a cash whose counters and totals all start at zero.
 * updateCash reloads the stored cash so those counters and totals carry over, while dates, status
 * and users come from the caller. findCash copies one cash into a shared map, passing the totals
 * through MoneyOperations.getDecimalReduction. Every call uses a delegate fetched from
 * SpringFacadeFactory at class load.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.ClosedCashException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class CashController {
	private static InvoicingFacadeDelegate delegate =
			  ((InvoicingFacadeDelegate)(SpringFacadeFactory.getInvoicingFacadeDelegate()));
	  /**
	   * Shared by every findCash call. Entries are overwritten and never cleared, so the same map
	   * instance is returned to all callers.
	   */
	  private static HashMap<String, Object> attributes = new HashMap<String, Object>();

	
	private CashController() {
	}


    /**
     * Internal errors are caught here and printed, so a failed showCashes yields an empty list
     * instead of an exception.
     */
    public static Vector cashList() {
        Vector<TextItem> items = new Vector<TextItem>();
        try {
            Collection cashes = delegate.showCashes();
            CashTo cash;

			Iterator iter = cashes.iterator();
			for(int  i=0; iter.hasNext();) {
				cash = (CashTo) iter.next();
				// The item is keyed by the cash id and labelled with the cash number as text.
				items.add(new TextItem(cash.getId(), cash.getCashNumber().toString()));
                i = i+1;
        }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
		return items;
	}


    public static Serializable createCash(Calendar openDate, Calendar closeDate, String status, String openUser, String closeUser) throws InstanceNotFoundException, InternalErrorException {
        // Counts and totals start at zero for a new cash, and the facade's result is returned
        // directly as the id.
        return delegate.insertACash(new CashTo(null, openDate, closeDate, 0L, 0L, 0L, 0L, new BigDecimal(0) , new BigDecimal(0), new BigDecimal(0), new BigDecimal(0), status, openUser, closeUser));
    }


    public static void updateCash(Long cashNumber,
                                  Calendar openDate,
                                  Calendar closeDate,  
                                  String status, 
                                  String openUser, 
                                  String closeUser,
								  Collection payments, 
								  boolean closement) throws ClosedCashException, UnaceptablePaymentException, ClosedPaymentException, InstanceNotFoundException, InternalErrorException {
        // Reading the stored cash first also makes an unknown cash number fail with
        // InstanceNotFoundException before any update is attempted.
        CashTo cashTo = delegate.findACash(cashNumber);
        delegate.updateACash(new CashTo(cashNumber, openDate, closeDate, cashTo.getPaymentsNumber(), cashTo.getAccountsNumber(), cashTo.getCardsNumber(), cashTo.getVouchersNumber(), cashTo.getAccountsTotal(), cashTo.getCardsTotal(), cashTo.getVouchersTotal(), cashTo.getCashTotal(), status, openUser, closeUser), payments, closement);
    }


    public static HashMap findCash(Long cashNumber) throws InstanceNotFoundException, InternalErrorException {
        CashTo cash = delegate.findACash(cashNumber);
        // The "id" entry is the number passed in, while "cashNumber" is read from the found cash.
        attributes.put("id", cashNumber);
        attributes.put("cashNumber", cash.getCashNumber());
        attributes.put("openDate", cash.getOpenDate());
        attributes.put("closeDate", cash.getCloseDate());
        attributes.put("paymentsNumber", cash.getPaymentsNumber());
        attributes.put("accountsNumber", cash.getAccountsNumber());
        attributes.put("cardsNumber", cash.getCardsNumber());
        attributes.put("vouchersNumber", cash.getVouchersNumber());
        attributes.put("accountsTotal", MoneyOperations.getDecimalReduction(cash.getAccountsTotal()));
        attributes.put("cardsTotal", MoneyOperations.getDecimalReduction(cash.getCardsTotal()));
        attributes.put("vouchersTotal", MoneyOperations.getDecimalReduction(cash.getVouchersTotal()));
        attributes.put("cashTotal", MoneyOperations.getDecimalReduction(cash.getCashTotal()));
        attributes.put("status", cash.getStatus());
        attributes.put("openUser", cash.getOpenUser());
        attributes.put("closeUser", cash.getCloseUser());
        return attributes;
    }
}
