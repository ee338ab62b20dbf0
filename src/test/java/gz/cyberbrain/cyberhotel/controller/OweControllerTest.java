/*
 * Sets up a checked-in particular with Fixture and calls OweController directly, with the
 * arguments the owes window passes. The first test adds two Minibar charges next to the stay owes,
 * checks the counts by room, by particular and by both, and then edits and deletes one charge. The
 * second test bills a stay owe, then resaves every owe as the window's Save does, and checks that
 * the invoice link and the discount are kept. createOwe returns the new owe number, which
 * updateOwe, findOwe and deleteOwe take.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import org.junit.Test;

/**
 * Reception › Owes: extra charges are listed by room and particular, added, edited and deleted as
 * the owes window sends them.
 */
public class OweControllerTest {

	@Test
	public void extraChargesAreAddedEditedAndDeleted() throws Exception {
		Calendar in = Fixture.day(2037, 4, 1);
		Calendar out = Fixture.day(2037, 4, 2);
		Fixture.pricedRoom("OW", in, 2, "50");
		Long particular = Fixture.particular("OW");
		Fixture.checkIn(Fixture.reservation("OW", particular, in, out), particular, in, out);
		// Concept OWM has 16% VAT: a base of 10 gives 11.60 and a base of 5 gives 5.80, the
		// amounts passed below.
		ConceptController.createConcept("OWM", "Minibar", new BigDecimal("16"));
		OweController.createOwe(new Long(0), out, new BigDecimal("10"), new BigDecimal("16"),
				new BigDecimal("11.60"), null, "Pendente", particular, "OW01", null, null, "OWM");
		// the owes window keeps the number handed back in the new row, for a later save or delete
		Long number = OweController.createOwe(new Long(0), out, new BigDecimal("5"), new BigDecimal("16"),
				new BigDecimal("5.80"), null, "Pendente", particular, "OW01", null, null, "OWM");
		ErrorsHandler.clear();
		// OWX is not a created concept, so the owe is refused under the concept key.
		OweController.createOwe(new Long(0), out, new BigDecimal("5"), new BigDecimal("16"),
				new BigDecimal("5.80"), null, "Pendente", particular, "OW01", null, null, "OWX");
		assertEquals("concept", ErrorsHandler.getErrorAt(0).getItem());

		// the two stay owes, then the two extra charges of the last day
		Vector rows = OweController.owesByRoomAndParticular("OW01", particular);
		assertEquals(4, rows.size());
		assertEquals(4, OweController.owesByParticular(particular).size());
		// A base of 12 at 16% gives 13.92, the amount read back below.
		OweController.updateOwe(number, out, new BigDecimal("12"), new BigDecimal("16"), new BigDecimal("13.92"),
				null, "Pendente", particular, "OW01", null, null, "OWM");
		assertEquals(0, new BigDecimal("13.92").compareTo((BigDecimal) OweController.findOwe(number).get("amount")));
		OweController.deleteOwe(number);
		// Deleting one charge leaves 3 of the 4 owes on the room.
		assertEquals(3, OweController.owesByRoom("OW01").size());
	}

	@Test
	public void savingTheOwesKeepsABilledOweOnItsInvoice() throws Exception {
		Calendar in = Fixture.day(2037, 4, 10);
		Calendar out = Fixture.day(2037, 4, 11);
		Fixture.pricedRoom("OB", in, 2, "50");
		Long particular = Fixture.particular("OB");
		Fixture.checkIn(Fixture.reservation("OB", particular, in, out), particular, in, out);
		Vector rows = OweController.owesByRoomAndParticular("OB01", particular);
		// The owe in the first row is billed on invoice 1/OB.
		Long billed = (Long) ((TableItem) rows.elementAt(0)).getId()[0];
		new InvoiceCreator().save(InvoicingJobsTest.invoice(1, "OB", particular), new Vector<Long>(Arrays.asList(billed)));

		// the owes window's Save rewrites every loaded row, keeping what findOwe stored
		for (Object row : OweController.owesByRoomAndParticular("OB01", particular)) {
			TableItem item = (TableItem) row;
			Long number = (Long) item.getId()[0];
			HashMap stored = OweController.findOwe(number);
			// Row columns 4 to 7 fill the slots that held 10, 16, 11.60 and "Pendente" in
			// createOwe above; the date, discount, invoice and concept come from the stored owe.
			OweController.updateOwe(number, (Calendar) stored.get("oweDate"), (BigDecimal) item.getColumn(4),
					(BigDecimal) item.getColumn(5), (BigDecimal) item.getColumn(6), (BigDecimal) stored.get("discount"),
					(String) item.getColumn(7), particular, "OB01", (Long) stored.get("invoiceNumber"),
					(String) stored.get("invoiceSerial"), (String) stored.get("concept"));
		}
		HashMap owe = OweController.findOwe(billed);
		assertEquals("1/OB", owe.get("invoiceNumber") + "/" + owe.get("invoiceSerial"));
		// After the resave, the stored discount reads as zero.
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) owe.get("discount")));
	}
}
