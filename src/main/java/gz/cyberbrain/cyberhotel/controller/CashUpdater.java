/*
 * Saves changes to an existing cash record, including its payments and a closing flag, through
 * CashController.updateCash. It records an error key in ErrorsHandler for each business or lookup
 * failure. Whatever the outcome, it returns the cash number taken from the map, so callers must
 * check ErrorsHandler to tell success from failure.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.ClosedPaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.exceptions.UnaceptablePaymentException;
import gz.cyberbrain.cyberhotel.model.invoicingfacade.spring.actions.ClosedCashException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

public class CashUpdater extends SaveAdapter {

    @Override
    public Serializable save(HashMap map) {
        try {
            if (inputTesting(map)) {
                // The "payments" entry must be a Collection and "closement" a Boolean. A wrong
                // type raises ClassCastException, which none of the catches below handle.
                CashController.updateCash((Long) map.get("cashNumber"),
                    (Calendar) map.get("openDate"), (Calendar) map.get("closeDate"),
                    (String) map.get("status"), (String) map.get("openUser"),
                    (String) map.get("closeUser"), (Collection) map.get("payments"),
                    (Boolean) map.get("closement"));
            }
        } catch (ClosedCashException e) {
            // Each business failure replaces any pending items with one error key for the view.
            // Not-found and internal errors print a trace and add their own error key.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("closedCash"));
        } catch (UnaceptablePaymentException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("unaceptablePayment"));
        } catch (ClosedPaymentException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("closedPayment"));
        } catch (InstanceNotFoundException e) {
            // The trace is printed before the error item is recorded, so the log keeps the cause
            // while the view gets only the key.
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("instanceNotFound"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("internalError"));
        }

        // The map's own "cashNumber" is returned even when the update failed; it is null if the
        // map has no such key.
        return (Long) map.get("cashNumber");
    }

    @Override
    protected boolean inputTesting(HashMap map) {
        // Clearing here keeps error items from a previous save from being reported for this one.
        // Because it always returns true, every save reaches updateCash.
        ErrorsHandler.clear();
        return true;
    }
}
