package gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions;

import gz.cyberbrain.cyberhotel.model.employee.to.EmployeeTo;
import gz.cyberbrain.cyberhotel.model.util.exceptions.ModelException;

/**
 * Thrown when an employee who has done some washes is to be deleted.
 */
public class EmployeeWithWashesException extends ModelException {

	private static final long serialVersionUID = 6800336287389282475L;

	private EmployeeTo employeeTo;

	public EmployeeWithWashesException(EmployeeTo employeeTo) {
		super("Employee "+employeeTo.getEmployeeId()+" has got some washes.");
		this.employeeTo = employeeTo;
	}

	public EmployeeTo getEmployeeTo() {
		return this.employeeTo;
	}
}
