/*
 * Checks reservation rules through ReservationController, ReservationCreator and Fixture. A room
 * is refused when a new stay overlaps a pending reservation of it. An interval that ends before it
 * starts is refused as well. A stay that starts on the day another leaves is accepted. The creator
 * reports an overlap through ErrorsHandler rather than throwing. A reservation can be deleted only
 * once it has been cancelled. A group reservation keeps one request row per room and is refused as
 * a whole when any one of its rooms is taken.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;

import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/**
 * Reception › Reservations: a room is free for a stay unless a pending or checked-in reservation
 * of it overlaps; the day one stay leaves is free for the next.
 */
public class ReservationControllerTest {

	@Test
	public void individualReservationIsRefusedOnAnOverlapOrAnEndBeforeTheStart() throws Exception {
		Fixture.pricedRoom("RI", Fixture.day(2037, 2, 1), 10, "40");
		Long particular = Fixture.particular("RI");
		// This first reservation holds days 2 to 4. It is kept so it can be cancelled and deleted
		// at the end.
		Long first = Fixture.reservation("RI", particular, Fixture.day(2037, 2, 2), Fixture.day(2037, 2, 4));
		try {
			// Days 3 to 5 share day 3 with the first stay, so UnavailableRoomException must be
			// thrown.
			Fixture.reservation("RI", particular, Fixture.day(2037, 2, 3), Fixture.day(2037, 2, 5));
			fail("overlap accepted");
		} catch (UnavailableRoomException e) {
		}
		try {
			// The end, day 6, comes before the start, day 8. The refusal is an
			// InvalidIntervalException, not an unavailability.
			Fixture.reservation("RI", particular, Fixture.day(2037, 2, 8), Fixture.day(2037, 2, 6));
			fail("end before start accepted");
		} catch (InvalidIntervalException e) {
		}
		// Days 4 to 6 start on the day the first stay leaves. This is accepted because the leaving
		// day counts as free.
		Fixture.reservation("RI", particular, Fixture.day(2037, 2, 4), Fixture.day(2037, 2, 6));

		// the window's creator reports the overlap under the key it shows
		HashMap<String, Object> attributes = new HashMap<String, Object>();
		// These keys are the attribute map that save reads. Days 1 to 3 overlap the pending stay
		// on days 2 and 3.
		attributes.put("reservatorName", "Xan Pérez");
		attributes.put("reservationStatus", "Pendente");
		attributes.put("incomingDate", Fixture.day(2037, 2, 1));
		attributes.put("expectedOutgoingDate", Fixture.day(2037, 2, 3));
		attributes.put("payer", particular);
		attributes.put("byHours", Boolean.FALSE);
		Vector requests = new Vector();
		requests.add(Fixture.request("RI", particular));
		new ReservationCreator().save(attributes, requests);
		// The overlap is recorded as the first ErrorsHandler entry, under the item key
		// "roomUnavailable".
		assertEquals("roomUnavailable", ErrorsHandler.getErrorAt(0).getItem());

		// a pending reservation is not deleted; cancelled, it frees its room and then goes
		try {
			// A reservation still in status Pendente must be refused with
			// RegisteredReservationException.
			ReservationController.deleteReservation(first);
			fail("pending reservation deleted");
		} catch (RegisteredReservationException e) {
		}
		// Only the status changes to Anulada; the dates and requests stay the same.
		ReservationController.updateReservation(first, "Xan Pérez", null, null, null, "982000000", "Anulada",
				Fixture.day(2037, 2, 2), Fixture.day(2037, 2, 4), null, particular, null, null, null, false, requests);
		// The same days 2 to 4 are now accepted, which shows the cancelled reservation no longer
		// holds the room.
		Fixture.reservation("RI", particular, Fixture.day(2037, 2, 2), Fixture.day(2037, 2, 4));
		ReservationController.deleteReservation(first);
		// After the delete, no request rows are left for the removed reservation.
		assertEquals(0, ReservationController.reservationRequests(first).size());
	}

	@Test
	public void groupReservationHoldsARowPerRoomAndIsRefusedIfOneIsTaken() throws Exception {
		Fixture.pricedRoom("RG", Fixture.day(2037, 2, 15), 5, "40");
		// This adds RG02 beside the room that pricedRoom made, so the group can span two rooms.
		RoomController.createRoom("RG02", "2", 1, "RGT", false, 2, null);
		Long first = Fixture.particular("RG");
		Long second = Fixture.particular("RH");
		Vector requests = new Vector();
		requests.add(Fixture.request("RG", first));
		HashMap<String, Object> row = Fixture.request("RG", second);
		// The second request is redirected to RG02 through its "room" key. The first request keeps
		// the fixture's room.
		row.put("room", "RG02");
		requests.add(row);
		// The returned Object is the new group's id, used below both to read its rows and to find
		// it in the list.
		Long group = (Long) ReservationController.createReservation("Excursión", null, null, null, "982000000",
				"Pendente", Fixture.day(2037, 2, 15), Fixture.day(2037, 2, 17), null, first, null, null, null, false,
				requests);
		// Two requests give two rows, one for each room.
		assertEquals(2, ReservationController.reservationRequests(group).size());
		// The group list must contain a TextItem that pairs the id with the group's name.
		assertTrue(new GroupReservationListAdapter().load().contains(new TextItem(group, "Excursión")));

		// one of the two rooms is taken for the 17th, so the second group is refused
		Fixture.reservation("RG", first, Fixture.day(2037, 2, 17), Fixture.day(2037, 2, 18));
		try {
			// Days 17 to 19 overlap that stay on day 17. The whole group is therefore refused,
			// even though its other room is free.
			ReservationController.createReservation("Outra", null, null, null, "982000000", "Pendente",
					Fixture.day(2037, 2, 17), Fixture.day(2037, 2, 19), null, first, null, null, null, false, requests);
			fail("group on a taken room accepted");
		} catch (UnavailableRoomException e) {
		}
	}
}
