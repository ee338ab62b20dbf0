/*
 * Records a wash by packing the date, the task flags, the room, the employee id and the
 * observations into a WashTo with a null id, then passing it to the reservation facade delegate
 * obtained once from SpringFacadeFactory.
 */
package gz.cyberbrain.cyberhotel.controller;

import gz.cyberbrain.cyberhotel.model.reservationfacade.delegate.ReservationFacadeDelegate;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableEmployeeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.spring.facade.SpringFacadeFactory;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.util.Calendar;

public class WashController {
    private static ReservationFacadeDelegate delegate = SpringFacadeFactory.getReservationFacadeDelegate();

    public static void createWash(Calendar washDate,
                                 boolean inWash,
                                 boolean outWash,
                                 boolean towels,
                                 boolean sheets,
                                 boolean disinfection,
                                 boolean other,
                                 String room,
                                 Long employeeId,
                                 String observations) {
        // Each failure, including an unacceptable employee or room, is only printed; nothing is
        // returned or reported, so callers cannot tell whether the wash was recorded.
        try {
            delegate.doAWash(new WashTo(null, washDate, inWash, outWash, towels, sheets, disinfection, other, room, employeeId, observations));
        } catch (UnaceptableEmployeeException e) {
            e.printStackTrace();
        } catch (UnaceptableRoomException e) {
            e.printStackTrace();
        } catch (InternalErrorException e) {
            e.printStackTrace();
        }

    }
}
