/*
 * Performs a check-in from a map of form values by handing them all to
 * CheckInController.doCheckIn, which builds a ReservationTo and passes it to the reservation
 * facade. Before the call, inputTesting clears ErrorsHandler. If the call fails, each checked
 * exception it declares is turned into a single error key that replaces any earlier items. The id
 * read from the map is returned in every case, so the presence of an error item is the only sign
 * of failure.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RegisteredReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.RoomNotBusyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableConceptException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableInvoiceException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

public class CheckInCreator extends SaveAdapter {

    @Override
    public Serializable save(HashMap map) {
        // inputTesting always returns true, so this branch always runs; its real effect is
        // emptying ErrorsHandler before the attempt.
        if (inputTesting(map)) {
            try {
                // "byHours" is unboxed into doCheckIn's boolean parameter, so a missing or null
                // entry throws NullPointerException. A value of the wrong type for any key throws
                // ClassCastException. Neither is caught, and neither leaves an error item.
                CheckInController.doCheckIn((Long) map.get("id"), (String) map.get("reservatorName"),
                    (String) map.get("reservatorCif"), (String) map.get("reservatorAccount"),
                    (String) map.get("reservatorCard"), (String) map.get("reservatorPhone"),
                    (String) map.get("reservationStatus"), (Calendar) map.get("incomingDate"),
                    (Calendar) map.get("expectedOutgoingDate"), (Calendar) map.get("trueOutgoingDate"),
                    (Long) map.get("payer"), (Long) map.get("agency"), (Long) map.get("company"),
                    (String) map.get("notes"), (Boolean) map.get("byHours"));
            } catch (DifferentDayException e) {
                // Each handler clears before adding, so after any failure ErrorsHandler holds
                // exactly one item.
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("differentDay"));
            } catch (FinishedReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("finishedReservation"));
            } catch (PriceNotFoundException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("priceNotFound"));
            } catch (CancelledReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("cancelledReservation"));
            } catch (RegisteredReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("registeredReservation"));
            } catch (UnaceptableRoomException e) {
                ErrorsHandler.clear();
                // Keys do not always follow exception names. For example, UnaceptableRoomException
                // maps to "roomUnaceptable", and the next one maps to "concept". Views must match
                // these exact strings.
                ErrorsHandler.add(new ErrorItem("roomUnaceptable"));
            } catch (UnaceptableConceptException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("concept"));
            } catch (RoomBusyException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("roomBusy"));
            } catch (UnaceptableParticularException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("particular"));
            } catch (UnaceptableInvoiceException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("invoice"));
            } catch (RoomNotBusyException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("roomNotBusy"));
            } catch (InvalidIntervalException e) {
                ErrorsHandler.clear();
                // InvalidIntervalException is reported under the key "interval".
                ErrorsHandler.add(new ErrorItem("interval"));
            } catch (InstanceNotFoundException e) {
                // These two also add an error item, so the caller does not see a success.
                e.printStackTrace();
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("instanceNotFound"));
            } catch (InternalErrorException e) {
                e.printStackTrace();
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("internalError"));
            }
        }

        // The id comes from the map, not from the facade, so it is returned unchanged whether or
        // not the check-in succeeded.
        return (Long) map.get("id");
    }

    @Override
    protected boolean inputTesting(HashMap map) {
        // Clearing first makes the error list reflect only this save attempt.
        ErrorsHandler.clear();
        return true;
    }
}
