/*
 * Read-only list adapter that loads opened payments from PaymentController; every other operation
 * throws UnsupportedOperationException.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

public class OpenedPaymentListAdapter extends ListAdapter
{
public SaveAdapter getCreator()
{
throw new UnsupportedOperationException();
}
public SaveAdapter getUpdater()
{
throw new UnsupportedOperationException();
}
public Vector load()
{
Vector list=new Vector();
try
{
list=PaymentController.openedPayments();
}
catch(InternalErrorException ex)
{
// On failure the trace is printed and the empty Vector is returned, so the list shows no rows and
// no error item is set.
ex.printStackTrace();
}
return list;
}
public void delete(Serializable id)
{
throw new UnsupportedOperationException();
}
public HashMap find(Serializable id)
{
throw new UnsupportedOperationException();
}
}
