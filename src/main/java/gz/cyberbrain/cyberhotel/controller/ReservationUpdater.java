package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptableBoardException;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.UnaceptablePriceTypeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableAgencyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableCompanyException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableParticularException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptablePayerException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnavailableRoomException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InvalidIntervalException;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

/**
 * Save strategy for existing reservations. It validates like ReservationCreator, updates by the
 * "id" attribute and maps model exceptions to field-keyed error items.
 */
public class ReservationUpdater extends SaveAdapter {

    /**
     * Formats the data in such a way that it matches the requirements for a
     * correct updating in the database, calls to the method that actually
     * updates the reservation and, if some exceptions are thrown, sends
     * messages to be processed by the view for the appropiate representation
     * to the user.
     *
     * @param attributes holds the data extracted from the input fields.
     * @param requests holds the requests.
     * @return the key of the reservation from the data base.
     */
    @Override
    public Serializable save(HashMap attributes, Vector requests) {

        try {
            if (inputTesting(attributes)) {
                // "id" must hold a Long. "byHours" is unboxed, so a missing value throws
                // NullPointerException, which is not caught here.
                ReservationController.updateReservation(
                    (Long) attributes.get("id"),
                    (String) attributes.get("reservatorName"),
                    (String) attributes.get("reservatorCif"),
                    (String) attributes.get("reservatorAccount"),
                    (String) attributes.get("reservatorCard"),
                    (String) attributes.get("reservatorPhone"),
                    (String) attributes.get("reservationStatus"),
                    (Calendar) attributes.get("incomingDate"),
                    (Calendar) attributes.get("expectedOutgoingDate"),
                    (Calendar) attributes.get("trueOutgoingDate"),
                    (Long) attributes.get("payer"),
                    (Long) attributes.get("agency"),
                    (Long) attributes.get("company"),
                    (String) attributes.get("notes"),
                    (Boolean) attributes.get("byHours"),
                    requests);
            }
        } catch (UnaceptableParticularException e) {
            // Each handler clears earlier errors first, so exactly one error item, naming the
            // offending field, reaches the view.
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("particular"));
        } catch (UnaceptableBoardException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("board"));
        } catch (UnaceptablePriceTypeException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("priceType"));
        } catch (UnaceptableAgencyException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("agency"));
        } catch (UnaceptablePayerException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("payer"));
        } catch (UnaceptableRoomException e) {
            ErrorsHandler.clear();
            // Rooms have two distinct keys: "roomUnaceptable" for a rejected room and
            // "roomUnavailable" for a room already taken.
            ErrorsHandler.add(new ErrorItem("roomUnaceptable"));
        } catch (UnavailableRoomException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("roomUnavailable"));
        } catch (UnaceptableCompanyException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("company"));
        } catch (InvalidIntervalException e) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("interval"));
        } catch (InstanceNotFoundException e) {
            // A missing reservation and an internal error are printed and reported as an
            // error item, so the caller can tell the update failed.
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("id"));
        } catch (InternalErrorException e) {
            e.printStackTrace();
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("internalError"));
        }
        // The incoming id is returned whether or not the update succeeded, so only ErrorsHandler
        // tells success from failure.
        return (Long) attributes.get("id");
    }
    
    /**
     * Tests the input data validity.
     *
     * @param attributes holds the data extracted from the input fields.
     * @return if the data is valid.
     */
    @Override
    protected boolean inputTesting(HashMap attributes) {

        // Same rules as creation: "Rexistrada" and "Finalizada" are refused, status is checked
        // before name, and a null status throws NullPointerException.
        if (attributes.get("reservationStatus").equals("Rexistrada") ||
                attributes.get("reservationStatus").equals("Finalizada")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("reservationStatus"));
            return false;

        } else if (((String) attributes.get("reservatorName")).trim().equals("")) {
            ErrorsHandler.clear();
            ErrorsHandler.add(new ErrorItem("reservatorName"));
            return false;
        }

        // Clearing on success drops errors left over from earlier attempts.
        ErrorsHandler.clear();
        return true;
    }
    
}
