/*
 * Builds checked-in stays with Fixture, then drives the invoice, payment and cash creators,
 * updaters and list adapters as their windows do. It checks the owe, invoice, payment and cash
 * state stored afterwards. An invoice takes a list of owe numbers and marks them Facturado, and
 * editing or deleting it sets the owes it drops back to Pendente. An issued payment moves its
 * invoice to Emitida. A cash updater takes batches of payments and then a closing save. Errors are
 * read by their first item from the shared ErrorsHandler, and each test uses its own serial and
 * year.
 */
package gz.cyberbrain.cyberhotel.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gz.cyberbrain.cyberhotel.Fixture;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.cash.to.CashTo;
import gz.cyberbrain.cyberhotel.model.payment.to.PaymentTo;
import gz.cyberbrain.cyberhotel.security.SecurityHandler;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TableItem;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.junit.Test;

/**
 * Invoices, payments and cash, saved through the adapters the Invoicing windows use.
 */
public class InvoicingJobsTest {

	/** The owes of a three-night check-in, in August of the given year: particular first, then owe numbers. */
	private static Vector<Long> checkedIn(String code, int year) throws Exception {
		// Check-in and check-out days for the Fixture room, particular and reservation; doCheckIn
		// then creates the owes that are read back below.
		Calendar in = Fixture.day(year, 8, 10);
		Calendar out = Fixture.day(year, 8, 12);
		Fixture.pricedRoom(code, in, 3, "50");
		Long particular = Fixture.particular(code);
		Long reservation = Fixture.reservation(code, particular, in, out);
		CheckInController.doCheckIn(reservation, "Xan Pérez", null, null, null, "982000000", "Pendente", in, out,
				null, particular, null, null, null, false);
		Vector<Long> ids = new Vector<Long>();
		ids.add(particular);
		// The owe number is the first element of each TableItem's id array, and the owes keep the
		// order that owesByParticular returns.
		for (Iterator iter = OweController.owesByParticular(particular).iterator(); iter.hasNext();)
			ids.add((Long) ((TableItem) iter.next()).getId()[0]);
		return ids;
	}

	/**
	 * Invoice attributes as the invoice window sends them, with the number and the amounts as
	 * strings (subtotal 100 plus VAT 7 gives total 107). The tests address the invoice as
	 * "number/serial", for example "1/IV".
	 */
	static HashMap<String, Object> invoice(long number, String serial, Long payer) {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("invoiceNumber", String.valueOf(number));
		attrs.put("invoiceSerial", serial);
		attrs.put("invoiceDate", Calendar.getInstance());
		attrs.put("payer", payer);
		attrs.put("payMode", "Contado");
		attrs.put("subtotal", "100");
		attrs.put("quotaVat", "7");
		attrs.put("total", "107");
		attrs.put("status", "Pendente");
		return attrs;
	}

	/** A new payment as PaymentWindow saves it, by the logged-in user. */
	private static Long pay(long number, String serial, String payMode, String amount, boolean issue) {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("paymentDate", Calendar.getInstance());
		attrs.put("status", "Aberto");
		attrs.put("invoiceNumber", String.valueOf(number));
		attrs.put("invoiceSerial", serial);
		attrs.put("payMode", payMode);
		attrs.put("amount", amount);
		// The payment records whoever is logged in, so tests that check the user set the secure
		// context first.
		attrs.put("user", SecurityHandler.getAuthenticatedLogin());
		attrs.put("issue", issue);
		PaymentTo payment = (PaymentTo) new PaymentCreator().save(attrs);
		// A refused payment comes back as null, and callers assert on that.
		return payment == null ? null : payment.getReference();
	}

	private static String oweStatus(Long owe) throws Exception {
		return (String) OweController.findOwe(owe).get("status");
	}

	private static String firstError() {
		return ErrorsHandler.getErrors().isEmpty() ? null : ErrorsHandler.getErrorAt(0).getItem();
	}

	@Test
	public void anInvoiceBillsItsOwesAndGivesThemBackWhenEditedOrDeleted() throws Exception {
		Vector<Long> ids = checkedIn("IV", 2038);
		Long payer = ids.get(0), owe1 = ids.get(1), owe2 = ids.get(2), owe3 = ids.get(3);
		InvoiceListAdapter adapter = new InvoiceListAdapter();

		// The creator bills owe1 and owe2, while owe3 stays Pendente.
		adapter.getCreator().save(invoice(1, "IV", payer), new Vector<Long>(Arrays.asList(owe1, owe2)));
		assertEquals(null, firstError());
		assertEquals("Facturado", oweStatus(owe1));
		assertEquals("Facturado", oweStatus(owe2));
		assertEquals("Pendente", oweStatus(owe3));

		// owe2 is billed already: the second invoice is refused and not kept
		adapter.getCreator().save(invoice(2, "IV", payer), new Vector<Long>(Arrays.asList(owe3, owe2)));
		// The refusal also leaves owe3, listed first, Pendente, and no 2/IV invoice exists.
		assertEquals("billedOwes", firstError());
		assertEquals("Pendente", oweStatus(owe3));
		assertTrue(adapter.find("2/IV").isEmpty());

		HashMap<String, Object> edit = invoice(1, "IV", payer);
		edit.put("id", "1/IV");
		// The edit swaps owe1 for owe3: the dropped owe goes back to Pendente and the added one is
		// billed.
		adapter.getUpdater().save(edit, new Vector<Long>(Arrays.asList(owe2, owe3)));
		assertEquals("Pendente", oweStatus(owe1));
		assertEquals("Facturado", oweStatus(owe3));

		// Deleting the invoice sets every owe it still held back to Pendente.
		adapter.delete("1/IV");
		assertEquals(null, firstError());
		assertEquals("Pendente", oweStatus(owe2));
		assertEquals("Pendente", oweStatus(owe3));
		assertTrue(adapter.find("1/IV").isEmpty());
	}

	@Test
	public void editingAnInvoiceRefusesAnOweBilledOnAnother() throws Exception {
		Vector<Long> ids = checkedIn("IE", 2041);
		Long payer = ids.get(0), owe1 = ids.get(1), owe2 = ids.get(2);
		InvoiceListAdapter adapter = new InvoiceListAdapter();
		adapter.getCreator().save(invoice(1, "IE", payer), new Vector<Long>(Arrays.asList(owe1)));
		adapter.getCreator().save(invoice(2, "IE", payer), new Vector<Long>(Arrays.asList(owe2)));

		HashMap<String, Object> edit = invoice(2, "IE", payer);
		edit.put("id", "2/IE");
		ErrorsHandler.clear();
		// owe1 is on invoice 1, so the edit is refused and both owes keep their invoice numbers, 1
		// and 2.
		adapter.getUpdater().save(edit, new Vector<Long>(Arrays.asList(owe2, owe1)));
		assertEquals("billedOwes", firstError());
		assertEquals(new Long(1), OweController.findOwe(owe1).get("invoiceNumber"));
		assertEquals(new Long(2), OweController.findOwe(owe2).get("invoiceNumber"));
	}

	@Test
	public void paymentsRecordTheUserIssueTheInvoiceAndKeepItFromDeletion() throws Exception {
		SecurityHandler.setSecureContext("admin", "admin");
		Long payer = checkedIn("IP", 2039).get(0);
		InvoiceCreator creator = new InvoiceCreator();
		// An invoice with no owes is enough to take payments.
		creator.save(invoice(1, "IP", payer), new Vector<Long>());

		// A payment with issue false leaves the invoice Pendente; the next one, with issue true,
		// moves it to Emitida.
		Long first = pay(1, "IP", "Contado", "50", false);
		assertEquals("Pendente", InvoiceController.findInvoice("1/IP").get("status"));
		Long second = pay(1, "IP", "Tarxeta", "57", true);
		assertEquals("Emitida", InvoiceController.findInvoice("1/IP").get("status"));
		assertEquals("admin", PaymentController.findPayment(second).get("user"));
		// an issued invoice takes no more payments, and a paid one can't be deleted
		assertEquals(null, pay(1, "IP", "Bono", "1", false));
		assertEquals("issuedInvoice", firstError());
		new InvoiceListAdapter().delete("1/IP");
		assertEquals("payedInvoice", firstError());

		// The edit copies the stored payment and sets invoiceNumber to the string "1", the form
		// pay passes to the creator.
		HashMap<String, Object> edit = new HashMap<String, Object>(PaymentController.findPayment(first));
		edit.put("amount", "40");
		edit.put("invoiceNumber", "1");
		new PaymentUpdater().save(edit);
		assertEquals(0, new BigDecimal("40").compareTo((BigDecimal) PaymentController.findPayment(first).get("amount")));
		PaymentListAdapter payments = new PaymentListAdapter();
		// The first payment is still open, so it can be deleted, and find then returns an empty
		// map.
		payments.delete(first);
		assertTrue(payments.find(first).isEmpty());
	}

	@Test
	public void aCashAddsUpEachBatchByPayModeAndRefusesPaymentsOnceClosed() throws Exception {
		SecurityHandler.setSecureContext("admin", "admin");
		Long payer = checkedIn("IC", 2040).get(0);
		new InvoiceCreator().save(invoice(1, "IC", payer), new Vector<Long>());
		new InvoiceCreator().save(invoice(2, "IC", payer), new Vector<Long>());
		// The batches hold two Contado payments (10 and 7.5), one Tarxeta (20) and one Bono (5).
		Long contado = pay(1, "IC", "Contado", "10", false), tarxeta = pay(1, "IC", "Tarxeta", "20", false);
		Long bono = pay(2, "IC", "Bono", "5", false), contado2 = pay(2, "IC", "Contado", "7.5", false);

		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("openDate", Calendar.getInstance());
		attrs.put("status", "Aberta");
		attrs.put("openUser", SecurityHandler.getAuthenticatedLogin());
		// The cash creator returns a CashTo; its number goes back into attrs so every updater save
		// addresses the same cash.
		Long cash = ((CashTo) new CashCreator().save(attrs)).getCashNumber();
		attrs.put("cashNumber", cash);
		// With closement false, each save adds the listed payments as one batch without closing
		// the cash.
		attrs.put("closement", false);
		CashUpdater updater = new CashUpdater();
		attrs.put("payments", Arrays.asList(contado, tarxeta));
		updater.save(attrs);
		attrs.put("payments", Arrays.asList(bono, contado2));
		updater.save(attrs);
		assertEquals(null, firstError());

		HashMap found = CashController.findCash(cash);
		// Totals are kept by pay mode: Contado 10 + 7.5 = 17.50, Tarxeta 20.00, Bono 5.00, and the
		// cash total is 17.50 + 20 + 5 = 42.50, each shown with two decimals.
		assertEquals(new Long(4), found.get("paymentsNumber"));
		assertEquals(new Long(2), found.get("accountsNumber"));
		assertEquals(new Long(1), found.get("cardsNumber"));
		assertEquals(new Long(1), found.get("vouchersNumber"));
		assertEquals("17.50 20.00 5.00 42.50", found.get("accountsTotal") + " " + found.get("cardsTotal") + " "
				+ found.get("vouchersTotal") + " " + found.get("cashTotal"));
		// Payments taken into the cash are marked Pechado.
		assertEquals("Pechado", PaymentController.findPayment(bono).get("status"));

		// a payment goes into one cash only
		updater.save(attrs);
		// Saving the last batch a second time is refused under closedPayment.
		assertEquals("closedPayment", firstError());

		attrs.put("status", "Pechada");
		attrs.put("closeDate", Calendar.getInstance());
		attrs.put("closeUser", SecurityHandler.getAuthenticatedLogin());
		// With closement true and an empty batch, the save closes the cash.
		attrs.put("closement", true);
		attrs.put("payments", new Vector<Long>());
		updater.save(attrs);
		assertEquals("Pechada", CashController.findCash(cash).get("status"));
		attrs.put("closement", false);
		// A new payment on invoice 2 is refused as well, now under closedCash.
		attrs.put("payments", Arrays.asList(pay(2, "IC", "Bono", "3", false)));
		updater.save(attrs);
		assertEquals("closedCash", firstError());
	}
}
