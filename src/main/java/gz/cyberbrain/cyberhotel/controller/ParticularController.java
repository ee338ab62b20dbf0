/*
 * Static façade between the particular-client screens and the reservation and configuration
 * facades. Listing turns each particular into a TextItem keyed by client id. Create and update
 * pack the screen fields into a ParticularTo and hand it to the reservation facade, letting its
 * validation exceptions pass up to the caller. Delete looks the client up before removing it.
 * Lookup flattens one particular into a map of field name to value, resolving bank, card and
 * company ids into display items. Both facade delegates and the result map are static and shared
 * by every call.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.client.to.CompanyTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidDocumentTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidSexException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithOwesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ParticularWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Particular controller. 
 *
 */
public class ParticularController {

	/**
	 * Obtained once, when the class is loaded; used only by findParticular to turn bank and card
	 * ids into display items.
	 */
	private static ConfigurationFacadeDelegate config = 
		SpringFacadeFactory.getConfigurationFacadeDelegate();
	private static ReservationFacadeDelegate delegate =
		SpringFacadeFactory.getReservationFacadeDelegate();
	
	/**
	 * One map reused by every findParticular call: each call overwrites all of its keys and
	 * returns this same instance, so a caller that keeps an earlier result sees it change on the
	 * next lookup.
	 */
	private static HashMap<String, Object> attributes = 
			new HashMap<String, Object>();
	
	/**
	 * All members are static, so no instances are made.
	 */
	private ParticularController () {
		
	}
	
	/**
	 * Builds one TextItem per particular, keyed by client id and labelled first surname, second
	 * surname, then a comma and the name; surnames A and B with name C give "A B, C". If the
	 * facade reports an internal error, the trace is printed and an empty vector is returned.
	 */
	public static Vector particularList() {
		Vector<TextItem> items = new Vector<TextItem>();
		
		try {
			Collection particulars = delegate.showParticulars();
			Iterator iter = particulars.iterator();
			int i = 0;
			while (iter.hasNext()) {
				ParticularTo particular = (ParticularTo) iter.next();
				items.add(new TextItem(particular.getClientId(), 
						particular.getFirstSurname() + " " + 
						particular.getSecondSurname() + ", " +
						particular.getName()));
				i++;
			}
		} catch (InternalErrorException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	public static Serializable createParticular (Long address, String street,
			String dwellingPlace, String phone1, String phone2, String fax,
			String email, String web, Long bank, 
			Long card, String notes, String name, 
			String firstSurname, String secondSurname, 
			Calendar bornDate, String documentType, String documentNumber, 
			Calendar expeditionDate, Calendar expirationDate, String sex, 
			String nationality, String job, Long company, 
			String payMode, String accountNumber, String cardNumber, 
			String voucherCode, String clientType) 
		throws InvalidSexException, InvalidDocumentTypeException, 
		InvalidPayModeException, UnaceptableAddressException, 
		UnaceptableCompanyException, UnaceptableBankException, 
		UnaceptableCardException, InvalidIntervalException, 
		InternalErrorException {
		// The transfer object is built with a null id so the facade assigns one, and the id of the
		// returned object is what the caller gets back. Validation failures are not handled here
		// and reach the caller as the declared exceptions.
		return delegate.insertAParticular(new ParticularTo(null, address, 
				street, dwellingPlace, phone1, phone2, fax, email, web, bank, 
				card, notes, name, firstSurname, secondSurname, bornDate, 
				documentType, documentNumber, expeditionDate, 
				expirationDate, sex, nationality, job, company, 
				payMode, accountNumber, cardNumber, voucherCode, 
				clientType)).getClientId();
	}
	
	public static void updateParticular (Long clientId, Long address, 
			String street, String dwellingPlace, String phone1, 
			String phone2, String fax, String email, String web, 
			Long bank, Long card, String notes, String name, 
			String firstSurname, String secondSurname, Calendar bornDate, 
			String documentType, String documentNumber, 
			Calendar expeditionDate, Calendar expirationDate, 
			String sex, String nationality, String job, Long company,
			String payMode, String accountNumber, String cardNumber, 
			String voucherCode, String clientType) 
			throws InternalErrorException, InvalidSexException, 
			InvalidDocumentTypeException, InvalidPayModeException, 
			UnaceptableAddressException, UnaceptableCompanyException, 
			UnaceptableBankException, UnaceptableCardException, 
			InvalidIntervalException, InstanceNotFoundException {
		// Same field order as createParticular, but carrying the existing clientId so the facade
		// updates that record; an unknown id surfaces as InstanceNotFoundException.
		delegate.updateAParticular(new ParticularTo(clientId, address, street,
				dwellingPlace, phone1, phone2, fax, email, web, bank, card,
				notes, name, firstSurname, secondSurname, bornDate, 
				documentType, documentNumber, expeditionDate, 
				expirationDate, sex, nationality, job, company, payMode,
				accountNumber, cardNumber, voucherCode, 
				clientType));
	}
	
	public static void deleteParticular (Long clientId) 
		throws InstanceNotFoundException, InternalErrorException, 
			ParticularWithOwesException, ParticularWithReservationsException,
			ClientPayerException, ClientWithInvoicesException {
		// Fetching first turns an unknown id into InstanceNotFoundException before any removal is
		// tried; refusals for owes, reservations, payer role or invoices come from the removal
		// call.
		ParticularTo particular = delegate.findAParticular(clientId);
		delegate.removeAParticular(particular);
	}
	
	public static HashMap findParticular(Long clientId) 
			throws InstanceNotFoundException, InternalErrorException {
		ParticularTo particular = delegate.findAParticular(clientId);
		// The "id" key holds the requested id rather than a value read back from the record.
		attributes.put("id", clientId);
		attributes.put("address", particular.getAddress());
		attributes.put("street", particular.getStreet());
		attributes.put("dwellingPlace", particular.getDwellingPlace());
		attributes.put("phone1", particular.getPhone1());
		attributes.put("phone2", particular.getPhone2());
		attributes.put("fax", particular.getFax());
		attributes.put("email", particular.getEmail());
		attributes.put("web", particular.getWeb());
		// Bank and card are stored as ImageItems carrying id, display text (bank name, card type)
		// and logo, so the form can show them as picture entries instead of raw ids.
		BankTo bank = config.findBank(particular.getBank());
		attributes.put("bank", new ImageItem(bank.getBankId(), bank.getName(), 
				bank.getLogo()));
		CardTo card = config.findCard(particular.getCard());
		attributes.put("card", new ImageItem(card.getCardId(), card.getType(), 
				card.getLogo()));
		attributes.put("notes", particular.getNotes());
		attributes.put("name", particular.getName());
		attributes.put("firstSurname", particular.getFirstSurname());
		attributes.put("secondSurname", particular.getSecondSurname());
		attributes.put("bornDate", particular.getBornDate());
		attributes.put("documentType", particular.getDocumentType());
		attributes.put("documentNumber", particular.getDocumentNumber());
		attributes.put("expeditionDate", particular.getExpeditionDate());
		attributes.put("expirationDate", particular.getExpirationDate());
		attributes.put("sex", particular.getSex());
		attributes.put("nationality", particular.getNationality());
		attributes.put("job", particular.getJob());
		// Company is optional: with none, a placeholder TextItem with id 0 and an empty label is
		// stored, so the "company" key is always present.
		if (particular.getCompany() != null) {
			CompanyTo company = delegate.findACompany(particular.getCompany());
			attributes.put("company", new TextItem(company.getClientId(), 
					company.getName()));
		} else {
			attributes.put("company", new TextItem(new Long(0), ""));
		}
		attributes.put("payMode", particular.getPayMode());
		attributes.put("accountNumber", particular.getAccountNumber());
		attributes.put("cardNumber", particular.getCardNumber());
		attributes.put("voucherCode", particular.getVoucherCode());
		attributes.put("clientType", particular.getClientType());
		return attributes;
	}
}
