/*
 * Drives the board, price type and season list adapters, PriceController and the season calendar
 * calls of SeasonListAdapter as the Prices windows do. A price joins a season, a price type, a
 * board and a Long to an amount. While that price exists, deleting the board, price type or season
 * it names is refused under "delete". Putting days into a priced season reprices the stay owes on
 * those days, and taking the season off them is refused with seasonTariffied; days in a season
 * without prices can be freed. It reuses the map, error and ids helpers from EditJobsTest and
 * clears ErrorsHandler before each checked step.
 */
package gz.cyberbrain.cyberhotel.controller;

import static gz.cyberbrain.cyberhotel.controller.EditJobsTest.error;
import static gz.cyberbrain.cyberhotel.controller.EditJobsTest.ids;
import static gz.cyberbrain.cyberhotel.controller.EditJobsTest.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.spring.dao.SpringDaoFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/**
 * Boards, price types, seasons, their prices and the calendar, as the Prices menu and the
 * calendar window drive them.
 */
public class PricingJobsTest {

	@Test
	public void boardsPriceTypesAndSeasonsAreKeptWhileTariffied() throws Exception {
		ListAdapter boards = new BoardListAdapter();
		ListAdapter types = new PriceTypeListAdapter();
		ListAdapter seasons = new SeasonListAdapter();
		// A blank description is refused; boards, like price types, are keyed by code.
		boards.getCreator().save(map("code", "PB", "description", " "));
		assertEquals("description", error());
		boards.getCreator().save(map("code", "PB", "description", "Réxime PB"));
		boards.getUpdater().save(map("code", "PB", "description", "Réxime PB novo"));
		assertEquals("Réxime PB novo", boards.find("PB").get("description"));
		// A blank code is refused for price types under the code key.
		types.getCreator().save(map("code", " ", "description", "Tarifa PB"));
		assertEquals("code", error());
		types.getCreator().save(map("code", "PB", "description", "Tarifa PB"));
		seasons.getCreator().save(map("name", " ", "description", null));
		assertEquals("name", error());
		// The season creator returns a Long id, and the updater addresses the season by that id.
		Long season = (Long) seasons.getCreator().save(map("name", "Tempada PB", "description", null));
		seasons.getUpdater().save(map("id", season, "name", "Tempada PB", "description", "Verán"));
		assertEquals("Verán", seasons.find(season).get("description"));
		// This price names board PB, price type PB and the season, so each of the three deletes
		// below is refused.
		PriceController.createPrice(season, "PB", "PB", new Long(1), new BigDecimal("70"));

		ErrorsHandler.clear();
		boards.delete("PB");
		assertEquals("delete", error());
		ErrorsHandler.clear();
		types.delete("PB");
		assertEquals("delete", error());
		ErrorsHandler.clear();
		seasons.delete(season);
		assertEquals("delete", error());

		// With the price gone, all three deletes succeed.
		PriceController.deletePrice(season, "PB", "PB", new Long(1));
		ErrorsHandler.clear();
		boards.delete("PB");
		types.delete("PB");
		seasons.delete(season);
		assertNull(error());
		assertFalse(ids(boards.load()).contains("PB"));
		// a board gone from the list is not shown with the last board found
		assertNull(BoardController.findBoard("PB").get("description"));
		assertFalse(ids(types.load()).contains("PB"));
		assertFalse(ids(seasons.load()).contains(season));
	}

	@Test
	public void pricesAreFoundByAllFourKeys() throws Exception {
		// createSeason returns the new id as an Object, cast here to Long.
		Long season = (Long) SeasonController.createSeason("Tempada PP", null);
		PriceTypeController.createPriceType("PP", "Tarifa PP");
		BoardController.createBoard("PP1", "Aloxamento PP");
		BoardController.createBoard("PP2", "Media pensión PP");
		// as PriceWindow saves a new row: looked up first, created when missing, then updated
		try {
			// A missing price makes findPrice throw InstanceNotFoundException, the branch where
			// PriceWindow creates it; if the price were found, the test would fail.
			PriceController.findPrice(season, "PP", "PP2", new Long(1));
			fail();
		} catch (InstanceNotFoundException e) {
			PriceController.createPrice(season, "PP", "PP2", new Long(1), new BigDecimal("60"));
		}
		PriceController.createPrice(season, "PP", "PP1", new Long(1), new BigDecimal("50"));
		// The update changes the PP2 amount from 60 to 65 and leaves the four key fields as they
		// are.
		PriceController.updatePrice(season, "PP", "PP2", new Long(1), new BigDecimal("65"));
		assertEquals("PP2", PriceController.findPrice(season, "PP", "PP2", new Long(1)).get("board"));

		// priceList gives one TableItem for each price in the season: column 0 holds the price
		// type, column 2 the board and column 4 the amount.
		Vector rows = PriceController.priceList(season);
		assertEquals(2, rows.size());
		for (Object row : rows) {
			TableItem item = (TableItem) row;
			String expected = "PP1".equals(item.getColumn(2)) ? "50" : "65";
			assertEquals(0, new BigDecimal(expected).compareTo((BigDecimal) item.getColumn(4)));
			assertEquals("PP", item.getColumn(0));
		}
		PriceController.deletePrice(season, "PP", "PP1", new Long(1));
		assertEquals(1, PriceController.priceList(season).size());
	}

	static Collection<Date> dates(Calendar... days) {
		// the calendar hands its selected days over as Dates
		Date[] dates = new Date[days.length];
		for (int i = 0; i < days.length; i++) {
			dates[i] = days[i].getTime();
		}
		return Arrays.asList(dates);
	}

	@Test
	public void seasonWithDaysButNoPricesIsDeletedAndItsDaysKeepNoSeason() throws Exception {
		SeasonListAdapter seasons = new SeasonListAdapter();
		Long season = (Long) SeasonController.createSeason("Tempada PD", null);
		// 2036-06-01 now belongs to the season, which has no prices.
		seasons.updateDays(dates(Fixture.day(2036, 6, 1)), season);
		ErrorsHandler.clear();
		seasons.delete(season);
		assertNull(error());
		assertFalse(ids(seasons.load()).contains(season));
		// The day, read through the day DAO, is still stored after the delete, with a null season.
		assertNull(SpringDaoFactory.getDayDao().find(Fixture.day(2036, 6, 1)).getSeason());
	}

	@Test
	public void calendarRepricesStayChargesAndKeepsTariffiedDays() throws Exception {
		Calendar in = Fixture.day(2036, 3, 10);
		Calendar out = Fixture.day(2036, 3, 12);
		Fixture.pricedRoom("PC", in, 3, "50");
		// A second room of the same PCT type.
		RoomController.createRoom("PC02", "2", 1, "PCT", false, 2, null);
		Long particular = Fixture.particular("PC");
		// one guest takes both rooms of the reservation
		Vector<HashMap<String, Object>> requests = new Vector<HashMap<String, Object>>();
		requests.add(Fixture.request("PC", particular));
		requests.add(Fixture.request("PC", particular));
		// The second request is moved to PC02, so the check-in gives one stay owe for each room on
		// the arrival day.
		requests.get(1).put("room", "PC02");
		Long reservation = (Long) ReservationController.createReservation("Xan Pérez", null, null, null,
				"982000000", "Pendente", in, out, null, particular, null, null, null, false, requests);
		Fixture.checkIn(reservation, particular, in, out);
		Long dear = (Long) SeasonController.createSeason("Tempada PC alta", null);
		// The dear season prices price type PCP and board PCB at 80, against the "50" passed to
		// pricedRoom.
		PriceController.createPrice(dear, "PCP", "PCB", new Long(1), new BigDecimal("80"));

		SeasonListAdapter calendar = new SeasonListAdapter();
		// Moving the arrival day into the dear season reprices both stay owes on that day to 80.
		calendar.updateDays(dates(in), dear);
		assertEquals(1, calendar.seasonDays(dear).size());
		Collection stays = SpringDaoFactory.getOweDao().findByDate(in);
		assertEquals(2, stays.size());
		for (Object stay : stays) {
			assertEquals(0, new BigDecimal("80").compareTo(((OweTo) stay).getPrice()));
		}

		ErrorsHandler.clear();
		// Taking the season off that day is refused under seasonTariffied, and the day stays in
		// the dear season.
		calendar.removeSeasons(dates(in));
		assertEquals("seasonTariffied", error());
		assertEquals(1, calendar.seasonDays(dear).size());
		// the stay concept is in use while stay charges exist
		ErrorsHandler.clear();
		new ConceptListAdapter().delete("EST");
		assertEquals("delete", error());

		Long bare = (Long) SeasonController.createSeason("Tempada PC sen prezos", null);
		// Two days in a season with no prices can be freed again, which leaves the season with 0
		// days.
		calendar.updateDays(dates(Fixture.day(2036, 3, 20), Fixture.day(2036, 3, 21)), bare);
		assertEquals(2, calendar.seasonDays(bare).size());
		ErrorsHandler.clear();
		calendar.removeSeasons(dates(Fixture.day(2036, 3, 20), Fixture.day(2036, 3, 21)));
		assertNull(error());
		assertEquals(0, calendar.seasonDays(bare).size());
	}
}
