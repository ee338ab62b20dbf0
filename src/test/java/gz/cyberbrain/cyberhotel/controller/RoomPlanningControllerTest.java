/*
 * Drives room state through RoomController and WashController, then reads it back through
 * findRoom's attribute map. Locking and unlocking a free room moves occupancyStatus from Libre to
 * Bloqueada and back. Locking a checked-in room is reported as roomBusy and leaves it Ocupada. A
 * wash recorded after check-out turns cleaningStatus from Suxa to Limpa and sets checkingDate.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;

import java.util.Calendar;

import org.junit.Test;

/**
 * Reception › Room planning: a free room is blocked and unblocked, an occupied one can't be
 * blocked; a wash recorded from a room's menu leaves it clean.
 */
public class RoomPlanningControllerTest {

	/**
	 * Returns one attribute, by key, from the map that findRoom gives for a room code.
	 */
	private static Object room(String code, String key) throws Exception {
		return RoomController.findRoom(code).get(key);
	}

	@Test
	public void aFreeRoomIsBlockedAndUnblockedAnOccupiedOneRefused() throws Exception {
		Calendar in = Fixture.day(2037, 5, 1);
		Fixture.pricedRoom("PL", in, 2, "50");
		// PL01 is the room that pricedRoom created for the prefix PL.
		RoomController.lock("PL01");
		assertEquals("Bloqueada", room("PL01", "occupancyStatus"));
		RoomController.unlock("PL01");
		assertEquals("Libre", room("PL01", "occupancyStatus"));

		Long particular = Fixture.particular("PL");
		// A one-day stay starting on the price's first day, checked in, makes PL01 Ocupada.
		Fixture.checkIn(Fixture.reservation("PL", particular, in, Fixture.day(2037, 5, 2)), particular, in,
				Fixture.day(2037, 5, 2));
		// Clearing first makes index 0 the error from this lock, not one left by earlier calls.
		ErrorsHandler.clear();
		RoomController.lock("PL01");
		assertEquals("roomBusy", ErrorsHandler.getErrorAt(0).getItem());
		assertEquals("Ocupada", room("PL01", "occupancyStatus"));
	}

	@Test
	public void aWashLeavesTheRoomClean() throws Exception {
		Calendar in = Fixture.day(2037, 5, 10);
		Calendar out = Fixture.day(2037, 5, 11);
		Fixture.pricedRoom("PX", in, 2, "50");
		Long particular = Fixture.particular("PX");
		Long reservation = Fixture.reservation("PX", particular, in, out);
		Fixture.checkIn(reservation, particular, in, out);
		// Check-out on the leaving day marks the room Suxa.
		Fixture.checkOut(reservation, particular, in, out, out);
		assertEquals("Suxa", room("PX01", "cleaningStatus"));
		// The wash is stamped with the current time, not the stay's days. It is recorded by an
		// employee of a separate prefix.
		WashController.createWash(Calendar.getInstance(), false, true, true, true, true, false, "PX01",
				Fixture.employee("PY"), "Saída");
		assertEquals("Limpa", room("PX01", "cleaningStatus"));
		assertNotNull(room("PX01", "checkingDate"));
	}
}
