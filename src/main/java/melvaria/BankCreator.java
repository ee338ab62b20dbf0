/*
 * Holds one bank's id, name and logo and forwards create, update and delete requests for it to the
 * configuration facade delegate, each time as a newly built BankTo. The delegate is fetched from
 * SpringFacadeFactory inside each method rather than kept in a field. showBanks uses none of the
 * stored values.
 */
package melvaria;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.util.Collection;

public class BankCreator {

	private Long bankId;
	private String name;
	private String logo;

	/**
	 * The values are stored as given, with no checks, and every later call sends them unchanged.
	 */
	public BankCreator( Long bankId, String name, String logo) {

		this.bankId = bankId;
		this.name = name;
		this.logo = logo;

	}

	/**
	 * Internal errors from the facade reach the caller unchanged.
	 */
	public void createNewBank() throws InternalErrorException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		BankTo bankTo = new BankTo();
		bankTo.setBankId(bankId);
		bankTo.setName(name);
		bankTo.setLogo(logo);
		delegate.createBank(bankTo);
	}

	public void updateBank() throws InternalErrorException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		BankTo bankTo = new BankTo();
		bankTo.setBankId(bankId);
		bankTo.setName(name);
		bankTo.setLogo(logo);
		delegate.updateBank(bankTo);
	}

	/**
	 * A bank that clients still use is not removed, and its BankWithClientsException reaches the
	 * caller.
	 */
	public void deleteBank() throws InternalErrorException, BankWithClientsException  {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		BankTo bankTo = new BankTo();
		bankTo.setBankId(bankId);
		bankTo.setName(name);
		bankTo.setLogo(logo);
		delegate.deleteBank(bankTo);
	}

	/**
	 * Returns the facade's bank collection as it comes.
	 */
	public Collection showBanks() throws InternalErrorException {
		ConfigurationFacadeDelegate delegate = SpringFacadeFactory
				.getConfigurationFacadeDelegate();
		return delegate.showBanks();
	}

}
