/*
 * List-screen adapter for invoices. It loads rows from InvoiceController, deletes or finds one
 * invoice by id, and hands out InvoiceCreator and InvoiceUpdater for saving.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.PayedInvoiceException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class InvoiceListAdapter extends ListAdapter
{
public SaveAdapter getCreator()
{
return new InvoiceCreator();
}
public SaveAdapter getUpdater()
{
return new InvoiceUpdater();
}
public Vector load()
{
Vector list=new Vector();
list=InvoiceController.invoiceList();
return list;
}
public void delete(Serializable id)
{
// The id has the form "number/serial": for "125/A" separator is 3, giving number "125" and serial
// "A". With no slash, separator is -1 and substring throws.
int separator=((String)id).lastIndexOf("/");
String invoiceNumber=((String)id).substring(0,separator);
String invoiceSerial=((String)id).substring(separator+1,((String)id).length());
try
{
ErrorsHandler.clear();
InvoiceController.deleteInvoice(new Long(invoiceNumber),invoiceSerial);
}
catch(PayedInvoiceException ex)
{
ErrorsHandler.clear();
ErrorsHandler.add(new ErrorItem("payedInvoice"));
}
catch(InstanceNotFoundException ex)
{
// A missing invoice is only printed; no error item is added.
ex.printStackTrace();
}
catch(InternalErrorException ex)
{
ex.printStackTrace();
// Appended to whatever ErrorsHandler holds after the clear made before the call.
ErrorsHandler.add(new ErrorItem("internalError"));
}
}
/**
 * Returns an empty map when the invoice is missing or lookup fails, and records an error for
 * each case.
 */
public HashMap find(Serializable id)
{
HashMap map=new HashMap();
try
{
map=InvoiceController.findInvoice((String)id);
}
catch(InstanceNotFoundException ex)
{
ErrorsHandler.add(new ErrorItem("instanceNotFound"));
}
catch(InternalErrorException ex)
{
ErrorsHandler.add(new ErrorItem("internalError"));
}
return map;
}
}
