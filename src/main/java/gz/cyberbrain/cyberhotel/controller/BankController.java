/*
 * Static bridge between the Swing bank screens and the configuration facade. It turns each bank
 * transfer object into a list panel. For create and update it builds a BankTo from plain fields,
 * and for a found bank it copies the name and logo into a map. Every method goes through one
 * delegate obtained from SpringFacadeFactory when the class is loaded, and findBank hands back one
 * map that all callers share.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

public class BankController {
	private static ConfigurationFacadeDelegate delegate =
            ((ConfigurationFacadeDelegate)(SpringFacadeFactory.getConfigurationFacadeDelegate()));
    /**
     * Shared by every findBank call. Each lookup overwrites the "name" and "logo" entries in
     * place, so a caller holding an earlier result sees it change.
     */
    private static HashMap<String, String> attributes = new HashMap<String, String>();

	private BankController() {
	}


    public static Vector bankList() throws InternalErrorException {
        Vector<JPanel> items = new Vector<JPanel>();
		Collection banks = delegate.showBanks();
		BankTo bank;

		Iterator iter = banks.iterator();
		for(int  i=0; iter.hasNext();) {
			bank = (BankTo) iter.next();
			// Each bank becomes one ImageItem keyed by its id, so the list keeps the order that
			// showBanks returns.
			items.add(new ImageItem(bank.getBankId(), bank.getName(), bank.getLogo() ));
            i = i+1;
      }

		return items;
	}


    public static Serializable createBank(String name, String logo) throws InternalErrorException {
        // A null id marks the transfer object as new, and the id assigned by the facade is what
        // comes back.
        return delegate.createBank(new BankTo(null, name, logo)).getBankId();
    }


	public static void updateBank(Long bankId, String name, String logo)throws InternalErrorException {
        delegate.updateBank(new BankTo(bankId, name, logo));
    }

    public static void deleteBank(Long bankId)throws InstanceNotFoundException, BankWithClientsException, InternalErrorException {
        BankTo bank = delegate.findBank(bankId);
        delegate.deleteBank(bank);
    }
    
    public static HashMap findBank(Long bankId) throws InstanceNotFoundException, InternalErrorException {
        BankTo bank = delegate.findBank(bankId);
        attributes.put("name", bank.getName());
        attributes.put("logo", bank.getLogo());
        return attributes;
    }

}
