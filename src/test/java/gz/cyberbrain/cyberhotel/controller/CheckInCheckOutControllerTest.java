/*
 * Runs check-in, check-out and the undo of a check-in through the controllers and the check-in
 * list adapter, then reads the results back from the owe DAO, the room and the reservation. Each
 * test builds its own room, season and particular with Fixture under its own two-letter code and
 * days, so the tests can share one database. The three private readers return the owe count, a
 * room field and the reservation status.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.RoomWithBoardersException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.spring.dao.SpringDaoFactory;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import melvaria.RoomCreator;

import org.junit.Test;

/**
 * Reception › Check-in and Check-out: a check-in charges one stay owe per day of the stay and
 * room at the season's price plus the stay concept's VAT (EST, 7%); a check-out frees the rooms
 * and trims the stay owes to the day the guests leave.
 */
public class CheckInCheckOutControllerTest {

	/**
	 * Counts the owes the reservation DAO finds for the reservation; zero means none are left.
	 */
	private static int owes(Long reservation) throws Exception {
		return SpringDaoFactory.getReservationDao().findReservationOwes(reservation).size();
	}

	/**
	 * Reads one field, such as occupancyStatus or cleaningStatus, from the map findRoom returns
	 * for a room code.
	 */
	private static Object room(String code, String key) throws Exception {
		return RoomController.findRoom(code).get(key);
	}

	private static Object status(Long reservation) throws Exception {
		return ReservationController.findReservation(reservation).get("reservationStatus");
	}

	@Test
	public void checkInChargesEachDayAtTheSeasonPriceWithVatAndIsUndone() throws Exception {
		Calendar in = Fixture.day(2037, 3, 1);
		Calendar out = Fixture.day(2037, 3, 3);
		// The season covers five days from March 1, more than the stay of March 1 to 3, so every
		// charged day is priced at 50.
		Fixture.pricedRoom("KI", in, 5, "50");
		Long particular = Fixture.particular("KI");
		Long reservation = Fixture.reservation("KI", particular, in, out);
		Fixture.checkIn(reservation, particular, in, out);

		Vector rows = OweController.owesByRoom("KI01");
		// Both the entry and the leaving day are charged: March 1, 2 and 3 give three owes.
		assertEquals(3, rows.size());
		TableItem row = (TableItem) rows.elementAt(0);
		// Column 4 holds the price before tax and column 6 the total: 50 plus 7% VAT is 53.50.
		assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) row.getColumn(4)));
		assertEquals(0, new BigDecimal("53.50").compareTo((BigDecimal) row.getColumn(6)));
		assertEquals("Ocupada", room("KI01", "occupancyStatus"));
		assertEquals("Rexistrada", status(reservation));
		// another stay of the same room can't be checked in while the room is taken
		Long later = Fixture.reservation("KI", particular, Fixture.day(2037, 3, 4), Fixture.day(2037, 3, 5));
		// The later stay is pending, but the room is still taken by the first one, so its check-in
		// must throw RoomBusyException.
		try {
			Fixture.checkIn(later, particular, Fixture.day(2037, 3, 4), Fixture.day(2037, 3, 5));
			fail("check-in into a taken room accepted");
		} catch (RoomBusyException e) {
		}
		// nor deleted from RoomManager's RoomCreator
		try {
			new RoomCreator("KI01", "1", 1, "KIT", "Ocupada", "Limpa", in, false, 2, null, null).deleteRoom();
			fail("a room with boarders deleted");
		} catch (RoomWithBoardersException e) {
		}

		// Deleting the check-in through the list adapter undoes it: the owes go, the room is free
		// again and the reservation is pending again.
		new IndividualCheckInListAdapter().delete(reservation);
		assertEquals(0, owes(reservation));
		assertEquals("Libre", room("KI01", "occupancyStatus"));
		assertEquals("Pendente", status(reservation));
	}

	@Test
	public void checkOutTrimsTheStayOwesToTheDayOfLeaving() throws Exception {
		Fixture.pricedRoom("KO", Fixture.day(2037, 3, 10), 12, "50");
		Long particular = Fixture.particular("KO");
		Calendar[] in = {Fixture.day(2037, 3, 10), Fixture.day(2037, 3, 14), Fixture.day(2037, 3, 18)};
		Calendar[] out = {Fixture.day(2037, 3, 12), Fixture.day(2037, 3, 16), Fixture.day(2037, 3, 19)};
		// early, late and on the expected day
		Calendar[] exit = {Fixture.day(2037, 3, 11), Fixture.day(2037, 3, 17), Fixture.day(2037, 3, 19)};
		// Owes run from entry to the actual exit day, both counted: leaving on the 11th charges
		// the 10th and 11th; staying to the 17th charges the 14th to the 17th, four; leaving on
		// the 19th charges the 18th and 19th.
		int[] owes = {2, 4, 2};
		// The three stays reuse room KO01, so each check-in needs the previous check-out to have
		// freed it.
		for (int i = 0; i < 3; i++) {
			Long reservation = Fixture.reservation("KO", particular, in[i], out[i]);
			Fixture.checkIn(reservation, particular, in[i], out[i]);
			Fixture.checkOut(reservation, particular, in[i], out[i], exit[i]);
			assertEquals(owes[i], owes(reservation));
			assertEquals("Finalizada", status(reservation));
			assertEquals("Libre", room("KO01", "occupancyStatus"));
			assertEquals("Suxa", room("KO01", "cleaningStatus"));
		}
	}

	@Test
	public void groupCheckInAndOutChargeAndFreeEveryRoom() throws Exception {
		Calendar in = Fixture.day(2037, 3, 25);
		Calendar out = Fixture.day(2037, 3, 26);
		Fixture.pricedRoom("KG", in, 2, "50");
		// The second room is of the fixture's type KGT, and its request below uses the same board
		// and price type.
		RoomController.createRoom("KG02", "2", 1, "KGT", false, 2, null);
		Long particular = Fixture.particular("KG");
		Vector requests = new Vector();
		requests.add(Fixture.request("KG", particular));
		HashMap<String, Object> row = Fixture.request("KG", Fixture.particular("KH"));
		row.put("room", "KG02");
		requests.add(row);
		Long group = (Long) ReservationController.createReservation("Excursión", null, null, null, "982000000",
				"Pendente", in, out, null, particular, null, null, null, false, requests);
		Fixture.checkIn(group, particular, in, out);
		// Two rooms times two days, the 25th and 26th, give four owes.
		assertEquals(4, owes(group));
		assertEquals("Ocupada", room("KG02", "occupancyStatus"));
		Fixture.checkOut(group, particular, in, out, out);
		// Leaving on the expected day trims nothing, so the four owes stay while both rooms are
		// freed.
		assertEquals(4, owes(group));
		assertEquals("Libre", room("KG02", "occupancyStatus"));
	}
}
