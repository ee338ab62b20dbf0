/*
 * Removes a concept unless owes still refer to its code. In that case ConceptInUseException
 * carrying the concept is thrown.
 */
package gz.cyberbrain.cyberhotel.model.configurationfacade.spring.actions;

import gz.cyberbrain.cyberhotel.model.concept.dao.ConceptDao;
import gz.cyberbrain.cyberhotel.model.concept.to.ConceptTo;
import gz.cyberbrain.cyberhotel.model.configurationfacade.exceptions.ConceptInUseException;
import gz.cyberbrain.cyberhotel.model.util.exceptions.InternalErrorException;

public class DeleteConceptAction {

	private ConceptTo conceptTo;
    private ConceptDao conceptDao;

    public DeleteConceptAction(ConceptTo conceptTo, ConceptDao conceptDao) {
        this.conceptTo = conceptTo;
        this.conceptDao = conceptDao;
    }

    public void execute()
    throws ConceptInUseException, InternalErrorException {

        // Only the concept code from the passed ConceptTo is used for the check, while remove
        // receives the whole object.
        if (conceptDao.existOwes(conceptTo.getConceptCode())) {
            throw new ConceptInUseException(conceptTo);
        }
        conceptDao.remove(conceptTo);
    }
}
