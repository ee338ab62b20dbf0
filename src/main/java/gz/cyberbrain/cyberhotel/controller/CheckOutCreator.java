package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.controller.util.ErrorItem;
import gz.cyberbrain.cyberhotel.controller.util.ErrorsHandler;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.CancelledReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.DifferentDayException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.FinishedReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PendingReservationException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.PriceNotFoundException;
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

/**
 * Creador de check-outs.
 */
public class CheckOutCreator extends SaveAdapter {

    /**
     * Metodo para la creacion o actualizacion de <CODE>check-outs</CODE>, aunque aqui no se actualiza nada de nada (?).
     *
     * Se encarga de invocar a la operacion del controlador de <CODE>check-outs</CODE> para
     * hacer un <CODE>check-out</CODE> y actualizar todos los datos correspondientes. El <CODE>input</CODE> del
     * metodo es un HashMap de forma que el codigo sea mantenible y escalable si se quiere añadir algun
     * dato mas al check-out. No habria que cambiar ningun API, solo la clase que se encarga de recoger
     * los datos de la vista.
     *
     * @param attributes HashMap con los atributos del <CODE>check-out</CODE>.
     * @return Serializable Identificador de la reserva del check-out. Los errores de negocio se
     * registran en el ErrorsHandler.
     */
    public Serializable save(HashMap attributes) {

        // inputTesting always returns true here and clears earlier errors, so a check-out with no
        // business error leaves the ErrorsHandler empty.
        if (inputTesting(attributes)) {

            try {

                // "byHours" is unboxed from a Boolean, so it must be present in the map or the
                // call fails with a NullPointerException. "agency" and "company" may be null.
                CheckOutController.doCheckOut((Long) attributes.get("id"),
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
                    (Calendar) attributes.get("trueOutgoingDate"));
            } catch (DifferentDayException e) {
                // Each business error clears the handler first, so only the single error key of
                // the failing rule is reported to the view.
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("differentDay"));
            } catch (PendingReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("pendingReservation"));
            } catch (CancelledReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("cancelledReservation"));
            } catch (FinishedReservationException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("finishedReservation"));
            } catch (PriceNotFoundException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("priceNotFound"));
            } catch (InvalidIntervalException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("interval"));
            } catch (UnaceptableRoomException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("roomUnaceptable"));
            } catch (UnaceptableConceptException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("concept"));
            } catch (UnaceptableParticularException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("particular"));
            } catch (UnaceptableInvoiceException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("invoice"));
            } catch (RoomNotBusyException e) {
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("roomNotBusy"));
            } catch (InstanceNotFoundException e) {
                // Not-found and internal errors are printed and also reported with an error key,
                // so the view can tell them apart from a success.
                e.printStackTrace();
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("instanceNotFound"));
            } catch (InternalErrorException e) {
                e.printStackTrace();
                ErrorsHandler.clear();
                ErrorsHandler.add(new ErrorItem("internalError"));
            }
            
        }

        // The reservation id is returned whether or not the check-out succeeded. Callers must
        // inspect the ErrorsHandler to tell the two apart.
        return (Long) attributes.get("id");
    }

    /**
     * Operacion que chequea los campos de entrada.
     *
     * Como en realidad esto es una vista del <CODE>check-in</CODE>, solo devolvemos true, pues si todo eso se ha
     * validado en el <CODE>check-in</CODE> aqui no se debe repetir todo.
     *
     * @param attributes HashMap con los atributos a testear.
     */
    protected boolean inputTesting(HashMap attributes) {
        // Clearing here drops errors left by a previous save before the new attempt.
        ErrorsHandler.clear();
        return true;
    }
}
