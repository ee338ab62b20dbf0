package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.math.BigDecimal;
import java.util.Calendar;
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
		ConceptController.createConcept("OWM", "Minibar", new BigDecimal("16"));
		OweController.createOwe(new Long(0), out, new BigDecimal("10"), new BigDecimal("16"),
				new BigDecimal("11.60"), null, "Pendente", particular, "OW01", null, null, "OWM");
		OweController.createOwe(new Long(0), out, new BigDecimal("5"), new BigDecimal("16"),
				new BigDecimal("5.80"), null, "Pendente", particular, "OW01", null, null, "OWM");
		ErrorsHandler.clear();
		OweController.createOwe(new Long(0), out, new BigDecimal("5"), new BigDecimal("16"),
				new BigDecimal("5.80"), null, "Pendente", particular, "OW01", null, null, "OWX");
		assertEquals("concept", ErrorsHandler.getErrorAt(0).getItem());

		// the two stay owes, then the two extra charges of the last day
		Vector rows = OweController.owesByRoomAndParticular("OW01", particular);
		assertEquals(4, rows.size());
		assertEquals(4, OweController.owesByParticular(particular).size());
		Long number = (Long) ((TableItem) rows.elementAt(2)).getId()[0];
		OweController.updateOwe(number, out, new BigDecimal("12"), new BigDecimal("16"), new BigDecimal("13.92"),
				null, "Pendente", particular, "OW01", null, null, "OWM");
		assertEquals(0, new BigDecimal("13.92").compareTo((BigDecimal) OweController.findOwe(number).get("amount")));
		OweController.deleteOwe(number);
		assertEquals(3, OweController.owesByRoom("OW01").size());
	}
}
