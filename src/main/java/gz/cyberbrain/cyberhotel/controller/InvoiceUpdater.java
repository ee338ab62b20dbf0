/*
 * Applies an invoice form's attribute map and detail lines to an existing invoice through
 * InvoiceController.updateInvoice. It first runs the same blank-number and blank-serial check as
 * the creator. Each caught model exception clears ErrorsHandler and leaves one named error item.
 * save returns the map's id entry whether or not the update succeeded.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptableOweException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

public class InvoiceUpdater extends SaveAdapter
{
public Serializable save(HashMap atributos,Vector details)
{
try
{
if(inputTesting(atributos))
{
// Parses the numeric strings as the creator does, so non-numeric input throws
// NumberFormatException out of save; invoiceDate must be a Calendar and payer a Long.
InvoiceController.updateInvoice(new Long((String)atributos.get("invoiceNumber")),(String)atributos.get("invoiceSerial"),(Calendar)atributos.get("invoiceDate"),(String)atributos.get("shipperName"),(String)atributos.get("shipperCif"),(String)atributos.get("shipperStreet"),(Long)atributos.get("payer"),(String)atributos.get("payMode"),new BigDecimal((String)atributos.get("subtotal")),new BigDecimal((String)atributos.get("quotaVat")),new BigDecimal((String)atributos.get("total")),(String)atributos.get("status"),(String)atributos.get("observations"),details);
}
}
catch(UnaceptablePayerException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("unaceptablePayer"));
}
catch(UnaceptableOweException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("billedOwes"));
}
catch(InstanceNotFoundException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("inexistentOwes"));
}
catch(InternalErrorException ex)
{
// Printed and reported as an error item, so the form sees the failure.
ex.printStackTrace();
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("internalError"));
}
// The id is returned either way, so callers must check ErrorsHandler to tell success from failure;
// the cast needs "id" to be a String or absent.
return (String)atributos.get("id");
}
protected boolean inputTesting(HashMap atributos)
{
if(((String)atributos.get("invoiceNumber")).trim().equals(""))
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("invoiceNumber"));
return false;
}
if(((String)atributos.get("invoiceSerial")).trim().equals(""))
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("invoiceSerial"));
return false;
}
ErrorsHandler.clear();
return true;
}
}
