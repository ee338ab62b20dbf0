/*
 * Static controller for agencies that passes flat field lists to the reservation facade and shapes
 * the results for the Swing view. Listing wraps each agency as a TextItem of client id and name.
 * Creation and update pack the seventeen fields into an AgencyTo, with a null id on creation.
 * Deletion looks the agency up first and removes the found instance. Lookup flattens one agency
 * into a keyed map and resolves its bank and card through the configuration facade. Facade
 * exceptions are not handled here but are declared to the caller.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.bank.to.BankTo;
import gz.cyberbrain.cyberhotel.model.card.to.CardTo;
import gz.cyberbrain.cyberhotel.model.client.to.AgencyTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.AgencyWithReservationsException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientPayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.ClientWithInvoicesException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.InvalidPayModeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAddressException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableBankException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCardException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Controlador de las agencias.
 */

public class AgencyController {

	/** Fachada de configuración*/
	private static ConfigurationFacadeDelegate config = SpringFacadeFactory
			.getConfigurationFacadeDelegate();
	/** Fachada de reservas*/
	private static ReservationFacadeDelegate delegate = SpringFacadeFactory
			.getReservationFacadeDelegate();
	/**
	 * One map reused by every findAgency call: each lookup overwrites the same keys and returns
	 * this same instance, so a map obtained earlier shows the latest lookup.
	 */
	private static HashMap<String, Object> attributes = new HashMap<String, Object>();

	private AgencyController() {
	};

	/**
	 * Builds the view list in the facade's iteration order; an internal error from the facade
	 * propagates.
	 */
	public static Vector agencyList() throws InternalErrorException {
		Vector<TextItem> items = new Vector<TextItem>();
		Collection agencies = delegate.showAgencies();
		Iterator iter = agencies.iterator();
		int i = 0;
		while (iter.hasNext()) {
			AgencyTo agency = (AgencyTo) iter.next();
			items.add(new TextItem(agency.getClientId(), agency.getName()));
			i++;
		}
		return items;
	}

	public static Serializable createAgency(Long address, String street,
			String dwellingPlace, String phone1, String phone2, String fax,
			String email, String web, Long bank, Long card, String notes,
			String cif, String name, String contact, String payMode,
			String accountNumber, String cardNumber)
			throws InvalidPayModeException, UnaceptableAddressException,
			UnaceptableBankException, UnaceptableCardException,
			InternalErrorException {
		// The facade returns the stored agency, and its client id is handed back as the new
		// record's identifier.
		return delegate.insertAnAgency(
				new AgencyTo(null, address, street, dwellingPlace, phone1,
						phone2, fax, email, web, bank, card, notes, cif, name,
						contact, payMode, accountNumber, cardNumber))
				.getClientId();
	}

	public static void updateAgency(Long clientId, Long address, String street,
			String dwellingPlace, String phone1, String phone2, String fax,
			String email, String web, Long bank, Long card, String notes,
			String cif, String name, String contact, String payMode,
			String accountNumber, String cardNumber)
			throws InvalidPayModeException, UnaceptableAddressException,
			UnaceptableBankException, UnaceptableCardException,
			InstanceNotFoundException, InternalErrorException {
		// The given clientId is sent together with all seventeen other values in one AgencyTo; a
		// not-found id surfaces as InstanceNotFoundException.
		delegate.updateAnAgency(new AgencyTo(clientId, address, street,
				dwellingPlace, phone1, phone2, fax, email, web, bank, card,
				notes, cif, name, contact, payMode, accountNumber, cardNumber));
	}

	public static void deleteAgency(Long clientId)
			throws InstanceNotFoundException, InternalErrorException,
			AgencyWithReservationsException, ClientPayerException,
			ClientWithInvoicesException {
		// The removal receives the AgencyTo found by id, so an unknown id fails here with
		// InstanceNotFoundException before any removal is attempted.
		AgencyTo agency = delegate.findAnAgency(clientId);
		delegate.removeAnAgency(agency);
	}

	public static HashMap findAgency(Long clientId)
			throws InstanceNotFoundException, InternalErrorException {
		AgencyTo agency = delegate.findAnAgency(clientId);
		// The "id" key stores the argument as passed, not a value read back from the agency.
		attributes.put("id", clientId);
		attributes.put("address", agency.getAddress());
		attributes.put("street", agency.getStreet());
		attributes.put("dwellingPlace", agency.getDwellingPlace());
		attributes.put("phone1", agency.getPhone1());
		attributes.put("phone2", agency.getPhone2());
		attributes.put("fax", agency.getFax());
		attributes.put("email", agency.getEmail());
		attributes.put("web", agency.getWeb());
		// Bank and card are held as ids on the agency and are resolved here into ImageItems that
		// carry the id, the display text and the logo.
		BankTo bank = config.findBank(agency.getBank());
		attributes.put("bank",
				new ImageItem(bank.getBankId(), bank.getName(), bank.getLogo()));
		CardTo card = config.findCard(agency.getCard());
		attributes.put("card",
				new ImageItem(card.getCardId(), card.getType(), card.getLogo()));
		attributes.put("notes", agency.getNotes());
		attributes.put("cif", agency.getCif());
		attributes.put("name", agency.getName());
		attributes.put("contact", agency.getContact());
		attributes.put("payMode", agency.getPayMode());
		attributes.put("accountNumber", agency.getAccountNumber());
		attributes.put("cardNumber", agency.getCardNumber());
		return attributes;
	}

}
