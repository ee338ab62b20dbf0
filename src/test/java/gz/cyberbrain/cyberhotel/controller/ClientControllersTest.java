/*
 * Edits particulars, agencies and companies through their controllers, reads them back with the
 * find methods, and deletes them through the list adapters. The deleted helper tells a real
 * deletion from a refused one by clearing ErrorsHandler first, then checking that no error was
 * left and that the client is gone from the adapter's list. A client that a reservation names must
 * stay, with a "delete" error, while a fresh client made by Fixture is removed.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ImageItem;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/**
 * Reception › Clients: particulars, agencies and companies are edited through their controllers
 * and deleted through the list adapters, which refuse a client a reservation names.
 */
public class ClientControllersTest {

	/** The list adapter deletes the client, or leaves the "delete" error the list window shows. */
	private static boolean deleted(ListAdapter adapter, Long client) {
		// Earlier errors are cleared so that only the errors of this delete are counted.
		ErrorsHandler.clear();
		adapter.delete(client);
		// A delete counts only when it left no error and the client is no longer among the loaded
		// items.
		return ErrorsHandler.getErrors().isEmpty() && !ids(adapter.load()).contains(client);
	}

	/**
	 * The adapter's load gives TextItems; their ids are gathered so that a client id can be looked
	 * up with contains.
	 */
	private static Vector<Object> ids(Vector items) {
		Vector<Object> ids = new Vector<Object>();
		for (int i = 0; i < items.size(); i++) {
			ids.add(((TextItem) items.elementAt(i)).getId());
		}
		return ids;
	}

	@Test
	public void particularIsEditedAndKeptWhileAReservationNamesIt() throws Exception {
		Fixture.pricedRoom("CP", Fixture.day(2037, 1, 1), 2, "40");
		Long particular = Fixture.particular("CP");
		// the window sends the selected bank and card; findParticular looks both up
		Long bank = Fixture.bank("CP");
		// The update moves the particular to a new address and sets a bank, a card, the second
		// surname Souto and pay mode Tarxeta; the find below reads two of these back.
		ParticularController.updateParticular(particular, Fixture.address("CR"), "Rúa do Sol", "5", null, null,
				null, null, null, bank, (Long) CardController.createCard("Maestro CP", null), null, "Xan", "Pérez CP",
				"Souto", Fixture.day(1970, 5, 1), "DNI", "3333CP", null, null, "H", "Galiza", null, null, "Tarxeta",
				null, "4111", null, "VIP");
		HashMap found = ParticularController.findParticular(particular);
		assertEquals("Souto", found.get("secondSurname"));
		// findParticular returns the bank as an ImageItem whose id is the bank passed to the
		// update.
		assertEquals(bank, ((ImageItem) found.get("bank")).getId());

		Fixture.reservation("CP", particular, Fixture.day(2037, 1, 1), Fixture.day(2037, 1, 2));
		// The pending reservation names the particular, so the delete is refused and the
		// particular stays in the list.
		assertFalse(deleted(new ParticularListAdapter(), particular));
		// The refusal is recorded under the item "delete".
		assertEquals("delete", ErrorsHandler.getErrorAt(0).getItem());
		assertTrue(deleted(new ParticularListAdapter(), Fixture.particular("CQ")));
	}

	@Test
	public void agencyIsEditedAndKeptWhileAReservationNamesIt() throws Exception {
		Fixture.pricedRoom("CA", Fixture.day(2037, 1, 5), 2, "40");
		Long agency = Fixture.agency("CA");
		HashMap found = AgencyController.findAgency(agency);
		// findAgency hands the bank and card back as ImageItems, so their ids are unwrapped before
		// the update.
		AgencyController.updateAgency(agency, (Long) found.get("address"), "Rúa Longa", "3", null, null, null, null,
				null, (Long) ((ImageItem) found.get("bank")).getId(), (Long) ((ImageItem) found.get("card")).getId(), null, "ACA",
				"Viaxes Lonxe", "Ana", "Contado", null, null);
		assertEquals("Viaxes Lonxe", AgencyController.findAgency(agency).get("name"));
		// a refused update is left in the errors, not passed off as saved
		found.put("bank", ((ImageItem) found.get("bank")).getId());
		// The found map is reused as the updater's input, with bank and card turned into ids as in
		// the update above and a pay mode the update refuses.
		found.put("card", ((ImageItem) found.get("card")).getId());
		found.put("payMode", "Cheque");
		new AgencyUpdater().save(found);
		// The refused save leaves its error on the payMode item.
		assertEquals("payMode", EditJobsTest.error());

		Vector requests = new Vector();
		requests.add(Fixture.request("CA", Fixture.particular("CA")));
		// This reservation names the agency, which keeps it from being deleted below.
		ReservationController.createReservation("Viaxes Lonxe", "ACA", null, null, null, "Pendente",
				Fixture.day(2037, 1, 5), Fixture.day(2037, 1, 6), null, agency, agency, null, null, false, requests);
		assertFalse(deleted(new AgencyListAdapter(), agency));
		assertTrue(deleted(new AgencyListAdapter(), Fixture.agency("CB")));
	}

	@Test
	public void companyIsEditedAndKeptWhileAReservationNamesIt() throws Exception {
		Fixture.pricedRoom("CC", Fixture.day(2037, 1, 9), 2, "40");
		Long company = Fixture.company("CC");
		Long bank = Fixture.bank("CD");
		HashMap found = CompanyController.findCompany(company);
		// Only the bank changes, to a second bank; the company is then found again to check the
		// new name and bank.
		CompanyController.updateCompany(company, (Long) found.get("address"), "Rúa Curta", "4", null, null, null,
				null, null, bank, null, null, "BCC", "Empresa Nova", "Brais", null);
		found = CompanyController.findCompany(company);
		assertEquals("Empresa Nova", found.get("name"));
		assertEquals(bank, ((ImageItem) found.get("bank")).getId());

		Long particular = Fixture.particular("CC");
		Vector requests = new Vector();
		requests.add(Fixture.request("CC", particular));
		ReservationController.createReservation("Empresa Nova", "BCC", null, null, null, "Pendente",
				Fixture.day(2037, 1, 9), Fixture.day(2037, 1, 10), null, particular, null, company, null, false,
				requests);
		assertFalse(deleted(new CompanyListAdapter(), company));
		assertTrue(deleted(new CompanyListAdapter(), Fixture.company("CE")));
	}

	@Test
	public void companyIsDeletedAndItsWorkersKeepNoCompany() throws Exception {
		Long company = Fixture.company("CF");
		// The particular works for the company, yet that link does not stop the company from being
		// deleted.
		Long particular = Fixture.particular("CF", company);
		assertTrue(deleted(new CompanyListAdapter(), company));
		// Read back through the reservation facade, the worker still exists but has no company.
		assertNull(SpringFacadeFactory.getReservationFacadeDelegate().findAParticular(particular).getCompany());
	}
}
