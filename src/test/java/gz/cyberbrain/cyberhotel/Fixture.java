package gz.cyberbrain.cyberhotel;

import gz.cyberbrain.cyberhotel.controller.AddressController;
import gz.cyberbrain.cyberhotel.controller.AgencyController;
import gz.cyberbrain.cyberhotel.controller.BankController;
import gz.cyberbrain.cyberhotel.controller.BoardController;
import gz.cyberbrain.cyberhotel.controller.CardController;
import gz.cyberbrain.cyberhotel.controller.CheckInController;
import gz.cyberbrain.cyberhotel.controller.CheckOutController;
import gz.cyberbrain.cyberhotel.controller.CompanyController;
import gz.cyberbrain.cyberhotel.controller.EmployeeController;
import gz.cyberbrain.cyberhotel.controller.ParticularController;
import gz.cyberbrain.cyberhotel.controller.PriceController;
import gz.cyberbrain.cyberhotel.controller.PriceTypeController;
import gz.cyberbrain.cyberhotel.controller.ReservationController;
import gz.cyberbrain.cyberhotel.controller.RoomController;
import gz.cyberbrain.cyberhotel.controller.RoomTypeController;
import gz.cyberbrain.cyberhotel.controller.SeasonController;
import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * Data the tests start from, made through the controllers as the windows make it. Every name is
 * built from the caller's code, so tests sharing the database don't meet; each test takes its own
 * dates too, because a day belongs to one season only.
 */
public class Fixture {

	public static Calendar day(int year, int month, int day) {
		return new GregorianCalendar(year, month - 1, day);
	}

	public static Long address(String code) throws Exception {
		AddressController.createAddress("Galiza", "Lugo " + code, "Vilalba " + code);
		return AddressController.findAddressId("Galiza", "Lugo " + code, "Vilalba " + code);
	}

	/** A particular paying cash, living at a new address. */
	public static Long particular(String code) throws Exception {
		return particular(code, null);
	}

	/** A particular paying cash, living at a new address and working for the company, if any. */
	public static Long particular(String code, Long company) throws Exception {
		return (Long) ParticularController.createParticular(address(code), "Rúa Nova", "1", "982000000", null,
				null, null, null, null, null, null, "Xan", "Pérez " + code, "López", day(1970, 5, 1), "DNI",
				"3333" + code, null, null, "H", "Galiza", null, company, "Contado", null, null, null, "Normal");
	}

	/** An agency paying by card, at a new address and with a new bank and card. */
	public static Long agency(String code) throws Exception {
		return (Long) AgencyController.createAgency(address("A" + code), "Rúa Longa", "3", "982111111", null, null,
				null, null, bank("A" + code), (Long) CardController.createCard("Visa " + code, null), null,
				"A" + code, "Viaxes " + code, "Ana", "Tarxeta", null, "4000" + code);
	}

	/** A company at a new address, with a new bank. */
	public static Long company(String code) throws Exception {
		return (Long) CompanyController.createCompany(address("C" + code), "Rúa Curta", "4", "982222222", null,
				null, null, null, bank("C" + code), null, null, "B" + code, "Empresa " + code, "Brais", null);
	}

	public static Long bank(String code) throws Exception {
		return (Long) BankController.createBank("Banco " + code, null);
	}

	public static Long employee(String code) throws Exception {
		// createEmployee hands back the whole EmployeeTo as its Serializable
		return ((EmployeeTo) EmployeeController.createEmployee(null, "4444" + code, "Maria", "Souto " + code, "Rei",
				day(1980, 1, 2), "M", "Solteira", address(code), "Rúa Vella", "2", null, null, "Limpeza",
				day(2020, 1, 1), new BigDecimal("900"), null)).getEmployeeId();
	}

	/**
	 * Room code+"01" of a new type, with board code+"B", price type code+"P" and a season whose
	 * days, from the first one given on, are priced at value a night.
	 */
	public static String pricedRoom(String code, Calendar from, int days, String value) throws Exception {
		RoomTypeController.createRoomType(code + "T", "Tipo " + code);
		RoomController.createRoom(code + "01", "1", 1, code + "T", false, 2, null);
		BoardController.createBoard(code + "B", "Aloxamento " + code);
		PriceTypeController.createPriceType(code + "P", "Tarifa " + code);
		Long season = (Long) SeasonController.createSeason("Tempada " + code, null);
		Collection<Date> dates = new ArrayList<Date>();
		for (int i = 0; i < days; i++) {
			Calendar date = (Calendar) from.clone();
			date.add(Calendar.DATE, i);
			dates.add(date.getTime());
		}
		// the calendar hands its selected days over as Dates
		SeasonController.updateDaySeasons(dates, season);
		PriceController.createPrice(season, code + "P", code + "B", new Long(1), new BigDecimal(value));
		return code + "01";
	}

	/** A pending reservation of the fixture's room for the particular, who also pays it. */
	public static Long reservation(String code, Long particular, Calendar in, Calendar out) throws Exception {
		Vector<HashMap<String, Object>> requests = new Vector<HashMap<String, Object>>();
		requests.add(request(code, particular));
		return (Long) ReservationController.createReservation("Xan Pérez", null, null, null, "982000000",
				"Pendente", in, out, null, particular, null, null, null, false, requests);
	}

	/** Checks the reservation in as the check-in window sends it. */
	public static void checkIn(Long reservation, Long particular, Calendar in, Calendar out) throws Exception {
		CheckInController.doCheckIn(reservation, "Xan Pérez", null, null, null, "982000000", "Pendente", in, out,
				null, particular, null, null, null, false);
	}

	/** Checks the checked-in reservation out on the exit day, as the window does once the day is chosen. */
	public static void checkOut(Long reservation, Long particular, Calendar in, Calendar out, Calendar exit)
			throws Exception {
		CheckOutController.doCheckOut(reservation, "Xan Pérez", null, null, null, "982000000", "Rexistrada", in,
				out, exit, particular, null, null, null, false, exit);
	}

	public static HashMap<String, Object> request(String code, Long particular) {
		HashMap<String, Object> request = new HashMap<String, Object>();
		request.put("particular", particular);
		request.put("room", code + "01");
		request.put("board", code + "B");
		request.put("priceType", code + "P");
		return request;
	}
}
