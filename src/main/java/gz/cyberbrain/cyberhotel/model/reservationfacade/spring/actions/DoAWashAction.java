package gz.cyberbrain.cyberhotel.model.reservationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.employee.dao.EmployeeDao;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableEmployeeException;
import gz.cyberbrain.cyberhotel.model.reservationfacade.exceptions.UnaceptableRoomException;
import gz.cyberbrain.cyberhotel.model.room.dao.RoomDao;
import gz.cyberbrain.cyberhotel.model.room.to.RoomTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InstanceNotFoundException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;
import gz.cyberbrain.cyberhotel.model.wash.dao.WashDao;
import gz.cyberbrain.cyberhotel.model.wash.to.WashTo;

import java.util.Calendar;

/**
 * Records a wash: validates the room and employee, marks the room "Limpa" and stores the wash
 * under the next id.
 */
public class DoAWashAction {
	private WashTo washTo;
	private RoomDao roomDao;
	private EmployeeDao employeeDao;
	private WashDao washDao;

	public DoAWashAction(WashTo washTo, RoomDao roomDao, EmployeeDao employeeDao, WashDao washDao) {
		this.washTo = washTo;
		this.roomDao = roomDao;
		this.employeeDao = employeeDao;
		this.washDao = washDao;
	}

	public WashTo execute() throws UnaceptableEmployeeException, UnaceptableRoomException, InternalErrorException {
//		Se a habitación non existe sae fora
		RoomTo room;
		// A missing room or employee is reported as an Unaceptable exception before anything is
		// written.
		try {
			room = roomDao.find(washTo.getRoom());
		} catch (InstanceNotFoundException e) {
			throw new UnaceptableRoomException(washTo.getRoom());
		}
//		Se o empregado non existe sae fora
		try {
			employeeDao.find(washTo.getEmployee());
		} catch (InstanceNotFoundException e) {
			throw new UnaceptableEmployeeException(washTo.getEmployee());
		}
		room.setCleaningStatus("Limpa");
//		Se é completa actualizo a última revisión (desinfectada)
		if (washTo.isDisinfection()) {
			// Only a disinfection resets the checking date, to the current time.
			room.setCheckingDate(Calendar.getInstance());
		}
//		Actualizo o estado de limpeza
		roomDao.update(room);
//		Obtengo o seguinte identificador de lavada e creo a lavada
		Long washId = washDao.nextWash(washTo.getRoom(), washTo.getEmployee());
		washTo.setWashId(washId);
		return washDao.create(washTo);
	}
}
