/*
 * Checks named queries through the DAOs from SpringDaoFactory, focusing on the count and the Java
 * type of what they return. Reservation owe numbers come back as Short. nextWash numbers a room's
 * washes for an employee starting at 1. Keyword searches find companies, agencies and particulars
 * whose names contain a quote. maxPriceId can be read whatever prices exist.
 */
package gz.cyberbrain.cyberhotel.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.CheckInController;
import gz.cyberbrain.cyberhotel.controller.PriceController;
import gz.cyberbrain.cyberhotel.controller.WashController;
import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.SpringDaoFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * The named queries whose results callers cast to a type of their own.
 */
public class PersistenceQueriesTest {

	@Test
	public void reservationOwesAreReadAsShortOweNumbers() throws Exception {
		Calendar in = Fixture.day(2031, 2, 10);
		// Every row in this test is created under the prefix PQ.
		Fixture.pricedRoom("PQ", in, 3, "50");
		Long particular = Fixture.particular("PQ");
		Calendar out = Fixture.day(2031, 2, 12);
		Long reservation = Fixture.reservation("PQ", particular, in, out);
		// Checking in the two-day reservation creates the owes that the query reads back.
		CheckInController.doCheckIn(reservation, "Xan Pérez", null, null, null, "982000000", "Pendente", in,
				out, null, particular, null, null, null, false);

		// The result is copied into an ArrayList so its elements can be read by position.
		List owes = new ArrayList(SpringDaoFactory.getReservationDao().findReservationOwes(reservation));
		// The stay is expected to yield three owes.
		assertEquals(3, owes.size());
		// Callers cast each element to Short, so another numeric type here would break those
		// casts.
		assertTrue(owes.get(0) instanceof Short);
	}

	@Test
	public void nextWashStartsAtOneAndCounts() throws Exception {
		Fixture.pricedRoom("PW", Fixture.day(2031, 3, 1), 1, "50");
		Long employee = Fixture.employee("PW");
		// With no wash recorded for this room and employee, the next number is 1.
		assertEquals(new Long(1), SpringDaoFactory.getWashDao().nextWash("PW01", employee));
		// One wash recorded for the same room and employee moves the next number to 2.
		WashController.createWash(Calendar.getInstance(), true, false, true, true, false, false, "PW01", employee, null);
		assertEquals(new Long(2), SpringDaoFactory.getWashDao().nextWash("PW01", employee));
	}

	@Test
	public void clientsAreFoundByNameKeywordsThatMayHoldAQuote() throws Exception {
		// A company, an agency and a particular are all named with a quote in them.
		Fixture.company("K'Q");
		Fixture.agency("K'Q");
		Long particular = Fixture.particular("K'Q");
		Vector<String> keys = new Vector<String>();
		// A key that contains the quote must still find exactly one company and exactly one
		// agency.
		keys.add("%K'Q");
		assertEquals(1, SpringDaoFactory.getCompanyDao().findByKeys(keys).size());
		assertEquals(1, SpringDaoFactory.getAgencyDao().findByKeys(keys).size());
		// The particular search uses two keys. Other particulars may also match, so the loop only
		// checks that this one is present.
		keys.set(0, "Xan");
		keys.add("X%");
		boolean found = false;
		for (Object client : SpringDaoFactory.getParticularDao().findByKeys(keys)) {
			// The |= keeps found true once any returned client has the expected id.
			found |= particular.equals(((ClientTo) client).getClientId());
		}
		assertTrue(found);
	}

	@Test
	public void highestPriceIdIsReadWhateverPricesThereAre() throws Exception {
		// The value is read before Fixture adds a price, so the call must also work when the price
		// table is empty.
		long before = PriceController.maxPriceId();
		Fixture.pricedRoom("PM", Fixture.day(2031, 4, 1), 1, "50");
		assertEquals(Math.max(before, 1), PriceController.maxPriceId());
	}
}
