package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.client.to.ClientTo;
import gz.cyberbrain.cyberhotel.model.client.to.ParticularTo;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.delegate.ConfigurationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoice.to.InvoiceTo;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.delegate.InvoicingFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptableOweException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.PayedInvoiceException;
import gz.cyberbrain.cyberhotel.model.owe.to.OweTo;
import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.money.MoneyOperations;
import gz.cyberbrain.cyberhotel.view.swing.util.gui.TextItem;
import gz.cyberbrain.cyberhotel.view.swing.util.locale.Locale;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implements the controller of the invoices and contains the necessary logic to recover the data
 * that appears in the window and to communicate the actions of the user to the facade.
 *  
 */
public class InvoiceController {
    
    /**
     * The delegates are obtained once when the class loads and are shared by every static method.
     */
    private static ConfigurationFacadeDelegate     config                = SpringFacadeFactory
                                                                                 .getConfigurationFacadeDelegate();
    private static ReservationFacadeDelegate       reservation           = SpringFacadeFactory
                                                                                 .getReservationFacadeDelegate();
    private static InvoicingFacadeDelegate         delegate              = SpringFacadeFactory
                                                                                 .getInvoicingFacadeDelegate();
    /**
     * A single map is shared by all callers. Each findInvoice call overwrites its entries and
     * returns this same instance, so a map kept from an earlier call changes with the next call.
     */
    private static HashMap<String, Object>         attributes            = new HashMap<String, Object>();

    /**
     * This class must not be instantiated.
     *  
     */
    private InvoiceController() {

    }

    /**
     * Recovers all the invoices of the list and returns them inside a vector as text items.
     *  
     */
    public static Vector invoiceList() {
        // An empty vector is returned when the listing fails, so callers cannot tell a failure
        // from having no invoices.
        Vector items = new Vector();
        try {
            Collection invoices = delegate.showInvoices();
            Iterator iter = invoices.iterator();
            InvoiceTo invoice;
            for (int i = 0; iter.hasNext(); i++) {
                invoice = (InvoiceTo) iter.next();
                // The label has the form "number/serial", which is the form findInvoice splits.
                items.add(new TextItem(invoice.getId(), invoice.getInvoiceNumber() + "/"
                        + invoice.getInvoiceSerial()));
            }
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }
        return items;
    }
    
    /**
     * In case that the provided reference is accepted, creates the specified invoice and saves it in the
     * dictionary of data.
     *  
     */
    public static Serializable createInvoice(Long invoiceNumber, String invoiceSerial, Calendar invoiceDate,
            String shipperName, String shipperCif, String shipperStreet, Long payer, String payMode, BigDecimal subtotal,
            BigDecimal quotaVat, BigDecimal total, String status, String observations, Vector oweNumbers)
            throws UnaceptablePayerException, UnaceptableOweException, InstanceNotFoundException,
            InternalErrorException {
        // The owe numbers are passed beside the transfer object, not inside it. The delegate's
        // result is returned unchanged.
        return delegate.insertAnInvoice(new InvoiceTo(invoiceNumber, invoiceSerial, invoiceDate,
                shipperName, shipperCif, shipperStreet, payer, payMode, subtotal, quotaVat, total, status, 
                observations), oweNumbers);
    }

    /**
     * Updating restores the data of an existing invoice.
     * 
     * @param invoiceNumber
     * @param invoiceSerial
     * @param invoiceDate
     * @param shipperName
     * @param shipperCif
     * @param shipperStreet
     * @param payer
     * @param payMode
     * @param subtotal
     * @param quotaVat
     * @param total
     * @param status
     * @param observations
     * @param oweNumbers
     * @throws UnaceptableOweException
     * @throws UnaceptablePayerException
     * @throws InternalErrorException
     * @throws InstanceNotFoundException
     */
    public static void updateInvoice(Long invoiceNumber, String invoiceSerial, Calendar invoiceDate,
            String shipperName, String shipperCif, String shipperStreet, Long payer, String payMode,
            BigDecimal subtotal, BigDecimal quotaVat, BigDecimal total, String status, String observations, Vector oweNumbers)
            throws UnaceptablePayerException, UnaceptableOweException, InstanceNotFoundException,
            InternalErrorException {
        // Same argument layout as createInvoice; the invoice is rebuilt from the given values and
        // not read back first.
        delegate.updateAnInvoice(new InvoiceTo(invoiceNumber, invoiceSerial, invoiceDate,
                shipperName, shipperCif, shipperStreet, payer, payMode, subtotal, quotaVat, total, status,
                observations), oweNumbers);
    }

    /**
     * Removes the specified invoice from the data of the application.
     *  
     */
    public static void deleteInvoice(Long invoiceNumber, String invoiceSerial) throws PayedInvoiceException,
            InstanceNotFoundException, InternalErrorException {
        // The deletion takes the full transfer object, so the invoice is looked up first. Any
        // exception from the lookup stops before the delete is attempted.
        InvoiceTo invoice = delegate.findAnInvoice(invoiceNumber, invoiceSerial);
        delegate.deleteAnInvoice(invoice);
    }

    /**
     * Recovers the data of an invoice of the data dictionary and returns a map where all their values are
     * included.
     * <p/>
     * The id has the form "number/serial".
     *  
     */
    public static HashMap findInvoice(String id) throws InstanceNotFoundException, InternalErrorException {
        // The id is split at the last slash, so "15/A" gives number "15" and serial "A". Without a
        // slash the index is -1 and substring throws StringIndexOutOfBoundsException. A
        // non-numeric number part makes new Long throw NumberFormatException.
        int separator = id.lastIndexOf("/");
        String invoiceNumber = id.substring(0, separator);
        String invoiceSerial = id.substring(separator+1, id.length());
        InvoiceTo invoice = delegate.findAnInvoice(new Long(invoiceNumber), invoiceSerial);
        // The id is stored exactly as passed in, not rebuilt from the found invoice.
        attributes.put("id", id);
        attributes.put("invoiceNumber", invoice.getInvoiceNumber());
        attributes.put("invoiceSerial", invoice.getInvoiceSerial());
        attributes.put("invoiceDate", invoice.getInvoiceDate());
        attributes.put("shipperName", invoice.getShipperName());
        attributes.put("shipperCif", invoice.getShipperCif());
        attributes.put("shipperStreet", invoice.getShipperStreet());
        // The payer is looked up separately so the form can show its reference name together with
        // its client id.
        ClientTo payer = delegate.findAPayer(invoice.getPayer());
        attributes.put("payer", new TextItem(payer.getClientId(), payer.getReferenceName()));
        attributes.put("payMode", invoice.getPayMode());
        attributes.put("subtotal", MoneyOperations.getDecimalReduction(invoice.getSubtotal()));
        attributes.put("quotaVat", MoneyOperations.getDecimalReduction(invoice.getQuotaVat()));
        attributes.put("total", MoneyOperations.getDecimalReduction(invoice.getTotal()));
        attributes.put("status", invoice.getStatus());
        attributes.put("observations", invoice.getObservations());
        // Table rows for the invoice's owes; an invoice with no owes gives a zero-row array.
        attributes.put("invoiceOwes", loadData(new Long(invoiceNumber), invoiceSerial));
        return attributes;
    }
    
    /**
     * Obtains the data of the owes of the invoice provided as a bidimensional object matrix.
     *  
     */
    private static Object[][] loadData(Long invoiceNumber, String invoiceSerial) throws InstanceNotFoundException,
            InternalErrorException {
        Object[][] data = (Object[][]) null;
        Collection rows = null;
        rows = delegate.findInvoiceOwes(invoiceNumber, invoiceSerial);
        // Nine columns per owe: date, room, particular, concept, price, VAT, amount, status and
        // owe number. Rows follow the order in which the collection iterates.
        data = new Object[rows.size()][9];
        OweTo owe;
        ParticularTo particular;
        RoomTo room;
        ConceptTo concept;
        Iterator iter = rows.iterator();
        int i = 0;
        while (iter.hasNext()) {
            owe = (OweTo) iter.next();
            room = config.findRoom(owe.getRoom());
            particular = reservation.findAParticular(owe.getParticular());
            concept = config.findConcept(owe.getConcept());
            data[i][0] = owe.getOweDate().getTime();
            data[i][1] = new TextItem(room.getRoomCode(), room.getNumber());
            data[i][2] = new TextItem(particular.getClientId(), particular.getReferenceName());
            data[i][3] = new TextItem(concept.getConceptCode(), concept.getDenomination());
            data[i][4] = owe.getPrice();
            data[i][5] = owe.getVat();
            data[i][6] = owe.getAmount();
            // The status cell is a TextItem keyed by the stored status with a localized label. Any
            // status other than these two leaves the cell null.
            if (owe.getStatus().equals("Pendente"))
                data[i][7] = new TextItem("Pendente", Locale.get("OwesDialog.statusComboBox.outstanding"));
            if (owe.getStatus().equals("Facturado"))
                data[i][7] = new TextItem("Facturado", Locale.get("OwesDialog.statusComboBox.billed"));
            // Stored as a primitive long, which autoboxes to Long in the Object array.
            data[i][8] = owe.getOweNumber().longValue(); 
            i++;
        }
        return data;
    }

    /**
     * Recovers the outstandings invoices of the data dictionary and returns them inside a vector.
     *  
     */
    public static Vector outstandingInvoices() throws InternalErrorException {
        // Unlike invoiceList, failures propagate to the caller instead of producing an empty
        // vector.
        Vector items = new Vector();
        Collection invoices = delegate.findOutstandingInvoices();
        Iterator iter = invoices.iterator();
        InvoiceTo invoice;
        for (int i = 0; iter.hasNext(); i++) {
            invoice = (InvoiceTo) iter.next();
            items.add(new TextItem(invoice.getId(), invoice.getInvoiceNumber() + "/"
                    + invoice.getInvoiceSerial()));
        }
        return items;
    }
}
