/*
 * Drives the Edit menu's list adapters and controllers the way their windows do, and checks three
 * outcomes for each kind of record. Valid input is saved and found again. Invalid input adds an
 * error whose first item names the field. Deleting a record that something else still uses adds a
 * "delete" error and leaves the record listed. The static helpers map, error and ids are shared
 * with PricingJobsTest; error reads the shared ErrorsHandler, so a test clears it before any step
 * whose error it checks. Each test names its data with its own prefix, such as EA or EB, so its
 * list checks only meet its own records.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.BankWithClientsException;
import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.ListItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import melvaria.BankCreator;

import org.junit.Test;

/**
 * The Edit menu's list-and-editor jobs, through the adapters, creators and updaters the windows
 * use: each saves good input, reports bad input under the key its window shows, and keeps what is
 * still in use.
 */
public class EditJobsTest {

	/**
	 * Builds an attribute map from alternating key and value arguments, the shape that creators
	 * and updaters take. For example, map("name", "X", "logo", "") gives {name=X, logo=}. Keys
	 * must be Strings in even positions; an odd number of arguments throws
	 * ArrayIndexOutOfBoundsException when the last key is read.
	 */
	static HashMap<String, Object> map(Object... keysAndValues) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** The key of the one error a window would show, or null when there is none. */
	static String error() {
		// Only the first recorded error counts, so an error left over from an earlier step would
		// hide the one being checked unless ErrorsHandler is cleared first.
		return ErrorsHandler.getErrors().isEmpty() ? null : ErrorsHandler.getErrorAt(0).getItem();
	}

	/**
	 * Maps the ListItems returned by an adapter's load to their ids, so tests can check membership
	 * by id; any other element type throws ClassCastException.
	 */
	static List<Object> ids(Collection items) {
		List<Object> ids = new ArrayList<Object>();
		for (Object item : items) {
			ids.add(((ListItem) item).getId());
		}
		return ids;
	}

	@Test
	public void addressesInUseAreKept() throws Exception {
		// Creates the country alone, a province under it, a locality under that province and a
		// second province; empty strings fill the levels not given.
		AddressController.createAddress("EA Terra", "", "");
		AddressController.createAddress("EA Terra", "Norte", "");
		AddressController.createAddress("EA Terra", "Norte", "Vila");
		AddressController.createAddress("EA Terra", "Sur", "");
		assertTrue(AddressController.countriesList().contains("EA Terra"));
		assertTrue(AddressController.countryProvincesList("EA Terra").containsAll(Arrays.asList("Norte", "Sur")));
		assertTrue(AddressController.provinceLocalitiesList("EA Terra", "Norte").contains("Vila"));
		Long vila = AddressController.findAddressId("EA Terra", "Norte", "Vila");
		// An employee whose address is Vila puts that address in use.
		EmployeeController.createEmployee(null, "5555EA", "Rosa", "Vila", "Nova", null, "M", null, vila, null, null,
				null, null, null, null, new BigDecimal("900"), null);

		ErrorsHandler.clear();
		// Removing the locality, or the whole country above it, is refused with a "delete" error,
		// and the Vila address id is still found afterwards.
		AddressController.removeByLocality("EA Terra", "Norte", "Vila");
		assertEquals("delete", error());
		ErrorsHandler.clear();
		AddressController.removeByCountry("EA Terra");
		assertEquals("delete", error());
		assertEquals(vila, AddressController.findAddressId("EA Terra", "Norte", "Vila"));

		ErrorsHandler.clear();
		// Sur has no users, so removing it gives no error and Norte remains.
		AddressController.removeByProvince("EA Terra", "Sur");
		assertNull(error());
		assertFalse(AddressController.countryProvincesList("EA Terra").contains("Sur"));
		assertTrue(AddressController.countryProvincesList("EA Terra").contains("Norte"));
	}

	@Test
	public void provincesAndLocalitiesLeaveOutTheEmptyValue() throws Exception {
		AddressController.createAddress("EB Terra", "", "");
		AddressController.createAddress("EB Terra", "Leste", "");
		AddressController.createAddress("EB Terra", "Leste", "Porto");
		// Rows with an empty province or locality exist, yet the lists hold exactly Leste and
		// exactly Porto.
		assertEquals(Arrays.asList("Leste"), AddressController.countryProvincesList("EB Terra"));
		assertEquals(Arrays.asList("Porto"), AddressController.provinceLocalitiesList("EB Terra", "Leste"));
	}

	@Test
	public void banksAndCardsAreKeptWhileAClientUsesThem() throws Exception {
		ListAdapter banks = new BankListAdapter();
		ListAdapter cards = new CardListAdapter();
		// A blank name is refused: save returns null and the first error names the name field.
		assertNull(banks.getCreator().save(map("name", " ", "logo", "")));
		assertEquals("name", error());
		// On success the bank creator returns the new id as a Long; spare is a bank that no client
		// uses.
		Long bank = (Long) banks.getCreator().save(map("name", "EB Banco", "logo", "/tmp/eb.png"));
		Long spare = (Long) banks.getCreator().save(map("name", "EB Outro", "logo", ""));
		// The updater finds the bank by its id entry and rewrites the name.
		banks.getUpdater().save(map("id", bank, "name", "EB Banco Novo", "logo", "/tmp/eb.png"));
		assertEquals("EB Banco Novo", banks.find(bank).get("name"));
		Long card = (Long) cards.getCreator().save(map("name", "EB Tarxeta", "logo", "/tmp/eb.png"));
		Long spareCard = (Long) cards.getCreator().save(map("name", "EB Outra", "logo", ""));
		// A particular that refers to both the bank and the card puts each of them in use.
		ParticularController.createParticular(Fixture.address("EB"), "Rúa Nova", "1", "982000000", null, null, null,
				null, bank, card, null, "Xan", "Pérez EB", "López", Fixture.day(1970, 5, 1), "DNI", "3333EB", null,
				null, "H", "Galiza", null, null, "Tarxeta", null, "4111", null, "Normal");

		ErrorsHandler.clear();
		banks.delete(bank);
		assertEquals("delete", error());
		try {
			// The BankCreator from the melvaria package, called directly, must also refuse by
			// throwing BankWithClientsException; if it returns normally, the test fails.
			new BankCreator(bank, "EB Banco Novo", "/tmp/eb.png").deleteBank();
			fail("BankManager's BankCreator deleted a bank in use");
		} catch (BankWithClientsException e) {
		}
		ErrorsHandler.clear();
		cards.delete(card);
		assertEquals("delete", error());
		ErrorsHandler.clear();
		// No clear happens between the two unused deletes, so the assertNull below covers both of
		// them.
		banks.delete(spare);
		cards.delete(spareCard);
		assertNull(error());
		assertTrue(ids(banks.load()).contains(bank));
		assertFalse(ids(banks.load()).contains(spare));
		assertTrue(ids(cards.load()).contains(card));
		assertFalse(ids(cards.load()).contains(spareCard));
	}

	static HashMap<String, Object> room(String code, String type, String notes) {
		// as RoomWindow fills it
		return map("code", code, "number", code, "floor", new Long(1), "type", type, "smokers", Boolean.FALSE,
				"maxPax", new Long(2), "notes", notes);
	}

	@Test
	public void roomsNeedAnExistingTypeThatIsThenKept() throws Exception {
		ListAdapter types = new RoomTypeListAdapter();
		ListAdapter rooms = new RoomListAdapter();
		// A blank description is refused under the description key.
		types.getCreator().save(map("code", "ER", "description", " "));
		assertEquals("description", error());
		types.getCreator().save(map("code", "ER", "description", "Tipo ER"));
		types.getCreator().save(map("code", "ES", "description", "Tipo ES"));
		// Room types are keyed by code, so the updater and find both address ES by that code.
		types.getUpdater().save(map("code", "ES", "description", "Tipo ES novo"));
		assertEquals("Tipo ES novo", types.find("ES").get("description"));

		// EZ is not a created room type, so the room is refused with null and a type error.
		assertNull(rooms.getCreator().save(room("ER01", "EZ", null)));
		assertEquals("type", error());
		rooms.getCreator().save(room("ER01", "ER", null));
		rooms.getCreator().save(room("ER02", "ES", null));
		// Locking ER02 gives it the Bloqueada occupancy status, which the update below must keep.
		RoomController.lock("ER02");
		// the update moves the room to the other type and keeps the statuses it had
		rooms.getUpdater().save(room("ER02", "ER", "Vista ao mar"));
		HashMap found = rooms.find("ER02");
		// find returns the type as a ListItem, so it is compared by its id.
		assertEquals("ER", ((ListItem) found.get("type")).getId());
		assertEquals("Vista ao mar", found.get("notes"));
		assertEquals("Bloqueada", found.get("occupancyStatus"));

		ErrorsHandler.clear();
		// ER now holds both rooms, so its delete is refused; ES lost ER02 in the update and is
		// deleted without error.
		types.delete("ER");
		assertEquals("delete", error());
		ErrorsHandler.clear();
		types.delete("ES");
		rooms.delete("ER01");
		assertNull(error());
		assertFalse(ids(types.load()).contains("ES"));
		assertFalse(ids(rooms.load()).contains("ER01"));
	}

	static HashMap<String, Object> employee(Long address, String name) {
		// as EmployeeWindow fills it
		return map("nif", "6666EE", "name", name, "firstSurname", "Souto", "secondSurname", "Rei", "bornDate",
				Fixture.day(1980, 1, 2), "sex", "M", "maritalStatus", "Solteira", "address", address, "street",
				"Rúa Vella", "dwellingPlace", "2", "job", "Limpeza", "hireDate", Fixture.day(2020, 1, 1), "salary",
				new BigDecimal("900"));
	}

	@Test
	public void employeesWithWashesAreKept() throws Exception {
		ListAdapter employees = new EmployeeListAdapter();
		// A null address is refused under the address key.
		employees.getCreator().save(employee(null, "Rosa"));
		assertEquals("address", error());
		Long address = Fixture.address("EE");
		employees.getCreator().save(employee(address, " "));
		assertEquals("name", error());
		// The employee creator returns an EmployeeTo rather than an id, so the id is read from it.
		Long washer = ((EmployeeTo) employees.getCreator().save(employee(address, "Rosa"))).getEmployeeId();
		Long other = ((EmployeeTo) employees.getCreator().save(employee(address, "Sara"))).getEmployeeId();
		// The updater finds the employee by the added id entry; the address must come back
		// unchanged.
		HashMap edited = employee(address, "Rosa");
		edited.put("id", washer);
		edited.put("job", "Gobernanta");
		employees.getUpdater().save(edited);
		assertEquals("Gobernanta", employees.find(washer).get("job"));
		assertEquals(address, employees.find(washer).get("address"));

		RoomTypeController.createRoomType("EE", "Tipo EE");
		RoomController.createRoom("EE01", "1", 1, "EE", false, 2, null);
		// A wash of room EE01 done by washer puts that employee in use.
		WashController.createWash(Calendar.getInstance(), true, false, true, true, false, false, "EE01", washer, null);
		ErrorsHandler.clear();
		employees.delete(washer);
		assertEquals("delete", error());
		ErrorsHandler.clear();
		employees.delete(other);
		assertNull(error());
		assertTrue(ids(employees.load()).contains(washer));
		assertFalse(ids(employees.load()).contains(other));
	}

	@Test
	public void conceptsAreCheckedUpdatedAndDeleted() {
		ListAdapter concepts = new ConceptListAdapter();
		// A blank denomination is refused under the denomination key.
		concepts.getCreator().save(map("code", "EC", "denomination", " ", "vat", new BigDecimal("10")));
		assertEquals("denomination", error());
		concepts.getCreator().save(map("code", "EC", "denomination", "Minibar EC", "vat", new BigDecimal("10")));
		concepts.getUpdater().save(map("code", "EC", "denomination", "Minibar EC", "vat", new BigDecimal("21")));
		// compareTo ignores scale, so a stored 21.00 also passes.
		assertEquals(0, new BigDecimal("21").compareTo((BigDecimal) concepts.find("EC").get("vat")));
		concepts.delete("EC");
		assertFalse(ids(concepts.load()).contains("EC"));
	}
}
